package oracle.ops.mgmt.rawdevice;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Instance;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.database.ServiceComposite;
import oracle.ops.mgmt.database.config.ServiceInstance;
import oracle.ops.mgmt.has.ClusterLockException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.nodeapps.config.NodeConfiguration;
import oracle.ops.mgmt.operation.ha.HALiterals;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.mgmt.viprange.Binary;
import oracle.ops.mgmt.viprange.VIPRangeConfiguration;

// ---------------------------------------------------------------------
// O C R T r e e H A
// ---------------------------------------------------------------------
/**
 ** This class provides a mapping of the configuration tree in OCR to the SRVM
 ** API.
 **/
public class OCRTreeHA extends OCRTree implements Constants, OCRKeyLiterals,
                                           HALiterals, RawDeviceConstants
{
  //  m_ocrTreeDef field
  //  provides an interface to the HA OCR key names and tree definitions.
  //  should be called via the getter getTreeDefinition.
  private OCRTreeDefinitionHA m_ocrTreeDef = null;

  protected OCRTreeHA(Version v) throws OCRException
  {
    this(v, OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL);
  }

  protected OCRTreeHA(Version v, int ocrInitLevel) throws OCRException
  {
    // m_ocrTreeDef is assigned only after the superclass constructor returns. Until this line
    // runs, including anything the OCRTree constructor calls, getTreeDefinition returns null.
    super(v, ocrInitLevel);
    
    // Retrieve the tree definition here.
    m_ocrTreeDef =  new OCRTreeDefinitionHA();
  }


  // -------------------------------------------------------------------
  // getTreeDefinition
  // -------------------------------------------------------------------
  /**
   ** Returns the HA tree definition of this OCRTree.
   **
   ** @return  the tree definition.
   **/
  public OCRTreeDefinition getTreeDefinition()
  {
    return m_ocrTreeDef;
  }

  // -------------------------------------------------------------------
  // ---------------- database access methods --------------------------
  // -------------------------------------------------------------------


  // -------------------------------------------------------------------
  // getDatabaseConfiguration
  // -------------------------------------------------------------------
  /**
   ** Retrieves the parallel server configuration for the specified database.
   **
   ** @param   spName         logical name of parallel server database.
   **
   ** @return  a ParallelServerConfig object.
   **
   ** @throws  OCRException
   **          on error processing the database configuration from
   **          OCR.
   **/
  public  synchronized ParallelServerConfig getDatabaseConfiguration(String spName)
  throws OCRException
  {
    // Retrieve ocr tree objects
    String dbKey = m_ocrTreeDef.getDBKey(spName);

    // Acquire the lock
    Trace.out("Acquiring shared CSS lock SRVM." + dbKey);
    // The lock name is "SRVM." plus the database key, the same name that addInstance and
    // setDBEnableDisable take exclusively. Reads of instances and services below happen while this
    // shared lock is held.
    try
    {
      if (m_clusterLock != null) m_clusterLock.acquireShared("SRVM." + dbKey);
    }
    catch (ClusterLockException e)
    {
      throw new OCRException(e.getMessage());
    }
    String        cpDBName  = null;
    String        versionString = null;
    String        ohome     = null;
    Vector        instances = null;
    Vector        services  = null;
    String[]      envs      = null;
    String        domain    = null;
    String        spfile    = null;
    String        dbName    = null;
    VIPAddress    clua      = null;
    String        role      = null;
    String        startOpt  = null;
    boolean       enabled   = true;
    String        policy    = "AUTOMATIC";
    String        oldPolicy = "AUTOMATIC";

    try
    {
      // get case preserving dbName
      if (!m_ocr.keyExists(dbKey))
      {
        Trace.out(dbKey + " does not exist");
        String[] args = { spName };
        // A missing database key raises message 1001 with the name as the caller gave it. The
        // key's value is the case-preserving name.
        throw new OCRException(s_rawMsgBundle.getMessage("1001",true,args));
      }
      else
      {
        Trace.out("found the db key " + dbKey);
        cpDBName = m_ocr.getKeyValue(dbKey);
        Trace.out("case preserving db name is " + cpDBName);
      }
      ohome = m_ocr.getKeyValue(m_ocrTreeDef.getDBOHomeKey(spName));

      // Retrieve the version key too
	  if( m_ocr.keyExists(m_ocrTreeDef.getDBVersionKey(spName)))
	  {
      	versionString = m_ocr.getKeyValue(m_ocrTreeDef.getDBVersionKey(spName));
	  }
	  else
	  {
		versionString = null;
	  }
	
  	  // The stored version must equal this tree's version exactly. A missing version key or a
  	  // mismatch raises message 1078 with the database name and Oracle home.
  	  if ((versionString == null)||(versionString.compareTo(m_version.toString())!= 0))
      {
				Trace.out(dbKey + " incompatible version");
				String[] args = { spName, ohome };
				throw new OCRException(s_rawMsgBundle.getMessage("1078",true,args));
      }
      instances = getDatabaseInstances(spName);
      services = getDatabaseServices(spName);
      envs = m_ocr.getKeyValues(m_ocrTreeDef.getDBEnvKey(spName));
      domain = m_ocr.getKeyValue(m_ocrTreeDef.getDBDomainKey(spName));
      spfile = m_ocr.getKeyValue(m_ocrTreeDef.getDBSPFileKey(spName));
      dbName = m_ocr.getKeyValue(m_ocrTreeDef.getDBNameKey(spName));
      role = m_ocr.getKeyValue(m_ocrTreeDef.getDBRoleKey(spName));
      startOpt = m_ocr.getKeyValue(m_ocrTreeDef.getDBStartOptKey(spName));
      
      // The CLUA key may hold a host name or a literal address, and InetAddress.getByName accepts
      // either. writeDatabaseConfiguration stores the numeric address, so here the name comes from
      // a reverse lookup. When the value is null, clua stays null.
      String ip_or_name = m_ocr.getKeyValue(m_ocrTreeDef.getDBCluaIPKey(spName));
      if(ip_or_name != null)
      {
	InetAddress addr = null;
	try
	{
	  addr = InetAddress.getByName(ip_or_name);
	}
	catch(UnknownHostException e)
	{
	  throw new OCRException(e.getMessage());
	}
	String name = addr.getHostName();
	String ip = addr.getHostAddress();
	String netmask = m_ocr.getKeyValue(m_ocrTreeDef.getDBCluaNetMaskKey(spName));
	String[] interfaces = m_ocr.getKeyValues(m_ocrTreeDef.getDBCluaInterfacesKey(spName));
	try
	{
	  clua = new VIPAddress(name, ip, netmask, interfaces);
	}
	catch(VirtualIPException e)
	{
	  throw new OCRException(e.getMessage());
	}
      }
      // new Boolean(String) is true only for "true", in any letter case. A null or any other value
      // reads as disabled.
      enabled = (new Boolean(m_ocr.getKeyValue(m_ocrTreeDef.getDBEnabledKey(spName)))).booleanValue();

      // If reading either policy key throws, both policies fall back to "AUTOMATIC", even if the
      // first read succeeded. A null value falls back on its own, below.
      try
      {
        policy = m_ocr.getKeyValue(m_ocrTreeDef.getDBPolicyKey(spName));
        oldPolicy = m_ocr.getKeyValue(m_ocrTreeDef.getDBPriorPolicyKey(spName));
      }
      catch (OCRException ex)
      {
        Trace.out("got exception " + ex + " while attempting to get OCR policy. Ignoring\n  using AUTOMATIC as policy");
        policy    = "AUTOMATIC";
        oldPolicy = "AUTOMATIC";
      }
      if (policy == null)
      {
         Trace.out("policy not available in OCR tree using Automatic");
         policy = "AUTOMATIC";
      }

      if (oldPolicy == null)
      {
         Trace.out("policy not available in OCR tree using Automatic");
         oldPolicy = "AUTOMATIC";
      }
    }
    finally
    {
      // Release the lock
      Trace.out("Releasing shared CSS lock SRVM." + dbKey);
      // This release runs in finally, so a release failure throws a new OCRException that replaces
      // any exception already leaving the try block. The same holds for every release in this
      // class.
      try
      {
        if (m_clusterLock != null) m_clusterLock.release("SRVM." + dbKey);
      }
      catch (ClusterLockException e)
      {
        throw new OCRException(e.getMessage());
      }
    }
    // The config is built after the lock is released, from values read while it was held.
    ParallelServerConfig config = new ParallelServerConfig(
                                        cpDBName,
                                        domain,
                                        instances,
                                        services,
                                        clua,
                                        envs,
                                        ohome,
                                        spfile,
                                        dbName,
                                        role,
                                        startOpt,
                                        enabled,
                                        policy,
                                        oldPolicy);
    printParallelServerConfig(config);
    return config;
  }


  // -------------------------------------------------------------------
  // getDatabaseInstances
  // -------------------------------------------------------------------
  /**
   ** Retrieves the instance configuration for the specified database.
   **
   ** @param   dbName       case preserving name of the database.
   **
   ** @return  the instance configuration.
   **
   ** @throws   OCRException
   **          on error attempting to read/write the OCR.
   **/
  private synchronized Vector getDatabaseInstances(String dbName)
  throws OCRException
  {
    Vector      instances    = new Vector();
    String      nodeName     = null;
    String[]    instEnvs     = null;
    boolean     instEnabled  = true;

    // A database with no instance key yields an empty Vector, not null.
    if (!m_ocr.keyExists(m_ocrTreeDef.getDBInstanceKey(dbName)))
       return instances;
    String[] instanceArray = m_ocr.listSubKeys(
                m_ocrTreeDef.getDBInstanceKey(dbName));
    for(int i=0; i<instanceArray.length; ++i)
    {
      m_ocrTreeDef.getDBInstanceNameKey(dbName, instanceArray[i]);
      nodeName = m_ocr.getKeyValue(
                      m_ocrTreeDef.getInstanceNodeKey(dbName, instanceArray[i]));
      instEnvs = m_ocr.getKeyValues(
                      m_ocrTreeDef.getInstanceEnvKey(dbName, instanceArray[i]));
      // As with the database flag, only "true" in any case reads as enabled.
      instEnabled = (new Boolean(m_ocr.getKeyValue(
                      m_ocrTreeDef.getInstanceEnabledKey(dbName, instanceArray[i])))).
                      booleanValue();
      // The instance name is the subkey name itself.
      Instance inst = new Instance(instanceArray[i],
                                   nodeName,
                                   instEnvs,
                                   instEnabled);
      instances.addElement(inst);
    }
    return instances;
  }

  // -------------------------------------------------------------------
  // getDatabaseServices
  // -------------------------------------------------------------------
  /**
   ** Retrieves the the service configuration for the specified database.
   **
   ** @param   dbName       case preserving name of the database.
   **
   ** @return  the service configuration.
   **
   ** @throws   OCRException
   **          on error attempting to read/write the OCR.
   **/
  private synchronized Vector getDatabaseServices(String dbName)
  throws OCRException
  {

    Vector      services     = new Vector();

    // A database with no services key yields an empty Vector.
    if (!m_ocr.keyExists(m_ocrTreeDef.getDBServiceKey(dbName)))
       return services;

    // Get the case preserving name of db from OCR
    String cpDBName = m_ocr.getKeyValue(m_ocrTreeDef.getDBKey(dbName));

    String[] serviceArray = m_ocr.listSubKeys(
                m_ocrTreeDef.getDBServiceKey(dbName));
    for(int i=0; i<serviceArray.length; ++i)
    {
      // Now find configured instances for the service: the subkeys of the
      // service instances key are the configured instances for this service.

      // convert '.' in the service name to '*'
      String cvtdServName = convertServiceName(serviceArray[i]);
      // Key paths use the '*' form of the service name. ServiceComposite and ServiceInstance
      // receive the name exactly as listed.
      String[] allInstances = m_ocr.listSubKeys(
            m_ocrTreeDef.getDBServiceInstancesKey(dbName,cvtdServName));
      // There is one ServiceInstance per configured instance subkey. A service with no instances
      // gets a zero-length array.
      ServiceInstance[] serviceInstances = new ServiceInstance[allInstances.length];
      for(int j=0; j< allInstances.length; j++)
      {
        String instType = m_ocr.getKeyValue(
                m_ocrTreeDef.getDBServiceInstTypeKey(dbName,cvtdServName,allInstances[j]));
        boolean instEnabled = (new Boolean(m_ocr.getKeyValue(
                m_ocrTreeDef.getDBServiceInstEnabledKey(dbName,cvtdServName,allInstances[j])))).booleanValue();
        serviceInstances[j] = new ServiceInstance(serviceArray[i],
                                allInstances[j], instType, instEnabled);
      }

      String[] servEnvs =
             m_ocr.getKeyValues(
                      m_ocrTreeDef.getDBServiceEnvKey(dbName, cvtdServName));
      String tafPolicy = m_ocr.getKeyValue(
                      m_ocrTreeDef.getDBServiceTAFKey(dbName, cvtdServName));
      boolean enabled = (new Boolean(m_ocr.getKeyValue(
                             m_ocrTreeDef.getDBServiceEnabledKey(dbName, cvtdServName)))).
                             booleanValue();
      ServiceComposite sc = new ServiceComposite(serviceArray[i],
                                                serviceInstances,
                                                tafPolicy,
                                                servEnvs,
                                                enabled,
                                                cpDBName);
      services.addElement(sc);
    }
    return services;
  }

  /*
   * Change '.' to '*' in the service name
   */
  private String convertServiceName(String servName)
  {
    // A null name returns null. For example, "sales.east" becomes "sales*east". Key paths in this
    // class are joined with '.', so a name used as a single path element must not contain one.
    if(servName == null)
      return null;

    int strLength = servName.length();
    StringBuffer strBuf = new StringBuffer(strLength);
    for(int i=0; i<strLength;i++)
    {
      char c = servName.charAt(i);
      if (c=='.')
	{
	  strBuf.append('*');
	}
      else
	{
	  strBuf.append(c);
	}
    }
    return strBuf.toString();
  }

  // -------------------------------------------------------------------
  // writeDatabaseConfiguration
  // -------------------------------------------------------------------
  /**
   ** Creates or overwrite a parallel server configuration. If the input
   ** ParallelServerConfiguration is not complete, say a service still needs
   ** definition it can be added to the configuration at a later time.
   **
   ** @param   config         the complete parallel server configuration.
   **
   ** @throws  OCRException
   **          on attempting to set values in OCR.
   **/
  protected synchronized void writeDatabaseConfiguration
   (ParallelServerConfig config, boolean purge) throws OCRException
  {
    // bLog true selects the staging form of every key. The whole configuration is written under
    // the staging database key and renamed to its live name only at the end. The new name is
    // getDBKey(dbName) with the database root and one separator character removed: for root R and
    // key R.X, the name is X.
    boolean  bLog = true;
    String      dbName  = config.getName();

    // Remove any previous copy of the db key before rewriting it
    m_ocr.deleteKey(m_ocrTreeDef.getDBKey(dbName,bLog),true);

    // The delete of the previous staging copy above sits outside this try, so a failure there
    // propagates with nothing to clean up.
    try
    {
      // The staging database key is created with OCR.OCRJ_DATABASES_SECURITY and no parent.
      // Every child key below names it as parent and passes the Oracle home.
      m_ocr.setKeyValue(m_ocrTreeDef.getDBKey(dbName,bLog),dbName,
                        OCR.OCRJ_DATABASES_SECURITY,null, config.getOracleHome());
      m_ocr.setKeyValue(m_ocrTreeDef.getDBOHomeKey(dbName,bLog),config.getOracleHome(),
                        OCR.OCRJ_DATABASES_DB_SECURITY, m_ocrTreeDef.getDBKey(dbName,bLog),
                        config.getOracleHome());
      m_ocr.setKeyValue(m_ocrTreeDef.getDBDomainKey(dbName,bLog),
                        config.getDomain(),
                        OCR.OCRJ_DATABASES_DB_SECURITY, m_ocrTreeDef.getDBKey(dbName,bLog),
                        config.getOracleHome());
      m_ocr.setKeyValue(m_ocrTreeDef.getDBSPFileKey(dbName,bLog),
                        config.getSPFile(),
                        OCR.OCRJ_DATABASES_DB_SECURITY, m_ocrTreeDef.getDBKey(dbName,bLog),
                        config.getOracleHome());
      m_ocr.setKeyValue(m_ocrTreeDef.getDBNameKey(dbName,bLog),
                        config.getDBName(),
                        OCR.OCRJ_DATABASES_DB_SECURITY, m_ocrTreeDef.getDBKey(dbName,bLog),
                        config.getOracleHome());
      m_ocr.setKeyValue(m_ocrTreeDef.getDBRoleKey(dbName,bLog),
                        config.getRole(),
                        OCR.OCRJ_DATABASES_DB_SECURITY, m_ocrTreeDef.getDBKey(dbName,bLog),
                        config.getOracleHome());
      m_ocr.setKeyValue(m_ocrTreeDef.getDBStartOptKey(dbName,bLog),
                        config.getStartOpt(),
                        OCR.OCRJ_DATABASES_DB_SECURITY, m_ocrTreeDef.getDBKey(dbName,bLog),
                        config.getOracleHome());
      m_ocr.setKeyValue(m_ocrTreeDef.getDBEnabledKey(dbName,bLog),
                        new Boolean(config.isEnabled()).toString(),
                        OCR.OCRJ_DATABASES_DB_SECURITY, m_ocrTreeDef.getDBKey(dbName,bLog),
                        config.getOracleHome());
      m_ocr.setKeyValue(m_ocrTreeDef.getDBPolicyKey(dbName,bLog),
                        config.getManagementPolicy(),
                        OCR.OCRJ_DATABASES_DB_SECURITY, m_ocrTreeDef.getDBKey(dbName,bLog),
                        config.getOracleHome());
      m_ocr.setKeyValue(m_ocrTreeDef.getDBPriorPolicyKey(dbName,bLog),
                        config.getPriorManagementPolicy(), OCR.OCRJ_DATABASES_DB_SECURITY,
                        m_ocrTreeDef.getDBKey(dbName,bLog), config.getOracleHome());
      // The services key is written empty so that it exists even when the config has no services.
      m_ocr.setKeyValue(m_ocrTreeDef.getDBServiceKey(dbName,bLog),
                        null,
                        OCR.OCRJ_DATABASES_SECURITY, m_ocrTreeDef.getDBKey(dbName,bLog),
                        config.getOracleHome());

      // Write the current version string for the database.
      m_ocr.setKeyValue(m_ocrTreeDef.getDBVersionKey(dbName,bLog),
                    m_version.toString(),
                    OCR.OCRJ_DATABASES_DB_SECURITY, m_ocrTreeDef.getDBKey(dbName,bLog),
                    config.getOracleHome());

      // set up instances as sub-keys of the database key
      setDatabaseInstances(config,bLog);

      // now write the services
      Vector services = config.getServices();
      // Each service is written directly under the staging database key, so the single move at the
      // end also carries the services.
      for(int i=0; i<services.size(); ++i)
      {
        ServiceComposite sc = (ServiceComposite)services.elementAt(i);
        setDatabaseServiceConfig(config, sc, bLog);
      }

      m_ocr.setKeyValues(m_ocrTreeDef.getDBEnvKey(dbName,bLog),
                         config.getEnvironment(),
                         OCR.OCRJ_DATABASES_DB_SECURITY, m_ocrTreeDef.getDBKey(dbName,bLog),
                         config.getOracleHome());
      Trace.out("OCRTreeHA.setDatabaseConfiguration: getting VIP address");
      VIPAddress vipAddr = config.getVIPAddress();
      Trace.out("OCRTreeHA.setDatabaseConfiguration: got VIP address");
      // Without a VIP address no CLUA keys are written, and getDatabaseConfiguration then returns
      // a null VIP.
      if(vipAddr != null)
      {
        Trace.out("vip address is not null");
	// The numeric address is stored, not the host name.
	m_ocr.setKeyValue(
			  m_ocrTreeDef.getDBCluaIPKey(dbName,bLog),
			  vipAddr.getIPAddress().getHostAddress(),
			  OCR.OCRJ_DATABASES_DB_SECURITY,
			  m_ocrTreeDef.getDBKey(dbName,bLog),
                          config.getOracleHome());
	m_ocr.setKeyValue(
			  m_ocrTreeDef.getDBCluaNetMaskKey(dbName,bLog),
			  vipAddr.getNetmask(),
			  OCR.OCRJ_DATABASES_DB_SECURITY,
			  m_ocrTreeDef.getDBKey(dbName,bLog),
                          config.getOracleHome());
	m_ocr.setKeyValues(
			   m_ocrTreeDef.getDBCluaInterfacesKey(dbName,bLog),
			   vipAddr.getInterfaces(),
			   OCR.OCRJ_DATABASES_DB_SECURITY,
			   m_ocrTreeDef.getDBKey(dbName,bLog),
                           config.getOracleHome());
      }
      else
      {
        Trace.out("no vip address available");
      }
      // rename the config key at the end *after* all of the data collection
      // for the key is complete
      m_ocr.moveKey(m_ocrTreeDef.getDBKey(dbName,bLog),
                    m_ocrTreeDef.getDBRootKey(),
                    m_ocrTreeDef.getDBKey(dbName).substring(m_ocrTreeDef.getDBRootKey().
                                                            length()+1),
                    OCR.OCRJ_PROCR_FLAGS_DELETE_TGT);
    } // try
    catch(OCRException e)
    {
      // remove the no longer valid config to avoid inconsistent state
      // OCR does not support transactional db updates
      // This does not protect from OCRException partway through the
      // whole operation
      m_ocr.deleteKey(m_ocrTreeDef.getDBKey(dbName,bLog),true);
      // The staging key is removed recursively before the rethrow. If that delete fails, its
      // exception replaces the original one.
      throw e;  // RE-throw
    }
    Trace.out("OCRTreeHA.writeDatabaseConfiguration: returning");
  }

  // -------------------------------------------------------------------
  // setDatabaseInstances
  // -------------------------------------------------------------------
  /**
   ** Creates or overwrite instance configuration for the given database
   ** configuration.
   **
   ** @param   config         the parallel server configuration.
   **
   ** @throws  OCRException
   **          on attempting to set values in OCR.
   **/
  protected synchronized void setDatabaseInstances(ParallelServerConfig config, boolean bLog) throws OCRException
  {
    // Writes every instance under the key form chosen by bLog, with that form of the database key
    // as parent. writeDatabaseConfiguration passes true. An empty instance Vector writes nothing.
    String dbName = config.getName();
    String dbKey = m_ocrTreeDef.getDBKey(dbName,bLog);
    Vector instances = config.getInstances();
    for(int i=0; i<instances.size(); ++i)
    {
      Instance inst = (Instance) instances.elementAt(i);
      String instName = inst.getName();
      m_ocr.setKeyValue(m_ocrTreeDef.getDBInstanceNameKey(dbName, instName,bLog),
                        instName,
                        OCR.OCRJ_DATABASES_DB_SECURITY,
                        dbKey,
                        config.getOracleHome());
      m_ocr.setKeyValue(m_ocrTreeDef.getInstanceNodeKey(dbName, instName,bLog),
                        inst.getNode(),
                        OCR.OCRJ_DATABASES_DB_SECURITY,
                        dbKey,
                        config.getOracleHome());
      m_ocr.setKeyValue(
                        m_ocrTreeDef.getInstanceEnabledKey(dbName,instName,bLog),
                        new Boolean(inst.isEnabled()).toString(),
                        OCR.OCRJ_DATABASES_DB_SECURITY,
                        dbKey,
                        config.getOracleHome());
      m_ocr.setKeyValues(m_ocrTreeDef.getInstanceEnvKey(dbName,instName,bLog),
                         inst.getEnv(),
                         OCR.OCRJ_DATABASES_DB_SECURITY,
                         dbKey,
                         config.getOracleHome());
    }
  }

  // -------------------------------------------------------------------
  // setDatabaseService
  // -------------------------------------------------------------------
  /**
   ** Creates or overwrite a Database Service configuration in the given
   ** database configuration. This essentially sets up "dbName, servName"
   ** key-pair.
   **
   ** @param   config         database configuration.
   ** @param   sc             service composite.
   **
   ** @throws  OCRException
   **/
  public void setDatabaseService(ParallelServerConfig config,
                                     ServiceComposite sc,boolean log) throws OCRException
  {
    // Stages one service and moves it into the live services key. The rest of the database
    // configuration is not rewritten.
    String dbName = config.getName();
    String servName = sc.getModifiedName();
    boolean bLog = true;
    // The old staging copy is removed first, so the move carries only what this call writes.
    m_ocr.deleteKey(m_ocrTreeDef.getDBServiceNameKey(dbName,servName,bLog),true);

    // The staging database key is written first because setDatabaseServiceConfig names it as
    // parent of every service key.
    m_ocr.setKeyValue(m_ocrTreeDef.getDBKey(dbName,bLog),dbName,
                      OCR.OCRJ_DATABASES_SECURITY, null, config.getOracleHome());
    try
    {
      // The target name is derived as in writeDatabaseConfiguration, relative to the live services
      // key.
      setDatabaseServiceConfig(config,sc, bLog);
      // change directory to "servName"
      m_ocr.moveKey(m_ocrTreeDef.getDBServiceNameKey(dbName,servName,bLog),
                    m_ocrTreeDef.getDBServiceKey(dbName),
                    m_ocrTreeDef.getDBServiceNameKey(dbName,
                          servName).substring(m_ocrTreeDef.getDBServiceKey(dbName).
                                            length()+1),
                    OCR.OCRJ_PROCR_FLAGS_DELETE_TGT);
    } // try
    catch(OCRException e)
    {
      // remove the no longer valid config to avoid inconsistent state
      // OCR does not support transactional db updates
      // This does not protect from OCRException partway through the
      // whole operation
      m_ocr.deleteKey(m_ocrTreeDef.getDBServiceNameKey(dbName,servName,bLog),true);
      // The staging service key is removed before the rethrow. The staging database key written
      // above is left in place.
      throw e;  // RE-throw
    }
  }

  /**
   * Writes one service and its instances under keys built with bLog. It takes no lock and moves
   * nothing, so the caller must move the staged key.
   */
  private void setDatabaseServiceConfig(ParallelServerConfig config,
                                     ServiceComposite sc, boolean bLog) throws OCRException
  {
    String dbName = config.getName();
    String dbKey = m_ocrTreeDef.getDBKey(dbName,bLog);
    String servName = sc.getModifiedName();
    String servOrigName = sc.getName();
    Trace.out("re-writing single service config: " + servOrigName);
    String scKey = m_ocrTreeDef.getDBServiceNameKey(dbName,servName,bLog);
    // The key path uses the modified name, and the value holds the original name.
    m_ocr.setKeyValue(scKey, servOrigName,OCR.OCRJ_DATABASES_DB_SECURITY, dbKey,
                      config.getOracleHome());
    Vector sis = sc.getServiceInstances();
    for(int j=0; j<sis.size(); ++j)
    {
      ServiceInstance si = (ServiceInstance)sis.elementAt(j);
      String servInstName = si.getInstanceName();
      m_ocr.setKeyValue(m_ocrTreeDef.getDBServiceInstNameKey(dbName,servName,
                                         servInstName,bLog),servInstName,
                        OCR.OCRJ_DATABASES_DB_SECURITY, dbKey,config.getOracleHome());
      m_ocr.setKeyValue(m_ocrTreeDef.getDBServiceInstTypeKey(dbName,servName,
                                 servInstName,bLog),si.getType(),
                                 OCR.OCRJ_DATABASES_DB_SECURITY, dbKey,config.getOracleHome());
      m_ocr.setKeyValue(m_ocrTreeDef.getDBServiceInstEnabledKey(dbName,servName,
                                 servInstName,bLog),
                        new Boolean(si.getEnabled()).toString(),
                        OCR.OCRJ_DATABASES_DB_SECURITY, dbKey,
                        config.getOracleHome());
    }
    m_ocr.setKeyValue(m_ocrTreeDef.getDBServiceTAFKey(dbName,servName,bLog),
                      sc.getTAFPolicy(),
                      OCR.OCRJ_DATABASES_DB_SECURITY, dbKey,config.getOracleHome());

    m_ocr.setKeyValues(m_ocrTreeDef.getDBServiceEnvKey(dbName,servName,bLog),
                      sc.getEnv(),
                      OCR.OCRJ_DATABASES_DB_SECURITY, dbKey,config.getOracleHome());

    m_ocr.setKeyValue(m_ocrTreeDef.getDBServiceEnabledKey(dbName,servName,bLog),
                      new Boolean(sc.isEnabled()).toString(),
                      OCR.OCRJ_DATABASES_DB_SECURITY, dbKey,config.getOracleHome());
  }

  // -------------------------------------------------------------------
  // enableDisableDatabaseService
  // -------------------------------------------------------------------
  /**
   ** Enables or disables a Database Service and its service instances in
   ** the given database configuration.
   **
   ** @param   config         database configuration.
   ** @param   sc             service composite.
   **
   ** @throws  OCRException
   **/
  public void enableDisableDatabaseService(ParallelServerConfig config,
                                     ServiceComposite sc,boolean log) throws OCRException
  {
    // Changes only the enabled flags. The live service subtree is copied into staging, its flags
    // are overwritten, and the copy is moved back. The TAF policy, environment and instance types
    // carry over from the copy.
    String dbName = config.getName();
    boolean bLog = true;
    String servName = sc.getModifiedName();
    // scKey is the live key and the source of the copy.
    String scKey = m_ocrTreeDef.getDBServiceNameKey(dbName,servName);

    m_ocr.deleteKey(m_ocrTreeDef.getDBServiceNameKey(dbName,servName,bLog),true);

    // bLog is fixed to true, so this branch always runs.
    if(bLog)
    {
      m_ocr.setKeyValue(m_ocrTreeDef.getDBServiceNameKey(dbName,servName,bLog),servName,
                        OCR.OCRJ_DATABASES_SECURITY, null,config.getOracleHome());
    }
    try
    {
      m_ocr.copyRecurse(scKey,
                        m_ocrTreeDef.getDBServiceNameKey(dbName,servName,bLog),
                        OCR.OCRJ_DATABASES_DB_SECURITY);

      // Only the instances listed in sc are updated. Any other instance keeps the flag it had in
      // the copy.
      Vector sis = sc.getServiceInstances();
      for(int j=0; j<sis.size(); ++j)
      {
        ServiceInstance si = (ServiceInstance)sis.elementAt(j);
        String servInstName = si.getInstanceName();
        m_ocr.setKeyValue(m_ocrTreeDef.getDBServiceInstEnabledKey(dbName,servName,
                                       servInstName,bLog),
                          new Boolean(si.getEnabled()).toString(),
                          OCR.OCRJ_DATABASES_DB_SECURITY,
                          m_ocrTreeDef.getDBKey(dbName,bLog),
                          config.getOracleHome());
      }
      // The move that follows replaces the live service key with the staged copy, using the name
      // derived as in setDatabaseService.
      m_ocr.setKeyValue(m_ocrTreeDef.getDBServiceEnabledKey(dbName,servName,bLog),
                    new Boolean(sc.isEnabled()).toString(),
                    OCR.OCRJ_DATABASES_DB_SECURITY, m_ocrTreeDef.getDBKey(dbName,bLog),
                    config.getOracleHome());
      // change directory to "servName"
      m_ocr.moveKey(m_ocrTreeDef.getDBServiceNameKey(dbName,servName,bLog),
                    m_ocrTreeDef.getDBServiceKey(dbName),
                    m_ocrTreeDef.getDBServiceNameKey(dbName,
                          servName).substring(m_ocrTreeDef.getDBServiceKey(dbName).
                                            length()+1),
                    OCR.OCRJ_PROCR_FLAGS_DELETE_TGT);
    } // try
    catch(OCRException e)
    {
      // remove the no longer valid config to avoid inconsistent state
      // OCR does not support transactional db updates
      // This does not protect from OCRException partway through the
      // whole operation
      m_ocr.deleteKey(m_ocrTreeDef.getDBServiceNameKey(dbName,servName,bLog),true);
      throw e;  // RE-throw
    }
  }

  // -------------------------------------------------------------------
  // enableDisableDatabaseServiceInstance
  // -------------------------------------------------------------------
  /**
   ** Sets the enabled flag of a single service instance in the given
   ** database configuration.
   **
   ** @param   config         database configuration.
   ** @param   sc             service composite.
   ** @param   servInst       service instance.
   **
   ** @throws  OCRException
   **/
  public void enableDisableDatabaseServiceInstance(ParallelServerConfig config,
                                     ServiceComposite sc, ServiceInstance servInst,boolean log) throws OCRException
  {
    // Writes the live flag directly, with no staging and no cluster lock. dbKey here is the live
    // database key, used as parent.
    String dbName = config.getName();
    String dbKey = m_ocrTreeDef.getDBKey(dbName);
    String servName = sc.getModifiedName();
    String servInstName = servInst.getInstanceName();
    String scKey = m_ocrTreeDef.getDBServiceInstEnabledKey(dbName,servName,
                                       servInstName);
    m_ocr.setKeyValue(scKey,
                      new Boolean(servInst.getEnabled()).toString(),
                      OCR.OCRJ_DATABASES_DB_SECURITY, dbKey,
                      config.getOracleHome());
  }

  // -------------------------------------------------------------------
  // removeDatabaseService
  // -------------------------------------------------------------------
  /**
   ** Removes a single Database service key value pair from the given
   ** DB OCR configuration.
   **
   ** @param   config         database configuration.
   ** @param   sc             service composite.
   **
   ** @throws  OCRException
   **/
  public void removeDatabaseService(ParallelServerConfig config,
                                     ServiceComposite sc) throws OCRException
  {
    String dbName = config.getName();
    String servName = sc.getModifiedName();
    String scKey = m_ocrTreeDef.getDBServiceNameKey(dbName,servName);
    Trace.out("removing single service config: " + scKey);
    // The delete is recursive, so it removes the service's instance entries too. No cluster lock
    // is taken.
    m_ocr.deleteKey(scKey,true);
  }



  // -------------------------------------------------------------------
  // ---------------- VIP Range access methods --------------------------
  // -------------------------------------------------------------------


  // -------------------------------------------------------------------
  // getVIPRangeConfigurations
  // -------------------------------------------------------------------
  /**
   ** Retrieves all of the VIP range configurations.
   **
   ** @return  an array of VIPRangeConfigurations.
   **
   ** @throws  OCRException
   **          on error processing the VIP range configurations from
   **          OCR.
   **/
  public  synchronized VIPRangeConfiguration[] getVIPRangeConfigurations()
  throws OCRException
  {
    // The result is null, not an empty array, when the VIP range root is missing.
    VIPRangeConfiguration[] configs = null;

    // The VIP range tree contains only subnets (netmasks) and all the IPs
    // in each subnet, so there is no configuration if the root key is missing.
    if (!m_ocr.keyExists(m_ocrTreeDef.getVRangeRootKey()))
      return null;
     // List the netmask subkeys and read the configuration of each.
     m_ocrTreeDef.getVRangeRootKey();
     String[] netmasks =
        m_ocr.listSubKeys(m_ocrTreeDef.getVRangeRootKey());
     configs = new VIPRangeConfiguration[netmasks.length];
     // An entry can be null: getVIPRangeConfiguration returns null for a netmask key that has no
     // IP subkeys.
     for(int i=0; i<netmasks.length; ++i)
       configs[i] = getVIPRangeConfiguration(netmasks[i]);
    return configs;
  }

  // -------------------------------------------------------------------
  // getVIPRangeConfiguration
  // -------------------------------------------------------------------
  /**
   ** Retrieves a VIPRangeConfiguration.
   **
   ** @param   netmask        netmask of configuration.
   **
   ** @return  a VIPRangeConfigurations.
   **
   ** @throws  OCRException
   **          on error processing the VIP range configurations from
   **          OCR.
   **/
  public  synchronized VIPRangeConfiguration getVIPRangeConfiguration(String netmask)
  throws OCRException
  {
    VIPRangeConfiguration vrConfig = null;
    String netmaskKey = m_ocrTreeDef.getVRangeNetMaskKey(netmask);
    // A missing netmask key and a netmask key with no IP subkeys both give null.
    if(!m_ocr.keyExists(netmaskKey))
    {
      Trace.out("key " + netmaskKey + " doesn't exist. returning null");
      return null;
    }
    // Get the list of all ips under the netmask key.
    m_ocrTreeDef.getVRangeRootKey();
    String[] ips =
        m_ocr.listSubKeys(netmaskKey);
    if(ips==null || ips.length==0)
    {
      return null;
    }
    // The netmask and the IPs are rebuilt from key names. setVIPRangeConfiguration writes those
    // names with Binary.toString, so that output must parse back through new Binary(String).
    Binary netmaskBinary = new Binary(netmask);
    Binary[] ipsBinary = new Binary[ips.length];
    for(int i=0; i<ips.length; ++i)
    {
      ipsBinary[i] = new Binary(ips[i]);
    }
    // Create a vrConfig object out of these
    try
    {
      // Only the message of the VirtualIPException is kept.
      vrConfig = new VIPRangeConfiguration(netmaskBinary, ipsBinary);
    }
    catch(VirtualIPException e)
    {
      throw new OCRException(e.getMessage());
    }
    return vrConfig;
  }


  // -------------------------------------------------------------------
  // setVIPRangeConfigurations
  // -------------------------------------------------------------------
  /**
   ** Sets the VIP range configurations in OCR. Also removes any existing
   ** VIP range configurations from OCR.
   **
   ** @param   vrConfigs         array of VIP range configurations.
   **
   ** @throws  OCRException
   **          on error setting the VIP range configurations.
   **/
  public  synchronized void setVIPRangeConfigurations(
                 VIPRangeConfiguration[] vrConfigs) throws OCRException
  {
    boolean  bLog = false;
    // OCR has no transactions: the lock is held here for the whole update,
    // so the nested remove and set calls run without taking it again.
    String vipKey = m_ocrTreeDef.getVRangeRootKey();
    Trace.out("Acquiring exclusive CSS lock SRVM." + vipKey);

    try
    {
      m_clusterLock.acquire("SRVM." + vipKey);
    }
    catch (ClusterLockException e)
    {
      throw new OCRException(e.getMessage());
    }
    try
    {
      // Every existing range is removed before writing, so an empty array clears all ranges.
      removeVIPRangeConfiguration(bLog);
      // If a write fails partway, the ranges removed above stay removed and only the configs
      // written so far remain. Nothing is restored.
      for(int i=0; i<vrConfigs.length; ++i)
      {
        setVIPRangeConfiguration(vrConfigs[i],bLog);
      }
    }
    finally
    {
      Trace.out("Releasing exclusive CSS lock SRVM." + vipKey);
      try
      {
        m_clusterLock.release("SRVM." + vipKey);
      }
      catch (ClusterLockException e)
      {
        throw new OCRException(e.getMessage());
      }
    }
  }



  // -------------------------------------------------------------------
  // setVIPRangeConfiguration
  // -------------------------------------------------------------------
  /**
   ** Sets a VIP range configuration in OCR.
   **
   ** @param   vrConfig        VIP range configuration.
   **
   ** @throws  OCRException
   **          on error setting the VIP range configuration.
   **/
  public  synchronized void setVIPRangeConfiguration(VIPRangeConfiguration vrConfig)
  throws OCRException
  {
    // The public form takes the exclusive lock itself.
    setVIPRangeConfiguration(vrConfig, true);
  }

  /**
   * log false means the caller already holds the exclusive lock on "SRVM." plus the VIP range
   * root.
   */
  private void setVIPRangeConfiguration(VIPRangeConfiguration vrConfig,
                                        boolean log) throws OCRException
  {
    String netmask = vrConfig.getNetmask().toString();
    String netmaskKey = m_ocrTreeDef.getVRangeNetMaskKey(netmask);
    String vipKey = m_ocrTreeDef.getVRangeRootKey();
    if(log)
    {
      Trace.out("Acquiring exclusive CSS lock SRVM." + vipKey);

      try
      {
        m_clusterLock.acquire("SRVM." + vipKey);
      }
      catch (ClusterLockException e)
      {
        throw new OCRException(e.getMessage());
      }
    }
    try
    {
      // The netmask key is created with OCR.OCRJ_VIPRANGE_SECURITY and names the VIP range root
      // as parent.
      m_ocr.createKey(netmaskKey,
                      OCR.OCRJ_VIPRANGE_SECURITY,
                      m_ocrTreeDef.getVRangeRootKey(),
                      null);
      Trace.out("created key " + netmaskKey);
      // create the ip keys under netmask key
      Binary[] ips = vrConfig.getIPAddresses();
      // Each IP becomes an empty subkey of the netmask key. These keys also name the root as
      // parent.
      for(int i=0; i<ips.length; i++)
      {
        String ip = ips[i].toString();
        m_ocr.createKey(m_ocrTreeDef.getVRangeIPKey(netmask, ip),
                        OCR.OCRJ_VIPRANGE_SECURITY,
                        m_ocrTreeDef.getVRangeRootKey(),
                        null);
      }
    }
    finally
    {
      if(log)
      {
	Trace.out("Releasing exclusive CSS lock SRVM." + vipKey);
	try
	{
	  m_clusterLock.release("SRVM." + vipKey);
	}
	catch (ClusterLockException e)
	{
	  throw new OCRException(e.getMessage());
	}
      }
    }
  }

  // -------------------------------------------------------------------
  // removeVIPRangeConfiguration
  // -------------------------------------------------------------------
  /**
   ** Removes all of the existing VIP Range configurations.
   **
   ** @throws  OCRException
   **          on error removing the VIP range configurations.
   **/

  public synchronized void removeVIPRangeConfiguration(boolean flag)
  throws OCRException
  {
    String vipKey = m_ocrTreeDef.getVRangeRootKey();
    // With flag false the caller must already hold the exclusive lock, as
    // setVIPRangeConfigurations does.
    if(flag)
    {
      Trace.out("Acquiring exclusive CSS lock SRVM." + vipKey);

      try
      {
	m_clusterLock.acquire("SRVM." + vipKey);
      }
      catch (ClusterLockException e)
      {
	throw new OCRException(e.getMessage());
      }
    }
    try
    {
      String[] netmasks =
        m_ocr.listSubKeys(m_ocrTreeDef.getVRangeRootKey());
      for(int i=0; i<netmasks.length; ++i)
      {
        // Only the netmask subtrees are deleted, and the root key itself remains.
        String netmaskKey = m_ocrTreeDef.getVRangeNetMaskKey(netmasks[i]);
        m_ocr.deleteKey(netmaskKey,true);
      }
    }
    finally
    {
      if(flag)
      {
	Trace.out("Releasing exclusive CSS lock SRVM." + vipKey);
	try
	{
	  m_clusterLock.release("SRVM." + vipKey);
	}
	catch (ClusterLockException e)
	{
	  throw new OCRException(e.getMessage());
	}
      }
    }
  }


  // -------------------------------------------------------------------
  // ---------------- node access methods --------------------------
  // -------------------------------------------------------------------



  // -------------------------------------------------------------------
  // getNodeConfiguration
  // -------------------------------------------------------------------
  /**
   ** Retrieves a node configuration in OCR.
   **
   ** @param   nodeName         name of the node.
   **
   ** @return  a NodeConfiguration.
   **
   ** @throws  OCRException
   **          on error processing the node configuration from OCR.
   **/
  public  synchronized NodeConfiguration getNodeConfiguration(String nodeName)
  throws OCRException
  {
      String        cpNodeName= null;
      String        ohome     = null;
      VIPAddress    vipAddr   = null;
      String[]      envs      = null;
      // Retrieve ocr tree objects
      String nodeKey = m_ocrTreeDef.getNodeKey(nodeName);
      // Existence is checked before the shared lock is taken. A missing node gives null, not an
      // exception.
      if(!m_ocr.keyExists(nodeKey))
      {
	return null;
      }
      // Acquire the lock
      Trace.out("Acquiring shared CSS lock SRVM." + nodeKey);

      try
      {
	if (m_clusterLock != null) m_clusterLock.acquireShared("SRVM." + nodeKey);
      }
      catch (ClusterLockException e)
      {
	throw new OCRException(e.getMessage());
      }

      try
      {
	cpNodeName = m_ocr.getKeyValue(nodeKey);
        ohome = m_ocr.getKeyValue(m_ocrTreeDef.getNodeOHomeKey(nodeName));
        // envs stays null when the node has no environment key.
        if(m_ocr.keyExists(m_ocrTreeDef.getNodeEnvKey(nodeName)))
          envs = m_ocr.getKeyValues(m_ocrTreeDef.getNodeEnvKey(nodeName));
	if(m_ocr.keyExists(m_ocrTreeDef.getNodeVIPKey(nodeName)))
	{
	  // The VIP key holds the VIP name. When that value is null, the separate IP key is resolved
	  // instead, and the name then comes from a reverse lookup through getHostName.
	  // setNodeConfiguration writes the same host name into both keys.
	  String vipName = m_ocr.getKeyValue(m_ocrTreeDef.getNodeVIPKey(nodeName));
          String name = vipName;
          if (vipName == null)
          {
             vipName = m_ocr.getKeyValue(m_ocrTreeDef.getNodeVIPIPKey(nodeName));
          }
	  InetAddress addr = null;
	  try
	  {
	    addr = InetAddress.getByName(vipName);
	  }
	  catch(UnknownHostException e)
	  {
	    throw new OCRException(e.getMessage());
	  }
          if (name == null)          
          {
             name= addr.getHostName();
          }
	  // Whichever key supplied the input, ip is always the resolved numeric address.
	  String ip = addr.getHostAddress();
	  String netmask = m_ocr.getKeyValue(m_ocrTreeDef.getNodeVIPNetMaskKey(nodeName));
	  String[] interfaces = m_ocr.getKeyValues(m_ocrTreeDef.getNodeVIPInterfacesKey(nodeName));
	  try
	  {
	    vipAddr = new VIPAddress(name, ip, netmask, interfaces);
	  }
	  catch(VirtualIPException e)
	  {
	    throw new OCRException(e.getMessage());
	  }
	}
      }
      finally
      {
	// Release the lock
	Trace.out("Releasing shared CSS lock SRVM." + nodeKey);
	try
	{
	  if (m_clusterLock != null) m_clusterLock.release("SRVM." + nodeKey);
	}
	catch (ClusterLockException e)
	{
	  throw new OCRException(e.getMessage());
	}
      }
      return new NodeConfiguration(cpNodeName, ohome, vipAddr, envs);
  }


  // -------------------------------------------------------------------
  // setNodeConfiguration
  // -------------------------------------------------------------------
  /**
   ** Creates a node configuration in OCR.
   **
   ** @param   nodeConfig     contains name of node and its VIP address.
   **
   ** @throws  OCRException
   **          on error processing the node configuration from OCR.
   **/
  public  synchronized void setNodeConfiguration(NodeConfiguration nodeConfig)
  throws OCRException
  {
    // Stages the node under its staging key and moves it into the node root. The whole operation
    // runs under an exclusive lock on the node root name.
    String nodeName = nodeConfig.getName();
    m_ocrTreeDef.getNodeKey(nodeName);
    String nodeRootKey = m_ocrTreeDef.getNodeRootKey();
    boolean  bLog = true;

    // Acquire the lock
    Trace.out("Acquiring exclusive CSS lock SRVM." + nodeRootKey);

    try
    {
      m_clusterLock.acquire("SRVM." + nodeRootKey);
    }
    catch (ClusterLockException e)
    {
      throw new OCRException(e.getMessage());
    }

    try
    {
      m_ocr.deleteKey(m_ocrTreeDef.getNodeKey(nodeName,bLog),true);
      try
      {
		// Node keys are written with OCR.OCRJ_NODEAPPS_SECURITY and no Oracle home. The
		// staged key is renamed at the end to getNodeKey(nodeName) with the node root and
		// one separator removed.
		m_ocr.setKeyValue(m_ocrTreeDef.getNodeKey(nodeName,bLog),
					nodeName,OCR.OCRJ_NODEAPPS_SECURITY,
					m_ocrTreeDef.getNodeRootKey(bLog),null);
		m_ocr.setKeyValue(m_ocrTreeDef.getNodeOHomeKey(nodeName,bLog),
					nodeConfig.getOracleHome(),
					OCR.OCRJ_NODEAPPS_SECURITY,
					m_ocrTreeDef.getNodeKey(nodeName,bLog),null);
		// nodeConfig must carry a VIP address. A null one raises NullPointerException, which the
		// OCRException handler does not catch, although the finally block still releases the lock.
		VIPAddress vipAddr = nodeConfig.getVIPAddress();
		m_ocr.setKeyValue(m_ocrTreeDef.getNodeVIPKey(nodeName,bLog),
					vipAddr.getIPAddress().getHostName(),
					OCR.OCRJ_NODEAPPS_SECURITY,
					m_ocrTreeDef.getNodeKey(nodeName,bLog),null);
		// The IP key is a child of the VIP key and holds the same host name as the VIP key.
		m_ocr.setKeyValue(m_ocrTreeDef.getNodeVIPIPKey(nodeName,bLog),
					vipAddr.getIPAddress().getHostName(),
					OCR.OCRJ_NODEAPPS_SECURITY,
					m_ocrTreeDef.getNodeVIPKey(nodeName,bLog),null);
		m_ocr.setKeyValue(m_ocrTreeDef.getNodeVIPNetMaskKey(nodeName,bLog),
					vipAddr.getNetmask(),
					OCR.OCRJ_NODEAPPS_SECURITY,
					m_ocrTreeDef.getNodeVIPKey(nodeName,bLog),null);
		m_ocr.setKeyValues(m_ocrTreeDef.getNodeVIPInterfacesKey(nodeName,bLog),
					vipAddr.getInterfaces(),
					OCR.OCRJ_NODEAPPS_SECURITY,
					m_ocrTreeDef.getNodeVIPKey(nodeName,bLog),null);
		m_ocr.setKeyValues(m_ocrTreeDef.getNodeEnvKey(nodeName,bLog),
					nodeConfig.getEnv(),
					OCR.OCRJ_NODEAPPS_SECURITY,
					m_ocrTreeDef.getNodeKey(nodeName,bLog),null);
		// rename the config key at the end *after* all of the data collection
		// for the key is complete
		m_ocr.moveKey(m_ocrTreeDef.getNodeKey(nodeName,bLog),
					m_ocrTreeDef.getNodeRootKey(),m_ocrTreeDef.getNodeKey(nodeName).substring(m_ocrTreeDef.getNodeRootKey().length()+1),
					OCR.OCRJ_PROCR_FLAGS_DELETE_TGT);
      } // try
      catch(OCRException e)
      {
	// remove the no longer valid config to avoid inconsistent state
	// OCR does not support transactional db updates
	// This does not protect from partway through the whole operation
	m_ocr.deleteKey(m_ocrTreeDef.getNodeKey(nodeName,bLog),true);
	throw e;  // RE-throw
      }
    }
    finally
    {
      // Release the lock
      Trace.out("Releasing exclusive CSS lock SRVM." + nodeRootKey);
      try
      {
	m_clusterLock.release("SRVM." + nodeRootKey);
      }
      catch (ClusterLockException e)
      {
	// A release failure is traced before it is wrapped.
	Trace.out(e);
	throw new OCRException(e.getMessage());
      }
    }

  }
  // -------------------------------------------------------------------
  // removeNodeConfiguration
  // -------------------------------------------------------------------
  /**
   ** Deletes all of the information for the specified node.
   **
   ** @param   nodeName         name of the node.
   **
   ** @throws  OCRException
   **          on error processing the node configuration from OCR.
   **/
  public  synchronized void removeNodeConfiguration(String nodeName, boolean flag)
  throws OCRException
  {
    // Retrieve ocr tree objects
    String nodeRootKey = m_ocrTreeDef.getNodeRootKey();
    String nodeKey = m_ocrTreeDef.getNodeKey(nodeName);
    // With flag false the caller must already hold the exclusive lock on the node root name.
    if(flag)
    {
      Trace.out("Acquiring exclusive CSS lock SRVM." + nodeRootKey);
      try
      {
	m_clusterLock.acquire("SRVM." + nodeRootKey);
      }
      catch (ClusterLockException e)
      {
	throw new OCRException(e.getMessage());
      }
    }
    // Remove entire tree.
    try
    {
      // The recursive delete removes the node's VIP, Oracle home and environment keys with it.
      m_ocr.deleteKey(nodeKey,true);
    }
    finally
    {
      // Release the lock
      if(flag)
      {
	Trace.out("Releasing exclusive CSS lock SRVM." + nodeRootKey);
	try
	{
	  m_clusterLock.release("SRVM." + nodeRootKey);
	}
	catch (ClusterLockException e)
	{
	  throw new OCRException(e.getMessage());
	}
      }
    }
  }

  // -------------------------------------------------------------------
  // listNodes
  // -------------------------------------------------------------------
  /**
   ** Retrieves the names of all the nodes in the NODES tree of OCR.
   **
   ** @return  a string array of all of the node names.
   **
   ** @throws  OCRException
   **          on error processing the node configuration from OCR.
   **/
  public  synchronized String[] listNodes() throws OCRException
  {
    String[] nodeNames = null;
    // Retrieve ocr tree objects
    String nodeRootKey = m_ocrTreeDef.getNodeRootKey();
    Trace.out("Acquiring shared CSS lock SRVM." + nodeRootKey);

    try
    {
      if (m_clusterLock != null) m_clusterLock.acquireShared("SRVM." + nodeRootKey);
    }
    catch (ClusterLockException e)
    {
      throw new OCRException(e.getMessage());
    }

    try
    {
      // A missing node root gives an empty array, not null.
      if(m_ocr.keyExists(m_ocrTreeDef.getNodeRootKey()))
	nodeNames = m_ocr.listSubKeys(m_ocrTreeDef.getNodeRootKey());
      else
	nodeNames = new String[0];
    }
    finally
    {
      // Release the lock
      Trace.out("Releasing shared CSS lock SRVM." + nodeRootKey);
      try
      {
	if (m_clusterLock != null) m_clusterLock.release("SRVM." + nodeRootKey);
      }
      catch (ClusterLockException e)
      {
	throw new OCRException(e.getMessage());
      }
    }
    return nodeNames;
  }

  /**
   ** Add the specified instance and node entry to the OCR DB configuration.
   **
   ** @param   dbName      Database Name.
   ** @param   instName    Instance Name.
   ** @param   nodeName    Node Name.
   */
  public void addInstance(String dbName, String instName, String nodeName) throws OCRException
  {
		// Adds one instance under an exclusive lock on the database key name. Only the instance
		// subtree changes.
		boolean bLog = true;
	
		// Update the $Database/Instance key as that is the only key affected
		String dbKey = getTreeDefinition().getDBKey(dbName);
		boolean instKeyCreated = false;
		// Acquire the lock and put the instances.

		try
		{
			m_clusterLock.acquire("SRVM." + dbKey);
		}
		catch (ClusterLockException e)
		{
			throw new OCRException(e.getMessage());
		}
	
		try
		{
			// The Oracle home is read from the live database key and passed to every write below.
			String oHome = m_ocr.getKeyValue(
				getTreeDefinition().getDBOHomeKey(dbName));
			m_ocr.deleteKey(m_ocrTreeDef.getDBInstanceNameKey(dbName,instName,bLog),true);
			Trace.out("addInstance: Creating INSTANCE XXX name key oHome= " + oHome);
			// The staged instance name key names the log root as parent. The other instance keys
			// name the staging database key.
			m_ocr.setKeyValue(m_ocrTreeDef.getDBInstanceNameKey(dbName,instName,bLog),instName,
					  OCR.OCRJ_DATABASES_DB_SECURITY,
					  m_ocrTreeDef.getLogRootKey(),oHome);
			m_ocr.setKeyValue(m_ocrTreeDef.getInstanceNodeKey(dbName,instName,bLog),nodeName,
					  OCR.OCRJ_DATABASES_DB_SECURITY,
					  m_ocrTreeDef.getDBKey(dbName,bLog),oHome);
			m_ocr.setKeyValue(m_ocrTreeDef.getInstanceEnabledKey(dbName,instName,bLog),
					  new Boolean(true).toString(),
					  OCR.OCRJ_DATABASES_DB_SECURITY,
					  m_ocrTreeDef.getDBKey(dbName,bLog),oHome);
			// The environment key is created empty so that every added instance has one.
			m_ocr.createKey(m_ocrTreeDef.getInstanceEnvKey(dbName,instName,bLog),
					  OCR.OCRJ_DATABASES_DB_SECURITY,
					  m_ocrTreeDef.getDBKey(dbName,bLog),oHome);
			// The live instance container must exist before the staged key can be moved into it.
			// instKeyCreated records whether this call created it, so rollback can remove it.
			if(m_ocr.keyExists(m_ocrTreeDef.getDBInstanceKey(dbName)) == false)
			{
				// create a key called "instance under the database key
				m_ocr.createKey(
					m_ocrTreeDef.getDBInstanceKey(dbName),
					OCR.OCRJ_DATABASES_DB_SECURITY,
					m_ocrTreeDef.getDBKey(dbName),
					oHome);
				instKeyCreated = true;
			}
			
			// change directory to "instName"
			m_ocr.moveKey(m_ocrTreeDef.getDBInstanceNameKey(dbName,instName,bLog),
			  m_ocrTreeDef.getDBInstanceKey(dbName),
			  m_ocrTreeDef.getDBInstanceNameKey(dbName,
			  instName).substring(m_ocrTreeDef.getDBInstanceKey(dbName).
			  length()+1),
			  OCR.OCRJ_PROCR_FLAGS_DELETE_TGT);
		} // try
		catch(OCRException e)
		{
			// The container is removed only if this call created it, and not recursively. A
			// failure there is traced and swallowed, so the original exception is the one that
			// propagates.
			if(instKeyCreated)
			{
				try{ m_ocr.deleteKey(m_ocrTreeDef.getDBInstanceKey(dbName),false); }
			    catch(OCRException e2){ Trace.out(e2); }
			}
			// remove the no longer valid config to avoid inconsistent state
			// OCR does not support transactional db updates
			// This does not protect from OCRException partway through the
			// whole operation
			m_ocr.deleteKey(m_ocrTreeDef.getDBInstanceNameKey(dbName,instName,bLog),true);
			throw e;  // RE-throw
		}
		finally  
		{
			// Release the lock
			Trace.out("Releasing shared CSS lock SRVM." + dbKey);
	
			try
			{
				m_clusterLock.release("SRVM." + dbKey);
			}
			catch (ClusterLockException e)
			{
				throw new OCRException(e.getMessage());
			}
	
		}
  }


  /**
   ** Enable/Disable a database from the OCR DB configuration.
   **
   ** @param   dbName           Database Name
   ** @param   enableDisable    true to enable
   */
   public void setDBEnableDisable(String dbName, Boolean enableDisable) throws OCRException
   {
   	  // This form resets both the policy and the prior policy to "AUTOMATIC", whatever is stored.
   	  setDBEnableDisable(dbName, enableDisable, "AUTOMATIC", "AUTOMATIC");
   }

  // -------------------------------------------------------------------
  // setDBEnableDisable
  // -------------------------------------------------------------------
  /**
   ** Enable/Disable a database from the OCR DB configuration.
   ** Also enable/disable all instances of the database.
   **
   ** @param   dbName          Database Name
   ** @param   enableDisable   true to enable
   **
   ** @throws  OCRException
   **          on error processing the node configuration from OCR.
   **/
   public void setDBEnableDisable(String dbName, Boolean enableDisable, String policy, String priorPolicy) throws OCRException
   {
  	  boolean  bLog = true;
  	  String dbKey = m_ocrTreeDef.getDBKey(dbName);
	  try
	  {
		  m_clusterLock.acquire("SRVM." + dbKey);
	  }
	  catch (ClusterLockException e)
	  {
		  throw new OCRException(e.getMessage());
	  }
	  
	  try
	  {
		  String oHome = m_ocr.getKeyValue(
		  m_ocrTreeDef.getDBOHomeKey(dbName));
		  m_ocr.deleteKey(m_ocrTreeDef.getDBKey(dbName,bLog),true);
	  
		  if(bLog)
		  {
			  // Set the current db name in the OCR
			  m_ocr.setKeyValue(m_ocrTreeDef.getDBKey(dbName,bLog),dbName,
				  OCR.OCRJ_DATABASES_SECURITY,null,oHome);
		  }
		  // The whole live database subtree is copied into staging, so instances, services and VIP
		  // keys survive. Only the enabled flag, the two policies and each instance's flag are
		  // overwritten.
		  m_ocr.copyRecurse(m_ocrTreeDef.getDBKey(dbName),
						m_ocrTreeDef.getDBKey(dbName,bLog),
						OCR.OCRJ_DATABASES_DB_SECURITY);
		  m_ocr.setKeyValue(m_ocrTreeDef.getDBEnabledKey(dbName,bLog),
						enableDisable.toString(),
						OCR.OCRJ_DATABASES_DB_SECURITY,
						m_ocrTreeDef.getDBKey(dbName,bLog), oHome);
   		  m_ocr.setKeyValue(m_ocrTreeDef.getDBPolicyKey(dbName,bLog), policy,
						OCR.OCRJ_DATABASES_DB_SECURITY,
						m_ocrTreeDef.getDBKey(dbName,bLog), oHome);
   		  m_ocr.setKeyValue(m_ocrTreeDef.getDBPriorPolicyKey(dbName,bLog), priorPolicy,
						OCR.OCRJ_DATABASES_DB_SECURITY,
						m_ocrTreeDef.getDBKey(dbName,bLog), oHome);
		  // Instance names are listed from the staged copy.
		  String[] instNames = m_ocr.listSubKeys(
		  m_ocrTreeDef.getDBInstanceKey(dbName,bLog));
		  for(int i=0; i<instNames.length; ++i)
		  {
			  m_ocr.setKeyValue(m_ocrTreeDef.getInstanceEnabledKey(dbName,
					instNames[i],bLog),enableDisable.toString(),
					OCR.OCRJ_DATABASES_DB_SECURITY,
					m_ocrTreeDef.getDBKey(dbName,bLog), oHome);
		  }
		// rename the config key at the end *after* all of the data collection
		// for the key is complete
		  m_ocr.moveKey(m_ocrTreeDef.getDBKey(dbName,bLog),
				  m_ocrTreeDef.getDBRootKey(),
				  m_ocrTreeDef.getDBKey(dbName).substring(m_ocrTreeDef.getDBRootKey().
					 length()+1),
				  OCR.OCRJ_PROCR_FLAGS_DELETE_TGT);
	  } // try
	  catch(OCRException e)
	  {
		  // On failure the staging copy is dropped before the rethrow.
		  m_ocr.deleteKey(m_ocrTreeDef.getDBKey(dbName,bLog),true);
		  throw e;
	  }
	  finally
	  {
		  // Release the lock
		  Trace.out("Releasing shared CSS lock SRVM." + dbKey);
		  try
		  { 
			  m_clusterLock.release("SRVM." + dbKey);
		  }
		  catch (ClusterLockException e)
		  {
			  throw new OCRException(e.getMessage());
		  }
	  }
  }

  // -------------------------------------------------------------------
  // setInstanceEnableDisable
  // -------------------------------------------------------------------
  /**
   ** Enable/Disable an instance in this database.
   **
   ** @param   dbName          Database Name
   ** @param   instName        Instance Name
   ** @param   enableDisable   true to enable
   **
   ** @throws  OCRException
   **          on error processing the node configuration from OCR.
   **/
  public void setInstanceEnableDisable(String dbName, String instName,
                                       Boolean enableDisable) throws OCRException
  {
     // The public form always takes the lock.
     setInstanceEnableDisable(dbName, instName, enableDisable, true);
  } 

  /**
   * needLock false is for callers that already hold the exclusive lock on "SRVM." plus the
   * database key.
   */
  private void setInstanceEnableDisable(String dbName, String instName,
                                       Boolean enableDisable, boolean needLock) throws OCRException
  {
     String dbKey = m_ocrTreeDef.getDBKey(dbName);
     if (needLock)
     {
       try
       {
         m_clusterLock.acquire("SRVM." + dbKey);
       }
       catch (ClusterLockException e)
       {
         throw new OCRException(e.getMessage());
       }
     }
     try
     {
       String oHome = m_ocr.getKeyValue(
                   getTreeDefinition().getDBOHomeKey(dbName));
       // Writes the live flag directly, without staging, using the Oracle home read from the
       // database key.
       m_ocr.setKeyValue(
                 m_ocrTreeDef.getInstanceEnabledKey(dbName,instName),
                 enableDisable.toString(),
                 OCR.OCRJ_DATABASES_DB_SECURITY, dbKey,oHome);
     }
     finally
     {
       if (needLock)
       {
         // Release the lock
         Trace.out("Releasing shared CSS lock SRVM." + dbKey);

         try
         {
           m_clusterLock.release("SRVM." + dbKey);
         }
         catch (ClusterLockException e)
         {
           throw new OCRException(e.getMessage());
         }
       }
     }
   }


  //-------------------------------------------------------------------
  // listOracleHomes
  //-------------------------------------------------------------------
  /**
   ** Lists all of the Oracle Homes from the root DB key.
   **
   ** @throws  OCRException
   **          on error processing the node configuration from OCR.
   **/
  public synchronized String[] listOracleHomes()
    throws OCRException
  {
      String[]       oracleHomes = null;
      String         dbRootKey   = null;
      Vector         oHomes      = null;
      String         oHome       = null;
      String         dbVer       = null;
      // Get the names of all configured databases
      String[] databases = listDatabases();
      if(databases != null)
      {
	dbRootKey = getTreeDefinition().getDBRootKey();
	// acquire lock
	Trace.out("Acquiring shared CSS lock SRVM." + dbRootKey);

	try
	{
	  if (m_clusterLock != null) m_clusterLock.acquireShared("SRVM." + dbRootKey);
	}
	catch (ClusterLockException e)
	{
	  throw new OCRException(e.getMessage());
	}

	try
	{
	  // for each database get it's oracle home path
	  oHomes = new Vector(databases.length);
	  for(int i=0; i<databases.length; i++)
	  {
	    // A database with no Oracle home value is skipped. Databases that share one home each add
	    // it, so the result can contain duplicates.
	    oHome = m_ocr.getKeyValue(getTreeDefinition().getDBOHomeKey(databases[i]));
	    if(oHome != null)
	    {
       		      dbVer = m_ocr.getKeyValue(
                                    getTreeDefinition().
                                            getDBVersionKey(databases[i]));
		      Trace.out("HA dbVER = " + dbVer);
		      Trace.out("version string = " + m_version.toString());
 		      // Only databases whose stored version, trimmed of surrounding blanks, equals this
 		      // tree's version contribute a home. The version check in getDatabaseConfiguration
 		      // compares the stored string without trimming.
 		      if(dbVer != null && (m_version.toString()).equals(dbVer.trim()))
		           oHomes.addElement(oHome);
	    }
	  }
	  // The result is null, not an empty array, when there are no databases or when none match the
	  // version.
	  if(oHomes.size() > 0)
	  {
	    oracleHomes =  new String[oHomes.size()];
	    oHomes.copyInto(oracleHomes);
	  }
	}
	finally
	{
	  // release lock
	  Trace.out("Releasing shared CSS lock SRVM." + dbRootKey);

	  try
	  {
	    if (m_clusterLock != null) m_clusterLock.release("SRVM." + dbRootKey);
	  }
	  catch (ClusterLockException e)
	  {
	    throw new OCRException(e.getMessage());
	  }
	}
      }
      return oracleHomes;
  }

  //--------------------------------------------------------------------
  //getLocalOnlyKeyValue
  //--------------------------------------------------------------------
  // Reads the value from the local-only key in OCR. This key determines
  //whether OCR is local only mode or not.
   

  public synchronized String getLocalOnlyKeyValue()
	throws OCRException
  {
	// The raw string is returned without interpretation.
	String localOnly = m_ocr.getKeyValue(m_ocrTreeDef.getLocalOnlyKey());
	Trace.out("OCRTreeHA localOnly string = " + localOnly); 
	return localOnly;
  }

  /**
   * Returns the base vote disk value first, then the values of those numbered keys, base+"1"
   * through base+"30", that exist, in ascending order. The base value is read without an existence
   * check. Missing numbered keys are skipped, so an index does not match its suffix: with the base
   * key, base+"2" and base+"5" present, the result has three elements.
   */
  public synchronized String[] getVoteDiskKeyValue() throws OCRException
  {
	// Read the base vote disk key and any of its numbered variants 1..30
	Vector votedisks = new Vector(31);
	String votediskKey = m_ocrTreeDef.getCSSVoteDiskKey();	
	String votedisk = m_ocr.getKeyValue(votediskKey); 
	Trace.out("OCRTreeHA votedisk value = " + votedisk);
	votedisks.addElement(votedisk);

	// The upper bound 31 gives suffixes 1 to 30, and the Vector's initial capacity of 31 covers
	// the base plus all thirty.
	for (int i=1; i<31; i++)
	{
	   String vdiskKey = votediskKey + i;
	 
           if (m_ocr.keyExists(vdiskKey) == true)
	   {
		Trace.out("Getting value set in votedisk key: " + vdiskKey);
		votedisks.addElement(m_ocr.getKeyValue(vdiskKey));	
	   	 
	   }
	   
	}
	String[] vdisks = new String[votedisks.size()];
	votedisks.copyInto(vdisks);
	return vdisks;	
  }
  
  //-------------------------------------------------------------------
  // listInterfaceNames
  //-------------------------------------------------------------------
  /**
   ** Retrieves all subkeys under IFSGlobal and returns them. Each interface found
   ** is an interface to the cluster. Returns null if no interfaces are found.
   ** @throws OCRException
   ** Exception endcountered while obtaining the interface value.
   **/

  private synchronized String[] listInterfaceNames() throws OCRException
  {
	// Retrieve ocr tree objects
    OCRTreeDefinitionHA ocrHATreeDef = (OCRTreeDefinitionHA) getTreeDefinition();
    String CSSIFsKey = ocrHATreeDef.getIFRootKey();	
    String CSSGlobalIFsKey = ocrHATreeDef.getGlobalIFsKey();
    String[] ifs = null; 	//List of all the configured interfaces.
    
	// Acquire the lock for reading keyinfo
	Trace.out("Acquiring shared CSS lock SRVM." + CSSIFsKey);
	try
	{
	  if (m_clusterLock != null) m_clusterLock.acquireShared("SRVM." + CSSIFsKey);
	}
	catch (ClusterLockException e)
	{
	  throw new OCRException(e.getMessage());
	}
	
	try
	{
			// The result is null unless both the interface root and the global interfaces key
			// exist.
			if (m_ocr.keyExists(CSSIFsKey) && m_ocr.keyExists(CSSGlobalIFsKey))
			{
					Trace.out("Retrieving list of interfaces from OCR");
					ifs = m_ocr.listSubKeys(CSSGlobalIFsKey);
			}
			else
			{
					Trace.out("OCR does not have any global interfaces set");
			}
	}
	finally
	{
			// Release the lock
			Trace.out("Releasing shared CSS lock SRVM." + CSSIFsKey);
			try
			{
				  if (m_clusterLock != null) m_clusterLock.release("SRVM." + CSSIFsKey);
			}
			catch (ClusterLockException e)
			{
				  throw new OCRException(e.getMessage());
			}
	}			
	return ifs;
  }


  //-------------------------------------------------------------------
  // listInterfaces
  //-------------------------------------------------------------------
  /**
   ** Constructs an array list of NetworkInterface objects
   ** corresponding to all of the interfaces.
   ** @throws OCRException
   ** Exception endcountered while obtaining the interface value
   **/
   
  public synchronized NetworkInterface[] listInterfaces() throws OCRException
  {	
      Trace.out("Retrieving list of all the interfaces from OCR");

      String ifNameKey = null;
      String[] ifs = null;
      String[] ifSubnets = null;
      String[] ipTypes = null;

      ifs  = listInterfaceNames();
      // The result is null when no interface names exist. It can still be an empty array when the
      // interfaces have no subnets or IP type keys.
      if(ifs == null || ifs.length == 0)
      {
	// Nothing to do, no interfaces configured
	return null;
      }

      OCRTreeDefinitionHA ocrHATreeDef = (OCRTreeDefinitionHA) getTreeDefinition();
      String IFsGlobalKey = ocrHATreeDef.getGlobalIFsKey();

      ArrayList ifListV = new ArrayList(ifs.length);

      for(int i = 0; i < ifs.length; ++i)
      {
			Trace.out("interface : " + ifs[i]);
			// Layout: global key, then interface name, then subnet, then IP type. The value of the
			// IP type key is the interface type string.
			ifNameKey = IFsGlobalKey + "." + ifs[i];
			ifSubnets = m_ocr.listSubKeys(ifNameKey,false);
			if(ifSubnets != null)
			{
					Trace.out("Found "+ifSubnets.length+" subnets configured for interface:"+ifs[i]);
					
					for(int j = 0; j < ifSubnets.length; ++j)
					{
							Trace.out("interface subnet : " + ifSubnets[j]);

							String ifSubnetKey = ifNameKey+"."+ifSubnets[j];
							ipTypes = m_ocr.listSubKeys(ifSubnetKey,false);

							if (ipTypes != null)
							{
									for(int k = 0; k < ipTypes.length; k++)
									{
											// A non-numeric IP type key makes Integer.parseInt
											// throw NumberFormatException, which this method does
											// not catch.
											Trace.out("OCR(ipTypeKey)=" + ipTypes[k]);
											// the IP type key is numeric
											int ipType = Integer.parseInt(ipTypes[k]);

											// get the interface type value, read in the key: interfaceName.subnet.ipTypeKey
											String ipTypeOCRKey = ifSubnetKey+"."+ipTypes[k];
											String ifType = m_ocr.getKeyValue(ipTypeOCRKey);
									
											Trace.out("OCR(ifType) =" + ifType);
								
											Trace.out("Adding interface: " + ifs[i] + " to the list");
											NetworkInterface netIF = new NetworkInterface(ifs[i],ifSubnets[j]);
							
											// cluster_interconnect marks a private interface, anything else is public
											if (ifType.equalsIgnoreCase("cluster_interconnect"))
												netIF.setType(8);
											else
												netIF.setType(4);

											netIF.setIPType(ipType);
											
											ifListV.add(netIF);
									}
							}
					}
			}
      }
      
			NetworkInterface[] netIFs = new NetworkInterface[ifListV.size()];
			netIFs = (NetworkInterface[])ifListV.toArray(netIFs); 
			return netIFs;
	}
}
