package oracle.ops.mgmt.nativesystem;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.ops.mgmt.cluster.CopyListedFilesException;
import oracle.ops.mgmt.cluster.CreateListedDirsException;
import oracle.ops.mgmt.cluster.HostnameException;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.RemoteCopyException;
import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.cluster.RemoveListedFilesException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.service.ServiceData;
import oracle.ops.mgmt.trace.Trace;

/**
 * The operating system as the management library uses it: files, directories and commands on
 * the local node or on other nodes, services and the registry, and the cluster's configuration.
 * SystemFactory gives the implementation of this operating system. The methods that return a
 * String answer "1|text" on success and "0|text" on failure (see NativeResult).
 */
public abstract class NativeSystem
{
  /** Name of the library that holds the bodies of the native bindings. */
  static final String FRAMEWORK_LIBRARY_NAME = "srvm";
  private static final String REMOTE_EXEC_LIBRARY_NAME = "remexec";
  private static final String OCR_LIBRARY_NAME = "ocr";

  /**
   * The counter is static and atomic, so names made by getUniqueFilePath differ across instances
   * and threads of one process.
   */
  private static AtomicInteger s_uniqueCount = new AtomicInteger();

  /** The loader of the native libraries. */
  protected Library m_library = new Library();

  /** The command line this instance runs now. */
  protected String unixcmd;

  /** @return the name of the environment variable that holds the library search path */
  abstract String loadPathDescription();

  /** @return the platform's file name part of one of the product's libraries */
  abstract String getOracleLibraryName(String libraryName);

  public abstract String getHostName(String nodeName) throws HostnameException;

  public abstract String getPrivateNodeName(String nodeName) throws HostnameException;

  public abstract String copyFile(String node1, String file1, String node2, String file2);

  public abstract String moveFile(String node, String file1, String file2);

  public abstract String linkFile(String node, String file1, String file2);

  public abstract String removeFile(String node, String file);

  public abstract String createDir(String node, String dir);

  public abstract String createDirRecurse(String node, String dir);

  public abstract String createDirWithMode(String node, String dir);

  public abstract String createDirWithModeRecurse(String node, String dir);

  public abstract String createDirWithPermissions(String node, String dir, String perm);

  /**
   * @param pathType 0 any path, 1 a directory, 2 a file, 3 a symbolic link, 4 a writable
   *        directory
   */
  public abstract boolean pathExists(String node, String path, int pathType)
    throws RemoteDirException;

  public abstract String removeDir(String node, String dir);

  public abstract String removeDir(String node, String dir, boolean dirPathRemove);

  public abstract String removeDirRecurse(String node, String dir);

  public abstract String getFreeSpace(String node, String path) throws RemoteShellException;

  public abstract boolean removeListedFilesFromNode(String node, String removeListFile)
    throws RemoteShellException, RemoveListedFilesException;

  public abstract boolean createListedDirsOnNode(String node, String createListFile)
    throws RemoteShellException, CreateListedDirsException;

  public abstract boolean copyListedFilesToNode(String node, String copyListFile)
    throws RemoteShellException, CopyListedFilesException;

  public abstract String isNodeAccessible(String node) throws RemoteShellException;

  public abstract String getRemoteShellCmd() throws RemoteShellException;

  public abstract String getRemoteCopyCmd() throws RemoteCopyException;

  public abstract String startService(String serviceName, String nodeName);

  public abstract boolean checkService(String serviceName, String nodeName, ServiceData data,
                                       NativeResult result);

  public abstract String stopService(String serviceName, String nodeName);

  public abstract String deleteService(String serviceName, String nodeName);

  public abstract String createService(String serviceName, String exeLocation, int mode,
                                       String nodeName);

  public abstract String createService(String serviceName, String exeLocation, int access,
                                       int type, int mode, int errCtrl, String deps,
                                       String domainName, String userName, String password,
                                       String loadGrp, String nodeName);

  public abstract String createServiceDep(String serviceName, String[] dependency,
                                          String nodeName);

  public abstract String removeServiceDep(String serviceName, String[] dependency,
                                          String nodeName) throws NativeException;

  public abstract String queryServiceDep(String serviceName, String nodeName)
    throws NativeException;

  public abstract String startDaemon(String nodeName, String oracleHome);

