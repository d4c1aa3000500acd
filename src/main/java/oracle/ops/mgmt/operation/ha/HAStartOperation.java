package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Credentials;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Starts a clusterware resource, on a given node or where the clusterware places it.
 */
public class HAStartOperation extends HAOperation {
    private String m_openMode;
    private String m_pfileName;
    /**
     * Null until setNode is called, which lets the clusterware place the resource.
     */
    private String m_node;

    /**
     * @param resourceName the resource
     * @param openMode the open mode given to the resource's action (USR_ORA_OPEN_MODE); may be null
     * @param pfileName the parameter file given to the resource's action (USR_ORA_PFILE); may be null
     * @param credentials not used: the clusterware runs the action as the resource's owner
     * @param version the version of the resource's software; the start does not depend on it
     */
    public HAStartOperation(String resourceName, String openMode, String pfileName,
                            Credentials credentials, Version version)
        throws HAOperationException {
        // Only the open mode and the parameter file are kept. The credentials and the version are
        // not stored.
        super("crs_start", new String[] { resourceName });
        m_openMode = openMode;
        m_pfileName = pfileName;
    }

    public HAStartOperation(String resourceName, Version version) throws HAOperationException {
        // Neither an open mode nor a parameter file is given to the resource's action.
        this(resourceName, null, null, null, version);
    }

    public OperationResult run() {
        return HAOperationImpl.start(this);
    }

    public String getOpenMode() {
        return m_openMode;
    }

    public String getpfileName() {
        return m_pfileName;
    }

    /** The node to start the resource on; null lets the clusterware choose. */
    public String getNode() {
        return m_node;
    }

    public void setNode(String node) {
        m_node = node;
    }
}
