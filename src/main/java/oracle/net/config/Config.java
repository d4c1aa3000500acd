package oracle.net.config;

import java.io.File;

/**
 * The network configuration of a home on this node: the files under its network/admin
 * directory.
 */
public class Config
{
  private String m_oracleHome;

  /**
   * @param oracleHome the home whose configuration is read
   * @param authType how a remote configuration would be reached (1 = simple); the files here are
   *        read directly
   * @param credentials user and password for that access; not needed here
   */
  public Config(String oracleHome, int authType, String[] credentials)
  {
    // Only the home is kept; authType and credentials play no part in reading the file.
    m_oracleHome = oracleHome;
  }

  /**
   * @return the home's listener configuration file, network/admin/listener.ora
   */
  File getListenerFile()
  {
    // Resolved under the home, e.g. /u01/db gives /u01/db/network/admin/listener.ora on Unix.
    return new File(m_oracleHome, "network" + File.separator + "admin" + File.separator
                    + "listener.ora");
  }
}
