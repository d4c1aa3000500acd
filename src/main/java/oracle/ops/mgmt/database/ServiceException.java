package oracle.ops.mgmt.database;

/**
 * Thrown when an operation on a database service fails.
 */
public class ServiceException extends Exception
{
    public ServiceException(String msg)
    {
        // The message is the only state this exception carries; callers read it through
        // getMessage.
        super(msg);
    }
}
