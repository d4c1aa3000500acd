package oracle.ops.mgmt.operation;

import java.io.Serializable;

/**
 * What an operation found: its status, 0 on success and 1 on a failure, and on a failure the
 * exception it failed with, when it keeps one.
 */
public class OperationResult implements Serializable
{
  /**
   * Subclasses can write this directly. Only 0 means success.
   */
  protected int m_status;
  /**
   * Set only through setException. A result built from a status alone leaves it null, even on a
   * failure.
   */
  private Exception m_exception;

  public OperationResult(int status)
  {
    m_status = status;
  }

  public int getStatus()
  {
    return m_status;
  }

  /**
   * @return the exception the operation failed with, or null
   */
  public Exception getException()
  {
    return m_exception;
  }

  public void setException(Exception exception)
  {
    m_exception = exception;
  }
}
