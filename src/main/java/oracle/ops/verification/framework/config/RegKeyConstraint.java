package oracle.ops.verification.framework.config;

import java.util.Hashtable;

import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * <p>
 * This is used to check that a registry key exists on the nodes (Windows). It does not compare
 * nodes, so it belongs in system requirement branches only.
 * <p>
 * Keys used in the Hashtable that is input to the constructor
 * <pre>
 *    "Type"              : "REGENTRY"
 *    "Qualifier"         : EXIST
 *    "FallbackAction"    : action used when the constraint can not be executed
 *    "KeyData"           : &lt;registry key&gt;
 * </pre>
 */
public class RegKeyConstraint extends Constraint
{
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1061", false);

    /**
     * Registry key checked.
     */
    private String m_key;

    public RegKeyConstraint(Hashtable ht) throws InvalidConstraintDataException
    {
        super("REGENTRY");
        // Validates the entry before reading it, so a malformed entry throws and no instance is
        // made.
        validate(ht);
        m_qualifier = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
        m_fbAction = (String) ht.get(ConstraintLoader.TAG_FBACTION);
        m_key = getKeyData();
        setValid(true);
    }

    public String toString()
    {
        return getClass().getName() + "[Qualifier: " + m_qualifier + ", FallbackAction: "
               + m_fbAction + ", Key: " + m_key + "]";
    }

    public void validate(Hashtable ht) throws InvalidConstraintDataException
    {
        super.validate(ht);
        String quali = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
        // A COMPARE entry is rejected here, since this class has no checkCompatibility.
        if (!quali.equals("EXIST"))
            throw unsupported(quali);
        checkDataSet(ht, true, false);
    }

    public boolean applyConstraint(String[] nodeList, ResultSet rset)
        throws InvalidConstraintDataException
    {
        if (!isValid())
            throw new InvalidConstraintDataException("Can not apply invalid constraint");
        // The returned boolean is the constraint's result; the per-node details go into rset.
        return new GlobalExecution().getRegKeyData(nodeList, m_key, rset);
    }

    public void report(ResultSet rsltSet)
    {
        // Reported as exists or not exists per node, with the key as the item.
        reportStatus(CONSTRAINT_NAME, m_key, ReportUtil.EXIST, ReportUtil.NOTEXIST, rsltSet);
    }
}
