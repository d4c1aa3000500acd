package oracle.ops.mgmt.database;

/**
 * Thrown when the operating system service of an instance cannot be created or deleted.
 */
public class OracleServiceException extends Exception
{
    public OracleServiceException(String msg)
    {
        super(msg);
    }

    public OracleServiceException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
