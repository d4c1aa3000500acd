package oracle.ops.mgmt.nativesystem;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;

import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.CopyListedFilesException;
import oracle.ops.mgmt.cluster.CreateListedDirsException;
import oracle.ops.mgmt.cluster.HostnameException;
import oracle.ops.mgmt.cluster.RemoteCopyException;
import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.cluster.RemoveListedFilesException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.service.ServiceData;
import oracle.ops.mgmt.command.transfer.TransferQueues;
import oracle.ops.mgmt.command.transfer.TransferReader;
import oracle.ops.mgmt.command.transfer.TransferWriter;
import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/**
 * This class extends or provides implementation to the
 * NativeSystem class for Windows platforms.
 */
public final class WindowsSystem extends NativeSystem implements Constants
{
  /** Name of the path environment variable on Windows platform. */
  private static final String LOAD_PATH_DESCRIPTION = "PATH";

  /*
   *  Windows Registry settings.
   */

  /** Registry key where hostname setting is stored. */
  private static final String HOSTNAME_KEY =
   "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\TCPIP\\Parameters";
  /** Hostname value from registry. */
  private static final String HOSTNAME_VALUE = "Hostname";
  /** Registry key where computername setting is stored. */
  private static final String COMPUTERNAME_KEY =
    "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Control\\" +
    "ComputerName\\ActiveComputerName";
  /** Computername value from registry. */
  private static final String COMPUTERNAME_VALUE = "ComputerName";

  /*
   * Windows constants.
   */
  /** Name of the System32 directory. */
  private static final String SYSTEM32 = "system32";

  /*
   *  Windows command names.
   */

  /** Command name of ping. */
  private static final String PING_EXE = "ping.exe";
  /** Environment variable that holds location of Windows installation. */
  private static final String WINDIR_ENV = "WINDIR";

  /** Command name of xcopy. */
  private static final String XCOPY_EXE = "xcopy.exe";
  /** xcopy.exe option for copying everything.   */
  private static final String XCOPY_EMPTY_DIR_OPT = "/E";
  /** xcopy.exe option for not displaying output.*/
  private static final String XCOPY_NO_VERBOSE_OPT = "/Q";
  /** xcopy.exe option for ignoring copy errors. */
  private static final String XCOPY_IGNORE_ERR_OPT = "/C";
  /** xcopy.exe option for not prompting. */
  private static final String XCOPY_NO_PROMPT_OPT = "/Y";
  /** xcopy.exe option for creating directories if they don't exist. */
  private static final String XCOPY_MAKE_DIR_OPT = "/I";
  /** xcopy.exe option to include a file exclusion list. */
  private static final String XCOPY_EXCLUDE_OPT = "/EXCLUDE:";

  /** cmd.exe's "for" command option to read from a file. */
  private static final String FOR_DOSCMD_FILE_OPT = "for /f";
  /** options for cmd.exe's for command. */
  private static final String FOR_DOSCMD_OPTIONS = "\"delims=;, usebackq\"";
  /** cmd.exe's for option for extracting arguments. */
  private static final String FOR_DOSCMD_IN = "in";
  /** cmd.exe's for option for follow it with a command. */
  private static final String FOR_DOSCMD_DO = "do";
  /** cmd.exe program name string. */
  private static final String CMD_EXE = "cmd.exe";
  /** cmd.exe option for executing the command string and terminating. */
  private static final String CMD_C_OPT = "/C";
  /** mkdir command. */
  private static final String MKDIR_DOSCMD = "mkdir";
  /** rmdir command. */
  private static final String RMDIR_DOSCMD = "rmdir";

  /** Path of the CSS daemon binary relative to its home. */
  private static final String CSS_BIN_PATH =
                    FILE_SEPARATOR + "bin" + FILE_SEPARATOR + "ocssd.exe";

  /** Whether the JVM runs on a 64-bit Windows architecture. */
  private static final boolean IS_WIN64;

  /** Array of files required for remote agent execution. */
  private static final String[] WINDOWS_REMOTEEXEC_DEPENDENCIES;

  static {
    // The os.arch value is upper-cased before comparing, so "amd64" also counts as 64-bit.
    String osArch = System.getProperty("os.arch").toUpperCase();
    IS_WIN64 = osArch.equals("AMD64") || osArch.equals("IA64");

    // These names must match the runtime library chosen in loadSRVMDependents.
    String msvcr = (IS_WIN64 ? "MSVCRT" : "MSVCR71").concat(".DLL");
    WINDOWS_REMOTEEXEC_DEPENDENCIES = new String[] { "ORAUTS.DLL", msvcr,
        "RemoteExecService.exe" };
  }

  /** Construct a WindowsSystem object.
   */
  protected WindowsSystem()
  {
   try
   {
    // Native libraries are loaded only once per process. A load failure is only traced, so
    // construction never fails, but later native calls may.
    if(!isLibraryLoaded())
      {
          /*
           *  Load the libraries used by the SRVM library.
           */
          loadSRVMDependents();
        loadSRVMNativeLibrary();
       }
       if(!isRemoteExecLibraryLoaded())
         loadRemoteExecLibrary();

      }
      catch(NativeException ne)
      {
        Trace.out("Failed to load SRVM library: " + ne);
      }
  }

  /** Return the name of the PATH variable.
   * @return String containing the name of the PATH variable
   */
  @Override
  String loadPathDescription()
  {
    return LOAD_PATH_DESCRIPTION;
  }

  /**  Return the proper library name based on platform, example
   *  oraugxx = unix, orauixx = windows, Do not include versioning.
   *  @param libraryName: String - File Name.
   *  @return String - returns the file name for the library
   */
  @Override
  String getOracleLibraryName(final String libraryName)
  {
    // For example, "uts" becomes "orauts". No version suffix is added.
    return "ora" + libraryName;
  }

  /**  Create a UNC file name from a remote node name and file name.
   *  @param remoteNode: String - name of node
   *  @param filePath: String - path to file
   *  @return String - system file name for remoteNode::filename
   *  @exception none
   */
  private String createRemoteFileName(final String remoteNode,
                                      final String filePath)
  {
    // Builds a UNC name by turning every colon into a dollar sign, so node "n1" with path
    // "C:\app\x" becomes "\\n1\C$\app\x", which addresses the drive's administrative share on that
    // node.
    return "\\\\"+remoteNode+'\\'+filePath.replace(':', '$');
  }

  /** Retrieves the hostname from the Windows registry.
   * @param nodeName: String - name of node
   * @return String
   * @exception HostnameException Gets thrown on error
   */
  @Override
  public String getHostName(final String nodeName) throws HostnameException
  {
    String hostName = null;
    String computerName = null;

    try
    {
      hostName = getPropertyValue(nodeName, HOSTNAME_KEY, HOSTNAME_VALUE);
      Trace.out("Hostname = " + hostName);
      // A missing value is reported with the full key and value path, and with the node.
      if(hostName == null)
      {
        Object[] args =
          { HOSTNAME_KEY + "\\" + HOSTNAME_VALUE, nodeName };
        throw new HostnameException("1058", args);
      }

      computerName =
        getPropertyValue(nodeName, COMPUTERNAME_KEY, COMPUTERNAME_VALUE);
      Trace.out("Computername = " + computerName);
      if(computerName == null)
      {
        Object[] args =
          { COMPUTERNAME_KEY + "\\" + COMPUTERNAME_VALUE, nodeName };
        throw new HostnameException("1059", args);
      }
    }
    catch(NativeException ce)
    {
      // Native failures are rethrown with only their message kept.
      throw new HostnameException(ce.getMessage());
    }

    // The registry hostname and the active computer name must match, ignoring case. Otherwise
    // error 1057 is raised even though both were read.
    if(!computerName.equalsIgnoreCase(hostName))
    {
      Object[] args = { nodeName };
      throw new HostnameException("1057", args);
    }

    return hostName;
  }

  /** Not needed
   * @param nodeName: String - Name of node
   * @exception HostnameException Gets thrown on error
   */
  @Override
  public String getPrivateNodeName(final String nodeName)
    throws HostnameException
  {
    return null;
  }

  /** Copy file to a location
   * @param sourceNode - source node
   * @param fileName1  - source file
   * @param destNode   - destination host node
   * @param fileName2  - destination file
   * @return String     - null if no error, message if error
   */
  @Override
  public String copyFile(final String sourceNode, final String fileName1,
                         final String destNode, final String fileName2)
  {
    Trace.out(" Source file is " + fileName1 + " dest is " + fileName2);
    Trace.out(" Source node is " + sourceNode + " dest is " + destNode);

	// The comparison ignores case, matching Windows path rules. Results follow the "1|..." success
	// and "0|..." failure convention.
	if (sourceNode.equalsIgnoreCase(destNode) &&
		fileName1.equalsIgnoreCase(fileName2))
    {
      // If the source and destination node and files are the same then
      // we simply check if the file exists and return 1 to signal
      // success instead of copying the file onto itself.
      try
      {
        if (pathExists(sourceNode, fileName1, 0))
          return "1|making self copy no-op";
        else
          return
            "0|" + MessageBundle.getMessageBundle("Prkn").
                getMessage("1025", false, new String[] {fileName1, sourceNode});
      }
      catch (RemoteDirException e)
      {
        return "0|" + e.getMessage();
      }
    }

    String sourceFile;
    // Here the local node is recognised only by an exact, case-sensitive match on "localnode".
    // Other methods in this class use equalsIgnoreCase.
    if (sourceNode.compareTo("localnode") == 0)
      sourceFile = fileName1;
    else
      sourceFile = createRemoteFileName(sourceNode, fileName1);

    String destFile;
    if (destNode.compareTo("localnode") == 0)
      destFile = fileName2;
    else
      destFile = createRemoteFileName(destNode, fileName2);

    Trace.out("Copy file "+ sourceFile + " to " + destFile);
    return WindowsNative.copyFileCluster(sourceFile, destFile);
  }

  /**  Move file to a location
   *  @param sourceNode: String - source node
   *  @param fileName1:  String - source file to be moved
   *  @param fileName2: String - new file name
   *  @return String - null if no error, message if error
   */
  @Override
  public String moveFile(final String sourceNode, final String fileName1,
                         final String fileName2)
  {
    String sourceFile;
    String destFile;

	// Only the file names are compared, since both ends of a move are on the same node.
	if (fileName1.equalsIgnoreCase(fileName2))
    {
      // If the source and destination file are the same then we simply
      // check if the file exists and return 1 to signal success instead
      // of moving the file onto itself.
      try
      {
        if (pathExists(sourceNode, fileName1, 0))
          return "1|making self move no-op";
        else
          return
            "0|" + MessageBundle.getMessageBundle("Prkn").
                getMessage("1025", false, new String[] {fileName1, sourceNode});
    }
      catch (RemoteDirException e)
      {
        return "0|" + e.getMessage();
      }
    }

    if (sourceNode.compareTo("localnode") == 0)
    {
      sourceFile = fileName1;
      destFile = fileName2;
    }
    else
    {
      sourceFile = createRemoteFileName(sourceNode, fileName1);
      // Both names are made UNC on the same node, so a move never crosses nodes.
      destFile = createRemoteFileName(sourceNode, fileName2);
    }

    // Return values follow the "1|" or "0|" convention of the native call.
    return WindowsNative.moveFileCluster(sourceFile, destFile);
  }

