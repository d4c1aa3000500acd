package oracle.ops.mgmt.database;

/**
 * Thrown when an operation on one instance fails.
 */
public class InstanceException extends Exception
{
    /**
     * The failed instance with its node and tool output. Nothing in the project reads it yet.
     */
    private InstanceFailure m_failure;

    public InstanceException(String msg)
    {
        super(msg);
    }

    public InstanceException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public InstanceException(String msg, InstanceFailure failure)
    {
        super(msg);
        m_failure = failure;
    }
}
