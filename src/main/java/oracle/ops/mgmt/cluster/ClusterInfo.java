package oracle.ops.mgmt.cluster;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.ops.mgmt.command.CommandFactory;
import oracle.ops.mgmt.command.daemon.CheckCSSStatusCommand;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * A utility class that retrieves cluster node information
 * on the current system.
 */
public class ClusterInfo 

{
    private static MessageBundle s_msgBundle = 
    MessageBundle.getMessageBundle("Prkc");
    
  /** Name of the Oracle cluster executable files */
  private static final String OLSNODES = "olsnodes";
  /** Name of the possibly old Oracle cluster executable files */
  private static final String LSNODES  = "lsnodes";
  private static final String CRSCTL  = "crsctl";
  
  /** Options for the Oracle cluster executable files */
  private static String LOCAL_NODE_OPTION = "-l";
  private static String NODE_NUMBER_OPTION = "-n";
  private static String PRIVATE_NODE_NAME_OPTION = "-p";
  private static String NODE_VIP_OPTION = "-i";
  private static String CRSCTL_FORCE_OPTION = "-force";
  private static String CRSCTL_QUERY_OPTION = "query";
  private static String CRSCTL_GET_OPTION = "get";
  private static String CRSCTL_CSS = "css";
  private static String CRSCTL_CRS = "crs";
  private static String CRSCTL_VOTEDISK = "votedisk";
  private static String CRSCTL_SOFTWARE_VERSION = "softwareversion";
  private static String CRSCTL_ACTIVE_VERSION = "activeversion";   
  
  private static NativeSystem m_nativeSystem;
  
  private RuntimeExec       m_runtimeExec;
  /** Absolute path of olsnodes executable file */
  private String            m_olsnodesPath  = null;
  private String            m_crsctlPath    = null;
  private Version m_version;

  /** Initialize cluster info for the given CRS home with a default version
  * @throws NoSuchCRSHomeException if CRS home does not exist
  */
  public ClusterInfo(String CRSHome) throws ClusterInfoException,
    NoSuchCRSHomeException,NoSuchExecutableException 
  {
      // The default Version decides whether olsnodes or lsnodes is looked up.
      this(CRSHome, new Version());
        
  }

  /** 
   * Initialize cluster info for given oracle CRS home, along with version of sw 
   * if versions < 10i, boolean "<10i" is true
   */
  public ClusterInfo(String CRSHome, Version ver) throws ClusterInfoException,
    NoSuchCRSHomeException,NoSuchExecutableException 
  {
      // The boolean constructor runs first and cannot see the version, so m_version is set only
      // after all path checks pass.
      this(CRSHome, Version.isPre10i(ver));
      m_version = ver;
  }
  
  private ClusterInfo(String CRSHome, boolean isPre10iVer) throws ClusterInfoException, 
    NoSuchCRSHomeException,NoSuchExecutableException 
  {
    // Validates the home first; a blank home raises ClusterInfoException, a missing directory
    // NoSuchCRSHomeException.
    assertHome(CRSHome, true);
    
    initNativeSystem();
    
    if(isPre10iVer)
      m_olsnodesPath = CRSHome + File.separator + "bin" + File.separator
        + m_nativeSystem.getExeName(LSNODES);
    else
      m_olsnodesPath = CRSHome + File.separator + "bin" + File.separator
        + m_nativeSystem.getExeName(OLSNODES);
    
    // check if file exists
    File exe = new File(m_olsnodesPath);
    // When the executable is not under bin, the CRS home itself is tried; the error names the bin
    // path, not the fallback.
    if ( !exe.exists() ) {
      String path;
      if(isPre10iVer)
        path = CRSHome + File.separator + m_nativeSystem.getExeName(LSNODES);
      else
        path = CRSHome + File.separator + m_nativeSystem.getExeName(OLSNODES);
      exe = new File(path);
      if ( !exe.exists() ) {
        Object[] args = {m_olsnodesPath};
        throw new NoSuchExecutableException(args);
      }
      m_olsnodesPath = path;
    }
    Trace.out("m_olsnodesPath=" + m_olsnodesPath);
   
    // Unlike olsnodes, crsctl is not checked for existence; a missing file shows up only when a
    // crsctl query runs.
    m_crsctlPath = CRSHome + File.separator + "bin" + File.separator
    + m_nativeSystem.getExeName(CRSCTL);
    
  }
  
  /**
   * Return the local node name known by CSS. <br>
   * If "olsnodes -l" does not return a node, the exception
   * reports the hostname known by the OS. <br>
   * @return 
   *   local node name as known to the CSS.
   * @throws ClusterInfoException 
   *   if it cannot find any node name in the cluster
   */
  public String getLocalNodeName() throws ClusterInfoException
  {
    String [] cmd = new String[2];
    cmd[0]        = m_olsnodesPath;
    cmd[1]        = LOCAL_NODE_OPTION;

    Trace.out(" cmd=" + cmd[0] + " " + cmd[1]);

    // Every query replaces m_runtimeExec, so one instance must not run queries from several
    // threads at once.
    m_runtimeExec = new RuntimeExec(cmd, null, null);
    m_runtimeExec.runCommand();

    Trace.out("exit value " + m_runtimeExec.getExitValue());
    if ( m_runtimeExec.getExitValue() == 0 )
    {
      String [] output  = m_runtimeExec.getOutput();
      Trace.out("output.length=" + output.length);
      for (int i=0; i<output.length; i++)
        Trace.out("output[" + i + "]=" + output[i]);
      // Only the first output line is used as the node name; any further lines are traced and
      // ignored.
      if (output.length > 0)
        return output[0];
      
      // Exit code 0 with no output is still a failure; the OS hostname is looked up only so the
      // error can name it.
      String hostName = null;
      try
      {
        hostName = InetAddress.getLocalHost().getHostName();
      }
      catch(UnknownHostException ue)
      {
        // If even the OS hostname cannot be resolved, the same "1034" error is raised without a
        // hostname argument.
        throw new ClusterInfoException("1034" , null , ue);
      }
      
      Trace.out("CSS could not return a node name for local hostname=" + hostName);

      Object [] args = {hostName};
      throw new ClusterInfoException("1034" , args);
    }
    else
    {
      String [] error  = m_runtimeExec.getError();
      Trace.out("error.length=" + error.length);
      for (int i=0; i<error.length; i++)
        Trace.out("error[" + i + "]=" + error[i]);
      throw new ClusterInfoException(error);
    }
  }

