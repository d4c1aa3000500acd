package oracle.ops.mgmt.operation.ha;

import java.io.File;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Runs the home's action-script launcher (bin/racgwrap) on a member of a service: "startorp"
 * starts the member when it is left stopped, "failsrvsa" ends the member's attractor.
 */
public class HARacgWrapOperation extends HAOperation {
    private String m_opType;
    private String m_databaseName;
    private String m_instanceName;
    private String m_serviceName;

    /**
     * @param opType startorp or failsrvsa
     * @param databaseName the database
     * @param instanceName the instance of the member
     * @param serviceName the service
     * @param oracleHome the database home, whose launcher is run
     * @param version the database's version; the run does not depend on it
     */
    public HARacgWrapOperation(String opType, String databaseName, String instanceName,
                               String serviceName, String oracleHome, Version version)
        throws HAOperationException {
        // No resource names are passed. The member is named by the database, instance and service
        // fields.
        super("racgwrap", null);
        m_opType = opType;
        m_databaseName = databaseName;
        m_instanceName = instanceName;
        m_serviceName = serviceName;
        // m_oracleHome is the inherited field. getVerb builds the launcher's path from it, so it
        // must not be null.
        m_oracleHome = oracleHome;
    }

    public OperationResult run() {
        return HAOperationImpl.racgwrap(this);
    }

    /** The database home's launcher. */
    public String getVerb() {
        // Built with the platform's file separator. For example, home /h gives /h/bin/racgwrap on
        // Unix.
        return getOracleHome() + File.separator + "bin" + File.separator + "racgwrap";
    }

    public String getOpType() {
        return m_opType;
    }

    public String getDatabaseName() {
        return m_databaseName;
    }

    public String getInstanceName() {
        return m_instanceName;
    }

    public String getServiceName() {
        return m_serviceName;
    }
}
