package oracle.ops.verification.framework.storage;

import java.util.Collection;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.util.MultiNodeException;

/** 
 * VerifyStorage is the interface to so called discovery. It discovers
 * the storages on the given nodes and chooses the shared storage for all of 
 * them.
 */

public class VerifyStorage implements StorageConstants
{
   private static CommandHandler
      s_commandHandler = CommandHandlerFactory.createCommandHandler();
   
   private static final String s_ExecutableNotFoundException =
      "oracle.ops.verification.util.ExecutableNotFoundException";
      
   private static final String s_AccessDeniedException =
      "oracle.ops.verification.util.AccessDeniedException";
   
   Vector m_exceptionList = new Vector();
   
   /**
   * Returns true if the input path is shared on the input node list,
   * false otherwise.
   *
   * @param path File path
   * @param nodes Array of node names
   * @return Boolean
   * @throws StorageException
   */
  public boolean isShared(String path, String nodes[]) throws StorageException, MultiNodeException
  {
    boolean isShared = false;
    String localNode = null;
    StorageInfo stInfo = null;
    SharedVerifyStrategy strategy = null;
    try
    {
      localNode = sStorageUtil.getLocalHost();
      // First find what this path is on the local node
      stInfo = new TypeFinder().getStorageInstance(path, localNode);
      Trace.out("_st_:after calling TypeFindergetStorageInstance" + stInfo);

      // Get SharedVerify strategy for this storage type
      strategy = sStrategyProvider.getSharedVerifyStrategy(stInfo.getType());
      Trace.out("_st_:about to call strategy.isShared");
      isShared = strategy.isShared(stInfo, nodes);
    }
    catch (MultiNodeException mne)
    {
      // Multi-node failures pass through unchanged so callers still see which nodes failed.
      throw mne;
    }
    catch (NonSharedFileSystemException nsfs)
    {
      Trace.out(nsfs);
      isShared = false;
    }
    catch (StorageException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new StorageException(e);
    }
    return isShared;
  }

  /**
   * Discovers the storages on the given nodes and adds the shared
   * storage sets found to allSets. Errors of individual nodes are
   * recorded in the result of the corresponding NodeStorageInfo.
   *
   * @param nodeInfoList Array of nodes to discover
   * @param allSets Vector receiving the shared storage sets
   * @throws StorageException
   */
  public void findSharedStorage(NodeStorageInfo[] nodeInfoList, Vector allSets) throws StorageException
  {
    // First check parameters.
    if (null == allSets) {
      Trace.out("_st_:allsets is null!!");
      throw new StorageException();
    }
    if (null == nodeInfoList) {
      Trace.out("_st_:nodeInfoList is null!!");
      throw new StorageException();
    }
    try
    {
      int numNodes = nodeInfoList.length;

      Trace.out("_st_:>>About to call getStorageInfo");
      getStorageInfo(nodeInfoList);

      Trace.out("_st_:>>findSharedSets.");
      findSharedSets(nodeInfoList, allSets);
    }
    catch (StorageException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new StorageException(e);
    }
  }

  /**
   * This method discovers the storages on the given Nodeinfo
   * @param nodeInfoList NodeStorageInfo[] Array of Node for disvocery.
   */
  void getStorageInfo(NodeStorageInfo[] nodeInfoList)
    throws StorageException
  {
    int typeList[] = sStorageUtil.getDiscoveryTypes();
    int numValidTypes = typeList.length;
    int numNodes = nodeInfoList.length;
    int cmd_size = numValidTypes * numNodes;
    RemoteExecCommand cmdArray[] = new RemoteExecCommand[cmd_size];
    boolean cmdSucc = false;
    int cmdNum = 0;

    // Commands are laid out type-major: for types T0,T1 and nodes A,B the order is T0A, T0B, T1A,
    // T1B. The read loop below walks the same order with one running index, so both loops must
    // change together.
    for (int i = 0; i < typeList.length; i++)
    {
      int type = typeList[i];

      for (int j = 0; j < nodeInfoList.length; j++)
      {
        cmdArray[cmdNum] = s_commandHandler.genInfoCmd(nodeInfoList[j].getName(), type);
        cmdNum++;
      }
    }

    try
    {
      //submit command to ClusterCmd
      ClusterCmd cmd = new ClusterCmd();
      // The result only decides whether a failure is traced; per-node status is read from each
      // command below either way, so a failed submit does not stop collection.
      cmdSucc = cmd.submit(cmdArray);
    }
    catch (ClusterException e)
    {
      Trace.out("_st_:>>ClusterException[Thread:" + Thread.currentThread().getName() + "]: " + e);
    }
    if (!cmdSucc)
    {
      Trace.out("_st_:ClusterCmd.submit failed ");
    }

    Vector stVector = null;
    
    //List of currently failed nodes 
    Vector failedNodeList = null;

    /*
     *Get the node Info from each command
     */
    cmdNum = 0;
    for (int i = 0; i < typeList.length; i++)
    {
      int type = typeList[i];

      for (int j = 0; j < nodeInfoList.length; j++)
      {
		// Errors are caught per command so one node's failure is recorded in its own result and
		// the remaining commands are still read.
		try
		{
			RemoteExecCommand remCmd = cmdArray[cmdNum];
			// The index moves before anything that can throw, so a failure here never shifts later
			// commands onto the wrong node.
			cmdNum++;
			if (!remCmd.getStatus())
			{
			  Trace.out("_st_:Failed getting Information from "+sStorageUtil.getTypeStr(type)+" on node: " + remCmd.getNode());               
			  String resLines[] = remCmd.getCommandResult().getResultString();
			  if(null != resLines) {
				  for(int line = 0; line < resLines.length; line++) {
					  Trace.out("_st_: result: " + resLines[line]);
				  }
			  }
			  
			  String errStr =  remCmd.getCommandResult().getErrorString();
			  Trace.out("_st_: error: " + errStr);

				// Keep track of failed nodes; each gets one error in its result
				if (null == failedNodeList)
				{
					failedNodeList = new Vector();                            
				}
				if (!failedNodeList.contains(remCmd.getNode()))
				{
				  nodeInfoList[j].getResult().addErrorInfo(new StorageException("7008", remCmd.getNode(), null));
				}
				failedNodeList.add(remCmd.getNode());            
			}
			else 
			{
			  stVector = s_commandHandler.parseInfoResult(remCmd, type);
			  if (null != stVector) 
			  {
				  nodeInfoList[j].addStorage(stVector, type);	
			  }
			  else 
			  {
				  Trace.out(nodeInfoList[j].getName() + " has no " + sStorageUtil.getTypeStr(type));
			  }
			}
		}
		catch(LowCFSVersionException e) {
			Trace.out(e.getMessage());
          nodeInfoList[j].getResult().addErrorInfo(e);
          nodeInfoList[j].getResult().addTraceInfo(e);			
		}
		catch (StorageException e)
		{
		  Trace.out(e.getMessage());			
		  Throwable cause = e.getCause();
		  if (null != cause)
		  {
			String className = cause.getClass().getName();
			// Only a missing executable or denied access is reported as an error for the node; any
			// other storage failure is kept as trace information alone.
			if (s_ExecutableNotFoundException.equals(className) || s_AccessDeniedException.equals(className))
			{
			  nodeInfoList[j].getResult().addErrorInfo(e);
			}
		  }				
		  nodeInfoList[j].getResult().addTraceInfo(e);
		}          
      }
    }
  }