  /**
   * Return all node names in the cluster.
   * @return 
   *   node names
   * @throws ClusterInfoException 
   *   if there is an error or the cluster size is zero
   */
  public String [] getNodeNames() throws ClusterInfoException
  {
    String [] cmd = new String[1];
    cmd[0]        = m_olsnodesPath;

    m_runtimeExec = new RuntimeExec(cmd, null, null);
    m_runtimeExec.runCommand();

    String [] error  = m_runtimeExec.getError();

    if ( m_runtimeExec.getExitValue() != 0 )
      throw new ClusterInfoException(error);

    String [] output  = m_runtimeExec.getOutput();
    if (output.length == 0)
      throw new ClusterInfoException("1035");

    Trace.out("Number of nodes=" + output.length);

    return output;
  }
  
  /**
   * Return the host name of the given node
   * @return 
   *   the host name of the given node
   * @param nodeName 
   *   the cluster node name
   * @throws ClusterInfoException 
   *   If any error occures
   */
  public String getHostName(String nodeName) throws ClusterInfoException {
    return getHostName(nodeName,m_version);
  }
  
  public static String getHostName(String nodeName,Version version) throws ClusterInfoException
  {
    assertNode(nodeName);
    assertVersion(version);
    initNativeSystem();
    
    String hostname = null;
    
    try
    {
        hostname = m_nativeSystem.getHostName(nodeName);
    }
    catch( HostnameException he )
    {
        Trace.out("Hostname exception caught: " + he.getMessage());
        // The cause is not chained here, unlike getPrivateNodeName, so only the message survives.
        throw new ClusterInfoException(he.getMessage());
    }
    
    if (hostname == null)
    {
      Object[] args = {nodeName};
      throw new ClusterInfoException("1056", args);
    }
    // Strip the domain part if a fully qualified name was returned.
    int dot = hostname.indexOf('.');
    // Keeps only the short name, e.g. "node1.example.com" becomes "node1".
    if( dot != -1 )
        hostname = hostname.substring(0, dot);

    Trace.out("Hostname = " + hostname);

    return hostname;
  }
  
    /**
     * Return the private node name of the given node
     * @return 
     *   the private node name of the given node
     * @param nodeName 
     *   the cluster node name
     * @throws ClusterInfoException 
     *   If any error occures
     */
    public static String getPrivateNodeName(String nodeName)
        throws ClusterInfoException
    {
        assertNode(nodeName);
        initNativeSystem();

        String privNodeName = null;
        
        try 
        {
            privNodeName = m_nativeSystem.getPrivateNodeName(nodeName);
        }
        catch( HostnameException he )
        {
            Trace.out("Hostname exception caught: " + he.getMessage());
            throw new ClusterInfoException(he.getMessage(),he);
        }

        Trace.out("nodeName=" + nodeName + "==> privNodeName=" + privNodeName);

        return privNodeName;
    }

    /**
     * Return the Oracle private node name of the given node
     * @return 
     *   the Oracle private node name of the given node
     * @param nodeName 
     *   the cluster node name
     * @throws ClusterInfoException 
     *   If any error occures
     */
    public String getOraclePrivateName(String nodeName)
      throws ClusterInfoException
    {
      String [] cmd = null;
      String [] output = null;
      String [] error = null;

      assertNode(nodeName);

      //------------------------------------
      // Run "olsnodes -p <node-name>"
      //------------------------------------ 
      cmd    = new String[3];
      cmd[0] = m_olsnodesPath;
      cmd[1] = PRIVATE_NODE_NAME_OPTION;
      cmd[2] = nodeName;
      
      m_runtimeExec = new RuntimeExec(cmd, null, null);
      m_runtimeExec.runCommand();

      error = m_runtimeExec.getError();

      if ( m_runtimeExec.getExitValue() != 0 )
      {
        throw new ClusterInfoException(error);
      }

      output = m_runtimeExec.getOutput();
      if ((output.length == 0)||(output[0] == null))
      {
        Object[] args = {nodeName};
        throw new ClusterInfoException("1085", args);
      }

      Trace.out("output[0]=" + output[0]);
      StringTokenizer st = new StringTokenizer(output[0]);

      String nodePrivName = null;
      // nextToken throws NoSuchElementException if the line is all whitespace; output[0] is only
      // checked for null, not for content.
      st.nextToken();
      // Skip first token: node name
      if (st.hasMoreTokens())
        nodePrivName = st.nextToken();

      Trace.out("nodeName=" + nodeName + " Oracle private node name=" + 
                nodePrivName);
      
      if (nodePrivName == null)
      {
        Object[] args = {nodeName};
        throw new ClusterInfoException("1085", args);
      }

      return nodePrivName;
    }

