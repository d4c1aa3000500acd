package oracle.ops.mgmt.nativesystem;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Constants;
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
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/**
 * Unix side of NativeSystem: work is done by building shell command lines, run locally or through
 * the remote shell chosen by checkRemoteExecutionSetup. The node name "localnode" means the
 * current host. String results start with "1|" for success or "0|" for failure, followed by text.
 */
public class UnixSystem extends NativeSystem implements sUnixCommands, Constants {
    /**
     * Shared by all instances. Filled by checkRemoteExecutionSetup and never set back to null
     * here.
     */
    private static String m_remoteShellCmd = null;
    private static String m_remoteCopyCmd = null;
    private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkc");


    protected UnixSystem() {
    }

    /**
     * Name of the library search path variable; startDaemon sets the same name for gsd.
     */
    String loadPathDescription() {
        return "LIBPATH";
    }

    String getOracleLibraryName(String libraryName) {
        return libraryName;
    }

    /**
     * Return host name of the node specified
     *
     * @param nodeName java.lang.String
     *
     * @throws oracle.ops.mgmt.cluster.HostnameException Exception in executing the command
     */
    public String getHostName(String nodeName) throws HostnameException {
        // The literal "localnode" means the current host; any other name is reached through the
        // remote shell.
        if (nodeName.equals("localnode"))
            unixcmd = "/usr/bin/hostname";
        else {
            try {
                unixcmd = getRemoteShellCmd(nodeName) + " " + nodeName + " " + "/usr/bin/hostname";
            } catch (RemoteShellException re) {
                throw new HostnameException(re.getMessage());
            }
        }

        Trace.out("unixcmd=" + unixcmd);
        RuntimeExec rt = new RuntimeExec(getCmdArr(unixcmd), null, null);
        rt.runCommand();
        String[] output = rt.getOutput();
        // On a non-zero exit the message is stdout then stderr, each line followed by a space.
        if (rt.getExitValue() != 0) {
            String[] error = rt.getError();
            StringBuffer retStringBuffer = new StringBuffer();
            if (output != null) {
                for (int i = 0; i < output.length; i++)
                    retStringBuffer.append(output[i] + " ");
            }
            if (error != null) {
                for (int i = 0; i < error.length; i++)
                    retStringBuffer.append(error[i] + " ");
            }
            throw new HostnameException(retStringBuffer.toString());
        }
        // Only the first stdout line is used; empty output throws message 1056 naming the node.
        if ((output != null) && (output.length > 0)) {
            return output[0];  // return first line of output as this is the hostname
        } else {
            String[] args = { nodeName };
            throw new HostnameException("1056", args);
        }
    }

    /**
     * Return the private node name in clusterware for cluster node specified.
     * Null is returned if no private node name command is available.
     *
     * @param nodeName java.lang.String
     *
     * @throws oracle.ops.mgmt.cluster.HostnameException Exception in executing the command
     */
    public String getPrivateNodeName(String nodeName) throws HostnameException {
        // Returns null when neither helper from getPrivateNodeNameCommand is installed.
        String pvtNodeNameCmd = getPrivateNodeNameCommand();
        if (pvtNodeNameCmd == null)
            return null;

        // The helper command ends in a space, so the node name becomes its last argument.
        unixcmd = pvtNodeNameCmd + nodeName;

        Trace.out("unixcmd=" + unixcmd);
        RuntimeExec rt = new RuntimeExec(getCmdArr(unixcmd), null, null);
        rt.runCommand();
        String[] output = rt.getOutput();
        // A failure or empty output throws 1068 with the node and the collected output text.
        if ((rt.getExitValue() != 0) || (output.length < 1)) {
            String[] error = rt.getError();
            StringBuffer errBuf = new StringBuffer();
            for (int i = 0; i < output.length; i++)
                errBuf.append(output[i] + " ");
            for (int i = 0; i < error.length; i++)
                errBuf.append(error[i] + " ");
            String[] args = { nodeName, errBuf.toString() };
            throw new HostnameException("1068", args);
        } else
            return output[0];
    }


    /**
     * Loads the native library on first use. A false status throws with the OS text from the
     * native call.
     */
    public String getEffectiveGroup()
            throws NativeException {
        NativeResult nativeResult = new NativeResult();
        if (!isLibraryLoaded()) {
            loadSRVMNativeLibrary();
        }

        UnixNative.getEffectiveGroup(nativeResult);
        if (nativeResult.getStatus()) {
            String eGroup = nativeResult.getStringResult();
            return eGroup;
        } else {
            throw new NativeException(nativeResult.getOSString());
        }
    }

    /**
     * Creates the directory and give permissions to the group
     *
     * @param  node Node at which the directory is to be created
     * @param  dir Directory Path
     * @param  group Group Name to which group the directory should belong
     * @return Native Return Object
     */
    public NativeResult createRemoteExecDir(String node, String dir, String group) {
        final String SEP = " ";
        // A umask of 003 leaves mkdir with mode 774 (777 minus 003): group full access, others
        // read only.
        final String mask = "003";
        String umaskCmd = "umask " + mask;
        String mkdirCmd = "/usr/bin/mkdir -p " + dir;
        String chGrpCmd = "/usr/bin/chgrp" + SEP + group + SEP + dir;
        NativeResult nResult = new NativeResult();
        boolean bstatus = true;
        Trace.out("createRemoteExecDir node = " + node + " | group = " + group + " | dir = " + dir);

        // Example: dir /d and group dba give "umask 003 && /usr/bin/mkdir -p /d && /usr/bin/chgrp
        // dba /d". The && stops at the first failing step, so chgrp runs only after mkdir
        // succeeded.
        String makeRemDirCmd = umaskCmd + " && " + mkdirCmd + " && " + chGrpCmd;

        if (node.equals("localnode")) {
            unixcmd = makeRemDirCmd;
        } else {
            String remoteShellCmd = "";
            try {
                remoteShellCmd = getRemoteShellCmd(node) + SEP + node + SEP + "-n ";
            } catch (RemoteShellException rse) {
                Trace.out("createRemoteExecDir failed on node " + node);
                Trace.out(rse);
                // A failed remote shell lookup comes back as a "0|message" result, not as an
                // exception.
                return new NativeResult("0|" + rse.getMessage());
            }

            // Run the whole chain in one remote shell so the umask applies to mkdir

            unixcmd = remoteShellCmd + SEP +
                      "\"" + "/usr/bin/sh" + SEP + "-c" + SEP +
                      "'" + makeRemDirCmd + "'\"";
        }

        Trace.out("unixcmd = " + unixcmd);
        // A local sh parses the line. The outer double quotes keep the chain one argument for the
        // remote shell, and the inner single quotes keep it one argument for the remote sh -c.
        String[] cmdarray = new String[3];
        cmdarray[0] = "/usr/bin/sh";
        cmdarray[1] = "-c";
        cmdarray[2] = unixcmd;
        RuntimeExec runtime = new RuntimeExec(cmdarray, null, null);

        int retval = runtime.runCommand();
        String[] rtErr = runtime.getError();

        bstatus = (retval == 0);
        nResult.setStatus(bstatus);
        nResult.setOSErrCode(runtime.getExitValue());

        // stderr is attached only on failure, and only when isCmdScv rejects the command.
        if ((rtErr.length > 0) && !bstatus && !isCmdScv(cmdarray)) {
            nResult.setOSString(rtErr);
        }

        return nResult;
    }

    public String startDaemon(String nodeName, String oracleHome) {
        String runcmd = null;
        String exeLocation = oracleHome + File.separator + "bin" + File.separator + "gsd";
        Trace.out("StartDaemon EXELOCATION IS " + exeLocation);

        if (nodeName.equals("localnode")) {
            runcmd = exeLocation;
        } else {
            try {
                // The remote run sets ORACLE_HOME and LIBPATH for gsd only; the local run starts
                // gsd with the inherited environment.
                runcmd = getRemoteShellCmd(nodeName) + " " + nodeName + " -n " + "/bin/sh" + " " + "-c" + " " + '\"' +
                         "ORACLE_HOME=" + oracleHome + " " +
                         "LIBPATH" + '=' + oracleHome + "/lib" + " " +
                         exeLocation + '\"';
            } catch (RemoteShellException rse) {
                Trace.out(rse);
                return ("0|" + rse.getMessage());
            }
        }
        Trace.out("Inside startDaemon\n");
        String result;
        result = rununixcmd(runcmd);
        return result;
    }

    /**
     * Initialize the cluster thread
     *
     * @return String
     */
    public String initializeClusterThread() {
        return null;
    }

    public String initializeClusterWare() {
        return null;
    }

    // To handle Spaces in File name

    private String createFileName(String nodeName, String fileName) {
        // On AIX the path is passed bare. Elsewhere it is single-quoted after "node:" so the
        // remote side keeps spaces intact, e.g. "n1:'/a b'". Local paths are returned unchanged.
        if (nodeName.compareTo("localnode") == 0)
            return fileName;
        else {
            if (DeterminePlatform.getOSName().equals("AIX")) {
                return nodeName + ":" + fileName;
            } else {
                return nodeName + ":'" + fileName + "'";
            }
        }
    }


    private String remoteCopyFile(String node1, String file1, String node2, String file2) {
        Trace.out("Copying files " + node1 + file1 + " " + node2 +
                  file2);
        String remoteNode;

        // The copy command is chosen for whichever side is not "localnode"; node1 is used when
        // both are remote.
        if (node1.compareTo("localnode") == 0)
            remoteNode = node2;
        else
            remoteNode = node1;

        try {
            // -p keeps file modes and times.
            unixcmd = getRemoteCopyCmd(remoteNode) + " -p " + createFileName(node1, file1) + " " +
                      createFileName(node2, file2);
        } catch (RemoteCopyException rce) {
            Trace.out(rce);
            return ("0|" + rce.getMessage());
        }
        Trace.out("UnixSystem: " + unixcmd);
        return rununixcmd(unixcmd);
    }

    /**
     * Copies the files from nodename1:filename1 to nodename2:filename2
     * If One of the nodename is "localnode" then does a local copy
     *
     * @param String nodename1, String filename1, String nodename2, String filename2
     */
    public String copyFile(String node1, String file1, String node2, String file2) {
        Trace.out("Copy file " + node1 + ":" + file1 + " to " + node2 + ":" + file2);

        // Same node (case ignored) and same path: nothing is copied. Success is reported if the
        // path exists, message 1025 otherwise.
        if ((node1.equalsIgnoreCase(node2)) && (file1.equals(file2))) {

            try {
                if (pathExists(node1, file1, 0)) {
                    return ("1|making self copy no-op");
                } else {
                    return ("0|" + MessageBundle.getMessageBundle("Prkn").getMessage("1025", false, new String[]{file1, node1}));
                }
            } catch (RemoteDirException e) {
                return ("0|" + e.getMessage());
            }
        }

        // Plain cp runs only when both sides are "localnode"; any other pair uses the remote copy
        // command.
        if ((node1.compareTo("localnode") == 0) &&
            (node2.compareTo("localnode") == 0)) {
            unixcmd = "/usr/bin/cp -p " + file1 + " " + file2;
            Trace.out("UnixSystem: " + unixcmd);
            return rununixcmd(unixcmd);
        } else
            return remoteCopyFile(node1, file1, node2, file2);
    }

    /**
     * The list file feeds cpio. The node unpacks after "cd /", so relative names in the list are
     * placed under /. Returns the exit value of the pipeline.
     */
    public int copyFilesByTar(String node,
                              String fileList) throws RemoteShellException {
        Trace.out("Copying files By Tar " + node + fileList);
        //This copy will be done only from local node to remote nodes.
        unixcmd = "/usr/bin/cpio -oacEignore  < " + fileList + " |" + " " + getRemoteShellCmd(node) +
                  " " + node + " " + " \"" + "cd" + " " + "/" + ";" + "/usr/bin/cpio -idmuc" + "\"";
        Trace.out("UnixSystem: " + unixcmd);
        String[] cmdarray = new String[3];
        cmdarray[0] = "/usr/bin/sh";
        cmdarray[1] = "-c";
        cmdarray[2] = unixcmd;
        RuntimeExec runtime = new RuntimeExec(cmdarray, null, null);
        return runtime.runCommand();
    }
    /**
     * Moves the files from nodename/filename1 to nodename/filename2.
     * If the nodename is "localnode" then does a local move
     *
     * @param String nodename,String filename1,String filename2
     */
    public String moveFile(String node1, String file1, String file2) {

        // Same path means nothing is moved; the outcome is reported by existence, as in copyFile.
        if (file1.equals(file2)) {
            try {
                if (pathExists(node1, file1, 0)) {
                    return ("1|making self move no-op");
                } else {
                    return ("0|" + MessageBundle.getMessageBundle("Prkn").getMessage("1025", false, new String[]{file1, node1}));
                }
            } catch (RemoteDirException e) {
                return ("0|" + e.getMessage());
            }
        }


        if (node1.compareTo("localnode") == 0) {
            // mv -f replaces file2 without prompting.
            unixcmd = "/usr/bin/mv -f " + file1 + " " + file2;
        } else {
            try {
                unixcmd = getRemoteShellCmd(node1) + " " + node1 + " -n " + "/usr/bin/mv -f" +
                          " " + file1 + " " + file2;
            } catch (RemoteShellException rse) {
                Trace.out(rse);
                return ("0|" + rse.getMessage());
            }
        }
        return rununixcmd(unixcmd);
    }

