/*
 * Static helpers that the verification framework calls to decide which cluster nodes to work on
 * and to prepare them. Node lists come from the command-line parameters, the vendor or Oracle
 * clusterware, a configured variable or the local host, and are then narrowed by reachability,
 * user equivalence or clusterware install, each filter sorting nodes into success and failure
 * collections and optionally recording them in a ResultSet. checkDestLoc uses the path checks and
 * the exectask version to decide where work files can go. Several settings are cached in static
 * fields, and getFrameworkVersion and getCVUSubDir read the RDBMS version and the current group,
 * so getExecutionEnvironment and setCurrentGroup must run before them. The rest parses tagged
 * command output and compares version strings.
 */
package oracle.ops.verification.framework.util;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Pattern;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.cluster.NoSuchCRSHomeException;
import oracle.ops.mgmt.cluster.NoSuchExecutableException;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.NetworkException;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * Utility class for CV.
 * Defines many static methods that can be used anywhere.
 *
 */
public class VerificationUtil implements VerificationConstants
{

    /**
     * Built during class initialisation through getMessageBundle; every error, warning and
     * exception text below is looked up here by its numeric message id.
     */
    private static MessageBundle s_msgBundle = getMessageBundle("Prvf"); 

    /**
     * Name of the configured variable that getStaticNodelist reads as its last source; its value
     * is a comma-separated node list.
     */
    public static final String NODE_ALL       = "CV_NODE_ALL";
    /**
     * Name of the configured variable that getUniqueDistributionID falls back to when the platform
     * reports no distribution id.
     */
    public static final String ASSUME_DISTID  = "CV_ASSUME_DISTID";

    /**
     * Filled by getCVHome on its first call; after that the CV_HOME property is not read again for
     * the life of the JVM.
     */
    protected static String  s_cvhome      = null;
    /* the CV_DESTLOC system property */
    protected static String  s_destloc     = null;
    /* the CV_TRACELOC system property */
    protected static String  s_traceloc     = null;
    
    /** Records version of the database */
    protected static String s_RDBMSVersion = null;

    /** Identifier of the framework's current group */
    protected static String s_currentGroup = null;

    /*****************************************************************************
    * Gives the node names requested through the parameters, falling back to
    * the local host; names are shortened and duplicates removed
    *
    ****************************************************************************/
    public static String[] getNodelist() throws NodelistNotFoundException
  {
        // Without an initialised ParamManager no node list can be resolved, so the failure becomes
        // a NodelistNotFoundException carrying the same message.
        ParamManager pm = null; 
        try {
            pm = ParamManager.getInstance();
        }
        catch (UninitializedParamManagerException e)
        {
            throw new NodelistNotFoundException(e.getMessage());
        }
        // Three cases: no nodelist argument leaves the list null and triggers the local-host
        // fallback below; an "all" value reads the cluster's own list; anything else takes the
        // argument's parts as given.
        Argument nodelistArg = pm.getArgument(Argument.ARG_NODELIST);
        String[] nodelist = null;
        if(nodelistArg == null)  nodelist = null;
        else if (nodelistArg.isAllSpecified())
        {
            nodelist = getStaticNodelist();
        }
        else
            nodelist = pm.getMultiPartArgVal(Argument.ARG_NODELIST);

        if (nodelist != null)
        {
            Trace.out("====VerificationUtil gets the nodelist from ParamManager as: ");
            for (int i=0; i < nodelist.length;  i++)
             Trace.out("  ==Node " + i + " is:" + nodelist[i]);
        }
        else
        {
            // fallback mechanism: take the local node name if no information is specified
            Trace.out("Nodelist was null. Trying to get the localhost");
            // The fallback always yields a one-element list, already shortened by getLocalHost.
            try {
                nodelist = new String[1];
                nodelist[0] = getLocalHost();
            }
            catch (UnknownHostException e)
            {
                Trace.out("Could not retrieve localhost name. " + e.getMessage());
                throw  new NodelistNotFoundException(e.getMessage());
            }
        }

	for ( int p = 0; p < nodelist.length; p++ ) { Trace.out("==== Nodelist before processing: nodelist["+p+"]:"+nodelist[p]); }
        // The set removes duplicates that appear only after shortening, e.g. "n1.dom" and "n1"
        // both become "n1" and give one entry.
        HashSet hset = new HashSet(nodelist.length);
        if (nodelist != null)
        {
           for (int k=0; k< nodelist.length; k++)
           {
             // The shortened name is written back into the array as well as into the set, but only
             // the set's contents are returned.
             nodelist[k] = getShortHostname(nodelist[k]);
             hset.add(nodelist[k]);
           }
           // The returned order follows HashSet iteration, not the order the nodes were requested
           // in.
           nodelist = (String[])hset.toArray(new String[hset.size()]);
        }
        for ( int p = 0; p < nodelist.length; p++ ) { Trace.out("==== Nodelist after: nodelist["+p+"]:"+nodelist[p]); }
        return nodelist;
  }
  
  /**
   * Returns the short name (without domain name) for a given long name.
   * If the longHostname is null it returns null. 
   * @param longHostname the long hostname (with domain etc)
   * @return short hostname (without domain).
   */
  public static String getShortHostname(String longHostname)
  {
     // Cuts at the first dot, e.g. "n1.a.b" gives "n1"; a name with no dot is returned as is, and
     // a name starting with a dot gives an empty string.
     if(longHostname == null) return null;
     // remove the domain until we hit the first '.'
     String hostName;
     int dotIdx = longHostname.indexOf(".");
     if(dotIdx != -1)
       hostName = longHostname.substring(0 /*start from beginning*/, dotIdx);
     else hostName = longHostname; 

     return hostName;    
  }
  

  /*****************************************************************************
   * Gets the local node name from Oracle Cluster Ready Services
   *
  ****************************************************************************/
  public static String getLocalNodename() throws NodelistNotFoundException
  {
   // Uses the CRS home from the OUI inventory, which may be null when the inventory can't be read;
   // ClusterInfo then reports the problem through one of the exceptions below, each mapped to its
   // own message (9001 with the home, 9003, 9004).
   String localNodeName = null;
   String crsHome = getCRSHome(); 
   try{
        ClusterInfo cluInfo = new ClusterInfo(crsHome);
        localNodeName = cluInfo.getLocalNodeName();
        return localNodeName;
   }
   catch (NoSuchCRSHomeException nche){
        Trace.out("====  ALERT!! CRS_HOME is bad or missing. " + 
                               "NoSuchCRSHomeException: '" + 
                              nche.getMessage() + "'");
        throw new NodelistNotFoundException(
             s_msgBundle.getMessage("9001", false,
                           new Object[]{String.valueOf(crsHome)})); 
   }    
   catch(NoSuchExecutableException nsee)
   {
      Trace.out("==== ALERT!! olsnodes executable is missing." + 
                             " NoSuchExecutableException: '" + 
                             nsee.getMessage() + "'");
        throw new NodelistNotFoundException(
             s_msgBundle.getMessage("9003", false)); 
   }
   catch(ClusterInfoException cie){
      Trace.out("==== ALERT!! CRS home available, but olsnodes " + 
                  " does not work. Exception: '" + cie.getMessage() + "'");
        throw new NodelistNotFoundException(
             s_msgBundle.getMessage("9004", false)); 
   } 
   
  }

  /**
   * Takes the JVM's view of the local host name and drops everything from the first dot, like
   * getShortHostname; an unresolvable local host propagates as UnknownHostException.
   */
  public static String getLocalHost() throws UnknownHostException
  {
     String longHostName = InetAddress.getLocalHost().getHostName();
     String hostName = null;
     // remove the domain until we hit the first '.'
     int dotIdx = longHostName.indexOf(".");
     if(dotIdx != -1)
       hostName = longHostName.substring(0 /*start from beginning*/, dotIdx); 
     else   hostName = longHostName;
     Trace.out("Hostname retrieved: " + longHostName + ", returned: " + hostName);    
     
     return hostName;
     
  }

