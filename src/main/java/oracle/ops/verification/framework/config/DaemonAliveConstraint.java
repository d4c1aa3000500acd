package oracle.ops.verification.framework.config;

import java.util.Hashtable;

import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * <p>
 * This is used to check that a daemon is running on the nodes. It does not compare nodes, so it
 * belongs in system requirement branches only.
 * <p>
 * Keys used in the Hashtable that is input to the constructor
 * <pre>
 *    "Type"              : "ALIVE"
 *    "Qualifier"         : EXIST
 *    "FallbackAction"    : action used when the constraint can not be executed
 *    "KeyData"           : &lt;process name of the daemon&gt;
 * </pre>
 */
public class DaemonAliveConstraint extends Constraint
{
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1051", false);

    /**
     * Process name of the daemon.
     */
    private String m_daemon;

    public DaemonAliveConstraint(Hashtable ht) throws InvalidConstraintDataException
    {
        super("ALIVE");
        // validate throws before setValid(true) when the data set is bad, so a constructed
        // instance starts valid.
        validate(ht);
        m_qualifier = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
        m_fbAction = (String) ht.get(ConstraintLoader.TAG_FBACTION);
        m_daemon = getKeyData();
        setValid(true);
    }

    public String toString()
    {
        return getClass().getName() + "[Qualifier: " + m_qualifier + ", FallbackAction: "
               + m_fbAction + ", Daemon: " + m_daemon + "]";
    }

    public void validate(Hashtable ht) throws InvalidConstraintDataException
    {
        super.validate(ht);
        String quali = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
        // The qualifier is checked before the data set, so an unsupported qualifier gets its own
        // message rather than a size error.
        if (!quali.equals("EXIST"))
            throw unsupported(quali);
        checkDataSet(ht, true, false);
    }

    public boolean applyConstraint(String[] nodeList, ResultSet rset)
        throws InvalidConstraintDataException
    {
        // Only an instance later set invalid with setValid(false) can fail here.
        if (!isValid())
            throw new InvalidConstraintDataException("Can not apply invalid constraint");
        return new GlobalExecution().checkDaemonLiveliness(nodeList, m_daemon, rset);
    }

    public void report(ResultSet rsltSet)
    {
        // The daemon name is the subject of the table heading and of the summary line.
        reportStatus(CONSTRAINT_NAME, m_daemon, ReportUtil.ALIVE, ReportUtil.NOTALIVE, rsltSet);
    }
}
