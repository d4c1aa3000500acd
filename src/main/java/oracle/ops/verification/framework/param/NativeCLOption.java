package oracle.ops.verification.framework.param;

import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Command keys and options of this platform (Linux) that the generic parser leaves out: the
 * cluster file system stage and component.
 * <pre>
 *    stage -pre cfs  -n &lt;node_list&gt; -s &lt;storageID_list&gt;
 *    stage -post cfs -n &lt;node_list&gt; -f &lt;file_system&gt;
 *    comp cfs [-n &lt;node_list&gt;] -f &lt;file_system&gt;
 * </pre>
 */
class NativeCLOption
{
    /**
     * Messages 1002, 1003 and 1004, thrown below, are read from this bundle.
     */
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvp");

    /**
     * Adds this platform's keys to the fixed keys of the parser.
     * @param    keys native fixed keys
     */
    void addFixedKey(Vector keys)
    {
        // Each key added here needs a branch in parseNativeArguments, or its options are never
        // picked up.
        keys.add(CLSyntax.STR_STAGE_PRE_CFS);
        keys.add(CLSyntax.STR_STAGE_POST_CFS);
        keys.add(CLSyntax.STR_COMP_CFS);
    }

    /**
     * Picks up the options of a key the generic parser does not handle. Keys without options of
     * their own (the help and list keys) take nothing; what is left over is a syntax error of the
     * caller.
     * @param    pm    the parser, whose argument hash the options are taken from
     * @param    key   the full command key, e.g. "stage.-pre.cfs"
     * @param    start index of the first argument after the key
     * @param    max   number of arguments
     * @throws   InvalidCommandlineException if a required option is missing
     */
    void parseNativeArguments(ParamManager pm, String key, int start, int max)
        throws InvalidCommandlineException
    {
        // A key matched by none of the branches takes nothing and raises no error.
        if (key.equals(CLSyntax.STR_STAGE_PRE_CFS))
        {
            // The node list is checked first, so a command missing both lists reports the node
            // list (1002).
            if (!pm.pickupCLArgsForNodelist(start, max))
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            if (!pm.pickupCLArgsForStorageIDlist(start, max))
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1003", false));
        }
        else if (key.equals(CLSyntax.STR_STAGE_POST_CFS))
        {
            if (!pm.pickupCLArgsForNodelist(start, max))
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            if (!pm.pickupCLArgsForFilesystem(start, max))
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1004", false));
        }
        else if (key.equals(CLSyntax.STR_COMP_CFS))
        {
            // The node list is optional for comp cfs, so a false result is not an error here.
            pm.pickupCLArgsForNodelist(start, max);
            // The file system is required for comp cfs as for stage -post cfs, with the same
            // message 1004.
            if (!pm.pickupCLArgsForFilesystem(start, max))
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1004", false));
        }
    }

    /**
     * Usage text of a key that CLSyntax does not know. This platform adds none: CLSyntax already
     * writes the usage of the cluster file system keys.
     * @return   null, for the generic usage text
     */
    static String getUsageText(ParamManager pm, String key)
    {
        return null;
    }
}
