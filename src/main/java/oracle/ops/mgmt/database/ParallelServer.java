package oracle.ops.mgmt.database;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.GetActiveNodes;
import oracle.ops.mgmt.cluster.RemoteResponseEventMulticaster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.LocalCommand;
import oracle.ops.mgmt.command.RemoteCommand;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.operation.AddConfigurationOperation;
import oracle.ops.mgmt.operation.CheckListenerOperation;
import oracle.ops.mgmt.operation.CheckListenerResult;
import oracle.ops.mgmt.operation.ConfigurationResult;
import oracle.ops.mgmt.operation.CreateOracleServiceOperation;
import oracle.ops.mgmt.operation.DeleteOracleServiceOperation;
import oracle.ops.mgmt.operation.GetConfigurationOperation;
import oracle.ops.mgmt.operation.GetConfigurationResult;
import oracle.ops.mgmt.operation.GetEnvOperation;
import oracle.ops.mgmt.operation.GetEnvResult;
import oracle.ops.mgmt.operation.GetListenerOperation;
import oracle.ops.mgmt.operation.GetListenerResult;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.operation.ReloadListenerOperation;
import oracle.ops.mgmt.operation.ReloadListenerResult;
import oracle.ops.mgmt.operation.StartInstanceOperation;
import oracle.ops.mgmt.operation.StartInstanceResult;
import oracle.ops.mgmt.operation.StartListenerOperation;
import oracle.ops.mgmt.operation.StartListenerResult;
import oracle.ops.mgmt.operation.StopInstanceOperation;
import oracle.ops.mgmt.operation.StopInstanceResult;
import oracle.ops.mgmt.operation.StopListenerOperation;
import oracle.ops.mgmt.operation.StopListenerResult;
import oracle.ops.mgmt.operation.ha.HALiterals;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;
import oracle.ops.mgmt.rawdevice.OCRTreeDefinitionHA;
import oracle.ops.mgmt.trace.Trace;

/**
 * Manages one cluster database by name: its stored configuration, instances, environment and
 * listeners. Instances are obtained through init, which picks this class for pre-10i versions and
 * ParallelServerHA otherwise.
 */
public class ParallelServer implements Constants, HALiterals {
    
    // Role type consts
    static public final int ROLE_NONE = 0;
    /**
     * Role values accepted by setCredentials. Credentials are discarded, so the role never reaches
     * any operation.
     */
    static public final int ROLE_SYSDBA = 1;
    static public final int ROLE_SYSOPER = 2;

    /**
     *  Instance states
     *
     */
    static public final int ALL_RUNNING = 1;


    /**
     * Returned by isListenerRunning when nothing is running. ALL_RUNNING is the only value the
     * start paths compare against.
     */
    static public final int NONE_RUNNING = -1;

    /**
     * Partial state. Callers that only skip work on ALL_RUNNING still act when the result is
     * SOME_RUNNING.
     */
    static public final int SOME_RUNNING = 0;

    /**
     * Message bundles are looked up by numeric key. The same key means a different message in each
     * bundle, so keep bundle and key paired.
     */
    static MessageBundle s_opsMsgBundle = MessageBundle.getMessageBundle("Prkp");
    static MessageBundle s_rawMsgBundle = MessageBundle.getMessageBundle("Prkr");

    protected String m_spName;
    protected String m_dbDomain;
    protected Credentials m_credentials = null;
    protected Version m_version = null;
    protected ActionListener m_actionEventListener = null;

    /**
     * Shared default version. It is used only in the trace in setConfiguration; every operation
     * uses the per-object m_version.
     */
    protected static Version s_version = new Version();
    /**
     * Platform line separator, used to join staged error messages into one multi-line text.
     */
    protected static String s_newline = System.getProperty("line.separator");
    protected OCRTree m_ocrTree=null;


    /**
     * A null domain means the database is created without a domain.
     */
    protected ParallelServer(String name, Version v)
        throws ConfigurationException
    {
        this(name, null, v);
    }


    // Protected constructor to force use of static method
    protected ParallelServer(String name, String domain, Version v) throws
        ConfigurationException {
        // Validation runs before any field is set, so a bad name fails construction without
        // touching the registry.
        validateName(name, false);

        m_spName = name;
        m_dbDomain = domain;
        m_version = v;
        m_credentials = null;
        // Binds this object to the registry tree for its version. A registry failure surfaces as
        // ConfigurationException, so no object exists without a tree.
        initOCRTree(v);
    }

    /**
     * Rejects null or blank names, then collects every disallowed character into one message.
     * Database names must start with a letter and may contain letters, digits, '_', '$' and '#'.
     * Instance names may contain letters, digits, '_' and '-', but may not start with '_' or '-'.
     * Examples: "1db" reports "1"; instance "-x1" reports "-"; "db!a@" reports "!@".
     */
    protected void validateName(String name, boolean isInstance)
        throws ConfigurationException
    {
        if (name == null || name.trim().length() == 0)
        {
            // The message key depends on the name kind, so an empty instance name and an empty
            // database name report differently.
            throw new ConfigurationException(s_opsMsgBundle.getMessage((isInstance ? "1076" : "1081"),
                                                                    true));
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < name.length(); i++)
        {
            char c = name.charAt(i);
            // The first character is checked against the start rule only. A first character that
            // passes still goes through the general rule below.
            if (i == 0)
            {
                if (!isInstance && !Character.isLetter(c))
                {
                    // First character must be alphabetic
                    sb.append(c);
                    // The offending first character is already recorded. Skipping the general
                    // check keeps it from being reported twice.
                    continue;
                }
                else if (isInstance && (c == '_' || c == '-'))
                {
                    sb.append(c);
                    continue;
                }
            }

            // Character.isLetterOrDigit accepts any Unicode letter or digit, not only ASCII.
            if (!Character.isLetterOrDigit(c)
                && c != '_'
                && ((isInstance && c != '-')
                    || (!isInstance && c != '$' && c != '#')))
            {
                // Instance allows _ or -, the rest allows _, $ or # only
                sb.append(c);
            }
        }
        // All offenders are reported together, in order of appearance and with duplicates, so the
        // user sees every problem at once.
        if (sb.length() > 0)
        {
            Object args[] = {name,sb.toString()};
            throw new ConfigurationException(s_opsMsgBundle.getMessage("1071",
                true, args));
        }


    }

    /**
      * Initializes OCR Tree
      * @param version The version object
      */
    private void initOCRTree(Version version) throws ConfigurationException {
        // OCRException is converted so constructors declare only ConfigurationException.
        try {
            m_ocrTree=OCRTree.init(version);
        }
        catch(OCRException e){
            throw new ConfigurationException(e.getMessage());
        }

    }
    /**
     * Returns an instance of parallel server name
     *
     * @param   name    parallel server name
     */
    public static ParallelServer init(String name, Version version) throws
        ConfigurationException
    {
        // Overload without a domain.
        return init(name, null, version);
    }


    /**
     * Returns an instance of parallel server name
     *
     * @param   name    parallel server name
     */
    public static ParallelServer init(String name, String domain, Version
        version) throws ConfigurationException {
        ParallelServer ps = null;

        // Factory switch: pre-10i versions use this class directly, later versions use
        // ParallelServerHA. Callers must go through init rather than the protected constructors to
        // get the right subclass.
        if (Version.isPre10i(version)) {
            ps = new ParallelServer(name, domain, version);
        }
        else {
            ps = new ParallelServerHA(name, domain, version);
        }
        return ps;
    }


    protected Version getVersion()
    {
        return m_version;
    }


    /**
     * Checks if all the parallel server instances are running.
     */
    public boolean isRunning() throws DatabaseException
    {
        // Reports whether the database group reports running. A missing or unreadable
        // configuration counts as not running, not as an error.
        ParallelServerConfig config = null;
        GetActiveNodes activeNodes = null;

        Trace.out("enter isRunning()");

        // If the configuration is correct, then the database record in the repository
        // should exist. If not exist, then it's not running for sure.
        try
        {
            config = getConfiguration();
        }
        catch (ConfigurationException ce)
        {
            // Configuration errors are swallowed on purpose. The null check below turns them into
            // "false".
            Trace.out(ce);
        }

        if (config == null)
        {
            Trace.out("isRunning(): config is null");
            return false;
        }
        Trace.out("isRunning(): config is ok");

        // Construct the DBNNNN group name for cluster and ask for its db status,
        // this is faster than ask for each instance status.

        String dbGroupName = "DB" + m_spName.toUpperCase();
        // The group name is "DB" plus the upper-cased database name. For example, database "sales"
        // checks group "DBSALES".
        Trace.out("isRunning(): dbGroupName=" + dbGroupName);
        try
        {
            activeNodes = GetActiveNodes.create();
            boolean isRunning;
            // The boolean tells the cluster layer which version's group layout to query.
            if (Version.isPre10i(m_version))
                isRunning= activeNodes.checkOPS(dbGroupName, true);
			else
                isRunning= activeNodes.checkOPS(dbGroupName, false);
            return isRunning;
        }
        catch (ClusterException ce)
        {
            // Cluster failures are real errors here and propagate, unlike configuration failures.
            throw new DatabaseException(ce.getMessage());
        }
    }


    /**
     * Checks if the given parallel server instance is running.
     */
    public boolean isRunning(String inst)
    throws DatabaseException
    {
        // Same as isRunning() but for one instance. Any exception while reading the configuration,
        // not only ConfigurationException, results in "false".
        ParallelServerConfig	config = null;
        GetActiveNodes			activeNodes = null;

        // If the configuration is correct, then the database record in the repository
        // should exist. If not exist, then it's not running for sure.
        try
        {
            config		= getConfiguration();
        }
        catch (Exception e)
        {
            Trace.out(e);
        }
        if (config == null)
        {
            Trace.out("isRunning(" + inst + "): config is null");
            return false;
        }
        Trace.out("isRunning(" + inst + "): config is ok");

        // Construct the DBNNNN group name for cluster and ask for its db status,
        // this is faster than ask for each instance status.

        String dbGroupName		= "DB" + m_spName.toUpperCase();
        Trace.out("isRunning(" + inst + "): dbGroupName=" + dbGroupName);
        try
        {
            activeNodes			= GetActiveNodes.create();
            boolean isRunning;
            if (Version.isPre10i(m_version))
                isRunning= activeNodes.checkInstance(dbGroupName, inst, true);
			else
                isRunning= activeNodes.checkInstance(dbGroupName, inst, false);
            Trace.out("isRunning(" + inst + ") returning " + isRunning);		
            return isRunning;
        }
        catch (ClusterException ce)
        {
            throw new DatabaseException(ce.getMessage());
        }
    }


    /**
     * returns true if one of the instances is known to run on the specified node
     * @param node node on which instance is running
     */
    public boolean isConfigured(String node) throws ConfigurationException
    {
        // getConfig of this pserver and get the instance config
        ParallelServerConfig config=getConfiguration();
            // the db is not configured for this version, no entry...
        if(config==null){
            // No stored configuration for this version counts as "not on this node".
            return false;
        }
        Instance thisInst;
        Enumeration instances= config.getInstanceEnumerator();
        while(instances.hasMoreElements())
        {
            thisInst=(Instance)instances.nextElement();
            // Node names compare case-insensitively, so "NODE1" matches "node1".
            if (thisInst.getNode().equalsIgnoreCase(node))
                return true;
        }
        return false;
    }


    /**
     * returns true if instance inst is known to run on the specified node
     * @param node node on which instance is running
     */
    public boolean isConfigured(String inst, String node) throws ConfigurationException
    {
        // getConfig of this pserver and get the instance config
        ParallelServerConfig config=getConfiguration();
            // the db is not configured for this version, no entry...
        if(config==null){
            return false;
        }
        Instance thisInst;
        Enumeration instances= config.getInstanceEnumerator();
        while(instances.hasMoreElements())
        {
            thisInst=(Instance)instances.nextElement();
            // Both instance and node names compare case-insensitively. Both must match on the same
            // instance entry.
            if (thisInst.getNode().equalsIgnoreCase(node) && thisInst.getName().equalsIgnoreCase(inst))
                return true;
        }
        return false;
    }


    /**
     *  Get the configuration for this parallel server
     *
     *  @return the parallel server configuration
     */
    public ParallelServerConfig getConfiguration() throws ConfigurationException
    {
        // Reads the stored configuration through a local operation. There are three outcomes: no
        // result (event 4, message 1039), success with a domain check, or a failure carrying the
        // operation's own message. All failures are wrapped in message 1007.
        GetConfigurationOperation getConfigOperation =
            new GetConfigurationOperation(m_spName, m_version);
        GetConfigurationResult result = null;
        LocalCommand localCommand = null;
        ParallelServerConfig config;

        localCommand = new LocalCommand(getConfigOperation);
        localCommand.execute();
        result = (GetConfigurationResult) localCommand.getOperationResult();
        if (result == null)
        {
            // Listeners are notified before the exception so progress displays can close out.
            notifyEvent(new ActionEvent(this, 4));
            Object args[] = { m_spName, s_opsMsgBundle.getMessage("1039",
                false) };
            String msg = s_rawMsgBundle.getMessage("1007", true, args);
            throw new ConfigurationException(msg);
        }
        else if (result.getStatus() == 0)
        {
            config = (ParallelServerConfig) result.getResult();
            // In this class isDomainMatch always returns true. Subclasses can override it to
            // reject a configuration stored under another domain.
            if(isDomainMatch(config.getDomain())) {
                return config;
            }
            else
            {			
                Object args[] = { m_spName, s_rawMsgBundle.getMessage("1066",false)};
                String msg = s_rawMsgBundle.getMessage("1007", true, args);
                throw new ConfigurationException(msg);
            }
        }
        else
        {		
            // Operation-reported failures use event 5, distinct from the missing-result event 4.
            notifyEvent(new ActionEvent(this, 5));
            Object args[] = { m_spName, result.getErrorMessage() };
            Trace.out("args[0] = " + args[0] + "\nargs[1] = " + args[1]);
            String msg = s_rawMsgBundle.getMessage("1007", true, args);
            throw new ConfigurationException(msg);
        }
    }


