/*
 * Records a mount point on a node along with its device and uid, passes the fixed number 9 to
 * StorageInfo, and gives the uid as its signature.
 */
package oracle.ops.verification.framework.storage;

public class CFSInfo extends StorageInfo implements StorageConstants 
{
    private String m_uid;
    private String m_device;
    
    public CFSInfo(String node, String mountPoint, String device, String uid)
    {
        super(mountPoint, node, 9);
        m_device = device;
        m_uid = uid;
    }

    public String getSignature()
    {
        return m_uid;
    }

}
