/*
 * Stand-in for the clusterware's virtual IP binding (its body is in the clusterware's native
 * library, not part of this project), which keeps the virtual addresses of the nodes. It keeps
 * each VIP, by name, in the file $ORA_CRS_HOME/state/vip/<name>, one line
 * "<address> <node> <netmask> [<interface>|...]"; a node has one VIP. Bringing the address up on
 * an interface is the work of the VIP resource's action script, not of this binding.
 */
package oracle.ops.mgmt.has;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * The virtual addresses of the nodes.
 */
public class VIP
{
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prka");

  private File m_vipDir = new File(System.getenv("ORA_CRS_HOME"),
                                   "state" + File.separator + "vip");

  /**
   * Creates a VIP without naming its interfaces.
   */
  public void create(String vipName, String ipAddress, String node, String netmask)
    throws VIPException, NodeNotFoundException, AlreadyExistsException
  {
    create(vipName, ipAddress, node, netmask, null);
  }

  /**
   * Creates the VIP of a node, or gives the node's VIP its new name and address.
   *
   * @exception NodeNotFoundException when the node is not in the cluster
   * @exception AlreadyExistsException when another VIP has the address
   */
  public void create(String vipName, String ipAddress, String node, String netmask,
                     String[] interfaces)
    throws VIPException, NodeNotFoundException, AlreadyExistsException
  {
    try
    {
      new ClusterUtil().getHostName(node);
    }
    catch (ClusterUtilException e)
    {
      throw new NodeNotFoundException(e.getMessage());
    }
    try
    {
      File[] vips = m_vipDir.listFiles();
      File previous = null;
      for (int i = 0; vips != null && i < vips.length; i++)
      {
        String[] held = Files.readString(vips[i].toPath()).split(" ");
        if (held[1].equals(node))
        {
          previous = vips[i];
        }
        else if (held[0].equals(ipAddress))
        {
          throw new AlreadyExistsException(s_msgBundle.getMessage("2010", true) + ": "
                                           + ipAddress);
        }
      }
      m_vipDir.mkdirs();
      Files.writeString(new File(m_vipDir, vipName).toPath(),
                        ipAddress + " " + node + " " + netmask
                        + (interfaces == null ? "" : " " + String.join("|", interfaces)) + "\n");
      if (previous != null && !previous.getName().equals(vipName))
      {
        previous.delete();
      }
    }
    catch (IOException e)
    {
      throw new VIPException(e.toString());
    }
  }

  /**
   * @exception VIPException when there is no VIP of that name
   */
  public void delete(String vipName) throws VIPException
  {
    if (!new File(m_vipDir, vipName).delete())
    {
      throw new VIPException(s_msgBundle.getMessage("2009", true) + ": " + vipName);
    }
  }

  /** Nothing is held. */
  public void destroy() throws VIPException
  {
  }
}
