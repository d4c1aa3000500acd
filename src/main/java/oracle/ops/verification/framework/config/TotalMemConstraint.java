package oracle.ops.verification.framework.config;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * Represents total physical memory constraint
 */
public class TotalMemConstraint extends Constraint implements PeerCompatible {

	/**
	 * Constraint openning string
	 */
	private static String CONSTRAINT_NAME =
		s_msgBundle.getMessage ("1058", false);


	/**
	 * Required total memory in bytes. For COMPARE it stays 0 until checkCompatibility replaces it
	 * with the reference node's value, which report methods then print as required.
	 */
	private long m_reqMem = 0;

	/**
	 * Constructor
	 * @param quali qualifier
	 * @param fbaction folback action name
	 * @param val numerical value against which the total physical memory
	 * constraint is relative
	 * @throws InvalidConstraintDataException
	 */
	public TotalMemConstraint (String quali,
							   String fbaction, long val)
							   throws InvalidConstraintDataException {
		super ("TOTALMEM", quali, fbaction);

		m_reqMem = val;
		// Instances built here are never valid, so applying or checking them throws.
		setValid (false);
	}

	/**
	 * Constructor
	 * @param dataSet dataset containing total physical memory constraint
	 * @throws InvalidConstraintDataException
	 */
	public TotalMemConstraint (Hashtable dataSet)
									 throws InvalidConstraintDataException {
		super ("TOTALMEM");
		// Validation precedes parsing, so for GT and GTE the first RefData element is already
		// known to parse as a long.
		validate (dataSet);
		m_qualifier = (String) dataSet.get ("Qualifier");
		m_fbAction = (String) dataSet.get ("FallbackAction");

		// COMPARE has no RefData; its value comes from the reference node during
		// checkCompatibility.
		if (!m_qualifier.equals ("COMPARE")) {
			Vector rdVec = (Vector) dataSet.get ("RefData");
			m_reqMem = Long.parseLong ((String) rdVec.firstElement());
		}
		setValid (true);
	}

	/**
	 * Returns a string representaion of object state. This representation is
	 * for human reading. It is not suitable for parsing to construct the object
	 * back
	 * @return a string representaion of object state
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer ("TotalMemConstraint[");
		sb.append ("Qualifier: " + m_qualifier);
		sb.append (", FallbackAction: " + m_fbAction);
		sb.append (", MemReqd: " + m_reqMem + "]");
		return sb.toString();
	}

	/**
	 * Validates the dataset containing physical memory constraint
	 * @param dataSet dataset containing physical memory constraint
	 * @throws InvalidConstraintDataException
	 */
	public void validate (Hashtable dataSet) throws InvalidConstraintDataException {
		super.validate (dataSet);

		if (!((String) dataSet.get ("Type")).equals ("TOTALMEM")) {
			throw (new InvalidConstraintDataException ("Constraint type does not match"));
		}

		String quali = (String) dataSet.get ("Qualifier");
		int dsetlen = 0;

		// GT and GTE need RefData with a numeric first element. A wrong entry count is computed
		// into a message but never thrown, so extra or missing keys pass as long as RefData is
		// valid.
		if (quali.equals ("GT") || quali.equals ("GTE")) {
			if (!dataSet.containsKey ("RefData")) {
				throw
				(new InvalidConstraintDataException ("Missing RefData"));
			}

			try {
				Vector rdVec = (Vector) dataSet.get ("RefData");
				Long.parseLong ((String) rdVec.firstElement());
			}

			catch (NumberFormatException nfe) {
				throw new InvalidConstraintDataException (nfe.getMessage());
			}

			dsetlen = 4;
			if (dataSet.size () != dsetlen) {
				// a size mismatch is not treated as an error here
				String errtxt =
						"Invalid data set for " + getClass().getName() +
						". EXPECTED: " + dsetlen + ", FOUND: " + dataSet.size();
			}
		}
		else if (quali.equals ("COMPARE")) {
			// For COMPARE the expected count is 3, but a mismatch only builds a message and the
			// dataset is accepted.
			dsetlen = 3;
			if (dataSet.size () != dsetlen) {
				// a size mismatch is not treated as an error here
				String errtxt =
						"Invalid data set for " + getClass().getName() +
						". EXPECTED: " + dsetlen + ", FOUND: " + dataSet.size();
			}
		}
		else {
			throw (new InvalidConstraintDataException ("Qualifier '" +
													  quali +
													  "' is not supported for " +
													  getClass().getName()));
		}
	}

	/**
	 * Applies the TOTALMEM constraint for this instance of TotalMemConstraint
	 * @param nodeList list of target nodes
	 * @param resultSet contains result from executing global command
	 * @return true if constraint holds good for all target nodes listed;
	 * false otherwise
	 * @throws InvalidConstraintDataException
	 */
	public boolean applyConstraint (String[] nodeList, ResultSet resultSet)
		throws InvalidConstraintDataException {

		if (!isValid()) {
			throw
			(new InvalidConstraintDataException ("Can not apply invalid constraint"));
		}

		GlobalExecution globalExec = new GlobalExecution();
		// The global memory check decides pass or fail per node against m_reqMem; its status is
		// returned directly.
		boolean cmdStatus = globalExec.checkMemory (
			nodeList, m_reqMem, resultSet);

		return cmdStatus;
	}

