package oracle.ops.verification.framework.command;

/**
 * Checks that the swap space of a node is at least the bytes required; 0 only collects it.
 * The first result info is the swap space in bytes, as a String.
 */
public class CheckSwapSpaceCommand extends VerificationCommand
{
  public CheckSwapSpaceCommand(String node, long required)
  {
    // For example, 4 GiB required is sent as "4294967296". 0 only collects the value.
    super(node, new String[] {"-chkswap", Long.toString(required)}, null);
  }
}