    /**
     * Creates a symbolic  link for the file specified
     *
     * @param String nodename,String srcfilename,String linkfilename
     */
    public String linkFile(String node1, String file1, String file2) {
        if (node1.compareTo("localnode") == 0) {
            // ln -fs replaces an existing file2 with a symbolic link to file1.
            unixcmd = "/usr/bin/ln -fs " + file1 + " " + file2;
        } else {
            try {
                unixcmd = getRemoteShellCmd(node1) + " " + node1 + " -n " + "/usr/bin/ln -fs" +
                          " " + file1 + " " + file2;
            } catch (RemoteShellException rse) {
                Trace.out(rse);
                return ("0|" + rse.getMessage());
            }
        }

        return rununixcmd(unixcmd);
    }

    /**
     * Creates a command String for the local node or a remote node
     *
     * @param node String : Node Name
     * @param command String : Command
     * @param path String : Path
     * @return String : Created Command
     */
    private String createCommand(String node,
                                 String command,
                                 String path) throws RemoteShellException {
        // Locally the command and path are joined by a space; remotely the same line runs through
        // the remote shell. path is not quoted, so it must be a single shell word.
        String commandString;
        if (node.compareTo("localnode") == 0) {
            commandString = command + " " + path;
        } else {
            // -n keeps the remote shell from reading the local standard input.
            commandString = getRemoteShellCmd(node) + " " + node + " -n " + command + " " + path;
        }
        return commandString;
    }

    /**
     * Removes the files specified, if the filename is a directory or executable the user
     * should not use this method.
     *
     * @param String nodename,String filename
     */
    public String removeFile(String node, String file) {
        // rm -f does not report a missing file as an error.
        try {
            String commandString = createCommand(node, "/usr/bin/rm -f", file);
            return rununixcmd(commandString);
        } catch (RemoteShellException rse) {
            Trace.out(rse);
            return ("0|" + rse.getMessage());
        }
    }

    /**
     * Removes the Dir
     *
     * @param nodename,filename
     */
    public String removeDir(String node, String dir) {
        return removeDir(node, dir, true);
    }

    /**
     * With dirPathRemove, empty parents are removed too. A path with no parent skips that step.
     */
    public String removeDir(String node, String dir, boolean dirPathRemove) {
        try {
            String commandString = createCommand(node, "/usr/bin/rmdir", dir);
            Trace.out("command:" + commandString);
            String retVal = rununixcmd(commandString);
            String parent = new File(dir).getParent();
            // Parents are tried only after dir itself is gone, and that result is discarded; the
            // value returned comes from the first rmdir. Example: after /a/b/c is removed, /a/b
            // and then /a are tried.
            if (dirPathRemove && new NativeResult(retVal).getStatus() && parent != null) {
                // the empty parents go too, up to the first one in use, which is no failure
                rununixcmd(createCommand(node, "/usr/bin/rmdir -p --ignore-fail-on-non-empty",
                                         parent));
            }
            return retVal;
        } catch (RemoteShellException rse) {
            Trace.out(rse);
            return ("0|" + rse.getMessage());
        }
    }

    /**
     * rm -rf removes the whole tree; a missing path is not an error.
     */
    public String removeDirRecurse(String node, String dir) {
        try {
            String commandString = createCommand(node, "/usr/bin/rm -rf", dir);
            return rununixcmd(commandString);
        } catch (RemoteShellException rse) {
            Trace.out(rse);
            return ("0|" + rse.getMessage());
        }
    }

    /**
     * Creates directory in the node specified
     *
     * @param nodename,filename
     */
    public String createDir(String node, String dir) {
        try {
            // -p creates missing parents and succeeds if dir already exists.
            String commandString = createCommand(node, "/usr/bin/mkdir -p", dir);
            return rununixcmd(commandString);
        } catch (RemoteShellException rse) {
            Trace.out(rse);
            return ("0|" + rse.getMessage());
        }
    }

    public String createDirRecurse(String node, String dir) {
        Trace.out("Running unix command:Recurse");
        return createDir(node, dir);
    }

    /**
     * Creates directory in the node specified.
     * Also, this creates with the mode defined by the umask setting
     *
     * @param nodename,filename
     */
    public String createDirWithMode(String node, String dir) {
        try {
            // The mode comes from the current umask in symbolic form, e.g. "u=rwx,g=rx,o=rx" for
            // umask 022.
            return createDirWithPermissions(node, dir, getPermUsingUmask());
        } catch (NativeException e) {
            Trace.out(e);
            return ("0|" + e.getMessage());
        }
    }

    public String createDirWithPermissions(String node, String dir, String perm) {
        try {
            // mkdir -p -m applies perm to the last component only; parents it creates get the
            // default mode.
            String mkdirCmd = "/usr/bin/mkdir -p" + " " + "-m " + perm;
            String commandString = createCommand(node, mkdirCmd, dir);
            return rununixcmd(commandString);
        } catch (RemoteShellException rse) {
            Trace.out(rse);
            return ("0|" + rse.getMessage());
        }
    }

    public String createDirWithModeRecurse(String node, String dir) {
        return createDirWithMode(node, dir);
    }

    /**
     * pathType 0 tests existence, 1 a directory, 2 a regular file, 3 a symbolic link, 4 a writable
     * directory; any other value throws message 1086. Locally, types 0, 1, 2 and 4 are answered by
     * java.io.File. Type 3 and every remote check run a shell test.
     */
    public boolean pathExists(String node, String path, int pathType) throws RemoteDirException {

        String shellCmd = "";
        String flag = "";
        if (node.equalsIgnoreCase("localnode")) {
            File file = new File(path);
            boolean bExists = file.exists();
            switch (pathType) {
                case 0:
                    return bExists;
                case 1:
                    return (bExists && file.isDirectory());
                case 2:
                    return (bExists && file.isFile());
                // java.io.File cannot tell a symbolic link apart, so the local link test falls
                // through to a "[ -h path ]" test in sh.
                case 3:
                    shellCmd = "/usr/bin/sh";
                    flag = " -h ";
                    break;
                case 4:
                    return (bExists && file.isDirectory() && file.canWrite());
                default:
                    String[] args = { String.valueOf(pathType), path };
                    throw new RemoteDirException(s_msgBundle.getMessage("1086", true, args));
            }
        } else {
            try {
                // The unary -a existence test is a ksh form, so type 0 runs under ksh and the
                // other types under sh.
                shellCmd = getRemoteShellCmd(node) + " " + node + " -n " +
                           (pathType == 0 ? "/usr/bin/ksh" : "/usr/bin/sh");
            } catch (RemoteShellException rse) {
                Trace.out(rse);
                throw new RemoteDirException(rse.getMessage());
            }

            switch (pathType) {
                case 0:
                    flag = " -a ";
                    break;
                case 1:
                    flag = " -d ";
                    break;
                case 2:
                    flag = " -f ";
                    break;
                case 3:
                    flag = " -h ";
                    break;
                case 4:
                    // With path appended after this flag, the test reads "[ -d path -a -w path ]".
                    flag = " -d " + path + " -a -w ";
                    break;
                default:
                    String[] args = { String.valueOf(pathType), path };
                    throw new RemoteDirException(s_msgBundle.getMessage("1086", true, args));
            }
        }

        // "exists" is printed only when the test passes, so a plain false still exits zero. A
        // non-zero exit means the shell or remote shell itself failed, and it is thrown as
        // RemoteDirException.
        unixcmd = shellCmd + " -c " + '\"' + "if [ " + flag + path + " ] ; then echo exists; fi" + '\"';
        Trace.out("unixcmd=" + unixcmd);

        RuntimeExec rt = new RuntimeExec(getCmdArr(unixcmd), null, null);
        int retValue = rt.runCommand();
        Trace.out("pathExists..RuntimeExec returned " + retValue);

        String[] out = rt.getOutput();
        String[] err = rt.getError();

        // Error output is only taken into account when isCmdScv does not accept the command
        String erroutString = null;
        if (!isCmdScv(unixcmd))
            erroutString = Utils.getString(out, "") + Utils.getString(err, "");
        else
            erroutString = Utils.getString(out, "");

        if (retValue == 0) {
            Trace.out("erroutString is :" + erroutString);
            // Exact match, so any extra text on stdout, or on stderr that counts here, makes the
            // answer false.
            return ("exists".equals(erroutString));
        } else
            throw new RemoteDirException(erroutString);
    }

    /**
     * Check accesibility of a node using its name.
     * If node is accessible, then the part of the returned String before the delimeter '|' is "1"
     * If node is NOT accessible, then the part of the returned String before the delimeter '|' is "0"
     *
     * @param node A node name.
     * @return String: "1|" if the node is accessible, "0|" otherwise, followed by any command output.
     * @throws RemoteShellException when the remote shell command cannot be determined
     */
    public String isNodeAccessible(String node) throws RemoteShellException {
        String[] cmdOutput;
        String[] cmdError;

        Trace.out("Checking accessibility of node: " + node);

        // /usr/bin/true prints nothing, so any output from a zero-exit run comes from the remote
        // shell itself.
        unixcmd = getRemoteShellCmd(node) + " " + node + " -n " + "/usr/bin/true";

        Trace.out("isNodeAccessible:: Running Unix command: " + unixcmd);

        RuntimeExec runtime = new RuntimeExec(getCmdArr(unixcmd), null, null);
        int retVal = runtime.runCommand();
        cmdOutput = runtime.getOutput();
        cmdError = runtime.getError();

        // Any output counts as a failure
        if ((retVal == 0) && ((cmdOutput.length > 0) || (cmdError.length > 0 && !isCmdScv(unixcmd)))) {
            retVal = 1;
        }

        StringBuffer retStringBuffer = new StringBuffer();
        if (retVal == 0) {
            retStringBuffer.append("1|");
        } else {
            retStringBuffer.append("0|");
        }
        for (int i = 0; i < cmdOutput.length; i++) {
            retStringBuffer.append(cmdOutput[i]);
        }
        // stderr is appended only for failures; stdout always follows the status prefix.
        if (retVal == 1) {
            for (int i = 0; i < cmdError.length; i++) {
                retStringBuffer.append(cmdError[i]);
            }
        }

        return retStringBuffer.toString();
    }

    /**
     * Returns the free space, as reported by "df -k", of the file system
     * holding the given path on the given node.
     *
     * @param node   node name, or "localnode" to run locally
     * @param path   path on the file system to check
     * @return "1|" followed by the free space on success, otherwise "0|"
     *         possibly followed by the error output of the command
     * @exception RemoteShellException  thrown if no usable remote shell is found
     */
    public String getFreeSpace(String node,
                               String path) throws RemoteShellException {
        String[] cmdOutput = null;
        String[] cmdError = null;
        // This local shadows the unixcmd field, so this method leaves that field untouched.
        String unixcmd;

        Trace.out("Getting Free Space for : " + path + "on :" + node);
        //What command to run
        if (node.compareTo("localnode") == 0) {
            unixcmd = "/usr/bin/df -k" + " " + path;
        } else {
            unixcmd = getRemoteShellCmd(node) + " " + node + " -n " + "/usr/bin/df -k" + " " + path;
        }

        Trace.out("Running Unix command: " + unixcmd);

        RuntimeExec runtime = new RuntimeExec(getCmdArr(unixcmd), null, null);
        int retVal = runtime.runCommand();
        cmdOutput = runtime.getOutput();
        cmdError = runtime.getError();

        // With a zero exit, fewer than two output lines (the df header plus one data line) is
        // turned into a failure, reported as "0|" followed by stderr.
        if ((retVal == 0) && ((cmdError != null) && (cmdError.length != 0) && !isCmdScv(unixcmd) ||
                              (cmdOutput != null)) && (cmdOutput.length < 2)) {
            retVal = 1;
        }

        StringBuffer retStringBuffer = new StringBuffer();
        if (retVal == 0) {
            /* On success, skip the df header line and pick the free space column
               from the remaining output. */
            StringBuffer outputBuffer = new StringBuffer();

            // The lines after the header are joined with spaces, so a record that df wraps onto
            // two lines after a long file system name still reads as one row.
            for (int i = 1;
                         i < cmdOutput.length;
                         i++) {
                outputBuffer.append(cmdOutput[i]);
                outputBuffer.append(" ");
            }

            int col;

            // Free space is the third df -k column on AIX ("Free") and the fourth elsewhere
            // ("Available"). Example: the row "/dev/sda1 1000 400 600 40% /" gives "1|600" outside
            // AIX.
            if (DeterminePlatform.getOSName().equals("AIX")) {
                col = 3;
            } else {
                col = 4;
            }

            retStringBuffer.append("1|");
            StringTokenizer st = new StringTokenizer(outputBuffer.toString());
            for (int i = 1; i < col;
                            i++) {
                st.nextToken();
            }
            retStringBuffer.append(st.nextToken());
        } else {
            retStringBuffer.append("0|");
        }
        if ((retVal == 1) && (cmdError != null)) {
            for (int i = 0; i < cmdError.length; i++) {
                retStringBuffer.append(cmdError[i]);
            }
        }

        return retStringBuffer.toString();
    }

