package oracle.ops.mgmt.rawdevice;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Instance;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.database.ServiceComposite;
import oracle.ops.mgmt.database.config.ServiceInstance;
import oracle.ops.mgmt.has.ClusterLock;
import oracle.ops.mgmt.has.ClusterLockException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.config.NodeConfiguration;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.mgmt.viprange.VIPRangeConfiguration;

/**
 * The special multi-key functions used in the configuration API.
 **/
public class OCRTree implements Constants, OCRKeyLiterals, RawDeviceConstants
{
    /** 
     * Handle for NLS messages
     */
    protected static MessageBundle s_rawMsgBundle;

    /**
     * A reference to the OCR that is used by the tree
     */
    protected OCR m_ocr = null;

    /**
     * A reference to this OCRTree's tree definition
     */
    private OCRTreeDefinition m_ocrTreeDef = null;

    /* 
     *  One instance per version. 
     */
    protected static Hashtable s_instanceTable = new Hashtable();

    /**
     * The lock that effects other SRVCTLs.
     */
    protected ClusterLock m_clusterLock;

    /**
     * The version of srvm API we are using.
     */
    protected static Version s_version = new Version () ;
 
    /** 
     * The instance version of srvm API we are using, same as class version
     */
    protected Version m_version;


    /**
     * Class Constructor: Constructs an OCRTree object for an OCR that is already 
     * initialized. 
     * 
     * @param v The version of PRK to use
     *
     * @exception OCRException If the specified OCR is not initialized.
     **/
    protected OCRTree(Version v) throws OCRException
    {
        // The no-level constructor uses level 7. That is the only level at which a cluster lock is
        // created, so every writer below needs an instance built at that level; the readers read
        // unlocked at the other levels.
        this(v, OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL);
    }

    /**
     * Class Constructor: Constructs an OCRTree object for an OCR that is already 
     * initialized. 
     * 
     * @param v The version of PRK to use
     * @param initializeLevel the level to which the OCR must be initialized
     *
     * @exception OCRException If the specified OCR is not initialized.
     **/
    protected OCRTree(Version v, final int initializeLevel) 
        throws OCRException
    {
        // The OCR must be initialized before the tree definition and the lock are set up. A
        // failure in OCR.init leaves this object unconstructed.
        Trace.out("calling OCR.init at level " + initializeLevel);

        m_ocr = OCR.init(initializeLevel, v);

        // The message bundle is static and is reassigned by every constructor. All instances share
        // the last one loaded.
        s_rawMsgBundle = MessageBundle.getMessageBundle("Prkr");

        m_ocrTreeDef = new OCRTreeDefinition();

        // the cluster lock is only created at the full init level; without it the readers do not
        // lock
        if (initializeLevel == OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL)
        {
            try
            {
                m_clusterLock = new ClusterLock();
            }
            catch (ClusterLockException e)
            {
                // A lock failure is rethrown as an OCRException carrying only the message, so
                // callers handle a single exception type.
                throw new OCRException(e.getMessage());
            }
        }

        m_version = v;
    }

    /**
     * Returns an initialized OCR object for Node. 
     *  
     * @param v The version of PRK to use
     * @return OCRTree an object that you use to access the OCR.
     * @exception OCRException If the OCR is not initialized.
     */
    public synchronized static OCRTree init(Version v)
        throws OCRException
    {
       
        // Instances are cached per Version in s_instanceTable. A second call with an equal Version
        // returns the cached object unless it was built without a cluster lock.
        Trace.out("in OCRTree.init, version = " + v.toString());

        OCRTree instance = null;

        instance = (OCRTree)s_instanceTable.get(v);
        if (instance == null || instance.m_clusterLock == null)
        {
            // Versions that are not pre-10i get the OCRTreeHA subclass. Only pre-10i versions use
            // this class directly.
            if (!Version.isPre10i(v))
            {
                instance = new OCRTreeHA(v);
            }
            else
            {
                instance = new OCRTree(v);
            }
            // The cache entry is stored only after construction succeeds, so a failed init leaves
            // no entry and the next call tries again.
            s_instanceTable.put(v, instance);
        }

        return instance;
    }


    /**
     * Returns an an OCR object for Node that is initialized to 
     * a given level. 
     *  
     * @param v The version of PRK to use
     * @return OCRTree an object that you use to access the OCR.
     * @exception OCRException If the OCR is not initialized.
     */
    public synchronized static OCRTree init(Version v, int initLevel)
        throws OCRException
    {
        // The cache key is the Version only, not the level. If an instance for v already exists,
        // it is returned, unless level 7 is asked for and the cached instance has no cluster lock,
        // in which case a full instance is built.
        Trace.out("calling OCRTree.init");

        OCRTree instance = null;

        instance = (OCRTree)s_instanceTable.get(v);
        if (instance == null || (initLevel == OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL && instance.m_clusterLock == null))
        {
            if (!Version.isPre10i(v))
            {
                // The level is passed through unchanged to whichever class the version selects.
                instance = new OCRTreeHA(v, initLevel);
            }
            else
            {
                instance = new OCRTree(v, initLevel);
            }
            s_instanceTable.put(v, instance);
        }
        return instance;
    }
    
    /**
     * Method to return the OCRTreeDefinition used by this OCRTree 
     * 
     * @return m_ocrTreeDef tree definition being used
     */
    public OCRTreeDefinition getTreeDefinition()
    {
        return (m_ocrTreeDef);
    }

    /**
     * Retrieves the configuration for a given database.
     *
     * @param dbName The name of the cluster database. 
     * @return the <code>ParallelServerConfig</code> object.
     * @exception OCRException if database is not found in OCR or ocr
     * read failure.
     **/
    public synchronized ParallelServerConfig getDatabaseConfiguration(
         String dbName)
        throws OCRException
    {
        // The shared lock name is "SRVM." followed by the database key. Writers of this one
        // database take the exclusive form of the same name.
        String dbKey = getTreeDefinition().getDBKey(dbName);
        
        // This tree stores no enabled flag or VIP, so the returned config is always enabled and
        // always has a null VIP.
        boolean enabled = true;

        Trace.out("Acquiring shared CSS lock SRVM." + dbKey );
        String oHome = null;
        VIPAddress vip = null;
        Vector instances = null;
        Vector services = null;
        String[] envs = null;
        String domain = null;
        String spfile = null;
        
        try {
            // The lock is taken before the try block. If acquiring it fails, the finally block
            // does not run and nothing is released.
            if (m_clusterLock != null) m_clusterLock.acquireShared("SRVM." + dbKey);
        }
        catch (ClusterLockException e)
        {
            throw new OCRException(e.getMessage());
        }

        try
        {
            // A missing database key is reported as message 1001 with the database name.
            if (!m_ocr.keyExists(dbKey))
            {
                Trace.out(dbKey + " does not exist");
                String[] args = {dbName}; 
                throw new OCRException(s_rawMsgBundle.getMessage(
                    "1001", true, args));
            }

            Trace.out("found the db key " + dbKey);

            oHome = m_ocr.getKeyValue(getTreeDefinition().getDBOHomeKey(dbName));

            // The mere presence of a version key marks the database as belonging to the newer tree
            // layout. It is rejected with message 1078 and is not read through this tree.
            if (m_ocr.keyExists(getTreeDefinition().getDBVersionKey(dbName)))
            {
                Trace.out(dbKey + " incompatible version");
                String[] args = {dbName, oHome};
                throw (new OCRException(s_rawMsgBundle.getMessage(
                    "1078", true, args)));
            }

            // Instances are read while the shared lock is still held, so they match the database
            // entry read above.
            instances = getDatabaseInstances(dbName);

            /* Services are not read by this tree */
            services = null;

            envs = m_ocr.getKeyValues(
                getTreeDefinition().getDBEnvKey(dbName));
            domain = m_ocr.getKeyValue(
                getTreeDefinition().getDBDomainKey(dbName));
            spfile = m_ocr.getKeyValue(
                getTreeDefinition().getDBSPFileKey(dbName));
        }
        finally
        {
            // The release runs on both success and failure. An exception thrown by the release
            // replaces any exception raised in the try block.
            Trace.out("Releasing shared CSS lock SRVM." + dbKey);
            
            try {
                if (m_clusterLock != null) m_clusterLock.release("SRVM." + dbKey);
            }
            catch (ClusterLockException e)
            {
                throw new OCRException(e.getMessage());
            }
        }

        // The config is built only after the lock is released. It holds only values read under the
        // lock.
        ParallelServerConfig config = new ParallelServerConfig
            (dbName, domain, instances, services, vip, envs, 
             oHome, spfile, enabled);

        printParallelServerConfig(config);

        return(config);
    }

