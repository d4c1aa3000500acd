package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Finds out whether this user runs commands on a node through the remote shell without being
 * asked for anything (user equivalence). The status is the answer.
 */
public class UserEquivCommand extends Command
{
  public UserEquivCommand(String node)
  {
    super(node);
  }

  public boolean execute()
  {
    try
    {
      return setResult(new SystemFactory().CreateSystem().isNodeAccessible(m_node));
    }
    catch (RemoteShellException e)
    {
      // A remote shell failure is not a plain "no": the exception is kept so callers can tell the
      // two apart.
      setException(e);
      return false;
    }
  }
}
