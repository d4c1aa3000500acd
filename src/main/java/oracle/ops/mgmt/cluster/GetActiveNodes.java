/*
 * Keeps one shared view of the cluster per process. The constructor reads the local node name and
 * the node list from ClusterUtil, then starts a daemon worker thread, and every cluster query
 * after that goes through submitAndWait. That method puts a Command into the buffer and blocks on
 * a semaphore, which the worker releases after running the command, so commands run one at a time
 * on the worker while callers wait. Remote OPSMDaemonI handles are looked up over RMI at a port
 * read by a GetGSDInfoCommand, then cached by node name until removeReference drops them. Callers
 * get the instance only through create(), which builds it once.
 */
package oracle.ops.mgmt.cluster;

import java.net.MalformedURLException;
import java.rmi.ConnectException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Hashtable;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.daemon.GetCoordinatorCommand;
import oracle.ops.mgmt.command.daemon.GetGSDInfoCommand;
import oracle.ops.mgmt.command.daemon.GetLiveDaemonCommand;
import oracle.ops.mgmt.command.daemon.StartOPSMDaemonCommand;
import oracle.ops.mgmt.command.db.CheckInstanceCommand;
import oracle.ops.mgmt.command.db.CheckOPSCommand;
import oracle.ops.mgmt.daemon.OPSMDaemonI;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.synchronize.BinarySemaphore;
import oracle.ops.mgmt.synchronize.SyncBuffer;
import oracle.ops.mgmt.trace.Trace;

/**
 * This class contains the list of Active nodes in the cluster and provides a
 * public accessor method.
 */
public class GetActiveNodes implements Constants {
  /**
   * The single instance, set by create() on the first construction that succeeds; it stays null if
   * the constructor throws, so a later create() tries again.
   */
  private static GetActiveNodes s_instance    = null;

  /** Message bundles  */
  private static MessageBundle s_msgBundle    = MessageBundle.getMessageBundle("Prkc");

  /** The list of active nodes.*/
  private String[] m_nodeList                 = null;

  /**
   * Same length and order as m_nodeList, with the local node's entry replaced by the word
   * localnode.
   */
  private String[] m_internalNodeList         = null;

  private String m_resultString               = null;

  private String m_nodeName                   = null;
  /**
   * Starts true and is set false only when ClusterUtil fails in the constructor, which then
   * throws.
   */
  private boolean m_isCluster                 = true;

  /* needed to implement cluster waiting */
  private Thread m_clusterWareThread          = null;
  /**
   * submitAndWait puts each command here and the worker thread's run() takes it out.
   */
  private SyncBuffer m_commandBuffer          = null;
  /**
   * Created with an initial value of 0, so acquire in submitAndWait waits until the worker
   * releases it after handling a command.
   */
  private BinarySemaphore m_blockingSemaphore = null;
  /**
   * Maps a node name to its cached OPSMDaemonI handle; it is a raw Hashtable, so getReference
   * casts on read.
   */
  private Hashtable m_remoteReferenceTable    = null;

  /**
   * Group name passed to the daemon commands; it comes from the system property
   * srvm.daemon.groupname and defaults to opsm.
   */
  private String m_gsdGroupName               = null;

  /**
   * Handed to most command objects, which make their own cluster calls through it.
   */
  private ClusterUtil m_clusterUtil           = null;

