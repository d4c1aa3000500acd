/*
 * Wraps the cluster file system integrity check as a task. The task holds a node list and a file
 * system and passes itself to sTaskCFSIntegrity, whose performCheck result becomes the task
 * result.
 */
package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskCFSIntegrity extends Task 
{
 protected String[] m_nodeList;
 protected String m_fileSystem;

 public TaskCFSIntegrity(String[] nodeList, String fileSystem)
 {
  this(nodeList, fileSystem, null, CONTINUE);
 }

 public TaskCFSIntegrity(String[] nodeList, String fileSystem, MultiTaskHandler multiTaskHandler)
 {
  this(nodeList, fileSystem, multiTaskHandler, CONTINUE);
 }

 public TaskCFSIntegrity(String[]  nodeList, String fileSystem, MultiTaskHandler multiTaskHandler, int actionOnCompletion)
 {
  super(multiTaskHandler, actionOnCompletion);
  
  m_nodeList = nodeList;
  m_fileSystem = fileSystem;
 }
	
	public void setNodeList(String[] nodeList)
	{
		m_nodeList = nodeList;
	}
	
	public void setFileSystem(String fileSystem)
	{
		m_fileSystem = fileSystem;
	}

 public boolean performTask()
 {
  Trace.out("Performing CFS Integrity verification task... ");

  // The check receives the task itself rather than its values, so setNodeList and setFileSystem
  // calls made before perform decide what is checked.
  sTaskCFSIntegrity sTask = new sTaskCFSIntegrity(this);
  boolean status = sTask.performCheck();
  
  return status;
 }

 public String toString() 
 {
  StringBuffer sb = new StringBuffer();
  sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
  sb.append("\n    FileSystem: " + m_fileSystem);
  
	return sb.toString();
 }

}
