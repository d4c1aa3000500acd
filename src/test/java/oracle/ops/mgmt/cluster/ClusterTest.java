package oracle.ops.mgmt.cluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import oracle.ops.mgmt.database.ListenerException;
import oracle.ops.mgmt.database.ParallelServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The README's example through Cluster, on the test run's registry (srvm.ocrconfig_loc), emptied
 * first, and the clusterware and database home stand-ins, with an instance on each of the two
 * nodes: this machine (the first of the node list) and localhost.
 */
public class ClusterTest
{
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  private String[] m_nodes;

  @Before
  public void emptyRegistry() throws Exception
  {
    Files.write(Paths.get(System.getProperty("srvm.ocrconfig_loc")), new byte[0]);
    m_nodes = Files.readAllLines(Paths.get(System.getenv("ORA_CRS_HOME"), "nodes"))
                   .toArray(new String[0]);
  }

  private ParallelServer createDatabase(String home) throws Exception
  {
    ParallelServer db = Cluster.createParallelServer("db1", home);
    db.createInstance("db11", m_nodes[0]);
    db.createInstance("db12", m_nodes[1]);
    return db;
  }

  @Test
  public void databaseCreatedStartedAndStopped() throws Exception
  {
    String[] instances = { "db11", "db12" };
    assertArrayEquals(new String[0], Cluster.listParallelServers());
    ParallelServer db = createDatabase(new File("stubs/dbhome").getAbsolutePath());
    assertArrayEquals(new String[] { "db1" }, Cluster.listParallelServers());

    db.start();
    assertArrayEquals(new String[] { "UP", "UP" }, db.isRunningInstances(instances, true));
    db.stop();
    assertArrayEquals(new String[] { "DOWN", "DOWN" }, db.isRunningInstances(instances, true));

    db.remove();
    assertFalse(Arrays.asList(Cluster.listParallelServers()).contains("db1"));
  }

  /**
   * The listeners of the instances, asked on their nodes through the nodes' management daemon,
   * which the home's gsd starts; once the daemon has stopped, a node cannot be asked. The home is
   * one of the test's own, made of the stand-in's tools and files, so that its listeners start
   * stopped.
   */
  @Test
  public void listenersThroughTheDaemonOfTheNodes() throws Exception
  {
    String home = m_tmp.getRoot().getPath();
    for (String dir : new String[] { "bin", "dbs", "network" })
    {
      Files.createSymbolicLink(new File(home, dir).toPath(),
                               new File("stubs/dbhome/" + dir).getAbsoluteFile().toPath());
    }
    new ClusterCmd().startOPSMDaemonOnNodes(m_nodes, home);
    ParallelServer db = createDatabase(home);
    try
    {
      assertEquals(ParallelServer.NONE_RUNNING, db.isListenerRunning("db11"));
      assertTrue(db.startListener("db12"));
      assertEquals(ParallelServer.ALL_RUNNING, db.isListenerRunning("db12"));

      Path registration = Paths.get(System.getenv("ORA_CRS_HOME"), "state", "groups", "opsm");
      long pid = Long.parseLong(Files.readString(registration).split(" ")[1]);
      Files.delete(registration);
      ProcessHandle.of(pid).ifPresent(daemon -> daemon.onExit().join());
      try
      {
        db.isListenerRunning("db11");
        fail("a node without its daemon answered");
      }
      catch (ListenerException e)
      {
        // the node's daemon is gone
      }
    }
    finally
    {
      db.remove();
    }
  }
}
