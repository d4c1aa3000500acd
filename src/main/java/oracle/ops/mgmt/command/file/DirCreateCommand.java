package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Creates a directory, with its parents, on a node: with the mode the umask gives, with the
 * permissions given, or with the system's default mode.
 */
public class DirCreateCommand extends Command
{
  private String m_dir;
  private String m_perm;
  private boolean m_useMode;

  /**
   * @param isDirCluster whether the directory is created on every node of the cluster; every
   *        caller gives false, and the directory is made the same way either way
   */
  public DirCreateCommand(String node, String dir, boolean isDirCluster)
  {
    super(node);
    m_dir = dir;
  }

  /**
   * @param perm the permissions of the directory, as mkdir -m takes them
   */
  public DirCreateCommand(String node, String dir, boolean isDirCluster, String perm)
  {
    this(node, dir, isDirCluster);
    m_perm = perm;
  }

  /**
   * @param useMode whether the directory gets the mode the umask gives
   */
  public DirCreateCommand(String node, String dir, boolean isDirCluster, boolean useMode)
  {
    this(node, dir, isDirCluster);
    m_useMode = useMode;
  }

  public boolean execute()
  {
    NativeSystem system = new SystemFactory().CreateSystem();
    // Permissions win over useMode, though each constructor sets only one of them.
    if (m_perm != null)
    {
      return setResult(system.createDirWithPermissions(m_node, m_dir, m_perm));
    }
    if (m_useMode)
    {
      return setResult(system.createDirWithMode(m_node, m_dir));
    }
    // With neither permissions nor useMode, the directory gets the system's default mode.
    return setResult(system.createDir(m_node, m_dir));
  }
}