  public abstract String startListener(String nodeName, String listenerName, String oracleHome,
                                       String oracleHomeName);

  public abstract void regCreateKey(String nodeName, String key, String subkey,
                                    NativeResult result);

  public abstract void regDeleteKey(String nodeName, String key, String subkey,
                                    NativeResult result);

  public abstract void regSetValue(String nodeName, String key, String value,
                                   RegistryKeyData regData, NativeResult result);

  public abstract void regDeleteValue(String nodeName, String key, String value,
                                      NativeResult result);

  public abstract void regGetData(String nodeName, String key, String value,
                                  RegistryKeyData regData, NativeResult result);

  public abstract void regGetSubKey(String nodeName, String key, RegistryKeyData regData,
                                    NativeResult result);

  public abstract boolean regKeyExists(String nodeName, String key, NativeResult result);

  public abstract String initializeClusterThread();

  public abstract String initializeClusterWare();

  public abstract NativeResult isSharedPath(String pathName, String[] nodeList,
                                            String localNode)
    throws SharedDeviceException, InvalidNodeListException;

  public abstract NativeResult validateRawDevice(String devName) throws NativeException;

  public abstract NativeResult validateDevice(String devName) throws NativeException;

  public abstract String getPfileName(String oh, String instName);

  public abstract String runCmd(String cmd, String[] args, String[] env, String node);

  public abstract String getExeName(String exe);

  public abstract String getScriptFileName(String scriptFile);

  public abstract String getConfigLocation(Version version);

  /**
   * @return null when the cluster services are not configured on the node, FALSE for a cluster,
   *         TRUE for a local-only configuration
   */
  public abstract Boolean getCSSConfigType(String node, Version version)
    throws NativeException;

  /**
   * @return the registry locations: the location maps to FALSE, its mirror to TRUE
   */
  public abstract HashMap getOCRLocations(Version version) throws NativeException;

  public abstract String getOracleGroup(String oracleHome) throws NativeException;

  public abstract String getEffectiveGroup() throws NativeException;

  public abstract boolean isRemoteExecServerNeeded();

  public abstract void startRemoteExecServer(String srcLoc, String destLoc)
    throws NativeException;

  public abstract void startRemoteExecServer(String node, String srcLoc, String destLoc)
    throws NativeException;

  public abstract void runRemoteExecCmd(String cmd, String[] args, String[] env,
                                        NativeResult result);

  public abstract void runRemoteExecCmd(String cmd, String[] args, String[] env, String node,
                                        NativeResult result);

  /**
   * Pings the node. The status tells whether ping ran, the boolean result whether the node
   * answered.
   */
  public abstract void isNodeAlive(String node, int timeout, NativeResult nativeResult);

  public abstract void transferDirToNode(String nodeName, String pathName,
                                         String excludeListFile, NativeResult result);

  public abstract void transferListedDirsToNode(String nodeName, String oracleHome,
                                                String copyListFile, String excludeListFile,
                                                NativeResult result);

  public abstract void transferListedFilesToNode(String nodeName, String oracleHome,
                                                 String copyListFile, NativeResult result);

  public abstract void transferFileToNode(String nodeName, String oracleHome,
                                          String sourceFile, NativeResult result);

  public abstract void createListedDirsOnNode(String nodeName, String createListFile,
                                              NativeResult result);

  public abstract void removeListedDirsFromNode(String nodeName, String removeListFile,
                                                NativeResult result);

  public abstract void updateEnv(String srcLoc, NativeResult result);

  public abstract void registerOCX(String ocxFname, String wkdir, boolean bregisterFlag,
                                   String srcLoc, NativeResult result);

  public abstract void rebootNode(String srcLoc, NativeResult result);

  public abstract void setACLs(String node, String path, boolean isAdmin, NativeResult result);

  public abstract String getLocalCSSHome(String nodeName, Version version)
    throws NativeException;

  public abstract boolean checkCSSStatus(String nodeName, String oracleHome, Version version,
                                         NativeResult result);

  public abstract void listDirectory(String nodeName, String dirPath, NativeResult result);

  public abstract void getLibraryVersion(String libPath, NativeResult result);

