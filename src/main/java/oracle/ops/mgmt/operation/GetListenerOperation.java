package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;

/**
 * Reads the names of the listeners of an instance from the home's listener configuration.
 */
public class GetListenerOperation extends Operation
{
  private String m_instanceName;
  private String m_oracleHome;

  /**
   * @param instanceName the instance whose listeners are wanted
   * @param oracleHome the home whose listener configuration is read
   * @param version the version of the database; the names do not depend on it
   */
  public GetListenerOperation(String instanceName, String oracleHome, Version version)
  {
    // The version is not kept. Only the instance and the home travel with the operation.
    m_instanceName = instanceName;
    m_oracleHome = oracleHome;
  }

  public OperationResult run()
  {
    // ParallelServerImpl reads the instance and the home through the getters below.
    return ParallelServerImpl.getListener(this);
  }

  public String getInstanceName()
  {
    return m_instanceName;
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }
}
