package oracle.ops.mgmt.cluster;

/**
 * Thrown when the files named in a list file cannot be copied to a node.
 */
public class CopyListedFilesException extends Exception
{
  public CopyListedFilesException(String id)
  {
    // Null arguments: the id is formatted with none.
    this(id, null);
  }

  public CopyListedFilesException(String id, Object[] args)
  {
    super(ClusterException.formatMessage(id, args));
  }

  /**
   * @param cmdError the error output of the command; it follows the message, one line each
   */
  public CopyListedFilesException(String id, Object[] args, String[] cmdError)
  {
    // Null or empty cmdError leaves the message exactly as formatMessage gives it.
    super(ClusterException.formatMessage(id, args, cmdError));
  }
}