  /********************************************************************************
   * Reads the nodelist from the vendor clusterware, then from Oracle
   * Clusterware, and from a variable in the config file as last resort
   *
  **********************************************************************************/
  public static String[] getStaticNodelist() throws NodelistNotFoundException
  {
    // First source is ClusterInfo built on the CV home with the 9.2 version. Only a
    // ClusterInfoException from it moves on to the next source; a bad CV home or a missing
    // executable ends the search with an exception.
    String[] nodelist = null;
    try{
          ClusterInfo pre10iCluInfo = new ClusterInfo(getCVHome(), Version.get92Version());
          nodelist = pre10iCluInfo.getNodeNames();
          Trace.out("==== Nodelist retrieved from vendor clusterware");
          Trace.out("==== Nodelist: " + strArr2List(nodelist));
          return nodelist;
    }
    catch (NoSuchCRSHomeException nche){
        Trace.out("====  ALERT!! CV_HOME is bad or missing. " +
                               "NoSuchCRSHomeException: '" +
                              nche.getMessage() + "'");
        throw new NodelistNotFoundException(
             s_msgBundle.getMessage("9000", false,
                           new Object[]{new String(getCVHome())})); 
    }  
    catch(NoSuchExecutableException nsee)
    {
      Trace.out("==== ALERT!! lsnodes executable is missing." + 
                             " NoSuchExecutableException: '" + 
                             nsee.getMessage() + "'");
        throw new NodelistNotFoundException(
             s_msgBundle.getMessage("9002", false)); 
    }
    catch(ClusterInfoException cie){
      Trace.out("==== Unable to retrieve nodelist from vendor clusterware." + 
                  " Exception: '" + cie.getMessage() + "'");

      // A null or blank CRS home skips straight to the NODE_ALL variable; when a CRS home is set,
      // any failure from it is final and NODE_ALL is never consulted.
      String crsHome = getCRSHome();
      Trace.out("==== CRS home: " + crsHome);

      if(crsHome != null && crsHome.trim().length() > 0){
        try{
          ClusterInfo cluInfo = new ClusterInfo(crsHome);
          nodelist = cluInfo.getNodeNames();
          Trace.out("==== Nodelist retrieved from Oracle Clusterware");
          Trace.out("==== Nodelist: " + strArr2List(nodelist));
          return nodelist;
        }
        catch (NoSuchCRSHomeException nche){
          Trace.out("====  ALERT!! CRS_HOME is bad or missing. " +
                               "NoSuchCRSHomeException: '" +
                               nche.getMessage() + "'");
          throw new NodelistNotFoundException(
                s_msgBundle.getMessage("9001", false,
                               new Object[]{new String(crsHome)}));
        }
        catch(NoSuchExecutableException nsee)
        {
			Trace.out("==== ALERT!! olsnodes executable is missing." +
                             " NoSuchExecutableException: '" +
                             nsee.getMessage() + "'");
          	throw new NodelistNotFoundException(
                s_msgBundle.getMessage("9003", false));
        }
        catch(ClusterInfoException cie1){
           	Trace.out("==== ALERT!! CRS home available, but olsnodes " +
                  " does not work. Exception: '" + cie1.getMessage() + "'");
          	throw new NodelistNotFoundException(
                s_msgBundle.getMessage("9004", false));
        }
      }
      // The flag passed as true is handed to ConfigUtil unchanged.
      String ndlist = getConfiguredValue(NODE_ALL, true);
      
      if(ndlist != null && ndlist.trim().length() > 0)
      {
         // Empty entries vanish in tokenising, e.g. "n1,,n2" gives {"n1","n2"}, but spaces around
         // names are kept; shortening and duplicate removal happen later in getNodelist.
         nodelist = getTokensAsArray(ndlist, ",");
         Trace.out("==== Nodelist retrieved from NODE_ALL variable.");
         Trace.out("==== Nodelist: " + ndlist);
         return nodelist;
      }

      // Reached only when all three sources gave nothing usable.
      throw new NodelistNotFoundException(
              s_msgBundle.getMessage("9005", false, new Object[]{new String(NODE_ALL)}));
   }
  }

  /**
   * Keeps a Hashtable of key to Vector: the first value for a key creates its Vector, later values
   * are appended to the same Vector. An existing value that is not a Vector causes a
   * ClassCastException, and Hashtable rejects a null key.
   */
  public static void updateResultMap(Hashtable t, Object key, Object vectElem){
    if(t.containsKey(key)){
       Vector oldVal = (Vector)t.get(key);
       oldVal.add(vectElem);
       t.put(key, oldVal);
    }else{
        Vector newVal = new Vector();
        newVal.add(vectElem);
        t.put(key, newVal);
    }
  }

  /**
   * Joins with commas and skips null entries without leaving an empty slot, e.g. {"a", null, "b"}
   * gives "a,b"; a null array gives an empty string.
   */
  public static String strArr2List(String[] strArr)
  {
    StringBuffer strBuf = new StringBuffer("");
    if(strArr != null)
    {
      boolean first = true;

      for(int i=0; i < strArr.length; i++)
      {
        if(strArr[i] != null)
        {
          if(first)
            first = false;
          else strBuf.append(",");

          strBuf.append(strArr[i]);
        }
      }
    }

    return strBuf.toString();
  }

  /**
   * Same joining rule as the comma version, with the caller's delimiter placed only between
   * non-null entries.
   */
  public static String strArr2List(String[] strArr, String delimiter)
  {
    StringBuffer strBuf = new StringBuffer("");
    if(strArr != null)
    {
      boolean first = true;

      for(int i=0; i < strArr.length; i++)
      {
        if(strArr[i] != null)
        {
          if(first)
            first = false;
          else strBuf.append(delimiter);

          strBuf.append(strArr[i]);
        }
      }
    }

    return strBuf.toString();
  }

  /**
   * Concatenate the elements of a String array.  This is different from other String Arr2List methods in this class
   * since no deliminator is inserted between the array elements
   *
   */
  public static String strArr2String(String[] strarr) {
    // Requires a non-null array; null entries are appended as the text "null", e.g. {"a", null}
    // gives "anull".
    StringBuffer sb = new StringBuffer();
    for (int i=0; i < strarr.length; i++) {
      sb.append(strarr[i]);
    }
    return sb.toString();
  }

  public static String strVect2List(Vector v)
  {
    // The Vector must hold only Strings, since the copy goes into a String array; joining then
    // follows strArr2List.
    return strArr2List((String[])v.toArray(new String[v.size()]));
  }

  /**
   * Tokenizes the input string according to the specified delimiter.
   *
   * @param str  The string to be tokenized
   * @param dlm  The token delimiter
   *
   * @return  A Vector of the token strings
  */
  public static Vector getTokens(String str, String dlm)
  {
    // Scans from index, taking the text up to the next delimiter as a token; the index moves one
    // character past each match, and a match at the current index is skipped, so empty tokens
    // never appear. Example with ",": ",a,,b," gives [a, b]; an empty string gives an empty
    // Vector.
    int dlmPos = 0;
    Vector tokenList = new Vector();
    int index=0;
    while(index < str.length())
    {
      dlmPos = str.indexOf(dlm, index);
      if(dlmPos == -1)
      {
        // No delimiter left: the rest of the string is the final token.
        tokenList.add(str.substring(index));
        return tokenList;
      }
      if(dlmPos == index)
      {
        index++;
        continue;
      }
      tokenList.add(str.substring(index, dlmPos));
      index = dlmPos + 1;
    }

    return tokenList;
  }

  public static String[] getTokensAsArray(String str, String dlm)
  {
    // Copies the tokens in order; the result is an empty array when the input had no tokens.
    Vector vector = getTokens(str, dlm);
    String[] tokarr;
    if (vector != null) {
       tokarr = new String[vector.size()];
       for (int i=0; i < vector.size(); i++) {
          tokarr[i] = (String)vector.elementAt(i);
       }
    }
    else
       tokarr = new String[0];

    return tokarr;
  }

  public static String getDefaultOracleUser(){
    // The account running the JVM, taken from the user.name system property.
    String curUser = System.getProperty("user.name");
    Trace.out("==== Oracle user(current user) is "+ curUser );
    return curUser;
  }

  public static String getDefaultOperGroup(){
    return VDMUtil.getDefaultOperGroup();
  }

  public static String getDefaultDbaGroup(){
    return VDMUtil.getDefaultDbaGroup();
  }

  public static String getDefaultOraInvGroup(){
    return VDMUtil.getDefaultOraInvGroup();
  }

  public static String fetchTextByTags(String sfmtd,
                                       String start_tag,
                                       String end_tag)
  {
      // Passes a null entity to the four-argument form.
      return fetchTextByTags(sfmtd, null, start_tag, end_tag);
  }

