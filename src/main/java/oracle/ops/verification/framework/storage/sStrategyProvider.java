package oracle.ops.verification.framework.storage;

/**
 * The strategies for the storage types of this platform (Linux).
 */
class sStrategyProvider implements StorageConstants
{
  /**
   * A path on any file system is checked by writing a file and reading it on the other nodes.
   *
   * @throws StorageException (7014) for a type that is not a file system
   */
  static SharedVerifyStrategy getSharedVerifyStrategy(int type) throws StorageException
  {
    // Types 2, 5, 7 and 8 share one strategy; 5 is a plain file system.
    switch (type)
    {
      case 2:
      case 5:
      case 7:
      case 8:
        return new FSSharedVerifyStrategy();
      default:
        // The node is null because the failure belongs to no node.
        throw new StorageException("7014", null, new String[] {sStorageUtil.getTypeStr(type)});
    }
  }

  /**
   * NFS mounts must have the mount options of the admin data; OCFS and OCFS2 mounts are matched
   * by volume.
   *
   * @throws StorageException (7014) for a type that is not discovered
   */
  static SharedStrategy getSharedStrategy(int type) throws StorageException
  {
    // Type 5 is never discovered, so it has no shared strategy and throws here.
    switch (type)
    {
      case 2:
        return new NFSSharedStrategy();
      case 7:
      case 8:
        // OCFS and OCFS2 mounts are grouped by their signature alone.
        return new SharedStrategy();
      default:
        throw new StorageException("7014", null, new String[] {sStorageUtil.getTypeStr(type)});
    }
  }
}
