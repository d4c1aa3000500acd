/*
 * Base class for verification tasks. Each task runs its subclass check and, only in diagnostic
 * mode, falls back to diagnostics when that check fails. A task can depend on others through
 * waitFor, which records each awaited task and registers this task as that task's completion
 * listener. Once every awaited task has reported completion, taskCompleted puts this task into the
 * MultiTaskHandler's current task set. perform sends its own completion event and then removes the
 * task from that set, so its dependants become runnable in turn. The wait list and the listener
 * chain are changed under the task's monitor.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

public abstract class Task implements VerificationConstants, TaskCompletionListener
{
  protected static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
  
	public static final int CONTINUE = 1;
	public static final int STOP_ON_ERROR = 2;
	public static final int ACTION_ON_ERROR = 3;
	public static final int ACTION_ON_COMPLETION = 4;
	
	private int m_actionOnCompletion;
	protected ResultSet m_resultSet = new ResultSet();
	private MultiTaskHandler m_multiTaskHandler;
	private boolean m_diagnosticMode = false;
	
	private Vector m_tasksWaitedFor = new Vector();
	private TaskCompletionListener m_taskCompletionListener;
		
	public Task()
	{
		this(null, CONTINUE);
	}

	public Task(MultiTaskHandler multiTaskHandler)
	{
		this(multiTaskHandler, CONTINUE);
	}

	public Task(MultiTaskHandler multiTaskHandler, int actionOnCompletion) 
	{
		m_multiTaskHandler = multiTaskHandler;
		m_actionOnCompletion = actionOnCompletion;
	}
	
	public abstract boolean performTask();
	
	public boolean performDiagnostics()
	{
		// Child classes should provide diagnostic logic
		return true;
	}
	
	/**
	 * Returns true when performTask succeeds. On failure it returns the result of
	 * performDiagnostics in diagnostic mode and false otherwise.
	 */
	public final boolean perform()
	{
		boolean resultVal;
		
		if(performTask()) 
		{
			resultVal = true;
		} 
		else 
		{
			if (m_diagnosticMode) 
			{
				resultVal = performDiagnostics();
			} 
			else 
			{
				resultVal = false;
			}
		}

		// Notify listeners and leave the current task set.
		if(m_multiTaskHandler != null) 
		{
			// This check is nested inside the handler check, so a task built without a handler
			// sends no event and touches no task set, even if other tasks registered to wait for
			// it.
			if (m_taskCompletionListener != null)
			{
				Trace.out("Inside Task:perform() - sending events...");
				TaskCompletionEvent completionEvent = new TaskCompletionEvent(this, 2000);
				m_taskCompletionListener.taskCompleted(completionEvent);
			}
			m_multiTaskHandler.removeFromCurrentTaskSet(this);
		}
		return resultVal;
	}
	
	public void setActionOnCompletion(int actionOnCompletion)
	{
		this.m_actionOnCompletion = actionOnCompletion;
	}

	public int getActionOnCompletion()
	{
		return m_actionOnCompletion;
	}
	
	public ResultSet getResultSet()
	{
		return m_resultSet;
	}

	public synchronized Vector getTasksWaitedFor()
	{
		return m_tasksWaitedFor;
	}

	public synchronized boolean isEmptyTasksWaitedFor()
	{
		return m_tasksWaitedFor.isEmpty();
	}
	
	public synchronized void waitFor(Task task)
	{
		m_tasksWaitedFor.addElement(task);
		task.addTaskCompletionListener(this);
	}

	public synchronized void waitFor(Task[] taskArr)
	{
		for (int i = 0; i < taskArr.length; i++) 
		{
			m_tasksWaitedFor.addElement(taskArr[i]);
			taskArr[i].addTaskCompletionListener(this);
		}
	}

	public synchronized void removeFromTasksWaitedFor(Task task)
	{
		m_tasksWaitedFor.removeElement(task);
	}
	
	/**
	 * The finished task is removed before the emptiness test. A task waiting on two others
	 * therefore joins the current task set only on the second completion, and only when it has a
	 * handler.
	 */
	public void taskCompleted(TaskCompletionEvent e) 
	{
		Trace.out("Inside Task:taskCompleted()...");
		removeFromTasksWaitedFor(e.getTask());
		if(isEmptyTasksWaitedFor()) 
		{
			if (m_multiTaskHandler != null)
			{
				m_multiTaskHandler.addToCurrentTaskSet(this);
			}
		}
	}

	public synchronized void addTaskCompletionListener(TaskCompletionListener l)
	{
		Trace.out("Inside Task:addTaskCompletionListener()...");
		// The listener already stored is combined with the new one, and the result goes back into
		// the single field that perform notifies.
		m_taskCompletionListener = TaskCompletionEventMulticaster.add(m_taskCompletionListener, l);
	}	
}
