package oracle.ops.mgmt.database;

import java.util.Vector;

/**
 * Thrown when an operation on a whole database fails.
 */
public class DatabaseException extends Exception
{
    /**
     * The InstanceFailure of every instance that failed, when the operation ran per instance.
     * Nothing in the project reads it yet.
     */
    private Vector m_failures;

    public DatabaseException(String msg)
    {
        super(msg);
    }

    public DatabaseException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public DatabaseException(String msg, Vector failures)
    {
        super(msg);
        m_failures = failures;
    }
}
