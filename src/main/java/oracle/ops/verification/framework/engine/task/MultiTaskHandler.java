package oracle.ops.verification.framework.engine.task;

/**
 * Runs a set of tasks (a stage). A task leaves the current set when it has completed, and a
 * task that waited for others enters it when they all have completed.
 */
public interface MultiTaskHandler
{
    /**
     * Called for a waiting task once every task it waited for has completed.
     */
    void addToCurrentTaskSet(Task task);

    void removeFromCurrentTaskSet(Task task);
}
