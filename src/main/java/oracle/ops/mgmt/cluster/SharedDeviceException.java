package oracle.ops.mgmt.cluster;

/**
 * Thrown when it cannot be found out whether a path or device is shared by the nodes.
 */
public class SharedDeviceException extends Exception
{
  public SharedDeviceException(String msg)
  {
    // The text is used as given and is never looked up as an id.
    super(msg);
  }
}
