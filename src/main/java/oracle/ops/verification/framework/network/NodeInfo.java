package oracle.ops.verification.framework.network;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The network interfaces of a node, one InterfaceInfo per address.
 */
public class NodeInfo
{
  private String m_name;
  private Vector m_interfaceList = new Vector();

  NodeInfo(String name)
  {
    m_name = name;
  }

  void addInterface(InterfaceInfo inf)
  {
    m_interfaceList.add(inf);
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * @return the InterfaceInfo of every address of the node
   */
  public Vector getInterfaceList()
  {
    // The list itself, not a copy, so changes to it show in this NodeInfo.
    return m_interfaceList;
  }

  /**
   * @return the InterfaceInfo of every address of the interface so named, empty when the node
   *         has no such interface
   */
  public Collection getInterfacesByName(String name)
  {
    Vector interfaces = new Vector();
    for (Enumeration e = m_interfaceList.elements(); e.hasMoreElements();)
    {
      InterfaceInfo inf = (InterfaceInfo) e.nextElement();
      // Names compare exactly, case included. One interface may return several addresses.
      if (inf.getName().equals(name))
      {
        interfaces.add(inf);
      }
    }
    return interfaces;
  }
}
