/*
 * Maps a text tag to a new Component subclass paired with one of Component's verification type
 * constants, so the subclass knows which check its verify() should run. The StorageComponent,
 * SystemComponent, OCRComponent, NodeReachComponent and NodeAppComponent constructors call init(),
 * so building one of them already reads its parameters and nodelist, and a ComponentInitException
 * from that reaches the caller.
 */
package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Factory class to provide a Component of the requested type
 * based on the Component tag passed.
 */
public class ComponentFactory implements VerificationConstants
{
    /**
     * Message bundle used for determining the message IDs for this class
     */
    private static MessageBundle s_msgBundle =
                                VerificationUtil.getMessageBundle("Prvf");

    /**
     * Creates a Component based on the Component TAG (or the Function).
     *
     * @param componentID The component tags.
     *
     * @return The <CODE> Component </CODE> object.
     *
     * @exception InvalidComponentException
     * @exception ComponentInitException
     *
     */
    public static Component createComponent(String componentID)
    throws InvalidComponentException, ComponentInitException
    {
        // Tags are compared case-insensitively, so "SSA" and "ssa" both give a StorageComponent
        // with VERIFY_SHARED_ACCESS (2), whose init() then reads the storage ID list. Several tags
        // share one class and differ only in the constant: "clu", "nodecon" and "peer" all build a
        // ClusterComponent. A tag that matches nothing raises InvalidComponentException with the
        // tag in its message, and a null componentID throws NullPointerException at this first
        // equalsIgnoreCase call.
        if (componentID.equalsIgnoreCase("space"))
            return  new StorageComponent(Component.VERIFY_SPACE_AVAIL);
        else
        if (componentID.equalsIgnoreCase("ssa"))
            return  new StorageComponent(Component.VERIFY_SHARED_ACCESS);
        else
        if (componentID.equalsIgnoreCase("sys"))
            return  new SystemComponent(Component.VERIFY_SYSTEM_REQUIREMENTS);
        else
        if (componentID.equalsIgnoreCase("admprv"))
            return  new SystemComponent(Component.VERIFY_ADMIN_PRIVILEGES);
        else
        if (componentID.equalsIgnoreCase("cfs"))
            return  new CFSComponent(Component.VERIFY_CFS_INTEGRITY);
        else
        if (componentID.equalsIgnoreCase("clumgr"))
            return  new ClusterMgrComponent(Component.VERIFY_CLUSTER_MGR_INTEGRITY);
        else
        if (componentID.equalsIgnoreCase("clu"))
            return  new ClusterComponent(Component.VERIFY_CLUSTER_INTEGRITY);
        else
        if (componentID.equalsIgnoreCase("nodecon"))
            return  new ClusterComponent(Component.VERIFY_NODE_CONNECTIVITY);
        else
        if (componentID.equalsIgnoreCase("nodereach"))
            return  new NodeReachComponent(Component.VERIFY_NODE_REACHABILITY);
        else
        if (componentID.equalsIgnoreCase("peer"))
            return  new ClusterComponent(Component.VERIFY_PEER_COMPATIBILITY);
        else
        if (componentID.equalsIgnoreCase("ocr"))
            return  new OCRComponent(Component.VERIFY_OCR_INTEGRITY);
        else
        if (componentID.equalsIgnoreCase("crs"))
            return  new CRSComponent(Component.VERIFY_CRS_INTEGRITY);
        else
        if (componentID.equalsIgnoreCase("nodeapp"))
            return  new NodeAppComponent(Component.VERIFY_NODEAPP_EXISTENCE);
        else
            throw new InvalidComponentException("Invalid Component Tag: "
                                                + componentID);
    }

}
