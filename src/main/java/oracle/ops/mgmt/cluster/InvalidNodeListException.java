package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Thrown when a node list is empty, too short, or names nodes outside the cluster.
 */
public class InvalidNodeListException extends Exception
{
  public InvalidNodeListException(String facility, String id)
  {
    this(facility, id, (Object[]) null);
  }

  public InvalidNodeListException(String facility, String id, Object[] args)
  {
    // Unlike the Prkc exceptions, the caller picks the facility, and the id is always looked up.
    super(MessageBundle.getMessageBundle(facility).getMessage(id, true, args));
  }

  public InvalidNodeListException(String facility, String id, Throwable cause)
  {
    // The id is formatted without arguments.
    super(MessageBundle.getMessageBundle(facility).getMessage(id, true), cause);
  }
}
