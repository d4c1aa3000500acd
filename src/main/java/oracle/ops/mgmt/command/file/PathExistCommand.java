package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Finds out whether a path of a kind exists on a node. The status of the command and of its
 * result is the answer; a check that could not be made has its exception.
 */
public class PathExistCommand extends Command
{
  private String m_path;
  private int m_pathType;

  /**
   * @param pathType as NativeSystem.pathExists takes it
   */
  public PathExistCommand(String node, String path, int pathType)
  {
    super(node);
    m_path = path;
    m_pathType = pathType;
  }

  public boolean execute()
  {
    try
    {
      // A missing path gives false without an exception. The stored exception is what tells a
      // failed check from a missing path.
      m_commandResult.setStatus(new SystemFactory().CreateSystem().pathExists(m_node, m_path,
                                                                              m_pathType));
    }
    catch (RemoteDirException e)
    {
      setException(e);
      m_commandResult.setStatus(false);
    }
    return m_commandResult.getStatus();
  }
}
