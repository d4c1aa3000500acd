/*
 * Checks hardware and OS setup only in post-check mode, meaning any m_verificationMode other than
 * 1: init reads the storage ID list, and setTaskList queues node connectivity followed by shared
 * storage access over that list, both on the valid nodes. In the pre-check nothing is read or
 * queued, so Stage.verify runs no tasks and its result rests on the base checkSetup results alone.
 */
package oracle.ops.verification.framework.engine.stage;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskSharedStorageAccess;
import oracle.ops.verification.framework.param.Argument;

/*
* Derived from default checks task list & added verification specific tasks
*/
public class HWOSSetupStage extends Stage implements VerificationConstants {

  private TaskNodeConnectivity taskNodeCon;
  private TaskSharedStorageAccess taskSSAccess;
  private String[] m_storageIDlist;

  public void init() throws StageInitException {
    super.init();
    Trace.out("Inside HWOSSetupStage:init()...");

    // Get all the parameters.
    if (m_verificationMode != 1) {
      m_storageIDlist = m_paramMgr.getMultiPartArgVal(Argument.ARG_STORAGEIDLIST);
    }
  }

  HWOSSetupStage(int verificationMode) throws StageInitException {
    super(verificationMode);
    init();
  }

      /**
       * Task list for post verification
       */
  protected void setTaskList() {

    if (m_verificationMode != 1) {

      // 1. Add a node connectivity task
      taskNodeCon = new TaskNodeConnectivity(getValidNodeList(), this);
      taskNodeCon.setTaskType(0);


      // 2. Set up 'SharedStorageAccess'
      taskSSAccess = new TaskSharedStorageAccess(getValidNodeList(), this);
      taskSSAccess.setStorageIDlist(m_storageIDlist);
      // Connectivity is queued first, so it runs before the storage check.
      addToCurrentTaskSet(new Task[]{taskNodeCon, taskSSAccess});

    }

  }

  public void generateReport() {
  }
}
