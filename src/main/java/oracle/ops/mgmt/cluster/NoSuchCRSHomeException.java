package oracle.ops.mgmt.cluster;

/**
 * Thrown when the clusterware home given is not a directory.
 */
public class NoSuchCRSHomeException extends ClusterInfoException
{
  /**
   * @param args the home (PRKC 1032)
   */
  public NoSuchCRSHomeException(Object[] args)
  {
    // The id is fixed; callers choose only the arguments, here the home.
    super("1032", args);
  }
}