	/**
	 * Checks compatibility of nodes target nodes against reference node
	 * @param nodeList list of target nodes
	 * @param refNode reference node - could be null or empty for this
	 * constraint
	 * @param resultSet result set that gets filled up with the node results
	 * @return true implied that all target nodes were successfully polled;
	 * false otherwise. It does not imply that constraint check passed.
	 * @throws InvalidConstraintDataException
	 */
	public boolean checkCompatibility (String[] nodeList, String refNode,
									   ResultSet resultSet)
									   throws InvalidConstraintDataException {
		Trace.out ("Checking compatibility");
		if (!isValid()) {
			throw
			(new InvalidConstraintDataException ("Invalid constraint. Compatibility check can not proceed"));
		}

		GlobalExecution globalExec = new GlobalExecution();
		// Zero is passed so every node reports its memory; verdicts are reassigned below relative
		// to the reference node.
		boolean cmdStatus = globalExec.checkMemory (nodeList, 0, resultSet);

		if (refNode == null || refNode.trim().length() == 0) {

			// no reference node is specified - therefore there are no results
			// to further qualify

			return cmdStatus;
		}

		Hashtable ht = resultSet.getResultTable();

		// A missing reference entry marks all targets as status Result.OPERATION_FAILED and
		// recomputes the set status before failing.
		if (!ht.containsKey (refNode)) {
			Trace.out ("==== ERROR: refnode data missing");
			resultSet.addResult (nodeList, Result.OPERATION_FAILED);
			resultSet.setStatus();
			return false;
		}

		Result refResult = (Result) ht.get (refNode);
		// When the reference node failed execution, all targets are marked
		// Result.OPERATION_FAILED. The set status is not recomputed on this path.
		if (refResult.getStatus() == Result.OPERATION_FAILED) {
			Trace.out ("==== ERROR: execution error at refnode");
			resultSet.addResult (nodeList, Result.OPERATION_FAILED);
			return false;
		}

		String refDataStr = (String) refResult.getResultInfoSet().firstElement();
		// Stores the reference value so later reports show it as the required amount.
		m_reqMem = Long.parseLong (refDataStr);
		Trace.out ("==== Reference data: " + m_reqMem);

		Enumeration e = ht.keys();
		while (e.hasMoreElements()) {
			String node = (String) e.nextElement();
			Result result = (Result) ht.get (node);

			// The reference node is always marked as a pass.
			if (node.equals (refNode)) {
				result.setStatus (Result.OPERATION_SUCCESSFUL);
				continue;
			}

			// Execution failures keep status Result.OPERATION_FAILED and are skipped, since there is
			// nothing to compare.
			if (result.getStatus() == Result.OPERATION_FAILED) {

				// impossible to establish compatibility with
				// executoon failures

				continue;
			}

			String dataStr = (String) result.getResultInfoSet().firstElement();
			long data = Long.parseLong (dataStr);

			Trace.out ("==== Refdata:" + refDataStr + "Nodedata: " + dataStr);

			// Exact byte equality is required; 8589934592 against 8589934588 is a mismatch, status
			// Result.VERIFICATION_FAILED.
			boolean compStatus = (data == m_reqMem) ? true : false;
			if (compStatus == true) {
				result.setStatus (Result.OPERATION_SUCCESSFUL);
				Trace.out ("==== Result status reset to op_successful");
			}
			else {
				result.setStatus (Result.VERIFICATION_FAILED);
				Trace.out ("==== Result status reset to vf_failed");
			}
		}


		// Recomputes the set status from the updated per-node statuses.
		resultSet.setStatus();
		// True means all nodes were polled, not that they all matched.
		return cmdStatus;
	}

