/*
 * Checks the environment operations end to end. A database sales with instance sales1 and service
 * oltp is written through OCRTree. SetEnvOperation, UnsetEnvOperation and GetEnvOperation then run
 * through LocalCommand, and their effects are read back from the same tree.
 */
package oracle.ops.mgmt.operation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.LocalCommand;
import oracle.ops.mgmt.database.Instance;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.database.ServiceComposite;
import oracle.ops.mgmt.rawdevice.OCRTree;

import org.junit.Test;

/**
 * Runs the environment operations on the test run's registry (srvm.ocrconfig_loc), emptied
 * first.
 */
public class EnvOperationTest
{
  private Version m_version = new Version();

  /**
   * Executes the operation locally and returns the result the command collected; callers read
   * getStatus, where 0 means success.
   */
  private OperationResult run(Operation operation)
  {
    LocalCommand command = new LocalCommand(operation);
    command.execute();
    return command.getOperationResult();
  }

  @Test
  public void environmentSetIsReadBack() throws Exception
  {
    File registry = new File(System.getProperty("srvm.ocrconfig_loc"));
    registry.getParentFile().mkdirs();
    // Writing zero bytes truncates any registry left by an earlier run before OCRTree.init reads
    // it; mkdirs first makes sure the parent directory exists.
    Files.write(registry.toPath(), new byte[0]);
    OCRTree ocrTree = OCRTree.init(m_version);
    Vector instances = new Vector();
    instances.addElement(new Instance("sales1", "node1", new String[] { "A=1" }, true));
    String home = new File("stubs/dbhome").getAbsolutePath();
    ParallelServerConfig config = new ParallelServerConfig("sales", instances, null, home);
    ocrTree.addDatabaseConfiguration(config);
    ocrTree.setDatabaseService(config, new ServiceComposite("oltp", new String[] { "sales1" },
                                                            null, "BASIC", null, true, "sales"),
                               true);

    String[] names = { "NLS_LANG", "TZ" };
    assertEquals(0, run(new SetEnvOperation("sales", "oltp", 102, names,
                                            new String[] { "AMERICAN", "UTC" }, m_version))
                    .getStatus());
    assertEquals(0, run(new UnsetEnvOperation("sales", "oltp", 102, new String[] { "TZ" },
                                              m_version)).getStatus());
    // Setting NLS_LANG and TZ and then unsetting TZ leaves only NLS_LANG=AMERICAN in the service's
    // stored environment.
    assertArrayEquals(new String[] { "NLS_LANG=AMERICAN" },
                      ocrTree.getDatabaseConfiguration("sales").getService("oltp").getEnv());

    GetEnvResult result = (GetEnvResult) run(new GetEnvOperation("sales", "sales1", 101,
                                                                 new String[] { "A" }, m_version));
    // The instance was created with A=1, so asking for A yields the value 1 alone, without the
    // name.
    assertArrayEquals(new String[] { "1" }, result.getEnvValue());
  }
}
