package oracle.ops.mgmt.command.daemon;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;

/**
 * Finds the port of the management daemon of a node, as the daemon registered it in its group
 * of the clusterware.
 */
public class GetGSDInfoCommand extends Command
{
  private String m_groupName;
  private ClusterUtil m_clusterUtil;
  private int m_portNum;

  public GetGSDInfoCommand(String groupName, String node, ClusterUtil clusterUtil)
  {
    super(node);
    m_groupName = groupName;
    m_clusterUtil = clusterUtil;
  }

  public boolean execute()
  {
    try
    {
      // On failure the port keeps its last value, which is 0 before any success. Read it only
      // after execute returned true.
      m_portNum = m_clusterUtil.getDaemonPort(m_groupName, m_node);
      return true;
    }
    catch (ClusterUtilException e)
    {
      setException(e);
      return false;
    }
  }

  public int getPortNum()
  {
    return m_portNum;
  }
}
