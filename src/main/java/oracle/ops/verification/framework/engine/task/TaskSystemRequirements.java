/*
 * Verifies system requirements for a product by applying a list of constraints to every node. The
 * product name picks a branch of the constraint_data segment held by the singleton
 * VerificationDataManager, and each Constraint in that branch is applied to the node list, merged
 * into m_resultSet and reported in turn. The task returns true only when the product is named, the
 * branch exists, every constraint succeeds and no data error occurs.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.Constraint;
import oracle.ops.verification.framework.config.ConstraintDataSegment;
import oracle.ops.verification.framework.config.InvalidConstraintDataException;
import oracle.ops.verification.framework.config.InvalidDataSegmentException;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.config.VerificationDataManager;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskSystemRequirements extends Task {
	// Clients are expected to set the following fields
	// ============ DATA MEMBERS ====================
	private String[] m_nodeList;
	private String m_product;
	private String m_release;
	private String[] m_CFSstorageLocation;
	private String m_OCRlocation;
	private String m_VdiskLocation;
	private String m_CRSHomeLocation;
	private String m_OracleHomeLocation;
	// =========== END DATA MEMBERS==============

	// Constructs //

	public TaskSystemRequirements(String[] nodeList) {
		// The shorter constructors pass a null MultiTaskHandler and CONTINUE as the completion
		// action.
		this(nodeList, null, CONTINUE);
	}

	public TaskSystemRequirements(String[] nodeList,
			MultiTaskHandler multiTaskHandler) {
		this(nodeList, multiTaskHandler, CONTINUE);
	}

	public TaskSystemRequirements(String[] nodeList,
			MultiTaskHandler multiTaskHandler, int actionOnCompletion) {
		super(multiTaskHandler, actionOnCompletion);
		m_nodeList = nodeList;
	}

	// Methods //

	// Accessor and mutator methods
	public void setCFSstorageLocation(String[] cfsStorageLocation) {
		m_CFSstorageLocation = cfsStorageLocation;
	}

	public void setCRSHomeLocation(String crsHomeLocation) {
		m_CRSHomeLocation = crsHomeLocation;
	}

	public void setOracleHomeLocation(String oracleHomeLocation) {
		m_OracleHomeLocation = oracleHomeLocation;
	}

	public void setOCRlocation(String ocrLocation) {
		m_OCRlocation = ocrLocation;
	}

	public void setVdiskLocation(String vdiskLocation) {
		m_VdiskLocation = vdiskLocation;
	}

	public void setProduct(String product) {
		m_product = product;
	}

	public void setRelease(String release) {
		m_release = release;
	}

	public void setNodeList(String[] nodeList) {
		m_nodeList = nodeList;
	}

	// Overriden and abstract method
	@Override
	public boolean performTask() {
		ResultSet rsltSet;
		Constraint con;
		int i;

		Trace.out("Performing System Requirements Verification Task... ");

		// Get reference to singleton VDM instance
		VerificationDataManager vdm = VerificationDataManager.getInstance();
		ConstraintDataSegment cds;
		Vector constraints;
		String branchName;
		boolean anyFailure = false;

		// A null, empty or blank product name fails every node at once, before any constraint data
		// is read.
		if (m_product == null || m_product.trim().length() <= 0) {
			Trace.out("==== ERROR: Null or empty product-name in TaskSystemRequirements");
			ReportUtil
					.sureprintln(s_msgBundle.getMessage("4701", false));

			m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
			return false; // treat as failure
		} else {
			ReportUtil
					.sureprintln(LSEP
							+ s_msgBundle
									.getMessage("4700", false)
							+ " '" + m_product + "'...");

			// "crs" in any letter case, as the option accepts it, picks the CRS branch.
			if (m_product.equalsIgnoreCase("crs"))
				branchName = VDMUtil.getSysReqBranchNameForCrs();
			else
				branchName = VDMUtil.getSysReqBranchNameForDatabase();

			// Either data exception stops the loop where it occurs; results of constraints already
			// applied stay in m_resultSet, and the task fails.
			try {
				cds = (ConstraintDataSegment) vdm
						.getDataSegment("constraint_data");
				constraints = cds.getBranch(branchName);

				// If no constraints registered, it must be an error
				if (constraints == null) {
					// A missing branch fails all nodes; the error uses message 8507 as the product
					// label for crs and 8508 otherwise, with the requested release and
					// distribution ID. An empty but non-null branch instead runs no checks and
					// passes.
					Trace.out("No checks registered for this product.");

					ReportUtil.printError(s_msgBundle.getMessage("4706", false, new String[]{(m_product.equalsIgnoreCase("crs") ?
									s_msgBundle.getMessage("8507", false) : 
									s_msgBundle.getMessage("8508", false)), 
									VerificationUtil.getRequestedReleaseStr(), 
									VerificationUtil.getUniqueDistributionID()}	)
									+ LSEP + s_msgBundle.getMessage("4707", false));

					m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
					return false; // treat as failure
				}

				// Check/apply each constraint
				for (i = 0; i < constraints.size(); i++) {
					// A fresh ResultSet per constraint makes its status reflect that constraint
					// alone; any status other than SUCCESSFUL sets anyFailure, and the remaining
					// constraints still run and report.
					rsltSet = new ResultSet();
					con = (Constraint) constraints.elementAt(i);
					Trace.out("About to apply constraint: " + con);
					con.applyConstraint(m_nodeList, rsltSet);

					if (rsltSet.getStatus() != ResultSet.SUCCESSFUL)
						anyFailure = true;

					// Integrate this result-set with the top-level result
					m_resultSet.uploadResultSet(rsltSet);

					// Report result of this check
					con.report(rsltSet);
				}
			} catch (InvalidDataSegmentException e) {
				Trace.stackTrace(e);
				ReportUtil.sureprintln("ERROR: " + e.getMessage());
				anyFailure = true;
			} catch (InvalidConstraintDataException e) {
				Trace.stackTrace(e);
				ReportUtil.sureprintln("ERROR: " + e.getMessage());
				anyFailure = true;
			}

			// The summary line and the return value both come from anyFailure, so they always
			// agree.
			ReportUtil.sureblankln();

			if (!anyFailure) {
				ReportUtil.sureprintln(s_msgBundle.getMessage("4704", false) + " '"
						+ m_product + "'");
			} else {
				ReportUtil.sureprintln(s_msgBundle.getMessage("4705", false)
						+ " '" + m_product + "'");
			}

			return !anyFailure;
		}
	} // performTask()

	// /////////////////////////////////////////////////////////
	// For debugging
	// /////////////////////////////////////////////////////////
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
		sb.append("\n    Product: " + m_product);
		sb.append("\n    Release: " + m_release);
		sb.append("\n    CFSstorageLocation: "
				+ VerificationUtil.strArr2List(m_CFSstorageLocation));
		sb.append("\n    OCRLocation: " + m_OCRlocation);
		sb.append("\n    CRSHomeLocation: " + m_CRSHomeLocation);
		sb.append("\n    OracleHomeLocation: " + m_OracleHomeLocation);
		return sb.toString();
	}
} // class TaskSystemRequirements
