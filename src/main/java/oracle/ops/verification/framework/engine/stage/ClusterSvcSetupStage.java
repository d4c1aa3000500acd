/*
 * Builds the cluster services checks for a Stage run, switching on m_verificationMode, where 1 is
 * the pre-check. In the pre-check, init reads the OCR, voting disk, CRS home and group parameters,
 * and setTaskList queues admin privileges, node connectivity, a shared storage check for each OCR
 * or voting disk location given, and system requirements. Otherwise checkSetup narrows the valid
 * nodes to those with a CRS install, and setTaskList queues the integrity checks plus node app
 * creation for newer active versions. Stage.verify calls checkSetup before setTaskList, so every
 * task is built over the node list checkSetup leaves.
 */
package oracle.ops.verification.framework.engine.stage;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAdminPrivileges;
import oracle.ops.verification.framework.engine.task.TaskCFSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskCRSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskClusterIntegrity;
import oracle.ops.verification.framework.engine.task.TaskClusterMgrIntegrity;
import oracle.ops.verification.framework.engine.task.TaskNodeAppCreation;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskOCRIntegrity;
import oracle.ops.verification.framework.engine.task.TaskSharedStorageAccess;
import oracle.ops.verification.framework.engine.task.TaskSystemRequirements;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.util.VerificationUtil;

/*
* Derived from default checks task list & added verification specific tasks
*/
public class ClusterSvcSetupStage extends Stage {

  private TaskAdminPrivileges taskAdminPriv;
  private TaskNodeConnectivity taskNodeCon;
  private TaskSharedStorageAccess taskSSAccessOCR;
  private TaskSharedStorageAccess taskSSAccessVdisk;
  private TaskSystemRequirements taskSysReq;
  
  // Tasks for post verification...
  private TaskCFSIntegrity taskCFSIntg;
  private TaskClusterMgrIntegrity taskCluMgrIntg;
  private TaskClusterIntegrity taskCluIntg;
  private TaskOCRIntegrity taskOCRIntg;
  private TaskCRSIntegrity taskCRSIntg;
  private TaskNodeAppCreation taskNodeApp;



  private String m_OCRlocation;
  private String m_VdiskLocation;
  private String m_CRSHomeLocation;
  private String m_osdba;
  private String m_oraInv;

  public void init() throws StageInitException {
    super.init();
    Trace.out("Inside ClusterSvcSetupStage:init()...");

    // Parameters are read only for the pre-check; in any other mode these fields stay null, and
    // only the post-check tasks, which do not use them, are built.
    if (m_verificationMode == 1) {

      // Get all the parameters.
      m_OCRlocation = m_paramMgr.getSinglePartArgVal(Argument.ARG_OCRLOCATION);
      Trace.out("==== ParamManager reports OCR storage location as " + m_OCRlocation);

      m_VdiskLocation = m_paramMgr.getSinglePartArgVal(Argument.ARG_VOTINGDISK);
      Trace.out("==== ParamManager reports Voting Disk location as " + m_VdiskLocation);
      m_CRSHomeLocation = m_paramMgr.getSinglePartArgVal(Argument.ARG_CRSHOME);
      Trace.out("==== ParamManager reports CRS Home location as: " + m_CRSHomeLocation);
      m_osdba = m_paramMgr.getSinglePartArgVal(Argument.ARG_GROUP_OSDBA);
      Trace.out("==== ParamManager reports OSDBA as: " + m_osdba);
      m_oraInv = m_paramMgr.getSinglePartArgVal(Argument.ARG_GROUP_ORAINV);
      Trace.out("==== ParamManager reports ORAINV as: " + m_oraInv);
    }
  }

  /**
   * The mode must be stored by super before init runs, because init chooses which parameters to
   * read from it.
   */
  ClusterSvcSetupStage(int verificationMode) throws StageInitException {
    // passing verification mode to parent Stage class
    super(verificationMode);
    init();
  }

