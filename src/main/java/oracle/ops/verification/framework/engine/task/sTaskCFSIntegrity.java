/*
 * Runs three checks over the task's nodes in turn and reports each: the file system type per node
 * through VerifyStorage, the existence of the configuration file through GlobalExecution, then the
 * cluster name in each node's file. Each check puts its per-node results into the task's own
 * result set, and the verdict is allSuccess of that set once all three have run. The node list and
 * file system come from the task's fields, so they must be set before performCheck is called.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.VerifyStorage;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Cluster file system integrity on this platform, whose cluster file system is OCFS2: on every
 * node the file system is an OCFS2 one, the OCFS2 cluster configuration file exists, and it
 * names the same cluster.
 */
class sTaskCFSIntegrity implements VerificationConstants
{
  /** The OCFS2 cluster configuration file */
  static final String CLUSTER_CONF = "/etc/ocfs2/cluster.conf";

  /** Prints the name of the "cluster:" stanza of the configuration file */
  static final String CLUSTER_NAME_CMD = "awk '/^cluster:/ { c = 1; next } /^[^ \t]/ { c = 0 } "
                                         + "c && $1 == \"name\" { print $3 }' " + CLUSTER_CONF;

  private TaskCFSIntegrity m_task;

  sTaskCFSIntegrity(TaskCFSIntegrity task)
  {
    m_task = task;
  }

  /**
   * @return true if every check passed on every node; the per-node results go into the task's
   *         result set
   */
  boolean performCheck()
  {
    String[] nodes = m_task.m_nodeList;
    String fileSystem = m_task.m_fileSystem;
    ResultSet resultSet = m_task.getResultSet();
    ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage("4500", false));

    Vector failNodes = new Vector();
    VerifyStorage verifyStorage = new VerifyStorage();
    for (int i = 0; i < nodes.length; i++)
    {
      try
      {
        // A false answer from isOCFS gives a verification failure. A StorageException gives an
        // operation failure instead, so the two statuses tell "not OCFS2" apart from "could not
        // tell".
        resultSet.addResult(nodes[i], verifyStorage.isOCFS(nodes[i], fileSystem)
                                      ? Result.OPERATION_SUCCESSFUL : Result.VERIFICATION_FAILED);
      }
      catch (StorageException e)
      {
        Trace.out(e);
        resultSet.addResult(nodes[i], Result.OPERATION_FAILED);
      }
      // Reads back the status just stored, so both a false answer and an exception put the node on
      // the list printed under 9309.
      if (resultSet.getResult(nodes[i]).getStatus() != Result.OPERATION_SUCCESSFUL)
      {
        failNodes.add(nodes[i]);
      }
    }
    if (failNodes.isEmpty())
    {
      ReportUtil.sureprintln(Task.s_msgBundle.getMessage("9308", false, new String[] {fileSystem}));
    }
    else
    {
      ReportUtil.sureprintln(Task.s_msgBundle.getMessage("9309", false, new String[] {fileSystem}));
      ReportUtil.sureprintNodelist(failNodes);
    }

    ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage("4516", false,
                                    new String[] {CLUSTER_CONF}));
    ResultSet confResultSet = new ResultSet();
    if (new GlobalExecution().checkFileExistence(nodes, CLUSTER_CONF, confResultSet))
    {
      ReportUtil.sureprintln(Task.s_msgBundle.getMessage("4517", false, new String[] {CLUSTER_CONF}));
    }
    else
    {
      ReportUtil.sureprintln(Task.s_msgBundle.getMessage("4518", false, new String[] {CLUSTER_CONF}));
      ReportUtil.sureprintNodelist(confResultSet.getFailureNodes());
    }
    // Merges the file existence results into the task's set. A missing file therefore fails the
    // whole check, even though it does not stop the name step.
    resultSet.uploadResultSet(confResultSet);

    ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage("9300", false));
    ResultSet nameResultSet = new ResultSet();
    // The awk command prints the third word of each "name" line inside the cluster: stanza, which
    // ends at the next line that starts with neither a blank nor a tab; e.g. "cluster:" then
    // "\tname = racx" prints racx.
    Hashtable output = new GlobalExecution().runExeWithOutput(nodes, CLUSTER_NAME_CMD,
                                                              nameResultSet);
    // cluster name to the nodes that have it
    Hashtable names = new Hashtable();
    boolean allNamed = true;
    for (int i = 0; i < nodes.length; i++)
    {
      String name = VerificationUtil.fetchVerificationValue((String) output.get(nodes[i]));
      // A node whose command failed, or that printed only blanks, counts as unnamed and is failed,
      // which also keeps the single-name case below from passing.
      if (nameResultSet.getResult(nodes[i]).getStatus() == Result.OPERATION_SUCCESSFUL
          && name != null && name.trim().length() > 0)
      {
        VerificationUtil.updateResultMap(names, name.trim(), nodes[i]);
      }
      else
      {
        resultSet.addResult(nodes[i], Result.VERIFICATION_FAILED);
        allNamed = false;
      }
    }
    // Passes only when every node gave a name and all names agree. E.g. with name a on n1 and n2
    // and n3 unnamed, 9302 is printed and a is listed, but n1 and n2 keep their status; only a
    // split into two or more names fails the named nodes as well.
    if (names.size() == 1 && allNamed)
    {
      ReportUtil.sureprintln(Task.s_msgBundle.getMessage("9301", false,
                               new String[] {(String) names.keys().nextElement()}));
    }
    else
    {
      ReportUtil.sureprintln(Task.s_msgBundle.getMessage("9302", false));
      for (Enumeration e = names.keys(); e.hasMoreElements(); )
      {
        String name = (String) e.nextElement();
        ReportUtil.sureprintln(Task.s_msgBundle.getMessage("4507", false, new String[] {name}));
        ReportUtil.sureprintNodelist((Vector) names.get(name));
        if (names.size() > 1)
        {
          resultSet.addResult((String[]) ((Vector) names.get(name)).toArray(new String[0]), Result.VERIFICATION_FAILED);
        }
      }
    }
    return resultSet.allSuccess();
  }
}
