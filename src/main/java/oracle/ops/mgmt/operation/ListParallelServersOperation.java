package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;
import oracle.ops.mgmt.trace.Trace;

/**
 * Lists the databases of the cluster registry.
 */
public class ListParallelServersOperation extends Operation
{
  private Version m_version;

  /**
   * @param version the version that picks the registry's layout
   */
  public ListParallelServersOperation(Version version)
  {
    m_version = version;
  }

  /**
   * @return the names, none when no database is configured; status 1 when the registry cannot
   *         be read
   */
  public OperationResult run()
  {
    String[] names;
    try
    {
      names = OCRTree.init(m_version).listDatabases();
    }
    catch (OCRException e)
    {
      Trace.out(e);
      // A registry failure is traced and gives status 1 with null names.
      return new ListParallelServersResult(1, null);
    }
    // On success the names are never null, so callers can iterate without a check. An empty array
    // means no database is configured.
    return new ListParallelServersResult(0, names == null ? new String[0] : names);
  }
}
