/*
 * Stand-in for the Unix native binding of the native system, whose bodies are in the product's
 * framework library (not part of this project). It does the same work on this machine with its
 * tools: the groups through id, the device checks through stat.
 */
package oracle.ops.mgmt.nativesystem;

/**
 * The calls into the operating system that UnixSystem cannot make with a command line of its
 * own. Each fills the NativeResult: status false, with the system's text, when the call failed.
 */
class UnixNative
{
  /**
   * Gives the effective group of this process as the string result.
   */
  static void getEffectiveGroup(NativeResult result)
  {
    runForLine(new String[] { "/usr/bin/id", "-gn" }, result);
  }

  /**
   * Gives the group of the software's owner, the primary group of the user running it, as the
   * string result.
   */
  static void getOracleGroup(NativeResult result)
  {
    runForLine(new String[] { "/usr/bin/id", "-gn", System.getProperty("user.name") }, result);
  }

  /**
   * The boolean result tells whether the device is a raw device (a character device).
   */
  static void validateRawDevice(String devName, NativeResult result)
  {
    if (runForLine(new String[] { "/usr/bin/stat", "-L", "-c", "%F", devName }, result))
    {
      result.setBooleanResult(result.getStringResult().equals("character special file"));
    }
  }

  /**
   * The boolean result tells whether the device is a block or character device.
   */
  static void validateDevice(String devName, NativeResult result)
  {
    if (runForLine(new String[] { "/usr/bin/stat", "-L", "-c", "%F", devName }, result))
    {
      result.setBooleanResult(result.getStringResult().endsWith("special file"));
    }
  }

  /**
   * Runs the command; its first output line becomes the string result.
   *
   * @return the status set: whether the command exited with 0 and printed a line
   */
  private static boolean runForLine(String[] cmd, NativeResult result)
  {
    RuntimeExec runtime = new RuntimeExec(cmd, null, null);
    boolean status = runtime.runCommand() == 0 && runtime.getOutput().length > 0;
    result.setStatus(status);
    if (status)
    {
      result.setStringResult(runtime.getOutput()[0]);
    }
    else
    {
      result.setOSString(runtime.getError());
    }
    return status;
  }
}
