package oracle.ops.mgmt.command.db;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;

/**
 * Finds out whether a cluster database runs: whether its group of the clusterware has a member.
 */
public class CheckOPSCommand extends Command
{
  private String m_groupName;
  private ClusterUtil m_clusterUtil;
  private boolean m_skgxn;
  private boolean m_running;

  /**
   * @param skgxn ask the node group layer of releases before 10i
   */
  public CheckOPSCommand(String groupName, ClusterUtil clusterUtil, boolean skgxn)
  {
    m_groupName = groupName;
    m_clusterUtil = clusterUtil;
    m_skgxn = skgxn;
  }

  public boolean execute()
  {
    try
    {
      // A group with any member at all counts as running. True from execute only means the group
      // could be read; isRunning holds the answer.
      m_running = m_clusterUtil.getGroupMembers(m_groupName, m_skgxn).length > 0;
      return true;
    }
    catch (ClusterUtilException e)
    {
      setException(e);
      return false;
    }
  }

  public boolean isRunning()
  {
    return m_running;
  }
}
