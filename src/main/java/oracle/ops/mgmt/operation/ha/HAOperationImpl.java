/*
 * Builds command lines for the cluster resource tool (CRS) from operation objects, runs them as
 * external processes, and returns a status with the captured output and error text. Each public
 * operation reads the verb and its options from the operation object. It fills a String array in a
 * fixed argument order and passes it to runCommand, which runs it through RuntimeExec and maps the
 * exit code to a small set of statuses. Profile creation and policy updates build a single
 * comma-separated -o attribute string from profile.properties through addOraOption. register and
 * updatePolicy also call setperm on non-Unix systems to assign ownership, and profile updates
 * capture the current profile to a .cap file before running; all members are static and no state
 * is kept between calls.
 */
package oracle.ops.mgmt.operation.ha;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Implementation of the HA operations on CRS resources. Each operation builds a CRS command line from
 * the verb and the operation-specific arguments held by the operation object and runs it.
 */
public class HAOperationImpl implements HALiterals {
    /**
     * Starts an application controlled by CRS.
     *
     * @param op
     *            the catalog of options to perform a start operation
     *
     * @return the output and error output from the start operation
     */
    public static HAOperationResult start(HAStartOperation op) {
        // Array size starts at the maximum of seven slots (verb, open mode, pfile, resource, -f,
        // -c, node) and drops one for each absent attribute and two when no node is given; for
        // example, open mode and node set but no pfile gives 7 - 1 = 6 slots. The fill order below
        // must match these decrements exactly.
        int count = 3 + 4;
        if (op.getOpenMode() == null) {
            count--;
        }
        if (op.getpfileName() == null) {
            count--;
        }
        if (op.getNode() == null) {
            // Two slots are dropped because the node is written as the pair -c and the node name.
            count -= 2;
        }

        String[] cmd = new String[count];

        // count is reused from here as the write index into cmd.
        count = 0;
        cmd[count++] = op.getVerb();
        // Attribute assignments of the form NAME=value sit between the verb and the resource name.
        if (op.getOpenMode() != null) {
            cmd[count++] = "USR_ORA_OPEN_MODE=" + op.getOpenMode();
        }

        if (op.getpfileName() != null) {
            cmd[count++] = "USR_ORA_PFILE=" + op.getpfileName();
        }

        cmd[count++] = op.getResourceName();
        cmd[count++] = "-f";

        if (op.getNode() != null) {
            cmd[count++] = "-c";
            cmd[count++] = op.getNode();
        }

        // Exit-code mapping happens in runCommand; this method returns its result unchanged.
        HAOperationResult result = runCommand(cmd);

        return result;
    }

    /**
     * Stops an application controlled by CRS.
     *
     * @param op the catalog of options for performing a stop operation.
     *
     * @return the output and error output from the stop operation
     */
    public static HAOperationResult stop(HAStopOperation op) {
        // Four slots (verb, stop mode, disconnect flag, -f) less one per absent option, plus one
        // per resource name; for example, a stop mode, no disconnect and two resources give 3 + 2
        // = 5: verb, USR_ORA_STOP_MODE=x, r1, r2, -f.
        int count = 3 + 1;
        if (op.getStopMode() == null) {
            count--;
        }
        if (op.getServiceDisconnect() == false) {
            count--;
        }

        // resNames must be non-null because its length sizes the array directly.
        String[] resNames = op.getResourceNames();

        String[] cmd = new String[count + resNames.length];

        count = 0;
        cmd[count++] = op.getVerb();
        if (op.getStopMode() != null) {
            cmd[count++] = "USR_ORA_STOP_MODE=" + op.getStopMode();
        }

        if (op.getServiceDisconnect() == true) {
            // The flag is only written when true, so its text is always USR_ORA_DISCONNECT=true.
            cmd[count++] = "USR_ORA_DISCONNECT=" + op.getServiceDisconnect();
        }

        for (int i = 0; i < resNames.length; i++) {
            cmd[count++] = resNames[i];
        }

        // -f always follows the last resource name and ends the command.
        cmd[count++] = "-f";

        HAOperationResult result = runCommand(cmd);

        return result;
    }