    /**
     *  Add the configuration for this parallel server
     *
     *  @param psConfig is the parallel server configuration
     */
    public void addConfiguration(ParallelServerConfig psConfig) throws
        ConfigurationException {
        // Stores a new configuration through a local operation. Status 0 is the only success. A
        // missing result and a failing status both raise message 1005 with the database name.
        AddConfigurationOperation addConfigOperation =
            new AddConfigurationOperation(psConfig, m_version);
        ConfigurationResult result = null;
        LocalCommand localCommand = null;
        localCommand = new LocalCommand(addConfigOperation);
        localCommand.execute();
        result = (ConfigurationResult) localCommand.getOperationResult();
        if (result == null)
        {
            Object args[] = { m_spName, s_opsMsgBundle.getMessage("1039",
                false) };
            String msg = s_rawMsgBundle.getMessage("1005", true, args);
            throw new ConfigurationException(msg);
        }
        else if (result.getStatus() == 0)
            return;
        else
        {		
            Object args[] = { m_spName, result.getErrorMessage() };
            String msg = s_rawMsgBundle.getMessage("1005", true, args);
            throw new ConfigurationException(msg);
        }
    }



    /**
      * Sets the parallel server configuration.
      *
      * @param psConfig the parallel server configuration
      * @throws ConfigurationException if the configuration cannot be stored
      */
    protected void setConfiguration(ParallelServerConfig psConfig) throws
        ConfigurationException
    {
        // The trace shows the shared static version, not this object's m_version.
        Trace.out("in setConfiguration, version = " + s_version.toString());
        try {
            m_ocrTree.setDatabaseConfiguration(psConfig);
        }
        catch(OCRException oe) {
            throw new ConfigurationException(oe.getMessage());
        }
    }


    /**
     * Creates the parallel server.
     *
     * @param   oracleHome  oracle home
     */
    public void create(String oracleHome) throws ConfigurationException,
                                                 DatabaseException {
        // The cast selects the (String, String) overload over the VIPAddress one, since a bare
        // null would be ambiguous.
        create(oracleHome, (String) null);
    }

    /**
     * Creates the parallel server.
     *
     * @param   oracleHome  oracle home
     * @param   spfileName  spfile name
     */
    public void create(String oracleHome, String spfileName) throws DatabaseException,
        ConfigurationException {
        // Refuses to create a database that is already registered. An OCRException from the lookup
        // is ignored, so creation goes ahead when the existence check itself fails;
        // addConfiguration then reports any real problem.
        try{
            if(m_ocrTree.isDatabaseConfigured(m_spName,m_dbDomain)){
                Object args[] = { m_spName};
                throw new ConfigurationException(s_rawMsgBundle.getMessage(
                    "1002", true, args));
            }
        }
        catch(OCRException e){
            //do nothing different error
        }
        ParallelServerConfig config = null;
        // A null domain uses the constructor without a domain. The new configuration starts with
        // no instances and an empty environment.
        if (m_dbDomain == null) {
            config = new ParallelServerConfig(m_spName, new Vector(10),
                                              new String[0], oracleHome,
                                              spfileName);
        }
        else
            config = new ParallelServerConfig(m_spName, m_dbDomain,
                                              new Vector(10),
                                              new String[0], oracleHome,
                                              spfileName);
        addConfiguration(config);
    }


    /**
     * Creates the parallel server.
     *
     * @param   oracleHome  oracle home
     * @param   addr vip address
     */
    public void create(String oracleHome, VIPAddress addr) throws DatabaseException
    {
        // Short form: no spfile, name, role or startup option, with the default policy
        // "AUTOMATIC".
        create(oracleHome, null, addr, null, null, null);
    }


    /**
     * Creates the parallel server.
     *
     * @param   oracleHome    oracle home
     * @param   spfileName    spfile name
     * @param   addr          vip address
     * @param   dbName        database name
     * @param   adminRole     administrator role
     * @param   startupOption database start up option
     */
    public void create(String oracleHome, String spfileName, VIPAddress addr,
                       String dbName, String adminRole, String startupOption) throws DatabaseException
        
    {
        create(oracleHome, spfileName, addr, dbName, adminRole, startupOption, "AUTOMATIC");
    }

    /**
     * Creates the parallel server.
     *
     * @param   oracleHome    oracle home
     * @param   spfileName    spfile name
     * @param   addr          vip address
     * @param   dbName        database name
     * @param   adminRole     administrator role
     * @param   startupOption database start up option
     * @param   policy        management policy
     */
    public void create(String oracleHome, String spfileName, VIPAddress addr,
                       String dbName, String adminRole, String startupOption,
                       String policy) throws DatabaseException
        
    {
        // The policy check throws DatabaseException, which this catch does not intercept. Only
        // registry lookup failures are ignored here.
        try{
            // Only "AUTOMATIC" or "MANUAL" (any case) are accepted. Message 1077 names the bad
            // value and the action "create".
            if (!validatePolicy(policy)) {
                Object[] args = {policy, "create"};
                throw new DatabaseException(s_rawMsgBundle.getMessage(
                    "1077", true, args));
            }
            if(m_ocrTree.isDatabaseConfigured(m_spName,m_dbDomain)){
                Object args[] = { m_spName};
                throw new DatabaseException(s_rawMsgBundle.getMessage(
                    "1002", true, args));
            }
        }
        catch(OCRException e){
            //do nothing different error
        }

        ParallelServerConfig config = null;
        // The policy is passed twice, so both policy fields of the new configuration start with
        // the same value. Instance and environment lists start empty.
        config = new ParallelServerConfig(m_spName, m_dbDomain,
                                          new Vector(), new Vector(),
                                          addr, null,
                                          oracleHome,
                                          spfileName, dbName, adminRole,
                                          startupOption, true,
                                          policy, policy);
        try
        {
            addConfiguration(config);
        }
        catch (ConfigurationException e)
        {
            // This overload declares only DatabaseException, so configuration failures are
            // re-wrapped.
            throw new DatabaseException(e.getMessage());
        }
    }

    /**
     * Null or any other spelling returns false rather than throwing, despite the declared
     * exception.
     */
    protected boolean validatePolicy(String policy) throws DatabaseException{
        if (policy != null
            && (policy.equalsIgnoreCase("AUTOMATIC") ||
                policy.equalsIgnoreCase("MANUAL")) ) {
            return true;
        }
        else {
            return false;
        }
    }
    /**
      * Credentials are not kept; any stored credentials are cleared.
      * @param user the database username
      * @param password the database password
      * @param role one of the ParallelServer.ROLE_* constants
      */
    public void setCredentials(String user, String password, int role)
    {
        // All arguments are ignored. Any previously held credentials are dropped.
        m_credentials = null;
    }

    /**
     * Builds the process environment for one instance in this order: ORACLE_HOME, ORACLE_SID,
     * database-level entries not overridden, then instance-level entries. Example: with database
     * env {A=1,B=2} and instance env {B=3}, the result holds ORACLE_HOME=..., ORACLE_SID=..., A=1
     * and B=3.
     */
    private String []
    instEnviron(ParallelServerConfig config, String instName)
    {
      int i;
      String []finalEnv = null;

      // initialize list with ORACLE_HOME & ORACLE_SID
      String [] initEnv = new String[2];
      initEnv[0] = "ORACLE_HOME=" + config.getOracleHome();
      initEnv[1] = "ORACLE_SID=" + instName;

      // add the opsenv to the list
      String[] opsenv = config.getEnvironment();
      // A missing database or instance environment is treated as empty, so the loops below need no
      // null checks. The database entries are copied, since the loop below marks overridden ones.
      opsenv = (opsenv == null) ? new String[0] : opsenv.clone();
      Trace.out("opsenv.length = " + opsenv.length);

      // add the blob environment to the list
      String[] instenv = null;
      Instance instance = config.getInstance(instName);
      if (instance != null)
        instenv = instance.getEnv();
      // An unknown instance name gets only the database-level environment.
      if (instance == null||instenv==null)
        instenv = new String[0];
        
      Trace.out("instenv.length = " + instenv.length);

      // for opsenv loop instenv looking for match; instance values override
      for (i = 0;i < opsenv.length;++i)
      {
        Trace.out("opsenv[" + i + "] = " + opsenv[i]);

        int opsenvIndex;
        // Entries without '=' have no variable name. They are never overridden and are kept as
        // they are.
        if ((opsenvIndex = opsenv[i].indexOf("=")) >= 0)
        {
          String ovar = opsenv[i].substring(0,opsenvIndex);
          
          int j;
          for (j = 0;j < instenv.length;j++)
          {
            Trace.out("instenv[" + j + "] = " + instenv[j]);
            int instenvIndex;
            if ((instenvIndex = instenv[j].indexOf("=")) >= 0)
            {
              String ivar = instenv[j].substring(0,instenvIndex);

              // Names compare case-sensitively, so "path" in the instance env does not override
              // "PATH".
              if (ovar.compareTo(ivar) == 0)
              {
                Trace.out("instance " + instance + " env " + ivar + " ovverriding OPS env");
                // The overridden entry is marked null rather than removed. The copy loop below
                // skips null slots.
                opsenv[i] = null;
                break;
              }
            }
          }
        }
      }

      // assemble final environment list
      int envpos = 0;
      int envlen;
      // The size counts only database entries not marked as overridden.
      envlen = initEnv.length + instenv.length;
      for (i = 0;i < opsenv.length;++i)
        if (opsenv[i] != null)
          envlen++;

      Trace.out("final envlen = " + envlen);

      finalEnv = new String[envlen];
      // The SID and home entries come first. The operation receives them before any user-supplied
      // entries.
      for (i = 0;i < initEnv.length;++i)
        finalEnv[envpos++] = initEnv[i];

      for (i = 0;i < opsenv.length;++i)
        if (opsenv[i] != null)
          finalEnv[envpos++] = opsenv[i];

      // Instance entries go last and are copied unconditionally.
      for (i = 0;i < instenv.length;++i)
        finalEnv[envpos++] = instenv[i];

      Trace.out("instEnviron: finalEnv len=" + finalEnv.length);
      for (i = 0;i < finalEnv.length;++i)
        Trace.out("instEnviron: finalEnv[" + i + "]=" + finalEnv[i]);

      return finalEnv;
    }

    /**
     * Starts all instances with "parallel". Failures arrive as exceptions, so the return value is
     * always true.
     */
    public boolean start() throws DatabaseException
    {
        start("parallel");
        return true;
    }


    /**
     * Starts all the parallel server instances.
     *
     * @param   startupOptions   the startup options
     */
    public void start(String startupOptions) throws DatabaseException
    {
        // Starts every configured instance on its node in one cluster submission. Unless "force"
        // is among the options, instances already running are skipped. A partial failure is
        // reported through message 1003 and a total failure through 1005, both with per-instance
        // InstanceFailure details.
        ParallelServerConfig config;
        try
        {
            Trace.out("getting configuration for the db");
            config = getConfiguration();
        }
        catch (ConfigurationException e)
        {
            // Throw this up as full DB failure
            throw new DatabaseException(e.getMessage());
        }

        Trace.out("got configuration for the db: config=" + config);
        // toNotify holds nodes that have been announced but have not yet received a completion
        // event. Every error path flushes it through notifyEventAll so no node is left pending.
        Vector toNotify = new Vector();
        Vector startOps = new Vector(config.getInstanceCount());
        Vector instNames = new Vector(config.getInstanceCount());
        RemoteCommand remoteCommand;
        String node;
        String orahome = config.getOracleHome();
        config.getEnvironment();
        // With force, the running check is skipped and every instance gets a start request.
        boolean forceStart = isForceWithYou(startupOptions); 

        // loop through the instances and spawn a startup on their nodes
        Vector instances = config.getInstances();

        for (int i = 0; i < instances.size(); i++) {
            Instance thisInst = (Instance) instances.elementAt(i);
            node = thisInst.getNode();
            toNotify.addElement(node);
            notifyEvent(new ActionEvent(this, 2003, node, i));

            // Each isRunning call reads the configuration again and asks the cluster, so one
            // status check runs per instance.
            if (!forceStart && isRunning(thisInst.getName())) {
                // if instance already running, skip requesting to start
                toNotify.removeElement(node);
                notifyEvent(new ActionEvent(this, 2005, node, i, 2006, 1));

            }
            else {
                // compute the environment list for this instance
                String [] instenv = instEnviron(config, thisInst.getName());
                StartInstanceOperation startInstanceOperation;
                // A null option string falls back to "parallel", the same as start().
                if(startupOptions==null)
                   startInstanceOperation = new StartInstanceOperation(thisInst
                    .getName(), "parallel", instenv, m_version);
                else
                   startInstanceOperation = new StartInstanceOperation(thisInst
                    .getName(), startupOptions,instenv, m_version);
                startInstanceOperation.setOracleHome(orahome);
                remoteCommand = null;
                try {
                    remoteCommand = new RemoteCommand(node, startInstanceOperation);
                }
                catch (ClusterException e) {
                    Trace.out("start: cannot create remote command on " + node);
                    Trace.out(e);
                    // On error, every still-pending node gets a failure completion before the
                    // exception leaves.
                    notifyEventAll(toNotify, 2007, 4);
                    throw new DatabaseException(e.getMessage());
                }
                // startOps and instNames are filled together. Index i in one matches index i in
                // the other when results are read back.
                startOps.addElement(remoteCommand);
                instNames.addElement(thisInst.getName());
            }
        }

        // Every instance was already running. The per-node completion events have been sent
        // already.
        if (startOps.isEmpty()) {
            // nothing to do
            return;
        }

        int startCount = startOps.size();
        RemoteCommand[] commands = new RemoteCommand[startCount];
        for (int i = 0; i < startCount; i++)
            commands[i] = (RemoteCommand)startOps.elementAt(i);

        ClusterCmd clusterCmd = new ClusterCmd();
        try {
            // All commands are submitted at once. Results are collected afterwards in submission
            // order.
            clusterCmd.submit(commands);
        } catch (ClusterException e) {
            Trace.out("Could not submit" + e.getMessage());
            Trace.out(e);
            notifyEventAll(toNotify, 2007, 4);
            throw new DatabaseException(e.getMessage());
        }

        boolean allGood = true;
        StartInstanceResult result;

        Vector failures = new Vector(startCount);

        String name;
        for (int i = 0; i < startCount; i++) {
            result = null;
            node = commands[i].getNode();
            try {
                result = (StartInstanceResult)commands[i].getOperationResult();
            }
            catch (ClusterException e) {
                Trace.out("cannot get operation result");
                Trace.out(e);
                notifyEventAll(toNotify, 2007, 4);
                throw new DatabaseException(e.getMessage());
            }
            
            // A non-zero status marks this instance failed. The start continues for the rest, so
            // one failure does not hide others.
            if (result.getStatus() != 0) {
                allGood = false;
                // The name comes from instNames at the same index, which relies on the paired
                // insertion above.
                name = (String)instNames.elementAt(i);
                Trace.out("Failed to start " + name + " on node " + node);
                String [] out = result.getOutput();
                for (int o = 0; o < out.length; o++)
                    Trace.out(out[o]);
                InstanceFailure fail = new InstanceFailure(name, node, out);
                failures.addElement(fail);
                toNotify.removeElement(node);
                notifyEvent(new ActionEvent(this, 2005, node, i, 2007, 4));
            }
            else {
                toNotify.removeElement(node);
                notifyEvent(new ActionEvent(this, 2005, node, i, 2006, 1));
            }
        }

        if (!allGood) {
            String msg;
            // Message 1003 means some instances started; message 1005 with the database name means
            // none did.
            if (failures.size() < startCount)
                msg = s_opsMsgBundle.getMessage("1003",true);
            else
            {
                Object[] args = { m_spName };
                msg = s_opsMsgBundle.getMessage("1005",true, args);
            }

            throw new DatabaseException(msg, failures);
        }
    }


