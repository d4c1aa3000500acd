package oracle.ops.verification.framework.engine.task;

/**
 * Lets a task hold any number of completion listeners in one field: a multicaster is a
 * listener that forwards each event to the two listeners it joins.
 */
public class TaskCompletionEventMulticaster implements TaskCompletionListener
{
    /**
     * Never null: only add builds a multicaster, and only from two non-null listeners.
     */
    private final TaskCompletionListener m_first;
    private final TaskCompletionListener m_second;

    private TaskCompletionEventMulticaster(TaskCompletionListener first,
                                           TaskCompletionListener second)
    {
        m_first = first;
        m_second = second;
    }

    /**
     * Joins two listeners.
     *
     * @return b when a is null, a when b is null, else a listener that forwards each event
     *         to a, then to b
     */
    public static TaskCompletionListener add(TaskCompletionListener a, TaskCompletionListener b)
    {
        if (a == null)
        {
            return b;
        }
        if (b == null)
        {
            return a;
        }
        // Both are non-null here. Adding to an existing multicaster nests it, so add(add(a, b), c)
        // tells a, then b, then c.
        return new TaskCompletionEventMulticaster(a, b);
    }

    public void taskCompleted(TaskCompletionEvent e)
    {
        // If the first listener throws, the second is never told.
        m_first.taskCompleted(e);
        m_second.taskCompleted(e);
    }
}