    /** 
     * Obtains information on what instance is associated with each node. 
     * 
     * @param dbName The name of the cluster database.
     * @return Vector the Vector of Instance objects. 
     * @exception OCRException if the read of instance fails. 
     *
     */
    private synchronized Vector getDatabaseInstances(String dbName)
         throws OCRException
    {
        // Get instance info. Returned empty vector if no instance is found.

        Vector instances = new Vector();

        // Instances are always reported as enabled, because this tree stores no per-instance flag.
        boolean instEnabled = true;
    
        // If the key exists in OCR, read all the node names for this database
        // name

        if (!m_ocr.keyExists(
            getTreeDefinition().getDBInstanceKey(dbName))) 
        {
            // A database without an instance key yields an empty vector, never null.
            return (instances);
        }

        String[] instanceArray =
            m_ocr.listSubKeys(
                getTreeDefinition().getDBInstanceKey(dbName));
        // for each node, get the instance and node, and create a Vector
        // of instances

        for (int i = 0; i < instanceArray.length; i++)
        {
            // This return value is discarded. The call has no effect on the result.
            getTreeDefinition().getDBInstanceNameKey(
                dbName, instanceArray[i]);

            // Each subkey name of the instance key is the instance name. Its node and environment
            // are read from keys derived from that name.
            String nodeName = 
                m_ocr.getKeyValue(getTreeDefinition().getInstanceNodeKey(
                    dbName, instanceArray[i]));

            String[] instEnvs = 
                m_ocr.getKeyValues(getTreeDefinition().getInstanceEnvKey(
                    dbName, instanceArray[i]));

            Instance inst = new Instance(instanceArray[i], nodeName, 
                                         instEnvs, instEnabled);
            instances.addElement(inst);
        }
        return instances;
    } // end of getDatabaseInstances

    /**
     * Adds the parallel database configuration into OCR.
     * This method consists of overwriting the database 
     * configuration information in OCR.
     *
     * @param config the parallel config.
     * @exception OCRException if creating the key fails.
     **/
    public synchronized void addDatabaseConfiguration(
        ParallelServerConfig config) throws OCRException
    {
        String dbName = config.getName();
        // Adding takes the exclusive lock on the database root key rather than on the database
        // key. This serializes adds against listing and against removes that lock the root.
        String dbOrigRoot = getTreeDefinition().getDBRootKey(); 

        Trace.out("Adding database " + dbName);
        Trace.out("Acquiring exclusive CSS lock SRVM." + dbOrigRoot);

        try {
            // The exclusive lock is acquired outside the try block, so the finally block releases
            // only a lock that was actually taken.
            m_clusterLock.acquire("SRVM." + dbOrigRoot);
        }
        catch (ClusterLockException e)
        {
            throw new OCRException(e.getMessage());
        }

        try
        {
            // false marks this as a new database.
            writeDatabaseConfiguration(config, false);
        }
        finally
        {
            Trace.out("Releasing exclusive CSS lock SRVM." + dbOrigRoot);
            
            try {
                m_clusterLock.release("SRVM." + dbOrigRoot);
            }
            catch (ClusterLockException e)
            {
                throw new OCRException(e.getMessage());
            }
        } // end of inner finally

        Trace.out("returning from addDatabaseConfiguration");
    }

    /**
     * Updates the parallel database configuration into OCR.
     * 
     * @param config the parallel config.
     * @exception OCRException if creating the key fails.
     **/
    public synchronized void setDatabaseConfiguration(
        ParallelServerConfig config) throws OCRException
    {
        String dbName = config.getName();
        // Updating locks only this database's key, so updates to different databases can run at
        // the same time.
        String dbOrigKey = getTreeDefinition().getDBKey(dbName);

        Trace.out(getClass().getName() +
                  ".setDatabaseConfiguration: Came in for " + dbOrigKey );
        Trace.out("Acquiring exclusive CSS lock SRVM." + dbOrigKey);

        try {
            m_clusterLock.acquire("SRVM." + dbOrigKey);
        }
        catch (ClusterLockException e)
        {
            throw new OCRException(e.getMessage());
        }

        try
        {
            // true marks an existing database.
            writeDatabaseConfiguration(config, true); 
        }
        finally
        {
            Trace.out("Releasing exclusive CSS lock SRVM." + dbOrigKey);
            
            try {
                m_clusterLock.release("SRVM." + dbOrigKey);
            }
            catch (ClusterLockException e)
            {
                throw new OCRException(e.getMessage());
            }
        }
    }


