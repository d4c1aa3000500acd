/*
 * Checks RawDeviceUtil's -init, -imp, -exp and -help options, each run as a separate java process
 * on a registry file inside the temporary folder. What the tool prints is compared with messages
 * of the Prkr bundle, and the export files are read back. writeConfig rebuilds the import file
 * before each test. Every test except the help test begins with -init and then chains -imp and
 * -exp on the same registry. The static run takes the registry file as a parameter, so it works
 * for any registry path.
 */
package oracle.ops.mgmt.rawdevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.ops.mgmt.nls.MessageBundle;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs RawDeviceUtil as its README command does, in a process of its own, on a registry file of
 * the test's own.
 */
public class RawDeviceUtilTest
{
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  /**
   * The bundle whose texts the printed output is compared against; with the prefix flag false,
   * only the bare text is compared.
   */
  private MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Prkr");
  private File m_registry;
  private File m_config;

  /**
   * Writes an import file of two databases (instances on this machine's short host name and on
   * localhost, services on one of them) and the node applications of both nodes.
   */
  @Before
  public void writeConfig() throws Exception
  {
    // Only the path is set here; the file itself comes from running -init.
    m_registry = new File(m_tmp.getRoot(), "registry.ocr");
    // Host name up to its first dot; it becomes the node of sales1 and the first of the NODEAPPS
    // nodes.
    String node = InetAddress.getLocalHost().getHostName().split("\\.")[0];
    String home = m_tmp.newFolder("dbhome").getPath();
    String crsHome = m_tmp.newFolder("crshome").getPath();
    m_config = new File(m_tmp.getRoot(), "config.txt");
    // Keys are flat dotted paths. DATABASES lists the database names, and each name then prefixes
    // its own home, instances and services; NODEAPPS and VIP_RANGE do the same for nodes and
    // netmasks. The list (sales,Hr) is unsorted and in mixed case, so the export checks can see
    // the order the tool writes it in.
    write(m_config, "DATABASES = (sales,Hr)",
          "sales.ORACLE_HOME = " + home,
          "sales.DOMAIN = example.com",
          "sales.ENABLED = true",
          "sales.ENVIRONMENT = (NLS_LANG=AMERICAN)",
          "sales.DB_CLU_ALIAS = 192.0.2.20:255.255.255.0:(eth0)",
          "sales.INSTANCE = (sales1,sales2)",
          "sales.sales1.NODE = " + node,
          "sales.sales1.ENABLED = true",
          "sales.sales2.NODE = localhost",
          "sales.sales2.ENABLED = false",
          "sales.SERVICE = (oltp,batch)",
          "sales.oltp.INSTANCES = (sales1:PREFERRED:true),(sales2:AVAILABLE:true)",
          "sales.oltp.ENABLED = true",
          "sales.oltp.TAFPOLICY = BASIC",
          "sales.batch.INSTANCES = (sales1:PREFERRED:true)",
          "sales.batch.ENABLED = true",
          "Hr.ORACLE_HOME = " + home,
          "Hr.ENABLED = false",
          "Hr.INSTANCE = (hr1)",
          "Hr.hr1.NODE = localhost",
          "Hr.hr1.ENABLED = true",
          "NODEAPPS = (" + node + ",localhost)",
          node + ".ORACLE_HOME = " + crsHome,
          node + ".VIP = 192.0.2.11:255.255.255.0:(eth0)",
          "localhost.ORACLE_HOME = " + crsHome,
          "localhost.VIP = 192.0.2.12:255.255.255.0:(eth0,eth1)",
          "VIP_RANGE = (255.255.255.0)",
          "255.255.255.0.IP = (192.0.2.100,192.0.2.101)");
  }

  @Test
  public void helpPrintsTheUsage() throws Exception
  {
    String out = run("-help");
    assertTrue(out.startsWith(m_msgBundle.getMessage("1029", false)));
    assertTrue(out.contains(m_msgBundle.getMessage("1035", false)));
  }

  @Test
  public void initCreatesTheRegistryAndForcedInitEmptiesIt() throws Exception
  {
    // The tool ends each message with a newline, so an -init on an absent file prints exactly
    // message 1041 and one newline.
    assertEquals(m_msgBundle.getMessage("1041", false) + "\n", run("-init"));
    run("-imp", m_config.getPath());
    // -f initialises again a registry that now holds the imported databases; the export afterwards
    // has no DATABASES key, showing it was emptied.
    run("-init", "-f");
    File export = new File(m_tmp.getRoot(), "export.txt");
    assertEquals(m_msgBundle.getMessage("1043", false, new Object[] { export.getPath() }) + "\n",
                 run("-exp", export.getPath()));
    assertFalse(read(export).contains("DATABASES"));
  }

