package oracle.ops.mgmt.command;

import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * The first phase of a command done as a transaction (see CommandFactory): it finds out
 * whether the command's node can be reached, without doing the work.
 */
public class PrepareCommand extends Command
{
  private Command m_command;

  PrepareCommand(Command command)
  {
    super(command.getNode());
    m_command = command;
  }

  /**
   * @return true for this node ("localnode"), else whether the node runs a command through the
   *         remote shell
   */
  public boolean execute()
  {
    // This node needs no reachability check; the status and result are left as they were built.
    if ("localnode".equals(m_node))
    {
      return true;
    }
    try
    {
      // The native answer becomes this command's result; the wrapped command is untouched.
      return setResult(new SystemFactory().CreateSystem().isNodeAccessible(m_node));
    }
    catch (RemoteShellException e)
    {
      // A remote shell failure counts as unreachable instead of being thrown.
      setException(e);
      return false;
    }
  }

  /**
   * @return the command that does the work
   */
  public Command getCommand()
  {
    return m_command;
  }
}