    /**
     * Updates a registered resource in place: -a sets a racgwrap action script and -o rewrites the
     * ra and as attributes. The two parts are chosen independently by isOHomeUpdate and
     * isPolicyUpdate.
     */
    public static HAOperationResult updatePolicy(HAPolicyOperation op) {
        String resourceName = op.getResourceName();

        int index = 0;
        boolean oHomeChanged = op.isOHomeUpdate();
        boolean policyChanged = op.isPolicyUpdate();
        String[] cmd;
        if (oHomeChanged && policyChanged) {
            // One for the verb, two for -update resourceName,
            // 2 for change to -a attr, and 2 for modify op attributes (-o)
            cmd = new String[7];
        } else {
            // One for the verb, 2 for -update resourceName,
            // and 2 for either -a or -o
            cmd = new String[5];
        }
        // The verb, -update and the resource name always occupy the first three slots.
        cmd[index++] = op.getVerb();
        cmd[index++] = "-update";
        cmd[index++] = resourceName;

        if (oHomeChanged) {
            cmd[index++] = "-a";
            // The native system object is used only to turn the joined racgwrap path into the
            // platform's script file name.
            NativeSystem nativeSystem = new SystemFactory().CreateSystem();
            // vip, db, gsd and ons resources use the racgwrap under the CRS home, and every other
            // type uses the one under the Oracle home; profile() applies the same split when
            // creating the profile.
            if(op.getResourceType().equals("vip") || op.getResourceType().equals("db") ||
               op.getResourceType().equals("gsd") || op.getResourceType().equals("ons")) {
              String actionScriptCRS = op.getCrsHome() + File.separator + "bin" + File.separator + "racgwrap";
              actionScriptCRS = nativeSystem.getScriptFileName(actionScriptCRS);
              cmd[index++] = actionScriptCRS;
            } else {
              String actionScript = op.getOracleHome() + File.separator + "bin" + File.separator + "racgwrap";
              actionScript = nativeSystem.getScriptFileName(actionScript);
              cmd[index++] = actionScript;
            }
        }

        if (policyChanged) {

            // Values come from keys of the form ha.profile.<type>.<key>; a missing key yields an
            // empty value rather than an error.
            Properties properties = loadProfileProperties();
            StringBuffer oraOptions = new StringBuffer();

            cmd[index++] = "-o";

            Trace.out("modifying profile properties for resourcetype " + op.getResourceType());
            // A non-null policy other than AUTOMATIC (compared case-insensitively) selects the
            // .MANUAL value sets, and null counts as automatic. Instances read INST.MANUAL and
            // every other type reads LSNR.MANUAL; for example, policy "manual" on an inst resource
            // gives ra=<INST.MANUAL ra>,as=<INST.MANUAL as>.
            if (op.getManagementPolicy() != null && !op.getManagementPolicy().equalsIgnoreCase("AUTOMATIC")) {
                if(op.getResourceType().equals("inst")) {
                  addOraOption(oraOptions, "INST.MANUAL", "ra", properties);
                  addOraOption(oraOptions, "INST.MANUAL", "as", properties, false);
		} else {
		  addOraOption(oraOptions, "LSNR.MANUAL", "ra", properties);
		  addOraOption(oraOptions, "LSNR.MANUAL", "as", properties, false);
                }
            } else {
                if(op.getResourceType().equals("inst")) {
                  addOraOption(oraOptions, "INST", "as", properties);
                  addOraOption(oraOptions, "INST", "ra", properties, false);
		} else if (!(op.getResourceType().equals("srv") || op.getResourceType().equals("cs") || op.getResourceType().equals("db"))) {
		  Trace.out("adding as attributes ");
		  addOraOption(oraOptions, "LSNR", "as", properties, false);
		} else {
		  Trace.out("adding ra and as attributes ");
                  addOraOption(oraOptions, "SRV", "as", properties);
                  addOraOption(oraOptions, "SRV", "ra", properties, false);
		}
            }
            // The whole attribute list is a single argument, so its comma-separated pieces reach
            // the tool as one string.
            cmd[index++] = oraOptions.toString();
        }
        // Ownership is only set when the update returned status 0 and the platform is not Unix;
        // the setperm result then replaces the update result.
        HAOperationResult result = runCommand(cmd);
        // If Windows..
        if (result.getStatus() == 0 && !(new SystemFactory()
                .CreateSystem().isUnixSystem())) {
            Trace.out("Windows: Registration is done.. Setting ownership");
            HASetPermOperation setpermOp = null;
            Util hasUtl;
            String oUser = null;
            try {
                hasUtl = new Util();
                oUser = hasUtl.getOracleUser(op.getCrsHome(), null);
                Trace.out("oracle user is " + oUser);
                Trace.out("Setting ownership to : " + oUser);
                // Ownership is assigned with setperm mode -o and the CRS home's oracle user as the
                // value; setperm only appends that value for modes -u, -o and -g.
                setpermOp = new HASetPermOperation(op.getResourceName(),"-o",oUser,new Version());
                result = setperm(setpermOp);
                Trace.out("Ownership is set successfully");
            } catch (UtilException e) {
                // A failure to find the user or to build or run the setperm operation turns the
                // result into status 2 and attaches the exception, keeping the update command's
                // output.
                result.setStatus(2);
                result.setException(e);
            } catch (HAOperationException hae) {
                result.setStatus(2);
                result.setException(hae);
            }
        }
        return result;
    }

    /*
     * Registers the CRS application but doesn't actually start the
     * registered resource.
     */
    public static HAOperationResult register(HARegisterOperation op) {
        // With isUpdate the resource is re-registered directly with -u; otherwise a plain
        // registration is tried first.
        String resourceName = op.getResourceName();
        HAOperationResult result;
        // An update registers with -u
        if (op.isUpdate()) {
            String[] cmd = new String[3];
            cmd[0] = op.getVerb();
            cmd[1] = "-u";
            cmd[2] = resourceName;
            result = runCommand(cmd);
        } else {

        // The CRS cmd to register the application is: "<verb> <appname>"
            String[] cmd = new String[2];

        // Populate the command array
        cmd[0] = op.getVerb();
        cmd[1] = resourceName;
        result = runCommand(cmd);
        Trace.out("register command result is " + result.getStatus());
        // runCommand passes 211 (already registered) through unchanged, so the same resource is
        // registered again with -u, and that result replaces the first one.
        if (result.getStatus() == 211) {
            Trace.out("trying register -u");
            // Already registered, so register again with: <verb> -u
            // <appname>
            cmd = new String[3];
                cmd[0] = op.getVerb();
                cmd[1] = "-u";
                cmd[2] = resourceName;
            result = runCommand(cmd);
            }
        }
        // If Windows..
        if (result.getStatus() == 0 && !(new SystemFactory()
                .CreateSystem().isUnixSystem())) {
            Trace.out("Windows: Registration is done.. Setting ownership");
            HASetPermOperation setpermOp = null;
            Util hasUtl;
            String oUser = null;
            try {
                hasUtl = new Util();
                oUser = hasUtl.getOracleUser(op.getCrsHome(), null);
                Trace.out("oracle user is " + oUser);
                Trace.out("Setting ownership to : " + oUser);
                setpermOp = new HASetPermOperation(op.getResourceName(),"-o",oUser,new Version());
                result = setperm(setpermOp);
                Trace.out("Ownership is set successfully");
            } catch (UtilException e) {
                result.setStatus(2);
                result.setException(e);
            } catch (HAOperationException hae) {
                result.setStatus(2);
                result.setException(hae);
            }
        }
        // The profile file <profileHome>/<resourceName>.cap is removed after every registration,
        // whatever its status.
        deleteProfileOnDisk(op);
        return result;
    }

