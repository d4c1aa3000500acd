/*
 * Stand-in for the clusterware's group membership service (its binding is in the clusterware's
 * native library, not part of this project). Groups are served by the cluster synchronization
 * daemon (ocssd); the stand-in looks for that daemon among the processes of this machine, where
 * none runs unless a clusterware is started.
 */
package oracle.ops.mgmt.has;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Membership in the groups of the cluster's synchronization service.
 */
public class GroupMembership
{
  /**
   * @exception GroupMembershipException when the cluster synchronization daemon does not run
   */
  public GroupMembership() throws GroupMembershipException
  {
    if (!isDaemonRunning())
    {
      throw new GroupMembershipException("the cluster synchronization daemon is not running");
    }
  }

  /**
   * @return whether the registry's group exists: it does while the daemon that serves it runs
   */
  public boolean checkOCRgroup()
  {
    return isDaemonRunning();
  }

  private static boolean isDaemonRunning()
  {
    File[] procs = new File("/proc").listFiles();
    for (int i = 0; procs != null && i < procs.length; i++)
    {
      try
      {
        if (new String(Files.readAllBytes(new File(procs[i], "comm").toPath())).startsWith("ocssd"))
        {
          return true;
        }
      }
      catch (IOException e)
      {
        // not a process, or one that has ended
      }
    }
    return false;
  }
}
