package oracle.ops.verification.framework.engine.stage;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAdminPrivileges;
import oracle.ops.verification.framework.engine.task.TaskCFSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskCRSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.param.Argument;

/*
* Derived from default parent & added verification specific tasks
*/
public class DBConfigStage extends Stage {

  private TaskAdminPrivileges taskAdminPriv;
  private TaskNodeConnectivity taskNodeCon;
  
  private TaskCFSIntegrity taskCFSIntg;
  private TaskCRSIntegrity taskCRSIntg;

  private String m_oracleHome;


  public void init() throws StageInitException {
    super.init();
    Trace.out("Inside DBConfigStage:init()...");

    // Get all the parameters.
    if (m_verificationMode == 1) {
      // Only the pre check reads the Oracle home; in post mode this stage queues no tasks at all.
      m_oracleHome = m_paramMgr.getSinglePartArgVal(Argument.ARG_ORACLEHOME);
      Trace.out("==== ParamManager reports Oracle Home as: " + m_oracleHome);
    }
  }

  DBConfigStage(int verificationMode) throws StageInitException {
    super(verificationMode);
    init();
  }

      /**
       * Task list for pre verification
       */
  protected void setTaskList() {

    if (m_verificationMode == 1) {
      // 1. Add to check user existence for crs owner & dba privileges
      taskAdminPriv = new TaskAdminPrivileges(getValidNodeList(), "db_config", this);
      taskAdminPriv.setOracleHome(m_oracleHome);

      // 2. Add a node connectivity task
      taskNodeCon = new TaskNodeConnectivity(getValidNodeList(), this);
      taskNodeCon.setTaskType(0);

      // 3. building tasks check CRS integrity post installation...
	  taskCRSIntg = new TaskCRSIntegrity(getValidNodeList(), this);

      // CRS integrity runs as a pre check here, in the same run as privileges and connectivity.
      addToCurrentTaskSet(new Task[]{taskAdminPriv, taskNodeCon, taskCRSIntg});

    }

  }

  public void generateReport() {
  }
}