  public static String fetchTextByTags(String sfmtd,
                                       String entity,
                                       String start_tag,
                                       String end_tag)
  {
      String data;
      // Null or empty input yields null, the same as a missing tag.
      if(null == sfmtd || sfmtd.length() == 0)
          return null;

      String fmtdstr;
      if(null != entity && entity.trim().length() != 0)
      {
          fmtdstr = sfmtd;
      } else
          fmtdstr = sfmtd;

      // Both tags are found by their first occurrence in the whole string. Example:
      // "x<CV_VAL>42</CV_VAL>" gives begin 1, plus the tag length 8 is 9, end 11, so the text is
      // "42".
      int begin = fmtdstr.indexOf(start_tag);
      if(begin == -1)
          return null;

      begin += start_tag.length();
      int end   = fmtdstr.indexOf(end_tag);
      if(end == -1)
          return  null;

      data = fmtdstr.substring(begin, end);
      Trace.out("Tags " + start_tag + " and " + end_tag + " contains:");
      Trace.out(data);

      return data;
  }

  public static boolean fetchExecResult(String sfmtd)
  {
      // The text between CV_ERES tags must parse as an int; only 0 counts as success.
      String eres = fetchTextByTags(sfmtd, null, "<CV_ERES>",
                                                 "</CV_ERES>");
      int res;
      try{
          // A missing tag passes null here, and Integer.parseInt throws NumberFormatException for
          // null or for padded text such as " 0", so both end as false.
          res = Integer.parseInt(eres);
          return (res==0);
      }catch(NumberFormatException e){
          Trace.out("Invalid exec result in the output. " + e.getMessage());
          return false;
      }
  }

  /**
   * Like the other fetch helpers below, returns the raw text between its pair of tags, or null
   * when the input or either tag is missing.
   */
  public static String fetchVerificationResult(String sfmtd)
  {
      return fetchTextByTags(sfmtd, null, "<CV_VRES>",
                                                 "</CV_VRES>");
  }

  public static String fetchVerificationValue(String sfmtd)
  {
      return fetchTextByTags(sfmtd, null, "<CV_VAL>",
                                                "</CV_VAL>");
  }

  public static String fetchError(String sfmtd)
  {
      return fetchTextByTags(sfmtd, null, "<CV_ERR>",
                                               "</CV_ERR>");
  }

  public static String fetchTrace(String sfmtd)
  {
      return fetchTextByTags(sfmtd, null, "<CV_TRC>",
                                               "</CV_TRC>");
  }

  public static String fetchLog(String sfmtd)
  {
      return fetchTextByTags(sfmtd, null, "<CV_LOG>",
                                               "</CV_LOG>");
  }

  public static String fetchProgressText(String sfmtd)
  {
      return fetchTextByTags(sfmtd, null, "<CV_PTXT>",
                                               "</CV_PTXT>");
  }

  /**
   * The source location is simply the CV home, with its trailing separator.
   */
  public static String getSrcLoc(){
    String cvhome = getCVHome();
    String srcLoc = cvhome ;
    Trace.out("==== Source location is: " + srcLoc);
    return srcLoc;
  }

  public static String getCVHome()
  {
    // Cached after the first call, so later changes to CV_HOME have no effect.
    if(s_cvhome != null)
    {
      return s_cvhome;
    }

    // An unset or blank CV_HOME falls back to the current directory as "." plus FSEP; any value is
    // given a trailing FSEP, e.g. "/opt/cv" becomes "/opt/cv/" where FSEP is "/".
    String prop = System.getProperty("CV_HOME");
    if(prop == null || prop.trim().length() <= 0)
      prop = "." + FSEP;
    if(prop.endsWith(FSEP) == false)
      prop += FSEP;
    s_cvhome = prop;

    return s_cvhome;
  }


  public static String getCurrentGroup()
  {
    // Stays null until setCurrentGroup is called; getCVUSubDir embeds whatever is here.
    return s_currentGroup;
  }


  public static void setCurrentGroup(String curGrp)
  {
    s_currentGroup = curGrp;
  }

  /**
   * Combines the framework version and the current group, e.g. RDBMS version "11.1" and group
   * "grp" give "CVU_11.1.2_grp"; before they are set the name contains "null".
   */
  public static String getCVUSubDir(){
    return "CVU_"+ getFrameworkVersion()+ "_" + getCurrentGroup();
  }

  public static String getCVUSubDirPath(){
    // getDestLoc ends in FSEP when set, so the result is a directory path ending in FSEP; a null
    // destination gives a path starting with "null".
    return getDestLoc() + getCVUSubDir() + FSEP;

  }
  /* The CV_DESTLOC system property, ending with a file separator */
  public static String getDestLoc()
  {
  // A cached value is returned without reading the property again.
  if(s_destloc != null){
      Trace.out("==== CV_DESTLOC(pre-fetched value): '" +  s_destloc + "'");
      return s_destloc;
    }

    String prop = System.getProperty("CV_DESTLOC");
    

    Trace.out("==== CV_DESTLOC system property set as '" + prop + "'");
    
    // Only a non-blank value gets the trailing separator; a blank value is cached as it is.
    if(prop != null && prop.trim().length() > 0 ){
        if(prop.endsWith(FSEP)==false)
           prop += FSEP;        
    }else
    {
        Trace.out("==== Null(or empty) CV_DESTLOC property.");
    }

    // A null property leaves the cache null, so the property is read again on the next call.
    s_destloc = prop;
    Trace.out("==== CV_DESTLOC: '"+ s_destloc + "'");
    return s_destloc;   
  }

  public static String getTraceLoc()
  {
  // Unlike getDestLoc, an unset or blank CV_TRACELOC returns null without caching anything.
  if(s_traceloc != null)
      return s_traceloc;
    
    String prop = System.getProperty("CV_TRACELOC");
    if(prop != null && prop.trim().length()>0){
        if(prop.endsWith(FSEP) == false)
             prop += FSEP;
    } else
      return null;

    s_traceloc = prop;

    return s_traceloc;
  }
  
  /**
   * The remote execution command name comes from VDMUtil; it is only traced here.
   */
  public static String getCmd4RemExec(){    
      String remExec = VDMUtil.getCmd4RemExec();
      Trace.out("==== Remote Exec name: " + remExec);
      return remExec;
  }

  public static String[] getCmdFiles4RemExec()
  {
    // Delegates to VDMUtil.
    return VDMUtil.getCmdFiles4RemExec();
  }
  
  /****************************************************************************
   * Gets the CRS home location recorded in the OUI inventory
   *
   **************************************************************************/
  public static String getCRSHome()
  {
    // Each call makes a new sVerificationUtil to obtain the inventory file location, then loads
    // the OUI inventory data from that file.
    sVerificationUtil psVerUtil = new sVerificationUtil();
    /* Read the oraInventory location */
    String inventoryFile = null;
    OUIData ouid = null;
    try{
      inventoryFile = psVerUtil.getInventoryFileLocation();
      /* Initialize OUIData object */
      ouid = OUIData.getInstance(inventoryFile);
    }catch(InvalidOUIInventoryDataException e){
      // An unreadable inventory is both traced and reported to the user, and null is returned;
      // getStaticNodelist treats a null home as no CRS home.
      Trace.out("getCRSHome(): ERROR instantiating the OUIData object");
      Trace.out(e);
      ReportUtil.printError(e.getMessage());
      return null;
    }

    return ouid.getCRSHomeLocation();
  }

  
  public static boolean isCRSInstalledOnLocalNode()  throws UnknownHostException
  {
    // Checks only the short local host name; the success and failure vectors are local and
    // discarded.
    String localNd = getLocalHost();
 	String[] ndList = {localNd}; 	
 	Vector sucV = new Vector(1);
 	Vector failV = new Vector(1);
 	 	
   return isCRSInstalled(ndList, sucV, failV);  
     
  }

