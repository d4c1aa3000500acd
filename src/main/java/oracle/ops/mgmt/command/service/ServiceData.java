package oracle.ops.mgmt.command.service;

/**
 * The state of a Windows service, as the service calls of the Windows binding check it.
 */
public class ServiceData
{
  /**
   * The Windows binding writes the state it finds into this field.
   */
  private int m_state;

  /**
   * @param state the service state, e.g. 6 for running
   */
  public ServiceData(int state)
  {
    m_state = state;
  }

  /**
   * @return the state given, or the one the binding found and wrote in
   */
  public int getState()
  {
    return m_state;
  }
}