  /**  Create a symbolic link in destNode. Not supported on Windows.
   *  @param destNode: String - destination node
   *  @param fileName1: String - source file to link
   *  @param fileName2: String - destination location
   *  @return String - failure message
   */
  @Override
  public String linkFile(final String destNode, final String fileName1,
                         final String fileName2)
  {
    return "0|Linking files is not supported on Windows platforms";
  }

  /**  Remove a file from destination node
   *  @param destNode: String - destination node
   *  @param destFile: String - file to remove
   *  @return String - null if no error, message if error
   */
  @Override
  public String removeFile(final String destNode, final String destFile)
  {
    String systemFileName;

    if (destNode.compareTo("localnode") == 0)
      systemFileName = destFile;
    else
      systemFileName = createRemoteFileName(destNode, destFile);
    return WindowsNative.removeFileCluster(systemFileName);
  }

  /**  Create a directory in the destination node
   *  @param destNode: String - destination node
   *  @param dir:      String - directory to be created
   *  @return String - result of the native call
   */
  @Override
  public String createDir(final String destNode, final String dir)
  {
    return WindowsNative.createDirCluster(createPath(destNode, dir));
  }

  /**  Recursively create a directory in the destination node, if needed
   *  @param destNode: String - destination node
   *  @param dir:      String - directory to be created
   *  @return Not Implemented
   */
  @Override
  public String createDirRecurse(final String destNode, final String dir)
  {
    return "0|Not implemented yet";
  }

  /**  Create a directory in the destination node
   *  @param destNode: String  - destination node
   *  @param dir:      String  - directory to be created
   *  @return String - null if no errors, message if failure
   */
  @Override
  public String createDirWithMode(final String destNode, final String dir)
  {
    return WindowsNative.createDirCluster(createPath(destNode, dir));
  }

  /**  Recursively create a directory in the destination node,
   * if needed.
   *  @param destNode: String - destination node
   *  @param dir:      String - directory to be created
   *  @return String - null if no errors, message if failure
   */
  @Override
  public String createDirWithModeRecurse(final String destNode,
                                         final String dir)
  {
    // This delegates to createDirRecurse, so it always returns its "0|" not-implemented result.
    return createDirRecurse(destNode, dir);
  }

  /**  Create a directory in the destination node; the permissions are
   *   ignored on Windows.
   *  @param destNode: String    - destination node
   *  @param dir:      String    - directory to be created
   * @param permissions - permissions to be set
   *  @return String    - null if no errors, message if failure
   */
  @Override
  public String createDirWithPermissions(final String destNode, final String dir,
                                          final String permissions)
  {
      return WindowsNative.createDirCluster(createPath(destNode, dir));
  }

  /** Test for a directory on the destination node
   *  @param node:   String - destination node
   *  @param path:   String - directory to be tested for
   *  @param pathType: int     - type of path,
   *                         0 (path exists),
   *                         1 (directory exists),
   *                         2 (file exists), or
   *                         4 (writable directory exists).
   *   @return true if path exists, false otherwise
   *   @exception RemoteDirException unknown path type
   */
  @Override
  public boolean pathExists(final String node, final String path,
                            final int pathType) throws RemoteDirException
  {
    // Only types 0, 1, 2 and 4 are accepted. Any other value, including 3, raises 1086. A remote
    // node is checked through its UNC path.
    File file = new File(createPath(node, path));
    final boolean bExists;
    switch (pathType)
    {
      case 0:
        bExists = file.exists();
        break;
      case 1:
        bExists = file.exists() && file.isDirectory();
        break;
      case 2:
        bExists = file.exists() && file.isFile();
        break;
      case 4:
        bExists = file.exists() && file.isDirectory() && file.canWrite();
        break;
      default:
        String[] args = {String.valueOf(pathType), path};
        throw new RemoteDirException(
            MessageBundle.getMessageBundle("Prkc").getMessage("1086", true,
                                                              args));
    }
    Trace.out("pathExists: path=" + file.getAbsolutePath()
              + " pathType=" + pathType + " bExists=" + bExists);
    return bExists;
  }

  /** Create a path string given a node and path for that node.
   * If the node is the local node then path is returned, otherwise the path
   * is converted to a UNC path for the given node.
   * @param node  String
   * @param path  String
   * @return String
   */
  private String createPath(final String node, final String path)
  {
    if (node.compareTo("localnode") == 0)
      return path;
    else
      return createRemoteFileName(node, path);
  }

  /**  Remove a directory from destination node
   *  @param destNode: String - destination node
   *  @param dir:      String - directory to remove
   *  @return String - null if no errors, message if failure
   */
  @Override
  public String removeDir(final String destNode, final String dir)
  {
    String systemDirPath = createPath(destNode, dir);
    // The false flag removes only the directory itself, without recursing; removeDirRecurse passes
    // true.
    return WindowsNative.removeDirCluster(new NativeResult(), systemDirPath, false);
  }

  /**  Remove a directory from destination node
   *  @param destNode: String - destination node
   *  @param dir        : String - directory to remove
   *  @param isDirPathRemove: boolean - To remove the directory path
   *  @return String - null if no errors, message if failure
   */
  @Override
  public String removeDir(final String destNode, final String dir, boolean isDirPathRemove)
  {
    // For Windows we are not handling this
    return removeDir(destNode, dir);
  }

  /**  Recursively remove a directory from destination node
   *  @param destNode: String - destination node
   *  @param dir:      String - directory to remove
   *  @return String - null if no errors, message if failure
   */
  @Override
  public String removeDirRecurse(final String destNode, final String dir)
  {
    Trace.out("recursive removal of directories" + dir);
    String systemDirPath = createPath(destNode, dir);
    return WindowsNative.removeDirCluster(new NativeResult(), systemDirPath, true);
  }

  /**  Get free space available on remote node
   *  @param node: String - node to query
   *  @param path: String - directory on node to be queried
   *  @return String
   *  @exception RemoteShellException
   */
  @Override
  public String getFreeSpace(final String node, final String path)
         throws RemoteShellException
  {
    String uncPath = createPath(node, path);
    // A trailing separator is added only to a UNC path, that is, when createPath changed the path.
    // A local path is passed to the native free-space call as given.
    if(!uncPath.equalsIgnoreCase(path) &&
       !uncPath.endsWith(File.separator))
      uncPath = uncPath+File.separator;
    NativeResult result = new NativeResult();
    WindowsNative.getFreeSpace(uncPath, result);
    if(result.getStatus())
      return "1|" + result.getStringResult();
    else
      return "0|" + result.getOSString();
  }

  /**  Remove a list of files from a remote node.
   *   Not implemented for Windows
   *  @param node: String - node to write to
   *  @param removeListFile: String - name of file in which
   *         file names are written
   *  @return boolean - true if no errors, false if failure
   *  @exception RemoteShellException, RemoveListedFilesException
   */
  @Override
  public boolean removeListedFilesFromNode(final String node,
                                           final String removeListFile)
         throws RemoteShellException, RemoveListedFilesException
  {
    Object[] msgArgs =
    {"removeListedFilesFromNode"};
    throw new RemoveListedFilesException("1048",
                                         msgArgs);
  }

  /**  Create a list of directories on a remote node.
   *   Not implemented for Windows
   *  @param node: String       - node to write to
   *  @param createListFile: String - name of file in which directory
   *         names are written
   *  @return boolean     - true if no errors, false if failure
   *  @exception RemoteShellException, CreateListedDirsException
   */
  @Override
  public boolean createListedDirsOnNode(final String node,
                                        final String createListFile)
         throws RemoteShellException, CreateListedDirsException
  {
    Object[] msgArgs =
    {"createListedDirsOnNode"};
    throw new CreateListedDirsException("1048",
                                        msgArgs);
  }

  /**  Copy list of files from one node to other node.
   *   Not implemented for Windows
   *  @param node: String   - node to write to
   *  @param copyListFile: String - name of file where copy
   *         instructions are written
   *  @return boolean      - true if no errors, false if failure
   *  @exception RemoteShellException, CopyListedFilesException
   */
  @Override
  public boolean copyListedFilesToNode(final String node,
                                       final String copyListFile)
         throws RemoteShellException, CopyListedFilesException
  {
    Object[] msgArgs =
    {"copyListedFilesToNode"};
    throw new CopyListedFilesException("1048",
                                       msgArgs);
  }

  /**  Check whether remote node is accessible.
   *   A boolean value is returned in String format
   *  @param node: String - node to write to
   *  @return String     - "1" if node is accessible, "0|(reason-node not accessible" otherwise
   *  @exception RemoteShellException
   */
  @Override
  public String isNodeAccessible(final String node)
      throws RemoteShellException
  {
    return WindowsNative.isNodeAccessible(node);
  }

  /**  Returns the name of remote shell program.
   *   Not implemented for Windows
   *  @return String remote shell command name
   *  @exception RemoteShellException
   */
  @Override
  public String getRemoteShellCmd() throws RemoteShellException
  {
    return "0|getRemoteShellCmd is not supported on Windows platforms";
  }

  /**  Returns the name of remote copy program.
   *   Not implemented for Windows
   *  @return String remote shell command name
   *  @exception RemoteCopyException
   */
  @Override
  public String getRemoteCopyCmd() throws RemoteCopyException
  {
    return "0|getRemoteCopyCmd is not supported on Windows platforms";
  }

  /**  Start windows service
   * @param serviceName: String - name of service to start
   * @param nodeName: String - name of node to start the service on
   * @param ignore - flag passed on to the native start call
   @return null if no errors, message if failure
   */
  public String startService(final String serviceName, final String nodeName,
                             final boolean ignore)
  {
     String retString = null;

     Trace.out
        ("WindowsSystem: Inside startService2 with serviceName="+serviceName+
         " and nodeName="+nodeName);
     retString =
         WindowsNative.ntStartService(serviceName, nodeName, ignore);
     Trace.out("WindowsSystem.startService2() returning "+retString);
     return retString;
  }

  /**  Start windows service
   * @param serviceName: String - name of service to start
   * @param nodeName: String - name of node to start the service on
   @return null if no errors, message if failure
   */
  @Override
  public String startService(final String serviceName, final String nodeName)
  {
     String retString;

     Trace.out(
        "WindowsSystem: Inside startService with serviceName="+serviceName+
        " and nodeName="+nodeName);
     retString = WindowsNative.ntStartService(serviceName, nodeName, false);
     Trace.out("WindowsSystem.startService() returning " + retString);

     return retString;
  }

