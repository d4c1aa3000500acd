/*
 * English patterns for errors from native cluster and node operations: clusterware registration,
 * shared-library loading, registry reads, remote commands, file copy, directory creation, service
 * control and host lookups, plus two usage lines for database configuration upgrade and downgrade.
 * Each key is a PrknMsgID constant, and each of the 31 numbered constants there has exactly one
 * entry here. With no locale suffix, this class is the base bundle that getBundle falls back to
 * for its base name.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Implementing PrknMsgID puts its constants in scope, though the table still names them through
 * the interface.
 */
public
class PrknMsg extends ListResourceBundle implements PrknMsgID
{
    /**
     * ListResourceBundle calls this once, on first lookup, and builds a map from the pairs, so a
     * later row with a repeated key would replace the earlier one.
     */
    public Object[][] getContents() { return contents; }
    /**
     * Placeholders are filled by argument index, not by where they appear: REMEXEC_ERR prints {1}
     * first, so the arguments n1 and ls give Failed to execute remote command "ls" on node "n1".
     * FAILURE_LOADING_SHARED_LIB takes four arguments: the library, a variable name, that
     * variable's value and a bracketed detail. Patterns split with + are joined at compile time
     * into one string, and none contains an apostrophe, which MessageFormat would read as a quote.
     */
    static final Object[][] contents = {

        { PrknMsgID.BIG_GRPNAME,        "Groupname cannot exceed 12 characters" },

        { PrknMsgID.REG_CW_FAIL,        "Could not register with the clusterware" },

        { PrknMsgID.INIT_CW_FAIL,       "Unable to initialize with the clusterware" },

        { PrknMsgID.OUT_OF_MEM,         "Cannot allocate memory" },

        { PrknMsgID.BIG_DATA,           "Too big private or public member data" },

        { PrknMsgID.CW_ERR,             "Error from the Clusterware layer" },

        { PrknMsgID.OS_ERR,             "Error from the Operating System layer" },

        { PrknMsgID.FAILURE_LOADING_SHARED_LIB, "Unable to load the shared library \"{0}\"\n "+
                                        " or a dependent library, from\n  "+
                                        "{1}=\"{2}\"\n  " +
                                        "[{3}]" },

        { PrknMsgID.NATIVE_INTERNAL_ERROR, "Native System Internal Error" },


        { PrknMsgID.NOT_A_CLUSTER,      "This system is not properly configured as a cluster." },


        { PrknMsgID.GET_REGKEY_DATA_FAILED, "Failed to retrieve value for \"{0}\" under "+
                        "registry key \"{1}\" on node \"{2}\", {3}" },

        { PrknMsgID.API_NOT_SUPPORTED, "\"{0}\" API is not supported on \"{1}\" platform" },

        { PrknMsgID.ERROR_ENV, "Failed to locate \"{0}\", set \"{1}\" environment variable to installed path of {2}" },

        { PrknMsgID.REMEXEC_ERR, "Failed to execute remote command \"{1}\" on node \"{0}\"." },

        { PrknMsgID.CPY_ERR,            "Failed to copy file \"{0}\" to destination \"{1}\" on node \"{2}\", "+
                                        "Error: \"{3}\". " },

        { PrknMsgID.SERVICE_CREATE_ERR, "Failed to create service \"{0}\" on node \"{1}\", "+
                                        "Error: \"{2}\"." },

        { PrknMsgID.SERVICE_START_ERR,  "Failed to start service \"{0}\" on node \"{1}\", "+
                                        "Error: \"{2}\" ." },

        { PrknMsgID.API_NOT_SUPPORTED_ON_LOCALNODE, "\"{0}\" API is not supported on the local node" },

        { PrknMsgID.DIR_CREATE_ERR,     "Failed to create directory \"{0}\" on node \"{1}\", "+
                                        "Error: \"{2}\" ." },

        { PrknMsgID.LIB_VERSION_MISMATCH, "The library \"{0}\" version \"{1}\" does not match the expected version \"{2}\"" },

        { PrknMsgID.SERVICE_MARK_DELETE_ERR,  "Failed to mark service \"{0}\" for deletion on node \"{1}\", "+
                                        "Error: \"{2}\" ." },

            { PrknMsgID.QUERY_SERVICE_DEPENDENY_FAILED, "Failed to retrieve the dependencies for service \"{0}\" on node \"{1}\". " +
                                          "Error: \"{2}\". " },

        { PrknMsgID.UNKNOWN_DEPENDENCIES, "Some of dependencies specified in the dependency list \"{0}\" "+
                                        "are not dependent on the service \"{1}\" on node \"{2}\"." },

        { PrknMsgID.FILE_NOT_FOUND_IN_DIRS, "Could not find file(s) \"{0}\"" +
                                            " in following location(s) \"{1}\"."},

        { PrknMsgID.FILE_NOT_EXISTS, "File \"{0}\" does not exist on node \"{1}\""},

        { PrknMsgID.UNKNOWN_HOST_NAME, "Failed to retrieve IP address of unknown host \"{0}\", {1}" },

        { PrknMsgID.UNKNOWN_LIBRARY, "Cannot load unrecognized library \"{0}\"" },

        { PrknMsgID.GET_RELVER_FAIL, "Failed to retrieve database release version" },

        { PrknMsgID.UTIL_UPGRADE, "\t-upgrade -dbname <database> -orahome <oracle_home_path> upgrade the database "+
                                  "configuration to Oracle Database 10.2" },

        { PrknMsgID.UTIL_DOWNGRADE, "\t-downgrade -dbname <database> -orahome <oracle_home_path> -version <versionstring> downgrade "+
                                    "the database configuration to Oracle Database 10.0 or 9.2 based on value of versionstring" },

        { PrknMsgID.UNKNOWN_LOCAL_HOST_NAME, "Failed to retrieve local host name" },
    };
}
