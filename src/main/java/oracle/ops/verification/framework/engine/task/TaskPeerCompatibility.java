package oracle.ops.verification.framework.engine.task;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.ConstraintDataSegment;
import oracle.ops.verification.framework.config.InvalidConstraintDataException;
import oracle.ops.verification.framework.config.InvalidDataSegmentException;
import oracle.ops.verification.framework.config.PeerCompatible;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.config.VerificationDataManager;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Task class for Peer Compatibility check.
 * 
 */
public class TaskPeerCompatibility extends Task {
    /* Node List */
    private String[] m_nodeList;

    /* Reference Node */
    private String m_referenceNode;

    /*  Effective Nodelist to be checked - taking into account the reference node */
    private String[] m_PCNodeList;

    /* ====================== */
    /* Constructor definition */
    /* ====================== */
    /**
     * Constructor
     */
    public TaskPeerCompatibility() {
        this(null, CONTINUE);
    }

    /**
     * Constructor
     * @param multiTaskHandler The MultiTask handler.
     */
    public TaskPeerCompatibility(MultiTaskHandler multiTaskHandler) {
        this(multiTaskHandler, CONTINUE);
    }

    /**
     * Constructor
     *  
     * @param multiTaskHandler The MultiTask handler.
     * @param actionOnCompletion Action after completion.
     */
    public TaskPeerCompatibility(MultiTaskHandler multiTaskHandler,
                                 int actionOnCompletion) {
        super(multiTaskHandler, actionOnCompletion);
    }

    /**
     * Method to set the node list.
     * 
     * @param nodeList The node list.
     */
    public void setNodeList(String[] nodeList) {
        m_nodeList = nodeList;
    }

    /**
     * Method to set the reference node.
     * 
     * @param referenceNode Reference node.
     */
    public void setReferenceNode(String referenceNode) {
        m_referenceNode = referenceNode;
    }

    /**
     * @see Task#performTask().
     * This method executes the Peer Compatibility task while considering 
     * the parameters specified for the task.
     * 
     * @return boolean <b>true</b> if the check succeeds;
     *                 <b>false</b> otherwise.
     */
    public boolean performTask() {
        Trace.out("Performing Peer Compatibility verification task... ");
        ReportUtil.sureprintln(LSEP +
                s_msgBundle.getMessage("4600", false));

        VerificationDataManager vdm = VerificationDataManager.getInstance();

        /* 
         * create and initialize effective nodelist
         *  - reference node needs to be considered, if present, and added to m_nodeList 
         *  
         *  Note: a nodelist holding only the reference node itself is not acceptable.  
         */
        if (m_referenceNode != null && m_referenceNode.trim().length() > 0) {
            // m_nodeList must be set whenever a reference node is given, or this line throws. A
            // list holding only the reference node is rejected. In any other list, m_nodeList is
            // not searched for the reference node.
            if (m_nodeList.length == 1 &&
                m_referenceNode.equalsIgnoreCase(m_nodeList[0])) {
                ReportUtil.printError(s_msgBundle.getMessage("4602", false) + " " +
                        s_msgBundle.getMessage("0007", false));
                m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
                return false;
            }

            // Example: nodeList {n1, n2} with reference r gives {r, n1, n2}; the reference node
            // always takes index 0.
            m_PCNodeList = new String[m_nodeList.length + 1];
            m_PCNodeList[0] = m_referenceNode;
            System.arraycopy(m_nodeList, 0, m_PCNodeList, 1, m_nodeList.length);
            Trace.out("==== Reference node added to the effective nodelist");
        } else
            m_PCNodeList = m_nodeList; // no reference node to add ...

        /* perform compatibility checks */
        try {
            /* access constraint_data segment */
            ConstraintDataSegment cds =
                (ConstraintDataSegment)vdm.getDataSegment("constraint_data");
            String branchName = VDMUtil.getPeerBranchName();
            Vector constraints = cds.getBranch(branchName);

            // With no constraints for this branch, m_nodeList is failed. The reference node is not
            // part of that result.
            if (constraints == null) {
                Trace.out("ERROR: No constraints found for '" + branchName + "'");
                ReportUtil.printError(s_msgBundle.getMessage("4607", false,
                        new String[]{VerificationUtil.getRequestedReleaseStr(),
                                     VerificationUtil.getUniqueDistributionID()}) +
                                      LSEP + s_msgBundle.getMessage("4608", false));
                m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
                return false;
            }

            /* walk through constraints  */
            for (int i =

                 0; i < constraints.size(); i++) {
                // A fresh ResultSet for each constraint keeps each report limited to that one
                // constraint's results.
                ResultSet rsltSet = new ResultSet();
                PeerCompatible prcom = (PeerCompatible)constraints.elementAt(i);
                Trace.out("About to check compatibility for: " + prcom);
                // trace target result set
                rsltSet.traceResultSet("Target result set before checkCompatibility ===>");
                // do compatibility check
                prcom.checkCompatibility(m_PCNodeList, m_referenceNode, rsltSet);
                rsltSet.traceResultSet("Target result set after checkCompatibility <===");
                // upload results
                m_resultSet.uploadResultSet(rsltSet);

                // post process compatibility reporting ...
                // no reference node ...
                if (m_referenceNode == null ||
                    m_referenceNode.trim().length() == 0)
                    prcom.reportCompatibility(rsltSet);
                // report against the reference node ...
                else {
                    // The reference node is recorded as successful once for each constraint
                    // checked against it.
                    m_resultSet.addResult(m_referenceNode, Result.OPERATION_SUCCESSFUL);
                    prcom.reportCompatibility(m_referenceNode, rsltSet);
                }
            } // for

        } catch (InvalidDataSegmentException e) {
            // These exceptions are printed and record a failure result for the node list, so
            // the return value cannot report success.
            ReportUtil.sureprintln("ERROR: " + e);
            e.printStackTrace();
            m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
        } catch (InvalidConstraintDataException e) {
            ReportUtil.sureprintln("ERROR: " + e);
            e.printStackTrace();
            m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
        }

        ReportUtil.sureblankln();
        // The result covers every constraint's uploaded results, plus the reference-node entries.
        return m_resultSet.allSuccess();
    }

    /**
     * Returns a string representing this task.
     * 
     * @return String representing this task.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
        sb.append("\n    ReferenceNode: " + m_referenceNode);
        return sb.toString();
    }

}
