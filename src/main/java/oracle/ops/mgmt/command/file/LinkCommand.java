package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Makes a symbolic link to a file on a node.
 */
public class LinkCommand extends Command
{
  private String m_srcFile;
  private String m_linkFile;

  /**
   * @param srcFile the file linked to
   * @param linkFile the link
   */
  public LinkCommand(String node, String srcFile, String linkFile)
  {
    super(node);
    m_srcFile = srcFile;
    m_linkFile = linkFile;
  }

  public boolean execute()
  {
    // The link is made on m_node. The status is that of the native answer.
    return setResult(new SystemFactory().CreateSystem().linkFile(m_node, m_srcFile, m_linkFile));
  }
}
