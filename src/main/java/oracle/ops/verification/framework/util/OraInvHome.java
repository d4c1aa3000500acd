package oracle.ops.verification.framework.util;

import java.util.Vector;

/**
 * A home of the installer inventory: its name, location, type (1 the clusterware home, 2 another
 * software home) and the nodes it is installed on.
 */
class OraInvHome
{
  private String m_name;
  private String m_location;
  private int m_type;
  private Vector m_nodes;

  OraInvHome(String name, String location, int type, Vector nodes)
  {
    m_name = name;
    m_location = location;
    m_type = type;
    // nodes is kept as given, not copied, so later changes to it show here.
    m_nodes = nodes;
  }

  String getLocation()
  {
    return m_location;
  }

  String[] getNodelistAsStrArr()
  {
    // A new array on each call, in Vector order; an element that is not a String makes toArray
    // throw ArrayStoreException.
    return (String[]) m_nodes.toArray(new String[m_nodes.size()]);
  }

  public String toString()
  {
    return m_name + " (" + m_location + ", type " + m_type + ", nodes " + m_nodes + ")";
  }
}
