package oracle.ops.mgmt.command.daemon;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;

/**
 * Finds the nodes whose management daemon runs: the members of the daemons' group.
 */
public class GetLiveDaemonCommand extends Command
{
  private String m_groupName;
  private ClusterUtil m_clusterUtil;
  private String[] m_liveDaemons;

  public GetLiveDaemonCommand(String groupName, ClusterUtil clusterUtil)
  {
    m_groupName = groupName;
    m_clusterUtil = clusterUtil;
  }

  public boolean execute()
  {
    try
    {
      // The false asks the current group layer, not the one of releases before 10i. On failure the
      // array stays null, not empty.
      m_liveDaemons = m_clusterUtil.getGroupMembers(m_groupName, false);
      return true;
    }
    catch (ClusterUtilException e)
    {
      setException(e);
      return false;
    }
  }

  /**
   * @return the node names
   */
  public String[] getLiveDaemons()
  {
    return m_liveDaemons;
  }
}
