package oracle.ops.verification.framework.engine.stage;

import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.MultiTaskHandler;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAdminPrivileges;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Subclasses pick tasks in setTaskList() according to m_verificationMode, where 1 is used as the
 * pre check mode and anything else as post.
 */
public abstract class Stage implements VerificationConstants, MultiTaskHandler {
  
  protected static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
  // Node on which stage needs to run.
  protected String[] m_nodeList;
  // Valid nodes (i.e., nodes on which all requirements to run are setup)...
  protected String[] m_validNodeList;

  protected int m_verificationMode;
  //List of task objects to be executed by the stage. This is same as list of checks
  // For each stage, instead of adding max. no. of tasks & removing them when unwanted,
  // populating list with only the tasks which need to be executed the stage. This has
  // been implemented by the first level of sub-classes.
  private Vector m_currentTaskSet = new Vector();

  protected ParamManager m_paramMgr;
  protected ResultSet m_resultSet = new ResultSet();
  
  /**
  * Constructor here accepts mode of the verification as a parameter and
  * assigns it to the class member variable to be used across this class
  * @param  verificationMode
  * @throws StageInitException
  */
  Stage(int verificationMode) throws StageInitException {
    Trace.out("Inside constructor of Stage(mode)...");
    m_verificationMode = verificationMode;    
  }

  /**
   * Method called by the sub-classes for basic initialization.
   * This is being done here to ensure that all the classes have paramMgr correctly initialized.
   */
  public void init() throws StageInitException {
    
    Trace.out("Inside init of Stage...");

    try {
      // Both lookups wrap their failures in StageInitException, so a stage is never built without
      // a parameter manager and node list.
      m_paramMgr = ParamManager.getInstance();
    } catch (UninitializedParamManagerException e) {
      throw new StageInitException(e.getMessage());
    }
    
    try {
      m_nodeList = VerificationUtil.getNodelist();
    } catch (NodelistNotFoundException e) {
      throw new StageInitException(e.getMessage());
    }     
  }
  
    /**
   * Gets node list for the stage.
   */
  protected String[] getNodeList() {
    return m_nodeList;
  }
  
  protected String[] getValidNodeList() {
    return m_validNodeList;
  }
  
  protected void setValidNodeList(String []validNodeList) {
    m_validNodeList = validNodeList;
  }
  
  public ResultSet getResultSet() {
    return m_resultSet;
  }
  
  /**
   * All stage-specific report generation logic to be placed in this method.
   */
  public abstract  void generateReport();
  
  /**
   * Sets up the checks to be performed for the stage
   */
  protected abstract void setTaskList();
  
  /**
  * To perform the basic prerequisite checks. 
  */
  protected boolean checkSetup() {
    String[] succNodeArr = getNodeList();
    Vector succNodes = new Vector();
    Vector failNodes = new Vector();
    Trace.out(" Performing checkSetup for stage...");
    // Node reachability check
    TaskNodeConnectivity taskNodeReach;
    // Reachability runs on the full node list; the nodes that pass it narrow the list for each
    // later check.
    taskNodeReach = new TaskNodeConnectivity(getNodeList());
    taskNodeReach.setTaskType(1);
    boolean nodeReachSucc = taskNodeReach.perform();
    m_resultSet.uploadResultSet(taskNodeReach.getResultSet());
    if (!nodeReachSucc) {
      taskNodeReach.getResultSet().getSuccNodes(succNodes, failNodes);
      // When no node is reachable, the error is printed and the valid node list stays null, which
      // makes verify() return false.
      if (succNodes.size() == 0) {
        ReportUtil.printError(s_msgBundle.getMessage("4095", false)+ LSEP
		+ s_msgBundle.getMessage("0007",false) + LSEP); 	
        return false;
      }
      ReportUtil.printWarning(s_msgBundle.getMessage("4096", false)) ;
      ReportUtil.sureprintNodelist(failNodes);
      ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
      ReportUtil.sureprintNodelist(succNodes);
      succNodeArr = (String[])succNodes.toArray(new String[succNodes.size()]);
    }
    // User equivalence check on the reachable nodes
    TaskAdminPrivileges taskUserEquiv;
    // Equivalence runs only on nodes that passed reachability, and skips its own reachability
    // check to avoid repeating it.
    taskUserEquiv = new TaskAdminPrivileges(succNodeArr, "user_equiv");
    taskUserEquiv.setCheckNodeReach(false);
    boolean userEquivSucc = taskUserEquiv.perform();
    m_resultSet.uploadResultSet(taskUserEquiv.getResultSet());
    if (!userEquivSucc) {
      // The vectors are reused, so they are cleared before each getSuccNodes call to keep results
      // from earlier checks out.
      succNodes.clear();
      failNodes.clear();
      taskUserEquiv.getResultSet().getSuccNodes(succNodes, failNodes);
      if (succNodes.size() == 0) {
        ReportUtil.printError(s_msgBundle.getMessage("4008", false)+ LSEP
		+ s_msgBundle.getMessage("0007",false) + LSEP); 	
        return false;
      }
      ReportUtil.printWarning(s_msgBundle.getMessage("4009", false)) ;
      ReportUtil.sureprintNodelist(failNodes);
      ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
      ReportUtil.sureprintNodelist(succNodes);
      succNodeArr = (String[])succNodes.toArray(new String[succNodes.size()]);
    }
    succNodes.clear();
    failNodes.clear();
    VerificationUtil.checkDestLoc(succNodeArr,m_resultSet, succNodes, failNodes, true);
    // The valid node list is set only here; if the destination check leaves no node, it stays null
    // and verify() stops.
    if (succNodes.size() > 0) {
       succNodeArr = (String[])succNodes.toArray(new String[succNodes.size()]);     
       setValidNodeList(succNodeArr);
    }

    boolean succ;
    if (null == succNodeArr)
    	succ = false;
    else
	succ = (succNodeArr.length == getNodeList().length);
    return succ;
  }
  
