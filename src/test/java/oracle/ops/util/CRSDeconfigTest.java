package oracle.ops.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.rawdevice.RawDeviceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs CRSDeconfig as its README command does, in a process of its own, on the clusterware home
 * stand-in of ORA_CRS_HOME (two nodes), a registry file of the test's own and a tool directory
 * whose scripts are those of stubs/deinstall.
 */
public class CRSDeconfigTest
{
  /**
   * Each test gets a fresh folder, so the registry, the tool directory and out.txt never carry
   * over from another test.
   */
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  /**
   * The expected lines are built from the same bundle that CRSDeconfig prints from, so the
   * assertions do not depend on the message wording.
   */
  private MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Prku");
  private String m_node;
  /**
   * Passed as the first argument of every CRSDeconfig run.
   */
  private String m_crsHome = System.getenv("ORA_CRS_HOME");
  private File m_registry;
  private File m_toolDir;

  /**
   * Makes the registry named by /etc/oracle/ocr.loc when it is missing (the clean-up finds the
   * registry's contents removed when its file is there), then an empty registry of the test's own
   * and the tool directory.
   */
  @Before
  public void makeRegistryAndToolDir() throws Exception
  {
    // Short host name: the part before the first dot, so "a.b" gives "a".
    m_node = InetAddress.getLocalHost().getHostName().split("\\.")[0];
    // m_registry is still null here, so this run works on the registry named by
    // /etc/oracle/ocr.loc.
    run(RawDeviceUtil.class, null, "", "-init");
    m_registry = new File(m_tmp.getRoot(), "registry.ocr");
    // Now that m_registry is set, this second run initialises the test's own registry file; it
    // must come after the previous line.
    run(RawDeviceUtil.class, null, "", "-init");
    m_toolDir = m_tmp.newFolder("tool");
    File scripts = new File(m_toolDir, "scripts");
    scripts.mkdir();
    for (String script : new String[] { "rootdelete.sh", "rootdeinstall.sh" })
    {
      // The links make the tool directory run the scripts of stubs/deinstall; the temporary folder
      // must be on a file system that has symbolic links.
      Files.createSymbolicLink(new File(scripts, script).toPath(),
                               new File("stubs/deinstall/scripts", script).getAbsoluteFile()
                               .toPath());
    }
  }

  /** The VIPs are asked for, as none is configured; the second node takes the first's defaults. */
  @Test
  public void interactiveRunAsksForTheVIPsAndCleansUp() throws Exception
  {
    // One answer per line, where an empty line takes the offered default; the second node ends up
    // with eth0 without being given it.
    String out = run(CRSDeconfig.class, m_toolDir,
                     "192.0.2.11\n\neth0\n192.0.2.12\n\n\n", m_crsHome);
    assertTrue(out.contains(vipMessage(m_node, "192.0.2.11", "eth0")));
    assertTrue(out.contains(vipMessage("localhost", "192.0.2.12", "eth0")));
    String params = read(new File(m_toolDir, "paramfile.crs"));
    assertTrue(params.contains("VIP_LOCALHOST_IF=\"eth0\"\n"));
    assertTrue(params.contains("ORACLE_OWNER=\"" + System.getProperty("user.name") + "\"\n"));
    assertCleanedUp(out);
    assertFalse(new File("/tmp/rootdelete.sh").exists());
  }

  /** The VIPs are those of the node applications in the registry; the copies stay for the commands. */
  @Test
  public void silentRunReportsTheRegisteredVIPsAndCleansUp() throws Exception
  {
    // Each VIP is address:netmask:(interfaces), with the netmask that vipMessage expects.
    importConfig("NODEAPPS = (" + m_node + ",localhost)",
                 m_node + ".ORACLE_HOME = " + m_crsHome,
                 m_node + ".VIP = 192.0.2.11:255.255.255.0:(eth0)",
                 "localhost.ORACLE_HOME = " + m_crsHome,
                 "localhost.VIP = 192.0.2.12:255.255.255.0:(eth0,eth1)");
    String out = run(CRSDeconfig.class, m_toolDir, "", m_crsHome, "-silent");
    assertTrue(out.contains(vipMessage(m_node, "192.0.2.11", "eth0")));
    assertTrue(out.contains(vipMessage("localhost", "192.0.2.12", "eth0,eth1")));
    assertCleanedUp(out);
    assertFalse(new File(m_toolDir, "scripts/crsdeconfig.sh").exists());
    assertEquals(read(new File(m_toolDir, "paramfile.crs")), read(new File("/tmp/paramfile.crs")));
  }

