/*
 * Message keys for the Prkn facility: each constant is the key under which PrknMsg stores an
 * English pattern, numbered 1001 to 1031 without gaps or repeats. A repeated value would make two
 * rows of the bundle share one key, leaving only one pattern reachable.
 */
package oracle.ops.mgmt.resources;

public
interface  PrknMsgID
{
    /**
     * facility is the one constant that is not a message number, and PrknMsg has no row keyed by
     * it.
     */
    public static final String facility = "Prkn";

    /**
     * Each value is a compile-time constant that code using it inlines, so renumbering one
     * requires recompiling those callers and keeping the rows of PrknMsg in step.
     */
    public static final String BIG_GRPNAME =              "1001";

    public static final String REG_CW_FAIL =              "1002";


    public static final String INIT_CW_FAIL =              "1003";

    public static final String OUT_OF_MEM =                 "1004";

    public static final String BIG_DATA =                   "1005";


    public static final String CW_ERR =                     "1006";

    public static final String OS_ERR =                     "1007";

    public static final String FAILURE_LOADING_SHARED_LIB = "1008";

    public static final String NATIVE_INTERNAL_ERROR =      "1009";


    public static final String NOT_A_CLUSTER =              "1010";



    public static final String GET_REGKEY_DATA_FAILED  =  "1011";



    public static final String API_NOT_SUPPORTED   = "1012";

    public static final String ERROR_ENV  =  "1013";

    public static final String REMEXEC_ERR =   "1014";

    public static final String CPY_ERR =    "1015";

    public static final String SERVICE_CREATE_ERR     =   "1016";

    public static final String SERVICE_START_ERR     =   "1017";

    public static final String API_NOT_SUPPORTED_ON_LOCALNODE = "1018";

    public static final String DIR_CREATE_ERR     =   "1019";

    public static final String LIB_VERSION_MISMATCH     =   "1020";

    public static final String SERVICE_MARK_DELETE_ERR =   "1021";

    public static final String QUERY_SERVICE_DEPENDENY_FAILED  =   "1022";

    public static final String UNKNOWN_DEPENDENCIES = "1023";

    public static final String FILE_NOT_FOUND_IN_DIRS = "1024";

    public static final String FILE_NOT_EXISTS = "1025";


    public static final String UNKNOWN_HOST_NAME = "1026";

    public static final String UNKNOWN_LIBRARY = "1027";

    public static final String GET_RELVER_FAIL = "1028";

    /**
     * UTIL_UPGRADE and UTIL_DOWNGRADE key usage lines for upgrade and downgrade options rather
     * than error text.
     */
    public static final String UTIL_UPGRADE = "1029";
    public static final String UTIL_DOWNGRADE = "1030";

    public static final String UNKNOWN_LOCAL_HOST_NAME = "1031";


}
