package oracle.ops.mgmt.synchronize;

/**
 * A semaphore with one permit at most: releasing it again before it is acquired gives no
 * second permit.
 */
public class BinarySemaphore extends Semaphore
{
  /**
   * @param count 0 to start without the permit, else 1 permit
   */
  public BinarySemaphore(int count)
  {
    // Any count above 1 becomes 1.
    super(Math.min(count, 1));
  }

  public synchronized void release()
  {
    // Set, not incremented, so repeated releases still leave one permit.
    m_count = 1;
    notify();
  }
}
