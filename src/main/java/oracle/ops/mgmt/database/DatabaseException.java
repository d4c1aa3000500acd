package oracle.ops.mgmt.database;

import java.util.Vector;

/**
 * Thrown when an operation on a whole database fails.
 */
public class DatabaseException extends Exception
{
    public DatabaseException(String msg)
    {
        super(msg);
    }

    public DatabaseException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    /**
     * @param failures the InstanceFailure of every instance that failed, when the operation ran
     *        per instance; nothing in the project reads them, so they are not kept
     */
    public DatabaseException(String msg, Vector failures)
    {
        // Only the message is kept, so callers get no per-instance detail from this exception.
        super(msg);
    }
}
