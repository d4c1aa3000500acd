package oracle.ops.verification.framework.network;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
* Network connectivity checks between cluster nodes.
*/

public class VerifyNetwork implements NetworkConstants
{
  private static CommandHandler s_commandHandler;
  private static MessageBundle s_msgBundle;

  static
  {
    s_commandHandler = CommandHandlerFactory.createCommandHandler();
    s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
  }

  /**
   * checks from the local node whether all nodes are alive, sets @nodeConArray accordingly
   */
  public boolean checkReachFromLocalNode(String [] nodeList, boolean [] nodeConArray) throws NetworkException
  {
    boolean ret = false;
    ClusterCmd clusterCmd = new ClusterCmd();
    // Both arrays must be the same length because index i of nodeConArray describes nodeList[i].
    // Mismatched lengths are rejected before any entry is written.
    if (nodeConArray.length != nodeList.length)
    {
      Trace.out("arrays' lengths don't match");
      throw new NetworkException(NetworkException.DEFAULT_MSG);
    }
    //assume all nodes are reachable
    for (int i=0; i < nodeList.length; i++)
    {
      nodeConArray[i]=true;
    }
    try
    {
      // A return value of false is passed back unchanged and leaves every entry true. Only the
      // exception paths below lower entries in nodeConArray.
      ret = clusterCmd.areNodesAlive( nodeList, 3, null );
    }
    catch (ClusterException ce)
    {
      for (int i=0; i < nodeList.length; i++)
      {
        nodeConArray[i]=false;
      }
      Trace.out(ce);
      throw new NetworkException(NetworkException.FAILED_NODE_REACH_ALL, ce);
    }
    catch ( RemoteFileOperationException re )
    {
      for (int i = 0; i < nodeList.length; i++) {
        try {
          // A node is reachable only if its remote status is 0. A node unknown to the exception
          // keeps the true value set above.
          nodeConArray[ i ] = ( 0 == re.getStatus(nodeList[i]) ? true : false );
          // This trace is written for every node, including those just marked reachable.
          Trace.out( nodeList[ i ] + " not reachable. " );
        } catch ( NoSuchNodeException ne ) {
        }
      }
    }

    return ret;
  }

  /**
   * checks reachability from @srcNode to every node in the list, sets @nodeConArray accordingly
   */
  public boolean checkReachFromSrcNode(String [] nodeList, boolean [] nodeConArray, String srcNode)
  {
    // Init nodeConArray
    int nodeCount = nodeList.length;
    int numCmds = nodeCount;
    // Every entry starts false. Submit failure and per-command failure then both leave a node
    // marked unreachable without extra handling.
    for ( int i = 0; i < nodeCount; i++ ) {
      nodeConArray[ i ] = false;
    }

    VerificationCommand [] cmdArray = new VerificationCommand[ numCmds ];

    for (int i = 0; i < nodeCount; i++) {
      cmdArray[ i ] = s_commandHandler.genReachCmd( srcNode , nodeList[ i ] );
    }
    
    ResultSet resultSet = new ResultSet();

    boolean cmdSucc = new GlobalHandler().submit( cmdArray, 0, resultSet );
    Trace.out("cmdSucc=" + cmdSucc);
    if ( !cmdSucc ) {
      return false;
    }

    // cmd executed sucessfully; check result for each cmd
    for (int i=0; i < nodeCount; i++) {
      VerificationCommand vfyCmd = cmdArray[ i ];
      Result result = vfyCmd.getResult();

      // Only commands with status Result.OPERATION_SUCCESSFUL have output worth parsing. The
      // parser's answer, not the status alone, decides connectivity.
      if ( result.getStatus() == Result.OPERATION_SUCCESSFUL ) {
        nodeConArray[ i ] = s_commandHandler.parseConCmd( vfyCmd );
      }
      // else it is already set to false by default
    }
    
    // obtain number of connectivity amongst a pair of nodes that succeeded
    int numConnected = 0;
    for (int i = 0; i < nodeCount; i++) {
        if (nodeConArray[i]) {
           numConnected++;
        }
    }

    // we return true only if number of successful matches equals number of pairs tested    
    return (numConnected == nodeCount);
  }

