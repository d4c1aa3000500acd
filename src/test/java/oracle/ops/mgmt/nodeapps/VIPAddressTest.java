/*
 * Checks VIPAddress construction. When the name given is an address text, it serves both as the
 * VIP name and as the address. A blank address in the four-argument form throws VirtualIPException
 * with a message starting PRKA-2020.
 */
package oracle.ops.mgmt.nodeapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class VIPAddressTest
{
  @Test
  public void anAddressTextNamesAndGivesTheAddress() throws VirtualIPException
  {
    VIPAddress vip = new VIPAddress("192.0.2.10", "255.255.255.0", null);
    assertEquals("192.0.2.10", vip.getVIPName());
    assertEquals("192.0.2.10", vip.getAddressAsString());
  }

  @Test
  public void aMissingAddressIsRejected()
  {
    try
    {
      new VIPAddress("node1-vip", " ", "255.255.255.0", null);
      fail("accepted");
    }
    catch (VirtualIPException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("PRKA-2020"));
    }
  }
}
