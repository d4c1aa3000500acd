package oracle.ops.util;

import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.OCRInfo;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.rawdevice.NetworkInterface;
import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;
import oracle.ops.mgmt.rawdevice.OCRTreeDefinitionHA;
import oracle.ops.mgmt.rawdevice.OCRTreeHA;
import oracle.ops.mgmt.trace.Trace;

/**
 *
 * CRS De-Configuration Tool API
 *
 */
public class CRSDeconfig
{

  private static final int TWO_FIFTY_FIVE = 255;

  private static final String LOCAL_HOST_START = "127.";

  private static final String RACGVIP_EXE_NAME = "racgvip";

  private static final String ROOTDELETE_SCRIPT_NAME = "rootdelete.sh";

  private static final String ROOTDEINSTALL_SCRIPT_NAME = "rootdeinstall.sh";

  private static final String WIN_CRS_CMD = "oclean";

  private static final String SCRIPTS_DIR = "scripts";

  private static final String TEMPLATES_DIR = "templates";

  private static final String CRS_CMD_FILE = "crsdeconfig";

  private static String crsHome;

  private static String oracleHome;

  private static String oracleUser;

  private static String oracleGroup;

  private static String localNode;

  private static String[] nodes;

  private static String[] activeNodes;

  private static String[] inActiveNodes;

  private static String nodeNames;

  private static String autoToolPath;

  private static String paramFileName;

  private static String paramFilePath;

  private static String paramFileDir;

  private static String racgvipScriptName;

  private static String tmpDir;

  private static boolean silent;

  private static String silentRunFile;

  private static boolean localFlag;

  private static ArrayList summaryList;

  private static String traceLogFile;

  private static Hashtable failNodes;

  private static String line_separator;

  private static Hashtable nodeVIPs;

  private static MessageBundle m_msgVBundle
    = MessageBundle.getMessageBundle("Prkv");

  private static MessageBundle m_msgUBundle
    = MessageBundle.getMessageBundle("Prku");

  private static NativeSystem nativeSystem = new SystemFactory().CreateSystem();

  /**
   * 
   * Checks the configuration of CRS home and prepares the CRS home for de-configuration.
   *
   * @param props java.util.Properties
   *        This properties contains the configured attributes for the CRS home. 
   *
   * In: ORA_CRS_HOME
   *     VIP_<node>_IP
   *     VIP_<node>_MASK
   *     VIP_<node>_IF
   *     LOCAL_NODE
   *     CLUSTER_NODES.
   *
   * Out: VIP_<node>_IP (if not previously set)
   *      VIP_<node>_MASK (if not previously set)
   *      VIP_<node>_IF (if not previously set) 
   *      ORACLE_OWNER 
   *      DBA_GROUP
   *
   * @return java.util.List - List of summary messages 
   *
   * @exception FatalException if fatal error occurred during the operation
   *
   */
  public static List checkConfig(Properties props)
    throws FatalException
  {
    // checkConfig starts a fresh trace log (append=false). cleanConfig passes true, so both phases
    // of one run end up in the same crsdc.log.
    readPropertyValues(props, false);

    Trace.enableLogging(traceLogFile, false);
    Trace.out("CRS Home = "+crsHome);
    Trace.out("Oracle home = "+oracleHome);
    summaryList = new ArrayList(5);
    boolean bCheckOK = true;

    // VIP collection and the OCR user/group lookup only happen on Unix. On Windows, checkConfig
    // only verifies that no RAC databases remain.
    if(nativeSystem.isUnixSystem() && nodes != null)
    {
      for(int i=0;i < nodes.length;i++)
      {
        // A false result means no VIP IP was found in props, in the VIP resource or in OCR. Only
        // then, and only when not silent, is the user prompted.
        bCheckOK = setVIPDetails(nodes[i], props);
        if(!bCheckOK && !silent)
        {
          readVIPDetailsFromUser(nodes[i], props);
        } // End if
        // This re-reads the same OCR owner and group once per node. The result does not depend on
        // the node, so the last call wins.
        getOracleUserGroup(props);
      } // End if
    } // End if

    // This runs before OCR is terminated, because the check reads the database subkeys through an
    // OCR context. It throws and stops checkConfig if any database is still registered.
    verifyRACDatabases();

    if(nativeSystem.isUnixSystem())
    {
      // OCR contexts are torn down at both levels before printing the summary. The OCR data has
      // already been read into props, which the later rootdelete.sh run depends on.
      terminateOCR();
    } // End if

    printSummary(props);
    return summaryList;
  } // End checkConfig

  /**
   * Remove any CRS related configuration on all cluster nodes. 
   * Returns when all the nodes have successfully deconfigured.
   *
   * @param props java.util.Properties
   *        This properties contains the configured attributes for the CRS home. 
   *
   * In: ORA_CRS_HOME
   *     VIP_<node>_IP
   *     VIP_<node>_MASK
   *     VIP_<node>_IF
   *     LOCAL_NODE
   *     CLUSTER_NODES
   *
   * @return java.util.List - List of summary messages 
   *
   * @exception FatalException if fatal error occurred during the operation
   *
   */
  public static List cleanConfig(Properties props)
    throws FatalException
  {
    readPropertyValues(props, true);
    summaryList = new ArrayList(10);
    if(nativeSystem.isUnixSystem())
    {
      Trace.out("Asking user to run 'rootdelete.sh on cluster nodes");
      runRootScripts(props);
      Trace.out("CRS stack is stopped and cleaned up successfully");
    }            
    else
    {
      Trace.out("Removing VIP nodeapps to cleanup Virtual IP");
      removeVIPNodeApp();
      runCommand(props);
    } //endif
  
    // In silent mode the command file is deleted when nothing was written to it. So if it still
    // exists, it holds commands the administrator must run, and the call ends with a
    // FatalException that names the file.
    if(silent && silentRunFile != null && (new File(silentRunFile)).exists())
    {
      String[] args = new String[1];
      args[0] = silentRunFile;
      String mesg = m_msgUBundle.getMessage("1021", false, args);      
      summaryList.add(mesg);
      throw new FatalException(mesg);
    } // End if

    // failNodes is filled by runRootScripts or runCommand. It is empty only when every node,
    // active and inactive, was handled.
    if(failNodes.size() == 0)
    {
      String msg = m_msgUBundle.getMessage("1017", false);
      summaryList.add(msg);
      return summaryList;
    } // Endif

    String retMsg = "";
    String[] args;
    String mesg;
    Enumeration nodeKeys = failNodes.keys();
    while(nodeKeys.hasMoreElements())
    {
      String node = (String)nodeKeys.nextElement();
      args = new String[2];
      args[0] = node;
      args[1] = (String)failNodes.get(node);

      mesg = m_msgUBundle.getMessage("1023", false, args);
      retMsg += line_separator + mesg;
    } // End while

    retMsg += line_separator+m_msgUBundle.getMessage("1024", false);

    summaryList.add(retMsg);

    // cleanConfig always throws when any node failed, even after adding the message to
    // summaryList. Callers see the summary only through the exception text.
    throw new FatalException(retMsg);
  } // End cleanConfig

  /***
   ***                         PRIVATE METHODS
   ***/

