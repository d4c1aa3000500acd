package oracle.ops.verification.framework.command;

/**
 * Checks that the kernel release of a node is at least the one given; with none given it only
 * collects it. The first result info is the node's kernel release.
 */
public class CheckKernelVerCommand extends VerificationCommand
{
  public CheckKernelVerCommand(String node, String krnver)
  {
    // The release goes after the flag unchanged.
    super(node, new String[] {"-chkkrnver", krnver}, null);
  }
}
