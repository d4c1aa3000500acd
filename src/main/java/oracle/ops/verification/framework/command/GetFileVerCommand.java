package oracle.ops.verification.framework.command;

/**
 * Checks the version of a file on a node, that of the package holding it here, against the one
 * given. The first result info is the version found.
 */
public class GetFileVerCommand extends VerificationCommand
{
  public GetFileVerCommand(String node, String file, String version)
  {
    // The version to check against travels as an argument; a null version becomes an empty word.
    super(node, new String[] {"-getfilever", file, version}, null);
  }
}
