/*
 * Checks the NativeSystem that SystemFactory makes on this machine against what the JVM and /proc
 * report: host name, path checks, free space, directory creation and removal, and node liveness.
 * Each call names a node; most return a value wrapped in a NativeResult, whose status says whether
 * the call succeeded and whose result string or flag holds the answer.
 */
package oracle.ops.mgmt.nativesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the native system of this machine (a UnixSystem) on the local node.
 */
public class UnixSystemTest
{
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  /**
   * A new system is made for each test instance.
   */
  private NativeSystem m_system = new SystemFactory().CreateSystem();

  @Test
  public void hostNameOfLocalNodeIsThisMachines() throws Exception
  {
    // The kernel's host name file ends in a newline, hence the trim below.
    String kernelName = new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname")));
    assertEquals(kernelName.trim(), m_system.getHostName("localnode"));
  }

  @Test
  public void pathExistsTellsFilesFromDirectories() throws Exception
  {
    String file = m_tmp.newFile("f").getPath();
    String dir = m_tmp.newFolder("d").getPath();
    // With 2 a regular file passes; with 1 a directory passes and a file fails; a missing path
    // fails with 0.
    assertTrue(m_system.pathExists("localnode", file, 2));
    assertTrue(m_system.pathExists("localnode", dir, 1));
    assertFalse(m_system.pathExists("localnode", file, 1));
    assertFalse(m_system.pathExists("localnode", dir + "/none", 0));
  }

  @Test
  public void freeSpaceIsTheKilobytesColumnOfDf() throws Exception
  {
    NativeResult result = new NativeResult(m_system.getFreeSpace("localnode",
                                                                 m_tmp.getRoot().getPath()));
    assertTrue(result.getStatus());
    long freeKb = new File(m_tmp.getRoot().getPath()).getUsableSpace() / 1024;
    // The first result field is in kilobytes; the margin, 1% of the free space plus 1024 KB,
    // absorbs writes by other processes between the two readings, so 50,000,000 KB free allows
    // 501,024 KB either way.
    assertEquals(freeKb, Long.parseLong(result.getResultString()[0]), freeKb / 100 + 1024);
  }

  @Test
  public void createdDirectoryTreeIsRemoved() throws Exception
  {
    File top = new File(m_tmp.getRoot(), "a");
    File leaf = new File(top, "b/c");
    // Creating c also creates its missing parents a and b.
    assertTrue(new NativeResult(m_system.createDir("localnode", leaf.getPath())).getStatus());
    assertTrue(leaf.isDirectory());
    // With false only the empty leaf c goes; removeDirRecurse then removes a with b still in it.
    assertTrue(new NativeResult(m_system.removeDir("localnode", leaf.getPath(), false))
               .getStatus());
    assertFalse(leaf.exists());
    assertTrue(new NativeResult(m_system.removeDirRecurse("localnode", top.getPath()))
               .getStatus());
    assertFalse(top.exists());
  }

  @Test
  public void nodeThatAnswersPingIsAliveAndUnknownNodeIsNot()
  {
    NativeResult alive = new NativeResult();
    // The answer is written into the NativeResult passed in, not returned.
    m_system.isNodeAlive("localhost", 5, alive);
    assertTrue(alive.getStatus());
    assertTrue(alive.getBooleanResult());

    NativeResult unknown = new NativeResult();
    // The .invalid domain is reserved and never resolves, so the call fails with status false, a
    // false flag and an exception kept in the result.
    m_system.isNodeAlive("no-such-node.invalid", 5, unknown);
    assertFalse(unknown.getStatus());
    assertFalse(unknown.getBooleanResult());
    assertNotNull(unknown.getException());
  }
}
