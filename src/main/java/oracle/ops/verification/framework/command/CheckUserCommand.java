package oracle.ops.verification.framework.command;

/**
 * Checks that a user exists on a node. The first result info is the user id.
 */
public class CheckUserCommand extends VerificationCommand
{
  public CheckUserCommand(String node, String user)
  {
    // The user name goes after the flag unchanged.
    super(node, new String[] {"-chkuser", user}, null);
  }
}
