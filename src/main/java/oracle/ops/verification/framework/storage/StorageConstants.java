package oracle.ops.verification.framework.storage;

/**
 * Constants of the storage discovery. None is read yet.
 */
public interface StorageConstants
{
}
