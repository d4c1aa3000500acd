/*
 * Represents a requirement that a given OS patch be present on cluster nodes; the check runs
 * through GlobalExecution.checkOSPatch and the results are written through ReportUtil. The
 * Hashtable constructor, fed by ConstraintLoader, validates the data and marks the instance valid,
 * and applyConstraint and checkCompatibility refuse to run on an invalid instance.
 * checkCompatibility rewrites per-node result statuses by comparing each node's first result
 * string against the reference node's, and keeps the reference value in m_refStatus.
 * reportCompatibility(String, ResultSet) prints m_refStatus, so it depends on checkCompatibility
 * having run first.
 */
package oracle.ops.verification.framework.config;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * OsPatchConstraint represents a node specific constraint with
 * a qualifier specified by the user.
 * 
 */

public class OsPatchConstraint extends Constraint implements PeerCompatible
{
  // static final strings
  private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1053", false);
  // reference installation status
  private String m_refStatus = ReportUtil.UNKNOWN;
  
  /**
   * Patch identifier taken from KeyData; it is passed to checkOSPatch and printed as the required
   * value in every report.
   */
  private String  m_reqOsPatch;

  
  /**
   * Builds from explicit values but marks the instance invalid, so applyConstraint and
   * checkCompatibility throw for it unless something later marks it valid.
   */
  public OsPatchConstraint(String quali, String fbaction, String val) 
  {
    super("OSPATCH", quali, fbaction);  
    m_reqOsPatch = val;
    setValid(false);   
  }  
  
  
  public OsPatchConstraint(Hashtable ht) throws InvalidConstraintDataException
  {
    super("OSPATCH");

    // Validation runs before any field is assigned, so a rejected table makes the constructor
    // throw with the fields unset.
    validate(ht);

    m_qualifier = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);
    m_fbAction  = (String) ht.get(ConstraintLoader.TAG_FBACTION);
    m_reqOsPatch = (String) ht.get(ConstraintLoader.TAG_KEYDATA);
    
