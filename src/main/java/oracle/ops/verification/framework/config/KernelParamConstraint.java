package oracle.ops.verification.framework.config;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * <p>
 * This is used to check the value of a kernel parameter on the nodes.
 * <p>
 * Keys used in the Hashtable that is input to the constructor
 * <pre>
 *    "Type"              : "KRNPARAM"
 *    "Qualifier"         : GTE|COMPARE
 *    "FallbackAction"    : action used when the constraint can not be executed
 *    "KeyData"           : &lt;parameter, as sysctl names it, e.g. kernel.shmmni&gt;
 *    "RefData"           : &lt;lowest value required (qualifier "GTE" only)&gt;
 * </pre>
 */
public class KernelParamConstraint extends Constraint implements PeerCompatible
{
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1060", false);

    /**
     * Kernel parameter checked.
     */
    private String m_param;

    /**
     * Lowest value required; 0 for COMPARE, which every node meets.
     */
    private long m_reqValue = 0;

    /**
     * Value of the reference node, set by checkCompatibility.
     */
    private String m_refValue;

    /**
     * Validates the entry before reading it, so a malformed entry throws and no instance is made.
     */
    public KernelParamConstraint(Hashtable ht) throws InvalidConstraintDataException
    {
        super("KRNPARAM");
        validate(ht);
        m_qualifier = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
        m_fbAction = (String) ht.get(ConstraintLoader.TAG_FBACTION);
        m_param = getKeyData();
        // Only GTE reads a requirement; COMPARE keeps 0, so applyConstraint lets every node pass
        // and only gathers values.
        if (m_qualifier.equals("GTE"))
            m_reqValue = Long.parseLong(getFirstRefData());
        setValid(true);
    }

    public String toString()
    {
        return getClass().getName() + "[Qualifier: " + m_qualifier + ", FallbackAction: "
               + m_fbAction + ", Parameter: " + m_param + ", Value reqd: " + m_reqValue + "]";
    }

    public void validate(Hashtable ht) throws InvalidConstraintDataException
    {
        super.validate(ht);
        String quali = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
        if (quali.equals("GTE"))
        {
            checkDataSet(ht, true, true);
            try
            {
                // Parsed only to reject bad input early: "4k" or 9223372036854775808 (past
                // Long.MAX_VALUE) throws NumberFormatException, rethrown with its message. A sign
                // is accepted, so "-1" passes.
                Long.parseLong(getFirstRefData());
            }
            catch (NumberFormatException nfe)
            {
                throw new InvalidConstraintDataException(nfe.getMessage());
            }
        }
        else if (quali.equals("COMPARE"))
            checkDataSet(ht, true, false);
        else
            throw unsupported(quali);
    }

    /**
     * Each node passes when the parameter's value is at least the required one.
     */
    public boolean applyConstraint(String[] nodeList, ResultSet rset)
        throws InvalidConstraintDataException
    {
        if (!isValid())
            throw new InvalidConstraintDataException("Can not apply invalid constraint");
        return new GlobalExecution().checkKerParam(nodeList, m_param, m_reqValue, rset);
    }

    public boolean checkCompatibility(String[] nodeList, String refNode, ResultSet resultSet)
        throws InvalidConstraintDataException
    {
        Trace.out("Checking compatibility:" + this);
        if (!isValid())
            throw new InvalidConstraintDataException("Invalid constraint. Compatibility check can not proceed");
        // A requirement of 0 makes every node only report its value.
        boolean cmdStatus = new GlobalExecution().checkKerParam(nodeList, m_param, 0, resultSet);
        // A null or whitespace-only reference node means no comparison, and the gathered status
        // decides alone.
        if (refNode == null || refNode.trim().length() == 0)
            return cmdStatus;
        m_refValue = compareWithRefNode(nodeList, refNode, resultSet);
        // Fails when the reference comparison gave no value, even if every node reported one.
        return (m_refValue != null) && cmdStatus;
    }

    public void report(ResultSet rsltSet)
    {
        // Under COMPARE the configured value reported is "0".
        reportValues(CONSTRAINT_NAME, m_param, ReportUtil.CONFIGURED, Long.toString(m_reqValue),
                     rsltSet);
    }

    public void reportCompatibility(ResultSet resultSet)
    {
        reportPeerValues(CONSTRAINT_NAME, m_param, resultSet);
    }

    public void reportCompatibility(String refNode, ResultSet resultSet)
    {
        // Uses the value kept by the last checkCompatibility with a reference node, so that must
        // run first.
        reportPeerValues(CONSTRAINT_NAME, m_param, refNode, m_refValue, resultSet);
    }
}
