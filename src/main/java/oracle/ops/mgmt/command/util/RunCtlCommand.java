package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Runs a program with arguments and environment variables on a node.
 */
public class RunCtlCommand extends Command
{
  private String m_cmd;
  private String[] m_args;
  private String[] m_env;

  /**
   * @param env "name=value" variables set for the program, or null
   */
  public RunCtlCommand(String cmd, String[] args, String[] env, String node)
  {
    super(node);
    m_cmd = cmd;
    m_args = args;
    m_env = env;
  }

  public boolean execute()
  {
    // Runs on m_node; the return value is what setResult gives for the native result.
    return setResult(new SystemFactory().CreateSystem().runCmd(m_cmd, m_args, m_env, m_node));
  }
}
