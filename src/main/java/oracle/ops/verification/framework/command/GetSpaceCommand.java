package oracle.ops.verification.framework.command;

/**
 * Gets the free space, in bytes, of the file system that holds a location on a node. The
 * first result info is a Long.
 */
public class GetSpaceCommand extends VerificationCommand
{
  public GetSpaceCommand(String node, String location)
  {
    super(node, new String[] {"-getspace", location}, null);
  }

  /**
   * Called only with non-empty text; Long.valueOf throws NumberFormatException when the value is
   * not a whole decimal number.
   */
  protected Object toResultInfo(String value)
  {
    return Long.valueOf(value);
  }
}
