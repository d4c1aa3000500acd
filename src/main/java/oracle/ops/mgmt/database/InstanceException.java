package oracle.ops.mgmt.database;

/**
 * Thrown when an operation on one instance fails.
 */
public class InstanceException extends Exception
{
    public InstanceException(String msg)
    {
        super(msg);
    }

    public InstanceException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    /**
     * @param failure the failed instance with its node and tool output; nothing in the project
     *        reads it, so it is not kept
     */
    public InstanceException(String msg, InstanceFailure failure)
    {
        // The failure is dropped; only the message reaches callers.
        super(msg);
    }
}
