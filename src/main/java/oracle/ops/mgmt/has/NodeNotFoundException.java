package oracle.ops.mgmt.has;

/**
 * Thrown by the clusterware bindings when a node is not a member of the cluster.
 */
public class NodeNotFoundException extends Exception
{
  public NodeNotFoundException(String msg)
  {
    // This exception carries only a message, so the node name must be in its text.
    super(msg);
  }
}
