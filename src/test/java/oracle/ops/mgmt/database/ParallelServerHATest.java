package oracle.ops.mgmt.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.Version;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of a database through the clusterware and database home stand-ins, beside a second
 * database whose name begins with the first one's: db1 and db10, in a home of the test's own,
 * each with an instance on either node.
 */
public class ParallelServerHATest
{
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  private String[] m_nodes;
  private String m_home;
  private ParallelServer m_db1;
  private ParallelServer m_db10;

  @Before
  public void createDatabases() throws Exception
  {
    m_nodes = DatabaseSetup.emptyRegistry();
    // The home has no network directory; the listener test creates one of its own in the temporary
    // folder.
    m_home = DatabaseSetup.privateHome(m_tmp.getRoot(), "bin", "dbs");
    m_db1 = DatabaseSetup.createDatabase("db1", m_home, m_nodes);
    // db10 and its instances db101 and db102 begin with db1's name, so the checks on db10 show
    // db1's jobs matched whole names only.
    m_db10 = DatabaseSetup.createDatabase("db10", m_home, m_nodes);
  }

  @After
  public void removeDatabases()
  {
    DatabaseSetup.removeDatabase(m_db1);
    DatabaseSetup.removeDatabase(m_db10);
  }

  /**
   * A forced removal after the registry lost both databases removes the resources of the one
   * removed only.
   */
  @Test
  public void databaseReadModifiedDisabledAndRemoved() throws Exception
  {
    // Read through Cluster, so the values come from the registry and not from m_db1.
    ParallelServerConfig config = Cluster.getParallelServer("db1").getConfiguration();
    assertEquals(m_home, config.getOracleHome());
    assertArrayEquals(new String[] { "db11", "db12" }, config.enumerateInstances());

    // Same home, so only the spfile and the policy change. db10 keeps AUTOMATIC, the policy it was
    // created with.
    m_db1.modifyDatabase("db1", m_home, null, "/spfiledb1.ora", null, null, "MANUAL");
    config = m_db1.getConfiguration();
    assertEquals("/spfiledb1.ora", config.getSPFile());
    assertEquals("MANUAL", config.getManagementPolicy());
    assertEquals("AUTOMATIC", m_db10.getConfiguration().getManagementPolicy());
    // a new home, with the spfile not passed, rewrites the whole configuration
    String home = DatabaseSetup.privateHome(m_tmp.newFolder(), "bin", "dbs");
    m_db1.modifyDatabase("db1", home, null, null, null, null, "MANUAL");
    config = m_db1.getConfiguration();
    assertEquals(home, config.getOracleHome());
    // The rewrite drops the spfile that was set before.
    assertNull(config.getSPFile());

    m_db1.disable();
    assertFalse(m_db1.isEnabled());
    assertTrue(m_db10.isEnabled());
    try
    {
      m_db1.start();
      fail("a disabled database started");
    }
    catch (DatabaseException e)
    {
      // PRKP-1019
    }
    // The database must be enabled again before it can start.
    m_db1.enable();
    m_db1.start();
    assertTrue(m_db1.isRunning());
    try
    {
      // Without force, a running database is refused.
      m_db1.remove();
      fail("a running database was removed");
    }
    catch (DatabaseException e)
    {
      // PRKP-1022
    }

    // db10 runs when the registry is wiped, so its resources are there to be hit by mistake.
    m_db10.start();
    DatabaseSetup.emptyRegistry();
    // The handle is built without registry entries, and the forced removal works from db1's name
    // alone.
    ParallelServer.init("db1", new Version()).remove(true);
    // db10's instance still runs: db1's removal did not take resources whose names merely begin
    // with db1.
    assertTrue(m_db10.isRunning("db101"));
    try
    {
      // The instance's resource is gone, so asking for it throws instead of answering false.
      m_db1.isRunning("db11");
      fail("an instance of a removed database was found");
    }
    catch (DatabaseException e)
    {
      // CRS-0210
    }
  }

  /**
   * Three instances on one node start one after another.
   */
  @Test
  public void instancesAddedStartedStoppedMovedAndRemoved() throws Exception
  {
    String[] instances = { "db11", "db12", "db13", "db14" };
    // db13 and db14 join db11 on the first node, giving three instances there.
    m_db1.createInstance("db13", m_nodes[0]);
    m_db1.addInstance("db14", m_nodes[0]);

    m_db1.start();
    assertArrayEquals(new String[] { "UP", "UP", "UP", "UP" },
                      m_db1.isRunningInstances(instances, true));
    assertTrue(m_db1.isRunning());
    assertFalse(m_db10.isRunning());

    assertTrue(m_db1.stopInstance("db13"));
    assertFalse(m_db1.isRunning("db13"));
    // db13 is moved while stopped and started again on the second node.
    m_db1.moveInstance("db13", m_nodes[1]);
    assertEquals(m_nodes[1], m_db1.getNode("db13"));
    assertTrue(m_db1.startInstance("db13"));
    m_db1.stopInstance(new String[] { "db11", "db13" });
    // Order as in instances: db11 and db13 stopped, db12 and db14 still up.
    assertArrayEquals(new String[] { "DOWN", "UP", "DOWN", "UP" },
                      m_db1.isRunningInstances(instances, true));

    m_db1.removeInstance("db13");
    assertArrayEquals(new String[] { "db11", "db12", "db14" },
                      m_db1.getConfiguration().enumerateInstances());
    m_db1.stop();
    assertFalse(m_db1.isRunning());
    // db10 is never started in this test; each test gets fresh databases.
    assertArrayEquals(new String[] { "DOWN", "DOWN" },
                      m_db10.isRunningInstances(new String[] { "db101", "db102" }, true));
  }

