package oracle.ops.mgmt.cluster;

/**
 * Thrown when the directories named in a list file cannot be created on a node.
 */
public class CreateListedDirsException extends Exception
{
  public CreateListedDirsException(String id)
  {
    // Null arguments: the id is formatted with none.
    this(id, null);
  }

  public CreateListedDirsException(String id, Object[] args)
  {
    super(ClusterException.formatMessage(id, args));
  }

  /**
   * @param cmdError the error output of the command; it follows the message, one line each
   */
  public CreateListedDirsException(String id, Object[] args, String[] cmdError)
  {
    // Null or empty cmdError leaves the message exactly as formatMessage gives it.
    super(ClusterException.formatMessage(id, args, cmdError));
  }
}
