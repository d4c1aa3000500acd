package oracle.ops.mgmt.operation;

import java.util.Vector;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.database.ServiceComposite;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;

/**
 * Sets environment entries of a database service in the cluster registry: an entry of the same
 * name is replaced, a new one is added.
 */
public class SetEnvOperation extends Operation
{
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkr");

  private String m_dbName;
  private String m_serviceName;
  private String[] m_envNames;
  private String[] m_envValues;
  private Version m_version;

  /**
   * @param type 102, the registry's type of a database service
   * @param envNames the names to set
   * @param envValues their values, at the same indexes
   */
  public SetEnvOperation(String dbName, String serviceName, int type, String[] envNames,
                         String[] envValues, Version version)
  {
    m_dbName = dbName;
    m_serviceName = serviceName;
    m_envNames = envNames;
    m_envValues = envValues;
    m_version = version;
  }

  public OperationResult run()
  {
    try
    {
      OCRTree ocrTree = OCRTree.init(m_version);
      ParallelServerConfig config = ocrTree.getDatabaseConfiguration(m_dbName);
      ServiceComposite sc = config.getService(m_serviceName);
      // An unknown service is a failure, and nothing is written.
      if (sc == null)
      {
        Object[] args = { m_serviceName, m_dbName };
        return new SetEnvResult(1, s_msgBundle.getMessage("1058", true, args));
      }
      // The old entries are copied into a growable list in their order. A service without entries
      // starts empty.
      Vector env = new Vector();
      String[] oldEnv = sc.getEnv();
      for (int i = 0; oldEnv != null && i < oldEnv.length; i++)
      {
        env.addElement(oldEnv[i]);
      }
      // Names and values pair by index, so m_envValues needs at least as many elements as
      // m_envNames.
      for (int i = 0; i < m_envNames.length; i++)
      {
        String entry = m_envNames[i] + "=" + m_envValues[i];
        int j = 0;
        // An entry matches on the prefix name plus "=", so "PATH" replaces "PATH=/bin" but not
        // "PATHX=1".
        while (j < env.size() && !((String) env.elementAt(j)).startsWith(m_envNames[i] + "="))
        {
          j++;
        }
        if (j < env.size())
        {
          // Replaced in place, so the entry keeps its position. Only the first match is replaced,
          // and a later duplicate keeps its old value.
          env.setElementAt(entry, j);
        }
        else
        {
          // New names go to the end, in the order given.
          env.addElement(entry);
        }
      }
      String[] newEnv = new String[env.size()];
      env.copyInto(newEnv);
      sc.setEnv(newEnv);
      // The service is written back once, after every name has been merged.
      ocrTree.setDatabaseService(config, sc, true);
    }
    catch (OCRException e)
    {
      return new SetEnvResult(1, e.getMessage());
    }
    return new SetEnvResult(0, null);
  }
}
