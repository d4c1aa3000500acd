package oracle.ops.mgmt.operation;

/**
 * The names of the databases of the cluster registry.
 */
public class ListParallelServersResult extends OperationResult
{
  private String[] m_names;

  public ListParallelServersResult(int status, String[] names)
  {
    super(status);
    // Null only with status 1. When no database exists it is empty, not null.
    m_names = names;
  }

  public String[] getResult()
  {
    return m_names;
  }
}