    /**
     * Return the node name to private node name map.<br>
     * @return 
     *   node names to its private node name map
     * @throws ClusterInfoException 
     *   If any error occures or
     *   if it cannot find any node in the cluster
     */
    public HashMap getPrivateNodeMap() throws ClusterInfoException
    {
        String [] cmd    = new String[2];
        cmd[0] = m_olsnodesPath;
        cmd[1] = PRIVATE_NODE_NAME_OPTION;
        
        m_runtimeExec = new RuntimeExec(cmd, null, null);
        m_runtimeExec.runCommand();

        String [] error  = m_runtimeExec.getError();

        if ( m_runtimeExec.getExitValue() != 0 )
            throw new ClusterInfoException(error);

        String [] output = m_runtimeExec.getOutput();
        
        if (output.length == 0)
            throw new ClusterInfoException("1035");

        Trace.out("Number of nodes=" + output.length);

        // build map
        
        HashMap map = new HashMap(output.length);

        for (int i=0; i < output.length; i++)
        {
            StringTokenizer st = new StringTokenizer(output[i]);
            String nodeName = null, nodePrivName = null;

            if (st.hasMoreTokens())
                nodeName = st.nextToken();
            if (st.hasMoreTokens())
                nodePrivName = st.nextToken();

            Trace.out("i=" + i + " nodeName=" + nodeName + 
                      " nodePrivName=" + nodePrivName);

            // A blank output line puts a null key into the map; HashMap allows it, and a later
            // blank line overwrites it.
            map.put(nodeName, nodePrivName);
        }

        return map;
    }

    /**
     * Return the Oracle VIP of the given node
     * @return 
     *   the Oracle VIP of the given node
     * @param nodeName 
     *   the cluster node name
     * @throws ClusterInfoException 
     *   If any error occurs
     */
    public String getNodeVIP(String nodeName)
      throws ClusterInfoException
    {
      String [] cmd = null;
      String [] output = null;
      String [] error = null;

      assertNode(nodeName);

      //------------------------------------
      // Run "olsnodes -i <node-name>"
      //------------------------------------
      cmd    = new String[3];
      cmd[0] = m_olsnodesPath;
      cmd[1] = NODE_VIP_OPTION;
      cmd[2] = nodeName;

      m_runtimeExec = new RuntimeExec(cmd, null, null);
      m_runtimeExec.runCommand();

      error = m_runtimeExec.getError();

      if ( m_runtimeExec.getExitValue() != 0 )
      {
        throw new ClusterInfoException(error);
      }

      output = m_runtimeExec.getOutput();
      if ((output.length == 0)||(output[0] == null))
      {
        Object[] args = {nodeName};
        throw new ClusterInfoException("1087", args);
      }

      Trace.out("output[0]=" + output[0]);
      StringTokenizer st = new StringTokenizer(output[0]);

      String nodeVIP = null;
      // Same as in getOraclePrivateName: an all-whitespace first line throws
      // NoSuchElementException here.
      st.nextToken();     // throw away first token.. node name
      if (st.hasMoreTokens())
        nodeVIP = st.nextToken();

      Trace.out("nodeName = " + nodeName + " node VIP = " + nodeVIP);

      if (nodeVIP == null)
      {
        Object[] args = {nodeName};
        throw new ClusterInfoException("1087", args);
      }
      else if (nodeVIP.charAt(0) == '<')
      {
        Trace.out("nodeVIP returned by olsnodes = " + nodeVIP);
        nodeVIP = null;
      }

      return nodeVIP;
    }

    /**
     * Return a map of the nodename to the Oracle VIP<br>
     *
     * @return 
     *   HashMap<String nodeName, String nodeVIP>
     * @throws ClusterInfoException 
     *   If any error occurs or
     *   it cannot find any node in the cluster
     */
    public HashMap getNodeVIPMap() throws ClusterInfoException
    {
      String [] cmd = null;
      String [] output = null;
      String [] error = null;

      HashMap map = null;
   
      //------------------------------------
      // Run "olsnodes -i"
      //------------------------------------
      cmd    = new String[2];
      cmd[0] = m_olsnodesPath;
      cmd[1] = NODE_VIP_OPTION;

      m_runtimeExec = new RuntimeExec(cmd, null, null);
      m_runtimeExec.runCommand();

      error = m_runtimeExec.getError();

      if ( m_runtimeExec.getExitValue() != 0 )
      {
        throw new ClusterInfoException(error);
      }

      output = m_runtimeExec.getOutput();
      if (output.length == 0)
        throw new ClusterInfoException("1035");

      Trace.out("Number of nodes = " + output.length);

      // build map

      map = new HashMap(output.length);

      for (int i=0; i < output.length; i++)
      {
        StringTokenizer st = new StringTokenizer(output[i]);
        String nodeName = null, nodeVIP = null;

        if (st.hasMoreTokens())
          nodeName = st.nextToken();
        if (st.hasMoreTokens())
          nodeVIP = st.nextToken();

        Trace.out("i=" + i + " nodeName = " + nodeName + 
                   " nodeVIP = " + nodeVIP);

        // Values starting with "<" are mapped to null, so a node listed without a usable VIP still
        // appears as a key with a null value.
        if ((nodeVIP != null) && (nodeVIP.charAt(0) == '<'))
        {
          Trace.out("VIP returned by olsnodes = " + nodeVIP);
          nodeVIP = null;
        }

        map.put(nodeName, nodeVIP);
      }

      return map;

    }

