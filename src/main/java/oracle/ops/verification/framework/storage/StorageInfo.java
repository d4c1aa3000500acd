package oracle.ops.verification.framework.storage;

/**
 * A storage of a node: a path or a mount of some storage type. Storages of different nodes with
 * the same signature are the same storage.
 */
public abstract class StorageInfo implements StorageConstants
{
   private String m_name;
   /**
    * Protected, unlike the other fields, so subclasses can read or set it directly.
    */
   protected String m_node;
   private int m_type;

   /**
    * @param name the path or mount point
    * @param node the node
    * @param type the storage type (2 NFS, 5 file system, 7 OCFS, 8 OCFS2, 9 CFS)
    */
   protected StorageInfo(String name, String node, int type)
   {
      m_name = name;
      m_node = node;
      m_type = type;
   }

   public String getName()
   {
      return m_name;
   }

   public String getNode()
   {
      return m_node;
   }

   public int getType()
   {
      return m_type;
   }

   /**
    * @return what names the storage the same way on every node
    */
   public abstract String getSignature();

   /**
    * For the traces.
    */
   public String toString()
   {
      // e.g. "n1:/u01 |type 5| /u01" for an FSInfo, whose signature is its path.
      return m_node + ":" + m_name + " |type " + m_type + "| " + getSignature();
   }
}