    /**
     * Stops the running parallel server instances with the immediate option.
     */
    public boolean stop() throws DatabaseException {
        // Default shutdown mode is "immediate".
        return stop("immediate");
    }

    /**
     * Stops the running parallel server instances.
     *
     * @param   mode  termination action for database shutdown
     */
    public boolean stop(String mode) throws DatabaseException
    {
        // Stops every running instance in one cluster submission. Instances not running get a
        // completion event at once and no command. Returns true when there is nothing to stop or
        // all stops succeed.
        ParallelServerConfig config;

        try {
            config = getConfiguration();
        }
        catch (ConfigurationException e) {
            throw new DatabaseException(e.getMessage());
        }

        Vector stopOps = new Vector(config.getInstanceCount());
        Vector instNames = new Vector(config.getInstanceCount());
        RemoteCommand remoteCommand;
        String orahome = config.getOracleHome();
        config.getEnvironment();

        Instance thisInst;
        String node;
        Vector toNotify = new Vector();
        // nodeIdx counts every instance, including skipped ones, and is the index used in the
        // announcement events.
        int nodeIdx = 0;

        Enumeration instEnum=config.getInstanceEnumerator();

        while (instEnum.hasMoreElements()) {
            thisInst=(Instance)instEnum.nextElement();

            node = thisInst.getNode();
            toNotify.addElement(node);
            notifyEvent(new ActionEvent(this, 2004, node, nodeIdx));
            
            // Unlike start, there is no force path. Only instances reported running get a stop
            // command.
            if (isRunning(thisInst.getName())) {
                // compute the environment list for this instance
                String [] instenv = instEnviron(config, thisInst.getName());

                StopInstanceOperation stopInstanceOperation = new StopInstanceOperation(thisInst.
                    getName(), mode, instenv, m_version);
                stopInstanceOperation.setOracleHome(orahome);
                remoteCommand = null;
                try {
                    remoteCommand = new RemoteCommand(node, stopInstanceOperation);
                }
                catch (ClusterException e) {
                    Trace.out("stop: cannot create remote command on " + node);
                    Trace.out(e);
                    notifyEventAll(toNotify, 2007, 4);
                    throw new DatabaseException(e.getMessage());
                }
                stopOps.addElement(remoteCommand);
                instNames.addElement(thisInst.getName());
            }
            else {
                toNotify.removeElement(node);
                notifyEvent(new ActionEvent(this, 2005, node, nodeIdx, 2006, 3));
            }
            nodeIdx++;
        }

        if (stopOps.isEmpty()){ // nothing to stop
           return true;
        }


        int stopCount = stopOps.size();
        RemoteCommand[] commands = new RemoteCommand[stopCount];
        for (int i = 0; i < stopCount; i++)
            commands[i] = (RemoteCommand)stopOps.elementAt(i);

        ClusterCmd clusterCmd = new ClusterCmd();
        try {
            // A submit failure is only traced. Results are still read below, and a command that
            // did not run fails there.
            clusterCmd.submit(commands);
        } catch (ClusterException e) {
            Trace.out("Could not submit" + e.getMessage());
        }

        boolean allGood = true;
        StopInstanceResult result;

        Vector failures = new Vector(stopCount);
        String name;
        for (int i = 0; i < stopCount; i++) {
            result = null;
            node = commands[i].getNode();
            try {
                result = (StopInstanceResult)commands[i].getOperationResult();
            }
            catch (ClusterException e) {
                Trace.out("cannot get operation result");
                Trace.out(e);
                notifyEventAll(toNotify, 2007, 4);
                throw new DatabaseException(e.getMessage());
            }
            if (result.getStatus() != 0) {
                allGood = false;
                name = (String)instNames.elementAt(i);
                Trace.out("Failed to stop " + name + " on node " + node);
                String [] out = result.getOutput();
                for (int o = 0; o < out.length; o++)
                    Trace.out(out[o]);
                InstanceFailure fail = new InstanceFailure(name, node, out);
                failures.addElement(fail);
                toNotify.removeElement(node);
                notifyEvent(new ActionEvent(this, 2005, node, i, 2007, 4));
            }
            else {
                toNotify.removeElement(node);
                notifyEvent(new ActionEvent(this, 2005, node, i, 2006, 3));
            }
        }

        if (!allGood) {
            String msg;
            // Message 1004 means some instances stopped; message 1006 with the database name means
            // none did.
            if (failures.size() < stopCount)
                msg = s_opsMsgBundle.getMessage("1004",true);
            else
            {
                Object[] args = { m_spName };
                msg = s_opsMsgBundle.getMessage("1006",true, args);
            }
            throw new DatabaseException(msg, failures);
        }
        return true;
    }


    /**
     * Starts the parallel server instance.
     *
     * @param   instance        instance name
     */
    public boolean startInstance(String instance) throws InstanceException {
        // An empty option string is passed through as is, not as null.
        return startInstance(instance, "");
    }


    /**
     *  Start the running parallel server instance with startup options
     * @param instance is the instance name
     * @param options The startup options
     * @return boolean to indicate if parallel server instance is started successfully
     * @throws InstanceException if the instance could not be started
      */
    public boolean startInstance(String instance, String options) throws
        InstanceException {
        // Wraps the single name in an array and reuses the batch start. Failures arrive as
        // exceptions, so the method returns true.
        String[] instances = {instance};
        startInstance(instances, options);
        return true;
    }

    /**
     * Starts the named instances in one submission. Unlike start(String), the first failing result
     * aborts: that instance's failure (message 1001) is thrown, and every node still pending gets
     * a failure event.
     */
    public void startInstance(String[] instances, String startupOptions) throws
        InstanceException {
        Vector instOperationToStart = new Vector();
        StartInstanceOperation startInstanceOperation = null;
        ParallelServerConfig config = null;
        String node = null;
        Vector toNotify = new Vector();

        try {
            config = getConfiguration();
        }
        catch (ConfigurationException e) {
            // Cant start an instances since cant get db configuration
            throw new InstanceException(e.getMessage());
        }

        // Both values are always null here; they appear only in the trace.
        String openMode = null;
        String pFileName = null;
        Trace.out("open mode = " + openMode + ", pfile = " + pFileName);
        boolean forceStart = isForceWithYou(startupOptions);

        for (int i = 0; i < instances.length; i++) {
            try {
                // instanceExists never returns false; it throws for an unknown name. So node is
                // always set when execution reaches the lines below.
                if (instanceExists(config, instances[i]))
                    node = config.getNode(instances[i]);
            }
            catch (ConfigurationException ce) {
                notifyEventAll(toNotify, 2007, 4);
                throw new InstanceException(ce.getMessage());
            }

            toNotify.addElement(node);
            notifyEvent(new ActionEvent(this, 2003, node, i));

            String orahome = config.getOracleHome();

            // if not to start forcefully, and the instance is running already
            if (!forceStart) {
                try {
                    if (isRunning(instances[i])) {
                        // if instance already running, skip requesting to start
                        Trace.out("skipping running inst " + instances[i]);

                        toNotify.removeElement(node);
                        notifyEvent(new ActionEvent(this, 2005, node, i, 2006, 1));

                        continue; // skip to start the next instance
                    }
                }
                catch (DatabaseException de) {
                    notifyEventAll(toNotify, 2007, 4);
                    throw new InstanceException(de.getMessage());
                }
            }

            // compute the environment list for this instance
            String [] env = instEnviron(config, instances[i]);

            // The option string is passed unchanged, including null or empty. There is no
            // "parallel" default here, unlike start(String).
            startInstanceOperation = new StartInstanceOperation(instances[i],
                startupOptions, env, m_version);
            startInstanceOperation.setOracleHome(orahome);

            try {
                instOperationToStart.addElement(new RemoteCommand(node,
                    startInstanceOperation));
            }
            catch (ClusterException ce) {
                Trace.out("Could not create remote cmd " + ce.getMessage());
                notifyEventAll(toNotify, 2007, 4);
                throw new InstanceException(ce.getMessage());
            }
        }

        // Every named instance was already running.
        if (instOperationToStart.size() == 0) {
            // nothing to do
            Trace.out("there is nothing to start");

            return;
        }

        ClusterCmd clusterCmd = new ClusterCmd();
        try {
            Trace.out("submitting startinstance command");

            clusterCmd.submit(instOperationToStart);

        }
        catch (ClusterException ce) {
            Trace.out("Could not submit" + ce.getMessage());
            notifyEventAll(toNotify, 2007, 4);
            throw new InstanceException(ce.getMessage());
        }

        StartInstanceResult instResult = null;
        String instanceName;

        for (int i = 0; i < instOperationToStart.size(); i++) {
            try {
                RemoteCommand rCommand = (RemoteCommand)
                                          instOperationToStart.elementAt(i);
                instResult = (StartInstanceResult)rCommand.getOperationResult();
                node = rCommand.getNode();
                // The instance name is read back from the operation because the command list omits
                // skipped instances, so its indexes differ from the input array.
                instanceName = ((StartInstanceOperation)rCommand
                                .getOperation()).getInstanceName();

            }
            catch (ClusterException e) {
                Trace.out("ps.start(options): cannot get operation result");
                notifyEventAll(toNotify, 2007, 4);

                throw new InstanceException(e.getMessage());
            }

            // The first failure stops result processing. Later commands already ran, but their
            // results are never read.
            if (instResult.getStatus() != 0) {
                Trace.out("ps.start(options): operation failed");
                Object[] args = { instanceName, node };
                String msg = s_opsMsgBundle.getMessage("1001",true, args);

                notifyEventAll(toNotify, 2007, 4);
                InstanceFailure fail =
                    new InstanceFailure(instanceName, node,
                                        instResult.getOutput());
                throw new InstanceException(msg, fail);
            }
            else {
                toNotify.removeElement(node);
                notifyEvent(new ActionEvent(this, 2005, node, i, 2006, 1));

            }
        }
    }
    /**
      * Stops the running parallel server instance with the immediate option.
      *
      * @param instance the instance name
      * @throws InstanceException if the instance could not be stopped
      */
    public boolean stopInstance(String instance) throws InstanceException {
        // Default shutdown mode is "immediate".
        return stopInstance(instance, "immediate");
    }



    /**
      * Stops the running parallel server instance. The terminate options
      *  are ORACLE RAC specific and correspond to  SQL "shutdown" options.
      *
      *  @param instance       the instance to be stopped
      *  @param options        the Parallel Server shutdown options
      *  @throws               InstanceException if any error occurred
      */
    public boolean stopInstance(String instance, String options) throws
        InstanceException {

        // Stops one instance by running its command directly on the owning node rather than
        // through ClusterCmd. Returns true when the instance was not running or the stop
        // succeeded.
        ParallelServerConfig config;
        String node = null;

        try {
            config = getConfiguration();
        }
        catch (ConfigurationException e) {
            // We could not close the instance since we could not
            // lookup the configuration
            throw new InstanceException(e.getMessage());
        }

        try {
            // Throws for unknown names, so node is set below.
            if (instanceExists(config, instance))
                node = config.getNode(instance);
        }
        catch (ConfigurationException ce) {
            throw new InstanceException(ce.getMessage());
        }

        Trace.out("ParallelServer: stopInstance==> node=" + node);

        String orahome = config.getOracleHome();

        Trace.out("ParallelServer: stopInstance==> oracleHome=" + orahome);

        // compute the environment list for this instance
        String [] env = instEnviron(config, instance);
        Trace.out("stopInstance env length = " + env.length);

        try {
            // An instance that is already stopped is treated as success without contacting its
            // node.
            if (!isRunning(instance))
                return true;
        } catch (DatabaseException de) {
            // could not get the db status
            throw new InstanceException(de.getMessage());
        }
        
        StopInstanceOperation stopInstanceOperation = new
            StopInstanceOperation(instance, options, env,
                                  m_version);
        stopInstanceOperation.setOracleHome(orahome);
        RemoteCommand remoteCommand = null;
        try {
            remoteCommand = new RemoteCommand(node, stopInstanceOperation);
        }
        catch (ClusterException e) {
            Trace.out("unable to create remote command on " + node);
            Trace.out(e);
            throw new InstanceException(e.getMessage());
        }
        remoteCommand.execute();
        StopInstanceResult stopInstanceResult = null;
        try {
            stopInstanceResult = (StopInstanceResult)remoteCommand.
                getOperationResult();
        }
        catch (ClusterException e) {
            Trace.out("unable to get stop instance result");
            Trace.out(e);
            throw new InstanceException(e.getMessage());
        }
        // A non-zero status raises message 1002 with the node's output attached as an
        // InstanceFailure.
        if (stopInstanceResult.getStatus() != 0) {
            Object args[] = { instance, node };
            String msg = s_opsMsgBundle.getMessage("1002",true, args);
            InstanceFailure fail =
                new InstanceFailure(instance, node,
                                    stopInstanceResult.getOutput());
            throw new InstanceException(msg, fail);
        }
        return true;
    }
    
