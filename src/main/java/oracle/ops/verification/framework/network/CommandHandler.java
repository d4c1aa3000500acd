package oracle.ops.verification.framework.network;

import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;

/**
 * Builds the commands of the network checks, which the tool's executable runs on the nodes, and
 * reads their answers. It keeps no state, so the threads of the checks share it.
 */
class CommandHandler implements NetworkConstants
{
  /**
   * @return the command that pings dstNode from srcNode
   */
  VerificationCommand genReachCmd(String srcNode, String dstNode)
  {
    // srcNode runs the command. dstNode is only its argument.
    return new VerificationCommand(srcNode, new String[] {"-chkreach", dstNode}, null);
  }

  /**
   * @return the command that pings dstIP from srcIP, an address of node, on that node
   */
  VerificationCommand genIPConCmd(String node, String srcIP, String dstIP)
  {
    return new VerificationCommand(node, new String[] {"-chkipcon", srcIP, dstIP}, null);
  }

  /**
   * @return the command that lists the IPv4 addresses of the node's interfaces
   */
  VerificationCommand genGetIfInfoCmd(String node)
  {
    return new VerificationCommand(node, new String[] {"-getifinfo"}, null);
  }

  /**
   * @param vfyCmd a reach or connectivity command that ran
   * @return true if the destination answered
   */
  boolean parseConCmd(VerificationCommand vfyCmd)
  {
    // A code of 0 means the destination answered. Any other code counts as not answered.
    return 0 == vfyCmd.getVfyCode();
  }

  /**
   * Reads the answer of a command of genGetIfInfoCmd: a line per address,
   * "name IP subnet gateway default-gateway hardware-address".
   *
   * @param vfyCmd the command, which ran
   * @return the node and its interfaces
   */
  NodeInfo decodeIfInfo(VerificationCommand vfyCmd)
  {
    String node = vfyCmd.getNode();
    NodeInfo nodeInfo = new NodeInfo(node);
    // Consecutive newlines give no token, so blank lines are skipped.
    StringTokenizer lines = new StringTokenizer(vfyCmd.getOutput(), "\n");
    while (lines.hasMoreTokens())
    {
      String line = lines.nextToken();
      StringTokenizer words = new StringTokenizer(line);
      // A line with more or fewer than six words is dropped. A node with no six-word line gets a
      // NodeInfo with no interfaces.
      if (6 != words.countTokens())
      {
        Trace.out("Interface line of node " + node + " left out: " + line);
        continue;
      }
      // the arguments are read left to right, in the order of the words
      nodeInfo.addInterface(new InterfaceInfo(node, words.nextToken(), words.nextToken(),
                                              words.nextToken(), words.nextToken(),
                                              words.nextToken(), words.nextToken()));
    }
    return nodeInfo;
  }
}
