/*
 * Runs instance, listener, agent and Windows service operations through LocalCommand against a
 * home rebuilt in a temporary folder before each test, with ORACLE_HOME and ORACLE_SID=db11 passed
 * as environment strings. Tests check status 0 for success and 1 when a step is refused, such as
 * starting what already runs or deleting what is already gone. For instances they also check the
 * ORA- code at the start of the output.
 */
package oracle.ops.mgmt.operation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.LocalCommand;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the operations on a home of its own made of the database home stand-in's tools and files
 * (stubs/dbhome), so the instance and listener state of each test starts empty.
 */
public class ParallelServerImplTest
{
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  /**
   * Path of the temporary home, set anew by makeHome before each test.
   */
  private String m_home;
  /**
   * Environment strings in NAME=value form handed to the operations.
   */
  private String[] m_env;

  @Before
  public void makeHome() throws Exception
  {
    m_home = m_tmp.getRoot().getPath();
    for (String dir : new String[] { "bin", "dbs", "network" })
    {
      // Links bin, dbs and network of stubs/dbhome into the home; the file system must support
      // symbolic links, or createSymbolicLink throws.
      Files.createSymbolicLink(new File(m_home, dir).toPath(),
                               new File("stubs/dbhome/" + dir).getAbsoluteFile().toPath());
    }
    m_env = new String[] { "ORACLE_HOME=" + m_home, "ORACLE_SID=db11" };
  }

  private OperationResult run(Operation operation)
  {
    LocalCommand command = new LocalCommand(operation);
    command.execute();
    return command.getOperationResult();
  }

  @Test
  public void instanceStartedIsReportedRunningThenStops()
  {
    StartInstanceOperation start = new StartInstanceOperation("db11", "parallel", m_env,
                                                              new Version());
    // The home is given to the operation directly as well as through ORACLE_HOME in m_env, and
    // both name the same path.
    start.setOracleHome(m_home);
    assertEquals(0, run(start).getStatus());

    // A second run of the same operation, while the instance is up, gives status 1 and output
    // starting ORA-01081.
    StartInstanceResult again = (StartInstanceResult) run(start);
    assertEquals(1, again.getStatus());
    assertTrue(again.getOutput()[0].startsWith("ORA-01081"));

    StopInstanceOperation stop = new StopInstanceOperation("db11", "immediate", m_env,
                                                           new Version());
    stop.setOracleHome(m_home);
    assertEquals(0, run(stop).getStatus());
  }

  @Test
  public void instanceWithoutParameterFileDoesNotStart()
  {
    String[] env = { "ORACLE_HOME=" + m_home, "ORACLE_SID=nosuch" };
    StartInstanceOperation start = new StartInstanceOperation("nosuch", null, env, new Version());
    start.setOracleHome(m_home);
    // Called directly rather than through LocalCommand, so the typed result comes back from run
    // itself.
    StartInstanceResult result = (StartInstanceResult) start.run();
    assertEquals(1, result.getStatus());
    assertTrue(result.getOutput()[0].startsWith("ORA-01078"));
  }

  @Test
  public void listenerStartedReloadedAndStopped()
  {
    GetListenerResult names =
        (GetListenerResult) run(new GetListenerOperation("db11", m_home, new Version()));
    assertArrayEquals(new String[] { "LISTENER" }, names.getListenerNames());
    CheckListenerOperation check = new CheckListenerOperation("db11", m_home, m_env,
                                                              new Version());
    // getRunningStatus is -1 before the start and after the stop, and 1 while the listener runs.
    assertEquals(-1, ((CheckListenerResult) run(check)).getRunningStatus());

    StartListenerOperation start = new StartListenerOperation("LISTENER", m_home, new Version());
    start.setEnvironment(m_env);
    assertEquals(0, run(start).getStatus());
    assertEquals(1, ((CheckListenerResult) run(check)).getRunningStatus());

    ReloadListenerOperation reload = new ReloadListenerOperation("LISTENER", m_home);
    reload.setEnvironment(m_env);
    assertEquals(0, run(reload).getStatus());

    StopListenerOperation stop = new StopListenerOperation("LISTENER", new Version());
    stop.setOracleHome(m_home);
    stop.setEnvironment(m_env);
    assertEquals(0, run(stop).getStatus());
    assertEquals(-1, ((CheckListenerResult) run(check)).getRunningStatus());
  }

  @Test
  public void agentRunningAlreadyFailsToStart()
  {
    assertEquals(0, run(new StartAgentOperation(m_home)).getStatus());
    // A second start while the first agent runs gives status 1.
    assertEquals(1, run(new StartAgentOperation(m_home)).getStatus());
  }

  @Test
  public void windowsServiceCreatedThenDeleted()
  {
    assertEquals(0, run(new CreateOracleServiceOperation(m_home, "db11")).getStatus());
    // The delete with node name and Version succeeds; the two-argument delete that follows finds
    // nothing to delete and gives 1.
    assertEquals(0, run(new DeleteOracleServiceOperation(m_home, "db11", "node1",
                                                         new Version())).getStatus());
    assertEquals(1, run(new DeleteOracleServiceOperation(m_home, "db11")).getStatus());
  }
}
