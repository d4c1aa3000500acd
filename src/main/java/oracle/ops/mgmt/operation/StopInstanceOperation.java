package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Credentials;

/**
 * Stops an instance on this node with the home's command-line tool.
 */
public class StopInstanceOperation extends Operation
{
  private String m_instanceName;
  private String m_shutdownOptions;
  private String[] m_environment;
  private String m_oracleHome;
  /**
   * Never null, and each operation gets its own object. There is no setter, so it changes only
   * through the object getCredentials returns.
   */
  private Credentials m_credentials = new Credentials();

  /**
   * @param instanceName the instance, its ORACLE_SID
   * @param shutdownOptions the mode of the shutdown line, e.g. "immediate"; null for the default
   * @param environment the environment of the tool, "name=value" entries
   * @param version the version of the database; the stop does not depend on it
   */
  public StopInstanceOperation(String instanceName, String shutdownOptions,
                               String[] environment, Version version)
  {
    m_instanceName = instanceName;
    // Null leaves the shutdown mode to the tool's default.
    m_shutdownOptions = shutdownOptions;
    // The version is dropped. The home stays null until setOracleHome is called.
    m_environment = environment;
  }

  public OperationResult run()
  {
    // ParallelServerImpl reads the instance, options, environment, home and credentials through
    // the getters below.
    return ParallelServerImpl.stop(this);
  }

  public String getInstanceName()
  {
    return m_instanceName;
  }

  public String getShutdownOptions()
  {
    return m_shutdownOptions;
  }

  public String[] getEnvironment()
  {
    return m_environment;
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public void setOracleHome(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  public Credentials getCredentials()
  {
    return m_credentials;
  }
}
