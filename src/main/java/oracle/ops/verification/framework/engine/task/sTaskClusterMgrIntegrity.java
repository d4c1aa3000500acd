package oracle.ops.verification.framework.engine.task;

import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * Cluster manager integrity on this platform: the cluster synchronization daemon (CSS) runs on
 * every node of the task.
 */
class sTaskClusterMgrIntegrity implements VerificationConstants
{
  private TaskClusterMgrIntegrity m_task;

  sTaskClusterMgrIntegrity(TaskClusterMgrIntegrity task)
  {
    m_task = task;
  }

  /**
   * @return true if the daemon runs on every node; the per-node results go into the task's
   *         result set
   */
  boolean performCheck()
  {
    ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage("4800", false));
    ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage("4801", false));

    TaskDaemonLiveliness taskDaemon = new TaskDaemonLiveliness(m_task.getNodeList());
    // ocssd is the CSS daemon. It is checked on the same nodes as this task.
    taskDaemon.setDaemonName("ocssd");
    boolean status = taskDaemon.perform();
    // Uploaded so that the task's result set carries the daemon check's per-node results.
    m_task.getResultSet().uploadResultSet(taskDaemon.getResultSet());

    ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage(status ? "4802" : "4803", false));
    return status;
  }
}
