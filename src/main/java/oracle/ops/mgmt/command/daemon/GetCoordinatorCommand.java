/*
 * Asks the clusterware which node coordinates a named group; execute stores the answer, and
 * getCoordinatorName reads it afterwards, staying null until a lookup succeeds.
 */
package oracle.ops.mgmt.command.daemon;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;

/**
 * Finds the node that coordinates a group of the clusterware.
 */
public class GetCoordinatorCommand extends Command
{
  private String m_groupName;
  private String m_coordinatorName;

  /**
   * Passes no node to the base command, since the lookup is by group name alone.
   */
  public GetCoordinatorCommand(String groupName)
  {
    m_groupName = groupName;
  }

  public boolean execute()
  {
    try
    {
      // A new ClusterUtil is made on each call; on failure the previous coordinator name is left
      // as it was.
      m_coordinatorName = new ClusterUtil().getGroupCoordinator(m_groupName);
      return true;
    }
    catch (ClusterUtilException e)
    {
      setException(e);
      return false;
    }
  }

  public String getCoordinatorName()
  {
    return m_coordinatorName;
  }
}
