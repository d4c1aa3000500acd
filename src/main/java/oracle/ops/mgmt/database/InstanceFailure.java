package oracle.ops.mgmt.database;

import java.io.Serializable;

/**
 * The failure of one instance in a database-wide operation: the instance, its node and the
 * output of the failed command.
 */
public class InstanceFailure implements Serializable
{
  private String m_instName;
  private String m_nodeName;
  private String[] m_output;

  public InstanceFailure(String instName, String nodeName, String[] output)
  {
    m_instName = instName;
    m_nodeName = nodeName;
    m_output = output;
  }
}