  @Test
  public void importLoadsDatabasesInstancesServicesAndNodeApps() throws Exception
  {
    run("-init");
    assertTrue(run("-imp", m_config.getPath()).contains(
      m_msgBundle.getMessage("1042", false, new Object[] { m_config.getPath(), "(sales,Hr)" })));
    File export = new File(m_tmp.getRoot(), "export.txt");
    run("-exp", export.getPath());
    String text = read(export);
    // The export lists the databases as (Hr,sales), not in import order, so lines are checked by
    // containment rather than by comparing whole texts.
    assertTrue(text.contains("DATABASES = (Hr,sales)\n"));
    assertTrue(text.contains("sales.INSTANCE = (sales1,sales2)\nsales.sales1.NODE = "));
    assertTrue(text.contains("sales.sales2.ENABLED = false\n"));
    assertTrue(text.contains("sales.oltp.INSTANCES = (sales1:PREFERRED:true),(sales2:AVAILABLE:true)\n"));
    // Only the key is checked for the cluster alias; the value written back is not compared.
    assertTrue(text.contains("sales.DB_CLU_ALIAS = "));
    assertTrue(text.contains("localhost.VIP = 192.0.2.12:255.255.255.0:(eth0,eth1)\n"));
    assertTrue(text.contains("255.255.255.0.IP = (192.0.2.100,192.0.2.101)\n"));
  }

  @Test
  public void exportImportedAgainGivesTheSameRegistry() throws Exception
  {
    run("-init");
    run("-imp", m_config.getPath());
    File export = new File(m_tmp.getRoot(), "export.txt");
    assertEquals(m_msgBundle.getMessage("1043", false, new Object[] { export.getPath() }) + "\n",
                 run("-exp", export.getPath()));
    // Keeps the registry bytes after the first import; importing the export into the same registry
    // must leave them byte-for-byte equal, so the round trip neither loses nor adds anything.
    byte[] registry = Files.readAllBytes(m_registry.toPath());
    run("-imp", export.getPath());
    assertArrayEquals(registry, Files.readAllBytes(m_registry.toPath()));
  }

  /** A registry without node applications or VIP ranges exports none, not "null". */
  @Test
  public void exportWithoutNodeAppsImportsAgain() throws Exception
  {
    run("-init");
    // Overwrites the import file from writeConfig with one database that has only a home, so the
    // registry holds no node applications and no VIP ranges.
    write(m_config, "DATABASES = (Hr)", "Hr.ORACLE_HOME = " + m_tmp.getRoot());
    run("-imp", m_config.getPath());
    File export = new File(m_tmp.getRoot(), "export.txt");
    run("-exp", export.getPath());
    assertFalse(read(export).contains("null"));
    assertTrue(run("-imp", export.getPath()).startsWith(
      m_msgBundle.getMessage("1042", false, new Object[] { export.getPath(), "(Hr)" })));
  }

  @Test
  public void missingFileAndBadOptionGiveTheirErrors() throws Exception
  {
    run("-init");
    String missing = new File(m_tmp.getRoot(), "none.txt").getPath();
    // The only message compared with its id prefix, so getMessage is called with true.
    assertEquals(m_msgBundle.getMessage("1023", true, new Object[] { missing }) + "\n",
                 run("-imp", missing));
    // An unknown option prints error 1039 naming the option, then the usage, which starts with
    // message 1029.
    assertTrue(run("-bogus").startsWith(
      m_msgBundle.getMessage("1039", false, new Object[] { "-bogus" }) + "\n"
      + m_msgBundle.getMessage("1029", false)));
  }

  /**
   * Runs the tool on this test's registry file.
   */
  private String run(String... args) throws Exception
  {
    return run(m_registry, args);
  }

  /**
   * Runs RawDeviceUtil with the built classes on the given registry file.
   *
   * @return what it printed
   */
  public static String run(File registry, String... args) throws Exception
  {
    // Class path is the location RawDeviceUtil was loaded from, so the child runs the same build;
    // going through toURI decodes escaped characters such as spaces in the path.
    String classes = new File(RawDeviceUtil.class.getProtectionDomain().getCodeSource()
                              .getLocation().toURI()).getPath();
    // Five fixed entries (java, -cp, the class path, the registry property and the class name),
    // followed by the arguments.
    String[] cmd = new String[5 + args.length];
    cmd[0] = System.getProperty("java.home") + "/bin/java";
    cmd[1] = "-cp";
    cmd[2] = classes;
    cmd[3] = "-Dsrvm.ocrconfig_loc=" + registry.getPath();
    cmd[4] = RawDeviceUtil.class.getName();
    System.arraycopy(args, 0, cmd, 5, args.length);
    // Standard error is merged into standard output, so error messages are part of the returned
    // text.
    Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output is read before waitFor, since a child writing to a full, unread pipe would block;
    // the exit status is not checked.
    String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    process.waitFor();
    return out;
  }

  private static void write(File file, String... lines) throws Exception
  {
    // Lines are joined with \n and no newline follows the last one; an existing file is replaced.
    Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
  }

  private static String read(File file) throws Exception
  {
    // Reads the whole file as UTF-8, the encoding write uses.
    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
  }
}