   /**
    * Return the OS specific remote shell command
    * @return 
    *   name of the remote shell executable
    * @throws RemoteShellException 
    *   if it cannot determine the remote shell command
    */
    public String getRemoteShell() throws RemoteShellException
    {
      initNativeSystem();
      
      return m_nativeSystem.getRemoteShellCmd();
    }
        
    /**
    * Return the OS specific remote copy command
    * @return 
    *   name of the remote copy executable
    * @throws RemoteCopyException 
    *   if it cannot determine the remote copy command
    */
    public String getRemoteCopy() throws RemoteCopyException
    {
      initNativeSystem();
      
      return m_nativeSystem.getRemoteCopyCmd();
    }

  /**
   * Returns true, if CSS is running in local mode on the local node,
   * false otherwise.<br>
   * 
   * @return true if CSS is running in local mode, false otherwise.
   * @throws  ClusterInfoException
   *          if the local node or the check cannot be determined
   */
  public boolean isLocalOnly() throws ClusterInfoException {
    // Runs olsnodes first, so this fails with the local node name errors if CSS cannot name the
    // local node.
    return isLocalOnly(getLocalNodeName(), m_version);
  }
      
  /**
   * Returns true, if CSS is running in local mode, false otherwise.<br>
   * Calling this method is equivalent to
   * {@link #isLocalOnly(String,Version) isLocalOnly("localnode", version)}.
   * 
   * @param version
   *          Product version
   * @return true if CSS is running in local mode, false otherwise.
   * @throws  ClusterInfoException
   *          if parameter <i>version</i> is null or an error occurs
   */
  public static boolean isLocalOnly(Version version)
    throws ClusterInfoException
  {
    return isLocalOnly("localnode", version);
  }

  /**
   * Returns true, if CSS is running in local mode, false otherwise.<br>
   * Calling this method is equivalent to
   * {@link #isLocalOnly(String,Version) isLocalOnly(node, new Version())}.
   * 
   * @param node
   *          Name of node
   * @return true if CSS is running in local mode, false otherwise.
   * @throws  ClusterInfoException
   *          if parameter <i>node</i> is null
   */
  public static boolean isLocalOnly(String node) throws ClusterInfoException
  {
    return isLocalOnly(node, new Version());
  }

  /**
   * Returns true, if CSS is running in local mode, false otherwise.<br>
   * 
   * @param nodeName
   *          Name of node
   * @param version
   *          Product version
   * @return true if CSS is running in local mode, false otherwise.
   * @throws  ClusterInfoException
   *          if parameter <i>nodeName</i> or <i>version</i> is null or an
   *          error occurs
   */
  public static boolean isLocalOnly(String nodeName, Version version)
    throws ClusterInfoException
  {
    assertNode(nodeName);
    assertVersion(version);
    
    initNativeSystem();
    
    try
    {
      return m_nativeSystem.isLocalOnly(nodeName, version);
    }
    catch (NativeException e)
    {
      Trace.out(e);
      throw new ClusterInfoException(e.getMessage(), e);
    }
  }
  
  /**
   * Returns css configuration information for the local node.<br>
   * Calling this method is equivalent to
   * {@link #getCSSConfig(String,Version) getCSSConfig("localnode", version)}.
   * 
   * @param version
   *          Product version
   * @return a <code>CSSConfigInfo</code> object containing css configuration
   *         information
   * @throws ClusterInfoException
   *           if parameter <i>version</i> is null or an error occurs
   */
  public static CSSConfigInfo getCSSConfig(Version version)
    throws ClusterInfoException
  {
    return getCSSConfig("localnode", version);
  }
  
  /**
   * Returns css configuration information for the given node.<br>
   * 
   * @param node
   *          Name of node
   * @param version
   *          Product version
   * @return a <code>CSSConfigInfo</code> object containing css configuration
   *         information
   * @throws ClusterInfoException
   *           if parameter <i>node</i> or <i>version</i> is null or an error
   *           occurs
   */
  public static CSSConfigInfo getCSSConfig(String node, Version version)
    throws ClusterInfoException
  {
    assertNode(node);
    assertVersion(version);
    
    initNativeSystem();
    
    try
    {
      return new CSSConfigInfo(m_nativeSystem.getCSSConfigType(node, version));
    }
    catch(NativeException e)
    {
      Trace.out(e);
      throw new ClusterInfoException(e.getMessage(), e);
    }
  }
  
