/*
 * Starts a Windows service on a node through the native system that SystemFactory creates.
 */
package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Starts a service (Windows) on a node.
 */
public class StartServiceCommand extends Command
{
  private String m_serviceName;

  public StartServiceCommand(String serviceName, String node)
  {
    super(node);
    m_serviceName = serviceName;
  }

  public boolean execute()
  {
    // A new native system is made each time execute runs.
    return setResult(new SystemFactory().CreateSystem().startService(m_serviceName, m_node));
  }
}
