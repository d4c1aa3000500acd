/*
 * Verifies that the VIP, ONS and GSD node applications are registered with CRS for the nodes that
 * have CRS installed, by running crs_stat on reachable nodes and parsing its output. performTask
 * narrows the node list to CRS nodes and builds the agile nodes allowed to run commands. Then, per
 * application, it seeds a status table with RC_UNKNOWN, lets checkNodeApp fill it, converts it
 * with updateResult and prints it with reportResult. checkNodeApp packs resource names into
 * length-limited crs_stat commands and drops nodes that give unusable answers. Only the required
 * VIP outcome decides the task result.
 */
package oracle.ops.verification.framework.engine.task;

import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskNodeAppCreation extends Task
{
  private String[] m_nodeList;
  /**
   * Subset of m_nodeList with CRS installed; each nodeapp status table is seeded with these names,
   * so these are the nodes that get a row per nodeapp.
   */
  private String[] m_arrNodesWithCRS;
  /**
   * Full crs_stat path under the CRS home; set in performTask before any check and used as the
   * start of every command line in checkNodeApp.
   */
  private String m_crsstatCmd;
  /**
   * Nodes still allowed to run crs_stat. It is built once in performTask and shrinks as nodes give
   * unusable answers; since the VIP, ONS and GSD checks share it, a node dropped in an earlier
   * check is not used by later ones.
   */
  private Vector m_vAgileNodes;

  /**
   * Suffixes of the resource names; getResourceNames matches its appName argument against these
   * words.
   */
  String NODEAPP_VIP = "vip";
  String NODEAPP_ONS = "ons";
  String NODEAPP_GSD = "gsd";

  // Status of a resource as derived from the crs_stat output
  private static final int RC_UNKNOWN    = -1;
  /**
   * RC_EXIST and RC_NOTEXIST are the statuses checkNodeApp treats as resolved; any other code
   * drops the answering node. The values 210 and 184 match the numbers in ERRTXT_210 and
   * ERRTXT_184, and RC_NOTEXIST is also used for a CRS-0202 reply.
   */
  private static final int RC_EXIST      = 0;
  private static final int RC_NOTEXIST   = 210;
  private static final int RC_NOCRSD     = 184;

  // Error code texts, returned by crs_stat command
  private static final String ERRTXT_184 = "CRS-0184";
  private static final String ERRTXT_202 = "CRS-0202";
  private static final String ERRTXT_210 = "CRS-0210";

  // Text prefixing the resource name on crs_stat command output
  private static final String NAMETXT    = "NAME=";
  // Prefix added before the internal resource names
  private static final String RES_PREFIX = "ora.";
  // Maximum length of the command line to invoke crs_stat.
  private static final int MAX_CMD_LEN = 180;

  // Hashtable holding the statuses of  Nodeapps.
  private Hashtable m_vipHash;
  /**
   * Status tables keyed by node name, one per nodeapp; createHashStatus seeds them and
   * checkNodeApp overwrites entries as crs_stat answers arrive.
   */
  private Hashtable m_onsHash;
  private Hashtable m_gsdHash;

  public TaskNodeAppCreation(String[] nodeList)
  {
    this(nodeList,null,CONTINUE);
  }

  public TaskNodeAppCreation(String[] nodeList, MultiTaskHandler multiTaskHandler)
  {
    this(nodeList,multiTaskHandler,CONTINUE);
  }

  public TaskNodeAppCreation(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion)
  {
    super(multiTaskHandler,actionOnCompletion);
    this.m_nodeList=nodeList;
  }
  public void setNodeList(String[] nodeList){
    m_nodeList=nodeList;
  }

  public boolean performTask()
  {
    boolean taskRes = true;

    Trace.out("Performing NodeApp Creation Verification Task... ");
    ReportUtil.sureprintln(LSEP + (s_msgBundle.getMessage("4550", false)));
    ReportUtil.sureblankln();

    // Get the list of nodes with CRS installed among the given node list

    m_arrNodesWithCRS = VerificationUtil.getNodesWithCRSInstall(m_nodeList, m_resultSet);
    // Returns false when no node has CRS installed, and marks every requested node with status
    // Result.OPERATION_FAILED.
    if (m_arrNodesWithCRS==null)
    {
      m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
      Trace.out("==== CRS is not installed on any node.");
      return(false);
    }

    Trace.out("==== Nodes with CRS installed is: "+m_arrNodesWithCRS.length);

    ////////////////////////////////////////////////////////////
    // Initialize the vector for agile nodes. Unless only the
    //    local node is used, agile nodes is the set of static
    //    nodes minus those which are not user equivalent.
    ////////////////////////////////////////////////////////////

       // Only the local node is used
    if (VerificationUtil.isLocalNodeOperation())
    {
      try
      {
        // Local-only runs use just this host to run crs_stat, whatever the node list holds.
        String localHost = VerificationUtil.getLocalHost();
        m_vAgileNodes=new Vector(1);
        m_vAgileNodes.add(localHost);
      }
      catch(java.net.UnknownHostException uhe)
      {
        // Without a host name no command can be placed, so every requested node is marked failed
        // and no nodeapp is checked.
        m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
        Trace.out("==== Could not get the local host name .");
        Trace.out(uhe);
        ReportUtil.printError(s_msgBundle.getMessage("0002", false));
        return false;
      }
    }
    // Get the user equivalent nodes.
    else
    {
      try
      {
        // Agile nodes come from the static cluster node list filtered by the user equivalence
        // check, not from m_nodeList, so crs_stat may run on cluster nodes outside the requested
        // list.
        String[] nodes = VerificationUtil.getUserEquivalentNodes(VerificationUtil.getStaticNodelist());
        m_vAgileNodes = new Vector(nodes.length);
        for (int k=0; k<nodes.length; k++)
        m_vAgileNodes.add(nodes[k]);
      }
      catch(NodelistNotFoundException e){
        m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
      	Trace.out("==== Could not get the static nodelist.");
        Trace.out(e);
        ReportUtil.printError(s_msgBundle.getMessage("0001", false));
        return(false);
      }
    }

    // crs_stat command path for executing on CRS Home

    String crsHome = VerificationUtil.getCRSHome();
    // The path length counts against MAX_CMD_LEN in checkNodeApp, so a longer CRS home leaves room
    // for fewer resource names per command.
    m_crsstatCmd = crsHome + FSEP + "bin" + FSEP + "crs_stat ";
    ResultSet vipResultSet = new ResultSet();

   /////////////////////////////////////////////////////////
   // Check VIP Nodeapp has been created on all the nodes.
   /////////////////////////////////////////////////////////
    m_vipHash = new Hashtable(m_arrNodesWithCRS.length);
    // Each check reseeds its own table with RC_UNKNOWN; the last argument of performAppCheck is
    // optional, and false here makes VIP required.
    createHashStatus(m_arrNodesWithCRS,m_vipHash);
    performAppCheck("VIP",NODEAPP_VIP,m_vipHash,vipResultSet,false);

   /////////////////////////////////////////////////////////
   // Check ONS Nodeapp has been created on all the nodes.
   /////////////////////////////////////////////////////////
    ResultSet onsResultSet = new ResultSet();
		m_onsHash = new Hashtable(m_arrNodesWithCRS.length);
    createHashStatus(m_arrNodesWithCRS,m_onsHash);
    // ONS and GSD are passed as optional, so a missing resource becomes a warning and is shown as
    // IGNORED.
    performAppCheck("ONS",NODEAPP_ONS,m_onsHash,onsResultSet,true);

   /////////////////////////////////////////////////////////
   // Check GSD Nodeapp has been created on all the nodes.
   /////////////////////////////////////////////////////////
    ResultSet gsdResultSet = new ResultSet();
		m_gsdHash = new Hashtable(m_arrNodesWithCRS.length);
    createHashStatus(m_arrNodesWithCRS,m_gsdHash);
    performAppCheck("GSD",NODEAPP_GSD,m_gsdHash,gsdResultSet,true);

   // Only the VIP result goes into the final result set.
    m_resultSet.uploadResultSet(vipResultSet);

    // getNodesWithCRSInstall was also given m_resultSet, so the returned status covers anything it
    // recorded there together with the VIP results.
    return(m_resultSet.allSuccess());
  }

  //////////////////////////////////////////////////////////////
  // Create resource name for different Nodeapps for which node
  // to be verified.
  //////////////////////////////////////////////////////////////
  String[] getResourceNames(String[] nodelist, String appName, Vector failNodes)
  {
    // One name per node is built from the prefix, the lower-cased node name and the suffix: node
    // "NodeA" with appName "vip" gives "ora.nodea.vip". Only vip, gsd and ons in all-lower or
    // all-upper case are matched; any other appName adds nothing, leaving the result empty.
    Vector resVector = new Vector(nodelist.length);
    String[] resList = null;

    for(int i=0; i<nodelist.length; i++)
    {
      Trace.out("==== nodelist loop: "+nodelist[i]);
      // To get the nodeapp name from a node
      if(  (appName.equals("vip")) || (appName.equals("VIP")) )
        resVector.add(RES_PREFIX + nodelist[i].toLowerCase() + "." + NODEAPP_VIP);
      else if( (appName.equals("gsd")) || (appName.equals("GSD")) )
        resVector.add(RES_PREFIX + nodelist[i].toLowerCase() + "." + NODEAPP_GSD);
      else if( (appName.equals("ons")) || (appName.equals("ONS")) )
        resVector.add(RES_PREFIX + nodelist[i].toLowerCase() + "." + NODEAPP_ONS);
      else
      {
        Trace.out("==== Res. App. unknown: "+appName);
      }
    }

    resList = (String[])resVector.toArray(new String[resVector.size()]);
    return(resList);
  }

  //////////////////////////////////////////////////////////////
  // Remove a node from agile nodes list.
  //////////////////////////////////////////////////////////////
  private boolean removeFromAgileList(String node)
  {
    // Vector.remove drops the first equal entry and returns false when the node was no longer in
    // the list.
    boolean result=m_vAgileNodes.remove(node);
    Trace.out("==== Removal status of node '"+node+"': "+result);
    return(result);
  }

  //////////////////////////////////////////////////////////////
  // Get the list of agile nodes as an array
  //////////////////////////////////////////////////////////////
  private String[] getAgileNodelist()
  {
  // A fresh array is taken on each call because the vector shrinks between rounds of checkNodeApp.
  String[] agileNodes = (String[])m_vAgileNodes.toArray(new String[m_vAgileNodes.size()]);
  Trace.out("==== Agile node count: "+agileNodes.length);
  for(int i=0; i<agileNodes.length; ++i) Trace.out("\t"+agileNodes[i]);
  return(agileNodes);
  }

   //////////////////////////////////////////////////////////////
   // Retrieve the node name from the resource name
   //////////////////////////////////////////////////////////////
  private String getNodenameFromResname(String res){
    // Takes the text between the first and the last dot, so "ora.nodea.vip" gives "nodea" and
    // "ora.node1.example.com.vip" gives "node1.example.com"; the name comes back lower-cased as
    // getResourceNames wrote it.
    String node = res.substring(res.indexOf('.')+1, res.lastIndexOf('.'));
    Trace.out("Node name '"+node+"' was retrieved from "+res);
    return(node);
  }

   //////////////////////////////////////////////////////////////
   // Initialize the resource status hash
   //////////////////////////////////////////////////////////////
  private void createHashStatus(String[] nodelist, Hashtable ht)
  {
    // Every node starts as RC_UNKNOWN, so a node that is never resolved is reported with status
    // Result.OPERATION_FAILED.
    ht.clear();
    for(int i=0; i< nodelist.length; ++i)
      ht.put(nodelist[i], new Integer(RC_UNKNOWN));
  }

   //////////////////////////////////////////////////////////////
   // This method initiates nodeApp check
   //////////////////////////////////////////////////////////////
  private void performAppCheck(String appName, String appSuffix, Hashtable hash, ResultSet resultSet,boolean optional)
  {
    // tmpRSet only receives the per-node execution results from checkNodeApp; what is reported
    // comes from hash, converted into resultSet by updateResult.
    ResultSet tmpRSet = new ResultSet();
    Vector failNodes = new Vector();
    String[] resList;
		String upappName = appName.toUpperCase();
    String endTag="";
    // In non-verbose mode the heading gets a parenthesized tag picked by optional from message
    // 9504 or 9505; in verbose mode endTag stays empty.
    if(ReportUtil.isVerbose()==false){
      endTag = optional ? s_msgBundle.getMessage("9504",false) : s_msgBundle.getMessage("9505",false);
      endTag = "("+endTag+")";
    }
    ReportUtil.sureprintln(s_msgBundle.getMessage("4551", false,new String[]{appName}) +endTag);

    // Get the resource names of this application for the nodes
    failNodes.clear();
    resList = getResourceNames(m_arrNodesWithCRS,appSuffix,failNodes);
    // An empty list only happens when the application name is not vip, gsd or ons. Every CRS node
    // then gets status Result.UNDEFINED.
    if(resList.length==0){
      ReportUtil.printError(s_msgBundle.getMessage("4552", false));
      resultSet.addResult(m_arrNodesWithCRS, Result.UNDEFINED);
      return;
    }

    if(failNodes.size()!=0)
    {
    ReportUtil.printWarning(s_msgBundle.getMessage("4553", false,new String[]{upappName}));
    ReportUtil.sureprintNodelist(failNodes);
    String[] tmpNodeList = (String[])failNodes.toArray(new String[failNodes.size()]);
    resultSet.addResult(tmpNodeList,Result.UNDEFINED);
    }

    // The order matters: checkNodeApp fills hash, updateResult turns hash into resultSet, and
    // reportResult prints resultSet, each step reading what the previous one wrote.
    checkNodeApp(resList, hash, tmpRSet);
    updateResult(hash, resultSet, optional);
    reportResult(resultSet, appName, optional);
  }

   //////////////////////////////////////////////////////////////
   // This method checks specific nodeapps on all given nodes.
   //////////////////////////////////////////////////////////////
  private void checkNodeApp(String[] resList, Hashtable statusHT, ResultSet resultSet)
  {

    Trace.out("==== Checking Nodeapp:");
    // Resources not yet answered; names leave this vector only when some node reports them as
    // existing or not existing.
    Vector vUnresolvedRes = new Vector(resList.length);

    for(int k=0; k<resList.length; k++)
    {
      vUnresolvedRes.add(resList[k]);
      Trace.out("==== Unresolved res added as: "+resList[k]);
    }

    Trace.out("**** UnRRes count at the beginning : "+vUnresolvedRes.size());
    String[] agileNodes = getAgileNodelist();
    int urResCount = 0;
    int cmdCount = 0;
    String resName=null;
    String cmdStr=null;
    String[] cmdList=null;
    String[] cmdNodeList=null;
    int resIndex = 0;

    // commandsHT maps each node used this round to its command line and nodeToResHT to the names
    // packed into it, so each answer is parsed against the names that node was asked about.
    Hashtable commandsHT = new Hashtable(agileNodes.length);
    Hashtable nodeToResHT = new Hashtable();

    // Each round spreads the still unresolved names over the current agile nodes; names left over
    // because the commands filled up, or because a node was dropped, are tried again in the next
    // round.
    while(vUnresolvedRes.isEmpty()==false)
    {
      // Restarting at zero works because resolved names were removed from the vector, so it now
      // holds only unresolved ones.
      resIndex = 0;  // Start from zero.
      agileNodes = getAgileNodelist();
      Trace.out("==== Number of agile nodes: "+agileNodes.length);

      // With no agile node left the loop stops; resources still unresolved keep the last status
      // stored for their node, RC_UNKNOWN if none was stored.
      if(agileNodes.length==0){
	Trace.out("==== Responsive node count reached 0.  "+
                          "Could not check these resources: "+VerificationUtil.strVect2List(vUnresolvedRes));
        break;
      }
      urResCount = vUnresolvedRes.size();
      Trace.out("==== Number of resources to check: "+urResCount);
      nodeToResHT.clear();
      commandsHT.clear();
      boolean bResAvail=true;
      // Nodes are filled one at a time until the names run out, so with few resources only the
      // first nodes of the array receive commands.
      for(int n=0; n<agileNodes.length && bResAvail==true; n++)
      {
        boolean bLoaded=false;
        cmdStr = m_crsstatCmd;
        // Room for names is MAX_CMD_LEN, 180, minus the command path, reduced by each name's
        // length. With an 18-character path there are 162 characters, so 12 names of 13 characters
        // like "ora.nodea.vip" fit (156 used, 6 left) and the 13th goes to the next node.
        int iCapacity = MAX_CMD_LEN - m_crsstatCmd.length();
        Vector vResListForNode = new Vector();
        while(bLoaded==false)
        {
          // Reaching the end of the names ends both loops: this node keeps what it has loaded so
          // far and no further node gets a command this round.
          if(resIndex==urResCount){
            Trace.out("==== No more resources to load");
            bResAvail = false;
            break;
          }
          resName=(String)vUnresolvedRes.elementAt(resIndex);
          // A name that does not fit closes this node's command, and that same name is tried first
          // on the next node.
          if(iCapacity>=resName.length()){
            cmdStr+=" "+resName;
            iCapacity-=resName.length();
            resIndex++;
            vResListForNode.add(resName);
            continue;
          }
          else
            bLoaded = true;
        }
        nodeToResHT.put(agileNodes[n], vResListForNode);
        commandsHT.put(agileNodes[n], cmdStr);
        Trace.out("==== Command added: "+cmdStr);
      }
        // The tables are flattened into parallel arrays so that cmdNodeList[index] runs
        // cmdList[index].
        cmdCount = commandsHT.size();
        cmdList = new String[cmdCount];
        cmdNodeList = new String[cmdCount];
        Enumeration e = commandsHT.keys();
        int index = 0;
        while(e.hasMoreElements())
        {
          cmdNodeList[index]=(String)e.nextElement();
          cmdList[index]=(String)commandsHT.get(cmdNodeList[index]);
          ++index;
        }

        Trace.out("==== Executing on "+cmdCount+" nodes.");
        GlobalExecution globalExec = new GlobalExecution();
        // runExeWithOutput returns the raw output per node name; per-node execution outcomes go
        // into resultSet, which is tmpRSet from performAppCheck.
        Hashtable crsstatOutputHT = globalExec.runExeWithOutput(cmdNodeList,cmdList,resultSet);
        for(int j=0; j<cmdCount; j++)
        {
          String output=(String)crsstatOutputHT.get(cmdNodeList[j]);
          Vector payloadV = (Vector)nodeToResHT.get(cmdNodeList[j]);
          // A node may be asked about resources named for other nodes; each status is filed under
          // the node taken from the resource name, not under the node that ran the command.
          Hashtable resStatusHT = analyzeResult(output,payloadV);
          Enumeration statEnum = resStatusHT.keys();
          while(statEnum.hasMoreElements())
          {
            resName=(String)statEnum.nextElement();
            int status = ((Integer)resStatusHT.get(resName)).intValue();
            String nodename=getNodenameFromResname(resName);
            Trace.out("==== Nodeapp status for '"+nodename+"' is:" +status);
            // The status is stored before the resolved test, so an RC_UNKNOWN or RC_NOCRSD answer
            // also overwrites the entry and stays unless a later round resolves the resource.
            statusHT.put(nodename, new Integer(status));

            if(status==RC_EXIST ||
              status==RC_NOTEXIST 
            ){
              boolean result = vUnresolvedRes.remove(resName);
              Trace.out("==== Resolved resource : "+ resName);
              Trace.out("==== Res removal status : " + result);
            }
            else
            {
              // Any other status drops the answering node and stops reading its answers; its
              // unresolved names go to the remaining agile nodes in the next round.
              Trace.out("==== Removing unresponsive node " + cmdNodeList[j]);
              removeFromAgileList(cmdNodeList[j]);
              break;
            }
          }
        }
      Trace.out("==== Number of node res checked: "+cmdCount);
    }
  }


  //////////////////////////////////////////////////////////////
  // Analyze the crs_stat result from each node.
  //////////////////////////////////////////////////////////////
  private Hashtable analyzeResult(String output, Vector payLoadV)
  {
    // Returns a status per resource name for one node's output. A failed execution or a missing
    // verification result marks every payload name RC_UNKNOWN; otherwise the output value is read
    // line by line.
    String exitStatus, txtVal;
    boolean bOpSuc = true;
    String[] outlist;
    String resName;
    int idx, status;
    Hashtable statusHT = new Hashtable(payLoadV.size());

    Trace.out("==== Inside analyzeResult ");

    if(VerificationUtil.fetchExecResult(output)==false){
      Trace.out("==== Execution result is NULL. Status for every one will be marked as: "+
                  RC_UNKNOWN);
      bOpSuc = false;
    }

    exitStatus = VerificationUtil.fetchVerificationResult(output);
    Trace.out("==== Verification result: "+exitStatus);

    if(bOpSuc && exitStatus==null){
      Trace.out("==== Verification result is NULL. Status for every one will be marked as: "+
                  RC_UNKNOWN);
      bOpSuc = false;
    }

    // Execution failed; every resource is marked unknown.
    if(!bOpSuc)
    {
      status = RC_UNKNOWN;
      for(int i=0; i<payLoadV.size(); i++)
        statusHT.put(payLoadV.elementAt(i), new Integer(status));

       return statusHT;
    }

    txtVal=VerificationUtil.fetchVerificationValue(output);
    // Lines are read in order, and the first CRS-0184 or CRS-0202 line ends the scan with a
    // blanket status that overwrites earlier NAME= matches for the payload names.
    outlist = VerificationUtil.getTokensAsArray(txtVal, "\n");

    for(int l=0; l<outlist.length; l++)
    {
      // Heavy error. No CRS located on that node. Exiting the execution...
      if( outlist[l].startsWith(ERRTXT_184) ){
        // RC_NOCRSD is not a resolved status, so checkNodeApp drops this node and retries its
        // names elsewhere.
        status = RC_NOCRSD;
        for(int i=0; i<payLoadV.size(); i++)
          statusHT.put(payLoadV.elementAt(i), new Integer(status));

        Trace.out("==== CRS not available. Marking all the res as NOCRSD before exiting.");
        return statusHT;
      }

      // No resource has been registered on that node.
      if(outlist[l].startsWith(ERRTXT_202)){
        // RC_NOTEXIST counts as resolved, so every name sent to this node is settled as missing.
        status = RC_NOTEXIST;
        for(int i=0; i<payLoadV.size(); i++)
          statusHT.put(payLoadV.elementAt(i), new Integer(status));

        Trace.out("==== No resource has been registered. Marking all the res as NOTEXIST before exiting." );
        return statusHT;
      }

      if(outlist[l].startsWith(ERRTXT_210))
      {
        Trace.out("==== Case 210");
     
        // Need to find out the exact resource name
        for(int r=0; r<payLoadV.size(); r++)
        {
          // Only the first payload name found in the CRS-0210 line is marked; the scan then moves
          // to the next output line.
          resName = (String)payLoadV.elementAt(r);
          idx = outlist[l].indexOf(resName);
          if(-1 != idx)
          {
          	Trace.out("==== Res. matched for CRS-0210 case is:"+ resName);
            Trace.out("==== Marking res '"+resName + "' as NOTEXIST");
            statusHT.put(resName, new Integer(RC_NOTEXIST));
            break;
          }
        }
      }
   
      else if(outlist[l].startsWith(NAMETXT))
      {
        // The text after "NAME=" is marked as existing even when it was not in the payload;
        // "NAME=ora.nodea.vip" yields "ora.nodea.vip".
        resName = outlist[l].substring(NAMETXT.length());
        Trace.out("==== Marking res '"+resName + "' as EXIST");
        statusHT.put(resName, new Integer(RC_EXIST));
      }
    }
    // Payload names that matched no line are absent from the returned table, so checkNodeApp
    // neither resolves them nor drops the node because of them.
    Trace.out("==== Returning from analyzeResult ");
    return statusHT;
  }

  //////////////////////////////////////////////////////////////
  // Check the Hashtable of Nodeapps and create the result set.
  //////////////////////////////////////////////////////////////
  private void updateResult(Hashtable hash, ResultSet resultSet, boolean optional)
  {
    // Each node key in hash, seeded by createHashStatus or added by checkNodeApp, gets one result
    // here in Hashtable key order.
    Enumeration e = hash.keys();
    String node = null;
    Integer resStatus = null;

    while(e.hasMoreElements())
    {
      node=(String)e.nextElement();
      resStatus = (Integer)hash.get(node);
      int status;
      switch(resStatus.intValue())
      { case RC_EXIST: status = Result.OPERATION_SUCCESSFUL;
        break;

        case RC_NOTEXIST:
             // A missing optional nodeapp gets status Result.VERIFICATION_WARNING rather than
             // Result.VERIFICATION_FAILED, so reportResult can mark it IGNORED instead of FAILED.
             status = optional? Result.VERIFICATION_WARNING:Result.VERIFICATION_FAILED;
        break;

        // RC_UNKNOWN, RC_NOCRSD and any other code are reported as status Result.OPERATION_FAILED.
        default:  status = Result.OPERATION_FAILED;
      }
      Trace.out("==== App status: "+resStatus+". Adding Result for node "+node+" with status "+status);
      resultSet.addResult(node, status);
    }
  }

  //////////////////////////////////////////////////////////////
  // Display result of Nodeapp check on all nodes.
  //////////////////////////////////////////////////////////////
  private void reportResult(ResultSet rsltSet, String appName, boolean optional)
  {
    Hashtable ht=rsltSet.getResultTable();
    Enumeration e = ht.keys();
    Result result = null;
    String node=null;
    String appStatus, comment;
    // The Required column shows NO for optional nodeapps and YES for VIP.
    String req = optional ? ReportUtil.NO : ReportUtil.YES;

    ReportUtil.writeColHeaders(ReportUtil.NODENAME,
                               ReportUtil.REQUIRED,
                               ReportUtil.STATUS,
                               ReportUtil.COMMENT);
    while(e.hasMoreElements())
    {
      node=(String)e.nextElement();
      result=(Result)ht.get(node);
      // A warning from updateResult is shown like a failure, as NOTEXIST; only the comment
      // differs, IGNORED for optional nodeapps and FAILED for required ones.
      if(result.getStatus()==Result.OPERATION_SUCCESSFUL)
      {
        appStatus = ReportUtil.EXIST;
        comment   = ReportUtil.PASSED;
      }
      else if(result.getStatus()==Result.VERIFICATION_FAILED
              || result.getStatus() == Result.VERIFICATION_WARNING)
      {
        appStatus = ReportUtil.NOTEXIST;
        comment   =   optional
                    ? ReportUtil.IGNORED
                    : ReportUtil.FAILED;
      }
      else
      {
        // Undefined results and operation failures show status UNKNOWN.
        appStatus = ReportUtil.UNKNOWN;
        comment   =   optional
                    ? ReportUtil.IGNORED
                    : ReportUtil.FAILED;
      }

      ReportUtil.writeRecord(node, req, appStatus, comment);
    }

    // The summary depends on the set's overall status; for an unsuccessful set the message is
    // chosen by optional and the failing nodes are listed.
    if(rsltSet.getStatus()==ResultSet.SUCCESSFUL)
      ReportUtil.printResult(s_msgBundle.getMessage("9501", false));
    else
    {
      String msgID = optional ? "9503" : "9502";
      ReportUtil.printResult(s_msgBundle.getMessage(msgID, false));
      ReportUtil.printErrorNodes(rsltSet);
    }

    ReportUtil.sureblankln();
  }

  public String toString(){
    StringBuffer sb=new StringBuffer();
    sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
    return sb.toString();
  }
}
