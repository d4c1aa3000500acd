package oracle.ops.verification.framework.config;

/**
 * A constraint of the constraint data file is malformed, or cannot be applied.
 */
public class InvalidConstraintDataException extends Exception
{
    /**
     * VerificationDataManager passes on only this message, so it must say everything by itself.
     */
    public InvalidConstraintDataException(String msg)
    {
        super(msg);
    }
}
