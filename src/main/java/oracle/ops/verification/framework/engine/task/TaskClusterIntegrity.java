/*
 * Wraps the cluster integrity check as a task that passes itself to sTaskClusterIntegrity and
 * returns that object's performCheck result. The no-argument constructor leaves the node list
 * null.
 */
package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.trace.Trace;

public class TaskClusterIntegrity extends Task 
{
	String[] m_nodeList;

	public TaskClusterIntegrity(){ this(null, null, CONTINUE);}
	public TaskClusterIntegrity(String[] nodeList){ this(nodeList, null, CONTINUE);}	
	public TaskClusterIntegrity(String[] nodeList, MultiTaskHandler mth){ this(nodeList, mth, CONTINUE);};
	public TaskClusterIntegrity(String[] nodeList, MultiTaskHandler mth, int aoc)
	{
		super(mth, aoc);
		m_nodeList = nodeList;  
	}
	
 public boolean performTask()
 {
  Trace.out("Performing Cluster Integrity verification task... ");

	sTaskClusterIntegrity sTask = new sTaskClusterIntegrity(this);
	boolean status = sTask.performCheck();

	return status;
 }

 /**
  * Always returns an empty string, and the node list is left out.
  */
 public String toString() 
 {
  StringBuffer sb = new StringBuffer();
	
	return sb.toString();
 }

}
