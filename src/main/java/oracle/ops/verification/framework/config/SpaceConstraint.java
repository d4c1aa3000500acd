package oracle.ops.verification.framework.config;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * <p>
 * This is used to check space availability in a given location.
 * <br>
 * Some of the generic space checks that can be done using this constraint are
 * <br>- Space available in a location matches that of a reference node
 * <br>- Space availability is greater than or equal to a given number
 *

 * <p>
 * Keys used in the Hashtable that is input to the constructor
 * <pre>
 *    "Type"              : "SPACE"
 *    "Qualifier"         : GTE|COMPARE
 *    "FallbackAction"    : action used when the constraint can not be executed
 *    "KeyData"           : &lt;Location&gt;
 *    "RefData"           : &lt;Required space value in bytes (qualifier "GTE" only)&gt;
 * </pre>
 */
 
 public class SpaceConstraint extends Constraint implements PeerCompatible
 {
    /**
     * Name of the constraint being processed. 
     * This is obtained from the message bundle
     */
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1056", false);
	
    /**
     * Location where free space availability is to be checked. 
     */
    private String m_location;
    
    /**
     * Required Space in bytes.
     * Taken from the RefData, or from the reference node
     * during a compatibility check.
     */
    private long m_reqSpace = 0L;

    /**
     * This will be used internally
     * for creating instance of this class from a hand-coded API 
     * invocation. 
     * @param    quali    the qualifier for this occurrence of constraint
     *                    E.g.: COMPARE
     * @param    fbaction Fall back action used when there is an error in
     *                    executing this constraint
     * @param    loc      Location where space is to be checked
     * @param    val      Space (to be checked for availability in each node)
     */
    public SpaceConstraint(String quali, String fbaction, String loc, long val)
    {
        // Skips validate, so the instance stays invalid and cannot be applied until it is marked
        // valid.
        super("SPACE", quali, fbaction);
        m_location = loc;
        m_reqSpace = val;
        setValid(false);
    }

    /**
     * This constructor validates the Hashtable data set defining this space constraint.
     * An InvalidConstraintDataException exception is thrown if the 
     * data set is found to be invalid.
     * This is typically invoked from the factory for creating instances
     * of various types of constraints.
     *
     * @param    ht Map object that contains the data set for this constraint
     * @throws   InvalidConstraintDataException
     */
    public SpaceConstraint(Hashtable ht) throws InvalidConstraintDataException
    {
        super("SPACE");
        // Validation guarantees that Qualifier is either GTE or COMPARE, so the branch below only
        // parses RefData for GTE.
        validate(ht);
        m_qualifier = (String) ht.get("Qualifier");
        m_fbAction = (String) ht.get("FallbackAction");
        m_location = (String) ht.get("KeyData");
        if(!m_qualifier.equals("COMPARE"))
        {
            Vector rdVec = (Vector) ht.get("RefData");
            // Only the first RefData entry is read, as a decimal byte count. For example,
            // "1073741824" gives 1 GiB. A non-numeric value throws NumberFormatException from the
            // constructor, which is not an InvalidConstraintDataException.
            m_reqSpace = Long.parseLong((String) rdVec.firstElement());
        }
        // Marked valid only after both validate and the RefData parse have succeeded.
        setValid(true);
    }
    
    /**
     * overrides the toString method of java.lang.Object
     * @return   String representation of this SpaceConstraint instance
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer(getClass().getName());
        sb.append("[Qualifier: " + m_qualifier);
        sb.append(", FallbackAction: " + m_fbAction);
        sb.append(", Space reqd: " + m_reqSpace + "]");
        return sb.toString();
    }
    
    /**
     * Validate the Hashtable data set
     * @param    ht Map object containing data set of this constraint
     * @throws   InvalidConstraintDataException
     */
    public void validate(Hashtable ht) throws InvalidConstraintDataException
    {
        // Type is compared before Qualifier is read. A missing Type gives a NullPointerException
        // rather than an invalid-data error.
        super.validate(ht);
        if(!((String) ht.get("Type")).equals("SPACE")) 
        throw new InvalidConstraintDataException("Constraint type does not match");
        String quali = (String) ht.get("Qualifier");
        int dsetlen = 0;
        // KeyData is the location and is required for both qualifiers.
        if(!ht.containsKey("KeyData")) throw new InvalidConstraintDataException("Missing KeyData");
        if(quali.equals("GTE"))
        {
            // ref data holds the required space in bytes
            if (!ht.containsKey("RefData"))
            throw new InvalidConstraintDataException("Missing RefData");
            // GTE needs the five keys Type, Qualifier, FallbackAction, KeyData and RefData. The
            // count is exact, so extra keys are rejected.
            dsetlen = 5;
    
            // RefData's value is not parsed here. A non-numeric value passes validation and fails
            // later in the constructor.
            if (ht.size() != dsetlen)
            {
                String errtxt = "Invalid data set for " + getClass().getName() + 
                ". EXPECTED: " + dsetlen + ", FOUND: " + ht.size();
                throw new InvalidConstraintDataException(errtxt);
            }
    
        }
        else if(quali.equals("COMPARE"))
        {
            // COMPARE takes its required space from the reference node, so RefData is not counted.
            // A RefData key here makes the count 5 and is rejected.
            dsetlen = 4;
            if (ht.size() != dsetlen)
            {
                String errtxt = "Invalid data set for " + getClass().getName() + 
                ". EXPECTED: " + dsetlen + ", FOUND: " + ht.size();
                throw new InvalidConstraintDataException(errtxt);
            }
        }
        else throw new InvalidConstraintDataException("Qualifier '" + quali + "' is not supported for "
                + getClass().getName());
    }
    
    /**
     * This is called to apply the constraint on a given list of nodes.
     * This is used in the simple checking mode where the output collected
     * in individual nodes is simply compared against the required property.
     *
     * @param    nodeList list of nodes
     * @param    rset     ResultSet in which node details
     *                    and evaluation status will be stored
     * @return   true if the collect and evaluate operations executed successfully
     * @throws   InvalidConstraintDataException
     */    
    public boolean applyConstraint(String[] nodeList, ResultSet rset) 
        throws InvalidConstraintDataException
    {
        if (!isValid()) { throw(new InvalidConstraintDataException("Can not apply invalid constraint")); }
        GlobalExecution globalExec = new GlobalExecution();
        // Free space is collected per node first. The threshold test below only narrows status
        // Result.OPERATION_SUCCESSFUL down to Result.VERIFICATION_FAILED.
        boolean executionResult = globalExec.getFreeSpace(nodeList, m_location, rset);
        Hashtable t = rset.getResultTable();
        Enumeration e = t.keys();
        while (e.hasMoreElements())
        {
            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);
            // Each collected entry must be a Long holding available bytes. Any other type throws
            // ClassCastException, which neither catch below handles.
            long avlSpace = 0;
            try
            {
                Long lAvl = (Long) result.getResultInfoSet().firstElement();
                avlSpace = lAvl.longValue();
            }
            catch (NoSuchElementException nse)
            {
                Trace.out(nse.getMessage());
                result.addErrorInfo("CheckFreeSpace failed");
                // A node with no collected value is demoted to an execution error, and the overall
                // return becomes false.
                rset.addResult(node, Result.OPERATION_FAILED);
                executionResult = false;
                continue;
            }
            catch (NumberFormatException nfe)
            {
                Trace.out(nfe.getMessage());
                result.addErrorInfo("CheckFreeSpace failed");
                rset.addResult(node, Result.OPERATION_FAILED);
                executionResult = false;
                continue;
            }
            // Only successfully collected nodes are tested against the threshold. Nodes with other
            // statuses keep theirs.
            if (result.getStatus() == Result.OPERATION_SUCCESSFUL)
            {
                // The boundary is inclusive. For example, with 500 required, 500 available passes
                // and 499 fails.
                if(avlSpace < m_reqSpace)
                {
                    String error = "*** Free Space check failed. Reqd: " + m_reqSpace + ", avail: " + avlSpace;
                    result.addTraceInfo(error);
                    result.addErrorInfo("CheckFreeSpace failed");
                    // The available space is appended as a String after the Long already
                    // collected, so the first entry stays the Long that the report methods read.
                    result.addResultInfo(Long.toString(avlSpace));
                    rset.addResult(node, Result.VERIFICATION_FAILED);
                }
            }
        }
        return(executionResult);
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
    public boolean checkCompatibility(String[] nodeList, String refNode, 
        ResultSet resultSet) throws InvalidConstraintDataException 
    {
        Trace.out("Checking compatibility");
        if (!isValid()) throw(new InvalidConstraintDataException("Invalid constraint. Compatibility check can not proceed"));
        GlobalExecution globalExec = new GlobalExecution();
        // Collects free space on all nodes, reference node included. Without a reference node, the
        // collection status is the whole result.
        boolean cmdStatus = globalExec.getFreeSpace(nodeList, m_location, resultSet);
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
                // Missing reference data marks every node as an execution error, because there is
                // nothing to compare against.
                resultSet.addResult(nodeList, Result.OPERATION_FAILED);
                resultSet.setStatus();
                return(false);
            }
            Result refResult = (Result) ht.get(refNode);
            // An execution error at the reference node invalidates the whole comparison in the
            // same way.
            if (refResult.getStatus() == Result.OPERATION_FAILED)
            {
                Trace.out("==== ERROR: execution error at refnode");        // execution error at refnode
                resultSet.addResult(nodeList, Result.OPERATION_FAILED);
                resultSet.setStatus();
                return (false);
            }
            try // find out the value from the Long containing refdata
            {
                // this is given as the required space for this constraint
                Long lAvl = (Long) refResult.getResultInfoSet().firstElement();
                m_reqSpace = lAvl.longValue();
            }
            catch (NoSuchElementException nse)
            {
                // If the reference node has no data, m_reqSpace keeps its previous value, which is
                // 0 or the RefData value, and nodes are compared against that.
                Trace.out(nse.getMessage());
            }
            Trace.out("==== Reference data: " + m_reqSpace);    // proceed to do compatibility checks
            Enumeration e = ht.keys();
            while (e.hasMoreElements())
            {
                String node = (String) e.nextElement();
                Result result = (Result) ht.get(node);
                // The reference node trivially matches itself.
                if (node.equals(refNode))
                {
                    result.setStatus(Result.OPERATION_SUCCESSFUL);
                    continue;
                }
                // Nodes that already failed to execute are left as they are.
                if (result.getStatus() == Result.OPERATION_FAILED) continue;
                if (result.getResultInfoSet().isEmpty())
                {
                    // no space data was collected on this node
                    result.setStatus(Result.OPERATION_FAILED);
                    continue;
                }
                long data = ((Long) result.getResultInfoSet().firstElement()).longValue();
                Trace.out("==== Refdata:" + m_reqSpace + "Nodedata: " + data);
                // Compatibility requires exactly equal byte counts. For example, 1000 against 1001
                // is a mismatch, unlike the threshold used by applyConstraint.
                boolean compStatus = (data == m_reqSpace);
                
                if (compStatus){
                    result.setStatus(Result.OPERATION_SUCCESSFUL);
                    Trace.out("==== Result status reset to op_successful");
                }
                else        //  compatibility match fails
                {
                    result.setStatus(Result.VERIFICATION_FAILED);
                    Trace.out("==== Result status reset to vf_failed");
                }
            }
            // The overall status must be recomputed after the per-node statuses above have been
            // rewritten.
            resultSet.setStatus();
            // Returns the collection status. Mismatches are visible only through resultSet.
            return(cmdStatus);
        }
    }
    
    /**
     * Generates the report of the simple check 
     * (i.e., no-peer compatibility) operation.
     * @param   resultSet result of constraint evaluation
     */
    public void report(ResultSet resultSet)
    {
        ReportUtil.blankln();
        ReportUtil.println(s_msgBundle.getMessage("1011", false, new String[] {CONSTRAINT_NAME, m_location}));
        ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.AVAILABLE, ReportUtil.REQUIRED, ReportUtil.COMMENT);
        Hashtable t = resultSet.getResultTable();
        Enumeration e = t.keys();
        while (e.hasMoreElements())
        {
            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);
            long avlSpace = 0L;
            String tavl;
            try
            {
                Long lAvl = (Long) result.getResultInfoSet().firstElement();
                avlSpace = lAvl.longValue();
                // A Long string is always numeric, so unitizeByte receives a valid number.
                tavl = ReportUtil.unitizeByte(Long.toString(avlSpace));
            }
            catch (NoSuchElementException nse)
            {
                Trace.out(nse.getMessage());
                tavl = ReportUtil.UNKNOWN;
            }
            catch (NumberFormatException nfe)
            {
                Trace.out(nfe.getMessage());
                tavl = ReportUtil.UNKNOWN;
            }
            
            String comment;
            // The threshold is re-evaluated here rather than relying only on the stored status. A
            // node with status Result.OPERATION_SUCCESSFUL but no data shows avlSpace 0 and fails
            // unless the requirement is 0.
            if (result.getStatus() == Result.OPERATION_SUCCESSFUL)
                comment = (avlSpace >= m_reqSpace) ? ReportUtil.PASSED : ReportUtil.FAILED;
            else
                comment = ReportUtil.FAILED;
            
            // The requirement is printed on every row and is the same for all nodes.
            String reqd = Long.toString(m_reqSpace);
            ReportUtil.writeRecord(node, tavl, ReportUtil.unitizeByte(reqd), comment);
        }
        
        if (resultSet.getStatus() == ResultSet.SUCCESSFUL)
            ReportUtil.printResult(s_msgBundle.getMessage("1001", false, new String[] {CONSTRAINT_NAME}));
        else
        {
            ReportUtil.printResult(s_msgBundle.getMessage("1003", false, new String[] {CONSTRAINT_NAME}));
            ReportUtil.printErrorNodes(resultSet);
        }
    }
    
    /**
     * Generates the report of this compatibility operation.
     * There is no reference node.
     * @param   resultSet result of constraint evaluation
     */
    public void reportCompatibility(ResultSet resultSet)
    {
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(s_msgBundle.getMessage("1005", false, new String[] {CONSTRAINT_NAME}));
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, CONSTRAINT_NAME);
        Hashtable t = resultSet.getResultTable();
        
        String tavl;
        // avlSpace is declared outside the loop but only used for the current node. A failed read
        // leaves the previous node's value in it, while tavl is set to UNKNOWN.
        long avlSpace = 0L;
        Enumeration e = t.keys();
        while (e.hasMoreElements())
        {
            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);
            try
            {
                Long lAvl = (Long) result.getResultInfoSet().firstElement();
                avlSpace = lAvl.longValue();
                tavl = ReportUtil.unitizeByte(Long.toString(avlSpace));
            }
            catch (NoSuchElementException nse)
            {
                Trace.out(nse.getMessage());
                tavl = ReportUtil.UNKNOWN;
            }
            catch (NumberFormatException nfe)
            {
                Trace.out(nfe.getMessage());
                tavl = ReportUtil.UNKNOWN;
            }
            ReportUtil.surewriteRecord(node, tavl);
        }
        // A single node has no peers, so no summary line is printed for it.
        if (t.size() > 1)            // the summary line is printed only for more than one node
            ReportUtil.sureprintln(
                s_msgBundle.getMessage("1007", false, new String[] {CONSTRAINT_NAME}));
        }
    
        /**
         * Generates the report of this compatibility operation.
         * Reference node is specified.
         * @param   refNode refnode
         * @param   resultSet result of constraint evaluation
         */
        public void reportCompatibility(String refNode, ResultSet resultSet)
        {
            ReportUtil.sureblankln();
            ReportUtil.sureprintln(s_msgBundle.getMessage("1009", false,new String[] {CONSTRAINT_NAME, refNode}));
            
            ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, ReportUtil.AVAILABLE, ReportUtil.REF_STATUS, ReportUtil.COMMENT);
            Hashtable t = resultSet.getResultTable();
            // The required value here is the reference node's free space, set by
            // checkCompatibility.
            String reqd = Long.toString(m_reqSpace);
            Enumeration e = t.keys();
            while (e.hasMoreElements())
            {
                String node = (String) e.nextElement();
                // The reference node is excluded because its free space appears in the REF_STATUS
                // column.
                if (node.equals(refNode)) continue; // the reference node is not listed
                Result result = (Result) t.get(node);
                String avl, comment;
                if (result.getStatus() == Result.OPERATION_SUCCESSFUL)
                {
                    // Status Result.OPERATION_SUCCESSFUL or Result.VERIFICATION_FAILED is set only
                    // after a data check in checkCompatibility, so a first element exists here.
                    avl = (((Long) result.getResultInfoSet().firstElement()).toString());
                    comment = ReportUtil.MATCHED;
                }
                else if (result.getStatus() == Result.VERIFICATION_FAILED)
                {
                    avl = (((Long) result.getResultInfoSet().firstElement()).toString());
                    comment = ReportUtil.MISMATCHED;
                }
                else
                {
                    // Execution errors show UNKNOWN, which is passed through unitizeByte along
                    // with the numeric values.
                    avl = ReportUtil.UNKNOWN;
                    comment = ReportUtil.MISMATCHED;
                }
                
                ReportUtil.surewriteRecord(node, ReportUtil.unitizeByte(avl), ReportUtil.unitizeByte(reqd), comment);
            }
            //  Print the summary line
            if (resultSet.getStatus() == ResultSet.SUCCESSFUL)
                ReportUtil.sureprintln(s_msgBundle.getMessage("1001", false, new String[] {CONSTRAINT_NAME}));
            else
                ReportUtil.sureprintln(s_msgBundle.getMessage("1003", false, new String[] {CONSTRAINT_NAME}));
        }
        
    }
