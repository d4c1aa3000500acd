package oracle.ops.mgmt.viprange;

/**
 * A 32-bit IPv4 address or netmask written as its 32 binary digits, most significant first
 * ("255.255.255.0" is 11111111111111111111111100000000). The text has no '.', so the registry
 * uses it as a key name, and new Binary(b.toString()) gives b back.
 */
public class Binary
{
  private String m_bits;

  public Binary(String bits)
  {
    // The digits are not checked here; DottedDecimalBinaryConverter relies on exactly 32.
    m_bits = bits;
  }

  public String toString()
  {
    return m_bits;
  }
}
