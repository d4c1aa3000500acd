package oracle.ops.verification.resources;

public interface PrvfMsgID
{

/* ******************************************************************** *
 *                            Preface                                *
 * ******************************************************************** */

/**
 * The first digit of a message identifier defines its group
 *
 *  0 - Common messages
 *  1 - Configuration check messages
 *  4 - Task messages
 *  6 - Networking messages
 *  7 - Storage messages
 *  8 - Report messages
 *  9 - Utilities
 *
 */

/** Message facility */
public static final String     facility = "Prvf";

/* ******************************************************************** *
 *                      Int               Common messages             *
 * ******************************************************************** */

/** Node list not found */
public static final String ERROR_NODELIST_NOT_FOUND = "0001";

/** Local node name not found */
public static final String ERROR_LOCAL_NODENAME_NOT_FOUND = "0002";

/** Check CRS stack start */
public static final String TEXT_CHECK_CRS_STACK = "0003";

/** CVU copyright text */
public static final String TEXT_COPYRIGHT = "0004";

/** CVU version text */
public static final String TEXT_VERSION = "0005";

/** Error checking Oracle home existence */
public static final String ERROR_CHECK_ORACLE_HOME_EXIST = "0006";

/** Prompt to confirm stopping verification */
public static final String STOP_VERIFICATION = "0007";

/** Limited Verification */
public static final String LIMITED_VERIFICATION = "0008";
/**
 * Variant of 0008 for checks limited to the local node. The ID is a zero-padded four-digit string,
 * so "0009" is not the same key as "9".
 */
public static final String LIMITED_VERIFICATION_ON_LOCAL = "0009";


/* ******************************************************************** *
 *                      Int               Installer                   *
 * ******************************************************************** */

/** CRS has already been installed */
public static final String OUIINV_CRS_ALREADY_INSTALLED = "0010";

/** CRS has already been installed on local node */
public static final String OUIINV_CRS_ALREADY_INST_LOCAL = "0011";

/** Node lists mismatch */
public static final String OUIINV_MISMATCH_NODES = "0012";

/** Node lists mismatch for Oracle home */
public static final String OUIINV_MISMATCH_OH_NODES = "0013";

/** CRS home location not found */
public static final String OUIINV_CRSHOME_MISSING = "0014";

/** Given CRS home location not found */
public static final String OUIINV_THIS_CRSHOME_MISSING = "0015";

/** Oracle home not found on the nodes */
public static final String OUIINV_ORAHOME_MISSING_NODES = "0016";

/** Inventory location mismatch */
public static final String OUIINV_LOCATION_MISMATCH = "0017";

/**
 * Nothing here uses 0018 or 0019, so inventory node-list messages start at 0020. Each group of
 * three is a neutral check line, then a matched result, then a mismatched result.
 */
public static final String OUIINV_NODELIST_IN_OH = "0020";
public static final String OUIINV_NODELIST_IN_OH_MATCHED = "0021";
public static final String OUIINV_NODELIST_IN_OH_MISMATCHED = "0022";

/**
 * Same three-step pattern as 0020 to 0022, applied to the inventory location.
 */
public static final String OUIINV_INVENTORY_LOC = "0023";
public static final String OUIINV_INVENTORY_LOC_MATCHED = "0024";
public static final String OUIINV_INVENTORY_LOC_MISMATCHED = "0025";

/**
 * Same three-step pattern, applied to the inventory group.
 */
public static final String OUIINV_ORAINV_GROUP = "0026";
public static final String OUIINV_ORAINV_MATCHED = "0027";
public static final String OUIINV_ORAINV_MISMATCHED = "0028";

/* ******************************************************************** *
 *                      Int               Check Options               *
 * ******************************************************************** */

public static final String NOT_EXIST = "0029";

/**
 * Uses the same four-way split as the writable and executable blocks below: a generic form, a
 * local-node form, an all-nodes form and an on-nodes form. Renumbering one member breaks the
 * parallel with the other blocks.
 */
public static final String NOT_EXIST_LOCAL_NOHDR_E = "0030";

/**
 * All-nodes form of the missing-path message.
 */
public static final String NOT_EXIST_ALL_NODES = "0031";

/**
 * Form that names specific nodes where the path is missing.
 */
public static final String NOT_EXIST_ON_NODES = "0032";

/**
 * Start of the writable block, in the same order as the existence block.
 */
public static final String NOT_WRITABLE = "0033";

/**
 * Local-node form of the not-writable message.
 */
public static final String NOT_WRITABLE_LOCAL_NODE = "0034";

/**
 * All-nodes form of the not-writable message.
 */
public static final String NOT_WRITABLE_ALL_NODES = "0035";

/**
 * Form that names specific nodes where the path is not writable.
 */
public static final String NOT_WRITABLE_ON_NODES = "0036";

/**
 * Start of the executable block, in the same order as the existence and writable blocks.
 */
public static final String NOT_EXECUTABLE = "0037";

/**
 * Local-node form of the not-executable message.
 */
public static final String NOT_EXECUTABLE_LOCAL_NODE = "0038";

/**
 * All-nodes form of the not-executable message.
 */
public static final String NOT_EXECUTABLE_ALL_NODES = "0039";

/**
 * Form that names specific nodes where the path is not executable.
 */
public static final String NOT_EXECUTABLE_ON_NODES = "0040";

/**
 * Shell and copy variants alternate in pairs from here to 0048. The shell form always has the odd
 * number and the copy form the next even one.
 */
public static final String NOT_EXIST_REMOTE_SHELL = "0041";
/**
 * Copy counterpart of 0041.
 */
public static final String NOT_EXIST_REMOTE_COPY = "0042";

/**
 * Same shell/copy pairing as 0041 and 0042, for the not-executable case.
 */
public static final String NON_EXECUTABLE_REMOTE_SHELL = "0043";
/**
 * Copy counterpart of 0043.
 */
public static final String NON_EXECUTABLE_REMOTE_COPY = "0044";

/**
 * Secure-shell counterpart of 0041.
 */
public static final String NOT_EXIST_SECURE_SHELL = "0045";
/**
 * Secure-copy counterpart of 0042.
 */
public static final String NOT_EXIST_SECURE_COPY = "0046";

/**
 * Secure-shell counterpart of 0043.
 */
public static final String NON_EXECUTABLE_SECURE_SHELL = "0047";
/**
 * Secure-copy counterpart of 0044.
 */
public static final String NON_EXECUTABLE_SECURE_COPY = "0048";

/* ******************************************************************** *
 *                      Int               Config conf messages        *
 * ******************************************************************** */

/** Configuration check message */
public static final String CONFIG_CHECK_TEMPLATE             = "1000";

/** Passed pre- and post-checks for configuration */
public static final String CONFIG_PASSED_TEMPLATE            = "1001";

/** Passed pre- and post-checks for specific configuration */
public static final String CONFIG_PASSED_FOR_TEMPLATE        = "1002";

/** Failed pre- and post-checks for configuration */
public static final String CONFIG_FAILED_TEMPLATE            = "1003";

/** Failed pre- and post-checks for specific configuration */
public static final String CONFIG_FAILED_FOR_TEMPLATE        = "1004";

/** Peer configuration check message */
public static final String CONFIG_PEER_CHECK_TEMPLATE        = "1005";

/** peer configuration check message for specific property */
public static final String CONFIG_PEER_CHECK_FOR_TEMPLATE    = "1006";

/** Passed peer comparison for pre- and post-checks */
public static final String CONFIG_PEER_COMPLETED_TEMPLATE    = "1007";

/** Passed peer comparison for pre- and post-checks for specific property */
public static final String CONFIG_PEER_COMPLETED_FOR_TEMPLATE = "1008";

/** Peer configuration reference node check message */
public static final String CONFIG_PEER_REFNODE_CHECK_TEMPLATE        = "1009";

/** peer configuration reference node check message for specific property */
public static final String CONFIG_PEER_REFNODE_CHECK_FOR_TEMPLATE    = "1010";

/** Configuration check message on given nodes */
public static final String CONFIG_CHECK_IN_TEMPLATE             = "1011";

/** Configuration check message for a property */
public static final String CONFIG_CHECK_FOR_TEMPLATE            = "1012";

/** Peer configuration check message  check passed */
public static final String CONFIG_PEER_PASSED_TEMPLATE    = "1013";

/** Peer configuration check failed */
public static final String CONFIG_PEER_FAILED_TEMPLATE    = "1014";

/** peer configuration check passed for specific property */
public static final String CONFIG_PEER_PASSED_FOR_TEMPLATE    = "1015";

/** peer configuration check failed for specific property */
public static final String CONFIG_PEER_FAILED_FOR_TEMPLATE    = "1016";

/**
 * Configuration text IDs jump from 1016 to 1050. The range 1050 to 1062 holds short labels, one
 * for each kind of configuration property.
 */
public static final String CONFIG_SYSARCH_TXT             = "1050";
/**
 * Label for daemon aliveness checks.
 */
public static final String CONFIG_DAEMON_ALIVENESS_TXT    = "1051";
/**
 * Label for group checks.
 */
public static final String CONFIG_GROUP_TXT               = "1052";
/**
 * Label for OS patch checks.
 */
public static final String CONFIG_OSPATCH_TXT             = "1053";
/**
 * Label for OS version checks.
 */
public static final String CONFIG_OSVER_TXT               = "1054";
/**
 * Label for package checks.
 */
public static final String CONFIG_PACKAGE_TXT             = "1055";
/**
 * Label for space checks.
 */
public static final String CONFIG_SPACE_TXT               = "1056";
/**
 * Label for swap checks.
 */
public static final String CONFIG_SWAP_TXT                = "1057";
/**
 * Label for total memory checks.
 */
public static final String CONFIG_TOTALMEM_TXT            = "1058";
/**
 * Label for user checks.
 */
public static final String CONFIG_USER_TXT                = "1059";
/**
 * Label for kernel parameter checks.
 */
public static final String CONFIG_KERPARAM_TXT            = "1060";
/**
 * Label for registry key checks.
 */
public static final String CONFIG_REGKEY_TXT              = "1061";
/**
 * Label for kernel version checks. This is the highest ID in the 1xxx group.
 */
public static final String CONFIG_KRNVER_TXT              = "1062";


/* ******************************************************************** *
 *                            Int        Tasks        *
 * ******************************************************************** */

/** Beginning space availability check */
public final static String TASK_SPACE_START = "4000";

/** Checking available space in ...*/
public final static String TASK_SPACE_CHECK_SPACE_AVAIL = "4001";

/** Space available check passed in ...*/
public final static String TASK_SPACE_PASS_SPACE_AVAIL = "4002";

/** Space available check failed in ...*/
public final static String TASK_SPACE_FAIL_SPACE_AVAIL = "4003";

/** User equivalence check starting */
public final static String TASK_ADMIN_USEREQUIV_START = "4004";

/** Checking user equivalence for .. */
public final static String TASK_ADMIN_CHECK_USER_EQUIV = "4005";

/** User equivalnce check passed for ... */
public final static String TASK_ADMIN_PASS_USER_EQUIV = "4006";

/** User equivalnce check failed for ... */
public final static String TASK_ADMIN_FAIL_USER_EQUIV = "4007";

/** User equivalence does not exist on any node */
public final static String NO_USER_EQUIV_ANY_NODE = "4008";

/** User equivalence does not exist on nodes */
public final static String NO_USER_EQUIV_SOME_NODES = "4009";

/** checking admistrative privileges for ... */
public final static String TASK_ADMIN_ADMPRIV_START = "4012";

/** for oracle binaries, OSDBA can not be obtained */
public final static String TASK_ADMIN_ERR_OSDBA_FROM_OHOME = "4013";

/** Checking if user <user name> exists on nodes */
public final static String TASK_ADMIN_CHECK_USER_EXISTS = "4014";

/** Passed for user <user name> exists on nodes */
public final static String TASK_ADMIN_PASS_USER_EXISTS = "4015";

/** Failed for user <user name> exists on nodes */
public final static String TASK_ADMIN_FAIL_USER_EXISTS = "4016";

/** Checking if Group <group name> exists on nodes */
public final static String TASK_ADMIN_CHECK_GROUP_EXISTS = "4017";

/** Passed for group <group name> exists on nodes */
public final static String TASK_ADMIN_PASS_GROUP_EXISTS = "4018";

/** Failed for group <group name> exists on nodes */
public final static String TASK_ADMIN_FAIL_GROUP_EXISTS = "4019";

/** Inconstencies in GID */
public final static String TASK_ADMIN_INCONSISTENT_GROUP_ID = "4020";

/** GID on nodes */
public final static String TASK_ADMIN_GROUP_ID_ON_NODES = "4021";

/** Checking if User <user name> in Group <Group name> exists on nodes */
public final static String TASK_ADMIN_CHECK_USER_IN_GROUP = "4022";

/** Passed for User <user name> in Group <Group name> exists on nodes */
public final static String TASK_ADMIN_PASS_USER_IN_GROUP = "4023";

/** Failed for User <user name> in Group <Group name> exists on nodes */
public final static String TASK_ADMIN_FAIL_USER_IN_GROUP = "4024";

/** No inventory config file <location> */
public final static String TASK_ADMIN_NO_INV_CONFIG_FILE = "4025";

/** Error reading inventory config file <location> */
public final static String TASK_ADMIN_ERR_READ_INV_CONFIG_FILE = "4026";

/** Property <property name> not found in inventory config file */
public final static String TASK_ADMIN_NO_PROPERTY_IN_INV_CONFIG_FILE = "4027";

/** Task: Daemon existence */
public final static String TASK_DAEMON_START = "4028";

/** Checking daemon "..." is running */
public final static String TASK_DAEMON_CHECK_ALIVE = "4029";

/** Passed checking daemon "..." is running */
public final static String TASK_DAEMON_PASS_ALIVE = "4030";

/** Failed checking daemon "..." is running */
public final static String TASK_DAEMON_FAIL_ALIVE = "4031";

/** Task: CRS stack health */
public final static String TASK_CRS_START = "4032";

/** Check liveliness of all CRS daemons */
public final static String TASK_CRS_LIVELINESS_ALL_DAEMONS = "4033";

/** Checking CRS stack health of ... */
public final static String TASK_CRS_CHECK_CRS_HEALTH = "4034";

/** CRS stack health passed of ... */
public final static String TASK_CRS_PASS_CRS_HEALTH = "4035";

/** CRS stack health failed of ... */
public final static String TASK_CRS_FAIL_CRS_HEALTH = "4036";

/** CRS is not installed on any node */
public final static String NO_CRS_INSTALL_ANY_NODE = "4037";

/** CRS is not installed on some nodes */
public final static String NO_CRS_INSTALL_SOME_NODES = "4038";

/** Task: OCR integrity */
public final static String TASK_OCR_START = "4039";

/** Checking CSS is not running in single-user mode on nodes */
public final static String TASK_OCR_CHECK_CSS_NOT_SINGLE_INSTANCE = "4040";

/** CSS is running in single-user mode on all nodes */
public final static String TASK_OCR_CSS_SINGLE_INSTANCE_ALL_NODES = "4041";

/** CSS is running in single-user mode on nodes */
public final static String TASK_OCR_CSS_SINGLE_INSTANCE_SOME_NODES = "4042";

/** OCR integrity details not found on any node */
public final static String TASK_OCR_NO_OCR_INTEG_DETAILS_ALL = "4043";

/** Some node(s) did not produce OCR details */
public final static String TASK_OCR_NO_OCR_INTEG_DETAILS_SOME_NODES = "4044";

/** Reporting OCR verification results */
public final static String TASK_OCR_REPORT_OCR_CHECK = "4045";

/** OCR id inconsistent */
public final static String TASK_OCR_INCONSISTENT_OCR_ID = "4046";

/** OCR id for nodes */
public final static String TASK_OCR_ID_FOR_NODES = "4047";

/** Incorrect OCR version */
public final static String TASK_OCR_INCORRECT_OCR_VERSION = "4048";

/** Inconsistent OCR version */
public final static String TASK_OCR_INCONSISTENT_OCR_VERSION = "4049";

/** Correct OCR verion for nodes */
public final static String TASK_OCR_CORRECT_OCR_VERSION_FOR_NODES = "4050";

/** Incorrect OCR version for nodes */
public final static String TASK_OCR_INCORRECT_OCR_VERSION_FOR_NODES = "4051";

/** Inconstent total space */
public final static String TASK_OCR_INCONSISTENT_TOTAL_SPACE = "4052";

/** Total space for nodes */
public final static String TASK_OCR_TOTAL_SPACE_FOR_NODES = "4053";

/** Valid OCR integrity */
public final static String TASK_OCR_VALID_OCR_INTEG = "4054";

/** Invalid OCR integrity */
public final static String TASK_OCR_INVALID_OCR_INTEG = "4055";

/** Inconsistent OCR integrity */
public final static String TASK_OCR_INCONSISTENT_OCR_INTEG = "4056";

/** Valid ORC integrity for nodes */
public final static String TASK_OCR_VALID_OCR_INTEG_FOR_NODES = "4057";

/** Invalid OCR integrity for nodes */
public final static String TASK_OCR_INVALID_OCR_INTEG_FOR_NODES = "4058";

/** Shared storage check start */
public final static String TASK_START_SHARED_STORAGE = "4059";

/**
 * Sits between the shared-storage start message (4059) and the sharedness results (4061, 4062).
 */
public final static String ERR_STORAGE_INFO_RETRIEVAL = "4060";

/** Shared storage identification */
public static final String SHARED_STORAGE_ID = "4061";
/**
 * Negative pair of 4061.
 */
public static final String NOT_SHARED_STORAGE_ID = "4062";

/* ******************************************************************** */

/** Node connect */
public static final String TASK_START_NODE_CONNECT = "4063";

/**
 * Nothing here uses 4064 to 4077, so node reachability messages start at 4078.
 */
public static final String TASK_START_NODE_REACH = "4078";

/**
 * Reports a mismatch between an address and a node, reported during reachability checks.
 */
public static final String ADDRESS_NODE_MISMATCH = "4079";

/**
 * All-nodes form. The form without the suffix is 6001 in the networking group.
 */
public static final String NO_NETWORK_INTERFACE_INFO_ALL = "4080";

/**
 * From here on, each check comes as three consecutive IDs: a check line, then a passing summary,
 * then a failing summary.
 */
public static final String CHECK_NODE_REACH = "4081";

/**
 * Passing summary for 4081.
 */
public static final String SUMMARY_PASS_NODE_REACH = "4082";

/**
 * Failing summary for 4081.
 */
public static final String SUMMARY_FAIL_NODE_REACH = "4083";

/**
 * Reports an IP address as up and valid.
 */
public static final String IP_UP_AND_VALID = "4084";

/**
 * Same check, pass, fail triple as 4081 to 4083, applied to node connectivity.
 */
public static final String CHECK_NODE_CON = "4085";

/**
 * Passing summary for 4085.
 */
public static final String SUMMARY_PASS_NODE_CON = "4086";

/**
 * Failing summary for 4085.
 */
public static final String SUMMARY_FAIL_NODE_CON = "4087";

/**
 * Triple for connectivity through an interface.
 */
public static final String CHECK_NODE_CON_INTERFACE = "4088";

/**
 * Passing summary for 4088.
 */
public static final String SUMMARY_PASS_NODE_CON_INTERFACE = "4089";

/**
 * Failing summary for 4088.
 */
public static final String SUMMARY_FAIL_NODE_CON_INTERFACE = "4090";

/**
 * Triple for connectivity within a subnet.
 */
public static final String CHECK_NODE_CON_SUBNET = "4091";

/**
 * Passing summary for 4091.
 */
public static final String SUMMARY_PASS_NODE_CON_SUBNET = "4092";

/**
 * Failing summary for 4091.
 */
public static final String SUMMARY_FAIL_NODE_CON_SUBNET = "4093";

/**
 * Interface details for a single node.
 */
public static final String INTERFACE_INFO_FOR_NODE = "4094";
/**
 * The any-node and some-nodes forms of this message come as an adjacent pair (4095, 4096).
 */
public static final String NOT_REACHABLE_ANY_NODE = "4095";
/**
 * Some-nodes form of 4095.
 */
public static final String NOT_REACHABLE_SOME_NODES = "4096";
/**
 * Single-node form.
 */
public static final String NODE_NOT_REACHABLE = "4097";
/**
 * Single-node counterpart of 4008 and 4009.
 */
public static final String NO_USER_EQUIV_ON_NODE = "4098";

/**
 * Success summary for the SSA check. Its failure counterpart is the next ID, 4100.
 */
public static final String SUMMARY_TASK_SSA_SUCC = "4099";
/**
 * Failure counterpart of 4099.
 */
public static final String SUMMARY_TASK_SSA_FAIL = "4100";

/**
 * Reports that no interface qualifies for use as a VIP.
 */
public static final String NO_VIPOK_INTERFACES  = "4101";
/**
 * Reports that no interface qualifies for use as a private interconnect.
 */
public static final String NO_PRIVATEOK_INTERFACES = "4102";
/**
 * Adds the same-name condition to 4102.
 */
public static final String NO_PRIVATEOK_SAMENAME_INTERFACES = "4103";

/**
 * Positive counterpart of 4101.
 */
public static final String INTERFACES_GOOD_FOR_VIP = "4104";
/**
 * Positive counterpart of 4102.
 */
public static final String INTERFACES_GOOD_FOR_PRIVATE = "4105";
/**
 * Reports an interface that appears on more than one subnet.
 */
public static final String MORE_THAN_ONE_SUBNET_FOR_INTERFACE = "4106";

/**
 * Source-node form of 4097.
 */
public static final String SRCNODE_NOT_REACHABLE = "4107";
/**
 * Source-node form of 4098.
 */
public static final String NO_USER_EQUIV_ON_SRCNODE = "4108";

/** CSS is not running in single-user mode */
public final static String TASK_OCR_CSS_NO_SINGLE_INSTANCE = "4200";

/** Checking OCR version on nodes */
public final static String TASK_OCR_CHECK_OCR_VERSION = "4201";

/** Correct OCR version on all nodes */
public final static String TASK_OCR_CORRECT_OCR_VERSION = "4202";

/** Checking OCR integrity of same devices */
public final static String TASK_OCR_CHECK_SAME_DEVICE = "4203";

/** Same device */
public final static String TASK_OCR_SAME_DEVICE = "4204";

/** Checking OCR data integrity of devices on nodes */
public final static String TASK_OCR_CHECK_DATA_INTEGRITY = "4205";

/** Correct OCR data integrity on all nodes */
public final static String TASK_OCR_CORRECT_DATA_INTEGRITY = "4206";
/**
 * OCR integrity outcome. The failure form is the next ID, 4208.
 */
public final static String TASK_OCR_INTEGRITY_PASSED = "4207";
/**
 * Failure form of 4207.
 */
public final static String TASK_OCR_INTEGRITY_FAILED = "4208";

/** Multiple devices */
public final static String TASK_OCR_DIFFERENT_DEVICES = "4209";

/** Expected Version */
public final static String TASK_OCR_EXPECTED_OCR_VERSION = "4210";

/** CRS integrity check messages */
public final static String TASK_CRS_INTEGRITY_PASSED = "4250";
/**
 * Failure counterpart of 4250.
 */
public final static String TASK_CRS_INTEGRITY_FAILED = "4251";

/** Checking CRS integrity of */
public final static String TASK_CRS_CHECKING_CRS_HEALTH = "4252";

/** Administrative privileges check message */
public final static String TASK_ADMIN_PASSED = "4300";
/**
 * Failure counterpart of 4300.
 */
public final static String TASK_ADMIN_FAILED = "4301";

/** Checking if User <user name> in Group <Group name> exists on executing nodes */
public final static String TASK_ADMIN_CHECK_USER_IN_GROUP_ANYTYPE = "4302";

/** Passed for User <user name> in Group <Group name> exists on executing nodes */
public final static String TASK_ADMIN_PASS_USER_IN_GROUP_ANYTYPE = "4303";

/** Failed for User <user name> in Group <Group name> exists on executing nodes */
public final static String TASK_ADMIN_FAIL_USER_IN_GROUP_ANYTYPE = "4304";

/** Privilege confirmed for operation on nodes */
public final static String TASK_ADMIN_PASSED_FOR_OPERATION = "4305";

/** Privilege check failed for operation on nodes */
public final static String TASK_ADMIN_FAILED_FOR_OPERATION = "4306";

/** Effective GID */
public final static String TASK_ADMIN_EFFECTIVE_GID = "4307";

/** EGID for user is different from primary GID */
public final static String TASK_ADMIN_DIF_FROM_PRIMARY_GID = "4308";

/** EGID for user is different from RGID */
public final static String TASK_ADMIN_EGID_DIF_FROM_RGID = "4309";

/********************************************************************
 *                            Int         CFS                    *
 * ******************************************************************** */

/** CFS check start */
public static final String TASK_START_CFS = "4500";

/** Checking cluster name on all given nodes */
public static final String TASK_CFS_CHECKING_CLUNAME = "4501";

/** Cluster name is matched */
public static final String TASK_CFS_CLUNAME_MATCHED = "4502";

/** Cluster names mismatched */
public static final String TASK_CFS_CLUNAME_FAILED = "4503";

/** Service check on all given nodes */
public static final String TASK_CFS_CHECKING_SERVICE = "4504";

/** Service check passed */
public static final String TASK_CFS_CHECKING_SERVICE_PASSED = "4505";

/** Service check failed */
public static final String TASK_CFS_CHECKING_SERVICE_FAILED = "4506";

/** Cluster name <cluster_name> will be set to all nodes */
public static final String TASK_CFS_CLUNAME_SET_TO = "4507";

/** Cluster name set fail on all nodes */
public static final String TASK_CFS_CLUNAME_ALL_FAIL = "4508";

/** Checking available drives */
public static final String TASK_CFS_CHECKING_AVAILABLE_DRIVES = "4509";

/** Driver is available on all nodes */
public static final String TASK_CFS_DRIVER_EXIST_ON_ALL_NODES = "4510";

/** Driver is missing on some nodes */
public static final String TASK_CFS_DRIVER_NOT_ON_ALL_NODES = "4511";

/** Checking driver version on all given nodes */
public static final String TASK_CFS_CHECKING_DRIVER_VERSION = "4512";

/** Driver version is matched */
public static final String TASK_CFS_DRIVER_VERSION_MATCHED = "4513";

/** Driver version is mismatched */
public static final String TASK_CFS_DRIVER_VERSION_MISMATCHED = "4514";

/** Checking driver exists on all given nodes */
public static final String TASK_CFS_CHECKING_DRIVER_EXISTS = "4515";

/** OCFS2 configuration file checking on all nodes */
public static final String TASK_CFS_LNX_CHK_CONF_EXISTS = "4516";

/** OCFS2 configuration exists on all nodes */
public static final String TASK_CFS_LNX_CONF_EXIST_ON_ALL_NODES = "4517";

/** OCFS2 configuration file not found on nodes */
public static final String TASK_CFS_LNX_CONF_NOT_ON_ALL_NODES = "4518";

/** Configuration file check failed */
public static final String TASK_CFS_LNX_CHK_CONF_FAILED = "4519";

/** Checking unique GuIDs of all nodes */
public static final String TASK_CFS_LNX_CHK_UNQ_GUIDS = "4520";

/** GuIDs checked */
public static final String TASK_CFS_LNX_UNQ_GUIDS = "4521";

/** GuIDs are not unique */
public static final String TASK_CFS_LNX_NODES_WITH_SAME_GUID = "4522";

/** GuIDs check failed  */
public static final String TASK_CFS_LNX_GUID_FAILED = "4523";

/** Checking runlevel of all nodes */
public static final String TASK_CFS_LNX_CHK_RLVL = "4524";

/** All nodes run on same runlevel */
public static final String TASK_CFS_LNX_RLVL_PASSED = "4525";

/** Nodes running at different runlevels */
public static final String TASK_CFS_LNX_RLVL_FAILED = "4526";


/* ******************************************************************** *
 *                            Int        NODEAPP                   *
 * ******************************************************************** */

/** NodeApp start */
public static final String TASK_START_NODEAPP = "4550";

/** Checking existence of node application */
public static final String TASK_NODEAPP_CHECKING_APP_TEMPLATE = "4551";

/** xxx does not exist on any node */
public static final String TASK_NODEAPP_NO_RESOURCE_ALL_NODES = "4552";

/** xxx does not exist on nodes */
public static final String TASK_NODEAPP_NO_RESOURCE = "4553";

/* ******************************************************************** *
 *                            Int        PEER         *
 * ******************************************************************** */

/** Peer compare start */
public static final String TASK_START_PEER = "4600";

/** No applicable checks */
public static final String TASK_PEER_NO_CHECKS = "4601";

/** Peer compare of <target> with reference data from <node> </node> */
public static final String TASK_PEER_REFNODE_VS_REFNODE = "4602";

/** Compatibility check passed of <target> as compared with reference data from <node> </node> */
public static final String TASK_PEER_PASSED = "4603";

/** Compatibility check failed of <target> as compared with reference data from <node> </node> */
public static final String TASK_PEER_FAILED = "4604";

/** Reference node <node> is not reachable */
public static final String REFNODE_NOT_REACHABLE = "4605";

/** User equivalence does not exist on reference node <node> */
public static final String NO_USER_EQUIV_ON_REFNODE = "4606";

/** No reference data is available for running peer comparison */
public static final String TASK_PEER_NO_REF_DATA = "4607";

/** Peer compare stopped */
public static final String TASK_PEER_STOPPED = "4608";

/* ******************************************************************** *
 *                            Int        PORT                    *
 * ******************************************************************** */

/** Port check start */
public static final String TASK_START_PORT = "4650";

/** Port check passed message */
public static final String TASK_PORT_PASSED = "4653";

/** Port check failed message */
public static final String TASK_PORT_FAILED = "4654";

/* ******************************************************************** *
 *                            Int        SYS                    *
 * ******************************************************************** */

/** System requirements check start */
public static final String TASK_START_SYS = "4700";

/** No specific system requirements for <product> */
public static final String TASK_SYS_NO_PRODUCT = "4701";

/** No checks were performed */
public static final String TASK_SYS_NO_CHECKS = "4702";

/** OS Configuration property <property> was not specified for comaparision of reference data against data from node(s) <node> */
public static final String TASK_SYS_NO_CONFIGDATA = "4703";

/** Passed system requirements check */
public static final String TASK_SYS_PASSED = "4704";

/** Failed sytem requirements check */
public static final String TASK_SYS_FAILED = "4705";

/** No reference data was available for system requirements check */
public static final String TASK_SYS_NO_REF_DATA = "4706";

/** System requirements check stopped */
public static final String TASK_SYS_STOPPED = "4707";

/* ******************************************************************** *
 *                            Int        CLU                    *
 * ******************************************************************** */

public static final String TASK_START_CLU = "4750";
/**
 * Cluster check results, numbered after the start ID 4750.
 */
public static final String TASK_CLU_PASSED = "4751";
/**
 * Failure result for the cluster check.
 */
public static final String TASK_CLU_FAILED = "4752";
/**
 * Detailed failure result for the cluster check.
 */
public static final String TASK_CLU_FAILED_DETAIL = "4753";
/**
 * The partition messages follow these names: normal single partition, single partition, N
 * partitions, and partition X.
 */
public static final String TASK_CLU_NORMAL_1_PART = "4754";
/**
 * Single-partition case.
 */
public static final String TASK_CLU_1_PART = "4755";
/**
 * Case with N partitions.
 */
public static final String TASK_CLU_N_PART = "4756";
/**
 * Line for one partition, partition X.
 */
public static final String TASK_CLU_PARTITION_X = "4757";

/* ******************************************************************** *
 *                            Int        CLUMGR                    *
 * ******************************************************************** */

/** Cluster manager integrity check start */
public static final String TASK_START_CLUMGR = "4800";

/** Checking cluster manager integrity */
public static final String TASK_CLUMGR_CHECKING_CSS = "4801";

/** Passed cluster manager integrity check */
public static final String TASK_CLUMGR_PASSED = "4802";

/** Failed cluster manager integrity check */
public static final String TASK_CLUMGR_FAILED = "4803";

/**
 * Like the existence block at 0029 to 0040, these come in pairs: a plain form, then an on-nodes
 * form one number higher.
 */
public static final String NO_ORCL_HOME = "4900";

/**
 * On-nodes form of 4900.
 */
public static final String NO_ORCL_HOME_ON_NODES = "4901";

/**
 * Same pairing as 4900 and 4901, for the CRS home.
 */
public static final String NO_CRS_HOME = "4902";

/**
 * On-nodes form of 4902.
 */
public static final String NO_CRS_HOME_ON_NODES = "4903";

/**
 * Timeout messages: a plain form, then an on-nodes form.
 */
public static final String OPERATION_TIMEOUT = "4904";

/**
 * On-nodes form of 4904.
 */
public static final String OPERATION_TIMEOUT_ON_NODES = "4905";

/**
 * Timeout form that includes a limit, followed by its on-nodes form.
 */
public static final String OPERATION_TIMEOUT_WITH_LIMIT = "4906";

/**
 * On-nodes form of 4906.
 */
public static final String OPERATION_TIMEOUT_WITH_LIMIT_ON_NODES = "4907";

/* ******************************************************************** *
 *                            Ntwk common                   *
 * ******************************************************************** */

public static final String MULTIPLE_INTERFACE_NAMES = "6000";

/**
 * Plain and on-nodes forms of the missing-interface message sit next to each other. The all-nodes
 * form is 4080 in the task group.
 */
public static final String NO_NETWORK_INTERFACE_INFO = "6001";
/**
 * On-nodes form of 6001.
 */
public static final String NO_NETWORK_INTERFACE_INFO_ON_NODES = "6002";
/**
 * Reports an error in network information returned from a node.
 */
public static final String ERR_NTWRK_INFO_FROM_NODE = "6003";

/**
 * General failure of a network operation.
 */
public static final String FAIL_NETWORK_OPERATION = "6004";

/**
 * Reports the lack of a full subnet.
 */
public static final String NETWORK_ERR_NO_FULL_SUBNET = "6005";

/**
 * Node reachability failure on all nodes.
 */
public static final String FAILED_NODE_REACH_ALL = "6006";

/**
 * Advice to use one interface name, the counterpart of 6000.
 */
public static final String USE_ONE_INTERFACE_NAME = "6007";

/* ******************************************************************** *
 *                      Store                        *
 * ******************************************************************** */

public static final String FAIL_STORAGE_OPERATION = "7000";

/**
 * Volume and disk lookup failures sit next to each other, after the general storage failure ID
 * 7000.
 */
public static final String ERR_GET_VOLUME_INFO = "7001";
/**
 * Disk counterpart of 7001.
 */
public static final String ERR_GET_DISK_INFO = "7002";

/**
 * Reports that the operation must be run on a cluster.
 */
public static final String MUST_RUN_ON_CLUSTER = "7003";

/**
 * Reports that an item could not be found.
 */
public static final String COULD_NOT_FIND = "7004";

/**
 * Reports a name that is not unique.
 */
public static final String NOT_UNIQUE_NAME = "7005";

/**
 * Reports a node that is not in the cluster.
 */
public static final String NODE_NOT_IN_CLUSTER = "7006";

/**
 * Storage-group counterpart of 0002.
 */
public static final String LOCAL_NODE_NOT_FOUND = "7007";

/**
 * Reports storage that was not found.
 */
public static final String STORAGE_NOT_FOUND = "7008";

/**
 * Reports a storage type that was not found.
 */
public static final String STORAGE_TYPE_NOT_FOUND = "7009";

/**
 * Reports a problem with the storage type.
 */
public static final String PROBLEM_STORAGE_TYPE = "7010";

/**
 * Reports an error with the vendor node list.
 */
public static final String ERR_VENDOR_NODELIST = "7011";

/**
 * Reports output in an unexpected format.
 */
public static final String UNEXPECTED_FORMAT = "7012";

/** Try a different path */
public static final String TRY_DIFF_PATH_LIKE = "7013";

/**
 * Reports a storage type that is not supported.
 */
public static final String STORAGE_TYPE_NOT_SUPPORTED = "7014";

/**
 * Reports a file system that is not shared.
 */
public static final String NOT_SHARED_FS = "7015";

/**
 * OCFS counterpart of 9307, which is the OCFS2 form.
 */
public static final String OCFS_NEEDS_UPGRADE = "7016";

/**
 * Reports that the disk executable is required. The access-denied form of this executable is 7021.
 */
public static final String DISK_EXE_REQUIRED = "7017";

/** OCFS filesystem exists on location <folder> */
public static final String OCFS_EXIST_ON_LOCATION = "7018";

/** OCFS file system does not exist on location */
public static final String OCFS_NOT_EXIST_ON_LOCATION = "7019";

/** Sharedness could not be determined on nodes <nodes>  */
public static final String SHAREDNESS_UNDETERMINED_ON_NODES = "7020";

/** Disk exe access denied */
public static final String DISK_EXE_ACCESS_DENIED = "7021";

/** NFS storage options */
public static final String STORAGE_NFS_OPTION_CHECK_PATH                    = "7022";

/**
 * From 7023 to 7033, the NFS option messages cover a single option, AND and OR groups, and
 * relations. Those relations are: is set, is not set, equal to, not equal to, greater than,
 * greater than or equal to, less than, and less than or equal to.
 */
public static final String STORAGE_NFS_OPTION                               = "7023";

/**
 * AND group of NFS options.
 */
public static final String STORAGE_NFS_OPTION_GROUP_AND                     = "7024";

/**
 * OR group of NFS options.
 */
public static final String STORAGE_NFS_OPTION_GROUP_OR                      = "7025";

/**
 * The option is set.
 */
public static final String STORAGE_NFS_OPTION_IS_SET                        = "7026";

/**
 * The option is not set.
 */
public static final String STORAGE_NFS_OPTION_IS_NOT_SET                    = "7027";

/**
 * The option equals a value.
 */
public static final String STORAGE_NFS_OPTION_IS_EQUAL_TO                   = "7028";

/**
 * The option does not equal a value.
 */
public static final String STORAGE_NFS_OPTION_IS_NOT_EQUAL_TO               = "7029";

/**
 * The option is greater than a value.
 */
public static final String STORAGE_NFS_OPTION_IS_GREATER_THAN               = "7030";

/**
 * The option is greater than or equal to a value.
 */
public static final String STORAGE_NFS_OPTION_IS_GREATER_THAN_OR_EQUAL_TO   = "7031";

/**
 * The option is less than a value.
 */
public static final String STORAGE_NFS_OPTION_IS_LESS_THAN                  = "7032";

/**
 * The option is less than or equal to a value.
 */
public static final String STORAGE_NFS_OPTION_IS_LESS_THAN_OR_EQUAL_TO      = "7033";

/**
 * Summary that invalid NFS options were found. Its valid counterpart is 7035.
 */
public static final String STORAGE_FOUND_INVALID_NFS_OPTIONS                = "7034";

/**
 * Summary that the NFS options are valid.
 */
public static final String STORAGE_VALID_NFS_OPTIONS                        = "7035";

/***********************************************************************
 *                            Headers                                     *
 * **********************************************************************/

public static final String HDR_NODENAME = "8000";
/**
 * Column headers run from 8000 to 8032, then jump to 8040. Nothing here uses 8033 to 8039.
 */
public static final String HDR_COMMENT = "8001";
/**
 * Header for the CRS status column.
 */
public static final String HDR_CRS_OK = "8002";
/**
 * Header for the running column.
 */
public static final String HDR_RUNNING = "8003";
/**
 * Header for the destination node column.
 */
public static final String HDR_DESTINATION_NODE = "8004";
/**
 * Header for the reachable column.
 */
public static final String HDR_REACHABLE = "8005";
/**
 * Header for the source column.
 */
public static final String HDR_SOURCE = "8006";
/**
 * Header for the destination column.
 */
public static final String HDR_DESTINATION = "8007";
/**
 * Header for the connected column.
 */
public static final String HDR_CONNECTED = "8008";
/**
 * Header for the interface name column.
 */
public static final String HDR_INTERFACE_NAME = "8009";
/**
 * Header for the IP address column.
 */
public static final String HDR_IPADDR = "8010";
/**
 * Header for the subnet column.
 */
public static final String HDR_SUBNET = "8011";
/**
 * Header for the available column.
 */
public static final String HDR_AVAILABLE = "8012";
/**
 * Header for the user exists column.
 */
public static final String HDR_USER_EXISTS = "8013";
/**
 * Header for the group exists column.
 */
public static final String HDR_GROUP_EXISTS = "8014";
/**
 * Header for the user in group column.
 */
public static final String HDR_USER_IN_GROUP = "8015";
/**
 * Header for the primary column.
 */
public static final String HDR_PRIMARY = "8016";
/**
 * Header for the group ID column.
 */
public static final String HDR_GROUP_ID = "8017";
/**
 * Header for the status column.
 */
public static final String HDR_STATUS = "8018";
/**
 * Header for the required column.
 */
public static final String HDR_REQUIRED = "8019";
/**
 * Header for the daemon column.
 */
public static final String HDR_DAEMON = "8020";
/**
 * Header for the reference status column.
 */
public static final String HDR_REF_STATUS = "8021";
/**
 * Header for the group and GID column.
 */
public static final String HDR_GROUP_AND_GID = "8022";
/**
 * Header for the configured column.
 */
public static final String HDR_CONFIGURED = "8023";
/**
 * Header for the OS patch column.
 */
public static final String HDR_OS_PATCH = "8024";
/**
 * Header for the package column.
 */
public static final String HDR_PACKAGE = "8025";
/**
 * OCFS cluster-name header. The OCFS2 form is 8047.
 */
public static final String HDR_OCFS_CLUNAME = "8026";
/**
 * Header for the OS version column.
 */
public static final String HDR_OSVER = "8027";
/**
 * Header for the applied column.
 */
public static final String HDR_APPLIED = "8028";
/**
 * Header for the version column.
 */
public static final String HDR_VERSION = "8029";
/**
 * Header for the file size column.
 */
public static final String HDR_FILESIZE = "8030";
/**
 * Header for the runlevel column.
 */
public static final String HDR_RUNLEVEL = "8031";
/**
 * Header for the kernel version column.
 */
public static final String HDR_KRNVER = "8032";
/**
 * Path-related headers start after the gap at 8033 to 8039.
 */
public static final String HDR_PATH = "8040";
/**
 * Header for the file column.
 */
public static final String HDR_FILE = "8041";
/**
 * Header for the directory column.
 */
public static final String HDR_DIRECTORY = "8042";
/**
 * Header for the location column.
 */
public static final String HDR_LOCATION = "8043";
/**
 * Inventory headers match the inventory checks at 0020 to 0028: node list, location, group.
 */
public static final String HDR_INV_NODELIST = "8044";
/**
 * Header for the inventory location column.
 */
public static final String HDR_INV_LOCATION = "8045";
/**
 * Header for the inventory group column.
 */
public static final String HDR_INV_GROUP = "8046";
/**
 * OCFS2 form of 8026.
 */
public static final String HDR_OCFS2_CLUNAME = "8047";
/**
 * Header for the hardware address column.
 */
public static final String HDR_HWADDR = "8048";
/**
 * Header for the gateway column.
 */
public static final String HDR_GATEWAY = "8049";
/**
 * Header for the default gateway column. This is the highest header ID.
 */
public static final String HDR_DEF_GATEWAY = "8050";

/* ******************************************************************** *
 *                          Report           Common              *
 * ******************************************************************** */

/** Checks did not run on all nodes */
public static final String REPORT_DID_NOT_RUN_ON_ALL = "8100";

/** Checks did not run on nodes */
public static final String REPORT_DID_NOT_RUN_ON_NODES = "8101";

/** Verification failed on nodes */
public static final String REPORT_VRF_FAILED_ON_NODES = "8102";

/***********************************************************************
 *                    Verification status message                       *
 * **********************************************************************/

/** Verification header */
public static final String REPORT_VRF_HEADER = "8110";

/** Pre-check verification header */
public static final String REPORT_PRE_VRF_HEADER = "8111";

/** Post-check verification header */
public static final String REPORT_POST_VRF_HEADER = "8112";

/**
 * Outcome IDs come in threes: successful, partly successful, failure. The three sets are plain
 * (8121), pre-check (8124) and post-check (8127), matching the headers 8110 to 8112.
 */
public static final String REPORT_VRF_SUCCESSFUL = "8121";
/**
 * Partly successful outcome for a plain verification.
 */
public static final String REPORT_VRF_PART_SUCCESSFUL = "8122";
/**
 * Failed outcome for a plain verification.
 */
public static final String REPORT_VRF_FAILURE = "8123";

/**
 * Pre-check set, three above the plain set.
 */
public static final String REPORT_PRE_VRF_SUCCESSFUL = "8124";
/**
 * Partly successful outcome for a pre-check.
 */
public static final String REPORT_PRE_VRF_PART_SUCCESSFUL = "8125";
/**
 * Failed outcome for a pre-check.
 */
public static final String REPORT_PRE_VRF_FAILURE = "8126";

/**
 * Post-check set, six above the plain set.
 */
public static final String REPORT_POST_VRF_SUCCESSFUL = "8127";
/**
 * Partly successful outcome for a post-check.
 */
public static final String REPORT_POST_VRF_PART_SUCCESSFUL = "8128";
/**
 * Failed outcome for a post-check.
 */
public static final String REPORT_POST_VRF_FAILURE = "8129";

/***********************************************************************
 *                             Text                                *
 * **********************************************************************/

public static final String REPORT_TXT_UNKNOWN = "8200";
/**
 * Status words for reports. Opposites sit on adjacent IDs, for example passed 8201 and failed
 * 8202.
 */
public static final String REPORT_TXT_PASSED  = "8201";
/**
 * Opposite of 8201.
 */
public static final String REPORT_TXT_FAILED  = "8202";

/**
 * Successful status word.
 */
public static final String REPORT_TXT_SUCCESSFUL            = "8203";
/**
 * Partly successful status word.
 */
public static final String REPORT_TXT_PARTIALLY_SUCCESSFUL  = "8204";

/**
 * Installed and missing pair.
 */
public static final String REPORT_TXT_INSTALLED = "8205";
/**
 * Opposite of 8205.
 */
public static final String REPORT_TXT_MISSING   = "8206";

/**
 * Alive and not alive pair.
 */
public static final String REPORT_TXT_ALIVE    = "8207";
/**
 * Opposite of 8207.
 */
public static final String REPORT_TXT_NOTALIVE = "8208";

/**
 * Exist and not exist pair.
 */
public static final String REPORT_TXT_EXIST = "8209";
/**
 * Opposite of 8209.
 */
public static final String REPORT_TXT_NOTEXIST = "8210";

/**
 * Not applicable status word.
 */
public static final String REPORT_TXT_NOT_APPLICABLE = "8211";

/**
 * Yes and no pair.
 */
public static final String REPORT_TXT_YES = "8212";
/**
 * Opposite of 8212.
 */
public static final String REPORT_TXT_NO  = "8213";

/**
 * On and off pair.
 */
public static final String REPORT_TXT_ON  = "8214";
/**
 * Opposite of 8214.
 */
public static final String REPORT_TXT_OFF = "8215";

/**
 * Ignored status word.
 */
public static final String REPORT_TXT_IGNORED = "8216";

/**
 * Match and mismatch pair.
 */
public static final String REPORT_TXT_MATCH    = "8217";
/**
 * Opposite of 8217.
 */
public static final String REPORT_TXT_MISMATCH = "8218";

/**
 * Stage names run from 8300 to 8308. Component names start at 8309.
 */
public static final String REPORT_TXT_STAGE_HWOS = "8300";
/**
 * Stage name for CFS.
 */
public static final String REPORT_TXT_STAGE_CFS = "8301";
/**
 * Stage name for CLUSVC.
 */
public static final String REPORT_TXT_STAGE_CLUSVC = "8302";
/**
 * Stage name for DBINST.
 */
public static final String REPORT_TXT_STAGE_DBINST = "8303";
/**
 * Stage name for NODEAPP.
 */
public static final String REPORT_TXT_STAGE_NODEAPP = "8304";
/**
 * Stage name for DBCFG.
 */
public static final String REPORT_TXT_STAGE_DBCFG = "8305";
/**
 * Stage name for NODEADD.
 */
public static final String REPORT_TXT_STAGE_NODEADD = "8306";
/**
 * Stage name for STORADD.
 */
public static final String REPORT_TXT_STAGE_STORADD = "8307";
/**
 * Stage name for NETMOD.
 */
public static final String REPORT_TXT_STAGE_NETMOD = "8308";

/**
 * Component names. Nothing here uses 8310, so 8309 is followed directly by 8311.
 */
public static final String REPORT_TXT_COMP_NODEREACH = "8309";
/**
 * Component name for node connectivity.
 */
public static final String REPORT_TXT_COMP_NODECON = "8311";
/**
 * Component name for CFS.
 */
public static final String REPORT_TXT_COMP_CFS = "8312";
/**
 * Component name for SSA.
 */
public static final String REPORT_TXT_COMP_SSA = "8313";
/**
 * Component name for space.
 */
public static final String REPORT_TXT_COMP_SPACE = "8314";
/**
 * Component name for SYS.
 */
public static final String REPORT_TXT_COMP_SYS = "8315";
/**
 * Component name for CLU.
 */
public static final String REPORT_TXT_COMP_CLU = "8316";
/**
 * Component name for CLUMGR.
 */
public static final String REPORT_TXT_COMP_CLUMGR = "8317";
/**
 * Component name for OCR.
 */
public static final String REPORT_TXT_COMP_OCR = "8318";
/**
 * Component name for CRS.
 */
public static final String REPORT_TXT_COMP_CRS = "8319";
/**
 * Component name for ADMPRV.
 */
public static final String REPORT_TXT_COMP_ADMPRV = "8320";
/**
 * Component name for PEER.
 */
public static final String REPORT_TXT_COMP_PEER = "8321";
/**
 * Component name for NODEAPP.
 */
public static final String REPORT_TXT_COMP_NODEAPP = "8322";

/***********************************************************************
 *                            Misc report text                            *
 * **********************************************************************/

public static final String PRIMARY              = "8500";
/**
 * Counterpart of 8500.
 */
public static final String SECONDARY            = "8501";
/**
 * Label for sharing nodes.
 */
public static final String SHARING_NODES        = "8502";
/**
 * Warning and error labels are adjacent.
 */
public static final String REPORT_TXT_WARNING   = "8503";
/**
 * Counterpart of 8503.
 */
public static final String REPORT_TXT_ERROR     = "8504";
/**
 * Label for failure nodes.
 */
public static final String REPORT_TXT_FAILURE_NODES = "8505";

/**
 * Label for result.
 */
public static final String REPORT_TXT_RESULT    = "8506";
/**
 * Label for CRS.
 */
public static final String REPORT_TXT_CRS       = "8507";
/**
 * Label for database.
 */
public static final String REPORT_TXT_DATABASE  = "8508";

/* ******************************************************************** *
 *                            Int        Utilities         *
 * ******************************************************************** */

public static final String UTIL_INVALID_CVHOME          = "9000";

/** Invalid crs home */
public static final String UTIL_INVALID_CRSHOME          = "9001";

/**
 * The lsnodes and olsnodes forms are adjacent. The CRS-home form of the olsnodes message is 9019.
 */
public static final String UTIL_MISSING_LSNODES     = "9002";

/**
 * The CRS-home form of this message is 9019.
 */
public static final String UTIL_MISSING_OLSNODES    = "9003";

/**
 * Reports that retrieving the node list failed.
 */
public static final String UTIL_NODELIST_RETRIVAL_FAILED = "9004";

/**
 * Reports that the node list is missing.
 */
public static final String UTIL_MISSING_CVNODELIST    = "9005";

/**
 * From 9006 to 9011 there are two triples in CRS, CSS, EVM order: first the display names, then
 * the internal names.
 */
public static final String UTIL_NO_CRS_DISP_NAME_IN_CDM = "9006";

/**
 * CSS display name.
 */
public static final String UTIL_NO_CSS_DISP_NAME_IN_CDM = "9007";

/**
 * EVM display name.
 */
public static final String UTIL_NO_EVM_DISP_NAME_IN_CDM = "9008";

/**
 * Start of the internal-name triple, in the same CRS, CSS, EVM order.
 */
public static final String UTIL_NO_CRS_INTL_NAME_IN_CDM = "9009";

/**
 * CSS internal name.
 */
public static final String UTIL_NO_CSS_INTL_NAME_IN_CDM = "9010";

/**
 * EVM internal name.
 */
public static final String UTIL_NO_EVM_INTL_NAME_IN_CDM = "9011";

/**
 * Destination problems on nodes: not writable, in use, cannot create. 9015 is the all-nodes case.
 */
public static final String UTIL_DEST_NOT_WRITABLE_ON_NODES = "9012";

/**
 * Destination in use on nodes.
 */
public static final String UTIL_DEST_IN_USE_ON_NODES = "9013";

/**
 * Destination cannot be created on nodes.
 */
public static final String UTIL_DEST_CAN_NOT_CREATE_ON_NODES = "9014";

/**
 * All-nodes case of the destination problems.
 */
public static final String UTIL_DEST_BAD_ALL_NODES = "9015";

/**
 * Advice to use a different work area.
 */
public static final String UTIL_USE_DIFFERENT_WORK_AREA = "9016";

/**
 * Nothing here uses 9017, so this follows 9016 directly.
 */
public static final String UTIL_DEST_NOT_ABSOLUTE_PATH = "9018";

/** olsnodes missing from CRS home */
public static final String UTIL_MISSING_OLSNODES_FROM_CH    = "9019";

/** Required tool missing from CRS home */
public static final String UTIL_MISSING_FROM_CH     = "9020";

/** Could not determine the DB version */
public static final String UTIL_DBVER_RETRIEVAL_FAILED = "9021";

/**
 * Nothing here uses 9022 to 9034.
 */
public static final String UTIL_GET_CURRENT_GROUP_FAILED = "9035";

/** Could not determine the OS */
public static final String UTIL_OS_NOT_IDENTIFIED = "9036";

/********************************************************************
 *                            Int    OCFS2                   *
 * ******************************************************************** */

/** OCFS2 cluster name checking on all given nodes */
public static final String TASK_OCFS2_CHECKING_CLUNAME = "9300";

/** OCFS2 Cluster name is matched */
public static final String TASK_OCFS2_CLUNAME_MATCHED = "9301";

/** Cluster names mismatched */
public static final String TASK_OCFS2_CLUNAME_FAILED = "9302";

/** Checking available OCFS2 drives on all given nodes */
public static final String TASK_OCFS2_CHECKING_AVAILABLE_DRIVES = "9303";

/** Runlevel check on OCFS2 nodes */
public static final String TASK_OCFS2_LNX_CHK_RLVL = "9304";

/** All ocfs2 nodes run on same runlevel */
public static final String TASK_OCFS2_LNX_RLVL_PASSED = "9305";

/** ocfs2 nodes running at different runlevels */
public static final String TASK_OCFS2_LNX_RLVL_FAILED = "9306";

/**
 * OCFS2 form of 7016. OCFS2 task messages use the 9xxx range rather than 4xxx.
 */
public static final String OCFS2_NEEDS_UPGRADE = "9307";

/** OCFS2 filesystem exists on location <folder> */
public static final String OCFS2_EXIST_ON_LOCATION = "9308";

/** OCFS2 filesystem does not exist on location <folder> */
public static final String OCFS2_NOT_EXIST_ON_LOCATION = "9309";


/**
 * Sits apart at 9500, before the summary IDs 9501 to 9503.
 */
public static final String EXE_NOT_FOUND_EXCEPTION = "9500";


/**
 *  CHECK summary messages
 */

public static final String SUMMARY_CHECK_PASSED = "9501";

/**
 * Summary outcomes: passed 9501, failed 9502, ignored 9503.
 */
public static final String SUMMARY_CHECK_FAILED = "9502";

/**
 * Ignored summary outcome.
 */
public static final String SUMMARY_CHECK_IGNORED = "9503";

/*********************************
  COMP CHECK SPECIFIC VALUES
 **********************************/
public static final String TEXT_OPTIONAL = "9504";

/**
 * Paired with 9504 as the optional and required labels.
 */
public static final String TEXT_REQUIRED = "9505";

/** File not found */
public static final String FILE_NOT_FOUND_ERROR = "9506";


}
