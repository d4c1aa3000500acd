package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Vector;

import oracle.ops.mgmt.command.LocalCommand;
import oracle.ops.mgmt.command.RemoteCommand;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ListenerException;
import oracle.ops.mgmt.database.ParallelServer;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.QueryCluster;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.operation.ListParallelServersOperation;
import oracle.ops.mgmt.operation.ListParallelServersResult;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.operation.ReloadListenerOperation;
import oracle.ops.mgmt.operation.ReloadListenerResult;
import oracle.ops.mgmt.rawdevice.NetworkInterface;
import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;
import oracle.ops.mgmt.rawdevice.OCRTreeDefinition;
import oracle.ops.mgmt.rawdevice.OCRTreeDefinitionHA;
import oracle.ops.mgmt.rawdevice.OCRTreeHA;
import oracle.ops.mgmt.rawdevice.RawDeviceException;
import oracle.ops.mgmt.trace.Trace;

public class Cluster implements Constants
{
    
  private static Version s_version = new Version();

  private Cluster() {}


  //---------------------------------------------------------------------------
  // Description:
  //
  //    Inquires if Oracle Clusterware is configured on the local node.
  //    Returns false if the check fails with an error.
  //   
  //
  // @return   Is true if Oracle Clusterware is configured
  //
  //---------------------------------------------------------------------------
  public static boolean isCluster()
  {
    // Any clusterware error is traced and reported as not clustered rather than passed to the
    // caller.
    try
    {
        return isCluster("localnode", Cluster.s_version);
    }
    catch(ClusterInfoException ce)
    {
        Trace.out(ce);
    }
    catch(ClusterException cex)
    {
        Trace.out(cex);
    }

    return false;
   }


