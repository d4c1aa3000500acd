package oracle.ops.verification.framework.storage;

/**
 * The path is not on a file system of the type asked about.
 */
public class NotFileSystemException extends StorageException
{
    /**
     * msgKey names a message of the Prvf bundle, filled with args.
     */
    public NotFileSystemException(String msgKey, String node, String[] args)
    {
        super(msgKey, node, args);
    }
}
