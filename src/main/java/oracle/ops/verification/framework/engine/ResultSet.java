package oracle.ops.verification.framework.engine;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * Class that stores the results of operations. This class stores the result of
 * the different operations performed by the command executor.
 */
public class ResultSet
{
  /**
   * These codes differ from Result's codes for the same numbers: here 4 means WARNING and 5
   * UNKNOWN, while in Result 5 is COMMAND_NOT_OVER.
   */
  public static final int SUCCESSFUL = 1;
  public static final int OPERATION_FAILED = 2;
  public static final int VERIFICATION_FAILED = 3;
  public static final int WARNING = 4;
  public static final int UNKNOWN = 5; 
  
  /**
   * Final status of the verification operation.
   */
  private int m_status;

  /**
   * Stores the results. The Key represents the node. The Values represent the
   * success or failure result.
   */
  private Hashtable m_resultTable;

  /**
   * Default constructor.
   */
  public ResultSet()
  {
    m_resultTable = new Hashtable();
    // An empty set starts at UNKNOWN and stays there until a result is added or a status is set
    // explicitly.
    m_status = UNKNOWN;
  }

  /**
   * Default constructor.
   *
   * @param[in] status final operation status
   */
  public ResultSet(int status)
  {
    m_resultTable = new Hashtable();
    m_status = status;
  }

  /**
   * Get the final status of the operation.
   *
   * @return final status of the operation
   */
  public int getStatus()
  {
    return m_status;
  }

  /**
   * Set the final verification status.
   *
   * @param status final verification status
   */
  public void setStatus(int status)
  {
    m_status = status;
  }

  /**
   * Set the final operation status.
   */
  public void setStatus()
  {
    /*
     * Derive the overall status from the per-node Results:
     * an operation failure outranks a verification failure,
     * which outranks a warning; otherwise the status is successful.
     */
    boolean anySuccess = false;
    boolean anyVerificationFailure = false;
    boolean anyOperationFailure = false;
    boolean anyWarning = false;

    // An empty table leaves the status unchanged, so a status set explicitly by setStatus(int)
    // survives.
    if (m_resultTable.size() == 0)
    {
      return;
    }

    /* Traverse through all the 'Result' objects
     * present in the table.
     */
    Enumeration e = m_resultTable.keys();
    while (e.hasMoreElements())
    {
      // Keys are cast to String, so the table must only ever hold String node names and Result
      // values.
      String node = (String) e.nextElement();
      int status = ((Result) m_resultTable.get(node)).getStatus();

      if (status == Result.OPERATION_SUCCESSFUL)
      {
        anySuccess = true;
        continue;
      }
      else if (status == Result.VERIFICATION_WARNING)
      {
        anyWarning = true;
        continue;
      }
      else if (status == Result.VERIFICATION_FAILED)
      {
        anyVerificationFailure = true;
        continue;
      }
      else
        anyOperationFailure = true;
    }

    // The precedence is: operation failure, then verification failure, then warning, then success.
    // Example: nodes {SUCCESSFUL, WARNING, VERIFICATION_FAILED} give VERIFICATION_FAILED.
    if (anyOperationFailure)
      m_status = OPERATION_FAILED;
    else if (anyVerificationFailure)
      m_status = VERIFICATION_FAILED;
    else if (!anyWarning)
      m_status = SUCCESSFUL;
    else
      m_status = WARNING;
  }

  /**
   * Function that uploads the state and info of one resultSet (considered a
   * subset) into another resultSet (the super set).
   * @param[in] sourceResultSet - ResultSet that needs to be uploaded
   */
  public void uploadResultSet(ResultSet sourceResultSet)
  {
    /**
     * When a ResultSet object uploads another resultSet object,
     * 'this' object should update its resultTable
     * (to merge the source ResultSet) and also 
     * do some additional 'smart' housekeeping associated with 
     * status of 'this' object and the target object..
     */
    traceResultSet("Target ResultSet BEFORE Upload===>");
    sourceResultSet.traceResultSet("Source ResultSet ===>");
    Hashtable t = sourceResultSet.getResultTable();
    // An empty source still carries a meaningful status, which is copied over and replaces
    // whatever status the target had.
    if (t.size() == 0)
    {
      Trace.out("NO element in the Source ResultSet - Status of target changed!");
      m_status = sourceResultSet.getStatus();
    }
    else
    {
      Enumeration e = t.keys();
      while (e.hasMoreElements())
      {
        String node = (String) e.nextElement();
        int status = ((Result) t.get(node)).getStatus();
        // Per-node merge uses weights, so a node that already failed in the target stays failed
        // even if the source reports success.
        addResult(node, status); /* merged conditionally: the status with
                                   the higher weight is kept for the node */
        
      }
      // After merging, the status is recomputed from all nodes in the target, not taken from the
      // source's status.
      setStatus();

    }
    traceResultSet("Target ResultSet AFTER Upload===>");
  }

