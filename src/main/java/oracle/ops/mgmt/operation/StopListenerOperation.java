package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;

/**
 * Stops a listener of the home with its listener tool.
 */
public class StopListenerOperation extends Operation
{
  private String m_listenerName;
  private String m_oracleHome;
  private boolean m_force;
  private String[] m_environment;

  /**
   * @param listenerName the listener, as the home's listener configuration names it
   * @param force whether a failed stop counts as a success when the tool says that no listener
   *        runs
   * @param version the version of the database; the stop does not depend on it
   */
  public StopListenerOperation(String listenerName, boolean force, Version version)
  {
    m_listenerName = listenerName;
    // Unlike the start operation, the home is not a constructor argument. The home and the
    // environment stay null until their setters are called, and the version is dropped.
    m_force = force;
  }

  /**
   * Without force.
   */
  public StopListenerOperation(String listenerName, Version version)
  {
    // Without force, a stop fails when the tool reports that no listener runs.
    this(listenerName, false, version);
  }

  public OperationResult run()
  {
    // Force is passed as an argument because the class has no getter for it.
    return ParallelServerImpl.stopListener(this, m_force);
  }

  public String getListenerName()
  {
    return m_listenerName;
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  /**
   * @param oracleHome the home of the listener tool
   */
  public void setOracleHome(String oracleHome)
  {
    m_oracleHome = oracleHome;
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
