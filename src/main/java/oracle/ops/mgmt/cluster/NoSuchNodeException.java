package oracle.ops.mgmt.cluster;

/**
 * Thrown when the result of an operation is asked for a node the operation did not run on.
 */
public class NoSuchNodeException extends Exception
{
  public NoSuchNodeException(String msg)
  {
    // ClusterOperationException passes finished PRKC 1072 text that names the node.
    super(msg);
  }
}
