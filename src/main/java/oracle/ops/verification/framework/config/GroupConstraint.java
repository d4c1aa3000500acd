package oracle.ops.verification.framework.config;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * <p>
 * This is used to check that a group exists on the nodes, or, in a compatibility check, that
 * it has the same group id on all of them.
 * <p>
 * Keys used in the Hashtable that is input to the constructor
 * <pre>
 *    "Type"              : "GROUP"
 *    "Qualifier"         : EXIST|COMPARE
 *    "FallbackAction"    : action used when the constraint can not be executed
 *    "KeyData"           : &lt;group name, e.g. $CV_GROUP_ORAINV&gt;
 * </pre>
 */
public class GroupConstraint extends Constraint implements PeerCompatible
{
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1052", false);

    /**
     * Group checked.
     */
    private String m_group;

    /**
     * Group id on the reference node, set by checkCompatibility.
     */
    private String m_refGid;

    /**
     * Validates the entry before reading it, so a malformed entry throws
     * InvalidConstraintDataException and no instance is made.
     */
    public GroupConstraint(Hashtable ht) throws InvalidConstraintDataException
    {
        super("GROUP");
        validate(ht);
        m_qualifier = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
        m_fbAction = (String) ht.get(ConstraintLoader.TAG_FBACTION);
        m_group = getKeyData();
        // Set last; applyConstraint and checkCompatibility refuse to run until this is set.
        setValid(true);
    }

    public String toString()
    {
        return getClass().getName() + "[Qualifier: " + m_qualifier + ", FallbackAction: "
               + m_fbAction + ", Group: " + m_group + "]";
    }

    public void validate(Hashtable ht) throws InvalidConstraintDataException
    {
        super.validate(ht);
        String quali = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
        // Any qualifier other than EXIST or COMPARE is rejected; both accepted ones go through the
        // same data check below.
        if (!(quali.equals("EXIST") || quali.equals("COMPARE")))
            throw unsupported(quali);
        checkDataSet(ht, true, false);
    }

    public boolean applyConstraint(String[] nodeList, ResultSet rset)
        throws InvalidConstraintDataException
    {
        if (!isValid())
            throw new InvalidConstraintDataException("Can not apply invalid constraint");
        return new GlobalExecution().checkGroup(nodeList, m_group, rset);
    }

    /**
     * Compares the group ids the nodes report.
     */
    public boolean checkCompatibility(String[] nodeList, String refNode, ResultSet resultSet)
        throws InvalidConstraintDataException
    {
        Trace.out("Checking compatibility:" + this);
        if (!isValid())
            throw new InvalidConstraintDataException("Invalid constraint. Compatibility check can not proceed");
        // Gathers the group on every node first; the reference comparison below works on this same
        // result set.
        boolean cmdStatus = new GlobalExecution().checkGroup(nodeList, m_group, resultSet);
        // A null or whitespace-only reference node means no comparison, and the gathered status
        // decides alone.
        if (refNode == null || refNode.trim().length() == 0)
            return cmdStatus;
        m_refGid = compareWithRefNode(nodeList, refNode, resultSet);
        // Fails when the reference comparison gave no group id, even if every node was checked.
        return (m_refGid != null) && cmdStatus;
    }

    public void report(ResultSet rsltSet)
    {
        reportStatus(CONSTRAINT_NAME, m_group, ReportUtil.EXIST, ReportUtil.NOTEXIST, rsltSet);
    }

    public void reportCompatibility(ResultSet resultSet)
    {
        reportPeerValues(CONSTRAINT_NAME, m_group, resultSet);
    }

    public void reportCompatibility(String refNode, ResultSet resultSet)
    {
        // Uses the id kept by the last checkCompatibility with a reference node, so that must run
        // first.
        reportPeerValues(CONSTRAINT_NAME, m_group, refNode, m_refGid, resultSet);
    }
}
