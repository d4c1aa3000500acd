package oracle.ops.mgmt.command;

import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Runs an operation on this node, in this process.
 */
public class LocalCommand extends Command
{
  private Operation m_operation;
  private OperationResult m_operationResult;

  public LocalCommand(Operation operation)
  {
    m_operation = operation;
  }

  /**
   * Runs the operation and keeps its result.
   *
   * @return true if the operation's status is 0
   */
  public boolean execute()
  {
    // The operation runs in whichever thread calls execute().
    m_operationResult = m_operation.run();
    // Status 0 means success and any other value is a failure; setStatus also logs the outcome.
    setStatus(m_operationResult.getStatus() == 0);
    return getStatus();
  }

  /**
   * @return the result of the operation, null before execute()
   */
  public OperationResult getOperationResult()
  {
    return m_operationResult;
  }

  public Operation getOperation()
  {
    return m_operation;
  }
}
