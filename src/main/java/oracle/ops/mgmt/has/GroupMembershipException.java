package oracle.ops.mgmt.has;

/**
 * Thrown by the group membership binding (GroupMembership) when a group cannot be joined or queried.
 */
public class GroupMembershipException extends Exception
{
  public GroupMembershipException(String msg)
  {
    // This exception carries only a message and has no constructor that takes a cause.
    super(msg);
  }
}
