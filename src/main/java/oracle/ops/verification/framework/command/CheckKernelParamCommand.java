package oracle.ops.verification.framework.command;

/**
 * Checks that a kernel parameter (as sysctl names it) of a node is at least the value required;
 * 0 only collects it. The first result info is the parameter's value.
 */
public class CheckKernelParamCommand extends VerificationCommand
{
  public CheckKernelParamCommand(String node, String param, long required)
  {
    // The required value is sent as decimal text. 0, sent as "0", only collects the value.
    super(node, new String[] {"-chkkrnparam", param, Long.toString(required)}, null);
  }
}