  /**
   * @return true if everything is fine, false otherwise.
   * On node connectivity check all nodes in the list for every interface, has
   * connectivity
   * with every other
   */
  public boolean checkSubnetCon(List subnetList, List matrixList) throws NetworkException
  {
    boolean retVal = true;
    Vector threadList = new Vector();
    subnetList.size();
    ConMatrix matrix;
    String subnetId = null;
    InterfaceInfo inf = null;
    Iterator subnetIter = subnetList.iterator();
    //populate the matrix with all the IPs and nodes
    while (subnetIter.hasNext())
    {
      Subnet subnet = (Subnet)subnetIter.next();
      int numInterfaces = subnet.getNumInterfaces();
      String [] tempIPList = new String [numInterfaces];
      String [] tempNodeList = new String [numInterfaces];
      String [] tempInterfaceList = new String [numInterfaces];
      subnetId = subnet.getSubnet();
      //get interfaces available on this subnet
      Trace.out("\n Interfaces of subnet "+ subnetId + ":");
      // The arrays are sized from getNumInterfaces(), so that count must match the number of items
      // the iterator yields. Too many items would overrun the arrays, and too few would leave null
      // entries.
      Iterator ifIter = subnet.getInterfaces().iterator();
      int i=0;
      while (ifIter.hasNext())
      {
        // This traces the interface from the previous iteration, which is null on the first pass
        // of the first subnet.
        Trace.out(inf);
        inf = (InterfaceInfo) ifIter.next();
        tempIPList[i] = inf.getIP();
        tempNodeList[i] = inf.getNode();
        tempInterfaceList[i] = inf.getName();
        i++;
      }
      Trace.out("\n");
      matrix = new ConMatrix(subnetId,
                             tempNodeList,
                             tempIPList,
                             tempInterfaceList);
      //add matrix to the list
      matrixList.add(matrixList.size(),matrix);
      //create threads to check connectivity for each subnet
      threadList.add(new SubnetConThread(tempIPList, tempNodeList, subnetId,matrix));
    }

    //thread creation and execution starts here
    for (Enumeration e = threadList.elements();e.hasMoreElements();)
    {
      Thread t = (Thread)e.nextElement();
      Trace.out("==> Running " + t.getName());
      t.start();
    }
    //wait for all threads to join
    try
    {
      for (Enumeration e = threadList.elements();e.hasMoreElements();)
      {
        Thread t = (Thread)e.nextElement();
        t.join();
      }
    }
    catch(InterruptedException e)
    {
      // An interrupt during join abandons the remaining joins. Threads already started keep
      // running while the exception is thrown.
      throw new NetworkException(e.getMessage(),e,true);
    }//ie
    //done with threads get the result from them
    for (Enumeration e = threadList.elements();e.hasMoreElements();)
    {
      boolean subnetCon;
      SubnetConThread t = (SubnetConThread)e.nextElement();
      matrix = t.getMatrix();
      // A matrix is only read after every join has returned, so each thread's final status is
      // visible here.
      subnetCon = (1==matrix.getStatus())? true : false;
      if (!subnetCon)
      {
        retVal = false;
      }
    }
    Trace.out("CheckNodeConByNode returns " + retVal);
    return retVal;
  }//checkSubnetCon

