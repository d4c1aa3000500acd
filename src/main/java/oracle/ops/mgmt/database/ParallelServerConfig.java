package oracle.ops.mgmt.database;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ops.mgmt.nodeapps.VIPAddress;

/**
 * The stored configuration of one cluster database: home, domain, server parameter file,
 * environment, cluster alias address, its instances (Instance) and services (ServiceComposite),
 * and the settings of current versions (database name, role, start option, enabled flag and
 * management policies). Instance and service names are looked up without regard to case. The
 * instance and service lists are never null.
 */
public class ParallelServerConfig implements Serializable
{
  private String m_name;
  private String m_domain;
  private Vector m_instances;
  private Vector m_services;
  private VIPAddress m_vipAddress;
  private String[] m_env;
  private String m_oracleHome;
  private String m_spfile;
  private String m_dbName;
  private String m_role;
  private String m_startOpt;
  private boolean m_enabled;
  private String m_policy;
  private String m_priorPolicy;

  public ParallelServerConfig(String name, Vector instances, String[] env, String oracleHome)
  {
    this(name, null, instances, env, oracleHome, null);
  }

  public ParallelServerConfig(String name, Vector instances, String[] env, String oracleHome,
                              String spfile)
  {
    this(name, null, instances, env, oracleHome, spfile);
  }

  public ParallelServerConfig(String name, String domain, Vector instances, String[] env,
                              String oracleHome, String spfile)
  {
    // No services and no cluster alias address; the database is enabled.
    this(name, domain, instances, null, null, env, oracleHome, spfile, true);
  }

  public ParallelServerConfig(String name, String domain, Vector instances, Vector services,
                              VIPAddress vipAddress, String[] env, String oracleHome,
                              String spfile, boolean enabled)
  {
    // The database name, role, start option and policies stay null, so a caller has to expect null
    // from their getters.
    this(name, domain, instances, services, vipAddress, env, oracleHome, spfile, null, null,
         null, enabled, null, null);
  }

  public ParallelServerConfig(String name, String domain, Vector instances, Vector services,
                              VIPAddress vipAddress, String[] env, String oracleHome,
                              String spfile, String dbName, String role, String startOpt,
                              boolean enabled, String policy, String priorPolicy)
  {
    m_name = name;
    m_domain = domain;
    // These setters turn null into an empty Vector, which keeps both lists non-null for the count,
    // lookup and enumerate methods.
    setInstances(instances);
    setServices(services);
    m_vipAddress = vipAddress;
    // The env array is kept as given, not copied.
    m_env = env;
    m_oracleHome = oracleHome;
    m_spfile = spfile;
    m_dbName = dbName;
    m_role = role;
    m_startOpt = startOpt;
    m_enabled = enabled;
    m_policy = policy;
    m_priorPolicy = priorPolicy;
  }

  public String getName()
  {
    return m_name;
  }

  public String getDomain()
  {
    return m_domain;
  }