  /** check if the service is in the given state.
   * @param serviceName: String - service name
   * @param nodeName: String - name of node to run on
   * @param checkForStatus: ServiceData - service status to check for
   * @param srvResult: NativeResult - object containing status information.
   * @return true or false
   */
  @Override
  public boolean checkService(final String serviceName, final String nodeName,
                              final ServiceData checkForStatus,
                              final NativeResult srvResult)
  {
    return WindowsNative.ntCheckService(serviceName,nodeName,
                                        checkForStatus, srvResult);
  }

  /**  Stop windows service
   * @param serviceName: String - name of service to stop
   * @param nodeName    : String - name of node to run on
   @return null if no errors, message if failure
   */
  @Override
  public String stopService(final String serviceName, final String nodeName)
  {
    String retString = null;

    retString = WindowsNative.ntStopService(serviceName,nodeName);

    return retString;
  }

  /**  Delete windows service
   * @param serviceName: String - name of the service to be deleted
   * @param nodeName    : String - name of the node to run on
   @return null if no errors, message if failure
   */
  @Override
  public String deleteService(final String serviceName, final String nodeName)
  {
    String retString;
    Trace.out("deleting service " + serviceName + " on " + nodeName);
    retString = WindowsNative.ntDeleteService(serviceName,nodeName);
    return retString;
  }

  /**  Delete windows service
   * @param serviceName: String - name of the service to be deleted
   * @param nodeName    : String - name of the node to run on
   * @param ignoreNotExist: boolean - no error if the service does not exist
   @return the result of the delete
   */
  protected NativeResult deleteService(final String serviceName,
			                    final String nodeName, boolean ignoreNotExist)
  {
    String retString;
    Trace.out("_WS_: deleting service2 "+serviceName + " on " + nodeName
    		  + " ignoreNotExist = "+ignoreNotExist);
    retString = WindowsNative.ntDeleteService2(serviceName,
                                               nodeName,
                                               ignoreNotExist);
    Trace.out("_WS_ deleteService2: node " + nodeName + " Service "
              + serviceName + " result: " + retString);

    return new NativeResult(retString);
  }

  /**  Mark a windows service for delete
   * @param serviceName: String - name of the service to be marked
   *                              for delete.
   * @param node    : String - name of the node to run on
   @return the result of the call
   */

  protected NativeResult markServiceForDelete(final String serviceName,
                                              final String node)
  {
    String retString = null;

    Trace.out("_WS_ About to mark for delete: Service " + serviceName +
                " on " + node);
    retString = WindowsNative.ntMarkServiceDelete(serviceName,node);

    Trace.out("_WS_ MarkDeletService returned "+retString);

    return new NativeResult(retString);
  }

  /**  Create windows service
   * @param serviceName: String - name of the service to be created
   * @param exeLocation: String - name of the location where the service
   *                     executable resides
   * @param mode        : ServiceData constant for the mode of operation of the
   *                      service.
   * @param nodeName    : String - name of the node to run on
   @return null if no errors, message if failure

   */
  @Override
  public String createService(final String serviceName,
                              final String exeLocation, final int mode,
                              final String nodeName)
  {
    String retString = null;

    // Every field except path, name, mode and node is passed as 0 or null.
    retString =
      WindowsNative.ntCreateServiceAdvanced
        (exeLocation, serviceName,
         0,
         0,
         mode, 0, null, null, null, 0, null,
         nodeName);

    Trace.out("ntCreateServiceAdvanced returned "+retString);
    return retString;
  }

  /**  Create windows service
   * @param serviceName    : String - name of the service to be created
   * @param exeLocation    : String - name of the location where the service
   *                       executable resides
   * @param access         : int - access type to the service (inquire config,
   *                              start, stop)
   * @param type           : int - Service type, own process, shared process....
   * @param mode           : int -start type (auto, demand, disabled)
   * @param errCtrl        : int - severity level for error logging
   * @param deps           : String - list of dependent services
   * @param domainName     : String - domain of the account
   * @param userName       : String - account name
   * @param password       : String  - password
   * @param loadGrp        : String - load order group
   * @param nodeName       : String - node to run service on
   @return null if no errors, message if failure
   */
  @Override
  public String createService(final String serviceName,
                              final String exeLocation,
                              final int access, final int type, final int mode,
                              final int errCtrl, final String deps, final String domainName,
                              final String userName, final String password,
                              final String loadGrp, final String nodeName)
  {
    String startname = null;

	if ((userName != null) && (userName.trim().length() > 0 ))
	{
		if ((domainName != null) && (domainName.trim().length() > 0))
    	{
    		startname = domainName + "\\" + userName;
    	}
    	else
    	{
    		startname = ".\\" + userName;
    	}
    	Trace.out ("startname = " + startname);
    }
    else
    {
    	Trace.out ("startname is null");
    }
    final String retString;
    retString =
      WindowsNative.ntCreateServiceAdvanced
        (exeLocation, serviceName, access, type, mode, errCtrl, deps, startname,
         loadGrp, 0, password, nodeName);
    Trace.out("ntCreateServiceAdvanced returned "+retString);
    return retString;
  }

  /**  Create windows service dependencies
   * @param serviceName    : String - name of the service
   * @param dependencyList : String[] - array of services which this
   *                                      service depends on
   * @param nodeName       : String - node to run service on
   @return null if no errors, message if failure
   */
  @Override
  public String createServiceDep(final String serviceName,
                                 final String[] dependencyList,
                                 final String nodeName)
  {
    StringBuffer listString = new StringBuffer();
    for(int i = 0; i < dependencyList.length; i++)
    {
      // Dependencies are joined with '|', including a trailing one, so {"A","B"} becomes "A|B|".
      // An empty array gives an empty string.
      listString.append(dependencyList[i]+'|');
    }
    String retString = null;

    retString =
      WindowsNative.ntCreateServiceDep(serviceName, listString.toString(),
                                       nodeName);
    return retString;
  }

  /**  Remove windows service dependencies
   * @param serviceName    : String - name of the service
   * @param dependencyList : String[] - array of services which this
   *                                    service depends on
   * @param nodeName       : String - node to run service on
   @return null if no errors, message if failure
   */
  @Override
  public String removeServiceDep(final String serviceName,
                                 final String[] dependencyList,
                                 final String nodeName)
      throws NativeException
  {
    String queryRetStr =
      WindowsNative.ntQueryServiceDep(serviceName, nodeName);
    Trace.out("queryRetStr = " + queryRetStr);
    NativeResult queryResult = new NativeResult(queryRetStr);

    // The query must succeed and return at most one result string. That single string is the
    // comma-separated list of current dependencies.
    if (queryResult.getStatus() == true &&
        queryResult.getResultString().length <= 1)
    {
      String existingDep = queryResult.getResultString()[0];
      Trace.out("existingDep = " + existingDep);
      String[] oldDep = Utils.getStringArray(existingDep, ","); // , separated

      for(int i = 0;i < oldDep.length; i++)
        Trace.out("oldDep[" + i + "] = " + oldDep[i]);

      for(int i = 0; i < dependencyList.length; i++)
      {
        boolean found = false;

        // Make sure that the service dependency that needs to be deleted
        // is actually part of the depend chain that is already present

        for(int j = 0;j < oldDep.length; j++)
        {
          // Matching trims the requested name and ignores case. A matched entry is blanked, so a
          // name listed twice in the request needs two existing copies or error 1023 is raised.
          if(dependencyList[i].trim().equalsIgnoreCase(oldDep[j]))
          {
            found = true;
            oldDep[j] = "";
            break;
          }
        }

        // One unknown dependency aborts the whole removal before anything is updated.
        if(!found)
        {  // this dep was not found
          Object[] args =
            {
            Utils.getString(dependencyList, ","), serviceName, nodeName};
          throw new NativeException("1023",
                                    args);
        }
      }

      StringBuffer listString = new StringBuffer();

      // The entries that are not blanked are rejoined in their original order. For example,
      // existing "A,B,C" minus "B" gives "A|C|".
      for(int i = 0; i < oldDep.length; i++)
        if(!oldDep[i].equals(""))
        {
          Trace.out(
            "new depend, oldDep[" + i + "] = " + oldDep[i]);
          listString.append(oldDep[i]+'|');
        }

      Trace.out("listString = " + listString.toString());

      String retString =
        WindowsNative.ntUpdateServiceDep(serviceName, listString.toString(),
                                         nodeName);
      return retString;
    }
    else
    {
      Object[] args =
        {serviceName, nodeName, Utils.getString(queryResult.getResultString(),
                                                System.getProperty("line.separator"))
      };
      throw new NativeException("1022", args);
    }
  }

  /**  Query windows service dependencies
   * @param serviceName    : String - name of the service
   * @param nodeName       : String - node to run service on
   @return The string of results returned by the query service.
   */
  @Override
  public String queryServiceDep(final String serviceName,
                                final String nodeName)
      throws NativeException
  {
    String queryRetStr =
      WindowsNative.ntQueryServiceDep(serviceName, nodeName);
    Trace.out("queryRetStr = " + queryRetStr);
    NativeResult queryResult = new NativeResult(queryRetStr);

    // Applies the same success rule as removeServiceDep but returns the raw query string unparsed.
    if (queryResult.getStatus() == true &&
         queryResult.getResultString().length <= 1)
    {
      return queryRetStr;
    }
    else
    {
      Object[] args =
      {serviceName, nodeName, Utils.getString(queryResult.getResultString(),
           System.getProperty("line.separator"))};
      throw new NativeException("1022", args);
    }
  }

  /**  Start oracle services daemon (OracleGSDService) on node
   * @param nodeName   : String - name of the node to run on
   * @param oracleHomeName   : String - name of the oraclehome for the service
   @return null if no errors, message if failure
  */
    @Override
    public String startDaemon(final String nodeName, final String oracleHomeName)
    {
      final String retString;

      final String serviceName = "OracleGSDService";

      Trace.out("Starting service "+serviceName);

      retString = WindowsNative.ntStartDaemon(serviceName, nodeName, "READY", oracleHomeName);

      Trace.out("startService returned "+retString);
    return retString;
  }

 /**  Start an Oracle LISTENER  on node
   * @param nodeName   : String - name of the node to run on
   * @param listenerName : String- name of the listener config to start
   * @param oracleHome : String - oracle home
   * @param oracleHomeName: String - oracle home name
   @return null if no errors, message if failure
  */