  /**
   * Returns the remote node's number in a cluster.
   * @param nodeName
   *        the cluster node name
   * @return the node number
   * @throws ClusterInfoException
   *         if there is an error or <br> if <i>nodeName</i> is invalid
   */
  public String getNodeNumber(String nodeName) throws ClusterInfoException
  {
    String [] cmd = null;
    String [] output = null;
    String [] error = null;

    assertNode(nodeName);

    //------------------------------------
    // Run "olsnodes -n <node-name>"
    //------------------------------------ 
    cmd    = new String[3];
    cmd[0] = m_olsnodesPath;
    cmd[1] = NODE_NUMBER_OPTION;
    cmd[2] = nodeName;
      
    m_runtimeExec = new RuntimeExec(cmd, null, null);
    m_runtimeExec.runCommand();

    error = m_runtimeExec.getError();

    if ( m_runtimeExec.getExitValue() != 0 )
    {
      throw new ClusterInfoException(error);
    }

    output = m_runtimeExec.getOutput();
    if ((output.length == 0)||(output[0] == null))
    {
      Object[] args = {nodeName};
      throw new ClusterInfoException("1066", args);
    }

    Trace.out("output[0]=" + output[0]);
    StringTokenizer st = new StringTokenizer(output[0]);

    String nodeNum = null;
    // An all-whitespace first line throws NoSuchElementException rather than the "1066" error.
    st.nextToken();    // throw away first token.. node name
    if (st.hasMoreTokens())
      nodeNum = st.nextToken();

    Trace.out("nodeName=" + nodeName + " node number=" + nodeNum);

    if (nodeNum == null)
    {
      Object[] args = {nodeName};
      throw new ClusterInfoException("1066", args);
    }

    return nodeNum;

  }

  /**
   * Returns the map containg <node_name, node_number> for each node in the 
   * cluster.
   * @return map containing the <node_name, node_number>
   * @throws ClusterInfoException
   *          if there is an error or no node is found
   */
  public Hashtable getClusterNodeMap() throws ClusterInfoException
  {
    String [] cmd    = new String[2];
    cmd[0] = m_olsnodesPath;
    cmd[1] = NODE_NUMBER_OPTION;

    m_runtimeExec = new RuntimeExec(cmd, null, null);
    m_runtimeExec.runCommand();

    String [] error  = m_runtimeExec.getError();

    if ( m_runtimeExec.getExitValue() != 0 )
      throw new ClusterInfoException(error);

    String [] output = m_runtimeExec.getOutput();

    if (output.length == 0)
      throw new ClusterInfoException("1035");

    Trace.out("Number of nodes=" + output.length);

    // build map

    Hashtable map = new Hashtable(output.length);

    for (int i=0; i < output.length; i++)
    {
      StringTokenizer st = new StringTokenizer(output[i]);
      // Unlike the other map builders, both tokens are read without checking; a line with fewer
      // than two tokens throws NoSuchElementException.
      String nodeName = st.nextToken();
      String nodeNum = st.nextToken();
      Trace.out("i=" + i + " nodeName=" + nodeName + " nodeNum=" + nodeNum);
      // Hashtable rejects null keys and values, which is why both tokens must be present; trim is
      // a no-op after default tokenizing.
      map.put(nodeName.trim(), nodeNum.trim());
    }

    return map;
  }

  /**
   * Returns the path of the first configured voting disk.
   *
   * @return voteDisk location, or null if none is configured
   * @throws ClusterInfoException - if the voting disks cannot be queried
   */
  public String getVoteDiskLocation() throws ClusterInfoException
  {
    VoteDiskInfo[] votediskInfo = getVoteDiskLocations();
    // Null when the query succeeded but no line parsed into a disk.
    if((votediskInfo != null) && (votediskInfo.length > 0))
      return votediskInfo[0].getPath();
    else
      return null;
  }
  
  /**
   * Returns all voting disks reported by
   * "crsctl query css votedisk -force".
   *
   * @return voteDisk locations
   * @throws ClusterInfoException - if the voting disks cannot be queried
   */  
  public VoteDiskInfo[] getVoteDiskLocations() throws ClusterInfoException
  {
    //parameters to run the votedisk query
    String [] cmd = new String[5];
    cmd[0] = m_crsctlPath;
    cmd[1] = CRSCTL_QUERY_OPTION;
    cmd[2] = CRSCTL_CSS;
    cmd[3] = CRSCTL_VOTEDISK;
    cmd[4] = CRSCTL_FORCE_OPTION;
    
    String [] output = null , error = null;
    
    m_runtimeExec = new RuntimeExec(cmd, null, null);
    m_runtimeExec.runCommand();
    
    error = m_runtimeExec.getError();
    
    if ( m_runtimeExec.getExitValue() != 0 )
      throw new ClusterInfoException(error);
    
    output = m_runtimeExec.getOutput();
    if ((output.length != 0) && (output[0] != null))
    {
      // Sized one less than the line count to match the loop below; a single-line output gives
      // capacity zero, which ArrayList accepts.
      ArrayList votediskArray = new ArrayList(output.length-1);
      int size, no;
      String path;
      VoteDiskInfo votedisk;
      // size is set once outside the loop, so a line with a disk number but no size token reuses
      // the size parsed for the previous disk (or 0 for the first).
      size = 0;
      
      // The loop stops one line short of the end, so the last output line is never parsed as a
      // disk entry; output with exactly one line gives an empty array, not an exception.
      for(int i=0; i<output.length-1; i++)
      {
        Trace.out("output[" + i + " ]=" + output[i]);
        StringTokenizer st = new StringTokenizer(output[i]);
        if( st.countTokens() > 0)
        {
          try
          {
            // The disk number may carry a trailing period, e.g. "1." becomes "1" before parsing.
            String disk_no_string = st.nextToken();
            // strip a trailing "." from the disk number
            if (disk_no_string.endsWith(".")) 
              disk_no_string = 
                disk_no_string.substring(0, disk_no_string.length() -1);
            no = Integer.parseInt(disk_no_string);
            

            if (st.hasMoreTokens())
              size = Integer.parseInt(st.nextToken());
          }
          catch(NumberFormatException nfe)
          {
            Trace.out(nfe);
            // A line whose first or second token is not an integer, such as a header, is skipped
            // rather than failing the whole query.
            continue;
          }
          if (st.hasMoreTokens())
            path = st.nextToken();
          else
            path = null;
          
          // Lines with a number and size but no path are dropped, so the result can hold fewer
          // entries than the output has lines.
          if(path != null)
          {
            votedisk = new VoteDiskInfo(path,size,no);
            votediskArray.add(votedisk);
          }
        }
      }

      VoteDiskInfo[] votedisks = new VoteDiskInfo[votediskArray.size()];
      for(int i=0; i<votediskArray.size(); i++)
        votedisks[i] = (VoteDiskInfo)votediskArray.get(i);
      return votedisks;
    }
    else
    {
      // Reached when crsctl exits 0 but prints nothing; the error stream text is passed along as
      // the message argument.
      String[] args = new String[1];
      args[0] = m_runtimeExec.getErrorString();
      throw new ClusterInfoException("1092", args);
    }    
  }  

  
  /**
   * Returns the Oracle OCR location.
   * If a list of OCRs was configured,
   * this method will return the first one.
   * @return OCR location
   * @param version version of the CRS
   * @throws ClusterInfoException - if there is an error during file access
   */
  public static String getOCRLocation(Version version) throws ClusterInfoException
  {
    assertVersion(version);
    initNativeSystem();

    String ocrLocation = null;
    
    try
    {
      // Only the first OCR location is returned; use getOCRLocations for the full list.
      OCRInfo ocrInfo = new OCRInfo(m_nativeSystem.getOCRLocations(version));
      ocrLocation = ocrInfo.getDisk();
      return ocrLocation;
    }
    catch(NativeException e)
    {
      Trace.out(e);
      throw new ClusterInfoException(e.getMessage(), e);
    }
  }
    
