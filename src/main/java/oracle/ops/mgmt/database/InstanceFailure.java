package oracle.ops.mgmt.database;

import java.io.Serializable;

/**
 * The failure of one instance in a database-wide operation. The instance, its node and the
 * output of the failed command it is given are not kept: nothing in the project reads them.
 */
public class InstanceFailure implements Serializable
{
  /**
   * Holds no state, so every InstanceFailure is alike.
   */
  public InstanceFailure(String instName, String nodeName, String[] output)
  {
  }
}