    setValid(true);
  }

  
  public String toString()
  {
    StringBuffer sb = new StringBuffer(getClass().getName());

    sb.append("[Qualifier: "+ m_qualifier);
    sb.append(", FallbackAction: "+ m_fbAction );
    sb.append(", Required OsPatch: "+ m_reqOsPatch +"]");

    return sb.toString();
  }
  
  
  public void validate(Hashtable ht) throws InvalidConstraintDataException
  {
    super.validate(ht);

    // The type must be exactly "OSPATCH"; tables from ConstraintLoader always carry a Type entry,
    // possibly empty.
    if (((String)ht.get(ConstraintLoader.TAG_TYPE)).equals("OSPATCH")==false)
    {
      throw new InvalidConstraintDataException("Constraint type does not match. Type specified: "
                                               + (String)ht.get(ConstraintLoader.TAG_TYPE));
    }

    int dsetlen = 0;
    String quali = (String) ht.get(ConstraintLoader.TAG_QUALIFIER);

    // KeyData is required; readConstraint adds it only when the first KeyData text resolves to a
    // non-blank value.
    if (ht.containsKey(ConstraintLoader.TAG_KEYDATA) == false)
    {
      throw new InvalidConstraintDataException("Missing "+ ConstraintLoader.TAG_KEYDATA);
    }

    // Only GTE and COMPARE are accepted; an empty Qualifier, which readConstraint stores when the
    // attribute is absent, is rejected here.
    if ((quali.equals("GTE")==false)
        && (quali.equals("COMPARE")==false))
    {
      throw new InvalidConstraintDataException("Qualifier '"+ quali + "' is not supported for "
                                               + getClass().getName());
    }

    dsetlen = 4;

    // Exactly four entries are expected: Type, FallbackAction, Qualifier and KeyData. A constraint
    // that also has RefData yields five entries and is rejected.
    if (ht.size() != dsetlen)  
    {
      String errtxt = "Invalid data set for "+ getClass().getName()
                      +". EXPECTED: "+ dsetlen
                      +" items, FOUND: "+ ht.size() +" items.";
      throw new InvalidConstraintDataException(errtxt);
    }
  }


  /* (non-Javadoc)
   * @see oracle.ops.verification.framework.config.Constraint#applyConstraint
   * (java.lang.String[], oracle.ops.verification.framework.engine.ResultSet)
   */
  public boolean applyConstraint(String[] nodeList, ResultSet rset) 
    throws InvalidConstraintDataException
  {
    if (isValid() == false)
    {
      throw new InvalidConstraintDataException("Can not apply invalid constraint");
    }

    // this should return the needed info, like command,
    // and the verification utilities should not be called here

    GlobalExecution globalExec = new GlobalExecution();
    // checkOSPatch fills rset with per-node results, and its boolean is returned unchanged.
    return globalExec.checkOSPatch(nodeList, m_reqOsPatch, rset);
  }


  // result status codes: Result.OPERATION_SUCCESSFUL = op successful,
  // Result.OPERATION_FAILED = exec error, Result.VERIFICATION_FAILED = vf failed
  public boolean checkCompatibility(String nodeList[], String refNode, 
                                    ResultSet resultSet) 
    throws InvalidConstraintDataException
  {
    Trace.out("Checking compatibility:"+ this);

    if (isValid() == false)
    {
      throw new InvalidConstraintDataException("Invalid constraint. Compatibility check can not proceed");    
    }

    GlobalExecution globalExec = new GlobalExecution();
    // The check runs on every node first. Its return value is what the method returns on the
    // normal path, even when the comparison below marks nodes as mismatched.
    boolean cmdStatus = globalExec.checkOSPatch(nodeList, m_reqOsPatch, resultSet);

    // With no reference node, nothing is compared and node statuses stay as checkOSPatch set them.
    if (refNode == null || refNode.trim().length() == 0)
    {
      // do nothing, return status of command
      return cmdStatus;
    }

    Hashtable ht = resultSet.getResultTable();
    if (ht.containsKey(refNode) == false)
    {
      Trace.out("==== ERROR: refnode data missing");
      // Result.OPERATION_FAILED marks an execution error for all nodes when the reference node
      // returned nothing.
      resultSet.addResult(nodeList, Result.OPERATION_FAILED);
      resultSet.setStatus();
      return false;
    }
    else
    {
      Result refResult = (Result) ht.get(refNode);

      // If the reference node failed to execute there is nothing to compare against, so every node
      // in nodeList is marked as an operation failure.
      if (refResult.getStatus() == Result.OPERATION_FAILED)
      {
        Trace.out("==== ERROR: execution error at refnode");
        resultSet.addResult(nodeList, Result.OPERATION_FAILED);
        resultSet.setStatus();
        return false;
      }

      // OK, we got the results from where they're expected.
      if (refResult.getResultInfoSet().size() > 0)
      {
        // The reference value is the first result info string. When the reference node has none,
        // m_refStatus keeps its earlier value, which is ReportUtil.UNKNOWN on first use.
        m_refStatus = (String) refResult.getResultInfoSet().elementAt(0);             
      }
      
      Trace.out("==== Reference data: "+ m_refStatus);

      // for the rest of "this" resultsets results.
      Enumeration e = ht.keys();
      while (e.hasMoreElements())
      {
        String node = (String) e.nextElement();
        Result result = (Result) ht.get(node);

        boolean compStatus = false;
        
        if (node.equals(refNode))
        {
          // The reference node always counts as successful against itself.
          result.setStatus(Result.OPERATION_SUCCESSFUL);
          continue;
        }

        // Nodes with execution errors keep status Result.OPERATION_FAILED and are not compared.
        if (result.getStatus() == Result.OPERATION_FAILED)
          continue;

        // default message
        String sPatchAppl = ReportUtil.UNKNOWN;

        if (result.getResultInfoSet().size() > 0)
        {
          sPatchAppl = (String) result.getResultInfoSet().elementAt(0);
        }

        Trace.out("==== Refdata:"+ m_refStatus +"Nodedata: "+ sPatchAppl);
               
        // Comparison is exact string equality: if the reference reports "X", a node reporting "X"
        // passes and one reporting "Y" gets VERIFICATION_FAILED. A node with no info is compared
        // as ReportUtil.UNKNOWN, so on first use it matches a reference that also had none.
        compStatus = m_refStatus.equals(sPatchAppl);

        if (compStatus == true)
        {
          result.setStatus(Result.OPERATION_SUCCESSFUL);
          Trace.out("==== Result status reset to op_successful");
        }
        else
        {
          result.setStatus(Result.VERIFICATION_FAILED);
          Trace.out("==== Result status reset to vf_failed");
        }
        
      } // while
      
      // Called once every node status is final, so the set's overall status, read by the report
      // methods, follows the rewritten statuses.
      resultSet.setStatus();
      
      return cmdStatus;

    }

  }


  /**
   * Writes one row per node. A successful node shows its value and PASSED, VERIFICATION_FAILED
   * shows MISSING and FAILED, and any other status shows UNKNOWN and FAILED. The summary uses
   * message 1002 when the set status is SUCCESSFUL; otherwise it uses 1004 followed by the failing
   * nodes.
   */
  public void report(ResultSet rsltSet)
  {
    // skipping a line
    ReportUtil.blankln();

    ReportUtil.println(s_msgBundle.getMessage("1012", false, new String[] {CONSTRAINT_NAME, m_reqOsPatch}));
    ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.APPLIED, ReportUtil.REQUIRED, ReportUtil.COMMENT);

    Hashtable t = rsltSet.getResultTable();
    Enumeration e = t.keys();

    while(e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      Result result = (Result) t.get(node);

      // default message
      String sPatchAppl = ReportUtil.UNKNOWN;

      if (result.getResultInfoSet().size() > 0)
        sPatchAppl = (String) result.getResultInfoSet().elementAt(0);

      if (result.getStatus() == Result.OPERATION_SUCCESSFUL)
      {
        ReportUtil.writeRecord(node, sPatchAppl, m_reqOsPatch, ReportUtil.PASSED);
      }
      else if(result.getStatus() == Result.VERIFICATION_FAILED)
      {
        sPatchAppl = ReportUtil.MISSING;
        ReportUtil.writeRecord(node, sPatchAppl, m_reqOsPatch, ReportUtil.FAILED);
      }
      else 
      {
        ReportUtil.writeRecord(node, ReportUtil.UNKNOWN, m_reqOsPatch, ReportUtil.FAILED);
      }
    }

    if (rsltSet.getStatus() == ResultSet.SUCCESSFUL)
      ReportUtil.printResult(s_msgBundle.getMessage("1002", false, new String[] {CONSTRAINT_NAME, m_reqOsPatch}));
    else
    {
      ReportUtil.printResult(s_msgBundle.getMessage("1004", false, new String[] {CONSTRAINT_NAME, m_reqOsPatch}));
      ReportUtil.printErrorNodes(rsltSet);
    }

  }


  /**
   * Lists each node with its reported value, without any comparison. Success and verification
   * failure both show the value, and other statuses show UNKNOWN. Message 1008 is printed only
   * when the table holds more than one node.
   */
  public void reportCompatibility(ResultSet resultSet)
  {
    // skipping a line
    ReportUtil.sureblankln();

    ReportUtil.sureprintln(s_msgBundle.getMessage("1006", false, new String[] {CONSTRAINT_NAME, m_reqOsPatch}));
    ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, ReportUtil.APPLIED);

    Hashtable t = resultSet.getResultTable();
    Enumeration e = t.keys();

    while(e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      Result result = (Result) t.get(node);

      // default message
      String sPatchAppl = ReportUtil.UNKNOWN;
      String instStatus;

      if (result.getResultInfoSet().size() > 0)
        sPatchAppl = (String) result.getResultInfoSet().elementAt(0);

      if (result.getStatus() == Result.OPERATION_SUCCESSFUL)
        instStatus = sPatchAppl;
      else if(result.getStatus() == Result.VERIFICATION_FAILED)
        instStatus = sPatchAppl;
      else 
        instStatus = ReportUtil.UNKNOWN;

      ReportUtil.surewriteRecord(node, instStatus);
    }

    if (t.size() > 1)
    {
      ReportUtil.sureprintln(s_msgBundle.getMessage("1008", false, new String[] {CONSTRAINT_NAME, m_reqOsPatch}));
    }
  }


  /**
   * Prints each non-reference node with its value, the reference value kept in m_refStatus, and
   * MATCHED or MISMATCHED. Execution failures show UNKNOWN and MISMATCHED. The summary uses
   * message 1001 when the set status is SUCCESSFUL, and 1003 otherwise.
   */
  public void reportCompatibility(String refNode, ResultSet resultSet)
  {
    // skipping a line
    ReportUtil.sureblankln();

    ReportUtil.sureprintln(s_msgBundle.getMessage("1010", false, new String[] {CONSTRAINT_NAME, m_reqOsPatch, refNode}));
    ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, ReportUtil.APPLIED, ReportUtil.REF_STATUS, ReportUtil.COMMENT);

    Hashtable ht = resultSet.getResultTable();
    Enumeration e = ht.keys();

    while(e.hasMoreElements())
    {
      String node = (String) e.nextElement();

      // skip the refnode
      if (node.equals(refNode))
        continue;

      Result result = (Result) ht.get(node);

      // default message
      String sPatchAppl = ReportUtil.UNKNOWN;

      if (result.getResultInfoSet().size() > 0)
        sPatchAppl = (String)result.getResultInfoSet().elementAt(0);

      String cnStatus;
      String comment;

      if (result.getStatus() == Result.OPERATION_SUCCESSFUL)
      {
        cnStatus = sPatchAppl;
        comment = ReportUtil.MATCHED;
      }
      else if (result.getStatus() == Result.VERIFICATION_FAILED)
      {
        cnStatus = sPatchAppl;
        comment = ReportUtil.MISMATCHED;
      }
      else
      {
        cnStatus = ReportUtil.UNKNOWN;
        comment = ReportUtil.MISMATCHED;
      }

      ReportUtil.surewriteRecord(node, cnStatus, m_refStatus, comment);
    }

    if (resultSet.getStatus() == ResultSet.SUCCESSFUL)
      ReportUtil.sureprintln(s_msgBundle.getMessage("1001", false, new String[] {CONSTRAINT_NAME}));
    else
      ReportUtil.sureprintln(s_msgBundle.getMessage("1003", false, new String[] {CONSTRAINT_NAME}));
  }

}
