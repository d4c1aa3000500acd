package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;

/**
 * Writes the configuration of a new database into the cluster registry.
 */
public class AddConfigurationOperation extends Operation
{
  private ParallelServerConfig m_config;
  private Version m_version;

  /**
   * @param version the version of the database, which picks the registry's layout
   */
  public AddConfigurationOperation(ParallelServerConfig config, Version version)
  {
    m_config = config;
    m_version = version;
  }

  /**
   * @return a ConfigurationResult, with the registry's reason on a failure
   */
  public OperationResult run()
  {
    try
    {
      // The registry tree is set up for each run from the version, which picks the layout the
      // configuration is written in.
      OCRTree.init(m_version).addDatabaseConfiguration(m_config);
    }
    catch (OCRException e)
    {
      // Only OCRException becomes status 1 with its message; other exceptions pass to the caller.
      return new ConfigurationResult(1, e.getMessage());
    }
    // Success carries a null message.
    return new ConfigurationResult(0, null);
  }
}
