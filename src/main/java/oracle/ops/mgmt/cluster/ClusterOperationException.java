package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Thrown when an operation that ran on several nodes failed on some of them. It holds the
 * result of every node, so callers can tell which nodes failed.
 */
public class ClusterOperationException extends Exception
{
  private NativeResult[] m_results;

  /**
   * @param idOrMsg a Prkc message id, or finished text
   * @param results the result of every node the operation ran on
   */
  public ClusterOperationException(String idOrMsg, NativeResult[] results)
  {
    // Null arguments: an id is formatted with none.
    this(idOrMsg, null, results);
  }

  public ClusterOperationException(String id, Object[] args, NativeResult[] results)
  {
    super(ClusterException.formatMessage(id, args));
    // The array is kept as given; getStatus and getException search it on every call.
    m_results = results;
  }

  /**
   * @return 0 if the operation succeeded on the node, 2 if it failed with an exception, 1 if it
   *         failed without one
   * @throws NoSuchNodeException if the operation did not run on the node
   */
  public int getStatus(String node) throws NoSuchNodeException
  {
    NativeResult result = getResult(node);
    // Success wins over any recorded exception.
    if (result.getStatus())
    {
      return 0;
    }
    return (result.getException() != null) ? 2 : 1;
  }

  /**
   * @return the exception the operation failed with on the node, or null
   * @throws NoSuchNodeException if the operation did not run on the node
   */
  public Exception getException(String node) throws NoSuchNodeException
  {
    return getResult(node).getException();
  }

  private NativeResult getResult(String node) throws NoSuchNodeException
  {
    // Node names are compared case-sensitively; if two results name the same node, the first is
    // used.
    for (int i = 0; i < m_results.length; i++)
    {
      if (node.equals(m_results[i].getNodeName()))
      {
        return m_results[i];
      }
    }
    // PRKC 1072 takes the node name as its only argument.
    throw new NoSuchNodeException(ClusterException.formatMessage("1072", new Object[] {node}));
  }
}
