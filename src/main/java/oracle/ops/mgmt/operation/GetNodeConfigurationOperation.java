package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;
import oracle.ops.mgmt.trace.Trace;

/**
 * Reads the configuration of a node's applications (home, VIP, environment) from the cluster
 * registry.
 */
public class GetNodeConfigurationOperation extends Operation
{
  private String m_nodeName;
  private Version m_version;

  public GetNodeConfigurationOperation(String nodeName, Version version)
  {
    m_nodeName = nodeName;
    m_version = version;
  }

  /**
   * @return the configuration, null when the node has none; status 1 when the registry cannot
   *         be read
   */
  public OperationResult run()
  {
    try
    {
      // Status 0 even when the node has no configuration. A null result, not the status, tells the
      // two apart.
      return new GetNodeConfigurationResult(0,
          OCRTree.init(m_version).getNodeConfiguration(m_nodeName));
    }
    catch (OCRException e)
    {
      // The exception is only traced. The result carries neither the exception nor its message.
      Trace.out(e);
      return new GetNodeConfigurationResult(1, null);
    }
  }
}
