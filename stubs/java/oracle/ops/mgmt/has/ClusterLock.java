/*
 * Stand-in for the clusterware's lock service (its binding is in the clusterware's native
 * library, not part of this project). A lock is held on this machine only: a lock on the file of
 * its name in the directory clusterlocks of the temporary directory, so that the programs on this
 * machine exclude each other.
 */
package oracle.ops.mgmt.has;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Hashtable;

/**
 * Named locks, exclusive or shared, each held until it is released.
 */
public class ClusterLock
{
  private static final File s_lockDir = new File(System.getProperty("java.io.tmpdir"),
                                                 "clusterlocks");

  /** The locks this object holds, by name. */
  private Hashtable m_locks = new Hashtable();

  /**
   * @exception ClusterLockException when the directory of the locks cannot be made
   */
  public ClusterLock() throws ClusterLockException
  {
    if (!s_lockDir.isDirectory() && !s_lockDir.mkdirs())
    {
      throw new ClusterLockException("cannot create the lock directory " + s_lockDir);
    }
  }

  /** Waits for the lock of the name and takes it alone. */
  public void acquire(String name) throws ClusterLockException
  {
    lock(name, false);
  }

  /** Waits for the lock of the name and takes it shared with other readers. */
  public void acquireShared(String name) throws ClusterLockException
  {
    lock(name, true);
  }

  public void release(String name) throws ClusterLockException
  {
    FileLock lock = (FileLock) m_locks.remove(name);
    if (lock == null)
    {
      throw new ClusterLockException("lock " + name + " is not held");
    }
    try
    {
      lock.channel().close();
    }
    catch (IOException e)
    {
      throw new ClusterLockException(e.getMessage());
    }
  }

  private void lock(String name, boolean shared) throws ClusterLockException
  {
    try
    {
      RandomAccessFile file = new RandomAccessFile(new File(s_lockDir, name), "rw");
      m_locks.put(name, file.getChannel().lock(0, Long.MAX_VALUE, shared));
    }
    catch (IOException e)
    {
      throw new ClusterLockException(e.getMessage());
    }
  }
}
