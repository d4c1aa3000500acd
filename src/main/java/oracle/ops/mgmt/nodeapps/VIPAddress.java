package oracle.ops.mgmt.nodeapps;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * A virtual IP address: its name, the address it resolves to, its netmask and the network
 * interfaces it may be put on (null: any).
 */
public class VIPAddress implements Cloneable, Serializable
{
  private String m_vipName;
  private InetAddress m_ipAddress;
  private String m_netmask;
  private String[] m_interfaces;

  /**
   * The address is resolved from ip, a literal address or a host name.
   *
   * @exception VirtualIPException (PRKA-2020) when ip is null, blank or does not resolve.
   */
  public VIPAddress(String vipName, String ip, String netmask, String[] interfaces)
    throws VirtualIPException
  {
    // Checked before the lookup, because getByName answers null or an empty name with the loopback
    // address instead of failing.
    if (ip == null || ip.trim().length() == 0)
    {
      throw invalidAddress(ip, null);
    }
    try
    {
      // A host name may need a name-service lookup here, which can block; a literal address is
      // only parsed.
      m_ipAddress = InetAddress.getByName(ip);
    }
    catch (UnknownHostException e)
    {
      throw invalidAddress(ip, e);
    }
    m_vipName = vipName;
    m_netmask = netmask;
    m_interfaces = interfaces;
  }

  /** The name is the given host name or address text, which is also resolved. */
  public VIPAddress(String nameOrIp, String netmask, String[] interfaces)
    throws VirtualIPException
  {
    // For example, "node1-vip" becomes both the name and the text that is resolved.
    this(nameOrIp, nameOrIp, netmask, interfaces);
  }

  /**
   * Returns rather than throws, so callers write "throw invalidAddress(...)" and the compiler sees
   * the constructor end there.
   */
  private static VirtualIPException invalidAddress(String ip, Throwable cause)
  {
    // ip may be null here; it is passed on as the message's argument.
    String msg = MessageBundle.getMessageBundle("Prka").getMessage("2020", true,
                                                                   new Object[] { ip });
    return new VirtualIPException(msg, cause);
  }

  public String getVIPName()
  {
    return m_vipName;
  }

  public InetAddress getIPAddress()
  {
    return m_ipAddress;
  }

  /** The address in its numeric text form, e.g. "192.0.2.10". */
  public String getAddressAsString()
  {
    return m_ipAddress.getHostAddress();
  }

  public String getNetmask()
  {
    return m_netmask;
  }

  public String[] getInterfaces()
  {
    return m_interfaces;
  }

  public void setInterfaces(String[] interfaces)
  {
    m_interfaces = interfaces;
  }

  /**
   * The clone is shallow: it shares the InetAddress and the interfaces array with the original.
   */
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
}
