package oracle.ops.verification.framework.command;

/**
 * Runs a command line on a node. The command result holds the executable's output, whose
 * &lt;CV_VAL&gt; is the output of the command line and &lt;CV_VRES&gt; its exit code.
 */
public class RunExeCommand extends VerificationCommand
{
  public RunExeCommand(String node, String cmdLine)
  {
    // The whole command line is one argument, so runOnNode quotes it as a single shell word.
    super(node, new String[] {"-runexe", cmdLine}, null);
  }
}
