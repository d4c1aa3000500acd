package oracle.ops.mgmt.command.db;

import java.util.Arrays;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;

/**
 * Finds out whether an instance of a cluster database runs: whether it is a member of the
 * database's group of the clusterware.
 */
public class CheckInstanceCommand extends Command
{
  private String m_groupName;
  private String m_instanceName;
  private ClusterUtil m_clusterUtil;
  private boolean m_skgxn;
  private boolean m_running;

  /**
   * @param skgxn ask the node group layer of releases before 10i
   */
  public CheckInstanceCommand(String groupName, String instanceName, ClusterUtil clusterUtil,
                              boolean skgxn)
  {
    m_groupName = groupName;
    m_instanceName = instanceName;
    m_clusterUtil = clusterUtil;
    m_skgxn = skgxn;
  }

  public boolean execute()
  {
    try
    {
      // The name must equal a member exactly, case included. An empty group gives false with
      // success. So true from execute only means the group could be read.
      m_running = Arrays.asList(m_clusterUtil.getGroupMembers(m_groupName, m_skgxn))
                        .contains(m_instanceName);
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