    /**
     * Batch stop with "immediate".
     */
    public void stopInstance(String [] instances)
        throws InstanceException
    {
        stopInstance(instances, "immediate");
    }

    
    /**
     * Stops the named instances in one submission. Instances already stopped are reported complete
     * and skipped. The first failing result aborts with message 1002, and the remaining nodes get
     * failure events.
     */
    public void stopInstance(String [] instances, String stopOptions)
        throws InstanceException
    {
        Vector instOperationToStop = new Vector();
        StopInstanceOperation stopInstanceOperation = null;
        ParallelServerConfig config = null;
        String node = null;
        Vector toNotify = new Vector();
        
        try {
            config = getConfiguration();
         } catch (ConfigurationException e) {
            // We could not close the instance since we could not
            // lookup the configuration
            throw new InstanceException(e.getMessage());
         }
        
        for (int i = 0; i < instances.length; i++) 
        {
            // find the node that belongs to instance name instances[i]
            try {
                // Throws for unknown names, so node always belongs to instances[i].
                if (instanceExists(config, instances[i]))
                    node = config.getNode(instances[i]);
            } catch (ConfigurationException ce) {
                 notifyEventAll(toNotify, 2007, 4);
                 throw new InstanceException(ce.getMessage());
            }
            toNotify.addElement(node);
            notifyEvent(new ActionEvent(this, 2004, node, i));

            Trace.out("ParallelServer: stopInstance==> node=" + node);
            String orahome = config.getOracleHome();
            Trace.out("ParallelServer: stopInstance==> oracleHome=" + orahome);
            String [] env = instEnviron(config, instances[i]);
            Trace.out("stopInstance env length = " + env.length);
            try {
                // The running check must come before the command is queued. Stopped instances
                // otherwise get a pointless remote stop.
                if (!isRunning(instances[i]))
                {
                    // if instance already shutdown, skip requesting to stop
                    toNotify.removeElement(node);
                    notifyEvent(new ActionEvent(this, 2005, node, i, 2006, 3));

                    continue; // skip to stop the next instance
                }
            } catch (DatabaseException de)
            {
                notifyEventAll(toNotify, 2007, 4);
                throw new InstanceException(de.getMessage());
            }
            stopInstanceOperation =
                new StopInstanceOperation(instances[i],
                                          stopOptions, env, m_version);
            stopInstanceOperation.setOracleHome(orahome);
            try
            {
                instOperationToStop.addElement( new RemoteCommand(node, stopInstanceOperation));
            }
            catch(ClusterException ce)
            {
                Trace.out("Could not create remote cmd " + ce.getMessage());
                notifyEventAll(toNotify, 2007, 4);
                throw new InstanceException(ce.getMessage());
            }
        }
        
        if (instOperationToStop.size() == 0)
        { // nothing to stop
            Trace.out("there is nothing to stop");
            return;
        }
        // submit all the ops in the list of remote cmds
        
        ClusterCmd clusterCmd = new ClusterCmd();
        
       try{
            clusterCmd.submit(instOperationToStop);
        }catch(ClusterException ce)
        {
            Trace.out("Could not submit" + ce.getMessage());
            notifyEventAll(toNotify, 2007, 4);
            throw new InstanceException(ce.getMessage());
        }
        // Now loop through and check the status of each remote cmd
        StopInstanceResult instResult = null;
        String instanceName;
        
        for (int i = 0; i < instOperationToStop.size(); i++) 
        {
            try
            {
                // Indexes follow the queued commands, not the input array, because skipped
                // instances left no entry.
                RemoteCommand rCommand = (RemoteCommand)instOperationToStop.elementAt(i);

                instResult = (StopInstanceResult) rCommand.getOperationResult();
                node = rCommand.getNode();
                instanceName = ((StopInstanceOperation)rCommand.getOperation()).getInstanceName() ;

            }catch(ClusterException e) 
            {
                Trace.out("ps.stop(options): cannot get operation result");
                notifyEventAll(toNotify, 2007, 4);

                throw new InstanceException(e.getMessage());
            }
            if (instResult.getStatus() != 0)
            {
                Trace.out("ps.stop(options): operation failed");
                Object[] args = { instanceName, node };
                String msg = s_opsMsgBundle.getMessage("1002",true, args);

                 notifyEventAll(toNotify, 2007, 4);
                InstanceFailure fail = new InstanceFailure(instanceName, node, instResult.getOutput());
                throw new InstanceException(msg, fail);
            } else
            {
                toNotify.removeElement(node);
                notifyEvent(new ActionEvent(this, 2005, node, i, 2006, 3));
            }
        }
    }
    
    

    /**
     *  Determines if "force" was used in the startup options
     */
    protected boolean isForceWithYou(String startupOptions)
    {
        // Returns true when any whitespace-separated token equals "force", ignoring case. "start
        // force" and "FORCE" match; "forced" and "force,mount" do not. Null gives false.
        StringTokenizer tokens;
        String thisToken;
        boolean found = false;

        if (startupOptions != null)
        {
            tokens = new StringTokenizer(startupOptions);

            while (tokens.hasMoreTokens())
            {
                thisToken = tokens.nextToken();
                Trace.out("processing start options: this token = " + thisToken);

                if (thisToken.equalsIgnoreCase("force"))
                    found = true;
            }
        }
        Trace.out("found = " + found);

        return found;
    }


    /**
     * Returns true if the specified node is the coordinator node of the group.
     * Always returns true, so every node acts as coordinator.
     */
    public boolean isCoordinator(String node)
    {
        // Every node is treated as coordinator; the argument is ignored.
        return true;
    }

    /**
     *  Method to add an instance to the parallel server configuration
     * @param instName is the instance name
     * @param nodeName the node name
     * @exception ConfigurationException is an exception thrown if there are errors adding the instance to the configuration.
     *
     * @see ParallelServer#removeInstance
     */
    public void addInstance(String instName, String nodeName)
        throws ConfigurationException
    {
        // Adapts createInstance to the ConfigurationException contract; only the message text is
        // kept.
        try
        {
            createInstance(instName, nodeName);
        }
        catch (InstanceException e)
        {
            throw new ConfigurationException(e.getMessage());
        }
    }

    /**
     *  Method to create an instance
     *
     * @param instName is the instance name
     * @param nodeName the node name
     * @throws InstanceException if the instance could not be added
     */
    public void createInstance(String instName,String nodeName) throws InstanceException {
        // Blank or null names fail before the registry is touched. The instance name is not
        // checked with validateName here.
        if (instName == null || instName.trim().length() == 0) {
            throw new InstanceException(s_opsMsgBundle.getMessage("1076",
                true));
        }
        if (nodeName == null || nodeName.trim().length() == 0) {
            throw new InstanceException((MessageBundle.getMessageBundle(
                "Prkc")).getMessage("1045", true));
        }
        // Every registry or configuration failure is reported as message 1008 naming the instance,
        // node and database, with the underlying reason on a new line.
        try{
            if(!isDomainMatch()){
                Object[] args ={instName,nodeName,m_spName};
                String msg = s_rawMsgBundle.getMessage("1008", true, args)+s_newline+s_rawMsgBundle.getMessage("1066",false);
                Trace.out("addInstance: msg="+msg);
                throw new InstanceException(msg);
            } 

            //throw an exception if the instance name exists in pre 10i databases
            if (Version.isPre10i(m_version)) {
                if(m_ocrTree.keyExists(m_ocrTree.getTreeDefinition().getDBInstanceNameKey(m_spName,instName))){ 
                    String args[] = { instName };
                    throw new InstanceException(s_rawMsgBundle.getMessage(
                        "1008", true, args));
                }
            }                 
            m_ocrTree.addInstance(m_spName,instName,nodeName);
        }
        catch(ConfigurationException ce){
             Object[] args ={instName,nodeName,m_spName};
             String msg = s_rawMsgBundle.getMessage("1008", true, args)+s_newline + ce.getMessage();
            throw new InstanceException(msg);
        }
        catch(OCRException oe){
            Object args[] = { instName,nodeName,m_spName };
            String msg = s_rawMsgBundle.getMessage("1008", true, args)+s_newline+oe.getMessage();
            throw new InstanceException(msg);
        }
    }
   

    /**
     *  Method to remove an instance from the parallel server configuration
     * @param instName the name of the instance
     * @throws ConfigurationException if the instance could not be removed
     * @throws InstanceException if the instance could not be removed
     * @see ParallelServer#addInstance
     */
    public void removeInstance(String instName) throws
        ConfigurationException, InstanceException
    {
        removeInstance(instName,false);
    }
    
   /**
     * Rename an instance the parallel server configuration
     * @param oldInstance is the old instance name
     * @param newInstance is the new instance name
     * @throws ConfigurationException if the instance could not be renamed
     */
    public void renameInstance(String oldInstance, String newInstance) throws ConfigurationException{
        // The domain is checked first, so a mismatch is reported even for an invalid new name.
        if(!isDomainMatch()){
             Object[] args ={oldInstance,m_spName,s_rawMsgBundle.getMessage("1066",false)};
             String msg = s_rawMsgBundle.getMessage("1011", true, args);
             Trace.out("renameInstance: msg="+msg);
             throw new ConfigurationException(msg);
        }
        // Only the new name is checked against the instance naming rules. The old name only needs
        // to exist.
        validateName(newInstance, true);
        try{
            // Null, blank and unregistered old names all give message 1082.
            if(oldInstance==null || oldInstance.trim().length()==0 || !m_ocrTree.keyExists(m_ocrTree.getTreeDefinition().getDBInstanceNameKey(m_spName,oldInstance))){
                Object args[] ={oldInstance,m_spName};
                throw new ConfigurationException(s_opsMsgBundle.getMessage("1082",true,args));
            }
            m_ocrTree.renameInstance(m_spName,oldInstance,newInstance);
        }
        catch(OCRException oe){
            Object args[] = { oldInstance,newInstance,m_spName,oe.getMessage() };
            String msg = s_rawMsgBundle.getMessage("1011",true, args);
            throw new ConfigurationException(msg);
        }
    }

    /**
     *  Method to move an instance in the parallel server configuration
     * to another node.
     *
     * @param instName The instance name
     * @param newNode The node to which this instance will be moved to
     * @throws ConfigurationException if the instance could not be moved
     * @see ParallelServer#addInstance
     */
    public void moveInstance(String instName, String newNode)
        throws ConfigurationException
    {
        // Moves an instance to another node in the registry only. The running instance itself is
        // not touched.
        if (!isDomainMatch()) {
            Object args[] = { instName, m_spName, s_rawMsgBundle.getMessage("1066",false) };
            String msg = s_rawMsgBundle.getMessage("1010", true, args);
            Trace.out("moveInstance: msg="+msg);
            throw new ConfigurationException(msg);
        }
        if (newNode == null || newNode.trim().length() == 0) {
            throw new ConfigurationException((MessageBundle.getMessageBundle("Prkc")).getMessage("1045",
                true));

        }

        try{
            // Null, blank and unregistered instance names all give message 1082.
            if(instName==null || instName.trim().length()==0 || !m_ocrTree.keyExists(m_ocrTree.getTreeDefinition().getDBInstanceNameKey(m_spName,instName))){
                Object args[] ={instName,m_spName};
                throw new ConfigurationException(s_opsMsgBundle.getMessage("1082",true,args));
            }
            m_ocrTree.moveInstance(m_spName,instName,newNode);
        }
        catch(OCRException oe){
            Object args[] = { instName,newNode,m_spName,oe.getMessage() };
            String msg = s_rawMsgBundle.getMessage("1010",true, args);
            throw new ConfigurationException(msg);
        }
    }


    /**
     *  Method to delete a parallel server configuration
     */
    public void delete() throws ConfigurationException
    {
        // Non-forced removal, re-wrapped for the ConfigurationException contract.
        try {
            remove(false);
        }
        catch (DatabaseException e) {
            throw new ConfigurationException(e.getMessage());
        }

        return;
    }


    /**
     *  Method to remove a parallel server
     */
    public void remove() throws DatabaseException {
        remove(false);
    }

    /**
     *  Method to set environment value in the ops config
     *
     *  @param name the environment variable name
     *  @param value the environment variable value
     */
    public void setEnv(String name, String value) throws
        ConfigurationException
    {
        // Wraps one name/value pair and reuses the batch form.
        String []envName = {name};
        String []envValue = {value};

        setEnv(envName, envValue);
    }



    /**
     *  Method to set environment values in the ops config
     *
     *  @param envName Environment variable names
     *  @param envValue Environment variable values
     */
    public void setEnv(String []envName, String []envValue) throws
        ConfigurationException {
        // Sets database-level environment variables in one registry call. Duplicate names in a
        // single call are rejected before anything is written. Example: names {"A","B","A"} put
        // two keys, so the size 2 differs from 3 and message 1080 lists "A ".
        if (!isDomainMatch()) {
            Object args[] = { m_spName, s_rawMsgBundle.getMessage("1066",false) };
            String msg = s_rawMsgBundle.getMessage("1069", true, args);
            Trace.out("setEnv: msg="+msg);
            throw new ConfigurationException(msg);
        }
        // Makes sure no two environment variables will have the same name
        StringBuffer buffer = new StringBuffer();
        String tempValue = null;
        Hashtable table = new Hashtable();

        // envValue must be at least as long as envName. A Hashtable rejects null names and values
        // with NullPointerException.
        for (int i = 0; i < envName.length; i ++)
        {
            // put returns the earlier value for a repeated name. That is how duplicates are
            // detected.
            tempValue = (String) table.put(envName[i], envValue[i]);
            if (tempValue != null)
            {
                buffer.append(envName[i] + " ");
                tempValue = null;
            }
        }
        // The size comparison is the actual rejection test. The buffer only supplies the message
        // text.
        if (table.size() != envName.length)
        {
            Object[] args = {  buffer };
            throw new ConfigurationException(s_rawMsgBundle.getMessage("1080",true, args));
        }

        try{
            m_ocrTree.setDBEnvironment(m_spName,envName,envValue);
        }
        catch(OCRException oe){
            Object args[] = { m_spName,oe.getMessage() };
            String msg = s_rawMsgBundle.getMessage("1069", true, args);
            throw new ConfigurationException(msg);
        }
    }


