package oracle.ops.verification.framework.command;

/**
 * Gets the number of processors of a node. The first result info is the number.
 */
public class GetNumProcessorCommand extends VerificationCommand
{
  public GetNumProcessorCommand(String node)
  {
    // The count stays a String in the result info, since toResultInfo is not overridden here.
    super(node, new String[] {"-getnumproc"}, null);
  }
}
