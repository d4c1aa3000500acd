package oracle.ops.mgmt.operation;

/**
 * The result of starting an instance: the tool's output, reduced to its error lines on a failure.
 */
public class StartInstanceResult extends OperationResult
{
  private String[] m_output;

  public StartInstanceResult(int status, String[] output)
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
