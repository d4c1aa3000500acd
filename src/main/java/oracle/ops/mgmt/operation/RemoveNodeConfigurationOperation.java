package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;

/**
 * Deletes the configuration of a node's applications from the cluster registry.
 */
public class RemoveNodeConfigurationOperation extends Operation
{
  private String m_nodeName;
  private Version m_version;

  public RemoveNodeConfigurationOperation(String nodeName, Version version)
  {
    m_nodeName = nodeName;
    m_version = version;
  }

  /**
   * @return status 0, or 1 with the registry's exception
   */
  public OperationResult run()
  {
    // Success is assumed and replaced only when the registry throws.
    OperationResult result = new OperationResult(0);
    try
    {
      OCRTree.init(m_version).removeNodeConfiguration(m_nodeName, true);
    }
    catch (OCRException e)
    {
      result = new OperationResult(1);
      // Unlike the other registry operations here, the failure keeps the exception itself rather
      // than its message.
      result.setException(e);
    }
    return result;
  }
}
