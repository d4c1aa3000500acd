package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Lists the entries of a directory on a node, one a line in the result string.
 */
public class ListDirCommand extends Command
{
  private String m_dir;

  public ListDirCommand(String node, String dir)
  {
    super(node);
    m_dir = dir;
  }

  public boolean execute()
  {
    // The listing and its status are both written into the command result.
    new SystemFactory().CreateSystem().listDirectory(m_node, m_dir, m_commandResult);
    return m_commandResult.getStatus();
  }
}