    /**
     * Deletes the files listed in the specified list file
     * on the remote node.
     *
     * @param nodeName java.lang.String
     * @param removeListFile java.lang.String
     * @return boolean
     */
    public boolean removeListedFilesFromNode(String nodeName, String removeListFile)
            throws RemoteShellException, RemoveListedFilesException {
        String[] cmdOutput;
        String[] cmdError;
        Trace.out("Removing files listed in '" + removeListFile + "' from node: " + nodeName);

        // sort -u drops duplicate lines before xargs hands them to rm -f on the node.
        unixcmd = "/usr/bin/sort -u" + " " + removeListFile + " " + "|" + " " + getRemoteShellCmd(nodeName) +
                  " " + nodeName + " " + " \"" + "(xargs" + " " + "/usr/bin/rm -f" + " " + " )\" ";

        String[] cmdarray = new String[3];
        cmdarray[0] = "/usr/bin/sh";
        cmdarray[1] = "-c";
        cmdarray[2] = unixcmd;
        RuntimeExec runtime = new RuntimeExec(cmdarray, null, null);

        int retVal = runtime.runCommand();
        cmdOutput = runtime.getOutput();
        cmdError = runtime.getError();
        // With a zero exit, any stdout, or stderr not accepted by isCmdScv, still counts as
        // failure. This method does not return false; failures throw 1037.
        if ((retVal == 0) && (((cmdError != null) && (cmdError.length != 0) && !isCmdScv(cmdarray))
                              || (cmdOutput != null) && (cmdOutput.length != 0))) {
            retVal = 1;
        }

        if (retVal == 0) {
            return true;
        } else {
            Object[] msgArgs = { removeListFile, nodeName };
            throw new RemoveListedFilesException("1037", msgArgs, cmdError);
        }
    }

    /**
     * Creates the directories listed in the specified list file
     * on the remote node.
     *
     * @param nodeName java.lang.String
     * @param createListFile java.lang.String
     * @return boolean
     */
    public boolean createListedDirsOnNode(String nodeName, String createListFile)
            throws RemoteShellException, CreateListedDirsException {
        return createDirsOnNode(nodeName, createListFile, null);
    }

    /**
     * Creates the listed directories on the node, with the given mode if it is not null
     */
    private boolean createDirsOnNode(String nodeName, String createListFile, String mode)
            throws RemoteShellException, CreateListedDirsException {
        String[] cmdOutput;
        String[] cmdError;
        String[] cmdarray;

        // A null mode gives a plain mkdir -p.
        String mkdirCmd = (mode != null) ? "/usr/bin/mkdir -p" + " " + "-m " +
                          mode : "/usr/bin/mkdir -p";
        Trace.out("Creating directories listed in '" + createListFile + "' on node: " +
                  nodeName + ", mode " + mode);

        unixcmd = "/usr/bin/sort -u" + " " + createListFile + " " + "|" + " " + getRemoteShellCmd(nodeName) +
                  " " + nodeName + " " + " \"" + "(xargs" + " " + mkdirCmd + " " + " )\" ";

        cmdarray = new String[3];
        cmdarray[0] = "/usr/bin/sh";
        cmdarray[1] = "-c";
        cmdarray[2] = unixcmd;
        RuntimeExec runtime = new RuntimeExec(cmdarray, null, null);

        int retVal = runtime.runCommand();
        cmdOutput = runtime.getOutput();
        cmdError = runtime.getError();
        // Same rule as for removal: a zero exit with unexpected output still throws, here with
        // 1039.
        if ((retVal == 0) && (((cmdError != null) && (cmdError.length != 0) && !isCmdScv(unixcmd))
                              || ((cmdOutput != null) && (cmdOutput.length != 0)))) {
            retVal = 1;
        }

        if (retVal == 0) {
            return true;
        } else {
            Object[] msgArgs = { createListFile, nodeName };
            throw new CreateListedDirsException("1039", msgArgs, cmdError);
        }
    }


