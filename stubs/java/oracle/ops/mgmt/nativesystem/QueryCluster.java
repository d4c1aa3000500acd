/*
 * Stand-in for the native binding that asks the vendor cluster manager whether this machine is
 * part of a cluster (its body is in the product's native library, not part of this project). It
 * looks on this machine for the vendor cluster managers' tools that UnixSystem also uses.
 */
package oracle.ops.mgmt.nativesystem;

import java.io.File;

/**
 * Asks whether a vendor cluster manager runs this machine.
 */
public class QueryCluster
{
  /**
   * @return true if a vendor cluster manager is installed on this machine
   */
  public boolean isCluster()
  {
    return new File("/opt/ORCLcluster/bin/clspvtname").exists()
           || new File("/usr/cluster/bin/scha_cluster_get").exists();
  }
}
