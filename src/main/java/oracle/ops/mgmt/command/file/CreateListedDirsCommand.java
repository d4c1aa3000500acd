package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Creates on a node the directories listed in a file of this node.
 */
public class CreateListedDirsCommand extends Command
{
  private String m_listFile;

  public CreateListedDirsCommand(String node, String listFile)
  {
    super(node);
    m_listFile = listFile;
  }

  public boolean execute()
  {
    // The native call writes its status into the command result, and the return reads it back from
    // there.
    new SystemFactory().CreateSystem().createListedDirsOnNode(m_node, m_listFile,
                                                              m_commandResult);
    return m_commandResult.getStatus();
  }
}
