package oracle.ops.mgmt.rawdevice;

/**
 * The key layout of the cluster databases in the registry, as OCRTree reads and writes it. Keys
 * are paths of names joined with '.'; a database is kept under its name in lower case, and its
 * key holds the name as it was given:
 * <pre>
 * DATABASE.DATABASES.&lt;db&gt;                  the database name
 *   .ORACLE_HOME .DOMAIN .SPFILE .ENVIRONMENT .VERSION .ENABLED .POLICY
 *   .INSTANCE.&lt;instance&gt;                   the instance name (current versions)
 *     .NODE .ENVIRONMENT .ENABLED
 * DATABASE.LOG.&lt;key&gt;                        the staging copy of a live key
 * </pre>
 * A database is written whole under its staging key and then moved over its live key. A
 * database written by a current version has a VERSION key; one of a pre-10i version has none.
 * OCRTreeDefinitionHA adds the keys of current versions to the same layout.
 */
public class OCRTreeDefinition
{
  public String getDBRootKey()
  {
    return "DATABASE.DATABASES";
  }

  public String getLogRootKey()
  {
    return "DATABASE.LOG";
  }

  public String getDBKey(String dbName)
  {
    // Lower-cased so that names that differ only in case share one key: "Sales" gives
    // DATABASE.DATABASES.sales. A null name throws NullPointerException.
    return getDBRootKey() + "." + dbName.toLowerCase();
  }

  public String getDBKey(String dbName, boolean bLog)
  {
    // The staging key prefixes the whole live path: getDBKey("Sales", true) gives
    // DATABASE.LOG.DATABASE.DATABASES.sales.
    return staged(getDBKey(dbName), bLog);
  }

  public String getDBOHomeKey(String dbName)
  {
    return getDBKey(dbName) + ".ORACLE_HOME";
  }

  public String getDBOHomeKey(String dbName, boolean bLog)
  {
    return staged(getDBOHomeKey(dbName), bLog);
  }

  public String getDBDomainKey(String dbName)
  {
    return getDBKey(dbName) + ".DOMAIN";
  }

  public String getDBDomainKey(String dbName, boolean bLog)
  {
    return staged(getDBDomainKey(dbName), bLog);
  }

  public String getDBSPFileKey(String dbName)
  {
    return getDBKey(dbName) + ".SPFILE";
  }

  public String getDBSPFileKey(String dbName, boolean bLog)
  {
    return staged(getDBSPFileKey(dbName), bLog);
  }

  public String getDBEnvKey(String dbName)
  {
    return getDBKey(dbName) + ".ENVIRONMENT";
  }

  public String getDBEnvKey(String dbName, boolean bLog)
  {
    return staged(getDBEnvKey(dbName), bLog);
  }

  /** The version that wrote the database; pre-10i versions write none. */
  public String getDBVersionKey(String dbName)
  {
    return getDBKey(dbName) + ".VERSION";
  }

  /**
   * VERSION, ENABLED and POLICY have staged forms only in OCRTreeDefinitionHA.
   */
  public String getDBEnabledKey(String dbName)
  {
    return getDBKey(dbName) + ".ENABLED";
  }

  public String getDBPolicyKey(String dbName)
  {
    return getDBKey(dbName) + ".POLICY";
  }

  /** The parent of the instance keys. */
  public String getDBInstanceKey(String dbName)
  {
    return getDBKey(dbName) + ".INSTANCE";
  }

  public String getDBInstanceNameKey(String dbName, String instName)
  {
    // The instance name is not lower-cased, unlike the database name, so its case is part of the
    // key.
    return getDBInstanceKey(dbName) + "." + instName;
  }

  public String getDBInstanceNameKey(String dbName, String instName, boolean bLog)
  {
    return staged(getDBInstanceNameKey(dbName, instName), bLog);
  }

  public String getInstanceNodeKey(String dbName, String instName)
  {
    return getDBInstanceNameKey(dbName, instName) + ".NODE";
  }

  public String getInstanceNodeKey(String dbName, String instName, boolean bLog)
  {
    return staged(getInstanceNodeKey(dbName, instName), bLog);
  }

  public String getInstanceEnvKey(String dbName, String instName)
  {
    return getDBInstanceNameKey(dbName, instName) + ".ENVIRONMENT";
  }

  public String getInstanceEnvKey(String dbName, String instName, boolean bLog)
  {
    return staged(getInstanceEnvKey(dbName, instName), bLog);
  }

  public String getInstanceEnabledKey(String dbName, String instName)
  {
    // The staged form of this key is in OCRTreeDefinitionHA.
    return getDBInstanceNameKey(dbName, instName) + ".ENABLED";
  }

  /**
   * Returns the staging copy of the live key when bLog is true, else the live key itself.
   */
  protected String staged(String key, boolean bLog)
  {
    // Each staged key is its live key under DATABASE.LOG, so moving a staging copy over the live
    // key only drops the prefix. This calls getLogRootKey, so an override of it moves every
    // staging key.
    return bLog ? getLogRootKey() + "." + key : key;
  }
}
