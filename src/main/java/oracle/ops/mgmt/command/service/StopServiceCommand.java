/*
 * Stops a Windows service on a node through the native system that SystemFactory creates.
 */
package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Stops a service (Windows) on a node.
 */
public class StopServiceCommand extends Command
{
  private String m_serviceName;

  public StopServiceCommand(String serviceName, String node)
  {
    super(node);
    m_serviceName = serviceName;
  }

  public boolean execute()
  {
    // Returns what setResult gives back for the native system's answer.
    return setResult(new SystemFactory().CreateSystem().stopService(m_serviceName, m_node));
  }
}
