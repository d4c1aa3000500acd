package oracle.ops.mgmt.database;

/**
 * Thrown when the stored configuration of a database, instance or service cannot be read,
 * written or checked.
 */
public class ConfigurationException extends Exception
{
    public ConfigurationException()
    {
        super();
    }

    public ConfigurationException(String msg)
    {
        super(msg);
    }

    /**
     * The underlying failure is kept and can be read back with getCause().
     */
    public ConfigurationException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
