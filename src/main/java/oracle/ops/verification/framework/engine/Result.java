package oracle.ops.verification.framework.engine;

import java.util.Collection;
import java.util.Vector;

/**
 * Stores a particular result. Also stores the information gathered while
 * performing the corresponding operation.
 */
public class Result
{

  /**
   * Undefined status
   */
  public static final int UNDEFINED = 0;
  /**
   * Successful operation
   */
  public static final int OPERATION_SUCCESSFUL = 1;
  /**
   * Failure - operation
   */
  public static final int OPERATION_FAILED = 2;
  /**
   * Failure - verification
   */
  public static final int VERIFICATION_FAILED = 3;
  /**
   * Warning - verification
   */
  public static final int VERIFICATION_WARNING = 4;
  /**
   * Command not over/no reponse from reportlet
   */
  public static final int COMMAND_NOT_OVER = 5;

  /**
   * Operation status.
   */
  private int m_status;

  /**
   * Collection of the result of the operation. The main result of the command
   * executor should be stored in this collection.
   */
  private Vector m_resultInfoSet;

  /**
   * Collection of any errors that might occur.
   */
  private Vector m_errorInfoSet;

  /**
   * Collection of any traces that might occur.
   */
  private Vector m_traceInfoSet;

  /**
   * Information to be printed when command executor is started in verbose
   * mode.
   */
  private Vector m_verboseInfoSet;

  /**
   * Global collection of all the info above (at any point
   * the a consolidated view)
   */
  private Vector m_globalInfoSet;

  /**
   * Default constructor.
   */
  public Result()
  {
    // All five collections are created empty, so the getters never return null.
    m_status = UNDEFINED;
    m_resultInfoSet = new Vector();
    m_errorInfoSet = new Vector();
    m_traceInfoSet = new Vector();
    m_verboseInfoSet = new Vector();
    m_globalInfoSet = new Vector();
  }

  /**
   * Constructor with an initial status.
   */
  public Result(int status)
  {
    m_status = status;
    m_resultInfoSet = new Vector();
    m_errorInfoSet = new Vector();
    m_traceInfoSet = new Vector();
    m_verboseInfoSet = new Vector();
    m_globalInfoSet = new Vector();
  }

  /**
   * Returns the operation status.
   *
   * @return the operation status
   */
  public int getStatus()
  {
    return m_status;
  }

  /**
   * Sets the status of this result.
   *
   * @param[in] status operation status.
   */
  public void setStatus(int status)
  {
    m_status = status;
  }

  /**
   * Sets the status conditionally, first check the weight of given status
   * and existing status, status with more weight is finally chosen.
   *
   * @param reqStatus operation status.
   */
  public void setStatusConditionally(int reqStatus)
  {
    // Only a strictly higher weight replaces the status, so a tie keeps the status already held.
    // Example: FAILED (20) over WARNING (15) is kept, while WARNING over SUCCESSFUL (10) replaces
    // it.
    if (statusWeightage(reqStatus) > statusWeightage(m_status))
      m_status = reqStatus;
  }

  /**
   * Return a correspondint weightage of status.
   * 
   * @param[in] status operation status
   * @return Weightage value
   */
  private int statusWeightage(int status)
  {
    // The weights are ordered UNDEFINED < COMMAND_NOT_OVER < SUCCESSFUL < WARNING < both failures.
    // An unknown code scores -1, so it can never replace a status through setStatusConditionally.
    switch (status)
    {
      case UNDEFINED:
        return 0;

      case OPERATION_SUCCESSFUL:
        return 10;

      case OPERATION_FAILED:
      case VERIFICATION_FAILED:
        // Both failure kinds share one weight, so neither can replace the other once it is set.
        return 20;
      
      case VERIFICATION_WARNING:
       return 15;
       
      case COMMAND_NOT_OVER:
       return 5;
       
      default:
       return -1;
    }
  }
  
  /**
   * Adds a result value to the result information collection.
   *
   * @param[in] resultInfo result value.
   */
  public void addResultInfo(Object resultInfo)
  {
    // Every add goes to its own collection and also to the global one, which keeps all kinds of
    // entries in the order they were added.
    m_resultInfoSet.addElement(resultInfo);
    /* global */
    m_globalInfoSet.addElement(resultInfo);
  }

  /**
   * Adds result values to the result information collection.
   *
   * @param[in] resultInfoSet result value.
   */
  public void addResultInfo(Collection resultInfoSet)
  {
    // Adding a collection copies its elements in, and a null collection makes addAll throw.
    m_resultInfoSet.addAll(resultInfoSet);
    /* global */
    m_globalInfoSet.addAll(resultInfoSet);
  }

  /**
   * Adds trace information to the trace information collection.
   *
   * @param[in] traceInfo trace information.
   */
  public void addTraceInfo(Object traceInfo)
  {
    m_traceInfoSet.addElement(traceInfo);
    /* global */
    m_globalInfoSet.addElement(traceInfo);
  }

  /**
   * Adds error information to the error information collection.
   *
   * @param[in] info error information.
   */
  public void addErrorInfo(Object info)
  {
    m_errorInfoSet.addElement(info);
    /* global */
    m_globalInfoSet.addElement(info);
  }

  /**
   * Adds error information to the error information collection.
   *
   * @param[in] errorInfo error information.
   */
  public void addErrorInfo(Collection errorInfo)
  {
    m_errorInfoSet.addAll(errorInfo);
    /* global */
    m_globalInfoSet.addAll(errorInfo);
  }

  /**
   * Adds verbose information to the verbose information collection.
   *
   * @param verboseInfo verbose information.
   */
  public void addVerboseInfo(Object verboseInfo)
  {
    m_verboseInfoSet.addElement(verboseInfo);

    /* global */
    m_globalInfoSet.addElement(verboseInfo);
  }

  /**
   * Returns the result information collection.
   *
   * @return the result information collection
   */
  public Vector getResultInfoSet()
  {
    // The live Vector is returned, not a copy, so changes made through it bypass the global set.
    return m_resultInfoSet;
  }

  /**
   * Get the global collection of information
   *
   * @return consolidated view of Result info
   */
  public Vector getGlobalInfoSet()
  {
    return m_globalInfoSet;
  }

  /**
   * Returns the trace information collection.
   *
   * @return the trace information collection
   */
  public Vector getTraceInfoSet()
  {
    return m_traceInfoSet;
  }

  /**
   * Returns the error information collection.
   * @return the error information collection
   */
  public Vector getErrorInfoSet()
  {
    return m_errorInfoSet;
  }

  /**
   * GEt verbose information
   * @return verbose information
   */
  public Vector getVerboseInfoSet()
  {
    return m_verboseInfoSet;
  }

  /**
   * Returns the string value of the status passed as a parameter.
   */
  protected static String resultStatusString(int status)
  {
    // Unknown codes map to "--ERROR--" rather than throwing, so trace output never fails on a bad
    // status.
    switch (status)
    {
      case UNDEFINED:
        return "UNDEFINED";

      case OPERATION_SUCCESSFUL:
        return "OPERATION_SUCCESSFUL";

      case OPERATION_FAILED:
        return "OPERATION_FAILED";

      case VERIFICATION_FAILED:
        return "VERIFICATION_FAILED";

      case VERIFICATION_WARNING:
        return "VERIFICATION_WARNING";

      case COMMAND_NOT_OVER:
        return "COMMAND_NOT_OVER";
      default:
        return "--ERROR--";
    }
  }
}
