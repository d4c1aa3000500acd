package oracle.ops.mgmt.cluster;

/**
 * A voting disk of the cluster, as the clusterware's control tool lists it: number, size and
 * path.
 */
public class VoteDiskInfo
{
  private String m_path;
  private int m_size;
  private int m_number;

  public VoteDiskInfo(String path, int size, int number)
  {
    m_path = path;
    m_size = size;
    m_number = number;
  }

  public String getPath()
  {
    return m_path;
  }
}
