/*
 * Stand-in for the clusterware's utility binding (its body is in the clusterware's native
 * library, not part of this project). It answers from this machine's operating system: the user
 * and group that own a home are those of its directory, and the user's primary group is that
 * of id.
 */
package oracle.ops.mgmt.has;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFileAttributes;

import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * The users, groups and privileges of the clusterware.
 */
public class Util
{
  /**
   * @exception UtilException never: the stand-in opens nothing
   */
  public Util() throws UtilException
  {
  }

  /**
   * @return the native system's effective group of this process, which id gives
   * @exception UtilException when id fails
   */
  public String getCurrentUserPrimaryGroup() throws UtilException
  {
    try
    {
      return new SystemFactory().CreateSystem().getEffectiveGroup();
    }
    catch (NativeException e)
    {
      throw new UtilException(e.getMessage());
    }
  }

  /**
   * @return the clusterware home this machine runs: the environment's ORA_CRS_HOME
   * @exception UtilException when no clusterware home is set
   */
  public String getCRSHome() throws UtilException
  {
    String crsHome = System.getenv("ORA_CRS_HOME");
    if (crsHome == null)
    {
      throw new UtilException("ORA_CRS_HOME is not set");
    }
    return crsHome;
  }

  /**
   * @param node null: this node, the only one the stand-in can look at
   * @exception UtilException when the home does not exist
   */
  public String getOracleUser(String oracleHome, String node) throws UtilException
  {
    return attributes(oracleHome).owner().getName();
  }

  /**
   * @exception UtilException when the home does not exist
   */
  public String getOracleGroup(String oracleHome) throws UtilException
  {
    return attributes(oracleHome).group().getName();
  }

  /**
   * Checks that this process's user owns a home, as the resources of its databases are
   * administered only by that user.
   *
   * @exception UtilException when another user owns the home, or it does not exist
   */
  public void checkOracleUser(String oracleHome) throws UtilException
  {
    checkOracleUser(oracleHome, System.getProperty("user.name"));
  }

  /**
   * @param isUnix false: no check, the homes of other systems are not owned by one user
   */
  public void checkOracleUser(String oracleHome, boolean isUnix) throws UtilException
  {
    if (isUnix)
    {
      checkOracleUser(oracleHome);
    }
  }

  /**
   * @exception UtilException when the user does not own the home, or it does not exist
   */
  public void checkOracleUser(String oracleHome, String user) throws UtilException
  {
    String owner = getOracleUser(oracleHome, null);
    if (!owner.equals(user))
    {
      throw new UtilException("user " + user + " is not " + owner + ", the owner of "
                              + oracleHome);
    }
  }

  /**
   * @return the number of services a database may have: the stand-in's limit
   */
  public int getMaxServices()
  {
    return 100;
  }

  /**
   * @return whether this user may administer the clusterware: the superuser only
   */
  public boolean hasHAPrivilege()
  {
    return System.getProperty("user.name").equals("root");
  }

  /** Nothing is held between calls. */
  public void destroy() throws UtilException
  {
  }

  private static PosixFileAttributes attributes(String path) throws UtilException
  {
    try
    {
      return Files.readAttributes(new File(path).toPath(), PosixFileAttributes.class);
    }
    catch (IOException e)
    {
      throw new UtilException("cannot find the owner of " + path + ": " + e);
    }
  }
}
