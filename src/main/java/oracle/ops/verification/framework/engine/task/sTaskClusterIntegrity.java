package oracle.ops.verification.framework.engine.task;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Cluster integrity on this platform: each node lists the members of the cluster it sees with
 * the clusterware's olsnodes. The nodes that see the same members form a partition; the cluster
 * is whole when there is one partition.
 */
class sTaskClusterIntegrity implements VerificationConstants
{
  private TaskClusterIntegrity m_task;

  sTaskClusterIntegrity(TaskClusterIntegrity task)
  {
    m_task = task;
  }

  /**
   * @return true if every node sees the same members; the per-node results go into the task's
   *         result set (Result.OPERATION_FAILED for a node whose members could not be listed)
   */
  boolean performCheck()
  {
    ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage("4750", false));
    String[] nodes = m_task.m_nodeList;
    String crsHome = VerificationUtil.getCRSHome();
    // Without a CRS home, olsnodes cannot be run, so every node fails as OPERATION_FAILED.
    if (crsHome == null)
    {
      m_task.m_resultSet.addResult(nodes, Result.OPERATION_FAILED);
      ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage("4752", false));
      return false;
    }

    ResultSet resultSet = new ResultSet();
    Hashtable output = new GlobalExecution().runExeWithOutput(nodes,
                         crsHome + FSEP + "bin" + FSEP + "olsnodes", resultSet);
    // the members seen, joined with ",", to the nodes that see them
    Hashtable partitions = new Hashtable();
    for (int i = 0; i < nodes.length; i++)
    {
      // A node that could not list its members joins no partition.
      if (resultSet.getResult(nodes[i]).getStatus() != Result.OPERATION_SUCCESSFUL)
      {
        Trace.out("==== Cluster members not listed on node " + nodes[i]);
        m_task.m_resultSet.addResult(nodes[i], Result.OPERATION_FAILED);
        continue;
      }
      String[] members = VerificationUtil.getTokensAsArray(
        VerificationUtil.fetchVerificationValue((String) output.get(nodes[i])), "\n");
      // Sorting makes the key independent of the order olsnodes prints. Example: "n2\nn1" and
      // "n1\nn2" give one key.
      Arrays.sort(members);
      VerificationUtil.updateResultMap(partitions, VerificationUtil.strArr2List(members), nodes[i]);
    }

    // 0 when no node listed its members. Then nothing is printed here and the check fails below.
    int count = partitions.size();
    int partition = 0;
    if (count == 1)
    {
      ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage("4754", false));
    }
    else if (count > 1)
    {
      ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage("4756", false,
                                      new Object[] {new Integer(count)}));
    }
    for (Enumeration e = partitions.keys(); e.hasMoreElements(); )
    {
      String members = (String) e.nextElement();
      m_task.m_resultSet.addResult(
        (String[]) ((Vector) partitions.get(members)).toArray(new String[0]),
        (count == 1) ? Result.OPERATION_SUCCESSFUL : Result.VERIFICATION_FAILED);
      if (count > 1)
      {
        ReportUtil.sureprintln(Task.s_msgBundle.getMessage("4757", false,
                                 new Object[] {new Integer(++partition)}));
        ReportUtil.sureprintln("\t" + members);
      }
    }

    // One partition alone is not enough: nodes that could not list their members fail the check
    // too.
    boolean status = (count == 1) && m_task.m_resultSet.allSuccess();
    if (status)
    {
      ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage("4751", false));
    }
    else if (count > 1)
    {
      ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage("4753", false,
                                      new Object[] {new Integer(count)}));
    }
    else
    {
      ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage("4752", false));
    }
    return status;
  }
}
