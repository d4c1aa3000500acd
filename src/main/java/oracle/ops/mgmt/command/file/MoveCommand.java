/*
 * Moves or renames a file on one node through the native system made by SystemFactory.
 */
package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Moves (renames) a file on a node.
 */
public class MoveCommand extends Command
{
  private String m_srcFile;
  private String m_destFile;

  public MoveCommand(String node, String srcFile, String destFile)
  {
    super(node);
    m_srcFile = srcFile;
    m_destFile = destFile;
  }

  public boolean execute()
  {
    // The outcome of execute is what setResult gives back for the native system's answer.
    return setResult(new SystemFactory().CreateSystem().moveFile(m_node, m_srcFile, m_destFile));
  }
}
