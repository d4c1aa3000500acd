/*
 * Exercises ClusterCmd's file, directory and command jobs on two node names that both reach this
 * machine, so every effect of a copy, transfer, create, remove or command run lands in the test's
 * own temporary folder and can be checked there. Each test builds files under the TemporaryFolder,
 * calls ClusterCmd once per case, then checks contents, permissions, existence or the status
 * change time. Success comes back as true; a failure on any node is expected as a
 * ClusterException, or as a RemoteFileOperationException for liveness. Because a transfer rewrites
 * files onto themselves, change is seen through unix:ctime, with short sleeps so that a rewrite
 * gets a new time.
 */
package oracle.ops.mgmt.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ClusterCmd's jobs on the two node names of this machine: its short host name, and localhost,
 * reached through the remote shell stand-in.
 */
public class ClusterCmdTest
{
  /**
   * JUnit creates a new root before each test and deletes it afterwards, so no file outlives its
   * test.
   */
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  /**
   * JUnit makes a new test instance for each test method, so each test gets its own ClusterCmd.
   */
  private ClusterCmd m_cmd = new ClusterCmd();

  static String[] nodes() throws Exception
  {
    String host = new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname"))).trim();
    // The kernel file ends in a newline, which trim drops; the short name is the part before the
    // first dot, so "alpha.beta" gives "alpha".
    return new String[] { host.split("\\.")[0], "localhost" };
  }

