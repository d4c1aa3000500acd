package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Removes from a node the directories listed in a file of this node.
 */
public class RemoveListedDirsCommand extends Command
{
  private String m_listFile;

  public RemoveListedDirsCommand(String node, String listFile)
  {
    super(node);
    m_listFile = listFile;
  }

  public boolean execute()
  {
    // The list file is read on this node, and the directories are removed on m_node. The status
    // comes back in the command result.
    new SystemFactory().CreateSystem().removeListedDirsFromNode(m_node, m_listFile,
                                                                m_commandResult);
    return m_commandResult.getStatus();
  }
}
