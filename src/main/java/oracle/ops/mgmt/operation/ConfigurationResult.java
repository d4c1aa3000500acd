package oracle.ops.mgmt.operation;

/**
 * The result of an operation on the cluster registry: on a failure, the reason.
 */
public class ConfigurationResult extends OperationResult
{
  private String m_errorMessage;

  /**
   * @param status 0 on success, 1 on a failure
   * @param errorMessage the reason of a failure, null on success
   */
  public ConfigurationResult(int status, String errorMessage)
  {
    super(status);
    // Null on success, so callers read it only after checking the status.
    m_errorMessage = errorMessage;
  }

  public String getErrorMessage()
  {
    return m_errorMessage;
  }
}
