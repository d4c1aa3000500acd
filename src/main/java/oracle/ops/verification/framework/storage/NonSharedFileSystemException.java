package oracle.ops.verification.framework.storage;

/**
 * The path is on a file system that cannot be shared between nodes. Caught apart from other
 * storage failures: the answer is then simply "not shared".
 */
public class NonSharedFileSystemException extends StorageException
{
}
