package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Instance;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;

/**
 * Reads the environment of a database or of one of its instances from the cluster registry:
 * every "name=value" entry, or the values of the names asked for.
 */
public class GetEnvOperation extends Operation
{
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkr");

  private String m_dbName;
  private String m_instanceName;
  private String[] m_envNames;
  private Version m_version;

  /**
   * Every entry of the database.
   */
  public GetEnvOperation(String dbName, Version version)
  {
    // A null instance name makes run read the database's entries. A null names array returns every
    // entry instead of selected values.
    this(dbName, null, 0, null, version);
  }

  /**
   * The values of the database's entries of the given names.
   */
  public GetEnvOperation(String dbName, String[] envNames, Version version)
  {
    this(dbName, null, 0, envNames, version);
  }

  /**
   * Every entry of an instance.
   *
   * @param type 101, the registry's type of an instance
   */
  public GetEnvOperation(String dbName, String instanceName, int type, Version version)
  {
    this(dbName, instanceName, type, null, version);
  }

  /**
   * The values of an instance's entries of the given names.
   *
   * @param type 101, the registry's type of an instance
   */
  public GetEnvOperation(String dbName, String instanceName, int type, String[] envNames,
                         Version version)
  {
    m_dbName = dbName;
    m_instanceName = instanceName;
    m_envNames = envNames;
    m_version = version;
  }

  /**
   * @return the entries or values; a failure when the instance or a name is not there
   */
  public OperationResult run()
  {
    String[] env;
    try
    {
      ParallelServerConfig config = OCRTree.init(m_version).getDatabaseConfiguration(m_dbName);
      if (m_instanceName == null)
      {
        env = config.getEnvironment();
      }
      else
      {
        Instance instance = config.getInstance(m_instanceName);
        if (instance == null)
        {
          Object[] args = { m_instanceName };
          // An instance missing from the configuration is a failure, not an empty environment. The
          // message carries the instance name.
          return new GetEnvResult(1, null, s_msgBundle.getMessage("1003", true, args));
        }
        env = instance.getEnv();
      }
    }
    catch (OCRException e)
    {
      return new GetEnvResult(1, null, e.getMessage());
    }
    // A missing environment reads as no entries. Every entry is then returned as an empty array,
    // and every name asked for fails below.
    if (env == null)
    {
      env = new String[0];
    }
    if (m_envNames == null)
    {
      return new GetEnvResult(0, env, null);
    }

    // Values follow the order of m_envNames. An entry matches on the prefix name plus "=", so
    // "PATH" matches "PATH=/bin" but not "PATHX=1".
    String[] values = new String[m_envNames.length];
    for (int i = 0; i < m_envNames.length; i++)
    {
      // The loop stops at the first match, so a duplicate name later in the list is never read.
      for (int j = 0; j < env.length && values[i] == null; j++)
      {
        if (env[j].startsWith(m_envNames[i] + "="))
        {
          // The value is everything after the first "=", e.g. name "A" and entry "A=b=c" give
          // "b=c".
          values[i] = env[j].substring(m_envNames[i].length() + 1);
        }
      }
      // One missing name fails the whole call, and no partial values are returned.
      if (values[i] == null)
      {
        return new GetEnvResult(1, null, s_msgBundle.getMessage("1057", true) + ": "
                                + m_envNames[i]);
      }
    }
    return new GetEnvResult(0, values, null);
  }
}
