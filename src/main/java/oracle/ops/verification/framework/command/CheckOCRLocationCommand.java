package oracle.ops.verification.framework.command;

/**
 * Checks that the cluster registry location configured on a node exists. The first result info
 * is the location.
 */
public class CheckOCRLocationCommand extends VerificationCommand
{
  public CheckOCRLocationCommand(String node)
  {
    // Only the flag is sent.
    super(node, new String[] {"-chkocrloc"}, null);
  }
}
