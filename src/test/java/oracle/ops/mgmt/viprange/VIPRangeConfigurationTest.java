/*
 * Checks the conversion between dotted-decimal addresses and Binary bit strings. It also checks
 * that VIPRangeConfiguration refuses a range with no addresses (PRKA-2007) and one holding an
 * address that failed to convert (PRKA-2006).
 */
package oracle.ops.mgmt.viprange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.ops.mgmt.nodeapps.VirtualIPException;

import org.junit.Test;

public class VIPRangeConfigurationTest
{
  @Test
  public void dottedAddressesConvertToBinaryAndBack()
  {
    Binary mask = new DottedDecimalBinaryConverter("255.255.255.0").getBinary();
    assertEquals("11111111111111111111111100000000", mask.toString());
    // Rebuilding a Binary from the bit string and converting it back must give the original dotted
    // text.
    Binary ip = new Binary(new DottedDecimalBinaryConverter("10.0.7.129").getBinary().toString());
    assertEquals("10.0.7.129", new DottedDecimalBinaryConverter(ip).getDottedDecimal());
    // Three octets, or an octet above 255, yields null instead of a Binary.
    assertNull(new DottedDecimalBinaryConverter("10.0.7").getBinary());
    assertNull(new DottedDecimalBinaryConverter("10.0.7.256").getBinary());
  }

  @Test
  public void aRangeNeedsANetmaskAndAddresses() throws VirtualIPException
  {
    Binary mask = new DottedDecimalBinaryConverter("255.255.255.0").getBinary();
    assertRejected(mask, new Binary[0], "PRKA-2007");
    // The null from converting 10.0.7 is passed as the single address, the case PRKA-2006 reports.
    assertRejected(mask, new Binary[] {new DottedDecimalBinaryConverter("10.0.7").getBinary()},
                   "PRKA-2006");
  }

  /**
   * Passes only if the constructor throws VirtualIPException whose message begins with id; the
   * AssertionError from fail is not caught here.
   */
  private void assertRejected(Binary mask, Binary[] ips, String id)
  {
    try
    {
      new VIPRangeConfiguration(mask, ips);
      fail("accepted");
    }
    catch (VirtualIPException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith(id));
    }
  }
}
