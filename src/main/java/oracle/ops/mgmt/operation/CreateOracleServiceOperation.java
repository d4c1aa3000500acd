package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;

/**
 * Creates the Windows service of an instance on this node with the home's service tool.
 */
public class CreateOracleServiceOperation extends Operation
{
  private String m_oracleHome;
  private String m_instanceName;
  private Version m_version;

  /**
   * For a database of a version before 10i: the service is then also set to start
   * automatically.
   *
   * @param oracleHome the home of the service tool
   * @param instanceName the instance, its ORACLE_SID
   */
  public CreateOracleServiceOperation(String oracleHome, String instanceName)
  {
    // The null version marks a database before 10i, for which the service is also set to start
    // automatically.
    this(oracleHome, instanceName, null, null);
  }

  /**
   * @param oracleHome the home of the service tool
   * @param instanceName the instance, its ORACLE_SID
   * @param node the node of the instance, the one this operation runs on
   * @param version the version of the database
   */
  public CreateOracleServiceOperation(String oracleHome, String instanceName, String node,
                                      Version version)
  {
    m_oracleHome = oracleHome;
    m_instanceName = instanceName;
    // node is not kept; the operation always works on the node it runs on.
    m_version = version;
  }

  public OperationResult run()
  {
    // The work is in ParallelServerImpl, which reads the home, the instance and the version from
    // here.
    return ParallelServerImpl.createOracleService(this);
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public String getInstanceName()
  {
    return m_instanceName;
  }

  /**
   * @return the version of the database, null for a version before 10i
   */
  public Version getVersion()
  {
    return m_version;
  }
}
