package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;

/**
 * Deletes the Windows service of an instance on this node with the home's service tool.
 */
public class DeleteOracleServiceOperation extends Operation
{
  private String m_oracleHome;
  private String m_instanceName;

  /**
   * @param oracleHome the home of the service tool
   * @param instanceName the instance, its ORACLE_SID
   */
  public DeleteOracleServiceOperation(String oracleHome, String instanceName)
  {
    m_oracleHome = oracleHome;
    m_instanceName = instanceName;
  }

  /**
   * @param oracleHome the home of the service tool
   * @param instanceName the instance, its ORACLE_SID
   * @param node the node of the instance, the one this operation runs on
   * @param version the version of the database; the deletion does not depend on it
   */
  public DeleteOracleServiceOperation(String oracleHome, String instanceName, String node,
                                      Version version)
  {
    // The node and version are not kept. The operation runs on the instance's own node, and the
    // deletion ignores the version.
    this(oracleHome, instanceName);
  }

  public OperationResult run()
  {
    // ParallelServerImpl receives this operation and reads the home and instance name through the
    // getters below.
    return ParallelServerImpl.deleteOracleService(this);
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public String getInstanceName()
  {
    return m_instanceName;
  }
}