    /**
      * This method will write the database configuration into OCR.
      * This method should not be called directly, as we are in the 
      * no group lock.
      * 
      * @param config the parallel config.
      * @param alreadyExists true if current database config.
      * @exception OCRException if creating the key fails.
      **/
    protected synchronized void writeDatabaseConfiguration(
        ParallelServerConfig config, boolean alreadyExists)
         throws OCRException
    {
        // bLog is fixed at true, so every key below is written under the log copy of the database
        // key. It is only moved into place once all values have been written.
        boolean bLog = true;
        String dbName = config.getName();
        String dbOrigKey = getTreeDefinition().getDBKey(dbName);
        String dbLogKey = getTreeDefinition().getDBKey(dbName, bLog);
        
        Trace.out("OCRTree.writeDatabaseConfiguration: Came in for " 
                          + dbOrigKey );
        
        // Because bLog is always true here, this branch never runs. The original key is not
        // deleted by this method.
        if (alreadyExists && !bLog)
        {
            m_ocr.deleteKey(dbOrigKey, true);
        }

        // Remove any stale log key
        m_ocr.deleteKey(dbLogKey, true);


        try
        {
            Trace.out("creating db key " + dbOrigKey);        
            
            // The log key itself holds the database name. The keys beneath it name dbLogKey as
            // their parent.
            m_ocr.setKeyValue(dbLogKey, dbName, 
                              OCR.OCRJ_DATABASES_SECURITY, 
                              null, config.getOracleHome());
            
            //Add Oracle HOME
            
            m_ocr.setKeyValue(
                getTreeDefinition().getDBOHomeKey(dbName, bLog), 
                config.getOracleHome(), OCR.OCRJ_DATABASES_DB_SECURITY, 
                dbLogKey, config.getOracleHome()); 
            
            // The domain may be null when the config has none. It is passed on unchanged.
            m_ocr.setKeyValue(
                getTreeDefinition().getDBDomainKey(dbName, bLog),
                config.getDomain(), OCR.OCRJ_DATABASES_DB_SECURITY, 
                dbLogKey, config.getOracleHome()); 
            
            //Add spfile 
            m_ocr.setKeyValue(
                getTreeDefinition().getDBSPFileKey(dbName, bLog), 
                config.getSPFile(), OCR.OCRJ_DATABASES_DB_SECURITY, 
                dbLogKey, config.getOracleHome());
            
            //Add instances 
            setDatabaseInstances(config, bLog); 
            
            //Add env variables
            m_ocr.setKeyValues(
                getTreeDefinition().getDBEnvKey(dbName, bLog), 
                config.getEnvironment(), OCR.OCRJ_DATABASES_DB_SECURITY, dbLogKey, 
                config.getOracleHome());
            
            // move db entry
            m_ocr.moveKey(dbLogKey, getTreeDefinition().getDBRootKey(), 
                          getTreeDefinition().getDBKey(dbName).substring(
                              getTreeDefinition().getDBRootKey().length() +1),
                          OCR.OCRJ_PROCR_FLAGS_DELETE_TGT);

            Trace.out("OCRTreeHA.writeDatabaseConfiguration done");
        }
        catch (OCRException e)
        {
            // On any OCR failure the partial log copy is deleted recursively, and the original
            // exception is rethrown. The live database key is only touched by moveKey, which comes
            // last.
            m_ocr.deleteKey(dbLogKey, true);
            throw e;
        }
    } // end of writeDatabaseConfiguration

    /**
      * Updates database instance configuration information in OCR.
      * 
      * @param config the parallel config.
      * @exception OCRException if creating the key fails.
      **/
    protected synchronized void setDatabaseInstances(
        ParallelServerConfig config, boolean bLog)
        throws OCRException
    {
        // Add database instances
        String dbName = config.getName();

        // The instances vector is assumed to be non-null. An empty vector writes no instance keys.
        Vector instances = config.getInstances();

        for (int i = 0; i < instances.size(); i++)
        {   
            Instance inst = (Instance)instances.elementAt(i);
            
            String instName = inst.getName();
            
            // Each instance's node and environment are written under the parent key chosen by
            // bLog. With bLog true they stay inside the log copy until it is moved.
            m_ocr.setKeyValue(
                getTreeDefinition().getInstanceNodeKey(
                    dbName, instName, bLog), 
                inst.getNode(), OCR.OCRJ_DATABASES_DB_SECURITY,
                getTreeDefinition().getDBKey(dbName, bLog),
                config.getOracleHome());
        
            m_ocr.setKeyValues(
                getTreeDefinition().getInstanceEnvKey(
                    dbName, instName, bLog), 
                inst.getEnv(), OCR.OCRJ_DATABASES_DB_SECURITY,
                getTreeDefinition().getDBKey(dbName, bLog),
                config.getOracleHome());
        } 
    }

    /**
      * Removes database configuration information from OCR.
      *
      * @param dbName the name of the database
      * @exception OCRException if deleting the key fails.
      **/
    public synchronized void removeDatabaseConfiguration(
          String dbName) throws OCRException
    {
        // The public form always takes the root lock.
        removeDatabaseConfiguration(dbName, true);
    }

    /**
     * Removes database configuration information from OCR.
     *
     * @param dbName the name of the database
     * @param log whether to lock or not
     * @exception OCRException if deleting the key fails.
     **/
    protected synchronized void removeDatabaseConfiguration(
        String dbName, boolean log) throws OCRException
    {
        String dbKey = getTreeDefinition().getDBKey(dbName);
        String dbRootKey = getTreeDefinition().getDBRootKey();
        
        Trace.out("in removeDatabaseConfiguration");
        
        // When log is false, the caller must already hold the exclusive root lock, or must accept
        // an unlocked delete.
        if (log)
        {
            // Acquire exclusive lock on the database root key
            Trace.out("Acquiring exclusive CSS lock " + dbRootKey);
            
            try {
                m_clusterLock.acquire("SRVM." + dbRootKey);
            }
            catch (ClusterLockException e)
            {
                throw new OCRException(e.getMessage());
            }
        }
        
        try
        {
            Trace.out("deleting db key " + dbKey); 
            // The delete is recursive, so the instance and environment subkeys go with the
            // database key.
            m_ocr.deleteKey(dbKey, true);
        }
        finally
        {
            if (log)
            {
                Trace.out("Releasing exclusive CSS lock SRVM." + dbRootKey);
                
                try {
                    m_clusterLock.release("SRVM." + dbRootKey);
                }
                catch (ClusterLockException e)
                {
                    throw new OCRException(e.getMessage());
                }
            }
        }
    }

    /**
     * Lists databases registered with the OCR.
     *
     * @return a list of database names. <code>null</code> implies that
     * no databases have been configured.
     * @exception OCRException if listing subkeys fails.
     **/
    public synchronized String[] listDatabases()
        throws OCRException
    {
        // A null result means the root key does not exist. An existing root with no children
        // returns whatever listSubKeys gives for that case.
        String[] databases = null;
        String dbRootKey = getTreeDefinition().getDBRootKey();

        Trace.out("Acquiring shared CSS lock SRVM." + dbRootKey);

        try {
            if (m_clusterLock != null) m_clusterLock.acquireShared("SRVM." + dbRootKey);
        }
        catch (ClusterLockException e)
        {
            throw new OCRException(e.getMessage());
        }

        try
        {
            // Obtain list of subkeys

            if (m_ocr.keyExists(getTreeDefinition().getDBRootKey()))
            {
                databases = m_ocr.listSubKeys(
                    getTreeDefinition().getDBRootKey());
            }

            // Returning inside the try still runs the release in the finally block before the
            // method exits.
            return (databases);
        }
        finally
        {
            Trace.out("Releasing shared CSS lock SRVM." + dbRootKey);

            try {
                if (m_clusterLock != null) m_clusterLock.release("SRVM." + dbRootKey);
            }
            catch (ClusterLockException e)
            {
                throw new OCRException(e.getMessage());
            }
        }

    }
    
