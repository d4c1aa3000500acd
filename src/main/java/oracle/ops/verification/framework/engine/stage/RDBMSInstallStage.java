/*
 * Pre-checks a database install: only when m_verificationMode is 1 does init read the Oracle home,
 * whether it is on CFS and the two group parameters, and setTaskList queue tasks on the valid
 * nodes. The queue holds admin privileges for "db_inst", node connectivity and system requirements
 * for the database product, then CFS integrity on the Oracle home if it is on CFS, CRS integrity,
 * and node app creation when the requested release allows it. In any other mode nothing is queued.
 */
package oracle.ops.verification.framework.engine.stage;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAdminPrivileges;
import oracle.ops.verification.framework.engine.task.TaskCFSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskCRSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskClusterMgrIntegrity;
import oracle.ops.verification.framework.engine.task.TaskNodeAppCreation;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskSystemRequirements;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.util.VerificationUtil;

/*
* Derived from default parent & added verification specific tasks
*/
public class RDBMSInstallStage extends Stage {

  private TaskAdminPrivileges taskUserEquiv;
  private TaskAdminPrivileges taskAdminPriv;
  private TaskNodeConnectivity taskNodeReach;
  private TaskNodeConnectivity taskNodeCon;
  private TaskSystemRequirements taskSysReq;
  
  private TaskCFSIntegrity taskCFSIntg;
  private TaskClusterMgrIntegrity taskCluMgrIntg;
  private TaskCRSIntegrity taskCRSIntg;
  private TaskNodeAppCreation taskNodeApp;

  private String m_oracleHome;
  private boolean m_oracleHomeOnCFS;

  private String m_osdba;
  private String m_oraInv;

  public void init() throws StageInitException {
    super.init();
    Trace.out("Inside RDBMSInstallStage:init()...");

    // Get all the parameters.
    if (m_verificationMode == 1) {
      m_oracleHome = m_paramMgr.getSinglePartArgVal(Argument.ARG_ORACLEHOME);
      Trace.out("==== ParamManager reports Oracle Home as: " + m_oracleHome);
      // This flag decides both whether the CFS integrity task is created and whether it is queued,
      // so the two checks in setTaskList must stay in step.
      m_oracleHomeOnCFS = m_paramMgr.checkArgCfsOh();
      Trace.out("==== ParamManager reports OracleHome-On-CFS as: " + m_oracleHomeOnCFS);
      m_osdba = m_paramMgr.getSinglePartArgVal(Argument.ARG_GROUP_OSDBA);
      Trace.out("==== ParamManager reports OSDBA as: " + m_osdba);
      m_oraInv = m_paramMgr.getSinglePartArgVal(Argument.ARG_GROUP_ORAINV);
      Trace.out("==== ParamManager reports ORAINV as: " + m_oraInv);
    }
  }

  RDBMSInstallStage(int verificationMode) throws StageInitException {
    super(verificationMode);
    init();
  }

  /**
   * Task list for pre verification
   */
  protected void setTaskList() {
    if (m_verificationMode == 1) {
      // 1. Add to check user existence for crs owner & dba privileges
      taskAdminPriv = new TaskAdminPrivileges(getValidNodeList(), "db_inst", this);
      taskAdminPriv.setOSDBA(m_osdba);
      taskAdminPriv.setOraInv(m_oraInv);

      // 2. Add a node connectivity task
      taskNodeCon = new TaskNodeConnectivity(getValidNodeList(), this);
      taskNodeCon.setTaskType(0);

      // 3. Check CFS integrity if the Oracle home is on CFS
      if (m_oracleHomeOnCFS)
      	taskCFSIntg = new TaskCFSIntegrity(getValidNodeList(), m_oracleHome, this);

      // 4. Add TaskSystemRequirements check
      taskSysReq = new TaskSystemRequirements(getValidNodeList(), this);
      taskSysReq.setProduct("database");
      // The Oracle home path feeds both the system requirements task and, when the home is on CFS,
      // the CFS integrity task.
      taskSysReq.setOracleHomeLocation(m_oracleHome);

      // 5. Add CRS integrity, cluster manager integrity & nodeapp tasks
      taskCRSIntg = new TaskCRSIntegrity(getValidNodeList(), this);
      taskCluMgrIntg = new TaskClusterMgrIntegrity(getValidNodeList(), this);
      taskNodeApp = new TaskNodeAppCreation(getValidNodeList(), this);

      // Queue order sets run order: admin privileges, connectivity and system requirements come
      // before the CFS and CRS integrity checks.
      addToCurrentTaskSet(new Task[]{taskAdminPriv, taskNodeCon, taskSysReq});
      if (m_oracleHomeOnCFS)
      	addToCurrentTaskSet(taskCFSIntg);
      addToCurrentTaskSet(taskCRSIntg);
      
      // Nodeapp check only when no release or 10gR2 is requested
      String reqRel = VerificationUtil.getRequestedRelease();
      // A null requested release or any case of "10gR2", such as "10GR2", queues the node app
      // task; "10gR1" leaves it created but never run.
      if ((reqRel == null) || reqRel.equalsIgnoreCase("10gR2")) {
      	Trace.out("==== Nodeapp check added for pre dbinst check");
      	addToCurrentTaskSet(taskNodeApp);
      }
    }

  }

  public void generateReport() {
  }
}
