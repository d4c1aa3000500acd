/*
 * Checks cluster service integrity. It first finds the nodes with CRS installed, then runs three
 * TaskDaemonLiveliness checks there, one each for crsd, ocssd and evmd. It prints a yes, no or
 * unknown table per node and runs a health check on nodes where crsd is alive. Every intermediate
 * ResultSet is merged into m_resultSet. performTask then derives the overall answer from
 * allSuccess on that merged set. A missing CRS installation or an unresolved daemon name marks all
 * nodes failed and skips the rest.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskCRSIntegrity extends Task 
{
 private String[] m_nodeList;

 public TaskCRSIntegrity(String[] nodeList)
 {
  this(nodeList, null, CONTINUE);
 }

 public TaskCRSIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler)
 {
  this(nodeList, multiTaskHandler, CONTINUE);
 }

 public TaskCRSIntegrity(String[]  nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion)
 {
  super(multiTaskHandler, actionOnCompletion);
  
  m_nodeList = nodeList;
 }
	
	public void setNodeList(String[] nodeList)
	{
		m_nodeList = nodeList;
	}
	
 public boolean performTask()
 {
	boolean CRS_if_status;
  Trace.out("Performing CRS Integrity verification task... ");
	ReportUtil.sureprintln(LSEP + 
		s_msgBundle.getMessage("4032", false));
	
	performCRSIntegrityChecks();
	
	// Every uploaded result counts toward allSuccess. A single node with a stopped daemon or a
	// failed health check therefore makes the task return false.
	if(m_resultSet.allSuccess()) 
	{
		ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4250", false));
		CRS_if_status=true;
	}
	else 
	{
		ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4251", false));
		CRS_if_status=false;
	}
	
	return CRS_if_status;
	
 }

 void performCRSIntegrityChecks()
 {
    // The install lookup receives m_resultSet, so its per-node outcomes are already part of the
    // merged results.
    String[] validNodeArr = VerificationUtil.getNodesWithCRSInstall(m_nodeList, m_resultSet);
 
  // Null means no node has CRS installed; all nodes are recorded with status
  // Result.OPERATION_FAILED and no further checks run.
  if(validNodeArr == null) 
  {
   m_resultSet.addResult(m_nodeList,Result.OPERATION_FAILED);
   return;
  }
  
  // Get daemon information
  String crs_int_name,crs_disp_name,css_int_name,css_disp_name,evm_int_name,evm_disp_name;
  
  // Each daemon name lookup must succeed; the first null marks every node with status
  // Result.OPERATION_FAILED and ends the checks.
  crs_int_name = VerificationUtil.getDaemonInternalName("crsd");
	if (crs_int_name == null)
	{
   m_resultSet.addResult(m_nodeList,Result.OPERATION_FAILED);
		return;
	}
	
	crs_disp_name = VerificationUtil.getDaemonDisplayName("crsd");	
	if (crs_disp_name == null)
	{
   m_resultSet.addResult(m_nodeList,Result.OPERATION_FAILED);
		return;
	}
	
	css_int_name = VerificationUtil.getDaemonInternalName("ocssd");
	if (css_int_name == null)
	{
   m_resultSet.addResult(m_nodeList,Result.OPERATION_FAILED);
		return;
	}
	
	css_disp_name = VerificationUtil.getDaemonDisplayName("ocssd");
	if (css_disp_name == null)
	{
   m_resultSet.addResult(m_nodeList,Result.OPERATION_FAILED);
		return;
	}
	
	evm_int_name = VerificationUtil.getDaemonInternalName("evmd");
	if (evm_int_name == null)
	{
   m_resultSet.addResult(m_nodeList,Result.OPERATION_FAILED);
		return;
	}
	
	evm_disp_name = VerificationUtil.getDaemonDisplayName("evmd");
	if (evm_disp_name == null)
	{
   m_resultSet.addResult(m_nodeList,Result.OPERATION_FAILED);
		return;
	}
	
	// Both names of each daemon are traced, but only the display names appear in the report.
	Trace.out("CRS Internal Name ->" + crs_int_name);
	Trace.out("CRS Display Name ->" + crs_disp_name);
	Trace.out("CSS Internal Name ->" + css_int_name);
	Trace.out("CSS Display Name ->" + css_disp_name);
	Trace.out("EVM Internal Name ->" + evm_int_name);
	Trace.out("EVM Display Name ->" + evm_disp_name);

  // Each daemon gets a fresh task built without a handler. Its perform call runs inline, sends no
  // completion event and changes no task set.
  TaskDaemonLiveliness taskDaemon = new TaskDaemonLiveliness(validNodeArr);

  taskDaemon.setDaemonName("crsd");
  taskDaemon.perform();
  ResultSet crsResultSet = taskDaemon.getResultSet();
  
  taskDaemon = new TaskDaemonLiveliness(validNodeArr);
  taskDaemon.setDaemonName("ocssd");
  taskDaemon.perform();
  ResultSet cssResultSet = taskDaemon.getResultSet();
  
  taskDaemon = new TaskDaemonLiveliness(validNodeArr);
  taskDaemon.setDaemonName("evmd");
  taskDaemon.perform();
  ResultSet evmResultSet = taskDaemon.getResultSet();
  
  Trace.out("\n>>>> TaskCRSIntegrity:: Upload crsResultSet >>>>\n");
  // The liveness results are merged before the table is printed, so they count toward allSuccess
  // whatever the table shows.
  m_resultSet.uploadResultSet(crsResultSet);
  Trace.out("\n>>>> TaskCRSIntegrity:: Upload cssResultSet >>>>\n");
  m_resultSet.uploadResultSet(cssResultSet);
  Trace.out("\n>>>> TaskCRSIntegrity:: Upload evmResultSet >>>>\n");
  m_resultSet.uploadResultSet(evmResultSet);  
  
  ReportUtil.println(
	LSEP + s_msgBundle.getMessage("4033", false));
	// One node column is followed by one column per daemon, each titled with the display name
	// resolved above.
	ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false), crs_disp_name, css_disp_name, evm_disp_name);
  
  Hashtable t_crs = crsResultSet.getResultTable();
  Hashtable t_css = cssResultSet.getResultTable();
  Hashtable t_evm = evmResultSet.getResultTable();

  Vector aliveNodeVect_crs = new Vector();
  Vector aliveNodeVect_css = new Vector();
  Vector aliveNodeVect_evm = new Vector();
  
  // Rows come from the crsd table's keys. Each such node is then looked up by the same key in the
  // ocssd and evmd tables, so all three tables are expected to cover the same nodes.
  for(Enumeration e = t_crs.keys(); e.hasMoreElements(); )
  {
   String node = (String) e.nextElement();
   
   Result check_result = (Result)t_crs.get(node);
   int check_status = check_result.getStatus();
   if (check_status == Result.OPERATION_SUCCESSFUL) 
   {
    aliveNodeVect_crs.add(node);
   }
   // Example: crsd OPERATION_SUCCESSFUL, ocssd VERIFICATION_FAILED and evmd with any other status
   // produce the row yes, no, unknown.
   String runStatus_crs = getRunStatus(check_status);

   check_result = (Result)t_css.get(node);
   check_status = check_result.getStatus();
   if (check_status == Result.OPERATION_SUCCESSFUL) 
   {
    aliveNodeVect_css.add(node);
   }
   String runStatus_css = getRunStatus(check_status);

   check_result = (Result)t_evm.get(node);
   check_status = check_result.getStatus();
   if (check_status == Result.OPERATION_SUCCESSFUL) 
   {
    aliveNodeVect_evm.add(node);
   }
   String runStatus_evm = getRunStatus(check_status);

   ReportUtil.writeRecord(node, runStatus_crs, runStatus_css, runStatus_evm);
  }

  Trace.out("CRS is alive on nodes: " + VerificationUtil.strVect2List(aliveNodeVect_crs));
  Trace.out("CSS is alive on nodes: " + VerificationUtil.strVect2List(aliveNodeVect_css));
  Trace.out("EVM is alive on nodes: " + VerificationUtil.strVect2List(aliveNodeVect_evm));
  
  // The health check needs crsd alive on at least one node. Nodes where only ocssd or evmd is down
  // still take part. If crsd is alive nowhere, no health results are added, and the liveness
  // failures already merged make the task fail.
  if(aliveNodeVect_crs.size() != 0)
  {
	ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4252", false));
	ReportUtil.println(
		LSEP + s_msgBundle.getMessage("4034", false));
   // Check CRS health on the nodes where CRS is alive
   GlobalExecution globalExec = new GlobalExecution();
   ResultSet crsHealthResultSet = new ResultSet();

   String [] aliveNodeArr_crs = (String[])aliveNodeVect_crs.toArray(new String[aliveNodeVect_crs.size()]);   
   // Only the nodes where crsd responded are passed in, and the health outcome for each node is
   // collected in crsHealthResultSet.
   globalExec.checkCRShealth(aliveNodeArr_crs, crsHealthResultSet);
   Trace.out("AFTER CRS Health verification ... ");
   //Print results 
   ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false), s_msgBundle.getMessage("8002", false));
   Hashtable t_crsHealth = crsHealthResultSet.getResultTable();
   for(Enumeration e = t_crsHealth.keys(); e.hasMoreElements(); )
   {
    String node = (String) e.nextElement();

    Result result = (Result)t_crsHealth.get(node);
    String crsOK;

    // Status Result.OPERATION_SUCCESSFUL maps to yes, Result.VERIFICATION_FAILED to no, and
    // anything else to unknown, just as getRunStatus does.
    if(result.getStatus() == Result.OPERATION_SUCCESSFUL)
     crsOK = ReportUtil.YES;
    else if(result.getStatus() == Result.VERIFICATION_FAILED)
     crsOK = ReportUtil.NO;
    else
     crsOK = ReportUtil.UNKNOWN;

    ReportUtil.writeRecord(node, crsOK);
   } 

   // The summary uses the health set's overall status, and on failure the nodes in error are
   // listed as well.
   if(crsHealthResultSet.getStatus() == ResultSet.SUCCESSFUL) {
    ReportUtil.printResult(s_msgBundle.getMessage("4035", false));
   } else {
    ReportUtil.printResult(s_msgBundle.getMessage("4036", false));
    ReportUtil.printErrorNodes(crsHealthResultSet);
   }

   Trace.out("\n>>>> TaskCRSIntegrity:: Upload crsHealthResultSet >>>>\n");
   // The health results are merged last, so they also count toward allSuccess in performTask.
   m_resultSet.uploadResultSet(crsHealthResultSet);
  }
}

 /**
  * Maps a liveness status to a report cell: Result.OPERATION_SUCCESSFUL means yes,
  * Result.VERIFICATION_FAILED means no, and anything else means unknown.
  */
 private String getRunStatus(int status)
 {
  if(status == Result.OPERATION_SUCCESSFUL)
  {
   return ReportUtil.YES;
  }
  
  if(status == Result.VERIFICATION_FAILED) 
  {
   return ReportUtil.NO;
  } else {
   return ReportUtil.UNKNOWN;
  }
 }
 
 /**
  * Only the node list is described.
  */
 public String toString() 
 {
  StringBuffer sb = new StringBuffer();
  sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
  
	return sb.toString();
 }
}
