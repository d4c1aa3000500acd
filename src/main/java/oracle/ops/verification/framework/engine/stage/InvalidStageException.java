package oracle.ops.verification.framework.engine.stage;

/**
 * No stage is known for the given id.
 */
public class InvalidStageException extends Exception
{
    /**
     * ClusterVerifierMain prints this message with ReportUtil.printError, then exits with 1.
     */
    public InvalidStageException(String msg)
    {
        super(msg);
    }
}
