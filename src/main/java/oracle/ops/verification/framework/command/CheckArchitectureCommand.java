package oracle.ops.verification.framework.command;

/**
 * Checks the machine architecture of a node; with no architecture given it only collects it.
 * The first result info is the node's architecture.
 */
public class CheckArchitectureCommand extends VerificationCommand
{
  public CheckArchitectureCommand(String node, String arch)
  {
    // The architecture goes after the flag unchanged.
    super(node, new String[] {"-chkarch", arch}, null);
  }
}