	/**
	 * Formats the reports the NODE vs TOTALMEM information back to the caller
	 * via Reportutil. It reports all nodes in the result set passed.
	 * @param memRsltSet reference to result set containing results from
	 * checking TOTALMEM constraint for target nodes
	 */
	public void report (ResultSet memRsltSet) {

		ReportUtil.blankln();
		ReportUtil.println (s_msgBundle.getMessage ("1000", false,
													new String[] {CONSTRAINT_NAME}));
		ReportUtil.writeColHeaders (ReportUtil.NODENAME,
									ReportUtil.AVAILABLE,
									ReportUtil.REQUIRED,
									ReportUtil.COMMENT);

		Hashtable t = memRsltSet.getResultTable();
		Enumeration e = t.keys();

		while (e.hasMoreElements()) {
			String node = (String) e.nextElement();
			String reqd = Long.toString (m_reqMem);

			// get available memory

			Result result = (Result) t.get (node);

			String avl;
			String comment;
			// Only statuses Result.OPERATION_SUCCESSFUL and Result.VERIFICATION_FAILED have a value
			// to show; others print unknown and are reported failed.
			if (result.getStatus() == Result.OPERATION_SUCCESSFUL) {
				avl = (String) result.getResultInfoSet().firstElement();
				comment = ReportUtil.PASSED;
			}
			else if (result.getStatus() == Result.VERIFICATION_FAILED) {
				avl = (String) result.getResultInfoSet().firstElement();
				comment = ReportUtil.FAILED;
			}
			else {
				avl = ReportUtil.UNKNOWN;
				comment = ReportUtil.FAILED;
			}

			ReportUtil.writeRecord (node,
									ReportUtil.unitizeByte (avl),
									ReportUtil.unitizeByte (reqd),
									comment);
		}

		// A set status of ResultSet.SUCCESSFUL prints the pass message; otherwise the failing nodes
		// are listed after the failure message.
		if (memRsltSet.getStatus() == ResultSet.SUCCESSFUL) {
			ReportUtil.printResult (s_msgBundle.getMessage
									("1001",
									 false,
									 new String[] {CONSTRAINT_NAME}));
		} else {
			ReportUtil.printResult (s_msgBundle.getMessage
									("1003",
									 false,
									 new String[] {CONSTRAINT_NAME}));
			ReportUtil.printErrorNodes (memRsltSet);
		}
	}

	/**
	* Reports real compatibility info as returned (peer-to-peer)
	*/
	public void reportCompatibility (ResultSet resultSet) {
		ReportUtil.sureblankln();
		ReportUtil.sureprintln (s_msgBundle.getMessage ("1005", false,
													new String[] {CONSTRAINT_NAME}));
		ReportUtil.surewriteColHeaders (ReportUtil.NODENAME,
									CONSTRAINT_NAME);

		Hashtable t = resultSet.getResultTable();
		Enumeration e = t.keys();

		while (e.hasMoreElements()) {
			String node = (String) e.nextElement();

			Result result = (Result) t.get (node);

			String avl;
			if (result.getStatus() == Result.OPERATION_SUCCESSFUL) {
				avl = (String) result.getResultInfoSet().firstElement();
			}
			else if (result.getStatus() == Result.VERIFICATION_FAILED) {
				avl = (String) result.getResultInfoSet().firstElement();
			}
			else {
				avl = ReportUtil.UNKNOWN;
			}
			ReportUtil.surewriteRecord (node, ReportUtil.unitizeByte (avl));
		}

		// The summary line needs at least two nodes in the result table.
		if (t.size() > 1) {
			ReportUtil.sureprintln (s_msgBundle.getMessage ("1007", false,
													new String[] {CONSTRAINT_NAME}));
		}
	}

	/**
	* Reports user reference compatibility info as returned (peer-to-reference)
	*/
	public void reportCompatibility (String refNode, ResultSet resultSet) {
		ReportUtil.sureblankln();
		ReportUtil.sureprintln (s_msgBundle.getMessage ("1009", false,
													new String[] {CONSTRAINT_NAME, refNode}));
		ReportUtil.surewriteColHeaders (ReportUtil.NODENAME,
									(ReportUtil.AVAILABLE),
									ReportUtil.REF_STATUS,
									ReportUtil.COMMENT);

		Hashtable t = resultSet.getResultTable();
		String reqd = Long.toString (m_reqMem);
		Enumeration e = t.keys();

		while (e.hasMoreElements()) {
			String node = (String) e.nextElement();
			// The reference node is skipped because it is the baseline, not a compared peer.
			if (node.equals (refNode))
				continue;

			Result result = (Result) t.get (node);

			String avl;
			String comment;
			if (result.getStatus() == Result.OPERATION_SUCCESSFUL) {
				avl = (String) result.getResultInfoSet().firstElement();
				comment = ReportUtil.MATCHED;
			}
			else if (result.getStatus() == Result.VERIFICATION_FAILED) {
				avl = (String) result.getResultInfoSet().firstElement();
				comment = ReportUtil.MISMATCHED;
			}
			else {
				avl = ReportUtil.UNKNOWN;
				comment = ReportUtil.MISMATCHED;
			}
			ReportUtil.surewriteRecord (node, ReportUtil.unitizeByte (avl),
										ReportUtil.unitizeByte (reqd),
										comment);
		}

		if (resultSet.getStatus() == ResultSet.SUCCESSFUL) {
			ReportUtil.sureprintln (s_msgBundle.getMessage
									("1001",
									 false,
									 new String[] {CONSTRAINT_NAME}));
		} else {
			ReportUtil.sureprintln (s_msgBundle.getMessage
									("1003",
									 false,
									 new String[] {CONSTRAINT_NAME}));
		}
	}
}
