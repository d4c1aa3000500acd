/*
 * Checks whether one cluster daemon, chosen by a tag, runs on each node and prints a YES, NO or
 * UNKNOWN row per node. performTask turns the tag set by setDaemonName into a display name and an
 * internal name. It then has GlobalExecution probe the internal name on every node into a scratch
 * ResultSet and copies each node's outcome into the inherited m_resultSet. The task passes only
 * when m_resultSet.allSuccess() holds; otherwise the failing nodes are printed and false is
 * returned.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskDaemonLiveliness extends Task{
  private String[] m_nodeList;
  /**
   * Tag supplied through setDaemonName; performTask looks both names up from it, so it has to be
   * set before the task runs.
   */
  private String m_daemonTag;
  /**
   * The display name appears only in trace and report messages, while the internal name is what
   * GlobalExecution probes on the nodes.
   */
  private String m_daemonDispName;
  private String m_daemonIntlName;

  public TaskDaemonLiveliness(String[] nodeList){
    this(nodeList,null,CONTINUE);
  }

  public TaskDaemonLiveliness(String[] nodeList, MultiTaskHandler multiTaskHandler){
    this(nodeList,multiTaskHandler,CONTINUE);
  }

  public TaskDaemonLiveliness(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion){
    super(multiTaskHandler,actionOnCompletion);
    this.m_nodeList=nodeList;
  }
  public void setNodeList(String[] nodeList){
    m_nodeList=nodeList;
  }
  public void setDaemonName(String daemonTag){
    m_daemonTag=daemonTag;
  }
  public boolean performTask(){
    Trace.out("Performing Daemon Liveliness verification task... ");

    ReportUtil.sureprintln(LSEP + (s_msgBundle.getMessage("4028", false)));

    // Scratch set filled by checkDaemonLiveliness; its statuses are translated one by one into
    // m_resultSet below rather than uploaded directly.
    ResultSet resultSet=new ResultSet();

  	// An unknown daemon tag makes both names unavailable. The whole node list is then marked with
  	// status Result.OPERATION_FAILED and the task fails.
  	if((m_daemonDispName=VerificationUtil.getDaemonDisplayName(m_daemonTag))==null){
      m_resultSet.addResult(m_nodeList,Result.OPERATION_FAILED);
      return false;
    }

  	if((m_daemonIntlName=VerificationUtil.getDaemonInternalName(m_daemonTag))==null){
      m_resultSet.addResult(m_nodeList,Result.OPERATION_FAILED);
      return false;
    }

    // A new GlobalExecution is created per run, and its results land only in the local resultSet
    // passed to it.
    GlobalExecution gExe = new GlobalExecution();
    gExe.checkDaemonLiveliness(m_nodeList,m_daemonIntlName,resultSet);
    Trace.out("TaskDaemonLiveliness:   checkDaemonLiveliness() performed!!");

    ReportUtil.println(LSEP + (s_msgBundle.getMessage("4029", false,new String[]{m_daemonDispName})));
    ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false), s_msgBundle.getMessage("8003", false));
    // Rows follow the Hashtable's key order, not the order of m_nodeList, and only nodes that
    // received an entry from checkDaemonLiveliness are recorded or reported.
    Hashtable t=resultSet.getResultTable();
    Enumeration e = t.keys();
    String node = null, running = null;
    Result result= null;
  	// Status Result.OPERATION_SUCCESSFUL means running and Result.VERIFICATION_FAILED means not
  	// running. Anything else is reported as UNKNOWN and counted as status Result.OPERATION_FAILED.
  	while(e.hasMoreElements()){
      node=(String)e.nextElement();
      result=(Result)t.get(node);
      if(result.getStatus()==Result.OPERATION_SUCCESSFUL){
        Trace.out("Daemon '"+ m_daemonDispName + "' is running on node: '"+node+"'");
        m_resultSet.addResult(node,Result.OPERATION_SUCCESSFUL);
        running = ReportUtil.YES;
      }
      else if(result.getStatus()==Result.VERIFICATION_FAILED){
        Trace.out("Daemon '"+ m_daemonDispName + "' is not running on node: '"+node+"'");
        m_resultSet.addResult(node,Result.VERIFICATION_FAILED);
        running = ReportUtil.NO;
      }
      else{
        Trace.out("Daemon Liveliness result couldn't be obtained from node: '" + node +"'");
        m_resultSet.addResult(node,Result.OPERATION_FAILED);
        running = ReportUtil.UNKNOWN;
      }

      ReportUtil.writeRecord(node, running);

    }
    // The trace dump happens before the pass or fail decision, so it shows every node's translated
    // status even when the task fails.
    m_resultSet.traceResultSet("\n====ResultSet returned by TaskDaemonLiveliness verification task====\n");

    // The verdict is taken over m_resultSet, so a single node with status not running or UNKNOWN
    // makes the whole task fail and lists that node.
    if(m_resultSet.allSuccess()){
      ReportUtil.printResult(s_msgBundle.getMessage("4030", false,new String[]{m_daemonDispName}));
    }
    else{
      ReportUtil.printResult(s_msgBundle.getMessage("4031", false,new String[]{m_daemonDispName}));
      ReportUtil.printErrorNodes(m_resultSet);
      return false;
    }
    return true;
  }
  public String toString(){
    StringBuffer sb=new StringBuffer();
    sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
    return sb.toString();
  }
}
