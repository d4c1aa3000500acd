package oracle.ops.verification.framework.config;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * A check of one system property on a list of nodes, as read from a Constraint element of the
 * constraint data file. The Hashtable given to a subclass holds "Type", "Qualifier",
 * "FallbackAction", and "KeyData" (a String) and "RefData" (a Vector of Strings) when present.
 */
public abstract class Constraint
{
    protected static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

    /**
     * Operators a RefData directive of an INRANGE package constraint may start with; the two-
     * character ones come first so that "&gt;=" is not read as "&gt;".
     */
    private static final String[] DIRECTIVE_OPS = {">=", "<=", ">", "<", "="};

    private String m_type;
    protected String m_qualifier;
    protected String m_fbAction;

    private String m_keyData;
    private Vector m_refData;
    private boolean m_valid = false;

    protected Constraint(String type)
    {
        m_type = type;
    }

    protected Constraint(String type, String qualifier, String fbAction)
    {
        m_type = type;
        m_qualifier = qualifier;
        m_fbAction = fbAction;
    }

    /**
     * Keeps the KeyData and RefData of the data set. Type and Qualifier are checked by the
     * subclasses.
     * @param    ht data set of this constraint
     * @throws   InvalidConstraintDataException
     */
    public void validate(Hashtable ht) throws InvalidConstraintDataException
    {
        // Missing keys leave null here; checkDataSet decides which keys must be present. The casts
        // expect KeyData as a String and RefData as a Vector.
        m_keyData = (String) ht.get(ConstraintLoader.TAG_KEYDATA);
        m_refData = (Vector) ht.get(ConstraintLoader.TAG_REFDATA);
    }

    /**
     * Checks that the data set is of this constraint's type and holds Type, Qualifier,
     * FallbackAction and, exactly as asked, KeyData and RefData.
     * @param    ht data set of this constraint
     * @param    keyData whether the qualifier needs KeyData
     * @param    refData whether the qualifier needs RefData
     * @throws   InvalidConstraintDataException
     */
    protected void checkDataSet(Hashtable ht, boolean keyData, boolean refData)
        throws InvalidConstraintDataException
    {
        // Calling equals on m_type makes a missing Type fail as a mismatch rather than throw
        // NullPointerException.
        if (!m_type.equals(ht.get(ConstraintLoader.TAG_TYPE)))
            throw new InvalidConstraintDataException("Constraint type does not match. Type "
                                                     + "specified: "
                                                     + ht.get(ConstraintLoader.TAG_TYPE));
        if (keyData && !ht.containsKey(ConstraintLoader.TAG_KEYDATA))
            throw new InvalidConstraintDataException("Missing " + ConstraintLoader.TAG_KEYDATA);
        if (refData && !ht.containsKey(ConstraintLoader.TAG_REFDATA))
            throw new InvalidConstraintDataException("Missing " + ConstraintLoader.TAG_REFDATA);
        // Type, Qualifier and FallbackAction are always counted; e.g. KeyData alone gives 4, so
        // any unexpected key also fails.
        int dsetlen = 3 + (keyData ? 1 : 0) + (refData ? 1 : 0);
        if (ht.size() != dsetlen)
            throw new InvalidConstraintDataException("Invalid data set for " + getClass().getName()
                                                     + ". EXPECTED: " + dsetlen + ", FOUND: "
                                                     + ht.size());
    }

    /**
     * Rejects a qualifier the constraint does not support.
     */
    protected InvalidConstraintDataException unsupported(String quali)
    {
        return new InvalidConstraintDataException("Qualifier '" + quali + "' is not supported for "
                                                  + getClass().getName());
    }

    /**
     * Checks one INRANGE directive: an operator (&gt;=, &lt;=, &gt;, &lt; or =) followed by a
     * version, e.g. "&gt;=2.35".
     * @param    directive RefData text
     * @throws   InvalidConstraintDataException
     */
    public void validateDirective(String directive) throws InvalidConstraintDataException
    {
        // The first operator that matches decides: ">=2.35" matches ">=" before ">", leaving
        // "2.35".
        for (int i = 0; i < DIRECTIVE_OPS.length; i++)
        {
            if (directive.startsWith(DIRECTIVE_OPS[i]))
            {
                // An operator with nothing after it, e.g. ">=", falls through to the exception.
                if (directive.length() > DIRECTIVE_OPS[i].length())
                    return;
                break;
            }
        }
        throw new InvalidConstraintDataException("Invalid directive '" + directive + "'");
    }

    public String getQualifier()
    {
        return m_qualifier;
    }

    /**
     * @return   the KeyData text, or null when the data set had none
     */
    public String getKeyData()
    {
        return m_keyData;
    }

    /**
     * @return   the RefData texts in document order, or null when the data set had none
     */
    public Vector getRefData()
    {
        return m_refData;
    }

