package oracle.ops.verification.framework.command;

/**
 * Gets the data of a registry key on a node. Nodes that have no registry cannot do it.
 */
public class GetRegKeyCommand extends VerificationCommand
{
  public GetRegKeyCommand(String node, String key)
  {
    // A null key is passed as an empty argument, not dropped, so the positions hold.
    super(node, new String[] {"-getregkey", key}, null);
  }
}
