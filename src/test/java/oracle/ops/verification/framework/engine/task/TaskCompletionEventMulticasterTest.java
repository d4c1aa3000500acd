/*
 * Checks that performing a task puts each task that waits for it into the handler they share, and
 * in the order the waits were registered.
 */
package oracle.ops.verification.framework.engine.task;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class TaskCompletionEventMulticasterTest
{
  /** Records the tasks that enter its current task set. */
  private static class RecordingHandler implements MultiTaskHandler
  {
    Vector m_added = new Vector();

    public void addToCurrentTaskSet(Task task)
    {
      m_added.addElement(task);
    }

    public void removeFromCurrentTaskSet(Task task)
    {
    }
  }

  private static class PassingTask extends Task
  {
    PassingTask(MultiTaskHandler handler)
    {
      super(handler);
    }

    public boolean performTask()
    {
      return true;
    }
  }

  @Test
  public void completionReachesEveryTaskWaitingForIt()
  {
    RecordingHandler handler = new RecordingHandler();
    Task awaited = new PassingTask(handler);
    Task first = new PassingTask(handler);
    Task second = new PassingTask(handler);
    first.waitFor(awaited);
    second.waitFor(awaited);

    awaited.perform();

    // Vector equals any List holding the same elements in the same order, so this checks the order
    // of the two tasks as well as their presence.
    assertEquals(Arrays.asList(first, second), handler.m_added);
  }
}
