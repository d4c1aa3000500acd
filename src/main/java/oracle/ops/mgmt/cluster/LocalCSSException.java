package oracle.ops.mgmt.cluster;

/**
 * Thrown when CSS of a node is not configured with a local-only registry.
 */
public class LocalCSSException extends ClusterInfoException
{
  public LocalCSSException(String id, Object[] args)
  {
    // Formatted as in ClusterInfoException: digits are a Prkc id, else literal text.
    super(id, args);
  }
}
