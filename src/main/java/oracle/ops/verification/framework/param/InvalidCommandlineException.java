package oracle.ops.verification.framework.param;

/**
 * The command line does not follow the syntax; the message tells the user what is wrong.
 */
public class InvalidCommandlineException extends Exception
{
    /**
     * msg is the whole message the user sees, so it has to name the wrong part.
     */
    public InvalidCommandlineException(String msg)
    {
        super(msg);
    }
}
