package oracle.ops.mgmt.operation;

/**
 * The result of unsetting environment entries of a service in the cluster registry.
 */
public class UnsetEnvResult extends ConfigurationResult
{
  public UnsetEnvResult(int status, String errorMessage)
  {
    // The message is null on success. On a failure it is the bundle's message or the registry's
    // message.
    super(status, errorMessage);
  }
}