  @Override
  public String startListener(final String nodeName,
                              final String listenerName,
                              final String oracleHome,
                              final String oracleHomeName)
  {
    final String stopResult;
    final String deleteResult;
    final String createResult;
    final String startResult;
    String liName="";
    String exeLocation = oracleHome + FILE_SEPARATOR + "BIN" +
                         FILE_SEPARATOR + "TNSLSNR";
    // The default LISTENER gets no suffix, so service names look like "Oracle<home>TNSListener";
    // listener "LSN2" becomes "Oracle<home>TNSListenerLSN2".
    if (listenerName.equals("LISTENER"))
      liName="";
    else
      liName=listenerName;

    // The service name depends on the home name, so each home has its own listener service.
    final String serviceName = "Oracle" + oracleHomeName + "TNSListener" + liName;
    Trace.out("winSys.startListener: service is " + serviceName);
    // Stop and delete failures are only traced, so a listener service that is not installed is
    // still created. Only a failed create stops the sequence.
    stopResult = stopService(serviceName,  nodeName);
    if (!(new NativeResult(stopResult)).getStatus())
    {
      Trace.out("winSys.startListener: service stop failed. igore it");
    }
    else
    {
      Trace.out("winSys.startListener: service stopped");
    }

    deleteResult = deleteService(serviceName, nodeName);
    if (!(new NativeResult(deleteResult)).getStatus())
    {
      Trace.out("winSys.startListener: service del failed. igore it");
    }
    else
    {
      Trace.out("winSys.startListener: service deleted");
    }

    // Start mode 2 is passed for the listener service.
    createResult = createService(serviceName, exeLocation, 2,
                       nodeName);
    if (!(new NativeResult(createResult)).getStatus())
    {
      return createResult;
    }
    Trace.out("winSys.startListener: service created");

    // The start result is returned unchecked, and the trace says "started" even if the start
    // failed.
    startResult = startService(serviceName, nodeName);
    Trace.out("winSys.startListener: service started");
    return startResult;
  }

  /**  Create a registry key on windows
   * @param nodeName   : String - name of the node to run on
   * @param key        : String - mainkey[\subkey]
   * @param subkey     : String - subkey to create
   * @param result     : NativeResult - receives the outcome
  */
  @Override
  public void regCreateKey(final String nodeName, final String key,
                           final String subkey, final NativeResult result)
  {
    WindowsNative.RegCreateKey(key, subkey, result, nodeName);
  }

  /**  delete a registry key on windows
   * @param nodeName   : String - name of the node to run on
   * @param key        : String - mainkey[\subkey]
   * @param subkey     : String - subkey to delete
   * @param result     : NativeResult - receives the outcome
   */

  @Override
  public void regDeleteKey(final String nodeName, final String key,
                           final String subkey, NativeResult result)
  {
    Trace.out("WindowsSystem.regDeleteKey: mainkey= " + key + " deletekey= " +
                subkey);
    WindowsNative.RegDeleteKey(key, subkey, result, nodeName);
  }

  /**  Set a windows registry value
   * @param nodeName   : String - name of the node to run on
   * @param key        : String - mainkey\subkey
   * @param value      : String - value to set
   * @param regData    : RegistryKeyData - data to set
   * @param regResult  : NativeResult - result
   */
  @Override
  public void regSetValue(final String nodeName, final String key,
                          final String value, final RegistryKeyData regData,
                          NativeResult regResult)
  {
    // The key must contain a backslash. It is split at the first one, so
    // "HKEY_LOCAL_MACHINE\Software\X" gives main key "HKEY_LOCAL_MACHINE" and subkey "Software\X".
    // Without a backslash, substring(0, -1) throws StringIndexOutOfBoundsException.
    int mainKeyIndex = key.indexOf("\\");
    String mainkey =  key.substring(0, mainKeyIndex);
    String subkey =  key.substring(mainKeyIndex + 1);

    Trace.out("WindowsSystem.regSetValue: mainkey= " + mainkey + " subkey = " +
          subkey + " value= " + value);
    WindowsNative.RegSetValueDataObject(mainkey, subkey, value, regData, regResult, nodeName);
  }

  /** Delete a windows registry key value
   * @param nodeName   : String - name of the node to run on
   * @param key        : String - mainkey\subkey
   * @param value      : String - value to delete
   * @param result     : NativeResult - receives the outcome
   */

  @Override
  public void regDeleteValue(final String nodeName, final String key,
                             final String value, final NativeResult result)
  {
    // Same split as regSetValue, so the key must contain a backslash.
    int mainKeyIndex = key.indexOf("\\");
    String mainkey =  key.substring(0, mainKeyIndex);
    String subkey =  key.substring(mainKeyIndex + 1);

    Trace.out("WindowsSystem.regDeleteValue: mainkey= " + mainkey +
              " subkey = " + subkey + " value= " + value);

    WindowsNative.RegDeleteValue(mainkey, subkey, value, result, nodeName);
  }

  /**  Get a windows registry key value
   * @param nodeName   : String - name of the node to run on
   * @param key        : String - mainkey\subkey
   * @param value      : String - value to get data for
   * @param regData    : RegistryKeyData - receives the data
   * @param regResult  : NativeResult - receives the outcome
   */

  @Override
  public void regGetData(final String nodeName, final String key,
                         final String value, final RegistryKeyData regData,
                         final NativeResult regResult)
  {
    // Same split as regSetValue, so the key must contain a backslash.
    int mainKeyIndex = key.indexOf("\\");
    String mainkey =  key.substring(0, mainKeyIndex);
    String subkey =  key.substring(mainKeyIndex + 1);

    Trace.out("WindowsSystem.regGetData: mainkey= " + mainkey + " subkey = " +
          subkey + " value= " + value);
    WindowsNative.RegGetDataObject(mainkey, subkey, value, regData, regResult, nodeName);
  }

  /**  Get the subkeys of a windows registry key
    * @param nodeName   : String - name of the node to run on
    * @param key        : String - mainkey[\subkey]
    * @param regData    : RegistryKeyData - receives the subkeys
    * @param result     : NativeResult - receives the outcome
    */

  @Override
  public void regGetSubKey(final String nodeName, final String key,
                           final RegistryKeyData regData,
                           final NativeResult result)
  {
    String mainkey, subkey;
    // Unlike the other registry methods, a bare root key is accepted here; the subkey is then
    // null.
    int index = key.indexOf("\\");
    if(index != -1)
    {
      mainkey = key.substring(0, index);
      subkey = key.substring(index+1);
    }
    else
    {
      mainkey = key;
      subkey = null;
    }

    Trace.out("WindowsSystem.regGetSubKey: nodeName="+nodeName+
              " mainkey= " + mainkey + " subkey = " + subkey);
    WindowsNative.RegGetSubKey(nodeName, mainkey, subkey, regData, result);
  }

  /**  Test for a windows registry key
   * @param nodeName   : String - name of the node to run on
   * @param key        : String - mainkey\subkey
   * @param regResult  : NativeResult - result
   @return true if the key exists, false otherwise
   */

  @Override
  public boolean regKeyExists(final String nodeName, final String key,
                              NativeResult regResult)
  {
    // Same split as regSetValue, so the key must contain a backslash.
    int mainKeyIndex = key.indexOf("\\");
    String mainkey =  key.substring(0, mainKeyIndex);
    String subkey =  key.substring(mainKeyIndex + 1);

    Trace.out("WindowsSystem.regKeyExists: mainkey= " + mainkey +
              " subkey = " + subkey);

    boolean keyExists =
      WindowsNative.RegKeyExists(mainkey, subkey, regResult, nodeName);

    return keyExists;
  }

  /**  initialize a thread for future use by the clusterware APIs
   @return null if successful, message if failure
   */

  @Override
  public String initializeClusterThread()
  {
    return WindowsNative.initializeClusterThread();
  }

  /**  initialize the clusterware interface myself
   @return null
   */

  @Override
  public String initializeClusterWare()
  {
    // Null follows this class's convention for success.
    return null;
  }

  /**  Check whether path is on a shared file system.
   * @param pathName: String - name of the device
   * @param nodeList: String[] - list of nodes
   * @param localNode: String - local node name
   * @return NativeResult
   * @exception  SharedDeviceException
   */
  @Override
  public NativeResult isSharedPath(final String pathName,
                                   final String[] nodeList,
                                   final String localNode)
      throws SharedDeviceException
  {
    NativeResult nativeResult = new NativeResult();

    WindowsNative.isCFS(pathName, nativeResult);

    if(!nativeResult.getStatus())
    {
      throw new SharedDeviceException(nativeResult.getOSString());
    }

    return nativeResult;
  }

  /**  Find out, that a device is a valid raw device
   * @param devName: String - device pathname
   @return NativeResult
  */
    @Override
    public NativeResult validateRawDevice(final String devName)
  {
	NativeResult nativeResult = new NativeResult();
	WindowsNative.validateRawDevice(devName,nativeResult);
	return nativeResult;
  }

  /**  Find out whether the file is a valid device
   * @param devName: String - device pathname
   @return NativeResult
  */
    @Override
    public NativeResult validateDevice (final String devName)
  {
	NativeResult nativeResult = new NativeResult();
	// validateDevice uses the same raw-device check as validateRawDevice.
	WindowsNative.validateRawDevice(devName,nativeResult);
	return nativeResult;
  }

  /** Get the pfile name for the given instance
   * @param oh Oracle home
   * @param instName service or instance name
   @return String
  */
  @Override
  public String getPfileName(final String oh, final String instName)
  {
    // With oh "C:\ora" and instance "orcl", and a backslash separator, this gives
    // "C:\ora\database\initorcl.ora".
    return oh + FILE_SEPARATOR + "database" +
      FILE_SEPARATOR + "init" + instName + ".ora";
  }

  /** Run command on given node. Not supported on Windows.
   @return String
  */
  @Override
  public String runCmd(String cmd, String[] args, String[] env, String node)
  {
    return "0|You cannot run command remotely on Windows";
  }

  /** Get the exe name depending on the OS.
   * @return String
  */
  @Override
  public String getExeName(String exeName)
  {
    // For example, "srvctl" becomes "srvctl.exe".
    return exeName + ".exe";
  }

  /** Get the script file name depending on the OS.
  * @return String
  */
  @Override
  public String getScriptFileName(String scriptFile)
  {
    // For example, "setup" becomes "setup.bat".
    return scriptFile + ".bat";
  }

  /**  get Configuration location in windows registry
      @return The registry location of config paramaters.
  */

  @Override
  public String getConfigLocation(Version version)
  {
    // Non-pre-10i versions read their configuration from the Ocr key and older ones from the osd9i
    // key. Every OCR and CSS lookup in this class goes through this choice.
    if(!Version.isPre10i(version))
    {
      return "HKEY_LOCAL_MACHINE\\Software\\Oracle\\Ocr";
    }
    else
    {
      return "HKEY_LOCAL_MACHINE\\Software\\Oracle\\osd9i";
    }
  }

  /**  Get the css configuration type
   * @param node - node for which css config type needs to be determined
   * @param version - Oracle version
   @return The css configuration type
   @exception NativeException
   */