  /**
   * checkNodeConByIP
   * @return true if everything is fine, false otherwise.
   * Check all nodes in the list for every IP provided, for every other
   * check reachability to a every other
   */
  public boolean checkNodeConByIP(String [] IPList,
                                  String [] nodeList,
                                  ConMatrix matrix)
  {
    boolean allConnected = false;
    //init conMatrix object
    boolean [][] nodeConMatrix = matrix.getMatrixForChange();
    //initialise the node-node connectivity matrix
    for (int i=0; i < IPList.length; i++)
    {
      for (int j=0; j < IPList.length; j++)
      {
        nodeConMatrix[i][j] = false;
      }
    }
    //check connecitivity of node0 to all nodes in IPList, as a simple check
    //to see nodes on that subnet are connected at all
    int numConnected = getRowConByIP(0, IPList, nodeList, nodeConMatrix[0]);
    if (numConnected == nodeList.length)
    {
      // Status 1 marks a subnet where node 0 reached every IP, including its own loopback.
      // checkSubnetCon treats any other status as failure.
      matrix.setStatus(1,true);
      allConnected = true;
      Trace.out("Node " + nodeList[0] + "Connected to all.");
    }
    else
    {
      int numDisconnected;
      //some nodes on the subnet(IPList) are disconnected, check for inter-
      //connectivity between these nodes(only).
      matrix.setStatus(3,true);
      numDisconnected = nodeList.length - numConnected;
      //-1 is required if connectivity to node with index [0] in the disconnected
      //list if false because that should not be checked again.
      if (false == nodeConMatrix[0][0])
      {
        // Index 0 is the source node. If its loopback test fails, its own slot counts as not
        // connected, but it is never retested. Removing it here keeps numDisconnected equal to the
        // number of slots the copy loop fills from index 1 onward.
        numDisconnected--;
      }
      Trace.out("NumDisConnected: "+numDisconnected+" to Node "+nodeList[0]);
      // Cross-checking needs at least two disconnected nodes. With zero or one there is no pair to
      // test, and those rows keep the false values set above.
      if (numDisconnected > 1)
      {
        //if there are some disconnected nodes, check for connectivity between
        //them. Create arrays of disconnected nodes
        IPConThread [] threadList = new IPConThread[numDisconnected];
        int [] disconToOriginalMap = new int[numDisconnected];
        String [] disconNodeList = new String[numDisconnected];
        String [] disconIPList = new String[numDisconnected];
        int disconIndex = 0;
        //simply copy the disconnected nodes to the arrays(and map their indexes
        //in the original list). Ignore the first node as it is just showing
        //disconnections to other(disconnected) nodes
        for (int i = 1; i < nodeList.length; i++)
        {
          if (false == nodeConMatrix[0][i])
          {
            disconToOriginalMap[disconIndex] = i;
            disconNodeList[disconIndex] = nodeList[i];
            disconIPList[disconIndex] = IPList[i];
            disconIndex++;
          }
        }
        //init the thread list
        for (int srcIndex = 0; srcIndex < numDisconnected; srcIndex++)
        {
          // Each thread gets its own row array, sized to the disconnected subset. Threads
          // therefore never write to shared storage, and the rows are merged into nodeConMatrix
          // only after every join.
          IPConThread t = new IPConThread(srcIndex, disconIPList,
             disconNodeList, new boolean[numDisconnected]);
          // The thread name uses IPList[srcIndex] from the full subnet list, not from
          // disconIPList. It labels the thread only and has no effect on which IP is tested.
          t.setName("IPConThread_"+IPList[srcIndex]);
          threadList[srcIndex]=t;
        }
        //run the threads
        for (int i = 0; i < numDisconnected; i++)
        {
          Trace.out("Starting thread:"+threadList[i].getName());
          threadList[i].start();
        }
        for (int i = 0; i < numDisconnected; i++)
        {
          try
          {
            threadList[i].join();
          }
          catch (InterruptedException e)
          {
            //NOTE: look into this case - should probably(re)handle this exception
            Trace.out(e.getStackTrace());
          }
        }//ie
        //copy the values to original node connectivity matrix - matrix
        for (int i = 0; i < numDisconnected; i++)
        {
          boolean [] rowCon = threadList[i].getRowCon();
          int srcInOriginal = disconToOriginalMap[i];
          for (int j = 0; j < numDisconnected; j++)
          {
            int indexInOriginal = disconToOriginalMap[j];
            nodeConMatrix[srcInOriginal][indexInOriginal] = rowCon[j];
            Trace.out(j+">>Setting nodeConMatrix[" + srcInOriginal + "][" +
                indexInOriginal + "] =" + rowCon[j]);
          }
        }
      }//if (numDisconnected > 1)
    }
    return allConnected;
  }//checkNodeConByIP

  public int getInterfaceInfo(String [] nodeList, List nodeInfoList) throws NetworkException, MultiNodeException {
    // Get network IP and interface information
    int nodeCount = nodeList.length;
    int succNodeCount = 0;
    VerificationCommand [] cmdArray = new VerificationCommand[ nodeCount ];

    MultiNodeException mne = null;
    for ( int j = 0; j < nodeCount; j++ ) {
      cmdArray[ j ] = s_commandHandler.genGetIfInfoCmd( nodeList[ j ] );
    }

    ResultSet resultSet = new ResultSet();

    new GlobalHandler().submit( cmdArray, 0, resultSet );

    // This fails outright only when no node answered. Partial success continues, and the failures
    // are collected per node below.
    if ( !resultSet.anySuccess() ) {
       Trace.out("GlobalHandler failed");
       throw new NetworkException(s_msgBundle.getMessage("4080", false));
    }
    // check result for each cmd
    for ( int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++ ) {
      VerificationCommand vfyCmd = cmdArray[ nodeIndex ];
      Result result = vfyCmd.getResult();

      if ( result.getStatus() == Result.OPERATION_SUCCESSFUL ) {
        NodeInfo nodeInfo = s_commandHandler.decodeIfInfo( vfyCmd );
        // Only successful nodes are added, so nodeInfoList positions do not line up with nodeList
        // indexes.
        nodeInfoList.add( nodeInfo );
        succNodeCount++;
      } else {
        NetworkException ne = new NetworkException(s_msgBundle.getMessage("6003", false, new String[] { nodeList[ nodeIndex ] }));
        if ( null == mne ) {
          mne = new MultiNodeException();
        }
        mne.addThrowable( nodeList[ nodeIndex ], ne );
      }
    }
    // Any single node failure throws, after the info for successful nodes has already been added
    // to nodeInfoList. The succNodeCount return value is then not delivered.
    if (null != mne) {
          throw mne;
    }

    return succNodeCount;
  }

