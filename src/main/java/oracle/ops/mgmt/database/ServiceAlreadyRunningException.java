package oracle.ops.mgmt.database;

/**
 * Thrown when the service is already running.
 */
public class ServiceAlreadyRunningException extends ServiceException
{
    public ServiceAlreadyRunningException(String msg)
    {
        super(msg);
    }
}
