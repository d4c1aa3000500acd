package oracle.ops.mgmt.database;

import java.io.Serializable;

/**
 * One instance of a cluster database as stored in the registry: its name, its node, its own
 * environment entries (name=value) and whether it is enabled.
 */
public class Instance implements Serializable
{
  private String m_name;
  private String m_node;
  private String[] m_env;
  private boolean m_enabled;

  public Instance(String name, String node, String[] env, boolean enabled)
  {
    m_name = name;
    m_node = node;
    // The env array is kept as given, not copied; getEnv returns this same array.
    m_env = env;
    m_enabled = enabled;
  }

  public String getName()
  {
    return m_name;
  }

  public String getNode()
  {
    return m_node;
  }

  public String[] getEnv()
  {
    return m_env;
  }

  public void setEnv(String[] env)
  {
    m_env = env;
  }

  public boolean isEnabled()
  {
    return m_enabled;
  }
}
