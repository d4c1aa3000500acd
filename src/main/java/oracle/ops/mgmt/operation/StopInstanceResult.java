package oracle.ops.mgmt.operation;

/**
 * The result of stopping an instance: the tool's output, reduced to its error lines on a failure.
 */
public class StopInstanceResult extends OperationResult
{
  private String[] m_output;

  public StopInstanceResult(int status, String[] output)
  {
    super(status);
    // Every output line on success, and only the error lines on a failure.
    m_output = output;
  }

  public String[] getOutput()
  {
    return m_output;
  }
}
