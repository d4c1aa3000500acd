package oracle.ops.verification.framework.storage;

import oracle.ops.verification.util.MultiNodeException;

/**
 * Finds out whether a storage is shared by nodes.
 */
public abstract class SharedVerifyStrategy implements StorageConstants
{
  /**
   * @param stInfo the storage on the local node
   * @param nodeList the nodes that must share it
   * @return true if every node has the storage
   */
  public abstract boolean isShared(StorageInfo stInfo, String[] nodeList)
         throws StorageException, MultiNodeException;
}
