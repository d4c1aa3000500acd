package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Moves running clusterware resources to another node. The status is 123 when the clusterware
 * could not move them.
 */
public class HARelocateOperation extends HAOperation {
    private String m_targetNode;
    /**
     * False until setServiceDisconnect is called, so sessions are kept by default.
     */
    private boolean m_serviceDisconnect;

    public HARelocateOperation(String resourceName, String targetNode, Version version)
        throws HAOperationException {
        // A single resource is passed on as an array of one.
        this(new String[] { resourceName }, targetNode, version);
    }

    /**
     * @param resourceNames the resources
     * @param targetNode the node to move them to; null lets the clusterware choose
     * @param version the clusterware's version; the relocation does not depend on it
     */
    public HARelocateOperation(String[] resourceNames, String targetNode, Version version)
        throws HAOperationException {
        super("crs_relocate", resourceNames);
        // A null target lets the clusterware choose the node. The two-argument constructor passes
        // null.
        m_targetNode = targetNode;
    }

    public HARelocateOperation(String[] resourceNames, Version version)
        throws HAOperationException {
        this(resourceNames, null, version);
    }

    public OperationResult run() {
        return HAOperationImpl.relocate(this);
    }

    public String getTargetNode() {
        return m_targetNode;
    }

    /** Whether the sessions of a service are disconnected (USR_ORA_DISCONNECT=true). */
    public boolean getServiceDisconnect() {
        return m_serviceDisconnect;
    }

    public void setServiceDisconnect(boolean serviceDisconnect) {
        m_serviceDisconnect = serviceDisconnect;
    }
}