  /**
  * Main Method where all the verification occurs
  * Call setTaskList method to build the task list & iterates over tasks until set is empty
  * Method uploads task result set to stage result set
  * Returns true if the overall result status is success or warning
  */
  public final boolean verify() {
    // The boolean is ignored; a partial node list still lets tasks run, and only a null valid list
    // aborts.
    checkSetup();
    if (null == getValidNodeList())
    	return false;
    //Build the task list supposed to be executed for stage classes
    setTaskList();
    Trace.out("Inside Stage:verify()...");
    int actionOnCompletion = -1;
    while (m_currentTaskSet.size() != 0) {
      Trace.out("m_currentTaskSet.size=" + m_currentTaskSet.size());
      // The loop has no removal of its own, so it ends only when tasks remove themselves or a case
      // returns.
      Task task = (Task) m_currentTaskSet.firstElement();
      boolean taskResult = task.perform();
      m_resultSet.uploadResultSet(task.getResultSet());
      actionOnCompletion = task.getActionOnCompletion();
      switch (actionOnCompletion) {
        // STOP_ON_ERROR halts on failure, ACTION_ON_ERROR asks actionOnTaskError,
        // ACTION_ON_COMPLETION asks actionOnTaskCompletion even on success; any other value
        // continues.
        case Task.STOP_ON_ERROR:
        	  // If task result was unsuccessful quit the verification
        	  if (!taskResult)
        	  	return false;
            break;
        case Task.ACTION_ON_ERROR:
            // If task result was unsuccessful check whether we should continue or halt further task runs.
            if (!taskResult && !actionOnTaskError(task))
            	return false;
        	  break;
        case Task.ACTION_ON_COMPLETION:
            // On task completion check whether we should continue or halt further task runs.
        	 if (!actionOnTaskCompletion(task))
        	 	return false;
            break;
        default:
            break;
      }
    }
	  generateReport();
	  // Only overall status SUCCESSFUL or WARNING counts as a pass; any other status returns false
	  // after the report is produced.
	  if (!((m_resultSet.getStatus() == ResultSet.SUCCESSFUL)
	        || (m_resultSet.getStatus() == ResultSet.WARNING)))
		  return false;
   	return true;
  }
  
  /**
   * This returns the live vector, not a copy, so callers share it with the loop in verify().
   */
  public synchronized Vector getCurrentTaskSet() {
    return m_currentTaskSet;
  }

  public synchronized void addToCurrentTaskSet(Task task) {
    m_currentTaskSet.addElement(task);
  }

  public synchronized void addToCurrentTaskSet(Task[] taskArr) {
    for (int i = 0; i < taskArr.length; i++)
    	m_currentTaskSet.addElement(taskArr[i]);
  }
  
  public synchronized void removeFromCurrentTaskSet(Task task) {
    m_currentTaskSet.removeElement(task);
  }
  
  /**
   * Overriding incremental-task-ignore method for task failure.
   * Extend this method in future if stage specific task filters need to be applied
   */
  public boolean actionOnTaskError(Task task) {
  	Trace.out("Inside stage:actionOnTaskError()...");
	  return true;
  }

  /**
   * Overriding complete-task-ignore method for task completion.
   * Extend this method in future if stage specific task filters need to be applied
   */
  public boolean actionOnTaskCompletion(Task task) {
  	Trace.out("Inside stage:actionOnTaskCompletion()...");
  	return true;
  }
}
