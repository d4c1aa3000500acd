package oracle.ops.verification.framework.engine.component;

/**
 * No component is known for the given tag.
 */
public class InvalidComponentException extends Exception
{
    /**
     * ClusterVerifierMain prints this message with ReportUtil.printError, then exits with 1.
     */
    public InvalidComponentException(String msg)
    {
        super(msg);
    }
}
