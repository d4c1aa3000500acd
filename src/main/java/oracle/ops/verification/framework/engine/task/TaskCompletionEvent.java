package oracle.ops.verification.framework.engine.task;

import java.util.EventObject;

/**
 * Sent by a task to its listeners when it has completed.
 */
public class TaskCompletionEvent extends EventObject
{
    /**
     * @param task the task that has completed
     * @param id kind of the event; completion is the only kind, so it is not kept
     */
    public TaskCompletionEvent(Task task, int id)
    {
        // EventObject rejects a null source with IllegalArgumentException; id is not stored.
        super(task);
    }

    /**
     * @return the task that has completed
     */
    public Task getTask()
    {
        // The cast holds because the constructor accepts only a Task as the source.
        return (Task) getSource();
    }
}