  /**
   * Returns the Oracle OCRInfo Location object
   * @param version version of the CRS
   * @throws ClusterInfoException if location is not readable
   * @return OCRInfo
   */
  public static OCRInfo getOCRLocations(Version version) throws ClusterInfoException
  {
    assertVersion(version);
    initNativeSystem();

    OCRInfo ocrInfo = null;
    
    try
    {
      ocrInfo = new OCRInfo(m_nativeSystem.getOCRLocations(version));
      return ocrInfo;
    }
    catch(NativeException e)
    {
      Trace.out(e);
      throw new ClusterInfoException(e.getMessage(), e);
    }
  }
  
  /**
   * Returns the node specific CRS software version
   * @param nodeName
   *          the cluster node name
   * @return Oracle CRS software version for the given node
   * @throws ClusterInfoException - if there is an error during file access
   */
  public String getCRSSoftwareVersionString(String nodeName) throws ClusterInfoException
  {
     
    String [] cmd = null;
    String [] output = null;
    String [] error = null;
    String versionString = null;
      
    assertNode(nodeName);
     
    //------------------------------------
    // Run "crsctl query crs softwareversion <node-name>"
    //------------------------------------ 
    cmd    = new String[5];
    cmd[0] = m_crsctlPath ;
    cmd[1] = CRSCTL_QUERY_OPTION;
    cmd[2] = CRSCTL_CRS;
    cmd[3] = CRSCTL_SOFTWARE_VERSION;
    cmd[4] = nodeName;
       
    m_runtimeExec = new RuntimeExec(cmd, null, null);
    m_runtimeExec.runCommand();
      
    error = m_runtimeExec.getError();
      
    if ( m_runtimeExec.getExitValue() != 0 )
    {
      throw new ClusterInfoException(error);
    }
     
    output = m_runtimeExec.getOutput();  
    if((output.length == 0) || (output[0] == null))
    {
      String[] args = new String[2];
      args[0] = nodeName;
      args[1] = m_runtimeExec.getErrorString();
      throw new ClusterInfoException("1093", args);
    }
    else
    {
      Trace.out("output[0]=" + output[0]);
      
      // The line is split on "[" only, so spaces stay inside tokens; the version is taken from the
      // third token, after the text before the node name and the node name itself.
      StringTokenizer st = new StringTokenizer(output[0], "[", false);
      st.nextToken(); // First token (text before the node name)
      if (st.hasMoreTokens()) // stringtokenizer on second "["
        st.nextToken();
      if (st.hasMoreTokens())
        versionString  = st.nextToken(); // version number.eg. 11.1.0.0.0]
  
      Trace.out("nodeName = " + nodeName + " software version = " + versionString);
      if( versionString == null )
      {
        String[] args = new String[2];
        args[0] = nodeName;
        args[1] = m_runtimeExec.getErrorString();
        throw new ClusterInfoException("1093", args);
      }
      else 
      {
        // Everything from the first "]" onward is cut, e.g. "11.1.0.0.0] is ..." yields
        // "11.1.0.0.0"; without a "]" the whole token is returned.
        int index = versionString.indexOf("]");
        /* '11.1.0.0.0]"  - the last version token in the string
           has a closing "]", just return 11.1.0.0.0 */
        String softwareVersion = versionString;
        if (index != -1)
          softwareVersion = versionString.substring(0, index);
        return softwareVersion;
      }
    } 
     
  }
    
