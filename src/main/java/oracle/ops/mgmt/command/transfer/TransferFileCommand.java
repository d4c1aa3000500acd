/*
 * Sends one file of an installation home to a node, the native system reporting the outcome in
 * this command's result.
 */
package oracle.ops.mgmt.command.transfer;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Transfers one file of an installation home to a node.
 */
public class TransferFileCommand extends Command
{
  private String m_oracleHome;
  private String m_sourceFile;

  public TransferFileCommand(String node, String oracleHome, String sourceFile)
  {
    super(node);
    m_oracleHome = oracleHome;
    m_sourceFile = sourceFile;
  }

  public boolean execute()
  {
    // transferFileToNode fills m_commandResult, and execute returns the status stored there rather
    // than a value of its own.
    new SystemFactory().CreateSystem().transferFileToNode(m_node, m_oracleHome, m_sourceFile,
                                                          m_commandResult);
    return m_commandResult.getStatus();
  }
}
