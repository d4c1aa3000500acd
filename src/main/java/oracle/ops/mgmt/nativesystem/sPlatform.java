package oracle.ops.mgmt.nativesystem;

/**
 * Details of this platform (Linux) that the native system classes need.
 */
public class sPlatform
{
  /**
   * @param node the node to ping
   * @param timeout the seconds to wait for the answer
   * @return the arguments of ping for one echo request to the node
   */
  public static String getPingCmdArgs(String node, int timeout)
  {
    // For node "n1" and timeout 5 this gives "-c 1 -w 5 n1": one echo request, at most 5 seconds.
    return "-c 1 -w " + timeout + " " + node;
  }
}
