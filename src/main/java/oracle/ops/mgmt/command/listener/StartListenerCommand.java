package oracle.ops.mgmt.command.listener;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Starts a listener of an installation home on a node.
 */
public class StartListenerCommand extends Command
{
  private String m_listener;
  private String m_oracleHome;
  private String m_oracleHomeName;

  public StartListenerCommand(String node, String listener, String oracleHome,
                              String oracleHomeName)
  {
    super(node);
    m_listener = listener;
    m_oracleHome = oracleHome;
    m_oracleHomeName = oracleHomeName;
  }

  /**
   * @return the status of the native system's answer; an answer of null (UnixSystem starts the
   *         listener in the background and has nothing to report) counts as started
   */
  public boolean execute()
  {
    String answer = new SystemFactory().CreateSystem().startListener(m_node, m_listener,
                                                                     m_oracleHome,
                                                                     m_oracleHomeName);
    // "1|" has the shape of a native answer that setResult reads as success, as the javadoc states
    // for a null answer.
    return setResult((answer == null) ? "1|" : answer);
  }
}
