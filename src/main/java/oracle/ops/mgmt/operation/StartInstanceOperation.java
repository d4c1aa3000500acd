package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Credentials;

/**
 * Starts an instance on this node with the home's command-line tool.
 */
public class StartInstanceOperation extends Operation
{
  private String m_instanceName;
  private String m_mountOptions;
  private String[] m_environment;
  private String m_oracleHome;
  /**
   * Never null, and each operation gets its own object. There is no setter, so it changes only
   * through the object getCredentials returns.
   */
  private Credentials m_credentials = new Credentials();

  /**
   * @param instanceName the instance, its ORACLE_SID
   * @param mountOptions the options of the startup line, e.g. "parallel"; may be null
   * @param environment the environment of the tool, "name=value" entries
   * @param version the version of the database; the start does not depend on it
   */
  public StartInstanceOperation(String instanceName, String mountOptions,
                                String[] environment, Version version)
  {
    m_instanceName = instanceName;
    m_mountOptions = mountOptions;
    // The version is dropped. The home is not a constructor argument and stays null until
    // setOracleHome is called.
    m_environment = environment;
  }

  public OperationResult run()
  {
    // ParallelServerImpl reads the instance, options, environment, home and credentials through
    // the getters below.
    return ParallelServerImpl.start(this);
  }

  public String getInstanceName()
  {
    return m_instanceName;
  }

  public String getMountOptions()
  {
    return m_mountOptions;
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
