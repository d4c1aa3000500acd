package oracle.ops.mgmt.command.transfer;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Transfers the directories of an installation home listed in a file to a node.
 */
public class TransferListedDirsCommand extends Command
{
  private String m_oracleHome;
  private String m_copyListFile;
  private String m_excludeListFile;

  /**
   * @param excludeListFile the file listing what is not transferred, or null
   */
  public TransferListedDirsCommand(String node, String oracleHome, String copyListFile,
                                   String excludeListFile)
  {
    super(node);
    m_oracleHome = oracleHome;
    m_copyListFile = copyListFile;
    m_excludeListFile = excludeListFile;
  }

  public boolean execute()
  {
    // Both list files are this node's files. A null exclusion file sends every listed directory,
    // and the status comes back in the command result.
    new SystemFactory().CreateSystem().transferListedDirsToNode(m_node, m_oracleHome,
                                                                m_copyListFile,
                                                                m_excludeListFile,
                                                                m_commandResult);
    return m_commandResult.getStatus();
  }
}
