/*
 * Holds a node list for the cluster manager integrity check and hands the actual work to an
 * sTaskClusterMgrIntegrity built from this task. performTask returns that object's check result
 * unchanged. toString shows only the node list.
 */
package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskClusterMgrIntegrity extends Task{
  String[] m_nodeList;

  public TaskClusterMgrIntegrity(String[] nodeList){
    this(nodeList,null,CONTINUE);
  }

  public TaskClusterMgrIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler){
    this(nodeList,multiTaskHandler,CONTINUE);
  }

  public TaskClusterMgrIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion){
    super(multiTaskHandler,actionOnCompletion);
    this.m_nodeList=nodeList;
  }
  public void setNodeList(String[] nodeList){
    m_nodeList=nodeList;
  }
  public String[] getNodeList(){
    return m_nodeList;
  }
  public boolean performTask(){
    Trace.out("Performing Cluster Manager Integrity verification task... ");

    // The check object receives this task itself rather than a copy of the node list, so a list
    // changed through setNodeList before performTask is the one in effect.
    sTaskClusterMgrIntegrity sTask = new sTaskClusterMgrIntegrity(this);
    boolean status = sTask.performCheck();

    return status;
  }
  public String toString(){
    StringBuffer sb=new StringBuffer();
    sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
    return sb.toString();
  }
}
