package oracle.ops.mgmt.synchronize;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * A bounded first-in first-out buffer shared by threads: put waits while the buffer is full,
 * get waits while it is empty.
 */
public class SyncBuffer
{
  private ArrayBlockingQueue<Object> m_queue;

  /**
   * @param capacity the number of objects the buffer holds at most
   */
  public SyncBuffer(int capacity)
  {
    // ArrayBlockingQueue rejects a capacity below 1 with IllegalArgumentException.
    m_queue = new ArrayBlockingQueue<Object>(capacity);
  }

  public void put(Object object) throws InterruptedException
  {
    // The queue rejects null objects with NullPointerException.
    m_queue.put(object);
  }

  public Object get() throws InterruptedException
  {
    return m_queue.take();
  }
}