  /**
  * Checks basic cluster setup on each of the nodes; for post checks the
  * valid nodes are further restricted to those with a CRS install.
  */ 
  protected boolean checkSetup() {
    // The base check's boolean is not used here; what matters is the valid node list it leaves,
    // which stays null when no node passed its checks.
    super.checkSetup();
    String[] validNodesPreCRSchk = getValidNodeList();
    if ((validNodesPreCRSchk == null) || (validNodesPreCRSchk.length == 0))
      return false;
    if (m_verificationMode == 1) {
    	Trace.out("==== Skipping CRS home check. n/a for pre check");
    	// In the pre-check the result is true only when no node was dropped: with 4 nodes of which
    	// 3 are valid, 3 != 4 gives false.
    	return (validNodesPreCRSchk.length == getNodeList().length);
    }
    // keep only the nodes with a CRS install, fail if none found...
    String[] nodesWithCRSinstall = VerificationUtil.getNodesWithCRSInstall(validNodesPreCRSchk, m_resultSet);
    // The filtered list replaces the valid list even when it is null, so a null result makes
    // Stage.verify return false before any task is built.
    setValidNodeList(nodesWithCRSinstall);
    if (nodesWithCRSinstall == null)
      return false;
    // With 4 nodes and 2 having CRS installed this returns false, yet those 2 remain the valid
    // list that setTaskList builds on.
    return (nodesWithCRSinstall.length == getNodeList().length);
  }


  protected void setTaskList() {
    if (m_verificationMode == 1) {
      //Build task list to be performed for installing CRS.
      // 1. Add to check user existence for crs owner & dba privileges
      taskAdminPriv = new TaskAdminPrivileges(getValidNodeList(), "crs_inst", this);
      taskAdminPriv.setOSDBA(m_osdba);
      taskAdminPriv.setOraInv(m_oraInv);

      //  2. node connectivity
      taskNodeCon = new TaskNodeConnectivity(getValidNodeList(), this);
      taskNodeCon.setTaskType(0);



      // 3. Set up 'SharedStorageAccess' for OCR location & Voting Disk location.
      if (m_OCRlocation != null) {
      	taskSSAccessOCR = new TaskSharedStorageAccess(getValidNodeList(), this);
      	taskSSAccessOCR.setStorageID(m_OCRlocation);
      	// Both the OCR and voting disk checks turn off the writable file system check, and each
      	// storage task is created only for a location that was given.
      	taskSSAccessOCR.setCheckWritableFS(false);
      }
      
      if (m_VdiskLocation != null) {
      	taskSSAccessVdisk = new TaskSharedStorageAccess(getValidNodeList(), this);
      	taskSSAccessVdisk.setStorageID(m_VdiskLocation);
      	taskSSAccessVdisk.setCheckWritableFS(false);
      }


      // 4. Add TaskSystemRequirements check
      taskSysReq = new TaskSystemRequirements(getValidNodeList(), this);
      taskSysReq.setProduct("crs");
      taskSysReq.setCRSHomeLocation(m_CRSHomeLocation);
      taskSysReq.setOCRlocation(m_OCRlocation);
      taskSysReq.setVdiskLocation(m_VdiskLocation);
      
      // Tasks run in the order queued here; the null guards repeat those above, so a storage task
      // that was never created is never queued.
      addToCurrentTaskSet(new Task[]{taskAdminPriv, taskNodeCon});
      if (m_OCRlocation != null)
      	addToCurrentTaskSet(taskSSAccessOCR);
      if (m_VdiskLocation != null)
      	addToCurrentTaskSet(taskSSAccessVdisk);
      addToCurrentTaskSet(taskSysReq);
      
    } else {
    	// building tasks to check post install of CRS specific details...
    	taskCluMgrIntg = new TaskClusterMgrIntegrity(getValidNodeList(), this);
    	taskCluIntg = new TaskClusterIntegrity(getValidNodeList(), this);
    	taskOCRIntg = new TaskOCRIntegrity(getValidNodeList(), this);
    	taskCRSIntg = new TaskCRSIntegrity(getValidNodeList(), this);
    	taskNodeApp = new TaskNodeAppCreation(getValidNodeList(), this);
    	String actCRSVer = VerificationUtil.getCRSActiveVersion();
    	addToCurrentTaskSet(new Task[]{taskCluMgrIntg, taskCluIntg, taskOCRIntg, taskCRSIntg});
    	if ((actCRSVer != null) && !actCRSVer.startsWith("10.1")) {
    		Trace.out("==== Adding nodeapp task to post crsinst stage");
    		addToCurrentTaskSet(taskNodeApp);
    	}
    }

  }

  /**
   * Left empty; Stage.verify calls this after the task loop and before judging the overall result
   * status.
   */
  public void generateReport() {
  }
}
