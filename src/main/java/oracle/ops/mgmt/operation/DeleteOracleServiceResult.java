package oracle.ops.mgmt.operation;

/**
 * The result of deleting the Windows service of an instance. Callers read only the status, so the
 * tool's output given to the constructor is not kept.
 */
public class DeleteOracleServiceResult extends OperationResult
{
  public DeleteOracleServiceResult(int status, String[] output)
  {
    // The output array is dropped, so only the status reaches the caller.
    super(status);
  }
}
