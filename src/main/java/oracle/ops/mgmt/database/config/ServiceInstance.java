package oracle.ops.mgmt.database.config;

import java.io.Serializable;

/**
 * One member of a database service: the instance, its type (PREFERRED: the service runs there;
 * AVAILABLE: it moves there when a preferred instance fails) and whether the member is enabled.
 * The type is stored in the registry and in export files as written here.
 */
public class ServiceInstance implements Serializable
{
  public static final String PREFERRED = "PREFERRED";
  public static final String AVAILABLE = "AVAILABLE";

  private String m_instanceName;
  private String m_type;
  private boolean m_enabled;

  /**
   * @param serviceName the service; nothing in the project reads it, so it is not kept
   */
  public ServiceInstance(String serviceName, String instanceName, String type, boolean enabled)
  {
    // The service name is not kept. The type is stored as given and is never checked against
    // PREFERRED or AVAILABLE.
    m_instanceName = instanceName;
    m_type = type;
    m_enabled = enabled;
  }

  public String getInstanceName()
  {
    return m_instanceName;
  }

  public String getType()
  {
    return m_type;
  }

  public boolean getEnabled()
  {
    return m_enabled;
  }
}
