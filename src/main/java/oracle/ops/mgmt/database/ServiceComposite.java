package oracle.ops.mgmt.database;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.database.config.ServiceInstance;

/**
 * The configuration of one database service: its members (ServiceInstance, preferred or
 * available), TAF policy, environment and enabled flag, and the names of its clusterware
 * resources. Member names are compared without regard to case.
 *
 * Resource names, for database db, service s and member instance i:
 * ora.db.s.cs for the composite service, ora.db.s.i.srv for the member on each preferred
 * instance, and (10.1 only) ora.db.s.i.sa for the attractor on each available instance.
 */
public class ServiceComposite implements Serializable
{
  private String m_name;
  /**
   * Initialised here because the constructor appends to it directly.
   */
  private Vector m_serviceInstances = new Vector();
  private String m_tafPolicy;
  private String[] m_env;
  private boolean m_enabled;
  private String m_dbName;

  /**
   * A service whose preferred and available members (either list may be null) are all enabled.
   */
  public ServiceComposite(String name, String[] preferred, String[] available, String tafPolicy,
                          String[] env, boolean enabled, String dbName)
  {
    // The list starts empty, so every member set below is new and enabled; each set keeps the
    // members of the other type, so both lists survive.
    this(name, new ServiceInstance[0], tafPolicy, env, enabled, dbName);
    setPreferredInstances(preferred);
    setAvailableInstances(available);
  }

