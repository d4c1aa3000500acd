package oracle.ops.mgmt.cluster;

/**
 * How the cluster services of a node are configured, as ClusterInfo.getCSSConfig reads it from
 * the node's configuration file. Nothing in the project reads the value yet.
 */
public class CSSConfigInfo
{
  /** null: not configured, FALSE: a cluster, TRUE: local-only */
  private Boolean m_localOnly;

  public CSSConfigInfo(Boolean localOnly)
  {
    m_localOnly = localOnly;
  }
}