 /**
  *
  * Reads property values from the Property object passed
  *
  * @param props java.util.Properties
  *        This properties contains the configured attributes for the CRS home. 
  *
  * @param append boolean 
  *        true to append the trace log to the existing trace log file, 
  *        false otherwise
  *
  */
  private static void readPropertyValues(Properties props, boolean append)
  {
    setTraceLog(props, append);
    crsHome = props.getProperty("ORA_CRS_HOME");
    Trace.out("ORA_CRS_HOME = "+crsHome);
    oracleHome = props.getProperty("ORACLE_HOME");
    Trace.out("ORACLE_HOME = "+oracleHome);
    localNode = props.getProperty("LOCAL_NODE");
    if(localNode == null || localNode.length() == 0)
    {
      localNode = getLocalNode();
    } // End if
    Trace.out("localNode = "+localNode);
    nodeNames = props.getProperty("CLUSTER_NODES");
    Trace.out("CLUSTER_NODES = "+nodeNames);

    if(nodeNames != null && nodeNames.length() > 0)
    {
      Trace.out("Reading cluster nodes from property file");
      if(nodeNames != null && nodeNames.length() > 0)
      {
	StringTokenizer tokens = new StringTokenizer(nodeNames, ",");
	nodes = new String[tokens.countTokens()];
	int i=0;
	while(tokens.hasMoreTokens())
	{
	  nodes[i] = tokens.nextToken();
	  i++;
	} // End while
      } // End if
    } 
    else
    {
      Trace.out("Reading cluster nodes from OCR");
      nodes = getClusterNodes();
      if(nodes != null && nodes.length != 0)
      {
	StringBuffer buf = new StringBuffer();
	buf.append(nodes[0]);
	for(int i=1;i < nodes.length;i++)
	{
	  buf.append(","+nodes[i]);
	} // End if
	nodeNames = buf.toString();
      } // End if
    } // End if
    Trace.out("nodeNames = "+nodeNames);

    // nodes is never null here when the OCR path ran, because getClusterNodes falls back to a
    // one-element array holding the local node. If CLUSTER_NODES is given, it is split on commas
    // and empty tokens are dropped.
    Vector activeNodeList = new Vector(nodes.length);
    Vector inActiveNodeList = new Vector(nodes.length);
    // Each node is probed once. A node that fails the liveness check goes to inActiveNodes for the
    // whole run and is never retried, even if it comes back later.
    for(int i=0;i < nodes.length;i++)
    {
      try
      {
        isNodeAlive(nodes[i]);
        activeNodeList.add(nodes[i]);
      } 
      catch(ClusterException ce)
      {
        inActiveNodeList.add(nodes[i]);
      } // End try
    } // End if

    activeNodes = new String[activeNodeList.size()];
    activeNodeList.copyInto(activeNodes);
    Trace.out("activeNodes.length = "+activeNodes.length);

    inActiveNodes = new String[inActiveNodeList.size()];
    inActiveNodeList.copyInto(inActiveNodes);
    Trace.out("inActiveNodes.length = "+inActiveNodes.length);

    autoToolPath = props.getProperty("DECONFIG_TOOL_PATH");
    if(autoToolPath == null)
    {
      autoToolPath = System.getProperty("user.dir");
    } // End if
    Trace.out("Tool Home = "+autoToolPath);

    paramFilePath = props.getProperty("PARAM_FILE_NAME");
    if(paramFilePath == null)
    {
      paramFilePath = System.getProperty("PARAM_FILE_NAME");
    } // End if
    Trace.out("Parameter file path = "+paramFilePath);
    if(paramFilePath != null)
    {
      // A name without a directory names a file of the current directory.
      File paramFile = new File(paramFilePath).getAbsoluteFile();
      paramFilePath = paramFile.getPath();
      paramFileName = paramFile.getName();
      paramFileDir = paramFile.getParent();
    } // End if
    Trace.out("paramFileName = "+paramFileName);

    racgvipScriptName = nativeSystem.getScriptFileName(RACGVIP_EXE_NAME);

    // A missing "silent" property throws NullPointerException here, so every caller must set it to
    // "true" or some other value.
    silent = props.getProperty("silent").equalsIgnoreCase("true");
    if(silent)
    {
      Trace.out("Silent mode is enabled");
    } // End if

    // "local" is read the same way and must also be present. A missing value fails before any node
    // work starts.
    localFlag = props.getProperty("local").equalsIgnoreCase("true");

    if(localFlag)
    {
      Trace.out("Local flag is set");
    } // End if

    line_separator = System.getProperty("line.separator");

    // The VIP property keys use the upper-cased node name, so "node1" and "NODE1" map to the same
    // VIP_NODE1_* entries. The table itself is keyed by the node name as given.
    nodeVIPs = new Hashtable(nodes.length);
    for(int i=0;i<nodes.length;i++)
    {
      String ipValue = props.getProperty("VIP_"+nodes[i].toUpperCase()+"_IP");
      String ipMask = props.getProperty("VIP_"+nodes[i].toUpperCase()+"_MASK");
      String ipIF = props.getProperty("VIP_"+nodes[i].toUpperCase()+"_IF");

      String[] ipIFs = null;
      if(ipIF != null)
      {
	// VIP_<node>_IF may list several interfaces separated by commas. For example, "eth0,eth1"
	// becomes {"eth0","eth1"}, and a value with no comma becomes a one-element array.
	if(ipIF.indexOf(",") != -1)
	{
	  StringTokenizer tokens = new StringTokenizer(ipIF, ",");
	  ipIFs = new String[tokens.countTokens()];
	  int j = 0;
	  while(tokens.hasMoreElements())
	  {
	    ipIFs[j] = tokens.nextToken();
	    j++;
	  } // End while
	}
	else
	{
	  ipIFs = new String[1];
	  ipIFs[0] = ipIF;
	} // End if
      } // Endif

      VIPAddress vipAddress;
      // A VIP entry is stored only when an IP is given. A mask or interface without an IP is
      // ignored, and an address rejected by VIPAddress is traced and skipped, not reported.
      if(ipValue != null && ipValue.length() > 0)
      {
	try
	{
	  vipAddress = new VIPAddress(ipValue, ipValue, ipMask, ipIFs);
	  nodeVIPs.put(nodes[i], vipAddress);
	}
	catch(VirtualIPException vipe)
	{
	  Trace.out(vipe.getMessage());
	  vipAddress = null;
	} // End try
      } // End if
    } // End for
  } // End readPropertyValues

 /**
  *
  * Sets the trace tracing and logging to the appropriate location.
  *
  * @param props java.util.Properties
  *        This properties contains the configured attributes for the CRS home. 
  *
  */
  private static void setTraceLog(Properties props, boolean append)
  {
    tmpDir = props.getProperty("TMPDIR"); 
    // An empty TMPDIR is treated the same as an unset one. On Windows, the JVM's java.io.tmpdir is
    // preferred, and c:\temp is used only when that property is absent.
    if(tmpDir == null || tmpDir.length() == 0)
    {
      if(nativeSystem.isUnixSystem())
      {
        tmpDir = "/tmp";
      }
      else
      {
        // Default to C:\temp if the Java arg java.io.tmpdir is not set
        tmpDir = System.getProperty("java.io.tmpdir", "c:\\temp");
      } // End if
    } // End if

    String traceLogDir = props.getProperty("LOGDIR");
    // An empty LOGDIR is kept as given, which gives a log path starting at the file separator.
    // Only a missing LOGDIR falls back to tmpDir.
    if(traceLogDir == null)
    {
      traceLogDir = tmpDir;
    } // End if

    traceLogFile = traceLogDir+Constants.FILE_SEPARATOR+"crsdc.log";
    System.out.println("CRS DC trace log file = "+traceLogFile);    

    Trace.enableDebugTracing();
    Trace.enableLogging(traceLogFile, append);
  } // End setTraceLog

 /**
  *
  * Gets the cluster nodes for the CRS home configured 
  *
  * @return String[] - Array of cluster nodes
  *
  */
  private static String[] getClusterNodes()
  {
    String[] nodes;

    try
    {
      ClusterInfo clusterInfo = new ClusterInfo(oracleHome);
      nodes = clusterInfo.getNodeNames();
    }
    catch(ClusterInfoException ce)
    {
      // When cluster info cannot be read, the tool carries on as a single-node cluster made up of
      // the local host.
      Trace.out(ce.getMessage());
      nodes = new String[1];
      nodes[0] = getLocalNode();
    } // End try

    return nodes;
  } // End getClusterNodes

 /**
  *
  * Gets the local node name.
  *
  * @return String - local node name
  *
  */
  private static String getLocalNode()
  {
    String node; 
    try
    {
      ClusterInfo clusterInfo = new ClusterInfo(oracleHome);
      node = clusterInfo.getLocalNodeName();
    }
    catch(ClusterInfoException ce)
    {
      Trace.out(ce.getMessage());
      try
      {
        Trace.out("Getting local host name");
        node = InetAddress.getLocalHost().getHostName();
        Trace.out("Local host name = "+node);
        // Only the short host name is used. For example, "node1.example.com" becomes "node1",
        // which matches the form used in the VIP_<NODE>_* keys.
        int dotIndex = node.indexOf(".");
        if(dotIndex != -1)
        {
          node = node.substring(0, dotIndex);
        } // End if
        Trace.out("node = "+node);
      }
      catch(UnknownHostException uhe)
      {
        Trace.out(uhe);
        // A null local node flows on into the VIP and rootdelete handling. readVIPDetailsFromUser
        // calls localNode.toUpperCase() and needs it to be non-null.
        node = null;
      } // End try
    } // End try

    return node;
  } // End getLocalNode