  /**
   * Splits a command line into its words at blanks. A part in double or single quotes belongs
   * to one word and keeps its quotes, so a command passed on through a remote shell reaches the
   * remote shell whole: sh -c "a b" gives sh, -c and "a b".
   */
  public static String[] getCmdArr(String cmdLine)
  {
    ArrayList<String> words = new ArrayList<String>();
    // A null word, instead of an empty one, keeps runs of blanks from adding empty words; a blank
    // line gives an empty array.
    StringBuilder word = null;
    char quote = 0;
    for (int i = 0; i < cmdLine.length(); i++)
    {
      char c = cmdLine.charAt(i);
      // Whitespace inside quotes is not a break, so it stays part of the word.
      if (quote == 0 && Character.isWhitespace(c))
      {
        if (word != null)
        {
          words.add(word.toString());
          word = null;
        }
        continue;
      }
      if (word == null)
      {
        word = new StringBuilder();
      }
      word.append(c);
      // The quote character is kept in the word, and only the same character closes it, so 'it"s'
      // stays one word.
      if (quote == 0 && (c == '"' || c == '\''))
      {
        quote = c;
      }
      else if (c == quote)
      {
        quote = 0;
      }
    }
    // An unclosed quote runs to the end of the line: a "b c gives a and "b c.
    if (word != null)
    {
      words.add(word.toString());
    }
    return words.toArray(new String[0]);
  }

  /**
   * Runs a command line, split by getCmdArr, without a shell.
   *
   * @return "1|output" when the command exits with 0 and writes no errors (or only remote shell
   *         notices, see isCmdScv), else "0|errors and output"
   */
  String rununixcmd(String cmdLine)
  {
    return rununixcmd(getCmdArr(cmdLine), null);
  }

  /**
   * Runs a command as rununixcmd(String) does.
   *
   * @param env variables ("name=value") set for the command on top of this process's
   *        environment, or null
   */
  String rununixcmd(String[] cmd, String[] env)
  {
    String[] fullEnv = null;
    if (env != null)
    {
      // The command starts from this process's environment, and the given variables add to it or
      // replace names that are already set.
      Map<String, String> vars = new HashMap<String, String>(System.getenv());
      for (int i = 0; i < env.length; i++)
      {
        // The name ends at the first '=', so a value may hold '=': A=b=c sets A to b=c. A later
        // entry for the same name wins.
        int eq = env[i].indexOf('=');
        vars.put(env[i].substring(0, eq), env[i].substring(eq + 1));
      }
      ArrayList<String> list = new ArrayList<String>();
      for (Map.Entry<String, String> var : vars.entrySet())
      {
        list.add(var.getKey() + "=" + var.getValue());
      }
      fullEnv = list.toArray(new String[0]);
    }
    RuntimeExec runtime = new RuntimeExec(cmd, null, fullEnv);
    int retVal = runtime.runCommand();
    String[] error = runtime.getError();
    // The output lines are joined with "\n" whatever the platform.
    String output = String.join("\n", runtime.getOutput());
    // Any error output fails the command even with exit code 0, unless the command runs ssh or
    // scp.
    if (retVal == 0 && (error.length == 0 || isCmdScv(cmd)))
    {
      return "1|" + output;
    }
    Trace.out("rununixcmd: exit value " + retVal);
    // Errors come first, and the output follows on a new line only when there is some:
    // "0|err\nout".
    return "0|" + String.join("\n", error) + (output.length() > 0 ? "\n" + output : "");
  }