    /**
     * Copies the files listed in the specified list file
     * to the remote node.
     *
     * @param nodeName java.lang.String
     * @param copyListFile java.lang.String
     * @return boolean
     */
    public boolean copyListedFilesToNode(String nodeName, String copyListFile)
            throws RemoteShellException, CopyListedFilesException {
        String[] cmdOutput;
        String[] cmdError;
        String[] cmdarray;
        Trace.out("Copying files listed in '" + copyListFile + "' to node: " + nodeName);

        unixcmd = " /usr/bin/cpio -oacEignore < " + copyListFile + "|" + " " + getRemoteShellCmd(nodeName) +
                  " " + nodeName + " " + "/usr/bin/cpio -idmuc" + " ";

        cmdarray = new String[3];
        cmdarray[0] = "/usr/bin/sh";
        cmdarray[1] = "-c";
        cmdarray[2] = unixcmd;
        RuntimeExec runtime = new RuntimeExec(cmdarray, null, null);

        int retVal = runtime.runCommand();
        cmdOutput = runtime.getOutput();
        cmdError = runtime.getError();

        if (retVal == 0) {
            // On Linux, any stdout, or stderr that isCmdScv does not accept, marks failure.
            if (DeterminePlatform.getOSName().equals("Linux")) {
                Trace.out("Using Tar");
                if ((cmdOutput != null && cmdOutput.length != 0) ||
                    (cmdError != null && cmdError.length != 0 && !isCmdScv(cmdarray))) {
                    retVal = 1;
                } else {
                    retVal = 0;
                }
            } else {
                // cpio reports two "<n> blocks" lines on stderr; anything else is an error
                if ((cmdOutput != null && cmdOutput.length != 0) ||
                    (cmdError != null && cmdError.length != 2 && !isCmdScv(cmdarray))) {
                    retVal = 1;
                } else {
                    // Each of the two lines must read like "128 blocks", with "blocks" as its
                    // second word.
                    for (int i = 0; i < 2; i++) {
                        if (cmdError != null && cmdError[i] != null) {
                            StringTokenizer st = new StringTokenizer(cmdError[i]);
                            if (st.hasMoreTokens())
                                st.nextToken();
                            if (st.hasMoreTokens()) {
                                if (!st.nextToken().equals("blocks")) {
                                    retVal = 1;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (retVal == 0) {
            return true;
        } else {
            // This method does not return false: every failure throws 1038 carrying the stderr
            // lines.
            Object[] msgArgs = { copyListFile, nodeName };
            throw new CopyListedFilesException("1038", msgArgs, cmdError);
        }
    }

    /**
     * Service calls do nothing on this platform and report "0|" with a fixed text.
     */
    public String startService(String serviceName, String nodeName) {
        return ("0|Starting Services has no meaning on Unix");
    }

    /**
     * Fails through a 1012 NativeException naming the method and the OS.
     */
    public boolean checkService(String serviceName, String nodeName, ServiceData data,
                                NativeResult result) {
        String[] args = new String[2];
        args[0] = "checkService";
        args[1] = DeterminePlatform.getOSName();
        NativeException ne = new NativeException("1012", args);
        result.setStatus(false);
        result.setOSString(ne.getMessage());
        result.setException(ne);
        return false;
    }

    public String stopService(String serviceName, String nodeName) {
        return ("0|Stopping Services has no meaning on Unix");
    }

    public String deleteService(String serviceName, String nodeName) {
        return ("0|Deleting Services has no meaning on Unix");
    }

    public String createService(String serviceName, String exeLocation, int mode,
                                String nodeName) {
        return ("0|Creating Services has no meaning on Unix");
    }

    public String createService(String serviceName, String exeLocation, int access, int type,
                                int mode, int errCtrl,
                                String deps, String domainName, String userName, String password,
                                String loadGrp,
                                String nodeName) {
        return ("0|Creating Services has no meaning on Unix");
    }

    public String createServiceDep(String serviceName, String[] dependency, String nodeName) {
        return ("0|Creating Service Dependency has no meaning on Unix");
    }

    public String removeServiceDep(String serviceName, String[] dependency, String nodeName)
            throws NativeException {
        return ("0|Removing Service Dependency has no meaning on Unix");
    }

    public String queryServiceDep(String serviceName, String nodeName)
            throws NativeException {
        return ("0|Querying Service Dependency has no meaning on Unix");
    }

    /**
     * Registry calls report status true with a fixed text although nothing is done; regGetSubKey
     * is the one that reports failure.
     */
    public void regCreateKey(String nodeName, String key, String subkey, NativeResult result) {
        result.setStatus(true);
        result.setResultString(new String[] { "Registry Operations has no meaning on Unix" });
    }

    public void regDeleteKey(String nodeName, String key, String subkey, NativeResult result) {
        result.setStatus(true);
        result.setResultString(new String[] { "Registry Operations has no meaning on Unix" });
    }

    public void regSetValue(String nodeName, String key, String value,
                            RegistryKeyData regData, NativeResult result) {
        result.setStatus(true);
        result.setResultString(new String[] { "Registry Operations has no meaning on Unix" });
    }

    public void regDeleteValue(String nodeName, String key, String value, NativeResult result) {
        result.setStatus(true);
        result.setResultString(new String[] { "Registry Operations has no meaning on Unix" });
    }

    public void regGetData(String nodeName, String key, String value,
                           RegistryKeyData regReturnData, NativeResult result) {
        result.setStatus(true);
        result.setResultString(new String[] { "Registry Operations has no meaning on Unix" });
    }


    public void regGetSubKey(String nodeName, String key, RegistryKeyData regKeyData,
                             NativeResult result) {
        String[] args = new String[2];
        args[0] = "regGetSubKey";
        args[1] = DeterminePlatform.getOSName();
        NativeException ne = new NativeException("1012", args);
        result.setStatus(false);
        result.setOSString(ne.getMessage());
        result.setException(ne);
    }

    public boolean regKeyExists(String nodeName, String key, NativeResult result) {
        result.setStatus(true);
        result.setResultString(new String[] { "Registry Operations has no meaning on Unix" });
        return true;
    }

    public String startListener(String nodeName, String listenerName, String oracleHome,
                                String oracleHomeName) {
        String exeLocation = oracleHome + File.separator + "bin" + File.separator + "lsnrctl";
        try {
            unixcmd = getRemoteShellCmd(nodeName) + " " + nodeName + " -n ";
        } catch (RemoteShellException rse) {
            Trace.out(rse);
            return ("0|" + rse.getMessage());
        }
        // The remote shell is used whatever nodeName is. Stop and then start run with their output
        // sent to /dev/null. The stop result is overwritten, and the method returns null.
        String runcmd = unixcmd + " " + " " + "/bin/sh" + " " + "-c" + " " + '\"' +
                        "ORACLE_HOME=" + oracleHome + " " +
                        exeLocation + " stop " + listenerName + " " +
                        " > /dev/null < /dev/null 2>&1" +
                        '\"' + " & ";
        Trace.out("EXELOCATION IS " + exeLocation);
        String result;
        Trace.out("Inside startListener\n");
        result = rununixcmd(runcmd);
        runcmd = unixcmd + " " + " " + "/bin/sh" + " " + "-c" + " " + '\"' + "ORACLE_HOME=" + oracleHome + " " +
                 exeLocation + " start " + listenerName + " > /dev/null < /dev/null 2>&1" + '\"' +
                 " & ";
        result = rununixcmd(runcmd);
        Trace.out("UnixSystem.startListener: The result obtained is" + result);
        return null;
    }

    /**
     * This method tries to determine if the input "pathName" is a shared path ( i.e.
     * it's on a shared filesystem..accessible from all the nodes in nodeList)
     * or not.
     * It tries to create a temporary file at <pathName> on the local node and then
     * tries to check the contents of the file from the other nodes. If it's able to
     * read the contents from all other nodes, then it deems the file to be on a
     * shared filesystem.
     *
     * @param pathName the path which might be on a shared storage
     * @param nodeList a String[] containing hostnames of the cluster nodes
     * @param localNode the node from which this method is being invoked
     * @return a NativeResult object containing the status of operation
     * @exception SharedDeviceException  This exception is thrown if there is an error
     *                                   creating a temporary file or reading from it.
     * @exception InvalidNodeListException The exception is thrown if the number of nodes
     *                                     in nodeList are not greater than or equal
     *                                     to 2.
     */
    public NativeResult isSharedPath(String pathName, String[] nodeList, String localNode)
            throws SharedDeviceException, InvalidNodeListException {

        //check the validity of the nodeList. As we send remote execTests,
        //if nodeList only has one node (i.e local node), then remote exec won't
        //happen and test will be deemed a sucess :(

        if (nodeList.length < 2) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < nodeList.length; i++) {
                if (i > 0)
                    sb.append("," + nodeList[i]);
                else
                    sb.append(nodeList[i]);
            }
            String[] args = { sb.toString(), String.valueOf(nodeList.length), String.valueOf(2) };
            Trace.out("UnixSystem.isShared: nodeList length is less than 2");
            throw new InvalidNodeListException("Prkc", "1063", args);
        }

        //generate a temp file name
        String[] localNodeList = new String[nodeList.length];
        // The entry equal to localNode becomes "localnode", so removal runs locally and the read
        // test skips it. nodeList keeps the real names for the result.
        for (int i = 0; i < nodeList.length; i++) {
            if (nodeList[i].equals(localNode))
                localNodeList[i] = "localnode";
            else
                localNodeList[i] = nodeList[i];
        }
        File dirPath = new File(pathName);
        // Climb to the nearest existing ancestor, and take its parent if that is a file. Example:
        // for pathName /u02/data/a/b where only /u02/data exists, the test file goes into
        // /u02/data.
        while (!(dirPath.exists())) {
            if (dirPath.getParentFile() != null)
                dirPath = dirPath.getParentFile();
            else
                break;
        }
        if (!dirPath.isDirectory()) {
            if (dirPath.getParentFile() != null)
                dirPath = dirPath.getParentFile();
        }
        Trace.out("dirPath=" + dirPath.getPath());
        // Only the generated file name is kept; it is joined to dirPath again below.
        String tempFile = new File(getUniqueFilePath(dirPath.getPath(), "CFSFileName")).getName();
        Trace.out("UnixSystem.isShared: pathName=" + pathName + " tempFile=" + tempFile);
        File newTempFile = new File(dirPath, tempFile);
        String dirPathName = newTempFile.getPath();
        // delete the temp file on all the nodes.
        Trace.out("UnixSystem.isShared: dirPathName is " + dirPathName);
        // Any old copies are removed on every node first; those results are not checked.
        for (int i = 0; i < localNodeList.length; i++) {
            Trace.out("UnixSystem.isShared: removing file " + dirPathName + "on  " + nodeList[i]);
            removeFile(localNodeList[i], dirPathName);
        }

        Trace.out("UnixSystem.isShared: creating file " + dirPathName);
        // try to create a file in the test dir.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newTempFile);
            // This text must match the marker testCFSFile compares against.
            fos.write("This is CFS test file content".getBytes());
            fos.flush();
        } catch (FileNotFoundException e) {
            Trace.out("Failed to create the test CFS file at " + dirPathName);
            if (newTempFile.exists())
                newTempFile.delete();
            Object[] args = { dirPathName };
            throw new SharedDeviceException(s_msgBundle.getMessage("1025", true, args));
        } catch (IOException e) {
            Trace.out("Failed to write to the test CFS file " + dirPathName);
            if (newTempFile.exists())
                newTempFile.delete();
            Object[] args = { dirPathName };
            throw new SharedDeviceException(s_msgBundle.getMessage("1026", true, args));
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
        boolean sharedStatus = true;
        NativeResult nativeResult = new NativeResult();
        try {
            // The first node that cannot read the marker ends the test with status false and that
            // node's name. The file is deleted in the finally block in every case.
            for (int i = 0; i < localNodeList.length; i++) {
                if (localNodeList[i].compareTo("localnode") != 0) {
                    sharedStatus = testCFSFile(localNodeList[i], newTempFile);
                    if (sharedStatus == false) {
                        nativeResult.setStatus(sharedStatus);
                        nativeResult.setBooleanResult(sharedStatus);
                        nativeResult.setNodeName(nodeList[i]);
                        return nativeResult;
                    }
                }
            }
        } finally {
            //delete the test file
            newTempFile.delete();
        }
        Trace.out("UnixSystem.isShared: sharedStatus is " + sharedStatus);
        nativeResult.setStatus(sharedStatus);
        nativeResult.setBooleanResult(sharedStatus);
        return nativeResult;
    }

    private boolean testCFSFile(String nodeName, File filePath) throws SharedDeviceException {
        boolean status = true;
        // try to read the contents from the temp file from the other nodes.
        try {
            unixcmd = getRemoteShellCmd(nodeName) + " " + nodeName + " -n ";
        } catch (RemoteShellException rse) {
            Trace.out("Got exception " + rse + "in getRemoteShellCmd");
            throw new SharedDeviceException(rse.getMessage());
        }

        // cat runs only when listing the parent directory succeeded on that node.
        unixcmd = unixcmd + "/usr/bin/sh -c \"/usr/bin/ls " +
                  filePath.getParentFile().getAbsolutePath() + " > /dev/null 2>&1  && " + "/usr/bin/cat" +
                  " " + filePath.getAbsolutePath() + '\"';
        Trace.out("The unix command is " + unixcmd);
        RuntimeExec rt = new RuntimeExec(getCmdArr(unixcmd), null, null);
        rt.runCommand();
        String[] output = rt.getOutput();
        // Only the first output line is compared, and it must equal the marker exactly. No output
        // counts as not shared.
        if (output.length > 0)
            status = "This is CFS test file content".equals(output[0]);
        else {
            Trace.out("Command output is empty");
            Trace.out("ERROR: " + Utils.getString(rt.getError(), "") + " from node " + nodeName);
            status = false;
        }
        return status;

    }

    /**
     * Validate raw devices.  
     *
     * @param devName Raw device to validate. 
     * @return NativeResult holding the result of the validation. 
     * @exception <code>NativeException</code> thrown if the native library could not be loaded. 
     */
    public NativeResult validateRawDevice(String devName) throws NativeException {
        // The outcome is whatever the native call puts into nativeResult; only a library load
        // failure throws.
        if (!isLibraryLoaded()) {
            loadSRVMNativeLibrary();
        }
        NativeResult nativeResult = new NativeResult();
        UnixNative.validateRawDevice(devName, nativeResult);
        return nativeResult;
    }

    /**
     * Validate a device
     *
     * @param devName Device to validate. 
     * @return NativeResult holding the result of the validation. 
     * @exception <code>NativeException</code> thrown if the native library could not be loaded. 
     */
    public NativeResult validateDevice(String devName) throws NativeException {
        if (!isLibraryLoaded()) {
            loadSRVMNativeLibrary();
        }
        NativeResult nativeResult = new NativeResult();
        UnixNative.validateDevice(devName, nativeResult);
        return nativeResult;
    }


    public String getPfileName(String oh, String instName) {
        return (oh + FILE_SEPARATOR + "dbs" + FILE_SEPARATOR + "init" + instName + ".ora");
    }

    private boolean checkSingleQuotes(String arg) {
        if ((arg != null) && (arg.indexOf("\'") != -1))
            return true;
        else
            return false;
    }

    /**
     * Run a command on the given node using the platform equivalent of remote shell
     *
     * @param cmd The command to be executed. For Unix this should not
     * be enclosed in single quotes; this method will automatically enclose
     * the command in single quotes if necessary
     * @param args Command option and/or command arguments. This can be null.
     * @param env Environment variables to be set before command execution (var=value
     * on Unix/Linux). This can be null.
     * @param node can be one of the cluster node name or "localnode" when
     * the command is to be run locally.
     * @return A string encoding any error code, and any error output from
     * the command. This should ideally be in same format as returned by rununixcmd/runwincmd.
     * @exception none
     */
    public String runCmd(String cmd, String[] args, String[] env, String node) {
        // Locally no shell is involved: cmd is split by getCmdArr and each arg is appended as a
        // separate word, so args get no shell quoting or expansion.
        if (node.compareTo("localnode") == 0) {
            String[] cmdArr = getCmdArr(cmd);
            if (args != null && args.length > 0) {
                Vector cmdVec = new Vector(cmdArr.length + args.length);
                for (int i = 0; i < cmdArr.length; i++) {
                    cmdVec.addElement(cmdArr[i]);
                }
                for (int i = 0; i < args.length; i++) {
                    cmdVec.addElement(args[i]);
                }
                Trace.out("cmdVec = " + cmdVec.toString());
                cmdArr = new String[cmdVec.size()];
                cmdVec.copyInto(cmdArr);
            }
            return (rununixcmd(cmdArr, env));
        } else {
            try {
                unixcmd = getRemoteShellCmd(node) + " " + node + " -n ";
            } catch (RemoteShellException rse) {
                Trace.out(rse);
                return ("0|" + rse.getMessage());
            }
            // Remotely the whole line goes through sh -c on the node. It is wrapped in single
            // quotes, or in double quotes when cmd, env or args contain a single quote. Example:
            // cmd "echo", args {"a"} gives "... node -n /usr/bin/sh -c 'echo a '".
            boolean singleQuoteExists = checkSingleQuotes(cmd) ||
                                        checkSingleQuotes(Utils.getString(env, " ")) ||
                                        checkSingleQuotes(Utils.getString(args, " "));

            if (singleQuoteExists)
                unixcmd = unixcmd + "/usr/bin/sh" + " " + "-c" + " " + '\"';
            else
                unixcmd = unixcmd + "/usr/bin/sh" + " " + "-c" + " " + '\'';

            // Each env entry such as "A=1" is placed before the command, so it applies to that
            // command only.
            if (env != null) {
                for (int i = 0; i < env.length; i++)
                    unixcmd = unixcmd + env[i] + " ";
            }

            unixcmd = unixcmd + cmd;

            if (args != null) {
                for (int i = 0; i < args.length; i++)
                    unixcmd = unixcmd + " " + args[i] + " ";
            }

            if (singleQuoteExists)
                unixcmd = unixcmd + '\"';
            else
                unixcmd = unixcmd + '\'';

            Trace.out("unixcmd=" + unixcmd);
            return (rununixcmd(unixcmd));
        }
    }

    /**
     * Does not probe: it throws message 1040 until a node-based lookup has set the command.
     */
    public String getRemoteShellCmd() throws RemoteShellException {
        if (m_remoteShellCmd == null) {
            throw new RemoteShellException(s_msgBundle.getMessage("1040", true));
        }
        return m_remoteShellCmd;
    }

    public String getRemoteCopyCmd() throws RemoteCopyException {
        if (m_remoteCopyCmd == null) {
            throw new RemoteCopyException(s_msgBundle.getMessage("1041", true));
        }
        return m_remoteCopyCmd;
    }


    /**
     * Only the first caller's node is probed. The chosen command is kept in a static field and
     * reused for every node afterwards. The lock on UnixSystem.class makes concurrent first calls
     * probe once.
     */
    private String getRemoteShellCmd(String node) throws RemoteShellException {
                synchronized (UnixSystem.class) {
            if (m_remoteShellCmd == null) {
                checkRemoteExecutionSetup(node);
            }
        }
        return m_remoteShellCmd;
    }

    /**
     * Shares the probe with getRemoteShellCmd, so either lookup fills both fields. A probe failure
     * is rethrown as RemoteCopyException with the same message.
     */
    private String getRemoteCopyCmd(String node) throws RemoteCopyException {
        try {

           synchronized (UnixSystem.class) {
                if (m_remoteCopyCmd == null) {
                    checkRemoteExecutionSetup(node);
                }
            }
        } catch (RemoteShellException rse) {
            throw new RemoteCopyException(rse.getMessage());
        }
            return m_remoteCopyCmd;
    }

    /**
     * True only when both are single words with the same base name after the last '/'. Null, empty
     * or multi-word input gives false. Example: "/usr/local/bin/scp" and "/usr/bin/scp" both
     * reduce to "scp".
     */
    private boolean isSameCommandName(String commandName1, String commandName2) {
        String[] commands = new String[] { commandName1, commandName2 };
        String[] baseNames = new String[2];

        for (int i = 0; i < commands.length; i++) {

            // Find base name of command

            if (commands[i] == null || commands[i].equals("")) {
                return false;
            }

            String cmdLine = commands[i].trim();
            StringTokenizer st = new StringTokenizer(cmdLine);

            if (st.countTokens() > 1)
                return false;
            else {
                int slashIndex = cmdLine.lastIndexOf('/');
                if(slashIndex == -1)
                    baseNames[i] = cmdLine;
                else
                    baseNames[i] = cmdLine.substring(slashIndex+1);
            }
        }


        return baseNames[0].equals(baseNames[1]);

    }


    /**
     * Picks the remote shell and copy commands once for the process and stores them in the static
     * fields. The properties oracle.srvm.remoteshell and oracle.srvm.remotecp take precedence over
     * probing. Each must name ssh/rsh or scp/rcp by base name, so "/opt/bin/ssh" is accepted,
     * while "ssh -v" has two words and is rejected with message 1042 or 1043.
     */
    private void checkRemoteExecutionSetup(String node) throws RemoteShellException {
        RuntimeExec runtime;
        String[] cmdError = null;
        String userRequestedShellCmd = System.getProperty("oracle.srvm.remoteshell");
        String userRequestedCopyCmd = System.getProperty("oracle.srvm.remotecp");

        if (userRequestedShellCmd != null) {
            if (isSameCommandName(userRequestedShellCmd, "/usr/bin/ssh") ||
                isSameCommandName(userRequestedShellCmd, "/usr/bin/rsh")) {
                m_remoteShellCmd = userRequestedShellCmd;
                Trace.out("Client requested for a valid remote shell: " + m_remoteShellCmd);
            } else {
                Object[] args = new Object[]{userRequestedShellCmd};
                throw new RemoteShellException(s_msgBundle.getMessage("1042", true, args));
            }
        }

        if (userRequestedCopyCmd != null) {
            if (isSameCommandName(userRequestedCopyCmd, "/usr/bin/scp") ||
                isSameCommandName(userRequestedCopyCmd, "/usr/bin/rcp")) {
                m_remoteCopyCmd = userRequestedCopyCmd;
                Trace.out("Client requested for a valid remote copy command: " + m_remoteCopyCmd);
            } else {
                Object[] args = new Object[]{userRequestedCopyCmd};
                throw new RemoteShellException(s_msgBundle.getMessage("1043", true, args));
            }
        }

        // If both are set, only the ssh options are added
        if (m_remoteShellCmd != null) {
            if (m_remoteCopyCmd != null) {
                if(isSameCommandName(m_remoteShellCmd, "/usr/bin/ssh")) {
                    m_remoteShellCmd = m_remoteShellCmd + " -o FallBackToRsh=no " + " -o PasswordAuthentication=no "
                                       + " -o StrictHostKeyChecking=yes " + " -o NumberOfPasswordPrompts=0 ";
                }
                Trace.out("Using Remote Shell Command: '" + m_remoteShellCmd + "'");
                Trace.out("Using Remote Copy Command: '" + m_remoteCopyCmd + "'");
                return;
            }
            else { // pair scp with ssh and rcp with rsh
                // Only the shell was given, so its partner is derived: ssh gets the
                // non-interactive options and is paired with scp, and any other shell is paired
                // with "rcp -m".
                if (isSameCommandName(m_remoteShellCmd, "/usr/bin/ssh")) {
                    m_remoteShellCmd = m_remoteShellCmd + " -o FallBackToRsh=no " + " -o PasswordAuthentication=no "
                                       + " -o StrictHostKeyChecking=yes " + " -o NumberOfPasswordPrompts=0 ";
                    m_remoteCopyCmd = "/usr/bin/scp";
                } else {
                    m_remoteCopyCmd = "/usr/bin/rcp -m";
                }
            }
        }
        else { // remote shell not set
            // Only the copy command was given: scp is paired with ssh carrying the non-interactive
            // options, and any other copy command with rsh.
            if (m_remoteCopyCmd != null) {
                    if(isSameCommandName(m_remoteCopyCmd, "/usr/bin/scp")) {
                         m_remoteShellCmd = "/usr/bin/ssh -o FallBackToRsh=no  -o PasswordAuthentication=no  -o StrictHostKeyChecking=yes  -o NumberOfPasswordPrompts=0 ";
                    }
                    else {
                        m_remoteShellCmd = "/usr/bin/rsh";
                    }
                }
            else {

            // Check whether SSH works. If not, check RSH

            int retVal = 0;
            // Nothing was requested, so /usr/bin/true is run on the node, first with ssh, then
            // with rsh. The ssh options make a missing key or an unknown host fail at once instead
            // of prompting.
            boolean sshExists = new File("/usr/bin/ssh").exists();

                if (sshExists) {
                    unixcmd = "/usr/bin/ssh -o FallBackToRsh=no  -o PasswordAuthentication=no  -o StrictHostKeyChecking=yes  -o NumberOfPasswordPrompts=0 "
                              + node + " " + "/usr/bin/true";

                    Trace.out("checkRemoteExecutionSetup:: Checking user equivalence using Secured Shell '/usr/bin/ssh'");
                    Trace.out("checkRemoteExecutionSetup:: Running Unix command: " + unixcmd);

                    runtime = new RuntimeExec(getCmdArr(unixcmd), null, null);
                    retVal = runtime.runCommand();
                    if (retVal != 0) {
                        cmdError = runtime.getError();
                    }
                }

                // ssh counts as unusable when it is missing or its test run exits non-zero; rsh is
                // then tried the same way.
                if (!sshExists || (retVal != 0) || ((cmdError != null) && (cmdError.length != 0))) {
                    Trace.out("checkRemoteExecutionSetup:: Error checking user equivalence using Secured Shell '/usr/bin/ssh'");

                    boolean rshExists = new File("/usr/bin/rsh").exists();

                    if (rshExists) {
                        unixcmd = "/usr/bin/rsh" + " " + node + " " + "/usr/bin/true";

                        Trace.out("checkRemoteExecutionSetup:: Checking user equivalence using Remote Shell '/usr/bin/rsh'");
                        Trace.out("checkRemoteExecutionSetup:: Running Unix command: " + unixcmd);

                        runtime = new RuntimeExec(getCmdArr(unixcmd), null, null);
                        retVal = runtime.runCommand();
                        cmdError = runtime.getError();
                    }

                    // rsh must exit zero with empty stderr. Otherwise message 1044 is built, with
                    // a 1025 line for each of the two binaries missing locally, followed by the
                    // captured stderr.
                    if ((!sshExists && !rshExists) || (retVal != 0) || ((cmdError != null) && (cmdError.length != 0))) {
                        Object[] args = new Object[]{node, "/usr/bin/ssh", "/usr/bin/rsh"};
                        StringBuffer errMsgBuffer = new StringBuffer();
                        errMsgBuffer.append(s_msgBundle.getMessage("1044", true, args));

                        if (!sshExists) {
                            errMsgBuffer.append("\n" + MessageBundle.getMessageBundle("Prkn").getMessage("1025", false, new String[]{"/usr/bin/ssh", node}));
                        }
                        if (!rshExists) {
                            errMsgBuffer.append("\n" + MessageBundle.getMessageBundle("Prkn").getMessage("1025", false, new String[]{"/usr/bin/rsh", node}));
                        }
                        if (cmdError != null) {
                            errMsgBuffer.append("\n");
                            for (int i = 0; i < cmdError.length; i++)
                                errMsgBuffer.append(cmdError[i]);
                        }

                        throw new RemoteShellException(errMsgBuffer.toString());
                    } else {
                        m_remoteShellCmd = "/usr/bin/rsh";
                        m_remoteCopyCmd = "/usr/bin/rcp -m";
                    }
                } else {
                    m_remoteShellCmd = "/usr/bin/ssh -o FallBackToRsh=no  -o PasswordAuthentication=no  -o StrictHostKeyChecking=yes  -o NumberOfPasswordPrompts=0 ";
                    m_remoteCopyCmd = "/usr/bin/scp";
                }
            }
        }


        Trace.out("Using Remote Shell Command: '" + m_remoteShellCmd + "'");
        Trace.out("Using Remote Copy Command: '" + m_remoteCopyCmd + "'");
    }

    public String getExeName(String exe) {
        return exe;
    }

    public String getScriptFileName(String scriptFile) {
        return scriptFile;
    }


    /**
     * Get the location of the configfile used for cluster Configuration Info
     * returns the ocr.loc file, or the srvConfig.loc file for pre-10i versions
     *
     * @param version srvm version
     * @return Path to the configfile
     */
    public String getConfigLocation(Version version) {
        // From 10i on, the path is the fixed ocr.loc. Before that it is srvConfig.loc, which
        // property srvm.srvconfig.loc can override.
        if (!Version.isPre10i(version))
            return "/etc/oracle" + FILE_SEPARATOR + "ocr.loc";
        else
            return System.getProperty("srvm.srvconfig.loc", "/var/opt/oracle" + FILE_SEPARATOR + "srvConfig.loc");
    }

    /**
     * Returns null when no config file is found, false when local_only is absent, and otherwise
     * Boolean.valueOf of the trimmed value: "TRUE " gives true, "yes" gives false.
     */
    public Boolean getCSSConfigType(String node, Version version)
            throws NativeException {

        String fileName = getConfigLocation(version);
        File configFile = new File(fileName);

        // get the file from remote node
        if (!node.equalsIgnoreCase("localnode")) {
            String tmpFile = getUniqueFilePath(System.getProperty("java.io.tmpdir"),
                                               configFile.getName());

            try {
                // The file is copied only if it exists as a regular file on the node; otherwise
                // the missing temp file leads to null.
                if (pathExists(node, fileName, 2)) {
                    String result = remoteCopyFile(node, fileName, "localnode", tmpFile);
                    Trace.out("remote copy file result=" + result);
                }
            }
            catch (RemoteDirException e) {
                throw new NativeException(e.getMessage(), e);
            }
            configFile = new File(tmpFile);
        }

        Trace.out("configFile=" + configFile.getAbsolutePath());

        Boolean configType;

        if (!configFile.exists()) {
            configType = null;        // cssd is not configured
        } else {
            try {
                // open the file
                String propertyValue = Utils.getPropertyValue(configFile.getAbsolutePath(),
                                                              "local_only", true);
                if (propertyValue != null)
                    configType = Boolean.valueOf(propertyValue.trim());
                else
                    configType = false;       // a valid config file, but local_only not specified
            } catch (FileNotFoundException fnfe) {
                throw new NativeException(fnfe.getMessage(), fnfe);
            } catch (IOException ie) {
                Object[] args = { configFile.getAbsolutePath() };
                throw new NativeException(s_msgBundle.getMessage("1026", true, args), ie);
            } finally {
                // delete the local copy of a remote file
                if (!node.equalsIgnoreCase("localnode")) {
                    configFile.delete();
                }
            }
        }
        Trace.out("configType=" + configType);
        return configType;
    }

    public HashMap getOCRLocations(Version version)
            throws NativeException {
        String fileName = getConfigLocation(version);

        String ocrConfigPropName = Version.isPre10i(version) ? "srvconfig_loc" :
                                   "ocrconfig_loc";
        String ocrMirrorPropName = "ocrmirrorconfig_loc";
        HashMap diskMap = new HashMap(2);

        // Since we are querying OCR, we don't have the node name
        // where we need to perform the operation.
        // Hence, we do it locally.

        String ocrLoc = null;

        try {
            ocrLoc = Utils.getPropertyValue(fileName, ocrConfigPropName, true);
            // Keys are disk paths. false marks the primary location and true the mirror, which is
            // read only from 10i on.
            diskMap.put(ocrLoc, new Boolean(false));

            if (!Version.isPre10i(version)) { // We need to get mirror location if version is after 10i
                ocrLoc = Utils.getPropertyValue(fileName, ocrMirrorPropName, true);
                diskMap.put(ocrLoc, new Boolean(true));
            }

        } catch (FileNotFoundException fnfe) {
            throw new NativeException(fnfe.getMessage(), fnfe);
        } catch (IOException ie) {
            Object[] args = { fileName };
            throw new NativeException(s_msgBundle.getMessage("1026", true, args), ie);
        }

        return diskMap;
    }

    public String getOracleGroup(String oracleHome)
            throws NativeException {

        if (!isLibraryLoaded()) {
            loadSRVMNativeLibrary();
        }

        String libraryPath = m_library.getLibraryPath(FRAMEWORK_LIBRARY_NAME);
        Trace.out("libraryPath=" + libraryPath);
        // The native call is used only when the loaded framework library comes from oracleHome or
        // oracleHome/lib. Otherwise osdbagrp from that home is run, and its first output line is
        // the group.
        if (libraryPath.equals(oracleHome) ||
            libraryPath.equals(oracleHome + FILE_SEPARATOR + "lib")) {
            NativeResult nativeResult = new NativeResult();
            UnixNative.getOracleGroup(nativeResult);
            if (nativeResult.getStatus()) {
                return (nativeResult.getStringResult());
            } else {
                throw new NativeException(nativeResult.getOSString());
            }

        } else {
            String binPath = oracleHome + FILE_SEPARATOR + "bin" + FILE_SEPARATOR +
                             getExeName("osdbagrp");


            File osdbagrp = new File(binPath);
            if (!osdbagrp.exists()) {
                throw new NativeException(new String[]{s_msgBundle.getMessage("1033", false,
                                                                              new String[]{osdbagrp.getName()})});

            }
            String[] cmd = { binPath };
            RuntimeExec runtimeExec = new RuntimeExec(cmd, null, null);
            runtimeExec.runCommand();
            // A non-zero exit or empty output throws with the stderr lines.
            if (runtimeExec.getExitValue() != 0) {
                throw new NativeException(runtimeExec.getError());
            }
            String[] output = runtimeExec.getOutput();
            if (output == null || output.length == 0) {
                Trace.out("no group name returned by the binary");
                throw new NativeException(runtimeExec.getError());
            }
            return output[0];

        }

    }

    /**
     * Prefers clspvtname over scha_cluster_get when both exist. Each command returned ends with a
     * space, ready for the node name.
     */
    private String getPrivateNodeNameCommand() {
        String pvtNodeNameCmd;

        File file = new File("/opt/ORCLcluster/bin/clspvtname");
        if (file.exists())
            pvtNodeNameCmd = "/opt/ORCLcluster/bin/clspvtname" + " -n ";
        else {
            file = new File("/usr/cluster/bin/scha_cluster_get");
            if (file.exists())
                pvtNodeNameCmd = "/usr/cluster/bin/scha_cluster_get" + " -O PRIVATELINK_HOSTNAME_NODE ";
            else
                pvtNodeNameCmd = null;
        }
        Trace.out("pvtNodeNameCmd=" + pvtNodeNameCmd);
        return pvtNodeNameCmd;
    }


    /*
     * +++++++++++++++++++++++++++++++++++++
     *  ++++++++++ Remote Exec Methods +++++++++++++
     * +++++++++++++++++++++++++++++++++++++
     */

    /**
     * Checks if remote execution server program needs to be started or not.
     * @return - whether remote execution server needs to be started or not.
     */

    public boolean isRemoteExecServerNeeded() {
        return false;
    }

    /**
     * Starts remote execution server program. Nothing to do on Unix.
     * @param srcLoc
     * @param destLoc - location for remote execution server program
     */
    public void startRemoteExecServer(String srcLoc, String destLoc)
            throws NativeException {
    }


    /**
     * Starts remote execution server program on a node. Nothing to do on Unix.
     * @param node
     * @param srcLoc
     * @param destLoc - location for remote execution server program
     */
    public void startRemoteExecServer(String node, String srcLoc, String destLoc)
            throws NativeException {
    }

    /**
     * Runs a remote execution call locally
     * @param cmd - Command to be executed
     * @param args - Command arguments
     * @param env - Environment variables to be set before executing the command
     * @param result - Result with status of the operation
     */
    public void runRemoteExecCmd(String cmd, String[] args, String[] env, NativeResult result) {
        runRemoteExecCmd(cmd, args, env, "localnode", result);
    }


    /**
     * Runs a remote execution call on a remore node
     * @param cmd - Command to be executed
     * @param args - Command arguments
     * @param env - Environment variables to be set before executing the command
     * @param node - Name of Node where the command is to be executed
     * @param result - Result with status of the operation
     */
    public void runRemoteExecCmd(String cmd, String[] args, String[] env, String node, NativeResult result) {
        // args must be non-null; pass an empty array for none. Command and args are joined with
        // spaces and run by sh -c, so shell syntax in them is interpreted.
        String[] cmdArray = new String[3];

        if (node.equals("localnode")) {
            unixcmd = "";
        } else {
            try {
                unixcmd = getRemoteShellCmd(node) + " " + node + " -n ";
            } catch (RemoteShellException rse) {
                Trace.out(rse.getMessage());
                result.setException(rse);
                result.setStatus(false);
                return;
            }
        }

        StringBuffer sb = new StringBuffer(unixcmd);
        sb.append(cmd);
        for (int i=0; i<args.length; i++) {
            sb.append(" " + args[i]);
        }

        unixcmd = sb.toString();

        cmdArray[0] = "/usr/bin/sh";
        cmdArray[1] = "-c";
        cmdArray[2] = unixcmd;

        RuntimeExec runtime = new RuntimeExec(cmdArray, null, env);
        int retval = runtime.runCommand();
        String[] rtErr = runtime.getError();

        // Any stderr fails the call even with a zero exit, and then no result string is set.
        if (retval != 0 || rtErr.length > 0) {
            result.setStatus(false);
            return;
        } else {
            result.setStatus(true);
        }


        int exitVal = runtime.getExitValue();
        if (0 != exitVal) {
            result.setResultString(rtErr);
            result.setOSErrCode(runtime.getExitValue());
            result.setBooleanResult(false);
        } else {
            result.setResultString(runtime.getOutput());
            result.setBooleanResult(true);
        }

        return;
    }


    /**
     *  Recursively copies directory from local node to given remote node.
     *
     * @param nodeName, node name to copy directory to
     * @param pathName, directory to copy
     * @param excludeListFile, list file of list of directories not to copy
     * @param result, result with status of the operation
     */
    public void transferDirToNode(String nodeName, String pathName, String excludeListFile, NativeResult result) {
        Trace.out("traferDirToNode operation on node: " + nodeName);
        String tarCmd = "";
        try {
            // AIX and HP-UX use cpio, other platforms tar
            if (DeterminePlatform.getOSName().equals("AIX") || DeterminePlatform.getOSName().equals("HP-UX")) {
                // find -depth lists entries before their directories, and every name is relative
                // to pathName. excludeListFile is not used on this path.
                tarCmd = "(cd" + " " + pathName + " " + "&&" + " " + "/bin/find" +
                         " " + "./*" + " " + " -depth -print" + " " +
                         "|" + " " + "/usr/bin/cpio -oacEignore" + ")" + "|" +
                         getRemoteShellCmd(nodeName) + " " + nodeName + " " + " \"" +
                         "(" + "cd" + " " + pathName + " " + "&&" +
                         "/usr/bin/cpio -idmuc" + ")" + "\"";
                         
                Trace.out("TAR command used in transferDirToNode = " + tarCmd);
            } else {
                tarCmd = getTARCommand(nodeName, pathName, null, excludeListFile);
            }
        } catch (RemoteShellException rse) {
            Trace.out(rse.getMessage());
            result.setStatus(false);
            result.setException(rse);
            return;
        }

        // If source path does not exist on remote node, remote test will fail
        // Hence create the directory beforehand

        String ret = createDir(nodeName, pathName);
        NativeResult dirCreateResult = new NativeResult(ret);
        if (!dirCreateResult.getStatus()) {
            Trace.out("Directory create failed on node : " + nodeName);
            result.setStatus(false);
            result.setOSString(dirCreateResult.getResultString());
            return;
        }

        // Fork off the TAR command
        String[] cmdArray = new String[3];
        cmdArray[0] = "/usr/bin/sh";
        cmdArray[1] = "-c";
        cmdArray[2] = tarCmd;
        RuntimeExec runtime = new RuntimeExec(cmdArray, null, null);
        int retval = runtime.runCommand();
        String[] rtErr = runtime.getError();
        boolean bstatus;

        if (DeterminePlatform.getOSName().equals("AIX") || DeterminePlatform.getOSName().equals("HP-UX")) {
            // Drop the "<n> blocks" lines reported by cpio
            rtErr = eliminateCPIOErrors(rtErr);
            retval = 0;             // Ignore the cpio exit code
        } else {
            // Drop tar warnings about timestamps in the future
            rtErr = eliminateTARErrors(rtErr);
        }

        bstatus = (retval == 0);
        result.setStatus(bstatus);
        result.setOSErrCode(runtime.getExitValue());

        // Error lines are attached only on the tar path; on AIX and HP-UX the status comes out
        // true, since retval was forced to zero.
        if (!(DeterminePlatform.getOSName().equals("AIX") || DeterminePlatform.getOSName().equals("HP-UX"))
            && rtErr.length > 0) {
            result.setOSString(rtErr);
        }
    }

    /**
     * Returns "./name " for every entry of dirToTAR, hidden ones included, e.g. "./bin ./lib ".
     * Returns "" when an include list supplies the names. dirToTAR must be a listable local
     * directory.
     */
    private String getDirItems(String dirToTAR, String inclListFile)
    {
        // Enumerate items on the directory, as TAR on some platforms does not
        // accept a file path itself but needs wildcard to enumerate contents.
        // So a tar cmd has to be generated in the style "tar cvf - . dir1 dir2 ..."

        if (inclListFile != null) return "";

        File dir = new File(dirToTAR);
        String[] items = dir.list();
        StringBuilder sb = new StringBuilder();
        for (String s:items) sb.append("./").append(s).append(' ');
        return sb.toString();
    }

    /**
     * Builds "(cd dir && tar cf - ...) | rsh node "(cd dir && tar xfp -)"". Archive paths are
     * therefore relative to dirToTAR and land under the same path on the node.
     */
    private String getTARCommand(String nodeName, String dirToTAR, String inclListFile, String exclListFile) throws RemoteShellException
    {
        String tarCmd;
        String remoteShellCmd = getRemoteShellCmd(nodeName) + " " + nodeName;
        // Since this is a fixed "-X", isOption and exclListSupported are true and
        // inclListSupported is false; the expressions below vary only with the list arguments.
        String exclOption = "-X";   // GNU tar reads the exclusion list with -X
        // A blank exclusion list name counts as no list.
        if (exclListFile != null && exclListFile.trim().length() == 0)
            exclListFile = null;
        boolean isOption = exclOption.startsWith("-");
        boolean exclListSupported = !exclOption.equals("");
        boolean inclListSupported = !"".equals("");
        Trace.out("isOption = " + isOption);
        Trace.out("exclListFile = " + exclListFile);
        Trace.out("exclListSupported = " + exclListSupported);
        Trace.out("inclListSupported = " + inclListSupported);

        String itemsToInclude = getDirItems(dirToTAR, inclListFile);
        // With an include list, the names are fed through xargs as tar arguments instead of
        // enumerating the directory.
        String srcTAR = (inclListFile != null && !inclListSupported) ?
                        "/usr/bin/cat" + " " + inclListFile + " " +
                        "|" + " " + "/usr/bin/xargs" + " " : "";
        // Example: dir /oh holding bin and lib, exclusion list /tmp/x, no include list:
        // "/usr/bin/tar cf - -X /tmp/x ./bin ./lib", with extra spaces.
        srcTAR += "/usr/bin/tar cf" +
                  ((exclListFile != null && !isOption) ? "" : "") + " " +
                  "-" + " " +
                  ((exclListFile != null && isOption) ? exclOption : "") + " " +
                  ((exclListFile != null && exclListSupported) ? exclListFile : "") + " " +
                  ((inclListFile != null) ? "" : itemsToInclude) + " " +
                  ((inclListFile != null && inclListSupported) ? (" " + inclListFile) : "");                  

        // The p flag keeps the archived permissions on extraction.
        String destTAR = "/usr/bin/tar xfp -";
        String cdToPath = "cd" + " " + dirToTAR;
        String srcCmd = "(" + cdToPath + " " + "&&" + " " +
                        srcTAR + " " + ")" + " ";
        String destCmd = "\"" + "(" + cdToPath + " " + "&&" + " " +
                         destTAR + " " + ")" + "\"";

        tarCmd = srcCmd + " " + "|" + " " + remoteShellCmd + " " + destCmd;
        Trace.out("TAR command used = " + tarCmd);

        return tarCmd;
    }

    /**
     *  Copies files and directories listed from local node to given remote node.
     *
     * @param nodeName, node name to copy directory to
     * @param oracleHome, oracleHome
     * @param copyListFile, list file of directories/files to copy
     * @param excludeListFile, list file of list of directories/files not to copy
     * @param result, result with status of the operation
     */
    public void transferListedDirsToNode(String nodeName, String oracleHome,
                                         String copyListFile, String excludeListFile, NativeResult result) {
        String tarCmd = "";
        // On SunOS the filtered directory list is written next to the input as copyListFile +
        // "_1".
        String newCopyListFileName = copyListFile + "_1";
        File newCopyListFile = new File(newCopyListFileName);
        Trace.out("tranferListedDirsToNode operation on node: " + nodeName);


        if (DeterminePlatform.getOSName().equals("AIX") || DeterminePlatform.getOSName().equals("HP-UX")) {
           try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new
                        FileInputStream(copyListFile)));
                String line = null;
                while( (line = reader.readLine()) != null ) {
                       // Each listed entry is sent separately into the same result, so what
                       // remains is the last entry's outcome. Read errors are only printed.
                       transferDirToNode(nodeName,oracleHome+"/"+line,excludeListFile,result);
                }
                reader.close();
             } catch (IOException e) {
                e.printStackTrace();
             }
         }
         else {
        if (DeterminePlatform.getOSName().equals("SunOS")) {
            Trace.out(" New newCopyListFileName = " + newCopyListFileName);
            try {
                newCopyListFile = new File(newCopyListFileName);
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new
                        FileOutputStream(newCopyListFile)));
                BufferedReader reader = new BufferedReader(new InputStreamReader(new
                        FileInputStream(copyListFile)));
                String line = null;
                while( (line = reader.readLine()) != null ) {

                    // keep only directory entries, without the trailing slash
                    if (line.endsWith("/")) {
                        // Example: "bin/" becomes "bin", while "bin/oracle" is dropped, leaving
                        // only directories for tar.
                        int lastIndex = line.lastIndexOf("/");
                        line = line.substring(0,lastIndex);

                        writer.write(line,0,line.length());
                        writer.newLine();
                    }
                }
                writer.flush();
                writer.close();
            } catch (FileNotFoundException e) {
                Trace.out(e.getMessage());
                e.printStackTrace();
                result.setStatus(false);
                result.setException(e);
                return;
            }catch (IOException e) {
                Trace.out(e.getMessage());
                e.printStackTrace();
                result.setStatus(false);
                result.setException(e);
                return;
            }
        }
        try {
            if (DeterminePlatform.getOSName().equals("SunOS")) {
                tarCmd = getTARCommand(nodeName, oracleHome, newCopyListFileName, excludeListFile);
            } else {
                tarCmd = getTARCommand(nodeName, oracleHome, copyListFile, excludeListFile);
            }
        } catch (RemoteShellException rse) {
            Trace.out(rse.getMessage());
            result.setStatus(false);
            result.setException(rse);
            newCopyListFile.deleteOnExit();
            return;
        }

        String[] cmdArray = new String[3];
        cmdArray[0] = "/usr/bin/sh";
        cmdArray[1] = "-c";
        cmdArray[2] = tarCmd;
        RuntimeExec runtime = new RuntimeExec(cmdArray, null, null);
        int retval = runtime.runCommand();
        String[] rtErr = runtime.getError();
        boolean bstatus;

        // Drop tar warnings about timestamps in the future
        rtErr = eliminateTARErrors(rtErr);

        bstatus = (retval == 0);
        result.setStatus(bstatus);
        result.setOSErrCode(runtime.getExitValue());

        if (rtErr.length > 0) {
            result.setOSString(rtErr);
            // The derived list is scheduled for deletion only when error lines remain or the
            // command could not be built.
            newCopyListFile.deleteOnExit();
        }
         }
    }

