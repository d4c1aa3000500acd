package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Removes a directory from a node.
 */
public class DirRemoveCommand extends Command
{
  private String m_dir;
  private boolean m_recurse;
  private boolean m_dirPathRemove;

  /**
   * @param recurse remove the directory with everything in it
   * @param dirPathRemove remove the empty parents of an empty directory too (without recurse)
   */
  public DirRemoveCommand(String node, String dir, boolean recurse, boolean dirPathRemove)
  {
    super(node);
    m_dir = dir;
    m_recurse = recurse;
    m_dirPathRemove = dirPathRemove;
  }

  public boolean execute()
  {
    NativeSystem system = new SystemFactory().CreateSystem();
    // With recurse, dirPathRemove is not used. The tree is removed and its parents stay.
    if (m_recurse)
    {
      return setResult(system.removeDirRecurse(m_node, m_dir));
    }
    return setResult(system.removeDir(m_node, m_dir, m_dirPathRemove));
  }
}
