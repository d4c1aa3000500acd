package oracle.ops.verification.framework.command;

/**
 * Checks that a user is a member of a group on a node: with chkprim 1 as its primary group,
 * with 2 as a secondary group, with any other value either way. The first result info is the
 * user's groups.
 */
public class CheckUsrInGrpCommand extends VerificationCommand
{
  public CheckUsrInGrpCommand(String node, String user, String group, int chkprim)
  {
    // The user, group and chkprim follow the operation flag in this order; chkprim is sent as its
    // decimal text and no environment is passed.
    super(node, new String[] {"-chkusringrp", user, group, Integer.toString(chkprim)}, null);
  }
}
