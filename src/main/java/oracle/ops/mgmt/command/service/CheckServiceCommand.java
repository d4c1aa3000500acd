package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Checks whether a service (Windows) on a node is in a state, or asks for its state.
 */
public class CheckServiceCommand extends Command
{
  private String m_serviceName;
  private ServiceData m_serviceData;
  private boolean m_validState;

  /**
   * @param state the state to check for (6 running, 3 stopped, 1 exists, 2 does not exist), or
   *        11 to ask for the current state
   */
  public CheckServiceCommand(String serviceName, String node, int state)
  {
    super(node);
    m_serviceName = serviceName;
    // The service data carries the requested state in and the state found back out.
    m_serviceData = new ServiceData(state);
  }

  public boolean execute()
  {
    // The return of checkService is whether the service is in the state, while the command status
    // only tells whether the check could be made. With 11, read getCurrentState.
    m_validState = new SystemFactory().CreateSystem().checkService(m_serviceName, m_node,
                                                                   m_serviceData,
                                                                   m_commandResult);
    return m_commandResult.getStatus();
  }

  /**
   * @return true if the service is in the state checked for
   */
  public boolean isValidState()
  {
    return m_validState;
  }

  /**
   * @return the state the check found: the Windows binding writes it into the service data
   */
  public int getCurrentState()
  {
    return m_serviceData.getState();
  }
}
