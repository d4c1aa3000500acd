package oracle.ops.mgmt.cluster;

/**
 * How the cluster services of a node are configured, as ClusterInfo.getCSSConfig reads it from
 * the node's configuration file. Nothing in the project reads the value, so it is not kept.
 */
public class CSSConfigInfo
{
  /**
   * @param localOnly null: not configured, FALSE: a cluster, TRUE: local-only
   */
  public CSSConfigInfo(Boolean localOnly)
  {
  }
}