  public void setDomain(String domain)
  {
    m_domain = domain;
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public void setOracleHome(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  public String getSPFile()
  {
    return m_spfile;
  }

  public void setSPFile(String spfile)
  {
    m_spfile = spfile;
  }

  public String getDBName()
  {
    return m_dbName;
  }

  public void setDBName(String dbName)
  {
    m_dbName = dbName;
  }

  public String getRole()
  {
    return m_role;
  }

  public void setRole(String role)
  {
    m_role = role;
  }

  public String getStartOpt()
  {
    return m_startOpt;
  }

  public void setStartOpt(String startOpt)
  {
    m_startOpt = startOpt;
  }

  public boolean isEnabled()
  {
    return m_enabled;
  }

  public void setEnabled(boolean enabled)
  {
    m_enabled = enabled;
  }

  public String getManagementPolicy()
  {
    return m_policy;
  }

  public void setManagementPolicy(String policy)
  {
    m_policy = policy;
  }

  public String getPriorManagementPolicy()
  {
    return m_priorPolicy;
  }

  public void setPriorManagementPolicy(String priorPolicy)
  {
    m_priorPolicy = priorPolicy;
  }

  public VIPAddress getVIPAddress()
  {
    return m_vipAddress;
  }

  public void setVIPAddress(VIPAddress vipAddress)
  {
    m_vipAddress = vipAddress;
  }

  /** The database-level environment entries (name=value). */
  public String[] getEnvironment()
  {
    return m_env;
  }

  public void setEnvironment(String[] env)
  {
    m_env = env;
  }

  /** Same as setEnvironment; the registry import calls it by this name. */
  public void setEnv(String[] env)
  {
    // Writes the same field as setEnvironment.
    m_env = env;
  }

  /** The Instance objects; an empty Vector when there are none. */
  public Vector getInstances()
  {
    // This is the live list, so a caller's changes to it change this configuration.
    return m_instances;
  }

  public void setInstances(Vector instances)
  {
    // The given Vector is kept, not copied.
    m_instances = (instances == null) ? new Vector() : instances;
  }

  public int getInstanceCount()
  {
    return m_instances.size();
  }

  public Enumeration getInstanceEnumerator()
  {
    return m_instances.elements();
  }

  /** The instance of that name in any letter case, or null. */
  public Instance getInstance(String name)
  {
    for (int i = 0; i < m_instances.size(); i++)
    {
      Instance inst = (Instance) m_instances.elementAt(i);
      // equalsIgnoreCase(null) is false, so a null name finds nothing and the method returns null.
      if (inst.getName().equalsIgnoreCase(name))
      {
        return inst;
      }
    }
    return null;
  }

  /** Replaces the instance of the same name, or adds it when there is none. */
  public void setInstance(Instance instance)
  {
    // The match ignores case, so the new instance takes the old one's place and its name's case
    // replaces the old spelling.
    Instance old = getInstance(instance.getName());
    if (old == null)
    {
      m_instances.addElement(instance);
    }
    else
    {
      // Vector.indexOf uses equals, which Instance does not override, so this finds the exact
      // object returned by getInstance.
      m_instances.setElementAt(instance, m_instances.indexOf(old));
    }
  }

  public String[] enumerateInstances()
  {
    // Names come in stored order, that is, the order in which they were added.
    String[] names = new String[m_instances.size()];
    for (int i = 0; i < names.length; i++)
    {
      names[i] = ((Instance) m_instances.elementAt(i)).getName();
    }
    return names;
  }

  /** The node of the named instance, or null when the instance (or the name) is unknown. */
  public String getNode(String instName)
  {
    Instance inst = getInstance(instName);
    return (inst == null) ? null : inst.getNode();
  }

  /** The ServiceComposite objects; an empty Vector when there are none. */
  public Vector getServices()
  {
    return m_services;
  }

  public void setServices(Vector services)
  {
    // Same rule as setInstances: null becomes an empty Vector.
    m_services = (services == null) ? new Vector() : services;
  }

  /** The service of that name in any letter case, or null. */
  public ServiceComposite getService(String name)
  {
    for (int i = 0; i < m_services.size(); i++)
    {
      ServiceComposite sc = (ServiceComposite) m_services.elementAt(i);
      if (sc.getName().equalsIgnoreCase(name))
      {
        return sc;
      }
    }
    return null;
  }

  /** Replaces the service of the same name, or adds it when there is none. */
  public void setService(ServiceComposite sc)
  {
    // As with setInstance, the match ignores case and the replacement keeps the old position.
    ServiceComposite old = getService(sc.getName());
    if (old == null)
    {
      m_services.addElement(sc);
    }
    else
    {
      m_services.setElementAt(sc, m_services.indexOf(old));
    }
  }

  public void addService(ServiceComposite sc)
  {
    // The name is not checked, unlike in setService; if two services share a name, getService
    // finds the earlier one.
    m_services.addElement(sc);
  }

  public void removeService(ServiceComposite sc)
  {
    // removeElement uses equals, which is identity here, so only this exact object is removed; a
    // different object with the same name stays.
    m_services.removeElement(sc);
  }

  public String[] enumerateServices()
  {
    String[] names = new String[m_services.size()];
    for (int i = 0; i < names.length; i++)
    {
      names[i] = ((ServiceComposite) m_services.elementAt(i)).getName();
    }
    return names;
  }
}
