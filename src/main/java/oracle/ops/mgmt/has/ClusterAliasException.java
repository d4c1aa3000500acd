package oracle.ops.mgmt.has;

/**
 * Thrown by the cluster alias binding (ClusterAlias) when an alias cannot be created, deleted or checked.
 */
public class ClusterAliasException extends Exception
{
  public ClusterAliasException(String msg)
  {
    // This exception carries only a message, so any native error detail must be in its text.
    super(msg);
  }
}
