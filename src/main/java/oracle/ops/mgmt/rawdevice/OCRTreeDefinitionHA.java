package oracle.ops.mgmt.rawdevice;

/**
 * The key layout of current versions, as OCRTreeHA reads and writes it: the databases of
 * OCRTreeDefinition with the keys of current versions, their services, the node applications,
 * the VIP ranges and the keys of the clusterware this code reads:
 * <pre>
 * DATABASE.DATABASES.&lt;db&gt;
 *   .DB_NAME .ROLE .START_OPTIONS .PRIOR_POLICY .CLUA_IP .CLUA_NETMASK .CLUA_INTERFACES
 *   .SERVICES.&lt;service&gt;                   the service name ('.' in the key name is '*')
 *     .TAF_POLICY .ENVIRONMENT .ENABLED
 *     .INSTANCES.&lt;instance&gt;               the instance name
 *       .TYPE .ENABLED
 * DATABASE.NODEAPPS.&lt;node&gt;                  the node name (the key name is in lower case)
 *   .ORACLE_HOME .ENVIRONMENT
 *   .VIP                                    the VIP name
 *     .IP .NETMASK .INTERFACES
 * DATABASE.VIP_RANGE.&lt;netmask&gt;.&lt;ip&gt;         each in binary digits
 * SYSTEM.LOCAL_ONLY                         "true" for a registry of this node only
 * SYSTEM.CSS.VOTE_DISK, VOTE_DISK1 .. VOTE_DISK30
 * SYSTEM.CSS.INTERFACES.GLOBAL.&lt;interface&gt;.&lt;subnet&gt;.&lt;IP type&gt;
 *                                           "public" or "cluster_interconnect"
 * </pre>
 * The staging copy of a node is under DATABASE.LOG as that of a database is.
 */
public class OCRTreeDefinitionHA extends OCRTreeDefinition
{
  /**
   * These are the staged forms of keys that OCRTreeDefinition defines only live.
   */
  public String getDBVersionKey(String dbName, boolean bLog)
  {
    return staged(getDBVersionKey(dbName), bLog);
  }

  public String getDBEnabledKey(String dbName, boolean bLog)
  {
    return staged(getDBEnabledKey(dbName), bLog);
  }

  public String getDBPolicyKey(String dbName, boolean bLog)
  {
    return staged(getDBPolicyKey(dbName), bLog);
  }

  public String getDBPriorPolicyKey(String dbName)
  {
    // PRIOR_POLICY sits beside POLICY under the database key.
    return getDBKey(dbName) + ".PRIOR_POLICY";
  }

  public String getDBPriorPolicyKey(String dbName, boolean bLog)
  {
    return staged(getDBPriorPolicyKey(dbName), bLog);
  }

  public String getDBNameKey(String dbName)
  {
    // A child of the database key, kept apart from the database key's own value.
    return getDBKey(dbName) + ".DB_NAME";
  }

  public String getDBNameKey(String dbName, boolean bLog)
  {
    return staged(getDBNameKey(dbName), bLog);
  }

  public String getDBRoleKey(String dbName)
  {
    return getDBKey(dbName) + ".ROLE";
  }

  public String getDBRoleKey(String dbName, boolean bLog)
  {
    return staged(getDBRoleKey(dbName), bLog);
  }

  public String getDBStartOptKey(String dbName)
  {
    return getDBKey(dbName) + ".START_OPTIONS";
  }

  public String getDBStartOptKey(String dbName, boolean bLog)
  {
    return staged(getDBStartOptKey(dbName), bLog);
  }

  public String getDBCluaIPKey(String dbName)
  {
    return getDBKey(dbName) + ".CLUA_IP";
  }

  public String getDBCluaIPKey(String dbName, boolean bLog)
  {
    return staged(getDBCluaIPKey(dbName), bLog);
  }

  public String getDBCluaNetMaskKey(String dbName)
  {
    return getDBKey(dbName) + ".CLUA_NETMASK";
  }

