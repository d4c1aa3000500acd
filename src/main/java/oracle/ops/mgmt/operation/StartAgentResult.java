package oracle.ops.mgmt.operation;

/**
 * The result of starting the home's management agent.
 */
public class StartAgentResult extends OperationResult
{
  public StartAgentResult(int status)
  {
    // Carries only the status; no output of the start is kept.
    super(status);
  }
}
