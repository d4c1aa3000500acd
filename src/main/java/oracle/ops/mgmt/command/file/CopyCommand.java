package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Copies a file from one node to another; "localnode" names this node.
 */
public class CopyCommand extends Command
{
  private String m_srcNode;
  private String m_srcFile;
  private String m_destFile;

  /**
   * The node of the command is the destination node.
   */
  public CopyCommand(String srcNode, String srcFile, String destNode, String destFile)
  {
    super(destNode);
    m_srcNode = srcNode;
    m_srcFile = srcFile;
    m_destFile = destFile;
  }

  public boolean execute()
  {
    // The destination node is m_node, so the command's node is the copy's target. Only the source
    // may be another node.
    return setResult(new SystemFactory().CreateSystem().copyFile(m_srcNode, m_srcFile, m_node,
                                                                 m_destFile));
  }
}
