package oracle.ops.verification.framework.command;

/**
 * Finds whether the cluster services of a node are configured for the local node only. The
 * first result info is a Boolean, true for local-only; the check fails when the node has no
 * cluster registry configuration.
 */
public class CheckIsLocalOnlyCommand extends VerificationCommand
{
  public CheckIsLocalOnlyCommand(String node)
  {
    super(node, new String[] {"-chklocalonly"}, null);
  }

  protected Object toResultInfo(String value)
  {
    // Boolean.valueOf gives true only for "true" in any case. Null or any other text gives false.
    return Boolean.valueOf(value);
  }
}