    public static HAOperationResult unregister(HAUnregisterOperation op) {
        String[] resNames = op.getResourceNames();

        // The CRS cmd to unregister the application is: <verb>
        // <appname1> <appname2> ...
        String[] cmd = new String[resNames.length + 1];
        // All names go into one command after the verb; an empty array gives a command of the verb
        // alone.
        cmd[0] = op.getVerb();
        for (int i = 0; i < resNames.length; i++) {
            cmd[i + 1] = resNames[i];
        }

        HAOperationResult result = runCommand(cmd);
        // Status 212 (resource not registered) becomes success so that unregistering an absent
        // resource is not an error; output and raw error text are carried over into the new
        // result.
        if (result.getStatus() == 212) {
            // This error code is swallowed.
            Trace.out("swallowing resource not registered error 212");
            HAOperationResult newResult = new HAOperationResult(
                    0, result.getOutput(), result.getErrorRaw());
            return newResult;
        }
        return result;
    }

    public static HAOperationResult status(HAStatusOperation op) {

        String[] resourceNames = op.getResourceNames();
        // The capacity is only a size hint covering the verb, -p, -c, the node and the names; the
        // list grows if needed.
        ArrayList list = new ArrayList(1 + 3 + ((resourceNames != null) ? resourceNames.length : 0));
        list.add(op.getVerb());
        // -p comes right after the verb and before any names; a null name array gives a command
        // with no resource names.
        if (op.isUsePFlag()) {
            list.add("-p");
        }
        if (resourceNames != null) {
            for (String res : resourceNames) {
                list.add(res);
            }
        }
        // -c and the node name are appended together at the end when a node name is set.
        if (op.getNodeName() != null){
          list.add("-c");
          list.add(op.getNodeName());
        }
        String[] cmd = new String[list.size()];
        list.toArray(cmd);

        HAOperationResult result = runCommand(cmd);

        return result;
    }

    public static HAOperationResult relocate(HARelocateOperation op) {

        // resNames must be non-null; the capacity hint covers the verb, the disconnect flag, the
        // names, -c and the node.
        String[] resNames = op.getResourceNames();

        ArrayList list = new ArrayList(1+2+resNames.length+2);
        list.add(op.getVerb());
        // As in stop, the flag is only written when true, so it always reads
        // USR_ORA_DISCONNECT=true.
        if (op.getServiceDisconnect() == true) {
            list.add("USR_ORA_DISCONNECT=" + op.getServiceDisconnect());
        }

        for (int i = 0; i < resNames.length; i++) {
            list.add(resNames[i]);
        }

        if (op.getTargetNode() != null) {
            list.add("-c");
            list.add(op.getTargetNode());
        }
        // -f always ends the command, after the optional target node.
        list.add("-f");

        String[] cmd = new String[list.size()];
        list.toArray(cmd);
        HAOperationResult result = runCommand(cmd);

        return result;
    }

