package oracle.ops.verification.framework.engine.stage;

/**
 * A stage could not get what it needs to run, e.g. its parameters or node list.
 */
public class StageInitException extends Exception
{
    /**
     * ClusterVerifierMain prints this message with ReportUtil.printError, then exits with 1.
     */
    public StageInitException(String msg)
    {
        super(msg);
    }
}
