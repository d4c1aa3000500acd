/*
 * Runs bin/cluvfy as a child process once per test, each time with a new work directory passed in
 * CV_DESTLOC, and checks its exit status and lines of its report. Static fields read this
 * machine's facts once, when the class loads: the host name, the swap size, the oinstall and dba
 * groups and the libaio1 package. Tests whose verdict depends on these facts take the expected
 * exit status and the passed or failed wording from them. The suite therefore holds both on
 * machines that meet the requirements and on machines that do not.
 */
package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each stage and component of the tool, started through bin/cluvfy on the two node names of
 * this machine, to its verdict here: the clusterware home stand-in stubs/crs is installed (the
 * inventory of stubs/setup.sh) but none of its daemons runs and no node application is
 * registered; there is no OCFS2 or shared file system. The verdicts on swap (1 GB at least), the
 * groups oinstall and dba and the package libaio1 follow this machine's own.
 */
public class ClusterVerifierJobsTest
{
  /**
   * Read from the kernel's hostname file, then cut at the first dot.
   */
  private static final String HOST = readHost();

  /**
   * The two node names, comma separated, passed with -n and expected in the report's node lists.
   */
  private static final String NODES = HOST + ",localhost";

  /**
   * Made absolute because cluvfy receives it with -d and as a file path.
   */
  private static final String DB_HOME = Paths.get("stubs/dbhome").toAbsolutePath().toString();

  /**
   * True when SwapTotal reaches 1 GiB: 1073741824 bytes is 1024 × 1024 × 1024.
   */
  private static final boolean SWAP = swapBytes() >= 1073741824L;

  private static final boolean OINSTALL = hasGroup("oinstall");

  private static final boolean DBA = hasGroup("dba");

  private static final boolean LIBAIO = hasPackage("libaio1");

  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  private static String readHost()
  {
    try
    {
      // The file holds the name and a newline; trim drops the newline and split keeps the part
      // before the first dot, so host.domain gives host.
      return new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname"))).trim()
        .split("\\.")[0];
    }
    catch (Exception e)
    {
      // Rethrown unchecked; thrown while a static field is initialised, it stops the class from
      // loading, and every test fails.
      throw new IllegalStateException(e);
    }
  }

