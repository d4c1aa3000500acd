package oracle.ops.verification.framework.command;

import oracle.ops.verification.framework.engine.Result;

/**
 * Checks that the remote shell reaches a node without a password: it runs a program that does
 * nothing there, without the tool's executable or work directory. The Result has status 1 when
 * it ran, 2 otherwise.
 */
public class CheckUserEquivCommand extends VerificationCommand
{
  public CheckUserEquivCommand(String node)
  {
    // No arguments, since execute below does not use them.
    super(node, new String[0], null);
  }

  public boolean execute()
  {
    // /bin/true exits at once on the node, so success shows only that the remote shell let it run.
    boolean ran = runOnNode(getExecNode(), "/bin/true", new String[0]);
    if (ran)
    {
      getResult().setStatus(Result.OPERATION_SUCCESSFUL);
    }
    setStatus(ran);
    return ran;
  }
}
