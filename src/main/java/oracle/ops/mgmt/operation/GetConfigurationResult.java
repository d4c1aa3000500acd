package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.database.ParallelServerConfig;

/**
 * The configuration of a database read from the cluster registry, or the reason it could not be.
 */
public class GetConfigurationResult extends ConfigurationResult
{
  private ParallelServerConfig m_config;

  public GetConfigurationResult(int status, ParallelServerConfig config, String errorMessage)
  {
    super(status, errorMessage);
    // Null whenever status is 1. getResult returns Object, so callers cast it to
    // ParallelServerConfig.
    m_config = config;
  }

  /**
   * @return the configuration, null on a failure
   */
  public Object getResult()
  {
    return m_config;
  }
}
