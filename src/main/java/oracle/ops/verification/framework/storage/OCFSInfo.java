/*
 * Describes a path on a node with its device and GUID, and passes the fixed number 7 to
 * StorageInfo. getDevice exposes the device, and the GUID alone is the signature.
 */
package oracle.ops.verification.framework.storage;

public class OCFSInfo extends StorageInfo implements StorageConstants
{

   private String m_guid;
   private String m_device;

   public OCFSInfo(String node, String path, String device, String guid)
   {
      super(path, node, 7);
      m_device = device;
      m_guid = guid;
   }

   protected String getDevice()
   {
      return m_device;
   }

   public String getSignature()
   {
      return m_guid;
   }

}
