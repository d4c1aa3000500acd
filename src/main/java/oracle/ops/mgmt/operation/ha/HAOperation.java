package oracle.ops.mgmt.operation.ha;

import java.io.File;

import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.operation.Operation;

/**
 * An operation on clusterware resources, done by one of the clusterware's resource tools in the
 * bin directory of the clusterware home. HAOperationImpl builds the tool's command line from it.
 */
public abstract class HAOperation extends Operation implements HALiterals {
    private String m_tool;
    private String[] m_resourceNames;
    private String m_crsHome;
    /**
     * This class never sets it, so it stays null unless a subclass assigns it.
     */
    protected String m_oracleHome;

    /**
     * @param tool the file name of the tool in the clusterware home's bin directory
     * @param resourceNames the resources; null for every resource
     * @exception HAOperationException when the clusterware home is not known
     */
    protected HAOperation(String tool, String[] resourceNames) throws HAOperationException {
        m_tool = tool;
        m_resourceNames = resourceNames;
        try {
            // Looked up once, at construction, on the node that builds the operation. Because the
            // field is serialized, a remote run uses that node's home.
            m_crsHome = new Util().getCRSHome();
        } catch (UtilException e) {
            // Wrapped so callers handle only HAOperationException. The original exception is kept
            // as the cause.
            throw new HAOperationException(e.getMessage(), e);
        }
    }

    /** The first resource; null when the operation names none. */
    public String getResourceName() {
        // Returns only the first name; use getResourceNames when there are several. A non-null
        // array must hold at least one name.
        return (m_resourceNames == null) ? null : m_resourceNames[0];
    }

    public void setResourceName(String resourceName) {
        // Replaces every earlier name with this single one.
        m_resourceNames = new String[] { resourceName };
    }

    public String[] getResourceNames() {
        return m_resourceNames;
    }

    /** The path of the tool that does the operation. */
    public String getVerb() {
        // E.g. home "/crs" on Unix with tool "crs_getperm" gives "/crs/bin/crs_getperm".
        return getCrsHome() + File.separator + "bin" + File.separator + m_tool;
    }

    public String getCrsHome() {
        return m_crsHome;
    }

    /** The path of the clusterware's status tool. */
    public String getCrsStatusVerb() {
        // Built like getVerb but with a fixed tool name, e.g. "/crs/bin/crs_stat".
        return getCrsHome() + File.separator + "bin" + File.separator + "crs_stat";
    }

    /** The directory of the profiles (<resource>.cap) that the register tool reads. */
    public String getProfileHome() {
        // E.g. home "/crs" on Unix gives "/crs/crs/public".
        return getCrsHome() + File.separator + "crs" + File.separator + "public";
    }

    /** The home of the resource's programs; null when the operation is not given one. */
    public String getOracleHome() {
        return m_oracleHome;
    }
}
