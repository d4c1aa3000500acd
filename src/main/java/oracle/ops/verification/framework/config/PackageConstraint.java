package oracle.ops.verification.framework.config;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * <p>
 * This is used to check for package installation.
 * <br>
 * Some of the generic package checks that can be done using this constraint are
 * <br>- Existence in a given node
 * <br>- Equivalence with a given package in a refnode
 * <br>- Greater than or equal to a given package in a refnode
 *

 * <p>
 * Keys used in the Hashtable that is input to the constructor
 * <pre>
 *    "Type"              : "PACKAGE"
 *    "Qualifier"         : EXIST|COMPARE|GTE|INRANGE
 *    "FallbackAction"    : action used when the constraint can not be executed
 *    "KeyData"           : &lt;package string&gt;
 *    "RefData"           : &lt;reference data, required for GTE and INRANGE&gt;
 * </pre>
 */
 
 public class PackageConstraint extends Constraint implements PeerCompatible
 {
    /**
     * Name of the constraint being processed. 
     * This is obtained from the message bundle
     */
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1055", false);
	
    /**
     * Required package. 
     */
    private String m_reqPackage;
    
    /**
     * Package found in the reference node.
     * This stays UNKNOWN until a compatibility check with a reference node sets it.
     */
    private String m_refStatus = ReportUtil.UNKNOWN;

    /**
     * This will be used internally
     * for creating instance of this class from a hand-coded API 
     * invocation. 
     * @param    quali    the qualifier for this occurrence of constraint
     *                    E.g.: EXIST
     * @param    fbaction Fall back action used when there is an error in
     *                    executing this constraint
     * @param    val      Package (to be checked for existence in each node)
     */
    public PackageConstraint(String quali, String fbaction, String val)
    {
        // Builds the constraint without going through validate, so it starts out invalid and
        // applyConstraint or checkCompatibility will throw until something marks it valid.
        super("PACKAGE", quali, fbaction);
        m_reqPackage = val;
        setValid(false);
    }

    /**
     * This constructor validates the Hashtable data set defining this package constraint.
     * An InvalidConstraintDataException exception is thrown if the 
     * data set is found to be invalid.
     * This is typically invoked from the factory for creating instances
     * of various types of constraints.
     *
     * @param    ht Map object containing data set for this constraint
     * @throws   InvalidConstraintDataException
     */
    public PackageConstraint(Hashtable ht) throws InvalidConstraintDataException
    {
        super("PACKAGE");
        // Validation runs first so that the reads below can cast Qualifier and KeyData without
        // checking them again.
        validate(ht);
        m_qualifier = (String) ht.get("Qualifier");
        m_fbAction = (String) ht.get("FallbackAction");
        // For GTE the required package comes from the first reference data entry instead of
        // KeyData, even though validate still insists that KeyData is present.
        if (m_qualifier.equals("GTE"))
        {
            m_reqPackage = getFirstRefData();
        }
        else
        {
            m_reqPackage = (String) ht.get("KeyData");
        }
        // Only a data set that has passed validate gets marked valid.
        setValid(true);
    }
    
    /**
     * overrides the toString method of java.lang.Object
     * @return   String representation of this PackageConstraint instance
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer(getClass().getName());
        sb.append("[Qualifier: " + m_qualifier);
        sb.append(", FallbackAction: " + m_fbAction);
        sb.append(", Package reqd: " + m_reqPackage + "]");
        return sb.toString();
    }
    
    /**
     * Validate the Hashtable data set
     * @param    ht Map object containing data set for this constraint
     * @throws   InvalidConstraintDataException
     */
    public void validate(Hashtable ht) throws InvalidConstraintDataException
    {
        super.validate(ht);
        // A missing Type key fails here with a NullPointerException rather than an
        // InvalidConstraintDataException.
        if(!((String)ht.get("Type")).equals("PACKAGE")) 
            throw new InvalidConstraintDataException("Constraint type does not match");
        String quali = (String) ht.get("Qualifier");
        if(!(quali.equals("EXIST") || quali.equals("COMPARE") ||
            quali.equals("GTE") || quali.equals("INRANGE"))) 
        {
            // The qualifier check is case sensitive, so "exist" gets rejected.
            throw new InvalidConstraintDataException("Qualifier '" + quali + "' is not supported for " + getClass().getName());
        } 
        if(!ht.containsKey("KeyData")) 
            throw new InvalidConstraintDataException("Missing KeyData");
        //  for INRANGE the refdata directives are validated as well
        if(quali.equals("INRANGE"))
        {
            if (!ht.containsKey("RefData"))
                throw new InvalidConstraintDataException("Missing RefData");
            Vector rfVec = (Vector) ht.get("RefData");
            // The cast fails with an ArrayStoreException if any RefData element is not a String.
            String[] directives = (String[]) rfVec.toArray(new String[rfVec.size()]);
            for (int i = 0; i < directives.length; i++)
                 validateDirective(directives[i]);
        }
        // The expected key count includes RefData only for INRANGE and GTE. For example, a GTE set
        // needs exactly Type, Qualifier, FallbackAction, KeyData and RefData, which is 5 keys, so
        // a stray extra key is rejected just like a missing one.
        int dsetlen = (quali.equals("INRANGE") || quali.equals("GTE")) ? 5 : 4;
        // For GTE, RefData is not checked by name, so any fifth key satisfies the count.
        if (ht.size() != dsetlen)
        {
            String errtxt = "Invalid data set for " + getClass().getName() + 
                ". EXPECTED: " + dsetlen + ", FOUND: " + ht.size();
            throw new InvalidConstraintDataException(errtxt);
        }
    }
    
    /**
     * This is called to apply the constraint on a given list of nodes.
     * This is used in the simple checking mode where the output collected
     * in individual nodes is simply compared against the required property.
     *
     * @param    nodeList list of nodes
     * @param    rset     node details and evaluation status
     * @return   true if the collect and evaluate operations executed successfully
     * @throws   InvalidConstraintDataException
     */
    public boolean applyConstraint(String[] nodeList, ResultSet rset) throws InvalidConstraintDataException
    {
        if (!isValid())
        {
            throw(new InvalidConstraintDataException("Can not apply invalid constraint"));
        }
        
        // check the package on all the given nodes
        GlobalExecution globalExec = new GlobalExecution();
        // Collection and evaluation both happen inside checkPackage. Its return value reports
        // whether execution succeeded, not whether the package was found.
        return globalExec.checkPackage(nodeList, this, rset);
    }
    
    /**
     * This is called for checking the compatibility objective for this property.
     * Collects the required property in all the nodes and compares it 
     * with refnode value.
     *
     * @param    nodeList list of nodes
     * @param    refNode  reference node
     * @param    resultSet the ResultSet object that stores the collected data
     * @return   true if the collection executed successfully
     * @throws   InvalidConstraintDataException
     */
    public boolean checkCompatibility(String[] nodeList, String refNode, ResultSet resultSet) 
        throws InvalidConstraintDataException 
    {
        Trace.out("Checking compatibility:" + this);
        if (!isValid()) throw(new InvalidConstraintDataException("Invalid constraint. Compatibility check can not proceed"));
        GlobalExecution globalExec = new GlobalExecution();
        // Packages are collected on every node, the reference node included, before any
        // comparison. Without a reference node this is the whole check.
        boolean cmdStatus = globalExec.checkPackage(nodeList, this, resultSet);
        if (refNode == null || refNode.trim().length() == 0)
        {
            return (cmdStatus);
        }
        else
        {
            Hashtable ht = resultSet.getResultTable();
            if (!ht.containsKey(refNode))
            {
                Trace.out("==== ERROR: refnode data missing");    // error in finding refnode data
                // When the reference node's data is missing, every node is marked with status
                // Result.OPERATION_FAILED and the overall status is recomputed. A per-node
                // comparison is impossible here.
                resultSet.addResult(nodeList, Result.OPERATION_FAILED);
                resultSet.setStatus();
                return(false);
            }
            Result refResult = (Result) ht.get(refNode);
            // With status Result.OPERATION_FAILED on the reference node there is nothing valid to
            // compare against, so the whole check is abandoned the same way.
            if (refResult.getStatus() == Result.OPERATION_FAILED)
            {
                Trace.out("==== ERROR: execution error at refnode");        // execution error at refnode
                resultSet.addResult(nodeList, Result.OPERATION_FAILED);
                resultSet.setStatus();
                return (false);
            }
            // If the reference node collected nothing, m_refStatus stays UNKNOWN. Any node that
            // also collected nothing then compares equal to it and is marked successful.
            if (refResult.getResultInfoSet().size() > 0)
            {
                m_refStatus = (String) refResult.getResultInfoSet().elementAt(0);
            }
            Trace.out("==== Reference data: " + m_refStatus);    // proceed to do compatibility checks
            Enumeration e = ht.keys();
            while (e.hasMoreElements())
            {
                String node = (String) e.nextElement();
                Result result = (Result) ht.get(node);
                // The reference node always matches itself. It is forced to
                // Result.OPERATION_SUCCESSFUL before any comparison is made.
                if (node.equals(refNode))
                {
                    result.setStatus(Result.OPERATION_SUCCESSFUL); continue;
                }
                // Nodes that failed to execute keep status Result.OPERATION_FAILED and are neither
                // matched nor mismatched.
                if (result.getStatus() == Result.OPERATION_FAILED) continue;
                String sPkgFound = ReportUtil.UNKNOWN;
                if (result.getResultInfoSet().size() > 0)
                {
                    sPkgFound = (String) result.getResultInfoSet().elementAt(0);
                }
                Trace.out("==== Refdata:" + m_refStatus + "Nodedata: " + sPkgFound);
                // Matching is an exact, case-sensitive string equality on the first collected
                // entry. No version ordering is applied, even for GTE.
                boolean compStatus = m_refStatus.equals(sPkgFound);
                
                if (compStatus)
                {
                    result.setStatus(Result.OPERATION_SUCCESSFUL);
                    Trace.out("==== Result status reset to op_successful");
                }
                else        //  compatibility match fails
                {
                    result.setStatus(Result.VERIFICATION_FAILED);
                    Trace.out("==== Result status reset to vf_failed");
                }
            }
            // The overall status must be recomputed after the per-node statuses have been
            // rewritten above.
            resultSet.setStatus();
            // The collection status is returned, not the comparison outcome. Mismatches show up
            // only through resultSet.
            return(cmdStatus);
        }
    }
    
    /**
     * Generates the report of the simple check (i.e., no-peer compatibility) operation.
     * @param   rsltSet result of constraint evaluation
     */
    public void report(ResultSet rsltSet)
    {
        ReportUtil.blankln();
        ReportUtil.println(
            s_msgBundle.getMessage("1012", false, new String[] {CONSTRAINT_NAME, m_reqPackage}));
        ReportUtil.writeColHeaders_2eq(ReportUtil.NODENAME, ReportUtil.STATUS, ReportUtil.COMMENT);
        Hashtable ht = rsltSet.getResultTable();
        Enumeration e = ht.keys();
        while (e.hasMoreElements())
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            String pkgStatus, comment;
            if (result.getStatus() == Result.OPERATION_SUCCESSFUL)
            {
                // Assumes that a status of Result.OPERATION_SUCCESSFUL always comes with at least
                // one collected entry. With an empty set this throws
                // ArrayIndexOutOfBoundsException.
                pkgStatus = (String) result.getResultInfoSet().elementAt(0);
                comment = ReportUtil.PASSED;
            }
            else if (result.getStatus() == Result.VERIFICATION_FAILED)
            {
                // If no package info was collected, report the package as missing
                Vector vec = result.getResultInfoSet();
                
                // A failed node with no collected data is shown as MISSING, while one with data
                // shows the package it actually found.
                if (vec.isEmpty())
                    pkgStatus = ReportUtil.MISSING;
                else
                    pkgStatus = (String) result.getResultInfoSet().elementAt(0);
                
                comment = ReportUtil.FAILED;
            }
            else
            {
                // Any status other than Result.OPERATION_SUCCESSFUL or Result.VERIFICATION_FAILED,
                // such as the execution error Result.OPERATION_FAILED, is reported as UNKNOWN.
                pkgStatus = ReportUtil.UNKNOWN;
                comment = ReportUtil.UNKNOWN;
            }
            ReportUtil.writeRecord_2eq(node, pkgStatus, comment);
        }
        
        if (rsltSet.getStatus() == ResultSet.SUCCESSFUL)
        {
            ReportUtil.printResult(s_msgBundle.getMessage("1002", false, new String[] {CONSTRAINT_NAME, m_reqPackage}));
        }
        else
        {
            ReportUtil.printResult(s_msgBundle.getMessage("1004", false, new String[] {CONSTRAINT_NAME, m_reqPackage}));
            ReportUtil.printErrorNodes(rsltSet);
        }
    }
        
    /**
     * Generates the report of this compatibility operation. There is no reference node.
     * @param   resultSet result of constraint evaluation
     */
    public void reportCompatibility(ResultSet resultSet)
    {
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(
            s_msgBundle.getMessage("1006", false, new String[] {CONSTRAINT_NAME, m_reqPackage}));
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS);
            Hashtable t = resultSet.getResultTable();
        Enumeration e = t.keys();
        while (e.hasMoreElements())
        {
            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);
            String instStatus;
            // Status Result.OPERATION_SUCCESSFUL assumes collected data exists. A failed node is
            // always shown as MISSING, whatever was collected.
            if (result.getStatus() == Result.OPERATION_SUCCESSFUL)
                instStatus = (String) result.getResultInfoSet().elementAt(0);
            else if (result.getStatus() == Result.VERIFICATION_FAILED)
                instStatus = ReportUtil.MISSING;
            else
                instStatus = ReportUtil.UNKNOWN;
            ReportUtil.surewriteRecord(node, instStatus);
        }
        if (t.size() > 1)        // the summary line is printed only for more than one node
            ReportUtil.sureprintln(
                s_msgBundle.getMessage("1008", false, new String[] {CONSTRAINT_NAME, m_reqPackage}));
    }
    
    /**
     * Generates the report of this package compatibility operation. Reference node is specified.
     * @param   refNode name of reference node
     * @param   resultSet result of constraint evaluation
     */
    public void reportCompatibility(String refNode, ResultSet resultSet)
    {
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(
            s_msgBundle.getMessage("1010", false, new String[] {CONSTRAINT_NAME, m_reqPackage, refNode}));
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS, ReportUtil.REF_STATUS, ReportUtil.COMMENT);
        Hashtable ht = resultSet.getResultTable();
        Enumeration e = ht.keys();
        while (e.hasMoreElements())
        {
            String node = (String) e.nextElement();
            // The reference node is left out because its status was forced to
            // Result.OPERATION_SUCCESSFUL and its package is already printed in the REF_STATUS
            // column.
            if (node.equals(refNode)) continue; // the reference node is not listed
            Result result = (Result) ht.get(node);
            String sPkgFound = ReportUtil.UNKNOWN;
            // A node that collected nothing shows UNKNOWN, even when its status is
            // Result.OPERATION_SUCCESSFUL.
            if (result.getResultInfoSet().size() > 0)
                sPkgFound = (String) result.getResultInfoSet().elementAt(0);
            String cnStatus, comment;
            if (result.getStatus() == Result.OPERATION_SUCCESSFUL)
            {
                cnStatus = sPkgFound;
                comment = ReportUtil.MATCHED;
            }
            else if (result.getStatus() == Result.VERIFICATION_FAILED)
            {
                cnStatus = sPkgFound;
                comment = ReportUtil.MISMATCHED;
            }
            else
            {
                cnStatus = ReportUtil.UNKNOWN;
                comment = ReportUtil.MISMATCHED;
            }
            // Every row repeats the reference node's package, which is the value set by
            // checkCompatibility, or UNKNOWN if that never ran.
            ReportUtil.surewriteRecord(node, cnStatus, m_refStatus, comment);
        }
        //  Print the summary line
        if (resultSet.getStatus() == ResultSet.SUCCESSFUL)
            ReportUtil.sureprintln(s_msgBundle.getMessage("1001", false, new String[] {CONSTRAINT_NAME}));
        else
            ReportUtil.sureprintln(s_msgBundle.getMessage("1003", false, new String[] {CONSTRAINT_NAME}));
    }
    
}