    /**
     *  Method to set environment value in the ops config
     *
     *  @param instName the instance name
     *  @param name the environment variable name
     *  @param value the environment variable value
     */
    public void setEnv(String instName, String name, String value)
        throws ConfigurationException
    {
        String []envName = {name};
        String []envValue = {value};

        setEnv(instName, envName, envValue);
    }


    /**
     * @param instName the instance name
     */
    public void setEnv(String instName, String[] envName, String[] envValue)
        throws
        ConfigurationException {
        // Same as the database-level setEnv but scoped to one instance, with messages 1070 and
        // 1080.
        if (!isDomainMatch()) {
            Object args[] = { m_spName, instName,
                s_rawMsgBundle.getMessage("1066", false) };
            String msg = s_rawMsgBundle.getMessage("1070", true, args);
            Trace.out("setEnv: msg="+msg);

            throw new ConfigurationException(msg);
        }

        // Makes sure no two environment variables will have the same name
        StringBuffer buffer = new StringBuffer();
        String tempValue = null;
        Hashtable table = new Hashtable();

        for (int i = 0; i < envName.length; i++)
        {
            tempValue = (String) table.put(envName[i], envValue[i]);
            if (tempValue != null)
            {
                buffer.append(envName[i] + " ");
                tempValue = null;
            }
        }
        if (table.size() != envName.length)
        {
            Object[] args = {  buffer };
            throw new ConfigurationException(s_rawMsgBundle.getMessage("1080",true, args));
        }

        try{
            m_ocrTree.setInstanceEnvironment(m_spName,instName,envName,envValue);
        }
        catch(OCRException oe){
            Object args[] = { m_spName,instName,oe.getMessage()};
            String msg = s_rawMsgBundle.getMessage("1070", true, args);
            throw new ConfigurationException(msg);
        }

    }
      /**
      * Returns the value of the environment variables associated with this parallel server.
      * @param name the name of the environment variable
      * @return String env variable value
      * @throws ConfigurationException if the value could not be read
      */
    public String[] getEnv(String name) throws ConfigurationException {
        String []envName = {name};
        return getEnv(envName);
    }


    /**
     *  Method to get environment value from ops config
     */
    public String [] getEnv(String []envName)
        throws ConfigurationException
    {
        // Reads the requested database-level variables through a local operation. A missing result
        // and a failing status both raise message 1067.
        if(!isDomainMatch()) {
            Object args[] = { m_spName,s_rawMsgBundle.getMessage("1066",false) };
            String msg = s_rawMsgBundle.getMessage("1067", true, args);
            Trace.out("getEnv: msg="+msg);
            throw new ConfigurationException(msg);
        }

        GetEnvOperation getEnvOperation = new GetEnvOperation(m_spName,
            envName, m_version);
        GetEnvResult result = null;
        LocalCommand localCommand = null;

        localCommand = new LocalCommand(getEnvOperation);
        localCommand.execute();
        result = (GetEnvResult) localCommand.getOperationResult();
        if (result == null)
        {
            Trace.out("result is null");
            Object args[] ={ m_spName,s_opsMsgBundle.getMessage("1039",
                false) };
            String msg = s_rawMsgBundle.getMessage("1067", true, args);
            throw new ConfigurationException(msg);
        }
        else if (result.getStatus() == 0)
            return result.getEnvValue();
        else
        {
            Trace.out("operation not ok");
            Object [] args={ m_spName , result.getErrorMessage()};
            String msg = s_rawMsgBundle.getMessage("1067", true, args);
            throw new
                ConfigurationException(msg);
        }
    }


    /**
      * Returns the list of all environment variables associated with this parallel server.
      *  @return String [] is a String list of variable name value pairs
      * @throws ConfigurationException if the values could not be read
      */
    public String[] getEnv() throws ConfigurationException {

        // With no names, the operation returns every database-level variable as name/value
        // entries.
        if(!isDomainMatch()) {
            Object args[] = { m_spName, s_rawMsgBundle.getMessage("1066",false) };
            String msg = s_rawMsgBundle.getMessage("1067", true, args);
            Trace.out("getEnv: msg="+msg);
            throw new ConfigurationException(msg);
        }

        GetEnvOperation getEnvOperation = new GetEnvOperation(m_spName,
            m_version);
        GetEnvResult result = null;
        LocalCommand localCommand = null;

        localCommand = new LocalCommand(getEnvOperation);
        localCommand.execute();
        result = (GetEnvResult) localCommand.getOperationResult();
        if (result == null)
        {
            Object args[] ={ m_spName,s_opsMsgBundle.getMessage("1039",
                false) };
            String msg = s_rawMsgBundle.getMessage("1067", true, args);
            throw new ConfigurationException(msg);
        }
        else if (result.getStatus() == 0)
            return result.getEnvValue();
        else
        {
            Object [] args={ m_spName, result.getErrorMessage()};
            String msg = s_rawMsgBundle.getMessage("1067", true, args);
            throw new ConfigurationException(msg);
        }
    }

    /**
      * Returns the value of the environment variable associated with this parallel server instance.
      * @param instName the instance name
      * @param name the name of the environment variable
      * @throws ConfigurationException if the value could not be read
      */
    public String[] getEnv(String instName, String name) throws ConfigurationException {
        String []envName = {name};
        return getEnv(instName, envName);
    }


    /**
     *  Method to get instance environment value from ops config
     */
    public String [] getEnv(String instName, String []envName)
        throws
        ConfigurationException {
        // Reads instance-level variables. A null name array asks for all of them.
        if (!isDomainMatch()) {
            Object args[] = { m_spName, instName,
                s_rawMsgBundle.getMessage("1066", false) };
            String msg = s_rawMsgBundle.getMessage("1068", true, args);
            Trace.out("getEnv: msg="+msg);
            throw new ConfigurationException(msg);
        }

        GetEnvOperation getEnvOperation;

        // Both forms pass 101 to the operation. Only the name list differs.
        if(envName==null)
            getEnvOperation = new GetEnvOperation(m_spName, instName,101, m_version);
        else
            getEnvOperation = new GetEnvOperation(m_spName,
                                                 instName, 101,
                                                 envName,
                                                 m_version);
        GetEnvResult result = null;
        LocalCommand localCommand = null;

        localCommand = new LocalCommand(getEnvOperation);
        localCommand.execute();
        result = (GetEnvResult) localCommand.getOperationResult();
        if (result == null)
        {
            Object args[] = { m_spName,instName,
                s_opsMsgBundle.getMessage("1039", false) };
            String msg = s_rawMsgBundle.getMessage("1068", true, args);
            throw new ConfigurationException(msg);
        }
        else if (result.getStatus() == 0)
            return result.getEnvValue();
        else
        {
            Object args[] ={ m_spName,instName,result.getErrorMessage()};
            String msg = s_rawMsgBundle.getMessage("1068", true, args);
            throw new ConfigurationException(msg);
        }
    }
    
    /**
      * Removes the environment variables for this parallel server.
      * @param name the name of the environment variable
      * @throws ConfigurationException if the variable could not be removed
      */
    public void unsetEnv(String name) throws ConfigurationException {
        String []envName = {name};
        unsetEnv(envName);
    }


    /**
     *  Method to unset environment value from ops config
     */
    public void unsetEnv(String[] envName) throws ConfigurationException {
        // Removes database-level variables in one registry call. Failures raise message 1071 with
        // the registry's reason.
        if (!isDomainMatch()) {
            Object args[] = { m_spName, s_rawMsgBundle.getMessage("1066",false) };
            String msg = s_rawMsgBundle.getMessage("1071", true, args);
            Trace.out("unsetEnv: msg="+msg);
            throw new ConfigurationException(msg);
        }

        try{
            m_ocrTree.unsetDBEnvironment(m_spName, envName);
        }
        catch(OCRException oe){
            Object args[] = { m_spName,oe.getMessage() };
            String msg = s_rawMsgBundle.getMessage("1071", true, args);
            throw new ConfigurationException(msg);
        }
    }


    /**
      * Removes the environment variables for this parallel server instance.
      * @param instName the instance name
      * @param name the name of the environment variable
      * @throws ConfigurationException if the variable could not be removed
      */
    public void unsetEnv(String instName, String name) throws ConfigurationException {
        String []envName = {name};
        unsetEnv(instName, envName);
    }


    /**
     *  Method to unset instance environment value from ops config
     */
    public void unsetEnv(String instName, String[] envName) throws
        ConfigurationException {
        // Removes instance-level variables. Failures raise message 1072 with the registry's
        // reason.
        if(!isDomainMatch()) {
            Object args[] = { m_spName, instName, s_rawMsgBundle.getMessage("1066",false) };
            String msg = s_rawMsgBundle.getMessage("1072", true, args);
            Trace.out("unsetEnv: msg="+msg);
            throw new ConfigurationException(msg);
        }

        try{
            m_ocrTree.unsetInstanceEnvironment(m_spName, instName, envName);
        }
        catch(OCRException oe){
            Object args[] = { m_spName, instName, oe.getMessage() };
            String msg = s_rawMsgBundle.getMessage("1072", true, args);
            throw new ConfigurationException(msg);
        }
    }


    /**
     *  Method to know what is the current status of listener
     *
     *  @param instance is an instance name or database ID
     *  @return int is listener is running already
     */
    public int
    isListenerRunning(String instance)
    throws
        ListenerException ,ConfigurationException
    {
        // Asks the instance's node for its listener state. Returns the remote running status,
        // which callers compare with ALL_RUNNING. Any failure raises ListenerException with
        // message 1040.
        ParallelServerConfig parallelServerConfig = null;

        try {
            parallelServerConfig = getConfiguration();
        }
        catch (ConfigurationException e) {
            Trace.out("isListenerRunning: Could not get configuration");
            Trace.out(e);
            throw e;
        }

        String nodeName 	= null;
        // Throws for unknown instances, so nodeName is set when the command is built.
        if (instanceExists(parallelServerConfig, instance))
        {
            nodeName = parallelServerConfig.getNode(instance);
        }

        RemoteCommand[] remoteCommands = new RemoteCommand[1];
        Trace.out("isListenerRunning: oracle home is " +
                parallelServerConfig.getOracleHome());

        // compute the environment list for this instance
        String [] env = instEnviron(parallelServerConfig, instance);
        CheckListenerOperation checkListenerOperation = new CheckListenerOperation(instance,
                                                                                   parallelServerConfig.getOracleHome(),
                                                                                   env, m_version);
        try
        {
            remoteCommands[0] = new RemoteCommand(nodeName,
                                                  checkListenerOperation);
        }
        catch (ClusterException e)
        {
            Object args[] = { instance, nodeName };
            String msg = s_opsMsgBundle.getMessage("1040",true, args);
            throw new ListenerException(msg, e.getMessage());
        }

        ClusterCmd clusterCmd = new ClusterCmd();
        try
        {
            Trace.out("isListenerRunning: submitting remote commands");
            // A submit failure is only traced. Reading the result below then decides the outcome.
            clusterCmd.submit(remoteCommands);
            Trace.out("isListenerRunning: submited");
        }
        catch(ClusterException ce)
        {
            Trace.out("Could not submit" + ce.getMessage());
        }
        boolean status = true;
        StringBuffer s = new StringBuffer();
        CheckListenerResult listenerResult = null;
        try
        {
            listenerResult = (CheckListenerResult)remoteCommands[0].getOperationResult();
        }
        catch(ClusterException e)
        {
            Object args[] = { instance, nodeName };
            String msg = s_opsMsgBundle.getMessage("1040",true, args);
            throw new ListenerException(msg, e.getMessage());
        }
        if(listenerResult.getStatus()!=0)
            status = false;
        s.append(listenerResult.getErrorMsg() + " ");
        if (!status)
        {
            Object args[] = { instance, nodeName };
            String msg = s_opsMsgBundle.getMessage("1040",true, args);
            throw new ListenerException(msg, s.toString());
        }
        return listenerResult.getRunningStatus();
    }

