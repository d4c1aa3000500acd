package oracle.ops.mgmt.cluster;

/**
 * Thrown when a directory cannot be created, removed or checked on a node.
 */
public class RemoteDirException extends ClusterException
{
  public RemoteDirException(String msg)
  {
    // This goes through ClusterException(String), so the text is never formatted as an id.
    super(msg);
  }
}
