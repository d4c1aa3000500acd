package oracle.ops.mgmt.database;

/**
 * Thrown when the service is already stopped.
 */
public class ServiceAlreadyStoppedException extends ServiceException
{
    public ServiceAlreadyStoppedException(String msg)
    {
        super(msg);
    }
}