  @Override
  public Boolean getCSSConfigType(String node, Version version)
    throws NativeException
  {
      Boolean configType;
      String configLocation = getConfigLocation(version);
      NativeResult nativeResult = new NativeResult();
      String localOnly = null;
      // "localnode", in any letter case, is passed to the registry calls as a null node name.
      String nodeName = "localnode".equalsIgnoreCase(node) ? null : node;

      // There are three outcomes. An existing key yields the local_only value, or FALSE if that
      // value is unset. A failed lookup raises 1011. A key that is simply absent returns null.
      if (regKeyExists(nodeName, configLocation, nativeResult))
      {
          // Pre-10i versions never read local_only, so for them an existing key always yields
          // FALSE.
          if(!Version.isPre10i(version))
            localOnly = getPropertyValue(nodeName, configLocation, "local_only");
          Trace.out("localOnly = " + localOnly);
          if (localOnly != null)
            configType = Boolean.valueOf(localOnly.trim());
          else
            configType = Boolean.FALSE;
      }
      else if (!nativeResult.getStatus())
      {
        Object[] args =
            {"local_only", configLocation, node, nativeResult.getOSString()};
        throw new NativeException("1011", args);
      }
      else
      {
        configType = null;
      }

      Trace.out("configType=" + configType);
      return configType;
  }

  /** Get the OCR locations
   * @param version
   * @return HashMap containing the OCR locations and flag whether the location
   * is a mirror.
   * @exception NativeException
   */
  @Override
  public HashMap getOCRLocations(Version version) throws NativeException
  {
    HashMap diskMap = new HashMap(2);
    String configLocation = getConfigLocation(version);
    String ocrConfigPropName = Version.isPre10i(version) ? "srvconfig_loc" :
                                                           "ocrconfig_loc";
    String ocrMirrorPropName = "ocrmirrorconfig_loc";

    String ocrLoc = getPropertyValue("localnode", configLocation, ocrConfigPropName);
    // The primary location maps to false and the mirror to true. If both values are null, or both
    // are equal, the mirror entry replaces the primary and the map holds one entry.
    diskMap.put(ocrLoc, new Boolean(false));

    // Pre-10i versions have no mirror, so the map then holds only the primary location.
    if (!Version.isPre10i(version))
    {
      ocrLoc = getPropertyValue("localnode", configLocation, ocrMirrorPropName);
      diskMap.put(ocrLoc, new Boolean(true));
    }

    return diskMap;
  }

  private String getPropertyValue (String node, String configLocation,
    String propertyName) throws NativeException
  {
    String propertyValue = null;
    NativeResult nativeResult = new NativeResult();
    RegistryKeyData regData = new RegistryKeyData(configLocation,
                                                  propertyName);
    String nodeName = "localnode".equalsIgnoreCase(node) ? null : node;

    // The registry data type is fixed at 10 for every property read through this method.
    regData.setDataType(10);
    // As in getCSSConfigType, a missing key returns null, while a failed lookup raises 1011.
    if (regKeyExists(nodeName, configLocation, nativeResult))
    {
        // The status is cleared so that success can only come from regGetData itself. A failed
        // read leaves propertyValue null instead of throwing.
        nativeResult.setStatus(false);
        regGetData(nodeName, configLocation, propertyName, regData, nativeResult);
        if (nativeResult.getStatus())
          propertyValue = regData.getStringData();
    }
    else if (!nativeResult.getStatus())
    {
      Object[] args =
          {propertyName, configLocation, node, nativeResult.getOSString()};
      throw new NativeException("1011", args);
    }

    return propertyValue;
  }

  /**  get Native Group of oracle software
    @return The native group of oracle software.
    @exception NativeException
    any problem while getting group from OracleHome
  */
  @Override
  public String getOracleGroup(final String oracleHome)
      throws NativeException
  {
    // The same group is returned whatever the home.
    return "ORA_DBA";
  }

  /**  get effective group; not supported on Windows.
  @exception NativeException
  always thrown
   */
  @Override
  public String getEffectiveGroup()
      throws NativeException
  {
    Object[] args = {"getEffectiveGroup"};
    throw new NativeException(
        "1048", args);
  }

  /**
   * Check's if remote execution server is needed.
   * @return boolean
   */
  @Override
  public boolean isRemoteExecServerNeeded()
  {
    return true;
  }

  /**
   * Checks if the remote exec server has been started on the current node.
   * If not, it starts the remote exec server.
   * @param srcLoc the location where the dependent files exist
   * @param destLoc the desired destination location  for the dependent files
   * @exception NativeExeption : upon any error
   */
  @Override
  public void startRemoteExecServer(String srcLoc, String destLoc)
      throws NativeException
  {
    String localHost = null;
    try
    {
      // The short local host name is used as the target node. A lookup failure is raised as 1031.
      localHost = getLocalHost();
    }
    catch (UnknownHostException e)
    {
      Trace.out(
          "UnknownHostException for retrieval of local host; msg= " +
          e.getMessage());
      throw new NativeException("1031", e);
    }
    startRemoteExecServer(localHost, srcLoc, destLoc);
  }
  /**
   * Checks if the remote exec server has been started if not
   * it starts the remote exec server.
   * @param node the node to start the server on
   * @param srcLoc the location where the dependent files exist
   * @param destLoc the desired destination location  for the dependent files
   * @exception NativeExeption : upon any error
   */
  @Override
  public void startRemoteExecServer(String node, String srcLoc, String destLoc)
      throws NativeException
  {
    boolean isSrvStarted = false;
    boolean isSrvFileExist = false;
    boolean isSrvCreated = false;
    boolean isRemDirExist = false;
    boolean isRemDirDeleted = false;

    String fileName = null;
    String retStr = null;
    String dirLoc = null;

    String srvName = "OracleRemExecService";
    String[] srvFiles = WINDOWS_REMOTEEXEC_DEPENDENCIES;

    // Start mode value handed unchanged to createService for the remote exec service.
    int mode = 1;

    Trace.out("_WS_: Checking if service is started\n");
    NativeResult result = new NativeResult();

    // The service counts as running only if it is in the state given by ServiceData(6). In any
    // other state it is reinstalled below.
    isSrvStarted = checkService("OracleRemExecService", node,
                                new ServiceData(6),
                                result);

    if(!isSrvStarted)
    {
      Trace.out("_WS_ serivce " + "OracleRemExecService" +
                " not started on " + node);

      // The directory name ends in a backslash so that the service binary path at the create step
      // can be formed by appending "RemoteExecService.exe" directly.
      dirLoc = destLoc + "\\" + "oraremservice" + "\\";

      // Any existing service directory is removed first so the dependency files are always copied
      // fresh; if removal fails, nothing is copied and error 1019 is raised.
      retStr = removeDirRecurse(node, dirLoc);
      isRemDirDeleted = (new NativeResult(retStr)).getStatus();

      if(!isRemDirDeleted)
      {
        Trace.out("_WS_ Couldn't delete dir" + dirLoc + " on " +
                  node);
        Trace.out("_WS_ retStr was" + retStr);
        Object[] args =
        {
            dirLoc, node, retStr
        };
        throw new NativeException("1019",
                                  args);
      }

      retStr = createDir(node, dirLoc);
      isRemDirExist = (new NativeResult(retStr)).getStatus();
      if(!isRemDirExist)
      {
        Trace.out("_WS_ Couldn't create dir" + dirLoc + " on " +
                  node);
        Trace.out("_WS_ retStr was" + retStr);
        Object[] args =
        {
            dirLoc, node, retStr
        };
        throw new NativeException("1019",
                                  args);
      }

      // copy all the files
      fileName = srvFiles[0];
      // Only the first dependency file is used as a probe. Whichever of the home or home\bin holds
      // it becomes the source for every file in the list.
      String realSrcLoc = srcLoc + FILE_SEPARATOR;
      File file = new File(realSrcLoc + fileName);

      // check both home and home/bin
      if (!file.exists())
      {
          realSrcLoc = srcLoc + FILE_SEPARATOR + "bin" + FILE_SEPARATOR;
          file = new File(realSrcLoc + fileName);
          if (!file.exists())
          {
              Object[] args =
                  {fileName, srcLoc + "," + realSrcLoc};
              throw new NativeException("1024", args);
          }
      }
      Trace.out("_WS_ Source location for service files is " + realSrcLoc);

      for(int i=0; i<srvFiles.length; i++)
      {
        fileName = srvFiles[i];
        Trace.out("_WS_ Copying file " + fileName + " to " + node +
                  ":" + dirLoc);
        // realSrcLoc already ends in a separator, so the source path holds a doubled separator
        // before the file name.
        retStr = copyFile("localnode", realSrcLoc + FILE_SEPARATOR + fileName,
                          node, dirLoc + FILE_SEPARATOR + fileName);
        isSrvFileExist = (new NativeResult(retStr)).getStatus();
        if(!isSrvFileExist)
        {
          Trace.out("_WS_Couldn't copy" + fileName + " to" + node +
                    ":" + dirLoc);
          Object[] args =
          {
              fileName, dirLoc, node, retStr
          };
          throw new NativeException(
              "1015", args);
        }
      }

      // delete any existing service before creating it again; a missing
      // service is not an error.
      result = deleteService("OracleRemExecService", node, true);
      // deleteService is called with ignoreNotExist set to true, so a service that was never
      // installed does not reach this failure branch.
      if(!result.getStatus())
      {
        Trace.out("_WS_ Failed to delete Service " +
                  "OracleRemExecService" +
                  " on " + node);
        Object[] args =
        {
            "OracleRemExecService", node, result.getResultString()[0]
        };
        throw new NativeException(
            "1016", args);
      }

      Trace.out("_WS_ About to create Service " +
                "OracleRemExecService" + " on " + node);
      retStr =
          createService("OracleRemExecService", dirLoc +
                        "RemoteExecService.exe", mode,
                        node);
      Trace.out("_WS_ create Service returned "+retStr);
      isSrvCreated = (new NativeResult(retStr)).getStatus();
      if(!isSrvCreated)
      {
        Trace.out("_WS_ Failed to create Service " +
                  "OracleRemExecService" + " on " + node);
        Object[] args =
        {
            "OracleRemExecService", node, retStr
        };
        throw new NativeException(
            "1016", args);
      }

      // The true flag is passed through to the native start call. Unlike the two-argument
      // startService, this does not use false.
      retStr = startService("OracleRemExecService", node, true);
      Trace.out("_WS_ start Service returned "+retStr);
      isSrvStarted = (new NativeResult(retStr)).getStatus();
      // After a successful start the service is marked for deletion. Windows then removes its
      // registration once it stops, so no stale service stays registered.
      if(isSrvStarted)
      {
        result =
            markServiceForDelete("OracleRemExecService", node);
        if(!result.getStatus())
        {
          Trace.out("_WS_ Failed.2 to mark delete Service " +
                    "OracleRemExecService" + " on " + node);
          Object[] args =
          {
              "OracleRemExecService", node, result.getResultString()[0]
          };
          throw new NativeException(
              "1021", args);
        }
      }
    }

    // isSrvStarted is true here if the service was already running or if the start succeeded. If
    // the start failed, retStr holds the start result used in error 1017.
    if(!isSrvStarted)
    {
      Trace.out("_WS_ Failed.2 to start Service " +
                "OracleRemExecService" + " on " + node);
      Object[] args =
      {
          "OracleRemExecService", node, retStr
      };
      throw new NativeException("1017", args);
    }
  }