    /**
     * Drops lines containing "in the future". Null or empty input is returned as is.
     */
    private String[] eliminateTARErrors(String[] orgErrs) {

        Trace.out("Entered eliminateTARErrors...");

        if ((orgErrs == null) || (orgErrs.length == 0)) {
            Trace.out("Empty or NULL error list. No action to be taken.");
            return orgErrs;
        }

        Vector vector = new Vector(orgErrs.length);

        for (int i = 0; i < orgErrs.length; i++) {
            if (-1 == orgErrs[i].indexOf("in the future")) {
                vector.add(orgErrs[i]);
                Trace.out("Added error: '" + orgErrs[i] + "'");
            } else {
                Trace.out("Dropped error: '" + orgErrs[i] + "'");
            }
        }

        String[] modErrs = (String[])vector.toArray(new String[vector.size()]);
        return modErrs;
    }

    /**
     * Drops every line containing "blocks" anywhere in it.
     */
    private String[] eliminateCPIOErrors(String[] orgErrs) {

        Trace.out("Entered eliminateCPIOErrors...");

        if ((orgErrs == null) || (orgErrs.length == 0)) {
            Trace.out("Empty or NULL error list. No action to be taken.");
            return orgErrs;
        }

        Vector vector = new Vector(orgErrs.length);

        for (int i = 0; i < orgErrs.length; i++) {
            if (-1 == orgErrs[i].indexOf("blocks")) {
                vector.add(orgErrs[i]);
                Trace.out("Added cpio error: '" + orgErrs[i] + "'");
            } else {
                Trace.out("Dropped cpio error: '" + orgErrs[i] + "'");
            }
        }

        String[] modErrs = (String[])vector.toArray(new String[vector.size()]);
        return modErrs;
    }