    /**
     * Lists oracle homes registered with the OCR. Each
     * node in the cluster should have at most one oracle home
     * hosting a parallel server. This property is enforced by 
     * the API that manages the OCR content.
     *
     * @return a list of Oracle Homes. <code>null</code> implies that
     * no databases have been configured.
     * @exception OCRException if listing subkeys fails.
     **/
    public synchronized String[] listOracleHomes()
        throws OCRException
    {
        String[] oracleHomes = null;
        String oHome = null;
        // listDatabases takes and releases the root lock itself. The lock below is taken again
        // afterwards, so the database list and the home values are read under separate holds.
        String[] databases = this.listDatabases();
        
        if (databases != null)
        {
            String dbRootKey = getTreeDefinition().getDBRootKey();

            Trace.out("Acquiring shared CSS lock SRVM." + dbRootKey);

            try {
                if (m_clusterLock != null) m_clusterLock.acquireShared("SRVM." + dbRootKey);
            }
            catch (ClusterLockException e)
            {
                throw new OCRException(e.getMessage());
            }

            try
            {
                Vector oHomes = new Vector(databases.length);
                for (int i = 0; i < databases.length; i++)
                {
                    oHome = 
                        m_ocr.getKeyValue(
                            getTreeDefinition().getDBOHomeKey(databases[i]));
                    // Databases with no Oracle home value are skipped.
                    if (oHome != null)
                    {
                        String dbVer =
                            m_ocr.getKeyValue(
                                getTreeDefinition().getDBVersionKey(databases[i]));
                        Trace.out("non-HA dbVER = " + dbVer);
                        // Only databases without a version key, meaning the pre-10i layout,
                        // contribute a home. Homes are not de-duplicated, so two databases sharing
                        // a home list it twice.
                        if (dbVer == null)
                        {
                            oHomes.addElement(oHome);
                        }
                    }
                }

                // Load up the array
                if (oHomes.size() > 0) {
                    // When no home qualifies, the result stays null rather than an empty array.
                    oracleHomes = new String[oHomes.size()]; 
                    oHomes.copyInto(oracleHomes);
                }
            }
            finally
            {
                Trace.out("Releasing shared CSS lock SRVM." + dbRootKey);

                try {
                    if (m_clusterLock != null) m_clusterLock.release("SRVM." + dbRootKey);
                }
                catch (ClusterLockException e)
                {
                    throw new OCRException(e.getMessage());
                }
            }

        }
        return (oracleHomes);
    }
     
