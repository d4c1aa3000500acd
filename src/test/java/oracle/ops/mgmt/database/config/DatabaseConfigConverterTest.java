/*
 * Drives the registry conversion of RawDeviceUtil through RawDeviceUtilTest.run on a registry file
 * in a temporary folder, checking the messages printed and the registry as exported by -exp or as
 * raw text. Each test first writes its registry, then runs -upgrade, -downgrade or -imp, then
 * often -exp to an export file. Expected messages are built from the Prkr and Prkc message
 * bundles, so the checks follow the bundles' wording rather than fixed text.
 */
package oracle.ops.mgmt.database.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.rawdevice.RawDeviceUtilTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs RawDeviceUtil -upgrade and -downgrade in a process of its own, on a registry file of the
 * test's own, and looks at the result through -exp.
 */
public class DatabaseConfigConverterTest
{
  /**
   * Holds the registry, export, import file and both homes, fresh for each test.
   */
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  /**
   * Source of the 1044 and 1078 texts the tool's output is compared with.
   */
  private MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Prkr");
  private File m_registry;
  private File m_export;
  private String m_oldHome;
  private String m_newHome;

  @Before
  public void makeHomes() throws Exception
  {
    m_registry = new File(m_tmp.getRoot(), "registry.ocr");
    m_export = new File(m_tmp.getRoot(), "export.txt");
    // Both homes exist as empty directories; their paths are what the conversions write and the
    // checks look for.
    m_oldHome = m_tmp.newFolder("home92").getPath();
    m_newHome = m_tmp.newFolder("home11").getPath();
  }

  /** The registry holds Hr in the pre-10i layout (no VERSION key), as a 9.2 tool left it. */
  @Test
  public void upgradeMovesAnOldLayoutDatabaseIntoTheCurrentOne() throws Exception
  {
    String user = System.getProperty("user.name");
    String db = "DATABASE.DATABASES.hr";
    // Each line is tab-separated: key, a number, the user name twice, then a value where the key
    // holds one; the key is lowercase hr while its value, the name, is Hr.
    write(m_registry, String.join("\n",
          "DATABASE\t0\t" + user + "\t" + user,
          "DATABASE.DATABASES\t0\t" + user + "\t" + user,
          db + "\t3\t" + user + "\t" + user + "\tHr",
          db + ".ORACLE_HOME\t3\t" + user + "\t" + user + "\t" + m_oldHome,
          db + ".INSTANCE\t0\t" + user + "\t" + user,
          db + ".INSTANCE.hr1\t0\t" + user + "\t" + user,
          db + ".INSTANCE.hr1.NODE\t3\t" + user + "\t" + user + "\tlocalhost"));
    // Message 1044 naming Hr, plus a newline, is the whole output of a successful upgrade.
    assertEquals(m_msgBundle.getMessage("1044", false, new Object[] { "Hr" }) + "\n",
                 run("-upgrade", "-dbname", "Hr", "-orahome", m_newHome));
    run("-exp", m_export.getPath());
    String text = read(m_export);
    // The export writes "name.KEY = value", lists instances in parentheses and drops the INSTANCE
    // level from an instance's keys.
    assertTrue(text.contains("Hr.ORACLE_HOME = " + m_newHome + "\n"));
    assertTrue(text.contains("Hr.INSTANCE = (hr1)\nHr.hr1.NODE = localhost\n"));
  }

  /** The current tools refuse a database of the old layout, naming the home to use. */
  @Test
  public void downgradeBringsADatabaseBackIntoTheOldLayout() throws Exception
  {
    // An empty registry file, so the import below is its only content.
    write(m_registry, "");
    File config = new File(m_tmp.getRoot(), "config.txt");
    write(config, "DATABASES = (Hr)\nHr.ORACLE_HOME = " + m_newHome
          + "\nHr.INSTANCE = (hr1)\nHr.hr1.NODE = localhost\nHr.hr1.ENABLED = true");
    run("-imp", config.getPath());
    // Downgrading to 10.1.0.0.0 prints the same 1044 message as the upgrade.
    assertEquals(m_msgBundle.getMessage("1044", false, new Object[] { "Hr" }) + "\n",
                 run("-downgrade", "-dbname", "Hr", "-orahome", m_newHome, "-version", "10.1.0.0.0"));
    // After the 9.2.0.0.0 downgrade to the old home, -exp prints 1078 naming Hr and that home, and
    // the raw registry has no .VERSION key left.
    run("-downgrade", "-dbname", "Hr", "-orahome", m_oldHome, "-version", "9.2.0.0.0");
    assertEquals(m_msgBundle.getMessage("1078", true, new Object[] { "Hr", m_oldHome }) + "\n",
                 run("-exp", m_export.getPath()));
    assertFalse(read(m_registry).contains(".VERSION"));
  }

  @Test
  public void aDatabaseThatDoesNotExistGivesItsError() throws Exception
  {
    write(m_registry, "");
    // Only the start is checked, since more output may follow the Prkc 1136 error naming the
    // database.
    assertTrue(run("-upgrade", "-dbname", "none", "-orahome", m_newHome).startsWith(
      MessageBundle.getMessageBundle("Prkc").getMessage("1136", true, new Object[] { "none" })));
  }

  private String run(String... args) throws Exception
  {
    // Runs the tool on this test's registry and returns what it printed.
    return RawDeviceUtilTest.run(m_registry, args);
  }

  private static void write(File file, String text) throws Exception
  {
    // UTF-8 on both write and read, so the texts compared match byte for byte.
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  private static String read(File file) throws Exception
  {
    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
  }
}
