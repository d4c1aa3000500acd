package oracle.ops.mgmt.operation;

/**
 * The result of reading the listener names of an instance; the names are null when the
 * listener configuration could not be read.
 */
public class GetListenerResult extends OperationResult
{
  private String[] m_listenerNames;

  public GetListenerResult(int status, String[] listenerNames)
  {
    super(status);
    // Null when the configuration could not be read, so iterate only after a null check.
    m_listenerNames = listenerNames;
  }

  public String[] getListenerNames()
  {
    return m_listenerNames;
  }
}