    /**
     * Checks whether a given database has been configured.
     *
     * @param dbName The name of the parallel server database
     * @param dbDomain The domain name of the parallel server database. 
     * This can be <code>null</code>.
     * @return <code>true</code> if the database has been configured,
     * <code>false</code> otherwise.
     * @exception OCRException if obtaining a value to a key fails.
     **/
    public boolean isDatabaseConfigured(String dbName, String dbDomain)
         throws OCRException
    {
        // This method is not synchronized, unlike most readers here. Cross-process exclusion
        // relies only on the root lock.
        boolean configured = false;
        String dbRootKey = getTreeDefinition().getDBRootKey();

        Trace.out("Acquiring shared CSS lock SRVM." + dbRootKey);

        try {
            if (m_clusterLock != null) m_clusterLock.acquireShared("SRVM." + dbRootKey);
        }
        catch (ClusterLockException e)
        {
            throw new OCRException(e.getMessage());
        }

        // definition of the older, non-HA tree location
        OCRTreeDefinition ocrTreeDef = new OCRTreeDefinition();

        try
        {

            if (m_ocr.keyExists(
                    getTreeDefinition().getDBKey(dbName))) 
            {
                configured = true;
                // With a null dbDomain, existence alone counts. Otherwise the stored domain must
                // match ignoring case. A database with no stored domain then counts as not
                // configured.
                if (dbDomain != null)
                {
                    String domain = 
                        m_ocr.getKeyValue(
                            getTreeDefinition().getDBDomainKey(dbName));
                    configured =
                        dbDomain.equalsIgnoreCase(domain);
                }
            }

            // check for the db in the older location
            else if (m_ocr.keyExists(
                         ocrTreeDef.getDBKey(dbName)))
            {
                configured = true;
                if (dbDomain != null) 
                {
                    String domain = 
                        m_ocr.getKeyValue(ocrTreeDef.getDBDomainKey(dbName));
                    configured = 
                        dbDomain.equalsIgnoreCase(domain);
                }
            }
        }
        finally
        {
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

        return (configured);
    }

    /**
     * Print out the parallel config for debugging purposes.
     *
     * @param config The parallel config.
     **/
    protected synchronized void printParallelServerConfig(
        ParallelServerConfig config)
    {
        String name = config.getName();
        Trace.out("Printing content of database name=" + name);

        Trace.out("domain=" + config.getDomain());
        Trace.out("oraclehome=" + config.getOracleHome());
        Trace.out("spfile=" + config.getSPFile());
        Trace.out("enabled=" + config.isEnabled());
        
        String[] envs =  config.getEnvironment();

        if (envs != null)
        {
            for (int i = 0; i < envs.length; i++)
            {
                Trace.out("envs: " + envs[i]);
            }
        }
        Trace.out("Finishing printing content of database name=" + name);
    } 

    /**
     * Services are not supported by this tree; always returns null.
     *
     * @param dbName
     * @return Vector always <code>null</code>
     * @exception OCRException if the read of instance fails. 
     *
     */
    private synchronized Vector getDatabaseServices(
        String dbName) throws OCRException
    {
        // Callers get null rather than an empty vector.
        Trace.out("**WARNING** Running EMPTY OCRTree method");
        Vector services = null;

        return services;
    } 

    /**
     * Services are not supported by this tree; this method only
     * traces a warning.
     *
     * @param config the parallel config.
     * @exception OCRException if creating the key fails.
     **/
    protected synchronized void setDatabaseServices(
        ParallelServerConfig config) 
         throws OCRException
    {
        Trace.out("**WARNING** Running EMPTY OCRTree method");
    }

    /** 
     * sets the database enable/disable status. 
     * Call this method when you want to enable/disable
     * the database.
     * 
     * @param dbName
     * @param enableDisable
     * @exception OCRException if the write fails.
     *
     */
    public void setDBEnableDisable(String dbName, Boolean enableDisable)
        throws OCRException
    {

    }

    /** 
     * sets the database enable/disable and default policy 
     * status. Call this method when you want to set
     * the database enable/disable status and the
     * default policy for the database in one go.
     * 
     * @param dbName
     * @param enableDisable
     * @param policy
     * @param priorPolicy
     *
     * @exception OCRException if the write fails.
     *
     */
    public void setDBEnableDisable(
        String dbName, Boolean enableDisable, String policy, 
         String priorPolicy) 
        throws OCRException
    {

    }

    /** 
     * Call this method when you want to enable/disable
     * the database instance.
     * 
     * @param dbName
     * @param instName
     * @param enableDisable
     *
     * @exception OCRException if the write fails.
     *
     */
    public void setInstanceEnableDisable(
        String dbName, String instName, 
        Boolean enableDisable) 
         throws OCRException
    {

    }

    /** 
     * Call this method to write a Service composite to disk.
     * Use this method, when the service does not exist
     * in the srvconfig database.
     * 
     * @param config
     * @param sc
     * @param log
     *
     * @exception OCRException if the write fails.
     *
     */
    public void setDatabaseService(
        ParallelServerConfig config, 
        ServiceComposite sc, boolean log)
        throws OCRException 
    {

    }

    /** 
     * Call this method to remove a Service composite.
     * 
     * @param config
     * @param sc
     *
     * @exception OCRException if the write fails.
     *
     */
    public void removeDatabaseService(ParallelServerConfig config, 
                                      ServiceComposite sc)
        throws OCRException 
    {

    }

    /** 
     * Call this method when you want to enable/disable
     * a service.
     * 
     * @param config
     * @param sc
     * @param log
     *
     * @exception OCRException if the write fails.
     *
     */
    public void enableDisableDatabaseService(
        ParallelServerConfig config, 
        ServiceComposite sc,
        boolean log)
        throws OCRException
    {

    }

    /** 
     * Call this method when you want to enable/disable
     * the preferred instance of a service.
     * 
     * @param config
     * @param sc
     * @param servInst
     * @param log
     *
     * @exception OCRException if the write fails.
     *
     */
    public void enableDisableDatabaseServiceInstance(
        ParallelServerConfig config, 
        ServiceComposite sc,
        ServiceInstance servInst, boolean log)
        throws OCRException
    {

    }

    /** 
     * Use this method to retrieve all 
     * vip range configuration.
     * 
     * @return VIPRangeConfig
     *
     * @exception OCRException if the read fails.
     *
     */
    public synchronized VIPRangeConfiguration[]
        getVIPRangeConfigurations()
        throws OCRException
    {
        // This base tree stores no VIP ranges, so null is returned.
        Trace.out("**WARNING** Running EMPTY OCRTree method");
        return null;
    }

    /** 
     * Use this method to retrieve a vip range configuration.
     *
     * @param type String 
     * @return VIPRangeConfiguration
     *
     * @exception OCRException if the read fails.
     */
    public synchronized VIPRangeConfiguration getVIPRangeConfiguration(
        String type)
        throws OCRException
    {
        Trace.out("**WARNING** Running EMPTY OCRTree method");
        return null;
    }

    /** 
     * Use this method to write a list of vip range configurations
     * 
     * @param vrConfigs 
     *
     * @exception OCRException if the write fails.
     *
     */
    public synchronized void setVIPRangeConfigurations(
        VIPRangeConfiguration[] vrConfigs)
        throws OCRException
    {
        Trace.out("**WARNING** Running EMPTY OCRTree method");
    }


    /** 
     * Use this method to write a vip range configuration
     * 
     * @param vrConfig 
     *
     * @exception OCRException if the write fails.
     *
     */
    public synchronized void setVIPRangeConfiguration(
        VIPRangeConfiguration vrConfig)
        throws OCRException
    {
        Trace.out("**WARNING** Running EMPTY OCRTree method");
    }

    /** 
     * Use this method to remove a vipRange configuration 
     * 
     * @param flag    Boolean
     *
     * @exception OCRException if the write fails.
     */
    public synchronized void removeVIPRangeConfiguration(boolean flag)
        throws OCRException
    {
        Trace.out("**WARNING** Running EMPTY OCRTree method");
    }



    /** 
     * Use this method to retrieve
     * the node configuration.
     * @param nodeName
     *
     * @return NodeConfig
     *
     * @exception OCRException if the read fails.
     *
     */
    public synchronized NodeConfiguration getNodeConfiguration(String nodeName)
        throws OCRException
    {
        Trace.out("**WARNING** Running EMPTY OCRTree method");
        return null;
    }

    /** 
     * Use this method to write
     * the node configuration.
     * 
     * @param nodeConfig 
     *
     * @exception OCRException if the write fails.
     *
     */
    public synchronized void setNodeConfiguration(
        NodeConfiguration nodeConfig)
        throws OCRException
    {
        Trace.out("**WARNING** Running EMPTY OCRTree method");
    }

    /** 
     * Use this method to remove a node
     * configuration and all its associated resources
     * 
     * @param nodeName
     * @param flag    Boolean
     *
     * @exception OCRException if the write fails.
     */
    public synchronized void removeNodeConfiguration(String nodeName, 
                                                     boolean flag)
        throws OCRException
    {
        Trace.out("**WARNING** Running EMPTY OCRTree method");
    }

    /**
     * Lists nodes registered with the OCR
     *
     * @exception OCRException if listing subkeys fails.
     **/
    public synchronized String[] listNodes()
        throws OCRException
    {
        Trace.out("**WARNING** Running EMPTY OCRTree method");
        String[] nodes = null;

        return (nodes);
    }

    /**
     * The instance is built under its log key and then moved under the database's instance key. A
     * half-written instance is therefore never visible under its final name.
     */
    public void addInstance(String dbName, String instName, String nodeName) 
        throws OCRException
    {
        // bLog is always true here, so the log-key variants are always used.
        boolean bLog = true;

        String dbOrigKey = getTreeDefinition().getDBKey(dbName);
        boolean instKeyCreated = false;
        try
        {
            // This takes the exclusive lock on the database key, although the release trace below
            // says shared.
            m_clusterLock.acquire("SRVM." + dbOrigKey);
        }
        catch (ClusterLockException e)
        {
            throw new OCRException(e.getMessage());
        }
        try
        {
            try
            {
                // The Oracle home is read so the new keys are created with the same home as the
                // database.
                String oHome = m_ocr.getKeyValue(
                    getTreeDefinition().getDBOHomeKey(dbName));
                
                // An earlier leftover log copy of this instance is removed recursively before
                // writing.
                m_ocr.deleteKey(
                    getTreeDefinition().getDBInstanceNameKey(
                        dbName, instName, bLog), true);
                
                // Write the instance under the log key first
                m_ocr.setKeyValue(
                    getTreeDefinition().getInstanceNodeKey(
                        dbName, instName, bLog), 
                    nodeName, OCR.OCRJ_DATABASES_DB_SECURITY, 
                    getTreeDefinition().getLogRootKey(), 
                    oHome); 
                

                m_ocr.createKey(
                    getTreeDefinition().getInstanceEnvKey(
                        dbName, instName, bLog), 
                    OCR.OCRJ_DATABASES_DB_SECURITY, 
                    getTreeDefinition().getDBKey(dbName, bLog),
                    oHome);
                
                // The parent instance key is created only if it is missing. instKeyCreated records
                // that, so rollback removes only what this call created.
                if (!m_ocr.keyExists(
                    getTreeDefinition().getDBInstanceKey(dbName)))
                {
                    m_ocr.createKey(
                        getTreeDefinition().getDBInstanceKey(dbName),
                        OCR.OCRJ_DATABASES_DB_SECURITY,
                        getTreeDefinition().getDBKey(dbName),
                        oHome
                        );
                    instKeyCreated = true;
                }
                
                // The relative name is the final instance key with the instance-parent prefix and
                // separator stripped. For example, parent "D.INST" and key "D.INST.i1" give "i1".
                m_ocr.moveKey(
                    getTreeDefinition().getDBInstanceNameKey(
                        dbName, instName, bLog),
                    getTreeDefinition().getDBInstanceKey(dbName),
                    getTreeDefinition().getDBInstanceNameKey(
                        dbName, instName).substring(
                            getTreeDefinition().getDBInstanceKey(
                                dbName).length()+1), OCR.OCRJ_PROCR_FLAGS_DELETE_TGT);
            }
            catch (OCRException e)
            {
                // The parent is deleted non-recursively, so it goes away only if it is still
                // empty. A failure here is traced and swallowed so that the original error is the
                // one rethrown.
                if (instKeyCreated)
                {
                    try
                    {
                        m_ocr.deleteKey(getTreeDefinition().getDBInstanceKey(
                            dbName), false);    
                    }
                    catch (OCRException e2)
                    {
                        Trace.out(e2);
                    }
                }
                // The log copy is always discarded on failure, whether or not it was fully
                // written.
                m_ocr.deleteKey(
                    getTreeDefinition().getDBInstanceNameKey(
                        dbName, instName, bLog), true);
                throw e;
            }
            
        }
        finally
        {
            Trace.out("Releasing shared CSS lock SRVM." + dbOrigKey);
            
            try
            {
                m_clusterLock.release("SRVM." + dbOrigKey);
            }
            catch (ClusterLockException e)
            {
                throw new OCRException(e.getMessage());
            }
        }  
    }

    public void removeInstance(String dbName, String instName) 
        throws OCRException
    {
        String dbOrigKey = getTreeDefinition().getDBKey(dbName);
        try
        {
            m_clusterLock.acquire("SRVM." + dbOrigKey);
        }
        catch (ClusterLockException e)
        {
            throw new OCRException(e.getMessage());
        }
        try
        {
            // The delete is recursive and removes the instance's node and environment keys.
            m_ocr.deleteKey(
                getTreeDefinition().getDBInstanceNameKey(
                    dbName, instName), true);
        }
        finally
        {
            Trace.out("Releasing shared CSS lock SRVM." + dbOrigKey);
            
            try
            {
                m_clusterLock.release("SRVM." + dbOrigKey);
            }
            catch (ClusterLockException e)
            {
                throw new OCRException(e.getMessage());
            }
        }  
    }

    public void renameInstance(
        String dbName,
        String oldInstName,
        String newInstName) 
        throws OCRException
    {
       String dbOrigKey = getTreeDefinition().getDBKey(dbName);
        boolean bMoved = false;
        boolean bUpdated = false;
        try
        {
            m_clusterLock.acquire("SRVM." + dbOrigKey);
        }
        catch (ClusterLockException e)
        {
            throw new OCRException(e.getMessage());
        }
        try
        {
            try
            {
                String oHome = m_ocr.getKeyValue(
                    getTreeDefinition().getDBOHomeKey(dbName));
                
                // The move keeps the same parent and changes only the last name component. The
                // relative name is derived the same way as in addInstance.
                m_ocr.moveKey(
                    getTreeDefinition().getDBInstanceNameKey(
                        dbName, oldInstName),
                    getTreeDefinition().getDBInstanceKey(dbName),
                    getTreeDefinition().getDBInstanceNameKey(
                        dbName, newInstName).substring(
                            getTreeDefinition().getDBInstanceKey(
                                dbName).length()+1), OCR.OCRJ_PROCR_FLAGS_DELETE_TGT);
                bMoved = true;
                // Only the HA layout keeps the instance name as a value on the key. For the older
                // layout, the move alone completes the rename.
                if (getTreeDefinition() instanceof OCRTreeDefinitionHA)
                {
                    m_ocr.setKeyValue(
                        getTreeDefinition().getDBInstanceNameKey(
                            dbName, newInstName), 
                        newInstName, OCR.OCRJ_DATABASES_SECURITY, 
                        null, oHome); 
                }
                // bUpdated is set after the optional write. On the non-HA path it becomes true as
                // soon as the move succeeds.
                bUpdated = true;
                            }
            catch (OCRException e)
            {
                // move the instance back to its old name
                if (bMoved && !bUpdated)
                {
                    m_ocr.moveKey(
                        getTreeDefinition().getDBInstanceNameKey(
                            dbName, newInstName),
                        getTreeDefinition().getDBInstanceKey(dbName),
                        getTreeDefinition().getDBInstanceNameKey(
                            dbName, oldInstName).substring(
                                getTreeDefinition().getDBInstanceKey(
                                    dbName).length()+1), OCR.OCRJ_PROCR_FLAGS_DELETE_TGT);
                }
                throw e;
            }
        }
        finally
        {
            Trace.out("Releasing shared CSS lock SRVM." + dbOrigKey);
            
            try
            {
                m_clusterLock.release("SRVM." + dbOrigKey);
            }
            catch (ClusterLockException e)
            {
                throw new OCRException(e.getMessage());
            }
        }  
    }

    public void moveInstance(String dbName, String instName, String nodeName) 
        throws OCRException
    {
        String dbOrigKey = getTreeDefinition().getDBKey(dbName);
        // The Oracle home is read before the lock is taken, so it may reflect a state from before
        // a concurrent change.
        String oHome = m_ocr.getKeyValue(getTreeDefinition().getDBOHomeKey(dbName));

        try
        {
            m_clusterLock.acquire("SRVM." + dbOrigKey);
        }
        catch (ClusterLockException e)
        {
            throw new OCRException(e.getMessage());
        }
        try
        {
            // Only the node value is rewritten. The instance's environment and name keys are left
            // as they are.
            m_ocr.setKeyValue(
                getTreeDefinition().getInstanceNodeKey(
                    dbName, instName), 
                nodeName, OCR.OCRJ_DATABASES_DB_SECURITY, 
                dbOrigKey, oHome);
        }
        finally
        {
            Trace.out("Releasing shared CSS lock SRVM." + dbOrigKey);
            
            try
            {
                m_clusterLock.release("SRVM." + dbOrigKey);
            }
            catch (ClusterLockException e)
            {
                throw new OCRException(e.getMessage());
            }
        }  
    }

    public void removeDBConfiguration(String dbName)
        throws OCRException
    {
        String dbOrigRoot = getTreeDefinition().getDBRootKey(); 
        String dbOrigKey = getTreeDefinition().getDBKey(dbName);
        try
        {
            // This locks the root key, like the other database-level removes, so it excludes
            // listing and adding.
            m_clusterLock.acquire("SRVM." + dbOrigRoot);
        }
        catch (ClusterLockException e)
        {
            throw new OCRException(e.getMessage());
        }
        try
        {
            m_ocr.deleteKey(dbOrigKey, true);
        }
        finally
        {
            Trace.out("Releasing shared CSS lock SRVM." + dbOrigRoot);
            
                try
                {
                    m_clusterLock.release("SRVM." + dbOrigRoot);
                }
                catch (ClusterLockException e)
                {
                    throw new OCRException(e.getMessage());
                }
        }  
    }

    public void setDBEnvironment(String dbName,
                                 String[] envName,
                                 String[] envValue)
        throws OCRException
    {
        // print the env array passed in
        if (envName != null)
        {
            for (int i = 0; i < envName.length; i++)
            {
                // envValue must be at least as long as envName, because entries are paired by
                // index.
                Trace.out("env[" + i + "]: " + envName[i] + "=" + envValue[i]);
            }
        }
        
        // get the config for this database
        ParallelServerConfig opsConfig = getDatabaseConfiguration(dbName);
        if (opsConfig == null)
        {
            String msg = null;
            Object[] args = {dbName};
            msg = s_rawMsgBundle.getMessage(
                             "1001", true, args);
            throw new OCRException(msg);
        }
        
        // get the database environment
        String[] oraEnv = opsConfig.getEnvironment();

        // track which of the passed names already exist
        boolean[] bExists = new boolean[envName.length];

        Vector envVector = new Vector();

        // check if the environment exists
        if (oraEnv != null)
        {
            Trace.out("setEnv: oraEnv length=" + oraEnv.length);
            for (int i = 0; i < oraEnv.length; i++)
            {
                // parse out the name and compare names
                StringTokenizer st =
                    new StringTokenizer(oraEnv[i], "=");

                // The tokenizer is never null here, so only the hasMoreTokens test matters. An
                // entry that is empty or made only of '=' characters has no token and is dropped
                // from the result.
                if (st != null)
                {
                    if (st.hasMoreTokens())
                    { 
                        // The name is the text before the first '='. For "ORACLE_SID=a=b" that
                        // gives "ORACLE_SID". Leading '=' characters are skipped by the tokenizer.
                        String environName = st.nextToken(); 
                        for (int j = 0; j < envName.length; j++)
                        {
                            // Names are compared case-sensitively. The first passed name that
                            // matches wins, so a duplicate passed later is appended as a separate
                            // new entry.
                            if (envName[j].compareTo(environName) == 0)
                            {
                                oraEnv[i] =environName + "=" + envValue[j];
                                Trace.out("setEnv: oraEnv[" + i + "] =" + 
                                          oraEnv[i]);
                                bExists[j] = true;
                                break;
                            }
                        }

                        // keep the existing env, updated if it was passed in
                        envVector.addElement(oraEnv[i]);
                    }
                }
            }
        }
        // add the new env
        for (int k = 0; k < envName.length; k++)
        { 
            // Names not already present are appended after all existing entries, in the order they
            // were passed.
            if (!bExists[k])
            {
                envVector.addElement(
                    envName[k] + "=" + envValue[k]);
            }
        }

        // trim the array
        envVector.trimToSize();

        // create a new String array
        String[] newOraEnv = new String[envVector.size()];

        for (int i = 0; i < envVector.size(); i++)
        {
            newOraEnv[i] = (String) envVector.elementAt(i);
        }
        // set the oraEnv to this
        opsConfig.setEnvironment(newOraEnv);

        // write this out the OCR
        setDBEnvironment(dbName, opsConfig); 
    }

    public void unsetDBEnvironment(String dbName, String[] envName)
        throws OCRException
    {
        // get the config for this database
        ParallelServerConfig opsConfig = getDatabaseConfiguration(dbName);
        if (opsConfig == null)
        {
            String msg = null;
            Object[] args = {dbName};
            msg = s_rawMsgBundle.getMessage(
                         "1001", true, args);
            throw new OCRException(msg);
        }

        // get the database environment
        String[] oraEnv = opsConfig.getEnvironment();

        boolean bExist = false;
        Vector envVector = new Vector();

        if (oraEnv != null) 
        {  
            Trace.out("unsetEnv: oraEnv length=" + oraEnv.length);
            for (int i = 0; i < oraEnv.length; i++)
            {
                // bExist is reset for each existing entry, so one match does not suppress the
                // entries that follow.
                bExist = false;
                // parse out the name and compare names
                StringTokenizer st =
                    new StringTokenizer(oraEnv[i], "=");

                if (st != null)
                {
                    if (st.hasMoreTokens())
                    {
                        // get the environment name in this tokenizer
                        String environName = st.nextToken();
                        Trace.out("unsetEnv: existing env name: " + environName);
                        for (int j = 0; j < envName.length; j++)
                        {
                            if (environName.compareTo(
                                    envName[j]) == 0)
                            {
                                bExist = true;
                                break;
                            }
                        }
                        // do not add the env we are unsetting
                        if (!bExist)
                        {
                            envVector.addElement(oraEnv[i]);
                        }
                    }
                }
            }
        }

        envVector.trimToSize();   
        for (int i = 0; i < envVector.size(); i++)
        { 
            Trace.out("envVector.elementAt(" + i + ")=" + 
                      envVector.elementAt(i)); 
        }
        
        // If nothing was removed, or there was no environment at all, the write is skipped and
        // message 1057 is thrown. Unsetting a name that is not set is therefore an error.
        if (oraEnv != null && envVector.size() != oraEnv.length)
        {
            // create a new String array, trim it and store it.
            String[] newOraEnv = new String[envVector.size()];

            for (int i = 0; i < envVector.size(); i++)
            {
                newOraEnv[i] = (String) envVector.elementAt(i);
            }
            // set the environment
            opsConfig.setEnvironment(newOraEnv);
            // write this out the OCR
            setDBEnvironment(dbName, opsConfig); 
        }
        else
        {
            String msg = s_rawMsgBundle.getMessage(
                "1057", true);
            throw new OCRException(msg);
        }
    }
    
    public void
        setInstanceEnvironment(
            String dbName, String instName, String[] envName, String[] envValue)
        throws OCRException
    {
        // print the env array passed in
        if (envName != null)
        {
            for (int i = 0; i < envName.length; i++)
            {
                Trace.out("env[" + i + "]: " + envName[i] + "=" + envValue[i]);
            }
        }
        
        // The instance's current environment comes from the full database config, read under the
        // database's shared lock.
        ParallelServerConfig opsConfig = getDatabaseConfiguration(dbName);
        if (opsConfig == null)
        {
            String msg = null;
            Object[] args = {dbName};
            msg = s_rawMsgBundle.getMessage(
                                 "1001", true, args);
            throw new OCRException(msg);
        }
        // get the instance
        Instance instance = opsConfig.getInstance(instName);

        // An unknown instance is reported as message 1003 with the instance and database names.
        if (instance == null)
        {
            String msg = null;
            Object[] args = {instName, dbName};
            msg = s_rawMsgBundle.getMessage(
                                 "1003", 
                                 true, args);
            throw new OCRException(msg);
        }

        String[] instEnv = instance.getEnv();

        boolean[] bExists = new boolean[envName.length];

        Vector envVector = new Vector();

        if (instEnv != null)
        {
            Trace.out("setEnv: instEnv length=" + instEnv.length);
            for (int i = 0; i < instEnv.length; i++)
            {
                Trace.out("setEnv: instEnv[" + i + "] = " + instEnv[i]);
                StringTokenizer st =
                    new StringTokenizer(instEnv[i], "=");

                if (st != null)
                {
                    if (st.hasMoreTokens())
                    {
                        // get the environment name in this tokenizer
                        String environName = st.nextToken();
                        Trace.out("setEnv: environName = " + environName);
                        for (int j = 0; j < envName.length; j++)
                        {
                            // Matching follows the same case-sensitive, first-match rule as the
                            // database-level merge.
                            if (envName[j].compareTo(
                                    environName) == 0)
                            {
                                instEnv[i] =
                                    environName + "=" + envValue[j];
                                Trace.out("setEnv: instEnv[" + i + "] =" + 
                                          instEnv[i]);
                                bExists[j] = true;
                                break;
                            }
                        }
                        // Recreate the environment array
                        envVector.addElement(instEnv[i]);
                        Trace.out("setEnv: instEnv[" + i + "] =" + instEnv[i]);
                    }
                }
            }
        }

        // add the new env
        for (int k = 0; k < envName.length; k++)
        {
            if (!bExists[k])
            {
                envVector.addElement(
                    envName[k] + "=" + envValue[k]);
            }
        }

        // trim the array
        envVector.trimToSize();
        // create a new String array
        String[] newEnv = new String[envVector.size()];
        for (int i = 0; i < envVector.size(); i++)
        {
            newEnv[i] = (String) envVector.elementAt(i);
        }
        // set the oraEnv
        instance.setEnv(newEnv);
        // The updated instance is stored back into the in-memory config. Only the instance
        // environment key is written to the OCR.
        opsConfig.setInstance(instance);
        // Make the OCR call to set the instance environment
        setInstanceEnvironment(dbName, instName, instance, 
                               opsConfig.getOracleHome());
    }

    public void unsetInstanceEnvironment(
        String dbName, String instName, String[] envName)
        throws OCRException
    {
            // get the config for this database
            ParallelServerConfig opsConfig = getDatabaseConfiguration(dbName);
            if (opsConfig == null)
            {
                String msg = null;
                Object[] args = {dbName};
                msg = s_rawMsgBundle.getMessage(
                                     "1001", true, args);
                throw new OCRException(msg);
            }
            // get the instance
            Instance instance = opsConfig.getInstance(instName);

            if (instance == null)
            {
                String msg = null;
                Object[] args = {instName, dbName};
                msg = s_rawMsgBundle.getMessage(
                                     "1003", 
                                     true, args);
                throw new OCRException(msg);
            }

            String[] instEnv = instance.getEnv();
        boolean bExists = false;
        boolean envChanged = false;
        Vector envVector = new Vector();
        
        if (instEnv != null) 
        {  
            Trace.out("unsetEnv: instEnv length=" + instEnv.length);
            for (int i = 0; i < instEnv.length; i++)
            {
                // bExists is reset for each entry. envChanged stays set once any entry has
                // matched.
                bExists = false;
                StringTokenizer st =
                    new StringTokenizer(instEnv[i], "=");

                if (st != null)
                {
                    if (st.hasMoreTokens())
                    {
                        // get the environment name in this tokenizer 
                        String environName = st.nextToken(); 
                        for (int j = 0; j < envName.length; j++)
                        {
                            if (environName.compareTo(
                                    envName[j]) == 0)
                            {
                                bExists = true;
                                envChanged = true;
                                break;
                            }
                        }
                        // do not add the env we are unsetting
                        if (!bExists)
                        {
                            envVector.addElement(instEnv[i]);
                        }
                    }
                }
            }
        }
        
        // Only a change leads to a write. Otherwise message 1057 is thrown, including when the
        // instance has no environment.
        if (envChanged)
        {
            Trace.out("envVector =" + envVector.toString());
            // trim the array
            envVector.trimToSize();   
            Trace.out("envVector size=" + envVector.size());

            // create a new String array, trim it and store it. 
            String[] newEnv = new String[envVector.size()];
            for (int i = 0; i < envVector.size(); i++)
            {
                newEnv[i] = (String) envVector.elementAt(i);
            }
            instance.setEnv(newEnv);
            opsConfig.setInstance(instance);
            setInstanceEnvironment(dbName, instName, instance, 
                                   opsConfig.getOracleHome());
            
            // This return skips the error below.
            return;
        }

        String msg = s_rawMsgBundle.getMessage(
            "1057", true); 
        throw new OCRException(msg);
    }

    /**
     * This writes only the instance's environment key, under the exclusive database lock. The
     * parent passed is the database key.
     */
    private void
        setInstanceEnvironment(
             String dbName, String instName, Instance instance, String oHome)
        throws OCRException
    {
        String dbOrigKey = getTreeDefinition().getDBKey(dbName);

        try
        {
            m_clusterLock.acquire("SRVM." + dbOrigKey);
        }
        catch (ClusterLockException e)
        {
            throw new OCRException(e.getMessage());
        }
        try
        {
            // The values replace the whole stored list with the instance's current array.
            m_ocr.setKeyValues(
                getTreeDefinition().getInstanceEnvKey(
                    dbName, instName), 
                instance.getEnv(), OCR.OCRJ_DATABASES_DB_SECURITY,
                dbOrigKey,
                oHome);
        } 
        finally
        {
            Trace.out("Releasing shared CSS lock SRVM." + dbOrigKey);
            
            try
            {
                m_clusterLock.release("SRVM." + dbOrigKey);
            }
            catch (ClusterLockException e)
            {
                throw new OCRException(e.getMessage());
            }
        }  
    }

    /**
     * This writes only the database environment key, under the exclusive database lock. The whole
     * stored list is replaced.
     */
    private void
        setDBEnvironment(
             String dbName, ParallelServerConfig opsConfig)
        throws OCRException
    {
        String dbOrigKey = getTreeDefinition().getDBKey(dbName);

        try
        {
            m_clusterLock.acquire("SRVM." + dbOrigKey);
        }
        catch (ClusterLockException e)
        {
            throw new OCRException(e.getMessage());
        }
        try
        {
            m_ocr.setKeyValues(
                getTreeDefinition().getDBEnvKey(dbName), 
                opsConfig.getEnvironment(), OCR.OCRJ_DATABASES_DB_SECURITY,
                dbOrigKey, opsConfig.getOracleHome());
        }
        finally
        {
            Trace.out("Releasing shared CSS lock SRVM." + dbOrigKey);
            
            try
            {
                m_clusterLock.release("SRVM." + dbOrigKey);
            }
            catch (ClusterLockException e)
            {
                throw new OCRException(e.getMessage());
            }
        }  
    }
    
    /**
     * method to return a string for a key
     * 
     * @param keyName The name of the key being queried
     * @return String the value of the key
     * @exception OCRException if OCR operation fails
     */
    public String getKeyValue(String keyName)
        throws OCRException
    {
        // These accessors pass straight through to the OCR without taking any cluster lock.
        return (m_ocr.getKeyValue(keyName));
    }
    
    
    /** 
     * Use this method to retrieve 
     * array of string values
     * 
     * @param keyName The name of the key being queried
     * @return String[] 
     *
     * @exception OCRException if the operation fails
     */
    public String[] getKeyValues(
        String keyName)
        throws OCRException
    {
        return (m_ocr.getKeyValues(keyName));
    }
    

    /** 
     * Use this method to check if a 
     * a key exists
     * 
     * @param keyName The name of the key being queried
     * @return boolean does the key exist
     *
     * @exception OCRException if the operation fails
     */
    public boolean keyExists(
        String keyName)
        throws OCRException
    {
        return (m_ocr.keyExists(keyName));
    }
    
    /** 
     * Use this method to retrieve 
     * the user name of a key
     * 
     * @param key String 
     * @return String 
     *
     * @exception OCRException if the operation fails
     */
    public String getUserName(String key)
        throws OCRException
    {
        return (m_ocr.getUserName(key));
    }

    /** 
     * Use this method to set 
     * the Oracle home of a database
     * 
     * @param dbUniqueName String 
     * @param ohome String 
     *
     * @exception OCRException if the operation fails
     */
    public void setDBOracleHome(String dbUniqueName, String ohome)
        throws OCRException
    {
        String dbOrigKey = getTreeDefinition().getDBKey(dbUniqueName);

        try
        {
            m_clusterLock.acquire("SRVM." + dbOrigKey);
        }
        catch (ClusterLockException e)
        {
            throw new OCRException(e.getMessage());
        }
        
        try
        {
            String dbVersion;
            // The existence check uses m_ocrTreeDef directly, while the read uses
            // getTreeDefinition. The two agree only when getTreeDefinition is not overridden.
            if (m_ocr.keyExists(m_ocrTreeDef.getDBVersionKey(dbUniqueName)))
            {
                dbVersion = 
                    m_ocr.getKeyValue(
                        getTreeDefinition().getDBVersionKey(dbUniqueName));
            }
            else
            {
                dbVersion = null;
            }

            // The stored version must equal this tree's version string exactly. A database with no
            // version key yields null and is rejected with message 1078. This is the reverse of
            // getDatabaseConfiguration, which rejects databases that have a version key.
            if (!m_version.toString().equals(dbVersion))
            {
                Trace.out(dbOrigKey + " incompatible version");
                String[] args = {dbUniqueName, ohome};
                throw (new OCRException(s_rawMsgBundle.getMessage(
                    "1078", true, args)));
            }

            // The new home is also passed as the home for the key write.
            m_ocr.setKeyValue(getTreeDefinition().getDBOHomeKey(dbUniqueName), 
                              ohome, OCR.OCRJ_DATABASES_DB_SECURITY, 
                              dbOrigKey, ohome);
        }
        finally
        {
            Trace.out("Releasing exclusive lock SRVM." + dbOrigKey);
            
            try
            {
                m_clusterLock.release("SRVM." + dbOrigKey);
            }
            catch (ClusterLockException e)
            {
                throw new OCRException(e.getMessage());
            }
        }
    }

};
