package oracle.ops.mgmt.has;

/**
 * Thrown by the clusterware bindings when the resource (VIP, cluster alias) to create exists already.
 */
public class AlreadyExistsException extends Exception
{
  public AlreadyExistsException(String msg)
  {
    // This exception carries only a message and has no constructor that takes a cause.
    super(msg);
  }
}
