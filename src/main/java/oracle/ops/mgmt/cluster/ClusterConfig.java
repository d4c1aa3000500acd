package oracle.ops.mgmt.cluster;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandFactory;
import oracle.ops.mgmt.command.PrepareCommand;
import oracle.ops.mgmt.command.StatusLogger;
import oracle.ops.mgmt.command.Transactional;
import oracle.ops.mgmt.command.daemon.StartOPSMDaemonCommand;
import oracle.ops.mgmt.command.file.CopyCommand;
import oracle.ops.mgmt.command.file.DirCreateCommand;
import oracle.ops.mgmt.command.file.DirRemoveCommand;
import oracle.ops.mgmt.command.file.LinkCommand;
import oracle.ops.mgmt.command.file.MoveCommand;
import oracle.ops.mgmt.command.file.RemoveCommand;
import oracle.ops.mgmt.command.listener.StartListenerCommand;
import oracle.ops.mgmt.command.service.CheckServiceCommand;
import oracle.ops.mgmt.command.service.CreateServiceCommand;
import oracle.ops.mgmt.command.service.DeleteServiceCommand;
import oracle.ops.mgmt.command.service.StartServiceCommand;
import oracle.ops.mgmt.command.service.StopServiceCommand;
import oracle.ops.mgmt.command.util.RunCtlCommand;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.synchronize.Semaphore;
import oracle.ops.mgmt.synchronize.SyncBuffer;
import oracle.ops.mgmt.trace.Trace;

/**
 * This class implements the <code>ClusterService</code> interface. This
 * class supports functions to copy a File/Service to each of the nodes
 * in the cluster.<br>
 * Commands are queued in a shared command buffer and executed by a pool
 * of worker threads.
 * 
 * @see oracle.ops.mgmt.cluster.ClusterService
 * @see oracle.ops.mgmt.command.file.CopyCommand
 */
class ClusterConfig implements Transactional, ClusterService, Constants
{
	/**
	 *  Singleton pattern for ClusterConfig
	 */
	private static ClusterConfig s_instance = null;
	private static int s_refCount = 0;
	/**
	 * Minimum number of worker threads
	 */
  private static final int DEFAULT_SIZE = 4;
	private static Hashtable s_clientThreadTable;
	/**
	 *   Message Bundle
	 */
	private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkc");
	/**
	 *  Thread count
	 */
	private static int m_threadCount = 0;
	/**
	 *  Thread group for all worker threads
	 */
	private ThreadGroup m_clusterThreadGroup;
	/**
	 *  Synchronize command buffer
	 */
	private SyncBuffer m_commandBuffer;
	/**
	 *  current node name
	 */
	private String m_localNode;
	/**
	 *  HAS or OPSM interface
	 */
	private GetActiveNodes m_activeNodes = null;
  
  private static Object s_blockLock = new Object();
  
	/**
	 * Creates the command buffer and the worker threads and determines
	 * the local node name.
	 */
	private ClusterConfig(int size) throws ClusterException
	{
	  s_clientThreadTable = new Hashtable();
	  
	  Trace.out("ClusterConfig:Number of workers = "+m_threadCount+"");
		m_commandBuffer = new SyncBuffer(size);
		m_clusterThreadGroup = new ThreadGroup("Cluster Thread Group");
		createWorkers(size);
		
		/**
	 	* Get the active node list
	 	*/
		try {
			if (this.isClusterInstalled())
				createGetActiveNodes();
		} catch (ClusterException ce) {
			m_activeNodes = null;	
		} // try-catch
		
		if (m_activeNodes != null) {
			m_localNode  = m_activeNodes.getNodeName();
		}
		else {
			// One machine version of cluster, where the host name will be the node name.
			try {
				m_localNode = InetAddress.getLocalHost().getHostName();
				int index = m_localNode.indexOf(".");
				if(index > 0)  {
					m_localNode = m_localNode.substring(0,index);
				}
			} catch(UnknownHostException ue) {
				m_localNode = null;
			}
			
		}
	}
  
  private void createWorkers(int size)
  {
    Thread[] worker = new Thread[size];
		for (int i=0; i<size; i++) {
			int workerNum = m_threadCount+i;
			worker[i] = new Thread(
				m_clusterThreadGroup,
				new ExecuteCommand(workerNum),
				"Worker "+ workerNum
			);
			worker[i].setDaemon(true);
		}

		// start all threads
		for (int i=0; i<size;i++) {
			worker[i].start();
		}
		m_threadCount += size;
		if(m_threadCount == size)
		Trace.out("Started worker threads count="+m_threadCount+"");
      else
      Trace.out("Started additional worker threads count="+size+"");
  }
  
  private int getNumberOfThreads()
  {
    return getNodeNumber();
  }
  
  /**
   * This method returns the number of nodes in the active nodelist/internal nodelist,
   * or the worker thread count if no node list is available.
   */
  protected int getNodeNumber() {
    if(m_activeNodes != null) {
	return m_activeNodes.getNodeNumber();
	}
    else
    {
	     return m_threadCount;
    }
  }
  
  /**
   *  This method checks if the HAS or OPSM classes are in use.
   */
  static final boolean isClusterInstalled() {
  	boolean hasJarPresent;
    try
    {
      Class.forName("oracle.ops.mgmt.has.ClusterUtil");
      hasJarPresent = true;
    }
    catch (ClassNotFoundException e)
    {
      hasJarPresent = false;
    }
    catch (NoClassDefFoundError e)
    {
      hasJarPresent = false;
    }
    Trace.out("hasJarPresent="+hasJarPresent);
    return hasJarPresent;
  } // isClusterInstalled
  
  
  /**
	 *   Call this method to initialize and get a  ClusterConfig instance
	 *   Singleton pattern being used.
	 *
	 */
	protected static synchronized ClusterConfig init() throws ClusterException {
	  boolean hasJarPresent = isClusterInstalled();
		int nodenum;
    try {
      if(hasJarPresent) {
        GetActiveNodes gan = GetActiveNodes.create();
		nodenum = gan.getNodeNumber();
      }
      else {
        nodenum = DEFAULT_SIZE; // one node case for non-clustered env
      }
      if(nodenum < DEFAULT_SIZE) {
        nodenum = DEFAULT_SIZE;
      }
	}
	catch (ClusterException e) {
	  nodenum = DEFAULT_SIZE;
	}
	 return init(nodenum);
	} //init

  /**
	 *   Call this method to initialize and get a  ClusterConfig instance
	 *   Singleton pattern being used.
	 *
	 * @param nodenum the number of worker threads to be created.
	 */
	protected static synchronized ClusterConfig init(int nodenum) throws ClusterException {
    if(s_instance == null)
    {
  		s_instance = new ClusterConfig(nodenum);
		}
		/*
		 *  store client in the thread table
		 */
		synchronized(ClusterConfig.class)
		{
		  Trace.out("Returning same instance to client"+Thread.currentThread().getName());
		  // Each client thread gets its own ClientResource, keyed by the Thread object itself.
		  // Every submit, copy, remove and block call later looks it up by Thread.currentThread(),
		  // so a thread that never called init fails with a NullPointerException on that lookup.
		  Object object = s_clientThreadTable.get(Thread.currentThread());
		  if(object == null)
		  {
		    // The client buffer is sized from getNodeNumber(), which is the active node count if a
		    // node list was obtained, else the worker thread count. A later submit with more
		    // commands than this is accepted only while the buffer is empty.
		    s_clientThreadTable.put(Thread.currentThread(), new ClientResource(s_instance.getNodeNumber()));
		  }
			/**
			 * Add Number of threads equal to maximum of previous or current number
			 * of nodes in the configuration.
			 * For eg. Say we started with 4 nodes in cluster and we have already
			 * created 4 worker threads.Now if this number goes upto 20,
			 * we create the remaining 16 threads so that we have 20 equal number
			 * of worker threads.
			 */
			if(m_threadCount < nodenum)
	    s_instance.createWorkers(nodenum - m_threadCount);
		  // s_refCount rises once per init call, even when the same thread calls init again and
		  // keeps its existing ClientResource.
		  s_refCount++;
		}
		return s_instance;
	}
	
	/**
	 * Method that should be called when the client does not need services
	 * of ClusterConfig.
	 */
	protected void destroy()
	{
		synchronized(ClusterConfig.class)
		{
		  Thread clientThread = Thread.currentThread();
			Trace.out("destroying resources for client thread "+clientThread);
		  // A thread that never called init gets null here, and cleanUp throws a
		  // NullPointerException. The table entry itself stays in place after cleanup.
		  ClientResource clientResource = (ClientResource) s_clientThreadTable.get(clientThread);
			clientResource.cleanUp();
		  // the commands of a call that failed stay in the buffer: the thread's next call must not
		  // find them there
		  clientResource.clearCommandBuffer();
		  s_refCount--;
			/*
			 * Worker threads are not shut down or reduced here.
			 */
		}
	}
	

	/**
   * Execute the methods of the command array object synchronously.
	 * Being declared as a protected method to allow other OPSM classes to use
	 * this call to execute a series of command objects.Classes in the thread
	 * package can call this.
	 * @param commandVector -- an array denoting command to be executed.
	 * @param isBlocking --instruction to block the call until the commandObject
	 * has finished executing
	 * @exception ClusterException -- error occurred while trying to execute
	 * the command
	 */
  protected synchronized boolean submit(Command[] commandVector,boolean isBlocking) throws ClusterException {
    int commandCount=0;
    ClientResource clientResource = null;
	Trace.out("Entering submit, cmdCount="+commandVector.length);
    synchronized(ClusterConfig.class)
    {
      clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
      // The client buffer is sized for the longest command vector this thread has submitted.
      if(clientResource.getCommandBufferLength() < commandVector.length)
      {
				// A larger buffer may replace the old one only while nothing is waiting in it.
				// Replacing it while results are still in it would lose those results, so that
				// case is rejected with an exception instead.
				if ( clientResource.getBuffer().getFillCount() == 0) {
					// reset client resource buffer
					Trace.out("Reinitializing ClientResource for client " +
								Thread.currentThread().getName());
					clientResource.cleanUp();
					s_clientThreadTable.put(Thread.currentThread(),
											new ClientResource(commandVector.length,false));
					// The table is read again so the rest of the method uses the new resource and
					// not the one that was cleaned up.
					clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
				} else {
		  	    throw new ClusterException("Can not accept a commandVector of length " +
				  commandVector.length + " Maximum allowed length is " +
			    ((ClientResource) s_clientThreadTable.get(Thread.currentThread())).getCommandBufferLength());
				}
      }
    }
    for (int i=0; i<commandVector.length; ++i) {
      commandCount++;
      try {
		// put may block while the shared buffer is full, until workers take commands out. An
		// interrupt here leaves the commands queued so far in the buffer, and they still run.
		m_commandBuffer.put(commandVector[i]);
      } catch (InterruptedException ie) {
		throw new ClusterException(s_msgBundle.getMessage("1001",true));
      }
    }
    Trace.out("submitted commands="+commandCount+"");
    if(isBlocking == true) {
      try {
      // block takes one permit from the client semaphore per command. Workers release a permit in
      // their finally block even when execute throws, so the count of commands submitted must
      // equal the count waited for.
      block(commandCount);
      } catch(InterruptedException ie) {
				throw new ClusterException(s_msgBundle.getMessage("1003",true));
      }
    }
	Trace.out("Out of block");
	CommandBuffer clientCommandBuffer = null;
	try{
    clientCommandBuffer = clientResource.getBuffer();
	}catch(Exception e) {
		Trace.out("Exception while getting client Command Buffer");
	}
    boolean status = false;
	if ( clientCommandBuffer == null) {
		Trace.out("Client Command Buffer is NULL");
	}
	if (clientCommandBuffer != null)
    	status = clientCommandBuffer.checkCommandStatus();
	Trace.out("status="+status+"");
	try {
		// The exception carries every returned command so the caller can inspect the outcome of
		// each node.
		if ( !status )
	      throw new ClusterException(s_msgBundle.getMessage("1002",true),clientCommandBuffer.getAllCommands());
		else
		  return status;
	} finally {
    	// The client buffer is cleared whether the call succeeds or throws, so the next call
    	// starts with an empty buffer.
    	clientResource.clearCommandBuffer();
	}
  } // submit
	