  private static long swapBytes()
  {
    try
    {
      for (String line : Files.readAllLines(Paths.get("/proc/meminfo")))
      {
        if (line.startsWith("SwapTotal:"))
        {
          // A line such as "SwapTotal: 2097148 kB" keeps only its digits, 2097148, and times 1024
          // gives bytes, 2147479552. If no such line exists, the method returns 0, meaning no
          // swap.
          return Long.parseLong(line.replaceAll("[^0-9]", "")) * 1024;
        }
      }
      return 0;
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static boolean hasGroup(String group)
  {
    try
    {
      // Lines of /etc/group start with the group name and a colon, so the prefix "dba:" matches
      // dba and not a longer name starting with dba.
      return Files.readAllLines(Paths.get("/etc/group")).stream()
        .anyMatch(line -> line.startsWith(group + ":"));
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static boolean hasPackage(String name)
  {
    try
    {
      // An exit status of 0 from dpkg -s counts as the package being present; its output is never
      // read.
      return new ProcessBuilder("dpkg", "-s", name).start().waitFor() == 0;
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Maps a fact to the word the report uses, so expected lines follow this machine's facts.
   */
  private static String verdict(boolean ok)
  {
    return ok ? "passed" : "failed";
  }

  /**
   * Runs bin/cluvfy with the words, on the two nodes unless they name nodes (-n), with a work directory of its own.
   *
   * @return its report, once its exit status was found to be the one expected
   */
  private String cluvfy(int status, String... words) throws Exception
  {
    // A relative path, so the tests must run from the project root.
    List<String> command = new ArrayList<String>(Arrays.asList("bin/cluvfy"));
    command.addAll(Arrays.asList(words));
    // Added only when the words carry no -n of their own, as in the peer test, which names HOST
    // alone.
    if (!command.contains("-n"))
    {
      command.addAll(Arrays.asList("-n", NODES));
    }
    ProcessBuilder start = new ProcessBuilder(command);
    // The folder name is fixed, so a second call within one test would fail in newFolder; each
    // test calls cluvfy exactly once.
    start.environment().put("CV_DESTLOC", m_tmp.newFolder("work").getPath());
    Process tool = start.redirectErrorStream(true).start();
    // The whole report is read before waitFor, so the child never blocks on a full pipe; it is
    // decoded in the platform charset.
    String report = new String(tool.getInputStream().readAllBytes());
    // The report is the failure message, so a wrong exit status shows everything the tool printed.
    assertEquals(report, status, tool.waitFor());
    return report;
  }

  private static void assertHas(String report, String... lines)
  {
    for (String line : lines)
    {
      // A plain substring match against the whole report; on failure, the message names the
      // missing line and prints the report.
      assertTrue(line + " in:\n" + report, report.contains(line));
    }
  }

  @Test
  public void nodeReachabilityFromAnotherNode() throws Exception
  {
    assertHas(cluvfy(0, "comp", "nodereach", "-srcnode", "localhost"),
              "Node reachability check passed from node \"localhost\".");
  }

  @Test
  public void nodeConnectivityHasNoBadAddress() throws Exception
  {
    String report = cluvfy(0, "comp", "nodecon");
    assertHas(report, "with node(s) " + NODES + ".", "Node connectivity check passed.");
    // the first node reached every address, so each address is up on its node
    assertFalse(report, report.contains("Make sure IP address"));
  }

  @Test
  public void spaceOnEachNode() throws Exception
  {
    String report = cluvfy(0, "comp", "space", "-l", m_tmp.getRoot().getPath(), "-z", "1M",
                           "-verbose");
    // (?s) lets .* cross newlines, so this finds a row that starts with two spaces and the node
    // name and ends with passed plus trailing blanks.
    assertTrue(report, report.matches("(?s).*\n  " + HOST + " .* passed *\n.*"));
    assertTrue(report, report.matches("(?s).*\n  localhost .* passed *\n.*"));
    assertHas(report, "Verification of space availability was successful.");
  }

  @Test
  public void sharedStorage() throws Exception
  {
    String path = m_tmp.getRoot().getPath();
    assertHas(cluvfy(0, "comp", "ssa", "-s", path), "\"" + path + "\" is shared.");
  }

  @Test
  public void systemRequirementsOfCrsInAnyCase() throws Exception
  {
    boolean ok = SWAP && OINSTALL;
    // Status 1 is expected when either the swap or the oinstall check fails, and 0 otherwise.
    String report = cluvfy(ok ? 0 : 1, "comp", "sys", "-p", "CRS");
    assertHas(report, "Total memory check passed.", "Swap space check " + verdict(SWAP) + ".",
              "Group existence check " + verdict(OINSTALL) + " for \"oinstall\".",
              "System requirement " + verdict(ok) + " for 'CRS'");
    // the clusterware's requirements, not those of the database
    assertFalse(report, report.contains("\"dba\""));
  }

  @Test
  public void systemRequirementsOfDatabase() throws Exception
  {
    boolean ok = SWAP && OINSTALL && DBA && LIBAIO;
    assertHas(cluvfy(ok ? 0 : 1, "comp", "sys", "-p", "database"),
              "Package existence check " + verdict(LIBAIO) + " for \"libaio1\".",
              "Group existence check " + verdict(DBA) + " for \"dba\".",
              "System requirement " + verdict(ok) + " for 'database'");
  }

  @Test
  public void userEquivalence() throws Exception
  {
    assertHas(cluvfy(0, "comp", "admprv", "-o", "user_equiv"),
              "User equivalence check passed for user \"" + System.getProperty("user.name") + "\".");
  }

  @Test
  public void privilegesOfClusterwareInstallation() throws Exception
  {
    // The exit status follows the oinstall group alone, the only machine fact this check depends
    // on.
    assertHas(cluvfy(OINSTALL ? 0 : 1, "comp", "admprv", "-o", "crs_inst"),
              "Group existence check " + verdict(OINSTALL) + " for \"oinstall\".");
  }

  @Test
  public void privilegesOfDatabaseInstallation() throws Exception
  {
    assertHas(cluvfy(DBA ? 0 : 1, "comp", "admprv", "-o", "db_inst"),
              "Group existence check " + verdict(DBA) + " for \"dba\".");
  }

  @Test
  public void privilegesOfDatabaseConfiguration() throws Exception
  {
    // the OSDBA group of the home stand-in is the group of its directory
    String group = Files.readAttributes(Paths.get(DB_HOME), PosixFileAttributes.class).group()
      .getName();
    assertHas(cluvfy(0, "comp", "admprv", "-o", "db_config", "-d", DB_HOME),
              "Group existence check passed for \"" + group + "\".",
              "Administrative privileges check passed.");
  }

  @Test
  public void clusterIsNotDivided() throws Exception
  {
    assertHas(cluvfy(0, "comp", "clu"), "Cluster is not divided.");
  }

  @Test
  public void clusterManagerDaemonIsNotRunning() throws Exception
  {
    // No cluster manager daemon runs, so status 1 is expected on any machine.
    assertHas(cluvfy(1, "comp", "clumgr"), "Liveness check failed for \"CSS daemon\".",
              "Cluster manager integrity check failed.");
  }

  @Test
  public void registryIntegrity() throws Exception
  {
    assertHas(cluvfy(0, "comp", "ocr"), "Uniqueness check for OCR device passed.",
              "OCR of correct Version \"2\" exists.", "Data integrity check for OCR passed.");
  }

  @Test
  public void clusterwareDaemonsAreNotRunning() throws Exception
  {
    assertHas(cluvfy(1, "comp", "crs"), "Liveness check failed for \"CRS daemon\".",
              "Liveness check failed for \"EVM daemon\".", "CRS integrity check failed.");
  }

  @Test
  public void nodeApplicationsAreNotRegistered() throws Exception
  {
    String report = cluvfy(1, "comp", "nodeapp", "-verbose");
    // The verbose table must show localhost in two rows with "does not exist", one marked yes and
    // failed and one marked no and ignored.
    assertTrue(report, report.matches("(?s).*\n  localhost +yes +does not exist +failed *\n.*"));
    assertTrue(report, report.matches("(?s).*\n  localhost +no +does not exist +ignored *\n.*"));
  }

  @Test
  public void peerMatchesTheReferenceNode() throws Exception
  {
    // Gives its own -n with HOST only, so cluvfy is not handed both nodes.
    assertHas(cluvfy(0, "comp", "peer", "-refnode", "localhost", "-n", HOST),
              "Verification of peer compatibility was successful");
  }

  @Test
  public void clusterFileSystemIsNotThere() throws Exception
  {
    String path = m_tmp.getRoot().getPath();
    assertHas(cluvfy(1, "comp", "cfs", "-f", path),
              "OCFS2 file system does not exist on \"" + path + "\".");
  }

  @Test
  public void postHardwareAndSystemFindsNoSharedStorage() throws Exception
  {
    assertHas(cluvfy(1, "stage", "-post", "hwos"), "Node connectivity check passed.",
              "Shared storage check failed on nodes \"" + NODES + "\".");
  }

  @Test
  public void preClusterFileSystem() throws Exception
  {
    assertHas(cluvfy(0, "stage", "-pre", "cfs", "-s", m_tmp.getRoot().getPath()),
              "Pre-check for cluster file system was successful.");
  }

  @Test
  public void postClusterFileSystem() throws Exception
  {
    assertHas(cluvfy(1, "stage", "-post", "cfs", "-f", m_tmp.getRoot().getPath()),
              "OCFS2 cluster name check failed.",
              "Post-check for cluster file system was unsuccessful");
  }

  @Test
  public void preClusterwareInstallation() throws Exception
  {
    // The status and the closing wording come from the same SWAP and OINSTALL facts; lacking
    // either, the run expects status 1 and "unsuccessful".
    assertHas(cluvfy(SWAP && OINSTALL ? 0 : 1, "stage", "-pre", "crsinst"),
              "Administrative privileges check " + verdict(OINSTALL) + ".",
              "Node connectivity check passed.", "Swap space check " + verdict(SWAP) + ".",
              "Pre-check for cluster services setup was "
              + (SWAP && OINSTALL ? "successful" : "unsuccessful"));
  }

  @Test
  public void postClusterwareInstallation() throws Exception
  {
    assertHas(cluvfy(1, "stage", "-post", "crsinst"), "Cluster manager integrity check failed.",
              "Cluster integrity check passed", "OCR integrity check passed.",
              "CRS integrity check failed.", "Checking existence of VIP node application");
  }

  @Test
  public void preDatabaseInstallation() throws Exception
  {
    // Status 1 on any machine, since the CRS check fails, while the system requirement line still
    // follows all four machine facts.
    assertHas(cluvfy(1, "stage", "-pre", "dbinst"),
              "System requirement " + verdict(SWAP && OINSTALL && DBA && LIBAIO) + " for 'database'",
              "CRS integrity check failed.", "Checking existence of VIP node application",
              "Pre-check for database installation was unsuccessful");
  }

  @Test
  public void preDatabaseConfiguration() throws Exception
  {
    assertHas(cluvfy(1, "stage", "-pre", "dbcfg", "-d", DB_HOME),
              "Administrative privileges check passed.", "CRS integrity check failed.",
              "Pre-check for database configuration was unsuccessful");
  }
}