 /**
  *
  * Sets the VIP details for the node passed. Based on the node VIP 
  * availablity, some semantic check are performed to verify the VIP details.
  *
  * @param node String
  *        Node name whose VIP details to be set
  *
  * @param props java.util.Properties
  *        This properties contains the configured attributes for the CRS home. 
  *
  * In: VIP_<node>_IP
  *     VIP_<node>_MASK
  *     VIP_<node>_IF
  *     
  * Out: VIP_<node>_IP
  *      VIP_<node>_MASK
  *      VIP_<node>_IF
  *
  * @return boolean
  *       true if VIP details for the node are set, 
  *       false otherwise
  *
  */
  private static boolean setVIPDetails(String node, Properties props)
  {
    Trace.out("Setting VIP details from reading OCR");

    String ipAddress = null;
    String ipDOTAddress;
    String ipNetmask = null;
    String ipNetIFs[] = null;

    VIPAddress nodeVIP = (VIPAddress)nodeVIPs.get(node);
    if(nodeVIP != null)
    {
      Trace.out("VIP details for node: "+node+" are retrieved from properties file");
      ipAddress = nodeVIP.getAddressAsString(); 
      ipNetmask = nodeVIP.getNetmask(); 
      ipNetIFs = nodeVIP.getInterfaces(); 

      Trace.out("VIP_"+node+"_IP = "+ipAddress);
      Trace.out("VIP_"+node+"_MASK = "+ipNetmask);
      if(ipNetIFs != null)
      {
        String ipNetIF = ipNetIFs[0];
        for(int i=1;i < ipNetIFs.length;i++)
        {
          ipNetIF += ","+ipNetIFs[i];
        } // End for
        Trace.out("VIP_"+node+"_IF = "+ipNetIF);
      } // End if
    } // End if
    
    // A properties-file entry wins only if IP, mask and interfaces are all set. A partial entry
    // falls through to the VIP resource or OCR, which may then overwrite the given values.
    if(ipAddress != null && ipNetmask != null && ipNetIFs != null)
    {
      Trace.out("Found IP details from properties file");
      return true;
    } // End if

    try
    {
      Trace.out("Tring to get VIP details through VIP object");
      VIP vip = new VIP(node, oracleHome);
      // If the VIP resource exists but exists() is false, nothing is read and no exception is
      // thrown, so the OCR fallback below is skipped and the method returns false.
      if(vip.exists())
      {
        Trace.out("VIP resource exists.. So lets get details from VIP resource");
	VIPAddress vipAddress = vip.getVIPAddress();
        ipAddress = vipAddress.getAddressAsString();
        ipNetmask = vipAddress.getNetmask();
        ipNetIFs = vipAddress.getInterfaces();
        Trace.out("ipAddress = "+ipAddress);
        Trace.out("ipNetmask = "+ipNetmask);
        Trace.out("ipNetIFs = "+ipNetIFs);
      } // End if
    }
    catch(VirtualIPException vipe)
    {
      Trace.out(vipe.getMessage());

      Trace.out("VIP Resource does not exist. Reading details directly from OCR");
      OCRTreeHA ocrTreeHA = null;
      try
      {
	Trace.out("Initializing OCR at default level");
	// OCR is opened at the level the traces call default first, and at the level they call reboot
	// only if that fails. If neither opens, the IP stays null and the user is prompted.
	ocrTreeHA = (OCRTreeHA) OCRTree.init(new Version(), OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL);
	Trace.out("OCR context is initialized at default level");
      }
      catch(OCRException oe)
      {
	Trace.out(oe);
	Trace.out("Default level failed.. Initializing OCR context at reboot level");
	try
	{
	  ocrTreeHA = (OCRTreeHA) OCRTree.init(new Version(), OCR.OCRJ_PROCR_REBOOT_LEVEL);
	  Trace.out("OCR context is initialized at reboot level");
	}
	catch(OCRException oe1)
	{
	  Trace.out("Failed to initialize OCR context even at reboot level");
	  Trace.out(oe1);
	} // End try
      } // End try

      if(ocrTreeHA != null)
      {
        Trace.out("Reading OCR keys using previously obtained OCR context");
	OCRTreeDefinitionHA ocrHATreeDef = (OCRTreeDefinitionHA) ocrTreeHA.getTreeDefinition();
        String ipAddrKey = ocrHATreeDef.getNodeVIPIPKey(node);
        String ipMaskKey =  ocrHATreeDef.getNodeVIPNetMaskKey(node);
        String ipNetIFKey = ocrHATreeDef.getNodeVIPInterfacesKey(node);
        try
        {
          if(ocrTreeHA.keyExists(ipAddrKey))
          {
            ipAddress = ocrTreeHA.getKeyValue(ipAddrKey);
          } // End if
          if(ocrTreeHA.keyExists(ipMaskKey))
          {
            ipNetmask = ocrTreeHA.getKeyValue(ipMaskKey);
          } // End if
          if(ocrTreeHA.keyExists(ipNetIFKey))
          {
            ipNetIFs = ocrTreeHA.getKeyValues(ipNetIFKey);
          } // End if
          Trace.out("ipAddress (from OCR) = "+ipAddress);
          Trace.out("ipNetmask (from OCR) = "+ipNetmask);
          Trace.out("ipNetIFs (from OCR) = "+ipNetIFs);
	} 
        catch(OCRException oe)
	{
	  Trace.out(oe);
	  Trace.out("Failed to retrieve IP details from OCR");
          // Only the IP is cleared on a read failure. A mask or interface list that was already
          // read is still written to props below.
          ipAddress = null;
        } // End try
      } // End if
    } // End try

    boolean ipOK = false;

    if(ipAddress != null)
    {
      try
      {
        // A host name is resolved to its dotted form before it is stored. If resolution fails, the
        // value is stored as given rather than dropped.
        ipDOTAddress = InetAddress.getByName(ipAddress).getHostAddress();
      }
      catch(UnknownHostException uad)
      {
        Trace.out(uad.getMessage());
        ipDOTAddress = ipAddress;
      } // End try

      props.setProperty("VIP_"+node.toUpperCase()+"_IP", ipDOTAddress);
      Trace.out("VIP_"+node.toUpperCase()+"_IP = "+ipDOTAddress);
      ipOK = true;
    } // End if

    if(ipNetmask != null)
    {
      props.setProperty("VIP_"+node.toUpperCase()+"_MASK", ipNetmask);
      Trace.out("VIP_"+node.toUpperCase()+"_MASK = "+ipNetmask);
    } // End if

    if(ipNetIFs != null)
    {
      StringBuffer ifs = new StringBuffer();
      // The interfaces are joined with commas, matching how readPropertyValues splits
      // VIP_<node>_IF. For example, {"eth0","eth1"} becomes "eth0,eth1".
      ifs.append(ipNetIFs[0]);
      for(int i=1;i < ipNetIFs.length;i++)
      {
        ifs.append(","+ipNetIFs[i]);
      } // End if
      props.setProperty("VIP_"+node.toUpperCase()+"_IF", ifs.toString());
      Trace.out("VIP_"+node.toUpperCase()+"_IF = "+ifs.toString());
    } // End if

    return ipOK;
  } // End setVIPDetails

 /**
  *
  * Gets the Oracle user name & group used at the time of Clusterware install
  *
  * @param props java.util.Properties
  *        This properties contains the configured attributes for the CRS home. 
  *
  * Out: DBA_GROUP (if found)
  *      ORACLE_OWNER
  *      
  */
  private static void getOracleUserGroup(Properties props)
  {
    Trace.out("Reading Oracle user and group names from OCR");

    OCR ocr = null;
    try
    {
      Trace.out("Initializing OCR at default level");
      ocr = OCR.init(OCR.OCRJ_PROCR_DEFAULT_LEVEL, new Version());
      Trace.out("OCR context is initialized at default level");
    }
    catch(OCRException oe)
    {
      Trace.out(oe);
      Trace.out("Default level failed.. Initializing OCR context at reboot level");
      try
      {
	ocr = OCR.init(OCR.OCRJ_PROCR_REBOOT_LEVEL, new Version());
	Trace.out("OCR context is initialized at reboot level");
      }
      catch(OCRException oe1)
      {
	Trace.out("Failed to initialize OCR context even at reboot level");
	Trace.out(oe1);
      } // End try
    } // End try

    if(ocr != null)
    {
      try
      {
	Trace.out("Reading OCR keys using previously obtained OCR context");
	OCRTreeDefinitionHA ocrHATreeDef = new OCRTreeDefinitionHA();
        Trace.out("Rading Cluster user name & Group");
        oracleUser = ocr.getUserName(ocrHATreeDef.getDBRootKey());
        oracleGroup = ocr.getGroupName(ocrHATreeDef.getDBRootKey());
      }
      catch(OCRException oe)
      {
        Trace.out(oe);
	Trace.out("Failed to retrieve user name and group from OCR");
        oracleGroup = null;
        oracleUser = null;
      }
      catch(UnsatisfiedLinkError usle)
      {
        Trace.out(usle);
        Trace.out("Looks like Oracle release < 10.2");
        oracleGroup = null;
        oracleUser = null;
      } // End try
    } // End if

    if(oracleUser == null)
    {
      // ORACLE_OWNER is always set, falling back to the user running this JVM. DBA_GROUP is set
      // only when OCR supplied a group.
      oracleUser = System.getProperty("user.name");
    } // End if
    props.setProperty("ORACLE_OWNER", oracleUser);
    Trace.out("ORACLE_OWNER = "+oracleUser);

    if(oracleGroup != null)
    {
      props.setProperty("DBA_GROUP", oracleGroup);
      Trace.out("DBA_GROUP = "+oracleGroup);
    } // End if
  } // End getOracleUserGroup

 /**
  * 
  * De-initialize OCR at default and reboot levels
  *
  */
  private static void terminateOCR()
  {
    // Each level is opened and destroyed on its own. A failure at one level does not stop the
    // attempt at the other.
    OCR ocr;
    try
    {
      Trace.out("Initializing OCR at default level");
      ocr = OCR.init(OCR.OCRJ_PROCR_DEFAULT_LEVEL, new Version());
      Trace.out("OCR context is initialized at default level");
      Trace.out("Terminiating OCR context");
      ocr.destroy();
      Trace.out("OCR is terminated successfully");
    }
    catch(OCRException oe)
    {
      Trace.out(oe.getMessage());
    } // End try

    try
    {
      Trace.out("Initializing OCR at reboot level");
      ocr = OCR.init(OCR.OCRJ_PROCR_REBOOT_LEVEL, new Version());
      Trace.out("OCR context is initialized at reboot level");
      Trace.out("Terminiating OCR context");
      ocr.destroy();
      Trace.out("OCR is terminated successfully");
    }
    catch(OCRException oe)
    {
      Trace.out(oe.getMessage());
    } // End try
  } // End terminateOCR