    /*
     * This method handles the various options for profile operations
     */
    public static HAOperationResult profile(HAProfileOperation op) {
        // The option string selects one of four forms: -delete, -update -h, -update -a or -update
        // -l, and anything else creates a new profile with -create. The comparison is exact, so an
        // update option must match including its single space.
        String[] cmd = null;
        String[] hostingNodes = null;

        int numCommonOptions = 8;
        StringBuffer oraOptions = new StringBuffer();
        String resourceName = op.getResourceName();
        // Both candidate action-script paths are built and converted up front; the profile type
        // decides which one is passed.
        String actionScript = op.getOracleHome() + File.separator + "bin" + File.separator + "racgwrap";
        String actionScriptCRS = op.getCrsHome() + File.separator + "bin" + File.separator + "racgwrap";

        NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        actionScript = nativeSystem.getScriptFileName(actionScript);
        actionScriptCRS = nativeSystem.getScriptFileName(actionScriptCRS);

        String profileOption = op.getProfileOption();
        hostingNodes = op.getHostingNodes();

        // Deleting needs only the verb, -delete and the name, and it writes no profile file.
        if (profileOption.equals("-delete")) {
            int index = 0;
            cmd = new String[3];
            cmd[index++] = op.getVerb();
            cmd[index++] = "-delete";
            cmd[index++] = resourceName;
            HAOperationResult result = runCommand(cmd);
            return result;
        } else if (profileOption.equals("-update -h")) {
            int index = 0;
            cmd = new String[5];
            cmd[index++] = op.getVerb();
            cmd[index++] = "-update";
            cmd[index++] = resourceName;
            cmd[index++] = "-h";

            // Hosting nodes are joined with a space after each name, so {n1, n2} becomes "n1 n2 "
            // and is passed as one argument.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < hostingNodes.length; i++) {
                sb.append(hostingNodes[i]);
                sb.append(" ");
            }

            cmd[index++] = sb.toString();

            // The current profile is captured to the .cap file before the update runs. If that
            // write fails, the update is not attempted and status 1 is returned with no output.
            try {
                writeProfileOnDisk(op);
            } catch (IOException e) {
                Trace.out("profile: IOException caught");
                Trace.out(e);

                HAOperationResult result = new HAOperationResult(
                        1, null, null);
                return result;
            }

            HAOperationResult result = runCommand(cmd);
            return result;
        } else if (profileOption.equals("-update -a")) {
            int index = 0;
            cmd = new String[5];
            cmd[index++] = op.getVerb();
            cmd[index++] = "-update";
            cmd[index++] = resourceName;
            cmd[index++] = "-a";
            // Same action-script split as in updatePolicy: vip, db, gsd and ons take the CRS-home
            // script.
            if(op.getProfileType().equals("vip") || op.getProfileType().equals("db") ||
               op.getProfileType().equals("gsd") || op.getProfileType().equals("ons"))
              cmd[index++] = actionScriptCRS;
            else
              cmd[index++] = actionScript;

            try {
                writeProfileOnDisk(op);
            } catch (IOException e) {
                Trace.out("profile: IOException caught");
                Trace.out(e);

                HAOperationResult result = new HAOperationResult(
                        1, null, null);
                return result;
            }

            HAOperationResult result = runCommand(cmd);
            return result;
        } else if (profileOption.equals("-update -l")) {
            int index = 0;
            cmd = new String[5];
            cmd[index++] = op.getVerb();
            cmd[index++] = "-update";
            cmd[index++] = resourceName;
            cmd[index++] = "-l";
            // -l is passed with an empty string as its value.
            cmd[index++] = "";

            try {
                writeProfileOnDisk(op);
            } catch (IOException e) {
                Trace.out("profile: IOException caught");
                Trace.out(e);

                HAOperationResult result = new HAOperationResult(
                        1, null, null);
                return result;
            }

            HAOperationResult result = runCommand(cmd);
            return result;
        } else {
            // Common options plus the type-specific flag/value pairs
            if (op.getProfileType().equals("srv")) {
                // Sizes are the eight common slots plus the type's own pairs. Most types add eight
                // (-d, -p, -h and -o, each with a value); lsnr and oem add ten, including -r and
                // the VIP resource name; db adds six because it has no -h.
                cmd = new String[numCommonOptions + 5 + 3 * 1];
            }
            if (op.getProfileType().equals("cs")) {
                cmd = new String[numCommonOptions + 5 + 3 * 1];
            }
            if (op.getProfileType().equals("vip")) {
                cmd = new String[numCommonOptions + 5 + 3 * 1];
            }
            if (op.getProfileType().equals("gsd")) {
                cmd = new String[numCommonOptions + 5 + 3 * 1];
            }
            if (op.getProfileType().equals("lsnr")) {
                cmd = new String[numCommonOptions + 7 + 3 * 1];
            }
            if (op.getProfileType().equals("oem")) {
                cmd = new String[numCommonOptions + 7 + 3 * 1];
            }
            if (op.getProfileType().equals("inst")) {
                cmd = new String[numCommonOptions + 5 + 3 * 1];
            }
            if (op.getProfileType().equals("asm")) {
                cmd = new String[numCommonOptions + 5 + 3 * 1];
            }
            if (op.getProfileType().equals("db")) {
                cmd = new String[numCommonOptions + 6];
            }
            if (op.getProfileType().equals("ons")) {
                cmd = new String[numCommonOptions + 5 + 3 * 1];
            }

            // The common part below fills exactly the eight slots counted in numCommonOptions:
            // verb, -create, name, -f, -t, application, -a and the script.
            int index = 0;
            Trace.out("loading profile attributes from profile.properties");
            Properties properties = loadProfileProperties();
            Trace.out("Finished loading profile");
            cmd[index++] = op.getVerb();
            cmd[index++] = "-create";
            cmd[index++] = resourceName;
            cmd[index++] = "-f";
            cmd[index++] = "-t";
            cmd[index++] = "application";
            cmd[index++] = "-a";
            if(op.getProfileType().equals("vip") ||  op.getProfileType().equals("db") ||
               op.getProfileType().equals("gsd") || op.getProfileType().equals("ons"))
              cmd[index++] = actionScriptCRS;
            else
              cmd[index++] = actionScript;

            // Every type's -o string starts with the COMMON od and ol values, each followed by a
            // comma.
            addOraOption(oraOptions, "COMMON", "od", properties);
            addOraOption(oraOptions, "COMMON", "ol", properties);

            String policy = op.getManagementPolicy();

            if (op.getProfileType().equals("srv")) {

                cmd[index++] = "-d";
                cmd[index++] = "CRS application for Service Member";
                cmd[index++] = "-p";
                cmd[index++] = "restricted";
                cmd[index++] = "-h";

                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < hostingNodes.length; i++) {
                    sb.append(hostingNodes[i]);
                    sb.append(" ");
                }

                cmd[index++] = sb.toString();

                // MANUAL (case-insensitive) adds both ra and as from SRV.MANUAL; any other policy,
                // including null, adds only ra from SRV.
                if (policy != null && policy.equalsIgnoreCase("MANUAL")) {
                    addOraOption(oraOptions, "SRV.MANUAL", "ra", properties);
                    addOraOption(oraOptions, "SRV.MANUAL", "as", properties);
                } else {
                    addOraOption(oraOptions, "SRV", "ra", properties);
                }

                addOraOption(oraOptions, "SRV", "st", properties);
                addOraOption(oraOptions, "SRV", "ci", properties);
                addOraOption(oraOptions, "SRV", "rt", properties);
                // pt is the last attribute here, so it is appended without a trailing comma.
                addOraOption(oraOptions, "SRV", "pt", properties, false);
                cmd[index++] = "-o";
                cmd[index++] = oraOptions.toString();
            }

