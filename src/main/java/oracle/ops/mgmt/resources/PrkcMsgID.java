/*
 * Holds the message identifiers of the Prkc facility as constants on an interface: one facility
 * name and 143 codes, each a distinct four-digit decimal string. There are no methods and no
 * state. Every field is implicitly public, static and final, so the explicit modifiers change
 * nothing. Because each field is initialised from a string literal, it is a compile-time constant
 * that Java copies into any class referencing it. Editing a value here therefore takes effect only
 * in code recompiled against this interface.
 */
package oracle.ops.mgmt.resources;

/** Message Ids for facility Prkc */
public interface PrkcMsgID
{
  /**
    * String representation of the facility for which the message bundle is defined
    */
  public static final String facility = "Prkc";

  /**
   * Codes are kept as strings rather than ints, so comparing against one needs String equality on
   * the exact text; for example "1000" and "01000" are different values. Numbering starts at 1000
   * and rises by one per line without a gap up to 1138.
   */
  public final static String NO_CLUSTER = "1000" ;
  public final static String NO_SUBMIT = "1001" ;
  public final static String PARTIAL_SUCCESS = "1002" ;
  public final static String INTERRUPTED = "1003" ;
  public final static String COPY_FAIL = "1004" ;
  public final static String REMOVE_FAIL = "1005" ;
  public final static String MOVE_FAIL = "1006" ;
  public final static String DIR_CREATE_FAIL = "1007" ;
  public final static String DIR_REMOVE_FAIL = "1008" ;
  public final static String START_SERVICE = "1009" ;
  public final static String STOP_SERVICE = "1010" ;
  public final static String DELETE_SERVICE = "1011" ;
  public final static String CREATE_SERVICE = "1012" ;
  public final static String PREPARE_PHASE = "1013" ;
  public final static String SECOND_PHASE = "1014" ;
  public final static String LINK_FAIL = "1015" ;
  public final static String ENVIRONMENT_FAIL = "1016";
  public final static String NO_RESTART = "1017";
  public final static String NO_COORDINATOR = "1018" ;
  public final static String NO_DAEMON_HANDLE = "1019" ;
  public final static String REMOTE_EXCEPTION = "1020" ;
  public final static String SKGXN_PROBLEM = "1021" ;
  public final static String NO_SUCH_NODE = "1022" ;
  public final static String INVALID_IP = "1023" ;
  public final static String INVALID_NETMASK = "1024" ;
  public final static String FILE_CREATE_FAIL = "1025" ;
  public final static String FILE_IO_FAIL = "1026" ;
  public final static String FILE_EXISTS_FAIL = "1027" ;
  public final static String DIR_WRITABLE_FAIL = "1028" ;
  public final static String MODIFICATION_TIME_FAIL = "1029" ;
  public final static String NODE_ACCESSIBLE_FAIL = "1030" ;
  public final static String FREE_SPACE_FAIL = "1031";
  public final static String NO_SUCH_DIRECTORY = "1032";
  public final static String NO_SUCH_EXECUTABLE = "1033";
  public final static String NO_LOCAL_NODE_NAME = "1034";
  public final static String NO_NODE_NAMES = "1035";
  public final static String NULL_CRSHOME_NAME = "1036";
  /**
   * The LISTED_ codes 1037 to 1039 are separate values from the plain file and directory failures
   * 1004 to 1008 above. They are not aliases for them, so picking the wrong name yields a
   * different identifier.
   */
  public final static String LISTED_FILE_REMOVE_FAIL = "1037";
  public final static String LISTED_FILE_COPY_FAIL = "1038" ;
  public final static String LISTED_DIR_CREATE_FAIL = "1039";
  public final static String UNKNOWN_REMOTE_SHELL = "1040";
  public final static String UNKNOWN_REMOTE_COPY = "1041";
  public final static String INVALID_REMOTE_SHELL = "1042";
  public final static String INVALID_REMOTE_COPY = "1043";
  public final static String REMOTE_SETUP_CHK_FAIL = "1044";
  public final static String NULL_NODE_NAME = "1045";
  public final static String NULL_FILE_LIST = "1046";
  public final static String NULL_DIR_LIST = "1047";
  public final static String NO_SUPPORT_ON_WINDOWS = "1048";
  public final static String CRS_NOT_SUPPORTED = "1049";
  public final static String EVM_NOT_SUPPORTED = "1050";
  /**
   * To add an identifier, pick a number not already in the list. Nothing in Java stops two fields
   * on this interface from sharing a value, and a duplicate would make two names indistinguishable
   * by value.
   */
  public final static String INVALID_DATA_FOR_REGISTRY_KEY = "1051";
  public final static String UNKNOWN_REGISTRY_KEY_DATA_TYPE = "1052";
  public final static String ERROR_RETURNED_FROM_NODE = "1053";
  public final static String NODE_NOT_ACCESSIBLE = "1054";
  public final static String NULL_DIR_NAME = "1055";
  public final static String GET_HOSTNAME_FAIL = "1056";
  public final static String COMPUTERNAME_MISMATCH = "1057";
  public final static String HOSTNAME_KEY_NULL = "1058";
  public final static String COMPUTERNAME_KEY_NULL = "1059";
  public final static String CLUSTER_MISCONFIGURED = "1060";
  public final static String DIR_LIST_ERROR = "1061";
  public final static String NULL_NODE_LIST = "1062";
  public final static String INVALID_NODE_LIST = "1063";
  public final static String NODE_LIST_GT_CLUSTER_LIST = "1064";
  public final static String NON_CLUSTER_NODES = "1065";
  public final static String GET_NODE_NUMBER_FAIL = "1066";
  public final static String NULL_FILE_NAME = "1067";
  public final static String GET_PRIV_HOSTNAME_FAIL = "1068";
  public final static String ERROR_GET_SUBKEY = "1069";
  public final static String ERROR_GET_SUBKEY_ON_NODE = "1070";
  public final static String ERROR_NODE_LIVENESS = "1071";
  public final static String NO_SUCH_NODE_FOR_OPERATION = "1072";
  public final static String TRANSFER_DIR_FATAL_ERROR = "1073";
  public final static String ERROR_MSG_ON_NODE = "1074"; 
  public final static String NO_USER_EQUIVALENCE = "1075"; 
  public final static String NULL_ORACLE_HOME = "1076"; 
  public final static String INVALID_FILES_SPECIFIED = "1077"; 
  public final static String TRANSFER_LISTED_DIRS_FATAL_ERROR = "1078";
  public final static String NOT_SUBSET_OF_ORACLE_HOME = "1079";
  /**
   * TRANSFER_FILE_FATAL_ERROR (1080) and TRANSFER_LISTEDFILE_FATAL_ERROR (1081) differ only by
   * LISTED in the name. TRANSFER_LISTEDFILE lacks the underscore that LISTED_FILE_COPY_FAIL uses,
   * so a text search for one spelling misses the other.
   */
  public final static String TRANSFER_FILE_FATAL_ERROR = "1080";  
  public final static String TRANSFER_LISTEDFILE_FATAL_ERROR = "1081";
  public final static String CREATE_LISTED_DIR_FATAL_ERROR = "1082";
  public final static String REMOVE_LISTED_DIR_FATAL_ERROR = "1083";
  public final static String CREATE_PATH_ERROR = "1084";
  public final static String GET_PRIVATE_NODE_NAME_FAIL = "1085";
  public final static String UNKNOWN_PATH_TYPE = "1086"; 
  public final static String GET_NODE_VIP_FAIL = "1087";
  public final static String FAILED_TO_LIST_FILES_FOR_TRANSFER = "1088";
  public final static String EMPTY_INCL_FILE = "1089";
  public final static String ERROR_UPDATE_ENV = "1090";  
  public final static String NULL_INCL_LIST_FILE = "1091";
  /**
   * GET_CSS_VOTEDISKS_FAIL through GET_CRS_ACTIVE_VERSION_FAIL (1092 to 1094) form one consecutive
   * run. The names carry the only hint of grouping, since the interface itself defines no
   * categories or ranges.
   */
  public final static String GET_CSS_VOTEDISKS_FAIL = "1092";
  public final static String GET_CRS_SOFTWARE_VERSION_FAIL = "1093";
  public final static String GET_CRS_ACTIVE_VERSION_FAIL = "1094";
  public final static String ERROR_REGISTER_OCX = "1095";
  public final static String ERROR_REBOOT_NODE = "1096"; 
  public final static String NOT_OCX_FILE = "1097"; 
  public final static String FAIL_TO_CREATE_NEWLIST = "1098";
  public final static String NULL_IPADDRESSES = "1099";
  public final static String PORT_ALREADY_IN_USE = "1100";
  public final static String PORT_NOT_AVAILABLE = "1101";
  public final static String NOT_LOCAL_CSS_ERROR = "1102";
  public final static String CHECK_CSS_STATUS_FATAL_ERROR = "1103";
  public final static String PROP_NOT_FOUND_IN_FILE_ERROR = "1104";
  public final static String LOCAL_CSS_HOME_FAIL = "1105";
  /**
   * Entries 1106 to 1113 reuse wording from the early codes: REMOVE_FILE_FAILED pairs with
   * REMOVE_FAIL 1005, COPY_FILE_FAILED with COPY_FAIL 1004, MOVE_FILE_FAILED with MOVE_FAIL 1006,
   * and so on. They are numbered separately, so swapping one name for its near twin changes the
   * value referred to.
   */
  public final static String REMOVE_FILE_FAILED = "1106";
  public final static String LINK_FILE_FAILED = "1107";
  public final static String COPY_FILE_FAILED = "1108";
  public final static String MOVE_FILE_FAILED = "1109";
  public final static String CREATE_DIR_FAILED = "1110";
  public final static String REMOVE_DIR_FAILED = "1111";
  public final static String LIST_DIR_FAILED = "1112";
  public final static String NO_SUCH_DIR_ON_NODE = "1113";
  public final static String NULL_REG_KEY_NAME = "1114";
  public final static String NULL_REG_SUBKEY_NAME = "1115";
  public final static String REG_CREATE_KEY_FAILED = "1116";
  public final static String REG_DELETE_KEY_FAILED = "1117"; 
  public final static String REG_EXIST_KEY_FAILED = "1118";
  public final static String SET_REG_DATA_FAILED = "1119";
  public final static String GET_REG_DATA_FAILED = "1120";
  public final static String DELETE_REG_VALUE_FAILED = "1121";
  public final static String NULL_SVC_NAME = "1122";
  public final static String CREATE_SVC_FAILED = "1123";
  public final static String CREATE_SVC_DEP_FAILED = "1124";
  public final static String START_SVC_FAILED = "1125";
  public final static String STOP_SVC_FAILED = "1126";
  public final static String DELETE_SVC_FAILED = "1127";
  public final static String INVALID_IF_PARAM_TYPE = "1128";
  public final static String INVALID_IP_PARAM_TYPE = "1129";
  public final static String NULL_VERSION = "1130";
  public final static String SET_USER_PERMS_FAILED = "1131";
  public final static String SET_ADMIN_PERMS_FAILED = "1132";
  public final static String NULL_DEPENDENCY_LIST ="1133";
  public final static String REMOVE_SVC_DEP_FAILED ="1134";
  public final static String INVALID_REG_KEY_NAME ="1135";
  public final static String UNABLE_TO_FIND_DBVERSION ="1136";
  public final static String UNABLE_TO_FIND_VERSION ="1137";
  public final static String CHECK_SVC_FAILED ="1138";
  /**
   * Numbering jumps from 1138 to 1142, so values 1139, 1140 and 1141 have no constant in this
   * interface, and a search for them here finds nothing.
   */
  public final static String NULL_USER_NAME = "1142";
  public final static String NULL_DOMAIN_NAME = "1143";
  /**
   * 1144 is skipped as well, between NULL_DOMAIN_NAME at 1143 and UMASK_FAILED at 1145.
   */
  public final static String UMASK_FAILED = "1145";
  /**
   * INVALID_PERMISSION holds the highest value, 1146. A new code appended after it would take
   * 1147, unless one of the unused numbers 1139 to 1141 or 1144 is chosen instead.
   */
  public final static String INVALID_PERMISSION = "1146";
  
}
