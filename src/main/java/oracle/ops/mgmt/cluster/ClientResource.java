package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.synchronize.Semaphore;

/**
 * What ClusterConfig keeps for one client thread: the buffer its finished commands come back
 * in, the semaphore a worker releases once for each of its commands, its response listener and
 * the summary of its last transaction. A thread keeps its resource from one init to the next.
 */
class ClientResource
{
  private int m_bufferLength;
  private CommandBuffer m_buffer = new CommandBuffer();
  private Semaphore m_semaphore = new Semaphore(0);
  private RemoteResponseListener m_listener;
  private String m_transactionSummary;

  /**
   * @param bufferLength the number of finished commands the buffer is sized for
   */
  ClientResource(int bufferLength)
  {
    m_bufferLength = bufferLength;
  }

  /**
   * The form submit uses when it replaces a resource by a larger one; nothing here depends on
   * the flag.
   */
  ClientResource(int bufferLength, boolean flag)
  {
    this(bufferLength);
  }

  int getCommandBufferLength()
  {
    return m_bufferLength;
  }

  CommandBuffer getBuffer()
  {
    return m_buffer;
  }

  boolean isBufferFull()
  {
    return m_buffer.getFillCount() >= m_bufferLength;
  }

  void clearCommandBuffer()
  {
    m_buffer.clear();
  }

  /**
   * Makes the resource ready for the thread's next commands: permits left by commands nobody
   * waited for are dropped. The buffer and the listener stay as they are.
   */
  void cleanUp()
  {
    m_semaphore = new Semaphore(0);
  }

  Semaphore getSemaphore()
  {
    return m_semaphore;
  }

  RemoteResponseListener getListener()
  {
    return m_listener;
  }

  void setListener(RemoteResponseListener listener)
  {
    m_listener = listener;
  }

  String getTransactionSummary()
  {
    return m_transactionSummary;
  }

  void setTransactionSummary(String summary)
  {
    m_transactionSummary = summary;
  }
}
