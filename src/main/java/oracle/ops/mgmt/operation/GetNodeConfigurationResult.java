package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.nodeapps.config.NodeConfiguration;

/**
 * The configuration of a node's applications read from the cluster registry.
 */
public class GetNodeConfigurationResult extends OperationResult
{
  private NodeConfiguration m_config;

  public GetNodeConfigurationResult(int status, NodeConfiguration config)
  {
    super(status);
    // Also null when status is 1, so a null alone does not prove the node has no configuration.
    m_config = config;
  }

  /**
   * @return the configuration, null when the node has none
   */
  public NodeConfiguration getResult()
  {
    return m_config;
  }
}
