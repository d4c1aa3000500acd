package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Reads an environment variable of this process; its value (null when it is not set) is the
 * string result.
 */
public class GetEnvironmentCommand extends Command
{
  private String m_variable;

  public GetEnvironmentCommand(String variable)
  {
    m_variable = variable;
  }

  /**
   * Reads the variable through this process's own native system; the node plays no part.
   */
  public boolean execute()
  {
    NativeResult result = new SystemFactory().CreateSystem().getEnvironment(m_variable);
    m_commandResult.setStatus(result.getStatus());
    // A variable that is not set gives a null string result.
    m_commandResult.setStringResult(result.getStringResult());
    return result.getStatus();
  }
}
