package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Reads the state of clusterware resources (HAResourceStatus parses it), or with the p flag
 * their profiles.
 */
public class HAStatusOperation extends HAOperation {
    private boolean m_usePFlag;
    /**
     * Null unless a node is given to an array or node constructor.
     */
    private String m_nodeName;

    public HAStatusOperation(String resourceName, Version version) throws HAOperationException {
        // Reads the state, not the profile.
        this(resourceName, version, false);
    }

    /**
     * @param resourceName the resource
     * @param version the clusterware's version; the status does not depend on it
     * @param usePFlag true to read the resource's profile instead of its state
     */
    public HAStatusOperation(String resourceName, Version version, boolean usePFlag)
        throws HAOperationException {
        super("crs_stat", new String[] { resourceName });
        // Only this constructor can set the p flag, so the array and node constructors always read
        // state.
        m_usePFlag = usePFlag;
    }

    /**
     * @param resourceNames the resources; null for every resource
     * @param nodeName only the resources on this node; null for every node
     * @param version the clusterware's version; the status does not depend on it
     */
    public HAStatusOperation(String[] resourceNames, String nodeName, Version version)
        throws HAOperationException {
        // A null array and a null node each widen the read, to every resource and to every node.
        super("crs_stat", resourceNames);
        m_nodeName = nodeName;
    }

    /** The state of every resource. */
    public HAStatusOperation(Version version) throws HAOperationException {
        this(null, null, version);
    }

    /** The state of every resource on the node. */
    public HAStatusOperation(Version version, String nodeName) throws HAOperationException {
        this(null, nodeName, version);
    }

    public OperationResult run() {
        return HAOperationImpl.status(this);
    }

    public boolean isUsePFlag() {
        return m_usePFlag;
    }

    public String getNodeName() {
        return m_nodeName;
    }
}
