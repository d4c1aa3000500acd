package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Thrown when a file, directory or node operation failed on some of the nodes but not on all.
 */
public class RemoteFileOperationException extends ClusterOperationException
{
  public RemoteFileOperationException(String id, NativeResult[] results)
  {
    // With no arguments, a digits-only id becomes a Prkc message; other text passes through.
    super(id, results);
  }

  public RemoteFileOperationException(String id, Object[] args, NativeResult[] results)
  {
    super(id, args, results);
  }
}
