package oracle.ops.mgmt.has;

/**
 * Thrown by the membership binding (ClusterUtil) when the nodes of the cluster or their host names cannot be found.
 */
public class ClusterUtilException extends Exception
{
  public ClusterUtilException(String msg)
  {
    // This exception carries only a message, so any native error detail must be in its text.
    super(msg);
  }
}
