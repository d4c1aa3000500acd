package oracle.ops.verification.framework.storage;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.ops.verification.util.ClassifierTable;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Finds which storages of the nodes are the same storage, by their signatures.
 */
public class SharedStrategy implements StorageConstants
{
  /**
   * Groups the storages by signature; each group becomes a SharedStorageSet.
   *
   * @param stList StorageInfo of one type, of all the nodes
   * @param superSet receives the SharedStorageSets
   */
  public void findShared(Vector stList, Vector superSet)
         throws StorageException, MultiNodeException
  {
     // Signatures are compared with equals, and groups keep the order in which their signature
     // first appears in stList.
     ClassifierTable table = new ClassifierTable();
     for (Iterator iter = stList.iterator(); iter.hasNext();)
     {
        StorageInfo stInfo = (StorageInfo) iter.next();
        table.put(stInfo.getSignature(), stInfo);
     }
     // superSet is only added to; whatever it already held stays.
     for (Iterator iter = table.subGroups().iterator(); iter.hasNext();)
     {
        // Each group is copied into a Vector of its own before it is wrapped.
        superSet.add(new SharedStorageSet(new Vector((Collection) iter.next())));
     }
  }
}
