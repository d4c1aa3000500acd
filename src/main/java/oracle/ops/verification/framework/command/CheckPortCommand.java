package oracle.ops.verification.framework.command;

/**
 * Checks that no socket listens on a port of a node. The first result info lists the sockets
 * that do.
 */
public class CheckPortCommand extends VerificationCommand
{
  public CheckPortCommand(String node, int port)
  {
    // For example, port 8080 is sent as "8080".
    super(node, new String[] {"-chkport", Integer.toString(port)}, null);
  }
}
