package oracle.ops.mgmt.nativesystem;

/**
 * Gives the native system of the operating system this process runs on.
 */
public class SystemFactory
{
  /**
   * @return a new WindowsSystem on Windows, a new UnixSystem elsewhere. Each call gives its own
   *         instance, as the instances keep the command they run.
   */
  public NativeSystem CreateSystem()
  {
    // Every Windows flavour reports an os.name beginning with "Windows"; every other name, Linux
    // included, gets the Unix binding.
    if (System.getProperty("os.name").startsWith("Windows"))
    {
      return new WindowsSystem();
    }
    return new UnixSystem();
  }
}