  /**
   * Tells whether a command runs through the secure shell or copy (ssh, scp). Their error output
   * carries their own notices (host keys, banners), so callers do not take it for the command's
   * errors.
   */
  boolean isCmdScv(String cmdLine)
  {
    String[] words = getCmdArr(cmdLine);
    for (int i = 0; i < words.length; i++)
    {
      // Only the last path part is compared, so /usr/bin/ssh matches but sshd or ssh2 do not. A
      // word without '/' is compared whole.
      String name = words[i].substring(words[i].lastIndexOf('/') + 1);
      if (name.equals("ssh") || name.equals("scp"))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * As isCmdScv(String), for a command given as its words, e.g. sh, -c and a pipeline.
   */
  boolean isCmdScv(String[] cmd)
  {
    for (int i = 0; i < cmd.length; i++)
    {
      // Each element is split again, so in sh, -c, "ssh host ls" the third element is found.
      if (isCmdScv(cmd[i]))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * @return the path of a file in dir that does not exist yet, its name made of base and a
   *         number; the file is not created
   */
  String getUniqueFilePath(String dir, String base)
  {
    File file;
    do
    {
      // The name is base, pid, '_' and the counter. For base tmp, pid 4242 and the third call it
      // is tmp4242_3. Names that exist are skipped.
      file = new File(dir, base + ProcessHandle.current().pid() + "_"
                           + s_uniqueCount.incrementAndGet());
    }
    while (file.exists());
    return file.getPath();
  }

  protected boolean isLibraryLoaded()
  {
    return m_library.isLoaded(FRAMEWORK_LIBRARY_NAME);
  }

  protected void loadSRVMNativeLibrary() throws NativeException
  {
    // The true flag marks this as a product library, whose file name comes from
    // getOracleLibraryName.
    m_library.load(FRAMEWORK_LIBRARY_NAME, true);
  }

  protected boolean isRemoteExecLibraryLoaded()
  {
    return m_library.isLoaded(REMOTE_EXEC_LIBRARY_NAME);
  }

  protected void loadRemoteExecLibrary() throws NativeException
  {
    m_library.load(REMOTE_EXEC_LIBRARY_NAME, true);
  }

  public boolean isOCRLibraryLoaded()
  {
    return m_library.isLoaded(OCR_LIBRARY_NAME);
  }

  public void loadOCRNativeLibrary() throws NativeException
  {
    m_library.load(OCR_LIBRARY_NAME, true);
  }

  /**
   * @return status true, with the value of the environment variable (null if it is not set) as
   *         the string result
   */
  public NativeResult getEnvironment(String var)
  {
    NativeResult result = new NativeResult();
    result.setStatus(true);
    result.setStringResult(System.getenv(var));
    return result;
  }

  /**
   * @return the release of this software, major and minor number, e.g. "11.0"
   */
  public String getRDBMSVersion() throws NativeException
  {
    Version version = new Version();
    return version.getMajorVersion() + "." + version.getMinorVersion();
  }

  public boolean isUnixSystem()
  {
    // The platform is told by the implementation class, not by the os.name property.
    return this instanceof UnixSystem;
  }

  /**
   * @return true if the cluster services of the node are configured local-only
   */
  public boolean isLocalOnly(String node, Version version) throws NativeException
  {
    // Both null (not configured) and FALSE (cluster) give false.
    return Boolean.TRUE.equals(getCSSConfigType(node, version));
  }

  /**
   * Writes the lines into the file as they are; each subclass puts its header line first.
   */
  public void writeCommandsToFile(String fileName, String[] lines, NativeResult result)
  {
    // FileWriter overwrites an existing file and uses the platform's default encoding. It adds no
    // line ends, so each line must carry its own.
    try (FileWriter writer = new FileWriter(fileName))
    {
      for (int i = 0; i < lines.length; i++)
      {
        writer.write(lines[i]);
      }
      // The status is set before the writer closes, so a failure on close reaches the catch and
      // sets it back to false.
      result.setStatus(true);
    }
    catch (IOException e)
    {
      Trace.out(e);
      result.setStatus(false);
      result.setOSString(e.getMessage());
      result.setException(e);
    }
  }

  /**
   * Loads the native libraries, once a process. The libraries are not part of this project: the
   * bindings that run on Linux (UnixNative, QueryCluster) are Java stand-ins under stubs/java, so
   * a load only records the library, and nothing loads the Windows binding WindowsNative.
   */
  static class Library
  {
    /**
     * The set is static, so a library recorded through one NativeSystem counts as loaded for every
     * instance. The concurrent set allows threads to record at once.
     */
    private static Set<String> s_loaded = ConcurrentHashMap.newKeySet();

    /**
     * @param name the library's base name, e.g. "uts"
     * @param isOracleLibrary whether the file name is the product's form of the name
     *        (getOracleLibraryName), not a system library's
     */
    void load(String name, boolean isOracleLibrary) throws NativeException
    {
      Trace.out("library " + name + " recorded as loaded");
      // Recording the same name twice leaves one entry, so repeated loads do no harm.
      s_loaded.add(name);
    }

    boolean isLoaded(String name)
    {
      return s_loaded.contains(name);
    }

    /**
     * @return the directory the library was loaded from: "", as none is read from disk
     */
    String getLibraryPath(String name)
    {
      return "";
    }
  }
}
