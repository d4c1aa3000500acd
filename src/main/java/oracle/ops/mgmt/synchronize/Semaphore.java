package oracle.ops.mgmt.synchronize;

/**
 * A counting semaphore: acquire waits until a permit is there and takes it, release gives one.
 */
public class Semaphore
{
  /** The permits there now */
  protected int m_count;

  /**
   * @param count the permits there at the start
   */
  public Semaphore(int count)
  {
    m_count = count;
  }

  public synchronized void acquire() throws InterruptedException
  {
    // Looping rechecks after waking, since another thread may take the permit first or the wakeup
    // may be spurious.
    while (m_count == 0)
    {
      wait();
    }
    m_count--;
  }

  public synchronized void release()
  {
    m_count++;
    // Wakes one waiter, as one permit was added.
    notify();
  }
}
