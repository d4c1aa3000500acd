package oracle.ops.verification.framework.command;

/**
 * Checks that a daemon, by its process name, runs on a node. The first result info is its
 * process ids.
 */
public class CheckDaemonAliveCommand extends VerificationCommand
{
  public CheckDaemonAliveCommand(String node, String daemon)
  {
    // The daemon name goes after the flag unchanged.
    super(node, new String[] {"-chkdaemon", daemon}, null);
  }
}
