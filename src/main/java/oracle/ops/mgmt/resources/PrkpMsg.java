/*
 * Provides the English texts for the Prkp message IDs as the base bundle of its family.
 * ResourceBundle.getBundle uses it when no locale-specific variant of this name matches, and
 * reaches it at the end of the parent chain when a variant lacks a key. Keys are taken from the
 * PrkpMsgID constants rather than typed as literals, so the ID a caller passes and the key stored
 * here come from one definition. getContents returns the static table, from which
 * ListResourceBundle builds its map on the first lookup. After that, callers fetch a text by ID
 * and substitute its {n} placeholders with their arguments.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Implementing PrkpMsgID puts its constants in scope, though the rows below still qualify them
 * with the interface name, which yields the same String values. Each of the 88 IDs from "1000" to
 * "1087" has exactly one row. Any ID declared there therefore finds a text here, and locale
 * variants of this bundle can fall back to it.
 */
public class PrkpMsg extends ListResourceBundle implements PrkpMsgID {

  /**
   * ListResourceBundle calls this when it first needs a key, rather than callers calling it
   * directly. It reads each inner array as key then value, where the key must be a String. A null
   * key or value makes that load fail with NullPointerException.
   */
  public Object[][] getContents() {
    // The static array itself is returned, so every call yields the same table.
    return contents;
  }

