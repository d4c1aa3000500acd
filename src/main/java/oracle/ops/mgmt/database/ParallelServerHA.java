/*
 * Manages a cluster database and its instances by pairing writes to the OCR tree (through
 * m_ocrTree and the superclass) with HA operations, each wrapped in a LocalCommand and run with
 * execute() or in batches through ClusterCmd.submit. Resource names take the form ora.<db>.db for
 * the database and ora.<db>.<instance>.inst for an instance, with the names read from the OCR tree
 * and the caller's names used when no value is stored. Status queries run an HAStatusOperation and
 * parse its output with HAResourceStatus, and start, stop and remove use them to skip instances
 * already in the wanted state. Creation registers HA resources before the OCR write and
 * unregisters them if that write fails, while removal stops and unregisters resources before the
 * OCR entries go. In force mode, many steps collect error text in a buffer and throw it as one
 * exception at the end.
 */
package oracle.ops.mgmt.database;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Pattern;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.GetActiveNodes;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.LocalCommand;
import oracle.ops.mgmt.has.AlreadyExistsException;
import oracle.ops.mgmt.has.ClusterAlias;
import oracle.ops.mgmt.has.ClusterAliasException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.config.NodeApps;
import oracle.ops.mgmt.operation.CreateOracleServiceOperation;
import oracle.ops.mgmt.operation.DeleteOracleServiceOperation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.operation.ha.HAGetPermOperation;
import oracle.ops.mgmt.operation.ha.HALiterals;
import oracle.ops.mgmt.operation.ha.HAOperation;
import oracle.ops.mgmt.operation.ha.HAOperationException;
import oracle.ops.mgmt.operation.ha.HAOperationResult;
import oracle.ops.mgmt.operation.ha.HAPolicyOperation;
import oracle.ops.mgmt.operation.ha.HAProfileOperation;
import oracle.ops.mgmt.operation.ha.HARegisterOperation;
import oracle.ops.mgmt.operation.ha.HARelocateOperation;
import oracle.ops.mgmt.operation.ha.HAStartOperation;
import oracle.ops.mgmt.operation.ha.HAStatusOperation;
import oracle.ops.mgmt.operation.ha.HAStopOperation;
import oracle.ops.mgmt.operation.ha.HAUnregisterOperation;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Represents a cluster database whose database, instance and service
 * resources are managed through the HA layer.
 */
