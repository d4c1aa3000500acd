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
 * Represents swap constraint
 */
public class SwapConstraint extends Constraint
								implements PeerCompatible {

	/**
	 * Constraint openning string
	 */
	private static String CONSTRAINT_NAME =
		s_msgBundle.getMessage ("1057", false);

	/**
	 * Required swap compared against each node. Set from RefData for GT and GTE, left at 0 for
	 * COMPARE until checkCompatibility overwrites it with the reference node's value, so report
	 * output reflects the last compatibility run.
	 */
	private long m_reqSwap = 0; // Required swap in bytes

	/**
	 * Constructor
	 * @param quali qualifier
	 * @param fbaction folback action name
	 * @param val numerical value against which the SWAP constraint is relative
	 */
	public SwapConstraint (String quali, String fbaction, long val) {
		super ("SWAP", quali, fbaction);
		m_reqSwap = val;
		// Objects built this way stay invalid, so applyConstraint and checkCompatibility throw for
		// them; only the Hashtable constructor marks an instance usable.
		setValid (false);
	}

	/**
	 * Constructor
	 * @param dataSet dataset containing SWAP constraint data
	 * @throws InvalidConstraintDataException
	 */
	public SwapConstraint (Hashtable dataSet)
									  throws InvalidConstraintDataException {
		super ("SWAP");
		// Validation runs before any field is read, so a dataset that reaches the parse below
		// already has a numeric first RefData element for GT and GTE.
		validate (dataSet);
		m_qualifier = (String) dataSet.get ("Qualifier");
		m_fbAction = (String) dataSet.get ("FallbackAction");

		// COMPARE carries no RefData; its reference value comes from the reference node at check
		// time.
		if (!m_qualifier.equals ("COMPARE")) {
			Vector rdVec = (Vector) dataSet.get ("RefData");
			m_reqSwap = Long.parseLong ((String) rdVec.firstElement());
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
		StringBuffer sb = new StringBuffer ("SwapConstraint[");
		sb.append ("Qualifier: " + m_qualifier);
		sb.append (", FallbackAction: " + m_fbAction);
		sb.append (", Swap reqd: " + m_reqSwap + "]");
		return sb.toString();
	}

	/**
	 * Validates the dataset containing SWAP constraint
	 * @param dataSet dataset containing SWAP constraint
	 * @throws InvalidConstraintDataException
	 */
	public void validate (Hashtable dataSet) throws InvalidConstraintDataException {

		super.validate (dataSet);

		if (!((String) dataSet.get ("Type")).equals ("SWAP")) {
			throw (new InvalidConstraintDataException ("Constraint type does not match"));
		}

		String quali = (String) dataSet.get ("Qualifier");
		int dsetlen = 0;

		// GT and GTE require exactly four entries and a parseable first RefData element. A value
		// such as "abc" fails here with the parser's message, not later in the constructor.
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

			// Four entries for GT and GTE versus three for COMPARE, the difference being RefData.
			// An extra key of any name makes the dataset fail.
			dsetlen = 4;
			if (dataSet.size () != dsetlen) {
				String errtxt =
						"Invalid data set for " + getClass().getName() +
						". EXPECTED: " + dsetlen + ", FOUND: " + dataSet.size();
				throw (new InvalidConstraintDataException (errtxt));
			}
		}
		else if (quali.equals ("COMPARE")) {
			dsetlen = 3;
			if (dataSet.size () != dsetlen) {
				String errtxt =
						"Invalid data set for " + getClass().getName() +
						". EXPECTED: " + dsetlen + ", FOUND: " + dataSet.size();
				throw (new InvalidConstraintDataException (errtxt));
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
	 * Applies the SWAP constraint for this instance of SwapConstraint
	 * @param nodeList list of target nodes
	 * @param rsltSet contains result from executing global command
	 * @return true if constraint holds good for all target nodes listed;
	 * false otherwise
	 * @throws InvalidConstraintDataException
	 */
	public boolean applyConstraint (String[] nodeList, ResultSet rsltSet)
		throws InvalidConstraintDataException {

		if (!isValid()) {
			throw
			(new InvalidConstraintDataException ("Can not apply invalid constraint"));
		}

		GlobalExecution globalExec = new GlobalExecution();
		// Enforcement is passed on to the global check with the required byte count; the returned
		// status is that call's result unchanged.
		boolean cmdStatus = globalExec.checkSwapSpace (nodeList, m_reqSwap, rsltSet);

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
		Trace.out ("Checking compatibility:" + this);
		if (!isValid()) {
			throw
			(new InvalidConstraintDataException ("Invalid constraint. Compatibility check can not proceed"));
		}

		GlobalExecution globalExec = new GlobalExecution();
		// A requirement of 0 is passed so every node just reports its swap value; the per-node
		// verdicts are then recomputed below against the reference node.
		boolean cmdStatus = globalExec.checkSwapSpace (nodeList, 0, resultSet);

		if (refNode == null || refNode.trim().length() == 0) {

			// no reference node is specified - therefore there are no results
			// to further qualify

			return cmdStatus;
		}

		Hashtable ht = resultSet.getResultTable();

		// A reference node absent from the results marks every target as status
		// Result.OPERATION_FAILED and fails the whole check.
		if (!ht.containsKey (refNode)) {
			Trace.out ("==== ERROR: refnode data missing");
			resultSet.addResult (nodeList, Result.OPERATION_FAILED);
			resultSet.setStatus();
			return false;
		}

		Result refResult = (Result) ht.get (refNode);

		// Status Result.OPERATION_FAILED at the reference node means it has no value to compare,
		// so all targets are marked Result.OPERATION_FAILED as well.
		if (refResult.getStatus() == Result.OPERATION_FAILED) {
			Trace.out ("==== ERROR: execution error at refnode");
			resultSet.addResult (nodeList, Result.OPERATION_FAILED);
			resultSet.setStatus();
			return false;
		}

		String refDataStr = (String) refResult.getResultInfoSet().firstElement();
		// The reference value replaces m_reqSwap, so later report calls print it as the required
		// amount.
		m_reqSwap = Long.parseLong (refDataStr);
		Trace.out ("==== Reference data: " + m_reqSwap);

		Enumeration e = ht.keys();
		while (e.hasMoreElements()) {
			String node = (String) e.nextElement();
			Result result = (Result) ht.get (node);

			// The reference node always passes against itself, whatever status it had.
			if (node.equals (refNode)) {
				result.setStatus (Result.OPERATION_SUCCESSFUL);
				continue;
			}

			// Nodes that failed to execute keep status Result.OPERATION_FAILED and are not compared.
			if (result.getStatus() == Result.OPERATION_FAILED) {

				// impossible to establish compatibility with
				// executoon failures

				continue;
			}

			String dataStr = (String) result.getResultInfoSet().firstElement();
			long data = Long.parseLong (dataStr);

			Trace.out ("==== Refdata:" + refDataStr + "Nodedata: " + dataStr);

			// Only exact equality matches: a node with 1073741824 bytes against a reference of
			// 1073741820 is marked Result.VERIFICATION_FAILED.
			boolean compStatus = (data == m_reqSwap) ? true : false;
			if (compStatus == true) {
				result.setStatus (Result.OPERATION_SUCCESSFUL);
				Trace.out ("==== Result status reset to op_successful");
			}
			else {
				result.setStatus (Result.VERIFICATION_FAILED);
				Trace.out ("==== Result status reset to vf_failed");
			}
		}


		// The overall status is recomputed after per-node statuses change.
		resultSet.setStatus();
		// This reflects polling success only, not whether the nodes matched.
		return cmdStatus;
	}

	/**
	 * Formats the reports the NODE vs SWAP information back to the caller
	 * via Reportutil. It reports all nodes in the result set passed.
	 * @param rsltSet reference to result set containing results from checking
	 * SWAP constraint for target nodes
	 */
	public void report (ResultSet rsltSet) {

		ReportUtil.blankln();
		ReportUtil.println (s_msgBundle.getMessage ("1000", false,
													new String[] {CONSTRAINT_NAME}));
		ReportUtil.writeColHeaders (ReportUtil.NODENAME,
									ReportUtil.AVAILABLE,
									ReportUtil.REQUIRED,
									ReportUtil.COMMENT);

		Hashtable t = rsltSet.getResultTable();
		Enumeration e = t.keys();

		while (e.hasMoreElements()) {
			String node = (String) e.nextElement();
			String reqd = Long.toString (m_reqSwap);

			// get free swap

			Result result = (Result) t.get (node);

			String avl;
			String comment;
			// Statuses Result.OPERATION_SUCCESSFUL and Result.VERIFICATION_FAILED carry a measured
			// value; any other status has none, so the value prints as unknown and the node counts
			// as failed.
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

		// Status ResultSet.SUCCESSFUL on the whole set prints the pass message; any other status
		// also lists the error nodes.
		if (rsltSet.getStatus() == ResultSet.SUCCESSFUL) {
			ReportUtil.printResult (s_msgBundle.getMessage
									("1001",
									 false,
									 new String[] {CONSTRAINT_NAME}));
		} else {
			ReportUtil.printResult (s_msgBundle.getMessage
									("1003",
									 false,
									 new String[] {CONSTRAINT_NAME}));
			ReportUtil.printErrorNodes (rsltSet);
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

		// The closing line prints only when at least two nodes were compared.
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
		String reqd = Long.toString (m_reqSwap);
		Enumeration e = t.keys();

		while (e.hasMoreElements()) {
			String node = (String) e.nextElement();
			// The reference node is left out of the peer-to-reference table.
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