  public ServiceComposite(String name, ServiceInstance[] serviceInstances, String tafPolicy,
                          String[] env, boolean enabled, String dbName)
  {
    m_name = name;
    // serviceInstances must not be null. Members are taken in array order, and duplicates are not
    // checked.
    for (int i = 0; i < serviceInstances.length; i++)
    {
      m_serviceInstances.addElement(serviceInstances[i]);
    }
    m_tafPolicy = tafPolicy;
    m_env = env;
    m_enabled = enabled;
    m_dbName = dbName;
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * The name as a single registry key component: each '.' becomes '*' ("sales.east" gives
   * "sales*east").
   */
  public String getModifiedName()
  {
    return m_name.replace('.', '*');
  }

  public String getTAFPolicy()
  {
    return m_tafPolicy;
  }

  public String[] getEnv()
  {
    return m_env;
  }

  /** The environment entries, "name=value"; set by the service's set and unset operations. */
  public void setEnv(String[] env)
  {
    m_env = env;
  }

  /** The ServiceInstance members. */
  public Vector getServiceInstances()
  {
    return m_serviceInstances;
  }

  /** The member on the named instance, or null. */
  public ServiceInstance getServiceInstance(String instName)
  {
    for (int i = 0; i < m_serviceInstances.size(); i++)
    {
      ServiceInstance si = (ServiceInstance) m_serviceInstances.elementAt(i);
      if (si.getInstanceName().equalsIgnoreCase(instName))
      {
        return si;
      }
    }
    return null;
  }

  /** The preferred instances; an empty array when there are none. */
  public String[] getPreferredInstances()
  {
    // Gives an empty array when there are none, while getAvailableInstances gives null; callers
    // must handle each case differently.
    return getInstances(ServiceInstance.PREFERRED);
  }

  /** The available instances; null when there are none. */
  public String[] getAvailableInstances()
  {
    String[] available = getInstances(ServiceInstance.AVAILABLE);
    return (available.length == 0) ? null : available;
  }

  /**
   * Makes these instances (null: none) the preferred members. A member that stays keeps its
   * enabled flag, a new one is enabled.
   */
  public void setPreferredInstances(String[] instNames)
  {
    setInstances(ServiceInstance.PREFERRED, instNames);
  }

  /** As setPreferredInstances, for the available members. */
  public void setAvailableInstances(String[] instNames)
  {
    setInstances(ServiceInstance.AVAILABLE, instNames);
  }

  public boolean isPreferred(String instName)
  {
    ServiceInstance si = getServiceInstance(instName);
    return si != null && ServiceInstance.PREFERRED.equals(si.getType());
  }

  public boolean isAvailable(String instName)
  {
    ServiceInstance si = getServiceInstance(instName);
    return si != null && ServiceInstance.AVAILABLE.equals(si.getType());
  }

  /** The flag of the service as a whole. */
  public boolean isEnabled()
  {
    return m_enabled;
  }

  /** The flag of the member on the named instance; false when there is no such member. */
  public boolean isEnabled(String instName)
  {
    ServiceInstance si = getServiceInstance(instName);
    // Any member type counts; what matters is only that member's own flag.
    return si != null && si.getEnabled();
  }

  public void enable()
  {
    m_enabled = true;
  }

  public void disable()
  {
    m_enabled = false;
  }

  public void enable(String instName)
  {
    setEnabled(instName, true);
  }

  public void disable(String instName)
  {
    setEnabled(instName, false);
  }

  /** The number of enabled members. */
  public int numEnabled()
  {
    int count = 0;
    for (int i = 0; i < m_serviceInstances.size(); i++)
    {
      if (((ServiceInstance) m_serviceInstances.elementAt(i)).getEnabled())
      {
        count++;
      }
    }
    return count;
  }

  public String getSCResourceName()
  {
    // Uses the plain name, not getModifiedName: database db and service s give ora.db.s.cs.
    return "ora." + m_dbName + "." + m_name + ".cs";
  }

  /** Lower-case preferred instance name to the name of its member resource. */
  public Hashtable getSMResourceNames()
  {
    return getResourceNames(ServiceInstance.PREFERRED, ".srv");
  }

  /** Lower-case available instance name to the name of its attractor resource (10.1). */
  public Hashtable getSAResourceNames()
  {
    return getResourceNames(ServiceInstance.AVAILABLE, ".sa");
  }

  /** The composite resource, then the member resources in the order of the members. */
  public String[] getAllResourceNames()
  {
    String[] preferred = getPreferredInstances();
    String[] names = new String[preferred.length + 1];
    names[0] = getSCResourceName();
    for (int i = 0; i < preferred.length; i++)
    {
      // Only preferred members have member resources here; available attractors are left out.
      names[i + 1] = getMemberResourceName(preferred[i], ".srv");
    }
    return names;
  }

  private String getMemberResourceName(String instName, String suffix)
  {
    return "ora." + m_dbName + "." + m_name + "." + instName + suffix;
  }

  private Hashtable getResourceNames(String type, String suffix)
  {
    String[] instNames = getInstances(type);
    Hashtable names = new Hashtable();
    for (int i = 0; i < instNames.length; i++)
    {
      // Keys are lower-cased so the map can be looked up with any case, while the resource name
      // keeps the stored case. Two names that differ only in case share one key, and the later one
      // wins.
      names.put(instNames[i].toLowerCase(), getMemberResourceName(instNames[i], suffix));
    }
    return names;
  }

  private String[] getInstances(String type)
  {
    Vector names = new Vector();
    for (int i = 0; i < m_serviceInstances.size(); i++)
    {
      ServiceInstance si = (ServiceInstance) m_serviceInstances.elementAt(i);
      if (type.equals(si.getType()))
      {
        names.addElement(si.getInstanceName());
      }
    }
    String[] result = new String[names.size()];
    names.copyInto(result);
    return result;
  }

  private void setInstances(String type, String[] instNames)
  {
    Vector members = new Vector();
    for (int i = 0; i < m_serviceInstances.size(); i++)
    {
      ServiceInstance si = (ServiceInstance) m_serviceInstances.elementAt(i);
      // Members of the other type are kept first, and the new ones follow in the order of
      // instNames.
      if (!type.equals(si.getType()))
      {
        members.addElement(si);
      }
    }
    for (int i = 0; instNames != null && i < instNames.length; i++)
    {
      // The search covers the current list before it is replaced, and takes any member of that
      // name, of either type, so a member that stays keeps its flag.
      ServiceInstance old = getServiceInstance(instNames[i]);
      boolean enabled = (old == null) || old.getEnabled();
      members.addElement(new ServiceInstance(m_name, instNames[i], type, enabled));
    }
    // The list is replaced as a whole, so a Vector obtained earlier from getServiceInstances does
    // not see this change.
    m_serviceInstances = members;
  }

  private void setEnabled(String instName, boolean enabled)
  {
    ServiceInstance si = getServiceInstance(instName);
    if (si != null)
    {
      // The member is rebuilt in the same position with its stored name and type; an unknown
      // instance name changes nothing.
      m_serviceInstances.setElementAt(new ServiceInstance(m_name, si.getInstanceName(),
                                                          si.getType(), enabled),
                                      m_serviceInstances.indexOf(si));
    }
  }
}