  /**
  * Thread class to check Node-to-Node connectivity using IP
  * for a particular IP
  */
  class IPConThread extends Thread
  {
    int m_srcIndex = -1;
    String [] m_IPList = null;
    String [] m_nodeList = null;
    boolean [] m_nodeConArray = null;
    String m_errMsg;
    private boolean m_succ = false;

    protected IPConThread(int srcIndex, String [] IPList,
                          String [] nodeList, boolean [] nodeConArray)
    {
      m_srcIndex = srcIndex;
      m_IPList = IPList;
      m_nodeList = nodeList;
      m_nodeConArray = nodeConArray;
      m_succ = false;
    }

    protected boolean getResult()
    {
      return m_succ;
    }

    protected boolean [] getRowCon()
    {
      return m_nodeConArray;
    }

    protected int getSrcIndex()
    {
      return m_srcIndex;
    }
    /**
     * Test IP-to-IP connectivity
     */
    @Override
    public void run()
    {
      int numConnected = getRowConByIP(m_srcIndex, m_IPList, m_nodeList, m_nodeConArray);
      // Success means every IP in this thread's list answered, including this source's own
      // loopback entry.
      m_succ = (numConnected == m_nodeList.length);
      Trace.out("==> Result of getRowConByIP " + m_succ);
    }//run
  }//IPConThread

    /**
     * Thread class to check Node-to-Node connectivity for a particular subnet
     */
    class SubnetConThread  extends Thread
    {
      String [] m_IPList;
      String [] m_nodeList;
      String m_subnet;
      ConMatrix m_matrix = null;

      SubnetConThread(String [] IPList, String [] nodeList, String subnet, ConMatrix matrix)
      {
        m_IPList = IPList;
        m_nodeList = nodeList;
        m_subnet = subnet;
        m_matrix = matrix;
        // Setting the IP list in the constructor lets the matrix carry the IPs before the thread
        // starts.
        m_matrix.setIPList(IPList);
      }

      //check connectivity for this subnet
      @Override
      public void run()
      {
        Trace.out("==> In run method of thread" + Thread.currentThread().getName());
        checkNodeConByIP(m_IPList, m_nodeList, m_matrix);

      }//run

      protected ConMatrix getMatrix()
      {
        return m_matrix;
      }

      String getSubnet()
      {
        return m_subnet;
      }

    } // class SubnetConThread

    /**
     * getRowConByIP
     * @return number of IPs reachable from the source IP.
     * Check node (srcIndex) connectivity to every other.
     */
    private static int getRowConByIP(int srcIndex, String [] IPList, String [] nodeList, boolean [] nodeConArray)
    {
      int nodeCount = IPList.length;

      // Guards the nodeList[srcIndex] trace, which would be out of range for an empty list. An
      // empty list falls through and returns 0.
      if (0 < nodeCount )
        Trace.out("Entered getRowConByIP src = "+nodeList[srcIndex]+":"+IPList[srcIndex]);

      // Init nodeConArray
      for ( int i = 0; i < nodeCount; i++ ) {
        nodeConArray[ i ] = false;
      }

      VerificationCommand [] cmdArray = new VerificationCommand[ nodeCount ];
      // source and destination may be the same; this is the loop back test.
      for (int i = 0; i < nodeCount; i++) {
        // Every command originates at nodeList[srcIndex] from IPList[srcIndex]. Destination i maps
        // to nodeConArray[i], so the i == srcIndex entry records the loopback result.
        cmdArray[ i ] = s_commandHandler.genIPConCmd( nodeList[srcIndex], IPList[ srcIndex ], IPList[ i ] );
      }

      ResultSet resultSet = new ResultSet();

      boolean cmdSucc = new GlobalHandler().submit( cmdArray, 0, resultSet );
      if ( !cmdSucc ) {
       Trace.out("GlobalHandler.submit failed");
       // If submission fails, the whole row stays false and 0 is returned, the same as if no IP
       // was reachable.
       return 0;
      }
      // cmd executed sucessfully; check result for each cmd
      for ( int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++ ) {
       VerificationCommand vfyCmd = cmdArray[ nodeIndex ];
       Result result = vfyCmd.getResult();

        if ( result.getStatus() == Result.OPERATION_SUCCESSFUL ) {
          nodeConArray[ nodeIndex ] = s_commandHandler.parseConCmd( vfyCmd );
          Trace.out(IPList[srcIndex] + "->" + IPList[ nodeIndex] + ":" + nodeConArray[ nodeIndex ]);
        }
        // else it is already set to false by default
      }
      // obtain number of connectivity that succeesfully matches
      int numConnected = 0;
        for (int i = 0; i < nodeCount; i++) {
          if (nodeConArray[i]) {
            numConnected++;
           }
        }
      Trace.out("RowConByIP:: return = "+(numConnected == nodeCount));
      return numConnected;
    }
}
//class VerifyNetwork
