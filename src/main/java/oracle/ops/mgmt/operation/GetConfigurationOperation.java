package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;

/**
 * Reads the configuration of a database from the cluster registry.
 */
public class GetConfigurationOperation extends Operation
{
  private String m_dbName;
  private Version m_version;

  /**
   * @param version the version of the database, which picks the registry's layout
   */
  public GetConfigurationOperation(String dbName, Version version)
  {
    m_dbName = dbName;
    m_version = version;
  }

  /**
   * @return the configuration; a failure when the database is not in the registry
   */
  public OperationResult run()
  {
    try
    {
      // OCRTree.init is called on every run with the stored version. Success is status 0 with the
      // configuration and no message.
      return new GetConfigurationResult(0,
          OCRTree.init(m_version).getDatabaseConfiguration(m_dbName), null);
    }
    catch (OCRException e)
    {
      // Any registry failure, an unknown database included, becomes status 1 with the exception's
      // message and no configuration.
      return new GetConfigurationResult(1, null, e.getMessage());
    }
  }
}
