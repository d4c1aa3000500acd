package oracle.ops.mgmt.cluster;

/**
 * A voting disk of the cluster, as the clusterware's control tool lists it: number, size and
 * path. Only the path is read, so only it is kept.
 */
public class VoteDiskInfo
{
  private String m_path;

  public VoteDiskInfo(String path, int size, int number)
  {
    // size and number are accepted but dropped; callers get only the path.
    m_path = path;
  }

  public String getPath()
  {
    return m_path;
  }
}