  /**
   * Asks remote exec server to run a command with specified arguments.
   * @param cmd command to run
   * @param args arguments to pass to command
   * @param env string denoting the remote command execution environment.
   * @param result the object which holds the result.
   */
  @Override
  public void runRemoteExecCmd(String cmd, String[] args, String[] env,
                               NativeResult result)
  {
    String localHost = null;
    try
    {
      localHost = getLocalHost();
    }
    catch (UnknownHostException e)
    {
      Trace.out(
          "UnknownHostException for retrieval of local host; msg= " +
          e.getMessage());
      // No exception is thrown here; the caller sees the failure only through the result object.
      NativeException ne = new NativeException("1031", e);
      result.setException(ne);
      result.setStatus(false);
      result.setBooleanResult(false);
      return;
    }
    runRemoteExecCmd(cmd, args, env, localHost, result);
  }
  /**
   * Asks remote exec server to run a command with specified arguments.
   * @param cmd command to run
   * @param args arguments to pass to command
   * @param env string denoting the remote command execution environment.
   * @param node the node on which to run the command.
   * @param result the object which holds the result.
   */
  @Override
  public void runRemoteExecCmd(String cmd, String[] args, String[] env,
                               String node,NativeResult result)
  {
    boolean nativeSucc = false;
    boolean cmdSucc =false;

    Trace.out("_WS_: Calling windowsNative with cmd: " + cmd);

    WindowsNative.runRemoteExecCmd(cmd,args,env,node, result);

    nativeSucc = result.getStatus();
    Trace.out("_WS_: WinNative returned: " + nativeSucc);

    // A native failure gets error 1014. A command that ran but returned non-zero keeps status true
    // with booleanResult false.
    if(! nativeSucc)
    {
      Object msgArgs[] =
      {
          node, cmd
      };
      result.setException(new NativeException("1014",
                                              msgArgs));
    }
    else
    {
      cmdSucc = result.getBooleanResult();
      if (!cmdSucc)
      {
         Trace.out(
             "_WS_: remote command executed, but didn't return zero.");
      }
      // If no result string array was set, the single string result is wrapped into a one-element
      // array.
      if (null == result.getResultString())
      {
        String nativeStr = result.getStringResult();
        if (null != nativeStr)
        {
          String resultStr[] = new String[1];
          resultStr[0] = nativeStr;
          result.setResultString(resultStr);
        }
      }
    }
  }

  /** return the path of a command in the windows directory pointed to by
   *  the env variable WINDIR, or in its system32 subdirectory.
   *  @param cmdName - the file name of the command, e.g. xcopy.exe
   *  @return String - the absolute path of the command.
   */
  protected String getWindowsCommand(String cmdName)
   throws NativeException
  {
    String winCmd = null;

    // ping, xcopy and cmd are looked up first directly in %WINDIR% and then in %WINDIR%\system32.
    // If neither has the file, error 1013 is raised.
    NativeResult result = getEnvironment(WINDIR_ENV);
    if(result.getStatus())
    {
      String eval = result.getStringResult();
      if(eval != null)
      {
        File file = new File(eval + FILE_SEPARATOR + cmdName);
        if(file.exists())
        {
          winCmd = file.getAbsolutePath();
        }
        else
        {
          file =
            new File(eval + FILE_SEPARATOR + SYSTEM32 + FILE_SEPARATOR +
                     cmdName);
          if(file.exists())
          {
            winCmd = file.getAbsolutePath();
          }
        }
      }
    }

    Trace.out("winCmd = " + winCmd);

    if(winCmd == null)
    {
      String[] args =
      {
          cmdName,  WINDIR_ENV, cmdName};
      throw new NativeException("1013", args);
    }

    return winCmd;
  }

  /** Test whether the node is alive by pinging the node.
   * @param node  node to check status of.
   * @param timeout  timeout for ping command.
   * @param nativeResult object to fill with result values of the check.
   */
  @Override
  public void isNodeAlive(String node, int timeout, NativeResult nativeResult)
  {
    nativeResult.setNodeName(node);
    try {
      InetAddress.getByName(node).getHostAddress();

      // The name lookup above turns an unknown node into UnknownHostException before ping runs.
      String pingCmd = getWindowsCommand(PING_EXE) +
		               sPlatform.getPingCmdArgs(node, timeout);

      RuntimeExec runtime = new RuntimeExec(getCmdArr(pingCmd), null, null);
      int retVal = runtime.runCommand();

      String[] cmdOut = runtime.getOutput();
      String[] cmdError = runtime.getError();

      StringBuffer msgBuf = new StringBuffer();

      for (int i = 0; i < cmdOut.length; i++)
        msgBuf.append(cmdOut[i] + "\n");

      for (int i = 0; i < cmdError.length; i++)
        msgBuf.append(cmdError[i] + "\n");

      // Status true only means that ping ran. BooleanResult tells whether the node answered, with
      // the output in the string result or the OS string.
      nativeResult.setStatus(true);

      if (retVal == 0)
      {
	  boolean matches;
          // On Windows 2000 ping can exit with 0 even when the request
          // timed out, so the output has to be checked as well.
          if (DeterminePlatform.getOSName()
              .equalsIgnoreCase("Windows 2000"))
          {
          // Only on Windows 2000 does the text "request timed out" turn a zero exit code into "not
          // alive".
          matches =(msgBuf.toString().
                    toLowerCase().indexOf("request timed out") != -1);
          }
          else
          {
              matches = false;
          }
        Trace.out("matches = " + matches);

        if (!matches)
        {
          nativeResult.setBooleanResult(true);
          nativeResult.setStringResult(msgBuf.toString());
        }
        else
        {
          nativeResult.setBooleanResult(false);
          nativeResult.setOSString(msgBuf.toString());
        }
      }
      else
      {
        nativeResult.setBooleanResult(false);
        nativeResult.setOSString(msgBuf.toString());
      }
    }

    catch (UnknownHostException e)
    {
      Trace.out("UnknownHostException for node=" + node + " msg= " +
                e.getMessage());

      NativeException ne =
          new NativeException(new String[] { MessageBundle.getMessageBundle("Prkn").getMessage("1026", false,
                new String[] {node, e.getClass().getName()}) });

      nativeResult.setException(ne);
      nativeResult.setStatus(false);
      nativeResult.setBooleanResult(false);
    }
    catch (NativeException e)
    {
      Trace.out("NativeException: for node="+node+" msg= " +
                e.getMessage());
      nativeResult.setException(e);
      nativeResult.setStatus(false);
      nativeResult.setBooleanResult(false);
    }
  }

  /** Transfer the specified directory to the destination node.
   * @param nodeName node to copy files to.
   * @param pathName String - pathName for directory to transfer
   * @param excludeList name of file listing all directories to
   *                        exclude.( may be null )
   * @param result object to fill with result values and
   *                         attributes of the transfer.
   *
   */
  @Override
  public void transferDirToNode(String nodeName, String pathName,
                                   String excludeList, NativeResult result)
  {
    Trace.out("traferDirToNode operation on node: " + nodeName);
    final String CMD_SEP = " ";
    String xcopyCmd = "";
    try
    {
      xcopyCmd = getWindowsCommand(XCOPY_EXE);
    }
    catch(NativeException ne)
    {
      Trace.out(ne.getMessage());
      result.setStatus(false);
      result.setOSString(ne.getMessage());
      result.setException(ne);
      return;
    }

    // Quote the exclusion list file, to allow for spaces in its path.

    if(excludeList != null)
    {
    // The exclusion file name is quoted only if it contains a space.
    if(excludeList.trim().indexOf(' ') != -1)
      excludeList = "\"" + excludeList + '\"';
    }

    // The destination is the same path on the remote node reached through UNC. The options copy
    // subdirectories, including empty ones, run quietly, continue on errors, do not prompt before
    // overwriting, and assume a directory target.
    String xcopyExecCmd =
        xcopyCmd + CMD_SEP +
        pathName + CMD_SEP +
        createRemoteFileName(nodeName, pathName) + CMD_SEP +
        XCOPY_EMPTY_DIR_OPT + CMD_SEP +
        XCOPY_NO_VERBOSE_OPT + CMD_SEP +
        XCOPY_IGNORE_ERR_OPT + CMD_SEP +
        XCOPY_NO_PROMPT_OPT + CMD_SEP +
        XCOPY_MAKE_DIR_OPT + CMD_SEP +
        (excludeList != null ? XCOPY_EXCLUDE_OPT : "") +
        (excludeList != null ? excludeList : "");

     String transferCmd = xcopyExecCmd;

     Trace.out("transferCommand = " + transferCmd);

    // run the copy command without a timeout.

    RuntimeExec runtime =
           new RuntimeExec(getCmdArr(transferCmd), null, null);

    int retval = runtime.runCommand();

    String[] rtErr = runtime.getError();

    // Success requires both a zero exit code and no stderr lines.
    if (retval == 0 && (rtErr == null || rtErr.length <= 0)) {
      result.setStatus(true);
    } else {
      result.setOSString(rtErr);
      result.setOSErrCode(runtime.getExitValue());
     result.setStatus(false);
    }
  }

/**  Copy the directories listed in a file from the local node to the
   *  destination node.
   *  @param nodeName: String - destination node.
   *  @param oracleHome: String - oracle home name.
   *  @param copyListFile: String - name of file where copy
   *         instructions are written
   *  @param excludeFile: String - name of file listing entries to exclude
   * @param nativeResult object describes native sync result.
   */
  @Override
  public void transferListedDirsToNode(String nodeName, String oracleHome,
                                         String copyListFile,
                                         String excludeFile,
                                         NativeResult nativeResult)
  {
    Trace.out("transferListedDirsToNode operation on node: " + nodeName);
    // directories on the remote host are not deleted before copying

    transferListedToNode(nodeName, copyListFile, excludeFile, nativeResult);
  }

 /** Writes a set of commands to the specified script file.
  * The first line written contains the string "@echo off" to avoid
  * echoing each command. As in Windows each line begins with the @ sign.
  * @param scriptFileName java.lang.String
  * @param scriptLines java.lang.String[]
  * @param nativeResult oracle.ops.mgmt.nativesystem.NativeResult
  */
  @Override
  public void writeCommandsToFile(String scriptFileName, String[] scriptLines,
                NativeResult nativeResult)
  {
    String[] writeLines = new String[scriptLines.length + 1];
    // A header line is prepended and every given line gets "@", so 2 input lines are written as 3.
    writeLines[0] = "@echo off" + System.getProperty("line.separator");
    for (int i = 0; i < scriptLines.length; i++) {
      writeLines[i + 1] = "@" + scriptLines[i];
    }
    super.writeCommandsToFile(scriptFileName, writeLines, nativeResult);
  }

