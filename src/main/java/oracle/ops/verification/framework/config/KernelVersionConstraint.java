package oracle.ops.verification.framework.config;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * <p>
 * This is used to check the kernel version of the nodes.
 * <p>
 * Keys used in the Hashtable that is input to the constructor
 * <pre>
 *    "Type"              : "KRNVER"
 *    "Qualifier"         : GTE|COMPARE
 *    "FallbackAction"    : action used when the constraint can not be executed
 *    "KeyData"           : &lt;kernel release, e.g. 2.6.32 (qualifier "GTE" only)&gt;
 * </pre>
 */
public class KernelVersionConstraint extends Constraint implements PeerCompatible
{
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1062", false);

    /**
     * Lowest kernel version required; null for COMPARE, where the nodes only
     * report theirs.
     */
    private String m_reqKrnVer;

    /**
     * The kernel version of the reference node, set by checkCompatibility.
     */
    private String m_refKrnVer;

    public KernelVersionConstraint(Hashtable ht) throws InvalidConstraintDataException
    {
        super("KRNVER");
        // Validates the entry before reading it, so a malformed entry throws and no instance is
        // made.
        validate(ht);
        m_qualifier = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
        m_fbAction = (String) ht.get(ConstraintLoader.TAG_FBACTION);
        m_reqKrnVer = getKeyData();
        setValid(true);
    }

    public String toString()
    {
        return getClass().getName() + "[Qualifier: " + m_qualifier + ", FallbackAction: "
               + m_fbAction + ", Kernel version reqd: " + m_reqKrnVer + "]";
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
     * Each node passes when its kernel version is at least the required one.
     */
    public boolean applyConstraint(String[] nodeList, ResultSet rset)
        throws InvalidConstraintDataException
    {
        if (!isValid())
            throw new InvalidConstraintDataException("Can not apply invalid constraint");
        // Passes the version as is; under COMPARE that is the value the field comment describes.
        return new GlobalExecution().checkKernelVersion(nodeList, m_reqKrnVer, rset);
    }

    public boolean checkCompatibility(String[] nodeList, String refNode, ResultSet resultSet)
        throws InvalidConstraintDataException
    {
        Trace.out("Checking compatibility:" + this);
        if (!isValid())
            throw new InvalidConstraintDataException("Invalid constraint. Compatibility check can not proceed");
        // No required kernel version: every node only reports its own.
        boolean cmdStatus = new GlobalExecution().checkKernelVersion(nodeList, null, resultSet);
        // A null or whitespace-only reference node means no comparison, and the gathered status
        // decides alone.
        if (refNode == null || refNode.trim().length() == 0)
            return cmdStatus;
        m_refKrnVer = compareWithRefNode(nodeList, refNode, resultSet);
        // Fails when the reference comparison gave no version, even if every node reported one.
        return (m_refKrnVer != null) && cmdStatus;
    }

    public void report(ResultSet rsltSet)
    {
        // There is no key item for a kernel version, so null is passed in its place.
        reportValues(CONSTRAINT_NAME, null, ReportUtil.KRNVER, m_reqKrnVer, rsltSet);
    }

    public void reportCompatibility(ResultSet resultSet)
    {
        reportPeerValues(CONSTRAINT_NAME, null, resultSet);
    }

    public void reportCompatibility(String refNode, ResultSet resultSet)
    {
        // Uses the version kept by the last checkCompatibility with a reference node, so that must
        // run first.
        reportPeerValues(CONSTRAINT_NAME, null, refNode, m_refKrnVer, resultSet);
    }
}