    /**
     * Write the list of commands into a File specified by filename, line by line,
     * preceded by a #!/bin/sh line, and make the file executable.
     *
     * @param scriptFileName java.lang.String
     * @param scriptLines java.lang.String[]
     * @return void
     */
    public void writeCommandsToFile(String scriptFileName, String[] scriptLines,
                                    NativeResult result) {

        // write all scriptlines, first adding #!/bin/sh so as to make it executable
        String[] writeLines = new String[scriptLines.length + 1];

        // The header carries its own line separator, so it stays a line of its own.
        writeLines[0] = "#!/bin/sh" + System.getProperty("line.separator");
        for (int i = 0; i < scriptLines.length; i++)
            writeLines[i + 1] = scriptLines[i];
        super.writeCommandsToFile(scriptFileName, writeLines, result);

        // Next doing a chmod to specify execute permissions
        String[] chModeCmd = new String[3];
        chModeCmd[0] = "/usr/bin/chmod";
        // 755 gives rwxr-xr-x.
        chModeCmd[1] = "755";
        chModeCmd[2] = scriptFileName;

        RuntimeExec runtime = new RuntimeExec(chModeCmd, null, null);

        int retval = runtime.runCommand();
        String[] rtErr = runtime.getError();
        // The status set here from chmod replaces whatever the write step left in result.
        if ((retval != 0) || ((rtErr != null) && (rtErr.length > 0))) {

            result.setOSString(rtErr);
            result.setOSErrCode(runtime.getExitValue());
            result.setStatus(false);
        } else {

            result.setStatus(true);
        }
    }