  /**
   * transfer a list of files from the local node to the remote node specified.
   * @param nodeName name of the remote node.
   * @param oracleHome name of oracle home on local node.
   * @param sourceFile name of the file listing the files to copy.
   */
  @Override
  public void transferListedFilesToNode(String nodeName,
                                          String oracleHome,
                                          String sourceFile,
                                          NativeResult result)
  {
    Trace.out("transferListedFilesToNode operation on node: " + nodeName);
    transferListedToNode(nodeName, sourceFile, null, result);
  }

  /**
   * transfer the specified file from the local node to the remote node specified.
   * @param nodeName name of the remote node.
   * @param oracleHome name of oracle home on local node.
   * @param sourceFile name of the source file.
   */

  @Override
  public void transferFileToNode(String nodeName,
                                          String oracleHome,
                                          String sourceFile,
                                          NativeResult result)
  {
    Trace.out("transferFileToNode operation on node: " + nodeName);
    final String CMD_SEP = " ";
    String xcopyCmd = "";
    try
    {
      xcopyCmd = getWindowsCommand(XCOPY_EXE);
    }
    catch(NativeException ne)
    {
      Trace.out(ne.getMessage());
      result.setStatus(false);
      result.setOSString(ne.getMessage());
      result.setException(ne);
      return;
    }

    String xcopyExecCmd =
       xcopyCmd + CMD_SEP +
       sourceFile + CMD_SEP +
       createRemoteFileName(nodeName, sourceFile) + CMD_SEP +
       XCOPY_NO_VERBOSE_OPT + CMD_SEP +
       XCOPY_NO_PROMPT_OPT;

    String transferCmd = xcopyExecCmd;
    // answer xcopy's file-or-directory prompt with "F"
    String[] input = new String[1];
    // This supplies "F" on standard input as the answer to xcopy's prompt asking whether the
    // target is a file or a directory.
    input[0] = "F";

    Trace.out("xcopyCmd = " + xcopyCmd);
    Trace.out("transferCommand = " + transferCmd);

    // run the copy command.

    RuntimeExec runtime =
      new RuntimeExec(getCmdArr(transferCmd), input, null);

    int retval = runtime.runCommand();
    String[] rtErr = runtime.getError();
    Trace.out("retval = " + retval);

    // Here only the exit code decides success. Stderr lines are attached but do not change the
    // status.
    boolean bstatus = (retval == 0);
    result.setStatus(bstatus);
    result.setOSErrCode(runtime.getExitValue());
    if (rtErr.length > 0) {
      Trace.out("There are error strings returned");
      result.setOSString(rtErr);
    }
  }

  /** Creates directories on the remote node specified. These directories are
   *  the same as the ones listed in the input file.
   * @param nodeName destination remote node name.
   * @param createListFile name of the file which contains directory names.
   */
  @Override
  public void createListedDirsOnNode(String nodeName,
                                       String createListFile,
                                       NativeResult result)
  {
    Trace.out("createListedDirsOnNode: " + nodeName);

    final String CMD_SEP = " ";
    String cmd;
    try
    {
      cmd = getWindowsCommand(CMD_EXE);
    }
    catch(NativeException ne)
    {
      Trace.out(ne.getMessage());
      result.setStatus(false);
      result.setOSString(ne.getMessage());
      result.setException(ne);
      return;
    }

    // Each line of the list file is one directory path on the remote node, and it is created only
    // if it does not already exist. The list file is read with the usebackq option, so its name
    // may be quoted.
    String mkdirExecCmd =
    cmd + CMD_SEP +
    CMD_C_OPT + CMD_SEP +
    FOR_DOSCMD_FILE_OPT + CMD_SEP +
    FOR_DOSCMD_OPTIONS + CMD_SEP +
    "%i" + CMD_SEP +
    FOR_DOSCMD_IN + CMD_SEP +
    "(" + createListFile + ")" + CMD_SEP +
    FOR_DOSCMD_DO + CMD_SEP +
    "if" + CMD_SEP +
    "NOT" + CMD_SEP +
    "EXIST" + CMD_SEP +
    "\\\\" + nodeName + "\\%i" + CMD_SEP +
    cmd + CMD_SEP +
    CMD_C_OPT + CMD_SEP +
    MKDIR_DOSCMD + CMD_SEP +
    "\\\\" + nodeName + "\\%i";

    Trace.out("mkdirCommand = " + mkdirExecCmd);

    // run the mkdir command.

    RuntimeExec runtime =
        new RuntimeExec(getCmdArr(mkdirExecCmd), null, null);

    int retval = runtime.runCommand();
    String[] rtErr = runtime.getError();
    Trace.out("retval = " + retval);
    boolean bstatus = (retval == 0);
    result.setStatus(bstatus);
    result.setOSErrCode(runtime.getExitValue());
    if (rtErr.length > 0) {
      Trace.out("There are error strings returned");
      result.setOSString(rtErr);
    }
  }


  /** Removes directories on the remote node specified. These directories are
   *  the same as the ones listed in the input file.
   * @param nodeName destination remote node name.
   * @param removeListFile name of the file which contains directory names.
   */
  @Override
  public void removeListedDirsFromNode(String nodeName,
                                       String removeListFile,
                                       NativeResult result)
  {
    Trace.out("removeListedDirsOnNode: " + nodeName);

    final String CMD_SEP = " ";
    String cmd;
    try
    {
      cmd = getWindowsCommand(CMD_EXE);
    }
    catch(NativeException ne)
    {
      Trace.out(ne.getMessage());
      result.setStatus(false);
      result.setOSString(ne.getMessage());
      result.setException(ne);
      return;
    }

    // Each listed directory that exists is removed with its whole tree, without prompting.
    String rmdirExecCmd =
    cmd + CMD_SEP +
    CMD_C_OPT + CMD_SEP +
    FOR_DOSCMD_FILE_OPT + CMD_SEP +
    FOR_DOSCMD_OPTIONS + CMD_SEP +
    "%i" + CMD_SEP +
    FOR_DOSCMD_IN + CMD_SEP +
    "(" + removeListFile + ")" + CMD_SEP +
    FOR_DOSCMD_DO + CMD_SEP +
    "if" + CMD_SEP +
    "EXIST" + CMD_SEP +
    "\\\\" + nodeName + "\\%i" + CMD_SEP +
    cmd + CMD_SEP +
    CMD_C_OPT + CMD_SEP +
    RMDIR_DOSCMD + CMD_SEP +
    "/S" + CMD_SEP +
    "/Q" + CMD_SEP +
    "\\\\" + nodeName + "\\%i";

    Trace.out("rmdirCommand = " + rmdirExecCmd);

    // run the rmdir command.

    RuntimeExec runtime =
         new RuntimeExec(getCmdArr(rmdirExecCmd), null, null);

    int retval = runtime.runCommand();
    String[] rtErr = runtime.getError();
    Trace.out("retval = " + retval);

    boolean bstatus = (retval == 0);
    result.setStatus(bstatus);
    result.setOSErrCode(runtime.getExitValue());
    if (rtErr.length > 0) {
      Trace.out("There are error strings returned");
      result.setOSString(rtErr);
    }
  }

  private void transferListedToNode(String nodeName, String copyListFile,
                                      String excludeFile,
                                      NativeResult nativeResult)
{
    // Queue size comes from the NUM_TRANSFER_BUFFERS system property and defaults to 20. A
    // non-numeric value throws NumberFormatException before any thread starts.
    int nQueueSize =
    Integer.parseInt(System.getProperty("NUM_TRANSFER_BUFFERS", "20"));

    TransferQueues transferQueues = new TransferQueues(nQueueSize);

    TransferReader transferReader =
     new TransferReader(transferQueues, copyListFile, excludeFile);

    TransferWriter transferWriter =
    new TransferWriter(transferQueues, nodeName);

    Trace.out("Staring Reader/Writer threads for block transfer");

    // The reader and writer share the same queues and run at the same time. Both are joined before
    // their error lists are read, so the lists are complete.
    transferReader.start();
    transferWriter.start();

    try
    {
      transferReader.join();
      transferWriter.join();
    }
     catch(InterruptedException ie)
     {
      // If the wait is interrupted, the method returns with status false and the
      // InterruptedException. The copy errors are not collected.
      nativeResult.setStatus(false);
      nativeResult.setException(ie);
      return;
    }

    String[] readErrors = transferReader.getErrors();
    String[] writeErrors = transferWriter.getErrors();
    // The composite list is sized to hold every read error followed by every write error. For
    // example, 2 read errors and 1 write error give a length of 3, with the write error at index
    // 2.
    String[] copyErrors = new String[readErrors.length + writeErrors.length];
    int len = 0;
    int i = 0;

     // copy all read errors into composite error list.

    if(readErrors != null)
    {
     for(i = 0; i < readErrors.length; i++)
      copyErrors[i] = readErrors[i];
     len = i;
    }

    // append all write errors to the composite error list.

    if(writeErrors != null)
    {
     for(i = 0; i < writeErrors.length; i++, len++)
      copyErrors[len] = writeErrors[i];
    }

    Trace.out("copyErrors = " + copyErrors);

     // set error string and error flag.

    if(copyErrors.length > 0)
      nativeResult.setStatus(false);
    else
      nativeResult.setStatus(true);

    // Status is false whenever any read or write error was reported. The full list is also stored
    // as the OS string, even when it is empty.
    Trace.out("result.status = " + nativeResult.getStatus());
    nativeResult.setOSString(copyErrors);
  }
  /**
   * This method updates the OS specific environment.
   * @param srcLoc the location where the remote agent files exist.
   * @param result the object which holds the result.
   */
  @Override
  public void updateEnv(String srcLoc, NativeResult result)
  {
    String node = result.getNodeName();
    Trace.out("srcLoc = " + srcLoc);
    String destLoc = getRemExecDestLocation(node);
    Trace.out("destLoc = " + destLoc);
    RemoteExecCommand cmd =
        new RemoteExecCommand("srvmUpdateEnv", null, null,
                              node, null, srcLoc, destLoc, result);
    cmd.execute();
  }

  /**
   * This method takes the path to the ocx file, the working directory and
   * register or unregister flag as argument and calls the srvmRegisterOCX
   * method.
   * @param ocxFname path to the .OCX file including the name of the .OCX file.
   * @param wkdir full path to a working directory.
   * @param bregisterFlag true -->register the specified .OCX file.
   *                      false-->unregister the specified .OCX file.
   * @param srcLoc the location where the dependent files for the remote exec
   *               server exists.
   * @param result the object which holds the result.
   */
  @Override
  public void registerOCX(String ocxFname, String wkdir, boolean bregisterFlag,
                            String srcLoc, NativeResult result)
  {
    String node = result.getNodeName();
    String registerFlag = bregisterFlag ? "true" : "false";

    String[] args = new String[3];
    args[0] = ocxFname;
    args[1] = wkdir;
    args[2] = registerFlag;

    String destLoc = getRemExecDestLocation(node);

    RemoteExecCommand cmd =
        new RemoteExecCommand("srvmRegisterOCX", args, null,
                              node, null, srcLoc, destLoc, result);
    cmd.execute();
  }