 /**
  *
  * Reads VIP details for the given node through the DataInputStream object
  *
  * @param node
  *        Node name whose VIP details to be read
  *
  * @param props
  *        Properties object to set the VIP details read
  *
  * In: VIP_<local node>_MASK (default netmask)
  *     VIP_<local node>_IF (default interfaces, if not set then the
  *     public network interfaces)
  *     
  * Out: VIP_<node>_IP
  *     VIP_<node>_MASK
  *     VIP_<node>_IF
  *
  */
  private static void readVIPDetailsFromUser(String node, Properties props)
  {
    String mesg;

    String ipAddress = null;
    String ipNetmask = null;
    String ipNetIFs = null;

    VIPAddress nodeVIP = (VIPAddress)nodeVIPs.get(node);
    if(nodeVIP != null)
    {
      Trace.out("VIP details for node: "+node+" are retrieved from properties file");
      ipAddress = nodeVIP.getAddressAsString(); 
      ipNetmask = nodeVIP.getNetmask(); 
      String[] ipIFs = nodeVIP.getInterfaces(); 
      if(ipIFs != null && ipIFs.length > 0)
      {
        ipNetIFs = ipIFs.toString();
      } // End if
      Trace.out("VIP_"+node+"_IP = "+ipAddress);
      Trace.out("VIP_"+node+"_MASK = "+ipNetmask);
      Trace.out("VIP_"+node+"_IF = "+ipNetIFs);
    } // End if
 
    DataInputStream din = new DataInputStream(System.in);
    String[] args = new String[1];
    String defIPAddress = null;
    
    // Defaults come from the local node's VIP entries, set earlier by setVIPDetails. This assumes
    // the nodes share a netmask and public interfaces.
    String defaultMask = props.getProperty("VIP_"+localNode.toUpperCase()+"_MASK");

    NetworkInterface[] networkInterfaces = null;
    String defaultIFs = props.getProperty("VIP_"+localNode.toUpperCase()+"_IF");
    if(defaultIFs == null)
    {
      networkInterfaces = getPublicNetworkInterfaces();
      if(networkInterfaces != null)
      {
        if(defaultMask == null)
        {
          // The mask of the first public interface becomes the default only when the local node
          // has no mask of its own. The interface list becomes the comma-joined names of all
          // public interfaces.
          defaultMask = networkInterfaces[0].getNetmask();
        } // End if
        defaultIFs = networkInterfaces[0].getName();
        for(int i=1;i < networkInterfaces.length;i++)
        {
          defaultIFs +=",";
          defaultIFs += networkInterfaces[i].getName();
        } // End for
      }
      else
      {
        defaultIFs = "";
      }  // End if 
    } // End if

    if(defaultMask == null)
    {
      // The mask falls back to a /24 mask only when neither props nor the public interfaces
      // supplied one.
      defaultMask = "255.255.255.0";
    } // End if
    Trace.out("defaultMask = "+defaultMask);

    if(defaultIFs == null)
    {
      defaultIFs = "";
    }
    Trace.out("defaultIFs = "+defaultIFs);

    try
    {
      if(ipAddress == null)
      {
	// The suggested VIP is "<node>-vip", for example "node1-vip". It is offered only when that
	// name resolves, and otherwise the prompt shows an empty default.
	defIPAddress = node.trim()+"-vip";
        if(!isIPExists(defIPAddress))
        {
          defIPAddress = "";
        } // End if
        ipAddress = defIPAddress;
        // The loop repeats only for a name that does not resolve. Empty input with no default
        // leaves the IP null, and that skips the mask and interface prompts.
        while(true)
        {
          args[0] = node;
          mesg = m_msgUBundle.getMessage("1010", false, args);
          System.out.print(mesg+"["+defIPAddress+"]");
          showMessage(" > ");
          // If standard input is at end of stream, readLine returns null and the trim below fails.
          // This method expects an interactive console.
          ipAddress = din.readLine();
          if(ipAddress.trim().length() == 0)
          {
            if(defIPAddress.trim().length() != 0)
            {
              Trace.out("Using the default IP address: "+defIPAddress);
              ipAddress = getIPAddress(defIPAddress);
              props.setProperty("VIP_"+node.toUpperCase()+"_IP", ipAddress);
              Trace.out("VIP_"+node.toUpperCase()+"_IP = "+ipAddress);
              break;
            }
            else
            {
              Trace.out("ipAddress = null");
              ipAddress = null;
              break;
            } // End if
          }
          else if(!isIPExists(ipAddress))
          {
            args[0] = ipAddress;
            mesg = m_msgUBundle.getMessage("1013", false, args);
            showMessage(mesg);
            ipAddress = null;
            continue;
          }
          else
          {
            ipAddress = getIPAddress(ipAddress);
            props.setProperty("VIP_"+node.toUpperCase()+"_IP", ipAddress);
	    Trace.out("VIP_"+node.toUpperCase()+"_IP = "+ipAddress);
            break;
          } // End if
        } // End while
      } // End if

      // Mask and interface prompts run only when an IP is known and no mask came from the
      // properties file. A known mask skips the interface prompt as well.
      if(ipAddress != null && ipNetmask == null)
      {
	args = new String[1];
	args[0] = node;
        mesg = m_msgUBundle.getMessage("1031", false, args);
	System.out.println(mesg);

	while(true)
	{
	  args = new String[2];
	  args[0] = ipAddress;
	  args[1] = node;
	  mesg = m_msgUBundle.getMessage("1011", false, args);
	  System.out.print(mesg+"["+defaultMask+"]");
	  showMessage(" > ");
	  ipNetmask = din.readLine();

	  if(ipNetmask.trim().length() == 0)
	  {
	    ipNetmask = defaultMask;
            props.setProperty("VIP_"+node.toUpperCase()+"_MASK", ipNetmask);
	    Trace.out("VIP_"+node.toUpperCase()+"_MASK = "+ipNetmask);
	    break;
	  }
	  else if(isValidFormat(ipNetmask))
	  {
            props.setProperty("VIP_"+node.toUpperCase()+"_MASK", ipNetmask);
	    Trace.out("VIP_"+node.toUpperCase()+"_MASK = "+ipNetmask);
	    break;
	  }
	  else
	  {
	    args = new String[1];
	    args[0] = ipNetmask;
	    mesg = m_msgVBundle.getMessage("1019", false, args);
	    showMessage(mesg);
	  } // End if
        } // End while

        if(ipAddress != null && ipNetIFs == null)
        {
	  args = new String[1];
	  args[0] = ipAddress;
          mesg = m_msgUBundle.getMessage("1012", false, args);
	  if(defaultIFs.trim().length() != 0)
	  {
	    System.out.print(mesg+"["+defaultIFs+"]");
	  }
	  else
	  {
	    System.out.print(mesg);
	  } // End if

	  showMessage(" > ");
	  ipNetIFs = din.readLine();
	  if(ipNetIFs.trim().length() != 0)
          {
            props.setProperty("VIP_"+node.toUpperCase()+"_IF", ipNetIFs);
	    Trace.out("VIP_"+node.toUpperCase()+"_IF = "+ipNetIFs);
	    // A typed interface list becomes the default for later use in this call only. The next
	    // node starts again from the local node's properties.
	    defaultIFs = ipNetIFs;
	  }
	  else if(defaultIFs.trim().length() != 0)
          {
	    ipNetIFs = defaultIFs;
            props.setProperty("VIP_"+node.toUpperCase()+"_IF", ipNetIFs);
	    Trace.out("VIP_"+node.toUpperCase()+"_IF = "+ipNetIFs);
	  } // End if
        } // End if
      } // End if
    }
    catch(IOException ie)
    {
      Trace.out(ie);
      ipAddress = null;
    } // End try
  } // End readVIPDetailsFromUser

 /**
  *
  * Verifies if an IP address exists in the network 
  *
  * @param ipAddress String
  *        IP address one wants to check if exists in the network
  *
  * @return boolean
  *       true if address exists, false otherwise
  *
  */
  private static boolean isIPExists(String ipAddress)
  {
    Trace.out("Checking if the ip address is configured in network");
    boolean bIPAddrOK;

    try
    {
      Trace.out("checking IP address: "+ipAddress);
      // Resolution of the name is the test. A dotted address with valid syntax resolves without a
      // lookup, so it counts as existing even if no host uses it.
      InetAddress.getByName(ipAddress).getHostName();
      bIPAddrOK = true;
    }
    catch(UnknownHostException e)
    {
      Trace.out("UnknownHostException: "+e.getMessage());
      bIPAddrOK = false;
    } // End try

    return bIPAddrOK;
  } // End isIPExists

 /**
  *
  * Returns the IP address for a IP or host name provided
  *
  * @param ipHost String
  *                IP address or host name to get IP address for
  *
  * @return String
  *          IP address for IP or host name
  *
  */
  private static String getIPAddress(String ipHost)
  {
    Trace.out("Getting IP address for an IP or host name entered");
    String ipAddress;

    try
    {
      Trace.out("Getting IP address for vip host: "+ipHost);
      ipAddress = InetAddress.getByName(ipHost).getHostAddress();
    }
    catch(UnknownHostException e)
    {
      Trace.out("UnknownHostException: "+e.getMessage());
      // The input is returned unchanged when it does not resolve, so callers always receive a
      // non-null string for non-null input.
      ipAddress = ipHost;
    } // End try

    return ipAddress;
  } // End getIPAddress

 /**
  *
  * Returns the bytes of an IP address
  *
  * @param str String
  *        IP address
  *
  * @return int[]
  *         All bytes of an IP address in an array of int
  *
  */
  private static int[] getIPBytes(String str)
    throws NumberFormatException
  {
    Trace.out("Converting address:'"+str+"' into bytes");
    // Null and loopback "127." addresses return an empty array, which isValidFormat then rejects
    // because the length is not 4.
    if(str == null || str.startsWith(LOCAL_HOST_START))
    {
      return new int[0];
    } // End if

    StringTokenizer tokens = new StringTokenizer(str, ".");
    int ipBytes[] = new int[tokens.countTokens()];

    int i=0;
    while(tokens.hasMoreTokens())
    {
      // This throws NumberFormatException on a non-numeric part such as "255.a.0.0". isValidFormat
      // catches it.
      ipBytes[i] = Integer.parseInt(tokens.nextToken());
      i++;
    } // End while

    return ipBytes;
  } // End getIPBytes

