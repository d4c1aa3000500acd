package oracle.ops.mgmt.cluster;

/**
 * Thrown when a file cannot be copied between nodes with the remote copy command.
 */
public class RemoteCopyException extends Exception
{
  public RemoteCopyException(String msg)
  {
    // The text is used as given and is never looked up as an id.
    super(msg);
  }
}
