package oracle.ops.mgmt.command.daemon;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Finds out whether the cluster synchronization services run on a node.
 */
public class CheckCSSStatusCommand extends Command
{
  private String m_oracleHome;
  private Version m_version;
  private boolean m_cssStatus;

  /**
   * @param oracleHome the clusterware home whose tools make the check
   */
  public CheckCSSStatusCommand(String node, String oracleHome, Version version)
  {
    super(node);
    m_oracleHome = oracleHome;
    m_version = version;
  }

  public boolean execute()
  {
    // The return is the answer itself, so a node without the services fails the command. The
    // details of the check go into the command result.
    m_cssStatus = new SystemFactory().CreateSystem().checkCSSStatus(m_node, m_oracleHome,
                                                                    m_version, m_commandResult);
    return m_cssStatus;
  }

  /**
   * @return true if the services run on the node
   */
  public boolean getCSSStatus()
  {
    return m_cssStatus;
  }
}
