package oracle.ops.mgmt.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Pattern;

import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.LocalCommand;
import oracle.ops.mgmt.database.config.ServiceInstance;
import oracle.ops.mgmt.has.ClusterLock;
import oracle.ops.mgmt.has.ClusterLockException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.operation.SetEnvOperation;
import oracle.ops.mgmt.operation.SetEnvResult;
import oracle.ops.mgmt.operation.UnsetEnvOperation;
import oracle.ops.mgmt.operation.UnsetEnvResult;
import oracle.ops.mgmt.operation.ha.HALiterals;
import oracle.ops.mgmt.operation.ha.HAOperation;
import oracle.ops.mgmt.operation.ha.HAOperationException;
import oracle.ops.mgmt.operation.ha.HAOperationImpl;
import oracle.ops.mgmt.operation.ha.HAOperationResult;
import oracle.ops.mgmt.operation.ha.HAProfileOperation;
import oracle.ops.mgmt.operation.ha.HARacgWrapOperation;
import oracle.ops.mgmt.operation.ha.HARegisterOperation;
import oracle.ops.mgmt.operation.ha.HARelocateOperation;
import oracle.ops.mgmt.operation.ha.HAStartOperation;
import oracle.ops.mgmt.operation.ha.HAStatusOperation;
import oracle.ops.mgmt.operation.ha.HAStopOperation;
import oracle.ops.mgmt.operation.ha.HAUnregisterOperation;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;
import oracle.ops.mgmt.rawdevice.OCRTreeDefinitionHA;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/**
 * The Service class represents a database service,
 * which can have a number of database instances supporting it.
 * A Service object may be used to create, delete, start, stop, enable, and
 * disable a database service as well as query the status of the
 * database service, add member to and remove member from a database service.
 */
public class Service implements Constants, HALiterals
{
   private MessageBundle s_opsMsgBundle;

   private ParallelServer m_server = null;
   private ParallelServerConfig m_serverConfig = null;
   private String m_serviceName;
   private String m_resourcePrefix;
   private Version m_version;
   private OCRTree m_ocrTree = null;

   private static String s_newline = System.getProperty("line.separator");

   /**
    *    Constructor
    *    @param serviceName the name of a database service
    *    @param server specifies the target database
    *
    *    @exception   ServiceException
    *                  indicates a error occurred in communicating with the
    *                  database to get the configuration.
    */
   public Service(String serviceName, ParallelServer server)
   throws ServiceException
   {
      Trace.out("In Service constructor");
      try
      {
         // The configuration is read once here and then cached. Later changes are made to this
         // copy and written to OCR by the mutating methods.
         m_serverConfig = server.getConfiguration();
      }
      catch (ConfigurationException ce)
      {
         throw new ServiceException(ce.getMessage());
      }

      initialize(serviceName, server, m_serverConfig);
   }

   /**
    *    Constructor
    *    @param serviceName the name of a database service
    *    @param server specifies the target database
    *    @param serverConfig specifies the database configuration
    *
    *    @exception   ServiceException
    *                  indicates an error occurred in communicating with the
    *                  database to get the configuration.
    */
   public Service(String serviceName, ParallelServer server, 
   ParallelServerConfig serverConfig)
   throws ServiceException
   {
      initialize(serviceName, server, serverConfig);
   }

   /**
    * initialize the object
    */
   private void initialize(String serviceName, ParallelServer server, 
   ParallelServerConfig serverConfig)
   throws ServiceException
   {
      Trace.out("In Service constructor");

      s_opsMsgBundle = MessageBundle.getMessageBundle("Prkp");

      // Construction fails when no HAS home is set, so every other method can rely on one.
      if (HAOperationImpl.getHasHome() == null)
      {
         throw new ServiceException
         (s_opsMsgBundle.getMessage("1060", true));
      }

      // The name is validated before any field is set. Invalid names never produce a partly built
      // object.
      validateServiceName(serviceName, serverConfig);

      m_serviceName = serviceName;

      m_server = server;

      m_version = server.getVersion();

      m_serverConfig = serverConfig;
      // The prefix is "ora.<db>." and is used to match resource names in status output. For
      // database "db" it is "ora.db.".
      m_resourcePrefix = "ora." + m_serverConfig.getName() + ".";

      try
      {
         // The OCR tree is tied to the database version. Later reads and writes use this tree.
         m_ocrTree = OCRTree.init(m_version);
      }
      catch (OCRException e)
      {
         throw new ServiceException(e.getMessage());
      }
   }

   private void validateServiceName(String name, ParallelServerConfig serverConfig)
   throws ServiceException
   {
      Object[] args = {name};
      String errMessage = s_opsMsgBundle.getMessage("1070", true, args); 
      if (name == null)
      {
         throw new ServiceException(errMessage);
      }
 
      // Only the first dot splits the name. For "sales.us.acme" the name part is "sales" and the
      // domain part is ".us.acme", leading dot included.
      int dotIdx = name.indexOf('.');
      String serviceName;
      String serviceDomain;
      if (dotIdx != -1)
      {
         serviceName = name.substring(0, dotIdx);
         serviceDomain = name.substring(dotIdx);
      }
      else
      {
         serviceName = name;
         serviceDomain = "";
      }

      // A name that starts with a dot has an empty name part and is refused.
      if (serviceName.length() == 0)
      {
         throw new ServiceException(errMessage+"\n"+serviceName);
      }

      // collect the invalid characters
      StringBuffer sb = new StringBuffer();

      // check serviceName portion
      for (int i = 0; i < serviceName.length(); i++)
      {
         char c = serviceName.charAt(i);
         // The first character must be a letter. Later characters may be letters, digits or '_'.
         if (i == 0 && !Character.isLetter(c))
         {
            sb.append(c);
         }
         else if (!Character.isLetterOrDigit(c) && c != '_')
         {
            sb.append(c);
         }
      }

      // check serviceDomain portion
      char pc = ' ';
      for (int i = 0; i < serviceDomain.length(); i++)
      {
         char c = serviceDomain.charAt(i);
         // Two dots in a row, or a trailing dot, are collected as invalid. pc starts as a space,
         // so the leading dot of the domain part is allowed.
         if (c == '.' && (pc == '.' || i == serviceDomain.length() - 1))
         {
            sb.append(c); 
         }
         // valid characters : a-z, A-Z, 0-9, _, $, # and .
         else if (!Character.isLetterOrDigit(c) && c != '_' &&
                  c != '$' && c != '#' && c != '.')
         {
            sb.append(c);
         }
         pc = c;
      }
      // Every invalid character is reported at once in the error message.
      if (sb.length() > 0)
      {
         throw new ServiceException(errMessage+"\n"+sb.toString());
      }

      String dbName = serverConfig.getName();
      String dbDomain = serverConfig.getDomain();
      String dbSvc = dbName;
      // The database's own service name is the database name, plus "." and the domain when one is
      // set.
      if (dbDomain != null && dbDomain.trim().length() > 0)
         dbSvc = dbSvc + '.' + dbDomain;

      // A service may not equal the database service name or, ignoring case, have the database
      // name as its part before the first dot.
      if (name.equalsIgnoreCase(dbSvc)) 
         args = new String [] {dbSvc};
      else if (serviceName.equalsIgnoreCase(dbName)) 
         args = new String [] {dbName};
      else
         args = null;

      if (args != null)
         throw new ServiceException
         (s_opsMsgBundle.getMessage("1085", true, args));
   }


   /**
    * Enable a service to start up.
    * An error is raised if the service is already enabled.
    *
    * @exception   ServiceException
    *                  indicates that an error occurred.
    */
   public void enable() throws ServiceException
   {
      ServiceComposite sc = m_serverConfig.getService(m_serviceName);                                                         
      if (sc == null)
      {
        Object[] args = {m_serviceName};
        throw new ServiceException
		(s_opsMsgBundle.getMessage("1025", true, args));
      }

      if (sc.isEnabled())
      {
         // service is already enabled
         Object[] args = {m_serviceName};
         throw new ServiceException
		(s_opsMsgBundle.getMessage("1018", true, args));
      }

	try
	{
          new Util().checkOracleUser(m_serverConfig.getOracleHome());
	}
	catch (UtilException e)
	{
	 throw new ServiceException(e.getMessage());
	}

      // The service is enabled globally first, then each member. Only after that is OCR written,
      // and orphans are started on running instances.
      sc.enable();
 
      Vector sis = sc.getServiceInstances();
      for (int i = 0; i < sis.size(); i++)
      {
         ServiceInstance si = (ServiceInstance)sis.elementAt(i);
         sc.enable(si.getInstanceName());
      }

      Trace.out("updating ocr");
      try
      {
         m_ocrTree.enableDisableDatabaseService
         (m_serverConfig, sc, true);
      }
      catch (OCRException ce)
      {
         throw new ServiceException (ce.getMessage());
      }

      String [] prefs = sc.getPreferredInstances();
      // The available list can be null, so it is checked below. The preferred list is used without
      // a check.
      String [] avails = sc.getAvailableInstances();
      try
      {
         // Orphan starts run for each preferred and available instance that is up. A failure is
         // traced and ignored.
         for (int i = 0; i < prefs.length; i++)
         {
            if (m_server.isRunning(prefs[i]))
            {
               Trace.out("starting orphan on "+prefs[i]);
               runRacgWrapOp(getStartOrphanOp(prefs[i]));
            }
         }

         if (avails != null)
         {
            for (int i = 0; i < avails.length; i++)
            {
               if (m_server.isRunning(avails[i]))
               {
                  Trace.out("starting orphan on "+avails[i]);
                  runRacgWrapOp(getStartOrphanOp(avails[i]));
               }
            }
         }
      }
      catch (DatabaseException e)
      {
         throw new ServiceException(e.getMessage());
      }
   }

   /**
    * Enable a service instance on a database instance.
    * The method does nothing if the 
    * service instance is already enabled.
    * @param instanceName the name of an instance on which the service
    *        instance is to be enabled.
    *
    * @exception   ServiceException
    *                  thrown if there is an error performing the operation.
    */
   public void enable(String instanceName) throws ServiceException
   {
      ServiceComposite sc = m_serverConfig.getService(m_serviceName);                                                  
      if (sc == null)
      {
        Object[] args = {m_serviceName};
        throw new ServiceException
                (s_opsMsgBundle.getMessage("1025", true, args));
      }

      if (!isPreferred(instanceName) && !isAvailable(instanceName))
      {
         Object[] args = {instanceName, m_serviceName};
         throw new ServiceException(s_opsMsgBundle.getMessage
                ("1038", true, args));
      }

	try
	{
          new Util().checkOracleUser(m_serverConfig.getOracleHome());
	}
	catch (UtilException e)
	{
	 throw new ServiceException(e.getMessage());
	}

      // The first member enabled also enables the service globally.
      if (sc.numEnabled() == 0)
      {
         Trace.out("enable the serv globally because this is the first member to enable");
         sc.enable();
      }
      sc.enable(instanceName);

      Trace.out("updating ocr");
      try
      {
         // the service's flag too, which the first member enabled or the last disabled changes
         m_ocrTree.enableDisableDatabaseService(m_serverConfig, sc, true);
      }
      catch (OCRException e)
      {
         throw new ServiceException(e.getMessage());
      }

      try
      {
         if (m_server.isRunning(instanceName))
         {
            Trace.out("starting orphan on "+instanceName);
            runRacgWrapOp(getStartOrphanOp(instanceName));
         }
      }
      catch (DatabaseException e)
      {
         throw new ServiceException(e.getMessage());
      }
   }

   /**
    * Disables a database service.
    * An error is raised if the service is already disabled or running.
    *
    * @exception   ServiceException
    *                  indicates that an error occurred.
    */
   public void disable() throws ServiceException
   {
      ServiceComposite sc = m_serverConfig.getService(m_serviceName);
      if (sc == null)
      {
        Object[] args = {m_serviceName};
        throw new ServiceException
                (s_opsMsgBundle.getMessage("1025", true, args));
      }

      if (!sc.isEnabled())
      {
         Object[] args = {m_serviceName};
         throw new ServiceException
                (s_opsMsgBundle.getMessage("1021", true, args));
      }

      // A running service cannot be disabled. Stop it first.
      if (isRunning())
      {
         Object[] args = {m_serviceName};
         throw new ServiceException
                (s_opsMsgBundle.getMessage("1024", true, args));
      }

	try
	{
	 new Util().checkOracleUser(m_serverConfig.getOracleHome());
	}
	catch (UtilException e)
	{
	 throw new ServiceException(e.getMessage());
	}

      sc.disable();

      Vector sis = sc.getServiceInstances();
      for (int i = 0; i < sis.size(); i++)
      {
         ServiceInstance si = (ServiceInstance)sis.elementAt(i);
         sc.disable(si.getInstanceName());
      }

      Trace.out("updating ocr");
      try
      {
         // The composite and all its members were disabled locally above, and this writes that
         // state to OCR.
         m_ocrTree.enableDisableDatabaseService
         (m_serverConfig, sc, true);
      }
      catch (OCRException ce)
      {
         throw new ServiceException (ce.getMessage());
      }

      // trigger failed event for services and service attrs
      String [] prefs = sc.getPreferredInstances();
      // The fail event is sent only to running preferred instances. Available instances are not
      // notified.
      for (int i = 0; i < prefs.length; i++)
      {
         if (isRunning(prefs[i]))
         {
            runRacgWrapOp(getFailEventSrvSaOp(prefs[i]));
         }
      }
   }

