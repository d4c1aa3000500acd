/*
 * Reads the database's configuration from the cluster registry and finds the named service. It
 * copies every environment entry of the service except those whose name is listed, then writes the
 * service back to the registry. A missing service or a registry exception gives status 1 with a
 * message; otherwise the status is 0.
 */
package oracle.ops.mgmt.operation;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.database.ServiceComposite;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;

/**
 * Removes environment entries of a database service from the cluster registry; a name that is
 * not there is left alone.
 */
public class UnsetEnvOperation extends Operation
{
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkr");

  private String m_dbName;
  private String m_serviceName;
  private String[] m_envNames;
  private Version m_version;

  /**
   * @param type 102, the registry's type of a database service
   * @param envNames the names to remove
   */
  public UnsetEnvOperation(String dbName, String serviceName, int type, String[] envNames,
                           Version version)
  {
    m_dbName = dbName;
    m_serviceName = serviceName;
    m_envNames = envNames;
    m_version = version;
  }

  public OperationResult run()
  {
    try
    {
      OCRTree ocrTree = OCRTree.init(m_version);
      ParallelServerConfig config = ocrTree.getDatabaseConfiguration(m_dbName);
      ServiceComposite sc = config.getService(m_serviceName);
      if (sc == null)
      {
        Object[] args = { m_serviceName, m_dbName };
        return new UnsetEnvResult(1, s_msgBundle.getMessage("1058", true, args));
      }
      // Names are matched exactly, case included, by List.contains.
      List names = Arrays.asList(m_envNames);
      Vector env = new Vector();
      String[] oldEnv = sc.getEnv();
      // A service with no environment gives an empty list, which is still written back.
      for (int i = 0; oldEnv != null && i < oldEnv.length; i++)
      {
        // The name is the text before the first "=": "A=b=c" gives "A". An entry with no "=" is
        // compared whole.
        if (!names.contains(oldEnv[i].split("=", 2)[0]))
        {
          env.addElement(oldEnv[i]);
        }
      }
      String[] newEnv = new String[env.size()];
      env.copyInto(newEnv);
      // The edited service must be set before it is written back with its configuration.
      sc.setEnv(newEnv);
      ocrTree.setDatabaseService(config, sc, true);
    }
    catch (OCRException e)
    {
      return new UnsetEnvResult(1, e.getMessage());
    }
    return new UnsetEnvResult(0, null);
  }
}
