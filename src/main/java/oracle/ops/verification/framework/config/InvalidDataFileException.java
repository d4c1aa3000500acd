package oracle.ops.verification.framework.config;

/**
 * A data file holds data that cannot be used. Unchecked: it is thrown from VDMUtil's static
 * initializer, where nothing can recover.
 */
public class InvalidDataFileException extends RuntimeException
{
    /**
     * Being unchecked, it needs no throws clause in the static initializer.
     */
    public InvalidDataFileException(String msg)
    {
        super(msg);
    }
}
