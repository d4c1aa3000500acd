package oracle.ops.mgmt.rawdevice;

/**
 * A network interface as the registry lists it: the interface name, the subnet it serves, its
 * type and its IP type.
 *
 * Types: 4 public, 8 private (the cluster interconnect); 1 stands for every type when asking for
 * interfaces. IP types: 1 IPv4, 2 IPv6; 0 stands for every IP type. The IP type is the name of
 * the registry key under the subnet.
 */
public class NetworkInterface
{
  private String m_name;
  private String m_subnet;
  private int m_type;
  private int m_ipType;

  public NetworkInterface(String name, String subnet)
  {
    // The type and the IP type stay 0 until they are set. 0 is no valid type, but it is the
    // every-IP-type value.
    m_name = name;
    m_subnet = subnet;
  }

  public String getName()
  {
    return m_name;
  }

  /** The subnet given to the constructor (the registry keeps no other netmask). */
  public String getNetmask()
  {
    return m_subnet;
  }

  public int getType()
  {
    return m_type;
  }

  public void setType(int type)
  {
    m_type = type;
  }

  public int getIPType()
  {
    return m_ipType;
  }

  public void setIPType(int ipType)
  {
    m_ipType = ipType;
  }

  /** True for a type one may ask for: 1 (every type), 4 or 8. */
  public static boolean assertInterfaceType(int type)
  {
    // Only these exact values pass, so 2 or 12 fail.
    return type == 1 || type == 4 || type == 8;
  }

  /** True for an IP type one may ask for: 0 (every IP type), 1 or 2. */
  public static boolean assertIPType(int ipType)
  {
    // This is a range test: 0, 1 and 2 pass, while -1 and 3 fail.
    return ipType >= 0 && ipType <= 2;
  }
}
