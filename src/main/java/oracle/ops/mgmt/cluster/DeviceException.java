package oracle.ops.mgmt.cluster;

/**
 * Thrown when a device is not valid or cannot be checked.
 */
public class DeviceException extends Exception
{
  public DeviceException(String msg)
  {
    // The text is used as given and is never looked up as an id.
    super(msg);
  }
}
