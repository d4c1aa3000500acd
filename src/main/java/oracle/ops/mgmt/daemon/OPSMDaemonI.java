package oracle.ops.mgmt.daemon;

import java.rmi.Remote;
import java.rmi.RemoteException;

import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * The remote interface of the management daemon that runs on every node, as found by
 * GetActiveNodes.getReference at //node:port/OPSMDaemon.
 */
public interface OPSMDaemonI extends Remote
{
  /**
   * Runs an operation on the daemon's node.
   *
   * @return the operation's result
   */
  OperationResult executeOperation(Operation operation) throws RemoteException;
}
