package oracle.ops.mgmt.database.config;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;
import oracle.ops.mgmt.rawdevice.RawDeviceException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Converts the registry configuration of one database between the layouts of two versions, for
 * RawDeviceUtil -upgrade and -downgrade (usage lines Prkn 1029 and 1030):
 * <pre>
 * -upgrade   -dbname &lt;db&gt; -orahome &lt;home&gt;                        to the current version
 * -downgrade -dbname &lt;db&gt; -orahome &lt;home&gt; -version &lt;version&gt;   to the version named
 * </pre>
 * The configuration is read through the tree of the version it is stored in (OCRTree for a
 * pre-10i database, the one without a version key; OCRTreeHA for the others) and written whole,
 * with the given home, through the tree of the target version over the stored one. What the
 * target layout does not keep (the services, enabled flags and cluster alias of the pre-10i
 * layout) is left behind.
 */
public class DatabaseConfigConverter
{
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkr");

  /**
   * @param args the arguments of RawDeviceUtil, its option first; the version is a full version
   *        string, e.g. 9.2.0.0.0
   * @exception RawDeviceException (PRKR-1039) for an unknown, incomplete or missing option, or
   *            with the message of the version lookup or of the registry, e.g. PRKR-1001 for a
   *            database that does not exist
   */
  public void databaseConfigMain(String[] args) throws RawDeviceException
  {
    // Any first option other than -upgrade is handled as a downgrade, and only a downgrade accepts
    // -version.
    boolean upgrade = args[0].equalsIgnoreCase("-upgrade");
    String dbName = null;
    String oracleHome = null;
    String versionString = null;

    // The options come in pairs after the option of RawDeviceUtil.
    for (int i = 1; i < args.length; i += 2)
    {
      // An option in the last place has no value after it, so it is rejected instead of reading
      // past the array.
      if (i + 1 == args.length)
      {
        throw invalidOption(args[i]);
      }
      // Option names match in any case, and a repeated option keeps its last value.
      if (args[i].equalsIgnoreCase("-dbname"))
      {
        dbName = args[i + 1];
      }
      else if (args[i].equalsIgnoreCase("-orahome"))
      {
        oracleHome = args[i + 1];
      }
      else if (!upgrade && args[i].equalsIgnoreCase("-version"))
      {
        versionString = args[i + 1];
      }
      else
      {
        throw invalidOption(args[i]);
      }
    }
    if (dbName == null || oracleHome == null || (!upgrade && versionString == null))
    {
      // A missing required option reports the RawDeviceUtil option itself, e.g. -downgrade, not
      // the option that is absent.
      throw invalidOption(args[0]);
    }

    try
    {
      // An upgrade always targets the running version, so -version is accepted only for a
      // downgrade.
      Version target = upgrade ? new Version() : Version.getVersion(versionString);
      Version stored = Cluster.getParallelServerVersion(dbName);
      Trace.out("converting database " + dbName + " from " + stored + " to " + target);

      ParallelServerConfig config = OCRTree.init(stored).getDatabaseConfiguration(dbName);
      // The home is replaced before the write, so the target layout holds the given home, not the
      // stored one.
      config.setOracleHome(oracleHome);
      OCRTree.init(target).setDatabaseConfiguration(config);
    }
    catch (OCRException e)
    {
      Trace.out(e);
      throw new RawDeviceException(e.getMessage());
    }
    catch (ConfigurationException e)
    {
      Trace.out(e);
      throw new RawDeviceException(e.getMessage());
    }
    Object[] argList = { dbName };
    // This line is reached only when both the read and the write returned without an exception.
    System.out.println(s_msgBundle.getMessage("1044", false, argList));
  }

  private RawDeviceException invalidOption(String option)
  {
    Object[] argList = { option };
    return new RawDeviceException(s_msgBundle.getMessage("1039", true, argList));
  }
}