  /**
   * The constructor reads the cluster node list and starts the
   * clusterware thread.
   *
   */
  private GetActiveNodes() throws ClusterException {

    // Any value other than exactly true refuses construction with message 1021; compareTo is
    // case-sensitive, and an unset property counts as true.
    String clustProperty = System.getProperty("srvm.cluster","true");

    if (clustProperty.compareTo("true") != 0) {
       throw new ClusterException(s_msgBundle.getMessage("1021", true));
    }

    /* get the group name
    */
    m_gsdGroupName = new String(System.getProperty("srvm.daemon.groupname", "opsm"));

    /* initialize cluster
    */
    try {
      // If ClusterUtil cannot be built or queried, no thread is started and the failure becomes a
      // ClusterException with the same message.
      m_clusterUtil =  new ClusterUtil();
      m_nodeName    =  m_clusterUtil.getLocalNodeName();
      m_nodeList    =  m_clusterUtil.getNodeNames();
    }
    catch(ClusterUtilException cue ) {
      m_isCluster = false;
      throw new ClusterException(cue.getMessage());
    }

    /* The local node is marked as "localnode" in the internal list
    */
    m_internalNodeList = new String[m_nodeList.length];

    // Example: with nodes {nodeA, nodeB} and local node nodeB, the internal list is {nodeA,
    // localnode}; names must match exactly, including case.
    for (int i=0; i<(m_nodeList.length); i++) {
       if (m_nodeList[i].equals(m_nodeName)) {
          m_internalNodeList[i] = "localnode";
       } else {
          m_internalNodeList[i] = new String (m_nodeList[i]);
       }
    }

    Trace.out("Inside GetActiveNodes :" + m_nodeName);

    /* setup the cluster thread
    */
    m_commandBuffer       = new SyncBuffer(1);
    // The buffer and the semaphore must exist before the worker starts, because run() uses both
    // straight away.
    m_blockingSemaphore   = new BinarySemaphore(0);

    /* store all the references */
    m_remoteReferenceTable = new Hashtable();

    // A daemon thread, so a worker waiting in get() does not keep the JVM running.
    m_clusterWareThread =  new Thread(new ClusterWareThread(),"GetActiveNodesThread");
    m_clusterWareThread.setDaemon(true);
    m_clusterWareThread.start();

    Trace.out("Started clusterware daemon thread");
  }

  /**
   * Synchronized on the class, so concurrent first calls build only one instance; later calls
   * return that instance and do not re-read srvm.cluster.
   */
  public synchronized static GetActiveNodes create() throws ClusterException{
    if (s_instance == null) {
      Trace.out("Going into GetActiveNodes constructor...");
      s_instance = new GetActiveNodes();
      Trace.out("Out of GetActiveNodes constructor.");
    }
    else {
      Trace.out("Returning an existing instance of GetActiveNodes");
    }

    return s_instance;
  }

  /**
   * Returns the cached handle for nodeName, or on first use looks it up through createDaemon and
   * caches it; a failed lookup throws before anything is stored, and a null nodeName throws a
   * ClusterException with no message.
   */
  synchronized public OPSMDaemonI getReference(String nodeName) throws ClusterException {
    OPSMDaemonI  opsmDaemon = null;

    if (nodeName == null) {
       Trace.out("GetActiveNodes:  Error from calling  function...nodeName passed in getReference is null");
       throw new ClusterException();
    }

    opsmDaemon =  (OPSMDaemonI)m_remoteReferenceTable.get(nodeName);

    if (opsmDaemon == null) {
        opsmDaemon = createDaemon(nodeName);

        /* push these references in the table
        */
        m_remoteReferenceTable.put(nodeName,opsmDaemon);

    }

    return opsmDaemon;
  }

  /**
   * Dropping the handle makes the next getReference for this node look the daemon up again;
   * removing a name that is not cached changes nothing.
   */
  synchronized public void removeReference(String nodeName)
  {
      /* remove the remote reference
       */
      m_remoteReferenceTable.remove(nodeName);
  }

