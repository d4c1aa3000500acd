package oracle.ops.verification.framework.engine.stage;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskCFSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskSharedStorageAccess;
import oracle.ops.verification.framework.param.Argument;

/*
* Derived from default checks task list & added verification specific tasks
*/
public class CFSSetupStage extends Stage {

  private TaskNodeConnectivity taskNodeCon;
  private TaskSharedStorageAccess taskSSAccess;
  private TaskCFSIntegrity taskCFSIntg;
  /**
   * Set only in mode 1; in any other mode it stays null and m_fileSystem is used instead.
   */
  private String[] m_CFSstorageLocation;
  private String m_fileSystem;

  public void init() throws StageInitException {
    super.init();
    Trace.out("Inside CFSSetupStage:init()...");

    // Get all the parameters.
    if (m_verificationMode == 1) {
      m_CFSstorageLocation = m_paramMgr.getMultiPartArgVal(Argument.ARG_STORAGEIDLIST);
      Trace.out("==== ParamManager reports CFS storage location list as " + m_CFSstorageLocation);
    } else {
      m_fileSystem = m_paramMgr.getSinglePartArgVal(Argument.ARG_FILESYSTEM);
      Trace.out("==== ParamManager reports File System as: " + m_fileSystem);
    }
  }

  /**
   * Every subclass constructor calls init() right after super(), so the parameter manager and node
   * list are loaded before any task list is built; the Stage constructor only stores the mode.
   */
  CFSSetupStage(int verificationMode) throws StageInitException {
    super(verificationMode);
    init();
  }

      /**
       * Task list for pre and post verification
       */
  protected void setTaskList() {

    if (m_verificationMode == 1) {
      //Build task list to be performed for CFS setup first.
      taskNodeCon = new TaskNodeConnectivity(getValidNodeList(), this);
      taskNodeCon.setTaskType(0);
      
      // Build tasks to check to accomodate CFS specific setup verification...
      taskSSAccess = new TaskSharedStorageAccess(getValidNodeList(), this);
      // The storage list comes straight from the parameter manager and may be null if the argument
      // was not given.
      taskSSAccess.setStorageIDlist(m_CFSstorageLocation);
      addToCurrentTaskSet(new Task[]{taskNodeCon, taskSSAccess});

    } else {

      // building tasks to check post install of CFS specific details...
      taskCFSIntg = new TaskCFSIntegrity(getValidNodeList(), m_fileSystem, this);
      // Post mode checks only the file system named by the argument; node connectivity is not
      // rerun here.
      addToCurrentTaskSet(taskCFSIntg);
    }

  }

  public void generateReport() {
  }
}