	/**
	 *   Method that makes a client wait till its commandVector array is executed fully.
	 *   null commandVectors are not handled.
	 *   But the caller makes sure all commandVectors are non-null.
	 *   @param commandCount No of commands submitted by client to command pool to execute
	 */
	private static void block(int commandCount) throws InterruptedException
	{
	  Trace.out("block called by thread "+Thread.currentThread().getName()+" commandNum "+commandCount);
    // Blocking is serialized across all clients through s_blockLock, so while one client waits for
    // its permits, any other client that calls block waits for that lock first.
    synchronized(s_blockLock)
	  {
      Semaphore blockingSemaphore = ((ClientResource) s_clientThreadTable.get(Thread.currentThread())).getSemaphore();
      if(blockingSemaphore == null)
      {
        Trace.out("Problem acquiring Blocking Semaphore in main thread");
        // With no semaphore the call returns at once without waiting, and the status check that
        // follows may then see commands that have not finished yet.
        return;
      }
      for(int i=0; i< commandCount; ++i)
      {
        // One acquire per submitted command. A count above the number of commands actually queued
        // blocks forever.
        blockingSemaphore.acquire();
	      Trace.out("block acquired semnum="+i);
      }
    }
	}
	

	/**
	 *   A method that the caller should invoke to wait to be woken up by the
	 *   command pool once its command execution is completed.
	 *   Here there is a one to one correspondence between commandCount and
	 *   no of client specified semaphores.
	 */
	protected synchronized void waitToCleanUp(int commandCount) throws InterruptedException
	{
    Semaphore blockingSemaphore;
	  // Only the semaphore lookup is done under the lock. Waiting happens outside it, so this call
	  // does not hold up other clients in block.
	  synchronized(s_blockLock)
	  {
	    blockingSemaphore  = ((ClientResource) s_clientThreadTable.get(Thread.currentThread())).getSemaphore();
    }
	  for(int i=0; i<commandCount; ++i)
	    blockingSemaphore.acquire();
    // destroy runs only after all commandCount permits have been acquired.
    destroy();
	}
	
  	
	
	
	/**
	 *   Private method used to copy a file from one node to node. Node names
	 * matching the local node are replaced by "localnode".
	 *
	 * Use this method internally out of copyFileFromNode and CopyFileToNodes method.
	 * User CopyFileToNode and CopyFileFromNode method for general programming use.
	 *
   */
  private synchronized boolean copyFileBetweenNodes(String nodeName1,String fileName1,String nodeName2,String fileName2,int phase)
  {
    int commandCount=0;
	
	String sourceNode = nodeName1;
	String destNode = nodeName2;
	Trace.out("Checking: Copying files between nodes: "+nodeName1+":"+fileName1+" "+nodeName2+":"+fileName2+"");
	// Node names are compared with the local node name ignoring case, and a match is rewritten to
	// the literal "localnode". A CopyCommand between two local paths therefore reaches the worker
	// with both ends set to "localnode".
	if(nodeName1.equalsIgnoreCase(m_localNode))
	    sourceNode = "localnode";
	if(nodeName2.equalsIgnoreCase(m_localNode))
	    destNode = "localnode";
	Trace.out("Checking 2: Copying files between nodes: "+sourceNode+":"+fileName1+" "+destNode+":"+fileName2+"");
    // The phase value is passed to CommandFactory; callers here use 0 for a plain copy and 1 for
    // the prepare step.
    Command command = (new CommandFactory()).CreateCommand(new CopyCommand
    (sourceNode,fileName1,destNode,fileName2),phase);
    try
    {
      m_commandBuffer.put(command);
    }
    catch(InterruptedException ie)
    {
      // On an interrupt the command is not queued and nothing is counted for it, but callers that
      // already counted it will wait for a permit that never arrives.
      return false;
    }
    return true;
  } // copyFileBetweenNodes
	
	
  /**
    Copy File from nodeName1 to nodeName2.  Use "localnode" as the nodeName to
    indicate the local machine.
   */
  protected synchronized boolean copyFileBetweenNodes(String nodeName1,String fileName1,
  						      String nodeName2,String fileName2,boolean isBlocking)
						      throws ClusterException
  {
    int commandCount=0;
	
	String sourceNode = nodeName1;
	String destNode = nodeName2;
	if(nodeName1.equalsIgnoreCase(m_localNode))
	    sourceNode = "localnode";
	if(nodeName2.equalsIgnoreCase(m_localNode))
	    destNode = "localnode";
	Trace.out("Copying files between nodes: "+sourceNode+":"+fileName1+" "+destNode+":"+fileName2+"");
    Command command = new CopyCommand(sourceNode,fileName1,destNode,fileName2);
    try
    {
      // commandCount rises only after put returns, so an interrupted put makes block(0) return at
      // once.
      m_commandBuffer.put(command);
      commandCount++;
    }
    catch(InterruptedException ie)
    {
    }
    if(isBlocking == true)
    {
      try
      {
				block(commandCount);
      }
      catch(InterruptedException ie)
      {
				throw new ClusterException(s_msgBundle.getMessage("1003",true));
      }
    }
    CommandBuffer clientCommandBuffer = null;
	ClientResource clientResource = null;
    synchronized(ClusterConfig.class)
    {
      clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
      clientCommandBuffer = clientResource.getBuffer();
    }
    // A null buffer also reaches getAllCommands in the exception argument, which throws a
    // NullPointerException before the ClusterException is built.
    if((clientCommandBuffer == null) || !clientCommandBuffer.checkCommandStatus())
      throw new ClusterException(s_msgBundle.getMessage("1004",true),clientCommandBuffer.getAllCommands());
	else
	{
	  if(clientResource != null)
	    clientResource.clearCommandBuffer();
	  return true;
  }
	}// CopyFileBetweenNodes
	
	
  /**
	 *   copy a fileName1 file of local node with the same name on to
	 *   all nodes specified in the  nodeNames
  */
  protected synchronized boolean copyFileToNodes(String fileName1,String[] nodeNames,boolean isBlocking) throws ClusterException
  {
    return copyFileToNodes(fileName1,nodeNames,fileName1,isBlocking);
  }
  
	/**
	 *   copy a <i>fileName1</i> file of local node with the name <i>fileName2</i> on to
	 *   all nodes specified in the  <i>nodeNames</i>
	 *   @exception ClusterException
	 *
   */
  protected synchronized boolean copyFileToNodes(String fileName1,String[] nodeNames,String fileName2,boolean isBlocking) throws ClusterException
  {
    int commandCount=0;
		Trace.out("Number of nodes :"+(nodeNames.length)+"");
    for(int i=0;i<nodeNames.length; ++i)
    {
			Trace.out(i+"th CopyFileToNodes "+"localnode"+":"+fileName1+" to "+nodeNames[i]+":"+fileName2+"");
	  // Without a node list there is no local-node check, so every target node gets a copy
	  // command, including the local one.
	  if ( m_activeNodes == null) {
	    	commandCount++;
	    	copyFileBetweenNodes("localnode",fileName1,nodeNames[i],fileName2,0);
	  } else {
	      // A copy is skipped only when the target is the local node and the source and
	      // destination names are equal, since that would copy the file onto itself. The count
	      // rises only for queued commands, so block waits for exactly that many.
	      if ( (m_activeNodes.getNodeName().compareTo(nodeNames[i]) != 0 ) ||
	          (fileName1.compareTo(fileName2) != 0 )) {
	           /*
	            * command started only if it is a remote node or the filenames are different
	            * File copy onto itself on the local node ---- not allowed
	            */
	            commandCount++;
	            copyFileBetweenNodes("localnode",fileName1,nodeNames[i],fileName2,0);
	       }
	  }
    } 
    // An interrupted wait is swallowed here, and the status check then runs on whatever results
    // have come back so far.
    if(isBlocking == true) {
      try
      {
				block(commandCount);
      }
      catch(InterruptedException ie)
      {
	/*
	 * Interruption is ignored here.
	 */
      }
    }
    CommandBuffer commandBuffer = null;
		ClientResource clientResource = null;
    synchronized(ClusterConfig.class)
    {
      clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
      commandBuffer = clientResource.getBuffer();
    }
    if((commandBuffer == null) || !commandBuffer.checkCommandStatus()){
			Trace.out("clusterConfig.copyFileToNodes: throwing ClusterException with mesg `"+s_msgBundle.getMessage("1004",true)+"'");
      throw new ClusterException(s_msgBundle.getMessage("1004",true),commandBuffer.getAllCommands());
		} else {
			if(clientResource != null)
			    clientResource.clearCommandBuffer();
			return true;
		}
  } // copyFileToNodes

  /**
	 *   Copy the file fileName1 from local node to fileName2 on given node
	 */
  protected synchronized boolean copyFileToNode(String fileName1,String nodeName,String fileName2,boolean isBlocking) throws ClusterException
  {
    String[] nodeNames = new String[1];
    nodeNames[0] = nodeName;
    return copyFileToNodes(fileName1,nodeNames,fileName2,isBlocking);
  }// copyFileToNode
	