  public String getDBCluaNetMaskKey(String dbName, boolean bLog)
  {
    return staged(getDBCluaNetMaskKey(dbName), bLog);
  }

  public String getDBCluaInterfacesKey(String dbName)
  {
    return getDBKey(dbName) + ".CLUA_INTERFACES";
  }

  public String getDBCluaInterfacesKey(String dbName, boolean bLog)
  {
    return staged(getDBCluaInterfacesKey(dbName), bLog);
  }

  /**
   * The staged parent of the instance keys. The base class has only the live form.
   */
  public String getDBInstanceKey(String dbName, boolean bLog)
  {
    return staged(getDBInstanceKey(dbName), bLog);
  }

  public String getInstanceEnabledKey(String dbName, String instName, boolean bLog)
  {
    return staged(getInstanceEnabledKey(dbName, instName), bLog);
  }

  /** The parent of the service keys. */
  public String getDBServiceKey(String dbName)
  {
    return getDBKey(dbName) + ".SERVICES";
  }

  public String getDBServiceKey(String dbName, boolean bLog)
  {
    return staged(getDBServiceKey(dbName), bLog);
  }

  /** servName is the service name with '*' for each '.'. */
  public String getDBServiceNameKey(String dbName, String servName)
  {
    // servName is used as given, not lower-cased. The caller must turn each '.' into '*' first,
    // since '.' separates key names. Service "a.b" of Sales gives
    // DATABASE.DATABASES.sales.SERVICES.a*b.
    return getDBServiceKey(dbName) + "." + servName;
  }

  public String getDBServiceNameKey(String dbName, String servName, boolean bLog)
  {
    return staged(getDBServiceNameKey(dbName, servName), bLog);
  }

  public String getDBServiceTAFKey(String dbName, String servName)
  {
    return getDBServiceNameKey(dbName, servName) + ".TAF_POLICY";
  }

  public String getDBServiceTAFKey(String dbName, String servName, boolean bLog)
  {
    return staged(getDBServiceTAFKey(dbName, servName), bLog);
  }

  public String getDBServiceEnvKey(String dbName, String servName)
  {
    return getDBServiceNameKey(dbName, servName) + ".ENVIRONMENT";
  }

  public String getDBServiceEnvKey(String dbName, String servName, boolean bLog)
  {
    return staged(getDBServiceEnvKey(dbName, servName), bLog);
  }

  public String getDBServiceEnabledKey(String dbName, String servName)
  {
    return getDBServiceNameKey(dbName, servName) + ".ENABLED";
  }

  public String getDBServiceEnabledKey(String dbName, String servName, boolean bLog)
  {
    return staged(getDBServiceEnabledKey(dbName, servName), bLog);
  }

  /** The parent of the keys of the service's instances. */
  public String getDBServiceInstancesKey(String dbName, String servName)
  {
    return getDBServiceNameKey(dbName, servName) + ".INSTANCES";
  }

  public String getDBServiceInstNameKey(String dbName, String servName, String instName,
                                        boolean bLog)
  {
    // Stages the whole instance path in one step. There is no overload without bLog, so pass false
    // for the live key.
    return staged(getDBServiceInstancesKey(dbName, servName) + "." + instName, bLog);
  }

  public String getDBServiceInstTypeKey(String dbName, String servName, String instName)
  {
    // Passes false so that the live key is built. The overload below adds staging once; passing
    // bLog here as well would put DATABASE.LOG in twice.
    return getDBServiceInstNameKey(dbName, servName, instName, false) + ".TYPE";
  }

  public String getDBServiceInstTypeKey(String dbName, String servName, String instName,
                                        boolean bLog)
  {
    return staged(getDBServiceInstTypeKey(dbName, servName, instName), bLog);
  }

  public String getDBServiceInstEnabledKey(String dbName, String servName, String instName)
  {
    // Like TYPE, this builds the live key first, and the overload stages it once.
    return getDBServiceInstNameKey(dbName, servName, instName, false) + ".ENABLED";
  }

