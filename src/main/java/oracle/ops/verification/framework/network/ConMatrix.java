package oracle.ops.verification.framework.network;

import java.util.Vector;

/**
 * The connectivity of the addresses of one subnet: entry [i][j] is true when the address of
 * entry j answered from the address of entry i, sent on the node of entry i. An entry is an
 * address of a node's interface, so a node may have several.
 */
public class ConMatrix
{
  private String m_key;
  private String[] m_nodeList;
  private String[] m_IPList;
  private String[] m_interfaceList;
  private boolean[][] m_matrix;
  private int m_status;

  /**
   * @param key the subnet
   * @param nodeList the node of each entry
   * @param IPList the address of each entry
   * @param interfaceList the interface name of each entry
   */
  public ConMatrix(String key, String[] nodeList, String[] IPList, String[] interfaceList)
  {
    m_key = key;
    m_nodeList = nodeList;
    m_IPList = IPList;
    m_interfaceList = interfaceList;
    // Square, one row and one column per entry. All entries are false until the checks fill them.
    m_matrix = new boolean[nodeList.length][nodeList.length];
  }

  /**
   * @return the matrix itself, which the checks fill
   */
  public boolean[][] getMatrixForChange()
  {
    // Not a copy: writes go straight into the stored matrix.
    return m_matrix;
  }

  /**
   * The checks fill the row of the first entry and, among the entries it did not reach, their
   * rows; the entries the first one reached are connected to it and so to each other.
   *
   * @return the connectivity of every pair of entries, to be read once the checks are over
   */
  public boolean[][] getMatrixForOutput()
  {
    // A new array on each call, so callers may change it without touching the stored one.
    boolean[][] matrix = new boolean[m_matrix.length][m_matrix.length];
    for (int i = 0; i < m_matrix.length; i++)
    {
      for (int j = 0; j < m_matrix.length; j++)
      {
        // Treated as symmetric, and two entries the first entry reached are joined through it.
        // Example: [0][1] and [0][2] true give [1][2] and [2][1] true.
        matrix[i][j] = m_matrix[i][j] || m_matrix[j][i] || (m_matrix[0][i] && m_matrix[0][j]);
      }
    }
    return matrix;
  }

  /**
   * @param status 1 when the first entry reached every address, 3 otherwise
   * @param flag given as true by VerifyNetwork; nothing reads it
   */
  public void setStatus(int status, boolean flag)
  {
    // flag is ignored.
    m_status = status;
  }

  /**
   * @return the status set, 0 before the checks
   */
  public int getStatus()
  {
    return m_status;
  }

  public void setIPList(String[] IPList)
  {
    m_IPList = IPList;
  }

  public String[] getIPList()
  {
    return m_IPList;
  }

  public String[] getNodeList()
  {
    return m_nodeList;
  }

  public String[] getInterfaceList()
  {
    return m_interfaceList;
  }

  public String getKey()
  {
    return m_key;
  }

  /**
   * @return the nodes of the entries, each once
   */
  public String[] getUniqueNodeList()
  {
    Vector nodes = new Vector();
    for (int i = 0; i < m_nodeList.length; i++)
    {
      if (!nodes.contains(m_nodeList[i]))
      {
        nodes.add(m_nodeList[i]);
      }
    }
    // Nodes come in the order they first appear in the entries.
    return (String[]) nodes.toArray(new String[nodes.size()]);
  }
}
