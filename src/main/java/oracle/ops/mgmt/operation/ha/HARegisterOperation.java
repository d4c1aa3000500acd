package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Registers a resource with the clusterware from its profile in the profile home, or updates a
 * registered resource from it.
 */
public class HARegisterOperation extends HAOperation {
    private boolean m_update;

    public HARegisterOperation(String resourceName, Version version) throws HAOperationException {
        // This is a first registration, not an update.
        this(resourceName, false, version);
    }

    /**
     * @param resourceName the resource
     * @param update true to update the registered resource from its profile
     * @param version the clusterware's version; the registration does not depend on it
     */
    public HARegisterOperation(String resourceName, boolean update, Version version)
        throws HAOperationException {
        super("crs_register", new String[] { resourceName });
        // False registers the resource anew; true updates the registered resource from its
        // profile.
        m_update = update;
    }

    public OperationResult run() {
        return HAOperationImpl.register(this);
    }

    public boolean isUpdate() {
        return m_update;
    }
}
