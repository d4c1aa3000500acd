package oracle.ops.mgmt.command;

import java.rmi.ConnectException;
import java.rmi.RemoteException;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.GetActiveNodes;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Runs an operation on a node: hands it to the management daemon of that node, which runs it
 * there and sends its result back.
 */
public class RemoteCommand extends Command
{
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkc");

  private GetActiveNodes m_activeNodes;
  private Operation m_operation;
  private OperationResult m_operationResult;

  /**
   * @exception ClusterException when the nodes of the cluster cannot be read
   */
  public RemoteCommand(String node, Operation operation) throws ClusterException
  {
    super(node);
    m_activeNodes = GetActiveNodes.create();
    m_operation = operation;
  }

  /**
   * Hands the operation to the node's daemon and keeps its result.
   *
   * @return true if the operation's status is 0; false also when the daemon could not run it
   */
  public boolean execute()
  {
    try
    {
      try
      {
        // The daemon's reference may come from an earlier lookup, so it can point at a daemon that
        // has since gone away.
        m_operationResult = m_activeNodes.getReference(m_node).executeOperation(m_operation);
      }
      catch (ConnectException e)
      {
        // the operation did not reach the daemon, which may have been restarted since this
        // process last reached it: look it up again
        m_activeNodes.removeReference(m_node);
        // Only one retry is made. A ConnectException here is a RemoteException, so it falls to the
        // outer handler, which drops the reference.
        m_operationResult = m_activeNodes.getReference(m_node).executeOperation(m_operation);
      }
      // An operation status of 0 means it succeeded; any other value fails the command, though its
      // result is still kept.
      setStatus(m_operationResult.getStatus() == 0);
    }
    catch (ClusterException e)
    {
      setException(e);
      setStatus(false);
    }
    catch (RemoteException e)
    {
      // the daemon may have been restarted meanwhile: look it up again next time
      m_activeNodes.removeReference(m_node);
      Object[] args = { m_node };
      setException(new ClusterException(s_msgBundle.getMessage("1020", true, args), e));
      setStatus(false);
    }
    return getStatus();
  }

  /**
   * @return the result of the operation
   * @exception ClusterException when the daemon could not run the operation, or it was not run
   */
  public OperationResult getOperationResult() throws ClusterException
  {
    // This is null when execute failed or was never run.
    if (m_operationResult == null)
    {
      // The exception stored by execute is passed on as it is; otherwise message 1020 names the
      // node.
      if (getException() instanceof ClusterException)
      {
        throw (ClusterException) getException();
      }
      Object[] args = { m_node };
      throw new ClusterException(s_msgBundle.getMessage("1020", true, args));
    }
    return m_operationResult;
  }

  public Operation getOperation()
  {
    return m_operation;
  }
}
