package oracle.ops.verification.framework.config;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * <p>
 * This is used to check the operating system version of the nodes.
 * <p>
 * Keys used in the Hashtable that is input to the constructor
 * <pre>
 *    "Type"              : "OSVER"
 *    "Qualifier"         : GTE|COMPARE
 *    "FallbackAction"    : action used when the constraint can not be executed
 *    "KeyData"           : &lt;OS version, e.g. 12 (qualifier "GTE" only)&gt;
 * </pre>
 */
public class OsVerConstraint extends Constraint implements PeerCompatible
{
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1054", false);

    /**
     * Lowest operating system version required; null for COMPARE, where the nodes only
     * report theirs.
     */
    private String m_reqOsVer;

    /**
     * The operating system version of the reference node, set by checkCompatibility.
     */
    private String m_refOsVer;

    public OsVerConstraint(Hashtable ht) throws InvalidConstraintDataException
    {
        super("OSVER");
        // Validates the entry before reading it, so a malformed entry throws and no instance is
        // made.
        validate(ht);
        m_qualifier = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
        m_fbAction = (String) ht.get(ConstraintLoader.TAG_FBACTION);
        m_reqOsVer = getKeyData();
        setValid(true);
    }

    public String toString()
    {
        return getClass().getName() + "[Qualifier: " + m_qualifier + ", FallbackAction: "
               + m_fbAction + ", OS version reqd: " + m_reqOsVer + "]";
    }

    public void validate(Hashtable ht) throws InvalidConstraintDataException
    {
        super.validate(ht);
        String quali = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
        if (quali.equals("GTE"))
            checkDataSet(ht, true, false);
        else if (quali.equals("COMPARE"))
            checkDataSet(ht, false, false);
        else
            throw unsupported(quali);
    }

    /**
     * Each node passes when its operating system version is at least the required one.
     */
    public boolean applyConstraint(String[] nodeList, ResultSet rset)
        throws InvalidConstraintDataException
    {
        if (!isValid())
            throw new InvalidConstraintDataException("Can not apply invalid constraint");
        // Passes the version as is; under COMPARE that is the value the field comment describes.
        return new GlobalExecution().checkOSVersion(nodeList, m_reqOsVer, rset);
    }

    public boolean checkCompatibility(String[] nodeList, String refNode, ResultSet resultSet)
        throws InvalidConstraintDataException
    {
        Trace.out("Checking compatibility:" + this);
        if (!isValid())
            throw new InvalidConstraintDataException("Invalid constraint. Compatibility check can not proceed");
        // No required operating system version: every node only reports its own.
        boolean cmdStatus = new GlobalExecution().checkOSVersion(nodeList, null, resultSet);
        // A null or whitespace-only reference node means no comparison, and the gathered status
        // decides alone.
        if (refNode == null || refNode.trim().length() == 0)
            return cmdStatus;
        m_refOsVer = compareWithRefNode(nodeList, refNode, resultSet);
        // Fails when the reference comparison gave no version, even if every node reported one.
        return (m_refOsVer != null) && cmdStatus;
    }

    public void report(ResultSet rsltSet)
    {
        // There is no key item for an OS version, so null is passed in its place.
        reportValues(CONSTRAINT_NAME, null, ReportUtil.OSVER, m_reqOsVer, rsltSet);
    }

    public void reportCompatibility(ResultSet resultSet)
    {
        reportPeerValues(CONSTRAINT_NAME, null, resultSet);
    }

    public void reportCompatibility(String refNode, ResultSet resultSet)
    {
        // Uses the version kept by the last checkCompatibility with a reference node, so that must
        // run first.
        reportPeerValues(CONSTRAINT_NAME, null, refNode, m_refOsVer, resultSet);
    }
}
