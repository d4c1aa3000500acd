package oracle.ops.verification.framework.command;

/**
 * Checks that a group exists on a node. The first result info is the group id, so that the
 * nodes can be compared.
 */
public class CheckGroupCommand extends VerificationCommand
{
  public CheckGroupCommand(String node, String group)
  {
    // The group name goes after the flag unchanged.
    super(node, new String[] {"-chkgroup", group}, null);
  }
}
