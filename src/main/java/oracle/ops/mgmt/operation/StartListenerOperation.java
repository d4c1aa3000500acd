package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;

/**
 * Starts a listener of the home with its listener tool.
 */
public class StartListenerOperation extends Operation
{
  private String m_listenerName;
  private String m_oracleHome;
  private boolean m_force;
  private String[] m_environment;

  /**
   * @param listenerName the listener, as the home's listener configuration names it
   * @param oracleHome the home of the listener tool
   * @param force whether a failed start counts as a success when the tool says that the
   *        listener already runs
   * @param version the version of the database; the start does not depend on it
   */
  public StartListenerOperation(String listenerName, String oracleHome, boolean force,
                                Version version)
  {
    m_listenerName = listenerName;
    m_oracleHome = oracleHome;
    // The version is dropped. The environment stays null until setEnvironment is called.
    m_force = force;
  }

  /**
   * Without force.
   */
  public StartListenerOperation(String listenerName, String oracleHome, Version version)
  {
    // Without force, a start fails when the tool reports the listener already running.
    this(listenerName, oracleHome, false, version);
  }

  public OperationResult run()
  {
    // Force is passed as an argument because the class has no getter for it.
    return ParallelServerImpl.startListener(this, m_force);
  }

  public String getListenerName()
  {
    return m_listenerName;
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public String[] getEnvironment()
  {
    return m_environment;
  }

  /**
   * @param environment the environment of the tool, "name=value" entries
   */
  public void setEnvironment(String[] environment)
  {
    m_environment = environment;
  }
}
