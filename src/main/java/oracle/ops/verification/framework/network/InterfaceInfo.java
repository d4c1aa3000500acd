package oracle.ops.verification.framework.network;

/**
 * An IPv4 address of a network interface of a node, as the node reports it.
 */
public class InterfaceInfo
{
  /**
   * All set once by the package-private constructor. There are no setters.
   */
  private String m_node;
  private String m_name;
  private String m_IP;
  private String m_subnet;
  private String m_gateway;
  private String m_defGateway;
  private String m_HWAddr;

  /**
   * @param node the node of the interface
   * @param name the interface name, e.g. eth0
   * @param IP the address
   * @param subnet the network address of the address's subnet
   * @param gateway a gateway reached through the interface
   * @param defGateway the node's default gateway
   * @param HWAddr the hardware address of the interface
   */
  InterfaceInfo(String node, String name, String IP, String subnet, String gateway,
                String defGateway, String HWAddr)
  {
    m_node = node;
    m_name = name;
    m_IP = IP;
    m_subnet = subnet;
    m_gateway = gateway;
    m_defGateway = defGateway;
    m_HWAddr = HWAddr;
  }

  public String getNode()
  {
    return m_node;
  }

  public String getName()
  {
    return m_name;
  }

  public String getIP()
  {
    return m_IP;
  }

  public String getSubnet()
  {
    return m_subnet;
  }

  public String getGateway()
  {
    return m_gateway;
  }

  public String getDefGateway()
  {
    return m_defGateway;
  }

  public String getHWAddr()
  {
    return m_HWAddr;
  }

  /**
   * For the trace of VerifyNetwork.checkSubnetCon.
   */
  public String toString()
  {
    return m_node + ":" + m_name + ":" + m_IP + " subnet " + m_subnet;
  }
}