            // Composite services follow the srv layout but add the ft, fi and op attributes.
            if (op.getProfileType().equals("cs")) {

                cmd[index++] = "-d";
                cmd[index++] = "CRS application for Composite Service";
                cmd[index++] = "-p";
                cmd[index++] = "restricted";
                cmd[index++] = "-h";

                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < hostingNodes.length; i++) {
                    sb.append(hostingNodes[i]);
                    sb.append(" ");
                }

                cmd[index++] = sb.toString();
                if (policy != null && policy.equalsIgnoreCase("MANUAL")) {
                    addOraOption(oraOptions, "CS.MANUAL", "ra", properties);
                    addOraOption(oraOptions, "CS.MANUAL", "as", properties);
                } else {
                    addOraOption(oraOptions, "CS", "ra", properties);
                }
                addOraOption(oraOptions, "CS", "st", properties);
                addOraOption(oraOptions, "CS", "ci", properties);
                addOraOption(oraOptions, "CS", "ft", properties);
                addOraOption(oraOptions, "CS", "fi", properties);
                addOraOption(oraOptions, "CS", "rt", properties);
                addOraOption(oraOptions, "CS", "pt", properties);
                // A TAF policy, when set, replaces the CS op value from the properties; because pt
                // was appended with a comma, op=<taf> closes the list.
                String taf = op.getTAFPolicy();
                if (taf == null)
                  addOraOption(oraOptions, "CS", "op", properties, false);
                else {
                  oraOptions.append("op=");
                  oraOptions.append(taf);
                }
                cmd[index++] = "-o";
                cmd[index++] = oraOptions.toString();
            }

            if (op.getProfileType().equals("vip")) {

                cmd[index++] = "-d";
                cmd[index++] = "CRS application for VIP on a node";
                cmd[index++] = "-p";
                // VIP profiles use favored placement with the single host node. as is appended
                // with a comma so that the address attributes can follow it.
                cmd[index++] = "favored";
                cmd[index++] = "-h";
                cmd[index++] = op.getHostNode();

                addOraOption(oraOptions, "VIP", "st", properties);
                addOraOption(oraOptions, "VIP", "ci", properties);
                addOraOption(oraOptions, "VIP", "ra", properties);
                addOraOption(oraOptions, "VIP", "ap", properties);
                addOraOption(oraOptions, "VIP", "as", properties);

                VIPAddress vipAddr = op.getVIPAddress();
                String vipNumber = vipAddr.getIPAddress().getHostAddress();
                String netmask = vipAddr.getNetmask();
                String[] interfaces = vipAddr.getInterfaces();

                oraOptions.append("ov=");
                oraOptions.append(vipNumber);
                oraOptions.append(",on=");
                oraOptions.append(netmask);

                // When the interface array is null or empty, the oi attribute is left out
                // entirely.
                if (interfaces != null && interfaces.length > 0) {
                    oraOptions.append(",oi=");
                    for (int j = 0; j < interfaces.length; j++) {
                        // Strip any rogue quotes in interfaces
                        String vipInterface = interfaces[j];
                        // An interface wrapped in double quotes on both ends has them removed, so
                        // "eth0" in quotes becomes eth0; a quote on only one side is kept.
                        if (interfaces[j].startsWith("\"")
                            && interfaces[j].endsWith("\"")) {
                            Trace.out("interfaces[" + j + "] = "
                                      + interfaces[j]);
                            int len = interfaces[j].length();
                            vipInterface = interfaces[j].substring(1, len - 1);
                            Trace.out("Parsed interfaces[" + j + "] = "
                                      + vipInterface);

                        }
                        oraOptions.append(vipInterface);
                        Trace.out("oraOptions = " + oraOptions);
                        // The | separator goes only between names, never after the last one.
                        if (j < interfaces.length - 1) {
                            oraOptions.append("|");
                        }
                    }

                }

                cmd[index++] = "-o";
                cmd[index++] = oraOptions.toString();
            }
            if (op.getProfileType().equals("gsd")) {
                cmd[index++] = "-d";
                cmd[index++] = "CRS application for GSD on node";
                cmd[index++] = "-p";
                cmd[index++] = "restricted";
                cmd[index++] = "-h";
                cmd[index++] = op.getHostNode();

                addOraOption(oraOptions, "GSD", "st", properties);
                addOraOption(oraOptions, "GSD", "ci", properties);
                addOraOption(oraOptions, "GSD", "ra", properties);
                addOraOption(oraOptions, "GSD", "as", properties);
                addOraOption(oraOptions, "GSD", "rt", properties);
                addOraOption(oraOptions, "GSD", "pt", properties, false);

                cmd[index++] = "-o";
                cmd[index++] = oraOptions.toString();
            }
            if (op.getProfileType().equals("lsnr") ||
                op.getProfileType().equals("oem")) {
                String vipResourceName;
                try {
                  // The VIP resource name comes from the VIP class for this node and Oracle home.
                  // When that throws, it falls back to ora.<host in lower case>.vip, so host NODE1
                  // gives ora.node1.vip.
                  vipResourceName = new VIP(op.getHostNode(),
                                                         op.getOracleHome()).getResourceName();
                } catch (VirtualIPException vipe) {
                  vipResourceName = "ora." + op.getHostNode().toLowerCase() + ".vip";
                }
                Trace.out("vipResourceName=" + vipResourceName);
                if (op.getProfileType().equals("lsnr")) {
                  cmd[index++] = "-d";
                  cmd[index++] = "CRS application for listener on node";
                  cmd[index++] = "-p";
                  cmd[index++] = "restricted";
                  cmd[index++] = "-h";
                  cmd[index++] = op.getHostNode();
                  // The VIP resource name is passed after -r; this pair is why the lsnr and oem
                  // arrays have two more slots.
                  cmd[index++] = "-r";
                  cmd[index++] = vipResourceName;

                  addOraOption(oraOptions, "LSNR", "st", properties);
                  addOraOption(oraOptions, "LSNR", "ci", properties);
                  addOraOption(oraOptions, "LSNR", "ra", properties);
                  addOraOption(oraOptions, "LSNR", "as", properties);
                  addOraOption(oraOptions, "LSNR", "rt", properties);
                  addOraOption(oraOptions, "LSNR", "pt", properties, false);

                  cmd[index++] = "-o";
                  cmd[index++] = oraOptions.toString();
                }
                if (op.getProfileType().equals("oem")) {
                  cmd[index++] = "-d";
                  cmd[index++] = "CRS application for OEM Agent on node";
                  cmd[index++] = "-p";
                  cmd[index++] = "restricted";
                  cmd[index++] = "-h";
                  cmd[index++] = op.getHostNode();
                  cmd[index++] = "-r";
                  cmd[index++] = vipResourceName;

                  addOraOption(oraOptions, "OEM", "st", properties);
                  addOraOption(oraOptions, "OEM", "ci", properties);
                  addOraOption(oraOptions, "OEM", "ra", properties);
                  addOraOption(oraOptions, "OEM", "as", properties);
                  addOraOption(oraOptions, "OEM", "rt", properties);
                  addOraOption(oraOptions, "OEM", "pt", properties, false);

                  cmd[index++] = "-o";
                  cmd[index++] = oraOptions.toString();
                }
            }

            if (op.getProfileType().equals("inst")) {

                cmd[index++] = "-d";
                cmd[index++] = "CRS application for Instance";
                cmd[index++] = "-p";
                cmd[index++] = "restricted";
                cmd[index++] = "-h";
                cmd[index++] = op.getHostNode();

                addOraOption(oraOptions, "INST", "st", properties);
                addOraOption(oraOptions, "INST", "ci", properties);

                // For instances, any non-null policy other than AUTOMATIC takes the INST.MANUAL
                // values, whereas srv, cs and db test for MANUAL; both branches here add ra and
                // as.
                if (op.getManagementPolicy() != null && !op.getManagementPolicy().equalsIgnoreCase("AUTOMATIC")) {
                  addOraOption(oraOptions, "INST.MANUAL", "ra", properties);
                  addOraOption(oraOptions, "INST.MANUAL", "as", properties);
                } else{
                  addOraOption(oraOptions, "INST", "ra", properties);
                  addOraOption(oraOptions, "INST", "as", properties);
                }

                addOraOption(oraOptions, "INST", "rt", properties);
                addOraOption(oraOptions, "INST", "pt", properties);
                addOraOption(oraOptions, "INST", "oc", properties);
                addOraOption(oraOptions, "INST", "oo", properties);
                addOraOption(oraOptions, "INST", "os", properties);
                // Add o[f]
                addOraOption(oraOptions, "INST", "of", properties, false);

                cmd[index++] = "-o";
                cmd[index++] = oraOptions.toString();
            }

            if (op.getProfileType().equals("asm")) {

                cmd[index++] = "-d";
                cmd[index++] = "CRS application for ASM instance";
                cmd[index++] = "-p";
                cmd[index++] = "restricted";
                cmd[index++] = "-h";
                cmd[index++] = op.getHostNode();

                addOraOption(oraOptions, "ASM", "st", properties);
                addOraOption(oraOptions, "ASM", "ci", properties);
                addOraOption(oraOptions, "ASM", "ra", properties);
                addOraOption(oraOptions, "ASM", "as", properties);
                addOraOption(oraOptions, "ASM", "rt", properties);
                addOraOption(oraOptions, "ASM", "pt", properties);
                addOraOption(oraOptions, "ASM", "oc", properties);
                addOraOption(oraOptions, "ASM", "oo", properties);
                addOraOption(oraOptions, "ASM", "os", properties);
                // Add o[f]
                addOraOption(oraOptions, "ASM", "of", properties, false);

                cmd[index++] = "-o";
                cmd[index++] = oraOptions.toString();
            }

            // Database profiles use balanced placement and pass no -h host list, which matches
            // their smaller array.
            if (op.getProfileType().equals("db")) {
                // adding database profile
                Trace.out("Adding database profile");

                cmd[index++] = "-d";
                cmd[index++] = "CRS application for the Database";
                cmd[index++] = "-p";
                cmd[index++] = "balanced";

                policy = op.getManagementPolicy();
                // MANUAL adds ra and as from DB.MANUAL; otherwise only the DB ra value is added.
                if (policy != null && policy.equalsIgnoreCase("MANUAL")) {
                    addOraOption(oraOptions, "DB.MANUAL", "ra", properties);
                    addOraOption(oraOptions, "DB.MANUAL", "as", properties);
                } else {
                    addOraOption(oraOptions, "DB", "ra", properties);
                }

                addOraOption(oraOptions, "DB", "st", properties);
                addOraOption(oraOptions, "DB", "ci", properties);
                addOraOption(oraOptions, "DB", "ft", properties);
                addOraOption(oraOptions, "DB", "fi", properties);
                addOraOption(oraOptions, "DB", "rt", properties);
                addOraOption(oraOptions, "DB", "pt", properties, false);
                cmd[index++] = "-o";
                cmd[index++] = oraOptions.toString();
            }

            if (op.getProfileType().equals("ons")) {
                cmd[index++] = "-d";
                cmd[index++] = "CRS application for ONS on node";
                cmd[index++] = "-p";
                cmd[index++] = "restricted";
                cmd[index++] = "-h";
                cmd[index++] = op.getHostNode();

                addOraOption(oraOptions, "ONS", "st", properties);
                addOraOption(oraOptions, "ONS", "ci", properties);
                addOraOption(oraOptions, "ONS", "ra", properties);
                addOraOption(oraOptions, "ONS", "as", properties);
                addOraOption(oraOptions, "ONS", "rt", properties);
                addOraOption(oraOptions, "ONS", "pt", properties, false);

                cmd[index++] = "-o";
                cmd[index++] = oraOptions.toString();
            }
            // Each of the ten listed types fills its array exactly to the size chosen above before
            // the command runs.
            HAOperationResult result = runCommand(cmd);
            return result;
        }
    }

    /*
     * This method runs the crs_setperm command for setting permissions on the
     * resource
     */
    public static HAOperationResult setperm(HASetPermOperation op) {
        // Four slots: verb, resource, mode, and an ACL string that is only written for modes -u,
        // -o and -g.
        int count = 3 + 1;

        String[] cmd = new String[count];

        count = 0;
        cmd[count++] = op.getVerb();
        cmd[count++] = op.getResourceName();
        cmd[count++] = op.getMode();
        if (op.getMode().equals("-u") || op.getMode().equals("-o")
            || op.getMode().equals("-g")) {
            cmd[count++] = op.getAclString();
        }

        HAOperationResult result = runCommand(cmd);

        return result;
    }

    /*
     * This method runs the crs_getperm command for getting permissions on the
     * resource
     */
    public static HAOperationResult getperm(HAGetPermOperation op) {

        // Only the verb and the resource name are passed.
        String[] cmd = { op.getVerb(), op.getResourceName() };

        return runCommand(cmd);

    }


    /*
     * This method runs the racgwrap Java launcher
     */
    public static HAOperationResult racgwrap(HARacgWrapOperation op)
    {
      // Five arguments in fixed order: verb, operation type, database name, instance name and
      // service name.
      int count = 3 + 2;

      String[] cmd = new String[count];

      count = 0;
      cmd[count++] = op.getVerb();
      cmd[count++] = op.getOpType();
      cmd[count++] = op.getDatabaseName();
      cmd[count++] = op.getInstanceName();
      cmd[count++] = op.getServiceName();

      HAOperationResult result = runCommand(cmd);

      return result;

    }

    /*
     * Helper methods
     *
     *
     * This method is for dumping the profile on disk. The profile is written
     * to the profile home of the operation. The file name of the profile is
     * <resource_name>.cap
     */
    protected static void writeProfileOnDisk(HAOperation op) throws IOException {
      String resourceName = op.getResourceName();

        String[] cmd = new String[3];
      // The profile text is obtained by running the status verb with -p for the resource.
      cmd[0] = op.getCrsStatusVerb();
        cmd[1] = "-p";
        cmd[2] = resourceName;
        Trace.out("Writing the profile on disk for " + resourceName);
        Trace.out("Running " + cmd[0] + " for " + cmd[2]);
        HAOperationResult result = runCommand(cmd);

        String[] output = result.getOutput();
      // Each output line is written to <profileHome>/<resourceName>.cap, and any existing file is
      // overwritten.
      String profileFileName = op.getProfileHome() + File.separator + resourceName + ".cap";
        Trace.out("Writing profile on disk at " + profileFileName);
        FileOutputStream outputFile = new FileOutputStream(profileFileName);
        for (int i = 0; i < output.length; i++) {
            // getBytes uses the platform default charset, and '\n' ends every line on every
            // platform.
            outputFile.write(output[i].getBytes());
            outputFile.write('\n');
        }

        outputFile.close();
    }

    private static void deleteProfileOnDisk(HAOperation op) {
      String resourceName = op.getResourceName();

      // Get the filename for the profile
      String profileFileName = op.getProfileHome() + File.separator + resourceName + ".cap";
      // Delete the profile now
      File profileFile = new File(profileFileName);
      // The boolean result of delete is ignored, so a missing file or a failed delete passes
      // silently.
      profileFile.delete();
    }


    public static String getHasHome() {
      // Returns null when Util cannot determine the CRS home; the exception is only traced.
      String hasHome = null;
        try {
          Util hasUtil = new Util();
          hasHome = hasUtil.getCRSHome();
        } catch (UtilException ue) {
            Trace.out("UtilException caught in getHasHome");
            Trace.out("CRS_HOME not defined");
        }

        Trace.out("CRS_HOME: " + hasHome);
        return hasHome;
    }

    public static HAOperationResult runCommand(String[] cmd) {
      // Runs with null input and null environment passed to RuntimeExec.
      return runCommand(cmd, null, null);
    }

    static HAOperationResult runCommand(String[] cmd, String[] input, String[] env) {
        // The command line text is only assembled when trace level 16 is enabled.
        if (Trace.isLevelEnabled(16)) {
          StringBuffer cmdline = new StringBuffer();
          for (int i = 0; i < cmd.length; i++) {
            cmdline.append(cmd[i] + " ");
          }
           Trace.out("CRS cmd is: " + cmdline.toString());
        }

      RuntimeExec rtExec = new RuntimeExec(cmd, input, env);
        int signedret = rtExec.runCommand();
        int ret = signedret;
        Trace.out("signed exit value = " + signedret);
        // A negative exit value is reduced to its low byte, so -46 becomes 210 and can be matched
        // against the unsigned codes below.
        if (signedret < 0) {
            ret = ret & 0x000000FF;
            Trace.out("Unsigned return code = " + ret);
        }
        // Exit codes 0, 210, 211, 212, 216 and 123 are kept as the status, and any other code
        // becomes 1; register tests for 211 and unregister for 212.
        int status;
        if (ret == 0) {
            Trace.out("set status OK");
            status = 0;
        } else if (ret == 210) {
            Trace.out("set status HA_RES_NOT_EXIST_ERR");
            status = 210;
        } else if (ret == 211) {
            Trace.out("set status HA_RES_ALREADY_REGISTERED");
            status = 211;
        } else if (ret == 212) {
            Trace.out("set status HA_RES_NOT_REGISTERED");
            status = 212;
        } else if (ret == 216) {
            Trace.out("set status HA_CANNOT_STOP_RES");
            status = 216;
        } else if (ret == 123) {
            Trace.out("set status HA_RES_RELOCATE_ERR");
            status = 123;
        } else {
            Trace.out("set status FAILED");
            status = 1;
        }

        // The result holds the mapped status, not the raw exit value, together with the process's
        // output and error text.
        HAOperationResult result = new HAOperationResult(status, rtExec.getOutput(), rtExec.getError());

      return result;
    }

    /*
     * Loads the profile attributes from the profile.properties resource
     */
    public static Properties loadProfileProperties() {
      InputStream in = null;
      Class cls = null;
      try {
        // The class is looked up by its own name so that getResourceAsStream resolves
        // profile.properties relative to this class's package.
        cls = Class.forName("oracle.ops.mgmt.operation.ha.HAOperationImpl");
      } catch (ClassNotFoundException c) {
      }
        Properties properties = new Properties();

        Trace.out("loading profile properties from profile.properties");
        try {
          in = cls.getResourceAsStream("profile.properties");
          // A missing resource is only traced and an empty Properties is returned, so every lookup
          // in addOraOption then yields an empty value.
          if (in == null) {
            Trace.out("Could not find the input resource");
          } else {
            properties.load(in);
            Trace.out("loaded properties from profile.properties");

          }
        } catch (IOException e) {
            // On a read error, whatever was loaded so far is returned; the finally block still
            // closes the stream first.
            Trace.out("Can't read properties file.");
          return properties;
        } finally {
          if (in != null) {
            try {
              in.close();
            } catch (IOException ignore) {
            }
            in = null;
          }
        }

        return properties;
    }

    private static void addOraOption(StringBuffer optBuffer, String type,
                                     String key, Properties properties) {
      // This overload always appends a trailing comma.
      addOraOption(optBuffer, type, key, properties,true);
    }

    private static void addOraOption(StringBuffer optBuffer, String type,
      String key, Properties properties, boolean appendComma) {
      // Reads ha.profile.<type>.<key> with an empty default and appends key=value. For example,
      // type SRV and key ra read ha.profile.SRV.ra and append ra=<value>, or just ra= when the key
      // is absent.
      String propertyName = "ha.profile." + type + "." + key;
      String val = properties.getProperty(propertyName, "");
      Trace.out("read property " + propertyName + " = [" + val + "]");
      optBuffer.append(key + "=");
      optBuffer.append(val);
      // Callers pass false only for the last attribute of a list, so no trailing comma is left.
      if(appendComma)optBuffer.append(",");
    }

    private static String replaceSuffix(String inStr, String newSuffix) {
        // Replaces everything after the last dot, so ("x.ora.txt", "cap") gives "x.ora.cap"; inStr
        // must contain a dot, since otherwise substring receives -1 and throws.
        String base = inStr.substring(0, inStr.lastIndexOf("."));
        return base + "." + newSuffix;
    }

    protected static HAOperationResult handleException(HAOperationException haoe) {
      // Uses status 1 and no output lines.
      return handleException(1, null, haoe);
    }

    protected static HAOperationResult handleException(int status, String[] output, Exception haoe) {
        // The exception message becomes a one-element error array, and a null exception gives a
        // null error array.
        HAOperationResult result = new HAOperationResult(status, output,
          (haoe != null)?new String[] {haoe.getMessage()}:null);
        return result;
    }
}
