package oracle.ops.verification.framework.util;

/**
 * The environment the tool runs in is not usable.
 */
public class InvalidEnvironmentException extends Exception
{
    /**
     * msg is the only detail kept; no cause is attached.
     */
    public InvalidEnvironmentException(String msg)
    {
        super(msg);
    }
}
