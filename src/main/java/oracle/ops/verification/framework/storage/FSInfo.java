package oracle.ops.verification.framework.storage;

/**
 * A path on a file system of a node, to be checked for sharing by itself.
 */
class FSInfo extends StorageInfo
{
   FSInfo(String node, String path, int type)
   {
      // StorageInfo takes the name before the node, the reverse of this constructor's order.
      super(path, node, type);
   }

   /**
    * @return the path
    */
   public String getSignature()
   {
      return getName();
   }
}
