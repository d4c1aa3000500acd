package oracle.ops.verification.framework.network;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * A network check could not be carried out. The message is the text shown to the user.
 */
public class NetworkException extends Exception
{
    /**
     * Read once when the class loads. The two messages below are taken from it at that time.
     */
    private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prvf");

    /** "Network operation failed." */
    public static final String DEFAULT_MSG = s_msgBundle.getMessage("6004", false);

    /** "Unable to reach any of the nodes." */
    public static final String FAILED_NODE_REACH_ALL = s_msgBundle.getMessage("6006", false);

    public NetworkException(String msg)
    {
        super(msg);
    }

    public NetworkException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    /**
     * The flag is given by VerifyNetwork.checkSubnetCon, and nothing reads it.
     */
    public NetworkException(String msg, Throwable cause, boolean flag)
    {
        // flag is dropped, so this acts like the two-argument constructor.
        super(msg, cause);
    }
}