  /**
   * Returns the CRS active version
   * @return Oracle CRS active version
   * @throws ClusterInfoException - if there is an error during file access
   */
  public  String getCRSActiveVersionString() throws ClusterInfoException
  {
    String [] cmd = null;
    String [] output = null;
    String [] error = null;
      
    //------------------------------------
    // Run "crsctl query crs activeversion" 
    //------------------------------------ 
    cmd    = new String[4];
    cmd[0] = m_crsctlPath ;
    cmd[1] = CRSCTL_QUERY_OPTION;
    cmd[2] = CRSCTL_CRS;
    cmd[3] = CRSCTL_ACTIVE_VERSION;
       
    m_runtimeExec = new RuntimeExec(cmd, null, null);
    m_runtimeExec.runCommand();
   
    error = m_runtimeExec.getError();
      
    if ( m_runtimeExec.getExitValue() != 0 )
      throw new ClusterInfoException(error);
      
    output = m_runtimeExec.getOutput();  
    if((output.length == 0) || (output[0] == null))
    {
      String[] args = new String[1];    
      args[0] = m_runtimeExec.getErrorString();
      throw new ClusterInfoException("1094", args);
    }
    else
    {
      Trace.out("output[0]=" + output[0]);
      // Unlike the software version query, the active version sits in the second "["-delimited
      // token, since there is no node name in brackets.
      StringTokenizer st = new StringTokenizer(output[0], "[", false);
      String versionString = null;
      st.nextToken(); // first token
      if (st.hasMoreTokens())
        // version number.eg. 11.1.0.0.0]
        versionString = st.nextToken();
      Trace.out("Active version = " + versionString);
      
      // An empty token is rejected here too, although StringTokenizer never returns empty tokens.
      if( versionString == null || versionString.length() == 0 )
      {
        String[] args = new String[1];
        args[0] = m_runtimeExec.getErrorString();
        throw new ClusterInfoException("1094", args);
      }
      else
      {
        int index = versionString.indexOf("]");
        /* '11.1.0.0.0]"  - the last version token in the string
         has a closing "]", just return 11.1.0.0.0 */
        String activeVersion = versionString;
        if(index != -1)
          activeVersion = versionString.substring(0,index);
        return activeVersion;
      }
    }
      
     
  }
  
  /** 
   * Get the css home of the local node.
   * Calling this method is equivalent to
   * {@link #getLocalCSSHome(String,Version) getLocalCSSHome("localnode", version)}.
   * 
   * @throws LocalCSSException if CSS is not running in local mode
   * on this node
   * @param version The version of the CRS
   * @return the css home
   * @throws ClusterInfoException if there is an error during file access
   */
  public static String getLocalCSSHome(Version version) 
    throws ClusterInfoException, LocalCSSException
  {
    return getLocalCSSHome("localnode", version);
  }

  /**
   * Get the css home of the given node.
   * A <code>LocalCSSException</code> is thrown separately from
   * <code>ClusterInfoException</code> so that callers can tell a node
   * that is not local-only apart from other failures.
   * 
   * @param nodeName node name
   * @param version  Version of the CRS
   * @return the css home
   * @throws LocalCSSException if CSS is not running in local mode
   * on the given node
   * @throws ClusterInfoException if there is an error during file access
   */
  public static String getLocalCSSHome(String nodeName, Version version) 
    throws ClusterInfoException, LocalCSSException
  {
    assertNode(nodeName);
    assertVersion(version);
    initNativeSystem();
    
    try
    {
      // A node that is not local-only raises LocalCSSException, which is thrown straight out of
      // this try since only NativeException is caught.
      if (!m_nativeSystem.isLocalOnly(nodeName, version))
      {
        String[] args = {nodeName};
        throw new LocalCSSException("1102", args);
      }

      return m_nativeSystem.getLocalCSSHome(nodeName, version);
    }
    catch(NativeException e)
    {
      Trace.out(e);
      throw new ClusterInfoException(e.getMessage(), e);
    }
  }
  
  /**
   * Check CSS on local node for status.
   * Calling this method is equivalent to
   * {@link #checkCSSStatus(String, String, Version) checkCSSStatus("localnode", oracleHome, version)}.
   * @param  oracleHome oracle home
   * @param  version product version
   * @throws ClusterInfoException if the status cannot be checked
   * @return true (is up) or false (is not up)
   */
  public static boolean checkCSSStatus(String oracleHome,Version version)
    throws ClusterInfoException
  {
    return checkCSSStatus("localnode", oracleHome, version);
  }
  
  /**
   * Check CSS status for given node name.<br>
   * @param  nodeName node name
   * @param  oracleHome oracle home
   * @param  version product version
   * @throws ClusterInfoException if the status cannot be checked
   * @return true (is up) or false (is not up)
   */
  public static boolean checkCSSStatus(String nodeName, 
                                       String oracleHome,
                                       Version version)
    throws ClusterInfoException
  {
    assertNode(nodeName);
    
    String [] nodeNames = {nodeName};
    boolean[] retVal = checkCSSStatus(nodeNames,
                                      oracleHome,
                                      version);
    
    // The array always has one entry here, because exactly one node was passed.
    return retVal[0];
  }
  
