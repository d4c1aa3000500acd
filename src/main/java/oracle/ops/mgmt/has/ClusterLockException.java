package oracle.ops.mgmt.has;

/**
 * Thrown by the cluster lock binding (ClusterLock) when a lock cannot be created, taken or released.
 */
public class ClusterLockException extends Exception
{
  public ClusterLockException(String msg)
  {
    // This exception carries only a message and has no constructor that takes a cause.
    super(msg);
  }
}
