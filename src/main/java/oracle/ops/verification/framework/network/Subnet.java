package oracle.ops.verification.framework.network;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.ops.verification.util.ClassifierTable;

/**
 * The interfaces of some nodes whose addresses are on one subnet (IPv4 network address). A
 * subnet of public addresses is a candidate for the nodes' VIPs, a subnet of private addresses
 * (10/8, 172.16/12, 192.168/16) for their private interconnect, when it reaches every node.
 */
public class Subnet
{
  private String m_subnet;
  private Vector m_interfaces;

  /**
   * @param interfaces the InterfaceInfo of the subnet, at least one
   */
  private Subnet(Collection interfaces)
  {
    // Copied, so later changes to the caller's collection do not affect this Subnet. An empty
    // collection makes firstElement throw.
    m_interfaces = new Vector(interfaces);
    // Every interface of one group shares the subnet, since it is part of the classifier key.
    m_subnet = ((InterfaceInfo) m_interfaces.firstElement()).getSubnet();
  }

  /**
   * Sorts the interfaces of the nodes into subnets.
   *
   * @param nodeInfos NodeInfo of the nodes
   * @return the Subnets, in the order their first interface comes
   */
  public static Collection classifyToSubnets(Collection nodeInfos)
  {
    Vector interfaces = new Vector();
    for (Iterator iter = nodeInfos.iterator(); iter.hasNext();)
    {
      interfaces.addAll(((NodeInfo) iter.next()).getInterfaceList());
    }
    return classifyToSubnets(interfaces, false);
  }

  /**
   * Sorts interfaces into subnets.
   *
   * @param interfaces InterfaceInfo
   * @param byName true to give interfaces of one subnet with different names different Subnets
   * @return the Subnets, in the order their first interface comes
   */
  public static Collection classifyToSubnets(Collection interfaces, boolean byName)
  {
    ClassifierTable table = new ClassifierTable();
    for (Iterator iter = interfaces.iterator(); iter.hasNext();)
    {
      InterfaceInfo inf = (InterfaceInfo) iter.next();
      table.put(byName ? inf.getSubnet() + " " + inf.getName() : inf.getSubnet(), inf);
    }
    Vector subnets = new Vector();
    for (Iterator iter = table.subGroups().iterator(); iter.hasNext();)
    {
      subnets.add(new Subnet((Collection) iter.next()));
    }
    return subnets;
  }

  /**
   * @return the network address of the subnet
   */
  public String getSubnet()
  {
    return m_subnet;
  }

  public int getNumInterfaces()
  {
    return m_interfaces.size();
  }

  /**
   * @return the InterfaceInfo of the subnet
   */
  public Collection getInterfaces()
  {
    return m_interfaces;
  }

  public int getNumNodes()
  {
    // Counts nodes, not interfaces: a node with two addresses on the subnet counts once.
    return getNodes().size();
  }

  /**
   * @return the names of the nodes with an interface on the subnet, each once
   */
  public Collection getNodes()
  {
    Vector nodes = new Vector();
    for (Iterator iter = m_interfaces.iterator(); iter.hasNext();)
    {
      String node = ((InterfaceInfo) iter.next()).getNode();
      if (!nodes.contains(node))
      {
        nodes.add(node);
      }
    }
    return nodes;
  }

  /**
   * @return the InterfaceInfo of the node on the subnet
   */
  public Collection getInterfacesByNode(String node)
  {
    Vector interfaces = new Vector();
    for (Iterator iter = m_interfaces.iterator(); iter.hasNext();)
    {
      InterfaceInfo inf = (InterfaceInfo) iter.next();
      if (inf.getNode().equals(node))
      {
        interfaces.add(inf);
      }
    }
    return interfaces;
  }

  /**
   * @return on a subnet of public addresses, the Subnets of its interfaces of one name that
   *         reach numNodes nodes; otherwise none
   */
  public Collection getVIPOkSubnets(int numNodes)
  {
    if (isPrivate())
    {
      return new Vector();
    }
    // Split by interface name, so a candidate uses one name on every node. Example: eth0 on n1 and
    // n2 plus eth1 on n3 gives nothing for numNodes 3.
    return getSubnetsWithNodes(classifyToSubnets(m_interfaces, true), numNodes);
  }

  /**
   * @param sameName true to take only the interfaces of one name together
   * @return on a subnet of private addresses, the Subnets of its interfaces (of one name if
   *         sameName) that reach numNodes nodes; otherwise none
   */
  public Collection getPrivateOkSubnets(int numNodes, boolean sameName)
  {
    if (!isPrivate())
    {
      return new Vector();
    }
    // With sameName false, the whole subnet is one candidate, whatever its interface names.
    return getSubnetsWithNodes(classifyToSubnets(m_interfaces, sameName), numNodes);
  }

  private static Collection getSubnetsWithNodes(Collection subnets, int numNodes)
  {
    Vector okSubnets = new Vector();
    for (Iterator iter = subnets.iterator(); iter.hasNext();)
    {
      Subnet subnet = (Subnet) iter.next();
      // At least numNodes, so a subnet on more nodes than asked still qualifies.
      if (subnet.getNumNodes() >= numNodes)
      {
        okSubnets.add(subnet);
      }
    }
    return okSubnets;
  }

  /**
   * @return true if the subnet is in one of the private address ranges
   */
  private boolean isPrivate()
  {
    // Expects a dotted IPv4 address with at least two parts. Anything else makes split, the index
    // or parseInt throw.
    String[] octets = m_subnet.split("\\.");
    int first = Integer.parseInt(octets[0]);
    int second = Integer.parseInt(octets[1]);
    return (10 == first) || (172 == first && 16 <= second && second <= 31)
           || (192 == first && 168 == second);
  }
}
