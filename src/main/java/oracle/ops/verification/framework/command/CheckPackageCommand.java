package oracle.ops.verification.framework.command;

import java.util.Vector;

import oracle.ops.verification.framework.config.PackageConstraint;

/**
 * Checks a package on a node as a package constraint says: its qualifier (EXIST, COMPARE, GTE,
 * INRANGE), its package name (KeyData) and its RefData (GTE: the lowest "name-version"; INRANGE:
 * the version directives). The first result info is the package found, "name-version"; there is
 * none when the package is not installed.
 */
public class CheckPackageCommand extends VerificationCommand
{
  public CheckPackageCommand(String node, PackageConstraint pkgCon)
  {
    super(node, getArgs(pkgCon), null);
  }

  private static String[] getArgs(PackageConstraint pkgCon)
  {
    Vector args = new Vector();
    args.add("-chkpkg");
    args.add(pkgCon.getQualifier());
    args.add(pkgCon.getKeyData());
    // Without RefData, only the flag, the qualifier and the package name are sent.
    if (pkgCon.getRefData() != null)
    {
      // RefData entries follow in their list order.
      args.addAll(pkgCon.getRefData());
    }
    // Every element must be a String, else toArray throws ArrayStoreException.
    return (String[]) args.toArray(new String[args.size()]);
  }
}
