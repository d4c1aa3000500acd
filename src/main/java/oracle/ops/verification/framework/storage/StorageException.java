package oracle.ops.verification.framework.storage;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * A storage operation failed. When it comes from a message of the "Prvf" bundle, it keeps the
 * message id and the node, so that the failures of many nodes can be grouped by message.
 */
public class StorageException extends Exception
{
    /**
     * Messages of the storage failures; only the msgKey constructor reads from it.
     */
    private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prvf");

    /** Id of the message; null when the exception was not built from one. */
    private String m_msgKey;

    /** Node the failure happened on; null when not known. */
    private String m_node;

    /**
     * Built without a message: getMessageKey and getNode return null.
     */
    public StorageException()
    {
        super();
    }

    /**
     * Wraps a failure of another kind; the key and the node stay null.
     */
    public StorageException(Throwable cause)
    {
        super(cause);
    }

    /**
     * The message is message msgKey of the "Prvf" bundle, filled with args.
     */
    public StorageException(String msgKey, String node, String[] args)
    {
        // The message is filled in here, so the bundle is read once per exception.
        super(s_msgBundle.getMessage(msgKey, false, args));
        m_msgKey = msgKey;
        m_node = node;
    }

    public String getMessageKey()
    {
        return m_msgKey;
    }

    public String getNode()
    {
        return m_node;
    }
}