   /**
    * Disable a service instance on a database instance.
    * Nothing happens if the service instance is already disabled.
    * @param instanceName the name of an instance on which
    *        the service instance is to be disabled.
    *
    * @exception   ServiceException
    *                  thrown if there is an error performing the operation.
    */
   public void disable(String instanceName) throws ServiceException
   {
      ServiceComposite sc = m_serverConfig.getService(m_serviceName);                                                          
      if (sc == null)
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(s_opsMsgBundle.getMessage
                ("1025", true, args));
      }

      if (!isPreferred(instanceName) && !isAvailable(instanceName))
      {
         Object[] args = {instanceName, m_serviceName};
         throw new ServiceException(s_opsMsgBundle.getMessage
                ("1038", true, args));
      }

       try
      {
         new Util().checkOracleUser(m_serverConfig.getOracleHome());
      }
      catch (UtilException e)
      {
         throw new ServiceException(e.getMessage());
      }

      sc.disable(instanceName);
      // Disabling the last enabled member also disables the service globally.
      if (sc.numEnabled() == 0)
      {
         Trace.out("disable the serv globally because this is the last member to disable");
         sc.disable();
      }

      Trace.out("updating ocr");
      try
      {
         // the service's flag too, which the first member enabled or the last disabled changes
         m_ocrTree.enableDisableDatabaseService(m_serverConfig, sc, true);
      }
      catch (OCRException e)
      {
         throw new ServiceException(e.getMessage());
      }

