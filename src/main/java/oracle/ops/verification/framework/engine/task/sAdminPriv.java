package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Administrative privileges on this platform for an operation: the user running the tool exists
 * on every node, and so do the groups the operation needs, each with one group id on all nodes,
 * and the user is a member of them. crs_inst and cfs_inst need the inventory group as the user's
 * primary group, db_inst that and the OSDBA group, db_config the OSDBA group of the given home.
 * The groups not given default to those of the admin data.
 */
class sAdminPriv implements VerificationConstants
{
  private String[] m_nodeList;
  private String m_operation;
  private ResultSet m_resultSet;
  private TaskAdminPrivileges m_task;
  private GlobalExecution m_globalExec = new GlobalExecution();

  sAdminPriv(String[] nodeList, String operation, ResultSet resultSet, TaskAdminPrivileges task)
  {
    m_nodeList = nodeList;
    m_operation = operation;
    m_resultSet = resultSet;
    m_task = task;
  }

  /**
   * @return true if every check passed on every node; the per-node results go into the result
   *         set
   */
  boolean checkAdminPriv()
  {
    ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage("4012", false));
    String user = VerificationUtil.getDefaultOracleUser();
    // A failed user check does not stop the group checks. Its results still count in the final
    // status.
    checkUser(user);
    if (m_operation.equals("db_config"))
    {
      String osdba = null;
      try
      {
        // The OSDBA group is read from the given home itself, not from the admin data.
        osdba = new SystemFactory().CreateSystem().getOracleGroup(m_task.getOracleHome());
      }
      catch (NativeException e)
      {
        Trace.out(e);
        ReportUtil.printError(Task.s_msgBundle.getMessage("4013", false,
                                new String[] {m_task.getOracleHome()}));
        // Every node fails, so the final status is false, and the group checks below are skipped.
        m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
      }
      if (osdba != null)
      {
        checkGroup(osdba);
        checkMembership(user, osdba, 0);
      }
    }
    else
    {
      String oraInv = (m_task.getOraInv() != null) ? m_task.getOraInv()
                                                   : VerificationUtil.getDefaultOraInvGroup();
      checkGroup(oraInv);
      // 1: the inventory group must be the user's primary group.
      checkMembership(user, oraInv, 1);
      if (m_operation.equals("db_inst"))
      {
        String osdba = (m_task.getOSDBA() != null) ? m_task.getOSDBA()
                                                   : VerificationUtil.getDefaultDbaGroup();
        checkGroup(osdba);
        // 0: membership in any of the user's groups is enough.
        checkMembership(user, osdba, 0);
      }
    }

    // Covers every check above, because each one's report uploads its results into m_resultSet.
    boolean status = m_resultSet.allSuccess();
    ReportUtil.sureprintln(LSEP + Task.s_msgBundle.getMessage(status ? "4300" : "4301", false));
    return status;
  }

  private void checkUser(String user)
  {
    String[] args = {user};
    ReportUtil.println(LSEP + Task.s_msgBundle.getMessage("4014", false, args));
    ResultSet resultSet = new ResultSet();
    m_globalExec.checkUser(m_nodeList, user, resultSet);
    report(resultSet, ReportUtil.USER_EXISTS, Task.s_msgBundle.getMessage("4015", false, args),
           Task.s_msgBundle.getMessage("4016", false, args));
  }

  /**
   * The group exists on every node, with the same group id.
   */
  private void checkGroup(String group)
  {
    String[] args = {group};
    ReportUtil.println(LSEP + Task.s_msgBundle.getMessage("4017", false, args));
    // Each check gets a fresh result set, so its report lists only this check's nodes.
    ResultSet resultSet = new ResultSet();
    m_globalExec.checkGroup(m_nodeList, group, resultSet);

    // group id to the nodes that have it
    Hashtable groupIds = new Hashtable();
    Hashtable results = resultSet.getResultTable();
    for (Enumeration e = results.keys(); e.hasMoreElements(); )
    {
      String node = (String) e.nextElement();
      Result result = (Result) results.get(node);
      // Only nodes where the group exists give an id. The first result info is taken as that id.
      if (result.getStatus() == Result.OPERATION_SUCCESSFUL)
      {
        VerificationUtil.updateResultMap(groupIds, result.getResultInfoSet().firstElement(), node);
      }
    }
    // With more than one id, the nodes of every id fail, the largest set included. Example: id 500
    // on n1 and n2, 501 on n3 fails all three.
    if (groupIds.size() > 1)
    {
      ReportUtil.printError(Task.s_msgBundle.getMessage("4020", false, args));
      for (Enumeration e = groupIds.keys(); e.hasMoreElements(); )
      {
        Object groupId = e.nextElement();
        Vector nodes = (Vector) groupIds.get(groupId);
        ReportUtil.sureprintln(Task.s_msgBundle.getMessage("4021", false,
                                 new String[] {groupId.toString(), VerificationUtil.strVect2List(nodes)}));
        resultSet.addResult((String[]) nodes.toArray(new String[0]), Result.VERIFICATION_FAILED);
      }
    }
    report(resultSet, ReportUtil.GROUP_EXISTS, Task.s_msgBundle.getMessage("4018", false, args),
           Task.s_msgBundle.getMessage("4019", false, args));
  }

  /**
   * @param primary 1: the group is the user's primary group; 0: any of its groups
   */
  private void checkMembership(String user, String group, int primary)
  {
    String[] args = {user, group, Task.s_msgBundle.getMessage("8500", false)};
    // The heading, pass and fail messages. The primary and any-group checks each have their own
    // three.
    String[] ids = (primary == 1) ? new String[] {"4022", "4023", "4024"}
                                  : new String[] {"4302", "4303", "4304"};
    ReportUtil.println(LSEP + Task.s_msgBundle.getMessage(ids[0], false, args));
    ResultSet resultSet = new ResultSet();
    m_globalExec.checkUsrInGrp(m_nodeList, user, group, primary, resultSet);
    report(resultSet, ReportUtil.USER_IN_GROUP, Task.s_msgBundle.getMessage(ids[1], false, args),
           Task.s_msgBundle.getMessage(ids[2], false, args));
  }

  /**
   * Prints a node's answer (yes, no or unknown) in a column, then the verdict, and keeps the
   * results.
   */
  private void report(ResultSet resultSet, String column, String passText, String failText)
  {
    ReportUtil.writeColHeaders(ReportUtil.NODENAME, column);
    Hashtable results = resultSet.getResultTable();
    for (Enumeration e = results.keys(); e.hasMoreElements(); )
    {
      String node = (String) e.nextElement();
      int status = ((Result) results.get(node)).getStatus();
      // Any status other than success or VERIFICATION_FAILED, such as OPERATION_FAILED, shows as
      // unknown.
      ReportUtil.writeRecord(node, (status == Result.OPERATION_SUCCESSFUL) ? ReportUtil.YES
                                   : (status == Result.VERIFICATION_FAILED) ? ReportUtil.NO
                                   : ReportUtil.UNKNOWN);
    }
    // The pass text is printed only when the whole set succeeded. Otherwise the failing nodes are
    // listed.
    if (resultSet.getStatus() == ResultSet.SUCCESSFUL)
    {
      ReportUtil.printResult(passText);
    }
    else
    {
      ReportUtil.printResult(failText);
      ReportUtil.printErrorNodes(resultSet);
    }
    // Kept in m_resultSet, whose allSuccess decides what checkAdminPriv returns.
    m_resultSet.uploadResultSet(resultSet);
  }
}
