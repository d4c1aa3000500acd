package oracle.ops.verification.framework.command;

/**
 * Gets the version of the node-side executable of the tool on a node. The first result info
 * is the version.
 */
public class GetExectaskVerCommand extends VerificationCommand
{
  public GetExectaskVerCommand(String node)
  {
    // Only the operation flag is sent; no environment variables are passed to the remote
    // execution.
    super(node, new String[] {"-getver"}, null);
  }
}
