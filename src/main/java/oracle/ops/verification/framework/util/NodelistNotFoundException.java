package oracle.ops.verification.framework.util;

/**
 * No node list could be found: none was given and none could be read from the cluster.
 */
public class NodelistNotFoundException extends Exception
{
    /**
     * The message is all the caller gets; no cause is kept.
     */
    public NodelistNotFoundException(String msg)
    {
        super(msg);
    }
}
