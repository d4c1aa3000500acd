/*
 * Deletes a Windows service on a node by handing its name and the node to the native system.
 */
package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Deletes a service (Windows) on a node.
 */
public class DeleteServiceCommand extends Command
{
  private String m_serviceName;

  public DeleteServiceCommand(String serviceName, String node)
  {
    super(node);
    m_serviceName = serviceName;
  }

  public boolean execute()
  {
    // Returns what setResult gives back for the native system's answer.
    return setResult(new SystemFactory().CreateSystem().deleteService(m_serviceName, m_node));
  }
}