    /**
     * Needs RefData with at least one element: firstElement throws NoSuchElementException on an
     * empty Vector, and a missing RefData throws NullPointerException.
     */
    public String getFirstRefData()
    {
        return (String) m_refData.firstElement();
    }

    public void setValid(boolean valid)
    {
        m_valid = valid;
    }

    public boolean isValid()
    {
        return m_valid;
    }

    /**
     * Checks the property on the nodes; the result set gets one result per node.
     * @return   true if the check ran and passed on every node
     */
    public abstract boolean applyConstraint(String[] nodeList, ResultSet resultSet)
        throws InvalidConstraintDataException;

    /**
     * Reports the results of applyConstraint.
     */
    public abstract void report(ResultSet resultSet);

    /**
     * Returns the first value collected on the node, or UNKNOWN when there is none.
     */
    protected static String getValue(Result result)
    {
        // toString is used, so a Long info such as free space reports as its decimal digits.
        if (result.getResultInfoSet().isEmpty())
            return ReportUtil.UNKNOWN;
        return result.getResultInfoSet().firstElement().toString();
    }

    /**
     * Compares the value each node collected with the reference node's: a node is set to
     * Result.OPERATION_SUCCESSFUL when they are equal and to Result.VERIFICATION_FAILED otherwise;
     * nodes that could not run keep status Result.OPERATION_FAILED. If the reference node has no
     * result, or could not run, every node is set to Result.OPERATION_FAILED.
     * @param    nodeList nodes checked, the reference node included
     * @param    refNode  reference node
     * @param    resultSet results of the collection
     * @return   the reference node's value, or null when there is none
     */
    protected String compareWithRefNode(String[] nodeList, String refNode, ResultSet resultSet)
    {
        Hashtable ht = resultSet.getResultTable();
        Result refResult = (Result) ht.get(refNode);
        if (refResult == null || refResult.getStatus() == Result.OPERATION_FAILED)
        {
            Trace.out("==== ERROR: no data from refnode " + refNode);
            resultSet.addResult(nodeList, Result.OPERATION_FAILED);
            resultSet.setStatus();
            return null;
        }
        String refValue = getValue(refResult);
        Trace.out("==== Reference data: " + refValue);

        // Every node in the result table is compared, not only those in nodeList.
        Enumeration e = ht.keys();
        while (e.hasMoreElements())
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            // The reference node is set as passed without comparing it with its own value.
            if (node.equals(refNode))
                result.setStatus(Result.OPERATION_SUCCESSFUL);
            else if (result.getStatus() != Result.OPERATION_FAILED)
                result.setStatus(refValue.equals(getValue(result))
                                 ? Result.OPERATION_SUCCESSFUL : Result.VERIFICATION_FAILED);
        }
        resultSet.setStatus();
        return refValue;
    }

    /**
     * Writes the table of a simple check: node, value found, required value and verdict, then
     * the summary line.
     * @param    name     constraint name
     * @param    subject  what was checked, e.g. a parameter name; null for none
     * @param    valueHdr header of the value column
     * @param    reqd     required value; null when only values are collected
     * @param    resultSet results of applyConstraint
     */
    protected static void reportValues(String name, String subject, String valueHdr,
                                       String reqd, ResultSet resultSet)
    {
        ReportUtil.blankln();
        if (subject == null)
            ReportUtil.println(s_msgBundle.getMessage("1000", false, new String[] {name}));
        else
            ReportUtil.println(s_msgBundle.getMessage("1012", false, new String[] {name, subject}));
        ReportUtil.writeColHeaders(ReportUtil.NODENAME, valueHdr, ReportUtil.REQUIRED,
                                   ReportUtil.COMMENT);
        // Checks that only collect values show not applicable in the required column.
        if (reqd == null)
            reqd = ReportUtil.NOT_APPLICABLE;
        Hashtable ht = resultSet.getResultTable();
        Enumeration e = ht.keys();
        while (e.hasMoreElements())
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            // Only status 1 passes; status 3 and status 2 both show as failed, but only status 2
            // hides the value as UNKNOWN.
            String comment = (result.getStatus() == Result.OPERATION_SUCCESSFUL)
                ? ReportUtil.PASSED : ReportUtil.FAILED;
            String value = (result.getStatus() == Result.OPERATION_SUCCESSFUL
                            || result.getStatus() == Result.VERIFICATION_FAILED)
                ? getValue(result) : ReportUtil.UNKNOWN;
            ReportUtil.writeRecord(node, value, reqd, comment);
        }
        reportSummary(name, subject, resultSet);
    }

    /**
     * Writes the table of a simple check whose nodes either have the property or not: node,
     * status and verdict, then the summary line.
     * @param    name     constraint name
     * @param    subject  what was checked, e.g. a user name
     * @param    passText status shown for a node that passed, e.g. "exists"
     * @param    failText status shown for a node that failed
     * @param    resultSet results of applyConstraint
     */
    protected static void reportStatus(String name, String subject, String passText,
                                       String failText, ResultSet resultSet)
    {
        ReportUtil.blankln();
        ReportUtil.println(s_msgBundle.getMessage("1012", false, new String[] {name, subject}));
        ReportUtil.writeColHeaders_2eq(ReportUtil.NODENAME, ReportUtil.STATUS, ReportUtil.COMMENT);
        Hashtable ht = resultSet.getResultTable();
        Enumeration e = ht.keys();
        while (e.hasMoreElements())
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            // Any status other than 1 or 3, e.g. 2, shows UNKNOWN as the node's state and fails.
            if (result.getStatus() == Result.OPERATION_SUCCESSFUL)
                ReportUtil.writeRecord_2eq(node, passText, ReportUtil.PASSED);
            else if (result.getStatus() == Result.VERIFICATION_FAILED)
                ReportUtil.writeRecord_2eq(node, failText, ReportUtil.FAILED);
            else
                ReportUtil.writeRecord_2eq(node, ReportUtil.UNKNOWN, ReportUtil.FAILED);
        }
        reportSummary(name, subject, resultSet);
    }

    /**
     * Writes the summary line of a simple check, and the failed nodes.
     */
    protected static void reportSummary(String name, String subject, ResultSet resultSet)
    {
        // Message ids come in pairs: without a subject 1001 and 1003 take the name only; with one,
        // 1002 and 1004 take name and subject.
        String[] args = (subject == null) ? new String[] {name} : new String[] {name, subject};
        if (resultSet.getStatus() == ResultSet.SUCCESSFUL)
            ReportUtil.printResult(s_msgBundle.getMessage(subject == null ? "1001" : "1002",
                                                          false, args));
        else
        {
            ReportUtil.printResult(s_msgBundle.getMessage(subject == null ? "1003" : "1004",
                                                          false, args));
            ReportUtil.printErrorNodes(resultSet);
        }
    }

    /**
     * Writes the values of all the nodes of a compatibility check without a reference node.
     */
    protected static void reportPeerValues(String name, String subject, ResultSet resultSet)
    {
        String[] args = (subject == null) ? new String[] {name} : new String[] {name, subject};
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(s_msgBundle.getMessage(subject == null ? "1005" : "1006",
                                                      false, args));
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS);
        Hashtable ht = resultSet.getResultTable();
        Enumeration e = ht.keys();
        while (e.hasMoreElements())
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            String value = (result.getStatus() == Result.OPERATION_FAILED)
                ? ReportUtil.UNKNOWN : getValue(result);
            ReportUtil.surewriteRecord(node, value);
        }
        // The closing message is written only when there are at least two nodes whose values can
        // be compared.
        if (ht.size() > 1)
            ReportUtil.sureprintln(s_msgBundle.getMessage(subject == null ? "1007" : "1008",
                                                          false, args));
    }

    /**
     * Writes each node's value against the reference node's value.
     */
    protected static void reportPeerValues(String name, String subject, String refNode,
                                           String refValue, ResultSet resultSet)
    {
        ReportUtil.sureblankln();
        if (subject == null)
            ReportUtil.sureprintln(s_msgBundle.getMessage("1009", false,
                                                          new String[] {name, refNode}));
        else
            ReportUtil.sureprintln(s_msgBundle.getMessage("1010", false,
                                                          new String[] {name, subject, refNode}));
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS,
                                       ReportUtil.REF_STATUS, ReportUtil.COMMENT);
        // Null when the reference node gave no data, as compareWithRefNode returns.
        if (refValue == null)
            refValue = ReportUtil.UNKNOWN;
        Hashtable ht = resultSet.getResultTable();
        Enumeration e = ht.keys();
        while (e.hasMoreElements())
        {
            String node = (String) e.nextElement();
            // The reference node gets no row of its own; its value fills the reference column of
            // every row.
            if (node.equals(refNode))
                continue;
            Result result = (Result) ht.get(node);
            String value = (result.getStatus() == Result.OPERATION_FAILED)
                ? ReportUtil.UNKNOWN : getValue(result);
            // Status 2 nodes also show as mismatched, next to an UNKNOWN value.
            String comment = (result.getStatus() == Result.OPERATION_SUCCESSFUL)
                ? ReportUtil.MATCHED : ReportUtil.MISMATCHED;
            ReportUtil.surewriteRecord(node, value, refValue, comment);
        }
        // The summary uses the no-subject messages even when a subject is given.
        if (resultSet.getStatus() == ResultSet.SUCCESSFUL)
            ReportUtil.sureprintln(s_msgBundle.getMessage("1001", false, new String[] {name}));
        else
            ReportUtil.sureprintln(s_msgBundle.getMessage("1003", false, new String[] {name}));
    }
}
