package oracle.ops.verification.framework.config;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * <p>
 * This is used to check the machine architecture of the nodes.
 * <p>
 * Keys used in the Hashtable that is input to the constructor
 * <pre>
 *    "Type"              : "ARCHITECTURE"
 *    "Qualifier"         : EQ|COMPARE
 *    "FallbackAction"    : action used when the constraint can not be executed
 *    "KeyData"           : &lt;architecture, e.g. x86_64 (qualifier "EQ" only)&gt;
 * </pre>
 */
public class ArchitectureConstraint extends Constraint implements PeerCompatible
{
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1050", false);

    /**
     * Required architecture; null for COMPARE, where the nodes only report theirs.
     */
    private String m_reqArch;

    /**
     * Architecture of the reference node, set by checkCompatibility.
     */
    private String m_refArch;

    public ArchitectureConstraint(Hashtable ht) throws InvalidConstraintDataException
    {
        super("ARCHITECTURE");
        // validate throws before any field is set or setValid(true) is reached, so a bad data set
        // leaves no usable instance.
        validate(ht);
        m_qualifier = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
        m_fbAction = (String) ht.get(ConstraintLoader.TAG_FBACTION);
        // Null for COMPARE: a KeyData there would make four entries and fail the size check in
        // checkDataSet.
        m_reqArch = getKeyData();
        setValid(true);
    }

    public String toString()
    {
        return getClass().getName() + "[Qualifier: " + m_qualifier + ", FallbackAction: "
               + m_fbAction + ", Architecture reqd: " + m_reqArch + "]";
    }

    public void validate(Hashtable ht) throws InvalidConstraintDataException
    {
        super.validate(ht);
        String quali = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
        // EQ needs KeyData and COMPARE needs neither; RefData is never accepted, because the size
        // check rejects any extra key.
        if (quali.equals("EQ"))
            checkDataSet(ht, true, false);
        else if (quali.equals("COMPARE"))
            checkDataSet(ht, false, false);
        else
            throw unsupported(quali);
    }

    /**
     * Each node passes when its architecture equals the required one.
     */
    public boolean applyConstraint(String[] nodeList, ResultSet rset)
        throws InvalidConstraintDataException
    {
        if (!isValid())
            throw new InvalidConstraintDataException("Can not apply invalid constraint");
        // For COMPARE m_reqArch is null, the same call checkCompatibility makes to only collect
        // each node's value.
        return new GlobalExecution().checkArchitecture(nodeList, m_reqArch, rset);
    }

    public boolean checkCompatibility(String[] nodeList, String refNode, ResultSet resultSet)
        throws InvalidConstraintDataException
    {
        Trace.out("Checking compatibility:" + this);
        if (!isValid())
            throw new InvalidConstraintDataException("Invalid constraint. Compatibility check can not proceed");
        // No required architecture: every node only reports its own.
        boolean cmdStatus = new GlobalExecution().checkArchitecture(nodeList, null, resultSet);
        // Without a reference node only whether the values could be collected counts.
        if (refNode == null || refNode.trim().length() == 0)
            return cmdStatus;
        m_refArch = compareWithRefNode(nodeList, refNode, resultSet);
        // Null means the reference node gave no data; every node was then set to status 2.
        return (m_refArch != null) && cmdStatus;
    }

    public void report(ResultSet rsltSet)
    {
        reportValues(CONSTRAINT_NAME, null, ReportUtil.AVAILABLE, m_reqArch, rsltSet);
    }

    public void reportCompatibility(ResultSet resultSet)
    {
        reportPeerValues(CONSTRAINT_NAME, null, resultSet);
    }

    public void reportCompatibility(String refNode, ResultSet resultSet)
    {
        reportPeerValues(CONSTRAINT_NAME, null, refNode, m_refArch, resultSet);
    }
}