  @Test
  public void environmentSetReadAndUnset() throws Exception
  {
    // Names and values pair by index.
    m_db1.setEnv(new String[] { "NLS_LANG", "TZ" }, new String[] { "AMERICAN", "UTC" });
    m_db1.setEnv("db11", "ORACLE_BASE", "/u01");
    // The database list gives NAME=VALUE pairs and leaves out db11's own ORACLE_BASE.
    assertArrayEquals(new String[] { "NLS_LANG=AMERICAN", "TZ=UTC" }, m_db1.getEnv());
    // The instance list gives values only.
    assertArrayEquals(new String[] { "/u01" }, m_db1.getEnv("db11", "ORACLE_BASE"));
    // A database with no variables gives an empty array, but a missing instance variable throws,
    // as below.
    assertArrayEquals(new String[0], m_db10.getEnv());

    m_db1.unsetEnv("TZ");
    m_db1.unsetEnv("db11", "ORACLE_BASE");
    assertArrayEquals(new String[] { "AMERICAN" }, m_db1.getEnv("NLS_LANG"));
    try
    {
      m_db1.getEnv("db11", "ORACLE_BASE");
      fail("an unset variable was found");
    }
    catch (ConfigurationException e)
    {
      // PRKR-1057
    }
  }

  /**
   * The listeners through the nodes' management daemon, from a configuration of one listener an
   * instance: both nodes are this machine, where one listener cannot be started twice.
   */
  @Test
  public void listenersStartedReloadedAndStopped() throws Exception
  {
    // One listener per instance, named LISTENER_ followed by the instance name.
    StringBuilder listeners = new StringBuilder();
    for (String instance : new String[] { "db11", "db12", "db101", "db102" })
    {
      listeners.append("LISTENER_" + instance + " = (ADDRESS = (PROTOCOL = TCP))\n"
                       + "SID_LIST_LISTENER_" + instance
                       + " = (SID_LIST = (SID_DESC = (SID_NAME = " + instance + ")))\n");
    }
    // A real directory in the temporary home, so listener.ora is not written into the shared home.
    Path admin = Files.createDirectories(Paths.get(m_home, "network", "admin"));
    Files.writeString(admin.resolve("listener.ora"), listeners);
    // the listeners of db11 get its own TZ in place of the database's
    m_db1.setEnv(new String[] { "TZ" }, new String[] { "UTC" });
    m_db1.setEnv("db11", "TZ", "GMT");
    // Started after the variables are set and before any listener call.
    new ClusterCmd().startOPSMDaemonOnNodes(m_nodes, m_home);
    try
    {
      assertTrue(m_db1.startListener());
      // forced, a listener that runs already counts as started
      assertTrue(m_db1.startListener("db11", true));
      assertEquals(ParallelServer.ALL_RUNNING, m_db1.isListenerRunning("db11"));
      assertEquals(ParallelServer.ALL_RUNNING, m_db1.isListenerRunning("db12"));
      // db1's starts left db10's listeners alone.
      assertEquals(ParallelServer.NONE_RUNNING, m_db10.isListenerRunning("db101"));

      assertTrue(m_db1.reloadListener());
      assertTrue(m_db1.reloadListener("db12"));
      assertTrue(m_db1.stopListener("db11"));
      assertEquals(ParallelServer.NONE_RUNNING, m_db1.isListenerRunning("db11"));
      assertEquals(ParallelServer.ALL_RUNNING, m_db1.isListenerRunning("db12"));

      assertTrue(m_db1.startListener());
      assertTrue(m_db1.stopListener());
      assertEquals(ParallelServer.NONE_RUNNING, m_db1.isListenerRunning("db12"));
      // a failure gives the tool's output
      try
      {
        // Without force, stopping listeners that are already stopped fails.
        m_db1.stopListener();
        fail("stopped listeners were stopped");
      }
      catch (ListenerException expected)
      {
        // The tool's output lines are joined with "\n".
        assertTrue(expected.getMessage().contains("TNS-12541: TNS:no listener\nTNS-12560"));
      }
      // a stopped listener has nothing to reload, and forced, it counts as stopped
      assertTrue(m_db1.reloadListener("db12"));
      assertTrue(m_db1.stopListener("db12", true));
    }
    finally
    {
      // In finally, so no daemon is left running after a failed assertion.
      DatabaseSetup.stopDaemon();
    }
  }
}
