/*
 * Verifies administrative privileges on a node list in up to three stages, each working only on
 * the nodes that passed the one before. The first stage is an optional user-equivalence check,
 * optionally preceded by a reachability filter. The second is a destination-location check. The
 * third is the privilege check, which sAdminPriv performs. Each stage prints its part of the
 * report and uploads its own ResultSet into m_resultSet. The operation "user_equiv" switches on
 * the equivalence check at construction and makes performTask return right after it.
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

public class TaskAdminPrivileges extends Task
{
	private String[] m_nodeList;
	private String m_operation;
	/**
	 * Reachability checking is on by default. User equivalence is off unless the constructor's
	 * operation is "user_equiv" or setCheckUserEquiv turns it on.
	 */
	private boolean m_toCheckNodeReach = true;
	private boolean m_toCheckUserEquiv;
	private String m_osdba;
	private String m_oraInv;
	private String m_oracleHome;
	
	public TaskAdminPrivileges(String[] nodeList, String operation)
	{
		this(nodeList, operation, null, CONTINUE);
	}

	public TaskAdminPrivileges(String[] nodeList, String operation, MultiTaskHandler multiTaskHandler)
	{
		this(nodeList, operation, multiTaskHandler, CONTINUE);
	}

	public TaskAdminPrivileges(String[] nodeList, String operation, MultiTaskHandler multiTaskHandler, int actionOnCompletion)
	{
		super(multiTaskHandler, actionOnCompletion);
		m_nodeList = nodeList;
		m_operation = operation;
		
		// A null operation throws NullPointerException here.
		if (m_operation.equalsIgnoreCase("user_equiv"))
		{
			m_toCheckUserEquiv = true;
		}
	}
	
	/**
	 * Only the operation changes here. The user-equivalence flag still reflects the operation
	 * given to the constructor.
	 */
	public void setOperation(String operation)
	{
		m_operation = operation;
	}
	
	public void setOSDBA(String osdba)
	{
		m_osdba = osdba;
	}
	
	public void setOraInv(String oraInv)
	{
		m_oraInv = oraInv;
	}
	
	public void setOracleHome(String oracleHome)
	{
		m_oracleHome = oracleHome;
	}

	public String getOSDBA(){ return m_osdba;}
	public String getOraInv(){ return m_oraInv;}
	public String getOracleHome(){ return m_oracleHome;}
	
	public void setCheckUserEquiv(boolean toCheckUserEquiv)
	{
		m_toCheckUserEquiv = toCheckUserEquiv;
	}

	public void setCheckNodeReach(boolean toCheckNodeReach)
	{
		m_toCheckNodeReach = toCheckNodeReach;
	}
		
	public void setNodeList(String[] nodeList)
	{
		m_nodeList = nodeList;
	}
	
	public boolean performTask()
	{
		String[] reachableNodeArr;
		String[] equivNodeArr;

		Trace.out("Performing Admin Privileges verification task... ");

		Vector failNodeVect = new Vector();
		Vector succNodeVect = new Vector();
		Vector nodeReportVect = new Vector();
		String userName = System.getProperty("user.name");

		ResultSet userEquivResultSet = new ResultSet();

		if(m_toCheckUserEquiv)
		{
			if (m_toCheckNodeReach)
			{
				// A null result means no usable node. The task then fails before any equivalence,
				// destination or privilege check.
				reachableNodeArr = VerificationUtil.getReachableNodes(m_nodeList, m_resultSet);
				if (reachableNodeArr == null)
				{
					return false;
				}
			}
			else
			{
				// With reachability checking off, every node in m_nodeList goes straight into the
				// equivalence check.
				reachableNodeArr = m_nodeList;
			}

			ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4004", false));
			Trace.out("TaskAdminPrivileges:: Going to perform User Equivalence verification ...");
			ReportUtil.println(LSEP + s_msgBundle.getMessage("4005", false, new String [] {userName}));		
			// Perform User Equivalence
			GlobalExecution globalExec = new GlobalExecution();
			boolean userEquivResult = globalExec.checkUserEquiv(reachableNodeArr, userEquivResultSet);

			m_resultSet.uploadResultSet(userEquivResultSet);

			Trace.out("TaskAdminPrivileges::   checkUserEquiv() performed!!");

			//Print results 
			ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false), s_msgBundle.getMessage("8001", false));

			Hashtable t = userEquivResultSet.getResultTable();

			for(Enumeration e = t.keys(); e.hasMoreElements(); )
			{
				String node = (String) e.nextElement();
				Result result = (Result)t.get(node);
				// Status Result.OPERATION_SUCCESSFUL counts as passed; any other status is reported as
				// failed.
				if(result.getStatus() == Result.OPERATION_SUCCESSFUL)
				{
					ReportUtil.writeRecord(node, ReportUtil.PASSED);
					succNodeVect.add(node);
				}
				else 
				{
					failNodeVect.add(node);
					ReportUtil.writeRecord(node, ReportUtil.FAILED);
					Trace.out("User Equivalence couldn't be performed on node: " + node);
				}
			}

			// The summary line follows the result set's overall status, not the per-node counts
			// gathered above.
			if(userEquivResultSet.getStatus() == ResultSet.SUCCESSFUL) 
			{
				ReportUtil.printResult(s_msgBundle.getMessage("4006", false, new String[] {userName}));
			} 
			else 
			{
				ReportUtil.printResult(s_msgBundle.getMessage("4007", false, new String[] {userName}));
				ReportUtil.printErrorNodes(userEquivResultSet);
			}

			// If performing stand-alone user_equiv check, exit now
			if (m_operation.equalsIgnoreCase("user_equiv"))
			{
				return userEquivResult;
			}
			
  		else if(succNodeVect.size() == 0)
			{
				// No node passed equivalence, so the task stops here and reports failure.
				ReportUtil.printError(s_msgBundle.getMessage("4008", false) + 
					LSEP + s_msgBundle.getMessage("0007", false) + LSEP);

				return false;
			}
			else if (failNodeVect.size() != 0)
			{
				// On a partial pass the task warns, lists the failing and then the passing nodes,
				// and carries on with the passing ones only.
				ReportUtil.printWarning(s_msgBundle.getMessage("4009", false));
				ReportUtil.sureprintNodelist(failNodeVect);
				ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
				ReportUtil.sureprintNodelist(succNodeVect);
			}
			// Example: for nodes a, b and c where b fails equivalence, equivNodeArr holds a and c.
			// Their order follows the Hashtable enumeration, which is not defined.
			equivNodeArr = (String[])succNodeVect.toArray(new String[succNodeVect.size()]);
		}	
		else
		{
			// Without the equivalence check, the reachability filter is skipped as well, and the
			// full node list goes to the destination check.
			equivNodeArr = m_nodeList;
		}

		// Perform Destination Location Check
		ResultSet destLocResultSet = new ResultSet();

		Vector succDLNodes = new Vector();
		Vector failDLNodes = new Vector();
		
		VerificationUtil.checkDestLoc(equivNodeArr, destLocResultSet, succDLNodes, failDLNodes, true);
		m_resultSet.uploadResultSet(destLocResultSet);

		// If no node passes the destination check, the task fails without running the privilege
		// check.
		if (succDLNodes.size() == 0)
		{
			return false;
		}															

		String[] okNodeArr = (String[])succDLNodes.toArray(new String[succDLNodes.size()]);
		
		ResultSet admPrvResultSet = new ResultSet();
		// The privilege checker receives this task along with the surviving nodes, and its boolean
		// becomes the task result.
		boolean admPrvStatus = new sAdminPriv(okNodeArr, m_operation, admPrvResultSet, this).checkAdminPriv();

		m_resultSet.uploadResultSet(admPrvResultSet);

		return admPrvStatus;
	}
	
	/**
	 * The oracle home and the reachability flag are not part of this text.
	 */
	public String toString() 
	{
		StringBuffer sb = new StringBuffer();
		sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
		sb.append("\n    Operation: " + m_operation);
		sb.append("\n    UserEquivToBeChecked: " + m_toCheckUserEquiv);
		sb.append("\n    OSDBA: " + m_osdba);
		sb.append("\n    ORAINV: " + m_oraInv);
		return sb.toString();
	}		
}