  /**
   * Rows are grouped by topic, not sorted by number: START_LISTENER (1007) is followed by
   * STOP_LISTENER (1009) before START_LISTENER_I (1008). Lookups go through a map, so this order
   * does not matter. Placeholders are matched to arguments by index. With java.text.MessageFormat,
   * SERV_RELOCATE_FAIL and the arguments ("sales", "inst1", "inst2") give "Cannot relocate service
   * sales from instance inst1 to instance inst2.". Under MessageFormat an apostrophe opens a
   * quoted section. None of these texts contains one, so a new text that needs one must write ''.
   * The escaped \" in ERROR_PROFILE_ATTR_VALUE and nearby rows produce literal double quotes.
   */
  static final Object[][] contents = {

    {PrkpMsgID.NO_CONFIG, "Cannot retrive configuration for cluster database {0}"},
    {PrkpMsgID.START_INST, "Error starting instance {0} on node {1}"},
    {PrkpMsgID.STOP_INST, "Error stopping instance {0} on node {1}"},
    {PrkpMsgID.PARTIAL_START, "Startup operation partially failed"},
    {PrkpMsgID.PARTIAL_STOP, "Shutdown operation partially failed"},
    {PrkpMsgID.START_OPS, "Failed to start up cluster database {0}"},
    {PrkpMsgID.STOP_OPS, "Failed to shut down cluster database {0}"},
    {PrkpMsgID.START_LISTENER, "Failed to start all the listeners associated with all the instances of cluster database {0}"},
    {PrkpMsgID.STOP_LISTENER, "Failed to stop all the listeners associated with all the instances of cluster database {0}"},
    {PrkpMsgID.START_LISTENER_I, "Failed to start listeners associated with instance {0} on node {1}"},
    {PrkpMsgID.STOP_LISTENER_I, "Failed to stop all the listeners associated with instance {0} on node{1}"},
    {PrkpMsgID.GET_LISTENER, "Failed to get all the listeners associated with instance {0} on node{1}"},
    {PrkpMsgID.CHECK_LISTENER_I, "Failed to get status of the listeners associated with instance {0} on node{1}"},
    {PrkpMsgID.RELOAD_LISTENER, "Failed to reload all the listeners associated with cluster database {0}"},
    {PrkpMsgID.RELOAD_LISTENER_I, "Failed to reload all the listeners associated with instance {0} on node{1}"},
    {PrkpMsgID.RELOAD_LISTENER_N, "Failed to reload listeners on node {0}"},
    {PrkpMsgID.INVALID_ENV, "Invalid environment variable {0} setting for cluster database {1}"},
    {PrkpMsgID.UNDEFINED_ENV_OPS, "{0}: undefined environment variable for cluster database {1}"},
    {PrkpMsgID.UNDEFINED_ENV_INST, "{0}: undefined environment variable for instance {1} of cluster database {2}"},
    {PrkpMsgID.UNDEFINED_ENV_SERV, "{0}: undefined environment variable for service {1} of cluster database {2}"},
    {PrkpMsgID.UNDEFINED_ENV, "{0}: undefined environment variable"},
    {PrkpMsgID.DB_ALREADY_ENABLED, "Database {0} already enabled."},
    {PrkpMsgID.INST_ALREADY_ENABLED, "Instance {0} already enabled."},
    {PrkpMsgID.SERV_ALREADY_ENABLED, "Service {0} already enabled."},
    {PrkpMsgID.DB_ALREADY_DISABLED, "Database {0} already disabled."},
    {PrkpMsgID.INST_ALREADY_DISABLED, "Instance {0} already disabled."},
    {PrkpMsgID.SERV_ALREADY_DISABLED, "Service {0} already disabled."},
    {PrkpMsgID.DB_STILL_RUNNING, "The database {0} is still running."},
    {PrkpMsgID.INST_STILL_RUNNING, "The instance {0} is still running."},
    {PrkpMsgID.SERV_STILL_RUNNING, "The service {0} is still running."},
    {PrkpMsgID.SERV_EXISTS, "The service {0} already exists."},
    {PrkpMsgID.SERV_NOT_EXIST, "The service {0} does not exist."},
    {PrkpMsgID.NO_INST, "No instance found for database {0}."},
    {PrkpMsgID.INST_NOT_FOUND, "Instance {0} is not found for database {1}."},
    {PrkpMsgID.SERV_NO_PREF_INST, "No preferred instance(s) for service {0}."},
    {PrkpMsgID.SERV_REG_FAIL, "Failed to register the service {0}."},
    {PrkpMsgID.SERV_START_FAIL, "Failed to start the service {0}."},
    {PrkpMsgID.SERV_STOP_FAIL, "Failed to stop the service {0}."},
    {PrkpMsgID.SERV_START_DISABLED, "Cannot start the disabled service {0}."},
    {PrkpMsgID.SERV_START_DB_DISABLED, "Cannot start service {0} on disabled database {1}."},
    {PrkpMsgID.SERV_START_INST_DISABLED, "Cannot start service {0} on disabled instance {1}."},
    {PrkpMsgID.SERV_MOD_FAIL, "Failed to change configuration for service {0}."},
    {PrkpMsgID.SERV_RELOCATE_FAIL, "Cannot relocate service {0} from instance {1} to instance {2}."},
    {PrkpMsgID.UNDEFINED_ENV_NODE, "{0}: undefined environment variable for node {1}."},
    {PrkpMsgID.INVALID_ENV_NODE, "Invalid environment variable {0} setting for node {1}."},
    {PrkpMsgID.UNREG_FAIL, "Failed to unregister HA resource {0}."},
    {PrkpMsgID.CREATE_DB_FAIL, "Failed to create cluster database {0}."},
    {PrkpMsgID.INVALID_SERV_INSTANCE, "Invalid instance {0} specified for the Service {1}."},
    {PrkpMsgID.INVALID_SERV_OPTIONS, "{0} is specified as both preferred and available instance lists for service {1}"},
    {PrkpMsgID.NULL_RESULT, "operation result is null"},
    {PrkpMsgID.DB_ENABLE_FAILED, "Failed to enable the database {0}."},
    {PrkpMsgID.DB_DISABLE_FAILED, "Failed to disable the database {0}."},
    {PrkpMsgID.INST_ENABLE_FAILED, "Failed to enable the instance {0}."},
    {PrkpMsgID.INST_DISABLE_FAILED, "Failed to disable the instance {0}."},
    {PrkpMsgID.SERV_RM_FAIL, "Failed to remove the service {0}."},
    {PrkpMsgID.SERV_MEMB_RM_FAIL, "Failed to remove the service {0} on instance {1}."},
    {PrkpMsgID.SERV_ENABLE_FAILED, "Failed to enable the service {0}."},
    {PrkpMsgID.SERV_DISABLE_FAILED, "Failed to disable the service {0}."},
    {PrkpMsgID.SERV_MEMB_ENABLE_FAIL, "Failed to enable the service {0} on instance {1}."},
    {PrkpMsgID.SERV_MEMB_DISABLE_FAIL, "Failed to disable the service {0} on instance {1}."},
    {PrkpMsgID.RESOURCE_STAT_FAIL, "Failed to get the status of the resource {0}."},
    {PrkpMsgID.SERV_SETENV_FAIL, "Failed to set the environment for service {0}."},
    {PrkpMsgID.SERV_UNSETENV_FAIL, "Failed to unset the environment for service {0}."},
    {PrkpMsgID.SERV_GETENV_FAIL, "Failed to get the environment for service {0}."},
    {PrkpMsgID.HAS_HOME_NULL, "Failed to get CRS home."},
    {PrkpMsgID.DB_MOD_FAIL, "Failed to modify the database {0}. "},
    {PrkpMsgID.SERV_NO_MEMBER_TO_START, "Can not find a service member to start for service {0}."},
    {PrkpMsgID.SERV_ALREADY_RUNNING, "Service {0} is already running."},
    {PrkpMsgID.SERV_ALREADY_STOPPED, "Service {0} is already stopped."},
    {PrkpMsgID.SERV_MEMBER_ALREADY_RUNNING, "Service {0} is already running on instance {1}."},
    {PrkpMsgID.SERV_MEMBER_ALREADY_STOPPED, "Service {0} is already stopped on instance {1}."},
    {PrkpMsgID.SERV_NOT_AVAIL, "Instance {0} is not an available instance for service {1}."},
    {PrkpMsgID.SERV_LAST_AVAIL, "Instance {0} is the last available instance for service {1}. Try modify service instead."},
    {PrkpMsgID.SERV_LAST_PREF, "Instance {0} is the last preferred instance for service {1}."},
    {PrkpMsgID.DONT_STOP_CRITICAL_STANDBY, "Cannot stop the critical instance {0} in critical standby database {1} because it would result in a shutdown of the primary database."},
    {PrkpMsgID.DOMAIN_CONFLICT_SERVNAMES, "Failed to change domain of the database {0} to {1}, because this domain name is already used by service {2} configured under the database."},
    {PrkpMsgID.INVALID_SERV_NAME, "Service name {0} contains illegal characters."},
    {PrkpMsgID.INVALID_SP_NAME, "Database unique name or instance name {0} contains illegal characters {1}."},
    {PrkpMsgID.SERV_CREATE_DOMAIN_CONFLICT, "Failed to create service {0} for database {1}, because the specified service domain name is the same as the database domain {2}."},
    {PrkpMsgID.CREATE_DB_EXISTS, "Cannot create database {0} because a database named {1} already exists."},
    {PrkpMsgID.SERV_MOD_REL_FAIL, "Failed to relocate a service resource to instance {0} during modifying service configuration for service {1}."},
    {PrkpMsgID.NULL_DB_NAME, "Database name passed to the method is null"},
    {PrkpMsgID.NULL_INSTANCE_NAME, "Instance name passed to the method is null"},
    {PrkpMsgID.NULL_ORACLE_HOME, "Oracle home is null for the cluster database {0}"},
    {PrkpMsgID.ERROR_PROFILE_ATTR_VALUE, "Failed to retrieve \"{0}\" attribute value from \"{1}\" file, {2}"},
    {PrkpMsgID.NO_SUCH_INSTANCE, "Instance \"{0}\" does not exist in database \"{1}\"."},
    {PrkpMsgID.MAX_SVC_LIMIT, "Database \"{0}\" cannot have more than \"{1}\" services."},
    {PrkpMsgID.ERR_DB_DEFAULT_SVC, "Service name cannot be same as the database default service name \"{0}\"."},
  };
}