  /**
  * checks whether the Clusterware has been installed on all the specified nodes
  * By conventions @ succNodeVect will contain the nodes where Clusterware has
  * been successfully installed and @ failNodeVect will contain the list of
  * nodes where the clusterware has not been installed.
  */
  public static boolean isCRSInstalled(String[] nodeList,
                                       Vector succNodeVect,
                                       Vector failNodeVect)
  {
    // The caller's vectors are cleared first, so afterwards they reflect only this call.
    sVerificationUtil psVerUtil = new sVerificationUtil();

    succNodeVect.clear();
    failNodeVect.clear();

    /* Read the oraInventory location */
    String inventoryFile = null;
    OUIData ouid = null;

    try{
      inventoryFile = psVerUtil.getInventoryFileLocation();
      /* Initialize OUIData object */
      ouid = OUIData.getInstance(inventoryFile);

    }catch(InvalidOUIInventoryDataException e){
      ReportUtil.printError(e.getMessage());
      Trace.out(e);
    }

    // When the inventory could not be loaded, every requested node is marked failed.
    if (ouid == null ){

      Trace.out("isCRSInstalled(): ERROR instantiating the OUIData object");

      for(int i=0; i< nodeList.length; i++)
      {
        failNodeVect.add(nodeList[i]);
      }
      return false;
    }

    // Each node is looked up in the inventory data separately.
    for (int i =0 ; i < nodeList.length; i++){
      String node = nodeList[i];
      if(ouid.isCRSInstalledOnNode(node)){
        /* Clusterware has been found installed on this node */
        Trace.out("CRS found installed  on node: " + node);
        succNodeVect.add(node);
      }else {
        Trace.out("CRS wasn't found installed  on node: "+ node);
        failNodeVect.add(node);
      }
    }

    // An empty node list gives true with both vectors empty.
    if(failNodeVect.size() == 0 ){
      return true;
    }

    return false;
    }
    
  /* path type 4: writable directory */
  private static boolean isDirWritable(Collection nodeList,
                                       String path,
                                       Collection succNodes,
                                       Collection failNodes)
  {
    // The collection must hold only Strings; code 4 is the writable-directory check passed on to
    // ClusterCmd.pathExists.
    String[] tempNodeList = (String[])nodeList.toArray(new String[nodeList.size()]);

    return pathExists(tempNodeList, path, 4, succNodes, failNodes);
  }  

  /**
   * Checks on the given nodes whether the path is a writable directory.
   * @param nodeList
   * @param path
   * @param succNodes
   * @param failNodes
   * @return true if the check succeeded on all nodes
   */
  private static boolean isDirWritable(String[] nodeList,
                                       String path,
                                       Collection succNodes,
                                       Collection failNodes)
  {
	   // Array form of the writable-directory check, used directly for the requested node list.
	   return pathExists(nodeList, path, 4, succNodes, failNodes);    
  }
  
  /* path type 1: directory */
  private static boolean dirExists(Collection nodeList,
                                       String path,
                                       Collection succNodes,
                                       Collection failNodes)
  {
    // Code 1 is the directory-exists check.
    String[] tempNodeList = (String[])nodeList.toArray(new String[nodeList.size()]);

    return pathExists(tempNodeList, path, 1, succNodes, failNodes);
  }
    
  /* path type 0: any existing path */
  private static boolean pathExists(Collection nodeList,
                                       String path,
                                       Collection succNodes,
                                       Collection failNodes)
  {
    // Code 0 accepts any existing path.
    String[] tempNodeList = (String[])nodeList.toArray(new String[nodeList.size()]);

    return pathExists(tempNodeList, path, 0, succNodes, failNodes);
  }

  
  private static boolean pathExists(String[] nodeList,
                                    String path,
                                    int pathType,
                                    Collection succNodes,
                                    Collection failNodes)
  {
    // The result collections are cleared, so callers must pass fresh or disposable collections.
    ClusterCmd clusterCmd = new ClusterCmd();
    succNodes.clear();
    failNodes.clear();
	boolean succ;
    try{
       // In a local-only run the check runs once under the name "localnode", yet the outcome is
       // recorded under every name in nodeList.
       if(isLocalNodeOperation())
       {
           succ = clusterCmd.pathExists(new String[] {"localnode"}, path, pathType);
       }
       else 
       {
           succ = clusterCmd.pathExists(nodeList, path, pathType);
       }	      
	   
       // A plain false result adds no node to either collection; only a true result marks every
       // node successful.
       if(succ)
       {
          for (int i=0; i < nodeList.length; i++)
          {
              succNodes.add(nodeList[i]);
          }        
       }
    }
    catch (ClusterException ce)
    {
        // An exception covering the whole operation marks every node failed.
        Trace.out("Exception occured: \n" + ce);
        succ = false;
        for (int i=0; i < nodeList.length; i++)
        {
            failNodes.add(nodeList[i]);
        }        
    }
    catch(ClusterOperationException coe)
      {
        // Per-node statuses are read from the exception: 0 is success, anything else failure, and
        // for 2 the node's own exception message is traced. The method still returns false even
        // when some nodes succeeded.
        Trace.out("Didn't expect ClusterOperationException " + coe);
        succ = false;
        for (int i=0; i < nodeList.length; i++)
        {
            try 
            {
                int status = coe.getStatus(nodeList[i]);
                // 0: success, 2: failure with an exception
                if(0 == status)
                    succNodes.add(nodeList[i]);
                else 
                {
                    failNodes.add(nodeList[i]);
                    if(2 == status)
                        Trace.out(coe.getException(nodeList[i]).getMessage());        
                }
            }
            catch(NoSuchNodeException ns)
            {
                // A node unknown to the exception counts as failed.
                Trace.out("\n UNEXPECTED::: \n" + ns);
                failNodes.add(nodeList[i]);
            }
        }
      }
    return succ;    
  }
  
