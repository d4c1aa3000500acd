package oracle.ops.verification.framework.command;

/**
 * Checks that the operating system version of a node is at least the one given; with none given
 * it only collects it. The first result info is the node's version.
 */
public class CheckOSVerCommand extends VerificationCommand
{
  public CheckOSVerCommand(String node, String osver)
  {
    // The version goes after the flag unchanged.
    super(node, new String[] {"-chkosver", osver}, null);
  }
}
