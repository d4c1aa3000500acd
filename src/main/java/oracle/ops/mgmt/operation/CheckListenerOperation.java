package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;

/**
 * Asks every listener of an instance, as the home's listener configuration names them, whether
 * it runs.
 */
public class CheckListenerOperation extends Operation
{
  private String m_instanceName;
  private String m_oracleHome;
  private String[] m_environment;

  /**
   * @param instanceName the instance whose listeners are checked
   * @param oracleHome the home of the listener tool and configuration
   * @param environment the environment of the tool, "name=value" entries
   * @param version the version of the database; the check does not depend on it
   */
  public CheckListenerOperation(String instanceName, String oracleHome, String[] environment,
                                Version version)
  {
    // The version is not kept; the check does not depend on it.
    m_instanceName = instanceName;
    m_oracleHome = oracleHome;
    m_environment = environment;
  }

  public OperationResult run()
  {
    // The check itself is done in ParallelServerImpl, which reads this operation's getters.
    return ParallelServerImpl.checkListener(this);
  }

  public String getInstanceName()
  {
    return m_instanceName;
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public String[] getEnvironment()
  {
    return m_environment;
  }
}
