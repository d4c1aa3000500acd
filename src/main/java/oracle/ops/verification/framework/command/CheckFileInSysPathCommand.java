package oracle.ops.verification.framework.command;

/**
 * Checks that a file is found through the command search path of a node. The first result info
 * is the path found.
 */
public class CheckFileInSysPathCommand extends VerificationCommand
{
  public CheckFileInSysPathCommand(String node, String file)
  {
    // The file name goes after the flag unchanged.
    super(node, new String[] {"-chkfileinpath", file}, null);
  }
}
