package oracle.ops.verification.util;

/**
 * A string does not have the format its parser expects.
 */
public class ParsingException extends Exception
{
    public ParsingException(String msg)
    {
        super(msg);
    }

    /**
     * Keeps the failure that made the string unreadable as the cause.
     */
    public ParsingException(Throwable cause)
    {
        super(cause);
    }
}