public class ParallelServerHA extends ParallelServer
        implements Constants,
        HALiterals {
    
    /**
     * Name of the system property that startInstance reads through Integer.getInteger to get the
     * poll interval, in seconds, used while it waits for stopping instances to leave their
     * transition.
     */
    private static final String INSTANCE_CHECK_INTERVAL = 
     "INSTANCE_CHECK_INTERVAL";
    /**
     * Used when the property is absent or cannot be parsed as an integer, so the wait loop in
     * startInstance checks a stopping instance every 30 seconds.
     */
    private static final int DEFAULT_INSTANCE_CHECK_INTERVAL = 30; // seconds
    /**
     * Fallback wait budget for startInstance when no stopping instance gave a stop timeout: 600 *
     * 1000 = 600000 ms across all transitional instances together.
     */
    private static final int MAX_INSTANCE_CHECK_INTERVAL = 600; // max is 600
    
    /**
     * Passes a null domain, so the superclass constructor decides what an absent domain means.
     */
    protected ParallelServerHA(String spName, Version version) throws
            ConfigurationException {
        super(spName, null, version);
    }


    
    protected ParallelServerHA(String spName,
            String domain, Version version) throws
            ConfigurationException {
        super(spName, domain, version);
    }

    /**
     * @return true if the database resource is online; false if its state is unknown
     * @exception DatabaseException, when the status of the resource cannot be retrieved
     **/
    @Override
    public boolean isRunning() throws DatabaseException {
        boolean retval;

        // An unknown resource state counts as not running here; any other failure to read the
        // status still reaches the caller as a DatabaseException.
        try {
            retval = isRunningInternal(false);
        } catch (HAResourceStateUnknownException hre) {
            retval = false;
        }

        return retval;
    }

    /**
     * queries the status of the database resource.
     * @param checkTargetDuringTransition, which is used to get the target status
     * during the transition time. 
     * @exception DatabaseException or HAResourceStateUnknownException
     **/ 
    private boolean isRunningInternal(boolean checkTargetDuringTransition) 
            throws DatabaseException, HAResourceStateUnknownException {

        // The OCR tree may hold the database name under the key for m_spName; when it holds
        // nothing, m_spName itself becomes the database name in the resource name, for example
        // ora.db1.db.
        String dbName = null;

        try {
            dbName = m_ocrTree.getKeyValue(
                    m_ocrTree.getTreeDefinition().getDBKey(m_spName));
         
        } catch (OCRException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
        
        if (dbName == null) {
            dbName = m_spName;
        } 

        // The null config makes getDBResourceName build the name from dbName rather than from a
        // loaded configuration.
        String resourceName = getDBResourceName(dbName, null);
        
        
        HAStatusOperation statOp;
        try {
            statOp = new HAStatusOperation(resourceName, m_version);
        } catch (HAOperationException haoe) {
            throw new DatabaseException(haoe.getMessage(), haoe);
        }
        
        LocalCommand lCommand = new LocalCommand(statOp);
        lCommand.execute();
        HAOperationResult result = (HAOperationResult) lCommand.getOperationResult();

        // A non-zero status means the query itself failed, so its error text becomes the exception
        // message and no output is parsed.
        if (result.getStatus() != 0) {
            Trace.out("stat command failed");
            throw new DatabaseException(result.getError());
        }
        
        String[] statOutput = result.getOutput();
        
        Vector stats = HAResourceStatus.parseHAStatusOutput(statOutput);

        // Exactly one resource was asked for, so anything other than one parsed status, none or
        // several, is reported with message 1001 naming m_spName.
        if (stats.size() != 1) {
            Object[] args = {m_spName};
            throw new DatabaseException(
                    s_rawMsgBundle.getMessage("1001", true, args));
        }

        HAResourceStatus stat = (HAResourceStatus) stats.elementAt(0);
        // An unknown state gets its own exception so each caller can choose: isRunning maps it to
        // false, while remove(force) treats it as not running and remove() refuses to proceed.
        if (stat.isUnknown()) {
            Trace.out("resource state unknown");
            throw new HAResourceStateUnknownException();
        } 

        // With the flag set, a resource whose target is online counts as running even if it is not
        // online yet, so a database that is still starting is not mistaken for a stopped one.
        if (checkTargetDuringTransition) {
             return (stat.isOnline() || stat.isTargetOnline());
        } else {
             return stat.isOnline();    
        }
        
    }

    /**
     * @check if the given instance is running exclusively. i.e., it will query
     * against the correct resource 
     * @exception DatabaseException, when the status of the resource cannot be retrieved
     **/   
    @Override
    public boolean isRunning(String inst) throws DatabaseException {
        boolean retval;

        // Same mapping as the database form: an unknown instance state is reported as not running,
        // other failures propagate.
        try {
            retval = isRunningInternal(inst, false);
        } catch (HAResourceStateUnknownException hre) {
            retval = false;
        } 

        return retval; 
       
    }

    /**
     * gets the status of the resource of the given instance
     * @param pflag if true HAResourceStatus.parseHAStatusWithPFlagOutput is called
     * @return HAResourceStatus 
     * @exception DatabaseException, when the status of the resource cannot be retrieved
     **/   
    private HAResourceStatus getInstanceStatus(String inst, boolean pflag) 
        throws DatabaseException {
        
        // Looks up the database name and the case-preserved instance name in the OCR tree; each
        // falls back to the name given when the tree holds no value, for example inst "DB11"
        // becomes resource ora.db1.DB11.inst if no stored name exists.
        String dbName = null;
        String instanceName = null;

        try {
            validateName(inst, true);
            dbName = m_ocrTree.getKeyValue(
                    m_ocrTree.getTreeDefinition().getDBKey(m_spName));
            instanceName = m_ocrTree.getKeyValue(
                    m_ocrTree.getTreeDefinition().getDBInstanceNameKey(m_spName, inst));
        } catch (ConfigurationException e) {
            throw new DatabaseException(e.getMessage(), e);
        } catch (OCRException e) {
            throw new DatabaseException(e.getMessage(), e);
        }

        if (dbName == null) {
            dbName = m_spName;
        } 

        if (instanceName == null) {
            instanceName = inst;
        } 

        // Unlike isRunningInternal, this method does not reject an unknown state; callers read the
        // returned status and decide for themselves.
        String resourceName = getInstResourceName(dbName, instanceName, null);
        
        HAStatusOperation statOp;
        try {
            // pflag is passed to the status operation and also selects the parser below, so the
            // output format and the parser always match.
            statOp = new HAStatusOperation(resourceName, m_version, pflag);
        } catch (HAOperationException haoe) {
            throw new DatabaseException(haoe.getMessage(), haoe);
        }
        
        LocalCommand lCommand = new LocalCommand(statOp);
        lCommand.execute();
        HAOperationResult result = (HAOperationResult) lCommand.getOperationResult();

        // The error message combines the single-line output with the error text, separated by
        // s_newline, so both parts reach the caller.
        if (result.getStatus() != 0) {
             Trace.out("Stat operation failed");
             String msg = result.getOutputSingle() + s_newline + result.getError();
             throw new DatabaseException(msg);
        }
                
        String[] statOutput = result.getOutput();
         
        HAResourceStatus stat = null;

        // The pflag parser returns a single status or null, while the plain parser returns a
        // vector that must hold exactly one entry; a null status and a wrong count both end in
        // message 1003 for the instance.
        if (pflag) {
            stat = HAResourceStatus.parseHAStatusWithPFlagOutput(statOutput);
        } else {
            Vector stats = HAResourceStatus.parseHAStatusOutput(statOutput);
            if (stats.size() != 1) {
                Trace.out("HAResourceStatus vector size = " + stats.size());
                Object[] args = {inst};
                throw new DatabaseException(
                        s_rawMsgBundle.getMessage("1003", true, args));
            }
            stat = (HAResourceStatus) stats.elementAt(0);
        }

        if (stat == null) {
           Object[] args = {inst};
           throw new DatabaseException(
                        s_rawMsgBundle.getMessage("1003", true, args));
        } 

        return stat; 
       
    }

    /**
     * @return true if stopping
     **/   
    private boolean isStopping(HAResourceStatus stat) {
        // True only while a stop is in progress: online now with a target that is not online. For
        // example online with target offline gives true, online with target online gives false.
        return (stat.isOnline() && !stat.isTargetOnline());
    }

    /**
     * @return true if running
     **/   
    private boolean isRunning(HAResourceStatus stat) {
        return stat.isOnline();
    }

    /**
     * @check if the given instance is running exclusively. i.e., it will query
     * against the correct resource 
     * @param checkTargetDuringTransition, if it is true, we treat this instance as running if 
     * it is running or it will go to running
     * @exception DatabaseException, when the status of the resource cannot be retrieved
     **/   
    private boolean isRunningInternal(String inst, boolean checkTargetDuringTransition) 
            throws DatabaseException, HAResourceStateUnknownException {

        // Resolves the resource name the same way getInstanceStatus does and queries it without
        // pflag, adding the unknown-state check that getInstanceStatus leaves to its callers.
        String dbName = null;
        String instanceName = null;

        try {
            validateName(inst, true);
            dbName = m_ocrTree.getKeyValue(
                    m_ocrTree.getTreeDefinition().getDBKey(m_spName));
            instanceName = m_ocrTree.getKeyValue(
                    m_ocrTree.getTreeDefinition().getDBInstanceNameKey(m_spName, inst));
        } catch (ConfigurationException e) {
            throw new DatabaseException(e.getMessage(), e);
        } catch (OCRException e) {
            throw new DatabaseException(e.getMessage(), e);
        }

        if (dbName == null) {
            dbName = m_spName;
        } 

        if (instanceName == null) {
            instanceName = inst;
        } 

        String resourceName = getInstResourceName(dbName, instanceName, null);
        
        HAStatusOperation statOp;
        try {
            statOp = new HAStatusOperation(resourceName, m_version);
        } catch (HAOperationException haoe) {
            throw new DatabaseException(haoe.getMessage(), haoe);
        }
        
        LocalCommand lCommand = new LocalCommand(statOp);
        lCommand.execute();
        HAOperationResult result = (HAOperationResult) lCommand.getOperationResult();

        if (result.getStatus() != 0) {
             Trace.out("Stat operation failed");
             String msg = result.getOutputSingle() + s_newline + result.getError();
             throw new DatabaseException(msg);
        }
                
        String[] statOutput = result.getOutput();
         
        Vector stats = HAResourceStatus.parseHAStatusOutput(statOutput);

        if (stats.size() != 1) {
            Trace.out("HAResourceStatus vector size = " + stats.size());
            Object[] args = {inst};
            throw new DatabaseException(s_rawMsgBundle.getMessage("1003", true, args));
        }

        HAResourceStatus stat = (HAResourceStatus) stats.elementAt(0);

        if (stat.isUnknown()) {
            Trace.out("resource state unknown");
            throw new HAResourceStateUnknownException();
        } 

        Trace.out("isRunning(inst) returning with " + stat.isOnline());

        // As in the database form, the flag lets a resource on its way online count as running;
        // stopInstance and removeInstance pass true so such an instance is still handled.
        if (checkTargetDuringTransition) {
             return (stat.isOnline() || stat.isTargetOnline());
        } else {
             return stat.isOnline();    
         }       
    }

    /**
     * returns the running status (UP, DOWN, UNKNOWN or DISABLED) of each of
     * the given instances
     * @exception DatabaseException, when the configuration cannot be read
     **/ 
    @Override
    public String[] isRunningInstances(String[] insts, boolean displayDisabled)
                            throws DatabaseException {


        // The four arrays are parallel: index i in runningStatus, instanceNames, instsEnabled and
        // resourceNames all refer to insts[i], and the matching loop below relies on that.
        String[] runningStatus = new String[insts.length];
        String[] instanceNames = new String[insts.length];
        boolean[] instsEnabled = new boolean[insts.length];

        String[] resourceNames = new String[insts.length];
        

        try {
            // One OCR read for the database name serves all instances; a missing value falls back
            // to m_spName as in the single-instance queries.
            String dbName = m_ocrTree.getKeyValue(
                    m_ocrTree.getTreeDefinition().getDBKey(m_spName));

            if (dbName == null) {
                dbName = m_spName;
            } 

            for (int i = 0; i < insts.length; i++) {
                instanceNames[i] = m_ocrTree.getKeyValue(
                    m_ocrTree.getTreeDefinition().getDBInstanceNameKey(m_spName, insts[i]));
            
                if (instanceNames[i] == null) {
                    instanceNames[i] = insts[i];
                } 

                // isEnabled(inst) throws InstanceException for an instance with no OCR entry,
                // which is wrapped as a DatabaseException and ends the whole call.
                instsEnabled[i] = isEnabled(insts[i]);

                // construct resource names
                resourceNames[i] = getInstResourceName(dbName, instanceNames[i], null);
                // Each entry gets a starting value before HA is queried: DISABLED for a disabled
                // instance when disabled ones are not to be displayed, otherwise UNKNOWN, so an
                // instance that gets no status line stays UNKNOWN.
                if (!displayDisabled && !instsEnabled[i]) {
                    runningStatus[i] = "DISABLED";
                } else {
                    runningStatus[i] = "UNKNOWN";
                }

            }
        } catch (OCRException e) {
            throw new DatabaseException(e.getMessage(), e);
        } catch (InstanceException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
        
        // get the status from HA in one operation
        HAStatusOperation statOp;
        try {
            // All resource names go to HA in one status operation with a null node, instead of one
            // query per instance.
            statOp = new HAStatusOperation(resourceNames, null, m_version);
        } catch (HAOperationException haoe) {
            throw new DatabaseException(haoe.getMessage(), haoe);
        }
        
        LocalCommand lCommand = new LocalCommand(statOp);
        lCommand.execute();
        HAOperationResult result = (HAOperationResult) lCommand.getOperationResult();

        // A non-zero status does not stop the method: whatever output was produced is still
        // parsed, and instances without a status keep their starting value.
        if (result.getStatus() != 0) {
            Trace.out("Stat operation failed. it could be a partial failure. no exception thrown.");
        }
                
        String[] statOutput = result.getOutput();
         
        Vector stats = HAResourceStatus.parseHAStatusOutput(statOutput);

        HAResourceStatus stat;
        int i, j = 0;

        // set status 
        for (i =0; i < stats.size(); i++) {
            // For each parsed status, j walks the requested resource names until one matches
            // case-insensitively; j equal to insts.length means no match.
            stat = (HAResourceStatus) stats.elementAt(i);
            
            for (j = 0; j < insts.length && 
                         !stat.getResourceName().equalsIgnoreCase(resourceNames[j]); 
                     j++) {
                Trace.out("running status j=" + j + " is " + runningStatus[j]);
            }
           
            // A status that matches no requested resource ends the matching loop, so statuses
            // parsed after it are not applied.
            if (j == insts.length) {
                break;
            }

            // The checks below overwrite each other in order: UP or DOWN first, then UNKNOWN wins
            // over both, then DISABLED wins over everything when disabled instances are hidden.
            // For example an offline, unknown, disabled instance with displayDisabled false ends
            // as DISABLED.
            if (stat.isOnline()) {
                runningStatus[j] = "UP";
            } else {
                runningStatus[j] = "DOWN";
            }

            if (stat.isUnknown()) {
                runningStatus[j] = "UNKNOWN";
            }
 
            if (!displayDisabled && !instsEnabled[j]) {
                runningStatus[j] = "DISABLED";
            }
        
            Trace.out("running status j=" + j + " inst=" + resourceNames[j] + 
                " is " + runningStatus[j]);
        }
        
        return runningStatus;
    }


    /**
     * creates a ClusterDatabase. This puts the information into the OCR and
     * creates a "default" Service for this database with the variable name NULL
     *
     * Installs ORACLE on all the nodes. 
     *
     * @param oracleHome : specifies the default value for ORACLE_HOME
     **/
    @Override
    public void create(String oracleHome) throws ConfigurationException,
            DatabaseException {

        // Each shorter overload fills the missing arguments with null and ends in the
        // seven-argument form with the policy AUTOMATIC.
        create(oracleHome, null, null, null, null, null);
    }

    /**
     * creates a ClusterDatabase.This puts the information into the OCR and
     * creates a "default" Service for this database with the variable name NULL
     *
     * Installs ORACLE on all the nodes. 
     *
     * @param oracleHome : specifies the default value for ORACLE_HOME
     * @param spfileName : specifies the value for SPFILE
     **/
    @Override
    public void create(String oracleHome,
            String spfileName) throws DatabaseException, ConfigurationException {

        create(oracleHome, spfileName, null, null, null, null);
    }

    /**
     * creates a ClusterDatabase.This puts the information into the OCR and
     * creates a "default" Service for this database with the variable name NULL
     *
     * Installs ORACLE on all the nodes. 
     *
     * @param oracleHome : specifies the default value for ORACLE_HOME
     * @param addr: the VIPAddress
     **/
    @Override
    public void create(String oracleHome,
            VIPAddress addr) throws DatabaseException {

        create(oracleHome, null, addr, null, null, null);
    }

    /**
     * Creates a ClusterDatabase. This puts the information into the OCR and
     * creates a "default" Service for this database with the variable name NULL
     *
     * Installs ORACLE on all the nodes. 
     *
     * @param oracleHome : specifies the default value for ORACLE_HOME
     * @param spfileName : specifies the value for SPFILE
     * @param addr : specifies the VIPAddress
     * @param dbName : specifies the value for DB_NAME
     * @param role : specifies the value for ROLE
     * @param startOption : specifies the value for STARTUP_OPTIONS
     **/
    @Override
    public void create(String oracleHome,
            String spfileName,
            VIPAddress addr,
            String dbName,
            String role,
            String startOption) throws DatabaseException {

        create(oracleHome, spfileName, addr, dbName, role, startOption, "AUTOMATIC");
    }

    /**
     * Only a non-null string that is blank after trimming is rejected; null passes. For example
     * null gives true, "  " gives false and "x" gives true, which lets create accept an absent
     * SPFILE.
     */
    private boolean isNonNullFileNameValid(String pfileName) { 
        boolean isvalid = true;
        if (pfileName != null) { 
            String trimmedPfile = pfileName.trim();
            if (trimmedPfile.length() == 0) { 
                isvalid = false;
            }
        }
        return isvalid;
    } 

    /**
     * Creates a ClusterDatabase. This puts the information into the OCR and
     * creates a "default" Service for this database with the variable name NULL
     *
     * Installs ORACLE on all the nodes. 
     *
     * @param oracleHome : specifies the default value for ORACLE_HOME
     * @param spfileName : specifies the value for SPFILE
     * @param addr : specifies the VIPAddress
     * @param dbName : specifies the value for DB_NAME
     * @param role : specifies the value for ROLE
     * @param startOption : specifies the value for STARTUP_OPTIONS
     * @param policy : specifies the value for MANAGEMENT_POLICY
     **/
    @Override
    public void create(String oracleHome,
            String spfileName,
            VIPAddress addr,
            String dbName,
            String role,
            String startOption,
            String policy) throws DatabaseException {
        

        // The calling user is checked against the home before any validation or HA work; the
        // second argument tells the check whether the system is Unix.
        try {
            new Util().checkOracleUser(oracleHome,
                (new SystemFactory()).CreateSystem().isUnixSystem());
        } catch (UtilException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
        
        // check policy

        if (!validatePolicy(policy)) {
            // validatePolicy is inherited; a rejected policy and a blank SPFILE both end with
            // message 1077, the offending value and the word create.
            Object[] args = {policy, "create"};
            throw new DatabaseException(
                s_rawMsgBundle.getMessage("1077", true, args));

        }

        boolean validSPFile = isNonNullFileNameValid(spfileName);
        if (!validSPFile) {
            Object[] args = {spfileName, "create"};
                throw new DatabaseException(
                s_rawMsgBundle.getMessage("1077", true, args));
        } 

        // make sure the database name is not used already
        checkExistsAll();

        // The duplicate-name check has already run, so no HA resource is touched for a name that
        // exists. The resource name uses m_spName directly because no configuration exists yet.
        String resourceName = getDBResourceName(m_spName, null);
       
        HAProfileOperation profileOp;
        try {
            // The profile operation for resource type db carries the management policy and runs
            // before the register operation on the same name; a non-zero status from either ends
            // create with message 1037 before anything is written to the OCR tree.
            profileOp = new HAProfileOperation(resourceName, oracleHome, "db", m_version);
            profileOp.setManagementPolicy(policy);
        } catch (HAOperationException haoe) {
            throw new DatabaseException(haoe.getMessage(), haoe);
        }
        
        LocalCommand localCommand = new LocalCommand(profileOp);
        localCommand.execute();
        HAOperationResult result = (HAOperationResult) localCommand.getOperationResult();
        if (result.getStatus() != 0) { 
            Trace.out("ps.create(): profile operation failed");
            Object[] args = {m_spName};
            String msg = s_opsMsgBundle.getMessage("1037",true, args); 
            throw new DatabaseException(msg);
        }

        HARegisterOperation regOp;
        try {
            regOp = new HARegisterOperation(resourceName, m_version);
        } catch (HAOperationException haoe) {
            throw new DatabaseException(haoe.getMessage(), haoe);
        }
        
        localCommand = new LocalCommand(regOp);
        localCommand.execute();
        result = (HAOperationResult) localCommand.getOperationResult();
        if (result.getStatus() != 0) { 
            Trace.out("ps.create(): register operation failed");
            Object[] args = {m_spName};
            String msg = s_opsMsgBundle.getMessage("1037", true, args); 
            throw new DatabaseException(msg);
        }

        // creating CLUA and then calling parent's create(...) to update OCR.
        // If either fails, we unregister the db resource

        DatabaseException dException = null;

        // The cluster alias step runs only when an address is given; the alias takes the VIP name
        // when one is set and m_spName otherwise, and any error is held in dException so the
        // resource can still be unregistered.
        if (addr != null) { 
            ClusterAlias clua = null;
            try { 
               clua = new ClusterAlias(); 
               if (clua.isSupported()) { 
                   Trace.out("creating clua");
                   String cluaName = m_spName;
                   if (addr.getVIPName() != null) {
                     // if vipname is set to be non null. use that value as the 
                     // clua name
                     cluaName = addr.getVIPName(); 
                   } 
                   clua.create(cluaName, addr.getIPAddress().getHostAddress(), addr.getNetmask());
               } else { 
                Trace.out("clua is not supported");
               }
            } catch (ClusterAliasException e) {
                dException = new DatabaseException(e.getMessage(), e);
            } catch (AlreadyExistsException e) {
                dException = new DatabaseException(e.getMessage(), e);
            } finally {
               // Once the ClusterAlias object exists, destroy() is called on it in every path, and
               // an error from destroy is ignored.
               if (clua != null) {
                  try {
                    clua.destroy();
                  } catch (ClusterAliasException e) {}
               }
            }
        }

        // The superclass writes the OCR entries only when the alias step left no error.
        if (dException == null){
            try {
                Trace.out("updating ocr with policy information");
                super.create(oracleHome, spfileName, addr, dbName, role, startOption, policy);
            } catch (DatabaseException e) {
                dException =  e;
            }
        }


        // Rollback of the db resource: if the unregister operation cannot even be built, the
        // original error is thrown at once; a failed unregister is only traced. The caller always
        // receives the first error, not one from the rollback.
        if (dException != null) {
            HAUnregisterOperation unregOp;
            try {
              unregOp = new HAUnregisterOperation(resourceName, m_version);
            } catch (HAOperationException e) {
              throw dException;
            }
            
            localCommand = new LocalCommand(unregOp);
            localCommand.execute();
            result = (HAOperationResult) localCommand.getOperationResult();
            if (result.getStatus() != 0) { 
                Trace.out("ps.create(): rollback unregister operation failed, but that's ok");
            }

            throw dException;
        }
    }


    /**
     * Compares m_spName case-insensitively with every database listed in the OCR tree and throws
     * message 1073 on a match, for example "ORCL" against an existing "orcl"; a null list means
     * there is nothing to compare.
     */
    private void checkExistsAll() throws DatabaseException {
         // check all existing db names.

        String[] dbNameArray = null; 
        try {
           dbNameArray = m_ocrTree.listDatabases();
        } catch (OCRException e) {
          throw new DatabaseException(e.getMessage(), e);
        }

        if (dbNameArray != null) {
            for (int i = 0; i < dbNameArray.length; i++) {
               if (m_spName.equalsIgnoreCase(dbNameArray[i])) {
                   Object[] args = {m_spName, dbNameArray[i]};
                   throw new DatabaseException(s_opsMsgBundle.getMessage("1073", true, args));
               }
            }
        }
    } 

    @Override
    public void start(String startOptions) 
        throws DatabaseException {
        
        ParallelServerConfig config;
        
        try {
           Trace.out("getting configuration for the db");
           config = getConfiguration();
        } catch (ConfigurationException e) {
            throw new DatabaseException(e.getMessage(), e);
        }

         // Check if the object is enabled in OCR; if so, then we will start
         // it; else, we will disallow it.
         if (!config.isEnabled()) {
             Object[] args = {m_spName};
             throw new DatabaseException(
                s_opsMsgBundle.getMessage("1019", true, args));
         }

         // The configuration loaded above is handed on, so startInstance does not read it again,
         // and every configured instance is a candidate; disabled or running ones are skipped
         // there.
         String[] instanceNames = config.enumerateInstances();

         try {
             startInstance(instanceNames, startOptions, config);
         } catch (InstanceException ie) {
             throw new DatabaseException(ie.getMessage(), ie);
         }
    }

    /**
     * try to stop all instances. if stopping failed on some instances,
     * a DatabaseException will be thrown with error messages indicating
     * which instances have not been stopped
     **/
    @Override
    public boolean stop(String stopOptions) throws DatabaseException {
         // Stops every configured instance with the given options; returns true whenever no
         // exception was thrown, including when nothing was running.
         ParallelServerConfig config;
         try {
           config = getConfiguration();
         } catch (ConfigurationException e) {
            throw new DatabaseException(e.getMessage(), e);
         }
         String[] instanceNames = config.enumerateInstances();
         
         try {
             stopInstance(instanceNames, stopOptions, config);
         } catch (InstanceException ie) {
             throw new DatabaseException(ie.getMessage(), ie);
         }

         return true;
    }

    @Override
    public void startInstance(String[] insts, String startupOptions) 
        throws InstanceException {

        // Loads the configuration once and passes it to the three-argument form, which does all
        // the work.
        ParallelServerConfig config;
        try {
           Trace.out("getting configuration for the db");
           config = getConfiguration();
        } catch (ConfigurationException e) {
            throw new InstanceException(e.getMessage(), e);
        }

        Trace.out("got configuration");
       
        startInstance(insts, startupOptions, config);
    }

    public void startInstance(String[] insts, String startupOptions, ParallelServerConfig config) 
        throws InstanceException {


        // instOperationToStart and nodeNames are filled together, so element k of each belongs to
        // the same instance while the same-node search below runs.
        Vector     instOperationToStart = new Vector(insts.length);
        Vector     nodeNames = new Vector(insts.length);
        HAStartOperation startOp = null;
        String node = null;
        String resName;
        // transitionalInstances and transitionalInstancesOperation are also parallel: they hold
        // instances that were stopping and their start commands, which wait until the stop has
        // finished.
        Vector transitionalInstances = new Vector(insts.length);
        Vector transitionalInstancesOperation = new Vector(insts.length);
        // Milliseconds; ends up as the largest stop timeout among the stopping instances, or the
        // 600000 ms fallback when none was found.
        int    transitionTimeOut = 0;
        int    sleepTime = Integer.getInteger(INSTANCE_CHECK_INTERVAL, DEFAULT_INSTANCE_CHECK_INTERVAL).intValue();

        // Nodes that have received a start event; if the method aborts, notifyEventAll sends codes
        // 2007 and 4 to every node still in this list.
        Vector toNotify = new Vector(insts.length);


        // translate startoptions to open mode and pfile name

        String openMode = null;
        String pFileName = null;


        // Startup options are split on whitespace: a token starting with PFILE= in any case gives
        // the pfile name after its first six characters, and the other tokens are joined with
        // single spaces into the open mode. For example "mount pfile=/u01/init.ora" gives openMode
        // "mount" and pFileName "/u01/init.ora".
        if (startupOptions != null) {

            StringTokenizer tokens = new StringTokenizer(startupOptions);
            StringBuffer buffer = new StringBuffer(); 
            while (tokens.hasMoreTokens()) { 
               String thisToken = tokens.nextToken(); 
               if (thisToken.toUpperCase().startsWith("PFILE=")) { 
                   pFileName = thisToken.substring(6);
               } else { 
                   buffer.append(thisToken + " ");
               }
               
            }
            if (buffer.length() > 0) { 
               openMode = buffer.toString().trim();

            } 
        }

        Trace.out("open mode = " + openMode + ", pfile = " + pFileName);
        isForceWithYou(startupOptions);
        for (int i = 0; i < insts.length; i++) {

            boolean isInTransition = false;
            try {
                
                if (instanceExists(config, insts[i])) {
                    node = config.getNode(insts[i]);
                }
                

            } catch (ConfigurationException ce) {
                notifyEventAll(toNotify, 2007, 4);
                throw new InstanceException(ce.getMessage(), ce);
            }

            // be sure to skip disabled instances
            if (!isEnabled(insts[i])) {
                // A disabled instance is skipped without error; message 1020 is built only for the
                // trace.
                Trace.out("skipping disabled instance " + insts[i]);
                Object[] args = {insts[i]};
                 
                String msg = s_opsMsgBundle.getMessage("1020", true, args);
                Trace.out(msg);
                continue;
               
            }
         
            try {
                // A running instance that is not stopping is left alone. One that is stopping is
                // marked as transitional and its stop timeout, read with the pflag query, is
                // converted from seconds to ms and kept as a maximum: timeouts of 120 and 300 give
                // 300000.
                HAResourceStatus stat = getInstanceStatus(insts[i], false);

                if (isRunning(stat)) {

                    if (!isStopping(stat)) {

                        Trace.out("skipping already running instance " + insts[i]);
                        continue;
                    }
                      
                    Trace.out("instance " + insts[i] + "is stopping");
                    isInTransition = true;

                    HAResourceStatus timeOutStat = getInstanceStatus(insts[i], true);
                    if (transitionTimeOut < timeOutStat.getStopTimeOut() * 1000) 
                         transitionTimeOut = timeOutStat.getStopTimeOut() * 1000;
                   
                }
            
            } catch (DatabaseException de) {
               throw new InstanceException(de.getMessage(), de);
            }
          
            // The node is recorded and event 2003 is sent before the operation is built, so an
            // error while building it is reported to this node through notifyEventAll.
            toNotify.addElement(node);
            notifyEvent(new ActionEvent(this, 2003, node, i));
            // Passing the configuration makes the resource name use the instance spelling stored
            // there, matched case-insensitively.
            resName = getInstResourceNameUsingDBName(m_spName, insts[i], config);
            

            try {
                 startOp = new HAStartOperation(resName, openMode, pFileName,
                                                m_credentials, m_version);
            } catch (HAOperationException haoe) {
                notifyEventAll(toNotify, 2007, 4);
                throw new InstanceException(haoe.getMessage(), haoe);
            }
            startOp.setNode(node);

            // A stopping instance's command is held back until the wait below; every other command
            // joins the batch, with its node recorded for the same-node search.
            if (isInTransition) {
               transitionalInstances.add(insts[i]); 
               transitionalInstancesOperation.add(new LocalCommand(startOp));
            } else {
               instOperationToStart.addElement(new LocalCommand(startOp));
               nodeNames.addElement(node);
            }
        }

        // Returns quietly when every instance was disabled or already running.
        if ( (instOperationToStart.size() == 0) && (transitionalInstances.size() ==0)) {
             Trace.out("there is nothing to start");
             return;
        }

        
         // check for multiple instances which are supposed to be running on the same node

        String nodeI, nodeJ;
        Vector serialInsts = new Vector();

        // Nodes are compared pairwise. Each later command whose node matches an earlier one is
        // queued for serial execution once, so only the first instance per node stays in the
        // parallel batch.
        for (int i = 0; i < nodeNames.size() -1; i++) {    
            for (int j = i + 1; j < nodeNames.size(); j++ ) {
                nodeI = (String) nodeNames.elementAt(i);
                nodeJ = (String) nodeNames.elementAt(j);
                // Example with nodes [n1, n2, n1, n1]: i=0 queues the commands at j=2 and j=3, and
                // the contains check stops i=2 from queueing j=3 again, so the parallel batch
                // keeps only the first two commands.
                if (nodeI != null && nodeI.equalsIgnoreCase(nodeJ)
                    && !serialInsts.contains(instOperationToStart.elementAt(j))) {
                     Trace.out("find multiple instances on same node");
                     
                     //add the j'th operation to serial operation arrary
                    serialInsts.addElement((LocalCommand)instOperationToStart.elementAt(j));
                } 
            }
        }    
        
        // remove the already found serial operations from the parallel instOperationToStart array

        for (int i = 0; i < serialInsts.size(); i++) {
             // Vector.remove(Object) drops only the first equal element.
             if (instOperationToStart.contains(serialInsts.elementAt(i))) {
                instOperationToStart.remove(serialInsts.elementAt(i));
             }           

        }

        Trace.out("parallel execution");
        // now issue the commands in parallel
        
        ClusterCmd clusterCmd = new ClusterCmd();
        // The parallel batch is submitted first; a ClusterException ends the method before any
        // serial command runs, after notifying every recorded node.
        try {
            Trace.out("submitting startinstance command");
            clusterCmd.submit(instOperationToStart);
        }
        catch (ClusterException ce) {
           Trace.out("Could not submit" + ce.getMessage());
           notifyEventAll(toNotify, 2007, 4);
           throw new InstanceException(ce.getMessage(), ce);
        }
        

        Trace.out("serialized execution");
        // issue the command for multiple instances on the same node serially

        LocalCommand instCmd;
        // Serial commands run one after another in the order they were found; their results are
        // read only in the collection loop below.
        for (int i = 0; i < serialInsts.size(); i++) {

            instCmd = (LocalCommand)serialInsts.elementAt(i);
            instCmd.execute(); 
        }

        // Without any stop timeout, the wait below gets the 600000 ms fallback budget.
        if (transitionTimeOut == 0) {
             transitionTimeOut = MAX_INSTANCE_CHECK_INTERVAL * 1000; // ms
        }

        HAResourceStatus stat;
        // wait for stopping instances to leave their transition
        if (transitionalInstances.size() > 0) { 
            // transitionTimeOut is a budget shared by all transitional instances: each poll of a
            // stopping instance subtracts sleepTime * 1000 and the budget is never reset. With
            // 300000 ms and 30 s polls, at most ten polls happen in total.
            for (int i = 0; i < transitionalInstances.size(); i++) {
                 // remove stays true, dropping the instance's start command, unless the instance
                 // was seen neither running nor stopping; a status error, a null status, an
                 // instance already back online or an exhausted budget all leave it true.
                 boolean remove = true;
                 String instanceToCheck = (String) transitionalInstances.elementAt(i);
                 do {

                    stat = null;

                    try {
                        stat = getInstanceStatus(instanceToCheck, false);
                    } catch (DatabaseException dbEx) {
                       Trace.out(dbEx.toString());
                       break;
                    }
                
                    if (stat == null) {
                        break;
                    }

                    // While the instance is still stopping, the thread sleeps and the budget
                    // shrinks; an interrupted sleep is only traced and the loop carries on.
                    if (isStopping(stat)) {
                        // wait to see if it has stopped
                        if (transitionTimeOut > 0) {
                            try {
                                 Thread.sleep(sleepTime*1000);
                            } catch (InterruptedException ex) {
                                 Trace.out("sleep interrupted " + ex.toString());
                                 // proceed.  
                            }   
                        }
                   
                   transitionTimeOut = transitionTimeOut - sleepTime * 1000; 

                   } else {
                       if (!isRunning(stat)) {
                          // not running and not stopping anymore
                          remove = false;
                      }

                      break; // get out of the do-while loop
                  }
                                    
               } while (transitionTimeOut > 0);

               // Removing index i from both parallel vectors and then decrementing i keeps the
               // loop on the element that has moved into slot i.
               if (remove) { 
                  //remove the transitional instance from the to be started
                  transitionalInstancesOperation.remove(i);
                  transitionalInstances.remove(i);
                  i--;
               }

            }

            // Only instances that finished stopping are left here, and their start commands run
            // serially after the wait.
            for (int i = 0; i < transitionalInstancesOperation.size(); i++) {
                instCmd = (LocalCommand)transitionalInstancesOperation.elementAt(i);
                instCmd.execute(); 
            }
         }
         // collect the results

        StringBuffer exceptionMesg = new StringBuffer();

        // The index walks the three lists in order: parallel, serial, then transitional. With
        // sizes 2, 1 and 1, i=0..1 reads the parallel batch, i=2 reads serialInsts at 0 and i=3
        // reads transitionalInstancesOperation at 0; i is also the index sent in the events.
        for (int i = 0; i < (instOperationToStart.size() + serialInsts.size() + transitionalInstancesOperation.size()); i++) {
             LocalCommand lCommand;
             if (i < instOperationToStart.size()) { 
                lCommand = (LocalCommand) instOperationToStart.elementAt(i);
             } else if (i < instOperationToStart.size() + serialInsts.size()) { 
                lCommand = (LocalCommand) serialInsts.elementAt(i - instOperationToStart.size());   
             } else { 
                lCommand = (LocalCommand) transitionalInstancesOperation.elementAt(i - instOperationToStart.size() - serialInsts.size());
             } 
             
             HAOperationResult result = (HAOperationResult)lCommand.getOperationResult();
             startOp = (HAStartOperation)lCommand.getOperation();
             
             node = startOp.getNode();
             resName = startOp.getResourceName();

             // parse the resource name ora.<db>.<db_inst>.inst
             StringTokenizer st = new StringTokenizer(resName, ".");
             st.nextToken(); //skip the prefix
             st.nextToken(); //skip db name
             // The third dot-separated token is the instance name, for example "db11" from
             // ora.db1.db11.inst.
             String instanceName = st.nextToken();

             // Each processed result takes its node off toNotify; removeElement drops only the
             // first equal entry, so a node with two instances appears once per result.
             toNotify.removeElement(node);

             // A failure adds message 1001 with instance and node plus the full output and sends
             // event 2005 with codes 2007 and 4; a success sends 2005 with 2006 and 1.
             if (result.getStatus() != 0) {
                 Trace.out("Failed to start " + instanceName + " on " + node +
                                          " error=" + result.getOutputAll());
                 notifyEvent(new ActionEvent(this, 2005, node, i, 2007, 4));
                 Object[] args = {instanceName, node};
                 String msg = s_opsMsgBundle.getMessage("1001", true, args);
                 exceptionMesg.append(msg + s_newline + 
                   result.getOutputAll() + s_newline );
             } else {
                 notifyEvent(new ActionEvent(this, 2005, node, i, 2006, 1));
             }
        }

        // Every result is processed before this throw, so successful starts have already sent
        // their events even when others failed.
        if (exceptionMesg.length() > 0) {
           // throw all the exceptions in a single exception
           throw new InstanceException(exceptionMesg.toString().trim());
        }
    }

    /**
     * try to stop all instances on the instances list . if stopping failed on some instances,
     * an InstanceException will be thrown with error messages indicating
     * which instances have not been stopped
     *
     * @param insts - instances to stop
     * @param stopOptions - options such as normal, immediate, abort
     **/
    @Override
    public void stopInstance(String[] insts, String stopOptions) 
        throws InstanceException {

            // Loads the configuration once and hands it to the three-argument form.
            ParallelServerConfig config;
            
            try {
                Trace.out("getting configuration for the db");
                config = getConfiguration();
            } catch (ConfigurationException e) {
                throw new InstanceException(e.getMessage(), e);
            }

            stopInstance(insts, stopOptions, config);
    }

    /**
     * stops one instance through its resource, as the array form does
     **/
    @Override
    public boolean stopInstance(String inst, String stopOptions) throws InstanceException {
        // Wraps the single instance in an array; returns true whenever no exception is thrown.
        stopInstance(new String[] {inst}, stopOptions);
        return true;
    }
    
    public void stopInstance(String[] insts, String stopOptions, ParallelServerConfig config) 
        throws InstanceException {

        Vector     instOperationToStop = new Vector(insts.length);
        HAStopOperation stopOp = null;
        String node = null;
        String resName;
        Vector toNotify = new Vector(insts.length);
        String criticalInstName = null;

        // get the role and check if it is a dataguard case.  
        String role = config.getRole();
        // For a standby role (PHYSICAL_STANDBY or LOGICAL_STANDBY, any case), the group name is
        // "DM" plus the upper-cased m_spName, for example "DMSALES" for "sales", and the first
        // listed instance that checkInstance reports for that group becomes the critical one.
        if (role != null && (role.equalsIgnoreCase("PHYSICAL_STANDBY") || 
                             role.equalsIgnoreCase("LOGICAL_STANDBY"))) {
      
            String criticalStandbyGroupName = "DM" + m_spName.toUpperCase();
            Trace.out("criticalStandbyGroup=" + criticalStandbyGroupName);

            try {

                 GetActiveNodes activeNodes = GetActiveNodes.create();

                 for (int i = 0; i < insts.length; i++) {
                     if (activeNodes.checkInstance(criticalStandbyGroupName, insts[i])) {
                         criticalInstName = insts[i];
                         break;
                     }
                 }
            } catch (ClusterException ce) {
                  throw new InstanceException(ce.getMessage(), ce);
            }
          
        } 

        Trace.out("critical instance name = " + criticalInstName);

        for (int i = 0; i < insts.length; i++) {
            
            // if criticalName is not null, we will not stop the instance
            // it will error out finally

            if (role != null && 
               (role.equalsIgnoreCase("PHYSICAL_STANDBY") || 
                role.equalsIgnoreCase("LOGICAL_STANDBY")) && 
                 criticalInstName != null) {
            
                 // The skip compares names with equals, so it is case-sensitive; the critical
                 // instance is still reported with message 1068 at the end, even when every other
                 // stop succeeded.
                 if (criticalInstName.equals(insts[i])) {
                     continue;
                 }
            }
            try {
                
                if (instanceExists(config, insts[i])) {
                    node = config.getNode(insts[i]);
                }
                    
            } catch (ConfigurationException ce) {
                notifyEventAll(toNotify, 2007, 4);
                throw new InstanceException(ce.getMessage(), ce);
            }

            // Passing true makes an instance that is online or heading online count as running, so
            // both get stopped; one that is offline with an offline target is skipped, and one in
            // an unknown state is still sent a stop.
            try {
                if (!isRunningInternal(insts[i], true)) {
                      Trace.out("skipping already stopped instance " + insts[i]);
                      continue;
                }

            } catch (HAResourceStateUnknownException hre) {
                Trace.out("resource state unknown, will try to stop it");
            } catch (DatabaseException de) {
                throw new InstanceException(de.getMessage(), de);
            }
          
            toNotify.addElement(node);
            // Event 2004 is sent per node before its operation is built, mirroring the start path.
            notifyEvent(new ActionEvent(this, 2004, node, i));
            resName = getInstResourceNameUsingDBName(m_spName, insts[i], config);
            

            try {
                 // The stop options go to the operation unchanged, for example "immediate" as
                 // passed by remove().
                 stopOp = new HAStopOperation(resName, stopOptions, m_credentials, m_version);
            } catch (HAOperationException haoe) {
                notifyEventAll(toNotify, 2007, 4);
                throw new InstanceException(haoe.getMessage(), haoe);
            }
            stopOp.setNode(node);
                         
            instOperationToStop.addElement(new LocalCommand(stopOp));
        }

        // now issue the commands in parallel
        // Assuming no multiple instances are supposed to be running on same node
        if (instOperationToStop.size() > 0) {

            // An empty batch is not submitted; the collection loop below then has nothing to read.
            ClusterCmd clusterCmd = new ClusterCmd();
            try {
                clusterCmd.submit(instOperationToStop);
            } catch (ClusterException ce) {
                Trace.out("Could not submit" + ce.getMessage());
                notifyEventAll(toNotify, 2007, 4);
                throw new InstanceException(ce.getMessage(), ce);
            }
        } else {
            Trace.out("there is nothing to stop");
        }  


        // collect the results

        StringBuffer exceptionMesg = new StringBuffer();

        // Results are read in submission order; a failure adds message 1002 with instance and node
        // plus the full output, and a success sends event 2005 with 2006 and 3.
        for (int i = 0; i < instOperationToStop.size(); i++) {
            LocalCommand lCommand = (LocalCommand)instOperationToStop.elementAt(i);
            HAOperationResult result = (HAOperationResult)lCommand.getOperationResult();
            stopOp = (HAStopOperation)lCommand.getOperation();
            
            node = stopOp.getNode();
            resName = stopOp.getResourceName();
            
            // parse the resource name ora.<db>.<db_inst>.inst
            StringTokenizer st = new StringTokenizer(resName, ".");
            st.nextToken(); //skip the prefix
            st.nextToken(); //skip db name
            String instanceName = st.nextToken();

            toNotify.removeElement(node);

            if (result.getStatus() != 0) {
                Trace.out("Failed to stop " + instanceName + " on " + node +
                                          " error=" + result.getOutputAll());
                notifyEvent(new ActionEvent(this, 2005, node, i, 2007, 4));
                Object[] args = {instanceName, node};
                String msg = s_opsMsgBundle.getMessage("1002", true, args);
                exceptionMesg.append(msg + s_newline + 
                                     result.getOutputAll() + s_newline );
            } else {
                notifyEvent(new ActionEvent(this, 2005, node, i, 2006, 3));
            }
        }

        // throw if the instance is the critical instance
        if (criticalInstName != null) { 
           // The critical-instance message is appended after all stop failures, so it appears last
           // in the combined exception.
           Object[] args = {criticalInstName, m_spName};
           String mesg = s_opsMsgBundle.getMessage("1068", true, args);
           exceptionMesg.append(mesg);
        }

        if (exceptionMesg.length() > 0) {
           // throw all the exceptions in a single exception
           throw new InstanceException(exceptionMesg.toString().trim());
        }
    }

    @Override
    public void createInstance(String inst, String node) throws InstanceException {

         // first do the node name validation

         try {
            // Instance name validation runs before anything else; the true flag is passed as in
            // the other instance paths.
            validateName(inst, true);
         } catch (ConfigurationException ce) {
            throw new InstanceException(ce.getMessage(), ce);
         }

         String oracleHome;

         try {
            // The host name lookup serves only as a check that the node is known; its result is
            // discarded, and a failure becomes message 1008 followed by the cause's text.
            Cluster.getHostName(node);
            oracleHome = null;
         } catch (ClusterException e) {
             Object[] args = {inst, node, m_spName};
             
             String msg = s_rawMsgBundle.getMessage("1008", true, args) 
                          +   s_newline + e.getMessage();
             throw new InstanceException(msg);
          }
        
         // The home comes from the OCR key of the database and is checked against the current user
         // before any HA resource is made.
         try {
            oracleHome = m_ocrTree.getKeyValue(
                m_ocrTree.getTreeDefinition().getDBOHomeKey(m_spName));

            new Util().checkOracleUser(oracleHome,
                (new SystemFactory()).CreateSystem().isUnixSystem());

         } catch (OCRException e) {
           throw new InstanceException(e.getMessage(), e);
         } catch (UtilException e) {
           throw new InstanceException(e.getMessage(), e);
         }

        // With a null config the instance name is used exactly as given, combined with the
        // database name stored in the OCR tree.
        String resourceName = getInstResourceNameUsingDBName(m_spName, inst, null);

        // The policy falls back to AUTOMATIC when the OCR key is empty, and only MANUAL is passed
        // to the profile operation, so any other value leaves the profile with the operation's own
        // setting.
        String policy = "AUTOMATIC";

        try {
          policy = m_ocrTree.getKeyValue(
              m_ocrTree.getTreeDefinition().getDBPolicyKey(m_spName));

        } catch (OCRException e) {
          throw new InstanceException(e.getMessage(), e);
        }

        if (policy == null) {
            policy = "AUTOMATIC";
        }


        HAProfileOperation profileOp;
        try {
            // The inst profile is tied to the target node; profile and register failures both
            // produce message 1008 with the operation output.
            profileOp = new HAProfileOperation(resourceName, oracleHome, "inst",  node, m_version);
            if (policy.equalsIgnoreCase("MANUAL")) {
                  profileOp.setManagementPolicy(policy);
            }
        } catch (HAOperationException haoe) {
            throw new InstanceException(haoe.getMessage(), haoe);
       }
        
        LocalCommand localCommand = new LocalCommand(profileOp);
        localCommand.execute();
        HAOperationResult result = (HAOperationResult)localCommand.getOperationResult();
        if (result.getStatus() != 0) {
             Trace.out("ps.createInstance(): profile operation failed");
             Object[] args = {inst, node, m_spName};
             String msg = s_rawMsgBundle.getMessage("1008", true, args) + s_newline + 
                        result.getOutputAll();
             throw new InstanceException(msg);
       }

        HARegisterOperation regOp;
        try {
            regOp = new HARegisterOperation(resourceName, m_version);
        } catch (HAOperationException haoe) {
            throw new InstanceException(haoe.getMessage(), haoe);
        }
        
        localCommand = new LocalCommand(regOp);
        localCommand.execute();
        result = (HAOperationResult)localCommand.getOperationResult();
        if (result.getStatus() != 0) { 
             Trace.out("ps.createInstance(): register operation failed");
             Object[] args = {inst, node, m_spName};
             String msg = s_rawMsgBundle.getMessage("1008", true, args) + s_newline + 
                        result.getOutputAll();
             throw new InstanceException(msg);
       }

       // The superclass writes the OCR entries; if that fails, the resource registered above is
       // unregistered. A failed unregister yields an exception with both messages, otherwise the
       // original InstanceException is rethrown, which the HAOperationException handler does not
       // catch.
       try {
          super.createInstance(inst, node);
       } catch (InstanceException e) {

            // rollback the resource register in CRS
           try {
                HAUnregisterOperation unregisterOp = new HAUnregisterOperation(resourceName, m_version);
                localCommand = new LocalCommand(unregisterOp);
                localCommand.execute();
                result = (HAOperationResult) localCommand.getOperationResult();

                if (result.getStatus() != 0) {
                    throw new InstanceException(e.getMessage() + s_newline +
                        result.getOutputAll());
                }

                throw e; 

           } catch (HAOperationException haoe) {
               throw new InstanceException(e.getMessage() + s_newline +
               haoe.getMessage(), haoe);
           }
       }
    }

    @Override
    public void removeInstance(String inst) throws ConfigurationException, InstanceException {
        removeInstance(inst, false);
    }


    /**
     * removes an instance
     * @param inst : the instance the user wants to remove
     * @param force : if true, then do not check for validity of instance,
     * configurations, etc.
     */
    @Override
    public void removeInstance(String inst, boolean force) throws ConfigurationException, InstanceException {


        // The name is validated even in force mode, so a malformed name is never forced through.
        validateName(inst, true);

        // In force mode many failures are appended here instead of thrown, and the whole text is
        // thrown as one exception at the end.
        StringBuffer stagedExceptionMesgs = new StringBuffer();

        Instance instance = null;
        String node = null;


        try {
            // Force with no OCR entry for the instance cleans only its HA resource: the home is
            // read from the resource through NodeApps, removeResources stops and unregisters it,
            // and the method returns without touching services or the OCR tree.
            if (force && !m_ocrTree.keyExists(
                m_ocrTree.getTreeDefinition().getDBInstanceNameKey(m_spName, inst))) {
                //only clean the resource itself

                String resName = getInstResourceNameUsingDBName(m_spName, inst, null);
                try {
                      String oracleHome = new NodeApps(null, m_version).getOracleHome(resName);
                      removeResources(new String[]{resName}, oracleHome);
                } catch (NodeException ne) {
                      throw new InstanceException(ne.getMessage(), ne);
                } catch (DatabaseException de) {
                      throw new InstanceException(de.getMessage(), de);
                }
                return;
            }
        } catch (OCRException oe) {
            throw new InstanceException(oe.getMessage(), oe);
        }

        ParallelServerConfig config = null;

        // checks run state and stops the instance if running
        if (isEnabled(inst)) {
            // Passing true counts an instance on its way online as running. Unknown state is
            // treated as stopped under force and otherwise refused with message 1023; other query
            // errors are thrown, or staged under force.
            boolean runningInternal = false;
            try {
               runningInternal = isRunningInternal(inst, true);
            } catch (HAResourceStateUnknownException e) {
               if (force) {
                  runningInternal = false;
               } else {
                  Trace.out("resource state unknown. not removed");
                  Object[] args = {inst};
                  throw new InstanceException(
                            s_opsMsgBundle.getMessage("1023", true, args));
               } 
            } catch (DatabaseException e) {
                Trace.out("isRunning(" + inst + ") throws InstanceException");
                if (force == false) {
                   throw new InstanceException(e.getMessage(), e);
                } else {
                   stagedExceptionMesgs.append(e.getMessage());
                }
            }

            Trace.out("isRunning(" + inst + ") returned " + runningInternal);
            try {
               config = getConfiguration();
            } catch (ConfigurationException e) {
                Trace.out(e);
                throw new InstanceException(e.getMessage(), e);
            }

            String resName;
            node = config.getNode(inst);

            // A second query without the target check runs next: an instance that is online at
            // that moment blocks removal with message 1023, so only one that counted as running
            // through its target alone reaches the stop below.
            if (runningInternal) {
                boolean running = false;
                try {
                    running = isRunning(inst);
                } catch (DatabaseException e) {
                    Trace.out("isRunning(" + inst + ") throws InstanceException");
                    stagedExceptionMesgs.append(e.getMessage());
                }

                if (running) {
                    Object[] args = {inst};
                    throw new InstanceException(
                              s_opsMsgBundle.getMessage("1023",true, args));
                }

                node = config.getNode(inst);
                resName = getInstResourceNameUsingDBName(m_spName, inst, config);
                

                HAStopOperation stopOp = null;
                try {
                     stopOp = new HAStopOperation(resName, null, m_credentials, m_version);
                } catch (HAOperationException haoe) {
                    throw new InstanceException(haoe.getMessage(), haoe);
                }
                stopOp.setNode(node);
                LocalCommand lCommand = new LocalCommand(stopOp);
            
                lCommand.execute();
                HAOperationResult result = (HAOperationResult)lCommand.getOperationResult();

                // A failed stop ends the removal with message 1002, even in force mode.
                if (result.getStatus() != 0) {
                   // error happens 
                   Trace.out("Failed to stop " + inst + " on " + node +
                                           " error=" + result.getOutputAll());
                   Object[] args = {inst, node};
                   String msg = s_opsMsgBundle.getMessage("1002", true, args);
                   throw new InstanceException( msg.toString().trim());
                }
            }
        }

        // a disabled instance has not loaded the configuration yet
        if (config == null) {
            // The configuration is loaded here only when the enabled branch did not load it, and
            // the node comes from it in both cases.
            try {
               config = getConfiguration();
            } catch (ConfigurationException e) {
                throw new InstanceException(e.getMessage(), e);
            }
            node = config.getNode(inst);
        }

        try {
            // The single-argument user check runs against the configured home before any service
            // or resource is changed.
            new Util().checkOracleUser(config.getOracleHome());
        } catch (UtilException e) {
            throw new InstanceException(e.getMessage(), e);
        }

        // get all services and check if inst is a preferred instance there

        Vector services = config.getServices();
        Trace.out("ParallelServerHA.removeInstance: removing services");

        Service serv = null;

        // For each service: a preferred instance is removed through removeMember; an available one
        // is dropped from the available list when more than one exists. ServiceException is thrown
        // unless force, which only stages it.
        for (int i = 0; i < services.size(); i++) {

             ServiceComposite sc = ( ServiceComposite) services.elementAt(i);
             try {
                 serv = new Service(sc.getName(), this, config);
                 if (sc.isPreferred(inst)) {
                    Trace.out("remove preferred instance from service " + sc.getName());

                    serv.removeMember(inst, force);
                 } else if(sc.isAvailable(inst)) {

                    if (sc.getAvailableInstances() != null &&
                        sc.getAvailableInstances().length > 1) {

                        Trace.out("remove available instance from service " + sc.getName());
                        serv.removeAvailable(inst);
                    } else {

                          Trace.out("remove last available instance from service " + sc.getName());

                          // the current instance is the last available instance; keep the
                          // preferred instances and drop the available list
                        serv.modify(sc.getPreferredInstances(), null, sc.getTAFPolicy());

                     }
                 } else {
                     Trace.out("nothing to remove for service " + sc.getName());
                 }
             } catch (ServiceException se) {
                  if (force == false) {
                      throw new InstanceException(se.getMessage(), se);
                  } else {
                      stagedExceptionMesgs.append(s_newline + se.getMessage());
                  }
             }
        }

        // finally unregister the resource before modifying OCR

        LocalCommand localCommand;
        // The resource is unregistered before the OCR entry is removed; a failure is thrown unless
        // force, which stages the output and carries on.
        String resName = getInstResourceNameUsingDBName(m_spName, inst, config);
        
        try {
             HAUnregisterOperation unregisterOp = new HAUnregisterOperation(resName, m_version);
             localCommand = new LocalCommand(unregisterOp);
        } catch (HAOperationException haoe) {
            throw new InstanceException(haoe.getMessage(), haoe);
        }
        localCommand.execute();
        HAOperationResult result = (HAOperationResult)localCommand.getOperationResult();

        if (result.getStatus() != 0) {

             if (force == false) {
                 throw new InstanceException(result.getOutputAll());
             } else {
                 stagedExceptionMesgs.append(s_newline + result.getOutputAll());
             }
        }
        // got eveything done, now modify OCR
       
        try {
             // An OCR failure becomes ConfigurationException with message 1009, which includes the
             // OCR error text; under force it is staged instead.
             m_ocrTree.removeInstance(m_spName, inst);
    
        } catch (OCRException oe) {

             Object[] args = {inst, m_spName, oe.getMessage()};
             String msg = s_rawMsgBundle.getMessage("1009", true, args);
     
             if (force == false) {
                 throw new ConfigurationException( msg);
             } else {
                 stagedExceptionMesgs.append( s_newline + msg);
             }
        } 

        // update the instances variable of ocr cached version too.
        Instance thisInstance = config.getInstance(inst);
        // The cached configuration drops the removed instance so the relocation search below sees
        // only the remaining ones.
        Vector instances = config.getInstances();
        if (thisInstance != null) {
            instances.remove(thisInstance);
            config.setInstances(instances);
            Trace.out("Removed the instance <" + inst + "> from the config object.");
        }

        // The database resource status is queried on the removed instance's node; when that
        // resource is hosted there, it is relocated so it no longer sits on the node losing its
        // instance.
        if (instances.size() > 0) {
            HAStatusOperation statOp = null;
            String[] resNames = new String[1];
            resNames[0] = getDBResourceName(m_spName, config);

            try {
                statOp = new HAStatusOperation(resNames, node, m_version);
            } catch (HAOperationException haoe) {
                if (force == true) {
                    stagedExceptionMesgs.append(s_newline + haoe.getMessage());
                } else {
                    Trace.out(s_newline + haoe.getMessage());
                }
            }
        
            LocalCommand lCommand = new LocalCommand(statOp);
            lCommand.execute();
            HAOperationResult resultHA = (HAOperationResult) lCommand.getOperationResult();

            if (resultHA.getStatus() != 0) {
                 Object[] args = {resNames[0], node};
                 String msg = s_rawMsgBundle.getMessage("1056",true, args)   
                                 + s_newline + resultHA.getOutputAll();
                 if (force == true) {
                     stagedExceptionMesgs.append(s_newline + msg);
                 } else {
                    Trace.out(s_newline + msg);
                 }             
            }
         
            String[] statOutput = resultHA.getOutput();
        
            Vector stats = HAResourceStatus.parseHAStatusOutput(statOutput);

            if (stats.size() > 0) {
                HAResourceStatus stat = (HAResourceStatus) stats.elementAt(0);

                if (stat.getHost().equalsIgnoreCase(node)) {
                    // DB composite resource is on the node of the removed instance;
                    // migrate it to the node of another instance, preferring a running one

                    int index = -1;
                    boolean running = false;

                    // Picks the first remaining instance reported running; when none is, the first
                    // remaining instance is used. For example with a (down) and b (up) left, b's
                    // node is chosen.
                    for (int i = 0; i < instances.size(); i++) {
                        String name = ((Instance) instances.elementAt(i)).getName();
                        if (!name.equalsIgnoreCase(inst)) {
                            try {
                                 running = isRunningInternal(name, false);
                            } catch (DatabaseException e) {
                                if (force == true) {
                                    stagedExceptionMesgs.append(s_newline + e.getMessage());
                                } else {
                                    Trace.out(s_newline + e.getMessage());
                                }
                            }

                            if (running) {
                                index = i;
                                break;
                            } else {
                                if (index == -1) {
                                    index = i;
                                }
                            }
                        }
                    } 

                    // now, we are going to migrate the DB composite resource
                    HARelocateOperation relocateOp = null;
                    // The target node comes from the configuration of the chosen instance; a
                    // failed relocation is staged under force and only traced otherwise, so it
                    // never ends the removal on its own.
                    if (index != -1) {
                        String targetName = config.getNode(((Instance) instances.elementAt(index)).getName());
                    
                        try {
                             relocateOp = new HARelocateOperation(resNames[0], targetName, m_version);
                        } catch (HAOperationException haoe) {
                             if (force == true) {
                                 stagedExceptionMesgs.append(s_newline + haoe.getMessage());
                              } else {
                                 Trace.out(s_newline + haoe.getMessage());
                              }
                        } 
                       
                        HAOperationResult resultRelocate = null;
                      
                        LocalCommand localCmd = new LocalCommand(relocateOp);
                        localCmd.execute();
                        resultRelocate = (HAOperationResult) localCmd.getOperationResult();

                        if (resultRelocate.getStatus() != 0) {
                            Object[] args = {resNames[0], inst, targetName};
                            String msg = s_rawMsgBundle.getMessage("1033", true, args) + s_newline + 
                             resultRelocate.getOutputAll();
                            if (force == true) {
                                stagedExceptionMesgs.append(s_newline + msg);
                             } else {
                                Trace.out(s_newline + msg);
                             }
                        } else {
                            Trace.out("DB composite resource has been successfully migrated to the node: " + targetName);
                        }
                    } else {
                        Trace.out("It seems that the instance which is going " +
                              " to be removed is the only instance in the cluster. " +
                               "Cannot migrate DB composite resource.");
                    }
                } else {
                     Trace.out("DB composite resource is not in the node " + 
                         " where the to-be-removed instanace resides. " + 
                         " Don't need to migrate it.");
                 }
            }
        } else {
             Trace.out("there is no instance running...");
        }

        // Staged messages are thrown only after every step ran, so in force mode the removal goes
        // as far as it can.
        if (stagedExceptionMesgs.length() > 0) {
           throw new InstanceException(stagedExceptionMesgs.toString());
        }
    }

    /**
     * moves the instance to a new node
     */
    @Override
    public void moveInstance(String inst, String newNode) throws ConfigurationException {


        String oracleHome = null;
        validateName(inst, true);

        try {
           // The new node must be known to the cluster; a failure becomes message 1010 with the
           // cause's text.
           Cluster.getHostName(newNode);
        }
        catch (ClusterException e) {
             Object[] args = {inst, newNode, m_spName, e.getMessage()};
             String msg = s_rawMsgBundle.getMessage("1010", true, args);
              throw new ConfigurationException(msg);
        }


        String cpInstName; // case preserved inst name 
        try {
            
            oracleHome = 
              m_ocrTree.getKeyValue( 
                 m_ocrTree.getTreeDefinition().getDBOHomeKey(m_spName));

            // The case-preserved instance name from the OCR tree is needed for the resource name;
            // a null value means the instance is not configured and ends the move with message
            // 1082 before anything changes.
            cpInstName = 
                 m_ocrTree.getKeyValue(
                   m_ocrTree.getTreeDefinition().getDBInstanceNameKey(m_spName, inst));
            new Util().checkOracleUser(oracleHome, 
                (new SystemFactory()).CreateSystem().isUnixSystem());

        } catch (OCRException e) {
            throw new ConfigurationException(e.getMessage(), e);
        } catch (UtilException e) {
            throw new ConfigurationException(e.getMessage(), e);
        }

        if (cpInstName == null) {
             Object[]args = {inst, m_spName};
             throw new ConfigurationException(
               s_opsMsgBundle.getMessage("1082", true, args));
        }

        try {
             // The OCR tree is changed first, then the HA profile and registration; a later HA
             // failure throws after the OCR already names the new node, and nothing in this method
             // restores the previous one.
             m_ocrTree.moveInstance(m_spName, inst, newNode);
        } catch (OCRException oe) {
             Object[] args = {inst, newNode, m_spName, oe.getMessage()};
             String msg = s_rawMsgBundle.getMessage("1010", true, args);
             throw new ConfigurationException(msg, oe);
        }


        String resName = getInstResourceNameUsingDBName(m_spName, cpInstName, null);
       
        HAProfileOperation profileOp;
        try {
            profileOp = new HAProfileOperation(resName, oracleHome, "inst",  
                            newNode, m_version);
        } catch (HAOperationException haoe) {
            throw new ConfigurationException(haoe.getMessage(), haoe);
        }
        // The "-update" option and the register flag true apply the new node to the existing
        // resource rather than creating a new one.
        profileOp.setProfileOption("-update");

        LocalCommand localCommand = new LocalCommand(profileOp);
        localCommand.execute();
        HAOperationResult haResult = (HAOperationResult)localCommand.getOperationResult();

        if (haResult.getStatus() != 0) {
            Trace.out("profile update operation failed");
            Object[] args = {inst, newNode, m_spName};
            String msg;
            // The operation output is appended to message 1010 only when it is not null.
            if (haResult.getOutputAll() != null) {
               msg = s_rawMsgBundle.getMessage("1010", true, args) + 
                        s_newline + haResult.getOutputAll();
            } else {
               msg = s_rawMsgBundle.getMessage("1010", true, args);
            } 
      
            throw new ConfigurationException(msg);
        }


        HARegisterOperation regOp;
        try {
            regOp = new HARegisterOperation(resName, true, m_version);
        } catch (HAOperationException haoe) {
            throw new ConfigurationException(haoe.getMessage(), haoe);
        }
        
        localCommand = new LocalCommand(regOp);
        localCommand.execute();
        haResult = (HAOperationResult)localCommand.getOperationResult();

        if (haResult.getStatus() != 0) {
             Trace.out("register update operation failed");
             Object[] args = {inst, newNode, m_spName};
             String msg = s_rawMsgBundle.getMessage("1010", true, args) + 
                         s_newline + haResult.getOutputAll();
       
             throw new ConfigurationException(msg);
        }
    }

    /**
       * modifies a database's parameters with the default management policy
       * "AUTOMATIC".
       *
       * @param dbName : new database name
       * @param ohome : new oracle home
       * @param domain : new domain
       * @param spfile : new spfile parameter
       * @param role : new role
       * @param startOpt : new start option
       * @exception DatabaseException
       */
    @Override
    public void modifyDatabase(String dbName, String ohome, String domain,
                              String spfile, String role, String startOpt)
        throws DatabaseException {

       // Passing AUTOMATIC means a database whose stored policy is MANUAL has its policy changed
       // by this overload.
       modifyDatabase(dbName, ohome, domain, spfile, role, startOpt, "AUTOMATIC");
    }

 
    /**
       * modifies a database's parameters. If "MANUAL" is given as the policy,
       * the CRS will not manage this database after system boot up.
       *
       * @param dbName : new database name
       * @param ohome : new oracle home
       * @param domain : new domain
       * @param spfile : new spfile parameter
       * @param role : new role
       * @param startOpt : new start option
       * @param policy : new management policy
       * @exception DatabaseException
       */
    @Override
    public void modifyDatabase(String dbName, String ohome, String domain,
                              String spfile, String role, String startOpt, 
                              String policy)
        throws DatabaseException {



        Trace.out("Modifying the database " + m_spName);

        // A new database name is validated only when given; null leaves the name check out.
        if (dbName != null) {
            try {
                validateName(dbName, false);
            } catch (ConfigurationException ce) {
                throw new DatabaseException(ce.getMessage(), ce);
            }
        }

        // Throw exception if oracle home is null or empty string
        if (ohome == null ||!isNonNullFileNameValid(ohome)) {

            // The home is required here: null or blank ends the call with message 1061 followed by
            // message 1077.
            Object[] args = {m_spName};
            String msg = s_opsMsgBundle.getMessage("1061", true, args) + s_newline +
                         s_opsMsgBundle.getMessage("1077", false, args);

            throw new DatabaseException(msg);

        }
    
        ParallelServerConfig config = null;

        try {
           config = getConfiguration();
        } catch (ConfigurationException ce) {
            Object[] args = {m_spName, ce.getMessage()};

            throw new DatabaseException(
                s_rawMsgBundle.getMessage("1007", true, args), ce);
        }

        try {
            // The user check uses the configured home and the owner stored on the database's OCR
            // key.
            new Util().checkOracleUser(config.getOracleHome(), 
                                       m_ocrTree.getUserName( 
                                          m_ocrTree.getTreeDefinition().getDBKey(m_spName) ));
        } catch (UtilException e) {
            throw new DatabaseException(e.getMessage(), e);
        } catch (OCRException e) {
            throw new DatabaseException(e.getMessage(), e);
        }

        // a new domain must not be a suffix of an existing service name

        if (domain != null && !domain.equalsIgnoreCase(config.getDomain())) {
            // Only a domain that differs from the current one, ignoring case, is checked:
            // upper-cased, no existing service name may end with it. For example domain "dom1"
            // with service "SVCDOM1" is refused with message 1069.
            String[] servNames = config.enumerateServices();
            if (servNames != null) {

                String upNewDomain = domain.toUpperCase();
                
                for (int i = 0; i < servNames.length; i++) {
                    String upServName = servNames[i].toUpperCase();
                    if (upServName.endsWith(upNewDomain)) {
                        Object[] args = {m_spName, domain, servNames[i]};
                        String msg = s_opsMsgBundle.getMessage("1069", true, args);
                        
                        throw new DatabaseException(msg);
                    }
                }
            }
        }

        // Home and policy changes are judged ignoring case; a null policy means keep the current
        // one.
        boolean oracleHomeChanged  = !config.getOracleHome().equalsIgnoreCase(ohome);
        if (oracleHomeChanged) {
            Trace.out("new oracle home is " + ohome);
        }

        String configPolicy = config.getManagementPolicy();
        boolean policyChanged = (policy != null) && 
                               !policy.equalsIgnoreCase(configPolicy);
        if (policyChanged) {
            Trace.out("new policy is " + policy);
        }

        // Every HA resource of the database gets a policy operation carrying the new home, the new
        // policy, or both, so HA settings match the values written to the OCR tree below.
        if (oracleHomeChanged || policyChanged) {
           Trace.out("Re-registering all resources for "+ m_spName + 
                          " since its ORACLE_HOME and/or POLICY is being" +
                          " modified");
           
           int numServResources = 0;

           Vector instances = config.getInstances();
           Vector services = config.getServices();

           for( int i = 0; i < services.size(); i++ ) {

                ServiceComposite sc = (ServiceComposite) services.elementAt(i);
                numServResources += sc.getSMResourceNames().size() +1;
           }

           // Array size is one database resource, one per instance, and per service one composite
           // plus its monitor resources. Two instances and one service with two monitors give 1 +
           // 2 + 3 = 6.
           LocalCommand[] localCommands = new LocalCommand[numServResources + instances.size() + 1];
           Trace.out("Number of resources =" + localCommands.length);
           int count = 0;

           HAPolicyOperation policyOp = null;
           String resourceName;

           // db
           resourceName = getDBResourceName(m_spName, null);
           try {
              policyOp = new HAPolicyOperation(resourceName, "db", s_version);
              if (oracleHomeChanged) {
                policyOp.setOracleHome(ohome);
              }
              if (policyChanged) {
                policyOp.setManagementPolicy(policy);
              }
           } catch (HAOperationException haoe) {
             throw new DatabaseException(haoe.getMessage(), haoe);
           }
           localCommands[count++] = new LocalCommand(policyOp);

           // instances

           for( int i = 0; i < instances.size(); i++ ) {
                String instName = (((Instance)instances.elementAt(i)).getName());
                resourceName = getInstResourceNameUsingDBName(m_spName, instName, config);
        
              //inst
                try {
                    policyOp = new HAPolicyOperation(resourceName, "inst", s_version);
                    if (oracleHomeChanged) {
                        policyOp.setOracleHome(ohome) ;
                    }
                    if (policyChanged) {
                        policyOp.setManagementPolicy(policy);
                    }
                } catch (HAOperationException haoe) {
                    throw new DatabaseException(haoe.getMessage(), haoe);
                }
                localCommands[count++] = new LocalCommand(policyOp);
           }


         // services

           for( int i = 0; i < services.size(); i++ ) {

                ServiceComposite sc = (ServiceComposite)services.elementAt(i);
                resourceName = sc.getSCResourceName();
                // composite tightly linked to db
                //cs 
                try {
                    policyOp = new HAPolicyOperation(resourceName, "cs", s_version);

                    if (oracleHomeChanged) {
                      policyOp.setOracleHome(ohome);
                    }

                    if (policyChanged) {
                      policyOp.setManagementPolicy(policy);
                    }
                } catch (HAOperationException haoe) {
                  throw new DatabaseException(haoe.getMessage(), haoe);
                }
                localCommands[count++] = new LocalCommand(policyOp);

                //sm
                
                Enumeration smResources = sc.getSMResourceNames().elements();
                while(smResources.hasMoreElements()) {
        
                     resourceName = (String)smResources.nextElement();

                     //sm  // update sm home 
                     try {
                         policyOp = new HAPolicyOperation(resourceName, 
                                                          "srv", s_version);
                         if (oracleHomeChanged) {

                             policyOp.setOracleHome(ohome);
                         }

                         if (policyChanged) {
                              policyOp.setManagementPolicy(policy);
                         }
                     } catch (HAOperationException haoe) {
                          throw new DatabaseException(haoe.getMessage(), haoe);
                     }
                     localCommands[count++] = new LocalCommand(policyOp);
                }
           }

           // now issue the commands sequentially

           for(int i = 0; i < localCommands.length; i++) {
               // Commands run one at a time in the order database, instances, then for each
               // service its composite and monitors; the first failure throws message 1061 with
               // its output, and resources handled before it keep their new settings.
               HAOperation operation = (HAOperation) (localCommands[i].getOperation());
               resourceName = operation.getResourceName();
               Trace.out("Registering resource " + resourceName);
        
               localCommands[i].execute();
               HAOperationResult result = (HAOperationResult)localCommands[i].getOperationResult();
               if (result.getStatus() != 0) {
                   Object[] args = {m_spName};
                   throw new DatabaseException(
                             s_opsMsgBundle.getMessage("1061", true, args) + 
                             s_newline + result.getOutputAll());
               }
           }
        }

        // only the oracle home changed. just update it in OCR 
        if (oracleHomeChanged && !policyChanged &&
                    Objects.equals(dbName, config.getDBName())
                 && Objects.equals(domain, config.getDomain())
                 && Objects.equals(spfile, config.getSPFile())
                 && Objects.equals(role, config.getRole())
                 && Objects.equals(startOpt, config.getStartOpt())) {
            //update ocr only
            try {
               // Reached only when the home alone changed and every other argument equals the
               // stored value under Objects.equals, where null matches only null; then just the
               // home key is written.
               m_ocrTree.setDBOracleHome(m_spName, ohome);
            } catch (OCRException e) {
               throw new DatabaseException(e.getMessage(), e);
            }

        } else {
            // Every field is replaced with the argument, so a null argument here stores null; for
            // example modifying only the home while passing a null role that differs from the
            // stored role takes this path and clears the role.
            config.setDBName(dbName);
            config.setDomain(domain);
            config.setOracleHome(ohome);
            config.setSPFile(spfile);
            config.setRole(role);
            config.setStartOpt(startOpt);

            // The policy is written only when it actually changed, so a null policy keeps the
            // stored one.
            if (policy != null && policyChanged) {
              config.setManagementPolicy(policy);
            }

            try{
               setConfiguration(config);
            } catch (ConfigurationException e) {
               Object[] args = {m_spName};
               throw new DatabaseException(
                  s_rawMsgBundle.getMessage("1005", true, args), e);
            } 

        } // end of ocr update
    }

    private void updateStartValues(ParallelServerConfig config, 
            String ohome, String policy) 
               throws DatabaseException {

        // Acts only when a policy is given and differs from the configured one ignoring case; only
        // the policy is changed on the resources, and the OCR tree is left to the caller.
        if (policy != null && 
               policy.compareToIgnoreCase(config.getManagementPolicy()) != 0) {

           Trace.out("Re-registering all resources for "+ m_spName + " since its POLICY is being modified");
           
           int numServResources = 0;

           Vector instances = config.getInstances();
           Vector services = config.getServices();

           for( int i = 0; i < services.size(); i++ ) {

                ServiceComposite sc = (ServiceComposite) services.elementAt(i);
                numServResources += sc.getSMResourceNames().size() +1;
           }

           // Counted the same way as in modifyDatabase: one database resource, one per instance,
           // and per service its composite plus monitors.
           LocalCommand[] localCommands = new LocalCommand[numServResources + 
                                 instances.size() + 1];
           Trace.out("Number of resources =" + localCommands.length);
           int count = 0;

           HAPolicyOperation policyOp = null;
           String resourceName;

           // db
           resourceName = getDBResourceName(m_spName, null);
           try {
              policyOp = new HAPolicyOperation(resourceName, "db", s_version);
              policyOp.setManagementPolicy(policy);
           } catch (HAOperationException haoe) {
             throw new DatabaseException(haoe.getMessage(), haoe);
           }
           localCommands[count++] = new LocalCommand(policyOp);

           // instances
           for( int i = 0; i < instances.size(); i++ ) {

                String instName = (((Instance)instances.elementAt(i)).getName());

                resourceName = getInstResourceNameUsingDBName(m_spName, 
                                           instName, config);
        
                //inst
                try {
                    policyOp = new HAPolicyOperation(resourceName, "inst", s_version);
                   
                    policyOp.setManagementPolicy(policy);

                } catch (HAOperationException haoe) {
                    throw new DatabaseException(haoe.getMessage(), haoe);
                }
                localCommands[count++] = new LocalCommand(policyOp);
           }

           // services
           for( int i = 0; i < services.size(); i++ ) {

                ServiceComposite sc = (ServiceComposite)services.elementAt(i);
                resourceName = sc.getSCResourceName();
                // composite tightly linked to db
                //cs
                try {
                    policyOp = new HAPolicyOperation(resourceName, "cs", s_version);
                    policyOp.setManagementPolicy(policy);
                   
                } catch (HAOperationException haoe) {
                  throw new DatabaseException(haoe.getMessage(), haoe);
                }
                localCommands[count++] = new LocalCommand(policyOp);

                //sm
                Enumeration smResources = sc.getSMResourceNames().elements();
                while(smResources.hasMoreElements()) {
        
                     resourceName = (String)smResources.nextElement();

                     //sm 
                     try {
                         policyOp = new HAPolicyOperation(resourceName, 
                                                          "srv", s_version);
                         policyOp.setManagementPolicy(policy);
            
                     } catch (HAOperationException haoe) {
                          throw new DatabaseException(haoe.getMessage(), haoe);
                     }
                     localCommands[count++] = new LocalCommand(policyOp);
                }
           }

           // now issue the commands sequentially
           for(int i = 0; i < localCommands.length; i++) {

               // Commands run in order; on the first failure, every command up to and including it
               // is run again with its policy flipped between AUTOMATIC and MANUAL, and then
               // message 1061 is thrown with the failed output.
               HAOperation operation = (HAOperation) (localCommands[i].getOperation());
               resourceName = operation.getResourceName();
               Trace.out("Registering resource " + resourceName);
        
              
               localCommands[i].execute();
               

               HAOperationResult result = (HAOperationResult)localCommands[i].getOperationResult();

               if (result.getStatus() != 0) {

                   // roll back the policy of the resources handled so far
                   for (int k = 0; k <= i; k++) {
                       // Example: switching to MANUAL fails at the third command, so the first
                       // three run again with AUTOMATIC; the results of these runs are not
                       // checked.
                       HAPolicyOperation op = (HAPolicyOperation) (localCommands[k].getOperation());
                       resourceName = operation.getResourceName();
                       if (op.getManagementPolicy().equalsIgnoreCase("AUTOMATIC")) {
                           op.setManagementPolicy("MANUAL");
                       } else {
                          op.setManagementPolicy("AUTOMATIC");
                       } 
                       localCommands[k].execute();
                   }

                   Object[] args = {m_spName};
                   throw new DatabaseException(
                             s_opsMsgBundle.getMessage("1061", true, args) + 
                             s_newline + result.getOutputAll());
               }
           }
        } else {
           Trace.out("Not registering resources " + 
            " since its POLICY is NOT being modified");
        }

    }

    /**
     * removes the database from OCR. checks for configuration validity etc., and if
     * the database is still running, it will not be removed.
     */
    @Override
    public void remove() throws DatabaseException {
       
        remove(false);
    }

    /**
     * removes the database from OCR. checks for configuration validity etc., and if
     * the database is still running, it will not be removed unless 'force' is set to 'true'.
     * 
     * @param force : if true, then do not check for validity of configurations etc.
     */
    @Override
    public void remove(boolean force) throws DatabaseException {
        
        Vector resourcesToStop = null;
        Vector resourcesToGo = null;
 
        Vector instances = null;
        StringBuffer stagedExceptionMesgs = new StringBuffer();

        ParallelServerConfig config;
        String oracleHome;
        String resName;

        // Without a configuration, removal goes on only in force mode and only when the name is
        // absent from the listed databases; if checkExistsAll finds it, the original configuration
        // error is thrown.
        try {
            config = getConfiguration();
            oracleHome = config.getOracleHome();
            resName = getDBResourceName(m_spName, config);
                   
        } catch (ConfigurationException e) {
             if (!force) {
                     throw new DatabaseException(e.getMessage(), e);
             }
             // check for db existance
             try {
                   checkExistsAll();
             } catch (DatabaseException ex) {
                   throw new DatabaseException(e.getMessage(), e);
             }

             config = null;
             resName = getDBResourceName(m_spName, config);
             try {
                   // With no configuration, the home is read from the database resource through
                   // NodeApps for the user check in removeResources.
                   oracleHome = new NodeApps(null, m_version).getOracleHome(resName);
              } catch (NodeException e2) {
                    throw new DatabaseException(e.getMessage(), e);
             }        
        }
       
        Trace.out("removing database");
        
        if (force && (config == null)) {
            // no configuration: remove all resources matching this database
            try {
                 // Force without configuration: all resources are queried, those whose names fit
                 // this database's patterns are stopped and unregistered together, and the alias
                 // named m_spName is deleted; errors are staged and the OCR removal further down
                 // is not reached.
                 LocalCommand localCommand = new LocalCommand(new HAStatusOperation(m_version));
                 localCommand.execute();

                 HAOperationResult result = (HAOperationResult) localCommand.getOperationResult();
                 if (result.getStatus() != 0) {
                     Trace.out("Stat operation failed");
                     String msg = result.getOutputSingle() + s_newline + result.getError();
                     stagedExceptionMesgs.append(msg);
                 }

                 Vector vResourceStats = HAResourceStatus.parseHAStatusOutput(result.getOutput());
                
                 // The prefix is quoted, so that ora.<name>. matches no other database's names.
                 String sigPrefix = Pattern.quote("ora." + m_spName + ".");
                 // Examples for database db1: ora.db1.svc1.srv, ora.db1.svc1.cs, ora.db1.db11.inst
                 // and ora.db1.db match, while ora.db10.db does not, because the quoted prefix
                 // ends with a dot.
                 Pattern pattern1 = Pattern.compile(sigPrefix + ".*\\." + "srv");
                 Pattern pattern2 = Pattern.compile(sigPrefix + ".*\\." + "cs"); 
                 Pattern pattern3 = Pattern.compile(sigPrefix + ".*\\." + "inst");
                 Pattern pattern4 = Pattern.compile(sigPrefix + "db");

                 ArrayList list = new ArrayList(vResourceStats.size());
                 for (int i=0; i<vResourceStats.size(); i++) {
                     resName = ((HAResourceStatus)vResourceStats.elementAt(i)).getResourceName();
                     if (pattern1.matcher(resName).matches()              // srvs
                         || pattern2.matcher(resName).matches()           // cs
                         || pattern3.matcher(resName).matches()           // inst
                         || pattern4.matcher(resName).matches()) {        // db

                         list.add(resName);
                     }
                 }

                 if (list.size() > 0) {
                     String[] resourceNames = new String[list.size()];
                     list.toArray(resourceNames);
                     removeResources(resourceNames, oracleHome);
                 }

                 ClusterAlias clua = null;
                 
                 try {
                      clua = new ClusterAlias(); 
                      if (clua.isSupported()) { 
                          Trace.out("deleting clua");
                          clua.delete(m_spName);
                      }

                  } catch (ClusterAliasException ce) {
                      stagedExceptionMesgs.append(s_newline + ce.getMessage());
                  } finally { 
                      if (clua != null) {
                          try {
                            clua.destroy();
                          } catch (ClusterAliasException ce) {}
                      }
                  }

            } catch (HAOperationException e) {
                  stagedExceptionMesgs.append(s_newline + e.getMessage());
            }
        } else {

           try {
               // The user check compares the home with the owner stored on the database's OCR key.
               new Util().checkOracleUser(oracleHome,
                                          m_ocrTree.getUserName(
                                          m_ocrTree.getTreeDefinition().getDBKey(m_spName)));
           } catch (OCRException e) {
               throw new DatabaseException(e.getMessage(), e);
           } catch (UtilException e) {
               throw new DatabaseException(e.getMessage(), e);
           }

           boolean runningInternal = false;

           try {
             // Passing true counts a database on its way online as running; unknown state is
             // treated as stopped under force and refused with message 1022 otherwise.
             runningInternal = isRunningInternal(true);
           } catch (HAResourceStateUnknownException re) {
             if (force) {
                runningInternal = false;
             } else {
                Trace.out("resource state unknown. not removed");
                Object[] args = {m_spName};
                throw new DatabaseException(
                   s_opsMsgBundle.getMessage("1022", true, args));
             }
           } catch (DatabaseException e) { 
             if (!force) {
                throw new DatabaseException(e.getMessage(), e);
             } else { 
                stagedExceptionMesgs.append(e.getMessage());
             }
           }

           boolean running = false;

           // A database that counts as running is queried again without the target check; when it
           // is not online at that moment, all its instances are stopped with "immediate" before
           // removal goes on.
           if (runningInternal) {
           
             try {
               running = isRunning();
             } catch (DatabaseException dEx) {
               throw new DatabaseException(dEx.getMessage(), dEx);
             }

             if (!running) { 
                 // stop all instances before trying to remove it

                 String[] instanceNames = config.enumerateInstances();
                 try {
                      stopInstance(instanceNames, "immediate", config);
                 } catch (InstanceException ie) {
                      throw new DatabaseException(ie.getMessage(), ie);
                 }
             }
           }

           // An enabled database that is online at the second check cannot be removed, even with
           // force.
           if (config.isEnabled() && running) {
              Object[] args = {m_spName};
              throw new DatabaseException(
                 s_opsMsgBundle.getMessage("1022", true, args));
            }

            // resourcesToStop gets each service's composite and monitor resources, and its
            // attractor resources when m_version equals the get101Version value, then every
            // instance resource; resourcesToGo gets the same service resources but no instances.
            resourcesToStop = new Vector();
            resourcesToGo = new Vector();

            instances = config.getInstances();
            Vector services = config.getServices();
                    
            boolean is101Version = 
                   Version.get101Version().equals(m_version);
            for( int i = 0; i < services.size(); i++ ) {

                ServiceComposite sc = (ServiceComposite)services.elementAt(i);
                resName = sc.getSCResourceName();
                resourcesToStop.addElement(resName);
                resourcesToGo.addElement(resName);
                Hashtable sms = sc.getSMResourceNames();

                Enumeration e = sms.elements();
                while (e.hasMoreElements()) {
                    resName = (String)e.nextElement();
                    resourcesToStop.addElement(resName);
                    resourcesToGo.addElement(resName);
                }
                if (is101Version) {
                    Hashtable sas = sc.getSAResourceNames();

                    e = sas.elements();
                    while (e.hasMoreElements()) {
                       resName = (String)e.nextElement();
                       resourcesToStop.addElement(resName);
                       resourcesToGo.addElement(resName);
                    }
                }
            }
            for ( int i = 0; i < instances.size(); i++ ) {
                Instance inst = (Instance)instances.elementAt(i);
                resName = getInstResourceNameUsingDBName(m_spName, inst.getName(), config);
                resourcesToStop.addElement(resName);
            }
            // Stops are submitted as one parallel batch, and a ClusterException is only traced, so
            // removal continues whatever state the resources are in.
            LocalCommand[] localCommands = new LocalCommand[resourcesToStop.size()];

            try {
                for (int i = 0; i < resourcesToStop.size(); i++) {

                    resName = (String)resourcesToStop.elementAt(i);
                    HAStopOperation stopOp = new HAStopOperation(resName, m_version);
                    localCommands[i] = new LocalCommand(stopOp);
                }
           } catch (HAOperationException haoe) {
               throw new DatabaseException(haoe.getMessage(), haoe);
           }

           // now issue the commands in parallel
           // no multiple instances are supposed to be running on same node

           ClusterCmd clusterCmd = new ClusterCmd();
           try {
                clusterCmd.submit(localCommands);
           } catch (ClusterException ce) {
                Trace.out("stop a service resource failed. which is fine");
                
           }

           // Service resources are unregistered before instances and the database, which get a
           // batch of their own below; a ClusterException is thrown unless force.
           localCommands = new LocalCommand[resourcesToGo.size()];


           try {
                for (int i = 0; i < resourcesToGo.size(); i++) {
                    resName = (String)resourcesToGo.elementAt(i);
                    HAUnregisterOperation unregisterOp = new HAUnregisterOperation(resName, m_version);
                    localCommands[i] = new LocalCommand(unregisterOp);
                }
           } catch (HAOperationException haoe) {
               throw new DatabaseException(haoe.getMessage(), haoe);
           }
    

           try {
              clusterCmd.submit(localCommands);
           } catch (ClusterException ce) {
              Trace.out("Could not submit" + ce.getMessage());
              if (!force) { 
                  throw new DatabaseException(ce.getMessage(), ce);
              } else { 
                  stagedExceptionMesgs.append(s_newline + ce.getMessage());
              }
           }

           // The second batch holds every instance resource plus the database resource, built with
           // the configuration so the names use its spelling.
           resourcesToGo = new Vector();

           for ( int i = 0; i < instances.size(); i++ ) {
                 Instance inst = (Instance)instances.elementAt(i);
                 resName = getInstResourceNameUsingDBName(m_spName, inst.getName(), config);
                 resourcesToGo.addElement(resName);
            }

            //unreg database
            resName = getDBResourceName(m_spName, config);
            resourcesToGo.addElement(resName);

            localCommands = new LocalCommand[resourcesToGo.size()];            
        
            try {
                 for (int i = 0; i < resourcesToGo.size(); i++) {
                      resName = (String)resourcesToGo.elementAt(i);
                      HAUnregisterOperation unregisterOp = new HAUnregisterOperation(resName, m_version);
                      localCommands[i] = new LocalCommand(unregisterOp);
                 }
            } catch (HAOperationException haoe) {
               throw new DatabaseException(haoe.getMessage(), haoe);
            }

            try {
                 clusterCmd.submit(localCommands);
            } catch (ClusterException ce) {
                Trace.out("Could not submit" + ce.getMessage());
                if (!force) {
                   throw new DatabaseException(ce.getMessage(), ce);
                } else { 
                   stagedExceptionMesgs.append(s_newline + ce.getMessage());
                }
            }

            VIPAddress addr = config.getVIPAddress();

            if (addr != null) {
                ClusterAlias clua = null;

                try {
                   clua = new ClusterAlias();
                   if (clua.isSupported()) { 
                      Trace.out("deleting clua");
                      String cluaName;
                      // The alias name is the VIP name when it is non-empty and m_spName
                      // otherwise, the same choice create made.
                      if (addr.getVIPName() != null && addr.getVIPName().length() > 0) { 
                         cluaName = addr.getVIPName(); 
                      } else { 
                        cluaName = m_spName;
                      } 
                      clua.delete(cluaName);
                    } else { 
                        Trace.out("clua is not supported");
                    } 
                } catch (ClusterAliasException ce) {
                    if (!force) {
                      throw new DatabaseException( ce.getMessage());
                    } else { 
                      stagedExceptionMesgs.append(s_newline + ce.getMessage());
                    }
                } finally { 
                     if (clua != null) {
                        try {
                            clua.destroy();
                        } catch (ClusterAliasException ce) {}
                    }
                } 
            }

        // remove the OCR entries of the database

        try {  
            // The superclass removes the OCR entries last, after all HA resources are gone; only
            // the path with a configuration reaches it.
            super.remove(force);
        } catch (DatabaseException de) {
            if (!force) {
              throw de;
            } else {
              stagedExceptionMesgs.append(s_newline + de.getMessage());
             }
            }

        }
        
        
        // Staged messages from force mode are thrown together once every step has run.
        if (stagedExceptionMesgs.length() > 0) {
          throw new DatabaseException(stagedExceptionMesgs.toString());
        }
    }


    /**
     * updates the service monitor resources of services having available
     * instances and removes the service attractor resources.
     */
    @Override
    public void removeServiceAttractors() throws DatabaseException {

        // Returns at once when m_version equals a default-constructed Version.
        if ((new Version()).equals(m_version)) { 
            return;
        }  

        ParallelServerConfig config;
        try { 
            config = getConfiguration();
        } catch (ConfigurationException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
        String oh = config.getOracleHome();

        try {
            new Util().checkOracleUser(oh);
        } catch (UtilException e) {
            throw new DatabaseException(e.getMessage(), e);
        }

         Vector toUpdate = new Vector();
         Vector toReg = new Vector();


         Vector resourcesToGo = new Vector();

        // update service mons
        Vector services = config.getServices();
        String resName;
        for( int i = 0; i < services.size(); i++ ) {

           ServiceComposite sc = (ServiceComposite)services.elementAt(i);

           // Services without available instances are skipped; for each monitor resource of the
           // others, a profile update with "-update -l" and a re-register with the update flag are
           // queued.
           if (sc.getAvailableInstances() == null || 
               sc.getAvailableInstances().length <= 0) {
               continue; 
           }

           Hashtable sms =sc.getSMResourceNames();

                Enumeration e = sms.elements();
                while (e.hasMoreElements()) {
                    resName = (String)e.nextElement();

                    try {
              
                        HAProfileOperation profileOp = new HAProfileOperation(resName, oh, m_version);
                        profileOp.setProfileOption("-update -l");
                        toUpdate.addElement(new LocalCommand(profileOp));
    
                        HARegisterOperation regOp = new HARegisterOperation(resName, true, m_version);
                        toReg.addElement(new LocalCommand(regOp));
                    } catch (HAOperationException hoe) {
                              Trace.out("cannot create operation " + hoe.getMessage());
                              throw new DatabaseException(hoe.getMessage(), hoe);
                   }
                }
          }
    

        // When no service has available instances, nothing is updated and no attractor resource is
        // removed either.
        if (toUpdate.size() == 0) {
             return;
        }
            
        ClusterCmd clusterCmd = new ClusterCmd(); 
        
        try {
            // All profile updates are submitted before any re-register, and a ClusterException in
            // either batch ends the method.
            clusterCmd.submit(toUpdate);
        } catch (ClusterException ce) {
            Trace.out("Could not submit" + ce.getMessage());
            throw new DatabaseException(ce.getMessage(), ce);
        }
        try {
            clusterCmd.submit(toReg);
        } catch (ClusterException ce) {
            Trace.out("Could not submit" + ce.getMessage());
            throw new DatabaseException(ce.getMessage(), ce);
        }


        // remove sa resources

        for( int i = 0; i < services.size(); i++ ) {

           // Attractor resources are gathered from every service, including those skipped above
           // for having no available instances.
           ServiceComposite sc = (ServiceComposite)services.elementAt(i);


           Hashtable sas = sc.getSAResourceNames();

           Enumeration e = sas.elements();
           while (e.hasMoreElements()) {
                    resName = (String)e.nextElement();
                    resourcesToGo.addElement(resName);
           }
        }        
            
        LocalCommand[] localCommands = new LocalCommand[resourcesToGo.size()];
        
        try {
            for (int k = 0; k < resourcesToGo.size(); k++) {
                resName = (String)resourcesToGo.elementAt(k);
               
                HAStopOperation stopOp = new HAStopOperation(resName, m_version);
                localCommands[k] = new LocalCommand(stopOp);
            }
        } catch (HAOperationException haoe) {
            throw new DatabaseException(haoe.getMessage(), haoe);
        }
        
        try {

            // Stopping attractors may fail without ending the method; only the unregister batch
            // below is fatal.
            clusterCmd.submit(localCommands);
        } catch (ClusterException ce) {
            Trace.out("stop a service attractor failed. which is fine");
                
        }

        localCommands = new LocalCommand[resourcesToGo.size()];

        try {
            for (int k = 0; k < resourcesToGo.size(); k++) {
                
                resName = (String)resourcesToGo.elementAt(k);
                HAUnregisterOperation unregisterOp = new HAUnregisterOperation(resName, m_version);
                localCommands[k] = new LocalCommand(unregisterOp);
                            
            }
        } catch (HAOperationException haoe) {
            throw new DatabaseException(haoe.getMessage(), haoe);
        }
        

        try {

            clusterCmd.submit(localCommands);  

        } catch (ClusterException ce) {
            Trace.out("Could not submit" + ce.getMessage());
            throw new DatabaseException(ce.getMessage(), ce);
        }
    }

    /**
     * creates a oracle service named according to ORACLE_SID on the specified
     * node. This is an entry point from database to access the interfaces of
     * the ORAUSR object
     *
     * @param oracleSid : ORACLE_SID of interested
     * @param node : the node where the oracle service is being created.
     * @exception Throws OracleServiceException
     */
    @Override
    public boolean createOracleService(String oracleSid, String node) throws
            OracleServiceException {

        // On Unix the method returns false without doing anything; elsewhere a null or blank SID
        // ends it with message 1076.
        boolean retval = false;

        // oracle services are not used on unix
        if (( new SystemFactory()).CreateSystem().isUnixSystem()) {
            return retval;
        } else if (oracleSid == null ||
                   oracleSid.trim().length() == 0) {

            Trace.out("ParallelServerHA.createOracleService: Null passed for sid");
            throw new OracleServiceException(
                s_opsMsgBundle.getMessage("1076", true));
        }

        String oracleHome;

        try {
            // The host lookup only checks that the node is known; the home is then read from the
            // OCR key, and a null value ends the call with message 1077.
            Cluster.getHostName(node);
            oracleHome = null;

        } catch (ClusterException e) {
            throw new OracleServiceException(e.getMessage());
        }

        try {
            oracleHome = m_ocrTree.getKeyValue(
                m_ocrTree.getTreeDefinition().getDBOHomeKey(m_spName));
        } catch (OCRException e) {
            throw new OracleServiceException(e.getMessage(), e);
        }

        if (oracleHome == null) {
            Trace.out("ParallelServerHA.createOracleService: oracleHome is null for the cluster database " + m_spName);
            Object[] args = {m_spName};
            throw new OracleServiceException(s_opsMsgBundle.getMessage("1077",true, args));
        }

        CreateOracleServiceOperation createOperation = new CreateOracleServiceOperation(oracleHome, oracleSid, node, m_version);

        LocalCommand localCommand = new LocalCommand(createOperation);

        localCommand.execute();
        OperationResult result = localCommand.getOperationResult();
        Trace.out("ParallelServerHA.createOracleService status: " + result.getStatus());

        // Returns true only when the create operation reports status zero; other failures are not
        // thrown.
        return (result.getStatus() == 0);
    }

    /**
     * delete the oracle service for this name. This is an entry point from
     * database to access the interfaces of the ORAUSR object. 
     *
     * @param oracleSid : ORACLE_SID of interested
     * @param node : the node where the oracle service is being deleted.
     * @exception Throws OracleServiceException
     */
    @Override
    public boolean deleteOracleService(String oracleSid, String node) throws
            OracleServiceException {

        // Same checks as createOracleService: false on Unix, message 1076 for a blank SID, a node
        // check and a required home; returns whether the delete operation reported status zero.
        boolean retval = false;

        // oracle services are not used on unix
        if (( new SystemFactory()).CreateSystem().isUnixSystem()) {
           return retval;
        } else if (oracleSid == null ||
                   oracleSid.trim().length() == 0) {

            Trace.out("ParallelServerHA.deleteOracleService: Null passed for sid");
            throw new OracleServiceException(
                s_opsMsgBundle.getMessage("1076", true));
        }

        String oracleHome;

        try {
            Cluster.getHostName(node);
            oracleHome = null;

        } catch (ClusterException e) {
            throw new OracleServiceException(e.getMessage());
        }

        try {
            oracleHome = m_ocrTree.getKeyValue(
                m_ocrTree.getTreeDefinition().getDBOHomeKey(m_spName));
        } catch (OCRException e) {
            throw new OracleServiceException(e.getMessage(), e);
        }

        if (oracleHome == null) {
            Trace.out("ParallelServerHA.deleteOracleService: oracleHome is null for the cluster database " + m_spName);
            Object[] args = {m_spName};
            throw new OracleServiceException(s_opsMsgBundle.getMessage("1077",true, args));
        }

        DeleteOracleServiceOperation deleteOperation = new DeleteOracleServiceOperation(oracleHome, oracleSid, node, m_version);

        LocalCommand localCommand = new LocalCommand(deleteOperation);

        localCommand.execute();
        OperationResult result = localCommand.getOperationResult();
        Trace.out("ParallelServerHA.deleteOracleService status: " + result.getStatus());

        return (result.getStatus() == 0);
    }

    /**
     * enables the database.
     */
    @Override
    public void enable() throws DatabaseException {
 
        ParallelServerConfig config = null;
        String ohome = null;

        try {
            config = getConfiguration();
            ohome = config.getOracleHome();
        } catch (ConfigurationException ce) {
            Object[] args = {m_spName, ce.getMessage()};
            throw new DatabaseException(
                    s_rawMsgBundle.getMessage("1007", true, args), ce);
        }

        // Enabling an already enabled database is an error with message 1016, not a silent return.
        if (config.isEnabled()) {

            Trace.out("Database already enabled; returning without doing any work");
            Object[] args = {m_spName};
            throw new DatabaseException(
                s_opsMsgBundle.getMessage("1016", true, args));
        } 
       
        // The policy saved before the last disable is restored, falling back to AUTOMATIC;
        // updateStartValues changes the HA resources only when it differs from the configured
        // policy.
        String policy = config.getPriorManagementPolicy() ;

        if (policy == null) {
            policy = "AUTOMATIC";
        }

        updateStartValues(config, ohome, policy);

        try {
            
            // The OCR tree is written after the HA resources were updated, so a failed HA update
            // leaves the OCR flag unchanged.
            m_ocrTree.setDBEnableDisable(m_spName, new Boolean(true), 
                              policy, "AUTOMATIC");
        } catch (OCRException e) {
            
            Trace.out(e);
            Object[] args = {m_spName};
            throw new DatabaseException(
                s_rawMsgBundle.getMessage("1005", true, args), e);
        }

    }

    /**
     * disables the database.
     */
    @Override
    public void disable() throws DatabaseException {
       
        ParallelServerConfig config = null;
        String ohome = null;

        try {
            config = getConfiguration();
            ohome = config.getOracleHome();
        } catch (ConfigurationException ce) {
            Object[] args = {m_spName, ce.getMessage()};
            throw new DatabaseException(
                    s_rawMsgBundle.getMessage("1007", true, args), ce);
        }

        // Disabling an already disabled database is an error with message 1019.
        if (!config.isEnabled()) {
            Trace.out("Database already disabled; returning without doing any work");
            Object[] args = {m_spName};
            throw new DatabaseException(
                s_opsMsgBundle.getMessage("1019", true, args));
        } 


        // All HA resources are switched to MANUAL before the OCR write; the current policy is
        // passed as the last argument of setDBEnableDisable.
        updateStartValues(config, ohome, "MANUAL");

        try {

            m_ocrTree.setDBEnableDisable(m_spName, new Boolean(false), "MANUAL", config.getManagementPolicy());

        } catch (OCRException e) {
            Object[] args = {m_spName};
            throw new DatabaseException(
                s_rawMsgBundle.getMessage("1005", true, args), e);
        }
    }

    private void enableDisable(boolean bEnable) throws DatabaseException {

        // Rejects a request that matches the current state, with message 1016 or 1019, then checks
        // the user against the home and writes only the enabled flag, without any policy change.
        boolean isEnabled = isEnabled();

        if (bEnable && isEnabled) {
            Object[] args = {m_spName};
            throw new DatabaseException(
                s_opsMsgBundle.getMessage("1016", true, args));
        } else if (!bEnable && !isEnabled) {
            Object[] args = {m_spName};
            throw new DatabaseException(
                s_opsMsgBundle.getMessage("1019", true, args));
        }

        String oracleHome = null;

        try {
           oracleHome = m_ocrTree.getKeyValue(
                m_ocrTree.getTreeDefinition().getDBOHomeKey(m_spName));
           new Util().checkOracleUser(oracleHome);
       } catch (OCRException e) {
            throw new DatabaseException(e.getMessage(), e);
       } catch (UtilException e) {
            throw new DatabaseException(e.getMessage(), e);
       }

        Boolean enableDisable = new Boolean(bEnable);
        try {
            m_ocrTree.setDBEnableDisable(m_spName, enableDisable);
        } catch (OCRException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
    }

    /**
     * enables the instance
     * @throws InstanceException
     */
    @Override
    public void enable(String inst) throws InstanceException {
        String[] instances = new String[]{inst};
        enableDisable(instances, true);
    }

    @Override
    public void enable(String[] insts) throws InstanceException {
        enableDisable(insts, true);
    }

    @Override
    public void disable(String inst) throws InstanceException {
        String[] instances = new String[]{inst};
        enableDisable(instances, false);
    }

    @Override
    public void disable(String[] insts) throws InstanceException {
        enableDisable(insts, false);
    }

    @Override
    public boolean isEnabled() throws DatabaseException {

        try {
            // A missing database key ends with message 1001; otherwise Boolean.valueOf parses the
            // stored value, so anything other than "true" in any case, including null, gives
            // false.
            if (!m_ocrTree.keyExists(
                m_ocrTree.getTreeDefinition().getDBKey(m_spName))) {
                 String[] args = {m_spName};
                 throw new DatabaseException(
                           s_rawMsgBundle.getMessage("1001", true, args));
            } else {
                String enabled = m_ocrTree.getKeyValue(
                    m_ocrTree.getTreeDefinition().getDBEnabledKey(m_spName));

                Trace.out("isEnabled=" + enabled);
                return Boolean.valueOf(enabled).booleanValue();
            }
        } catch (OCRException e) {
            throw new DatabaseException(e.getMessage(), e);
        }
    }

    @Override
    public boolean isEnabled(String inst) throws InstanceException {
        
        boolean bEnabled = false;
        try {
            validateName(inst, true);
            // A missing instance key ends with message 1082; the stored flag is parsed the same
            // way as the database flag, so a missing value reads as disabled.
            if (!m_ocrTree.keyExists(
                m_ocrTree.getTreeDefinition()
                         .getDBInstanceNameKey(m_spName, inst))) {

                 Object[] args = {inst, m_spName};
                 throw new InstanceException(
                        s_opsMsgBundle.getMessage("1082", true, args));

            } else {
                String enabled = m_ocrTree.getKeyValue(
                    m_ocrTree.getTreeDefinition().getInstanceEnabledKey(m_spName, inst));

                Trace.out("isEnabled=" + enabled);
                bEnabled = Boolean.valueOf(enabled).booleanValue();
            }
        } catch (ConfigurationException e) {
            throw new InstanceException(e.getMessage(), e);
        } catch (OCRException e) {
            throw new InstanceException(e.getMessage(), e);
        }
        return bEnabled;
    }

    private void enableDisable(String[] insts, boolean bEnable) throws InstanceException {
        int i;
        StringBuffer sb = null;

        // A null or empty list is refused with message 1076.
        if (insts == null || insts.length == 0) {
            throw new InstanceException(s_opsMsgBundle.getMessage("1076", true));
        }
 
        // Every requested instance already in the requested state goes into a comma list, for
        // example "a, b"; if any are found, message 1017 for enable or 1020 for disable is thrown
        // and nothing is changed.
        for (i = 0; i < insts.length; i++) {
            if (bEnable) {
                if (isEnabled(insts[i])) {
                    if (sb != null) {
                        sb.append(", " + insts[i]);
                    } else {
                        sb = new StringBuffer(insts[i]);
                    }                   
                }
            } else {
                if (!isEnabled(insts[i])) {
                    if (sb != null) {
                        sb.append(", " + insts[i]);
                    } else {
                        sb = new StringBuffer(insts[i]);
                    }                           
                }
            }
        }

        if (sb != null) {
            Object[] args = {sb.toString()};
            String messageString = s_opsMsgBundle.getMessage(
                 (bEnable) ? "1017" : "1020", true, args);
            throw new InstanceException(messageString);
        }

        String oracleHome = null;
        
        try {
            oracleHome = m_ocrTree.getKeyValue( 
                m_ocrTree.getTreeDefinition().getDBOHomeKey(m_spName));
            new Util().checkOracleUser(oracleHome);
        } catch (OCRException e) {         
            throw new InstanceException(e.getMessage(), e);
        } catch (UtilException e) {
            throw new InstanceException(e.getMessage(), e);
        }

        ParallelServerConfig config = null;
        String ohome = null;

        try {
            config = getConfiguration();
            ohome = config.getOracleHome();
        } catch (ConfigurationException ce) {
            Object[] args = {m_spName, ce.getMessage()};
            throw new InstanceException(
                    s_rawMsgBundle.getMessage("1007", true, args), ce);
        }

        // count holds how many configured instances are already enabled when enabling, or already
        // disabled when disabling, read before any flag is written.
        Vector instances = config.getInstances();
        int count = 0;

        for (i = 0; i < instances.size(); i++) {
            String instName = (((Instance)instances.elementAt(i)).getName());

            if (bEnable) {
                if (isEnabled(instName)) {
                   count++;
                }
            } else {
                if (!isEnabled(instName)) {
                   count++;
                }
            }
        }

        Trace.out("INFO:bEnable: " + bEnable + " count: " + count + 
                  " instanceNames.length " + insts.length + "instances.size " + 
                   instances.size());  
    
        // The database flag follows its instances: enabling when no instance is enabled yet,
        // disabling when the already disabled plus the requested equal all instances. With three
        // instances, one disabled, disabling two gives 1 + 2 = 3, so the database is disabled too.
        if ((bEnable && (count == 0)) ||
            (!bEnable && (count  + insts.length) == instances.size())) {
            // the database follows its instances; modify its attributes in OCR
            String policy = null;
            boolean dbEnableDisable = false;

            if (bEnable) {
                Trace.out("enabling database");
                policy = config.getPriorManagementPolicy();

                if (policy == null) {
                  policy = "AUTOMATIC";
                }       

                dbEnableDisable = true;
            } else {
                Trace.out("disabling database");

                // On disable the current policy is saved as the prior one before switching to
                // MANUAL, so a later enable can restore it.
                config.setPriorManagementPolicy(config.getManagementPolicy());

                policy = "MANUAL";
                dbEnableDisable = false;
            }

            try {
                updateStartValues(config, ohome, policy);
            } catch (DatabaseException ex) {
                throw new InstanceException(ex.getMessage(), ex);
            }

            config.setManagementPolicy(policy);
            config.setEnabled(dbEnableDisable);
            try {
                setConfiguration(config); 
            } catch (ConfigurationException e) { 
                throw new InstanceException(e.getMessage(), e);
            }
        }

        
        Boolean enableDisable = new Boolean(bEnable);

        // Instance flags are written last and one at a time; the first OCR failure ends the loop
        // and later instances keep their old flag.
        for (i = 0; i < insts.length; i++) {
            try {
                m_ocrTree.setInstanceEnableDisable(m_spName, insts[i], enableDisable);
            } catch (OCRException e) {
                throw new InstanceException(e.getMessage(), e);
            }
        }
    }

    private String getDBResourceName(String dbName, ParallelServerConfig config) {
        // A loaded configuration wins over the name given: with config named "db1" the result is
        // ora.db1.db whatever dbName holds.
        if (config == null) {
            return "ora." + dbName + ".db"; 
        } else {
            return "ora." + config.getName() + ".db"; 
        }
    }

    public static String getInstResourceName(String dbName, String instName, 
                     ParallelServerConfig config) { 

        Trace.out("dbName=" + dbName + " instName=" + instName + 
                  " config=" + config); 

        // Without a configuration the names are used as given. With one, the database name comes
        // from the configuration and the instance is replaced by the configured spelling matched
        // ignoring case, so "DB11" becomes ora.<config name>.db11.inst when the configuration
        // lists "db11"; with no match the given spelling stays.
        if (config == null) { 
           Trace.out("resname is ora." + dbName + "." + 
               instName + ".inst");
            return "ora." + dbName + "." + instName + 
                   ".inst"; 
        } else {
           // make sure the instName has the same case the one in the config 

           String[] instNames = config.enumerateInstances();

           if (instNames != null) {
              String realInstname = instName;
              for (int i = 0; i < instNames.length; i++) {
   
                   if (instName.equalsIgnoreCase(instNames[i])) {
                      Trace.out("found this instName in config");
                      realInstname = instNames[i];
                      break;
                   }                   
               }
 
              Trace.out("resname is ora." + config.getName() + "." + realInstname +
                   ".inst");
               return "ora." + config.getName() + "." + realInstname + 
                   ".inst"; 
             
           } else {
              Trace.out("resname is ora." + config.getName() + "." + instName + 
                  ".inst");
              return "ora." + config.getName() + "." + instName +  ".inst"; 
          }
        } 
    }             

    protected void removeResources(String[] resourceNames, String oracleHome) 
        throws DatabaseException {

        // An empty array returns at once, before the permission query that needs the first name.
        if (resourceNames.length == 0) {
           return;
        }

        HAGetPermOperation operation;
        try {
            // Permissions are read from the first resource only: on success the user is checked
            // against its owner, otherwise against the home alone.
            operation = new HAGetPermOperation(resourceNames[0], m_version);
            LocalCommand localCommand = new LocalCommand(operation);

            localCommand.execute();

            HAOperationResult result = (HAOperationResult)localCommand.getOperationResult();
            if (result.getStatus() == 0) {
                new Util().checkOracleUser(oracleHome, operation.getUserName());
            } else { 
                 new Util().checkOracleUser(oracleHome);
            }
        } catch (UtilException e) {
            throw new DatabaseException(e.getMessage(), e);
        } catch (HAOperationException e) {
            throw new DatabaseException(e.getMessage(), e);
        }

        LocalCommand localCommand;
        StringBuffer stagedExceptionMesgs = new StringBuffer();

        try {
            // One stop operation covers all names, and the unregister runs even when the stop
            // failed; both failures are staged and thrown together.
            localCommand = new LocalCommand(new HAStopOperation(resourceNames, m_version));

            localCommand.execute();
            HAOperationResult result = (HAOperationResult)localCommand.getOperationResult();

            if (result.getStatus() != 0) {
                Trace.out("Stop operation failed");
                String msg = result.getOutputSingle() + s_newline + result.getError();
                stagedExceptionMesgs.append(msg);
            }
     
            localCommand = new LocalCommand(
                  new HAUnregisterOperation(resourceNames, m_version));

            localCommand.execute();
            result = (HAOperationResult)localCommand.getOperationResult();

            if (result.getStatus() != 0) {
                Trace.out("Unregister operation failed");
                String msg = result.getOutputSingle() + s_newline + result.getError();
                stagedExceptionMesgs.append(msg);
            }

        } catch (HAOperationException haoe) {
            stagedExceptionMesgs.append(haoe.getMessage()); 
        } 

        if (stagedExceptionMesgs.length() > 0) { 
          throw new DatabaseException(stagedExceptionMesgs.toString());
        }
    }

    private String getInstResourceNameUsingDBName(String spName, String instName, ParallelServerConfig 
                               config) {

        String dbName = null;
        // An OCR failure here is only traced and the case-preserved name given is used; when a
        // configuration is passed, getInstResourceName takes the database name from it instead.
        try {
            dbName = m_ocrTree.getKeyValue(
                    m_ocrTree.getTreeDefinition().getDBKey(spName));
        } catch (OCRException e) {
            Trace.out("Could not get the db name from OCR: " + e.getMessage());
            Trace.out("Use the DB case perserved name: " + spName);

        } 
        
        if (dbName == null) {
            dbName = spName;

        }

        return getInstResourceName(dbName, instName, config);
    }
}
