package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Credentials;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Stops clusterware resources, and with them the resources that depend on them.
 */
public class HAStopOperation extends HAOperation {
    private String m_stopMode;
    /**
     * False until setServiceDisconnect is called, so sessions are kept by default.
     */
    private boolean m_serviceDisconnect;
    private String m_node;

    /**
     * @param resourceName the resource
     * @param stopMode the stop mode given to the resource's action (USR_ORA_STOP_MODE); may be null
     * @param credentials not used: the clusterware runs the action as the resource's owner
     * @param version the version of the resource's software; the stop does not depend on it
     */
    public HAStopOperation(String resourceName, String stopMode, Credentials credentials,
                           Version version) throws HAOperationException {
        // Only this constructor keeps a stop mode. The others leave it null, so the action gets
        // none.
        super("crs_stop", new String[] { resourceName });
        m_stopMode = stopMode;
    }

    public HAStopOperation(String resourceName, Version version) throws HAOperationException {
        // A single resource is passed on as an array of one.
        this(new String[] { resourceName }, version);
    }

    public HAStopOperation(String[] resourceNames, Version version) throws HAOperationException {
        super("crs_stop", resourceNames);
    }

    public OperationResult run() {
        return HAOperationImpl.stop(this);
    }

    public String getStopMode() {
        return m_stopMode;
    }

    /** Whether the sessions of a service are disconnected (USR_ORA_DISCONNECT=true). */
    public boolean getServiceDisconnect() {
        return m_serviceDisconnect;
    }

    public void setServiceDisconnect(boolean serviceDisconnect) {
        m_serviceDisconnect = serviceDisconnect;
    }

    /** The node the resource runs on, kept for the caller's reports; the stop does not use it. */
    public String getNode() {
        return m_node;
    }

    public void setNode(String node) {
        m_node = node;
    }
}
