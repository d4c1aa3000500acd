package oracle.ops.mgmt.cluster;

/**
 * Thrown when the host name or private node name of a node cannot be found.
 */
public class HostnameException extends Exception
{
  public HostnameException(String msg)
  {
    super(msg);
  }

  public HostnameException(String id, Object[] args)
  {
    // A digits-only id is looked up in Prkc; other text passes through.
    super(ClusterException.formatMessage(id, args));
  }
}
