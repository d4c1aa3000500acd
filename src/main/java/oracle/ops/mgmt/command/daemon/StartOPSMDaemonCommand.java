package oracle.ops.mgmt.command.daemon;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Starts the management daemon of an installation home on a node.
 */
public class StartOPSMDaemonCommand extends Command
{
  private String m_oracleHome;

  /**
   * @param oracleHome the home the daemon is run from, as NativeSystem.startDaemon takes it
   */
  public StartOPSMDaemonCommand(String node, String oracleHome)
  {
    super(node);
    m_oracleHome = oracleHome;
  }

  public boolean execute()
  {
    // The daemon counts as started when the status of the native answer, as setResult reads it, is
    // true.
    return setResult(new SystemFactory().CreateSystem().startDaemon(m_node, m_oracleHome));
  }
}