  /**
   * Check CSS status for the given node names.<br>
   * More than one node is checked in parallel through the cluster
   * configuration; a single node is checked directly.
   * 
   * @param  nodeNames node names
   * @param  oracleHome oracle home
   * @param  version product version
   * @throws ClusterInfoException if the check reported errors on any node
   * @return array of booleans matching the array of querried nodes indicating 
   *         true if the css for that node was up, otherwise false
   */
  public static boolean[] checkCSSStatus(String[] nodeNames,
                                         String   oracleHome,
                                         Version  version)
    throws ClusterInfoException 
  {
    assertNodes(nodeNames);
    assertVersion(version);
    initNativeSystem();
    // Checked after initNativeSystem; a blank home raises "1076" and a missing directory "1032",
    // both as ClusterInfoException rather than NoSuchCRSHomeException.
    assertHome(oracleHome,false);


    CheckCSSStatusCommand[] checkCSSStatusCommands = new CheckCSSStatusCommand[nodeNames.length]; 
    CommandFactory factory = new CommandFactory();
    for(int i = 0; i < nodeNames.length; i++)
      checkCSSStatusCommands[i] =
        (CheckCSSStatusCommand) factory.CreateCommand(new CheckCSSStatusCommand(nodeNames[i],oracleHome,version),0);
      
    ClusterException ce = null;
    // Two or more nodes run through a ClusterConfig sized to the node count; a failure there is
    // only traced and the per-node results are still inspected below.
    if(nodeNames.length > 1)
    {
      ClusterConfig clusterConfig = null;
      try
      {
        clusterConfig = ClusterConfig.init(nodeNames.length);
        clusterConfig.submit(checkCSSStatusCommands,true);
      }
      catch(ClusterException e)
      {
        ce = e;
        Trace.out(ce);
      }
      finally
      {
        // destroy runs even when submit throws, so the ClusterConfig is released whenever init
        // succeeded.
        if(clusterConfig != null)
          clusterConfig.destroy();
      }
    }
    else if(nodeNames.length == 1) //optimization for one node case.
    {
      Trace.out("Single node execution will not using clientResources");
      checkCSSStatusCommands[0].execute();
    }
    NativeResult[] results = new NativeResult[nodeNames.length];
     
    StringBuffer nodeBuf = new StringBuffer();
    boolean bThrowClusterInfoException = false;
    StringBuffer errBuf = new StringBuffer();
    String lineSep = System.getProperty("line.separator");
    boolean[] bCssStatus = new boolean[nodeNames.length];
    
    for(int i = 0; i < nodeNames.length; i++)
    {
      nodeBuf.append(nodeNames[i] + " ");
      results[i] = checkCSSStatusCommands[i].getCommandResult();
      bCssStatus[i] = checkCSSStatusCommands[i].getCSSStatus();
      boolean bException = (results[i].getException() != null);
      String errors = results[i].getOSString();
      boolean bErrors = (errors != null && errors.length() > 0);
      
      Trace.out("bException = " + bException);
      Trace.out("bErrors = " + bErrors);
      
      // Either an exception or any non-empty OS output marks the whole call as failed, but only
      // nodes with an exception add detail to the message.
      bThrowClusterInfoException |= (bException | bErrors);
      if(bException)
      {
        Trace.out("error encountered on " + nodeNames[i]);
        errBuf.append(lineSep);
        
        String[] args = new String[2];
        args[0] = nodeNames[i];
        // The OS string branch is never taken, since this block runs only when an exception is
        // present.
        args[1] = (results[i].getException() != null) ? 
                  results[i].getException().getMessage() :
                  results[i].getOSString();
        errBuf.append(s_msgBundle.getMessage("1074" , false , args));
      }
    }

    // Any node failure discards all statuses; callers get either a full boolean array or an
    // exception.
    if(bThrowClusterInfoException)
    {
      String[] args = new String[2];
      // The message lists every queried node, not only the failing ones.
      args[0] = nodeBuf.toString();
      args[1] = errBuf.toString();
      
      String[] clustException = new String[1];
      clustException[0] = s_msgBundle.getMessage("1103" , true , args);
      throw new ClusterInfoException(clustException);
    }
    
    return bCssStatus;
  }
  
  static final void assertNode(String nodeName)
    throws ClusterInfoException
  {
    // A null, empty or whitespace-only node name is rejected with "1045".
    if(nodeName == null || nodeName.trim().length() == 0)
      throw new ClusterInfoException("1045");
    return;
  }
  
  static final void assertNodes(String[] nodeNames)
    throws ClusterInfoException
  {
    // A null or empty array is rejected, but null entries inside it are not checked here.
    if(nodeNames == null || nodeNames.length == 0)
      throw new ClusterInfoException("1062");
    return;
  }
  
  static final void assertVersion(Version version)
    throws ClusterInfoException
  {
    if( version == null)
      throw new ClusterInfoException("1130");  
    return;
  }
  
  /**
   * The native system is created lazily and shared by all instances; the null check is not
   * synchronized, so concurrent first calls may each create one.
   */
  static final void initNativeSystem()
  {
    if(m_nativeSystem == null)
      m_nativeSystem = new SystemFactory().CreateSystem();
    return;
  }
  static final void assertHome(String oracleHome , boolean bCrsHome)
    throws NoSuchCRSHomeException,ClusterInfoException
  {
    if(oracleHome == null || oracleHome.trim().length() == 0)
      throw new ClusterInfoException((bCrsHome) ? s_msgBundle.getMessage("1036" , true) :
                                                  s_msgBundle.getMessage("1076" , true));
    // The path must exist and be a directory; a plain file fails as well.
    if(!(new File(oracleHome)).isDirectory())
    {
      String[] args = {oracleHome};
      if (bCrsHome)
        throw new NoSuchCRSHomeException(args);
      throw new ClusterInfoException(s_msgBundle.getMessage("1032" , true , args));
    }
    return;
  }
}
