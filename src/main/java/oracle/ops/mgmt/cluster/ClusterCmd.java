package oracle.ops.mgmt.cluster;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandFactory;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.command.file.CopyCommand;
import oracle.ops.mgmt.command.file.CreateListedDirsCommand;
import oracle.ops.mgmt.command.file.DirCreateCommand;
import oracle.ops.mgmt.command.file.DirRemoveCommand;
import oracle.ops.mgmt.command.file.LinkCommand;
import oracle.ops.mgmt.command.file.ListDirCommand;
import oracle.ops.mgmt.command.file.MoveCommand;
import oracle.ops.mgmt.command.file.PathExistCommand;
import oracle.ops.mgmt.command.file.RemoveCommand;
import oracle.ops.mgmt.command.file.RemoveListedDirsCommand;
import oracle.ops.mgmt.command.node.NodeLivenessCommand;
import oracle.ops.mgmt.command.transfer.TransferDirCommand;
import oracle.ops.mgmt.command.transfer.TransferFileCommand;
import oracle.ops.mgmt.command.transfer.TransferListedDirsCommand;
import oracle.ops.mgmt.command.transfer.TransferListedFilesCommand;
import oracle.ops.mgmt.command.util.GetEnvironmentCommand;
import oracle.ops.mgmt.command.util.RunCtlCommand;
import oracle.ops.mgmt.command.util.UserEquivCommand;
import oracle.ops.mgmt.database.ListenerException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nativesystem.UnixSystem;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.Listener;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/**
  * ClusterCmd is an API to execute various cluster and remote file operations
  */

public class ClusterCmd implements Constants
{
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkc");

