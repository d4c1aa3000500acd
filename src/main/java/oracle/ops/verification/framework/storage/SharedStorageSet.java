package oracle.ops.verification.framework.storage;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The storages of several nodes, of one type, that are the same storage.
 */
public class SharedStorageSet implements StorageConstants
{
   private Vector m_sharedSet;

   /**
    * @param sharedSet the StorageInfo of the storage, at least one
    */
   SharedStorageSet(Vector sharedSet)
   {
      m_sharedSet = sharedSet;
   }

   /**
    * @return the number of nodes that have the storage
    */
   public int getNumNodes()
   {
      // One node can hold several entries, so each node is counted once; e.g. entries on nodes a,
      // a and b give 2.
      Vector nodes = new Vector();
      for (Enumeration e = m_sharedSet.elements(); e.hasMoreElements();)
      {
         String node = ((StorageInfo) e.nextElement()).getNode();
         if (!nodes.contains(node))
         {
            nodes.add(node);
         }
      }
      return nodes.size();
   }

   /**
    * @return the name of the storage type
    */
   public String getTypeStr()
   {
      // All entries are of one type, so the first one gives it; an empty set makes firstElement
      // throw NoSuchElementException.
      return sStorageUtil.getTypeStr(((StorageInfo) m_sharedSet.firstElement()).getType());
   }

   /**
    * @return the StorageInfo of the storage on each node
    */
   public Vector getSharedSet()
   {
      // The Vector itself, not a copy: changes to it change this set.
      return m_sharedSet;
   }
}
