/*
 * Checks that a location has at least a required amount of free space on each node. performTask
 * asks GlobalExecution for the free space on all nodes into a local ResultSet, prints one table
 * row per node with available and required space and a status, records each node's outcome in the
 * task's m_resultSet, and returns true only when every node passed.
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

public class TaskSpaceAvail extends Task {
	// Clients are expected to set the following fields
	// ============ DATA MEMBERS ====================
	private String[] m_nodeList;
	private String m_location;
	/**
	 * Stays -1 unless setReqdSpace is called, so by default any reading of zero or more passes.
	 */
	private long m_reqdSpace = -1;

	// ================= END DATA MEMBERS===========

	// Constructs //

	public TaskSpaceAvail(String[] nodeList) {
		// The shorter constructors pass a null MultiTaskHandler and CONTINUE as the completion
		// action.
		this(nodeList, null, CONTINUE);
	}

	public TaskSpaceAvail(String[] nodeList, MultiTaskHandler multiTaskHandler) {
		this(nodeList, multiTaskHandler, CONTINUE);
	}

	public TaskSpaceAvail(String[] nodeList, MultiTaskHandler multiTaskHandler,
			int actionOnCompletion) {
		super(multiTaskHandler, actionOnCompletion);
		m_nodeList = nodeList;
	}

	// Methods //

	// Accessor and mutator methods
	public void setNodeList(String[] nodeList) {
		m_nodeList = nodeList;
	}

	public void setLocation(String location) {
		m_location = location;
	}

	public void setReqdSpace(long reqdSpace) {
		m_reqdSpace = reqdSpace;
	}

	// Overriden and abstract method
	@Override
	public boolean performTask() {
		Trace.out("Performing  Space Availability verification task...");
		ReportUtil.sureprintln(LSEP
				+ s_msgBundle.getMessage("4000", false));
		// A separate ResultSet holds the raw readings, so m_resultSet receives only the outcome
		// per node.
		ResultSet resultSet = new ResultSet();

		GlobalExecution globalExec = new GlobalExecution();
		globalExec.getFreeSpace(m_nodeList, m_location, resultSet);

		Trace.out("TaskSpaceAvail:   getFreeSpace() performed!!");
		
		ReportUtil.println(LSEP + s_msgBundle.getMessage("4001", false, new String[]{m_location}));
		ReportUtil.writeColHeaders(
				s_msgBundle.getMessage("8000", false),
				s_msgBundle.getMessage("8012", false),
				s_msgBundle.getMessage("8019", false),
				s_msgBundle.getMessage("8001", false));

		long avlSpace;
		String tavl;
		String comment;
		Hashtable t = resultSet.getResultTable();
		Enumeration e = t.keys();
		// Rows follow the Hashtable's key order, not the order of m_nodeList.
		while (e.hasMoreElements()) {
			String node = (String) e.nextElement();
			// Getting the result object
			Result result = (Result) t.get(node);
			// Status Result.OPERATION_SUCCESSFUL means free space was read; any other status gives
			// result Result.OPERATION_FAILED (unknown), while too little space gives
			// Result.VERIFICATION_FAILED.
			if (result.getStatus() == Result.OPERATION_SUCCESSFUL) {
				avlSpace = 0;
				try {
					// The first info element is the free space, cast to Long and formatted by
					// unitizeByte; if formatting throws NumberFormatException, avlSpace has
					// already been read, so the comparison below still uses it while the column
					// shows unknown.
					Long lAvl = (Long) result.getResultInfoSet().firstElement();
					avlSpace = lAvl.longValue();
					tavl = ReportUtil.unitizeByte(Long.toString(avlSpace));
				} catch (NumberFormatException nfe) {
					nfe.printStackTrace();
					tavl = ReportUtil.UNKNOWN;
				}
				// The test is inclusive: with 500 required and 500 available the node passes.
				if (avlSpace >= m_reqdSpace) {
					Trace.out("Sufficient space available on node: " + node
							+ " [Required=" + m_reqdSpace + ", Available="
							+ avlSpace + "] ");
					m_resultSet.addResult(node, Result.OPERATION_SUCCESSFUL);
					comment = ReportUtil.PASSED;
				} else {
					Trace.out("Insufficient space on node: " + node
							+ " [Required=" + m_reqdSpace + ", Available="
							+ avlSpace + "]");
					m_resultSet.addResult(node, Result.VERIFICATION_FAILED);
					comment = ReportUtil.FAILED;
				}

			} else {
				Trace.out("Free space  couldn't be obtained from node: " + node);
				m_resultSet.addResult(node, Result.OPERATION_FAILED);
				comment = ReportUtil.UNKNOWN;
				tavl = ReportUtil.UNKNOWN;
			}
			// The required amount is shown on every row, including rows whose reading failed.
			String reqd = Long.toString(m_reqdSpace);
			ReportUtil.writeRecord(node, tavl, ReportUtil.unitizeByte(reqd),
					comment);
		}
		m_resultSet
				.traceResultSet("\n====ResultSet returned by TaskSpaceAvail verification task====\n");
		// Any node with code Result.OPERATION_FAILED or Result.VERIFICATION_FAILED fails the task
		// for the location.
		if (m_resultSet.allSuccess()) {
			ReportUtil.printResult(s_msgBundle.getMessage("4002", false, new String[]{m_location}));
			return true;
		} else {
			ReportUtil.printResult(s_msgBundle.getMessage("4003", false, new String[]{m_location}));
			// Nodes that did not pass are listed after the summary.
			ReportUtil.printErrorNodes(m_resultSet);
			return false;
		}
	}

	// /////////////////////////////////////////////////////////
	// For debugging
	// /////////////////////////////////////////////////////////
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
		sb.append("\n    Location: " + m_location);
		sb.append("\n    RequiredSpace: " + m_reqdSpace);
		return sb.toString();
	}

}