  public String getDBServiceInstEnabledKey(String dbName, String servName, String instName,
                                           boolean bLog)
  {
    return staged(getDBServiceInstEnabledKey(dbName, servName, instName), bLog);
  }

  public String getNodeRootKey()
  {
    return "DATABASE.NODEAPPS";
  }

  public String getNodeRootKey(boolean bLog)
  {
    // The staging root of every node: DATABASE.LOG.DATABASE.NODEAPPS.
    return staged(getNodeRootKey(), bLog);
  }

  public String getNodeKey(String nodeName)
  {
    // Lower-cased like the database key: node "Node1" gives DATABASE.NODEAPPS.node1. A null name
    // throws NullPointerException.
    return getNodeRootKey() + "." + nodeName.toLowerCase();
  }

  public String getNodeKey(String nodeName, boolean bLog)
  {
    return staged(getNodeKey(nodeName), bLog);
  }

  public String getNodeOHomeKey(String nodeName)
  {
    return getNodeKey(nodeName) + ".ORACLE_HOME";
  }

  public String getNodeOHomeKey(String nodeName, boolean bLog)
  {
    return staged(getNodeOHomeKey(nodeName), bLog);
  }

  public String getNodeEnvKey(String nodeName)
  {
    return getNodeKey(nodeName) + ".ENVIRONMENT";
  }

  public String getNodeEnvKey(String nodeName, boolean bLog)
  {
    return staged(getNodeEnvKey(nodeName), bLog);
  }

  public String getNodeVIPKey(String nodeName)
  {
    // This key's value is the VIP name. IP, NETMASK and INTERFACES are its children.
    return getNodeKey(nodeName) + ".VIP";
  }

  public String getNodeVIPKey(String nodeName, boolean bLog)
  {
    return staged(getNodeVIPKey(nodeName), bLog);
  }

  public String getNodeVIPIPKey(String nodeName)
  {
    return getNodeVIPKey(nodeName) + ".IP";
  }

  public String getNodeVIPIPKey(String nodeName, boolean bLog)
  {
    return staged(getNodeVIPIPKey(nodeName), bLog);
  }

  public String getNodeVIPNetMaskKey(String nodeName)
  {
    return getNodeVIPKey(nodeName) + ".NETMASK";
  }

  public String getNodeVIPNetMaskKey(String nodeName, boolean bLog)
  {
    return staged(getNodeVIPNetMaskKey(nodeName), bLog);
  }

  public String getNodeVIPInterfacesKey(String nodeName)
  {
    return getNodeVIPKey(nodeName) + ".INTERFACES";
  }

  public String getNodeVIPInterfacesKey(String nodeName, boolean bLog)
  {
    return staged(getNodeVIPInterfacesKey(nodeName), bLog);
  }

  public String getVRangeRootKey()
  {
    return "DATABASE.VIP_RANGE";
  }

  /** netmask is the netmask in binary digits. */
  public String getVRangeNetMaskKey(String netmask)
  {
    // The netmask is used as given, in binary digits. VIP ranges have no staged form here.
    return getVRangeRootKey() + "." + netmask;
  }

  public String getVRangeIPKey(String netmask, String ip)
  {
    // Each IP is a child of its netmask, so two ranges with one netmask share the netmask key.
    return getVRangeNetMaskKey(netmask) + "." + ip;
  }

  public String getLocalOnlyKey()
  {
    // This key lies outside DATABASE and has no staged form.
    return "SYSTEM.LOCAL_ONLY";
  }

  /** The first vote disk; the others are this key with 1 to 30 appended. */
  public String getCSSVoteDiskKey()
  {
    // The base key has no number, so with VOTE_DISK1 to VOTE_DISK30 there are 31 keys in all.
    return "SYSTEM.CSS.VOTE_DISK";
  }

  public String getIFRootKey()
  {
    return "SYSTEM.CSS.INTERFACES";
  }

  public String getGlobalIFsKey()
  {
    // Under this key are <interface>.<subnet>.<IP type>, where the IP type is 1 or 2 as in
    // NetworkInterface.
    return getIFRootKey() + ".GLOBAL";
  }
}
