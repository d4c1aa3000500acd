package oracle.ops.mgmt.viprange;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.VirtualIPException;

/**
 * A range of virtual IP addresses that share one netmask: the netmask and the addresses.
 */
public class VIPRangeConfiguration
{
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prka");

  private Binary m_netmask;
  private Binary[] m_ipAddresses;

  /**
   * @exception VirtualIPException PRKA-2007 when there is no address, PRKA-2006 when the netmask
   *            or an address is missing (null, as DottedDecimalBinaryConverter gives for text
   *            that is not an address).
   */
  public VIPRangeConfiguration(Binary netmask, Binary[] ipAddresses) throws VirtualIPException
  {
    // Checked first, so an empty list gives PRKA-2007 even when the netmask is null.
    if (ipAddresses == null || ipAddresses.length == 0)
    {
      throw new VirtualIPException(s_msgBundle.getMessage("2007", true));
    }
    for (int i = 0; i < ipAddresses.length; i++)
    {
      if (netmask == null || ipAddresses[i] == null)
      {
        throw new VirtualIPException(s_msgBundle.getMessage("2006", true));
      }
    }
    m_netmask = netmask;
    // The array is kept, not copied: the caller's later changes show here, and getIPAddresses
    // hands out this same array.
    m_ipAddresses = ipAddresses;
  }

  public Binary getNetmask()
  {
    return m_netmask;
  }

  public Binary[] getIPAddresses()
  {
    return m_ipAddresses;
  }
}