  private File write(File file, String text) throws Exception
  {
    // The result of mkdirs is not checked, because the parents may already exist.
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes());
    return file;
  }

  private String read(File file) throws Exception
  {
    return new String(Files.readAllBytes(file.toPath()));
  }

  /**
   * The nodes share this file system, so a transfer writes each file onto itself: a file that
   * was written has a new status change time.
   */
  private Object changeTime(File file) throws Exception
  {
    // The unix attribute view is found only on Unix-like file systems; the FileTime it returns is
    // compared with equals.
    return Files.getAttribute(file.toPath(), "unix:ctime");
  }

  @Test
  public void fileIsCopiedToEachNode() throws Exception
  {
    File source = write(new File(m_tmp.getRoot(), "src/f"), "data");
    File target = new File(m_tmp.getRoot(), "g");
    assertTrue(m_cmd.copyFileToNodes(source.getPath(), nodes(), target.getPath()));
    assertEquals("data", read(target));
    // Deleting the target first shows that the single-node copy writes the file again, rather than
    // finding the earlier one.
    target.delete();
    assertTrue(m_cmd.copyFileToNode(source.getPath(), "localhost", target.getPath()));
    assertEquals("data", read(target));
    // More node names than the cluster has nodes: the copy to the unknown last one comes back
    // after the others and still fails the call.
    String[] manyNodes = new String[12];
    Arrays.fill(manyNodes, "localhost");
    // Eleven copies go to localhost and only the last one goes to an unknown node.
    manyNodes[manyNodes.length - 1] = "no-such-node.invalid";
    try
    {
      m_cmd.copyFileToNodes(source.getPath(), manyNodes, target.getPath());
      fail("a copy to an unknown node succeeded");
    }
    catch (ClusterException expected)
    {
    }
  }

  @Test
  public void directoryTreeIsCopiedToEachNode() throws Exception
  {
    File tree = m_tmp.newFolder("tree");
    File leaf = write(new File(tree, "a/b/c"), "c");
    File scratch = m_tmp.newFolder("scratch");
    // Only the absence of an exception is checked here; the result is ignored.
    m_cmd.copyDirToNodes(nodes(), tree.getPath(), true);
    assertTrue(m_cmd.copyFilesByTar(nodes(), tree.getPath(), scratch.getPath()));
    // copyFilesByTar is expected to leave no Files.lst file in the scratch directory.
    assertFalse(new File(scratch, "Files.lst").exists());
    Object leafTime = changeTime(leaf);
    // The pause lets a rewrite get a status change time that differs from the one just recorded.
    Thread.sleep(10);
    // one node at a time: at once, the nodes' transfers would write the same files together
    for (String node : nodes())
      m_cmd.transferDirToNodes(new String[] { node }, tree.getPath(), null, scratch.getPath());
    assertFalse(leafTime.equals(changeTime(leaf)));
    assertEquals("c", read(leaf));
  }

  @Test
  public void excludedEntriesAreNotTransferred() throws Exception
  {
    File tree = m_tmp.newFolder("tree");
    File kept = write(new File(tree, "kept"), "k");
    File excluded = write(new File(tree, "excluded/e"), "e");
    // The exclusion list has one line: the directory that holds the excluded file.
    File list = write(new File(m_tmp.getRoot(), "excl"), excluded.getParent() + "\n");
    Object keptTime = changeTime(kept);
    Object excludedTime = changeTime(excluded);
    Thread.sleep(10);
    for (String node : nodes())
      m_cmd.transferDirToNodes(new String[] { node }, tree.getPath(), list.getPath(),
                               m_tmp.getRoot().getPath());
    assertFalse(keptTime.equals(changeTime(kept)));
    // An unchanged time shows that the excluded entry was not written.
    assertEquals(excludedTime, changeTime(excluded));
  }

  @Test
  public void listedFilesAreTransferred() throws Exception
  {
    File home = m_tmp.newFolder("home");
    File file = write(new File(home, "bin/x"), "x");
    File list = write(new File(m_tmp.getRoot(), "list"), file.getPath() + "\n");
    File dirList = write(new File(m_tmp.getRoot(), "dirs"), file.getParent() + "\n");
    File scratch = m_tmp.newFolder("scratch");
    Object time = changeTime(file);
    Thread.sleep(10);
    for (String node : nodes())
      m_cmd.transferListedFilesToNodes(new String[] { node }, home.getPath(), list.getPath(),
                                       scratch.getPath());
    Object listedTime = changeTime(file);
    // Each of the three transfer kinds must rewrite the file, so each step compares against the
    // time left by the step before it.
    assertFalse(time.equals(listedTime));
    Thread.sleep(10);
    for (String node : nodes())
      m_cmd.transferFileToNodes(new String[] { node }, home.getPath(), file.getPath());
    Object fileTime = changeTime(file);
    assertFalse(listedTime.equals(fileTime));
    Thread.sleep(10);
    // a blank exclusion list is no list
    for (String node : nodes())
      m_cmd.transferListedDirsToNodes(new String[] { node }, home.getPath(), dirList.getPath(),
                                      "", scratch.getPath());
    assertFalse(fileTime.equals(changeTime(file)));
    assertEquals("x", read(file));
  }

  @Test
  public void directoriesAreCreatedAndRemoved() throws Exception
  {
    File dir = new File(m_tmp.getRoot(), "d/e");
    try
    {
      // With false, removing a directory that does not exist is expected to throw.
      m_cmd.removeDirectory(nodes(), dir.getPath(), false);
      fail("a missing directory was removed");
    }
    catch (ClusterException expected)
    {
    }
    // the failed call leaves nothing behind for the next one
    assertTrue(m_cmd.createDirInNodes(nodes(), dir.getPath()));
    assertTrue(dir.isDirectory());
    File modeDir = new File(m_tmp.getRoot(), "m");
    // Mode 750 is octal: 7 gives rwx to the owner, 5 gives r-x to the group and 0 gives nothing to
    // others.
    assertTrue(m_cmd.createDirWithPermissionsOnNodes(nodes(), modeDir.getPath(), "750"));
    assertEquals("rwxr-x---",
                 PosixFilePermissions.toString(Files.getPosixFilePermissions(modeDir.toPath())));
    // With true, the parent d is removed along with its child e.
    assertTrue(m_cmd.removeDirectory(nodes(), dir.getParent(), true));
    assertFalse(dir.getParentFile().exists());
    // the empty parents go too, up to the first one in use; a directory in use is not removed
    assertTrue(dir.mkdirs());
    try
    {
      // d still holds e, so it counts as in use and the removal must fail.
      m_cmd.removeDirFromNode("localhost", dir.getParent());
      fail("a directory in use was removed");
    }
    catch (ClusterException expected)
    {
    }
    // Removing e also takes the now-empty d, but it stops at the root, which still holds m.
    assertTrue(m_cmd.removeDirFromNode("localhost", dir.getPath()));
    assertFalse(dir.getParentFile().exists());
    assertTrue(m_tmp.getRoot().isDirectory());
    assertTrue(dir.mkdirs());
    // The same removal works when only the short host name is given.
    assertTrue(m_cmd.removeDirFromNodes(new String[] { nodes()[0] }, dir.getPath()));
    assertFalse(dir.getParentFile().exists());
  }

  @Test
  public void pathsAndFilesAreFoundOnEachNode() throws Exception
  {
    File file = m_tmp.newFile("f");
    assertTrue(m_cmd.pathExists(nodes(), file.getPath(), 2));
    assertTrue(m_cmd.dirExists(nodes(), m_tmp.getRoot().getPath()));
    assertTrue(m_cmd.fileExists("localhost", file.getPath()));
    assertFalse(m_cmd.fileExists("localhost", file.getPath() + ".none"));
    try
    {
      m_cmd.pathExists(nodes(), file.getPath() + ".none", 0);
      fail("a missing path was found");
    }
    catch (ClusterException expected)
    {
    }
  }

  @Test
  public void freeSpaceIsInKilobytes() throws Exception
  {
    long freeKb = m_tmp.getRoot().getUsableSpace() / 1024;
    // The tolerance is 1% plus 1024 KB, because free space can change between the two reads; for
    // example, 50,000,000 KB free allows a difference of 501,024 KB.
    assertEquals(freeKb, m_cmd.getFreeSpace("localhost", m_tmp.getRoot().getPath()),
                 freeKb / 100 + 1024);
  }

  @Test
  public void nodesAreAliveAndAnUnknownNodeIsNot() throws Exception
  {
    assertTrue(m_cmd.areNodesAlive(nodes(), 5, null));
    try
    {
      m_cmd.areNodesAlive(new String[] { "localhost", "no-such-node.invalid" }, 5, null);
      fail("an unknown node was alive");
    }
    catch (RemoteFileOperationException expected)
    {
      // The exception reports a status for each node: 0 for the reachable node and nonzero for the
      // unknown one.
      assertEquals(0, expected.getStatus("localhost"));
      assertTrue(expected.getStatus("no-such-node.invalid") != 0);
    }
  }

  @Test
  public void userIsEquivalentOnEachNode() throws Exception
  {
    assertTrue(m_cmd.validateUserEquivalence(nodes()));
    try
    {
      m_cmd.validateUserEquivalence(new String[] { "no-such-node.invalid" });
      fail("an unknown node was equivalent");
    }
    catch (ClusterException expected)
    {
    }
  }

  @Test
  public void commandRunsOnEachNodeWithItsEnvironment() throws Exception
  {
    File dir = m_tmp.newFolder("run");
    String[] env = { "TMPDIR=" + dir.getPath() };
    // mktemp makes one file in TMPDIR per run, and both node names run on this machine, so two
    // names leave two files.
    assertTrue(m_cmd.runCmd("/usr/bin/mktemp", null, env, nodes()));
    assertEquals(2, dir.list().length);
    assertTrue(m_cmd.runCmd("/usr/bin/mktemp", null, env, new String[] { "localhost" }));
    // A single node name adds exactly one more file, giving three.
    assertEquals(3, dir.list().length);
    try
    {
      // false exits with a nonzero status, which must surface as a ClusterException.
      m_cmd.runCmd("/usr/bin/false", null, null, new String[] { "localhost" });
      fail("a failing command succeeded");
    }
    catch (ClusterException expected)
    {
    }
  }
}
