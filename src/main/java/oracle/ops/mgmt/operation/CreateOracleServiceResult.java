package oracle.ops.mgmt.operation;

/**
 * The result of creating the Windows service of an instance. Callers read only the status, so the
 * tool's output given to the constructor is not kept.
 */
public class CreateOracleServiceResult extends OperationResult
{
  public CreateOracleServiceResult(int status, String[] output)
  {
    // Only the status is kept; the output is dropped.
    super(status);
  }
}
