package oracle.ops.mgmt.rawdevice;

/**
 * Thrown when the configuration on raw devices or in the cluster registry cannot be read,
 * converted or written.
 */
public class RawDeviceException extends Exception
{
  /**
   * Only the message is kept; no cause exception is chained.
   */
  public RawDeviceException(String msg)
  {
    super(msg);
  }
}
