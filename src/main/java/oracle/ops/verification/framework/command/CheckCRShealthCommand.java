package oracle.ops.verification.framework.command;

import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks the health of the clusterware on a node with the clusterware control tool of the
 * clusterware home. The first result info is the tool's output.
 */
public class CheckCRShealthCommand extends VerificationCommand
{
  public CheckCRShealthCommand(String node)
  {
    // The clusterware home is read when the command is built, not when it runs.
    super(node, new String[] {"-chkcrshealth", VerificationUtil.getCRSHome()}, null);
  }
}