 /**
  *
  * Verifies if the IP address format is correct. 
  *
  * @param ipAddress String
  *        IP address one wants to check if exists in the network
  *
  * @return boolean
  *       true if the format of the address is correct, false otherwise
  *
  */
  private static boolean isValidFormat(String ipAddress)
  {
    boolean bIPFormatOK = true;
    Trace.out("Validating format: "+ipAddress);
    try
    {
      int ipBytes[] = getIPBytes(ipAddress);
      if(ipBytes.length != 4)
      {
        bIPFormatOK = false;
      }
      for(int i=0;i < ipBytes.length;i++)
      {
        if(ipBytes[i] > TWO_FIFTY_FIVE || ipBytes[i] < 0)
        {
          bIPFormatOK = false;
	  break;
        } // End if
      } // End for
    }
    catch(NumberFormatException e)
    {
      Trace.out("NumberFormatException: "+e.getMessage());
      bIPFormatOK = false;
    } // End try

    return bIPFormatOK;
  } // End isValidFormat

 /**
  *
  * Returns all network interfaces usable on the cluster. 
  * These are NetworkInterface objects which are not configured for private 
  * cluster usage.
  *
  * @return NetworkInterface[]
  *         all network interfaces available for public usage
  *         null if there are no usable public interfaces
  *
  */
  private static NetworkInterface[] getPublicNetworkInterfaces()
  {
    NetworkInterface[] networkInterfaces = null;

    try
    {
      networkInterfaces = Cluster.listPublicInterfaces();
    }
    catch(ClusterException ce)
    {
      Trace.out("Failed to public intercaces: "+ce.getMessage());
    } // End try

    return networkInterfaces;
  } // End getPublicNetworkInterfaces

 /**
  *
  * Copies required files to all active nodes. Issues the required command
  * asked to run rootdelete.sh as administrator on all active cluster nodes
  * and waits for an user acknowledge to proceed. 
  * Runs the command rootdeinstall.sh to remove Oracle data on the OCR locations
  * that have been dd'ed before.
  *
  * @param props
  *        Properties object to set the properties read
  *
  */
  private static void runRootScripts(Properties props)
    throws FatalException
  {
    // With no reachable nodes, every configured node is recorded as failed and no command file
    // is written.
    if(activeNodes == null || activeNodes.length == 0)
    {
      silentRunFile = null;
      failNodes = new Hashtable(inActiveNodes.length);
      recordInactiveNodes();
      return;
    } // End if

    String rootdeleteScriptPath = null;
    String runCmd = null;
    String mesg;
    DataInputStream din = null;
    BufferedWriter bout = null;
    ClusterCmd clusterCmd;

    clusterCmd = new ClusterCmd();

    String cmdFile = autoToolPath + Constants.FILE_SEPARATOR +
                     SCRIPTS_DIR + Constants.FILE_SEPARATOR +
                     CRS_CMD_FILE + ".sh";
    // silentRunFile is set before any writing, so cleanConfig can check whether the .sh command
    // file survived.
    silentRunFile = cmdFile;

    String testSharedFile = oracleHome + Constants.FILE_SEPARATOR +
                            "install";
    // The result selects the rootdelete.sh option "sharedhome" or "nosharedhome". A failed check
    // counts as not shared.
    boolean bSharedHome = checkSharedNess(testSharedFile);
    String sharedOption = "sharedhome";
    boolean bFileWritten = false;
    if(!bSharedHome)
    {
      sharedOption = "nosharedhome";
    } // End if

    String downgradeOption = "";
    String downgradeVersion = "";
    String downgradeString = "";
    // DOWNGRADE must be present in props for the same reason. Any value other than "true"
    // (case-insensitive) means no downgrade.
    boolean bDowngrade = props.getProperty("DOWNGRADE").equalsIgnoreCase("true");
    if(bDowngrade)
    {
      downgradeString = "downgrade";
      downgradeVersion = props.getProperty("DOWNGRADE_VERSION");
      if(downgradeVersion != null && downgradeVersion.length() > 0)
      {
        downgradeString += " -version "+downgradeVersion;
      } // End if
    } // End if
    
    String[] removeFiles = new String[2];
    String[] scriptFiles = new String[2];
    scriptFiles[0] = ROOTDELETE_SCRIPT_NAME;
    // paramFileName is taken from PARAM_FILE_NAME. It is copied from its own directory, while
    // rootdelete.sh comes from <tool>/scripts.
    scriptFiles[1] = paramFileName;

    String srcFile;
    String srcDir = autoToolPath + Constants.FILE_SEPARATOR +
                    SCRIPTS_DIR;

    String destDir = tmpDir;
    String destFile = "";

    String failMsg;
    ArrayList nodeList = new ArrayList(activeNodes.length);
    failNodes = new Hashtable(activeNodes.length);
    Hashtable cmdTable = new Hashtable(activeNodes.length);

    Trace.out("Copying CRS files to cluster nodes");
    for(int i=0;i < activeNodes.length;i++)
    {
      Trace.out("Copying required files to temp location on node:"+
                activeNodes[i]);

      for(int j=0;j < scriptFiles.length;j++)
      {
        srcFile = srcDir;
        if(scriptFiles[j].equals(paramFileName))
        {
          srcFile = paramFileDir;
        } // End if

        srcFile += Constants.FILE_SEPARATOR + scriptFiles[j];
        destFile = destDir + Constants.FILE_SEPARATOR + scriptFiles[j];
        removeFiles[j] = destFile;

        Trace.out("Copying file "+srcFile+" to "+destFile+" on node "+
                  activeNodes[i]);
    
        try
        {
          // The old copy in tmpDir is removed first so that a stale script or param file from an
          // earlier run is never executed.
          removeFileFromNode(destFile, activeNodes[i]);
          copyFileToNode(srcFile, activeNodes[i], destFile);
        }
	catch(ClusterException ce)
        {
          Trace.out("Error copying file "+srcFile+" to "+destFile);
          Trace.out(ce);
          failMsg = ce.getMessage();
          if(failNodes.containsKey(activeNodes[i]))
          {
            failMsg += (String)failNodes.get(activeNodes[i]);
          } // End if

          failNodes.put(activeNodes[i], ce.getMessage());
        } // End try
      } // End for

      // Example for a remote node with a shared home and no downgrade: "/tmp/rootdelete.sh remote
      // sharedhome  -paramfile /tmp/<param> -force".
      runCmd = destDir+Constants.FILE_SEPARATOR+ROOTDELETE_SCRIPT_NAME;
      if(!activeNodes[i].equals(localNode))
      {
        runCmd += " remote ";
      }
      else
      {
        runCmd += " local ";
      } // End if

      runCmd +=  sharedOption +  " " + " -paramfile "+destDir+
		 Constants.FILE_SEPARATOR+paramFileName+" ";

      if(!downgradeString.trim().equals(""))
      {
	// The leading dash turns "downgrade -version X" into "-downgrade -version X" on the command
	// line.
	runCmd += "-"+downgradeString; 
      } // End if
      runCmd += " -force";

      Trace.out("Adding command: "+runCmd+" to run on node: "+activeNodes[i]);
      cmdTable.put(activeNodes[i], runCmd);
    } // End for

    try
    {
      if(silent)
      {
        bout = new BufferedWriter(new FileWriter(cmdFile));
      }
      else
      {
        din = new DataInputStream(System.in);
      } // End if
    }
    catch(IOException ie)
    {
      Trace.out(ie);
      throw new FatalException(ie.getMessage());
    } // End try

    Trace.out("Run rootdelete.sh commands on cluster nodes");
    while(true)
    {
      rootdeleteScriptPath = destDir+Constants.FILE_SEPARATOR+
			     ROOTDELETE_SCRIPT_NAME;

      Enumeration nodeKeys = cmdTable.keys();
      while(nodeKeys.hasMoreElements())
      {
	String node = (String)nodeKeys.nextElement();

	Trace.out("Checking the status for node: "+node);
        try
        {
          // A node counts as done when none of the init scripts or the scls_scr directory remain.
          // Nodes already clean get a summary line and leave the table.
          if(!isCRSStoppedAndCleaned(rootdeleteScriptPath, node, true))
          {
            String[] args1 = new String[1];
            args1[0] = node;
            // Silent mode never waits. Each pending node's message and command go into the command
            // file as echo lines, and the node is dropped from the table.
            if(silent)
	    {
	      Trace.out("User to run rootdelete.sh command as root");
              mesg = m_msgUBundle.getMessage("1018", false, args1);
	      try
	      {
                bout.write("echo "+mesg);
		bout.newLine();
                showMessage(mesg);
                bout.write("echo "+(String)cmdTable.get(node));
		bout.newLine();
                showMessage((String)cmdTable.get(node));
              }
	      catch(IOException ie)
	      {
		Trace.out(ie);
              } // End try
	      bFileWritten |= true;
	      cmdTable.remove(node);
	    }
	    else
	    {
              // A node whose file copy failed is not asked to run rootdelete.sh. It is dropped and
              // stays in failNodes.
              if(!failNodes.containsKey(node))
              {
                mesg = m_msgUBundle.getMessage("1014", false, args1);
                Trace.out(mesg);
                showMessage(mesg);
                showMessage((String)cmdTable.get(node));
              }
	      else
	      {
                Trace.out("Node: "+node+" has failure: "+failNodes.get(node));
	        cmdTable.remove(node);
	      } // End if
            } // End if
          } // End if
	  else
	  {
	    String[] args = new String[1];
	    args[0] = node;
            mesg = m_msgUBundle.getMessage("1027", false, args);
	    Trace.out("Node:"+node+" Mesg: "+mesg);
            summaryList.add(mesg);
	    cmdTable.remove(node);

            if(failNodes.containsKey(node))
            {
	      // A node found clean is taken out of failNodes, even if its file copy failed earlier.
	      failNodes.remove(node);
            } // End if
	  } // End if
        }
        catch(ClusterException ce)
	{
	  Trace.out("Node:"+node+" is not active");
          failMsg = ce.getMessage();
          if(failNodes.containsKey(node))
          {
            failMsg += (String)failNodes.get(node);
          } // End if

          failNodes.put(node, ce.getMessage());
	  cmdTable.remove(node);
        } // End try
      } // End while
      // In interactive mode this waits for Enter after listing the pending commands. In silent
      // mode the table is already empty here, so din, which is null then, is never read.
      if(cmdTable.size() > 0)
      {
        mesg = m_msgUBundle.getMessage("1028", false);
        showMessage(mesg);
        Trace.out("Wating for user...");
        try
        {
          String voidStr = din.readLine();
        }
        catch(IOException ie)
        {
        } // End try
      } // End if

      Trace.out("Verifying the command status...");
      if(silent)
      {
	// Silent mode makes a single pass. The later status re-check is only for interactive runs.
	break;
      } // End if

      String[] args;
      nodeKeys = cmdTable.keys();
      while(nodeKeys.hasMoreElements())
      {
	String node = (String)nodeKeys.nextElement();

	try
	{
	  if(isCRSStoppedAndCleaned(rootdeleteScriptPath, node, true))
	  {
            cmdTable.remove(node);

	    args = new String[1];
	    args[0] = node;
            mesg = m_msgUBundle.getMessage("1022", false, args);
	    Trace.out("Node:"+node+" Mesg: "+mesg);
            summaryList.add(mesg);
	  } // End if
	}
	catch(ClusterException ce)
	{
          failMsg = ce.getMessage();
          if(failNodes.containsKey(node))
          {
            failMsg += (String)failNodes.get(node);
          } // End if
          failNodes.put(node, ce.getMessage());
	  cmdTable.remove(node);
	  Trace.out("Node: "+node+" is not accessible");
          Trace.out(ce.getMessage());
	} // End try
      } // End while

      if(failNodes.size() > 0)
      {
        nodeKeys = failNodes.keys();
        String[] args1;
        while(nodeKeys.hasMoreElements())
        {
          String node = (String)nodeKeys.nextElement();
          args1 = new String[2];
          args1[0] = node;
          args1[1] = (String)failNodes.get(node);

          mesg = m_msgUBundle.getMessage("1023", false, args1);
          summaryList.add(mesg);
        } // End for
      } // End if

      // The loop repeats until every node is either clean or unreachable, re-prompting for the
      // nodes that are still pending.
      if(cmdTable.size() != 0)
      {
        continue;
      } // End if
      break;
    } // End while

    // Inactive nodes are always marked failed, which blocks rootdeinstall.sh below and makes
    // cleanConfig throw.
    recordInactiveNodes();

    if(!silent)
    {
      Trace.out("Removing files copied temp locations");
      for(int i=0;i < activeNodes.length;i++)
      {
	Trace.out("Removing files from temp location on node:"+
                  activeNodes[i]);

        // Copied files are removed only from nodes that finished without failure.
        if(!failNodes.containsKey(activeNodes[i])) 
	{
          for(int j=0;j < removeFiles.length;j++)
	  {
            removeFileFromNode(removeFiles[j], activeNodes[i]);
          } // End for
        } // End if
      } // End if
    } // End if

    String rootDeinstallScriptPath = srcDir+Constants.FILE_SEPARATOR+
				     ROOTDEINSTALL_SCRIPT_NAME;

    runCmd = rootDeinstallScriptPath + " -paramfile " + paramFilePath + " " +
	     downgradeString + " -force";

    // The OCR cleanup with rootdeinstall.sh runs only on the local node, and only after every node
    // has been cleaned. Any failure leaves OCR untouched.
    if (failNodes.size() == 0)
    {
      String[] args;
      try
      {
	if(!silent)
	{
	  // Interactive mode blocks until the OCR check passes, and there is no retry limit.
	  while(!isOCRDDed(rootDeinstallScriptPath, localNode))
	  {
	    args = new String[1];
	    args[0] = localNode;
	    mesg = m_msgUBundle.getMessage("1014", false, args);
	    showMessage(mesg);
	    showMessage(runCmd);
	    mesg = m_msgUBundle.getMessage("1030", false);
	    showMessage(mesg);
            String voidStr = din.readLine();
	  } // End while
          mesg = m_msgUBundle.getMessage("1026", false);
	  Trace.out(mesg);
          summaryList.add(mesg);
	}
	else
	{
	  if(!isOCRDDed(rootDeinstallScriptPath, localNode))
	  {
	    args = new String[1];
	    args[0] = localNode;
	    mesg = m_msgUBundle.getMessage("1018", false, args);
            bout.write("echo "+mesg);
	    showMessage(mesg);
	    bout.newLine();
            bout.write("echo "+runCmd);
	    bout.newLine();
            showMessage(runCmd);
	    bFileWritten |= true;
	  }
	  else
	  {
	    mesg = m_msgUBundle.getMessage("1026", false);
	    Trace.out(mesg);
            summaryList.add(mesg);
	  } // End if
	} // End if
      }
      catch(IOException ie)
      {
	Trace.out(ie);
      } // End try
    } // End if

    if(silent)
    {
      Trace.out("Closing the command output file");
      try 
      {
	bout.close();
      }
      catch(IOException ie)
      {
      } // End try
      // An empty command file is deleted so that cleanConfig does not mistake it for pending work.
      if(!bFileWritten)
      {
	Trace.out("Deleting file: "+silentRunFile);
        (new File(silentRunFile)).delete();
      } // End if
    } // End if
  } // End runRootScripts

