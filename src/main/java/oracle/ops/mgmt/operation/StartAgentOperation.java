package oracle.ops.mgmt.operation;

/**
 * Starts the management agent of a home on this node.
 */
public class StartAgentOperation extends Operation
{
  private String m_oracleHome;

  /**
   * @param oracleHome the home of the agent
   */
  public StartAgentOperation(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  public OperationResult run()
  {
    // ParallelServerImpl gets this operation and reads the agent's home through getOracleHome.
    return ParallelServerImpl.startAgent(this);
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }
}
