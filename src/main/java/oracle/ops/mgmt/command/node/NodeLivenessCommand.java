package oracle.ops.mgmt.command.node;

import oracle.ops.mgmt.cluster.NodeLivenessListener;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Pings a node. The command succeeds when ping could be run; its result tells whether the node
 * answered: the boolean result, and the status too, so that a node that does not answer counts
 * as failed for those who read only the status of the result (ClusterOperationException).
 */
public class NodeLivenessCommand extends Command
{
  private int m_timeout;

  /**
   * @param timeout the seconds the node has to answer
   * @param listener every caller gives null; the answer is in the result
   */
  public NodeLivenessCommand(String node, int timeout, NodeLivenessListener listener)
  {
    super(node);
    m_timeout = timeout;
  }

  public boolean execute()
  {
    new SystemFactory().CreateSystem().isNodeAlive(m_node, m_timeout, m_commandResult);
    boolean pinged = m_commandResult.getStatus();
    // After this line, the result status is true only when ping ran and the node answered.
    m_commandResult.setStatus(pinged && m_commandResult.getBooleanResult());
    // The command reports only whether ping ran, so a node that does not answer still leaves the
    // command successful.
    return pinged;
  }
}
