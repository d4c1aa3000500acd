package oracle.ops.verification.framework.command;

/**
 * Checks that a file exists on a node.
 */
public class CheckFileCommand extends VerificationCommand
{
  public CheckFileCommand(String node, String file)
  {
    // The file path goes after the flag unchanged.
    super(node, new String[] {"-chkfile", file}, null);
  }
}
