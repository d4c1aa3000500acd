package oracle.ops.verification.framework.global;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Runs the commands of the verification tool on their nodes through the cluster management
 * library and collects their results.
 */
public class GlobalHandler
{
  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

  /**
   * Runs the verification commands at the same time and waits for all of them. The Result of
   * every command goes into the result set under the command's node, also when the command
   * failed; a command that did not run gets status Result.OPERATION_FAILED with the reason as
   * error info.
   *
   * @param cmds verification commands
   * @param mode not used, callers pass 0
   * @param resultSet receives one Result per node
   * @return false when the batch could not be dispatched
   */
  public boolean submit(Command[] cmds, int mode, ResultSet resultSet)
  {
    // Stays null when the batch ran without an exception.
    String reason = null;
    try
    {
      new ClusterCmd().submit(cmds);
    }
    catch (ClusterException e)
    {
      // Also thrown when commands ran and failed; those have their Result already
      Trace.out(e);
      reason = e.getMessage();
    }

    // Stays true when every command came back, even if some of them failed.
    boolean allRan = true;
    for (int i = 0; i < cmds.length; i++)
    {
      Result result = ((VerificationCommand) cmds[i]).getResult();
      // UNDEFINED: the command never came back with a Result, because it did not run or it ended
      // abnormally.
      if (result.getStatus() == Result.UNDEFINED)
      {
        allRan = false;
        result.setStatus(Result.OPERATION_FAILED);
        // A command that ended abnormally on its worker does not come back, and nothing is thrown
        result.addErrorInfo((reason != null) ? reason : s_msgBundle.getMessage("0037", false,
                                                    new String[] {cmds[i].getClass().getName()}));
      }
      // Added for every command, so each node has a Result whatever happened.
      resultSet.addResult(cmds[i].getNode(), result);
    }
    // Commands that ran and failed make ClusterCmd throw too; a dispatch failure leaves commands
    // that did not run
    return (reason == null) || allRan;
  }
}