  /**
   * Asks the worker thread for the node's daemon port, then looks up the RMI name
   * //node:port/OPSMDaemon; for example, node n1 on port 6000 gives //n1:6000/OPSMDaemon. Every
   * lookup failure is rethrown as message 1019 with the node name as its argument, keeping the
   * original exception as the cause.
   */
  private OPSMDaemonI createDaemon(String nodeName) throws ClusterException
  {
   String location          = null;
   OPSMDaemonI opsmDaemon   = null;
   Object args[]            = { nodeName };
   int portNum              = 0;

   Trace.out(" Trying to get port number for node " + nodeName);

   GetGSDInfoCommand getGSDInfoCommand = new GetGSDInfoCommand(m_gsdGroupName,
                                                               nodeName,
                                                                m_clusterUtil);
   // A false status means the port command failed, and the exception it stored supplies the
   // message.
   boolean status = submitAndWait(getGSDInfoCommand);

   if (!status) {
       Trace.out("Could not get the port number");

       throw new ClusterException(getGSDInfoCommand.getException().getMessage());
   }
   else {
       portNum =  getGSDInfoCommand.getPortNum();
       location  ="//" + nodeName + ":"+portNum+"/OPSMDaemon";
   }

   // Java monitors are reentrant, so calls coming from getReference, which already holds this
   // lock, do not block here.
   synchronized(this) {
      try {
          Trace.out("Trying to lookup OPSMDaemon at location "+ location);
          opsmDaemon = (OPSMDaemonI)Naming.lookup(location);
          Trace.out("Naming.lookup("+location+") returns "+ opsmDaemon);
          try {
              Thread.currentThread();
              // A one-millisecond pause after the lookup; if the thread is interrupted here, that
              // is also reported as message 1019.
              Thread.sleep(1L);
          }
          catch(InterruptedException e) {
              Trace.out("RemoteCommand:Caught Interrupted Exception while  sleeping");
              e.printStackTrace();
              throw new ClusterException(s_msgBundle.getMessage("1019", true, args),e);
          }
      }
      catch (ConnectException  ce) {
          // ConnectException is a subclass of RemoteException, so it has to be caught first; it is
          // rethrown without a trace line.
          throw new ClusterException(s_msgBundle.getMessage("1019", true, args),ce);
      }
      catch (NotBoundException nbe) {
          Trace.out("RemoteCommand:Could not lookup the name");
          nbe.printStackTrace();
          throw new ClusterException(s_msgBundle.getMessage("1019", true, args),nbe);
      }
      catch (MalformedURLException me) {
          Trace.out("RemoteCommand: MalformedURL Exception");
          me.printStackTrace();
          throw new ClusterException(s_msgBundle.getMessage("1019", true, args),me);
      }
      catch(RemoteException re) {
          Trace.out("RemoteCommand: RemoteException While Creating  Handle to Daemon");
          re.printStackTrace();
          throw new ClusterException(s_msgBundle.getMessage("1019", true, args),re);
      }
      catch(Exception e) {
          // Catches anything else, including a ClassCastException when the bound object is not an
          // OPSMDaemonI.
          throw new ClusterException(s_msgBundle.getMessage("1019", true, args),e);
      }
   }

   return opsmDaemon;
  }

  /**
   * Creates the ClusterUtil and reads the local node name
   */
  private void initializeCluster() throws ClusterException {
    // Repeats the constructor's ClusterUtil setup but does not read the node list.
    Trace.out("Inside GetActiveNodes.initializeCluster");

    try {
      m_clusterUtil =  new ClusterUtil();
      m_nodeName    =  m_clusterUtil.getLocalNodeName();
    }
    catch( ClusterUtilException cue ) {
      throw new ClusterException(cue.getMessage());
    }

    Trace.out("Local node name is " + m_nodeName);
  }

  /**
   * Returns True if this is part of a cluster.
   *
   * @return boolean   True if this is a cluster
   */
  public boolean isCluster() {
    return m_isCluster;
  }

  /**
   * Access method to get the list of active nodes in a cluster.
   *
   * @return     A list of active nodes in a cluster
   */
  public String[] getNodeList() {
    // Returns the field itself, not a copy; it holds every configured node from getNodeNames, read
    // once in the constructor.
    return m_nodeList;
  }

  /**
   * Access method to get the list of active nodes in a cluster.
   *
   * @return     A list of active nodes in a cluster
   */
  protected String[] getInternalNodeList() {
    return m_internalNodeList;
  }

  /**
   * Access method to get  the number of active nodes in a cluster.
   *
   * @return     count of active nodes in a cluster
   */
  public int getNodeNumber() {
    // Null only when construction did not finish; otherwise the length of the node list.
    if (m_nodeList == null)
       return 0;
    else
      return m_nodeList.length;
  }

  /**
   * Access method to the name of the local node
   *
   * @return     String  name of this node
   */

  public String getNodeName() {
    return m_nodeName;
  }

  /* Get Hostname of a nodename
   */

  static String getHostName(String nodeName) throws ClusterException {
    // Builds its own ClusterUtil on each call, so it needs no instance; a failure joins message
    // 1056 for the node and the underlying message, on separate lines.
    String hostName   = null;

    try {
      ClusterUtil clusterUtil =  new ClusterUtil();
      hostName    =  clusterUtil.getHostName(nodeName);
    }
    catch(ClusterUtilException cue ) {
      throw new ClusterException(s_msgBundle.getMessage("1056",true,new String[]{nodeName})
                                  + System.getProperty("line.separator")
                                  + cue.getMessage());
    }
    Trace.out("hostname = " + hostName);

    return hostName;
  }