    /**
     * Copies files listed in the given listfile and copies from the local node given path from
     * to the remote node given node, path to copy to
     *
     * @param nodeName, node name to copy directory to
     * @param oracleHome, oracleHome
     * @param copyListFile, list file of directories/files to copy
     * @param result, result with status of the operation
     */
    public void transferListedFilesToNode(String nodeName, String oracleHome, String copyListFile,
                                          NativeResult result) {
        String tarCmd = "";

        Trace.out("transferListedFilesToNode operation on node: " + nodeName);

        if (DeterminePlatform.getOSName().equals("AIX") || DeterminePlatform.getOSName().equals("HP-UX")) {
            // On AIX and HP-UX, use cpio
            try {
                // The parts are joined with ";", so cpio runs even if cd fails. Names in the list
                // are relative to oracleHome on both sides.
                tarCmd = "cd" + " " + oracleHome + " ;" + "/usr/bin/cpio -oacEignore" + "  < " + copyListFile + " |" +
                         " " + getRemoteShellCmd(nodeName) + " " + nodeName + " " + " \"" + "cd" + " " +
                         oracleHome + ";" + "/usr/bin/cpio -idmuc" + "\"";
                Trace.out("transferListedFilesToNode tarCmd command : " + tarCmd);
            } catch (RemoteShellException e) {
                Trace.out(e.getMessage());
                result.setStatus(false);
                result.setException(e);
                return;
            }
        } else {
            try {
                tarCmd = getTARCommand(nodeName, oracleHome, copyListFile, null);
            } catch (RemoteShellException rse) {
                Trace.out(rse.getMessage());
                result.setStatus(false);
                result.setException(rse);
                return;
            }
        }

        // Fork off the TAR command

        String[] cmdArray = new String[3];
        cmdArray[0] = "/usr/bin/sh";
        cmdArray[1] = "-c";
        cmdArray[2] = tarCmd;
        RuntimeExec runtime = new RuntimeExec(cmdArray, null, null);

        int retval = runtime.runCommand();
        String[] rtErr = runtime.getError();

        if (DeterminePlatform.getOSName().equals("AIX") || DeterminePlatform.getOSName().equals("HP-UX")) {
            // Drop the "<n> blocks" lines reported by cpio
            rtErr = eliminateCPIOErrors(rtErr);

        } else {
            // Drop tar warnings about timestamps in the future
            rtErr = eliminateTARErrors(rtErr);
        }


        Trace.out("retval = " + retval);

        boolean bstatus = (retval == 0);
        result.setStatus(bstatus);
        result.setOSErrCode(runtime.getExitValue());

        if (DeterminePlatform.getOSName().equals("AIX") || DeterminePlatform.getOSName().equals("HP-UX")) {
            // On AIX and HP-UX, errors are attached only when more than two lines remain after
            // filtering and the exit was non-zero.
            if (rtErr.length > 2 && (retval != 0) && !isCmdScv(cmdArray)) {
                Trace.out("There are error strings returned");
                result.setOSString(rtErr);
            }
        } else if ((rtErr.length > 0) && (retval != 0) && !isCmdScv(cmdArray)) {
            Trace.out("There are error strings returned");
            result.setOSString(rtErr);
        }

        return;
    }

    /**
     * Copies a file to the remote node given node, path to copy to
     *
     * @param nodeName node name to copy file to
     * @param oracleHome oracleHome
     * @param sourceFile full path to file to copy to remote node under oracleHome
     * @param result result with status of the operation
     */
    public void transferFileToNode(String nodeName, String oracleHome, String sourceFile,
                                   NativeResult result) {

        Trace.out("transferFileToNode operation on node: " + nodeName);

        String remoteShellCmd = "";
        try {
            remoteShellCmd = getRemoteShellCmd(nodeName) + " " + nodeName;
        } catch (RemoteShellException rse) {
            Trace.out(rse.getMessage());
            result.setStatus(false);
            result.setException(rse);
            return;
        }

        Trace.out("oracleHome = " + oracleHome);
        Trace.out("file to transfer = " + sourceFile);

        // Replace the oracleHome prefix so that the path becomes relative to it

        boolean ohPathEndsWithSlash = oracleHome.endsWith(System.getProperty("file.separator"));
        String replaceString = ohPathEndsWithSlash ? "./" : ".";
        Trace.out("ohPathEndsWith file separator: " + ohPathEndsWithSlash);


        // Find relative path of source file
        String relPathOfFileToXfer = sourceFile.replaceFirst(oracleHome, replaceString);
        Trace.out("Relative path of file to transfer = " + relPathOfFileToXfer);

        // TAR and then transfer the source file, which is cumbersome
        // to transfer otherwise

        String srcTAR = "/usr/bin/tar cf - " + relPathOfFileToXfer;
        String destTAR = "/usr/bin/tar xfp -";
        String cdToPath = "cd" + " " + oracleHome;
        // Both sides cd to oracleHome, so the relative path is recreated under the same home on
        // the node.
        String transferCmd = "(" + cdToPath + " " + "&&" + " " +
                             srcTAR + " " + ")" + " " + "|" +
                             " " + remoteShellCmd + " " + "\"(" +
                             cdToPath + " " + "&&" + " " + destTAR + " " + ")\"";
        Trace.out("transferCommand = " + transferCmd);

        // Fork off the TAR command

        String[] cmdArray = new String[3];
        cmdArray[0] = "/usr/bin/sh";
        cmdArray[1] = "-c";
        cmdArray[2] = transferCmd;
        RuntimeExec runtime = new RuntimeExec(cmdArray, null, null);

        int retval = runtime.runCommand();
        String[] rtErr = runtime.getError();
        rtErr = eliminateTARErrors(rtErr);


        boolean bstatus = (retval == 0);
        result.setStatus(bstatus);
        result.setOSErrCode(runtime.getExitValue());

        if ((rtErr.length > 0) && (retval != 0) && !isCmdScv(cmdArray)) {
            result.setOSString(rtErr);
        }

        return;
    }

    /**
     * Creates the directories listed in the given listfile in the given remote node
     *
     * @param nodeName node name to create the directories on
     * @param createListFile list file of directories to create
     * @param result result with status of the operation
     */
    public void createListedDirsOnNode(String nodeName, String createListFile, NativeResult result) {
        Trace.out("createListedDirsOnNode operation on node: " + nodeName);

        String remoteShellCmd = "";
        try {
            remoteShellCmd = getRemoteShellCmd(nodeName) + " " + nodeName;
        } catch (RemoteShellException rse) {
            Trace.out(rse.getMessage());
            result.setStatus(false);
            result.setException(rse);
            return;
        }


        // The list is passed unsorted to xargs mkdir -p on the node; only the exit code decides
        // the status.
        unixcmd = "/usr/bin/cat" + " " + createListFile + " " + "|" +
                  " " + remoteShellCmd + " " + "/usr/bin/xargs" + " " + "/usr/bin/mkdir -p";

        Trace.out("unixcmd = " + unixcmd);

        String[] cmdarray = new String[3];
        cmdarray[0] = "/usr/bin/sh";
        cmdarray[1] = "-c";
        cmdarray[2] = unixcmd;

        RuntimeExec runtime = new RuntimeExec(cmdarray, null, null);
        int retval = runtime.runCommand();
        String[] rtErr = runtime.getError();

        boolean bstatus = (retval == 0);
        result.setStatus(bstatus);
        result.setOSErrCode(runtime.getExitValue());

        if ((rtErr.length > 0) && !bstatus && !isCmdScv(cmdarray)) {
            result.setOSString(rtErr);
        }

        return;
    }

