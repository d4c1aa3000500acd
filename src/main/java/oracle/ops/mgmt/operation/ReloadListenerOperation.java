package oracle.ops.mgmt.operation;

import oracle.ops.mgmt.cluster.Version;

/**
 * Makes a running listener of the home read its configuration again, with its listener tool.
 */
public class ReloadListenerOperation extends Operation
{
  private String m_listenerName;
  private String m_oracleHome;
  /**
   * Null until setEnvironment is called, because neither constructor sets it.
   */
  private String[] m_environment;

  /**
   * @param listenerName the listener, as the home's listener configuration names it
   * @param oracleHome the home of the listener tool
   * @param version the version of the database; the reload does not depend on it
   */
  public ReloadListenerOperation(String listenerName, String oracleHome, Version version)
  {
    // The version is dropped, so both constructors build the same operation.
    m_listenerName = listenerName;
    m_oracleHome = oracleHome;
  }

  /**
   * For a listener of a node rather than of a database, which has no version.
   */
  public ReloadListenerOperation(String listenerName, String oracleHome)
  {
    // A null version is accepted because it is never kept.
    this(listenerName, oracleHome, null);
  }

  public OperationResult run()
  {
    // ParallelServerImpl reads the listener, home and environment through the getters below.
    return ParallelServerImpl.reloadListener(this);
  }

  public String getListenerName()
  {
    return m_listenerName;
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public String[] getEnvironment()
  {
    return m_environment;
  }

  /**
   * @param environment the environment of the tool, "name=value" entries
   */
  public void setEnvironment(String[] environment)
  {
    m_environment = environment;
  }
}
