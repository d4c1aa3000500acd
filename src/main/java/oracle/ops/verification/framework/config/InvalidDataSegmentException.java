package oracle.ops.verification.framework.config;

/**
 * The data segment asked for cannot be given.
 */
public class InvalidDataSegmentException extends Exception
{
    /**
     * Built from a message alone, with no cause attached.
     */
    public InvalidDataSegmentException(String msg)
    {
        super(msg);
    }
}
