package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Verification task for Port Availability Check
 */
public class TaskPortAvail extends Task {
    /* Node list */
    private String[] m_nodeList;

    /* Port list */
    private String[] m_portList;

    /**
     * Constructor
     * 
     * @param nodeList The node list.
     */
    public TaskPortAvail(String[] nodeList) {
        this(nodeList, null, CONTINUE);
    }

    /**
     * Constructor
     * 
     * @param nodeList The node list.
     * @param multiTaskHandler The MultiTask handler.
     */
    public TaskPortAvail(String[] nodeList,
                         MultiTaskHandler multiTaskHandler) {
        this(nodeList, multiTaskHandler, CONTINUE);
    }

    /**
     * Constructor
     * 
     * @param nodeList The node list.
     * @param multiTaskHandler The MultiTask handler.
     * @param actionOnCompletion Action after completion.
     */
    public TaskPortAvail(String[] nodeList,
                         MultiTaskHandler multiTaskHandler,
                         int actionOnCompletion) {
        super(multiTaskHandler, actionOnCompletion);
        m_nodeList = nodeList;
    }

    /**
     * Set the port list.
     * 
     * @param portList The port list.
     */
    public void setPortList(String[] portList) {
        // The port list is stored but used only by toString.
        m_portList = portList;
    }

    /**
     * This method is used to set the node list.
     * 
     * @param nodeList The node list.
     */
    public void setNodeList(String[] nodeList) {
        m_nodeList = nodeList;
    }

    /**
     * Method for the Port Availability task.
     * This method only prints the task header; no check is performed.
     * 
     * @return boolean <b>true</b>; always
     *
     */
    public boolean performTask() {
        Trace.out("Performing Port Availability Verification Task... ");
        ReportUtil.println(LSEP +
                s_msgBundle.getMessage("4650", false));
        // Always true, and no results are added to m_resultSet.
        return true;
    }

    /**
     * Returns a string representing this task.
     * 
     * @return String representing this task.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
        sb.append("\n    PortList: " + VerificationUtil.strArr2List(m_portList));
        return sb.toString();
    }
}
