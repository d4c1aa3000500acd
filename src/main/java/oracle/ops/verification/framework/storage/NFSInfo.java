/*
 * Describes one NFS mount on a node: the server, the exported path, the local mount point and the
 * raw mount option string. The read-only and noac flags are derived from the option string once,
 * in the constructor. The signature names the export as server:path, and it switches to the
 * server's IP once setServerIP has stored one.
 */
package oracle.ops.verification.framework.storage;

import java.util.StringTokenizer;

public class NFSInfo extends StorageInfo implements StorageConstants
{
  private String m_server;
  private String m_serverIP = null;
  private String m_pathOnServer;

  // the path where the nfs is mounted (e.g, /u01)
  private String m_mountPoint;
  
  // any options that were set during the mount
  // (e.g., Read only, no access caching...)
  private String m_mountOpts = null;
  private boolean m_isReadOnly = false;
  private boolean m_isNoac = false;
   
   /**
    * mountOpts must be non-null, because both flag parsers call methods on it.
    */
   public NFSInfo(String node, String mountPoint, 
         String server, String pathOnServer, String mountOpts)
   {
      super(mountPoint, node, 2);
      m_mountPoint = mountPoint;
      m_server = server;
      m_pathOnServer = pathOnServer;
      m_mountOpts = mountOpts;
      m_isReadOnly = isMountReadOnly(m_mountOpts);
      m_isNoac = isMountNoac(m_mountOpts);
   }
   
   /**
    * Example: server nfs1 with path /export/data gives "nfs1:/export/data"; after setServerIP, the
    * stored IP text replaces nfs1 before ":/export/data".
    */
   public String getSignature()
   {
      String signature;
      
      if (null != m_serverIP) {
         signature = m_serverIP + ":" + m_pathOnServer;
      } else {
         signature = m_server + ":" + m_pathOnServer;
      }
      return signature;
   }
   
   public String toString()
   {
      return new StringBuilder().append(m_node).append(":")
         .append(m_mountPoint).append(" |").append(
               " server: ").append(m_server).append(":")
               .append(m_pathOnServer).append("|").append(m_mountOpts).toString();
   }

   protected String getMountPoint()
   {
      return m_mountPoint;
   }

   protected String getServer()
   {
      return m_server;
   }

   protected String getPathOnServer()
   {
      return m_pathOnServer;
   }

   protected boolean isReadOnly()
   {
      return m_isReadOnly;
   }

   protected boolean isNoac()
   {
      return m_isNoac;
   }

  /**
   * @param ip the server's IP address.
   */
  protected void setServerIP(String ip)
  {
     m_serverIP = ip;
  }

  /**
   * @return server's IP address or null if it hasn't been set yet.
   */
  protected String getServerIP()
  {
     return m_serverIP;
  }

  protected String getMountOpts()
  {
     return m_mountOpts;
  }

  /**
   * Plain substring test: "noac" anywhere in the option string sets the flag.
   */
  private static boolean isMountNoac(String mntOpts)
  {
     boolean isNoac = (-1 != mntOpts.indexOf("noac"));
     return isNoac;
  }

  /**
   * Scans the comma-separated tokens case-insensitively and stops at the first ro or rw; if
   * neither appears, the mount is not read-only. Example: "bg,RO,rw" is read-only because RO comes
   * first, while "rw,ro" is not.
   */
  private static boolean isMountReadOnly(String mntOpts)
  {
     boolean isReadOnly = false;
     boolean found = false;   
     StringTokenizer stComma = new StringTokenizer(mntOpts, ",");
     String currOpt;
     
     while (stComma.hasMoreTokens() && !found) {
        currOpt = stComma.nextToken();
        
        if (currOpt.equalsIgnoreCase("ro")) {
           isReadOnly = true;
           found = true;
        } else if (currOpt.equalsIgnoreCase("rw")) {
           isReadOnly = false;
           found = true;
        }
     }
      
      return isReadOnly;
  }

}
