package oracle.ops.verification.framework.command;

/**
 * Gets the value of a kernel parameter (as sysctl names it) of a node. The first result info is
 * the value.
 */
public class GetSysParamCommand extends VerificationCommand
{
  public GetSysParamCommand(String node, String param)
  {
    // The value stays a String in the result info, since toResultInfo is not overridden.
    super(node, new String[] {"-getsysparam", param}, null);
  }
}
