package oracle.ops.mgmt.nativesystem;

/**
 * Tells the operating system this process runs on.
 */
public class DeterminePlatform
{
  /**
   * @return the operating system's name as Java reports it, e.g. "Linux", "SunOS", "AIX",
   *         "HP-UX" or "Windows 2000"
   */
  public static String getOSName()
  {
    // The property is read on each call; nothing is cached here.
    return System.getProperty("os.name");
  }
}