 /**
  *
  * Checks if CRS is stopped and cleaned properly on a remote node
  *
  * @param scriptName String
  *        Script path name to be displayed in case of a failure
  *
  * @param node String
  *        Node name to check status
  *
  * @param bShow boolean
  *        true if one wants to display the failure detail
  *        false otherwise
  *
  * @return boolean
  *        true if CRS is stopped and cleaned properly, false otherwise
  *
  */
  private static boolean isCRSStoppedAndCleaned(String scriptName, String node,
						boolean bShow)
    throws ClusterException
  {
    Trace.out("Checking if CRS stack is stopped and cleaned up properly");

    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    StringBuffer pathsChecked = new StringBuffer();
    boolean bFilesExists = false;

    Trace.out("Checking if node: "+node+" is accessible");
    try
    {
      isNodeAlive(node);
      Trace.out("The node: "+node+" is accessible");
    }
    catch(ClusterException ce)
    {
      throw ce;
    } // End try

    if(nativeSystem.isUnixSystem())
    {
      String[] filesToCheck = {"init.cssd", "init.crsd", "init.evmd" };
      String[] dirsToCheck = {"scls_scr"};

      String initBase = "/etc/init.d";
      String osName = System.getProperty("os.name");
      // The init script directory depends on the OS: /sbin/init.d on HP-UX and OSF1, /etc on AIX,
      // and /etc/init.d elsewhere.
      if(osName.equalsIgnoreCase("HP-UX") || osName.equalsIgnoreCase("OSF1"))
      {
        initBase = "/sbin/init.d";
      }
      else if(osName.equalsIgnoreCase("AIX"))
      {
        initBase = "/etc";
      } // End if

      boolean bExists;
      try
      {
	String pathToCheck;
        for(int i=0;i < filesToCheck.length;i++)
        {
          pathToCheck = initBase+Constants.FILE_SEPARATOR+filesToCheck[i];
          bExists = nativeSystem.pathExists(node, pathToCheck, 2);
	  if(bExists)
	  {
	    pathsChecked.append(pathToCheck);
            bFilesExists |= true;
	  } // End if
        } // End for

        String sclsBase = "/etc/oracle";
        for(int i=0;i < dirsToCheck.length;i++)
        {
	  pathToCheck = sclsBase+Constants.FILE_SEPARATOR+dirsToCheck[i];
          bExists = nativeSystem.pathExists(node, pathToCheck, 1);
	  if(bExists)
	  {
            pathsChecked.append(pathToCheck);
            bFilesExists |= true;
	  } // End if
        } // End if 
      }
      catch(Exception e)
      {
	Trace.out(e);
      } // End try
    }
    else
    {
      // On Windows, this check always reports the node as stopped and cleaned.
      bFilesExists = false;
    } // End if

    if(bFilesExists)
    {
      if(bShow)
      {
	String[] args = new String[2];
        args[0] = scriptName;
        args[1] = pathsChecked.toString();
        m_msgUBundle.getMessage("1015", false, args);
      } // End if
      return false;
    } // End if

    return true;
  } // End isCRSStoppedAndCleaned 

