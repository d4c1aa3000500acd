package oracle.ops.verification.framework.storage;

import java.net.UnknownHostException;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The storage types of this platform (Linux).
 */
class sStorageUtil implements StorageConstants
{
  /** Discovery looks for NFS, OCFS and OCFS2 mounts */
  private static final int[] s_discoveryTypes = {2, 7, 8};

  /**
   * @return the short name of this host, null if it is not known
   */
  static String getLocalHost()
  {
    try
    {
      return VerificationUtil.getLocalHost();
    }
    catch (UnknownHostException e)
    {
      Trace.out(e);
      // null lets callers go on without the local host name.
      return null;
    }
  }

  /**
   * Returns the array itself; a caller that changes it changes the types for every later caller.
   */
  static int[] getDiscoveryTypes()
  {
    return s_discoveryTypes;
  }

  /**
   * @return the name of a storage type
   */
  static String getTypeStr(int type)
  {
    switch (type)
    {
      case 2:
        return "NFS";
      case 7:
        return "OCFS";
      case 8:
        return "OCFS2";
      default:
        // A type without a name is shown by its number, e.g. 5 gives "5".
        return String.valueOf(type);
    }
  }
}