  /**
   * Print the Overall Status of the ResultSet with
   * the nodeName and the result for each node..
   *
   * @param[in] header String to display before printing the status
   */
  public void traceResultSet(String header)
  {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("\n\n" + header + "\n" +
        "\tOverall Status->" + resultsetStatusString(m_status) + "\n");

    Enumeration e = m_resultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      int status = ((Result) m_resultTable.get(node)).getStatus();
      strBuf.append("\n\t" + node + "-->" + Result.resultStatusString(status));      
    }
    strBuf.append("\n\n");
    // Results are reported in Hashtable key order, which is unspecified, so per-node lines may
    // appear in any order.
    Trace.out(strBuf);
  }

 /*
  *  This function returns the string rep of the
  *  ResultSet Status passed as parameter 
  */
 public static String resultsetStatusString(int status)
 {
   if (status == SUCCESSFUL)
     return "SUCCESSFUL";
   else if (status == OPERATION_FAILED)
     return "OPERATION_FAILED";
   else if (status == VERIFICATION_FAILED)
     return "VERIFICATION_FAILED";
   else if (status == WARNING)
     return "WARNING";
   else if (status == UNKNOWN)
     return "UNKNOWN";
   else
     return "--ERROR--";
 }
 
  /**
   * Checks if there is any failure in the result.
   *
   * @return true if at least one node is neither successful nor a warning,
   *         false otherwise
   */
  public boolean anyFailure()
  {
    /**
     * loop through all the 'Result' objects
     * stored in the resultTable and check
     * if there is any failed objects
     */
    Enumeration e = m_resultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      int status = ((Result) m_resultTable.get(node)).getStatus();
      // UNDEFINED placeholders and COMMAND_NOT_OVER count as failures here.
      if(status != Result.OPERATION_SUCCESSFUL &&
         status != Result.VERIFICATION_WARNING)
      {
        return true;
      }
     }
     return false;
    }

  /**
   * Checks if there is no failure in the result, i.e. everything is
   * successful.
   *
   * @return true if there is no failure (totally successful), false otherwise
   */
  public boolean allSuccess()
  {
    // Unlike anyFailure(), this reads the stored overall status, so an explicitly set status can
    // make it differ from the per-node results.
    return (m_status == SUCCESSFUL || m_status == WARNING);
  }

  /**
   * If there is atleast one 'Result' object which is successful,
   * return true else return false.
   *
   * @return true if atleast one successful result 
   */
  public boolean anySuccess()
  {
    /* If overall status is successful or warning, return true */
    if(m_status == SUCCESSFUL || m_status == WARNING)
      return true;

    /* Status is not SUCCESSFUL but there might be someone..*/
    Enumeration e = m_resultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      int status = ((Result) m_resultTable.get(node)).getStatus();
      if(status == Result.OPERATION_SUCCESSFUL)
        return true;
           
     }
     return false;
  }
  
  /**
   * If there is atleast one 'Result' object which has a warning..
   * return true else return false.
   *
   * @return true if any object has a warning, false otherwise
   */
  public boolean anyWarning()
  {
    /* Loop through all the Result objects, to check
     * if any one has a warning... if yes, return true 
     */
    Enumeration e = m_resultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      int status = ((Result) m_resultTable.get(node)).getStatus();
      if(status == Result.VERIFICATION_WARNING)
      {
        return true;
      }
    }// End - while(e.hasMoreElements())
    return false;
  }
  
  /**
   * Returns the nodes that match the status passed as parameter.
   *
   * @return Array of nodes with the given status
   */
  public String[] getNodesWithStatus(int status)
  {
    Vector nodeVect = new Vector();

    Enumeration e = m_resultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      int nodeStatus = ((Result) m_resultTable.get(node)).getStatus();
      // The argument must be a Result status code, not one of this class's codes.
      if (nodeStatus == status)
        nodeVect.add(node);
    }

    // The order of the returned nodes is unspecified, and an empty table yields an empty array.
    return (String[]) nodeVect.toArray(new String[nodeVect.size()]);
  }
  
  
  /**
   * Returns the failure nodes.
   *
   * @return Array of failure nodes
   */
  public String[] getFailureNodes()
  {
    Vector nodeVect = new Vector();

    Enumeration e = m_resultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      int nodeStatus = ((Result) m_resultTable.get(node)).getStatus();
      if(nodeStatus != Result.OPERATION_SUCCESSFUL &&
         nodeStatus != Result.VERIFICATION_WARNING)
      {
        nodeVect.add(node);
      }
    }

    return (String[]) nodeVect.toArray(new String[nodeVect.size()]);
  }

  /**
   * Separates the nodes in <code>succNodes</code>
   * collection which completed successfully and the nodes in <code>otherNodes</code>
   * collection which had error
   *
   * @param[out] succNodes collection that can have nodes which were succssful
   * @param[out] otherNodes collection that can have other nodes - with error
   */
  public void getSuccNodes(Collection succNodes, Collection otherNodes)
  {
    /* Clear the collections first */
    succNodes.clear();
    otherNodes.clear();

    /* Get the enumeration over jey-value pairs of 
     * this result set
     */
    Enumeration e = m_resultTable.keys();
    while (e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      Result result = (Result) m_resultTable.get(node);
      /* i.e. if the result was 'not' successful i.e. some error.. */
      if(result.getStatus() != Result.OPERATION_SUCCESSFUL &&
         result.getStatus() != Result.VERIFICATION_WARNING)
      {
        otherNodes.add(node);
      }
      else
        succNodes.add(node);
    }

    return;
  }
  
  /**
   * Adds a new result for a node. If the node is already present then its
   * result is replaced.
   *
   * @param[in] node node
   * @param[in] result combined result information corresponding to a node.
   */
  public void addResult(String node, Result result)
  {
    // This replaces any existing Result outright, with no weighting, unlike addResult(String,
    // int).
    m_resultTable.put(node, result);
    setStatus();
  }

  /**
   * Adds a result value corresponding to a node. If the node is already
   * present then the status with the higher weight is kept.
   *
   * @param[in] node node
   * @param[in] status new status value of the node.
   */
  public void addResult(String node, int status)
  {
    addResult(new String[]{node}, status);
  }

  /**
   * Adds a place holder corresponding to an node. Ths place holder can be used
   * later for adding result information of the node.
   *
   * @param[in] node node corresponding to whom the place holder is to be added.
   */
  public void addResult(String node)
  {
    // An UNDEFINED placeholder has weight 0, so it never lowers an existing status, but on its own
    // it makes setStatus() report OPERATION_FAILED.
    addResult(node, Result.UNDEFINED);
  }

  /**
   * Adds same result to an array of nodes.
   *
   * @param[in] nodeArr nodes corresponding to whom the result is to be added
   * @param[in] status new value of result
   */
  public void addResult(String[] nodeArr, int status)
  {
    for (int i = 0; i < nodeArr.length; ++i)
    {
      String node = nodeArr[i];
      // Duplicate nodes in the array just merge by weight, since a later entry for the same node
      // updates the existing Result.
      Result result = (Result) m_resultTable.get(node);
      /**
       * *  If no entry is present for the node, then create a new entry
       */
      if (result == null) // no entry present
      {
        m_resultTable.put(node, new Result(status));
      }
      /* The code below will get executed
       * when a new status has to be added
       * for an already existing entry
       */
      else
        result.setStatusConditionally(status);
    }
    // The overall status is recomputed once after the whole batch rather than once per node.
    setStatus();
  }

  /**
   * Adds place holders corresponding to an array of nodes.
   *
   * @param[in] nodeArr nodes corresponding to a whom a place holder is to be
   *              added.
   */
  public void addResult(String[] nodeArr)
  {
    addResult(nodeArr, Result.UNDEFINED);
  }

  /**
   * Returns the result corresponding to a node.
   *
   * @param[in] node nodeame whose result is to be returned
   * @return the result corresponding to the node, <code>null</code> if there
   *         is no result corresponding to the node.
   */
  public Result getResult(String node)
  {
    return (Result) m_resultTable.get(node);
  }

  /**
   * Return possibly empty Hashtable of Results with
   * nodeName as key
   *
   * @return Hashtable of Results with nodename as key
   */
  public Hashtable getResultTable()
  {
    return m_resultTable;
  }
}
