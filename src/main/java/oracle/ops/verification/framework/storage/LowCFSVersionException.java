package oracle.ops.verification.framework.storage;

/**
 * The cluster file system on a node is older than the discovery needs. Caught apart from other
 * storage failures: it is reported to the user as an error of that node.
 */
public class LowCFSVersionException extends StorageException
{
}
