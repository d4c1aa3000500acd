/*
 * Removes a single file on one node through the native system that SystemFactory creates.
 */
package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Removes a file from a node.
 */
public class RemoveCommand extends Command
{
  private String m_file;

  public RemoveCommand(String node, String file)
  {
    super(node);
    m_file = file;
  }

  public boolean execute()
  {
    // A new native system is made on each call to execute.
    return setResult(new SystemFactory().CreateSystem().removeFile(m_node, m_file));
  }
}