    /**
     *  Method to start a listener on this instance
     *
     *  @param instance   Instance name or database Id
     *  @param forceFlag Depending on value start the listener forceably
     *  @param forceSpecified whether forceFlag is passed on to the operation
     *  @return boolean to indicate if listener is started successfully
    */
    private boolean
    startListener(String instance, boolean forceFlag, boolean forceSpecified)
    throws
        ConfigurationException, ListenerException
    {
        // Starts every listener of one instance on its node. Unless forceFlag is set, an instance
        // whose listeners all run is left alone. Only output lines starting with "TNS-" go into
        // the failure detail.
        String nodeName = null;
        String[] listenerNames  = null;

        ParallelServerConfig config = getConfiguration();

        if (config == null)
            return false;

        // A null instance raises a ConfigurationException with no message.
        if (instance == null)
        {
            Trace.out("instance name passed was null");
            throw new ConfigurationException();
        } else {
    	  nodeName = null;
          if (instanceExists(config, instance))
          {
            nodeName = config.getNode(instance);
          }
          if (nodeName == null)
    	  {
             throw new ConfigurationException();
    	  }
        }

        // if the listener is already running, do nothing
        if ((!forceFlag) &&
            (isListenerRunning(instance) == ALL_RUNNING))
        {
            Trace.out("listener for instance " + instance + " is already running");
            return true;
        }

        // compute the environment list for this instance
        String [] env = instEnviron(config, instance);
	    try {
            // Get All the listener names from the GetListener Operation and for each one create a StartListener Operation
     	    listenerNames = getListeners(instance);
      
        } catch (Exception e) {
           Trace.out(e);
           Object args[] = { instance, nodeName };
           String msg = s_opsMsgBundle.getMessage("1011",true, args);
           throw new ListenerException(msg);
        }
        
        // One command per listener, all sent to the same node.
        RemoteCommand[] remoteCommands = new RemoteCommand[listenerNames.length];
        try
        {
            for(int i=0; i<listenerNames.length; i++) {
                StartListenerOperation startListenerOperation = null;
                // forceSpecified decides whether forceFlag reaches the operation at all. Without
                // it, the operation uses its own default.
                if(forceSpecified) {
                    startListenerOperation = new
                    StartListenerOperation(listenerNames[i], config.getOracleHome(), forceFlag, m_version);
                } else {
                    startListenerOperation = new
                    StartListenerOperation(listenerNames[i], config.getOracleHome(), m_version);
                }  
                startListenerOperation.setEnvironment(env);
            remoteCommands[i] = new RemoteCommand(nodeName, startListenerOperation);
            }
        }
        catch (ClusterException e)
        {
            Trace.out("startListener: cannot create cmd for node " + nodeName);
            Trace.out(e);
            Object args[] = { instance, nodeName };
            String msg = s_opsMsgBundle.getMessage("1008",true, args);
            throw new ListenerException(msg, e.getMessage());
        }

        ClusterCmd clusterCmd = new ClusterCmd();
        try
        {
            clusterCmd.submit(remoteCommands);
        }
        catch(ClusterException ce)
        {
            Trace.out("Could not submit" + ce.getMessage());
        }
        boolean status = true;
        StringBuffer s = new StringBuffer();
        for(int j=0; j<remoteCommands.length; j++) {
            StartListenerResult listenerResult = null;
            try
            {
                listenerResult = (StartListenerResult)remoteCommands[j].getOperationResult();
            }
            catch(ClusterException e)
            {
                Trace.out("startListener: cannot get result");
                Trace.out(e);
                Object args[] = { instance, nodeName };
                String msg = s_opsMsgBundle.getMessage("1008",true, args);
                throw new ListenerException(msg, e.getMessage());
            }
            // Any single failure fails the whole call, but all results are still read to collect
            // their messages.
            if(listenerResult.getStatus()!=0)
                status = false;
            String outputs[] = listenerResult.getOutput();
            if (outputs != null) {
                for(int k=0; k<outputs.length; k++)
                    if(outputs[k].trim().startsWith("TNS-"))
                        s.append(outputs[k].trim()+s_newline);
            }
        }//for j
        if (!status)
        {
            Object args[] = { instance, nodeName };
            String msg = s_opsMsgBundle.getMessage("1008",true, args);
            throw new ListenerException(msg,s.toString().trim());
        }
        return true;
    }


    /**
      * Starts the listener for this parallel server instance.
      * @param instance   Instance name or database Id
      * @return boolean to indicate if listener is started successfully
      * @throws ConfigurationException if the configuration could not be read
      * @throws ListenerException if the listener could not be started
      * @see #getListeners
      */
    public boolean startListener(String instance)
    throws
        ConfigurationException, ListenerException
    {
        // No force and no force flag passed through, so running listeners are left alone.
        return startListener(instance, false, false);
    }

   /**
      * Reloads the listeners for this parallel server.
      * @return boolean to indicate if listeners are reloaded successfully
      * @throws ConfigurationException if the configuration could not be read
      * @throws ListenerException if a listener could not be reloaded
      */
    public boolean reloadListener()
    throws
        ConfigurationException, ListenerException
    {
        // Reloads every listener of every instance in one submission. Listener lists are gathered
        // first so the command array can be sized exactly. Example: two instances with 2 and 1
        // listeners give 3 commands.
        Trace.out("ParallelServer.java:Inside ReloadListener");
        ParallelServerConfig config = getConfiguration();

        if (config == null)
            return false;

        // The returned value is unused. enumerateInstances below supplies the names.
        config.getInstances();
        int count=0;
        String[] instanceNames = config.enumerateInstances();
        String[][] listeners = new String[instanceNames.length][];
        for(int i=0; i<instanceNames.length; i++) {
            Trace.out("ParallelServer.java:StartListener: trying to get listeners for instance " + instanceNames[i]);
            listeners[i] = getListeners(instanceNames[i]);
            count += listeners[i].length;
            Trace.out("ParallelServer.java:StartListener: count = " + count);
        }
        RemoteCommand[] remoteCommands = new RemoteCommand[count];
        String nodeName 	= null;
        try
        {
            int k=0;
            for(int i=0; i<instanceNames.length; i++) {
                // Throws for unknown names, so each command goes to the node that owns
                // listeners[i].
                if (instanceExists(config, instanceNames[i]))
                {
                   nodeName = config.getNode(instanceNames[i]);
                } 
                for(int j=0; j<listeners[i].length; j++) {
                    Trace.out("Creating StartListenerOperation  i = " + i + " for listener  :" + listeners[i][j]);
                    ReloadListenerOperation op = new ReloadListenerOperation(listeners[i][j], config.getOracleHome(), m_version);
                    op.setEnvironment(instEnviron(config,instanceNames[i]));
                    // k runs across all instances and ends at count, filling the array in instance
                    // order.
                    remoteCommands[k++] = new RemoteCommand(nodeName, op);
                 }//for j
            }//for i
            Trace.out("ParallelServer.startListener: Created StartListener Objects");
        }
        catch (ClusterException e)
        {
            Trace.out("startListener: cannot create cmd for node " + nodeName);
            Trace.out(e);
            Object args[] = { m_spName };
            String msg = s_opsMsgBundle.getMessage("1007",true,args);
            throw new ListenerException(msg, e.getMessage());
        }

        Trace.out("Submitting startListener Commands");
        ClusterCmd clusterCmd = new ClusterCmd();
        try
        {
            clusterCmd.submit(remoteCommands);
        }
        catch(ClusterException ce)
        {
            Trace.out("Could not submit" + ce.getMessage());
        }
        boolean status = true;
        StringBuffer s = new StringBuffer();
        for(int j=0; j<remoteCommands.length; j++) {
            ReloadListenerResult listenerResult = null;
            try
            {
                listenerResult = (ReloadListenerResult)remoteCommands[j].getOperationResult();
            }
            catch(ClusterException e)
            {
                Trace.out("startListener: cannot get result");
                Trace.out(e);
                Object args[] = { m_spName };
                String msg = s_opsMsgBundle.getMessage("1007",true,args);
                throw new ListenerException(msg, e.getMessage());
            }
            if(listenerResult.getStatus()!=0)
                status = false;
            s.append(listenerResult.getOutput() + " ");
        }//for j
        if (!status)
        {
           Object args[] = { m_spName };
           String msg = s_opsMsgBundle.getMessage("1007",true,args);
           throw new ListenerException(msg, s.toString());
        }
        return true;
    }
    
    /**
     * Never returns false: it throws for a null name, a null configuration or an unknown name, so
     * callers' "if" always runs. Names compare case-insensitively.
     */
    protected boolean instanceExists(ParallelServerConfig config, String instance) throws ConfigurationException
    {
        boolean instanceExist = false;
        if (instance == null)
        {
            Trace.out("instance name passed was null");
            throw new ConfigurationException(s_opsMsgBundle.getMessage("1076",true));
        }
        if (config == null)
        {
            Trace.out("config passed was null");
            String [] args= {m_spName};
            throw new ConfigurationException(s_opsMsgBundle.getMessage("1000",true,args));
        }
        String [] existingInstances = config.enumerateInstances();
        for (int i = 0; i < existingInstances.length; i++)
        {           
            if (instance.equalsIgnoreCase(existingInstances[i])) 
            {
              instanceExist = true;
            }
            
        }
        if (!instanceExist)
        {
            Object [] args = {instance};
            String msg = s_opsMsgBundle.getMessage("1003",true,args);
            Trace.out("The instance " + instance + " does not exist in the configuration");
            throw new ConfigurationException(msg);
        } 
        return instanceExist;
    }

    /**
      * Reloads the listener for this parallel server instance.
      * @param instance   Instance name or database Id
      * @return boolean to indicate if listener is reloaded successfully
      * @throws ConfigurationException if the configuration could not be read
      * @throws ListenerException if the listener could not be reloaded
      * @see #getListeners
      */
    public boolean reloadListener(String instance)
    throws
        ConfigurationException, ListenerException
    {
        // Reloads every listener of one instance on its node. Any single failure fails the call
        // with message 1008.
        String nodeName = null;
        String[] listenerNames  = null;

        ParallelServerConfig config = getConfiguration();

        if (config == null)
            throw new ConfigurationException();

       // A null instance is reported as a ListenerException, not a ConfigurationException.
       if (instance == null)
        {
            Trace.out("reloadListener: cannot start a listener for instance named null");
            Object args[] = { instance, nodeName };
            String msg = s_opsMsgBundle.getMessage("1008",true, args);
            throw new ListenerException(msg);
        } else {
          if (instanceExists(config, instance)) 
          {
            nodeName = config.getNode(instance);
          } 
     
        }

        // compute the environment list for this instance
        String [] env = instEnviron(config, instance);

        try
		  {
            // Get All the listener names from the GetListener Operation and for each one create a ReloadListener Operation
           listenerNames = getListeners(instance);
		  } catch(ListenerException e) {
            Trace.out(e);
            Object args[] = { instance, nodeName };
            String msg = s_opsMsgBundle.getMessage("1011",true, args);
            throw new ListenerException(msg);
        }
        RemoteCommand[] remoteCommands = new RemoteCommand[listenerNames.length];
        try
        {
            for(int i=0; i<listenerNames.length; i++) {
                ReloadListenerOperation reloadListenerOperation = null;
                reloadListenerOperation = new
                ReloadListenerOperation(listenerNames[i], config.getOracleHome(), m_version);
                reloadListenerOperation.setEnvironment(env);
                remoteCommands[i] = new RemoteCommand(nodeName, reloadListenerOperation);
            }
        }
        catch (ClusterException e)
        {
            Trace.out("reloadListener: cannot create cmd for node " + nodeName);
            Trace.out(e);
            Object args[] = { instance, nodeName };
            String msg = s_opsMsgBundle.getMessage("1008",true, args);
            throw new ListenerException(msg, e.getMessage());
        }

        ClusterCmd clusterCmd = new ClusterCmd();
        try
        {
            clusterCmd.submit(remoteCommands);
        }
        catch(ClusterException ce)
        {
            Trace.out("Could not submit" + ce.getMessage());
        }
        boolean status = true;
        StringBuffer s = new StringBuffer();
        for(int j=0; j<remoteCommands.length; j++) {
            ReloadListenerResult listenerResult = null;
            try
            {
                listenerResult = (ReloadListenerResult)remoteCommands[j].getOperationResult();
            }
            catch(ClusterException e)
            {
                Trace.out("reloadListener: cannot get result");
                Trace.out(e);
                Object args[] = { instance, nodeName };
                String msg = s_opsMsgBundle.getMessage("1008",true, args);
                throw new ListenerException(msg, e.getMessage());
            }
            if(listenerResult.getStatus()!=0)
                status = false;
            s.append(listenerResult.getOutput() + " ");
        }//for j
        if (!status)
        {
            Object args[] = { instance, nodeName };
            String msg = s_opsMsgBundle.getMessage("1008",true, args);
            throw new ListenerException(msg, s.toString());
        }
        return true;
    }


    /**
     *  Method to start a listener on this instance
     *
     *  @param instance is an instance name or database ID
     *  @param forceFlag Depending on value start the listener forceably
     */
    public boolean
    startListener(String instance, boolean forceFlag)
    throws
        ConfigurationException, ListenerException
    {

        // Passes the flag on explicitly. Compare startListener(String), which does not.
        return startListener(instance, forceFlag, true);
    }

    /**
      * Stops the listener for this parallel server instance.
      * @param instance   Instance name or database Id
      * @param forceFlag Depending on value stop the listener forceably
      * @param forceSpecified whether forceFlag is passed on to the operation
      * @return boolean to indicate if listener is stopped successfully
      * @throws ConfigurationException if the configuration could not be read
      * @throws ListenerException if the listener could not be stopped
      * @see #getListeners
      */
    private boolean
    stopListener(String instance, boolean forceFlag, boolean forceSpecified)
    throws
        ConfigurationException, ListenerException
    {
        //Get the instance name and pass the corresponding stop command to the instances node
        Trace.out("Instance Name passed to stopListener is " + instance);

        // Stops every listener of one instance. Unlike the other listener calls, it succeeds when
        // at least one stop succeeds.
        ParallelServerConfig config = getConfiguration();
        if (config == null)
        {
            return false;
        }

        String nodeName = null;
        if (instanceExists(config, instance)) 
        {
          nodeName = config.getNode(instance);
        }
        Trace.out("ParallelServer.stopListener: The nodeName for instance " + instance + " is "
                  + nodeName);

        // Messages point to the registry because a missing node means the instance's node entry is
        // absent.
        if (nodeName == null)
        {
            Trace.out("ParallelServer.stopListener: Null Node obtained from ParallelServerConfig for instance " +
                      instance);
            Trace.out("Please check whether the instance name exists in the raw device configuration");
            throw new ConfigurationException();
        }
        String[] env = instEnviron(config, instance);

        // Create A StopListener Operation for each Listener
	    String[] listenerNames = getListeners(instance);

		RemoteCommand[] remoteCommands = new RemoteCommand[listenerNames.length];
        try
        {
            for(int i=0; i<listenerNames.length; i++) {
           	    StopListenerOperation stopListenerOperation = null;
                // Without forceSpecified, the operation uses its own default.
                if(forceSpecified) {
                    stopListenerOperation = new
               	    StopListenerOperation(listenerNames[i], forceFlag, m_version);
			    } else {
                    stopListenerOperation = new
               	    StopListenerOperation(listenerNames[i], m_version);
				}
                stopListenerOperation.setOracleHome(config.getOracleHome());
                stopListenerOperation.setEnvironment(env);
                remoteCommands[i] = new RemoteCommand(nodeName, stopListenerOperation);
            }
        }
        catch (ClusterException e)
        {
            Trace.out("stopListener: cannot create cmd for node " + nodeName);
            Trace.out(e);
            Object args[] = { instance, nodeName };
            String msg = s_opsMsgBundle.getMessage("1010",true, args);
            throw new ListenerException(msg, e.getMessage());
        }

        ClusterCmd clusterCmd = new ClusterCmd();
        try
        {
            clusterCmd.submit(remoteCommands);
        }
        catch(ClusterException ce)
        {
            Trace.out("Could not submit" + ce.getMessage());
        }
        // succeeds if at least one listener was stopped
        boolean status = false;
        StringBuffer s = new StringBuffer();
        for(int j=0; j<remoteCommands.length; j++) {
            StopListenerResult listenerResult = null;
            try
            {
                listenerResult = (StopListenerResult)remoteCommands[j].getOperationResult();
            }
            catch(ClusterException e)
            {
                Trace.out("stopListener: cannot get result");
                Trace.out(e);
                Object args[] = { instance, nodeName };
                String msg = s_opsMsgBundle.getMessage("1010",true, args);
                throw new ListenerException(msg, e.getMessage());
            }
            if(listenerResult.getStatus()==0)
                status = true;
            s.append(listenerResult.getOutput() + " ");
        } //for j
        if (!status)
        {
            Object args[] = { instance, nodeName };
            String msg = s_opsMsgBundle.getMessage("1010",true, args);
            throw new ListenerException(msg, s.toString());
        }
        return true;
    }