  /**
    * Submits a vector of commands
    * to clustering subsystem for execution on all cluster nodes. 
    * If the Oracle cluster manager is not present, the command is executed 
    * on the local node.
    * command.getClusterSubTarget() is used to determine the sub-target within the cluster.
    * @param commandVector Vector of commands to be executed
    * @return always true for non-error condition
    * @exception ClusterException
    */
  public boolean submit(Command[] commandVector)
  throws ClusterException
  {
    // An empty batch returns true at once and never initialises the cluster configuration.
    boolean retVal = false;
    if (commandVector.length == 0)
      return true;
    
    // Invoke Command on cluster (or individual node)
     
    ClusterConfig clusterConfig = ClusterConfig.init();
    // The configuration is destroyed even when submit throws, so every init() here is paired with
    // a destroy().
    try
    {
      retVal = clusterConfig.submit(commandVector, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
    return retVal;
  }
  
  /**
    * Submits a vector of commands
    * to clustering subsystem for execution on all cluster nodes. 
    * If the Oracle cluster manager is not present, the command is executed 
    * on the local node.
    * command.getClusterSubTarget() is used to determine the sub-target within the cluster.
    * @param commandVector Vector of commands to be executed
    * @return always true for non-error condition
    * @exception ClusterException
    */
  public boolean submit(Vector commandVector)
  throws ClusterException
  {
    // The vector is copied into an array in its own order, so commands keep their positions for
    // the array overload.
    Command[] commandArray = new Command[commandVector.size()];
    commandVector.copyInto(commandArray);
    return submit(commandArray);
  }

  /**
   * Adds the specified <code>RemoteResponseListener</code> to the ClusterConfig's
   * collection of remote response listeners that will be notified when events occurs
   * during the invocation of 'remote' commands on cluster subsystem.
   * 
   * @param l The <code>RemoteResponseListener</code> to be registered
   * @throws ClusterException.
   **/
  public void addRemoteResponseListener(RemoteResponseListener l) throws ClusterException
  {
    // The configuration is not destroyed here, so the registration persists after this call
    // returns.
    ClusterConfig clusterConfig = ClusterConfig.init();
    clusterConfig.addRemoteResponseListener(l);
  }

  /**
   * Removes the specified <code>RemoteResponseListener</code> from the ClusterConfig's
   * collection of remote response listeners that will be notified when events occurs
   * during the invocation of 'remote' commands on cluster subsystem.
   * 
   * @param l The <code>RemoteResponseListener</code> to be removed
   * @throws ClusterException.
   **/
  public void removeRemoteResponseListener(RemoteResponseListener l) throws ClusterException
  {   
    // The same configuration is obtained through init() and, as with adding, is not destroyed
    // afterwards.
    ClusterConfig clusterConfig = ClusterConfig.init();
    clusterConfig.removeRemoteResponseListener(l);
  }   
  
  /** 
   * GetEnvironment execution
   *  
   * @param environmentVariable The environment variable. 
   * @return String value if environment variable 
   * @exception ClusterException 
   */ 
  public synchronized String getEnvironment(String environmentVariable) throws ClusterException 
  { 
    // The command runs synchronously on the calling node; no cluster submission is involved.
    GetEnvironmentCommand getEnvironment = null;
    String envValue = null;

    getEnvironment = new GetEnvironmentCommand(environmentVariable); 
    boolean cmdStatus = getEnvironment.execute(); 
    Trace.out("GetEnvironmentCommand.execute status="+cmdStatus); 

    // get the result of the command 
    CommandResult commandResult = getEnvironment.getCommandResult(); 

    if ((commandResult.getStatus()) == true) 
    {
      // Get the Stored result of the command 
      envValue = commandResult.getStringResult(); 
      Trace.out("envValue="+envValue); 

      // A successful command with a null value means the variable is unset. That case is reported
      // with a message from the "Prkp" bundle, not the "Prkc" bundle.
      if(envValue == null)
      {
        String args[] = { environmentVariable };
        MessageBundle msgb = MessageBundle.getMessageBundle("Prkp");
        throw new ClusterException(msgb.getMessage("1015", 
                                                   true, args));
      }
    } 
    else  // command failed, throw Exception 
    { 
      // A failed command carries the OS text and its underlying exception into the thrown
      // ClusterException.
      String args[] = { environmentVariable, commandResult.getOSString() };
      throw new ClusterException(
                s_msgBundle.getMessage("1016", true, args),
                commandResult.getException());
    } 
    return envValue;
  } 
  // move function
  //--------------
  /**
    * Move a file (rename) 
    * @param sNode
    * @param sSourceFile
    * @param sDestFile
    * @exception ClusterException
    */
  public boolean moveFilesOnNode(String sNode, String sSourceFile,
                                            String sDestFile)
  throws ClusterException
  {
    Command command = null;

    // Error checks
    assertNode(sNode);
    // Both paths must be non-blank; neither is checked for existence before the move.
    assertFile(sSourceFile);
    assertFile(sDestFile);
    
    // Move file
    command = new MoveCommand(sNode, sSourceFile, sDestFile);
    
    if(command.execute())
    {
      return true;
    }

//  get the result of the command
    String args[] = { sSourceFile, sDestFile, sNode, 
                      command.getCommandResult().getErrorString() };
    throw new ClusterException(
              s_msgBundle.getMessage("1109", true, args),
              new Command[]{command});
  }
  /**
    * Move a file to another file (rename) in current node, typically application deployment node,
    * @param sSourceFile file to rename from in current node
    * @param sDestFile file to rename to in current node. 
    */
  public boolean moveFilesOnNode(String sSourceFile,
                                            String sDestFile)
  throws ClusterException
  {
    // "localnode" is the node name the command layer uses for the calling host.
    return moveFilesOnNode("localnode", sSourceFile, sDestFile);
  }

  // symbolic link function
  //-----------------------
  /**
    * Create a symbolic link on one node (notice: folder can only be
    * on the same node)
    * @param sNode
    * @param sSourceFile
    * @param sDestFile
    * @exception ClusterException
    */
  public boolean createSymLinkOnNode(String sNode, String sSourceFile,
                                            String sDestFile)
  throws ClusterException
  {
    Command command = null;
    // Error checks
    assertNode(sNode);
    assertFile(sSourceFile);
    assertFile(sDestFile);
    
    // Create the symbolic link
    command = new LinkCommand(sNode, sSourceFile, sDestFile);
    
    if(command.execute())
    {
      return true;
    }

    String args[] = { sSourceFile, sDestFile, sNode, 
                      command.getCommandResult().getErrorString() };
    throw new ClusterException(
              s_msgBundle.getMessage("1107", true, args),
              new Command[]{command});
  }
  
  /**
    * Create a symbolic link on one node (notice: folder can only be
    * on the same node)
    * @param sSourceFile
    * @param sDestFile
    * @exception ClusterException
    */
  public boolean createSymLinkOnNode(String sSourceFile,
                                            String sDestFile)
  throws ClusterException
  {
    // Delegates with "localnode", so source and link are both on the calling host.
    return createSymLinkOnNode("localnode", sSourceFile, sDestFile);
  }

  // Copy file section 
  //------------------
  /**
    * Copies a file synchronously to the same path on the list of nodes provided. 
    * @param sFile
    * @exception ClusterException
    */
  public boolean copyFileCluster(String sFile) 
                throws ClusterException
  {
    // Only a non-blank name is required; whether the file exists is left to the cluster layer.
    assertFile(sFile);
 
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      clusterConfig.copyFileCluster(sFile, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
    return true;
  }

  /**
   * Returns null when no cluster is installed. Otherwise it returns the name reported by
   * GetActiveNodes. Creation failures propagate to the caller.
   */
  private String getLocalNodeName() throws ClusterException
  {
     String localNode = null;
     GetActiveNodes activeNodes = null;

     // check whether cluster is installed? 
     if (ClusterConfig.isClusterInstalled())
     {
       try
       {
         activeNodes = GetActiveNodes.create();
       }
       catch(ClusterException ex)
       {
         throw ex;
       }
     }

     // if there is active node list then find out this node among them  
     if (activeNodes != null)
     {
       localNode = activeNodes.getNodeName();
     }

     return localNode;
  }

  /**
    * Copies a file from source node to destination node synchronously
    * If the destination path is a directory then the file will have same name
    * as the source file.
    * @param sSourceNode - source hostname
    * @param sSourceFile - the full path to source file for copy
    * @param sDestNode - destination hostname
    * @param sDestFile - the full path to destination
    * @exception ClusterException
    */
  public boolean copyFileBetweenNodes(String sSourceNode,
                                 String sSourceFile,
                                 String sDestNode,
                                 String sDestFile)
         throws ClusterException
  {
    Command command = null;

    // Error checks
    assertNode(sSourceNode);
    assertNode(sDestNode);
    assertFile(sSourceFile);
    assertFile(sDestFile);
    
    // check whether sSourceNode or sDestNode is same as this node?
    // if it is then replace it with 'localnode" string  

    if (ClusterConfig.isClusterInstalled())
    {
      // Any endpoint that matches the local host name, ignoring case, is rewritten to "localnode".
      // This lets the copy command treat it as local. For example, with local host "NodeA", a
      // source of "nodea" becomes "localnode".
      String localNode = null;
      try
      {
        localNode = getLocalNodeName();
        if(sSourceNode.compareToIgnoreCase(localNode) == 0)
           sSourceNode = "localnode";
  
        if(sDestNode.compareToIgnoreCase(localNode) == 0)
           sDestNode = "localnode"; 
      }
      catch(ClusterException ex)
      {
        // keep the node names as given
      }
    }

    // copy the file on remote node
    command = new CopyCommand(sSourceNode, sSourceFile,
                                        sDestNode, sDestFile);

    if(command.execute())
    {
      return true;
    }

//  get the result of the command
    String args[] = { sSourceFile, sSourceNode, sDestFile, sDestNode,
                      command.getCommandResult().getErrorString() };
    throw new ClusterException(
              s_msgBundle.getMessage("1108", true, args),
              new Command[]{command});
  }

  /**
    * Copies a file synchronously, local node must be file source.
    * If the destination path is a directory then the file will have same name
    * as the first file.
    * all nodes provided.
    * @param sFirstFileName the full path to one file for copy
    * @param sSecondFileName the full path to the other file for copy
    * @exception ClusterException 
    */
  public boolean copyFileCluster(String sFirstFileName, String sSecondFileName)
                 throws ClusterException
  {
    assertFile(sFirstFileName);
    assertFile(sSecondFileName);
    
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      clusterConfig.copyFileCluster(sFirstFileName, sSecondFileName, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
    return true;
  }

  /**
    * Copies a file from source node to local node synchronously
    * If the destination path is a directory then the file will have same name
    * as the source file.
    * @param sSourceNode - source hostname
    * @param sSourceFile - the full path to source file for copy
    * @param sDestFile - the full path to destination
    * @exception ClusterException
    */
  public boolean copyFileFromNode(String sSourceNode, 
                                 String sSourceFile,
                                 String sDestFile)
         throws ClusterException
  {
    // The destination is always the calling host.
    return copyFileBetweenNodes(sSourceNode, 
                                sSourceFile,
                                "localnode",
                                sDestFile);
  }
  
  /**
    * Copies a file from local node to all nodes specified synchronously.
    * If the destination path is a directory then the file will have same name
    * as the source file.
    * all nodes provided.
    * @param sSourceFile the full path to file for copy
    * @param sNodeNames list of nodes to copy file to.           
    * @exception ClusterException 
    */
  public boolean copyFileToNodes(String sSourceFile, String[] sNodeNames)
                 throws ClusterException
  {
    // Rejects a null or empty node array before any work is done.
    assertNodes(sNodeNames);  
    assertFile(sSourceFile);
      
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      clusterConfig.copyFileToNodes(sSourceFile, sNodeNames, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
    return true;
  }
  
  /**
    * Copies a file from local node to all nodes specified synchronously.
    * If the destination path is a directory then the file will have same name
    * as the source file or the destination path is the full path name to the file
    * on other nodes.
    * all nodes provided.
    * @param sSourceFile the full path to file for copy
    * @param sNodeNames list of nodes to copy file to.           
    * @param sDestFile the destination path
    * @exception ClusterException 
    */
  public boolean copyFileToNodes(String sSourceFile,
                                 String[] sNodeNames,
                                 String sDestFile)
                 throws ClusterException
  {
    assertNodes(sNodeNames);  
    assertFile(sSourceFile);
    assertFile(sDestFile);
      
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      clusterConfig.copyFileToNodes(sSourceFile, sNodeNames, sDestFile, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
    return true;
  }

  /**
    * Copies a file from local node to destination node synchronously
    * If the destination path is a directory then the file will have same name
    * as the source file.
    * @param sSourceFile the full path to source file for copy 
    * @param sDestNode - destination node
    * @param sDestFile - the full path to destination
    * @exception ClusterException
    */
  public boolean copyFileToNode(String sSourceFile, String sDestNode,
                                 String sDestFile)
         throws ClusterException
  {
    // The source is always the calling host.
    return copyFileBetweenNodes("localnode", 
                               sSourceFile,
                               sDestNode,
                               sDestFile);
  }

  /**
    * Creates a Directory synchronously on the cluster nodes. 
    * @param sDirName directory to create
    * @exception ClusterException.
    **/
  public boolean createDirCluster(String sDirName)
         throws ClusterException
  {
    // A false flag means only the name is checked. The directory need not already exist locally.
    assertDir(sDirName, false);
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      clusterConfig.createDirCluster(sDirName, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
    return true;
  }

  /**
    * Creates a Directory synchronously on the node provided. 
    * @param sNode Where directory to be created
    * @param sDirName
    * @exception ClusterException.
    **/
  public boolean createDirInNode(String sNode, String sDirName)
         throws ClusterException
  {
    assertNode(sNode);
    assertDir(sDirName, false);
    // The false argument marks this as a single-node creation rather than a cluster-wide one.
    Command command = new DirCreateCommand(sNode, sDirName, false);
    if(command.execute())
    {
      return true;
    }
  
//  get the result of the command
    String args[] = { sDirName, sNode,
                      command.getCommandResult().getErrorString() };
    throw new ClusterException(
              s_msgBundle.getMessage("1110", true, args),
              new Command[]{command});
  }
  
  /**
    * Creates a Directory synchronously on the list of nodes provided. 
    * @param sNodeNames Remote nodes to be created
    * @param sDirName
    * @exception ClusterException.
    **/
  public boolean createDirInNodes(String[] sNodeNames, String sDirName)
         throws ClusterException
  {
    return createDirOnNodes(sNodeNames, sDirName, false, null);
  }

  /**
    * Creates a Directory synchronously on the list of nodes provided.
    * @param sNodeNames list of nodes to create the Directory on.
    * @param sDirName
    * @exception ClusterException.
    **/
  public boolean createDirWithModeOnNodes(String[] sNodeNames, String sDirName)
         throws ClusterException
  {
    return createDirOnNodes(sNodeNames, sDirName, true, null);
  }
  
  /**
    * Creates a Directory synchronously on the list of nodes provided.
    * @param sNodeNames list of nodes to create the Directory on.
    * @param sDirName
    * @param perm octal permissions, up to four digits
    * @exception ClusterException.
    **/
  public boolean createDirWithPermissionsOnNodes(String[] sNodeNames, String sDirName,String perm)
      throws ClusterException
  {
    // need to validate perm contents
    boolean permIsOK = true;
    // A permission must be one to four characters, each an octal digit from 0 to 7. For example,
    // "755" and "0750" pass, while "", "08" and "12345" are rejected.
    if ( perm == null || perm.length() == 0 || perm.length() > 4)
    {
      permIsOK = false;
    }
    if ( permIsOK )
    {
      char[] digits = perm.toCharArray();
      for (int i=0; i<digits.length; i++)
      {
        if (digits[i] < '0' || digits[i] > '7')
        {
          permIsOK = false;
          break;
        }
      }
    }
    if ( !permIsOK )
    {
      MessageBundle msgBundle = MessageBundle.getMessageBundle("Prkc");
      throw new ClusterException(msgBundle.getMessage("1146", true) + ": " + perm);
    }
    // A non-null perm takes precedence over the mode flag in createDirOnNodes.
    return createDirOnNodes(sNodeNames, sDirName, true, perm);
  }
    
  private boolean createDirOnNodes(String[] sNodeNames, String sDirName, boolean useMode, String perm)
        throws ClusterException
  {
    assertNodes(sNodeNames);
    assertDir(sDirName, false);
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      // Precedence is: an explicit permission first, then the mode flag, then a plain create.
      if ( perm != null )
        clusterConfig.createDirWithPermissionsOnNodes(sNodeNames, sDirName, true, perm);
      else if ( useMode )
        clusterConfig.createDirWithModeOnNodes(sNodeNames, sDirName, true);
      else
        clusterConfig.createDirInNodes(sNodeNames, sDirName, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
    return true;
  }
  /**
   * List contents of the directory in the node specified.
   * any partial path name will be resolved based on the location
   * where the call is made.
   * @param sNodeName - Node where the directory exists
   * @param sDirPath - Directory path to be listed
   * @return a list of files. 
   * @exception RemoteDirException.
   * @exception ClusterException.
   **/
  public String[] listDirectory(String sNodeName, String sDirPath)
         throws RemoteDirException, ClusterException
  {
    Command command = null;

    // Verify that the directory exists on the node
    assertNode(sNodeName);
    assertDir(sDirPath, false);

    // For the local node the directory is checked with the local file system. Other nodes are
    // checked with a remote existence probe. Either failure is reported as RemoteDirException.
    if ("localnode".equalsIgnoreCase(sNodeName))
    {
      try
      {
        assertDir(sDirPath, true);
      }
      catch(ClusterException e)
      {
        throw new RemoteDirException( e.getMessage() );
      }
    }
    else
    {
      if (!dirExists(sNodeName, sDirPath))
      {
        // Throw exception that the directory does not exist on the specified node
        String args[] = { sDirPath, sNodeName };
        throw new RemoteDirException( s_msgBundle.getMessage("1113",
                                                            true, args));
      }
    }

    // Listing is attempted only after the existence check has passed.
    command = new ListDirCommand(sNodeName, sDirPath);
      
    // Execute command
    if(command.execute())
    {
      // Get the stored result of the command
      return command.getCommandResult().getResultString();
    }
    
    // Get the result of the command
    String args[] = { sDirPath, sNodeName, 
                      command.getCommandResult().getErrorString() };
    throw new ClusterException(
              s_msgBundle.getMessage("1112", true, args),
              new Command[]{command});
  }
  
  /**
    * Copies a directory contents synchronously to the same path on the list of nodes 
    * provided. 
    * @param sNodeNames list of nodes to copy directory.
    * @param sDirName directory to copy.
    * @exception ClusterException 
    */
  public boolean copyDirContentsToNodes(String[] sNodeNames, String sDirName)
         throws ClusterException
  {
    assertNodes(sNodeNames);
    // The source directory must exist locally as a directory.
    assertDir(sDirName, true);

    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      clusterConfig.copyDirContentsToNodes(sNodeNames, sDirName, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
    return true;
  }
  /**
    * Copies a directory synchronously to the same path on the list of nodes 
    * provided.
    * The target directory will locate on the same path as source directory. Target 
    * directory will be automatically created if it doesn't exist. 
    * @param sNodeNames list of nodes to copy directory.
    * @param sPathName directory to copy.
    * @exception RemoteDirException.
    * @exception ClusterException.
    **/
  public void copyDirToNodes(String [] sNodeNames, String sPathName, boolean isBlocking)
         throws RemoteDirException, ClusterException
  {
    assertNodes(sNodeNames);
    assertDir(sPathName, true);

    // Missing target directories are created on each node one at a time before the contents are
    // copied. Without this step, the contents copy would have no destination directory.
    String sNodeName = null;
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      // create target directory on remote nodes if it doesn't exist
      for (int i=0; i<sNodeNames.length; i++)
      {
        sNodeName = sNodeNames[i];
        if (!dirExists(sNodeName, sPathName))
          clusterConfig.createDirInNode(sNodeName, sPathName, true);
      }
    
      //copy contents to remote node
      clusterConfig.copyDirContentsToNodes(sNodeNames, sPathName, isBlocking);
    }
    finally
    {
      clusterConfig.destroy();
    }
  }

  /**
   * Removes files from an input list that exist on the specified node
   * The file list file should consist of a list of file/directories with each full name on a separate line.
   * @param node The hostname
   * @param removeListFile - list of files/directories to be removed along with their full path names
   * @exception RemoteShellException
   * @exception RemoveListedFilesException
   * @exception ClusterException
   **/
  public boolean removeListedFilesFromNode(String node, String removeListFile)
                   throws RemoteShellException, RemoveListedFilesException, 
                          ClusterException
  {
    boolean status = true;
    assertNode(node);
    // A null list file fails with a key-only exception before any native call. A blank but
    // non-null name is passed on to the native layer.
    if (removeListFile==null)
    {
      throw new RemoveListedFilesException("1046");
    }
    else
    {
      NativeSystem sys = new SystemFactory().CreateSystem();
      status = sys.removeListedFilesFromNode(node,removeListFile);
    }
    return status;
  }

  /**
   * Creates directories from an input list that do not already exist on the specified node
   * The directory list file should consist of a list of directories with each full name on a separate line.
   * @param node The hostname
   * @param createListFile - list of directories to be created along with their full path names
   * @exception RemoteShellException
   * @exception CreateListedDirsException
   * @exception ClusterException
   **/
  public boolean createListedDirsOnNode(String node, String createListFile)
                   throws RemoteShellException, CreateListedDirsException, 
                          ClusterException
  {
    boolean status = true;
    assertNode(node);
    if (createListFile==null)
    {
      throw new CreateListedDirsException("1047");
    }
    else
    {
      NativeSystem sys = new SystemFactory().CreateSystem();
      status = sys.createListedDirsOnNode(node,createListFile);
    }
    return status;
  }

  /**
   * Copies files from an input list that exist on the source node, to
   * the specified node
   * The file list file should consist of a list of file/directories with each full name on a separate line.
   * @param node The hostname
   * @param copyListFile - list of files/directories to be copied along with their full path names
   * @exception RemoteShellException
   * @exception CopyListedFilesException
   * @exception ClusterException
   **/
  public boolean copyListedFilesToNode(String node, String copyListFile)
                   throws RemoteShellException, CopyListedFilesException, 
                          ClusterException
  {
    boolean status = true;
    assertNode(node);
    if (copyListFile==null)
    {
      throw new CopyListedFilesException("1046");
    }
    else
    {
      NativeSystem sys = new SystemFactory().CreateSystem();
      status = sys.copyListedFilesToNode(node,copyListFile);
    }
    return status;
  }

  /**
   * Copies the contents of a directory to multiple remote nodes
   * using the tar(1) utility. Only supported on Unix; returns false
   * on other systems.
   **/
  public boolean copyFilesByTar(String [] sNodeNames, String sPathName, 
                                String sScratchPath)
                 throws ClusterException
  {
    // verify input parameters
    assertNodes(sNodeNames);
    assertDir(sPathName, true);
    assertDir(sScratchPath, true);

    NativeSystem sys = new SystemFactory().CreateSystem();
    // Only Unix systems support the tar copy. Elsewhere the method returns false without doing
    // anything.
    if (!sys.isUnixSystem())
    {
      return false;
    }
    UnixSystem unixsystem = (UnixSystem)sys;
    // The list is written to "Files.lst" in the scratch directory. listFilesRecurse appends, so
    // any content already in that file is kept and sent as well.
    String scratchFile = sScratchPath + File.separatorChar + "Files.lst";
    boolean b_fileList = listFilesRecurse(sPathName,scratchFile);
    Trace.out("b_fileList=" + b_fileList);
    
    for (int i = 0; i < sNodeNames.length; i++)
    {
      // A return value of exactly 1 means failure, and it aborts the loop for the remaining nodes.
      // Any other value is treated as success.
      int retval = unixsystem.copyFilesByTar(sNodeNames[i],scratchFile);
      if(retval  == 1)
      {
        String args[] = { scratchFile, sNodeNames[i] };
        throw new ClusterException(
                    s_msgBundle.getMessage("1038", true, args));
      }
    }
    // The scratch list is removed only when every node succeeded; the throw above leaves it in
    // place.
    File file = new File(scratchFile);
    if(file.exists())
      file.delete();
    return true;
  }
  
  /**
   * Generate list of files and directories for "tar" command.
   * This method appends the (non-relative) directory name and, recursively,
   * all file and directory names beneath it to the file "scratchFilePath",
   * one per line.
   * Since this method calls itself, the output file name is 
   * passed in instead of held in a private field, which
   * is not thread-safe.
   **/
  private boolean listFilesRecurse(String dirName, String scratchFilePath)
  {
   // Appends dirName and, depth first, every entry under it to scratchFilePath, one path per line.
   // Each directory line is written before that directory's contents. Returns false only when
   // dirName is not a directory. Write failures are silently skipped.
   String[] dirContents;
   PrintWriter writer = null;
   File dir = new File(dirName);
   if (!dir.isDirectory())
   {
     Trace.out("directory "+dirName+" is not a directory");
     return false;
   }

   try
   {
     // The file is opened in append mode for each line and closed straight away. Recursive calls
     // therefore never hold a writer open concurrently.
     writer = new PrintWriter(new FileOutputStream(scratchFilePath, true), true);
   }
   catch (IOException ex)
   {
     writer = null;
   }
   if (writer != null)
   {
     writer.println(dirName);
     writer.close();
     writer = null;
   }
   // need to retrieve contents after printing directory name
   dirContents = dir.list();
   if (dirContents == null)
   {
     Trace.out("Directory '" + dirName + "' is empty");
     return true;
   }
   
   for (int i = 0; i < dirContents.length; i++)
   {
     // Names become full paths by joining with the platform separator. For example, "/oh" and
     // "bin" give "/oh/bin".
     dirContents[i] = dirName + File.separatorChar + dirContents[i];
     File content = new File(dirContents[i]);
     if (content.isDirectory())
     {
       // recursively traverse the subdirectory
       listFilesRecurse(dirContents[i],scratchFilePath);
     }
     else
     {
       try
       {
         writer = new PrintWriter(new FileOutputStream(scratchFilePath, true), true);
       }
       catch (IOException ex)
       {
         writer = null;
       }
       if (writer != null)
       {
         writer.println(dirContents[i]);
         writer.close();
         writer = null;
       }
     }
   }
   return true;
  }

  /**
    * Removes a Directory synchronously on the list of nodes provided from the cluster. 
    * remote node.
    * @param sDirName directory to remove
    * @return If the return value is true, no nodes failed in the operation.
    * @exception ClusterException.
    **/
  public boolean removeDirectoryFromCluster(String sDirName)
         throws ClusterException
  {
    assertDir(sDirName, true);
    boolean retVal = false;
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      // The flag arguments differ from removeDirCluster's only in the third position (false here,
      // true there).
      retVal = clusterConfig.removeDirCluster(sDirName, false, false, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
    return retVal;
  }
  /**
    * Removes a Directory synchronously on the list of nodes provided. 
    * remote node.
    * @param sDirName
    * @return If the return value is true, no nodes failed in the operation.
    * @exception ClusterException.
    **/
  public boolean removeDirCluster(String sDirName)
         throws ClusterException
  {
    assertDir(sDirName, true);
    boolean retVal = false;
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      retVal = clusterConfig.removeDirCluster(sDirName, false, true, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
    return retVal;
  }
  public boolean removeDirFromNode(String sNode, String sDirName)
                  throws ClusterException
  {
    // The true flag is passed through to DirRemoveCommand as isDirPathRemove.
    return removeDirectory(sNode, sDirName, true);
  }
  public boolean removeDirectory(String sNode, String sDirName)
                  throws ClusterException
  {
    return removeDirectory(sNode, sDirName, false);
  }
  /**
   * Removes the directory on one node and throws ClusterException with the command's error text if
   * the command fails.
   */
  private boolean removeDirectory(String sNode, String sDirName, boolean isDirPathRemove) 
      throws ClusterException
  {
    Command command = null;
    // Error checks
    assertNode(sNode);
    assertDir(sDirName, false);
    command = new DirRemoveCommand(sNode, sDirName, false, isDirPathRemove);
    if(command.execute())
    {
      return true;
    }
    // get the result of the command
    String args[] = { sDirName, sNode, 
                      command.getCommandResult().getErrorString() };
    throw new ClusterException(
              s_msgBundle.getMessage("1111", true, args),
              new Command[]{command});
  }
  public boolean removeDirFromNodes(String[] sNodeNames, String sDirName)
         throws ClusterException
  {
    // removeDirFromNodes passes isDirPathRemove=true, whereas removeDirectory passes false. Both
    // use isRecurse=false.
    return removeDirFromNodes(sNodeNames, sDirName, false, true);
  }

  public boolean removeDirectory(String[] sNodeNames, String sDirName)
         throws ClusterException
  {
    return removeDirFromNodes(sNodeNames, sDirName, false, false);
  }
  
  /**
    * Removes a Directory synchronously on the list of nodes provided.
    * remote node.
    * @param sNodeNames nodes to remove directory.
    * @param sDirName
    * @exception ClusterException
    **/
  private boolean removeDirFromNodes(String[] sNodeNames, String sDirName, 
      boolean isRecurse, boolean isDirPathRemove)
         throws ClusterException
  {
    assertNodes(sNodeNames);
    assertDir(sDirName, false);
    boolean retVal = false;
    
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      retVal = clusterConfig.removeDirFromNodes(sNodeNames, sDirName, isRecurse, isDirPathRemove, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
    
    return retVal;
  }
  public boolean removeDirectory(String[] sNodeNames, String sDirName, boolean isRecurse)
         throws ClusterException
  {
    return removeDirFromNodes(sNodeNames, sDirName, isRecurse, false);
  }
  public boolean removeDirFromNodes(String[] sNodeNames, String sDirName, boolean isRecurse)
         throws ClusterException
  {
    return removeDirFromNodes(sNodeNames, sDirName, isRecurse, true);
  }
  /**
    * Removes a File synchronously on the list of nodes provided from the cluster. 
    * remote node.
    * @param sFileName
    * @return If the return value is true, no nodes failed in the operation.
    * @exception ClusterException.
    **/
  public boolean removeFileCluster(String sFileName)
         throws ClusterException
  {
    assertFile(sFileName);
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      clusterConfig.removeFileCluster(sFileName, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
    return true;
  }
  /**
    * Removes a File synchronously on the node provided. 
    * @param sNodeName
    * @param sFileName
    * @exception ClusterException.
    **/
  public boolean removeFileFromNode(String sNodeName, String sFileName)
  throws ClusterException
  {
    // Verify node
    assertNode(sNodeName);

    // Verify file
    assertFile(sFileName);

    // Remove the file on the specified node
    Command command = new RemoveCommand(sNodeName,sFileName);

    // Execute command
    if(command.execute())
    {
      return true;
    }

    // get the result of the command
    String args[] = { sFileName, sNodeName,
                      command.getCommandResult().getErrorString() };
    throw new ClusterException(
              s_msgBundle.getMessage("1106", true, args),
              new Command[]{command});
  }
  /**
    * Removes a File synchronously on the list of nodes provided.
    * remote node.
    * @param sNodeNames nodes to remove file.
    * @param sFileName
    * @exception ClusterException
    **/
  public boolean removeFileFromNodes(String[] sNodeNames, String sFileName)
         throws ClusterException
  {
    assertNodes(sNodeNames);
    assertFile(sFileName);
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      clusterConfig.removeFileFromNodes(sNodeNames, sFileName, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
    return true;
  }
  /** Check if a file or directory exists on current node. Only absolute path, or path relative to the current directory in which the JVM is launched, should be employed.
   * @param sFile the absolute path to a file that is being inquired.
   * @return true if file exists, otherwise false.
   * @exception ClusterException.
   */
  public boolean fileExists(String sFile)
                 throws ClusterException
  {
    return fileExists("localnode", sFile);
  }
  
  /** Check if a file or directory exists on specified node. Only absolute path should be employed.
    * @param node target node for the existence check.
    * @param file an absolute path to a file whose existence is being checked. If a relative path, i.e, one without a leading "/" directory, is specified, the directory in which the JVM is launched will be added to the front of file name. 
    * @return true if file exists, otherwise false.
    * @exception ClusterException.
    */
  public boolean fileExists(String node, String file)
                 throws ClusterException
  {
    assertNode(node);
    assertFile(file);
    String path = null;
    // Relative names are resolved against the JVM's working directory on the calling host, even
    // when the check runs on another node.
    path = (new File(file)).getAbsolutePath();
    NativeSystem sys = new SystemFactory().CreateSystem();
    // 2: path existence check
    return sys.pathExists(node, path, 2);
  }
  /**
    * Verifies a Directory is writable on the current node. 
    * @param sDirName Local directory
    * @return true if user has write permission to the directory.
    * @exception ClusterException.
    **/
  public boolean isDirWritable(String sDirName)
         throws ClusterException
  {
    return isDirWritable("localnode", sDirName);
  }
  /**
    * Verifies a Directory is writable on the node provided. 
    * @param sNode the node where directory is located.
    * @param sDirName Local directory
    * @return true if user has write permission to the directory.
    * @exception ClusterException.
    **/
  public boolean isDirWritable(String sNode, String sDirName)
         throws ClusterException
  {
    assertNode(sNode);
    assertDir(sDirName, false);
    String path = null;
    path = (new File(sDirName)).getAbsolutePath();
    NativeSystem sys = new SystemFactory().CreateSystem();
    // 4: writable check
    return sys.pathExists(sNode, path, 4);
  }
  /**
    * Verifies that a Directory exists synchronously on the list of nodes provided. 
    * @param sNodeList Nodes where Directory to be verified.
    * @param sDirName Local directory
    * @return true if Directory exists in all nodes. False otherwise.
    * @exception ClusterException.
    * @exception ClusterOperationException.
    **/
  public boolean dirExists(String[] sNodeList, String sDirName)
         throws ClusterException, ClusterOperationException
  {
    // A node list is validated inside pathExists.
    assertDir(sDirName, false);
    // 1: directory existence check
    return pathExists(sNodeList, sDirName, 1);
  }
  /**
    * Verifies that current user has write permission to a Directory synchronously on the list of nodes provided. 
    * @param sNodeList Nodes where Directory to be verified.
    * @param sDirName Local directory
    * @return If user has write permission to all nodes.
    * @exception ClusterException.
    * @exception ClusterOperationException.
    **/
  public boolean isDirWritable(String[] sNodeList, String sDirName)
         throws ClusterException, ClusterOperationException
  {
    assertDir(sDirName, false);
    // 4: writable check
    return pathExists(sNodeList, sDirName, 4);
  }
  /**
    * Verifies that a path exists synchronously on the list of nodes provided. 
    * @param sNodeList Nodes where the path is to be verified.
    * @param sPath path to check
    * @param pathType kind of check to perform
    * @return true if the check succeeds on all nodes.
    * @exception ClusterException.
    * @exception ClusterOperationException.
    **/
  public boolean pathExists(String[] sNodeList, String sPath, int pathType)
         throws ClusterException, ClusterOperationException
  {
    // Runs one existence probe per node. Returns true only if all pass; otherwise the method
    // throws.
    String path = null, args[] = null;

    assertNodes(sNodeList);
    ClusterException ce = null;
    // The absolute path is computed once locally and the same string is sent to every node.
    path = (new File(sPath)).getAbsolutePath();
    PathExistCommand[] cmdArray = new PathExistCommand[sNodeList.length];    
    CommandFactory factory = new CommandFactory();
    CommandResult[] results = new CommandResult[sNodeList.length];
    Vector failNodes = new Vector();
    for (int i = 0; i < sNodeList.length; i++)
    {
      cmdArray[i] = (PathExistCommand)factory.CreateCommand(
                               new PathExistCommand(sNodeList[i], path, pathType), 
                               0);
    }
    // A submit failure is held back so that the per-node results can still be inspected.
    try
    {
      submit(cmdArray);
    }
    catch(ClusterException e)
    {
      ce = e;
    }
    for (int i = 0; i < cmdArray.length; i++)
    {
      results[i] = cmdArray[i].getCommandResult();
      if(!results[i].getStatus())
      {
        failNodes.add(results[i].getNodeName());
      }
    }
    // allFailed decides the exception type. If every node failed, the submit exception is rethrown
    // or a ClusterException is raised. A partial failure raises ClusterOperationException with all
    // results.
    boolean allFailed = (failNodes.size() == sNodeList.length);
    if (failNodes.size() > 0)
    {
      String failNodesStr = Utils.getString(failNodes, ",");
      args = new String[2]; args[0] = sPath; args[1] = failNodesStr;
      String key = "";
      // Type 4 (the writable check) uses its own message; all other types share one message.
      switch(pathType)
      {
        case 4:
          key = "1028";
          break;
        default:
          key = "1027";
          break;
      }
      String msg = s_msgBundle.getMessage(key, true, args);
      if (allFailed)
      {
        if (null != ce)
          throw ce;
        throw new ClusterException(msg);
      }
      else
      {
        throw new ClusterOperationException(msg, results);
      }
    }
    return true;
  }
  
  /** Return the last modified time of a file on current node. Only absolute path should be employed.
    * @param sFile an absolute path to a file 
    * @return modification time in milliseconds since the epoch time.
    * It returns 0L if the file does not exist.
    * @exception ClusterException.
    */ 
  public long getModificationTime(String sFile) throws ClusterException
  {
    return getModificationTime("localnode", sFile);
  }
  /** Return the last modified time of a file on specified node. Only absolute path should be employed. Exception could be thrown if there is an error during interaction with the remote node.
    * @param node target node for the acquisition
    * @param file an absolute path to a file
    * 
    * @return modification time in milliseconds since the epoch time.
    * @exception ClusterException.
    */
  public long getModificationTime(String node, String file)
    throws ClusterException
  {
    assertNode(node);
    assertFile(file);
    // For the local node this is File.lastModified, which is 0 when the file does not exist.
    if("localnode".equalsIgnoreCase(node))
      return new File(file).lastModified();
    else // remote file
    {
      String tempFileName = null;
      File tempFile = null;
      long lastModified = 0L;  
      try
      {
        // For a remote file, the file is copied into a local temporary file and the copy's
        // modification time is returned. The temporary file is always deleted in the finally
        // block.
        tempFile = File.createTempFile("GGG",".gmt");
        tempFileName = tempFile.getAbsolutePath();
      }
      catch(java.io.IOException ioe)
      {
        String args[] = { file, node, ioe.getMessage() };
        throw new ClusterException(s_msgBundle.getMessage("1029", true,
                                                          args));
      }
      try
      {
        boolean status = copyFileFromNode(node, file, tempFileName);
        Trace.out("copyFile status="+status);
        lastModified = tempFile.lastModified();
      }
      catch(ClusterException ce)
      {
        String args[] = { file, node, ce.getMessage() };
        throw new ClusterException(s_msgBundle.getMessage("1029", true,
                                                           args));
      }
      finally
      {
        tempFile.delete();
      }
      return lastModified;
    }
  }
  /** Return the amount of free space on current node. Only absolute path should be employed.  Exception could be thrown if there is an error during interaction with the remote node.
    * @param path - an absolute path to a directory in the file system
    * @return number of bytes
    */ 
  public long getFreeSpace(String path) throws ClusterException
  {
    return getFreeSpace("localnode", path); 
  }
  /** Return the amount of free space on specified machine. Only absolute path should be employed.  Exception could be thrown if there is an error during interaction with the remote node.
    * @param node - node to query
    * @param path - an absolute path to a directory in the file system
    * @return number of bytes
    */ 
  public long getFreeSpace(String node, String path) throws ClusterException
  {
    assertNode(node);
    assertDir(path, false);
    NativeSystem sys = new SystemFactory().CreateSystem();
    NativeResult nativeResult = new NativeResult(
         sys.getFreeSpace(node, path));
    // Only the first line of the native output is parsed, as a byte count. Output that is not
    // numeric surfaces as an unchecked NumberFormatException.
    if (nativeResult.getStatus() && (nativeResult.getResultString() != null))
    {
      String resArr[] = nativeResult.getResultString();
      Trace.out("getFreeSpace:%s\n", Utils.getString(resArr, "\n"));
      return Long.parseLong(resArr[0]);
    }
    else
    {
      Object msgArgs[] = {path, node};
      throw new ClusterException(
                s_msgBundle.getMessage("1031", true, msgArgs) + "\n"+
                Utils.getString(nativeResult.getResultString(), "\n"));
    }
  }
  /** Check whether the specified node is accessible,
   * i.e. it is reachable and can respond to access requests
   * @param node - node tested for accessibility
   * @return true if the node is accessible
   * @exception ClusterException if the node is not accessible.
   */ 
  public boolean isNodeAccessible(String node) throws ClusterException
  {
    assertNode(node);
    NativeSystem sys = new SystemFactory().CreateSystem();
    // A failure throws instead of returning false, so a true return is the only normal result.
    CommandResult commandResult = new CommandResult(sys.isNodeAccessible(node));
    if (commandResult.getStatus())
    {
      return true;
    } 
    else 
    {
      String args[] = { node, commandResult.getErrorString() };
      throw new ClusterException(s_msgBundle.getMessage("1030", true, args));
    } 
  }

  /**
   * Start the listener with the listener name provided for each node provided.
   *  
   * @param nodeNames  List of nodes to Start the listener on.
   * @param listenerNames List of listener names to Start
   * @param oraHome Home of the instance 
   * @param oracleHomeName Database Home name.
   * @exception ClusterException. 
   */ 
  public boolean startListener(String[] nodeNames, String[] listenerNames, 
      String oraHome, String oracleHomeName) throws ClusterException 
  {

    // From version 10i on, listeners are started one node at a time through Listener. Older
    // versions go through the cluster configuration. listenerNames[i] pairs with nodeNames[i], so
    // it must be at least as long.
    if (!Version.isPre10i(Cluster.getVersion()))
    { 
      try 
      {
        Listener lsnr;
            
        for (int i=0; i<nodeNames.length; i++)
        { 
           lsnr = new Listener(listenerNames[i],nodeNames[i],oraHome);
           lsnr.start();
        }
      }
      catch(ListenerException e)
      {
        // Only the message of the listener exception is carried over.
        throw new ClusterException(e.getMessage());
      }
    }
    else
    {
      ClusterConfig clusterConfig = ClusterConfig.init();
      try
      {
        clusterConfig.startListener(nodeNames, listenerNames, oraHome, 
                                    oracleHomeName, true);
      }
      finally
      {
        clusterConfig.destroy();
      }
    }
    return true;
  }
  
  /**
   * Start the listener with the listener name provided on each node provided.
   *  
   * @param nodeNames   List of nodes to Start the listener on.
   * @param listenerName Name of the listener to start.  
   * @param oraHome Home of the instance 
   * @param oracleHomeName Database Home name.
   * @exception ClusterException. 
   */ 
  public boolean startListener(String[] nodeNames, String listenerName, 
      String oraHome , String oracleHomeName) throws ClusterException
  {
    if (!Version.isPre10i(Cluster.getVersion()))
    {
      try 
      {
        Listener lsnr;
            
        for (int i=0; i<nodeNames.length; i++)
        {
           lsnr = new Listener(listenerName,nodeNames[i], oraHome);
           lsnr.start();
        }
      }
      catch (ListenerException e)
      {
        throw new ClusterException(e.getMessage());
      }
    }
    else
    {
      ClusterConfig clusterConfig = ClusterConfig.init();
      try
      {
        clusterConfig.startListener(nodeNames, listenerName, oraHome,
                                    oracleHomeName, true);
      }
      finally
      {
        clusterConfig.destroy();
      }
    }
    return true;
  }
  
  /**
   * Start the listener with the specified listener name on the specified node.
   *  
   * @param nodeName Node to start the listener on.
   * @param listenerName   Listener to start.
   * @param oracleHome Home of the instance 
   * @param oracleHomeName Database Home name.
   * @exception ClusterException. 
   */ 
  public boolean startListener(String nodeName, String listenerName, 
      String oracleHome, String oracleHomeName) throws ClusterException 
  {
     String[] nodeNames = {nodeName};
     return startListener(nodeNames, listenerName, oracleHome, oracleHomeName);
  }

  /**
   * Start the OPSMDaemon with the oracle home name provided on the cluster
   * nodes.
   * @param oracleHomeName Oracle Home name
   * @exception ClusterException
   **/
  public void startOPSMDaemonCluster(String oracleHomeName) throws ClusterException
  {
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      clusterConfig.startOPSMDaemonCluster(oracleHomeName, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
  }
  
  /**
   * Start the OPSMDaemon with the oracleHomeName provided on each node provided.
   * @param nodeNames   Nodes to start the daemon on.
   * @param oracleHomeName   Oracle Home name
   * @exception ClusterException
   **/

  public void startOPSMDaemonOnNodes(String[] nodeNames, 
                       String oracleHomeName) throws ClusterException
  {
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      clusterConfig.startOPSMDaemonOnNodes(nodeNames, oracleHomeName, true);
    }
    finally
    {
      clusterConfig.destroy();
    }
  }
  /**
   * Run an API provided by the cluster subsystem on each node provided.
   * @param cmd Command to be executed
   * @param args   Arguments to the command
   * @param env  Environment to exectute the command in
   * @param nodeList list of nodes on which the command has to be executed. 
   * @return true if the command finished normally. 
   * @exception ClusterException
   **/
  public boolean runCmd(String cmd, String args[], String env[], String[] nodeList)
         throws ClusterException
  {
    assertNodes(nodeList);
    // A single node runs the command directly, without a cluster configuration. Two or more nodes
    // use a configuration sized to the node count.
    if (nodeList.length > 1)
    {
      ClusterConfig clusterConfig = ClusterConfig.init(nodeList.length);
      try
      {
        return clusterConfig.runCmd(cmd, args, env, nodeList, true);
      }
      finally
      {
        clusterConfig.destroy();
      }
    }
    else
    {
      CommandFactory factory = new CommandFactory();
      Command command = factory.CreateCommand(new RunCtlCommand(cmd, args, env,
                                         nodeList[0]), 0);
      if(command.execute())
        return true;
//  get the result of the command
      throw new ClusterException(command.getCommandResult().getErrorString());
    }
  }

  /**
    * Checks whether a directory exists on the specified node.
    * @param node The node to check.
    * @param sDirName The directory to look for.
    * @return true if the directory exists
    * @exception RemoteDirException 
    */
  public boolean dirExists(String node, String sDirName) throws RemoteDirException
  {
    try
    {
      assertNode(node);
      assertDir(sDirName, false);
      // isNodeAccessible throws rather than returning false, so that failure reaches the catch
      // below and is rewrapped as RemoteDirException.
      if(!isNodeAccessible(node))
      {
        Object msgArgs[] = { node, "" };
        throw new RemoteDirException(
                  s_msgBundle.getMessage("1054", true, msgArgs));
      }
      String path = (new File(sDirName)).getAbsolutePath();
    
      NativeSystem sys = new SystemFactory().CreateSystem();
      // 1: directory existence check
      return sys.pathExists(node, path, 1);
    }
    catch(ClusterException ce)
    {
      // Every ClusterException, including those from the assert checks, is reported as
      // RemoteDirException with the same message.
      throw new RemoteDirException(ce.getMessage());
    }
  }   

  /**
   * Determine if an array of nodes is alive (i.e. up)
   * 
   * @param nodeNames  an array of names of the nodes to check for liveness
   * @param timeout Max time in seconds for which a node may take to respond
   * @param listener an instance of NodeLivenessListener to receive status info
   * @return true if all of the nodes are verified to be up. Otherwise, either 
   * an <code>RemoteFileOperationException</code> is thrown if one or more of the
   * nodes are down but still some nodes are up or a <code>ClusterException</code>
   * is thrown if it is determined that all of the nodes are down.
   * @exception RemoteFileOperationException.
   * @exception ClusterException. 
   */
  public boolean areNodesAlive(String[] nodeNames, int timeout, 
   NodeLivenessListener listener) 
  throws RemoteFileOperationException,ClusterException  
  { 
    // Builds one liveness command per node and submits them together. All up returns true. Some
    // down raises RemoteFileOperationException. All down raises ClusterException.
    assertNodes(nodeNames);     
    NodeLivenessCommand[] nodeLivenessCmds =  new NodeLivenessCommand[nodeNames.length];
    CommandFactory factory = new CommandFactory();   
    for (int i=0; i<nodeLivenessCmds.length; i++)
    {
      nodeLivenessCmds[i] = (NodeLivenessCommand)factory.CreateCommand(new
                     NodeLivenessCommand(nodeNames[i], timeout, 
                     listener), 0);
    }
    ClusterException ce = null;
    ClusterConfig clusterConfig = ClusterConfig.init(nodeLivenessCmds.length);
    try
    {
      clusterConfig.submit(nodeLivenessCmds, true);
    }
    catch(ClusterException e)
    {
      ce = e;
      Trace.out(e);
    }
    finally
    {
      clusterConfig.destroy();
    }
    StringBuffer downNodeList = null;
    StringBuffer errorBuf = new StringBuffer();
    NativeResult[] results = new NativeResult[nodeLivenessCmds.length]; 
    boolean allNodesDown = true;
    for (int i=0; i<nodeLivenessCmds.length; i++)
    {
      results[i] = nodeLivenessCmds[i].getCommandResult();
      // A node counts as down if its command failed or it reported false. Either case adds it to
      // the down list and adds a line of error text.
      allNodesDown &= (!results[i].getStatus() || !results[i].getBooleanResult());
      if (!results[i].getStatus() || !results[i].getBooleanResult())
      {
        if (downNodeList != null)
          downNodeList.append("," + results[i].getNodeName());
        else
        downNodeList = new StringBuffer(results[i].getNodeName());
        errorBuf.append(
            (results[i].getException() != null ? results[i].getException().getMessage() : results[i].getOSString())
            + "\n");
      }
    }
    if (allNodesDown)
    {
      // When every node is down, a submit exception takes precedence over the composed message.
      if (null != ce)
        throw ce;
  
      Object[] args = new Object[3];
      // The down list is always set here, because allNodesDown implies at least one failure. The
      // fallback to the full name list is only defensive.
      args[0] = (downNodeList != null) ? downNodeList.toString() : Utils.getString(nodeNames, ",");  
      args[1] = String.valueOf(timeout);
      args[2] = errorBuf.toString();  
      throw new ClusterException(s_msgBundle.getMessage("1071", true, args));      
    }
    else if (downNodeList != null)
    {
      throw new RemoteFileOperationException("1002", results);      
    }
    return true;
  }   

  /**
   * Validate user equivalence to an array of nodes
   * 
   * @param nodeNames  an array of names of the nodes to check if user equivalence is established
   * @return true if user equivalence has been established for all of the nodes. Otherwise, either 
   * an <code>RemoteFileOperationException</code> is thrown if user equivalence is established
   * for one or more of the nodes or a <code>ClusterException</code>
   * is thrown if user equivalence is not established with any node.
   * @exception RemoteFileOperationException.
   * @exception ClusterException. 
   */
  public boolean validateUserEquivalence(String[] nodeNames) 
  throws RemoteFileOperationException,ClusterException  
  {
    assertNodes(nodeNames);     
    UserEquivCommand[] usrEquivCmds = new UserEquivCommand[nodeNames.length];
    CommandFactory factory = new CommandFactory();   
    for (int i=0; i < usrEquivCmds.length; i++)
    {
      usrEquivCmds[i] = (UserEquivCommand) factory.CreateCommand(new
                     UserEquivCommand(nodeNames[i]), 0);
    }
    ClusterException ce = null;
    ClusterConfig clusterConfig = ClusterConfig.init(usrEquivCmds.length);
    try
    {
      clusterConfig.submit(usrEquivCmds, true);
    }
    catch(ClusterException e)
    {
      ce = e;
      Trace.out(ce);
    }
    finally
    {
      clusterConfig.destroy();
    }
    NativeResult[] results = new NativeResult[usrEquivCmds.length]; 
    StringBuffer nonUserEquivNodeList = null;
    StringBuffer errorBuf = new StringBuffer();
    boolean noUserEquivWithAllNodes = true;
    for (int i=0; i<usrEquivCmds.length; i++)
    {
      results[i] = usrEquivCmds[i].getCommandResult();
      // A node lacks equivalence when its command status is false. Unlike the liveness check, the
      // boolean result is not consulted.
      noUserEquivWithAllNodes &= (!results[i].getStatus());
      if (!results[i].getStatus())
      {
        if (nonUserEquivNodeList != null)
          nonUserEquivNodeList.append("," + results[i].getNodeName());
        else
          nonUserEquivNodeList = new StringBuffer(results[i].getNodeName());
        errorBuf.append(
            (results[i].getException() != null ? results[i].getException().getMessage() : results[i].getOSString())
            + "\n");
      }
    }
    if (noUserEquivWithAllNodes)
    {
      if (null != ce)
        throw ce;
      
      Object[] args = new Object[2];
      // Reaching this point means every node failed, so the list has at least one name.
      args[0] = nonUserEquivNodeList.toString();
      args[1] = errorBuf.toString();
      throw new ClusterException(s_msgBundle.getMessage("1075", true, args)); 
    }
    else if (nonUserEquivNodeList != null)
    {
      throw new RemoteFileOperationException("1002", results);      
    }
    return true;
  }

  /** 
   * Transfers the directory from source node to the corresponding list of nodes specified 
   * by nodeNames parameter. This will overwrite any existing files but will not delete 
   * any existing files on the destination node.  
   * 
   * @param nodeNames An array of nodes to which the this command has to be executed.  
   * @param pathName Directory to transfer; also the destination directory path.
   * @param excludeListFile File name of files/directories to be excluded.
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void transferDirToNodes(String[] nodeNames, String pathName, String excludeListFile) 
  throws RemoteFileOperationException, ClusterException
  { 
    // get current default temporary directory
    transferDirToNodes(nodeNames, pathName, excludeListFile,
                       System.getProperty("java.io.tmpdir"));
  }
  
  /** 
   * Transfers the directory from source node to the corresponding list of nodes specified 
   * by nodeNames parameter. This will overwrite any existing files but will not delete 
   * any existing files on the destination node.  
   * 
   * @param nodeNames An array of nodes to which the this command has to be executed.  
   * @param pathName Directory to transfer; also the destination directory path.
   * @param excludeListFile File name of files/directories to be excluded.
   * @param tmpDir The temporary directory to be used for file operations.
   * <p/><code>TransferDirCommand</code> 
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void transferDirToNodes(String[] nodeNames, String pathName, String excludeListFile, 
                                 String tmpDir) throws RemoteFileOperationException, ClusterException
  {
    assertNodes(nodeNames);
    assertDir(pathName, true);
    assertDir(tmpDir, true);
    
    NativeSystem system = new SystemFactory().CreateSystem();
    String newExclListFile = excludeListFile;
    
    // A null or blank exclusion list skips both the readability check and the rewrite.
    if (excludeListFile != null && excludeListFile.trim().length() != 0)
    {
      File file = new File(excludeListFile);
      // Does the file exists and is it readable
      if(!file.canRead())
      {
        String args[] = new String[1];
        args[0] = excludeListFile;
        throw new ClusterException(s_msgBundle.getMessage("1026", true, args));
      }
      
      // if on unix and file does'nt start with "./" then add it
      if (system.isUnixSystem())
      {
        // On Unix the list entries are rewritten relative to pathName, into a temporary file when
        // needed.
        newExclListFile = getListFileWithRelPaths(pathName,excludeListFile,tmpDir);
      }
    }
    
    TransferDirCommand[] transferDirCommands = new TransferDirCommand[nodeNames.length];
    
    CommandFactory factory = new CommandFactory();   
    
    for (int i=0; i < nodeNames.length; i++)
    {
      transferDirCommands[i] = (TransferDirCommand) factory.CreateCommand(new TransferDirCommand(nodeNames[i],
                     pathName,newExclListFile), 0);
    }
    
    ClusterException ce = null;
    
    // Two or more nodes are submitted together through a configuration. A single node runs its
    // command directly. Exceptions from direct execution are not caught here.
    if(nodeNames.length > 1)
    {
      ClusterConfig clusterConfig = ClusterConfig.init(transferDirCommands.length);
      try
      {
        clusterConfig.submit(transferDirCommands, true);
      }
      catch(ClusterException e)
      {
        ce = e;
        Trace.out(ce);
      }
      finally
      {
        clusterConfig.destroy();
      }
    }
    else if(nodeNames.length == 1)
    {
      Trace.out("TransferDirToNode single node execution");
      transferDirCommands[0].execute();   
    }
    
    // bThrowClusterException stays true only while every node so far has failed, so one successful
    // node clears it for good. bThrowRemoteFileOpException becomes true once any node succeeds but
    // returns OS text. bSuccess stays true only while every node is clean.
    boolean bThrowClusterException = true, bThrowRemoteFileOpException = false, bSuccess = true;
    StringBuffer nodeBuf = new StringBuffer();
    StringBuffer errBuf = new StringBuffer();
    
    NativeResult[] results = new NativeResult[nodeNames.length]; 
    
    String lineSep = System.getProperty("line.separator");
    
    for (int i=0; i<nodeNames.length; i++)
    {
      nodeBuf.append(nodeNames[i] + " ");
      results[i] = transferDirCommands[i].getCommandResult();
      // Status will be true as long as command was executed successfully on the node
      boolean cmdStatus = results[i].getStatus();
            
      String errors = results[i].getOSString();
      // description will be null or empty if command was executed successfully
      boolean bErrors = (errors != null && errors.length() > 0 );
      
      bThrowClusterException &= !cmdStatus;
      bThrowRemoteFileOpException |= (cmdStatus & bErrors);
      bSuccess &= (cmdStatus & !bErrors);
      
      // Per-node error lines are collected only while all nodes so far have failed. After the
      // first success no further lines are added, and the buffer is unused anyway.
      if(bThrowClusterException)
      {
        errBuf.append(lineSep);
        String[] args = new String[2];
        args[0] = nodeNames[i];
        args[1] = (results[i].getException() != null) ? 
            results[i].getException().getMessage() : results[i].getOSString();
        errBuf.append(s_msgBundle.getMessage("1074", false, args));
      }
    }
    // only delete the temporary copy, never the caller's list file
    if(excludeListFile != null  && system.isUnixSystem()
       && !newExclListFile.equals(excludeListFile))
      (new File(newExclListFile)).delete();
    
    // Only a failure on every node yields ClusterException, and an earlier submit exception takes
    // precedence over the composed message.
    if (bThrowClusterException)
    {
      if (null != ce)
        throw ce;
      
      String[] args = new String[3];
      args[0] = pathName;
      args[1] = nodeBuf.toString();
      args[2] = errBuf.toString(); 
      throw new ClusterException(s_msgBundle.getMessage("1073", true, args));
    }
    else if  (bThrowRemoteFileOpException & !bSuccess)
    {
      	throw new RemoteFileOperationException("1002", results);      
    }
  }

  /** 
   * Transfers the directories listed in copyListFile from source node to the list of nodes
   * specified by nodeNames parameter. This will overwrite any existing files but will not delete 
   * any existing files on the destination node.  
   * 
   * @param nodeNames An array of nodes to which the this command has to be executed.  
   * @param oracleHome oracle installation home. Used to ensure that the destination path is absolute and 
   * within the boundaries of oracle_home. 
   * @param copyListFile File name with list of files to be transferred.
   * @param excludeListFile File name of files/directories to be excluded.
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void transferListedDirsToNodes(String[] nodeNames, String oracleHome, 
                                      String copyListFile, String excludeListFile)
                                      throws RemoteFileOperationException, ClusterException
  {
    // get current default temporary directory
    transferListedDirsToNodes(nodeNames, oracleHome, copyListFile,
                              excludeListFile,
                              System.getProperty("java.io.tmpdir"));    
  }
  
  /** 
   * Transfers the directories listed in copyListFile from source node to the list of nodes
   * specified by nodeNames parameter. This will overwrite any existing files but will not delete 
   * any existing files on the destination node.  
   * 
   * @param nodeNames An array of nodes to which the this command has to be executed.  
   * @param oracleHome oracle installation home. Used to ensure that the destination path is absolute and 
   * within the boundaries of oracle_home.
   * @param copyListFile File name with list of files to be transferred.
   * @param excludeListFile File name of files/directories to be excluded.
   * @param tmpDir The temporary directory to be used for file operations.
   * <p/><code>TransferListedDirsCommand</code> 
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void transferListedDirsToNodes(String[] nodeNames, String oracleHome, String copyListFile,
                                      String excludeListFile, String tmpDir)
                                      throws RemoteFileOperationException, ClusterException
  {
    assertNodes(nodeNames);
    assertDir(oracleHome, true);
    assertDir(tmpDir, true);
    
    // A blank copy list is rejected before any file access.
    if (copyListFile == null || copyListFile.trim().length() == 0)
    {
      throw new ClusterException(s_msgBundle.getMessage("1091", true));
    }
    
    // does copyListFile exists and readable.
    File cFile = new File(copyListFile);
    if (!cFile.canRead())
    {
      String[] args = new String[1];
        args[0] = copyListFile;
      throw new ClusterException(s_msgBundle.getMessage("1026", true, args));
    }
    // does exclusion file exists and readable
    if (excludeListFile != null && excludeListFile.trim().length() != 0)
    {
      File exFile = new File(excludeListFile);
      if (!exFile.canRead())
      {
        String[] args = new String[1];
        args[0] = excludeListFile;
        throw new ClusterException(s_msgBundle.getMessage("1026", true, args));
      }
    }
    
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    String newCopyListFile = copyListFile;
    String newExclListFile = excludeListFile;
    
    // Check if the copyList file is okay
    if (!nativeSystem.isUnixSystem())
    {
      // Generate the listfile here can be a recursive call as well.
      Trace.out("Processing copyList file");
      // On non-Unix systems the copy list is expanded into every file under each listed entry and
      // written to a temporary file.
      newCopyListFile = generateCopyListFile(tmpDir, oracleHome, copyListFile);
      if (newCopyListFile == null)
      {
        String args[] = new String[1];
        args[0] = copyListFile;      
        args[1] = nodeNames.toString();
        throw new ClusterException(s_msgBundle.getMessage("1088", true, args));
      }
    }
    else
    {
      // if on unix and file does'nt start with "./" then add it
      newCopyListFile = getListFileWithRelPaths(oracleHome,copyListFile,tmpDir);
      
      if (excludeListFile != null && excludeListFile.trim().length() != 0)
      {
        newExclListFile = getListFileWithRelPaths(oracleHome,excludeListFile,tmpDir);
      }
    }  
    
    TransferListedDirsCommand[] transferListedDirsCommands = new TransferListedDirsCommand[nodeNames.length];
    
    CommandFactory factory = new CommandFactory();   
    
    for (int i=0; i < nodeNames.length; i++)
    {
      transferListedDirsCommands[i] = (TransferListedDirsCommand) factory.CreateCommand(new TransferListedDirsCommand(nodeNames[i],
                     oracleHome,newCopyListFile,newExclListFile), 0);
    }
    
    ClusterException ce = null;    

    if(nodeNames.length > 1)
    {
      ClusterConfig clusterConfig = ClusterConfig.init(transferListedDirsCommands.length);
      try
      {
        clusterConfig.submit(transferListedDirsCommands, true);
      }
      catch(ClusterException e)
      {
        ce = e;
        Trace.out(ce);
      }
      finally
      {
        clusterConfig.destroy();
      }
    }
    else if(nodeNames.length == 1)
    {
      Trace.out("Single node execution will not using clientResources");
      transferListedDirsCommands[0].execute();   
    }
    
    NativeResult[] resultObj = new NativeResult[nodeNames.length]; 
    boolean bThrowClusterException = true, bThrowRemoteFileOpException = false, bSuccess = true;
    StringBuffer nodeBuf = new StringBuffer();
    StringBuffer errBuf = new StringBuffer();
    
    String lineSep = System.getProperty("line.separator");
    
    for (int i=0; i<nodeNames.length; i++)
    {
      nodeBuf.append(nodeNames[i] + " ");
      resultObj[i] = transferListedDirsCommands[i].getCommandResult();
      
      String errors = resultObj[i].getOSString();
      // Status will be true as long as command was executed successfully on the node
      boolean bStatus = resultObj[i].getStatus();
      // description will be null or empty if command was executed successfully
      boolean bErrors = (errors != null && errors.length() > 0 );
      
      bThrowClusterException &= !bStatus;
      bThrowRemoteFileOpException |= (bStatus & bErrors);
      bSuccess &= (bStatus & !bErrors);
      
      if(bThrowClusterException)
      {
        errBuf.append(lineSep);
        String[] args = new String[2];
        args[0] = nodeNames[i];
        args[1] = (resultObj[i].getException() != null) ? 
            resultObj[i].getException().getMessage() : resultObj[i].getOSString();
        errBuf.append(s_msgBundle.getMessage("1074", false, args));
      }
    }
   // Delete the temporary files, never the caller's list files
    Trace.out("Deleting the file: " + newCopyListFile);
    // The comparison by name guarantees that the caller's own list file is never deleted.
    if (!newCopyListFile.equals(copyListFile))
      (new File(newCopyListFile)).delete();
    if(excludeListFile != null && nativeSystem.isUnixSystem()
       && !newExclListFile.equals(excludeListFile))
      (new File(newExclListFile)).delete();
     
    if (bThrowClusterException)
    {
      if (null != ce)
        throw ce;
      
      String[] args = new String[3];
      args[0] = copyListFile;
      args[1] = nodeBuf.toString();
      args[2] = errBuf.toString(); 
      throw new ClusterException(s_msgBundle.getMessage("1078", true, args));
    }
    else if  (bThrowRemoteFileOpException & !bSuccess)
    {
      throw new RemoteFileOperationException("1002", resultObj);      
    }
  }
  
  public void transferListedDirsToNode(String nodeName, String oracleHome, String copyListFile,
                                       String excludeListFile) 
                                       throws RemoteFileOperationException, ClusterException
  {
    transferListedDirsToNode(nodeName,oracleHome,copyListFile,excludeListFile,
                             System.getProperty("java.io.tmpdir"));
  }
  
  public void transferListedDirsToNode(String nodeName, String oracleHome, String copyListFile,
                                       String excludeListFile, String tmpDir) 
                                       throws RemoteFileOperationException, ClusterException
  {
    Trace.out("transferListedDirsToNodes with single node");
    assertNode(nodeName);
    transferListedDirsToNodes
      (new String[]{nodeName},oracleHome,copyListFile,excludeListFile,tmpDir);
  }
  
  public void transferListedFilesToNode(String nodeName, String oracleHome, String listFile)
                                      throws RemoteFileOperationException, ClusterException
  {
    transferListedFilesToNode(nodeName,oracleHome,listFile,
                             System.getProperty("java.io.tmpdir"));
  }
  
  public void transferListedFilesToNode(String nodeName, String oracleHome, String listFile,
                                        String tmpDir)
                                      throws RemoteFileOperationException, ClusterException
  {
    assertNode(nodeName);
    transferListedFilesToNodes(new String[] {nodeName},oracleHome,listFile,tmpDir);
  }
  
  /** 
   * Transfers the files listed in listFile from source node to the list of nodes specified 
   * by nodeNames parameter. This will overwrite any existing files but will not delete 
   * any existing files on the destination node.  
   * 
   * @param nodeNames An array of nodes to which the this command has to be executed.  
   * @param oracleHome oracle installation home. Used to ensure that the destination path is absolute and 
   * within the boundaries of oracle_home. 
   * @param listFile File name with list of files to be transferred.
   * <p/><code>TransferListedFilesCommand</code> 
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void transferListedFilesToNodes(String[] nodeNames, String oracleHome, String listFile)
                                      throws RemoteFileOperationException, ClusterException
  {
    transferListedFilesToNodes(nodeNames,oracleHome,listFile,
                               System.getProperty("java.io.tmpdir"));
  }
  
  /** 
   * Transfers the files listed in listFile from source node to the list of nodes specified 
   * by nodeNames parameter. This will overwrite any existing files but will not delete 
   * any existing files on the destination node.  
   * 
   * @param nodeNames An array of nodes to which the this command has to be executed.  
   * @param oracleHome oracle installation home. Used to ensure that the destination path is absolute and 
   * within the boundaries of oracle_home.
   * @param listFile File name with list of files to be transferred.
   * @param tmpDir The temporary directory to be used for file operations.
   * <p/><code>TransferListedFilesCommand</code> 
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void transferListedFilesToNodes(String[] nodeNames, String oracleHome, String listFile,
                                      String tmpDir)
                                      throws RemoteFileOperationException, ClusterException
  {
    assertNodes(nodeNames);
    assertDir(oracleHome, true);
    assertDir(tmpDir, true);
    
    if (listFile == null || listFile.trim().length() == 0)
    {
      throw new ClusterException(s_msgBundle.getMessage("1091", true));
    }
    
    // does the listFile exists and readable.
    File file = new File(listFile);
    if (!file.canRead())
    {
      String[] args = new String[1];
        args[0] = listFile;
      throw new ClusterException(s_msgBundle.getMessage("1026", true, args));
    }
    
    NativeSystem system = new SystemFactory().CreateSystem();
    String newListFile = listFile;
    
    if (system.isUnixSystem())
    {
      // if on unix and file does'nt start with "./" then add it
      newListFile = getListFileWithRelPaths(oracleHome,listFile,tmpDir);
    }  
    
    TransferListedFilesCommand[] transferListedFilesCommands = new TransferListedFilesCommand[nodeNames.length];
    
    CommandFactory factory = new CommandFactory();   
    
    for (int i=0; i < nodeNames.length; i++)
    {
      transferListedFilesCommands[i] = (TransferListedFilesCommand) factory.CreateCommand(new TransferListedFilesCommand(nodeNames[i],
                     oracleHome,newListFile), 0);
    }
    
    ClusterException ce = null;
    
    if(nodeNames.length > 1)
    {
      ClusterConfig clusterConfig = ClusterConfig.init(transferListedFilesCommands.length);
      try
      {
        clusterConfig.submit(transferListedFilesCommands, true);
      }
      catch(ClusterException e)
      {
        ce = e;
        Trace.out(ce);
      }
      finally
      {
        clusterConfig.destroy();
      }
    }
    else if(nodeNames.length == 1)
    {
      Trace.out("Single node execution will not using clientResources");
      transferListedFilesCommands[0].execute();   
    }
    
    NativeResult[] results = new NativeResult[nodeNames.length]; 
    // This method has no bSuccess flag. Any node that succeeds with OS text raises
    // RemoteFileOperationException.
    boolean bThrowClusterException = true, bThrowRemoteFileOpException = false;
    StringBuffer nodeBuf = new StringBuffer();
    StringBuffer errBuf = new StringBuffer();
    
    String lineSep = System.getProperty("line.separator");
    
    for (int i=0; i<nodeNames.length; i++)
    {
      nodeBuf.append(nodeNames[i] + " ");
      results[i] = transferListedFilesCommands[i].getCommandResult();
      
      String errors = results[i].getOSString();
      // Status will be true as long as command was executed successfully on the node
      boolean bStatus = results[i].getStatus();
      // description will be null or empty if command was executed successfully
      boolean bErrors = (errors != null && errors.length() > 0 );
      
      bThrowClusterException &= !bStatus;
      bThrowRemoteFileOpException |= (bStatus & bErrors);
      
      if(bThrowClusterException)
      {
        errBuf.append(lineSep);
        String[] args = new String[2];
        args[0] = nodeNames[i];
        args[1] = (results[i].getException() != null) ? 
            results[i].getException().getMessage() : results[i].getOSString();
        errBuf.append(s_msgBundle.getMessage("1074", false, args));
      }
    }
    
    // only delete the temporary copy, never the caller's list file
    if(system.isUnixSystem() && !newListFile.equals(listFile))
     (new File(newListFile)).delete();
    
    if (bThrowClusterException)
    {
      if (null != ce)
        throw ce;
      
      String[] args = new String[3];
      args[0] = listFile;
      args[1] = nodeBuf.toString();
      args[2] = errBuf.toString(); 
      throw new ClusterException(s_msgBundle.getMessage("1073", true, args));
    }
    else if  (bThrowRemoteFileOpException)
    {
      throw new RemoteFileOperationException("1002", results);      
    }
  }
  
  /** 
   * Transfers the files from source to the corresponding list of nodes specified 
   * by nodeNames parameter. This will overwrite any existing file but will not delete 
   * any other files on the destination node.  
   * 
   * @param nodeNames An array of nodes to which the this command has to be executed.  
   * @param oracleHome oracle installation home; sourceFile must lie within it.
   * @param sourceFile the file to be transferred to the destination
   * <p/><code>TransferFileCommand</code> 
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void transferFileToNodes(String[] nodeNames, String oracleHome, String sourceFile)
                                        throws RemoteFileOperationException, ClusterException
   {
    assertNodes(nodeNames);
    assertDir(oracleHome, true);
    assertFile(sourceFile);
    
    // Does sourceFile exists
    File file = new File(sourceFile);
    if(!file.exists())
    {
      String[] args = new String[2];
      args[0] = sourceFile;
      args[1] = "localnode";
      throw new ClusterException(s_msgBundle.getMessage("1027", true, args));
    }
    
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    if (nativeSystem.isUnixSystem())
    {
      // The source must begin with oracleHome. The comparison is case-sensitive on Unix and
      // case-insensitive elsewhere. For example, on non-Unix systems "C:\OH\x" matches a home of
      // "c:\oh".
      if(!sourceFile.startsWith(oracleHome))
      {
        String args[] = new String[1];
        args[0] = sourceFile;
        throw new ClusterException(s_msgBundle.getMessage("1079", true, args));      
      }
    }
    else
    {
      if(!sourceFile.toLowerCase().startsWith(oracleHome.toLowerCase()))
      {
        String args[] = new String[1];
        args[0] = sourceFile;
        throw new ClusterException(s_msgBundle.getMessage("1079", true, args));      
      }
    }
    
    TransferFileCommand[] transferFileCommands = new TransferFileCommand[nodeNames.length];
    
    CommandFactory factory = new CommandFactory();   
    
    for (int i=0; i < nodeNames.length; i++)
    {
      transferFileCommands[i] = (TransferFileCommand) factory.CreateCommand(new TransferFileCommand(nodeNames[i],
                     oracleHome,sourceFile), 0);
    }
    
    ClusterException ce = null;

    if(nodeNames.length > 1)
    {
      ClusterConfig clusterConfig = ClusterConfig.init(transferFileCommands.length);
      try
      {
        clusterConfig.submit(transferFileCommands, true);
      }
      catch(ClusterException e)
      {
        ce = e;
        Trace.out(ce);
      }
      finally
      {
        clusterConfig.destroy();
      }
    }
    else if(nodeNames.length == 1)
    {
      Trace.out("Single node execution will not using clientResources");
      transferFileCommands[0].execute();   
    }
    
    NativeResult[] results = new NativeResult[nodeNames.length]; 
    boolean bThrowClusterException = true, bThrowRemoteFileOpException = false;
    StringBuffer nodeBuf = new StringBuffer();
    StringBuffer errBuf = new StringBuffer();
    
    String lineSep = System.getProperty("line.separator");
    
    for (int i=0; i<nodeNames.length; i++)
    {
      nodeBuf.append(nodeNames[i] + " ");
      results[i] = transferFileCommands[i].getCommandResult();
      
      String errors = results[i].getOSString();
      // Status will be true as long as command was executed successfully on the node
      boolean bStatus = results[i].getStatus();
      // description will be null or empty if command was executed successfully
      boolean bErrors = (errors != null && errors.length() > 0 );
      
      bThrowClusterException &= !bStatus;
      bThrowRemoteFileOpException |= (bStatus & bErrors);
      
      if(bThrowClusterException)
      {
        errBuf.append(lineSep);
        String[] args = new String[2];
        args[0] = nodeNames[i];
        args[1] = (results[i].getException() != null) ? 
            results[i].getException().getMessage() : results[i].getOSString();
        errBuf.append(s_msgBundle.getMessage("1074", false, args));
      }
    }
    if (bThrowClusterException)
    {
      if (null != ce)
        throw ce;
        
      String[] args = new String[3];
      args[0] = sourceFile;
      args[1] = nodeBuf.toString();
      args[2] = errBuf.toString(); 
      throw new ClusterException(s_msgBundle.getMessage("1080", true, args));
    }
    else if  (bThrowRemoteFileOpException)
    {
      throw new RemoteFileOperationException("1002", results);      
    }
  }
  
  /** 
   * Create the path as directory to the corresponding list of nodes specified 
   * by nodeNames parameter.  
   * 
   * @param nodeNames An array of nodes to which the this command has to be executed.  
   * @param pathName of the directory
   * @param oracleHome The oracle home to which the pathName should be relative along 
   * with this oracle home should be in the boundaries of file systems
   * @throws RemoteFileOperationException, ClusterException
   */
  public void createPathInNodes(String[] nodeNames, String pathName, String oracleHome)
  throws  RemoteFileOperationException, ClusterException
  {
    assertNodes(nodeNames);
    assertDir(pathName, false);
    assertDir(oracleHome, true);
    
    // does pathName starts with oracle Home
    if(!pathName.startsWith(oracleHome))
    {
      String args[] = new String[1];
      args[0] = pathName;
      throw new ClusterException(s_msgBundle.getMessage("1079", true, args));      
    }

    DirCreateCommand[] dirCreateCommands = new DirCreateCommand[nodeNames.length];

    CommandFactory factory = new CommandFactory();

    for (int i=0; i < nodeNames.length; i++)
    {
      dirCreateCommands[i] = (DirCreateCommand) factory.CreateCommand(new DirCreateCommand(nodeNames[i], 
                     pathName,false /* false=not a dirCluster creation */), 0);
    }

    ClusterException ce = null;

    if(nodeNames.length > 1)
    {
      ClusterConfig clusterConfig = ClusterConfig.init(dirCreateCommands.length);
      try
      {
        clusterConfig.submit(dirCreateCommands, true);
      }
      catch(ClusterException e)
      {
        ce = e;
        Trace.out(ce);
      }
      finally
      {
        clusterConfig.destroy();
      }
    }
    else if(nodeNames.length == 1)
    {
      Trace.out("Single node execution will not using clientResources");
      dirCreateCommands[0].execute();
    }

    CommandResult[] results = new CommandResult[nodeNames.length];
    boolean bThrowClusterException = true, bThrowRemoteFileOpException = false;
    StringBuffer nodeBuf = new StringBuffer();
    StringBuffer errBuf = new StringBuffer();

    String lineSep = System.getProperty("line.separator");
    String errors;
    boolean bStatus;
    boolean bErrors;
    String errString;

    boolean bUnix = (new SystemFactory().CreateSystem()).isUnixSystem();

    for (int i=0; i<nodeNames.length; i++)
    {
      nodeBuf.append(nodeNames[i] + " ");
      results[i] = dirCreateCommands[i].getCommandResult();
      // The node name is set explicitly, so results reported through RemoteFileOperationException
      // identify their node.
      results[i].setNodeName(nodeNames[i]);
      
      errString = results[i].getErrorString();
      // gather result string and see if there is anything in it indicating failure
      if ( errString != null && ( ( !bUnix && errString.trim().length() > 0 ) || ( bUnix && errString.indexOf("successful") < 0 ) ) )
      {
        Trace.out("resString = " + errString);
        results[i].setOSString(errString);
      }

      errors = results[i].getOSString();

      // Status will be true as long as command was executed successfully on the node
      bStatus = results[i].getStatus();
      // description will be null or empty if command was executed successfully
      bErrors = (errors != null && errors.length() > 0 );

      bThrowClusterException &= !bStatus;
      bThrowRemoteFileOpException |= (bStatus & bErrors);

      if(bThrowClusterException)
      {
        errBuf.append(lineSep);
        String[] args = new String[2];
        args[0] = nodeNames[i];
        args[1] = (results[i].getException() != null) ?
            results[i].getException().getMessage() : results[i].getOSString();
        errBuf.append(s_msgBundle.getMessage("1074", false, args));
      }
    }

    if (bThrowClusterException)
    {
      if (null != ce)
        throw ce;

      String[] args = new String[3];
      args[0] = pathName;
      args[1] = nodeBuf.toString();
      args[2] = errBuf.toString();
      throw new ClusterException(s_msgBundle.getMessage("1084", true, args));
    }
    else if  (bThrowRemoteFileOpException)
    {
      Trace.out("RemoteFileOperation Exception will be thrown");
      throw new RemoteFileOperationException("1002", results);
    }
  }
  
  /**
   * Writes each entry of listFile, quoted and terminated with ';', into a new temporary file in
   * tmpDir. Every ':' in the line is replaced by '$'. For example, C:\oh\bin becomes "C$\oh\bin";.
   * Returns the absolute path of the temporary file.
   */
  private String generateNewListFile(String tmpDir, String listFile) throws ClusterException
  {
    Trace.out("Generating listFile in directory:" + tmpDir + " using the given list file: " + listFile);
    
    String scratchFileName = null;
    BufferedReader bufRead = null;
    File newListFile = null;
    PrintWriter scratchOut = null;
    
    try {
      newListFile = new File(listFile);
      // The temporary name is based on the list file's name, so each call gets a distinct file in
      // tmpDir.
      newListFile = File.createTempFile(newListFile.getName(),"tmp", new File(tmpDir));
      scratchFileName = newListFile.getAbsolutePath();
      Trace.out("scratchFileName = " + scratchFileName);
      bufRead = new BufferedReader(new FileReader(listFile));
      scratchOut = new PrintWriter(new FileOutputStream(scratchFileName,true),true);
      String filePath;
      // quote each entry and replace ':' with '$'
      while ((filePath = bufRead.readLine()) != null)
      {
        String newfilePath = "\"";
        newfilePath = newfilePath.concat(filePath).concat("\";");
        scratchOut.println(newfilePath.replace(':','$'));
      }
    }
    catch(java.io.IOException ie) 
    {
      Trace.out("Can't determine path of include files");
      Trace.out(ie.getMessage());
      throw new ClusterException(ie.getMessage());      
    }
    finally
    {
      // The writer is closed only when the reader was opened, and both are closed in the same try.
      if (bufRead != null)
      {
        try
        {
          bufRead.close();
          scratchOut.close();
        }
        catch (java.io.IOException ignore)
        {}
      }
    }
    return scratchFileName;
  }
  
  /**
   * Creates the list of directories listed in the file createListFile 
   * on the node mentioned in the nodename.
   * This method is blocking and returns upon  invoking this command.
   * 
   * @param nodeName node on which this command has to be executed.  
   * @param createListFile file name with list of directories to be created.
   * @param oracleHome oracle installation home. Used to ensure that the destination path is absolute and 
   * within the boundaries of oracle_home. 
   * @throws RemoteFileOperationException, ClusterException
   *
   */
  public void createListedDirsOnNode(String nodeName, String createListFile, String oracleHome) 
  throws RemoteFileOperationException, ClusterException
  {   
    // get current default temporary directory
    createListedDirsOnNode(nodeName,createListFile,oracleHome,
                           System.getProperty("java.io.tmpdir"));
  }
  
  /**
   * Creates the list of directories listed in the file createListFile 
   * on the node mentioned in the nodename.
   * This method is blocking and returns upon  invoking this command.
   * 
   * @param nodeName node on which this command has to be executed.  
   * @param createListFile File name with list of directories to be created.
   * @param oracleHome oracle installation home. Used to ensure that the destination path is absolute and 
   * within the boundaries of oracle_home.
   * @param tmpDir The temporary directory to be used for file operations.
   * <p/><code>CreateListedDirsCommand</code> 
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void createListedDirsOnNode(String nodeName, String createListFile, String oracleHome,
                                     String tmpDir) 
  throws RemoteFileOperationException, ClusterException
  {  
    assertNode(nodeName);
    createListedDirsOnNodes(new String[] { nodeName },createListFile,
                             oracleHome,tmpDir);
  }
  
  /** 
   * Creates the list of directories listed in the file createListFile 
   * on the nodes mentioned in nodeNames.
   * This method is blocking and returns upon  invoking this command.
   * 
   * @param nodeNames An array of nodes to which the this command has to be executed.  
   * @param createListFile File name with list of directories to be created.
   * @param oracleHome oracle installation home. Used to ensure that the destination path is absolute and 
   * within the boundaries of oracle_home. 
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void createListedDirsOnNodes(String[] nodeNames, String createListFile, String oracleHome) 
  throws RemoteFileOperationException, ClusterException
  { 
    // get current default temporary directory
    createListedDirsOnNodes(nodeNames, createListFile, oracleHome,
                            System.getProperty("java.io.tmpdir"));
  }
  
  /** 
   * Creates the list of directories listed in the file createListFile 
   * on the nodes mentioned in nodeNames.
   * This method is blocking and returns upon  invoking this command.
   * 
   * @param nodeNames An array of nodes to which the this command has to be executed.  
   * @param createListFile File name with list of directories to be created.
   * @param oracleHome oracle installation home. Used to ensure that the destination path is absolute and 
   * within the boundaries of oracle_home.
   * @param tmpDir The temporary directory to be used for file operations.
   * <p/><code>CreateListedDirsCommand</code> 
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void createListedDirsOnNodes(String[] nodeNames, String createListFile, String oracleHome,
                                     String tmpDir) 
  throws RemoteFileOperationException, ClusterException
  {   
    assertNodes(nodeNames);
    assertDir(oracleHome, true);
    assertDir(tmpDir, true);
    
    if (createListFile == null || createListFile.trim().length() == 0)
    {
      throw new ClusterException(s_msgBundle.getMessage("1067", true));
    }
    
    // Does the file exists and readable
    File file = new File(createListFile);
    if (!file.canRead())
    {
      String[] args = new String[1];
        args[0] = createListFile;
      throw new ClusterException(s_msgBundle.getMessage("1026", true, args));
    }
    
    // Check filenames in the listfile for integrity
    validateListFile(oracleHome,createListFile);
    
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    String newCreateListFile = createListFile;
    
    if (!nativeSystem.isUnixSystem())
    {
      // Generate the listfile here can be a recursive call as well.
      Trace.out("Processing createList file");
      newCreateListFile = generateNewListFile(tmpDir, createListFile);
      if (newCreateListFile == null)
      {
        String args[] = new String[1];
        args[0] = createListFile;      
        args[1] = nodeNames.toString();
        throw new ClusterException(s_msgBundle.getMessage("1098", true, args));
      }
    }
    CreateListedDirsCommand[] createListedDirsCommands = new CreateListedDirsCommand[nodeNames.length];     
    
    CommandFactory factory = new CommandFactory();   
    
    for (int i=0; i < nodeNames.length; i++)
    {
      createListedDirsCommands[i] = (CreateListedDirsCommand) factory.CreateCommand(new CreateListedDirsCommand(nodeNames[i],
                     newCreateListFile), 0);
    }
    
    ClusterException ce = null;    

    if(nodeNames.length > 1)
    {
      ClusterConfig clusterConfig = ClusterConfig.init(createListedDirsCommands.length);
      try
      {
        clusterConfig.submit(createListedDirsCommands, true);
      }
      catch(ClusterException e)
      {
        ce = e;
        Trace.out(ce);
      }
      finally
      {
        clusterConfig.destroy();
      }
    }
    else if(nodeNames.length == 1)
    {
      Trace.out("Single node execution will not using clientResources");
      createListedDirsCommands[0].execute();   
    }
    
    NativeResult[] results = new NativeResult[nodeNames.length]; 
    boolean bThrowClusterException = true, bThrowRemoteFileOpException = false;
    StringBuffer nodeBuf = new StringBuffer();
    StringBuffer errBuf = new StringBuffer();
    
    String lineSep = System.getProperty("line.separator");
    
    for (int i=0; i<nodeNames.length; i++)
    {
      nodeBuf.append(nodeNames[i] + " ");
      results[i] = createListedDirsCommands[i].getCommandResult();
      
      String errors = results[i].getOSString();
      // Status will be true as long as command was executed successfully on the node
      boolean bStatus = results[i].getStatus();
      // description will be null or empty if command was executed successfully
      boolean bErrors = (errors != null && errors.length() > 0 );
      
      bThrowClusterException &= !bStatus;
      bThrowRemoteFileOpException |= (bStatus & bErrors);
      
      if(bThrowClusterException)
      {
        errBuf.append(lineSep);
        String[] args = new String[2];
        args[0] = nodeNames[i];
        args[1] = (results[i].getException() != null) ? 
            results[i].getException().getMessage() : results[i].getOSString();
        errBuf.append(s_msgBundle.getMessage("1074", false, args));
      }
    }  
    
    // Only non-Unix systems produce a generated list, so only there is a temporary file deleted.
    if (newCreateListFile != null && !nativeSystem.isUnixSystem())
      (new File(newCreateListFile)).delete();
     
    if (bThrowClusterException)
    {
      if (null != ce)
        throw ce;
      
      String[] args = new String[3];
      args[0] = createListFile;
      args[1] = nodeBuf.toString();
      args[2] = errBuf.toString(); 
      throw new ClusterException(s_msgBundle.getMessage("1082", true, args));
    }
    else if  (bThrowRemoteFileOpException)
    {
      throw new RemoteFileOperationException("1002", results);      
    }
  }
  
  /** 
   * Removes the list of directories listed in the file removeListFile 
   * on all nodes mentioned in the nodeNames.
   * 
   * @param nodeNames An array of nodes to which the this command has to be executed.  
   * @param removeListFile file name with list of directories to be removed.
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void removeListedDirsFromNodes(String[] nodeNames, String removeListFile) 
  throws RemoteFileOperationException, ClusterException
  { 
    // get current default temporary directory
    removeListedDirsFromNodes(nodeNames,removeListFile,
                              System.getProperty("java.io.tmpdir"));
  }
  
  /** 
   * Removes the list of directories listed in the file removeListFile 
   * on all nodes mentioned in the nodeNames.
   * 
   * @param nodeNames An array of nodes to which the this command has to be executed.  
   * @param removeListFile file name with list of directories to be removed.
   * @param tmpDir The temporary directory to be used for file operations.
   * <p/><code>RemoveListedDirsCommand</code> 
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void removeListedDirsFromNodes(String[] nodeNames, String removeListFile,
                                        String tmpDir) 
  throws RemoteFileOperationException, ClusterException
  {   
    assertNodes(nodeNames);
    assertDir(tmpDir, true);

    if (removeListFile == null || removeListFile.trim().length() == 0)
    {
      throw new ClusterException(s_msgBundle.getMessage("1067", true));
    }

    // Does the file exists and readable
    File file = new File(removeListFile);
    if (!file.canRead())
    {
      String[] args = new String[1];
        args[0] = removeListFile;
      throw new ClusterException(s_msgBundle.getMessage("1026", true, args));
    }

    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    String newRemoveListFile = removeListFile;
    
    // Removal lists are not validated against any home; only non-Unix systems reformat them.
    if (!nativeSystem.isUnixSystem())
    {
      // Generate the listfile here can be a recursive call as well.
      Trace.out("Processing removeList file");
      newRemoveListFile = generateNewListFile(tmpDir, removeListFile);
      if (newRemoveListFile == null)
      {
        String args[] = new String[1];
        args[0] = removeListFile;      
        args[1] = nodeNames.toString();
        throw new ClusterException(s_msgBundle.getMessage("1098", true, args));
      }
    }

    RemoveListedDirsCommand[] removeListedDirsCommands = new RemoveListedDirsCommand[nodeNames.length];

    CommandFactory factory = new CommandFactory();   

    for (int i=0; i < nodeNames.length; i++)
    {
      removeListedDirsCommands[i] = (RemoveListedDirsCommand) factory.CreateCommand(new RemoveListedDirsCommand(nodeNames[i],
                     newRemoveListFile), 0);
    }

    ClusterException ce = null;    

    if(nodeNames.length > 1)
    {
      ClusterConfig clusterConfig = ClusterConfig.init(removeListedDirsCommands.length);
      try
      {
        clusterConfig.submit(removeListedDirsCommands, true);
      }
      catch(ClusterException e)
      {
        ce = e;
        Trace.out(ce);
      }
      finally
      {
        clusterConfig.destroy();
      }
    }
    else if(nodeNames.length == 1)
    {
      Trace.out("Single node execution will not using clientResources");
      removeListedDirsCommands[0].execute();
    }

    NativeResult[] results = new NativeResult[nodeNames.length];
    boolean bThrowClusterException = true, bThrowRemoteFileOpException = false;
    StringBuffer nodeBuf = new StringBuffer();
    StringBuffer errBuf = new StringBuffer();

    String lineSep = System.getProperty("line.separator");

    for (int i=0; i<nodeNames.length; i++)
    {
      nodeBuf.append(nodeNames[i] + " ");
      results[i] = removeListedDirsCommands[i].getCommandResult();

      String errors = results[i].getOSString();
      // Status will be true as long as command was executed successfully on the node
      boolean bStatus = results[i].getStatus();
      // description will be null or empty if command was executed successfully
      boolean bErrors = (errors != null && errors.length() > 0 );

      bThrowClusterException &= !bStatus;
      bThrowRemoteFileOpException |= (bStatus & bErrors);

      if(bThrowClusterException)
      {
        errBuf.append(lineSep);
        String[] args = new String[2];
        args[0] = nodeNames[i];
        args[1] = (results[i].getException() != null) ?
            results[i].getException().getMessage() : results[i].getOSString();
        errBuf.append(s_msgBundle.getMessage("1074", false, args));
      }
    }

    if (newRemoveListFile != null && !nativeSystem.isUnixSystem())
      (new File(newRemoveListFile)).delete();

    if (bThrowClusterException)
    {
      if (null != ce)
        throw ce;

      String[] args = new String[3];
      args[0] = removeListFile;
      args[1] = nodeBuf.toString();
      args[2] = errBuf.toString();
      throw new ClusterException(s_msgBundle.getMessage("1083", true, args));
    }
    else if  (bThrowRemoteFileOpException)
    {
      throw new RemoteFileOperationException("1002", results);
    }
  }
  
  /** 
   * Removes the list of directories listed in the file removeListFile 
   * on the node mentioned in the nodename.
   * 
   * @param nodeName node to which the this command has to be executed.  
   * @param removeListFile file name with list of directories to be removed.
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void removeListedDirsFromNode(String nodeName, String removeListFile) 
  throws RemoteFileOperationException, ClusterException
  {  
    removeListedDirsFromNode(nodeName,removeListFile,System.getProperty("java.io.tmpdir"));
  }
 
  /** 
   * Removes the list of directories listed in the file removeListFile 
   * on the node mentioned in the nodename.
   * 
   * @param nodeName node to which the this command has to be executed.  
   * @param removeListFile file name with list of directories to be removed.
   * @param tmpDir The temporary directory to be used for file operations.
   * <p/><code>RemoveListedDirsCommand</code> 
   * @throws RemoteFileOperationException, ClusterException
   * 
   */  
  public void removeListedDirsFromNode(String nodeName, String removeListFile, String tmpDir)
  throws RemoteFileOperationException, ClusterException
  {  
    assertNode(nodeName);
    removeListedDirsFromNodes(new String[]{nodeName},removeListFile,tmpDir);
  }

  // Utility functions
  //------------------

  /** 
   * Throws exception if the input host is an invalid host name.
   * 
   * @param node Hostname to be checked
   * @exception ClusterException
   */
  final static void assertNode(String node)
    throws ClusterException
  {
    // A name is invalid only when it is null or blank; no other format is checked.
    if((node == null) || (node.trim().length() == 0))
    {
      throw new ClusterException(s_msgBundle.getMessage("1045", true));
    }
  }

  /** 
   * Throws exception if the input host is an invalid list of hostnames.
   * 
   * @param nodeList array of host name
   * @exception ClusterException
   */
  final static void assertNodes(String[] nodeList)
    throws ClusterException
  {
    if((nodeList == null) || (nodeList.length == 0))
    {
      throw new ClusterException(s_msgBundle.getMessage("1062", true));
    }
  }

  final static void assertFile(String file)
    throws ClusterException
  {
    if((file == null) || (file.trim().length() == 0))
    {
      throw new ClusterException(s_msgBundle.getMessage("1067", true));
    }
  }
  
  /**
   * Throws exception if the input dirName is an invalid directory.
   *
   * @param dirName Directory to be verified/checked
   * @exception ClusterException
   */
  final static void assertDir(String dirName, boolean checkPathType)
    throws ClusterException
  {
    if((dirName == null) || (dirName.trim().length() == 0))
    {
      throw new ClusterException(s_msgBundle.getMessage("1055", true));
    }
    // When checkPathType is true, the name must be an existing directory on the calling host,
    // whichever node the operation targets.
    if (checkPathType && !(new File(dirName)).isDirectory())
    {
      String args[] = { dirName } ;
      throw new ClusterException(s_msgBundle.getMessage("1032", true, args));
    }
  }
  
  /**
   * Reads the list line by line. It throws if the list is empty, or if any line lacks oracleHome
   * as a substring (case-insensitive on non-Unix systems). The offending lines are joined without
   * separators in the message.
   */
  private void validateListFile(String oracleHome, String listFile) 
    throws ClusterException
  {
    Trace.out("Validating listFile for transfer APIs");
    Trace.out("oracleHome = "+oracleHome);
    
    int nInclFiles = 0;
    BufferedReader bufRead = null;
    boolean bInvalidList = false;
    StringBuffer invalidFiles = new StringBuffer();
    
    NativeSystem system = new SystemFactory().CreateSystem();
    
    try
    {
      // get the file name and open the file for read
      bufRead = new BufferedReader(new FileReader(listFile));
      
      String filePath;
      
      // check each filename instance
      while ((filePath = bufRead.readLine()) != null)
      {
        Trace.out("filePath = "+filePath);
        // Process each file name here
        nInclFiles++;
        // every entry must contain the oracle home
        if(system.isUnixSystem())
        {
          if(filePath.indexOf(oracleHome) == -1)
          {
            bInvalidList = true;
            invalidFiles.append(filePath);
          }
        }
        else
        {
          if(filePath.toLowerCase().indexOf(oracleHome.toLowerCase()) == -1)
          {
            bInvalidList = true;
            invalidFiles.append(filePath);
          }
        }
      }
    } catch(java.io.IOException ie) 
    {
      Trace.out("Can't determine path of include files");
      Trace.out(ie.getMessage());
      throw new ClusterException(ie.getMessage());      
    }
    finally
    {
      if (bufRead != null)
      {
        try
        {
          bufRead.close();
        }
        catch (java.io.IOException ignore)
        {}
      }
    }
    if (nInclFiles == 0)
    {
      String[] args = new String[1];
      args[0] = listFile;
      throw new ClusterException(s_msgBundle.getMessage("1089", true, args));
    }
    else 
    {
      if (bInvalidList)
      {
        String[] args = new String[2];
        args[0] = listFile;
        args[1] = invalidFiles.toString();
        throw new ClusterException(s_msgBundle.getMessage("1077", true, args));
      }
    }
  }
  
  /**
   * Returns a list whose entries are relative to pathName. Only the first line decides the
   * outcome. If it does not contain pathName, the original list name is returned and no temporary
   * file is created. An empty list throws.
   */
  private String getListFileWithRelPaths(String pathName, String listFile, String tmpDir)
    throws ClusterException
  {
    Trace.out("constructing a listFile with files relative to:" + pathName);
    String scratchFileName = null;
    BufferedReader bufRead = null;
    PrintWriter out = null;
    String filePath = null;
    int nFiles = 0;
    // A trailing separator on pathName is replaced by "./", otherwise by ".". For example, with
    // pathName "/oh", the entry "/oh/bin/x" becomes "./bin/x". With pathName "/oh/", it becomes
    // "./bin/x" as well.
    boolean bEndsWithSlash = pathName.endsWith(System.getProperty("file.separator"));
    String replaceString = bEndsWithSlash ? "./" : ".";
    
    try 
    {
      bufRead = new BufferedReader(new FileReader(listFile));
      filePath = bufRead.readLine();
      if (filePath != null)
      {       
        //----------------------------------------------
        // Determine whether the list is already relative
        //----------------------------------------------
        if (filePath != null && (filePath.indexOf(pathName) < 0))
        {
          Trace.out("List file has the relative paths. Nothing to do");
          scratchFileName = listFile;
          // -1 marks "original list returned", so the empty-list check below does not fire.
          nFiles = -1;
        }
        else
        {
          Trace.out("Creating a temporary listFile");
          File copyListFile = new File(listFile);
          copyListFile = File.createTempFile(copyListFile.getName(),"tmp", new File(tmpDir));
          scratchFileName = copyListFile.getAbsolutePath();
          Trace.out("scratchFileName = " + scratchFileName);
          out = new PrintWriter(new FileOutputStream(scratchFileName,true),true);
          // replaceFirst interprets pathName as a regular expression and replaces only its first
          // match in each line.
          out.println(filePath.replaceFirst(pathName,replaceString));
          nFiles++;
          
          while ((filePath = bufRead.readLine()) != null)
          {
            out.println(filePath.replaceFirst(pathName,replaceString));
            nFiles++;
          }
        }
      }
    }
    catch(java.io.IOException ie) 
    {
      Trace.out("Can't determine path of include files");
      Trace.out(ie.getMessage());
      throw new ClusterException(ie.getMessage());      
    }
    finally
    {
      if (bufRead != null)
      {
        try
        {
          bufRead.close();
        }
        catch (java.io.IOException ignore)
        {}
      }
      if (out != null)
        out.close();
    }
    if (nFiles == 0)
    {
      String[] args = {listFile};
      throw new ClusterException(s_msgBundle.getMessage("1089",true,args));
    }
    return scratchFileName;
  }
  
  /**
   * Expands each entry into the full set of files beneath it, written to a temporary file in
   * tmpDir. Entries are taken as relative to oracleHome when the first line does not contain
   * oracleHome, ignoring case. An empty list throws.
   */
  private String generateCopyListFile(String tmpDir, String oracleHome, String listFile) 
  throws ClusterException
  {
    Trace.out("Generating listFile in directory:" + tmpDir + " using the given copy list file: " + listFile);
    String filePath;
    int nFiles = 0;
    String scratchFileName = null;
    BufferedReader bufRead = null;
    
    try
    {
      bufRead = new BufferedReader(new FileReader(listFile));
      // retrieve the first line
      filePath = bufRead.readLine();
      if (filePath != null)
      {
        File copyListFile = new File(listFile);
        copyListFile = File.createTempFile(copyListFile.getName(),"tmp", new File(tmpDir));
        scratchFileName = copyListFile.getAbsolutePath();
        Trace.out("scratchFileName = "+ scratchFileName);
        
        boolean bRelPaths = (filePath.toLowerCase().indexOf(
          oracleHome.toLowerCase()) < 0);
        Trace.out("bRelPaths = " + bRelPaths);
        while(filePath != null) 
        {
          
          // Construct a absolute path for copy list files and
          // iteratate over directory contents to put to the absolute paths
          // into the list
          nFiles++;
          String absPath = filePath;
          // For example, with oracleHome "C:\oh", the entry "bin" becomes "C:\oh\bin".
          if(bRelPaths)
            absPath = oracleHome + File.separator + filePath;
          // Entries that are not directories are skipped by listFilesRecurse and add nothing to
          // the output.
          listFilesRecurse(absPath,scratchFileName);
          filePath = bufRead.readLine();
        }
      }
    }
    catch(java.io.IOException ie) 
    {
      Trace.out("Can't determine path of include files");
      Trace.out(ie.getMessage());
      throw new ClusterException(ie.getMessage());      
    }
    finally
    {
      if (bufRead != null)
      {
        try
        {
          bufRead.close();
        }
        catch (java.io.IOException ignore)
        {}
      }
    }
    if (nFiles == 0)
    {
      String[] args = new String[1];
      args[0] = listFile;
      throw new ClusterException(s_msgBundle.getMessage("1089", true, args));
    }

    return scratchFileName;
  }
}
