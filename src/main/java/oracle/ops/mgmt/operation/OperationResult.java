package oracle.ops.mgmt.operation;

import java.io.Serializable;

/**
 * What an operation found: its status, 0 on success and 1 on a failure.
 */
public class OperationResult implements Serializable
{
  protected int m_status;

  public OperationResult(int status)
  {
    m_status = status;
  }

  public int getStatus()
  {
    return m_status;
  }
}