  /**
   * This method reboots the specified remote node.
   * @param srcLoc the location where the remote agent files exist.
   * @param result the object which holds the result.
   */
  @Override
  public void rebootNode(String srcLoc, NativeResult result)
  {
    String node = result.getNodeName();
    Trace.out("node = " + node);
    String destLoc = getRemExecDestLocation(node);
    RemoteExecCommand cmd =
        new RemoteExecCommand("srvmRebootNode", null, null,
                              node, null, srcLoc, destLoc, result);
    cmd.execute();
  }

  /**
   * This method returns the location where remote exec agent can be deployed.
   * If the agent service is already registered on the node, its location is
   * reused. Otherwise the local temp dir is used if it exists on the node,
   * then the temp dir on the same drive (created if the drive exists), then
   * the temp dir on the system drive. If none applies, null is returned.
   * @param nodeName name of the node.
   */
  private String getRemExecDestLocation(String nodeName)
  {
    String remExecLoc = null;
    Trace.out("Trying to populate remExecLoc");
    NativeResult result = new NativeResult();
    if(regKeyExists(nodeName,
                    "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\" +
                    "OracleRemExecService", result))
    {
      Trace.out("getting imagePath value for rem exec service key");
      RegistryKeyData regData =
          new RegistryKeyData("HKEY_LOCAL_MACHINE\\System\\" +
                              "CurrentControlSet\\Services\\" +
                              "OracleRemExecService", "ImagePath");
      regGetData(nodeName,
                 "HKEY_LOCAL_MACHINE\\System\\" +
                 "CurrentControlSet\\Services\\" + "OracleRemExecService",
                 "ImagePath", regData, result);
      String value = regData.getStringData();
      Trace.out("value from service = " + value);
      // The service's ImagePath, cut just before "RemoteExecService.exe" (matched ignoring case),
      // gives the existing deployment directory.
      int index =
          value.toLowerCase().indexOf("RemoteExecService.exe".toLowerCase());
      remExecLoc = value.substring(0, index);
    }
    else
    {
      Trace.out("RegKeyExists OSString: " + result.getOSString());
    }
    Trace.out("After checking for remexec service key");
    if(remExecLoc == null)
    {
      // get the SystemTmp path and check, if it exists on the remote
      // node already and if so use that location.
      String tempLoc = System.getProperty("java.io.tmpdir");
      // The fallbacks are tried in order: the local temp path if it exists on the node, then
      // "<drive>\temp", then the drive's temp created there, then the system drive's temp.
      Trace.out("tempLoc = " + tempLoc);
      File file = new File(createPath(nodeName, tempLoc));
      if(file.exists() && file.isDirectory())
      {
        Trace.out("the temp location exists on the remote node too");
        remExecLoc = tempLoc;
      }
      else
      {
        // try the temp dir on the drive of the local temp location.
        int driveInd = tempLoc.indexOf(':');
        // The drive keeps its colon, so "C:\Temp\" gives "C:". A path without a colon gives an
        // empty drive.
        String drive = tempLoc.substring(0, driveInd + 1);
        Trace.out("drive = " + drive);
        tempLoc = drive + FILE_SEPARATOR + "temp";
        file = new File(createPath(nodeName, tempLoc));
        if(file.exists() && file.isDirectory())
        {
          Trace.out("drive temp exists on remote node too");
          remExecLoc = tempLoc;
        }
        else
        {
          file = new File(createPath(nodeName, drive));
          if(file.exists())
          {
            // The result of createDir is only traced, so the location is used even if creation
            // failed.
            String retval = createDir(nodeName, tempLoc);
            Trace.out("retval = " + retval);
            remExecLoc = tempLoc;
          }
          else
          {
            // get the SystemRoot from the registry key.
            if(regKeyExists(nodeName,
                            "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\" +
                            "Windows NT\\CurrentVersion", result))
            {
              RegistryKeyData regData =
                  new RegistryKeyData("HKEY_LOCAL_MACHINE\\SOFTWARE\\" +
                                      "Microsoft\\Windows NT\\CurrentVersion",
                                      "SystemRoot");
              regGetData(nodeName,
                         "HKEY_LOCAL_MACHINE\\SOFTWARE\\" +
                         "Microsoft\\Windows NT\\CurrentVersion",
                         "SystemRoot", regData, result);
              String value = regData.getStringData();
              Trace.out("system root value = " + value);
              int index = value.indexOf(':');
              String sysDrive = value.substring(0, index + 1);
              Trace.out("sysDrive = " + sysDrive);
              // The system drive is tried only if it differs from the drive already tried above.
              if(!sysDrive.toLowerCase().equals(drive.toLowerCase()))
              // check if the same.
              {
                tempLoc = sysDrive + FILE_SEPARATOR + "temp";
                file = new File(createPath(nodeName, tempLoc));
                if(file.exists() && file.isDirectory())
                {
                  Trace.out("system temp dir exists on the remote node");
                  remExecLoc = tempLoc;
                }
                else
                {
                  // check if the drive exists and if so, then try to create the
                  // temp dir and use that; else leave the value null.
                  file = new File(createPath(nodeName, sysDrive));
                  if(file.exists())
                  {
                    String retval = createDir(nodeName, tempLoc);
                    Trace.out("sys retval = " + retval);
                    remExecLoc = tempLoc;
                  }
                }
              }
            }
            else
            {
              Trace.out("RegKeyExists OSString: " + result.getOSString());
            }
          }
        }
      }
    }
    Trace.out("returning remexecLoc");
    return remExecLoc;
  }

  /** method returns the value of the $ORACLE_HOME under which css is running.
   * @param nodeName the name of the node
   * @param version of the crs home.
   * @throws NativeException - upon any error it is thrown.
   */

  @Override
  public String getLocalCSSHome(String nodeName, Version version)
      throws NativeException
  {
    String cssHome = null;
    boolean bFailed = true;
    NativeResult result = new NativeResult();
    String node = "localnode".equalsIgnoreCase(nodeName) ? null : nodeName;

    if (regKeyExists(node,
                    "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\OracleCSService",
                    result))
    {
      Trace.out("getting imagePath value for css service key");
      RegistryKeyData regData =
          new RegistryKeyData("HKEY_LOCAL_MACHINE\\System\\" +
                              "CurrentControlSet\\Services\\OracleCSService",
                              "ImagePath");
      regGetData(node,
                 "HKEY_LOCAL_MACHINE\\System\\" +
                 "CurrentControlSet\\Services\\OracleCSService",
                 "ImagePath", regData, result);
      String value = regData.getStringData();
      if (value != null) {
        Trace.out("value from service = " + value);
        // The CSS home is the ImagePath prefix before "\bin\ocssd.exe", matched ignoring case. For
        // example, "C:\crs\bin\ocssd.exe" gives "C:\crs".
        int index = value.toLowerCase().indexOf(CSS_BIN_PATH.toLowerCase());
        if (index != -1) {
          cssHome = value.substring(0, index);
          bFailed = false;
        }
      }
    }
    // Error 1011 is raised on a failed lookup, on a missing ImagePath, and on an ImagePath without
    // the daemon path; in each case msg falls back to "".
    if(!result.getStatus() || bFailed)
    {
      String msg = result.getOSString();
      if (msg == null)
        msg = "";

      Object[] args =
      {
          "ImagePath",
          "HKEY_LOCAL_MACHINE\\System\\" +
          "CurrentControlSet\\Services\\OracleCSService",
          nodeName,
          msg};
      throw new NativeException("1011", args);
    }

    return cssHome;
  }

  /** Set the path to have read and write permissions for dba
   * @param node    - name of the node
   * @param path    - string containing path
   * @param isAdmin - boolean indicating whether we are root user or not
   * @param result  - NativeResult receiving the outcome
   */
  @Override
  public void setACLs(String node, String path, boolean isAdmin,
                      NativeResult result)
  {
    // The path goes to the native ACL call unchanged for the local node and as a UNC name
    // otherwise.
    String targetPath = "localnode".equalsIgnoreCase(node) ?
                        path : createRemoteFileName(node, path);
    Trace.out("path="+path+" targetPath="+targetPath);
    WindowsNative.setACLs(targetPath, isAdmin, result);
  }


  /**
   * Check the status of CSS and return true or false depending on
   * whether it is up or down.
   */
  @Override
  public boolean checkCSSStatus(String nodeName, final String oracleHome,
                                Version version, NativeResult result)
  {
    Trace.out("checkCSSStatus operation on node: " + nodeName);

    // CSS counts as up only when its service is in the state given by ServiceData(6).
    return checkService("OracleCSService", nodeName,
                              new ServiceData(6),
                              result);
 }

  /** List all the files contained in a directory.
   *  @param nodeName name of the node
   *  @param dirPath the fully qualified file name
   *  @param result the object containing the list of files.
   */
  @Override
  public void listDirectory(String nodeName, String dirPath, NativeResult result)
  {
    File file = "localnode".equalsIgnoreCase(nodeName) ? new File(dirPath) :
                                                new File(createRemoteFileName(nodeName, dirPath));
    // list() returns null when the path is missing or is not a directory. That case is reported as
    // error 1026.
    String[] dirList = file.list();

    if (dirList == null) {
      Object[] args = {file.getAbsolutePath()};
      NativeException ne = new NativeException(
          MessageBundle.getMessageBundle("Prkc").getMessage("1026",
          true, args));
      result.setStatus(false);
      result.setException(ne);
    } else {
      result.setStatus(true);
      result.setResultString(dirList);
    }
  }

  /**
   * Return the file version for a given library.
   * @param path full pathname and filename for lib to check.
   * @param result receives the version.
   */
  @Override
  public void getLibraryVersion(String path, NativeResult result)
  {
    WindowsNative.getLibraryVersion(path, result);
  }

  public void loadSRVMDependents() throws NativeException
  {
    m_library.load("uts", true);
    // The runtime library is loaded with false as the second argument, unlike the other two.
    m_library.load(IS_WIN64 ? "MSVCRT" : "MSVCR71", false);
    m_library.load("wsec11", true);
  }

  private static String getLocalHost() throws UnknownHostException
  {
    String longHostName = InetAddress.getLocalHost().getHostName();
    // Only the part before the first dot is kept, so "node1.domain" becomes "node1".
    int dotIdx = longHostName.indexOf(".");
    String hostName = dotIdx != -1 ?
                      longHostName.substring(0, dotIdx) : longHostName;
    Trace.out("Hostname retrieved: " + longHostName + ", returned: " + hostName);
    return hostName;
  }
}
