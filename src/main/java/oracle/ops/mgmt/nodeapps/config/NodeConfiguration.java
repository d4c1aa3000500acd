package oracle.ops.mgmt.nodeapps.config;

import java.io.Serializable;

import oracle.ops.mgmt.nodeapps.VIPAddress;

/**
 * The stored node-application configuration of one node: the clusterware home the node's
 * applications run from, the node's virtual IP and its environment entries (name=value).
 */
public class NodeConfiguration implements Serializable
{
  /**
   * The name has no setter; it is fixed when the configuration is made.
   */
  private String m_name;
  private String m_oracleHome;
  /**
   * VIPAddress is Serializable too, so it is stored along with the configuration.
   */
  private VIPAddress m_vipAddress;
  /**
   * The array given is kept and returned as is, so changes made through getEnv show in this
   * configuration.
   */
  private String[] m_env;

  public NodeConfiguration(String name, String oracleHome, VIPAddress vipAddress, String[] env)
  {
    m_name = name;
    m_oracleHome = oracleHome;
    m_vipAddress = vipAddress;
    m_env = env;
  }

  public String getName()
  {
    return m_name;
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public void setOracleHome(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  public VIPAddress getVIPAddress()
  {
    return m_vipAddress;
  }

  public void setVIPAddress(VIPAddress vipAddress)
  {
    m_vipAddress = vipAddress;
  }

  public String[] getEnv()
  {
    return m_env;
  }
}
