package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nodeapps.config.NodeConfiguration;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;

/**
 * Writes the configuration of a node's applications into the cluster registry, replacing the one
 * stored.
 */
public class AddNodeConfigurationOperation extends Operation
{
  private NodeConfiguration m_config;
  private Version m_version;

  public AddNodeConfigurationOperation(NodeConfiguration config, Version version)
  {
    m_config = config;
    m_version = version;
  }

  /**
   * @return status 0, or 1 with the registry's exception
   */
  public OperationResult run()
  {
    // Starts as success and is replaced only on a failure.
    OperationResult result = new OperationResult(0);
    try
    {
      OCRTree.init(m_version).setNodeConfiguration(m_config);
    }
    catch (OCRException e)
    {
      result = new OperationResult(1);
      // The reason is kept as the exception itself, not as a message.
      result.setException(e);
    }
    return result;
  }
}