  /**
   * Calls SharedStrategy.findShared() to compute the shared Storage. While
   * doing this, it uses nodeInfoList to get node Information in case the
   * strategy.findShared() throws MultiNodeException.
   */
  void findSharedSets(NodeStorageInfo[] nodeInfoList, Vector allSets)
  {
    int numSharedSets = 0;
    SharedStrategy sharedStrategy = null;
    int[] typeList = sStorageUtil.getDiscoveryTypes();

    for (int i = 0; i < typeList.length; i++)
    {
      int type = typeList[i];
      Vector stList = new Vector();
      for (int j = 0; j < nodeInfoList.length; j++)
      {
        // Storage of one type is pooled across all nodes so the strategy can match entries between
        // nodes.
        Vector tempList = nodeInfoList[j].getStorageByType(type);
        if (null != tempList)
          stList.addAll(tempList);
      }

      if (stList.size() > 0) 
      {
        try
        {
          sharedStrategy = sStrategyProvider.getSharedStrategy(type);
        }
        catch (StorageException e)
        {
          // A type with no strategy is skipped; the other types are still processed.
          Trace.stackTrace(e);
          continue;
        }

        Vector superSet = new Vector();
        try
        {
          // No exceptions should be thrown from here. Still - put a try / catch
          // block around and log the same
          sharedStrategy.findShared(stList, superSet);
        }
        catch (StorageException e)
        {
          Trace.stackTrace(e);
          continue;
        }
        catch (MultiNodeException mne)
        {
          for (int n = 0; n < nodeInfoList.length; n++)
          {
            Collection ts;
            if (null != (ts = mne.getThrowables(nodeInfoList[n].getName())))
            {
              nodeInfoList[n].getResult().addErrorInfo(ts);
            }                  
          }
        }
        allSets.addAll(superSet);
      }
    }
  }

  /**
   * Checks if a particular path is a OCFS path
   * @throws StorageException
   */
  public boolean isOCFS(String node, String path) throws StorageException
  {
    boolean isOCFS;
    try
    {
      int fsType = getFileSystem(node, path);
      // 3 is the OCFS file system type
      isOCFS = (fsType == 3);
    }
    catch (NotFileSystemException nfse)
    {
      isOCFS = false;
    }
    return isOCFS;
  }

  /**
   * Gets a file system type, real NFS or OCFS.
   * Throws StorageException 
   */
  int getFileSystem(String node, String path) throws StorageException
  {
    VerificationCommand[] cmdArray = new VerificationCommand[1];
    boolean cmdSucc = false;
    // Returned only when parsing succeeds; every failure path throws instead.
    int fsType = 5;
		
  	cmdArray[0] = s_commandHandler.genFSTypeCmd(node, path);
  	
	try
    {
      //submit command to ClusterCmd
      ClusterCmd cmd = new ClusterCmd();
      cmdSucc = cmd.submit(cmdArray);
    }
    catch (ClusterException e)
    {
      cmdSucc = false;
      Trace.out("ClusterException in getFileSystem.");
      Trace.out(e);
    }
    
    if (!cmdSucc)
    {
        Trace.out("_st_:ClusterCmd.submit failed for getFSType");
        throw new StorageException();
    }
    
	if (cmdArray[0].getStatus())
	{
		fsType = s_commandHandler.parseFSTypeResult(cmdArray[0], path);
		Trace.out("FileSystem type of " + node + ":" + path + " is: " + fsType);
    	return fsType;
  	}
  	else
  	{
  		Trace.out("getFsTypeCommand wasn't successfull.");
  	    throw new StorageException();
  	}

  }
}
