package oracle.ops.mgmt.database;

/**
 * Thrown when the clusterware reports the state of a resource as unknown. It is a
 * DatabaseException because the database status checks catch only DatabaseException.
 */
public class HAResourceStateUnknownException extends DatabaseException
{
    public HAResourceStateUnknownException()
    {
        // No message is given, so getMessage() returns null; callers have to test the type.
        super((String) null);
    }
}
