package oracle.ops.verification.framework.command;

/**
 * Checks that the total memory of a node is at least the bytes required; 0 only collects it.
 * The first result info is the total memory in bytes, as a String.
 */
public class CheckMemoryCommand extends VerificationCommand
{
  public CheckMemoryCommand(String node, long required)
  {
    // For example, 2 GiB required is sent as "2147483648".
    super(node, new String[] {"-chkmem", Long.toString(required)}, null);
  }
}