  @Test
  public void registeredDatabaseIsRefused() throws Exception
  {
    // Once a database is registered, the refusal message must be the last output, and no parameter
    // file may be written.
    importConfig("DATABASES = (sales)", "sales.ORACLE_HOME = " + m_tmp.getRoot());
    String out = run(CRSDeconfig.class, m_toolDir, "", m_crsHome, "-silent");
    assertTrue(out.endsWith(m_msgBundle.getMessage("1025", false) + "\n"));
    assertFalse(new File(m_toolDir, "paramfile.crs").exists());
  }

  private String vipMessage(String node, String ip, String ifs)
  {
    return m_msgBundle.getMessage("1020", false,
                                  new Object[] { node, ip, ifs, "255.255.255.0" }) + "\n";
  }

  /** Both nodes were found clean, then the registry, and the clean-up ended. */
  private void assertCleanedUp(String out)
  {
    assertTrue(out.contains(m_msgBundle.getMessage("1027", false, new Object[] { m_node })));
    assertTrue(out.contains(m_msgBundle.getMessage("1027", false, new Object[] { "localhost" })));
    // The registry message 1026 and then 1017 must be the last two lines printed.
    assertTrue(out.endsWith(m_msgBundle.getMessage("1026", false) + "\n"
                            + m_msgBundle.getMessage("1017", false) + "\n"));
  }

  private void importConfig(String... lines) throws Exception
  {
    File config = new File(m_tmp.getRoot(), "config.txt");
    // Lines are joined with "\n", with no newline after the last one.
    Files.write(config.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    run(RawDeviceUtil.class, null, "", "-imp", config.getPath());
  }

  /**
   * Runs a program's main with the built classes, the remote shell and copy stand-ins and the
   * test's registry, once it is named (before, the registry of /etc/oracle/ocr.loc).
   *
   * @return what it printed
   */
  private String run(Class program, File dir, String input, String... args) throws Exception
  {
    List<String> cmd = new ArrayList<String>();
    cmd.add(System.getProperty("java.home") + "/bin/java");
    cmd.add("-cp");
    // The only class path entry is the place the program class was loaded from, a directory or a
    // jar.
    cmd.add(new File(program.getProtectionDomain().getCodeSource().getLocation().toURI())
            .getPath());
    // A property unset in this JVM reaches the child as the text "null".
    cmd.add("-Doracle.srvm.remoteshell=" + System.getProperty("oracle.srvm.remoteshell"));
    cmd.add("-Doracle.srvm.remotecp=" + System.getProperty("oracle.srvm.remotecp"));
    // Without this property the child falls back to the registry of /etc/oracle/ocr.loc.
    if (m_registry != null)
    {
      cmd.add("-Dsrvm.ocrconfig_loc=" + m_registry.getPath());
    }
    cmd.add(program.getName());
    cmd.addAll(Arrays.asList(args));
    File outFile = new File(m_tmp.getRoot(), "out.txt");
    // A null dir runs the child in this JVM's working directory; stderr is merged into out.txt,
    // which each run overwrites.
    Process process = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true)
                      .redirectOutput(outFile).start();
    // Closing stdin after the answers gives the program end of input rather than a wait for more.
    try (OutputStream in = process.getOutputStream())
    {
      in.write(input.getBytes(StandardCharsets.UTF_8));
    }
    // A run killed after 120 s still returns its partial output, which the assertions then judge.
    if (!process.waitFor(120, TimeUnit.SECONDS))
    {
      process.destroyForcibly();
    }
    return read(outFile);
  }

  private static String read(File file) throws Exception
  {
    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
  }
}