  /**
   * Synchronized, like every caller, so only one command is in flight at a time. The worker
   * releases the semaphore once for each command it takes, even when execute throws, but in that
   * case setStatus is skipped and the returned status is whatever the command already held. An
   * interrupt during put gives message 1001; one during acquire gives 1003.
   */
  private synchronized boolean submitAndWait(Command  command) throws ClusterException {
     try {
        m_commandBuffer.put(command);
     }catch(InterruptedException io) {
        throw new ClusterException(s_msgBundle.getMessage("1001",true));
     }

     try {
         m_blockingSemaphore.acquire();
     } catch (InterruptedException io) {
         throw new ClusterException(s_msgBundle.getMessage("1003",true));
     }

     return command.getStatus();
  }


  /**
   * Same as the three-argument form with bskgxn set to false.
   */
  public synchronized boolean checkInstance(String groupName, String instanceName) throws ClusterException {

    Trace.out("instance name passed to checkInstance is " + instanceName);
    return checkInstance(groupName, instanceName, false);
  }

  /**
   * The result comes from isRunning after the worker has run the command, and the submit status is
   * ignored. If the instance is not running, a stored exception is thrown; with no exception
   * stored, the method returns false.
   */
  public synchronized boolean checkInstance(String groupName, String instanceName, boolean bskgxn) throws ClusterException {

    Trace.out("instance name passed to checkInstance is " + instanceName);

    if (instanceName == null) {
        throw new ClusterException();
    }
    CheckInstanceCommand checkInstanceCommand = new CheckInstanceCommand(groupName,
                                                                         instanceName,
                                                                         m_clusterUtil,
                                                                         bskgxn);

    submitAndWait(checkInstanceCommand);

    if(checkInstanceCommand.isRunning()) {
      Trace.out("The cluster database instance: " + instanceName + " in group " + groupName +
                " is still running");

      return true;
    }
    else {
        Exception e = checkInstanceCommand.getException();

        if (e != null) {
          Trace.out( "Exception occurred in calling ClusterUtil");
          throw new ClusterException(e.getMessage());
        }

        Trace.out("Instance: " + instanceName + " of " + groupName + " is Not running");
        return false;
    }
  }

  /**
   * Same as checkOPS(groupName, false).
   */
  public synchronized boolean checkOPS(String groupName) throws ClusterException {
    return checkOPS(groupName, false);
  }

  /**
   * Uses the same pattern as checkInstance but for the group: true when the command reports
   * running, a ClusterException when it stored an exception, otherwise false.
   */
  public synchronized boolean checkOPS(String groupName, boolean bskgxn) throws ClusterException {

    CheckOPSCommand checkOPSCommand = new CheckOPSCommand(groupName, m_clusterUtil, bskgxn);

    submitAndWait(checkOPSCommand);

    if(checkOPSCommand.isRunning()) {
        Trace.out("The cluster database in group " + groupName + " is still running");

        return true;
    }
    else {
       Exception e = checkOPSCommand.getException();

       if (e != null) {
         Trace.out( "Exception occurred in calling ClusterUtil");
         throw new ClusterException(e.getMessage());
       }
       Trace.out("No instance of " + groupName + " is running");
       return false;
    }
  }

  synchronized public String getCoordinatorName() throws ClusterException {

    // Takes only the group name; unlike the other commands it is not given the ClusterUtil.
    GetCoordinatorCommand getCoordinatorCommand = new GetCoordinatorCommand(m_gsdGroupName);

    boolean status = submitAndWait(getCoordinatorCommand);

    if (!status) {
      Trace.out("Could not get the coordinator name");
      // Thrown without a message; the command's stored exception is not used here.
      throw new ClusterException();
    }

    Trace.out(" Coordinator node is " + getCoordinatorCommand.getCoordinatorName());

    return getCoordinatorCommand.getCoordinatorName();
  }


