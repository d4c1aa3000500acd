package oracle.ops.mgmt.cluster;

/**
 * Thrown when a clusterware tool is not found in the clusterware home.
 */
public class NoSuchExecutableException extends ClusterInfoException
{
  /**
   * @param args the path of the tool (PRKC 1033)
   */
  public NoSuchExecutableException(Object[] args)
  {
    // The id is fixed; callers choose only the arguments, here the tool's path.
    super("1033", args);
  }
}
