package oracle.ops.verification.framework.command;

/**
 * Checks that an operating system patch, a package here, is applied on a node. The first result
 * info is the patch found, "name-version".
 */
public class CheckOSPatchCommand extends VerificationCommand
{
  public CheckOSPatchCommand(String node, String patch)
  {
    // The patch name goes after the flag unchanged.
    super(node, new String[] {"-chkospatch", patch}, null);
  }
}
