/*
 * Sends to a node the files of an installation home named in a list file; unlike the directory
 * transfer, it takes no exclusion file.
 */
package oracle.ops.mgmt.command.transfer;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Transfers the files of an installation home listed in a file to a node.
 */
public class TransferListedFilesCommand extends Command
{
  private String m_oracleHome;
  private String m_copyListFile;

  public TransferListedFilesCommand(String node, String oracleHome, String copyListFile)
  {
    super(node);
    m_oracleHome = oracleHome;
    m_copyListFile = copyListFile;
  }

  public boolean execute()
  {
    // The native system writes the outcome into m_commandResult, so its status, read next, is the
    // command's answer.
    new SystemFactory().CreateSystem().transferListedFilesToNode(m_node, m_oracleHome,
                                                                 m_copyListFile,
                                                                 m_commandResult);
    return m_commandResult.getStatus();
  }
}