 /**
  *
  * Checks if OCR locations are dd'ed to remove Oracle data
  *
  * @param scriptName String
  *        Script path name to be displayed in case of a failure
  *
  * @param node String
  *        Node name to check status
  *
  * @return boolean
  *        true if OCR has been dd'ed to remove Oracle data, 
  *        false otherwise
  *
  */
  private static boolean isOCRDDed(String scriptName, String node)
  {
    Trace.out("Checking if OCR is dd'ed to remove Oracledata");

    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    boolean bCleanOCR = true;
    String pathToCheck = null;
    String ocrSaveFile = null;

    if(nativeSystem.isUnixSystem())
    {
      String ocrBase = "/etc/oracle";
      String osName = System.getProperty("os.name");
      if(osName.equalsIgnoreCase("HP-UX") || 
         osName.equalsIgnoreCase("SunOS") ||
         osName.equalsIgnoreCase("OSF1"))
      {
        // ocr.loc is kept under /var/opt/oracle on HP-UX, SunOS and OSF1, and under /etc/oracle
        // elsewhere.
        ocrBase = "/var/opt/oracle";
      } // End if
      pathToCheck = ocrBase+Constants.FILE_SEPARATOR+"ocr.loc";
      ocrSaveFile = "/tmp/install/ocr.loc";

      try
      {
        // With no ocr.loc, OCR counts as cleaned unless a saved copy remains under /tmp/install.
        if(!nativeSystem.pathExists(node, pathToCheck, 2))
        {
	  if(nativeSystem.pathExists(node, ocrSaveFile, 2))
	  {
	    bCleanOCR = false;
	  }
	  else
	  {
	    bCleanOCR = true;
	  } // End if
	}
	else
	{
	  Trace.out("Checking the OCR cleanup");
	  // An empty bin/olsnodes is created under the Oracle home if it is missing, before
	  // ClusterInfo is built.
	  String crsbin = oracleHome+Constants.FILE_SEPARATOR+"bin";
	  File ohFile = new File(crsbin);
	  if(!ohFile.exists())
	  {
	    Trace.out("Creating directory: "+crsbin);
	    ohFile.mkdirs();
	  } // End if
	  String olsNodesPath = crsbin+Constants.FILE_SEPARATOR+"olsnodes";
	  ohFile = new File(olsNodesPath);
	  if(!ohFile.exists())
	  {
	    Trace.out("Creating file: "+olsNodesPath);
	    try
	    {
	      ohFile.createNewFile();
	    }
	    catch(IOException ie)
	    {
	      Trace.out(ie.getMessage());
	    } // End try
	  } // End if
	  
	  OCRInfo ocrInfo;
	  try
	  {
            Trace.out("Oracle home = "+oracleHome);
	    new ClusterInfo(oracleHome);
            Trace.out("Reading OCR locations used");
	    ocrInfo = ClusterInfo.getOCRLocations(new Version());
	  }
          catch(ClusterInfoException ce)
	  {
	    Trace.out(ce);
	    ocrInfo = null;
	  } // End try
	  if(ocrInfo != null)
	  {
	    String ocrLocation = ocrInfo.getDisk();
	    pathToCheck = ocrLocation;
            File ocrFile;
            if(ocrLocation != null)
	    {
              ocrFile = new File(ocrLocation);
	      Trace.out("Checking OCR file: "+ocrLocation);
	      // An OCR device or mirror that is missing or not writable marks OCR as not yet cleaned.
	      // The &= keeps any earlier false.
	      if(!ocrFile.exists() || !ocrFile.canWrite())
	      {
                bCleanOCR &= false;
              }
	      else
	      {
                Trace.out("OCR file: "+ocrLocation+" is clean");
		bCleanOCR &= true;
	      } // End if
	    } // End if

	    ocrLocation = ocrInfo.getMirrorDisk();
	    if(ocrLocation != null)
	    {
              ocrFile = new File(ocrLocation);
	      Trace.out("Checking OCR file: "+ocrLocation);
	      if(!ocrFile.exists() || !ocrFile.canWrite())
	      {
                bCleanOCR &= false;
              }
	      else
	      {
                Trace.out("OCR file: "+ocrLocation+" is clean");
		bCleanOCR &= true;
	      } // End if
	    } // End if
	  } // End if
	} // End if
      }
      catch(Exception e)
      {
	Trace.out(e);
      } // End try
    } // End if

    Trace.out("bCleanOCR = "+bCleanOCR);

    if(!bCleanOCR)
    {
      String[] args = new String[2];
      args[0] = scriptName;
      args[1] = pathToCheck;
      m_msgUBundle.getMessage("1015", false, args);
      return false;
    } // End if

    return true;
  } // End isOCRDDed

 /**
  *
  * Prints a message line to the standard output and flushes it
  *
  */
  private static void showMessage(String msg)
  {
    System.out.println(msg);
    System.out.flush();
  } // End showMessage

 /**
  *
  * Removes VIP node apps if VIP resources are existing on active nodes.
  *
  */
  private static void removeVIPNodeApp()
  {
    if(activeNodes != null && activeNodes.length > 0)
    {
      for(int i=0;i < activeNodes.length;i++)
      {
	try
	{
	  VIP vip = new VIP(activeNodes[i]);
          vip.stopForce();
	}
        catch(VirtualIPException vipe)
	{
          Trace.out("Failed to stop VIP resource on node: "+activeNodes[i]);
	  Trace.out(vipe);
        } // End try

	try
	{
	  VIP vip = new VIP(activeNodes[i]);
          vip.remove();
	}
        catch(VirtualIPException vipe)
	{
          Trace.out("Failed to remove VIP resource on node: "+activeNodes[i]);
	  Trace.out(vipe);
        } // End try
      } // End for
    } // End if
  } // End removeVIPNodeApp

 /**
  *
  * Records each inactive node in failNodes with message 1029, keeping a
  * failure already recorded for it.
  *
  */
  private static void recordInactiveNodes()
  {
    for(int i=0;i < inActiveNodes.length;i++)
    {
      if(!failNodes.containsKey(inActiveNodes[i]))
      {
        String[] args = new String[1];
        args[0] = inActiveNodes[i];
        failNodes.put(inActiveNodes[i], m_msgUBundle.getMessage("1029", false, args));
      } // End if
    } // End for
  } // End recordInactiveNodes

 /**
  *
  * Runs the command 'oclean' for the active cluster nodes, or in silent
  * mode writes it to a command file for the administrator to run.
  * Inactive nodes are recorded as failed nodes.
  *
  */
  private static void runCommand(Properties props)
    throws FatalException
  {
    String mesg;

    // On Windows with no reachable node, oclean is not run at all, and every configured node is
    // recorded as failed.
    if(activeNodes ==null || activeNodes.length == 0)
    {
      if(inActiveNodes.length > 0)
      {
        failNodes = new Hashtable(inActiveNodes.length);
        recordInactiveNodes();
      } // End if
      return;
    } // End if

    failNodes = new Hashtable(activeNodes.length);
    recordInactiveNodes();

    // Example: "<tool>\bin\oclean -o <oracle home> -crs -n node1,node2", run over the active nodes
    // only.
    String winCRSCmd = autoToolPath + Constants.FILE_SEPARATOR +
		       "bin" + Constants.FILE_SEPARATOR + 
		       WIN_CRS_CMD + " -o " + oracleHome + " -crs -n " +
                       getNodeArgs(activeNodes);

    Trace.out("Windows CRS deconfig command = "+winCRSCmd);
    RuntimeExec runtime =
        new RuntimeExec(NativeSystem.getCmdArr(winCRSCmd),
                        null,
                        null);

    DataInputStream din = null;
    BufferedWriter bout = null;
    String voidStr;

    String cmdFile = autoToolPath + Constants.FILE_SEPARATOR +
                     SCRIPTS_DIR + Constants.FILE_SEPARATOR +
                     CRS_CMD_FILE + ".bat";
    silentRunFile = cmdFile;

    try
    {
      if(silent)
      {
        bout = new BufferedWriter(new FileWriter(cmdFile));
      }
      else
      {
        din = new DataInputStream(System.in);
      } // End if
    }
    catch(IOException ie)
    {
      Trace.out(ie);
      throw new FatalException(ie.getMessage());
    } // End try

    try
    {
      if(!silent)
      {
        int retval;
        int nTries = 0;
        String[] rtErr;
        while(true)
        {
	  retval = runtime.runCommand();
	  rtErr = runtime.getError();
          if(retval != 0)
	  {
            String[] args = new String[2];
	    args[0] = nodeNames;
	    args[1] = winCRSCmd; 
	    mesg = m_msgUBundle.getMessage("1016", false, args); 
	    showMessage(mesg); 
            mesg = m_msgUBundle.getMessage("1030", false);
            showMessage(mesg);
            voidStr = din.readLine();
	    nTries++;
	    // After three non-zero exits, every active node is marked failed with the retry prompt
	    // text, and the loop stops.
	    if(nTries > 2)
	    {
	      for(int i=0;i < activeNodes.length;i++)
	      {
	        failNodes.put(activeNodes[i], mesg);
              } // End for
	      break;
	    } // End if
	    continue;
          } // End if

	  mesg = m_msgUBundle.getMessage("1017", false); 
	  showMessage(mesg);
          // A zero exit counts as success even when the command wrote to stderr. That output is
          // only traced.
          if(rtErr == null || rtErr.length == 0)
          {
            break;
          } // End if
          StringBuffer err = new StringBuffer();
          for(int i=0;i < rtErr.length;i++)
          {
	    err.append(rtErr[i]);
          } // End for
          Trace.out(err);
	  break;
        } // End if
      }
      else
      {
	Trace.out("User to run oclean command as administrator");
        mesg = m_msgUBundle.getMessage("1019", false);
        try
        {
          // The .bat file gets "rem" lines, so it only documents the command. Running the file
          // does not execute oclean.
          bout.write("rem "+mesg);
	  bout.newLine();
          showMessage(mesg);
          bout.write("rem "+winCRSCmd);
          showMessage(winCRSCmd);
        }
	catch(IOException ie)
	{
	  Trace.out(ie);
        } // End try
      } // End if
    }
    catch(IOException ioe)
    {
    }
    finally
    {
      if (silent && bout != null )
      {
        try
	{
	  bout.close();   
	}
	catch(IOException ignore)
	{
	} // End try
      } // End if
    } // End try
  } // End runCommand

