package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Writes the profile of a resource in the profile home, from which the resource is registered:
 * a new profile of a resource type ("-create", the default), or an update of the registered
 * profile ("-update -h" hosting nodes, "-update -a" action script, "-update -l" no optional
 * resources) or its removal ("-delete").
 */
public class HAProfileOperation extends HAOperation {
    private String m_profileType;
    private String m_hostNode;
    private String[] m_hostingNodes;
    /**
     * This is the default. setProfileOption replaces it with -update -h, -update -a, -update -l or
     * -delete.
     */
    private String m_profileOption = "-create";
    /**
     * Null is automatic.
     */
    private String m_managementPolicy;
    private String m_tafPolicy;
    private VIPAddress m_vipAddress;

    /**
     * @param resourceName the resource
     * @param oracleHome the home of the resource's action script
     * @param profileType the resource type: srv, cs, vip, gsd, lsnr, oem, inst, asm, db or ons
     * @param version the clusterware's version; the profile does not depend on it
     */
    public HAProfileOperation(String resourceName, String oracleHome, String profileType,
                              Version version) throws HAOperationException {
        super("crs_profile", new String[] { resourceName });
        // m_oracleHome is the inherited field: the home of the resource's action script.
        m_oracleHome = oracleHome;
        m_profileType = profileType;
    }

    /** A profile of a resource that runs on one node. */
    public HAProfileOperation(String resourceName, String oracleHome, String profileType,
                              String hostNode, Version version) throws HAOperationException {
        // Each constructor sets at most one of the host node and the hosting nodes, so the other
        // stays null.
        this(resourceName, oracleHome, profileType, version);
        m_hostNode = hostNode;
    }

    /** A profile of a resource that runs on the hosting nodes, in order of preference. */
    public HAProfileOperation(String resourceName, String oracleHome, String profileType,
                              String[] hostingNodes, Version version) throws HAOperationException {
        this(resourceName, oracleHome, profileType, version);
        // The order of the array is the order of preference, so it is kept as given.
        m_hostingNodes = hostingNodes;
    }

    /** An update of a registered profile, of no particular type. */
    public HAProfileOperation(String resourceName, String oracleHome, Version version)
        throws HAOperationException {
        // The type is null because an update of a registered profile creates no profile of a type.
        this(resourceName, oracleHome, null, version);
    }

    public OperationResult run() {
        return HAOperationImpl.profile(this);
    }

    public String getProfileType() {
        return m_profileType;
    }

    public String getHostNode() {
        return m_hostNode;
    }

    public String[] getHostingNodes() {
        return m_hostingNodes;
    }

    public String getProfileOption() {
        return m_profileOption;
    }

    /**
     * An update or a removal must set this before run, because otherwise the option stays -create.
     */
    public void setProfileOption(String profileOption) {
        m_profileOption = profileOption;
    }

    /** AUTOMATIC or MANUAL; null is automatic. */
    public String getManagementPolicy() {
        return m_managementPolicy;
    }

    public void setManagementPolicy(String managementPolicy) {
        m_managementPolicy = managementPolicy;
    }

    public String getTAFPolicy() {
        return m_tafPolicy;
    }

    public void setTAFPolicy(String tafPolicy) {
        m_tafPolicy = tafPolicy;
    }

    public VIPAddress getVIPAddress() {
        return m_vipAddress;
    }

    public void setVIPAddress(VIPAddress vipAddress) {
        m_vipAddress = vipAddress;
    }
}
