package oracle.ops.mgmt.has;

/**
 * Thrown by the virtual IP binding (has.VIP) when a VIP cannot be created, removed or checked.
 */
public class VIPException extends Exception
{
  public VIPException(String msg)
  {
    // This exception carries only a message, so any native error detail must be in its text.
    super(msg);
  }
}
