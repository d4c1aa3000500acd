package oracle.ops.mgmt.cluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;

import oracle.ops.mgmt.database.DatabaseSetup;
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
    // Each test starts on an empty registry, so the first listParallelServers call gives an empty
    // array.
    m_nodes = DatabaseSetup.emptyRegistry();
  }

  @Test
  public void databaseCreatedStartedAndStopped() throws Exception
  {
    // The names follow createDatabase: the database name with 1 for the first node and 2 for the
    // second.
    String[] instances = { "db11", "db12" };
    assertArrayEquals(new String[0], Cluster.listParallelServers());
    // Resolved against the working directory, so the tests run from the directory that holds
    // stubs.
    String home = new File("stubs/dbhome").getAbsolutePath();
    ParallelServer db = DatabaseSetup.createDatabase("db1", home, m_nodes);
    try
    {
      assertArrayEquals(new String[] { "db1" }, Cluster.listParallelServers());

      db.start();
      // One entry per instance, in the order of the array.
      assertArrayEquals(new String[] { "UP", "UP" }, db.isRunningInstances(instances, true));
      db.stop();
      assertArrayEquals(new String[] { "DOWN", "DOWN" }, db.isRunningInstances(instances, true));

      // Removed while stopped; a running database is refused, as ParallelServerHATest shows.
      db.remove();
      assertFalse(Arrays.asList(Cluster.listParallelServers()).contains("db1"));
    }
    finally
    {
      // removeDatabase ignores failures, so it runs after db.remove too without failing the test.
      DatabaseSetup.removeDatabase(db);
    }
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
    // network is linked as well, because the listeners' tool and files come from the home.
    String home = DatabaseSetup.privateHome(m_tmp.getRoot(), "bin", "dbs", "network");
    // The daemon must run on the nodes before any listener can be asked.
    new ClusterCmd().startOPSMDaemonOnNodes(m_nodes, home);
    ParallelServer db = DatabaseSetup.createDatabase("db1", home, m_nodes);
    try
    {
      // db11's listener was never started in this fresh home.
      assertEquals(ParallelServer.NONE_RUNNING, db.isListenerRunning("db11"));
      assertTrue(db.startListener("db12"));
      assertEquals(ParallelServer.ALL_RUNNING, db.isListenerRunning("db12"));

      // Stopped inside the test; the second stop in finally does nothing once the registration is
      // gone.
      DatabaseSetup.stopDaemon();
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
      DatabaseSetup.stopDaemon();
      DatabaseSetup.removeDatabase(db);
    }
  }
}