 /**
  *
  * Gets a string containing node names separated by ','
  *
  * @param nodeList String[]
  *        Array of node names
  *
  * @return String containing node names separated by ','
  *
  */
  private static String getNodeArgs(String[] nodeList)
  {
    String arg = "";
    if(nodeList != null && nodeList.length > 0)
    {
      // Example: {"a","b","c"} gives "a,b,c", and an empty or null array gives "".
      for(int i=0;i< nodeList.length-1;i++)
      {
        arg += nodeList[i]+",";
      } // End for
      arg += nodeList[nodeList.length-1];
    } // End if

    return arg;
  } // End getNodeArgs

 /**
  *
  * Checks if RAC Databases are un-configured.
  *
  * @exception FatalException if RAC Databases are present
  *
  */
  private static void verifyRACDatabases()
    throws FatalException
  {
    String[] dbs = null;
    OCR ocr = null;

    try
    {
      // Only the reboot-level context is tried. If it cannot be opened, no databases are seen and
      // the check passes.
      ocr = OCR.init(OCR.OCRJ_PROCR_REBOOT_LEVEL);
      Trace.out("OCR context is initialized at reboot level");
      dbs = ocr.listSubKeys((new OCRTreeDefinitionHA()).getDBRootKey(), false);
    }
    catch(OCRException oe1)
    {
      Trace.out("Failed to initialize OCR context even at reboot level");
      Trace.out(oe1);
    } // End try

    if(dbs != null && dbs.length > 0)
    {
      String mesg = m_msgUBundle.getMessage("1025", false);
      Trace.out(mesg);
      summaryList.add(mesg);
      throw new FatalException(mesg);
    } // End if
  } // End verifyRACDatabases

 /**
  *
  * Checks the sharedness of the directory passed across the active nodes
  *
  * @param home (input) String
  *        Clusterware home 
  *
  * @Return boolean true if sharedness of the home is successful,
  *         	    false otherwise 
  *
  */
  private static boolean checkSharedNess(String home)
  {
    Trace.out("Checking sharedness of home: "+home);
    boolean bShared = false;

    try
    {
      bShared = Cluster.isSharedPath(home, activeNodes, localNode);
    }
    catch(SharedDeviceException sde)
    {
      Trace.out(sde);
    }
    catch(InvalidNodeListException ine)
    {
      Trace.out(ine);
    } // End try

    return bShared;
  } // End checkSharedNess

 /**
  *
  * Prints all VIP details of the nodes configured
  *
  * @param props
  *        Properties object having the VIP details
  *
  */
  private static void printSummary(Properties props)
  {
    Trace.out("Printing CRS VIP details");
    Trace.out("nodes = "+activeNodes.length);
    if(activeNodes !=null)
    {
      String mesg;
      String[] args = new String[4];
      for(int i=0;i < activeNodes.length;i++)
      {
	String vipName = props.getProperty("VIP_"+activeNodes[i].toUpperCase()+"_IP");
	String vipIF = props.getProperty("VIP_"+activeNodes[i].toUpperCase()+"_IF");
	String vipMask = props.getProperty("VIP_"+activeNodes[i].toUpperCase()+"_MASK");

	Trace.out("IP("+activeNodes[i]+") = "+vipName);
	Trace.out("IF("+activeNodes[i]+") = "+vipIF);
	Trace.out("Mask("+activeNodes[i]+") = "+vipMask);

        // Nodes with no VIP IP are left out of the summary.
        if(vipName != null)
	{
          args[0] = activeNodes[i];
          args[1] = vipName;
          args[2] = vipIF;
          args[3] = vipMask;
          mesg = m_msgUBundle.getMessage("1020", false, args); 
          summaryList.add(mesg);
	  vipMask = "";
	  vipIF = "";
	  vipName = "";
        } // End if
      } // End for
    } // End if
  } // End printSummary

 /**
  *
  * Copies file to the remote node given from the local node.
  *
  * @param srcFile String
  *        Full path name of the source file to copy
  *
  * @param node String
  *        Node name where the destination file resides
  *
  * @param destFile String
  *        Full path name of the destination file on the remote node
  *
  */
  private static void copyFileToNode(String srcFile, String node,
				     String destFile)
    throws ClusterException
  {
    ClusterCmd cmd = new ClusterCmd();

    Trace.out("Checking if node: "+node+" is accessible");
    try
    {
      // A dead node fails the copy before the remote command is tried, with the same "not active"
      // message used elsewhere.
      isNodeAlive(node);
    }
    catch(ClusterException ce)
    {
      throw ce;
    } // End try

    Trace.out("Copying file:"+srcFile+" to "+node+":"+destFile);
    cmd.copyFileToNode(srcFile, node, destFile);
    Trace.out("Done: Copying file:"+srcFile+" to "+node+":"+destFile);
  } // End copyFileToNode

 /**
  *
  * Checks if the node is alive
  *
  * @param nodeName String
  *        Name of the node to check if alive
  *
  */
  private static void isNodeAlive(String nodeName)
    throws ClusterException
  {
    ClusterCmd cmd = new ClusterCmd();
    String[] nodes = new String[1];
    nodes[0] = nodeName;
    
    boolean bAlive = true;

    try
    {
      // Each liveness probe passes 10 to areNodesAlive for a single node. A remote error is
      // rethrown as ClusterException, so callers catch only one type.
      bAlive = cmd.areNodesAlive(nodes, 10, null);
    }
    catch(RemoteFileOperationException rfe)
    {
      throw new ClusterException(rfe.getMessage());
    } // End if

    if(!bAlive)
    {
      String[] args = new String[1];
      args[0] = nodeName;
      throw new ClusterException(m_msgUBundle.getMessage("1029", false, args));
    } // End if
  } // End isNodeAlive

 /**
  *
  * Removes a file on any given node. This entails deleting the
  * file from that node's filesystem.
  *
  * @param file String
  *        file to remove 
  *
  * @param node String
  *        node name to remove the file from
  *
  */
  private static void removeFileFromNode(String file, String node)
  {
    Trace.out("Removing file "+file);
    ClusterCmd cmd = new ClusterCmd();
    try 
    {
      // Removal errors, including a file that is not there, are traced and ignored, so a
      // first-time copy does not fail.
      cmd.removeFileFromNode(node, file);
    }
    catch(ClusterException ce)
    {
      Trace.out("Error removing file "+file);
      Trace.out(ce);
    } // End try
  } // end removeFileFromNode

  /**
   *
   * Test driver for the de-configuration tool
   *
   */
  public static void main(String[] args)
  {
    Trace.out("Calling checkConfig");

    Properties props = new Properties();
    
    props.setProperty("ORA_CRS_HOME", args[0]);
    props.setProperty("ORACLE_HOME", args[0]);
    props.setProperty("PARAM_FILE_NAME", "paramfile.crs");
    props.setProperty("silent", "false");
    props.setProperty("local", "false");
    props.setProperty("DOWNGRADE", "false");
    Trace.out("args.length = "+args.length);
    if(args.length > 1)
    {
      if(args[1].equalsIgnoreCase("-silent"))
      {
        props.setProperty("silent", "true");
      } // End if
    } // End if

    Trace.out("Checking configuration of CRS home");
    try
    {
      showMessages(checkConfig(props));
    }
    catch(FatalException fe)
    {
      // The configuration is not cleaned when the check refuses it.
      Trace.out(fe);
      showMessage(fe.getMessage());
      return;
    } // End try
    saveProperties(props);

    Enumeration e = props.propertyNames();
    while(e.hasMoreElements())
    {
      String name = (String)e.nextElement();
      Trace.out("Name: "+name+" value = "+props.getProperty(name));
    } // End while

    Trace.out("Cleaning confioguration of CRS home");
    try
    {
      showMessages(cleanConfig(props));
    }
    catch(FatalException fe)
    {
      Trace.out(fe);
      showMessage(fe.getMessage());
    } // End try
  } // end main

 /**
  *
  * Prints the summary messages of a check or clean-up, one a line
  *
  */
  private static void showMessages(List msgs)
  {
    for(int i=0;i < msgs.size();i++)
    {
      showMessage((String)msgs.get(i));
    } // End for
  } // End showMessages

 /**
  *
  * Saves the properties object set through checkConfig method
  *
  * @param props java.util.Properties
  *        This properties contains the configured attributes for the CRS home. 
  *
  */
  private static void saveProperties(Properties props)
  {
    Trace.out("Saving properties into file paramfile.crs");
    BufferedWriter bw = null;
    Trace.out("paramFilePath = "+paramFilePath);
    try
    {
      // The file is overwritten with every property in the form name="value". Values are not
      // escaped, so a value containing a quote is written as it is.
      bw = new BufferedWriter(new FileWriter(paramFilePath));

      String prop;
      Enumeration e = props.propertyNames();
      while(e.hasMoreElements())
      {
        String name = (String)e.nextElement();
	String value = props.getProperty(name);
	prop = name+"=\""+value+"\"";
	Trace.out("Writing prop = "+prop);
	bw.write(prop, 0, prop.length());
        bw.newLine();
      } // End while
    }
    catch(IOException ie)
    {
      Trace.out(ie);
    }
    finally
    {
      try
      {
        if(bw != null)
        {
          bw.close();
        } // End if
      }
      catch(IOException e1)
      {
      } // End try
    } // End try
  } // End saveProperties
}
