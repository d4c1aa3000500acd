package oracle.ops.mgmt.operation;

import oracle.ops.util.Utils;

/**
 * The result of stopping a listener: the listener tool's output, which the callers read as one
 * text for their messages. The error lines given to the constructor are always empty (the
 * executor reads the tool's errors into the output, or not at all), so they are not kept.
 */
public class StopListenerResult extends OperationResult
{
  private String[] m_output;

  public StopListenerResult(int status, String[] output, String[] error)
  {
    super(status);
    // The error array is dropped. Only the status and the output lines are kept.
    m_output = output;
  }

  /** The output lines, one a line; empty when there are none. */
  public String getOutput()
  {
    // The separator is the literal "\n" on every platform, not the platform's line ending.
    return Utils.getString(m_output, "\n");
  }
}