    /**
      * Stops the listener for this parallel server instance.
      * @param instance   name Instance name or database Id
      * @param forceFlag Depending on value  stop the listener forceably
      * @return boolean to indicate if listener is stopped successfully
      * @throws ConfigurationException if the configuration could not be read
      * @throws ListenerException if the listener could not be stopped
      * @see #getListeners
      */
    public boolean
    stopListener(String instance, boolean forceFlag)
    throws
        ConfigurationException, ListenerException
    {
        // A null name raises a ListenerException with no message before any lookup.
        if(instance == null)
        {
            Trace.out("ParallelServer.stopListener:Passed instance name is null..ERROR");
            throw new ListenerException();
        }

        return stopListener(instance, forceFlag, true);
    }

    /**
      * Stops the listener for this parallel server instance.
      * @param instance   name Instance name or database Id
      * @return boolean to indicate if listener is stopped successfully
      * @throws ConfigurationException if the configuration could not be read
      * @throws ListenerException if the listener could not be stopped
      * @see #getListeners
      */
    public boolean
    stopListener(String instance)
    throws
        ConfigurationException, ListenerException
    {
        if(instance == null)
        {
            Trace.out("ParallelServer.stopListener:Passed instance name is null..ERROR");
            throw new ListenerException();
        }
        // No force and no force flag passed through.
        return stopListener(instance, false, false);
    }

    /**
      * Starts the listeners for this parallel server.
      * @return boolean to indicate if listeners are started successfully
      * @throws ConfigurationException if the configuration could not be read
      * @throws ListenerException if a listener could not be started
      */
    public boolean startListener()
    throws
        ConfigurationException, ListenerException
    {
        Trace.out("ParallelServer.java:StarListener...NEW...Inside StartListener");
        // Starts listeners for every instance. Instances whose listeners all run get a completion
        // event and no command. Returns true when nothing needed starting or all starts succeeded.
        ParallelServerConfig config = getConfiguration();

        if (config == null)
            return false;

        config.getInstances();
        int count=0;
        String[] instanceNames = config.enumerateInstances();
        String[][] listeners = new String[instanceNames.length][];
        Vector toNotify = new Vector();
        String node = null;

        // The per-instance status check is remote, so this loop costs one round trip per instance
        // before any start.
        for(int i=0; i<instanceNames.length; i++) {
              if (instanceExists(config, instanceNames[i])) {
			   node = config.getNode(instanceNames[i]);
		      }
              toNotify.addElement(node);
            notifyEvent(new ActionEvent(this, 2003, node, i));

            //Assume instances map to nodes one to one
            int lsnrRunning;
            try {
               lsnrRunning = isListenerRunning(instanceNames[i]);
            } catch (ListenerException e) {
               notifyEventAll(toNotify, 2007, 4);
               throw e;
            }
            
            if( lsnrRunning == ALL_RUNNING)
            {
                Trace.out("listener for instance " +
			  instanceNames[i] + " is already running. continue to the next instance ..");
                // A null entry marks a skipped instance. The second loop and the count both rely
                // on that marker.
                listeners[i] = null;
            	toNotify.removeElement(node);
            	notifyEvent(new ActionEvent(this, 2005, node, i, 2006, 1));
            }else
            {
                Trace.out("ParallelServer.java:StartListener: trying to get listeners for instance " + instanceNames[i]);
                listeners[i] = getListeners(instanceNames[i]);
                count += listeners[i].length;
                Trace.out("ParallelServer.java:StartListener: count = " + count);
            }
        }

        RemoteCommand[] remoteCommands = new RemoteCommand[count];
        String nodeName 	= null;
        try
        {
            int k=0;
            // The node is looked up again here rather than taken from toNotify, because skipped
            // instances were removed from that list.
            for(int i=0; i<instanceNames.length; i++) {
                if (instanceExists(config, instanceNames[i]))
                {
                     nodeName = config.getNode(instanceNames[i]);
                }
                if(listeners[i] != null){
                   for(int j=0; j<listeners[i].length; j++) {
                       Trace.out("Creating StartListenerOperation  i = " + i + " for listener  :" + listeners[i][j]);
                       StartListenerOperation op = new StartListenerOperation(listeners[i][j], config.getOracleHome(), m_version);
                       op.setEnvironment(instEnviron(config, instanceNames[i]));
                       remoteCommands[k++] = new RemoteCommand(nodeName, op);
                   }//for j
                 }
            }//for i
            Trace.out("ParallelServer.startListener: Created StartListener Objects");
        }
        catch (ClusterException e)
        {
            Trace.out("startListener: cannot create cmd for node " + nodeName);
            Trace.out(e);
	        notifyEventAll(toNotify, 2007, 4);

            Object args[] = { m_spName };
            String msg = s_opsMsgBundle.getMessage("1007",true,args);
            throw new ListenerException(msg, e.getMessage());
        }
	    // When every listener already runs, nothing is submitted and the completion events have
	    // been sent.
	    if(count == 0)
        {
           Trace.out("Nothing to submit");
           return true;
        } else
        {
           Trace.out("Submitting startListener Commands");
           ClusterCmd clusterCmd = new ClusterCmd();
           try
           {
              clusterCmd.submit(remoteCommands);
           }
           catch(ClusterException ce)
           {
              Trace.out("Could not submit" + ce.getMessage());
           }
           boolean status = true;
           StringBuffer s = new StringBuffer();
           for(int j=0; j<remoteCommands.length; j++) {
               StartListenerResult listenerResult = null;
               try
               {
                   listenerResult = (StartListenerResult)remoteCommands[j].getOperationResult();
               }
               catch(ClusterException e)
               {
                   Trace.out("startListener: cannot get result");
                   Trace.out(e);
	               notifyEventAll(toNotify, 2007, 4);
                   Object args[] = { m_spName };
                   String msg = s_opsMsgBundle.getMessage("1007",true,args);
                   throw new ListenerException(msg, e.getMessage());
               }
               if(listenerResult.getStatus()!=0)
                   status = false;
               String outputs[] = listenerResult.getOutput();
               if (outputs != null) {
                  for(int k=0; k<outputs.length; k++)
                      if(outputs[k].trim().startsWith("TNS-"))
                        s.append(outputs[k].trim()+s_newline);
               }
           }//for j
           if (!status)
           {
               notifyEventAll(toNotify, 2007, 4);

                Object args[] = { m_spName };
                String msg = s_opsMsgBundle.getMessage("1007",true,args);
                throw new ListenerException(msg, s.toString().trim());
           }
           // Success is reported for every node still pending, and the list is cleared.
           notifyEventAll(toNotify, 2006, 1);
           return true;
        }
    }

    /**
      * Stops the listeners for this parallel server.
      * @return boolean to indicate if listeners are stopped successfully
      * @throws ConfigurationException if the configuration could not be read
      * @throws ListenerException if a listener could not be stopped
      */
    public boolean stopListener()
    throws
        ConfigurationException, ListenerException
    {
        // Stops every listener of every instance in one submission. Unlike stopListener(String),
        // any single failure fails the whole call.
        ParallelServerConfig config = getConfiguration();

        if (config == null)
            return false;

        config.getInstances();
        int count=0;
        String[] instanceNames = config.enumerateInstances();
        String[][] listeners = new String[instanceNames.length][];

        for(int i=0; i<instanceNames.length; i++) {
             Trace.out("ParallelServer.java:StopListener: trying to get listeners for instance " + instanceNames[i]);
             listeners[i] = getListeners(instanceNames[i]);
             count += listeners[i].length;
             Trace.out("ParallelServer.java:StopListener: count = " + count);
        }
        RemoteCommand[] remoteCommands = new RemoteCommand[count];
        String nodeName = null;
        try
        {
            int k=0;
            for(int i=0; i<instanceNames.length; i++) {
                if (instanceExists(config, instanceNames[i])) 
                {
                    nodeName = config.getNode(instanceNames[i]);
                }
                for(int j=0; j<listeners[i].length; j++) {
                    Trace.out("Creating StopListenerOperation for listener :" + listeners[i][j]);
                    StopListenerOperation op = new StopListenerOperation(listeners[i][j], m_version);
                    op.setOracleHome(config.getOracleHome());
                    op.setEnvironment(instEnviron(config, instanceNames[i]));
                    remoteCommands[k++] = new RemoteCommand(nodeName, op);
                } //for j
            } //for i
        }
        catch (ClusterException e)
        {
            Trace.out("stopListener: cannot create cmd for node " + nodeName);
            Trace.out(e);
            Object args[] = { m_spName };
            String msg = s_opsMsgBundle.getMessage("1009",true, args);
            throw new ListenerException(msg, e.getMessage());
        }

        ClusterCmd clusterCmd = new ClusterCmd();
        try
        {
            clusterCmd.submit(remoteCommands);
        }
        catch(ClusterException ce)
        {
            Trace.out("Could not submit" + ce.getMessage());
        }
        boolean status = true;
        StringBuffer s = new StringBuffer();
        for(int j=0; j<remoteCommands.length; j++) {
            StopListenerResult listenerResult = null;
            try
            {
                listenerResult = (StopListenerResult)remoteCommands[j].getOperationResult();
            }
            catch(ClusterException e)
            {
                Trace.out("stopListener: cannot get result");
                Trace.out(e);
                Object args[] = { m_spName };
                String msg = s_opsMsgBundle.getMessage("1009",true, args);
                throw new ListenerException(msg, e.getMessage());
            }
            if(listenerResult.getStatus()!=0)
                status = false;
            s.append(listenerResult.getOutput() + " ");
        } //for j
        if (!status)
        {
           Object args[] = { m_spName };
           String msg = s_opsMsgBundle.getMessage("1009",true, args);
           throw new ListenerException(msg, s.toString());
        }
        return true;

    }


    /**
      * Gets the listener names associated with this parallel server instance.
      * @param instanceName   Instance name or database Id
      * @return String[] the list of listeners associated with this parallel server instance,
      *         or null if the configuration could not be read.
      * @see #startListener
      * @see #stopListener
      * @throws ListenerException if the listener names could not be obtained
      */
    public String[]
    getListeners(String instanceName)
    throws
        ListenerException
    {
        // Asks the instance's node for its listener names. A configuration read failure returns
        // null rather than throwing. An empty list is treated as an error, so callers otherwise
        // get at least one name.
        ParallelServerConfig parallelServerConfig = null;
        try
        {
            parallelServerConfig = getConfiguration();
        }
        catch (Exception e)
        {
            Trace.out("Could not get OPS config " + e.getMessage());
            return null;
        }
        RemoteCommand[] remoteCommand = new RemoteCommand[1];
        String nodeName = null;
        try {
            if (instanceExists(parallelServerConfig, instanceName)) 
            {
                nodeName = parallelServerConfig.getNode(instanceName);
            }
        } catch (ConfigurationException ce) {
            throw new ListenerException(ce.getMessage());
        }

        if (nodeName == null)
        {
            Trace.out("ParallelServer.getListener: Error getting the node name from ParallelServerConfig " + nodeName);
            Trace.out("ParallelServer.getListeners: The nodename associated with instance " +
                      instanceName + "is null, please make sure that raw device configuration information has this instance name in there");
            throw new ListenerException();
        }

        try
        {
            remoteCommand[0] = new RemoteCommand(nodeName, new GetListenerOperation(instanceName, parallelServerConfig.getOracleHome(), m_version));
        }
        catch (ClusterException e)
        {
            Trace.out("getListeners: cannot create cmd for node " + nodeName);
            Trace.out(e);
            Object args[] = { instanceName, nodeName };
            String msg = s_opsMsgBundle.getMessage("1011",true, args);
            throw new ListenerException(msg);
        }

        ClusterCmd clusterCmd = new ClusterCmd();
        try
        {
            clusterCmd.submit(remoteCommand);
        }
        catch(ClusterException ce)
        {
            Trace.out("Could not submit" + ce.getMessage());
        }
        boolean status = true;
        GetListenerResult listenerResult = null;
        try
        {
            listenerResult = (GetListenerResult)remoteCommand[0].getOperationResult();
        }
        catch(ClusterException e)
        {
            Trace.out("getListeners: cannot get result");
            Trace.out(e);
            Object args[] = { instanceName, nodeName };
            String msg = s_opsMsgBundle.getMessage("1011",true, args);
            throw new ListenerException(msg);
        }
        if(listenerResult.getStatus()!=0) {
            Object args[] = { instanceName, nodeName };
            String msg = s_opsMsgBundle.getMessage("1011",true, args);
            throw new ListenerException(msg);
        }
        String [] listenerNames = listenerResult.getListenerNames();
        // No listeners at all is an error (message 1011), so callers never build an empty command
        // batch.
        if(listenerNames==null||listenerNames.length==0) {
            Object args[] = { instanceName, nodeName };
            String msg = s_opsMsgBundle.getMessage("1011",true, args);
            throw new ListenerException(msg);
        } else
        {
            return listenerNames;
        }
    }

