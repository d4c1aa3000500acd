/*
 * Stand-in for the clusterware's membership service (its binding is in the clusterware's native
 * library, not part of this project). The nodes are those of the clusterware stand-in's node
 * list, the file nodes in the home named by ORA_CRS_HOME, one name a line (stubs/setup.sh
 * writes it); this machine is the node named by its short host name. The node names are host
 * names. No group services daemon runs here, so the groups answer as in a cluster where no
 * daemon and no database instance runs: they have no members. Only the management daemon
 * stand-in (OPSMDaemon) registers its port, in the file state/groups/<group> of that home.
 */
package oracle.ops.mgmt.has;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * The nodes of the cluster, their host names, and the groups of the clusterware's group
 * services.
 */
public class ClusterUtil
{
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkc");

  private String[] m_nodeNames;

  /**
   * Reads the node list.
   */
  public ClusterUtil() throws ClusterUtilException
  {
    File nodes = new File(System.getenv("ORA_CRS_HOME") + File.separator + "nodes");
    try
    {
      List<String> names = new ArrayList<String>();
      for (String line : Files.readAllLines(nodes.toPath()))
      {
        if (line.trim().length() > 0)
        {
          names.add(line.trim());
        }
      }
      m_nodeNames = names.toArray(new String[0]);
    }
    catch (IOException e)
    {
      throw new ClusterUtilException(s_msgBundle.getMessage("1035", true) + ": " + e);
    }
  }

  /**
   * @return the name of this node: this machine's short host name, when it is in the list
   */
  public String getLocalNodeName() throws ClusterUtilException
  {
    String host;
    try
    {
      host = InetAddress.getLocalHost().getHostName();
    }
    catch (IOException e)
    {
      throw new ClusterUtilException(e.toString());
    }
    if (host.indexOf('.') > 0)
    {
      host = host.substring(0, host.indexOf('.'));
    }
    if (!isNode(host))
    {
      throw new ClusterUtilException(s_msgBundle.getMessage("1034", true, new String[] {host}));
    }
    return host;
  }

  public String[] getNodeNames()
  {
    return m_nodeNames;
  }

  /**
   * @return the host name of a node of the cluster
   */
  public String getHostName(String nodeName) throws ClusterUtilException
  {
    if (!isNode(nodeName))
    {
      throw new ClusterUtilException(s_msgBundle.getMessage("1065", true,
                                                            new String[] {nodeName}));
    }
    return nodeName;
  }

  /**
   * @param skgxn ask the node group layer of releases before 10i
   * @return the members of a group: node names for the daemons' group, instance names for a
   *         database's group. No group has members here.
   */
  public String[] getGroupMembers(String groupName, boolean skgxn) throws ClusterUtilException
  {
    return new String[0];
  }

  /**
   * @return the node that coordinates a group; a group without members has none
   */
  public String getGroupCoordinator(String groupName) throws ClusterUtilException
  {
    throw new ClusterUtilException(s_msgBundle.getMessage("1018", true));
  }

  /**
   * @return the port the daemon of a group registered on a node: the daemon stand-in serves
   *         every node, as all are this machine, and writes "<port> <pid>" to state/groups/<group>
   */
  public int getDaemonPort(String groupName, String nodeName) throws ClusterUtilException
  {
    File registration = new File(System.getenv("ORA_CRS_HOME"), "state" + File.separator
                                 + "groups" + File.separator + groupName);
    try
    {
      if (isNode(nodeName))
      {
        return Integer.parseInt(Files.readString(registration.toPath()).split(" ")[0]);
      }
    }
    catch (IOException e)
    {
      Trace.out(e);
    }
    throw new ClusterUtilException(s_msgBundle.getMessage("1019", true,
                                                          new String[] {nodeName}));
  }

  private boolean isNode(String name)
  {
    for (int i = 0; i < m_nodeNames.length; i++)
    {
      if (m_nodeNames[i].equals(name))
      {
        return true;
      }
    }
    return false;
  }
}
