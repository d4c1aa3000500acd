package oracle.ops.mgmt.operation;

/**
 * The environment read from the cluster registry: the "name=value" entries, or the values of
 * the names asked for.
 */
public class GetEnvResult extends ConfigurationResult
{
  private String[] m_envValue;

  public GetEnvResult(int status, String[] envValue, String errorMessage)
  {
    super(status, errorMessage);
    // On success this holds either the entries or the values, depending on whether names were
    // asked for. It is null on a failure.
    m_envValue = envValue;
  }

  public String[] getEnvValue()
  {
    return m_envValue;
  }
}
