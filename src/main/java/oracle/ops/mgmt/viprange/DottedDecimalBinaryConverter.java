package oracle.ops.mgmt.viprange;

/**
 * Converts an IPv4 address or netmask between its dotted-decimal text ("192.0.2.10") and its
 * Binary form.
 */
public class DottedDecimalBinaryConverter
{
  private String m_bits;

  /**
   * Takes the binary digits of b, which must be 32 (as written by this class).
   */
  public DottedDecimalBinaryConverter(Binary b)
  {
    m_bits = b.toString();
  }

  /**
   * Takes four decimal numbers from 0 to 255 separated by '.'. For any other text getBinary
   * returns null.
   */
  public DottedDecimalBinaryConverter(String dotted)
  {
    // The -1 limit keeps trailing empty parts, so "1.2.3." gives four parts and then fails the
    // octet check.
    String[] octets = dotted.split("\\.", -1);
    if (octets.length != 4)
    {
      return;
    }
    StringBuffer bits = new StringBuffer(32);
    for (int i = 0; i < octets.length; i++)
    {
      // Checked before parsing, so signs, spaces and empty parts never reach parseInt.
      if (!octets[i].matches("[0-9]{1,3}") || Integer.parseInt(octets[i]) > 255)
      {
        return;
      }
      String octet = Integer.toBinaryString(Integer.parseInt(octets[i]));
      // Left-pads to 8 digits: 10 is "1010" and is written "00001010".
      bits.append("00000000".substring(octet.length())).append(octet);
    }
    m_bits = bits.toString();
  }

  public String getDottedDecimal()
  {
    StringBuffer dotted = new StringBuffer();
    for (int i = 0; i < 32; i += 8)
    {
      if (i > 0)
      {
        dotted.append('.');
      }
      dotted.append(Integer.parseInt(m_bits.substring(i, i + 8), 2));
    }
    return dotted.toString();
  }

  /** The Binary form, or null when the dotted text given was not an address. */
  public Binary getBinary()
  {
    return (m_bits == null) ? null : new Binary(m_bits);
  }
}
