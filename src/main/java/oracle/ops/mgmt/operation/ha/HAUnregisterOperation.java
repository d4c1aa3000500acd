package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Removes resources from the clusterware; a resource that is not registered is no error.
 */
public class HAUnregisterOperation extends HAOperation {
    public HAUnregisterOperation(String resourceName, Version version)
        throws HAOperationException {
        // A single resource is passed on as an array of one to the same tool.
        this(new String[] { resourceName }, version);
    }

    public HAUnregisterOperation(String[] resourceNames, Version version)
        throws HAOperationException {
        // Every name is an argument of one run of the tool.
        super("crs_unregister", resourceNames);
    }

    public OperationResult run() {
        return HAOperationImpl.unregister(this);
    }
}
