package oracle.ops.mgmt.operation;

/**
 * The result of starting a listener: the listener tool's output lines. The error lines given to the
 * constructor are always empty (the executor reads the tool's errors into the output, or not at
 * all), so they are not kept.
 */
public class StartListenerResult extends OperationResult
{
  private String[] m_output;

  public StartListenerResult(int status, String[] output, String[] error)
  {
    super(status);
    // The error array is dropped. Unlike the reload and stop results, the output stays as separate
    // lines.
    m_output = output;
  }

  public String[] getOutput()
  {
    return m_output;
  }
}