  //---------------------------------------------------------------------------
  // Description:
  //
  //    Checks whether Oracle Clusterware is configured and active on the
  //    given node. Pre-10i versions are always treated as clustered.
  //
  //
  // @param   node  the node to query (usually localnode)
  // @param   version  the version of the Oracle Clusterware
  //
  // @return   value of cluster for node
  // 
  //---------------------------------------------------------------------------
  public static boolean isCluster(String node, Version version)
    throws ClusterInfoException, ClusterException
  {
    // Local-only configurations are answered before the version check, so a pre-10i local-only
    // setup still reports false.
    if (ClusterInfo.isLocalOnly( node, version))
    {
      return false; 
    }
    else
    {
      // Pre-10i versions have no local_only key to consult and are treated as clustered.
      if (Version.isPre10i(version))
      {
        return true;
      }
    }

    // will get here only for cluster configurations.
    // in addition to being configured, Oracle Clusterware
    // is also active only if local_only = false

    try
    {

      OCRTreeHA ocrTree = (OCRTreeHA)OCRTree.init(version,
                                                  OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL);
      String localOnly = ocrTree.getLocalOnlyKeyValue();
      
      // Only the exact value "false", in any case, means the clusterware is active; a missing key
      // or any other value falls through to the exception below.
      if(localOnly != null && localOnly.equalsIgnoreCase("false"))
      {
        return true;
      }

      // The native system is created only to name the configuration location in the error message.
      NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();

      Object[] args = { node, "local_only", nativeSystem.getConfigLocation(version) };
      MessageBundle msgBundle = MessageBundle.getMessageBundle("Prkc");
      String msg = msgBundle.getMessage("1060", true, args);
      throw new ClusterException(msg); 
    }
    catch(OCRException oex )
    {
      throw new ClusterException(oex.getMessage(), oex);
    }
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    inquires if the cluster manager says that the machine is part of a cluster.  
  //   
  //
  // @return   Is true if configuration includes a vendor cluster manager
  //
  //---------------------------------------------------------------------------
   public static boolean isVendorCluster()
   {
   
     QueryCluster querybroker = new QueryCluster();

     return  querybroker.isCluster();
   }


  //---------------------------------------------------------------------------
  // Description:
  //
  //    Returns the default version used by this class.
  //   
  //
  // @return   default version
  //
  //---------------------------------------------------------------------------
  public static Version getVersion()
  {
    return s_version;
  }
  

  //---------------------------------------------------------------------------
  // Description:
  //
  //    Returns the default version used by this class as a string.
  //   
  //
  // @return   default version string
  //
  //---------------------------------------------------------------------------
  public static String getVersionString()
  {
    return s_version.toString();
  }
  

  //---------------------------------------------------------------------------
  // Description:
  //
  //    Return the cluster nodes.
  //
  // 
  // @return  set of the names of all node members taking part in the cluster
  //
  //---------------------------------------------------------------------------
  public static String [] getNodes()
      throws ClusterException
  {
    GetActiveNodes getActiveNodes = GetActiveNodes.create();
    
    String[] nodeList = getActiveNodes.getNodeList();

    return nodeList;
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    Returns the node where the querying is being performed
  //
  // 
  // @return  name of node where the query is executed
  //
  //---------------------------------------------------------------------------
  public static String getLocalNode()
      throws ClusterException
  {
    GetActiveNodes getActiveNodes = GetActiveNodes.create();

    String myNode = getActiveNodes.getNodeName();
    
    return myNode;
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    Gets the version of the specified Parallel Server.
  //    If the dbversion key does not exist the 9.2 version is returned.
  //    ConfigurationException is thrown if the parallel server is not
  //    found or its version cannot be determined.
  //
  // Parameters:
  //
  //    parallelServer - The name of the Parallel Server
  //
  // @return Version object
  //
  //---------------------------------------------------------------------------
  public static Version getParallelServerVersion(String parallelServer)
                              throws ConfigurationException
  {
    Trace.out("Attempting to get version of " + parallelServer);
    Version retVersion = null;
     
     
    if(isParallelServerConfigured(parallelServer) ) 
    {
      try
      {
        OCRTree ocrTree = OCRTree.init( new Version() );

	String dbVersionKey = ocrTree.getTreeDefinition().getDBVersionKey(parallelServer);
        // A database without a dbversion key is taken to be 9.2.
        if(!ocrTree.keyExists(dbVersionKey))
        {
           return Version.get92Version();
        }
        String versionString = ocrTree.getKeyValue(dbVersionKey);
        retVersion = Version.getVersion(versionString);

      }
      catch(OCRException ex)
      {
        throw new ConfigurationException(ex.getMessage());
      }
      
      // A null parsed version falls through to the same not-found error as an unconfigured
      // database.
      if(retVersion != null)
        return retVersion;
        
    }
    // by this time either db is not found or dbversion
    // is not found.. so throw a notfound error
    
    Object[] args = { parallelServer };
    MessageBundle msgBundle = MessageBundle.getMessageBundle("Prkc");
    String msg = msgBundle.getMessage("1136", true, args);
   
    throw new ConfigurationException(msg);
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //  returns an array of all parallel server names of specified version  
  //  an empty array if none is found
  //
  // Parameters:
  //     version
  //
  // @return an array of Parallel Server names
  //
  //---------------------------------------------------------------------------
  public static String[] listParallelServers(Version v)
      throws ConfigurationException
  {
    Trace.out("Attempting to get parallel servers of version " + v);
    String [] allServers = listParallelServers(); 

    // Both a null and an empty full list give an empty array, never null.
    if(allServers == null || allServers.length == 0)
    {
       return new String[0];
    }
    ArrayList arr = new ArrayList();

    for(int i=0; i< allServers.length; i++)
    {
      try{
        // check to see if the parallel server exists.. if it throws
        // exception then it means the ParallelServer doesn't exist
        ParallelServer ps = getParallelServer(allServers[i], null, v); 
        if(ps != null)
        {
          // have to call getConfiguration to insure the parallelserver version 
          // is set. 
          ps.getConfiguration(); 
        
          Trace.out("adding " + allServers[i]);
          arr.add(allServers[i]);
        }
       
      }
      catch(ConfigurationException cex)
      {
        // not configured for this version; skip it
      }
    } 
        
    if(arr.size() > 0)
    {
      String[] retArray = new String[arr.size()];
      retArray = (String[])arr.toArray(retArray);
 
      return retArray;
    }

    Trace.out("returning empty array");
    return new String[0];
  }
  
  //---------------------------------------------------------------------------
  // Description:
  //
  //  returns an array of all parallel server names in the cluster  
  //
  // @return an array of Parallel Server names
  //
  //---------------------------------------------------------------------------
  public static String[] listParallelServers()
      throws ConfigurationException
  {
    try
    {
        // GetActiveNodes.create is called only so that its failure stops the listing with a
        // ConfigurationException; the object itself is not used.
        GetActiveNodes getActiveNodes = GetActiveNodes.create();
    }
    catch(Exception e)
    {
      throw new ConfigurationException(e.getMessage());
    }

    ListParallelServersOperation listParallelServersOperation =
        new ListParallelServersOperation(s_version);

    LocalCommand localCommand = new LocalCommand(listParallelServersOperation);

    localCommand.execute();

    OperationResult result = null;

    result = localCommand.getOperationResult();

    // Any non-zero status is a failure; the cast below relies on a zero-status result being a
    // ListParallelServersResult.
    if (result.getStatus() != 0)
    {
      Trace.out("Parallel Server list failed: " + result.getStatus());

      MessageBundle msgBundle = MessageBundle.getMessageBundle("Prkr");
      String msg = msgBundle.getMessage("1027", true);

      throw new ConfigurationException(msg);
    }

    ListParallelServersResult listResult = (ListParallelServersResult)result;

    return listResult.getResult();
  }

 //---------------------------------------------------------------------------
  // Description:
  //
  //  returns an array of all Oracle Homes            
  //
  // Parameters:
  //     version
  //
  // @return an array of Oracle Home names
  //
  //---------------------------------------------------------------------------
  public static synchronized String[] listOracleHomes(Version v)
      throws OCRException
  {
    try
    {
      ClusterInfo.assertVersion(v);
    }
    catch(ClusterInfoException e)
    {
      throw new OCRException(e.getMessage());
    }

    String[] ohList = null;

    OCRTree ocrTree = OCRTree.init(v, OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL);
    
    ohList = ocrTree.listOracleHomes();

    return ohList;
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    Query Oracle Clusterware to see if it has knowledge of the 
  //    database.
  //    
  // Parameters:
  //    parallelServer - name of database
  //
  // Return:
  //    true if the database is configured
  //
  //---------------------------------------------------------------------------
  public static boolean isParallelServerConfigured(String parallelServer)
  {
    return isParallelServerConfigured(parallelServer, (String)null);
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    method that looks for the database based on db_name and db_domain
  //
  // Parameters:
  //    dbName   - name of database
  //    dbDomain - domain that the database belongs too.
  //
  // Return:
  //    boolean
  //
  //---------------------------------------------------------------------------
  public static boolean isParallelServerConfigured(String dbName, String dbDomain)
  {                                              
    return isParallelServerConfigured(dbName, dbDomain, s_version);
  }

   //---------------------------------------------------------------------------
  // Description:
  //
  //    method that looks for the database based on db_name and db_domain
  //
  // Parameters:
  //    dbName   - name of database
  //    dbDomain - domain that the database belongs too.
  //    version  - version of Oracle Clusterware.
  //
  // Return:
  //    boolean
  //
  //---------------------------------------------------------------------------
  public static boolean isParallelServerConfigured(String dbName, String dbDomain, 
    Version version)
  {                                              
    // A null or blank name gives false without touching OCR.
    if(dbName == null || dbName.trim().length() == 0)
    {
      Trace.out("Invalid database name passed=" + dbName);
      return false;
    }

    // A null domain means no domain filter, while a blank one is rejected as invalid.
    if(dbDomain != null && dbDomain.trim().length() == 0)
    {
      Trace.out("Invalid database domain passed=" + dbDomain);
      return false;
    }
    
    try {
      ClusterInfo.assertVersion(version);
      OCRTree ocrTree = OCRTree.init(version,
			OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL);

      return ocrTree.isDatabaseConfigured(dbName, dbDomain);
    }
    catch(OCRException oe)
    {
        return false;
    }
    catch(ClusterInfoException oe)
    {
      return false;
    }
  }
 

  //---------------------------------------------------------------------------
  // Description:
  //
  //    Returns an object representing the Parallel Server that is in the OCR.
  // 
  // Parameters:
  //      parallelServer - name of database
  //
  // Return:
  //     ParallelServer
  // 
  // Throws:
  //     ConfigurationException if parallel server configurations do not exist
  //
  //---------------------------------------------------------------------------
  public static ParallelServer getParallelServer(String parallelServer)
                                throws ConfigurationException
  {
    // This overload checks that the cluster node list can be read; the dbName and dbDomain
    // overloads skip that check.
    try
    {
        GetActiveNodes getActiveNodes = GetActiveNodes.create();
    }
    catch(Exception e)
    {
      throw new ConfigurationException(e.getMessage());
    }

    return getParallelServer(parallelServer, (String)null, s_version);
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    Returns an object representing the Parallel Server that is in the OCR.
  //    The dbName and dbDomain are used to find the database.
  // 
  // Parameters:
  //      dbName - name of database
  //      dbDomain - name for database domain
  //
  // Return:
  //     ParallelServer
  // 
  // Throws:
  //     ConfigurationException if parallel server configurations do not exist
  //
  //---------------------------------------------------------------------------
  public static ParallelServer getParallelServer(String dbName, String dbDomain)
                                throws ConfigurationException
  {
    return getParallelServer(dbName, dbDomain, s_version);
  }


  //---------------------------------------------------------------------------
  // Description:
  //
  //    Returns an object representing the Parallel Server that is in the OCR.
  //    The dbName and dbDomain are used to find the database.
  // 
  // Parameters:
  //      dbName   - name of database
  //      dbDomain - name for database domain
  //      version  - version of Oracle Clusterware
  //
  // Return:
  //     ParallelServer
  // 
  // Throws:
  //     ConfigurationException if dbName is null or parallel server
  //     configurations do not exist
  //	 
  //---------------------------------------------------------------------------
  public static ParallelServer getParallelServer(String dbName, String dbDomain, 
    Version version)
                                throws ConfigurationException
  {
    
    // Null is rejected here with its own message; a blank name reaches isParallelServerConfigured,
    // returns false and gets the not-configured message.
    if(dbName == null)
    {
      MessageBundle bundle = MessageBundle.getMessageBundle("Prkp");
      String msg = bundle.getMessage("1081", true);

      throw new ConfigurationException(msg);
    }

    if(isParallelServerConfigured(dbName, dbDomain, version)) 
    {
       return ParallelServer.init(dbName, dbDomain, version);
    }

    MessageBundle bundle = MessageBundle.getMessageBundle("Prkr");
    String msg = bundle.getMessage("1001", true, new String[] {dbName});
    throw new ConfigurationException(msg);
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    creates a Parallel Server in the cluster.
  //    
  //
  // Parameters:
  //    parallelServer - name of database
  //    oracleHome - oracle home to point to
  //
  //---------------------------------------------------------------------------
  public static ParallelServer createParallelServer(String parallelServer,
                                   String oracleHome)
    throws ConfigurationException
  {
    try
    {
        // The node lookup only serves as a precondition; a ClusterException stops creation before
        // any ParallelServer is initialised.
        GetActiveNodes getActiveNodes = GetActiveNodes.create();
    }
    catch(ClusterException ce)
    {
      throw new ConfigurationException(ce.getMessage());
    }

    ParallelServer ops = ParallelServer.init(parallelServer, s_version);

    try
    {
        ops.create(oracleHome);
    }
    catch(DatabaseException de)
    {
      throw new ConfigurationException(de.getMessage());
    }

    return ops;
  }




  //---------------------------------------------------------------------------
  // Description:
  //
  //    creates a Parallel Server in the cluster.
  //    
  //
  // Parameters:
  //    parallelServer - name of database
  //    oracleHome - oracle home to point to
  //    version - oracle Clusterware verion
  //
  // @return ParallelServer object.
  //---------------------------------------------------------------------------
  public static ParallelServer createParallelServer(String parallelServer,
                                   String oracleHome, Version version)
    throws ConfigurationException
  {
    try
    {
        GetActiveNodes getActiveNodes = GetActiveNodes.create();
    }
    catch(ClusterException ce)
    {
      throw new ConfigurationException(ce.getMessage());
    }

    ParallelServer ops = ParallelServer.init(parallelServer, version);

    try
    {
        ops.create(oracleHome);
    }
    catch(DatabaseException de)
    {
      throw new ConfigurationException(de.getMessage());
    }

    return ops;
  }


  //---------------------------------------------------------------------------
  // Description:
  //
  //     Create a Parallel Server in the cluster using the given spfile.
  //     
  // Parameters:
  //    parallelServer - name of database
  //    oracleHome - oracle home to point to
  //    spfile - name of spfile to use
  //
  // @return ParallelServer object.
  //---------------------------------------------------------------------------
  public static ParallelServer createParallelServer(String parallelServer,
                                   String oracleHome, String spfile)
    throws ConfigurationException
  {
   return createParallelServer(parallelServer, oracleHome, spfile, s_version);
  }


  //---------------------------------------------------------------------------
  // Description:
  //
  //    creates a Parallel Server in the cluster using the given
  //    <code>spfileName</code>.
  //     
  // Parameters:
  //    parallelServer - name of database
  //    oracleHome - oracle home to point to
  //    spfileName - name of spfile to use
  //    version - version of the db being created
  //
  // @return ParallelServer object.
  //---------------------------------------------------------------------------
  public static ParallelServer createParallelServer(String parallelServer,
                                   String oracleHome, 
                                   String spfileName, 
                                   Version version)
    throws ConfigurationException
  {
    try
    {
        GetActiveNodes getActiveNodes = GetActiveNodes.create();
    }
    catch(ClusterException ce)
    {
      throw new ConfigurationException(ce.getMessage());
    }

    ParallelServer ops = ParallelServer.init(parallelServer, version);

    try
    {
        ops.create(oracleHome, spfileName);
    }
    catch(DatabaseException de)
    {
      throw new ConfigurationException(de.getMessage());
    }

    return ops;
  }


  //---------------------------------------------------------------------------
  // Description:
  //
  /**
    Creates a ParallelServer and registers the database with Oracle Clusterware
    for the current version.
    @param dbName the name of the database
    @param domainName name of the domain
    @param ohomeName name of the Oracle Home
    @param spfile    the name of the spfile of the database
  */
  //---------------------------------------------------------------------------
  public static ParallelServer createParallelServer(String dbName, String domainName,
                                   String ohomeName, String spfile)
    throws ConfigurationException
  {
    return createParallelServer(dbName, domainName, ohomeName, spfile, (VIPAddress)null, null, 
      null, null, s_version);
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  /**
    Creates a ParallelServer and registers the database with Oracle Clusterware
    for the current version.
    @param dbName the name of the database
    @param domainName name of the domain
    @param ohomeName name of the Oracle Home
    @param spfile    the name of the spfile of the database
    @param esmi the cluster alias address of the database
  */
  //---------------------------------------------------------------------------
  public static ParallelServer createParallelServer(String dbName, 
    String domainName, String ohomeName, 
    String spfile,  VIPAddress esmi)
    throws ConfigurationException
  {
    return createParallelServer(dbName, domainName, ohomeName, spfile, 
    esmi, null, null, null, s_version);
  }


  //---------------------------------------------------------------------------
  // Description:
  //
  /**
    Creates a ParallelServer and registers the database with cluster solution
    for the given version.
  */
  //---------------------------------------------------------------------------
  public static ParallelServer createParallelServer(String dbName, 
    String domainName,
    String ohomeName, 
    String spfile, 
    VIPAddress esmi, 
    Version version)  throws ConfigurationException
  {
    return createParallelServer(dbName, domainName, ohomeName, spfile, esmi, 
    null, null, null, version);
  }
  
  //---------------------------------------------------------------------------
  // Description:
  //
  /**
    Creates a ParallelServer and registers the database with cluster solution
    for the given version.
    @param psName the unique name of the parallel server 
    @param domainName name of the domain
    @param ohomeName name of the Oracle Home
    @param spfile      name of the spfile of the database.
    @param esmi the cluster alias address of the database.
    @param dbName the name of the database
    @param role the role of the database.
    @param startOption the start option for the database.
    @param version the version of the database being configured.
  */
  //---------------------------------------------------------------------------
  public static ParallelServer createParallelServer(String psName,
                                   String domainName,
                                   String ohomeName,
                                   String spfile,
                                   VIPAddress esmi,
                                   String dbName,
                                   String role,
                                   String startOption,
                                   Version version)
    throws ConfigurationException
  {
    try
    {
        GetActiveNodes getActiveNodes = GetActiveNodes.create();
    }
    catch(ClusterException ce)
    {
      throw new ConfigurationException(ce.getMessage());
    }

    // Create/initialize a database object
    ParallelServer ops = ParallelServer.init(psName, domainName, version);
    try{

    ops.create(ohomeName, spfile, esmi, dbName, role, startOption);
    }
    catch(DatabaseException de)
    {
      throw new ConfigurationException(de.getMessage());
    }

    return ops;
  }


  //---------------------------------------------------------------------------
  // Description:
  //
  //    checks for the validity of a raw device 
  //    
  //
  // Parameters:
  //    deviceName - name of raw device
  //
  //---------------------------------------------------------------------------
  public static boolean validateRawDevice(String deviceName)
    throws RawDeviceException
  {
    // The native system is created before the null check here, unlike validateDevice.
    NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();

    if (deviceName == null)
    {
      Trace.out("Cluster.validateRawDevice: deviceName passed is null");
      MessageBundle msgBundle = MessageBundle.getMessageBundle("Prkc");
      String msg = msgBundle.getMessage("1067", true);
      throw new RawDeviceException(msg);
    }

    NativeResult nativeResult = null;

    try
    {
      nativeResult = nativeSystem.validateRawDevice(deviceName);
    }
    catch(NativeException ne)
    {
      throw new RawDeviceException(ne.getMessage());
    }

    // A false status means the native check itself failed, so its OS text becomes the exception;
    // otherwise the boolean result answers whether the device is valid.
    if(nativeResult.getStatus() == false)
    {
      throw new RawDeviceException(nativeResult.getOSString());
    }
  
    return nativeResult.getBooleanResult();
  } 


  //---------------------------------------------------------------------------
  // Description:
  //
  //    checks for the validity of a device 
  //    
  //
  // Parameters:
  //    deviceName - name of device 
  //
  //---------------------------------------------------------------------------
  public static boolean validateDevice(String deviceName)
    throws DeviceException
  {
    NativeSystem nativeSystem = null; 

    if (deviceName == null)
    {
      Trace.out("Cluster.validateDevice: deviceName passed is null");
      MessageBundle msgBundle = MessageBundle.getMessageBundle("Prkc");
      String msg = msgBundle.getMessage("1067", true);
      throw new DeviceException(msg);
    }

    nativeSystem = (new SystemFactory()).CreateSystem();

    NativeResult nativeResult = null;

    try
    {
      nativeResult = nativeSystem.validateDevice(deviceName);
    }
    catch(NativeException ne)
    {
      throw new DeviceException(ne.getMessage());
    }

    if(nativeResult.getStatus() == false)
    {
      throw new DeviceException(nativeResult.getOSString());
    }
  
    return nativeResult.getBooleanResult();
  } 


  //---------------------------------------------------------------------------
  // Description:
  //    Checks to see if pathName is a shared path
  //
  //
  // Parameters:
  //     pathName - Path to be checked
  //     nodeList - List of nodes which should have the path mounted
  //    
  //
  // Returns:
  //     true if pathName is a shared path ; false otherwise
  //
  //---------------------------------------------------------------------------
  public synchronized static boolean isSharedPath(String pathName, String[] nodeList)
    throws SharedDeviceException, InvalidNodeListException
  {
    // The node list is verified against the cluster before the local node is looked up; an invalid
    // list stops the check.
    verifyNodeList(nodeList); 

    String localNode = null;
   
    try 
    {
      localNode = GetActiveNodes.create().getNodeName();
    }
    catch(ClusterException ce) 
    {
      Trace.out("Cluster.isSharedPath: unable to get local node name");
    }
    return isSharedPath(pathName, nodeList, localNode);
  }

  //---------------------------------------------------------------------------
  // Description:
  //    Checks to see if pathName is a shared path
  //
  //
  // Parameters:
  //     pathName - Path to be checked
  //     nodeList - List of nodes which should have the path mounted
  //    
  //
  // Returns:
  //     true if pathName is a shared path ; false otherwise
  //
  //---------------------------------------------------------------------------
  public synchronized static boolean isSharedPath(String pathName, String[] nodeList,
   	String localNode)
    throws SharedDeviceException, InvalidNodeListException
  {

    NativeSystem nativeSystem = null; 
    String dirPath = null;

    if (pathName == null)
    {
      Trace.out("Cluster.isSharedPath: pathName passed is null");
      MessageBundle msgBundle = MessageBundle.getMessageBundle("Prkc");
      String msg = msgBundle.getMessage("1055", true); 
      throw new SharedDeviceException(msg);
    }
   
    // This overload does not call verifyNodeList, so it only guards against a null list.
    if (nodeList == null)
    {
      Trace.out("Cluster.isSharedPath: nodeList passed is null");
      throw new InvalidNodeListException("Prkc", "1062");
    }
    
    // The canonical path resolves links and relative parts so all nodes compare the same
    // directory; if that fails the absolute path is used instead.
    File file = new File(pathName); 
    try {
    	dirPath = file.getCanonicalPath(); 
    }
    catch(IOException ioe)
    {
	dirPath = file.getAbsolutePath();
    }
    Trace.out("pathName=" + pathName + " dirPath = " + dirPath); 
    nativeSystem = (new SystemFactory()).CreateSystem();

    NativeResult result = null;

    result = nativeSystem.isSharedPath(dirPath, nodeList, localNode);
   
    return result.getBooleanResult();
  }

  
  //---------------------------------------------------------------------------
  // Description:
  //    Verifies the nodeList
  //
  // Parameters:
  //     nodeList - List of nodes to be verified
  //    
  //---------------------------------------------------------------------------
  private static void verifyNodeList(String[] nodeList) 
  	throws InvalidNodeListException
  {
   		if (nodeList == null)
   		{
     		Trace.out("Cluster.isSharedPath: nodeList passed is null");
  			throw new InvalidNodeListException("Prkc", "1062");
   		}

  
   		String[] clusterNodes = null;
   		ClusterException ce = null;

   		try {
  			clusterNodes = Cluster.getNodes(); 
   		} catch (ClusterException e) {
				Trace.out("Got exception while trying to get node names from clusterware \n" + e);
				ce = e;
   		} finally {
				// The finally block runs even after the catch, so a failed lookup always ends here
				// with the ClusterException attached as cause; on success clusterNodes is non-null
				// and the loops below can use it.
				if (clusterNodes == null) {
					// we know that some error happenned. Issue this as well.
					throw new InvalidNodeListException("Prkc", "1035", ce);
				}
   		}
  	
   		// Trace both node lists
   		//
   		for (int i = 0 ;i < clusterNodes.length ;i ++) {
   			Trace.out("clusterNodes[" + i + "]=" + clusterNodes[i]); 
      }
   		for (int i = 0 ;i < nodeList.length ;i ++) {
   			Trace.out("nodeList[" + i + "]=" + nodeList[i]); 
   		}

   		// A list longer than the cluster cannot be all members, so it is rejected before the
   		// membership scan. Example: three names against a two-node cluster give args "a,b,c", "3",
   		// "2".
   		if (nodeList.length > clusterNodes.length) {
   			StringBuffer sb = null; 
   			for (int i = 0; i < nodeList.length; i++) {
  			if (sb != null) {
   				sb.append("," + nodeList[i]);
   			} else {
                sb = new StringBuffer(nodeList[i]);
   			}
  		}
      String[] args = { sb.toString(), String.valueOf(nodeList.length),
		  String.valueOf(clusterNodes.length) };
  			
      throw new InvalidNodeListException("Prkc", "1064", args);
   	}

   	// prepare list of nodes which are not part of the cluster.
   	//
   	Vector ncNodes = new Vector(nodeList.length);

    for (int i = 0 ; i < nodeList.length; i++) 
    {
        boolean isMember = false;
        for (int j = 0; j < clusterNodes.length; j++)
        {
            // Node names are matched without regard to case; a name listed twice is checked twice
            // and still passes if it is a member.
            if (clusterNodes[j].equalsIgnoreCase(nodeList[i])) {
                isMember = true;
            }
        }
        if (isMember == false) {
            ncNodes.addElement(nodeList[i]);
        }
    }

    // All non-member names are gathered first so one exception reports every one of them,
    // formatted by Vector.toString as "[x, y]".
    if (ncNodes.size() > 0) {
        String [] nodes = {ncNodes.toString()}; 
        throw new InvalidNodeListException("Prkc", "1065", nodes);
    } 
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    returns the hostname of the node stored in Oracle Clusterware.
  //    
  //
  // Parameters:
  //    nodeName - node that we need to retrieve the hostname of.
  //
  //---------------------------------------------------------------------------
  public static String getHostName(String nodeName)
    throws ClusterException
  {
    ClusterCmd.assertNode(nodeName); 
    
    String hostName = GetActiveNodes.getHostName(nodeName);
    Trace.out("hostname = " + hostName);

    return hostName;
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    checks for the existence of pathName on the given node
  //    
  //
  // Parameters:
  //     nodeName
  //     pathName 
  //
  //---------------------------------------------------------------------------
  public static boolean isExists(String nodeName, String pathName)
      throws ClusterException
  {
    
    // Asserting existence of the node.
    ClusterCmd.assertNode(nodeName);
    ClusterCmd.assertFile(pathName);

    // The path is made absolute against this process's working directory before being checked on
    // the remote node.
    File pFile = new File(pathName);
    String path = pFile.getAbsolutePath();

    NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();
    
    return(nativeSystem.pathExists (nodeName, path, 0));
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //  returns true if local Oracle Clusterware repository exists
  //  else returns false
  //  
  //---------------------------------------------------------------------------
  public static boolean repositoryExists()
  {

    // Any exception from OCR.init, not just OCRException, is taken to mean the repository does not
    // exist.
    boolean exists = true;
         
    try
    {
      OCR.init(OCR.OCRJ_PROCR_REBOOT_LEVEL, s_version);
    }
    catch (Exception e)
    {
      exists = false;
    }

    return exists;
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    Lists all the Parallel Servers under the given oracle home.
  //
  // Parameters:
  //    oracleHome - the oracle home to check
  //
  // @return  an array of strings containing db_unique_names
  //
  //---------------------------------------------------------------------------
  public static String[] listParallelServers(String oracleHome)
    throws OCRException
  {
     return listParallelServers(oracleHome, s_version);
  }


  //---------------------------------------------------------------------------
  // Description:
  //
  //    Lists all the Parallel Servers under the given oracle home.
  //
  // Parameters:
  //    oracleHome - the oracle home to check
  //    version - the oracle Clusterware version
  //
  // @return  an array of strings containing db_unique_names
  //
  //---------------------------------------------------------------------------
  public static String[] listParallelServers(String oracleHome, Version v)
    throws OCRException
  {
    OCRTreeDefinition ocrTreeDef = null;
    OCR ocr = null;
    
    // A null oracle home gives an empty array, not an exception.
    if (oracleHome == null)
    {
      return new String[0];
    }

    try {
      ClusterInfo.assertVersion(v);
    }
    catch (ClusterInfoException cie) {
      throw new OCRException(cie.getMessage());
    }

    // Pre-10i and later versions differ only in the tree definition used for key names; OCR is
    // opened the same way in both branches.
    if ( Version.isPre10i(v) )
    {
      ocrTreeDef = new OCRTreeDefinition();

      Trace.out("listParallelServers : 9.2 version.");
      try {
        ocr = OCR.init(OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL, v);
      }
      catch (OCRException ocrExp)
      {
        Trace.out("listParallelServers : Error in OCR init");
        Trace.out("listParallelServers : Fatal error in OCR init ["
                  + Integer.toString(ocrExp.getErrorCode()) + "]");
        throw ocrExp;
      }

    }
    else
    {
      ocrTreeDef = new OCRTreeDefinitionHA();

      Trace.out("listParallelServers : Latest version. CRS installed trying DEFAULT MT level");
      try {
        ocr = OCR.init(OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL, v);
      }
      catch (OCRException ocrExp)
      {
        Trace.out("listParallelServers : Fatal error in OCR init ["
                  + Integer.toString(ocrExp.getErrorCode()) + "]");
        throw ocrExp;
      }
    }

    // A missing database root key means no databases are registered, so an empty array is
    // returned.
    if (ocr.keyExists(ocrTreeDef.getDBRootKey()))
    {
      String[] dbList = ocr.listSubKeys(ocrTreeDef.getDBRootKey());
      Vector dbListVec = new Vector(dbList.length);
      for (int i=0; i< dbList.length; i++)
      {
        Trace.out("Trying to find the Oracle Home name for key " + ocrTreeDef.getDBOHomeKey(dbList[i]));
        String dbOraHome = ocr.getKeyValue(ocrTreeDef.getDBOHomeKey(dbList[i]));
        Trace.out("Oracle Home Name found " + dbOraHome);
        // Oracle home names are compared without regard to case; databases with no home value are
        // skipped.
        if (dbOraHome != null && 
            dbOraHome.equalsIgnoreCase(oracleHome))
        {
          String dbKeyVal = ocr.getKeyValue(ocrTreeDef.getDBKey(dbList[i]));
          Trace.out("dbList[" + i + "]: " + dbList[i] + " dbKeyVal: " + dbKeyVal);
          // The database key value is preferred as the reported name, with the subkey name used
          // when that value is null or empty.
          if (dbKeyVal != null && dbKeyVal.length() > 0)
          {
            dbListVec.addElement(dbKeyVal);
          }
          else
          {
            dbListVec.addElement(dbList[i]);
          }
        }
      }

      dbListVec.trimToSize();
      String[] ohomeDbList = new String[dbListVec.size()];
      dbListVec.copyInto(ohomeDbList);

      return ohomeDbList;
    }
    else
    {
      return new String[0];
    }

  }


  //---------------------------------------------------------------------------
  // Description:
  //
  //   Reloads the list of listeners in the oracle home. 
  //
  // Parameters:
  //   listenerNames - array of listener names to be reloaded
  //   oracleHome   - oracle home of the listeners
  //   nodeName     - Name of the node where the listeners are reloaded
  //---------------------------------------------------------------------------
  public static boolean reloadListener(String[] listenerNames, String oracleHome, 
                            String nodeName)
    throws ClusterException, ListenerException
  {
    // Asserting existence of the node and connecting to that node
    ClusterCmd.assertNode(nodeName); 
    ClusterCmd.assertDir(oracleHome, false);  

    try
    {
        GetActiveNodes getActiveNodes = GetActiveNodes.create();
    }
    catch(ClusterException e)
    {
      Trace.out(e);
      throw e;
    }

    MessageBundle msgBundle = MessageBundle.getMessageBundle("Prkp");

    // One remote command is built per listener, at the same index, so results below can be matched
    // back to listenerNames by position.
    RemoteCommand[] remoteCommands = new RemoteCommand[listenerNames.length];

    try
    {
      for(int i=0; i<listenerNames.length; i++)
      {
        ReloadListenerOperation reloadListenerOperation =
            new ReloadListenerOperation(listenerNames[i], oracleHome);

        String[] env = new String[1];

        // Each reload runs with ORACLE_HOME set to the given home.
        env[0] = "ORACLE_HOME=" + oracleHome;

        reloadListenerOperation.setEnvironment(env);

        remoteCommands[i] = new RemoteCommand(nodeName, reloadListenerOperation);     
      }
    }
    catch(ClusterException e)
    {
      Trace.out("reloadListener: cannot create cmds for node " + nodeName);
      Trace.out(e);
      
      String[] args = { nodeName };
      String msg = msgBundle.getMessage("1043", true, args);

      throw new ListenerException(msg, e.getMessage());
    }
    
    ClusterCmd clusterCmd = new ClusterCmd();

    try
    {
      // A submit failure is only traced; the result loop below then reports failures through
      // getOperationResult or the result status.
      clusterCmd.submit(remoteCommands);
    }
    catch (ClusterException ce)
    {
      Trace.out("Could not submit reload listener commands:" + ce.getMessage());
    }

    boolean status = true;
    StringBuffer sb = new StringBuffer();
    ReloadListenerResult listenerResult = null;
  
    for(int i=0; i<remoteCommands.length; i++)
    {
      try
      {
        listenerResult =
            (ReloadListenerResult)remoteCommands[i].getOperationResult();
      }
      catch(ClusterException e)
      {
        Trace.out("reloadListener: cannot get result");
        Trace.out(e);

        String[] args = { nodeName };
        String msg = msgBundle.getMessage("1043", true, args);
        throw new ListenerException(msg, e.getMessage());
      }

      // Failures are collected for all listeners before throwing, so one exception lists every
      // listener that did not reload with its output.
      if (listenerResult.getStatus() != 0)
      {
        status = false;
        sb.append(listenerNames[i] + ":" + listenerResult.getOutput() + "\n");
      }
    }

    if (status == false)
    {
      String[] args = { nodeName };
      String msg = msgBundle.getMessage("1043", true, args);
      throw new ListenerException(msg, sb.toString());
    }

    return true;
   }

  //---------------------------------------------------------------------------
  // Description:
  //    Checks to see if a mount point is shared
  //
  //
  // Parameters:
  //     pathName - Path to be checked
  //     nodeList - List of nodes which should have the path mounted
  //    
  //
  // Returns:
  //     true if pathName is a shared path ; false otherwise, also when
  //     pathName is null, fewer than two nodes are given or the node list
  //     is invalid
  //
  //---------------------------------------------------------------------------
  public synchronized static boolean isShared(String pathName, String[] nodeList,
   String localNode)
  throws SharedDeviceException
  {
    if (pathName == null)
    {
      Trace.out("Cluster.isShared: pathName passed is null");
      return false;
    }
   
    // Fewer than two nodes cannot share a path, so false is returned without checking.
    if (nodeList == null || nodeList.length < 2)
    {
      Trace.out("Cluster.isShared: nodeList length < 2 ");
      return false;
    }
  
    try
    {
      return isSharedPath(pathName, nodeList, localNode);
    }
    catch(InvalidNodeListException inle)
    {
      Trace.out(inle);
    }

    return false;
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    Checks to see if a certain port is available on the given addresses.
  //
  // Parameters:
  //
  //    ipAddresses[]  List of addresses on which the port number needs to be checked
  //    portNum        Port number required
  //
  //---------------------------------------------------------------------------
  public static boolean isPortAvailable(String[] ipAddresses, int portNum)
    throws ClusterException, ClusterOperationException
  {
    MessageBundle msgBundle = MessageBundle.getMessageBundle("Prkc");

    // Check to see if the list of addresses is valid
    if( ipAddresses == null || ipAddresses.length == 0 )
    {
      throw new ClusterException(msgBundle.getMessage("1099", true));
    }

    NativeResult [] results = new NativeResult[ipAddresses.length];
    boolean bAvailable = true;
    String [] args = new String[] { "" + portNum };
    String failureMsg = msgBundle.getMessage("1100", true, args);
    for (int i=0; i<ipAddresses.length; i++)
    {
      results[i] = new NativeResult();
      // set given Ip address as nodename for the result
      results[i].setNodeName(ipAddresses[i]);
      try
      {
        InetAddress inetAddr = InetAddress.getByName(ipAddresses[i]);
        InetSocketAddress inetSocAddr = new InetSocketAddress(inetAddr, portNum);
        Trace.out("inetSocAddr = " + inetSocAddr);
        Socket s = new Socket();
        // Socket.connect with no timeout may block until the operating system gives up on an
        // unreachable address.
        s.connect(inetSocAddr);
        // connection succeeded, so the port is in use
        bAvailable &= false;
        try
        {
          s.close();
        }
        catch(IOException ignore)
        {
        }
        results[i].setStatus(false);
        results[i].setOSString(failureMsg);
      }
      catch (UnknownHostException uhe)
      {
        Trace.out(uhe);
        // An unresolvable address aborts the whole check at once instead of being recorded in
        // results.
        throw new ClusterException(uhe.getMessage());
      }
      catch(IOException ie)
      {
        // connection failed, so the port is treated as available
        Trace.out(ie.getMessage());
        // Any IOException from the connect, including refusal or timeout, counts as the port being
        // free on that address.
        bAvailable &= true;
        results[i].setStatus(true);
      }
    }
    
    if( ! bAvailable )
    {
      // The exception carries the per-address results so the caller can see which addresses had
      // the port in use.
      throw new ClusterOperationException("1101", args, results);
    }
    return true;
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    Retrieves an array containing network interface objects for 
  //    all the interfaces found in the OCR.
  //
  // Parameters:
  //
  // Return value: NetworkInterface[]
  //         : null if no interfaces are found
  //         : array containing NetworkInterface objects for all the
  //           interfaces found
  //
  //---------------------------------------------------------------------------
  public synchronized static NetworkInterface[] listInterfaces()
      throws ClusterException
  {
    Trace.out("Listing all the interfaces found in OCR");
    // Type 1 with IP type 0 asks extractInterfaces for every interface.
    return Cluster.listInterfaces(1, 0);
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    Retrieves an array containing network interface objects for 
  //    the public interfaces found in the OCR.
  //
  // Parameters:
  //
  // Return value: NetworkInterface[]
  //         : null if no interfaces are found
  //         : array containing NetworkInterface objects for the
  //           public interfaces found
  //
  //---------------------------------------------------------------------------
  public synchronized static NetworkInterface[] listPublicInterfaces()
      throws ClusterException
  {
    Trace.out("Listing public interfaces from OCR");
    return Cluster.listInterfaces(4, 0);
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    Retrieves an array containing private network interface objects
  //    found in the OCR.
  //
  // Parameters:
  //
  // Return value: NetworkInterface[]
  //         : null if no interfaces are found
  //         : array containing NetworkInterface objects for 
  //           the private interfaces found in OCR
  //
  //---------------------------------------------------------------------------
  public synchronized static NetworkInterface[] listPrivateInterfaces()
      throws ClusterException
  {
    Trace.out("Listing private interfaces from OCR");
    return Cluster.listInterfaces(8, 0);
  }

  //---------------------------------------------------------------------------
  // Description:
  //
  //    Retrieves an array containing network interface objects of given type 
  //    from OCR.
  //
  // Parameters:
  //    int ifType - Type of interface private/public/cluster/storage.
  //                 See NetworkInterface for the available types.
  //    int ipType - Type of IP i.e v4 or v6
  //
  // Return value: NetworkInterface[]
  //         : null if no matching interfaces are found
  //         : array containing NetworkInterface objects for  
  //           the specified interface type found in OCR
  //
  //---------------------------------------------------------------------------
  public synchronized static NetworkInterface[] listInterfaces(int ifType, int ipType)
      throws ClusterException
  {
    MessageBundle msgBundle = MessageBundle.getMessageBundle("Prkc");

    // Both types are validated before OCR is read, so a bad argument never opens the repository.
    if (!NetworkInterface.assertInterfaceType(ifType))
    {
      Trace.out("Invalid interface type passed as an argument");
      throw new ClusterException(
                  msgBundle.getMessage("1128", true, new String[] { "" + ifType }));
    }

    if( !NetworkInterface.assertIPType(ipType) )
    {
      Trace.out("Invalid ip type passed as an argument");
      throw new ClusterException(
                  msgBundle.getMessage("1129", true, new String[] { "" + ipType }));
    }
    Trace.out("Listing all the interfaces of type:" + ifType + " & IP type: " + ipType);
    
    NetworkInterface [] netIFs = null;
    try
    {
      // The OCR tree is always opened with the default Version here, whatever version the caller
      // works with.
      OCRTreeHA ocrTreeHA = (OCRTreeHA) OCRTree.init(new Version(), OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL);
      netIFs = ocrTreeHA.listInterfaces();

    }
    catch (OCRException oe)
    {
      Trace.out("Error listing private interfaces from OCR");
      throw new ClusterException(oe.getMessage());
    }
  
    return Cluster.extractInterfaces(netIFs, ifType, ipType);
  }
  
  //---------------------------------------------------------------------------
  // Description:
  //
  //   The method is responsible for getting all the interfaces of type 'ifType' from 
  //   ifsAll[] passed as a parameter. If ifType passed is 1, then
  //   all the interfaces are returned.
  //   If ipType is passed as 0, then no check is made for ipType of the interface.
  //
  // Parameters:
  //
  //    NetworkInterface[] ifsAll - array containing interfaces retrieved from OCR
  //    int ifType - the type of interfaces we are interested in.
  //                 See NetworkInterface for the types available.
  //    int ipType - IP Type which is to be picked from the array.
  //         If 0 is passed, the ipType is ignored.
  //
  // @return NetworkInterface[] : containing NetworkInterface objects 
  //         of the specified interface type as extracted from the input 
  //         interface objects array passed; null if none match
  //
  //---------------------------------------------------------------------------
  private static NetworkInterface[] extractInterfaces(
                                      NetworkInterface[] ifsAll, int ifType, int ipType)
    {
      Trace.out("ifType = " + ifType);
      Trace.out("ipType = " + ipType);

      // No interfaces in OCR also yields null.
      if( ifsAll == null || ifsAll.length == 0)
      {
        return null;
      }

      Trace.out("No. of interfaces found in OCR = " + ifsAll.length);
      ArrayList ifsListV = new ArrayList(ifsAll.length);
      for (int i=0; i<ifsAll.length; i++)
      {
        // ifType 1 matches every interface type and ipType 0 matches every IP type, so
        // listInterfaces(1, 0) returns everything read from OCR.
        if( ( ifType == 1 ||
              ifsAll[i].getType() == ifType ) &&
            ( ipType == 0 ||
              ifsAll[i].getIPType() == ipType )
          )
        {
          ifsListV.add(ifsAll[i]);
        }
      }

      // populate ifsListV into array and return
      NetworkInterface[] netIFs = null;
      // An empty match yields null, not an empty array, matching the null-when-empty contract of
      // the listInterfaces methods.
      if( ifsListV.size() > 0)
      {
        netIFs = new NetworkInterface[ifsListV.size()];
        netIFs = (NetworkInterface[])ifsListV.toArray(netIFs);
        Trace.out("netIFs.length = " + netIFs.length);
      }
      return netIFs;

  }

}
