/*
 * Defines the string keys shared by the Prkr message bundles: each constant is a numeric code that
 * a ListResourceBundle subclass pairs with localized text, and a lookup with the same constant
 * returns that text. The bundles implement this interface so their tables can name the keys
 * without qualification. Interface fields are implicitly public static final, and these are
 * compile-time constants, so the compiler copies their values into each class that uses them;
 * changing a code means recompiling those classes as well as the bundles.
 */
package oracle.ops.mgmt.resources;

/**
 *  Message IDs of the Prkr facility
 */
public interface PrkrMsgID
{
  /**
   * Not a message key; neither bundle table shown here uses it.
   */
  public final static String facility      = "Prkr";
  
	/**
	 * Keys are strings because ResourceBundle looks entries up by String key; each value must stay
	 * unique, since two constants sharing a code would select the same bundle entry.
	 */
	public final static String NO_OPS =
		"1001";

	public final static String OPS_EXISTS =
		"1002";

	public final static String NO_INST =
		"1003";

	public final static String INST_EXISTS =
		"1004";

	public final static String ADD_CONFIG =
		"1005";

	public final static String DEL_CONFIG =
		"1006";

	public final static String GET_CONFIG =
		"1007";

	public final static String ADD_INST =
		"1008";

	public final static String DEL_INST =
		"1009";

	public final static String MOV_INST =
		"1010";

	public final static String REN_INST =
		"1011";

	public final static String SERIAL_CONFIG =
		"1012";

	public final static String DESERIAL_CONFIG =
		"1013";

	public final static String SERIAL_DIR =
		"1014";

	public final static String DESERIAL_DIR =
		"1015";

	public final static String READ_CONFIG =
		"1016";

	public final static String WRITE_CONFIG =
		"1017";

	public final static String READ_DIR =
		"1018";

	public final static String WRITE_DIR =
		"1019";

	public final static String READ_VERSION =
		"1020";

	public final static String WRITE_VERSION =
		"1021";

	public final static String INCOMPATIBLE =
		"1022";

	public final static String FILE_NOT_FOUND =
		"1023";

	public final static String NO_FILE_PERMS =
		"1024";

	public final static String PROPERTY_NOT_FOUND =
		"1025";

	public final static String PROPERTY_NOT_SET =
		"1026";

	public final static String NO_OPS_LIST =
		"1027";

	public final static String INVALID_RAW_DEVICE =
		"1028";

	/**
	 * The UTIL_ codes select the lines of the srvconfig usage text, one option per code.
	 */
	public final static String UTIL_BANNER =
		"1029";

	public final static String UTIL_HELP =
		"1030";

	public final static String UTIL_QMARK =
		"1031";

	public final static String UTIL_INIT =
		"1032";

	public final static String UTIL_INITF =
		"1033";

	public final static String UTIL_EXPORT =
		"1034";

	public final static String UTIL_IMPORT =
		"1035";

	public final static String UTIL_CONVERT =
		"1036";

	public final static String UTIL_VERSION =
		"1037";


	public final static String INVALID_INIT =
		"1038";

	public final static String INVALID_OPT =
		"1039";

	public final static String MISSING_FILE =
		"1040";

	public final static String SUCC_INIT =
		"1041";

	public final static String SUCC_IMPORT =
		"1042";

	public final static String SUCC_EXPORT =
		"1043";

	public final static String SUCC_CONVERT =
		"1044";

	/**
	 * The banner codes select header lines for the exported text file; each of their texts starts
	 * with '#' marks.
	 */
	public final static String EXPORT_BANNER =
		"1048";

	public final static String CONFIG_BANNER =
		"1049";

	public final static String FILE_CREATE =
		"1050";

	public final static String NO_ORATAB_ENTRY =
		"1051";

	public final static String INVALID_CONFIG_FILE =
		"1052";

	public final static String INVALID_RANGE_SPEC =
		"1053";

	public final static String INVALID_PARAM_SPEC =
		"1054";

	public final static String EXTRA_ARGS =
		"1055";

	public final static String INVALID_REGISTRY_ENTRY =
		"1056";

	public final static String NO_ENV =
		"1057";

  public final static String NO_SERV =
	"1058";

	public final static String NO_NODE =
	"1059";

	public final static String ADD_NODECONF_FAIL =
	"1060";

	public final static String REMOTE_COMMAND_FAIL =
	"1061";

	public final static String NODECONF_NOT_FOUND =
	"1062";

	public final static String VIP_EXISTS =
	"1063";

	public final static String OCR_ERROR =
	"1064";

	public final static String DOMAIN_MISMATCH =
	"1066";

	/**
	 * Each DB_ code has an INST_ partner for the same step applied to one instance; the instance
	 * texts take the database as {0}, the instance as {1} and the error as {2}.
	 */
	public final static String DB_GETENV =
	"1067";
	public final static String INST_GETENV =
	"1068";

	public final static String DB_SETENV =
	"1069";
	public final static String INST_SETENV =
	"1070";

	public final static String DB_UNSETENV =
	"1071";
	public final static String INST_UNSETENV =
	"1072";

	public final static String NODEAPPS_CONFIG_BANNER =
	"1073";

	public final static String VIPRANGE_CONFIG_BANNER =
	"1074";

	public final static String NO_HA_PRIVILEGES =
	"1075";

	public final static String HA_DAEMONS_RUNNING =
	"1076";

	public final static String BAD_ARGUMENT =
	"1077";

	public final static String VERSION_MISMATCH =
	"1078";

	public final static String OCR_INIT_ERROR =
	"1079";
	
	/**
	 * Its text takes the repeated names as its single argument {0}.
	 */
	public final static String SETENV_DUP =
	"1080";
}