    /**
     * remove the directories listed in the given listfile in the given remote node
     *
     * @param nodeName node name
     * @param removeListFile list file of directories to remove
     * @param result result with status of the operation
     */
    public void removeListedDirsFromNode(String nodeName, String removeListFile, NativeResult result) {
        Trace.out("removeListedDirsFromNode operation on node: " + nodeName);

        String remoteShellCmd = "";
        try {
            remoteShellCmd = getRemoteShellCmd(nodeName) + " " + nodeName;
        } catch (RemoteShellException rse) {
            Trace.out(rse.getMessage());
            result.setStatus(false);
            result.setException(rse);
            return;
        }

        // Every listed path is removed with rm -rf, contents included.
        unixcmd = "/usr/bin/cat" + " " + removeListFile + " " + "|" +
                  " " + remoteShellCmd + " " + "/usr/bin/xargs" + " " + "/usr/bin/rm -rf";

        Trace.out("unixcmd = " + unixcmd);

        String[] cmdarray = new String[3];
        cmdarray[0] = "/usr/bin/sh";
        cmdarray[1] = "-c";
        cmdarray[2] = unixcmd;

        RuntimeExec runtime = new RuntimeExec(cmdarray, null, null);
        int retval = runtime.runCommand();
        String[] rtErr = runtime.getError();

        boolean bstatus = (retval == 0);
        result.setStatus(bstatus);
        result.setOSErrCode(runtime.getExitValue());

        if ((rtErr.length > 0) && (retval != 0) && !isCmdScv(cmdarray)) {
            result.setOSString(rtErr);
        }
        return;
    }

    /**
     * Updates environment with library path and ORA_NEW_VERSION
     *
     * Not supported on Unix; the result reports an error.
     *
     * @param srcLoc source location
     */
    public void updateEnv(String srcLoc, NativeResult result) {
        String[] args = new String[2];
        args[0] = "updateEnv";
        args[1] = DeterminePlatform.getOSName();
        NativeException ne = new NativeException("1012", args);
        result.setStatus(false);
        result.setOSString(ne.getMessage());
        result.setException(ne);

    }

    /**
     * Register/Unregister OCX files
     *
     * Not supported on Unix; the result reports an error.
     *
     * @param ocxFname ocx file name
     * @param wkdir working directory
     * @param bregisterFlag flag to indicate register or unregister OCX.
     */
    public void registerOCX(String ocxFname, String wkdir, boolean bregisterFlag, String srcLoc,
                            NativeResult result) {
        String[] args = new String[2];
        args[0] = "registerOCX";
        args[1] = DeterminePlatform.getOSName();
        NativeException ne = new NativeException("1012", args);
        result.setStatus(false);
        result.setOSString(ne.getMessage());
        result.setException(ne);
    }

    /*
     * Set ACLs on the given path.
     *
     * Not supported on Unix; the result reports an error.
     */
    public void setACLs(String node, String path, boolean isAdmin, NativeResult result) {
        String[] args = new String[2];
        args[0] = "setACLs";
        args[1] = DeterminePlatform.getOSName();
        NativeException ne = new NativeException("1012", args);
        result.setStatus(false);
        result.setOSString(ne.getMessage());
        result.setException(ne);
    }

    /*
     * Reboot node
     *
     * Not supported on Unix; the result reports an error.
     */
    public void rebootNode(String srcLoc, NativeResult result) {
        String[] args = new String[2];
        args[0] = "rebootNode";
        args[1] = DeterminePlatform.getOSName();
        NativeException ne = new NativeException("1012", args);
        result.setStatus(false);
        result.setOSString(ne.getMessage());
        result.setException(ne);
    }

    /**
     * Get the CSS Home for the given node.
     * 
     *
     * @param nodeName a string containing the name of the node on which cssHome is requested
     * @param version  srvm version
     * @return String the path to clusterware home directory
     * @throws NativeException if the operation fails
     */
    public String getLocalCSSHome(String nodeName, Version version)
            throws NativeException {

        String ocrLoc = null;
        String cssHome = null;

        String fileName = getConfigLocation(version);

        File configFile = new File(fileName);

        // get the file from remote node
        if (!nodeName.equalsIgnoreCase("localnode")) {
            String tmpFile = getUniqueFilePath(System.getProperty("java.io.tmpdir"),
                                               configFile.getName());

            // The copy result is only traced; a failed copy surfaces as the 1027 missing-file
            // error below.
            String result = remoteCopyFile(nodeName, fileName, "localnode", tmpFile);

            Trace.out("remote copy file result=" + result);
            fileName = tmpFile;
            configFile = new File(tmpFile);
        }

        Trace.out("configFile=" + configFile.getAbsolutePath());

        // check for existence of the file
        if (!configFile.exists()) {
            String[] args = { fileName, nodeName };
            String[] msgs = new String[1];
            msgs[0] = s_msgBundle.getMessage("1027", true, args);
            throw new NativeException(msgs);
        }

        try {
            // open the file
            ocrLoc = Utils.getPropertyValue(fileName, "ocrconfig_loc", true);

            if (ocrLoc != null) {
                // The home is the part of ocrconfig_loc before OCR_CDATA_PATH. No match throws
                // 1105; a missing property throws 1104.
                int index = ocrLoc.indexOf(OCR_CDATA_PATH);
                if (index != -1) {
                    cssHome = ocrLoc.substring(0, index);
                } else {
                    String[] args = { nodeName };
                    String[] msgs = new String[1];
                    msgs[0] = s_msgBundle.getMessage("1105", true, args);
                    throw new NativeException(msgs);
                }
            } else {
                Object[] args = { "ocrconfig_loc", configFile.getAbsolutePath() };
                String[] msgs = new String[1];
                msgs[0] = s_msgBundle.getMessage("1104", true, args);
                throw new NativeException(msgs);
            }
        } catch (FileNotFoundException fnfe) {
            throw new NativeException(fnfe.getMessage(), fnfe);
        } catch (IOException ie) {
            throw new NativeException(ie.getMessage(), ie);
        } finally {
            // delete the local copy of a remote file
            if (!nodeName.equalsIgnoreCase("localnode")) {
                configFile.delete();
            }
        }

        Trace.out("csshome = " + cssHome);
        return cssHome;
    }

    /**
     * Get the CSS status for the given node
     * 
     *
     * @param nodeName name of the node on which status is requested
     * @param oracleHome  oracle_home directory to be used for 
     *                     getting the crsctl utiltiy
     * @return boolean true if CSS is running - false if not
     */
    public boolean checkCSSStatus(String nodeName, String oracleHome, Version version, NativeResult result) {
        Trace.out("checkCSSStatus operation on node: " + nodeName);
        // echo true runs only when crsctl check css exits zero; crsctl's own output is discarded.
        String csscmd = oracleHome + FILE_SEPARATOR + "bin" + FILE_SEPARATOR + "crsctl" + " " +
                        "check" + " " + "css" + " " + "> /dev/null && echo true";
        String remoteShellCmd = "";

        if (nodeName.equals("localnode")) {
            unixcmd = csscmd;
        } else {

            try {
                remoteShellCmd = getRemoteShellCmd(nodeName) + " " + nodeName;
            } catch (RemoteShellException rse) {
                Trace.out(rse.getMessage());
                result.setStatus(false);
                result.setException(rse);
                return false;
            }
            unixcmd = remoteShellCmd + " " + "\"" + "/usr/bin/sh" + " " + "-c" + " " + "'" + csscmd + "'\"";

        }

        Trace.out("unixcmd = " + unixcmd);

        String[] cmdarray = new String[3];
        cmdarray[0] = "/usr/bin/sh";
        cmdarray[1] = "-c";
        cmdarray[2] = unixcmd;

        RuntimeExec runtime = new RuntimeExec(cmdarray, null, null);
        int retval = runtime.runCommand();
        String[] rtErr = runtime.getError();

        boolean bstatus = (retval == 0);
        result.setOSErrCode(runtime.getExitValue());

        Trace.out("node = " + nodeName + ", Return Value = " + retval);
        Trace.out("node = " + nodeName + ", Exit Value = " + runtime.getExitValue());
        for (int i = 0; i < rtErr.length; i++) {
            Trace.out("node = " + nodeName + ", rtErr[" + i + "] = " + rtErr[i]);
        }

        String[] output = runtime.getOutput();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < output.length; i++) {
            buffer.append(output[i]);
            Trace.out("node = " + nodeName + ", output[" + i + "] = " + output[i]);
        }

        String outStr = buffer.toString();

        // Success needs a zero exit and "true" somewhere in stdout, case ignored; the exit value
        // is recorded either way.
        if (outStr.trim().length() == 0) {
            Trace.out("No output is obtained");
            bstatus = false;
        } else {
            String cmpStr = "true";
            int strRetval = outStr.toLowerCase().indexOf(cmpStr.toLowerCase());
            Trace.out("strRetval = " + strRetval);

            if (strRetval == -1) {
                bstatus = false;
            }
        }

        result.setStatus(bstatus);
        if ((rtErr.length > 0) && (retval != 0) && !isCmdScv(cmdarray)) {
            result.setOSString(rtErr);
        }

        return bstatus;
    }

    public void listDirectory(String nodeName, String dirPath, NativeResult result) {
        if ("localnode".equalsIgnoreCase(nodeName)) {
            // -1A gives one name per line, including hidden entries except . and ..
            unixcmd = "/usr/bin/ls -1A " + dirPath;
        } else {
            try {
                unixcmd = getRemoteShellCmd(nodeName) + " " + nodeName + " -n " +
                          "/usr/bin/ls" + " -1A " + dirPath;
            } catch (RemoteShellException rse) {
                Trace.out(rse.getMessage());
                result.setException(rse);
                result.setStatus(false);
                return;
            }
        }
        //execute the command
        Trace.out("unixcmd=" + unixcmd);
        RuntimeExec runtime = new RuntimeExec(getCmdArr(unixcmd), null, null);
        int retVal = runtime.runCommand();
        String[] error = runtime.getError();

        if ((retVal == 0) && ((error.length == 0) || ((error.length != 0) && isCmdScv(unixcmd)))) {
            result.setStatus(true);
            result.setResultString(runtime.getOutput());
        } else {
            result.setStatus(false);
            result.setOSString(error);
        }
    }

    /**
     * Library version lookup.
     *
     * Not supported on Unix; the result reports an error.
     *
     * @param libPath path to library
     */

    public void getLibraryVersion(String libPath, NativeResult result) {
        String[] args = new String[2];
        args[0] = "getLibraryVersion";
        args[1] = DeterminePlatform.getOSName();
        NativeException ne = new NativeException("1012", args);
        result.setStatus(false);
        result.setOSString(ne.getMessage());
        result.setException(ne);
    }

    /**
     * Check if node is alive / up by running the OS ping command.
     *
     * @param node name of the node to be checked
     * @param timeout ping timeout
     * @param nativeResult native results containing status
     */

    public void isNodeAlive(String node, int timeout, NativeResult nativeResult) {
        try {
            nativeResult.setNodeName(node);
            // The name is resolved first, so an unknown host fails without running ping, with
            // status false and Prkn 1026.
            InetAddress.getByName(node).getHostAddress();
            unixcmd = "/usr/sbin/ping" + " " + sPlatform.getPingCmdArgs(node, timeout);
            RuntimeExec runtime = new RuntimeExec(getCmdArr(unixcmd), null, null);
            int retVal = runtime.runCommand();
            String[] cmdOut = runtime.getOutput();

            StringBuffer msgBuf = new StringBuffer();

            for (int i = 0; i < cmdOut.length; i++)
                msgBuf.append(cmdOut[i] + "\n");

            // If we reach here it means the exec was successful. so lets lookat the errcode
            nativeResult.setStatus(true);

            // booleanResult carries reachability. The stdout text goes to the string result on
            // success, and together with stderr to the OS string on failure.
            if (retVal == 0) {
                nativeResult.setBooleanResult(true);
                Trace.out("msgBuf=" + msgBuf);
                nativeResult.setStringResult(msgBuf.toString());
            } else {
                String[] cmdError = runtime.getError();
                for (int i = 0; i < cmdError.length; i++)
                    msgBuf.append(cmdError[i] + "\n");
                nativeResult.setBooleanResult(false);
                Trace.out("msgBuf=" + msgBuf);
                nativeResult.setOSString(msgBuf.toString());
            }
        }
        catch (UnknownHostException e) {
            Trace.out("UnknownHostException for node=" + node + " msg= " + e.getMessage());
            NativeException ne =
                new NativeException(new String[] { MessageBundle.getMessageBundle("Prkn").
                                    getMessage("1026", false, new String[]{node, e.getClass().getName()}) });
            nativeResult.setException(ne);
            nativeResult.setStatus(false);
            nativeResult.setBooleanResult(false);
        }
    }

    /**
     * The first result is cached in s_permValue for the life of the class.
     */
    private static String getPermUsingUmask() throws NativeException {
        if (s_permValue != null) {
            return s_permValue;
        }
        // umask -S prints the mask in symbolic form, usable with mkdir -m
        String[] cmdarray = { "/usr/bin/sh" };
        // The command is fed to sh on standard input instead of as an argument.
        String[] inarray = { "umask -S" };
        RuntimeExec runtime = new RuntimeExec(cmdarray, inarray, null);
        if (runtime.runCommand() != 0) {
            String[] rtErr = runtime.getError();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < rtErr.length; i++) {
                sb.append(rtErr[i]).append(" ");
            }
            Trace.out("Umask failed: " + sb.toString());
            throw new NativeException("1145", new String[]{sb.toString()});
        }
        // Only the first output line is kept.
        s_permValue = runtime.getOutput()[0];
        return s_permValue;
    }

    private static String s_permValue = null;
}
