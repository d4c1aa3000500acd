package oracle.ops.verification.framework.param;

/**
 * The parameter manager is asked for before it was built from the command line.
 */
public class UninitializedParamManagerException extends Exception
{
    /**
     * The message alone describes the failure; no cause is kept.
     */
    public UninitializedParamManagerException(String msg)
    {
        super(msg);
    }
}
