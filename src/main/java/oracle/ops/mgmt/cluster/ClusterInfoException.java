package oracle.ops.mgmt.cluster;

/**
 * Thrown when facts about the cluster (node names, numbers, clusterware homes, registry
 * locations, CSS state) cannot be found.
 */
public class ClusterInfoException extends ClusterException
{
  /**
   * @param idOrMsg a Prkc message id, or finished text
   */
  public ClusterInfoException(String idOrMsg)
  {
    // Formatted with no arguments.
    super(formatMessage(idOrMsg, null));
  }

  public ClusterInfoException(String id, Object[] args)
  {
    super(formatMessage(id, args));
  }

  public ClusterInfoException(String id, Object[] args, Throwable cause)
  {
    super(formatMessage(id, args), cause);
  }

  public ClusterInfoException(String msg, Throwable cause)
  {
    // This message is used as given and is never looked up as an id.
    super(msg, cause);
  }

  /**
   * @param lines the error output of a clusterware tool; they become the message, one a line
   */
  public ClusterInfoException(String[] lines)
  {
    // Joined with no trailing separator, e.g. {"a","b"} gives "a\nb" on Unix.
    super(String.join(System.getProperty("line.separator"), lines));
  }
}