    /**
      * get the default service name
      * @return service name.
      * @throws DatabaseException if the name could not be read
      */
    public String getDefaultServiceName() throws DatabaseException
    {
        try{
            // The service name is the database key value plus ".domain" when a domain is set. For
            // example, "db1" with domain "dom" gives "db1.dom".
            String svcName = m_ocrTree.getKeyValue(m_ocrTree.getTreeDefinition().getDBKey(m_spName));
            String dbDomain = m_ocrTree.getKeyValue(m_ocrTree.getTreeDefinition().getDBDomainKey(m_spName));

            // The fallback casts to OCRTreeDefinitionHA, so it assumes the tree definition is of
            // that type.
            if(svcName == null)
                svcName = m_ocrTree.getKeyValue(((OCRTreeDefinitionHA)m_ocrTree.getTreeDefinition()).getDBNameKey(m_spName));

            if (dbDomain != null && dbDomain.length()>0)
                svcName = svcName + "." + dbDomain;

            Trace.out("default service name is " + svcName);
            return svcName;
        }catch(OCRException e){
            throw new DatabaseException(e.getMessage());
        }

    }


    /**
      * get the instance's node name
      * @param instanceName the instance name
      * @return node name
      * @exception InstanceException if the node name could not be read
      */
    public String getNode(String instanceName) throws InstanceException
    {
        try{
            // Reads the node straight from the registry without checking that the instance is
            // configured.
            String node =  m_ocrTree.getKeyValue(m_ocrTree.getTreeDefinition().getInstanceNodeKey(m_spName,instanceName));
            Trace.out("instance="+instanceName+" node="+node);
            return node;
        }
        catch(OCRException e){
            throw new InstanceException(e.getMessage());
        }

    }


    /**
      * Remove service attractors for this master database.
    */
    public void removeServiceAttractors() throws DatabaseException {
        // Does nothing in this class.
        return;
    }    

    /**
    * Create an OracleService for this RAC sid.
    * SID is the ORACLE_SID of the instance and nodeName is the name of the machine.
    * Does nothing and returns false on Unix systems.
    * @param  sid is the Oracle SID to be used for the service creation.
    * @param  nodeName is  the name of the machine.
    * @throws OracleServiceException if the service could not be created
    */
    public boolean createOracleService(String sid, String nodeName) throws
        OracleServiceException {
        // Returns true only when the remote operation reports status 0. A failing status returns
        // false rather than throwing.
        boolean retValue = false;

        // On Unix, returns false before any argument check, so invalid arguments pass silently
        // there.
        if ((new SystemFactory()).CreateSystem().isUnixSystem())
        {
            return false;
        }

        if (nodeName == null || nodeName.trim().length() == 0)
        {
            Trace.out("ParallelServer.createOracleService: Null passed for nodename");
            throw new OracleServiceException(
                (MessageBundle.getMessageBundle("Prkc")).getMessage("1045",
                true));
        }

        if (sid == null || sid.trim().length() == 0)
        {
            Trace.out("ParallelServer.createOracleService: Null passed for sid");
            throw new OracleServiceException(s_opsMsgBundle.getMessage("1076",
                true));
        }

        ParallelServerConfig config = null;
        try
        {
            config = getConfiguration();
        }
        catch (ConfigurationException e)
        {
            // Cant create the service
            throw new OracleServiceException(e.getMessage());
        }
        String oracleHome = config.getOracleHome();
        // Without an Oracle home there is nothing to create the service from, so this fails with
        // message 1077.
        if (oracleHome == null)
        {
            Trace.out("ParallelServer.createOracleService: oracleHome is null for the cluster database " +
                      m_spName);
            String[] args = { m_spName };
            throw new
                OracleServiceException(s_opsMsgBundle.getMessage("1077", true,
                args));
        }

        CreateOracleServiceOperation createOperation = new
            CreateOracleServiceOperation(oracleHome,
                                         sid);
        RemoteCommand remoteCommand = null;

        try
        {
            remoteCommand = new RemoteCommand(nodeName, createOperation);
        }
        catch (ClusterException e)
        {
            Trace.out("ParallelServer.createOracleService: Couldnt create new remoteCommand");
            Trace.out(e);
            throw new OracleServiceException(e.getMessage());
        }
        // Runs directly on the target node, not through ClusterCmd.
        remoteCommand.execute();
        //Check result
        OperationResult result = null;
        try
        {
            result = remoteCommand.getOperationResult();
        }
        catch (ClusterException e)
        {
            Trace.out("ParallelServer.createOracleService: can't get result");
            Trace.out(e);
            throw new OracleServiceException(e.getMessage());
        }
        if (result.getStatus() != 0)
        {
            Trace.out("ParallelServer.createOracleService failed: " +
                      result.getStatus());
            retValue = false;
        }
        else
            retValue = true;
        return retValue;
    }

    /**
       * Delete an OracleService for this SID. sid is the ORACLE_SID of the instance and nodeName is the name of the machine.
       * Does nothing and returns false on Unix systems.
       * @param  sid is the Oracle SID to be used for the OracleService deletion.
       * @param  nodeName is  the name of the machine.
       * @throws OracleServiceException if the service could not be deleted
       */
    public boolean deleteOracleService(String sid, String nodeName) throws
        OracleServiceException {
        // Mirrors createOracleService: false on Unix, true only when the remote status is 0.
        boolean retValue = false;

        if ((new SystemFactory()).CreateSystem().isUnixSystem())
        {
            return false;
        }

        if (nodeName == null || nodeName.trim().length() == 0)
        {
            Trace.out("ParallelServer.deleteOracleService: Null passed for nodename");
            throw new OracleServiceException(
                (MessageBundle.getMessageBundle("Prkc")).getMessage("1045",
                true));
        }

        if (sid == null || sid.trim().length() == 0)
        {
            Trace.out("ParallelServer.deleteOracleService: Null passed for sid");
            throw new OracleServiceException(s_opsMsgBundle.getMessage("1076",
                true));
        }
        ParallelServerConfig config = null;
        try
        {
            config = getConfiguration();
        }
        catch (ConfigurationException e)
        {
            // Cant delete the service since cant get db configuration
            throw new OracleServiceException(e.getMessage());
        }
        String oracleHome = config.getOracleHome();
        if (oracleHome == null)
        {
            Trace.out("ParallelServer.deleteOracleService: oracleHome is null for the cluster database " +
                      m_spName);
            String[] args = { m_spName };
            throw new
                OracleServiceException(s_opsMsgBundle.getMessage("1077", true,
                args));
        }
        DeleteOracleServiceOperation deleteOperation = new
            DeleteOracleServiceOperation(oracleHome,
                                         sid);
        RemoteCommand remoteCommand = null;

        try
        {
            remoteCommand = new RemoteCommand(nodeName, deleteOperation);
        }
        catch (ClusterException e)
        {
            Trace.out("ParallelServer.deleteOracleService: Couldnt create new remoteCommand");
            Trace.out(e);
            throw new OracleServiceException(e.getMessage());
        }
        remoteCommand.execute();
        //Check result
        OperationResult result = null;
        try
        {
            result = remoteCommand.getOperationResult();
        }
        catch (ClusterException e)
        {
            Trace.out("ParallelServer.deleteOracleService: can't get result");
            Trace.out(e);
            throw new OracleServiceException(e.getMessage());
        }
        if (result.getStatus() != 0)
        {
            Trace.out("ParallelServer.deleteOracleService failed: " +
                      result.getStatus());
            retValue = false;
        }
        else
            retValue = true;
        return retValue;
    }


    /**
     * Does nothing in this class.
     */
    public void modifyDatabase(String dbName, String ohome,
                               String domain, String spfile,
                               String role, String startOpt)
        throws DatabaseException {
        
    }


    public void modifyDatabase(String dbName, String ohome,
                               String domain, String spfile,
                               String role, String startOpt,
                               String policy)
        throws DatabaseException {
        
    }


    /**
     * The enable and disable methods do nothing in this class.
     */
    public void enable() throws DatabaseException {
    }

    public void enable(String instanceName) throws InstanceException {
    }


    public void enable(String []instanceNames) throws InstanceException {
    }

    public void disable() throws DatabaseException {
    }

    public void disable(String instanceName) throws InstanceException {
    }


    public void disable(String []instanceNames) throws InstanceException {
    }

    /**
     * Database-level check reports false while the instance-level one reports true. Both are fixed
     * values here.
     */
    public boolean isEnabled()  throws DatabaseException {
        return false;
    }

    public boolean isEnabled(String instanceName)
        throws InstanceException {
        return true;
    }

    
    /**
     *       
       * @param   force           ignore errors while deleting the instance.
     */
    public void removeInstance(String instName,boolean force)
        throws ConfigurationException, InstanceException
    {
        // With force, a domain mismatch is kept and appended to any later error instead of
        // aborting. On success the staged text is dropped.
        StringBuffer stagedExceptionMesg=new StringBuffer();
        if (!isDomainMatch()) {
            Object args[] = { instName,m_spName, s_rawMsgBundle.getMessage("1066",false) };
            String msg = s_rawMsgBundle.getMessage("1009", true, args);
            Trace.out("deleteInstance: msg="+msg);
            if(!force)
               throw new ConfigurationException(msg);
            else
               stagedExceptionMesg.append(msg);
        }
        try{
            // Null, blank and unregistered names all give message 1082, with any staged domain
            // message on a new line.
            if(instName==null || instName.trim().length()==0 || !m_ocrTree.keyExists(m_ocrTree.getTreeDefinition().getDBInstanceNameKey(m_spName,instName))){
                Object args[] ={instName,m_spName};
                String msg= s_opsMsgBundle.getMessage("1082",true,args);
                if(stagedExceptionMesg.length()>0)
                    msg=msg+s_newline+stagedExceptionMesg.toString();
                throw new ConfigurationException(msg);
            }
            m_ocrTree.removeInstance(m_spName,instName);
        }
        catch(OCRException oe){
            Object[] args ={instName,m_spName,oe.getMessage()};
            String msg=s_rawMsgBundle.getMessage("1009",true,args);
            if(stagedExceptionMesg.length()>0)
                msg=msg+s_newline+stagedExceptionMesg.toString();
            throw new ConfigurationException(msg);
        }
    }
    
    /**
      * Method to remove a parallel server
      * @param   force           ignore errors while deleting the database.
     */
    public void remove(boolean force) throws DatabaseException
    {
        // With force, domain problems are collected and the registry removal still runs. They
        // surface only if that removal fails.
        StringBuffer stagedExceptionMesg=new StringBuffer();
        try{
            if(!isDomainMatch()){
                Object[] args ={m_spName,s_rawMsgBundle.getMessage("1066",false)};
                String msg=s_rawMsgBundle.getMessage("1006",true,args);
                Trace.out("delete: msg="+msg);
                if(!force)
                     throw new DatabaseException(msg);
                else
                     stagedExceptionMesg.append(msg);
            }
        }
        catch(ConfigurationException e){
                if(!force)
                    throw new DatabaseException(e.getMessage());
                else
                   stagedExceptionMesg.append(s_newline+e.getMessage());
        }

        try{
            // The registry entry is removed without stopping the database or checking whether it
            // is running.
            m_ocrTree.removeDBConfiguration(m_spName); 
        }
        catch(OCRException oe){
            Object[] args={ m_spName,oe.getMessage()};
            String msg=s_rawMsgBundle.getMessage("1006",true,args);
            if(stagedExceptionMesg.length()>0)
                msg=msg+s_newline+stagedExceptionMesg.toString();
            throw new DatabaseException(msg);
        }
    }

    /**
     * Returns list of running instances out of the supplied list.
     */
    public String[] isRunningInstances(String[] insts, boolean displayDisabled)
        throws DatabaseException
    {
        // Always returns an empty array in this class.
        String[] ret = new String[0];
        return ret;
    }


    /**
     * Check if the domain name matches.
     */
    protected boolean
    isDomainMatch() throws ConfigurationException
    {
        // Both domain checks always pass here, which makes every mismatch branch above unreachable
        // for this class.
        return true;
    }

    protected boolean
    isDomainMatch(String savedDomain) 
    {
        return true;
    }


    /**
     * Adds the listener to the multicaster chain. If the multicaster returns null, the new
     * listener is kept on its own.
     */
    public void addEventListener(ActionListener evLsnr) {
        m_actionEventListener = (ActionListener) RemoteResponseEventMulticaster.add(
            evLsnr, m_actionEventListener);

        if (m_actionEventListener == null) {
            Trace.out("register srvctl event listener");
            m_actionEventListener = evLsnr;
        }
        else
            Trace.out("srvctl event listener already registered");
    }

    /**
     * Events are dropped silently when no listener is registered, so notification never fails an
     * operation.
     */
    protected void notifyEvent(ActionEvent ev) {

        if (m_actionEventListener == null) {
            Trace.out("no registered srvctl event listener. do nothing.");
            return;
        }

        m_actionEventListener.performEvent(ev);
    }

    // Sends a completion event with the given status for every pending node and clears the list
    protected void notifyEventAll(Vector nodes, int opResult, int stageState) {

        Trace.out("notify all events");

        Vector v = nodes;

        for (int k=0; k < v.size(); k++)
            notifyEvent(new ActionEvent(this, 2005,
                                        (String)v.elementAt(k), k,
                                        opResult,
                                        stageState));

        v.removeAllElements();
    }

}
