/*
 * Defines the message IDs of the Prkp facility as String constants, each a four-digit number from
 * "1000" to "1087" with no gaps or repeats. PrkpMsg uses exactly these strings as its bundle keys.
 * A caller names a message by constant, and the bundle maps that constant's value to text.
 */
package oracle.ops.mgmt.resources;

/**
 * All fields of an interface are implicitly public, static and final, so the modifiers written
 * below change nothing. Classes that implement the interface, as PrkpMsg does, can use the names
 * unqualified.
 */
public interface PrkpMsgID {

  /**
   * Names the facility these IDs belong to. It is a String constant like the IDs but not one of
   * them, and no row in PrkpMsg uses it as a key.
   */
  static final String facility = "Prkp";

  /**
   * Values are strings because ListResourceBundle keys must be Strings, so IDs compare with
   * equals. Numbering here starts at 1000.
   */
  static final String NO_CONFIG = "1000";
  static final String START_INST = "1001";
  static final String STOP_INST = "1002";
  static final String PARTIAL_START = "1003";
  static final String PARTIAL_STOP = "1004";
  static final String START_OPS = "1005";
  static final String STOP_OPS = "1006";    
  static final String START_LISTENER = "1007";
  static final String START_LISTENER_I = "1008";
  static final String STOP_LISTENER = "1009";
  static final String STOP_LISTENER_I = "1010";
  static final String GET_LISTENER = "1011";
  static final String INVALID_ENV = "1012";
  static final String UNDEFINED_ENV_OPS = "1013";
  static final String UNDEFINED_ENV_INST = "1014";
  static final String UNDEFINED_ENV = "1015";
  static final String DB_ALREADY_ENABLED = "1016";
  static final String INST_ALREADY_ENABLED = "1017";
  static final String SERV_ALREADY_ENABLED = "1018";
  static final String DB_ALREADY_DISABLED = "1019";
  static final String INST_ALREADY_DISABLED = "1020";
  static final String SERV_ALREADY_DISABLED = "1021";
  static final String DB_STILL_RUNNING = "1022";
  static final String INST_STILL_RUNNING = "1023";
  static final String SERV_STILL_RUNNING = "1024";
  static final String SERV_NOT_EXIST = "1025";
  static final String NO_INST = "1026";
  static final String INST_NOT_FOUND = "1027";
  static final String SERV_NO_PREF_INST = "1028";
  static final String SERV_REG_FAIL = "1029";
  static final String SERV_START_FAIL = "1030";
  static final String SERV_STOP_FAIL = "1031";
  static final String SERV_START_DISABLED = "1032";
  static final String SERV_RELOCATE_FAIL = "1033";
  static final String UNDEFINED_ENV_NODE = "1034";
  static final String INVALID_ENV_NODE = "1035";
  static final String UNREG_FAIL = "1036";
  static final String CREATE_DB_FAIL = "1037";
  static final String INVALID_SERV_INSTANCE = "1038";
  static final String NULL_RESULT = "1039";
  static final String CHECK_LISTENER_I = "1040";
  static final String RELOAD_LISTENER = "1041";
  static final String RELOAD_LISTENER_I = "1042";
  static final String RELOAD_LISTENER_N = "1043";
  static final String DB_ENABLE_FAILED = "1044";
  static final String DB_DISABLE_FAILED = "1045";
  static final String INST_ENABLE_FAILED = "1046";
  static final String INST_DISABLE_FAILED = "1047";
  static final String SERV_MOD_FAIL = "1048";
  static final String UNDEFINED_ENV_SERV = "1049";
  static final String SERV_RM_FAIL = "1050";
  static final String SERV_MEMB_RM_FAIL = "1051";
  static final String SERV_ENABLE_FAILED = "1052";
  static final String SERV_DISABLE_FAILED = "1053";
  static final String SERV_MEMB_ENABLE_FAIL = "1054";
  static final String SERV_MEMB_DISABLE_FAIL = "1055";
  static final String RESOURCE_STAT_FAIL = "1056";
  static final String SERV_SETENV_FAIL = "1057";
  static final String SERV_UNSETENV_FAIL = "1058";
  static final String SERV_GETENV_FAIL = "1059";
  static final String HAS_HOME_NULL = "1060";
  static final String DB_MOD_FAIL = "1061";
  static final String SERV_ALREADY_RUNNING = "1062";
  static final String SERV_ALREADY_STOPPED = "1063";
  static final String SERV_MEMBER_ALREADY_RUNNING = "1064";
  static final String SERV_MEMBER_ALREADY_STOPPED = "1065";
  static final String SERV_NOT_AVAIL = "1066";
  static final String SERV_LAST_AVAIL = "1067";
  static final String DONT_STOP_CRITICAL_STANDBY = "1068";
  static final String DOMAIN_CONFLICT_SERVNAMES = "1069";
  static final String INVALID_SERV_NAME = "1070";
  static final String INVALID_SP_NAME = "1071";
  static final String SERV_CREATE_DOMAIN_CONFLICT = "1072";
  static final String CREATE_DB_EXISTS = "1073";
  static final String SERV_MOD_REL_FAIL = "1074";
  static final String SERV_LAST_PREF = "1075";
  static final String NULL_INSTANCE_NAME = "1076";
  static final String NULL_ORACLE_HOME = "1077";
  static final String ERROR_PROFILE_ATTR_VALUE = "1078";
  static final String SERV_START_DB_DISABLED = "1079";
  static final String SERV_START_INST_DISABLED = "1080";
  static final String NULL_DB_NAME = "1081";
  static final String NO_SUCH_INSTANCE = "1082";
  /**
   * Numbers do not follow topic: SERV_EXISTS is 1083 while SERV_NOT_EXIST is 1025. Find messages
   * by constant name, not by numeric range.
   */
  static final String SERV_EXISTS = "1083";
  static final String MAX_SVC_LIMIT = "1084";
  static final String ERR_DB_DEFAULT_SVC = "1085";
  static final String SERV_NO_MEMBER_TO_START = "1086";
  /**
   * This is the highest ID. A new constant would take "1088" and needs a matching row in PrkpMsg,
   * or lookups of it fail with MissingResourceException unless a locale variant supplies it.
   * Reusing an existing number would make two constants share one bundle text.
   */
  static final String INVALID_SERV_OPTIONS = "1087";
}