      // The event is sent only if the member is still running on that instance.
      if (isRunning(instanceName))
      {
         runRacgWrapOp(getFailEventSrvSaOp(instanceName));
      }
   }

   /**
    * A constructor failure returns null. runRacgWrapOp then skips it, so orphan handling never
    * fails the caller.
    */
   private HARacgWrapOperation getStartOrphanOp(String instanceName)
   {
      HARacgWrapOperation wrapOp = null;
      try
      {
         wrapOp = new HARacgWrapOperation("startorp",
                  m_serverConfig.getName(), instanceName, m_serviceName,
                  m_serverConfig.getOracleHome(), m_version);
      }
      catch (HAOperationException hoe)
      {
         Trace.out("ignoring failure in starting orphan: constructor");
         Trace.out(hoe);
      }

      return wrapOp;
   }


   private HARacgWrapOperation getFailEventSrvSaOp(String instanceName)
   {
      HARacgWrapOperation wrapOp = null;
      try
      {
         wrapOp = new HARacgWrapOperation("failsrvsa",
                  m_serverConfig.getName(), instanceName, m_serviceName,
                  m_serverConfig.getOracleHome(), m_version);
      }
      catch (HAOperationException hoe)
      {
         Trace.out("ignoring failure in failevent srv/sa: constructor");
         Trace.out(hoe);
      }

      return wrapOp;
   }

   /**
    * Callbacks run best effort. A null op or a non-zero status is only traced.
    */
   private void runRacgWrapOp(HARacgWrapOperation wrapOp)
   {
      if (wrapOp == null)
      {
         Trace.out("null wrap op. but we do not care");
         return;
      }

      HAOperationResult result = (HAOperationResult)wrapOp.run();
      if (result.getStatus() != 0)
      {
         Trace.out("ignoring failure in racgwrap: operation failure");
      }
   }

   /**
    * Determines whether the specified service is running.
    * @return true if the service is at least partially running (at least one of its instances is running), false otherwise
    * @exception   ServiceException
    *                  indicates that an error occurred.
    */
   public boolean isRunning() throws ServiceException
   {
      boolean retVal;
      try
      {
         retVal = isRunningInternal(false);
      }
      catch (HAResourceStateUnknownException e)
      {
         retVal = false;
      }
      return retVal;
   }

   /**
    * The name-only public wrappers map an unknown state to false. Internal callers catch it to
    * decide for themselves.
    */
   private boolean isRunningInternal(boolean checkTarget)
   throws ServiceException, HAResourceStateUnknownException
   {
      if (!exists())
      {
         Object[] args = {m_serviceName};
         throw new ServiceException
                (s_opsMsgBundle.getMessage("1025", true, args));
      }
      
      ServiceComposite sc = m_serverConfig.getService(m_serviceName);
      String scResourceName = sc.getSCResourceName(); 

      HAStatusOperation statOp;
      try
      {
         statOp = new HAStatusOperation(scResourceName, m_version);
      }
      catch (HAOperationException haoe)
      {
         throw new ServiceException(haoe.getMessage());
      }

      LocalCommand lCommand = new LocalCommand(statOp);
      lCommand.execute();
      HAOperationResult result =
         (HAOperationResult)lCommand.getOperationResult();
      // A failed status query throws rather than returning false. Only an unknown state maps to
      // false in the public wrappers.
      if (result.getStatus() != 0)
      {
         Object[] args = {scResourceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1056", true, args)
            + s_newline + result.getOutputAll());
      }

      String [] statOutput = result.getOutput();
      Vector stats = HAResourceStatus.parseHAStatusOutput(statOutput);
      // The status query names a single resource, so any other count is reported as the service
      // not existing.
      if (stats.size() != 1)
      {
         Object [] args = {m_serviceName};
         throw new ServiceException(s_opsMsgBundle.getMessage
                ("1025", true, args));
      }
      HAResourceStatus stat = (HAResourceStatus)stats.elementAt(0);
      if (stat.isUnknown())
      {
         Trace.out("service comp resource state unknown: "+m_serviceName);
         throw new HAResourceStateUnknownException();
      }
      else if (checkTarget)
      {
         // With checkTarget, a composite whose target is online also counts as running, even while
         // it is not yet online.
         return (stat.isOnline() || stat.isTargetOnline());
      }
      else
      {
         return stat.isOnline();
      }
   }

   /**
    * Determines whether the specified service instance is running.
    * @return true if the service instance is running, false otherwise
    * @exception   ServiceException
    *                  indicates that an error occurred.
    */
   public boolean isRunning(String instName) throws ServiceException
   {
      boolean retVal;
      try
      {
         retVal = isRunningInternal(instName);
      }
      catch (HAResourceStateUnknownException e)
      {
         retVal = false;
      }
      return retVal;
   }

   private boolean isRunningInternal(String instName)
   throws ServiceException, HAResourceStateUnknownException
   {
      if (!exists())
      {
         Object[] args = {m_serviceName};
         throw new ServiceException
                (s_opsMsgBundle.getMessage("1025", true, args));
      }
     
      String node = m_serverConfig.getNode(instName);

      Vector stats = getMemberResourcesOnNode
        (m_serviceName, node, false, true);
      // Running means at least one member resource is online on the instance's node. An unknown
      // member state throws from the query instead of counting.
      return (stats.size() != 0);
   }

   private void genSMProfile(String instName, ServiceComposite sc, boolean update)
   throws ServiceException
   {
      Trace.out("Creating profile for Service Member");

      String [] prefInst = sc.getPreferredInstances();
      String [] availInst = sc.getAvailableInstances();
      // Member resource names are keyed by the lower-cased instance name.
      String resourceName = (String)
        sc.getSMResourceNames().get(instName.toLowerCase());
      Trace.out("resource name is "+resourceName);
      String [] hostingNodes;

      Vector instances = m_serverConfig.getInstances();
      if (instances.size() == 0)
      {
         Object[] args = {m_serverConfig.getName()};
         throw new ServiceException(s_opsMsgBundle.getMessage
                ("1026", true, args));
      }

      // Without available instances the profile lists only the member's own node. With them, it
      // lists that node first, then the other preferred nodes, then the available nodes.
      int numNodes;
      if (availInst == null)
      {
         numNodes = 1;
      }
      else
      {
         // The size assumes instName is one of the preferred instances and is skipped once below.
         // For 2 preferred and 1 available this gives 3 slots: own node, other preferred,
         // available. If instName is not preferred, the preferred loop fills one slot too many.
         numNodes = prefInst.length + availInst.length;
      }
      hostingNodes = new String[numNodes];

      int count = 0;
      hostingNodes[count++] = m_serverConfig.getNode(instName);
      if (availInst != null)
      {
         for (int i = 0; i < prefInst.length; i++)
         {
            if (prefInst[i].equalsIgnoreCase(instName))
               continue;
            hostingNodes[count] = m_serverConfig.getNode(prefInst[i]);
            count++;
         }
         for (int i = 0; i < availInst.length; i++)
         {
            hostingNodes[count] = m_serverConfig.getNode(availInst[i]);
            count++;
         }
      }
                                               
      for (int i = 0; i < numNodes; i++)
      {
         Trace.out("hostingNodes["+i+"] = "+hostingNodes[i]);
      }

      HAProfileOperation profileOp;
      try
      {
         profileOp = new HAProfileOperation(resourceName,
                  m_serverConfig.getOracleHome(), "srv",
                  hostingNodes, m_version);
      }
      catch (HAOperationException haoe)
      {
         throw new ServiceException(haoe.getMessage());
      }

	 // update the existing profile if update is true,
	 // else apply the database's management policy if one is set
	 if (update)
		profileOp.setProfileOption("-update -h");
	 else if (m_serverConfig.getManagementPolicy() != null)
	 	profileOp.setManagementPolicy(m_serverConfig.getManagementPolicy());


      LocalCommand localCommand = new LocalCommand(profileOp);
      localCommand.execute();
  
      HAOperationResult result =
         (HAOperationResult)localCommand.getOperationResult();
      if (result.getStatus() != 0)
      {
         Trace.out("HA Profile operation failed");
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1029", true, args)
            + s_newline + result.getOutputAll());
      }
   }


   private void genSCProfile(ServiceComposite sc, boolean update)
   throws ServiceException
   {
      String [] prefInst = sc.getPreferredInstances();
      String [] availInst = sc.getAvailableInstances();
      String taf = sc.getTAFPolicy();
      String resourceName = sc.getSCResourceName();

      Vector instances = m_serverConfig.getInstances();
      if (instances.size() == 0)
      {
         Object[] args = {m_serverConfig.getName()};
         throw new ServiceException(s_opsMsgBundle.getMessage
                ("1026", true, args));
      }

      // The composite profile lists the preferred nodes first and then the available nodes, in the
      // order of the arrays.
      int numNodes;
      if (availInst == null)
      {
        numNodes = prefInst.length;
      }
      else
      {
         numNodes = prefInst.length + availInst.length;
      }

      String [] hostingNodes = new String[numNodes];

      int count = 0;
      for (int i = 0; i < prefInst.length; i++)
      {
         hostingNodes[count] = m_serverConfig.getNode(prefInst[i]);
         Trace.out("hostingNodes["+count+"] = "+hostingNodes[count]);
         count++;
      }

      if (availInst != null)
      {
         for (int i = 0; i < availInst.length; i++)
         {
            hostingNodes[count] = m_serverConfig.getNode(availInst[i]);
            Trace.out("hostingNodes["+count+"] = "+hostingNodes[count]);
            count++;
         }
      }

      HAProfileOperation profileOp;
      try
      {
         profileOp = new HAProfileOperation(resourceName,
                  m_serverConfig.getOracleHome(), "cs", hostingNodes,
                  m_version);
      }
      catch (HAOperationException haoe)
      {
         throw new ServiceException(haoe.getMessage());
      }

	// A new profile gets the management policy. An update keeps the one already in the profile.
	if (update)
		profileOp.setProfileOption("-update -h");
	else if (m_serverConfig.getManagementPolicy() != null)
		profileOp.setManagementPolicy(m_serverConfig.getManagementPolicy());

      profileOp.setTAFPolicy(taf);

      LocalCommand localCommand = new LocalCommand(profileOp);
      Trace.out("Creating profile for Service Composite");
      localCommand.execute();
  
      HAOperationResult result =
         (HAOperationResult)localCommand.getOperationResult();
      if (result.getStatus() != 0)
      {
         Trace.out("HA Profile operation failed");
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1029", true, args)
            + s_newline + result.getOutputAll());
      }

      // The composite is registered right after its profile is written. The boolean tells the
      // register operation whether this is an update.
      HARegisterOperation registerOp;
      try
      {
         registerOp = new HARegisterOperation(resourceName, 
                  update, m_version);
      }
      catch (HAOperationException haoe)
      {
         throw new ServiceException(haoe.getMessage());
      }
      LocalCommand lCommand = new LocalCommand(registerOp);
      Trace.out("Registering Service Composite");
      lCommand.execute();

      result = (HAOperationResult)lCommand.getOperationResult();
      if (result.getStatus() != 0)
      {
         Trace.out("HA Register operation failed");
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1029", true, args)
            + s_newline + result.getOutputAll());
      }
   }


   /**
    * Checks whether the names in a given array list are unique or not
    *
    * @param stringArray Array of strings to check for uniqueness. 
    * @return            true if they are unique
    */
   private boolean checkUniqueNames(String[] stringArray)
   {
      ArrayList list = new ArrayList(stringArray.length);

      for (int i = 0; i < stringArray.length; i++)
      {
         // Names are stored in upper case, so "rac1" and "RAC1" collide. A null or empty entry
         // also fails the check.
         if (stringArray[i] == null || 
             stringArray[i].length() == 0 ||
             list.contains(stringArray[i].toUpperCase()))
         {
            Trace.out("Duplicate entry found in instance list");
            return false;
         }
         list.add(stringArray[i].toUpperCase());
         Trace.out("Added entry " + stringArray[i] + " to instance list");
      }
      return true;
   }

   /**
    * creates a database service.
    * 
    * @param preferredInstances list of preferred instance names
    * @param availableInstances list of available instance names
    * @param TAFpolicy the TAF policy for the service
    * @exception   ServiceException
    *                  indicates that an error occurred.
    */
   public void create(String [] preferredInstances, 
                      String [] availableInstances, 
                      String TAFpolicy)
      throws ServiceException
   {
      ClusterLock dbLock = null;

      if (exists())
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1083", true, args));
      }
      if (preferredInstances == null || preferredInstances.length == 0)
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1028", true, args));
      }

      // Both duplicate checks ignore case. Null or empty names count as duplicates.
      boolean unique = false;

      // check if there are duplicate instance names in the preferred list
      unique = checkUniqueNames(preferredInstances);

      if (!unique)
      {
           String instanceNames = null;
           instanceNames = Utils.getString(preferredInstances, " ");
           Object[] args = {instanceNames, m_serviceName};
           throw new ServiceException(
                        s_opsMsgBundle.getMessage("1038", true, args));
      }

      if (availableInstances != null && availableInstances.length != 0)
      {
         // check if there are duplicate instance names in the available list
         unique = checkUniqueNames(availableInstances);
         if (!unique)
         {
            String instanceNames = Utils.getString(availableInstances, " ");
            Object[] args = {instanceNames, m_serviceName};
            throw new ServiceException(
                        s_opsMsgBundle.getMessage("1038", true, args));
         }
      }

      // make sure no instance is both preferred and available
      StringBuffer options = checkServiceOptions(preferredInstances, availableInstances);
      if (options.length()>0)
      {
         Object [] args = {options, m_serviceName};
         throw new ServiceException(s_opsMsgBundle.getMessage
                ("1087", true, args));
      }

      // service name cannot contain database domain name
      String dbDomain = m_serverConfig.getDomain();
      // The comparison ignores case. Service "s1.example.com" is refused when the database domain
      // is "example.com".
      if ( dbDomain != null && dbDomain.length() != 0)
      {
         String upDbDomain = dbDomain.toUpperCase();
         String upServName = m_serviceName.toUpperCase();
         if (upServName.endsWith(upDbDomain))
         {
            Object [] args = {m_serviceName, m_serverConfig.getName(),dbDomain};
            String msg = s_opsMsgBundle.getMessage("1072", true, args);
            throw new ServiceException(msg);
         }
      }

		// the maximum number of services is obtained from the HA utility
		int maxservices;
         try
        {
           Util util=new Util();
           util.checkOracleUser(m_serverConfig.getOracleHome(), (new SystemFactory().CreateSystem()).isUnixSystem());
	   maxservices = util.getMaxServices();
        }
        catch (UtilException e)
        {
           throw new ServiceException(e.getMessage());
	}         

      // currentServices starts from the local configuration and may be raised from the cluster
      // status below. The limit comes from Util.
      int currentServices = m_serverConfig.getServices().size();
      String dbLockName = "SRVM." + m_serverConfig.getName(); 

      // acquire lock
      // db lock will be released if any exception is thrown
      try
      {
         // The cluster lock and the status query are taken only while the local count is still
         // under the limit. If the local count is already at the limit, the check below fails
         // without querying the cluster.
         if (currentServices < maxservices)
        {
	      // get the number of existing services via SS, grab the css
	      // lock so that the number of services is not being updated
	      // by someone else.
	      try
	      {
	         dbLock = new ClusterLock();
		  Trace.out("Acquiring exclusive CSS lock " + dbLockName);
		  // The lock is held until the finally block at the end of this method. Counting,
		  // registering and writing to OCR all happen under it, so two concurrent creates on the
		  // same database cannot both pass the limit check.
		  dbLock.acquire(dbLockName);

		  HAStatusOperation statOp;
		  try
		  {
		     statOp = new HAStatusOperation(m_version);
		  }
		  catch (HAOperationException e)
		  {
		     throw new ServiceException(e.getMessage());
		  }

		  LocalCommand lCommand = new LocalCommand(statOp);
		  lCommand.execute();

		  HAOperationResult result =
		     (HAOperationResult)lCommand.getOperationResult();
		  if (result.getStatus() != 0)
		  {
		     Trace.out("Stat operation failed");
		     throw new ServiceException(
			result.getOutputSingle()+s_newline+result.getError());
		  }

		  Vector stats =
            		HAResourceStatus.parseHAStatusOutput(result.getOutput());
 
		  // The regex is the quoted resource prefix followed by any name and ".cs". For a
		  // database "db" it matches "ora.db.s1.cs" but not the composites of "db1".
		  Pattern pattern = 
            		Pattern.compile(Pattern.quote(m_resourcePrefix) + ".*\\.cs");
		  int curServCount = 0;
		  for (int i = 0; i < stats.size(); i++)
		  {
		     String resourceName =
                		((HAResourceStatus)stats.elementAt(i)).getResourceName();
		     if (pattern.matcher(resourceName).matches())
		     {
		        curServCount++;
		     }
		  }
		  // The cluster-wide count of composite resources is used only when it is higher than the
		  // locally configured count. The limit check below therefore uses the larger of the two.
		  if (curServCount > currentServices)
		  {
		     currentServices = curServCount;
				  }
	      }
	      catch (ClusterLockException e)
	      {
	         throw new ServiceException(e.getMessage());		
	      }	
        }

        // if still max reached, error
        if (currentServices >= maxservices)
        {
           Object [] args = {m_serverConfig.getName(),String.valueOf(maxservices)};
           throw new ServiceException(s_opsMsgBundle.getMessage
                   ("1084", true, args));
        }

         // OK, let's create service
         // adjust the case of instance names in array
         String[] cpPrefInstances = getCasePreservingInstNames(preferredInstances);
         String[] cpAvailInstances = getCasePreservingInstNames(availableInstances);

         ServiceComposite sc = new ServiceComposite(m_serviceName,
                                                 cpPrefInstances, 
                                                 cpAvailInstances, 
                                                 TAFpolicy, 
                                                 null,
                                                 true,
                                                 m_serverConfig.getName());
         Trace.out("Creating Service Composite");
         genSCProfile(sc, false);

         // One register command per member resource. The array is sized from the member table and
         // filled from preferredInstances, so each preferred instance is expected to have exactly
         // one entry.
         LocalCommand[] localCommands = new LocalCommand[sc.getSMResourceNames().size()];
         int count = 0;
         try
         {
         for (int i = 0; i < preferredInstances.length; i++)
         {
            // The lookup uses the caller's lower-cased name. The composite was built from the
            // case-corrected names, so the map keys are lower-cased as well.
            String resourceName = (String)sc.getSMResourceNames().get(preferredInstances[i].toLowerCase());
            genSMProfile(preferredInstances[i], sc, false);
            HARegisterOperation registerOp = new HARegisterOperation(resourceName, m_version);
            localCommands[count++] = new LocalCommand(registerOp);
         }}
         catch (HAOperationException haoe)
         {
            throw new ServiceException(haoe.getMessage());
         }
  
         Trace.out("Registering SMs");
         Trace.out("Number of resources to register : " + localCommands.length);

         // Members are registered only after the composite was registered by genSCProfile. The
         // first failed registration stops the loop and leaves earlier resources registered.
         for (int i = 0; i < localCommands.length; i++)
         {
            HAOperation operation = (HAOperation)localCommands[i].getOperation();
            String resName = operation.getResourceName();
            Trace.out("Registering resource " + resName);
            localCommands[i].execute();

            HAOperationResult result = (HAOperationResult)localCommands[i].getOperationResult();
            if (result.getStatus() != 0)
            {
               Object[] args = {m_serviceName};
               throw new ServiceException(
                  s_opsMsgBundle.getMessage("1029", true, args)
                  + s_newline + result.getOutputAll());
            }
         }

        
         
         Trace.out("Updating OCR for the service");
         try
         {
            // OCR is written before the service is added to the local configuration, so a failed
            // OCR write leaves the local copy without the service.
            m_ocrTree.setDatabaseService (m_serverConfig, sc, true);
            m_serverConfig.addService(sc);
         }
         catch (OCRException e)
         {
            throw new ServiceException(e.getMessage());
         }
      }
      finally
      {
         // release db lock
         try
         {
            if (dbLock != null)
            {
             Trace.out("Releasing exclusive CSS lock " + dbLockName);
             dbLock.release(dbLockName);
            }
         }
         catch (ClusterLockException e)
         {
            // A failure to release replaces any exception already thrown from the try block.
            throw new ServiceException(e.getMessage());
         }
      }
   }

   /**
    * Start a database service.
    *
    * @param  startupOptions
    *           options used when starting the database
    * 
    * @exception   ServiceAlreadyRunningException
    *                  indicates that the specified service is already running
    *                  and so cannot be started.
    * @exception   ServiceException
    */
   public void start(String startupOptions)
   throws ServiceAlreadyRunningException, ServiceException
   {
      start(startupOptions, m_server.m_credentials);
   }

   /**
    * Start a database service.
    *
    * @param  startupOptions
    *           options used when starting the database service
    * @param  credentials
    *           the authentication credentials used to start the database
    * 
    * @exception   ServiceAlreadyRunningException
    *                  indicates that the specified service is already running
    *                  and so cannot be started.
    * @exception   ServiceException
    */
   public void start(String startupOptions, Credentials credentials) 
   throws ServiceAlreadyRunningException, ServiceException
   {
      if (!exists())
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1025", true, args));
      }

      boolean runningAlready = false;
      try
      {
         runningAlready = isRunningInternal(false);
      }
      catch (HAResourceStateUnknownException e)
      {
         // When the composite state is unknown, a stop is tried first. A successful stop leaves
         // runningAlready false, so the start still goes ahead. An already-stopped result is
         // turned into a state-unknown exception.
         Trace.out("service comp resource state unknown. not started");
         try
         {
           stop();
         }
         catch (ServiceAlreadyStoppedException ex)
         {
           // args is built here, but the thrown exception carries the stop exception's message
           // instead.
           Object [] args = {m_serviceName};
           throw new ServiceStateUnknownException (ex.getMessage());
         }
         catch (ServiceException ex1)
         {
           throw ex1;
         }
      }

      if (runningAlready)
      {
         Trace.out("service is already running: "+m_serviceName);
         Object [] args = {m_serviceName}; 
         throw new ServiceAlreadyRunningException (s_opsMsgBundle.getMessage
                ("1062", true, args));
      }

      boolean dbEnabled;
      try
      {
         dbEnabled = m_server.isEnabled();
      }
      catch (DatabaseException e)
      {
         throw new ServiceException (e.getMessage());
      }
 
      if (!dbEnabled)
      {
         Trace.out("database is disabled: "+m_serverConfig.getName());
         Object [] args = {m_serviceName, m_serverConfig.getName()};
         throw new ServiceException (s_opsMsgBundle.getMessage
                ("1079", true, args));
      }

      LocalCommand localCommand = null;

      String openMode = null;
      String pFileName = null;
      // A token that starts with "PFILE=", in any case, gives the parameter file. All other
      // tokens, joined by single spaces, become the open mode. With no other tokens the open mode
      // stays null.
      if (startupOptions != null)
      {
         StringTokenizer tokens = new StringTokenizer(startupOptions);
         StringBuffer buffer = new StringBuffer();
         while (tokens.hasMoreTokens()) 
         {
            String thisToken = tokens.nextToken();
            if (thisToken.toUpperCase().startsWith("PFILE="))
            {
               // substring(6) removes the six characters of "PFILE=". For "pfile=/x/init.ora" this
               // gives "/x/init.ora".
               pFileName = thisToken.substring(6);
            }
            else
            {
               buffer.append(thisToken);
               buffer.append(" ");
            }
         }
         // the remaining options are passed on as the open mode
         if (buffer.length() > 0)
            openMode = buffer.toString().trim();
      }

      try
      {
         ServiceComposite sc = m_serverConfig.getService(m_serviceName);
         // A globally disabled service is refused before any start is attempted.
         if (!sc.isEnabled())
         {
            Object[] args = {m_serviceName};
            throw new ServiceException(s_opsMsgBundle.getMessage
		   ("1032", true, args));
         }
         String resourceName = sc.getSCResourceName();

         HAStartOperation startOp = new HAStartOperation
            (resourceName, openMode, pFileName, 
             credentials, m_version);
         localCommand = new LocalCommand(startOp);

         localCommand.execute();
         HAOperationResult result =
             (HAOperationResult)localCommand.getOperationResult();
         if (result.getStatus() != 0)
         {
            Object[] args = {m_serviceName};
            throw new ServiceException(
               s_opsMsgBundle.getMessage("1030", true, args)
               + s_newline + result.getOutputAll());
         }

      }
      catch (HAOperationException haoe)
      {
         throw new ServiceException(haoe.getMessage());
      }
   }


   /**
    * Stop a service on the database
    * Stopping a service stops all instance of the service.
    *
    * @exception   ServiceAlreadyStoppedException
    *                  indicates that the specified service is already stopped
    *                  and so cannot be stopped now.
    * @exception   ServiceException
    */
   public void stop() throws ServiceAlreadyStoppedException, ServiceException
   {
      stop(m_server.m_credentials, false);
   }

   /**
    * Stop a service on the database without disconnecting sessions
    * Stopping a service stops all instance of the service.
    *
    * @param credentials
    *           the authentication credentials used to stop the database
    *
    * @exception   ServiceAlreadyStoppedException
    *                  indicates that the specified service is already stopped
    *                  and so cannot be stopped now.
    * @exception   ServiceException
    */
   public void stop(Credentials credentials)
   throws ServiceAlreadyStoppedException, ServiceException
   {
      stop(credentials, false);
   }

   /**
    * Stop a service on the database with optional flag to
    * disconnect sessions
    * Stopping a service stops all instance of the service.
    *
    * @param credentials
    *           the authentication credentials used to stop the database
    * @param disconnect
    *           specifies whether to disconnect existing sessions
    *
    * @exception   ServiceAlreadyStoppedException
    *                  indicates that the specified service is already stopped
    *                  and so cannot be stopped now.
    * @exception   ServiceException
    */
   public void stop(Credentials credentials, boolean disconnect)
   throws ServiceAlreadyStoppedException, ServiceException
   {
      if (!exists())
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1025", true, args));
      }

      boolean stoppedAlready = false;
      try
      {
         // An unknown composite state is treated as running, so the stop is always attempted.
         stoppedAlready = !isRunningInternal(false);
      }
      catch (HAResourceStateUnknownException e)
      {
         Trace.out("service comp resource state unknown. go ahead and stop it");
         stoppedAlready = false;
      }
      if (stoppedAlready) 
      {
         Trace.out("service is already stopped: "+m_serviceName);
         Object [] args = {m_serviceName};
         throw new ServiceAlreadyStoppedException (s_opsMsgBundle.getMessage
                ("1063", true, args));
      }

      LocalCommand localCommand = null;

      try
      {
         ServiceComposite sc = m_serverConfig.getService(m_serviceName);                                                           
         String resourceName = sc.getSCResourceName();
         HAStopOperation stopOp = new HAStopOperation
            (resourceName, null, 
             credentials, m_version);
         stopOp.setServiceDisconnect(disconnect);
         localCommand = new LocalCommand(stopOp);
      }
      catch (HAOperationException haoe)
      {
         throw new ServiceException(haoe.getMessage());
      }

      localCommand.execute();
      HAOperationResult result =
            (HAOperationResult)localCommand.getOperationResult();
      if (result.getStatus() != 0)
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1031", true, args)
            + s_newline + result.getOutputAll());
      }
   }


   /**
    * Start a service instance on the database
    * 
    * @param  instName
    *           name of database instance on which the service instance
    *           is to be started
    * @param  startupOptions
    *           options used when starting the database
    * @param  credentials
    *           the authentication credentials used to start the database
    *
    * @exception   ServiceAlreadyRunningException
    *                  indicates the specified service member is already running
    *                  and so cannot be started.
    * @exception   ServiceException 
    */
   public void startMember(String instName, String startupOptions, 
                           Credentials credentials) 
   throws ServiceAlreadyRunningException, ServiceException
   {
      if (!existsAny(instName))
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1025", true, args));
      }

      boolean runningAlready;
      try
      {
         runningAlready = isRunningInternal(instName);
      }
      catch (HAResourceStateUnknownException e)
      {
	 Trace.out("service member resource state unknown. not started: "+instName);
         // An unknown member state is treated as running, so no start is attempted on that member.
         runningAlready = true;
      }

      if (runningAlready)
      {
         Trace.out("service member is already running: "+m_serviceName);
         Object [] args = {m_serviceName, instName}; 
         throw new ServiceAlreadyRunningException (s_opsMsgBundle.getMessage
                ("1064", true, args));
      }

      boolean instEnabled;
      try
      {
         instEnabled = m_server.isEnabled(instName);
      }
      catch (InstanceException e)
      {
         throw new ServiceException (e.getMessage());
      }
      if (!instEnabled)
      {
         Trace.out("database inst is disabled: "+instName);
         Object [] args = {m_serviceName, instName};
         throw new ServiceException (s_opsMsgBundle.getMessage
                ("1080", true, args));
      }

      String nodeName = m_serverConfig.getNode(instName);

      String openMode = null;
      String pFileName = null;
      if (startupOptions != null)
      {
         StringTokenizer tokens = new StringTokenizer(startupOptions);
         StringBuffer buffer = new StringBuffer();
         while (tokens.hasMoreTokens())
         {
            String thisToken = tokens.nextToken();
            if (thisToken.toUpperCase().startsWith("PFILE="))
            {
               pFileName = thisToken.substring(6);
            }
            else
            {
               buffer.append(thisToken);
               buffer.append(" ");
            }
         }
         // the remaining options are passed on as the open mode
         if (buffer.length() > 0)
            openMode = buffer.toString().trim();
      }

      HAStartOperation startOp;
      try
      {
         ServiceComposite sc = m_serverConfig.getService(m_serviceName);
  	  // Only the per-member enabled flag is checked here, not the global one.
  	  if (!sc.isEnabled(instName))
         {
            Object[] args = {m_serviceName};
            throw new ServiceException(s_opsMsgBundle.getMessage
		   ("1032", true, args));
         }

         String resourceName = null;

         // there is an entry in available instances. find the one that
         // is not running
         if (sc.getAvailableInstances() != null)
         {
            Vector instStats = new Vector();
            try
            {
               instStats = getMemberResourcesOnNode
               (m_serviceName, null, true, false);
            }
            catch (HAResourceStateUnknownException e)
            {
            }
            for (int j = 0; j < instStats.size(); j++)
            {
               HAResourceStatus stat = (HAResourceStatus)instStats.elementAt(j);
               if (!stat.isOnline())
               {
                  resourceName = stat.getResourceName();
                  break;
               }
            }
         }
         else
         {
            resourceName = 
                (String)sc.getSMResourceNames().get(instName.toLowerCase());
         }
         Trace.out("resourceName is "+resourceName);
         // A null name means no offline member was found, or there was no member resource for the
         // instance.
         if (resourceName == null)
         {
            Object[] args = {m_serviceName};
            throw new ServiceException(
               s_opsMsgBundle.getMessage("1086", true, args));
         }

         startOp = new HAStartOperation
            (resourceName, openMode, pFileName, 
             credentials, m_version);
         startOp.setResourceName(resourceName);
         startOp.setNode(nodeName);
      }
      catch (HAOperationException haoe)
      {
         throw new ServiceException(haoe.getMessage());
      }

      LocalCommand localCommand = new LocalCommand(startOp);
      localCommand.execute();
      HAOperationResult result =
         (HAOperationResult)localCommand.getOperationResult();
      if (result.getStatus() != 0)
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1030", true, args)
            + s_newline + result.getOutputAll());
      }

   }

   /**
    * Stop a service instance on the database
    *
    * @param instName
    *           the name of the database instance
    *
    * @exception   ServiceAlreadyStoppedException
    *                  indicates that the specified service is already stopped
    *                  and so cannot be stopped now.
    * @exception   ServiceException
    */
   public void stopMember(String instName) 
   throws ServiceAlreadyStoppedException, ServiceException
   {
      stopMember(instName, m_server.m_credentials, false);    
   }

   /**
    * Stop a service instance on the database
    *
    * @param instName
    *           the name of the database instance
    * @param credentials
    *           the authentication credentials used to stop the database
    *
    * @exception   ServiceAlreadyStoppedException
    *                  indicates that the specified service is already stopped
    *                  and so cannot be stopped now.
    * @exception   ServiceException
    */
   public void stopMember(String instName, Credentials credentials)
   throws ServiceException, ServiceAlreadyStoppedException
   {
      stopMember(instName, credentials, false);
   }


   /**
    * Stop a service instance on the database 
    *
    * @param instName 
    *           the name of the database instance
    * @param credentials
    *           the authentication credentials used to stop the database
    * @param disconnect
    *           specifies whether to disconnect existing sessions
    *
    * @exception   ServiceAlreadyStoppedException
    *                  indicates that the specified service is already stopped
    *                  and so cannot be stopped now.
    * @exception   ServiceException
    */
   public void stopMember(String instName, Credentials credentials, boolean disconnect) 
   throws ServiceException, ServiceAlreadyStoppedException
   {
      if (!existsAny(instName))
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1025", true, args));
      }

      boolean stoppedAlready;
      try
      {
         stoppedAlready = !isRunningInternal(instName);
      }
      catch (HAResourceStateUnknownException e)
      {
	 Trace.out("service member resource state unknown. go ahead and stop it: "+instName);
         stoppedAlready = false;
      }

      if (stoppedAlready) 
      {
         Trace.out("service members is already stopped: "+m_serviceName);
         Object [] args = {m_serviceName, instName};
         throw new ServiceAlreadyStoppedException (s_opsMsgBundle.getMessage
                ("1065", true, args));
      }

      LocalCommand lc;
      String nodeName = m_serverConfig.getNode(instName);

      HAStopOperation stopOp;
      try
      {
         // Only the lookup runs here. The member resources are fetched per node below.
         m_serverConfig.getService(m_serviceName);

         Vector stats = new Vector();
         try
         {
            stats = getMemberResourcesOnNode
               (m_serviceName, nodeName, true, false);
         }
         catch (HAResourceStateUnknownException e)
         {
         }

         String resourceName = null;
         for (int j = 0; j < stats.size(); j++)
         {
            HAResourceStatus stat = (HAResourceStatus)stats.elementAt(j);
            // With disconnect set, a member in unknown state is also picked for stopping. Without
            // it, only an online member is.
            if (stat.isOnline() || (stat.isUnknown() && disconnect))
            {
               resourceName = stat.getResourceName();
               break;
            }
         }

         Trace.out("Stopping Service member resource "+resourceName);
         // No stoppable member on the node is reported as already stopped, even if the running
         // check above said otherwise.
         if (resourceName == null)
         {
            Object[] args = {m_serviceName, instName};
            throw new ServiceAlreadyStoppedException(
               s_opsMsgBundle.getMessage("1065", true, args));
         }
         stopOp = new HAStopOperation
            (resourceName, null,
             credentials, m_version);
         stopOp.setServiceDisconnect(disconnect);
         stopOp.setResourceName(resourceName);
      }
      catch (HAOperationException haoe)
      {
         throw new ServiceException(haoe.getMessage());
      }

      lc = new LocalCommand(stopOp);
      lc.execute();

      HAOperationResult result =
            (HAOperationResult)lc.getOperationResult();
      if (result.getStatus() != 0)
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1031", true, args)
            + s_newline + result.getOutputAll());
      }
   }

   /**
    * relocate a database service from a source database instance or node
    * to a destination database instance or node
    *
    * @param sourceInstance
    *           the name of the database instance where a service instance is
    *           to be relocated
    * @param targetInstance
    *           the name of the database instance where a service instance is
    *           to be relocated to
    * 
    * @exception   ServiceException
    *
    */
   public void relocate(String sourceInstance, String targetInstance) throws ServiceException
   {
     relocate(sourceInstance, targetInstance, false);
   }

   /**
    * relocate a database service from a source database instance or node
    * to a destination database instance or node
    *
    * @param sourceInstance
    *           the name of the database instance where a service instance is
    *           to be relocated
    * @param targetInstance
    *           the name of the database instance where a service instance is
    *           to be relocated to
    * @param disconnect
    *           specifies whether to disconnect existing sessions
    *
    * @exception   ServiceException
    *
    */
   public void relocate(String sourceInstance, String targetInstance, boolean disconnect) throws ServiceException
   {
      if (!exists())
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1025", true, args));
      }

      String sourceNode = m_serverConfig.getNode(sourceInstance);
      String targetNode = m_serverConfig.getNode(targetInstance);

      Vector stats = new Vector();
      try
      {
         stats = getMemberResourcesOnNode(m_serviceName, sourceNode, false, false);
      }
      catch (HAResourceStateUnknownException e)
      {
      }

      // No online member on the source node means there is nothing to relocate.
      if (stats.size() == 0)
      {
         Object[] args = {m_serviceName, sourceInstance, targetInstance};
	 throw new ServiceException (s_opsMsgBundle.getMessage
                ("1033", true, args));
      }

      String [] availInsts = getAvailable();
      // With available instances the member resource is moved by one relocate operation. Only the
      // first online member on the source node is moved.
      if (availInsts != null && availInsts.length != 0)
      {
        String sourceResource = 
              ((HAResourceStatus)(stats.elementAt(0))).getResourceName();

         HARelocateOperation relocateOp;
         try
         {
            relocateOp = new HARelocateOperation(sourceResource,
                  targetNode, m_version);
            relocateOp.setServiceDisconnect(disconnect);
         }
         catch (HAOperationException haoe)
         {
            throw new ServiceException(haoe.getMessage());
         }
         relocateOp.setResourceName(sourceResource);

         HAOperationResult result = null;
         LocalCommand localCommand = new LocalCommand(relocateOp);

         localCommand.execute();
         result = (HAOperationResult)localCommand.getOperationResult();
         if (result.getStatus() != 0)
         {
      	   Object[] args = {m_serviceName, sourceInstance, targetInstance};
	   throw new ServiceException (s_opsMsgBundle.getMessage
                ("1033", true, args)+s_newline+result.getOutputAll());
         }
      }
      else
      {
         // Without available instances, relocation is a stop on the source followed by a start on
         // the target. A target that is already running is accepted.
         Trace.out("stopping serv member on source instance "+sourceInstance);
         stopMember(sourceInstance);
         Trace.out("starting serv member on target instance "+targetInstance);
         try
         {
            startMember(targetInstance, null, null);
         }
         catch (ServiceAlreadyRunningException sare)
         {
            // no problem 
	    Trace.out("serv member is already running on "+targetInstance);
         }
         catch (ServiceException se)
         {
            Trace.out("start serv member failed on target instance "+targetInstance+", try to roll back");
            // Rollback restarts the member on the source. An exception from this rollback start
            // escapes. The target failure itself is only traced.
            startMember(sourceInstance, null, null);
         }
      }
   }

   /**
    * removes a database service.
    *
    * @exception   ServiceException
    *                  indicates that an error occurred.
    */
   public void remove() throws ServiceException
   {
      remove(false);
   }

   /**
    * remove a database service.
    * if the service is not found and force is set, the leftover
    * resources of the service are unregistered
    *
    * @param force
    *           force removing the service if true
    *
    * @exception   ServiceException
    *                  indicates that an error occurred
    */
   public void remove(boolean force) throws ServiceException
   {
      Vector unRegOps = new Vector();

      StringBuffer stagedExceptionMesgs = new StringBuffer();

	try
	{
	 new Util().checkOracleUser(m_serverConfig.getOracleHome());
	}                                                                                                                        
	catch (UtilException e)
	{
		throw new ServiceException(e.getMessage());
	}                                                                                                                        



      // When the service is not configured but force is set, every registered resource named
      // "ora.<db>.<service>." and ending in ".cs" or ".srv" is unregistered. Each failure is
      // collected, and after all attempts the collected messages are thrown together.
      if (!exists())
      {
	 if (!force)
	 {
         	Object[] args = {m_serviceName};
         	throw new ServiceException(
            	s_opsMsgBundle.getMessage("1025", true, args));
	 }

         HAStatusOperation statOp;
         try
         {
            statOp = new HAStatusOperation(m_version);
         }
         catch (HAOperationException e)
         {
            throw new ServiceException(e.getMessage());
         }

         LocalCommand lCommand = new LocalCommand(statOp);
         lCommand.execute();

         HAOperationResult result =
            (HAOperationResult)lCommand.getOperationResult();
         if (result.getStatus() != 0)
         {
            Trace.out("Stat operation failed");
	    String msg = result.getOutputSingle()+s_newline+result.getError();
	    stagedExceptionMesgs.append(msg);
         }

         String [] statOutput = result.getOutput();
         Vector stats = HAResourceStatus.parseHAStatusOutput
	 (statOutput);
	 // The signature ends in a dot, so service "s1" does not pick up the resources of service
	 // "s10".
	 String signature = m_resourcePrefix+m_serviceName+".";
	 Vector toGo = new Vector ();
         for (int i = 0; i < stats.size(); i++)
         {
               HAResourceStatus st = (HAResourceStatus)stats.elementAt(i);
	       String resourceName = st.getResourceName();
               if (resourceName.startsWith(signature) &&
		(resourceName.endsWith(".cs") || resourceName.endsWith(".srv")))
	       {
		  	HAUnregisterOperation unregOp;
         		try
         		{
            			unregOp = new HAUnregisterOperation(resourceName, m_version);
         		}
         		catch (HAOperationException e)
         		{
            			throw new ServiceException(e.getMessage());
         		}
	  		toGo.addElement(unregOp);
	       }
         }

         for (int i = 0; i < toGo.size(); i++)
         {
	    HAUnregisterOperation unregOp = 
	      (HAUnregisterOperation)toGo.elementAt(i);
  
            lCommand = new LocalCommand(unregOp);
            lCommand.execute();

            result = (HAOperationResult)lCommand.getOperationResult();
            if (result.getStatus() != 0)
            {
            	Trace.out("Stat operation failed");
	    	String msg = 
	           result.getOutputSingle()+s_newline+result.getError();
	    	stagedExceptionMesgs.append(msg);
            }
         }

         if (stagedExceptionMesgs.length() > 0)
         {
            throw new ServiceException(stagedExceptionMesgs.toString());
         }
	 return;
      }

      boolean running = false;
      try
      {
         // Passing true also counts a target state of online as running. A composite that is
         // starting counts as running here, and removal is refused.
         running = isRunningInternal(true);
      }
      catch (ServiceException se)
      {
	  // With force, an error while checking the state is staged. Removal then continues with
	  // running still false.
	  if (!force) 
	  {
	 	throw new ServiceException(se.getMessage());
	  }
	  else
	  {
	  	stagedExceptionMesgs.append(se.getMessage());
	  }
      }
      catch (HAResourceStateUnknownException e)
      {
	// An unknown state blocks removal unless force is set.
	if (force)
         	running = false;
	else
         {
         	Trace.out("service comp resource state unknown. not removed");
         	running = true;
         }
      }

      if (running)
      {
         Object[] args = {m_serviceName};
         throw new ServiceException
                (s_opsMsgBundle.getMessage("1024", true, args));
      }

      ServiceComposite sc = m_serverConfig.getService(m_serviceName);

      Hashtable serviceMemberTable = sc.getSMResourceNames();
      Hashtable serviceAttractorTable = null;
      String resourceName;
      LocalCommand[] localCommands = null;
      // On the 10.1 version, attractor resources are stopped and unregistered too. The array size
      // adds the attractor count, plus one slot for the composite resource that is unregistered
      // last.
      boolean is101Version = 
        Version.get101Version().equals(m_version);

      // for 10.1, also stop all Service Attractor resources
      if (!is101Version)
      {
         // The extra slot holds the composite resource, which is unregistered after all the
         // members.
         localCommands = new LocalCommand[serviceMemberTable.size() + 1];
      }
      else
      {
         serviceAttractorTable = sc.getSAResourceNames();
         localCommands = new LocalCommand[serviceMemberTable.size()
                                  + serviceAttractorTable.size() + 1];

         // ignore fail if there was a problem in stopping
         try
         {
            // Attractors are stopped before they are unregistered. A failed stop is ignored so
            // that removal can still go ahead.
            stopAllSA(false);
         }
         catch (ServiceException ex)
         {
         }
      }

      int count = 0;
      try
      {
         Enumeration e = serviceMemberTable.elements();
         while(e.hasMoreElements())
         {
            resourceName = (String)e.nextElement();
            Trace.out("togo: "+resourceName);
            HAUnregisterOperation unregisterOp = new HAUnregisterOperation
               (resourceName, m_version);
            localCommands[count++] = new LocalCommand(unregisterOp);
         }
         if (is101Version)
         {
            e = serviceAttractorTable.elements();
            while(e.hasMoreElements())
            {
               resourceName = (String)e.nextElement();
               Trace.out("togo: "+resourceName);
               HAUnregisterOperation unregisterOp = 
                  new HAUnregisterOperation(resourceName, m_version);
              localCommands[count++] = new LocalCommand(unregisterOp);
            }
         }

         resourceName = sc.getSCResourceName();
         Trace.out("togo: "+resourceName);
         HAUnregisterOperation unregisterOp = new HAUnregisterOperation(resourceName, m_version);
         localCommands[count++] = new LocalCommand(unregisterOp);
      }
      catch (HAOperationException haoe)
      {
         throw new ServiceException(haoe.getMessage());
      }

      for (int i = 0; i < localCommands.length; i++)
      {
         localCommands[i].execute();

         HAOperationResult result =
               (HAOperationResult)localCommands[i].getOperationResult();
         String msg = null;
         // Status 212 from an unregister is not treated as a failure here, and the loop goes on to
         // the next resource.
         if (result.getStatus() != 0 && result.getStatus() != 212)
         {
            Object[] args = {m_serviceName};
            msg = 
	    	s_opsMsgBundle.getMessage("1050", true, args)
               + s_newline + result.getOutputAll();
	    if (!force)
	    {
            	throw new ServiceException(msg);
	    }
	    else
	    {
		stagedExceptionMesgs.append(s_newline+msg);
	    }
         }
      }

      // The service is dropped from the local configuration before the OCR update. With force, an
      // OCR failure is staged while the local copy already no longer has the service.
      m_serverConfig.removeService(sc);
      try
      {
         m_ocrTree.removeDatabaseService (m_serverConfig, sc);
      }
      catch (OCRException ce)
      {
	 if (!force)
	 {
         	throw new ServiceException(ce.getMessage());
	 }
	 else
	 {
		stagedExceptionMesgs.append(s_newline+ce.getMessage());
	 }
      }

      if (stagedExceptionMesgs.length() > 0)
      {
	throw new ServiceException(stagedExceptionMesgs.toString());
      }
   }


   private void stopAllSA(boolean disconnect)
   throws ServiceException
   {
      ServiceComposite sc = m_serverConfig.getService(m_serviceName);

      // This lookup's result is not used.
      sc.getSMResourceNames();
      Hashtable serviceAttractorTable = sc.getSAResourceNames();
      String resourceName;
      LocalCommand[] localCommandsForStop;
      HAStopOperation stopOp;

      localCommandsForStop = new LocalCommand[serviceAttractorTable.size()];

      int count = 0;
      try
      {
         Enumeration e = serviceAttractorTable.elements();
         while(e.hasMoreElements())
         {
            resourceName = (String)e.nextElement();
            Trace.out("to stop: "+resourceName);
            stopOp = new HAStopOperation(resourceName, m_version);
            stopOp.setServiceDisconnect(disconnect);
            localCommandsForStop[count++] = new LocalCommand(stopOp);
         }
      }
      catch (HAOperationException haoe)
      {
         throw new ServiceException(haoe.getMessage());
      }
   
      for (int i = 0; i < localCommandsForStop.length; i++)
      {
         localCommandsForStop[i].execute();

         HAOperationResult result1 = (HAOperationResult)localCommandsForStop[i].getOperationResult();
         // A failed stop is only traced. remove() relies on this to continue.
         if (result1.getStatus() != 0)
         {
            Trace.out("crs_stop failed. which is fine");
         }
      }
   }


   /**
    * Removes a service instance from the service configuration.
    * the services must be stopped before modifying the configuration.
    *
    * @param instance The instance of the database for which the service
    *                 is to be removed.
    *
    * @exception   ServiceException
    *                  indicates that an error occurred.
    */
   public void removeMember(String instance)
   throws ServiceException
   {
	removeMember(instance, false);
   }

   /**
    * Removes a service instance from the service configuration.
    * the services must be stopped before modifying the configuration.
    *
    * @param instance The instance of the database for which the service
    *                 is to be removed
    * @param force    force the operation to remove an orphan resource 
    *
    * @exception   ServiceException
    *                  indicates that an error occurred.
    */
   public void removeMember(String instance, boolean force)
   throws ServiceException
   {
      
      if (!exists(instance))
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
                 s_opsMsgBundle.getMessage("1025", true, args));
      }

	try
	{
         new Util().checkOracleUser(m_serverConfig.getOracleHome());
	}
	catch (UtilException e)
	{
		throw new ServiceException(e.getMessage());
	}

      StringBuffer stagedExceptionMesgs = new StringBuffer();

      boolean running = false;
      try
      {
         running = isRunningInternal(instance);
      }
      catch (ServiceException se)
      {
	if (!force)
	{
	   	throw new ServiceException(se.getMessage());
	}
	else
	{
		stagedExceptionMesgs.append(se.getMessage());
	}
      }
      catch (HAResourceStateUnknownException e)
      {
	if (force)
         	running = false;
	else
	{
         	Trace.out("service member resource state unknown. not removed: "+instance);
         	running = true;
	}
      }
      if (running)
      {
      	 Object[] args = {m_serviceName};
         throw new ServiceException
                (s_opsMsgBundle.getMessage("1024", true, args));
      }


          ServiceComposite sc = m_serverConfig.getService(m_serviceName);                                                           
          String resourceName = (String)sc.getSMResourceNames().get
             (instance.toLowerCase());
          String [] prefList = sc.getPreferredInstances();
          // A service must keep at least one preferred instance, so the last one cannot be
          // removed.
          if (prefList.length == 1)
          {
             Object [] args = {instance, m_serviceName};
             throw new ServiceException (s_opsMsgBundle.getMessage
                    ("1075", true, args));
          }
         
          // The new list is one shorter. If the instance matched more than one entry, or matched
          // none (exists() guards that case), the copy would not fit.
          String [] newPrefList = new String[prefList.length-1];
          int ind = 0;
          for (int i = 0; i < prefList.length; i++)
          {
             if (!prefList[i].equalsIgnoreCase(instance))
             {
             	newPrefList[ind++] = prefList[i];
             }
          }

        try
        {
	    	HAUnregisterOperation unregOp = new
	    	HAUnregisterOperation(resourceName, m_version);
		LocalCommand localCommand = new LocalCommand(unregOp);
          	localCommand.execute();

          	HAOperationResult result =
             	(HAOperationResult)localCommand.getOperationResult();
          	// As in remove(), status 212 is not counted as a failure. Only other non-zero statuses
          	// are reported or staged.
          	if (result.getStatus() != 0)
	  	{
	  	if (result.getStatus() != 212)
	  	{
             	Object[] args = {m_serviceName, instance};
	    	String mesg = 
	    		s_opsMsgBundle.getMessage("1051", true, args)
		  	 + s_newline + result.getOutputAll();
	    	if (!force)
	    	{
			throw new ServiceException (mesg);
	    	}
	    	else
	    	{
			stagedExceptionMesgs.append(s_newline+mesg);
	    	}
	    	}
	  	}
         }
	 catch (HAOperationException haoe)
	 {
	    if (!force)
	    {
	    	throw new ServiceException(haoe.getMessage());
	    }
	    else
	    {
		stagedExceptionMesgs.append(s_newline+haoe.getMessage());
	    }
	 }

         // The preferred list is changed even after a staged unregister failure under force. The
         // remaining failures are thrown together at the end.
         sc.setPreferredInstances(newPrefList);
         try
         {
            m_ocrTree.setDatabaseService (m_serverConfig, sc, true);
         }
         catch (OCRException ce)
         {
	    if (!force)
	    {
            	throw new ServiceException(ce.getMessage());
	    }
	    else
	    {
		stagedExceptionMesgs.append(s_newline+ce.getMessage());
	    }
         }

	 if (stagedExceptionMesgs.length() > 0)
	 {
		throw new ServiceException (stagedExceptionMesgs.toString());
	 }
   }

   /**
    * Removes a service instance from the service configuration.
    * the services must be stopped before modifying the configuration.
    *
    * @param instance The instance of the database for which the service to be
    *                 removed.
    * @exception   ServiceException
    *                  indicates that an error occurred.
    */
   public void removeAvailable(String instance)
   throws ServiceException
   {
      if (!exists())
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
                 s_opsMsgBundle.getMessage("1025", true, args));
      }

	try
	{
	 new Util().checkOracleUser(m_serverConfig.getOracleHome());
	}
	catch (UtilException e)
	{
		throw new ServiceException(e.getMessage());
	}

      ServiceComposite sc = m_serverConfig.getService(m_serviceName);
      if (!sc.isAvailable(instance))
      {
         Object[] args = {instance, m_serviceName};
         throw new ServiceException(s_opsMsgBundle.getMessage
                ("1066", true, args));
      }

      // we cannot have a service without at least one instance available
      String [] availList = sc.getAvailableInstances();
      // The last available instance cannot be removed this way, which leaves at least one.
      if (availList.length == 1)
      {
         Trace.out("removing the last available instance! use modify service instead");
         Object [] args = {instance, m_serviceName};
         throw new ServiceException(s_opsMsgBundle.getMessage
                ("1067", true, args));
      }

      // cannot remove if the instance is online
      boolean running;
      try
      {
         // An unknown member state is treated as stopped, so removal goes ahead.
         running = isRunningInternal(instance);
      }
      catch (HAResourceStateUnknownException e)
      {
         running = false;
      }
      if (running)
      {
         Object[] args = {m_serviceName};
         throw new ServiceException
                (s_opsMsgBundle.getMessage("1024", true, args));
      }
         
      String [] newAvailList = new String[availList.length-1];
      int ind = 0;
      for (int i = 0; i < availList.length; i++)
      {
         if (!availList[i].equalsIgnoreCase(instance))
         {
            newAvailList[ind++] = availList[i];
         }
      }

      sc.setAvailableInstances(newAvailList);
      try
      {
          m_ocrTree.setDatabaseService (m_serverConfig, sc, true);
      }
      catch (OCRException ce)
      {
         throw new ServiceException(ce.getMessage());
      }
   }

   /**
    * Modify service to use given set of instances and taf policy.
    * If new instances are given, the current instances are removed.
    *
    * availableInstances may be null.
    *
    * @param preferredInstances the preferred instances
    * @param availableInstances the available instances
    * @param tafPolicy           the TAF policy
    *
    * @exception   ServiceException
    *                  indicates that an error occurred.
    */
   public void modify(String [] preferredInstances,
                      String [] availableInstances,
                      String tafPolicy)
   throws ServiceException
   {
      modify(preferredInstances, availableInstances, tafPolicy, false);
   }

   /**
    * Modify service to use given set of instances and taf policy.
    * If new instances are given, the current instances are removed.
    *
    * availableInstances may be null.
    *
    * @param preferredInstances          the preferred instances
    * @param availableInstances  the available instances
    * @param tafPolicy            the TAF policy
    * @param disconnect           specifies whether to disconnect existing sessions
    * @exception   ServiceException
    *                  indicates that an error occurred.
    */
   public void modify(String [] preferredInstances,
                      String [] availableInstances,
                      String tafPolicy,
                      boolean disconnect)
   throws ServiceException
   {

      // check exists
      if (!exists())
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
                 s_opsMsgBundle.getMessage("1025", true, args));
      }

      if (preferredInstances == null)
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
                 s_opsMsgBundle.getMessage("1028", true, args));
      }

           try
           {
           new Util().checkOracleUser(m_serverConfig.getOracleHome());
           }
              catch (UtilException e)
              {
                      throw new ServiceException(e.getMessage());
              }

      // copy the available instances or set as null
      String [] availInstances;
      // An empty available list is normalized to null. The rest of modify treats null as having no
      // available instances.
      if (availableInstances == null || availableInstances.length == 0)
      {
         availInstances = null;
      }
      else
      {
         availInstances = new String[availableInstances.length];
         System.arraycopy(availableInstances, 0, availInstances, 0,
                          availableInstances.length);
      }

      // check if there are overlapping instance names
      StringBuffer options = checkServiceOptions(preferredInstances, availableInstances);
      if (options.length()>0)
      {
         Object [] args = {options, m_serviceName};
         throw new ServiceException(s_opsMsgBundle.getMessage
                ("1087", true, args));
      }

      displayServiceConfig("new",preferredInstances, availInstances);
      ServiceComposite oldSC = m_serverConfig.getService(m_serviceName);                                                          
      displayServiceConfig("old",oldSC.getPreferredInstances(), oldSC.getAvailableInstances());

      String smName = null;
      String resourceName = null;

      Vector lCommands = new Vector();
      Vector stopCommands = new Vector();;
      Vector startCommands = new Vector();
      Vector clnupOperations = new Vector();


         Vector prefInstToRemoveVec = new Vector();
         Vector prefInstToUpdateVec = new Vector();
         Vector prefInstToAddVec = new Vector();
         // Each list is split three ways: members to remove (old only), to update (in both) and to
         // add (new only). Matching ignores case.
         twoSetsBreakDown (oldSC.getPreferredInstances(), 
                           preferredInstances,
                           prefInstToRemoveVec,
                           prefInstToUpdateVec,
                           prefInstToAddVec);
         String [] prefInstToRemove = new String[prefInstToRemoveVec.size()];
         String [] prefInstToUpdate = new String[prefInstToUpdateVec.size()];
         String [] prefInstToAdd = new String[prefInstToAddVec.size()];
         prefInstToRemoveVec.copyInto(prefInstToRemove);
         prefInstToUpdateVec.copyInto(prefInstToUpdate);
         prefInstToAddVec.copyInto(prefInstToAdd);

         Vector availInstToRemoveVec = new Vector();
         Vector availInstToUpdateVec = new Vector();
         Vector availInstToAddVec = new Vector();
         twoSetsBreakDown (oldSC.getAvailableInstances(), 
                           availInstances,
                           availInstToRemoveVec,
                           availInstToUpdateVec,
                           availInstToAddVec);
         String [] availInstToRemove = new String[availInstToRemoveVec.size()];
         String [] availInstToUpdate = new String[availInstToUpdateVec.size()];
         String [] availInstToAdd = new String[availInstToAddVec.size()];
         availInstToRemoveVec.copyInto(availInstToRemove);
         availInstToUpdateVec.copyInto(availInstToUpdate);
         availInstToAddVec.copyInto(availInstToAdd);
         

         // this is to determine whether srv stop/start is needed
         boolean servMbrOnline = false;
         boolean servOnline;
         try
         {
            servOnline = isRunningInternal(false);
            // A member is started on a new preferred instance only in the one-for-one swap, when
            // the removed instance's member is running.
            if (prefInstToAdd.length == 1 && prefInstToRemove.length == 1)
            {
               servMbrOnline = isRunning(prefInstToRemove[0]);
            }
         }
         catch (HAResourceStateUnknownException e)
         {
            servOnline = false;
         }

         // adjust the case of instance names in array
        
         String[] cpPrefInstances = getCasePreservingInstNames(preferredInstances);
         String[] cpAvailInstances = getCasePreservingInstNames(availInstances);
         ServiceComposite newSC = new ServiceComposite(m_serviceName, 
                                       cpPrefInstances,
                                       cpAvailInstances, tafPolicy,
                                       oldSC.getEnv(),oldSC.isEnabled(),
                                       m_serverConfig.getName());
   
   

         // replace the service composite in local copy
         m_serverConfig.setService(newSC);
         Trace.out("Updating Service Composite");
         // The composite profile is updated before the member commands are built.
         genSCProfile(newSC, true);

         // update SM;
         boolean is101Version = 
            Version.get101Version().equals(m_version);
         try
         {

            for (int i = 0; i < prefInstToAdd.length; i++)
            {
               resourceName = (String)newSC.getSMResourceNames().get
                  (prefInstToAdd[i].toLowerCase());
               // New members get fresh profiles and registrations. Kept members get updated
               // profiles and re-registrations.
               genSMProfile(prefInstToAdd[i], newSC, false);

               HARegisterOperation registerOp = 
                  new HARegisterOperation(resourceName, m_version);
               lCommands.addElement(new LocalCommand(registerOp));

               if (servOnline && servMbrOnline)
               {
                  HAStartOperation startOp = 
                     new HAStartOperation(resourceName, m_version);
                  startCommands.addElement(new LocalCommand(startOp));
               }

               if (is101Version && servOnline)
               {
                  clnupOperations.addElement(getStartOrphanOp(prefInstToAdd[i]));
               }
            }

            for (int i = 0; i < prefInstToUpdate.length; i++)
            {
               resourceName = (String)newSC.getSMResourceNames().get
                  (prefInstToUpdate[i].toLowerCase());
               genSMProfile(prefInstToUpdate[i], newSC, true);

               HARegisterOperation registerOp = 
                  new HARegisterOperation(resourceName, true, m_version);
               lCommands.addElement(new LocalCommand(registerOp));
            }

            for (int i = 0; i < prefInstToRemove.length; i++)
            {
               Trace.out("prefInstToRemove = "+prefInstToRemove[i]);
               // Members being removed are looked up in the old composite, since the new one has
               // no entry for them.
               resourceName = (String)oldSC.getSMResourceNames().get
               (prefInstToRemove[i].toLowerCase());

               if (servOnline)
               {
                  HAStopOperation stopOp = 
                     new HAStopOperation (resourceName, m_version);
                  stopOp.setServiceDisconnect(disconnect);
                  stopCommands.addElement(new LocalCommand(stopOp));
               }

               Trace.out("resource to unregister = "+resourceName);
               HAUnregisterOperation unregisterOp = new HAUnregisterOperation (resourceName, m_version);
               lCommands.addElement(new LocalCommand(unregisterOp));

               if (is101Version && servOnline)
               {
                  clnupOperations.addElement(getFailEventSrvSaOp(prefInstToRemove[i]));
               }

            }


         }
         catch (HAOperationException haoe)
         {
            throw new ServiceException(haoe.getMessage());
         }


         // do take down resource if srv is running
         if (servOnline)
         {
            for (int i = 0; i < stopCommands.size(); i++)
            {
               LocalCommand lc = (LocalCommand) stopCommands.elementAt(i);
               String resName = ((HAOperation)lc.getOperation()).getResourceName();
               Trace.out ("Stopping on resource " + resName);
      
               lc.execute();
      
               HAOperationResult result = (HAOperationResult)lc.getOperationResult();
               if (result.getStatus() != 0)
               {
                  Trace.out("stop op on res="+resName+"return code "
                    +result.getStatus());
                }
            }
         }

         // Register, update and unregister commands run in the order they were added. The first
         // failure aborts, and OCR is then not written.
         for (int i = 0; i < lCommands.size(); i++)
         {
            LocalCommand lc = (LocalCommand) lCommands.elementAt(i);
            String resName = ((HAOperation)lc.getOperation()).getResourceName();
            Trace.out ("Working on resource " + resName);
      
            lc.execute();

            HAOperationResult result = (HAOperationResult)lc.getOperationResult();
            if (result.getStatus() != 0)
            {
              Object[] args = {m_serviceName};
              throw new ServiceException(
              s_opsMsgBundle.getMessage("1048", true, args)
              + s_newline + result.getOutputAll());
            }
         }


         try
         {
           m_ocrTree.setDatabaseService (m_serverConfig, newSC, true);
         }
         catch (OCRException e)
         {
            throw new ServiceException(e.getMessage());
         }

         // Starts run after OCR is updated. A failed start is only traced.
         for (int i = 0; i < startCommands.size(); i++)
         {
            LocalCommand lc = (LocalCommand) startCommands.elementAt(i);
            String resName = ((HAOperation)lc.getOperation()).getResourceName();
            Trace.out ("Starting on resource " + resName);
      
            lc.execute();
            HAOperationResult result = (HAOperationResult)lc.getOperationResult();
            if (result.getStatus() != 0)
            {
               Trace.out("start op on res="+resName+"return code "
                    +result.getStatus());
            }
         }

        // While the service is online, every online resource of the new composite on a removed
        // instance's node is relocated. A ".srv" member goes to the first preferred instance that
        // is not running, or else the first available one. Any other resource goes to the first
        // preferred instance.
        if (servOnline)
        {
        	String [] allToRemove = new String[prefInstToRemove.length
							+availInstToRemove.length];
			int ind = 0;
			for (int i = 0; i < prefInstToRemove.length; i++)
			{
				allToRemove[ind++] = prefInstToRemove[i];
			}
			for (int i = 0; i < availInstToRemove.length; i++)
			{
				allToRemove[ind++] = availInstToRemove[i];
			}

	    	for (int i = 0; i < allToRemove.length; i++)
	    	{
               		String nodeName = m_serverConfig.getNode(allToRemove[i]);

               		HAStatusOperation statOp;
               		try
               		{
                  		statOp = new HAStatusOperation
			  	(newSC.getAllResourceNames(), nodeName, m_version);
               		}
               		catch (HAOperationException haoe)
               		{
                  		throw new ServiceException(haoe.getMessage());
               		}

            		LocalCommand lc = new LocalCommand(statOp);
            		lc.execute();
            		HAOperationResult result =
               			(HAOperationResult)lc.getOperationResult();
            		if (result.getStatus() != 0)
            		{
				String allResStr ="";
				String [] allRes = newSC.getAllResourceNames();
				for (int j = 0; j < allRes.length; j++)
				{
					allResStr = allResStr + " " + allRes[j];
				}

        			Object[] args = {allResStr};
               			throw new ServiceException(
                  		s_opsMsgBundle.getMessage("1056", true, args)
		  		+ s_newline + result.getOutputAll());
            		}

            		String [] statOutput = result.getOutput();
                     Vector stats = HAResourceStatus.parseHAStatusOutput(statOutput);
		

		            Trace.out ("node = "+nodeName + "; stats.size() = " + stats.size());

                     for (int j = 0; j < stats.size(); j++)
                     {
                     	HAResourceStatus s = (HAResourceStatus)stats.elementAt(j);
				if (!s.isOnline())
				{
					continue;
				}
				String destInst = null;
				if (s.getResourceName().endsWith(".srv"))
				{
					for (int k = 0; k < preferredInstances.length;
							k++)
					{
						if (!isRunning
                        		(preferredInstances[k]))
						{
							destInst = 
                            			preferredInstances[k];
		    					break;
						}
					}

					// If no idle instance is found, destInst stays null and getNode is called with
					// null.
					if (destInst == null && availInstances != null)
					{
					for (int k = 0; k < availInstances.length;
							k++)
		    			{
						if (!isRunning
                        		(availInstances[k]))
						{
							destInst = 
                            			availInstances[k];
		    					break;
						}
					}
					}
				}
				else
				{
					destInst = preferredInstances[0];
				}
                     		Trace.out 
				("relocating "+s.getResourceName()+" to "+destInst);

				HARelocateOperation relOp;
              			try
              			{
					String destNode = m_serverConfig.getNode(destInst);
			 		relOp = new HARelocateOperation
		 	  		(s.getResourceName(), destNode, m_version);
                     relOp.setServiceDisconnect(disconnect);
             			}
             			catch(HAOperationException he)
             			{
             				throw new ServiceException(he.getMessage());
             			}

             		relOp.setResourceName(s.getResourceName());
             		lc = new LocalCommand(relOp);
             		lc.execute();
    	     			result=(HAOperationResult)lc.getOperationResult();
		 			// A failed relocation is only traced, and the loop continues.
		 			if (result.getStatus() != 0)
                               	{
                                  	Trace.out 
					("failed to relocate "
						+s.getResourceName() 
						+" to "+destInst);
                               	}
					
                     }
                  }

      }

      // 10.1 run racgwrap on cleanup Ops
      if (is101Version)
      {
         for (int i = 0; i < clnupOperations.size(); i++)
         {
            runRacgWrapOp((HARacgWrapOperation)(clnupOperations.elementAt(i)));
         }
      }

   }

   /**
    * preferredInstances must not be null. A null available list is traced as null.
    */
   private void displayServiceConfig
        (String name , String [] preferredInstances, String [] availableInstances)
   {
         for (int i = 0; i < preferredInstances.length; i++)
         {
            Trace.out(name+" preferredInstances["+i+"] = "+preferredInstances[i]);
         }
         if (availableInstances == null)
         {
            Trace.out(name+" availableInstances is null");
         }
         else
         {
            Trace.out(name+" availableInstances.length = "+availableInstances.length);
            for (int i = 0; i < availableInstances.length; i++)
            {
            	Trace.out(name+" availableInstances["+i+"] = "+availableInstances[i]);
            } 
         }
   }

   /**
    * Indicates whether the given database service exists.
    * @return true if the given service exists
    */
   public boolean exists()
   {
      ServiceComposite sc = m_serverConfig.getService(m_serviceName);                                                           
      return (sc != null);
   }

   /**
    * Indicates whether the given database service instance exists.
    * @return true if there is a preferred service instance in the
    * given database instance
    */
   public boolean exists(String instanceName)
   {
      // Only preferred instances count here. existsAny() also checks available instances.
      if (!exists())
         return false;
               
      ServiceComposite sc = m_serverConfig.getService(m_serviceName);
      String [] preferredInstances = sc.getPreferredInstances();
      for (int i = 0; i < preferredInstances.length; i++)
      {
         if (preferredInstances[i].equalsIgnoreCase(instanceName))
            return true;
      }

      return false;
   }

   /**
    * Indicates whether the given instance has a preferred or available
    * service on it.
    * @return true if there is a service instance in the
    * given database instance
    */
   public boolean existsAny(String instanceName)
   {
      if (!exists())
         return false;

      ServiceComposite sc = m_serverConfig.getService(m_serviceName);
      String [] preferredInstances = sc.getPreferredInstances();
      String [] availInstances = sc.getAvailableInstances();
      // Matching ignores case.
      for (int i = 0; i < preferredInstances.length; i++)
      {
         if (preferredInstances[i].equalsIgnoreCase(instanceName))
            return true;
      }

      if (availInstances != null)
      {
        for (int i = 0; i < availInstances.length; i++)
        {
          if (availInstances[i].equalsIgnoreCase(instanceName))
             return true;
        }
      }

      return false;
   }


   /**
    * retrieves the list of database instances included in this service.
    *
    * @return the list of instances to which this service is mapped
    */
   public String [] getInstances()
   {
      // Preferred instances come first, then available ones. When the service is missing, pref is
      // null and this throws.
      String [] pref = getPreferred();
      String [] avail = getAvailable();

      String [] list;
      if (avail != null)
      {
         list = new String[pref.length + avail.length];
      }
      else
      {
         list = new String[pref.length];
      }

      int count = 0;
      for (int i = 0; i < pref.length; i++)
      {
         list[count++] = pref[i];
      }

      if (avail != null)
      {
         for (int i = 0; i < avail.length; i++)
         {
            list[count++] = avail[i];
         }
      }

      return list;
   }

   /**
    * retrieves the list of preferred instances for this service.
    *
    * @return the list of preferred instances to which this service is mapped
    */
   public String [] getPreferred()
   {
      ServiceComposite sc = m_serverConfig.getService(m_serviceName);
      if (sc != null)
      {
         return sc.getPreferredInstances();
      }
      else
      {
         return null;
      }
   }


   /**
    * retrieves the list of available instances for this service.
    *
    * @return the list of available instances to which this service is mapped
    */
   public String [] getAvailable()
   {
      ServiceComposite sc = m_serverConfig.getService(m_serviceName);
      if (sc != null)
      {
         return sc.getAvailableInstances();
      }
      else
      {
         return null;
      }
   }
   
   /**
    * retrieves the tafPolicy for this service.
    * @return the tafPolicy for the service
    */
   public String getTAFPolicy()
   {
      ServiceComposite sc = m_serverConfig.getService(m_serviceName);
      if (sc != null)
      {
         return sc.getTAFPolicy();
      }
      else
      {
         return null;
      }
   }

   /**
    * returns true if the given instance is in the preferred list of
    * this service.
    *
    * @param   instanceName the name of the instance
    * @return true if the preferred list contains the given instance,
    *         otherwise false
    */
   public boolean isPreferred(String instanceName)
   {
      ServiceComposite sc = m_serverConfig.getService(m_serviceName);
      if (sc == null)
      {
         return false;
      }

      // The composite decides how names are matched.
      return sc.isPreferred(instanceName);
   }

   /**
    * returns true if the given instance is in the available list of
    * this service.
    *
    * @param   instanceName the name of the instance
    * @return true if the available list contains the given instance,
    *         otherwise false
    */
   public boolean isAvailable(String instanceName)
   {
      ServiceComposite sc = m_serverConfig.getService(m_serviceName);
      if (sc == null)
      {
         return false;
      }

      return sc.isAvailable(instanceName);
   }


   /**
    * set the environment variable on the service.
    *
    * @param  name
    *          the name of the attribute
    * @param  value
    *          the value of the attribute
    * @exception  ServiceException 
    *                   a service error occurred
    */
   public void setEnv(String name, String value)
   throws ServiceException
   {
      String [] envName = {name};
      String [] envValue = {value};
      setEnv(envName, envValue);
   }


   /**
    * set environment variables on the service.
    *
    * @param  envName
    *          the names of the attributes
    * @param  envValue
    *          the values of the attributes
    * @exception  ServiceException 
    *                   a service error occurred
    */
   public void setEnv(String [] envName, String [] envValue)
   throws ServiceException
   {
      if (!exists())
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
                 s_opsMsgBundle.getMessage("1025", true, args));
      }

		// The OS user is checked against the Oracle home before OCR is changed.
		try
		{
		 new Util().checkOracleUser(m_serverConfig.getOracleHome());
		}
		catch (UtilException e)
		{
			throw new ServiceException(e.getMessage());
		}


      // 102 is the resource type of a database service
      SetEnvOperation setEnvOp = new SetEnvOperation
         (m_serverConfig.getName(), m_serviceName,
          102, envName, envValue, m_version);      
      SetEnvResult result = null;

      LocalCommand localCommand = new LocalCommand(setEnvOp);
      localCommand.execute();
      result = (SetEnvResult)localCommand.getOperationResult();

      // A failure here reports only the message code, without the command output.
      if (result.getStatus() != 0)
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1057", true, args));
      }
   }

   /**
    * Unset the environment variable on the service.
    *
    * @param name
    *          the name of the attribute
    * @exception   ServiceException 
    *                   if the service operation failed
    */
   public void unsetEnv(String name)
   throws ServiceException
   {
      String [] envName = {name};
      unsetEnv(envName);
   }


   /**
    * Unset the environment variables on the service.
    *
    * @param envName
    *          the names of the attributes
    * @exception   ServiceException 
    *                   if the service operation failed
    */
   public void unsetEnv(String [] envName)
   throws ServiceException
   {
      if (!exists())
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
                 s_opsMsgBundle.getMessage("1025", true, args));
      }

		try
		{
		 	new Util().checkOracleUser(m_serverConfig.getOracleHome());
		}
		catch (UtilException e)
		{
			throw new ServiceException(e.getMessage());
		}


      // 102 is the resource type of a database service
      UnsetEnvOperation unsetEnvOp = new UnsetEnvOperation
         (m_serverConfig.getName(), m_serviceName,
          102, envName, m_version);
      UnsetEnvResult result = null;

      LocalCommand localCommand = new LocalCommand(unsetEnvOp);
      localCommand.execute();
      result = (UnsetEnvResult)localCommand.getOperationResult();

      if (result.getStatus() != 0)
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1058", true, args));
      }
   }




   /**
    * gets the values for the given environment variables on the service.
    *
    * @param envName the names of the environment variables
    * @return the value of the environment variables
    * @exception  ServiceException
    */
   public String [] getEnv(String [] envName)
   throws ServiceException
   {
      String [] servEnv = getEnv();
      String dbName = m_serverConfig.getName();

      // A service with no environment fails for any request, even an empty one.
      if (servEnv.length == 0)
      {
         Object[] args = {Utils.getString(envName, ","),
                           m_serviceName, dbName};
         throw new ServiceException
		(s_opsMsgBundle.getMessage("1049", true, args));
      }

      String [] values = new String [envName.length];
      int valIndex = 0;

      // Each requested name is matched exactly, case included, against "name=value" entries. The
      // first match wins, and an entry without '=' is skipped.
      for (int j = 0; j < envName.length; j++)
      {
      	 boolean found = false; 
	 for (int i = 0; i < servEnv.length; i++)
	 {
	    int eqIndex = servEnv[i].indexOf("=");
	    if (eqIndex == -1)
	    {
		continue;
	    }

	    String environName = servEnv[i].substring(0, eqIndex);
	    if (environName.equals(envName[j]))
	    {
		found = true;
		// This is always true once '=' was found. For "A=" the value is the empty string after the
		// '='.
		if (servEnv[i].length() > eqIndex)
		{
	    		values[valIndex++] = servEnv[i].substring(eqIndex+1);
		}
		else
		{
	    		values[valIndex++] = "";
		}
		break;
	    }
	 }

		// A requested name that is missing fails the whole call. Nothing is returned for the names
		// found so far.
		if (!found)
		{
			Object[] args = {envName[j], 
                        m_serviceName, dbName};
			throw new ServiceException
				(s_opsMsgBundle.getMessage("1049", 
                        true, args));
		}
      }

      return values;
   }


   /**
    * returns the environment variables which have previously been added to this
    * service.
    * @return the list of environment variables defined for this service
    * @exception  ServiceException
    */
   public String [] getEnv()
   throws ServiceException
   {
      if (!exists())
      {
         Object[] args = {m_serviceName};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1025", true, args));
      }
      ServiceComposite sc = m_serverConfig.getService(
          m_serviceName);                                                   
      try
      {
         // Environment entries are read from OCR under the service's modified name. A missing key
         // gives an empty array, not null.
         String [] env = m_ocrTree.getKeyValues(((OCRTreeDefinitionHA) 
                m_ocrTree.getTreeDefinition()).getDBServiceEnvKey
                (m_serverConfig.getName(), sc.getModifiedName()));
         if (env==null)
            env = new String [0];
         return env;
      }
      catch (OCRException e)
      {
         throw new ServiceException(e.getMessage());
      }
   }


   private Vector getMemberResourcesOnNode
   (String serviceName, String nodeName, boolean all, boolean throwForUnknownState)
   throws ServiceException, HAResourceStateUnknownException
   {
      ServiceComposite sc = m_serverConfig.getService(serviceName);
      Hashtable sms = sc.getSMResourceNames();

      String [] smRes = new String[sms.size()];
      int j = 0;
      Enumeration e = sms.elements();
      while (e.hasMoreElements())
      {
         smRes[j] = (String)e.nextElement();
         j++;
      }

      HAStatusOperation statOp;
      try
      {
         // A null nodeName queries the members on every node. Otherwise the query is limited to
         // that node.
         statOp = new HAStatusOperation(smRes, nodeName, m_version);
      }
      catch (HAOperationException haoe)
      {
         throw new ServiceException(haoe.getMessage());
      }


      LocalCommand lCommand = new LocalCommand(statOp);
      lCommand.execute();
      HAOperationResult result =
         (HAOperationResult)lCommand.getOperationResult();
      // The error lists every member resource name separated by spaces. For members "a" and "b"
      // the argument is " a b".
      if (result.getStatus() != 0)
      {
         String smResStr = "";
	 for (j = 0; j < smRes.length; j++)
	 {
	 smResStr = smResStr + " " + smRes[j];
	 }

         Object[] args = {smResStr};
         throw new ServiceException(
            s_opsMsgBundle.getMessage("1056", true, args)
            + s_newline + result.getOutputAll());
      }

      String [] statOutput = result.getOutput();
      Vector stats = HAResourceStatus.parseHAStatusOutput
		(statOutput);

      Trace.out ("stats.size() = "+stats.size());

      // With all set, statuses are returned unfiltered, and unknown states never throw.
      if (all)
      {
         return stats;
      }
   
      Vector retVal = new Vector();
      for (int i = 0; i < stats.size(); i++)
      {
         if (((HAResourceStatus)stats.elementAt(i)).isOnline())
            retVal.addElement(stats.elementAt(i));

         // The online check runs before the unknown check, so elements already added do not
         // matter. Any unknown member aborts the call when throwForUnknownState is set, even if
         // another member is online.
         if (((HAResourceStatus)stats.elementAt(i)).isUnknown() &&
             throwForUnknownState)
            throw new HAResourceStateUnknownException();
      }

      return retVal;
   }

   /**
    * this method takes two sets and do (setA - setB), (setB - setA) and
    * (setA intersect setB)
    */
   private void twoSetsBreakDown
   (String [] existingSet, String [] newSet,
    Vector oldVec, Vector overlappingVec, Vector newVec)
   {
      // A null set counts as empty. For old {a,b} and new {b,c} this gives remove {a}, overlap
      // {b}, add {c}.
      if (existingSet == null && newSet == null)
         return;

      if (existingSet == null)
      {
         for (int i = 0; i < newSet.length; i++)
         {
            newVec.addElement(newSet[i]);
         }
         return;
      }

      if (newSet == null)
      {
         for (int i = 0; i < existingSet.length; i++)
         {
            oldVec.addElement(existingSet[i]);
         }
         return;
      }

      for (int i = 0; i < existingSet.length; i++)
      {
         boolean overlap = false;
         for (int j = 0; j < newSet.length; j++)
         {
            // Matching ignores case, and the overlap entry keeps the old spelling.
            if (existingSet[i].equalsIgnoreCase(newSet[j]))
            {
               overlap = true;
               break;
            }
         }

         if (overlap)
         {
            overlappingVec.addElement(existingSet[i]);
         }
         else
         {
            oldVec.addElement(existingSet[i]);
         }
      }

      for (int j = 0; j < newSet.length; j++)
      {
         boolean overlap = false;
         for (int i = 0; i < existingSet.length; i++)
         {
            if (existingSet[i].equalsIgnoreCase(newSet[j]))
            {
               overlap = true;
               break;
            }
         }
         if (!overlap)
         {
            newVec.addElement(newSet[j]);
         }
      }
   }

   private String[] getCasePreservingInstNames(String[] inputInsts) 
   throws ServiceException
   {
      // Names are replaced by the configured instance names, so their case follows the
      // configuration. For input "RAC1" with a configured "rac1" the result is "rac1". An unknown
      // instance fails the whole call.
      if (inputInsts == null)
         return null;

      String[] outputInsts = new String[inputInsts.length];
      for (int i = 0; i < inputInsts.length; i++)
      {
           Instance inst = m_serverConfig.getInstance(inputInsts[i]);
           if (inst == null)
           {
              Object [] args = {inputInsts[i], m_serverConfig.getName()};
              throw new ServiceException(s_opsMsgBundle.getMessage
                  ("1027", true, args));
           }
           outputInsts[i] = inst.getName(); 
      }

      return outputInsts;
   }

   /**
    * this method check if there is overlapping instance names in the preferred list and
    * in the available list
    */
   private StringBuffer checkServiceOptions(String[] preferredInstances, String[] availableInstances) 
   {

      // collect the instances mapped to both the available and the preferred list
      StringBuffer dbInstances = new StringBuffer();

      // If either list is null the result is empty and nothing is sorted.
      if (preferredInstances != null && availableInstances != null) 
      { 
         // Both arrays are sorted in place, so the caller's preferred and available arrays come
         // back reordered. modify() and create() read them again afterwards in that sorted order.
         Arrays.sort(availableInstances);
         Arrays.sort(preferredInstances);
         for (int i = 0; i < preferredInstances.length; i++)
         {
              // binarySearch needs the sorted arrays from above, and the comparison is
              // case-sensitive. "RAC1" and "rac1" are not reported as overlapping.
              if (Arrays.binarySearch(availableInstances, preferredInstances[i]) >= 0)
              {
                  dbInstances.append(preferredInstances[i]);
                  // A comma follows every match, and the last one is removed below. For matches
                  // "a" and "b" the buffer goes "a," then "a,b," and ends as "a,b".
                  if (dbInstances.length() > 0) dbInstances.append(",");
              }
         }
         if (dbInstances.length()>0) dbInstances.deleteCharAt(dbInstances.length()-1);
      }
      return dbInstances; 
   }
}
