package oracle.ops.verification.framework.engine.component;

/**
 * A component could not get what it needs to run, e.g. its parameters or node list.
 */
public class ComponentInitException extends Exception
{
    /**
     * ClusterVerifierMain prints this message with ReportUtil.printError, then exits with 1.
     */
    public ComponentInitException(String msg)
    {
        super(msg);
    }
}