  /**
   * Checks on each node whether the destloc (or its parent) is writable and
   * whether the CVU subdirectory there is usable, then checks that the
   * exectask found on the usable nodes has the framework's version.  On nodes
   * with an incompatible exectask the CVU subdirectory is removed.
   *  
   * @param nodeList  -- List of nodes
   * @param resultSet  -- Result set to record the node results in
   * @param succNodes  -- List of nodes on which the check succeeded
   * @param failNodes  -- List of nodes on which the check failed
   * @param report  -- whether to print errors
   * @return true if the check succeeded on all nodes
   */
  public static boolean checkDestLoc(String[] nodeList,
                                     ResultSet resultSet, 
                                     Collection succNodes,
                                     Collection failNodes, 
									 boolean report)
  {
    // Nodes where the destination itself is or isn't a writable directory.
    Vector wDLNodes = new Vector();
    Vector noWDLNodes = new Vector();	    								  	  
	String destLoc = getDestLoc();
	String subDirPath = getCVUSubDirPath();
	ResultSet verResultSet = new ResultSet();
    Vector incompatibleNodes = new Vector();
    ClusterCmd clusterCmd = new ClusterCmd();
    
	Trace.out("destloc is--->" + destLoc);
	Trace.out("subDirPath is--->" + subDirPath);

	// An empty or null node list returns false before any check and records nothing.
	succNodes.clear();
	failNodes.clear();

	if((nodeList == null) || (nodeList.length == 0)){
	  return false;
	}
	
	// Check if all the nodes have destloc writable 
	isDirWritable(nodeList, destLoc, wDLNodes, noWDLNodes);

	// Where the destination is writable: a writable CVU subdirectory is a success, a missing one
	// is also a success, and one that exists but is not writable is a failure reported as 9013.
	if(wDLNodes.size() > 0){
	  Vector wSubDirNodes = new Vector();
	  Vector noWSubDirNodes = new Vector();
      isDirWritable(wDLNodes, subDirPath, wSubDirNodes,
                    noWSubDirNodes);
      succNodes.addAll(wSubDirNodes);

      if(noWSubDirNodes.size() > 0){
        Vector subDirNodes = new Vector();
        Vector noSubDirNodes = new Vector();
        dirExists(noWSubDirNodes,
                  subDirPath,
                  subDirNodes,
                  noSubDirNodes);
        succNodes.addAll(noSubDirNodes);

        if(subDirNodes.size() > 0){
            if(report)
            {
                Object[] args = new String[]{ subDirPath };
                ReportUtil.printError(s_msgBundle.getMessage("9013", false, args));
                ReportUtil.sureprintNodelist(subDirNodes);
            }
  		    failNodes.addAll(subDirNodes);	
        }
      }
	}

	// Where the destination is not writable: if it exists the node fails (9012); if it is missing,
	// the node succeeds only when the parent directory is writable, otherwise it fails (9014).
	if(noWDLNodes.size() > 0){
	  Vector dLNodes = new Vector();
	  Vector noDLNodes = new Vector();
 	  pathExists(noWDLNodes, destLoc, dLNodes,   noDLNodes);

	  if (dLNodes.size() > 0){
        failNodes.addAll(dLNodes);
        if(report) 
        {
            Object[] args = new String[]{ destLoc };        
            ReportUtil.printError(s_msgBundle.getMessage("9012", false, args));
            ReportUtil.sureprintNodelist(dLNodes);
        }
      }

	  if( noDLNodes.size() > 0){
	    Vector wParentNodes = new Vector();
	    Vector noWParentNodes = new Vector();
		// The parent is worked out locally with java.io.File, e.g. "/tmp/cv/" gives "/tmp"; that
		// same path is then checked on the remote nodes.
		String destLocParent = new File(destLoc).getParent();

	    isDirWritable(noDLNodes, destLocParent, wParentNodes, noWParentNodes);
  		succNodes.addAll(wParentNodes);
 
		if(noWParentNodes.size() > 0){ 
  		  failNodes.addAll(noWParentNodes);
          if(report)     
          {
              Object[] args = new String[]{ destLoc };              
              ReportUtil.printError(s_msgBundle.getMessage("9014",false, args));
              ReportUtil.sureprintNodelist(noWParentNodes);
          }
        }
	  }
    }	
    
    // result status Result.OPERATION_SUCCESSFUL: success, Result.OPERATION_FAILED: failure
    if(succNodes.size() > 0){
        String[] tempNodeList = (String[])succNodes.toArray(new String[succNodes.size()]);
        resultSet.addResult(tempNodeList, Result.OPERATION_SUCCESSFUL);
    }
                                      
    if(failNodes.size() > 0){
      if(report) 
      {
         // With a single node or all nodes failed, 9016 and 0007 are printed; otherwise 0008 is
         // printed followed by the nodes that passed.
         if((1 == nodeList.length) || (failNodes.size() == nodeList.length))
         {
            	Object[] args = null;
            	ReportUtil.sureprintln(s_msgBundle.getMessage("9016", false, args));
            	ReportUtil.sureprintln(s_msgBundle.getMessage("0007", false));
        }
        else {
            ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));  
            ReportUtil.sureprintNodelist(new Vector(succNodes));
         }
      }
      String[] tempNodeList = (String[])failNodes.toArray(new String[failNodes.size()]);
      resultSet.addResult(tempNodeList, Result.OPERATION_FAILED);
    }
    
    // Nothing passed the location phase, so there is nowhere to check the exectask.
    if(succNodes.size() == 0)
      return false;
    
    // Start finding the compatible exectasks on the above succNodes.
    String[] tempNodeList = (String[])succNodes.toArray(new String[succNodes.size()]);
	// Second phase: the exectask version is fetched only on nodes that passed the location checks.
	new GlobalExecution().getExectaskVer(tempNodeList , verResultSet);
    Trace.out("VerificationUtil::   getExectaskVer() performed!!");
                      
    // The collections are reused for the version phase, so first-phase failures drop out of
    // failNodes and only the final return reflects them.
    succNodes.clear();
	failNodes.clear();		
	incompatibleNodes.clear();

	// Iterating the Hashtable keys means nodes are handled in no fixed order.
	Hashtable t = verResultSet.getResultTable();
		
    Enumeration e = t.keys();
    while(e.hasMoreElements())
    {
        String node = (String)e.nextElement();
            Result result = (Result)t.get(node);
            if(result.getStatus() == Result.OPERATION_SUCCESSFUL)
            {   
                // The first entry of the result info is taken as the version string; compatibility
                // means exact equality with the framework version.
                String exectaskVersion = (String) result.getResultInfoSet().firstElement(); 
                Trace.out("Exectask version on node '" + node + "' is '" + exectaskVersion + '"');
                
                if(compatibleExectask(exectaskVersion))
                {
                    Trace.out("Compatible exectask found on node: " + node);
                    succNodes.add(node);
                }
                else 
                {
                    Trace.out("Incompatible exectask found on node: " + node);                  
                    incompatibleNodes.add(node);
                }
            } else {
                // A node whose version could not be read gets an additional failed result in the
                // caller's ResultSet.
                failNodes.add(node);
                Trace.out("Exectask version couldn't be fetched from node: " + node);
                resultSet.addResult(node, Result.OPERATION_FAILED);
            }
        }                       

	// On nodes with a mismatched exectask the CVU subdirectory is removed; a node where removal
	// reports success is counted as successful.
	if(incompatibleNodes.size() != 0)
    {
        Trace.out("The exectask is found to be incompatiable on nodes: " + strVect2List(incompatibleNodes));

        // Remove the CVU subdirectory on the nodes with an incompatible exectask
        tempNodeList  = (String[])incompatibleNodes.toArray(new String[incompatibleNodes.size()]);
        for(int i=0; i<tempNodeList.length; i++)
        {
            String node = tempNodeList[i];
            boolean succ = false;            
            try 
            {                
                // One node at a time, so a failure on one node doesn't affect the others; a false
                // result without exception leaves the node in neither collection.
                succ = clusterCmd.removeDirectory(new String[] {node}, subDirPath, true);
                if(succ)
                {
                    Trace.out("Successfully deleted the contents of directory '" + subDirPath + "' on node '" + node + "'");
                    succNodes.add(node);
                }
            }
            catch(ClusterException ce)
            {
                Trace.out("Exception occured: \n" + ce);
                Trace.out("Failure in deleting contents of directory '" + subDirPath + "' on node '" + node + "'");
                failNodes.add(node);
                resultSet.addResult(node, Result.OPERATION_FAILED);                
            }
        }

	}
	
    // True only when every requested node ended successful, e.g. with 3 nodes and one failing the
    // location phase at most 2 can succeed, giving false.
    return (succNodes.size() == nodeList.length );
  }    

  
  /**
  * checks whether user equivalence on all the specified nodes
  * By conventions @ succNodeVect will contain the nodes where user Equivalence
  * has been successfully set and @ failNodeVect will contain the list of
  * nodes where the user Equivalence has not been set
  */
  public static boolean isUserEquivalence(String[] nodeList,
                                       Vector succNodeVect,
                                       Vector failNodeVect)
  {
    // Both vectors are cleared first; only nodes that appear as keys in the returned result table
    // get classified.
    succNodeVect.clear();
    failNodeVect.clear();

   /* Read the user Equivalence */
   ResultSet userEquivResultSet = new ResultSet();

   new GlobalExecution().checkUserEquiv(nodeList ,userEquivResultSet);
    Trace.out("VerificationUtil::   checkUserEquiv() performed!!");
    Hashtable t = userEquivResultSet.getResultTable();

    // Hashtable key order, so the vectors are not in the requested order.
    Enumeration e = t.keys();
    while(e.hasMoreElements())
    {
      String node = (String)e.nextElement();

      Result result = (Result)t.get(node);
      // Status Result.OPERATION_SUCCESSFUL is success; any other status counts as failure.
      if(result.getStatus() == Result.OPERATION_SUCCESSFUL)
      {
        succNodeVect.add(node);
        Trace.out("User Equivalence exists on on node: " + node);
      }else {

        failNodeVect.add(node);
        Trace.out("User Equivalence couldn't be performed on node: " +
                        node);
      }
    }

    // Also true when the result table is empty.
    if(failNodeVect.size() == 0 ){
      return true;
    }

    return false;
  }

  public static String[] getUserEquivalentNodes(String[] nodeList,
      ResultSet resultSet) {

    // Unreachable nodes are dropped first; getReachableNodes prints its own messages here because
    // the one-argument form shows errors.
    String[] validNodeArr = nodeList;
    Vector failNodeVect = new Vector();
    Vector succNodeVect = new Vector();

    validNodeArr = getReachableNodes(nodeList);
    // No node reachable: every requested node is recorded failed and null is returned.
    if (validNodeArr == null) {
      if (resultSet != null) {
        resultSet.addResult(nodeList, Result.OPERATION_FAILED);
      }

      return null;
    }

    boolean userEquivOnAll = isUserEquivalence(validNodeArr,
        succNodeVect,
        failNodeVect);

    /* If user Equivalence is not set on any on the nodes
       return null with error message */
    if (!userEquivOnAll) {

      // Reachable but no node has user equivalence: error 4008 is printed, all nodes recorded
      // failed, null returned.
      if (succNodeVect.size() == 0) {
        ReportUtil.printError(s_msgBundle.getMessage("4008", false)
                              + LSEP
                              + s_msgBundle.getMessage("0007", false)
                              + LSEP);

        if (resultSet != null) {
          resultSet.addResult(nodeList, Result.OPERATION_FAILED);
        }

        return null;
      } else if (failNodeVect.size() != 0) {
        // Partial success: the failing nodes are listed under warning 4009, the good ones under
        // 0008, and only the good ones go forward.
        ReportUtil.printWarning(s_msgBundle.getMessage("4009",
            false));
        ReportUtil.sureprintNodelist(failNodeVect);
        ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
        ReportUtil.sureprintNodelist(succNodeVect);

       validNodeArr =(String[]) succNodeVect.toArray(new String[succNodeVect.size()]);
      }
    }

    // resultSet gets status Result.OPERATION_SUCCESSFUL for the returned nodes and status
    // Result.OPERATION_FAILED for every other requested node, unreachable ones included.
    if (resultSet != null) {
      resultSet.addResult(validNodeArr, Result.OPERATION_SUCCESSFUL);
      // The failed set is computed against the original list, so unreachable nodes are recorded as
      // failed here too.
      String[] invalidArr = diffStringArr(nodeList, validNodeArr);
      if ((invalidArr != null) && (invalidArr.length != 0)) {
        resultSet.addResult(invalidArr, Result.OPERATION_FAILED);
      }
    }

    return validNodeArr;
  }

  /**
   * No ResultSet is updated with this form.
   */
  public static String[] getUserEquivalentNodes(String[] nodeList) {
    return getUserEquivalentNodes(nodeList, null);
  }


  public static boolean isUserEquivalenceOnNode(String node, boolean displayErr)
  {
    boolean nodeReachable = false;

    // Reachability is checked first because user equivalence can't be tested on an unreachable
    // node; displayErr only controls whether 4097 or 4098 is printed.
    nodeReachable = areNodesReachable(new String[]{node},new Vector(),new Vector());
     
    if(!nodeReachable)
    {
      if(displayErr)
        	ReportUtil.printError(s_msgBundle.getMessage("4097", false, new String[]{node}));
      return false;
    }

    if(!isUserEquivalence(new String[]{node},new Vector(),new Vector()))
    {
      if(displayErr)
        ReportUtil.printError(s_msgBundle.getMessage("4098", false, new String[]{node}));
      return false;
    }

       return true;
  }
  

  /**
   * This makes calls to VerifyNetwork.checkReachFromLocalNode().
   *
   * checks whether the specified nodes are pinged (i.e. reachable) from the source node
   * By conventions @ succNodeVect will contain the nodes where pingable
   * and @ failNodeVect will contain the list of
   * nodes where un-pingable
   */
  public static boolean areNodesReachable(String[] nodeList,
                                          Vector succNodeVect,
                                          Vector failNodeVect)
  {
    // Both vectors are cleared, so only this call's outcome is in them.
    succNodeVect.clear();
    failNodeVect.clear();

    @SuppressWarnings("unused")
    ResultSet reachResultSet = new ResultSet();
    // A new boolean array starts all false, so if checkReachFromLocalNode throws, every node it
    // had not yet marked counts as unreachable.
    boolean conArray[] = new boolean [nodeList.length];

    try
    {
        new VerifyNetwork().checkReachFromLocalNode(nodeList ,conArray);
    }
    catch (NetworkException e)
    {
        Trace.out("NetworkException " + e);
    }

    Trace.out("VerificationUtil::   checkReachFromSrcNode() performed!!");
	// Index-based, so both vectors keep the requested node order.
	for(int i=0; i< nodeList.length; ++i)
	{
	  String node = nodeList[i];
	  if(conArray[i]){
	     succNodeVect.add(node);
	     Trace.out("Node '" + node + "' is reachable");
	   }else 	  {
	     failNodeVect.add(node);
	     Trace.out("Node '" + node + "' is not reachable");
	   }
	}

	// An empty node list gives true.
	if(failNodeVect.size() == 0 )
 	return true;

	return false;
  }

  public static String[] getReachableNodes(String[] nodeList, ResultSet resultSet)
  {
    // This form prints the error and warning messages.
    return getReachableNodes(nodeList, resultSet, true);
  }

  public static String[] getReachableNodes(String[] nodeList,
      ResultSet resultSet, boolean bShowErr) {

    String[] validNodeArr = nodeList;
    Vector failNodeVect = new Vector();
    Vector succNodeVect = new Vector();

    boolean allReachable = false;

    // Same pattern as getUserEquivalentNodes: none reachable gives null (4095); some unreachable
    // gives a warning (4096) and the reachable subset.
    allReachable = areNodesReachable(nodeList, succNodeVect, failNodeVect);
    if (!allReachable) {
      if (succNodeVect.size() == 0) {
        if (bShowErr) {
          ReportUtil.printError(s_msgBundle.getMessage("4095", false)
                                + LSEP
                                + s_msgBundle.getMessage("0007", false)
                                + LSEP);
        }

        if (resultSet != null) {
          resultSet.addResult(nodeList, Result.OPERATION_FAILED);
        }

        return null;
      } else if (failNodeVect.size() != 0) {
        if (bShowErr) {
          ReportUtil.printWarning(s_msgBundle.getMessage("4096",
              false));
          ReportUtil.sureprintNodelist(failNodeVect);
          ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
          ReportUtil.sureprintNodelist(succNodeVect);
        }

        // Only reached with a mix of reachable and unreachable nodes.
        validNodeArr = (String[])succNodeVect.toArray(new String[succNodeVect.size()]);  
      }
    }

    // When all nodes are reachable the input array itself is recorded and returned.
    if (resultSet != null) {
      resultSet.addResult(validNodeArr, Result.OPERATION_SUCCESSFUL);
      String[] invalidArr = diffStringArr(nodeList, validNodeArr);
      if ((invalidArr != null) && (invalidArr.length != 0)) {
        resultSet.addResult(invalidArr, Result.OPERATION_FAILED);
      }
    }

    return validNodeArr;
  }

  public static String[] getReachableNodes(String[] nodeList)
  {
    return getReachableNodes(nodeList, null);
  }

  public static boolean isNodeReachable(String node)
  {
      Trace.out("==== Checking rechability of node: " + node );
      // Uses the silent form with no ResultSet, so nothing is printed or recorded.
      String[] nodelist  = { node };
      String[] noderslt =  getReachableNodes(nodelist ,null /* ResultSet */,
                                            false /* bShowErr */);

      // A null result means the node was unreachable.
      if(null == noderslt || noderslt.length == 0)
          return false;

      return true;
  }

  public static String[] getNodesWithCRSInstall(String[] nodeList,
                                                        ResultSet resultSet)
  {

    // Same filtering pattern as the reachability and equivalence helpers, driven by the inventory
    // check in isCRSInstalled; none installed gives 4037 and null, partial gives warning 4038 and
    // the installed subset.
    String[] validNodeArr = nodeList;
    Vector failNodeVect = new Vector();
    Vector succNodeVect = new Vector();

    boolean crsInstallOnAll = isCRSInstalled(nodeList, succNodeVect, failNodeVect);
    if(! crsInstallOnAll){
      if(succNodeVect.size() == 0 ){
        ReportUtil.printError(s_msgBundle.getMessage("4037",
                              false) + LSEP +
                              s_msgBundle.getMessage("0007", false) +
                              LSEP);
        if(resultSet != null)
          resultSet.addResult(nodeList, Result.OPERATION_FAILED);

        return null;
      }else if(failNodeVect.size() != 0){
        ReportUtil.printWarning(
                   s_msgBundle.getMessage("4038", false));
        ReportUtil.sureprintNodelist(failNodeVect);
        ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
        ReportUtil.sureprintNodelist(succNodeVect);

        validNodeArr =(String[]) succNodeVect.toArray(new String[succNodeVect.size()]);
      }
    }

    if(resultSet != null){
      resultSet.addResult(validNodeArr, Result.OPERATION_SUCCESSFUL);
      String[] invalidArr = diffStringArr(nodeList, validNodeArr);
      if ((invalidArr != null) && (invalidArr.length != 0 )){
        resultSet.addResult(invalidArr, Result.OPERATION_FAILED);
      }
    }

    return validNodeArr;

  }

  public static String[] getNodesWithCRSInstall(String[] nodeList)
  {
    // No ResultSet is updated with this form.
    return getNodesWithCRSInstall(nodeList, null);
  }

  public static String[] diffStringArr(String[] masterArr, String[] subArr)
  {
    Vector resultVect = new Vector();

    // Keeps master entries not present in subArr, in master order and including duplicates, e.g.
    // {a,b,c,a} minus {b} gives {a,c,a}; each lookup is a linear scan of subArr.
    for(int i=0; i < masterArr.length; i++)
    {
      boolean toInclude = true;
      for(int j=0; j < subArr.length; j++)
      {
        if(subArr[j].equals(masterArr[i]))
        {
          toInclude = false;
          break;
        }
      }
      if(toInclude)
        resultVect.add(masterArr[i]);
    }

    return (String[])resultVect.toArray(new String[resultVect.size()]);

  }

  public static String getDaemonDisplayName(String daemonTag)
  {
    // Only the tags crsd, ocssd and evmd, in any case, are mapped through VDMUtil using the
    // lowercase key; a missing mapping prints its message (9006, 9007 or 9008) and returns null.
    // Any other tag is returned unchanged, and a null tag raises NullPointerException.
    String daemonDispName = null;
    if(daemonTag.equalsIgnoreCase("crsd")){
      daemonDispName = VDMUtil.getDaemonDisplayName("crsd");
      if(daemonDispName == null){
        ReportUtil.printError(
                     s_msgBundle.getMessage("9006", false)
                     + LSEP);
      }
    }else if(daemonTag.equalsIgnoreCase("ocssd")){
      daemonDispName = VDMUtil.getDaemonDisplayName("ocssd");
      if(daemonDispName == null){
        ReportUtil.printError(
                     s_msgBundle.getMessage("9007", false)
                     + LSEP);
      }
    }else if(daemonTag.equalsIgnoreCase("evmd")){
      daemonDispName = VDMUtil.getDaemonDisplayName("evmd");
      if(daemonDispName == null){
        ReportUtil.printError(
                     s_msgBundle.getMessage("9008", false)
                     + LSEP);
      }
    }
    else daemonDispName = daemonTag;

    return daemonDispName;
  }

  public static String getDaemonInternalName(String daemonTag){

    // Same dispatch as getDaemonDisplayName, with messages 9009, 9010 and 9011 when VDMUtil has no
    // internal name.
    String daemonIntlName = null;
    if(daemonTag.equalsIgnoreCase("crsd")){
      daemonIntlName = VDMUtil.getDaemonInternalName("crsd");
      if(daemonIntlName == null){
        ReportUtil.printError(
                     s_msgBundle.getMessage("9009", false)
                     + LSEP);
      }
    }else if(daemonTag.equalsIgnoreCase("ocssd")){
      daemonIntlName = VDMUtil.getDaemonInternalName("ocssd");
      if(daemonIntlName == null){
        ReportUtil.printError(
                     s_msgBundle.getMessage("9010", false)
                     + LSEP);
      }
    }else if(daemonTag.equalsIgnoreCase("evmd")){
      daemonIntlName = VDMUtil.getDaemonInternalName("evmd");
      if(daemonIntlName == null){
        ReportUtil.printError(
                     s_msgBundle.getMessage("9011", false)
                     + LSEP);
      }
    }
    else daemonIntlName = daemonTag;

    return daemonIntlName;
  }

  /* Static method for message bundle retrieval
  * This is mainly provided for simplicity
  */
  public static MessageBundle getMessageBundle(String facility)
  {
    // Also called by the static field initializer, so it runs when the class is first loaded.
    return MessageBundle.getMessageBundle(facility);
  }


  public static String getEnv(String envVar)
  {
    // Read through the native system layer; a null result or a false status both give null.
    String      value     = null;
    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    NativeResult nativeRes = nativeSys.getEnvironment(envVar);
    if(nativeRes != null && nativeRes.getStatus()){
        value = nativeRes.getStringResult();
    }
    else value = null;
    Trace.out("==== getEnv reports: " + envVar + "=" + value);

    return value;
  }


  public static String getUniqueDistributionID()
  {
    // The platform id is used unless it is null or blank, in which case the configured
    // ASSUME_DISTID value is taken, which may itself be null.
    new sVerificationUtil();
    String udid = sVerificationUtil.getUniqueDistributionID();
    if(udid == null || 0 == udid.trim().length())
    {
        udid = getConfiguredValue(ASSUME_DISTID, true);
        Trace.out("==== Using default distribution ID: " + udid);
    }
    return udid;
  }

  /**
   *
   * Compares 2 version strings dlm separated. Returns a positive value if
   * str1 is bigger, a negative value if str2 is bigger,
   * 0 otherwise
   *
   */
  public static int compareVersions(String str1, String str2, String dlm)
  {
      Trace.out("==== About to compare str1:" + str1  + ",str2:" + str2 +
                                                        ",dlm:" + dlm);

      int status = 0;
      // Tokens are split on dlm and empty tokens dropped, so "10..2" and "10.2" compare equal.
      String[] str1Tokens = VerificationUtil.getTokensAsArray(str1, dlm);
      String[] str2Tokens = VerificationUtil.getTokensAsArray(str2, dlm);

      if(str1Tokens.length == 0 && str2Tokens.length == 0 )
      {
          Trace.out("==== compareVersions status :" + 0);
          return 0;
      }

      // Compares token by token; only the sign of the result is meaningful, since string
      // comparisons may return larger magnitudes.
      for(int i=0; i < str1Tokens.length; i++)
      {
          // if str2 has no tokens left, str1 is the higher version
          if(str2Tokens.length <= i)
          {
              Trace.out("==== str2 has less tokens that str1");
              Trace.out("==== compareVersions status :" + 1);
              return 1;
          }

          status = compareAlpahnumeric(str1Tokens[i],str2Tokens[i]);
          if(status != 0)
          {
              Trace.out("==== compareVersions '" + str1Tokens[i]  +
                        "' & '" +   str2Tokens[i] +
                        "' = "       +   status);
              return status;
          }
      }

      // 5.3.1 < 5.3.1.2
      if(str1Tokens.length == str2Tokens.length)
      {
          // Reaching here with unequal lengths means str1 is a prefix of a longer str2, so -1.
          Trace.out("==== compareVersions status :" +     0);
          return 0;
      }
      else
      {
          Trace.out("==== compareVersions status :" + -1);
          return -1;
      }
  }

  /**
   *
   * Compares 2 AlphaNumeric strings. Returns a positive value if str1 is
   * bigger, a negative value if str2 is bigger,
   * 0 otherwise
   *
   */
  public static int compareAlpahnumeric(String str1, String str2)
  {
      Trace.out("==== Comparing alphanumeric strings: " + str1 + " & " + str2);
      int status = 0;

      // Each side splits into a leading run of digits and dots and the remainder, e.g. "11gR1"
      // gives num "11" and alpha "gR1".
      int str1_numSpan = getNumericSpan(str1);
      String str1_num = str1.substring(0, str1_numSpan);
      String str1_aph = str1.substring(str1_numSpan, str1.length());
      Trace.out("==== " + str1 + ": num '" + str1_num + "', alpha '" + str1_aph + "'");

      int str2_numSpan = getNumericSpan(str2);
      String str2_num = str2.substring(0, str2_numSpan);
      String str2_aph = str2.substring(str2_numSpan, str2.length());
      Trace.out("==== " + str2 + ": num '" + str2_num + "', alpha '" + str2_aph + "'");

      // The numeric part decides first, so "2a" vs "10" gives -1 although "2a" sorts after "10" as
      // text; only on a numeric tie does the remainder decide, e.g. "11gR1" vs "11gR2" is
      // negative.
      status = compareNumeric(str1_num, str2_num);
      if(status == 0)
      {
        status = compareString(str1_aph, str2_aph);
      }

      Trace.out("==== compareAlpahnumeric status " + status);

      return status;
  }


  public static int compareNumeric(String str1_num,
                                   String str2_num)
  {

      // Each dot-separated part is compared as a Long, so "10.2" vs "10.10" gives -1 where plain
      // text comparison would give the opposite.
      int status =0;
      // '.' is a special character for the split functions
      String [] str1NumParts = str1_num.split(Pattern.quote("."));
      String [] str2NumParts = str2_num.split(Pattern.quote("."));

      for(int i=0; i< str1NumParts.length; i++)
      {
            if(str2NumParts.length <= i)
            {
                return 1; // str1 has still parts left
            }
            else
            {
                try{
                    // Parts that don't parse as a Long, such as an empty numeric span, fall back
                    // to text comparison; "" vs "3" gives -1.
                    status = (new Long(str1NumParts[i])).compareTo(
                                                        new Long(str2NumParts[i]));
                } catch(NumberFormatException e)
                {
                    status = str1NumParts[i].compareTo(str2NumParts[i]);
                }

                if(status != 0)
                {
                    return status;
                }
            }
      }

      // Equal so far with equal part counts is a tie; otherwise str2 has more parts and is the
      // higher one.
      if(str1NumParts.length == str2NumParts.length)
      {
            return 0;
      }
      else
      {
            return -1;
      }
  }


  public static int compareString(String str1, String str2)
  {
    Trace.out("==== comparing strings: " + str1 + " & " + str2);

    int status = 0;

    // Two nulls tie, a single null sorts lower, otherwise plain lexicographic comparison.
    if((str1 != null) || (str2 != null))
    {
      if(str2 == null) status = 1;
      else if(str1 == null) status = -1;
      else status = str1.compareTo(str2);
    }

    Trace.out("==== comparision status: " + status);

    return status;
  }


  public static int getNumericSpan(String str)
  {
    // A null string has a span of 0.
    if( str == null )
    {
        Trace.out("==== Num series span for '" + str + "' is: 0");
        return 0;
    }

    int i =0;
    for( i =0; i < str.length(); i++)
    {
        Character ch = new Character(str.charAt(i));
        if (!Character.isDigit(str.charAt(i)) && 0 != ch.compareTo( new Character('.') ) )
        {
                break;
        }
    }

    Trace.out("==== Num series span for '" + str + "' is: " + i);

    return i;
  }


  public static String getConfiguredValue(String var, boolean bFBToEnv)
  {
    // Delegates to the ConfigUtil singleton, passing the flag through.
    ConfigUtil cu = ConfigUtil.getInstance();
    return cu.getConfiguredValue(var, bFBToEnv);
  }


  /**
  * Check some of the environment variables and properties
  *
  */

  public static void getExecutionEnvironment()
                              throws InvalidEnvironmentException
{

  // The checks run in order: a distribution id must be found (9036), CV_DESTLOC must be set to an
  // absolute path, and the native RDBMS version must be readable (9021); a relative or blank
  // destination is rejected with 9018.
  if(getUniqueDistributionID() == null){
      throw new InvalidEnvironmentException(
              s_msgBundle.getMessage("9036", false));
  }
  String destLoc = getDestLoc();
  // An unset or relative CV_DESTLOC is rejected here.
  if(destLoc == null || new File(destLoc).isAbsolute() == false){
     throw new InvalidEnvironmentException(
            s_msgBundle.getMessage("9018", false,
                                 new String[]{destLoc}));
  }

  NativeSystem nativeSys = new SystemFactory().CreateSystem();

  // Identify the Database version
  String rdbmsVer = null;
  try{
    rdbmsVer = nativeSys.getRDBMSVersion();
  }catch(NativeException ne){
    Trace.out(ne);
    throw new InvalidEnvironmentException(
               s_msgBundle.getMessage("9021", false));
  }

  // Stored for getFrameworkVersion, which the CVU subdirectory name and the exectask comparison
  // depend on.
  setRDBMSVersion(rdbmsVer);

  Trace.out("RDBMS Version is -->" + getRDBMSVersion());

  // Platform-specific checks run only after the common ones succeed.
  sVerificationUtil.getExecutionEnvironment();

}

  /**
   * Returns true if the exectask has the same version as the frame work,
   * otherwise returns false.
   *
   */
  public static boolean compatibleExectask(String exectaskVersion){
    // Exact string equality, so any difference, even trailing whitespace or a null version, counts
    // as incompatible.
    Trace.out("Comparing framework version '"
                  + getFrameworkVersion()
                  + "' with exectask version '"
                  + exectaskVersion
                  + "'");

    return getFrameworkVersion().equals(exectaskVersion);

  }


  /**
   * Returns the version of the framework
   *
   */
  public static String getFrameworkVersion(){
    // The RDBMS version with ".2" appended, e.g. "11.1" gives "11.1.2"; before setRDBMSVersion
    // runs it yields "null.2".
    StringBuilder fwkVer = new StringBuilder();
    fwkVer.append(getRDBMSVersion());
    fwkVer.append(".");
    fwkVer.append("2");

    return fwkVer.toString();

  }

  public static String getRDBMSVersion(){
    return s_RDBMSVersion;
  }

  public static void setRDBMSVersion(String rdbmsVer){
    s_RDBMSVersion = rdbmsVer;
  }

   public static String getRequestedRelease()
  {
      // The release parameter wins; an uninitialised ParamManager is only traced.
      String reqRel = null;

      try{
          // Read the requested release
          ParamManager pm = ParamManager.getInstance();
          reqRel = pm.getSinglePartArgVal(Argument.ARG_RELEASE);
          Trace.out("==== Requested release is: " + reqRel);
      }
      catch(UninitializedParamManagerException e){Trace.out(e);}

   // Without a parameter the configured CV_ORACLE_RELEASE value is used.
   if(reqRel == null) // in case of task execution
        reqRel = getConfiguredValue("CV_ORACLE_RELEASE" , true);

      if(Trace.isTraceEnabled()){
          Trace.out("Value of version:"+reqRel);
      }

      return reqRel;
  }

  public static String getRequestedReleaseStr()
  {
    // Falls back to "11gR1" when neither source has a release.
    String releaseStr = getRequestedRelease();
    if(releaseStr == null)
         return  "11gR1";
      else return  releaseStr;
  }


  public static String getCRSActiveVersion()
  {
    // Every ClusterInfo failure is only traced, so callers see null for an unavailable active
    // version.
    String actVersion = null;
    String crsHome = getCRSHome();
    try{
        ClusterInfo cluInfo = new ClusterInfo(crsHome);
        actVersion = cluInfo.getCRSActiveVersionString();
    }catch(NoSuchCRSHomeException nche){
            Trace.out(nche);
    }catch(NoSuchExecutableException nsee){
            Trace.out(nsee);
    }catch(ClusterInfoException cie){
            Trace.out(cie);
    }

    Trace.out("==== The active version for CRS is: "+ actVersion);

    return actVersion;
  }

  public static boolean isLocalNodeOperation()
  {
      // An uninitialised ParamManager counts as a remote operation and gives false.
      ParamManager pm = null; 
      try {
          pm = ParamManager.getInstance();
      }
      catch (UninitializedParamManagerException e)
      {
          Trace.out(e);
          return false;
      }
      
      Argument nodelistArg = pm.getArgument(Argument.ARG_NODELIST);
      Argument referenceNodeArg = pm.getArgument(Argument.ARG_REFNODE);
      Argument sourceNodeArg = pm.getArgument(Argument.ARG_SRCNODE);
      
      Trace.out("nodelistArg is: '" +  nodelistArg + "'");
      Trace.out("referenceNodeArg is: '" +  referenceNodeArg + "'");
      Trace.out("sourceNodeArg is: '" +  sourceNodeArg + "'");
      
      // Local only when none of the nodelist, reference node or source node arguments was given;
      // pathExists then checks just "localnode".
      boolean isLocal = ((nodelistArg == null) && (referenceNodeArg == null) && (sourceNodeArg == null));      
      
      Trace.out("isLocal is: '" +  isLocal + "'");
      
      return isLocal;  
  }

  /**
   * Evaluates if the condition passed is TRUE or FALSE.
   * 
   * @param condition A condition which needs to be validated
   * 
   * @return - true if the condition is satisfied
   *         - false in rest of the cases
   */
  public static boolean evaluateCondition(String condition)
  {
      // The evaluation is delegated to the static method of sVerificationUtil; the instance
      // created here is not used.
      Trace.out("Evaluating the condition '" + condition + "'");
      new sVerificationUtil();
      return sVerificationUtil.evaluateCondition(condition);
  }


}
