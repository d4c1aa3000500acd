package oracle.ops.mgmt.command.transfer;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Transfers a directory tree of this node to the same path on a node.
 */
public class TransferDirCommand extends Command
{
  private String m_dir;
  private String m_excludeListFile;

  /**
   * @param excludeListFile the file listing what is not transferred, or null
   */
  public TransferDirCommand(String node, String dir, String excludeListFile)
  {
    super(node);
    m_dir = dir;
    m_excludeListFile = excludeListFile;
  }

  public boolean execute()
  {
    // The tree lands on m_node at the same path as here. A null exclusion file sends everything.
    new SystemFactory().CreateSystem().transferDirToNode(m_node, m_dir, m_excludeListFile,
                                                         m_commandResult);
    return m_commandResult.getStatus();
  }
}