  /**
   * Returns the configured nodes with no matching live daemon. That is all of m_nodeList when none
   * are live, null when the counts are equal, and otherwise the difference in node-list order; for
   * example, nodes {a, b, c} with live {b} give {a, c}.
   */
  synchronized public String [] getAllDeadDaemons() throws ClusterException {

   GetLiveDaemonCommand getLiveDaemonCommand = new GetLiveDaemonCommand(m_gsdGroupName,
                                                                           m_clusterUtil);

    if (submitAndWait(getLiveDaemonCommand)) {
        String[] liveDaemons = getLiveDaemonCommand.getLiveDaemons();
        if ((liveDaemons == null) || (liveDaemons.length == 0)) {
          Trace.out ( "None of the Daemons are Alive" );
          return m_nodeList;
        }
        else {
          // Only the counts are compared; equal counts are taken to mean every daemon is alive,
          // without checking names.
          if (liveDaemons.length == m_nodeList.length) {
            Trace.out("All the daemons are alive");
            return null;
          }
          else {
            // Sized from the difference in counts; k moves forward only for nodes whose name
            // equals no live daemon name.
            String[] deadDaemons                 = new String[m_nodeList.length - liveDaemons.length];
            Trace.out( "Number of dead daemons " + deadDaemons.length );
            int k = 0;
            for(int i=0;i<m_nodeList.length;i++) {
              boolean occurs = false;
              for(int j=0;j<liveDaemons.length;j++) {
                Trace. out("\n The live daemon " + j + " is " + liveDaemons[j]);
                if(liveDaemons[j].equals(m_nodeList[i])) {
                  occurs = true;
                }
              }
              if(!occurs) {
                deadDaemons[k++] = m_nodeList[i];
              }
            }
            return deadDaemons;
          }
        }
    }
    else {
      Trace.out("GetActiveNodes:skgxn problem in getting name  of live daemons");
      throw new ClusterException(getLiveDaemonCommand.getException().getMessage());
    }
  }

  /**
   * A null result, meaning all daemons are alive, gives true; otherwise the method returns false
   * only when nodeName is in the dead list. A NullPointerException from getAllDeadDaemons is
   * caught and also leads to true.
   */
  public boolean isDaemonRunning(String nodeName) throws ClusterException {
     String [] deadDaemons = null;

     try {
        deadDaemons          = getAllDeadDaemons();
     }
     catch(NullPointerException npe) {
     }


     if(deadDaemons == null){
        return true;
     }

     for (int i =0; i<deadDaemons.length; i++) {
          if(deadDaemons[i].equals(nodeName)) {
              return false;
          }
      }

      return true;
    }

  /**
   * Runs the start command directly on the caller's thread, bypassing the worker and the
   * semaphore, and returns its execute result; unlike the other queries it is not synchronized.
   */
  public boolean startDaemon(String nodeName,String scriptLocation) throws ClusterException {

    Trace.out("Trying to start daemon");

    StartOPSMDaemonCommand startOPSMDaemonCommand = new StartOPSMDaemonCommand(nodeName, scriptLocation);
    return startOPSMDaemonCommand.execute();
  }

  /*****************************************************************************/
  /**                                                                         **/
  /**         The  CLusterWareThread                                          **/
  /**                                                                         **/
  /** Takes commands from the command buffer, executes them and releases the  **/
  /** waiting caller. Stops when the buffer yields no command.                **/
  /**                                                                         **/
  /*****************************************************************************/

  private class ClusterWareThread implements Runnable {

    ClusterWareThread() throws ClusterException {
    }


    /**
     * Each non-null command is executed and its status stored, and the finally block then releases
     * the semaphore so the waiting submitAndWait returns, even if execute threw. A null from the
     * buffer ends the loop and the thread.
     */
    public void run() {
      Command  commandObj = null;

      for(;;) {

        try {
           commandObj = (Command) m_commandBuffer.get();

           if (commandObj != null) {
              boolean status = commandObj.execute();
              commandObj.setStatus(status);
           }
        }
        catch (InterruptedException e) {
            Trace.out(16, "Thread got interrupted");
        }
        catch (Exception e) {
            Trace.out(e);
            Trace.out(16, "Exception caught while trying to execute in thread");
        }
        finally {
          if (commandObj != null) {
            if (m_blockingSemaphore == null ) {
               Trace.out(16, "Blocking semaphore null");
            }else {
                 m_blockingSemaphore.release ();
            }
          }
          else {
            break;
          }
        }
      }
    }
  }
}