	/**
	 * Prepare step of a two-phase copy. Commands are queued with phase 1 and always waited for.
	 * The results stay in the client buffer, because doSecondPhase reads them from there, so this
	 * method does not clear it.
	 */
	protected synchronized boolean copyFileToNodesPrepare(String fileName1,String[] nodeNames,String fileName2)
	{
    Trace.out("Inside copyFileToNodesPrepare source ="+fileName1+" dest= "+fileName2);
		int commandCount=0;
		
		for(int i=0;i<nodeNames.length; ++i)
	{                        
	  // Without a node list every copy is queued with phase 1, with no local-node check.
	  if ( m_activeNodes == null)
	  {
	    commandCount++;
	    copyFileBetweenNodes("localnode",fileName1,nodeNames[i],fileName2,1);
	  }
	  else
	  {
	    if ((m_activeNodes.getNodeName().compareTo(nodeNames[i]) != 0 ) || (fileName1.compareTo(fileName2) != 0 ))
	    {
	      commandCount++;
	      copyFileBetweenNodes("localnode",fileName1,nodeNames[i],fileName2,1);
	    }
	  }
	} 
		try
		{
			// Blocking is unconditional here, because the prepare results must all be in the
			// buffer before doSecondPhase can judge them.
			block(commandCount);
		}
		catch(InterruptedException ie)
		{
			return false;
		}
    
		Trace.out("Waking up after blockCopyFileToNodesPrepare "+Thread.currentThread().getName());
		CommandBuffer prepareCommandBuffer = null;
	
    synchronized(ClusterConfig.class)
		{
      prepareCommandBuffer = ((ClientResource) s_clientThreadTable.get(Thread.currentThread())).getBuffer();
		}
		if((prepareCommandBuffer != null) && prepareCommandBuffer.checkCommandStatus())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Prepare step for removal. One phase-1 command is queued per node with no local-node
	 * filtering, so exactly nodeNames.length permits are waited for. The buffer is left filled for
	 * doSecondPhase.
	 */
	protected synchronized boolean removeFileFromNodesPrepare(String[] nodeNames,String fileName)
	{
    for(int i=0;i<nodeNames.length; ++i)
    {
      removeFileFromNode( nodeNames[i],fileName,1);
    }
    try
		{
			block(nodeNames.length);
		}
		catch(InterruptedException ie)
		{
			return false;
		}
		Trace.out("Waking up after block remove FileFromNodes"+Thread.currentThread().getName());
		CommandBuffer prepareCommandBuffer = null;
	
    synchronized(ClusterConfig.class)
		{
      prepareCommandBuffer = ((ClientResource) s_clientThreadTable.get(Thread.currentThread())).getBuffer();
		}
		if((prepareCommandBuffer != null) && prepareCommandBuffer.checkCommandStatus())
	{
			return true;
		}
		return false;
	}
  

	  /**
	   * copy file to all active nodes in the cluster
	   * overloaded method for copying between local directories exists.
	   */
  protected synchronized boolean copyFileCluster(String fileName,boolean isBlocking) throws ClusterException
  {
    Trace.out("Inside copyFileCluster");
	  return copyFileCluster(fileName,fileName,isBlocking);
  } // copyFileCluster
	
	/**
	 *   Distribute <i>fileName1</i> to all nodes in the cluster under name
	 *   <i>fileName2</i>.
	 */
  protected synchronized boolean copyFileCluster(String fileName1,String fileName2,boolean isBlocking) throws ClusterException
  {
	  boolean status = true;	  
    // The node list is fetched again on every cluster-wide call, so it reflects current
    // membership. If fetching throws, the exception leaves this method and the field keeps its
    // earlier value.
    createGetActiveNodes();
	if ( m_activeNodes == null) {
		 throw new ClusterException(s_msgBundle.getMessage("1000",true));
	}
    String[] nodeList  = m_activeNodes.getInternalNodeList();
    for(int j=0;j<nodeList.length; ++j) {
		Trace.out("Node Name: "+nodeList[j]+"");
	}
	status = copyFileToNodes(fileName1,nodeList,fileName2,isBlocking);
	
	return status; 
  } // copyFileCluster


	
	/**
	 *   copy file from <i>nodeName</i> to my current node
	 *
   */
  protected synchronized boolean copyFileFromNode(String nodeName,String fileName1,String fileName2,boolean isBlocking) throws ClusterException
  {
  	// The remote-to-local copy is skipped only when the source is the literal "localnode" with
  	// identical names. block waits only for the copy actually queued, so a skipped copy waits
  	// for nothing.
  	int commandCount=0;
  	if ( ( nodeName.compareTo("localnode") != 0 ) ||
	    	(fileName1.compareTo(fileName2) != 0 ) ) {
    	commandCount++;
    	copyFileBetweenNodes(nodeName,fileName1,"localnode",fileName2,0);
  	}
    if(isBlocking == true) {
      try
      {
				block(commandCount);
      }
      catch(InterruptedException ie)
      {
			throw new ClusterException(s_msgBundle.getMessage("1003",true));
      }
    }

    CommandBuffer commandBuffer = null;
		ClientResource clientResource = null;
    synchronized(ClusterConfig.class)
    {
      clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
      commandBuffer = clientResource.getBuffer();
    }
    if((commandBuffer == null) || !commandBuffer.checkCommandStatus())
      throw new ClusterException(s_msgBundle.getMessage("1004",true),commandBuffer.getAllCommands());
		else 
	{
	  if(clientResource != null)
	    clientResource.clearCommandBuffer();
	  return true;
	}
  } // copyFileFromNode
	
  /**
   * Start the OPSM daemon on the given nodes.
   * @param nodeNames -- node names on which the daemon has to be started
   * @param OracleHomeName -- name of OracleHome to associate with daemon.
   * @param isBlocking -- command must wait until the system is complete.
   * @exception ClusterException -- something fails.
   * @return boolean true for success
   */
    protected synchronized boolean startOPSMDaemonOnNodes(String[] nodeNames,String OracleHomeName,boolean isBlocking)
    throws ClusterException
	{
	  StartOPSMDaemonCommand[] startOPSMDaemonCommands = new StartOPSMDaemonCommand[nodeNames.length];
	
      for(int i=0;i<nodeNames.length; ++i)
	{
	  // The cast depends on CreateCommand returning an object of the same class it was given for
	  // phase 0. For a prepare phase it returns a wrapper, as doSecondPhase shows.
	  startOPSMDaemonCommands[i] = (StartOPSMDaemonCommand)new CommandFactory().CreateCommand(new StartOPSMDaemonCommand(nodeNames[i],OracleHomeName),0);
	}
	boolean status = submit(startOPSMDaemonCommands,isBlocking);
	return status;
	} // startOPSMDaemonOnNodes
	
	/**
	 * Convenience method for starting the OPSM DAEMON on all nodes belonging to a cluster.
	 * @param OracleHomeName -- name of OracleHome to associate with daemon.
	 * @param isBlocking -- command must wait until the daemon has been started
	 * @exception ClusterException -- failed to start daemon
	 * @return true for success
	 */
	protected synchronized boolean startOPSMDaemonCluster(String OracleHomeName, boolean isBlocking) throws ClusterException
	{
    createGetActiveNodes();
	if ( m_activeNodes == null)
	{
		 	throw new ClusterException(s_msgBundle.getMessage("1000",true));
	}
	String[] nodeNames  = m_activeNodes.getInternalNodeList();
	return startOPSMDaemonOnNodes(nodeNames,OracleHomeName,isBlocking);
  }
	
	protected synchronized boolean startListener(String[] nodeNames, String[] listenerList,
		                                                      String oracleHome, String OracleHomeName,
		                                                      boolean isBlocking) throws ClusterException
	{
		StartListenerCommand[] startListenerCommands = new StartListenerCommand[nodeNames.length];
	
		for(int i=0;i<nodeNames.length; ++i)
		{
			startListenerCommands[i] = (StartListenerCommand)new CommandFactory().
																												CreateCommand(new StartListenerCommand(nodeNames[i],
																				        						                       	        listenerList[i],
																				  		                                              			oracleHome,
																				  		                                              			OracleHomeName),
																				  		                                              		0);
		}
		boolean status = submit(startListenerCommands,isBlocking);
		return status;
	}
	
	
	protected synchronized boolean startListener(String[] nodeNames, String listenerName,
		                                                      String oracleHome, String OracleHomeName,
		                                                      boolean isBlocking) throws ClusterException
	{
	    String[] listenerList = new String[nodeNames.length];
	    for(int i=0;i<listenerList.length;i++)
	      listenerList[i] = listenerName;
		return startListener(nodeNames,listenerList, oracleHome,OracleHomeName,isBlocking);
	}
	
	protected synchronized boolean startListener(String nodeName, String listenerName,
		                                                      String oracleHome, String OracleHomeName,
		                                                      boolean isBlocking) throws ClusterException
	{
		String[] nodeNames = new String[1];
		nodeNames[0] = nodeName;
		
		return startListener(nodeNames,listenerName, oracleHome,OracleHomeName,isBlocking);
	}
	
	/**
	 * This method is not synchronized, unlike most others here; it reaches the monitor only
	 * through submit.
	 */
	protected boolean runCmd(String cmd,String[] args,String[] env,
			String[] nodeList, boolean isBlocking) throws ClusterException
	{
		RunCtlCommand[] runCommands = new RunCtlCommand[nodeList.length];
		CommandFactory factory = new CommandFactory();
		for(int i = 0; i < nodeList.length; i++)	{
			String node = nodeList[i];
			// Same local-node rewrite as for copies, so the command runs locally instead of going
			// through a remote call.
			if (node.equalsIgnoreCase(m_localNode)) {
				node = "localnode";
			}
			runCommands[i] = (RunCtlCommand) factory.CreateCommand(new RunCtlCommand(cmd,args,env,node),0);
		}
		return submit(runCommands,isBlocking);	 
	}
	 
  /**
   * Removes the file from all the active nodes in the cluster
	 * @param fileName -- file to be deleted from all active nodes in the cluster
	 * @param isBlocking -- command should wait for all removals to finish
	 * @return true -- no errors
   */
  protected synchronized boolean removeFileCluster(String fileName,boolean isBlocking) throws ClusterException
		{
    createGetActiveNodes();
	if ( m_activeNodes == null)
	{
		 throw new ClusterException(s_msgBundle.getMessage("1000",true));
	}
    String[] nodeList  = m_activeNodes.getInternalNodeList();
	 // The result of removeFileFromNodes is ignored because failure is reported by its exception,
	 // so reaching the return means success.
	 removeFileFromNodes(nodeList,fileName,isBlocking);
	return true;  
	  
  } //removeFileCluster
	
	
   /**
  * Removes the file from the nodes specified.<br>
  * @param nodeNames -- nodes on which the file has to be removed
  * @param fileName -- name of the file that has to be removed
  * @param isBlocking -- command should wait for all removals to finish
  * @return true if no errors occur during execution.
  */
	
  protected synchronized boolean removeFileFromNodes(String[] nodeNames,String fileName,boolean isBlocking) throws ClusterException
		{
    for(int i=0;i<nodeNames.length; ++i)
	{
          // The boolean from the private overload is ignored, so an interrupted put still counts
          // toward the nodeNames.length permits that block waits for.
          removeFileFromNode(nodeNames[i],fileName, 0);
	}
    if(isBlocking == true)
	{
      try
		{
	  block(nodeNames.length);
	}
      catch(InterruptedException ie)
	{
			throw new ClusterException(s_msgBundle.getMessage("1003",true));
	}
    }
	
    CommandBuffer commandBuffer = null;
		ClientResource clientResource = null;
    synchronized(ClusterConfig.class)
      {
      clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
      commandBuffer = clientResource.getBuffer();
		}
    if((commandBuffer == null) || !commandBuffer.checkCommandStatus())
      throw new ClusterException(s_msgBundle.getMessage("1005",true),commandBuffer.getAllCommands());
		else
	{
	  if(clientResource != null)
	    clientResource.clearCommandBuffer();
	  return true;
	}
  }
	  /**
	   * Removes the file from the node specified.<br>
	   * @param nodeName -- nodes on which the file has to be removed
	   * @param fileName -- name of the file that has to be removed
	 * @param phase --- whether to execute in the first phase or second phase
	 * @return true if no errors occur during execution.
	 */
  private synchronized boolean removeFileFromNode(String nodeName,String fileName,int phase)
  {
    Trace.out("Removing file  from nodes: "+nodeName+" "+fileName+"");
    Command command = (new CommandFactory()).CreateCommand(new RemoveCommand(nodeName, fileName),phase);
    try
      {
      m_commandBuffer.put(command);
    }
      catch(InterruptedException ie)
		{
	return false;
      }
    return true;
	} // removeFileFromNode
	  
  
  /**
	 *   Removes the file from the node specified.<br>
	 *   @param nodeName -- nodes on which the file has to be removed
	 *   @param fileName -- name of the file that has to be removed
	 *   @return true if no errors occur during execution.
	 */
  protected synchronized boolean removeFileFromNode(String nodeName,String fileName,boolean isBlocking) throws ClusterException
  {
    int commandCount=0;
    Trace.out("Removing file  from nodes: "+nodeName+" "+fileName+"");
    Command command = new RemoveCommand(nodeName,fileName);
    try
    {
      m_commandBuffer.put(command);
      commandCount++;
    }
    catch(InterruptedException ie)
    {
			throw new ClusterException(s_msgBundle.getMessage("1003",true));
    }
    if(isBlocking == true)
    {
      try
      {
				block(commandCount);
      }
      catch(InterruptedException ie)
      {
				throw new ClusterException(s_msgBundle.getMessage("1003",true));
      }
    }
    CommandBuffer commandBuffer = null;
		ClientResource clientResource = null;
    synchronized(ClusterConfig.class)
	{
      clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
      commandBuffer = clientResource.getBuffer();
		}
    if((commandBuffer == null) || !commandBuffer.checkCommandStatus())
      throw new ClusterException(s_msgBundle.getMessage("1005",true),commandBuffer.getAllCommands());
		else
	{
      if(clientResource != null)
			clientResource.clearCommandBuffer();
      return true;
	}
  }  // removeFileFromNode

	
	/**
	 * Method that moves the specified file from one location to another name.
	 * The file move should happen on the node specified by the <i>nodeName</i>
	 * @param nodeName -- name of the node where this has to be done
	 * @param sourceFile -- name of the file that has to be moved
	 * @param destFile -- new name of the file
	 * @param isBlocking -- command should wait for the move to finish
	 * @return true if no errors occur during execution.
   */
  protected synchronized boolean moveFilesOnNode(String nodeName,String sourceFile,String destFile,boolean isBlocking) throws ClusterException {
	  int commandCount=0;
      Trace.out("Moving files on node: "+nodeName+" "+sourceFile+" "+destFile+"");
      Command command = new MoveCommand(nodeName,sourceFile,destFile);
      try
	{
	  m_commandBuffer.put(command);
	  commandCount++;
	}
      catch(InterruptedException ie)
	{
			throw new ClusterException(s_msgBundle.getMessage("1003",true));
	}
      if(isBlocking == true)
	{
	  try
	    {
	      block(commandCount);
	    }
	  catch(InterruptedException ie)
	    {
				throw new ClusterException(s_msgBundle.getMessage("1003",true));
	    }
	}
      CommandBuffer commandBuffer = null;
			ClientResource clientResource = null;
      synchronized(ClusterConfig.class)
		{
	  clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
	  commandBuffer = clientResource.getBuffer();
	}
      if((commandBuffer == null) || !commandBuffer.checkCommandStatus())
				throw new ClusterException(s_msgBundle.getMessage("1006",true),commandBuffer.getAllCommands());
			else
			{
	  if(clientResource != null)
	    clientResource.clearCommandBuffer();
	  return true;
			}
	} // moveFilesOnNode
	
    /**
	   * <p>Method that links a specified file to another name.
	   * <p>The file link should happen on the node specified by the <i>nodeName</i>.
	   * @param nodeName - name of the node where the link command has to be done.
	 * @param sourceFile - name of the file to which link has to be made
	 * @param destFile - name of the file where the link has to be made.
	 * @param isBlocking - command should wait for the link to finish
	 * @return true if no errors occur during execution.
	 */
	protected synchronized boolean linkFilesOnNode(String nodeName,String sourceFile,String destFile,boolean isBlocking) throws ClusterException {
	  int commandCount=0;
      Trace.out("Linking files on node: "+nodeName+" "+sourceFile+" "+destFile+"");
      Command command = new LinkCommand(nodeName,sourceFile,destFile);
      try
	{
	  m_commandBuffer.put(command);
	  commandCount++;
	}
      catch(InterruptedException ie)
	{
			throw new ClusterException(s_msgBundle.getMessage("1003",true));
	}
      if(isBlocking == true)
	{
	  try
	    {
	      block(commandCount);
	    }
	  catch(InterruptedException ie)
	    {
				throw new ClusterException(s_msgBundle.getMessage("1003",true));
	    }
	}
      CommandBuffer commandBuffer = null;
			ClientResource clientResource = null;
      synchronized(ClusterConfig.class)
		{
	  clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
	  commandBuffer = clientResource.getBuffer();
	}
      if((commandBuffer == null) || !commandBuffer.checkCommandStatus())
				throw new ClusterException(s_msgBundle.getMessage("1015",true),commandBuffer.getAllCommands());
			else
			{
	  if(clientResource != null)
	    clientResource.clearCommandBuffer();
	  return true;
			}
	} // linkFilesOnNode
	
	protected synchronized boolean copyDirContentsToNodes(String[] nodeName,String pathName, boolean isBlocking) throws ClusterException {
		// File.list() returns null when the path is not a directory or cannot be read, and that
		// case is reported through message 1061.
		String [] dirContents = new File(pathName).list();
		if(dirContents == null) {
			String [] args = {pathName};
			throw new ClusterException(s_msgBundle.getMessage("1061",true,args));
		}
		for(int i=0;i<dirContents.length;++i)
		{
			// The file name is turned into a full local path, and the same path is used on the
			// remote nodes. For example, "/u01/app" plus "conf" gives "/u01/app/conf".
			dirContents[i] = pathName + File.separatorChar + dirContents[i];
			File content = new File(dirContents[i]);
			// Directories are created on the nodes before their contents are copied, in a
			// depth-first walk. Each step waits on its own when isBlocking is true, so the parent
			// directory exists before any child is copied into it.
			if(content.isDirectory()) {
				createDirInNodes(nodeName,dirContents[i],isBlocking);
				copyDirContentsToNodes(nodeName,dirContents[i],isBlocking);
			}
			else {
				copyFileToNodes(dirContents[i],nodeName,isBlocking);
			}
		}
		return true;
	} // copyDirContentsToNodes

   /**
	* Creates the directory on all active nodes.
	* @param pathName -- pathname to be created on all nodes of cluster
	* @param isBlocking -- command must wait until the directory has been created
	* @exception ClusterException -- create can fail.
	*/

	protected synchronized boolean createDirCluster(String pathName,boolean isBlocking) throws ClusterException {
    createGetActiveNodes();
	if ( m_activeNodes == null) {
		 throw new ClusterException(s_msgBundle.getMessage("1000",true));
	}
    String[] nodeList  = m_activeNodes.getInternalNodeList();
    for(int j=0;j<nodeList.length; ++j) {
		Trace.out("Node Name: "+nodeList[j]+"");
	}
	 createDirInNodes(nodeList,pathName,isBlocking);
	return true;  
		
	} // createDirCluster

	/**
	 * Creates the directory on the nodes specified.<br>
	 * @param nodeNames -- nodes on which the dir has to be created
	 * @param pathName -- name of dir to be created
	 * @param isBlocking -- command must wait until the directory is created
	 * @exception ClusterException -- create can fail.
	 * @return true if no errors occur during execution.
	 */
	protected synchronized boolean createDirInNodes(String[] nodeNames,String pathName, boolean isBlocking) throws ClusterException {
		return createDirOnNodes(nodeNames,pathName,isBlocking,false,null);
	} // createDirInNodes

	/**
	 * Like createDirInNodes, but changes mode of created
	 * directory to be the same as the original.
	 * The directory's creation mode is affected by the umask.
	 */
	protected synchronized boolean createDirWithModeOnNodes(String[] nodeNames,String pathName, boolean isBlocking) throws ClusterException {
		return createDirOnNodes(nodeNames,pathName,isBlocking,true,null);
	} // createDirWithModeOnNodes

  protected synchronized boolean createDirWithPermissionsOnNodes(String[] nodeNames, String dirName, boolean isBlocking, String perm)
    throws ClusterException
  {
      return createDirOnNodes(nodeNames, dirName, isBlocking, true, perm);
  }
	
	private boolean createDirOnNodes(String[] nodeNames,String pathName, 
								boolean isBlocking, boolean useMode, String perm) throws ClusterException {
    
      for(int i=0;i<nodeNames.length; ++i)
	{
	  // A non-null perm takes precedence over useMode; see the private createDirInNode.
	  createDirInNode(useMode,nodeNames[i],pathName,perm);
	}
      if(isBlocking == true)
	{
	  try
	    {
	      block(nodeNames.length);
	    }
	  catch(InterruptedException ie)
	    {
				throw new ClusterException(s_msgBundle.getMessage("1003",true));
	    }
	}
      CommandBuffer commandBuffer = null;
			ClientResource clientResource = null;
      synchronized(ClusterConfig.class)
		{
	  clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
	  commandBuffer = clientResource.getBuffer();
	}
      if((commandBuffer == null) || !commandBuffer.checkCommandStatus())
				throw new ClusterException(s_msgBundle.getMessage("1007",true),commandBuffer.getAllCommands());
			else 
			{
	  if(clientResource != null)
	    clientResource.clearCommandBuffer();
	  return true;
			}
		
	} // createDirOnNodes
	
	protected synchronized boolean createDirInNode(String nodeName,String pathName, boolean isBlocking) throws ClusterException {
		Trace.out("Creating dir in nodes: "+nodeName+" "+pathName+"");
		int commandCount=0;
		Command command = new DirCreateCommand(nodeName, pathName, false);
			
		try {
			m_commandBuffer.put(command);
			commandCount++;
		}
		catch(InterruptedException ie) {
				throw new ClusterException(s_msgBundle.getMessage("1003",true));		
		}
		if(isBlocking == true) {
			try {
				block(commandCount);
			}
			catch(InterruptedException ie) {
				throw new ClusterException(s_msgBundle.getMessage("1003",true));
			}
		}
		CommandBuffer commandBuffer = null;
		ClientResource clientResource = null;
		synchronized(ClusterConfig.class)
		{
	  	clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
	  	commandBuffer = clientResource.getBuffer();
		}
		if((commandBuffer == null) || !commandBuffer.checkCommandStatus()) {
				throw new ClusterException(s_msgBundle.getMessage("1007",true),commandBuffer.getAllCommands());
		}
		else {
			if(clientResource != null)
	    		clientResource.clearCommandBuffer();
	  		return true;
		}
	} // createDirInNode

	/**
	 * Queues a directory creation command for the node specified, without waiting.
	 * @param useMode -- whether to copy the mode of the original directory
	 * @param nodeName -- name of the node where this has to be done
	 * @param pathName -- name of the directory to be created
	 * @param perm -- explicit permissions, or null
	 * @return false if queueing the command was interrupted.
   */
	private synchronized boolean createDirInNode(boolean useMode, String nodeName,String pathName, String perm) {
		Trace.out("Creating dir in nodes: "+nodeName+", "+pathName+", "+useMode+", "+perm);
		Command command = null;
		if (perm != null)
			command = new DirCreateCommand(nodeName, pathName, false, perm);
		else
			command = new DirCreateCommand(nodeName, pathName, false, useMode);
			
		try {
			m_commandBuffer.put(command);
		}
		catch(InterruptedException ie) {
			return false;
		}

		return true;
	} // createDirInNode

  /**
	 * Removes the directory from all active nodes in the cluster
	 * @param pathName -- dir to be removed
	 * @param isRecurse - recursively remove sub dirs and files
	 * @param isDirPathRemove - whether to remove all paths up to specified one.
	 * @param isBlocking -- command must wait until the directory has been removed
	 * @exception ClusterException -- remove can fail.
	 */
	protected synchronized boolean removeDirCluster(String pathName,boolean isRecurse, boolean isDirPathRemove, boolean isBlocking) throws ClusterException {
    createGetActiveNodes();
	if ( m_activeNodes == null) {
		 throw new ClusterException(s_msgBundle.getMessage("1000",true));
	}
    String[] nodeList  = m_activeNodes.getInternalNodeList();
    for(int j=0;j<nodeList.length; ++j) {
		Trace.out("Node Name: "+nodeList[j]+"");
	}
	return removeDirFromNodes(nodeList,pathName,isRecurse,isDirPathRemove,isBlocking);
  } //removeDirCluster


	
	/**
	 * Removes the directory and its content on the nodes specified.<br>
	 * @param nodeNames -- node names on which the dir has to be removed
	 * @param pathName -- name of dir to be removed
	 * @param isRecurse - whether sub dirs and files are to be deleted
	 * @param isDirPathRemove - whether to remove all paths up to specified one.
	 * @param isBlocking -- command must be blocked until command is done.
	 * @return true if completes w/o error.
	 * @exception ClusterException remove command fails.
	 */
	protected synchronized boolean removeDirFromNodes(String[] nodeNames,String pathName,boolean isRecurse,boolean isDirPathRemove,boolean isBlocking) throws ClusterException {
    for(int i=0;i<nodeNames.length; ++i) {
		// An interrupt partway through leaves the commands already queued to run, but the
		// exception means nobody waits for them. Their permits are released into the semaphore
		// anyway.
		Command command = new DirRemoveCommand(nodeNames[i],pathName,isRecurse, isDirPathRemove);
		try {
			m_commandBuffer.put(command);
		}
		catch(InterruptedException ie) {
			throw new ClusterException(s_msgBundle.getMessage("1003",true));
		}
	}
	if(isBlocking == true) {
		try {
			block(nodeNames.length);
		}
		catch(InterruptedException ie) {
			throw new ClusterException(s_msgBundle.getMessage("1003",true));
		}
	}
    CommandBuffer commandBuffer = null;
	ClientResource clientResource = null;
    synchronized(ClusterConfig.class) {
      	clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
      	commandBuffer = clientResource.getBuffer();
	}
    if((commandBuffer == null) || !commandBuffer.checkCommandStatus()) {
			throw new ClusterException(s_msgBundle.getMessage("1008",true),commandBuffer.getAllCommands());
	}
	else {
		if(clientResource != null) {
		    clientResource.clearCommandBuffer();
		}
		return true;
	}
} // removeDirFromNodes
	
	/**
	 * Removes the directory and its contents from the node specified.<br>
	 * @param nodeName -- nodes from which the dir has to be removed
	 * @param pathName -- name of dir to be removed
	 * @param isRecurse - whether sub dirs and files are to be deleted
	 * @return true if no errors occur during execution.
	 */
	protected synchronized boolean removeDirFromNode(String nodeName,String pathName,boolean isRecurse,boolean isDirPathRemove,boolean isBlocking) throws ClusterException {
    int commandCount=0;
    Trace.out("Removing dir in nodes: "+nodeName+" "+pathName+"");
    Command command = new DirRemoveCommand(nodeName,pathName,isRecurse, isDirPathRemove);
    try
    {
      m_commandBuffer.put(command);
      commandCount++;
    }
    catch(InterruptedException ie)
    {
			throw new ClusterException(s_msgBundle.getMessage("1003",true));
    }
    if(isBlocking == true)
    {
      try
      {
				block(commandCount);
      }
      catch(InterruptedException ie)
      {
				throw new ClusterException(s_msgBundle.getMessage("1003",true));
      }
    }
    CommandBuffer commandBuffer = null;
		ClientResource clientResource = null;
    synchronized(ClusterConfig.class)
	{
      clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
      commandBuffer = clientResource.getBuffer();
		}
    if((commandBuffer == null) || !commandBuffer.checkCommandStatus())
      throw new ClusterException(s_msgBundle.getMessage("1008",true),commandBuffer.getAllCommands());
		else
	{
      if(clientResource != null)
			clientResource.clearCommandBuffer();
      return true;
	}
  }  // removeDirFromNode
	
  // Utility methods

  /**
	 *   get time stamp (since 1970) of last modification of file <i>file</i>
	 *   on node <i>node</i>
	 *
	 *   @param node -- node on which the file resides
	 *   @param file -- name of the file
	 *   @return modification time in milliseconds
	 *   @exception ClusterException file find fails
	 */
	protected synchronized long getModificationTime(String node,String file) throws ClusterException {
		long retval = 0L;
		// The order of the message arguments, file first and node second, has to match message
		// 1029.
		Object[] msgArgs = {  file, node
		};
		Trace.out("Getting Modification Time for file:"+file+" on node: "+node+"");
		// Get a temp file name	
		String tempFileName = null;
		File tempFile = null;
		try {
			// The file is copied into a local temporary file, and its time stamp is read from that
			// local copy.
			tempFile = File.createTempFile("GGG",".gmt");
			tempFileName = tempFile.getAbsolutePath();
		}
		catch (Exception e) {  
			throw new ClusterException(s_msgBundle.getMessage("1029",true,msgArgs)+System.getProperty("line.separator")+e.getMessage());
			}
		// Do a file copy
		try  {
			// The copy is blocking, so the file is complete before lastModified is read.
			copyFileFromNode(node, file, tempFileName,true);
			// The value is the local copy's modification time, which may not match the time on the
			// remote node, depending on how the copy sets it. The temp file is deleted in every
			// outcome.
			retval = tempFile.lastModified();
		}
		catch (Exception e) {  
			throw new ClusterException(s_msgBundle.getMessage("1029",true,msgArgs)+System.getProperty("line.separator")+e.getMessage());
			}
		finally {
			// delete the temp file
			tempFile.delete();
		}
		return retval;
  }
	
	/**
	 * Only one trailing ":failed" or ":successful" is removed. For example, "node1:copy:failed"
	 * becomes "node1:copy".
	 */
	private String trimSuccFail(String msg) {
		String newMsg;
		if      (msg.endsWith(":failed"))  {
			newMsg = msg.substring(0, msg.lastIndexOf(":failed"));
		} else if (msg.endsWith(":successful"))  {
			newMsg = msg.substring(0, msg.lastIndexOf(":successful"));
		} else {
			newMsg = msg;
		}
		return newMsg;
	}
	
	/**
	 * Each extra message goes on its own line after the main message; a null array yields the main
	 * message alone.
	 */
	private String compositeMsg(String mainMsg, String moreMsgs[]) {
		StringBuffer errorBuffer = new StringBuffer();
		errorBuffer.append(mainMsg);
		if ( moreMsgs != null) {
			for(int i=0;i<moreMsgs.length;++i) {
				errorBuffer.append(System.getProperty("line.separator")+trimSuccFail(moreMsgs[i]));
			}		
		}
		return errorBuffer.toString();
	} // compositeMsg
	
	/*
	 *
	 *  Service methods
	 *
	 */
	
	public boolean startServiceCluster(String serviceName) throws ClusterException {
	  return startServiceCluster(serviceName,true);
	} // startServiceCluster
	
	public boolean startServiceOnNodes(String serviceName,String[] nodeNames) throws ClusterException {
	  return startServiceOnNodes(serviceName,nodeNames,true);
	} // startServiceOnNodes
	
	public boolean checkServiceCluster(String serviceName) throws ClusterException {
	  return checkServiceCluster(serviceName,true);
	}
	public boolean checkServiceOnNodes(String serviceName,String[] nodeNames) throws ClusterException {
	  return checkServiceOnNodes(serviceName,nodeNames,true);
	}

  public int getServiceStateCluster(String serviceName) throws ClusterException
  {
    return getServiceStateCluster(serviceName, true);
  }
  
  public int getServiceStateOnNodes(String serviceName, String[] nodeNames) throws ClusterException
  {
    return getServiceStateOnNodes(serviceName, nodeNames, true);
  }
	
	public boolean checkServiceRunningCluster(String serviceName) throws ClusterException {
	  return checkServiceRunningCluster(serviceName,true);
	}
	public boolean checkServiceRunningOnNodes(String serviceName,String[] nodeNames) throws ClusterException {
	  return checkServiceRunningOnNodes(serviceName,nodeNames,true);
	}
	
	public boolean checkServiceStoppedCluster(String serviceName) throws ClusterException {
	  return checkServiceStoppedCluster(serviceName,true);
	}
	public boolean checkServiceStoppedOnNodes(String serviceName,String[] nodeNames) throws ClusterException {
	  return checkServiceStoppedOnNodes(serviceName,nodeNames,true);
	}
	
	public boolean checkServiceExistCluster(String serviceName) throws ClusterException {
	  return checkServiceExistCluster(serviceName,true);
	}
	public boolean checkServiceExistOnNodes(String serviceName,String[] nodeNames) throws ClusterException {
	  return checkServiceExistOnNodes(serviceName,nodeNames,true);
	}
	
	public boolean checkServiceNotExistCluster(String serviceName) throws ClusterException {
	  return checkServiceNotExistCluster(serviceName,true);
	}
	public boolean checkServiceNotExistOnNodes(String serviceName,String[] nodeNames) throws ClusterException {
	  return checkServiceNotExistOnNodes(serviceName,nodeNames,true);
	}
	
	public boolean stopServiceCluster(String serviceName) throws ClusterException {
	  return stopServiceCluster(serviceName,true);
	} // stopServiceCluster
	
	public boolean stopServiceOnNodes(String serviceName,String[] nodeNames) throws ClusterException {
	  return stopServiceOnNodes(serviceName,nodeNames,true);
	} // stopServiceOnNodes
	
	public boolean createServiceCluster(String serviceName,String exeLocation,int mode) throws ClusterException {
	  return createServiceCluster(serviceName,exeLocation,mode,true);
	} // createServiceCluster
	
	public boolean createServiceOnNodes(String serviceName,String exeLocation,int mode,String[] nodeNames) throws ClusterException {
	  // The argument order differs between the two overloads of createServiceOnNodes: this one
	  // passes nodeNames before mode.
	  return createServiceOnNodes(serviceName,exeLocation,nodeNames,mode,true);
	} // createServiceOnNodes
  	
  
  /**
  *
  *  Secured form of the choice to create services
  */
  public boolean createServiceCluster(String serviceName,String exeLocation,int mode,String domainName,String userName, String password) throws ClusterException {
	  return createServiceCluster(serviceName,exeLocation,mode,domainName,userName,password,true);
	} // createServiceCluster
	

  /**
	*
	* Overloaded for device/service creation on nodes.
	*
	*/
	public boolean createServiceOnNodes(String serviceName,String exeLocation,int mode,String domainName,String userName, String password,String[] nodeNames) throws ClusterException {
	  return createServiceOnNodes(serviceName,exeLocation,mode,domainName,userName,password,nodeNames,true);
	} // createServiceOnNodes
	
	
	public boolean deleteServiceCluster(String serviceName) throws ClusterException {
	  return deleteServiceCluster(serviceName,true);
	} // deleteServiceCluster
	
	public boolean deleteServiceOnNodes(String serviceName,String[] nodeNames) throws ClusterException {
	  return deleteServiceOnNodes(serviceName,nodeNames,true);
	} // deleteServiceOnNodes


  /**
   * Transactional methods with empty bodies; the real work runs through the command pool.
   */
  public void Execute()
  {
  }

  public void execute()
  {
  }
  
  
  
  
  /**
	 * Start the service on all active nodes. Service name must be provided.
	 * @param serviceName -- name of the service to be started
	 * @param isBlocking -- command must wait until the system is complete.
	 * @exception ClusterException -- something fails.
	 * @return boolean true for success
	 */
	public boolean startServiceCluster(String serviceName,boolean isBlocking) throws ClusterException {
    createGetActiveNodes();
	if ( m_activeNodes == null) {
		 throw new ClusterException(s_msgBundle.getMessage("1000",true));
	}
    String[] nodeList  = m_activeNodes.getInternalNodeList();
    boolean status = startServiceOnNodes(serviceName,nodeList,isBlocking);
    return status;
	} // startServiceCluster
	
    /**
   * Start the service. Service name must be provided.
   * @param nodeNames -- node names on which the service has to be started
   * @param isBlocking -- command must wait until the system is complete.
   * @exception ClusterException -- something fails.
   * @return boolean true for success
   */

	public boolean startServiceOnNodes(String serviceName,String[] nodeNames,boolean isBlocking) throws ClusterException {
    int commandCount=0;
		Trace.out("In startService on Nodes: Number of nodes :"+(nodeNames.length)+"");
    for(int i=0;i<nodeNames.length; ++i)
    {
      // Counted before the queue attempt, so an interrupted put in startServiceOnNode still adds a
      // permit to the wait.
      commandCount++;
			startServiceOnNode(serviceName,nodeNames[i],0);
    } 
    if(isBlocking == true)
    {
      try
      {
				block(commandCount);
      }
      catch(InterruptedException ie)
      {
				throw new ClusterException(s_msgBundle.getMessage("1003",true));
      }
    }
    CommandBuffer commandBuffer = null;
		ClientResource clientResource = null;
    synchronized(ClusterConfig.class)
    {
      clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
      commandBuffer = clientResource.getBuffer();
    }
    if((commandBuffer == null) || !commandBuffer.checkCommandStatus())
      throw new ClusterException(s_msgBundle.getMessage("1009",true),commandBuffer.getAllCommands());
		else 
	{
	  if(clientResource != null)
	    clientResource.clearCommandBuffer();
	  return true;
	}
  } // startServiceOnNodes
	
	private synchronized boolean startServiceOnNode(String serviceName,String nodeName,int phase) {
    int commandCount=0;
    Trace.out("Starting service on node:"+nodeName+"");
    Command command = (new CommandFactory()).CreateCommand(new StartServiceCommand(serviceName,nodeName),phase);
    try {
      m_commandBuffer.put(command);
    } catch(InterruptedException ie) {
      return false;
	}
	
    return true;
	} // startServiceOnNode
	
	/**
	 * Shared by all service check methods. state is the code handed to CheckServiceCommand: 6 is
	 * used by both the "service" and "running" checks, 3 by "stopped", 1 by "exist" and 2 by "not
	 * exist".
	 */
	private boolean checkServiceStatusOnNodes(String serviceName, String[] nodeNames, int state, boolean isBlocking) 
	throws ClusterException
	{
		boolean bException = false;
		ClusterException ce = null;
		
		Trace.out("checkServiceStatusOnNodes: Number of nodes :"+(nodeNames.length)+"");
		
		CheckServiceCommand checkServiceCmds[] = new CheckServiceCommand[nodeNames.length];
		
		for(int i=0; i<nodeNames.length; ++i) {
			checkServiceCmds[i] = (CheckServiceCommand)new CommandFactory().
									  CreateCommand(new CheckServiceCommand(serviceName, nodeNames[i], state), 0);
		}
		
		try {
			// A submit failure is held back so that the native error messages for each node can be
			// reported first and then combined with it.
			submit(checkServiceCmds, isBlocking);
		} 
		catch(ClusterException e) {
			bException = true;
			ce = e;
			Trace.out(ce.getMessage());
		}
		
		StringBuffer returnMsg = new StringBuffer();
		boolean bStatus = true;
		boolean bValidState = true;
		boolean bNewLine = false;
		String args[] = new String[3];
		String msg;
		for(int i=0; i<nodeNames.length; ++i) {
			// The command objects are read directly from the array, because each worker updates
			// the same instance the caller created.
			NativeResult resultObj = checkServiceCmds[i].getCommandResult();
			// The result is true only if every node is in the requested state.
			bValidState &= checkServiceCmds[i].isValidState();
			bStatus &= resultObj.getStatus();

			if(!resultObj.getStatus()) {
				Trace.out("Exception occured while executing native code");
				if(bNewLine) {
					returnMsg.append("\n");
				}
				
				args[0] = serviceName;
				args[1] = nodeNames[i];
				args[2] = resultObj.getOSString();
				msg = s_msgBundle.getMessage("1138", true, args);
				returnMsg.append(msg);
				bNewLine = true;
				Trace.out(msg);
			}
		}
		
		if(ce != null) {
			if(bNewLine) {
				returnMsg.append("\n");
			}
			returnMsg.append(ce.getMessage());
		}
		
		// Native failures take priority over the submit exception; the combined message includes
		// both.
		if(!bStatus) {
			throw new ClusterException(returnMsg.toString());
		}
		else if(bException) {
			throw ce;
		}
		
		Trace.out(serviceName + " requested state of " + state + " = " + bValidState);
		return bValidState;
	} //checkServiceStatusOnNodes
	
	private boolean checkServiceStatusCluster(String serviceName, int state, boolean isBlocking) 
	throws ClusterException
	{
    createGetActiveNodes();
		if ( m_activeNodes == null) {
			throw new ClusterException(s_msgBundle.getMessage("1000",true));
		}
    String[] nodeList  = m_activeNodes.getInternalNodeList();
		
		return checkServiceStatusOnNodes(serviceName, nodeList, state, isBlocking);
	
	} // checkServiceStatusCluster
	
	boolean checkServiceCluster(String serviceName,boolean isBlocking) throws ClusterException {
		
		// The "service" check uses the same state code as the "running" check.
		return checkServiceStatusCluster(serviceName, 6, isBlocking);
	} // checkServiceCluster

	boolean checkServiceOnNodes(String serviceName,String[] nodeNames,boolean isBlocking) throws ClusterException {
		
		return checkServiceStatusOnNodes(serviceName, nodeNames, 6, isBlocking);
	} // checkServiceOnNodes
	
	int getServiceStateCluster(String serviceName, boolean isBlocking) throws ClusterException
	{
		createGetActiveNodes();
		if ( m_activeNodes == null) {
			throw new ClusterException(s_msgBundle.getMessage("1000",true));
	}
		String nodeList[] = m_activeNodes.getInternalNodeList();
		
		return getServiceStateOnNodes(serviceName, nodeList, isBlocking);
	} // getServiceStateCluster
	
	int getServiceStateOnNodes(String serviceName, String [] nodeNames, boolean isBlocking) 
	throws ClusterException
	{
		boolean bException = false;
		ClusterException ce = null;
		
		Trace.out("getServiceStateOnNodes: Number of nodes :"+(nodeNames.length)+"");
		
		CheckServiceCommand checkServiceCmds[] = new CheckServiceCommand[nodeNames.length];
		
		for(int i=0; i<nodeNames.length; ++i) {
			checkServiceCmds[i] = (CheckServiceCommand)new CommandFactory().
									  CreateCommand(new CheckServiceCommand(serviceName, nodeNames[i], 11), 0);
		}
		
		try {
			submit(checkServiceCmds, isBlocking);
		} 
		catch(ClusterException e) {
			bException = true;
			ce = e;
			Trace.out(ce.getMessage());
		}
		
		StringBuffer returnMsg = new StringBuffer();
		boolean bStatus = true;
		boolean bNewLine = false;
		String args[] = new String[3];
		String msg;
		int currState = 0;
		for(int i=0; i<nodeNames.length; ++i) {
			NativeResult resultObj = checkServiceCmds[i].getCommandResult();
			bStatus &= resultObj.getStatus();

			// The first node sets the state. Any later mismatch switches it to 10, and it stays at
			// 10 from then on. For example, states 6, 6, 3 give 10.
			if(i == 0) {
				currState = checkServiceCmds[i].getCurrentState();
			}
			else if((currState == 10) || 
					(currState != checkServiceCmds[i].getCurrentState())) {
				// If all nodes do not have the service in same state, return the unknown state (10)
				currState = 10;
			}

			if(!resultObj.getStatus()) {
				Trace.out("Exception occured while executing native code");
				if(bNewLine) {
					returnMsg.append("\n");
				}
				
				args[0] = serviceName;
				args[1] = nodeNames[i];
				args[2] = resultObj.getOSString();
				msg = s_msgBundle.getMessage("1138", true, args);
				returnMsg.append(msg);
				bNewLine = true;
				Trace.out(msg);
			}
		}
		
		if(ce != null) {
			if(bNewLine) {
				returnMsg.append("\n");
			}
			returnMsg.append(ce.getMessage());
		}
		
		if(!bStatus) {
			throw new ClusterException(returnMsg.toString());
		}
		else if(bException) {
			throw ce;
		}
		
		Trace.out("The current state for the service, " + serviceName + " = " + currState);
		return currState;
	} // getServiceStateOnNodes

	boolean checkServiceRunningCluster(String serviceName,boolean isBlocking) throws ClusterException {
	
		return checkServiceStatusCluster(serviceName, 6, isBlocking);
	}
	
	boolean checkServiceRunningOnNodes(String serviceName,String[] nodeNames,boolean isBlocking) throws ClusterException {
	
		return checkServiceStatusOnNodes(serviceName, nodeNames, 6, isBlocking);
	}
	
	boolean checkServiceStoppedCluster(String serviceName,boolean isBlocking) throws ClusterException {
	
		return checkServiceStatusCluster(serviceName, 3, isBlocking);
	}
	
	boolean checkServiceStoppedOnNodes(String serviceName,String[] nodeNames,boolean isBlocking) throws ClusterException {
	
		return checkServiceStatusOnNodes(serviceName, nodeNames, 3, isBlocking);
	}
	
	boolean checkServiceExistCluster(String serviceName,boolean isBlocking) throws ClusterException {
	
		return checkServiceStatusCluster(serviceName, 1, isBlocking);
	}
	
	boolean checkServiceExistOnNodes(String serviceName,String[] nodeNames,boolean isBlocking) throws ClusterException {
	
		return checkServiceStatusOnNodes(serviceName, nodeNames, 1, isBlocking);
	}
	
	boolean checkServiceNotExistCluster(String serviceName,boolean isBlocking) throws ClusterException {
	
		return checkServiceStatusCluster(serviceName, 2, isBlocking);
	}
	
	boolean checkServiceNotExistOnNodes(String serviceName,String[] nodeNames,boolean isBlocking) throws ClusterException {
	
		return checkServiceStatusOnNodes(serviceName, nodeNames, 2, isBlocking);
	}
	
	public boolean stopServiceCluster(String serviceName,boolean isBlocking) throws ClusterException {
    createGetActiveNodes();
	if ( m_activeNodes == null) {
		 throw new ClusterException(s_msgBundle.getMessage("1000",true));
	}
    String[] nodeList  = m_activeNodes.getInternalNodeList();
    boolean status = stopServiceOnNodes(serviceName,nodeList,isBlocking);
    return status;
	} // stopServiceCluster
	
	public boolean stopServiceOnNodes(String serviceName, String [] nodeNames, boolean isBlocking) throws ClusterException {
    int commandCount=0;
		Trace.out("Number of nodes :"+(nodeNames.length)+"");
    for(int i=0;i<nodeNames.length; ++i)
    {
      commandCount++;
			stopServiceOnNode(serviceName,nodeNames[i],0);
    } 
    if(isBlocking == true)
    {
      try
      {
				block(commandCount);
      }
      catch(InterruptedException ie)
      {
				throw new ClusterException(s_msgBundle.getMessage("1003",true));
      }
    }
    CommandBuffer commandBuffer = null;
		ClientResource clientResource = null;
    synchronized(ClusterConfig.class)
    {
      clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
      commandBuffer = clientResource.getBuffer();
    }
    if((commandBuffer == null) || !commandBuffer.checkCommandStatus())
      throw new ClusterException(s_msgBundle.getMessage("1010",true),commandBuffer.getAllCommands());
		else 
	{
	  if(clientResource != null)
	    clientResource.clearCommandBuffer();
	  return true;
	}
	} // stopServiceOnNodes

	private synchronized boolean stopServiceOnNode(String serviceName,String nodeName,int phase) {
    int commandCount=0;
    Trace.out("Stopping service on node "+nodeName+"");
    Command command = (new CommandFactory()).CreateCommand(new StopServiceCommand(serviceName,nodeName),phase);
    try {
	    m_commandBuffer.put(command);
		} catch(InterruptedException ie) {
			return false;
		}
		return true;
	} // stopServiceOnNode

  /**
	 * Create the service on all active nodes. Service name must be provided.
	 * @param serviceName -- name of the service to be created
	 * @param exeLocation -- location of the service executable
	 * @param mode -- service mode
	 * @param isBlocking -- command must wait until the system is done.
	 * @exception ClusterException -- something fails.
	 * @return boolean true for success
	 */
	public boolean createServiceCluster(String serviceName,String exeLocation,int mode,boolean isBlocking) throws ClusterException {
	  return createServiceCluster(serviceName,exeLocation,mode,null,null,null,isBlocking);
	} // createServiceCluster
	
	public boolean createServiceCluster(String serviceName,String exeLocation,int mode,String domainName,String userName, String password,boolean isBlocking) throws ClusterException {
    createGetActiveNodes();
	if ( m_activeNodes == null) {
		 throw new ClusterException(s_msgBundle.getMessage("1000",true));
	}
    String[] nodeList  = m_activeNodes.getInternalNodeList();
    boolean status = createServiceOnNodes(serviceName,exeLocation,mode,domainName,userName,password,nodeList,isBlocking);
    return status;
	} // createServiceCluster
	
	protected boolean createServiceOnNodes(String serviceName,String exeLocation,String[] nodeNames,int mode,boolean isBlocking) throws ClusterException {
	  return createServiceOnNodes(serviceName,exeLocation,mode,null,null,null,nodeNames,isBlocking);
	} // createServiceOnNodes

	protected boolean createServiceOnNodes(String serviceName,String exeLocation,int mode,String domainName,String userName, String password,String[] nodeNames,boolean isBlocking) throws ClusterException {
		int commandCount=0;
		
		Trace.out("In createServiceOnNodes: Number of nodes :"+(nodeNames.length)+"");
		
		for(int i=0;i<nodeNames.length; ++i)
		{
			commandCount++;
			// Username and password are passed through to CreateServiceCommand unchanged. The
			// overloads without credentials pass null for all three.
			createServiceOnNode(serviceName,exeLocation,mode,domainName,userName,password,nodeNames[i],0);
		} 
		if(isBlocking == true)
		{
			try
			{
				block(commandCount);
			}
			catch(InterruptedException ie)
			{
				throw new ClusterException(s_msgBundle.getMessage("1003",true));
			}
		}
		CommandBuffer commandBuffer = null;
		ClientResource clientResource = null;
		synchronized(ClusterConfig.class)
	{
	  clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
	  commandBuffer = clientResource.getBuffer();
	}
		if((commandBuffer == null) || !commandBuffer.checkCommandStatus())
	throw new ClusterException(s_msgBundle.getMessage("1012",true),commandBuffer.getAllCommands());
	else {
	  if(clientResource != null)
	    clientResource.clearCommandBuffer();
		return true;
	}
	} // createServiceOnNodes

	private synchronized boolean createServiceOnNode(String serviceName,String exeLocation,int mode,String domainName,String userName, String password,String nodeName,int phase) throws ClusterException {

	  int commandCount=0;
    Trace.out("Creating service on node");
	  // Unlike the other private queue helpers, an interrupt here raises ClusterException instead
	  // of returning false.
	  Command command = (new CommandFactory()).CreateCommand(new CreateServiceCommand(serviceName,exeLocation,mode,domainName,userName,password,nodeName),phase);
    try
    {
      m_commandBuffer.put(command);
	  }
    catch(InterruptedException ie)
	  {
	    throw new ClusterException(s_msgBundle.getMessage("1003",true));
    }
    return true;
	} // createServiceOnNode
	
	public boolean deleteServiceCluster(String serviceName,boolean isBlocking) throws ClusterException {
    createGetActiveNodes();
	if ( m_activeNodes == null) {
		 throw new ClusterException(s_msgBundle.getMessage("1000",true));
	}
    String[] nodeList  = m_activeNodes.getInternalNodeList();
		boolean status = deleteServiceOnNodes(serviceName,nodeList,isBlocking);
		return status;
	}
	
	public boolean deleteServiceOnNodes(String serviceName,String[] nodeNames,boolean isBlocking) throws ClusterException {
	  int commandCount=0;
		Trace.out("In deleteServiceOnNode: Number of nodes :"+(nodeNames.length)+"");
		for(int i=0;i<nodeNames.length; ++i)
		{
			commandCount++;
			deleteServiceOnNode(serviceName,nodeNames[i],0);
		} 
		if(isBlocking == true)
		{
			try
			{
				block(commandCount);
			}
			catch(InterruptedException ie)
			{
				throw new ClusterException(s_msgBundle.getMessage("1003",true));
			}
		}
		CommandBuffer commandBuffer = null;
		ClientResource clientResource = null;
		synchronized(ClusterConfig.class)
	{
	  clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
	  commandBuffer = clientResource.getBuffer();
	}
		if((commandBuffer == null) || !commandBuffer.checkCommandStatus())
			throw new ClusterException(s_msgBundle.getMessage("1011",true),commandBuffer.getAllCommands());
		else
	{
	  if(clientResource != null)
	  clientResource.clearCommandBuffer();
	  return true;
	}
	} // deleteServiceOnNodes


	private synchronized boolean deleteServiceOnNode(String serviceName,String nodeName,int phase)
	{
		int commandCount=0;
		Trace.out("Deleting service on node "+nodeName+"");
		Command command = (new CommandFactory()).CreateCommand(new DeleteServiceCommand(serviceName,nodeName),phase);
		try   
	{
	  m_commandBuffer.put(command);
	}
		catch(InterruptedException ie)
	{
	  // An interrupted put still reports true, so callers cannot tell that the command was never
	  // queued.
	  return true;
	}
		return true;
	}
	
	
	/**
	 * Second phase of a two-phase operation. It reads the prepare results from the client buffer
	 * and requeues each prepared command with phase 2 (commit) if all of them succeeded, or phase
	 * 3 otherwise. It then waits for exactly the number it requeued.
	 */
	protected synchronized boolean doSecondPhase()
	{
		int actualCommandCount=0;
		Object[] commandArray = null;

		CommandBuffer prepareCommandBuffer = null;
		ClientResource clientResource = null;
		int phase;
		synchronized(ClusterConfig.class)
		{
	  clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
		}
		// This call must follow a prepare method in the same thread; otherwise the buffer holds no
		// PrepareCommand entries.
		prepareCommandBuffer = clientResource.getBuffer();
		// phase 2 when all prepared commands succeeded, phase 3 otherwise
		if(prepareCommandBuffer.checkCommandStatus())
			phase = 2;
	else
	  phase = 3;
		try
	{
	  commandArray = prepareCommandBuffer.getAllCommands();
	}
		catch(Exception e)
	{
	  Trace.out("Problem in canCommit of doSecondPhase");
	}
	
		if(commandArray != null)
	{
	  Trace.out("Successfully read in doSecondPhase "+commandArray.length+"");
	  // The buffer is cleared before requeueing, so the phase 2 or 3 results returned by the
	  // workers are the only contents checked afterwards.
	  clientResource.clearCommandBuffer();
	  Trace.out("In doSecondPhase, ThreadName = "+Thread.currentThread().getName()+" commandCount"+commandArray.length+"");
	  for(int i=0;i<commandArray.length; ++i)
	  {
	    try
	{
	  if((commandArray[i] != null))
	    {
	      // Every non-null entry must be a PrepareCommand, which is what phase-1 commands from
	      // CommandFactory are; any other type throws ClassCastException here, and it is not
	      // caught.
	      PrepareCommand prepareCommand = (PrepareCommand) commandArray[i];
	      actualCommandCount++;
	      Command command = prepareCommand.getCommand();
	      Command secondPhaseCommand = (new CommandFactory()).CreateCommand(command,phase);
	      
	      // An interrupted put is skipped without being queued, but actualCommandCount has already
	      // risen, so block waits for a permit that never arrives.
	      m_commandBuffer.put(secondPhaseCommand);
	    }
	}
	    catch(InterruptedException ie)
	{
	}
	  }
	  
	  Trace.out("Blocking in doSecondPhase commandCount= "+actualCommandCount+" threadname = "+Thread.currentThread().getName());
	  try
	    {
	      block(actualCommandCount);
	    }
	  catch(InterruptedException ie)
	    {
	    }
	finally
	    {
	// cleanUp runs even when the wait is interrupted. The buffer read right after it comes from
	// the same ClientResource, and the status check is made on that buffer.
	clientResource.cleanUp();
	    }
	  CommandBuffer clientCommandBuffer = clientResource.getBuffer();
	  Trace.out("Waking up after block in doSecondPhase, threadname=  "+Thread.currentThread().getName());
	  boolean result = clientCommandBuffer.checkCommandStatus();
	  StatusLogger statusLogger = null;
	  StringBuffer summary = new StringBuffer();
	  for(int i=0; i<commandArray.length; ++i)
	    {
	      // The summary is built from the prepare-phase commands, one log line per command.
	      statusLogger = ((Command) commandArray[i]).getStatusLogger();
	      summary.append(statusLogger.getLog()+"\n");
	}
	  ClusterConfig.createTransactionSummary(summary.toString());
          clientResource.clearCommandBuffer();
	  return result;
	}
		return false;
	}

  protected synchronized static void createTransactionSummary(String summary)
	{
	  ClientResource clientResource = null;
    synchronized(ClusterConfig.class)
    {
      clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
    }
    clientResource.setTransactionSummary(summary);
    
	}
	
	protected synchronized static String getTransactionSummary()
	{
    ClientResource clientResource = null;
    synchronized(ClusterConfig.class)
    {
      clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
    }
    return clientResource.getTransactionSummary();
    
	}
	
	/**
	 *  Methods Definitions to be used by the applications.
	 *
	 */
	
	protected synchronized void addRemoteResponseListener(RemoteResponseListener l)
	{
		Trace.out("Adding Rmi Event Listner");
	  ClientResource clientResource = null;
    synchronized(ClusterConfig.class)
    {
      clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
    }
		RemoteResponseListener remoteResponseListener = clientResource.getListener();
		// Listeners are chained through the multicaster, so several can be registered per client;
		// adding and removing work on this thread's ClientResource only.
		remoteResponseListener = RemoteResponseEventMulticaster.add(remoteResponseListener,l);
    clientResource.setListener(remoteResponseListener);
	}
	
	protected synchronized void removeRemoteResponseListener(RemoteResponseListener l)
	{
	  ClientResource clientResource = null;
    synchronized(ClusterConfig.class)
    {
      clientResource = (ClientResource) s_clientThreadTable.get(Thread.currentThread());
    }
    RemoteResponseListener remoteResponseListener = clientResource.getListener();
		remoteResponseListener = RemoteResponseEventMulticaster.remove(remoteResponseListener,l);
    clientResource.setListener(remoteResponseListener);
	}

  // private method, to initialize the the variable m_activeNodes
  // if in a cluster environment
  private void createGetActiveNodes()
    throws ClusterException
  {
    m_activeNodes = GetActiveNodes.create();
  }
	
  private class ExecuteCommand implements Runnable
  {
    private int id;
	
    ExecuteCommand(int x)
	{
	  id = x;
	}
  // Called by the worker thread after a command has been executed. It looks up
  // the client owning the command and puts the command in that client's
  // command buffer.
	private synchronized void returnCommandToClient(Command commandObj)
	{
	  try
	    {
			CommandBuffer commandBuffer = null;
			ClientResource clientResource = null;
		synchronized(ClusterConfig.class)
			{
			  clientResource = (ClientResource) s_clientThreadTable.get(commandObj.getOwnerThread());
			  if ( clientResource == null) {
			  	Trace.out("FATAL Error..ClientResource NULL");
				// A command without a registered owner ends the whole JVM; there is nowhere to
				// return its result.
				System.exit(1);
			  }
			  commandBuffer = clientResource.getBuffer();
			  Trace.out("returnCommandToClient; fillCount="+clientResource.getBuffer().getFillCount()+""+" is full="+clientResource.isBufferFull());
			// Every result goes into the buffer, also past the length it was sized for: an operation
			// on more nodes than that judges its status on all of its commands.
			commandBuffer.put(commandObj);
		}
	    }
	  catch(Exception e)
	    {
	      Trace.out("Could not put in commandBuffer");
	    }
	}
	
    /**
     * Worker loop. It takes a command from the shared buffer, runs it, returns it to the owner's
     * buffer, notifies the owner's listener and releases one permit on the owner's semaphore. The
     * permit is released even when execute throws, so a blocked client always wakes.
     */
    public void run()
		{
		  Command commandObj = null;		
	      for (;;) {
		try {
		  commandObj = (Command)m_commandBuffer.get();
		  // A null command from the buffer ends this worker thread.
		  if ( commandObj == null) {
		    Trace.out(16,"Command Object Null ");
		    return;
		  }
		  commandObj.setStatus(commandObj.execute());
		  returnCommandToClient(commandObj);
		} catch (InterruptedException ie) {
		      Trace.out(16,"Thread got interrupted");
		} catch (Exception e) {
	      	Trace.out(16,"Exception caught while trying to execute in thread:\n"+e.getMessage());
		} finally {
					ClientResource clientResource = null;
		       // If get was interrupted before any command was ever taken, the worker exits. After
		       // that, commandObj still holds the previous command, so an interrupt releases that
		       // command's owner a second time.
		       if ( commandObj == null) return;
				RemoteResponseListener remoteResponseListener;
				 try {
					synchronized(ClusterConfig.class)
			    		{
					clientResource = (ClientResource) s_clientThreadTable.get(commandObj.getOwnerThread());
					remoteResponseListener = null;
			    	}
				}
				catch (Exception e) {
					Trace.out("FATAL ERROR..No Client Resource for thread "+commandObj.getOwnerThread().getName()+"");
					Trace.out(e);
					// continue inside finally drops any exception in flight and starts the next
					// loop pass.
					continue;
				}
		try {
		    remoteResponseListener = clientResource.getListener();
		  } catch (Exception e) {
		    Trace.out("Exception in Worker Thread, No listener exists..this is normal");
		  }
				if ( remoteResponseListener != null) {
				try {
		    			// The event carries the executed command to the listener. Listener
		    			// failures are only traced and never stop the permit release.
		    			RemoteResponseEvent remoteEvent = new RemoteResponseEvent(this,2000,commandObj);
		    			remoteResponseListener.partialDataReceived(remoteEvent);
		  		} catch(Exception e) {
						Trace.out(16,"Could not get remote response listener");
		  		}
				}
		  
				Trace.out("Owner Thread name of the blocking Semaphore "+commandObj.getOwnerThread().getName());
				Semaphore blockingSemaphore = null;
				if ( clientResource == null) {
					Trace.out("Error...clientResource is Null");
				}
				try {
	      		// If clientResource is null, the NullPointerException is caught and the loop
	      		// continues without releasing any permit, so the owner waits for that permit.
	      		blockingSemaphore = clientResource.getSemaphore();
							Trace.out("Obtained Semaphore");
				} catch (Exception e) {
				    Trace.out(16,"FATAL ERROR..Exception getting client's semaphore");
					Trace.out(e);
					continue;
				}
				if(blockingSemaphore == null) {
					Trace.out(16,"Blocking semaphore null");
		}
				else {
					// Each command releases exactly one permit, which pairs it with one acquire in
					// block or waitToCleanUp.
					blockingSemaphore.release();
				}
				Trace.out("Released Semaphore by worker="+Thread.currentThread().getName()+"");
		}
	}
	
  }// run
	
  }//End ExecuteCommand Class
}
