package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs a command on a node through the native system's remote execution, starting the remote
 * execution server on the node first where the platform needs one.
 */
public class RemoteExecCommand extends Command
{
  private String m_cmd;
  private String[] m_args;
  private String[] m_env;
  private String m_srcLoc;
  private String m_destLoc;
  private NativeResult m_result;

  /**
   * @param input lines for the command's standard input; the native systems' remote execution
   *        takes none, so they are not used
   * @param srcLoc where the remote execution server's files are on this node
   * @param destLoc where they go on the node
   * @param result receives the outcome; a CommandResult given here is also the command's result
   */
  public RemoteExecCommand(String cmd, String[] args, String[] env, String node, String[] input,
                           String srcLoc, String destLoc, NativeResult result)
  {
    super(node);
    m_cmd = cmd;
    m_args = args;
    m_env = env;
    m_srcLoc = srcLoc;
    m_destLoc = destLoc;
    m_result = result;
    // Only a CommandResult can serve as the command's result; any other NativeResult is filled in
    // but stays separate from it.
    if (result instanceof CommandResult)
    {
      m_commandResult = (CommandResult) result;
      m_commandResult.setNodeName(node);
    }
  }

  /**
   * @return the status of the result
   */
  public boolean execute()
  {
    NativeSystem system = new SystemFactory().CreateSystem();
    try
    {
      if (system.isRemoteExecServerNeeded())
      {
        // If the server cannot be started, the command is not run; the NativeException goes into
        // the result instead.
        system.startRemoteExecServer(m_node, m_srcLoc, m_destLoc);
      }
      system.runRemoteExecCmd(m_cmd, m_args, m_env, m_node, m_result);
    }
    catch (NativeException e)
    {
      Trace.out(e);
      m_result.setStatus(false);
      m_result.setException(e);
    }
    // The status comes from m_result whether the run or the catch block set it.
    return m_result.getStatus();
  }
}
