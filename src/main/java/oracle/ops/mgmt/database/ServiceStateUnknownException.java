package oracle.ops.mgmt.database;

/**
 * Thrown when the clusterware cannot tell the state of the service.
 */
public class ServiceStateUnknownException extends ServiceException
{
    public ServiceStateUnknownException(String msg)
    {
        // This extends ServiceException, so a handler for ServiceException also catches an unknown
        // state.
        super(msg);
    }
}
