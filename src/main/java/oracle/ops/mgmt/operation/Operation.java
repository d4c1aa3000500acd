package oracle.ops.mgmt.operation;

import java.io.Serializable;

/**
 * A piece of work done on one node. A local command runs it in this process; a remote command
 * hands it to the node's daemon, so an operation and its result travel serialized.
 */
public abstract class Operation implements Serializable
{
  /**
   * Does the work on this node.
   *
   * @return the result; its status is 0 when the work succeeded
   */
  public abstract OperationResult run();
}
