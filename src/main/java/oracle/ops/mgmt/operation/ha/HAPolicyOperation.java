package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Updates a registered resource in place, through the register tool: its action script, when a
 * new home is set, and its restart and auto-start attributes, when a management policy is set.
 */
public class HAPolicyOperation extends HAOperation {
    private String m_resourceType;
    private String m_managementPolicy;
    /**
     * False until the matching setter is called, so each part of the update is chosen on its own.
     */
    private boolean m_oHomeUpdate;
    private boolean m_policyUpdate;

    /**
     * @param resourceName the resource
     * @param resourceType its type, as in HAProfileOperation
     * @param version the clusterware's version; the update does not depend on it
     */
    public HAPolicyOperation(String resourceName, String resourceType, Version version)
        throws HAOperationException {
        // The update runs the register tool and takes the resource as its only argument.
        super("crs_register", new String[] { resourceName });
        m_resourceType = resourceType;
    }

    public OperationResult run() {
        return HAOperationImpl.updatePolicy(this);
    }

    public String getResourceType() {
        return m_resourceType;
    }

    /** Sets the home of the new action script. */
    public void setOracleHome(String oracleHome) {
        // m_oracleHome is the field inherited from HAOperation. Setting it marks the action script
        // for update.
        m_oracleHome = oracleHome;
        m_oHomeUpdate = true;
    }

    public boolean isOHomeUpdate() {
        return m_oHomeUpdate;
    }

    /** AUTOMATIC or MANUAL; null is automatic. */
    public String getManagementPolicy() {
        return m_managementPolicy;
    }

    /**
     * Any call marks the restart and auto-start attributes for update, even a call with null,
     * which is automatic.
     */
    public void setManagementPolicy(String managementPolicy) {
        m_managementPolicy = managementPolicy;
        m_policyUpdate = true;
    }

    public boolean isPolicyUpdate() {
        return m_policyUpdate;
    }
}
