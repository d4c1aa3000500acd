package oracle.ops.verification.framework.util;

/**
 * The installer inventory is missing or cannot be read.
 */
public class InvalidOUIInventoryDataException extends Exception
{
    /**
     * msg carries the whole explanation; no cause is attached.
     */
    public InvalidOUIInventoryDataException(String msg)
    {
        super(msg);
    }
}
