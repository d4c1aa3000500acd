/*
 * Command-line tool that initializes the OCR repository, exports its database, node-application
 * and VIP-range settings to a text file of "key = value" lines, and imports such a file back. main
 * reads the first argument and dispatches: -init calls init, -exp and -imp build an instance whose
 * constructor opens an OCRTree at a chosen level and then call export or imp, and -upgrade or
 * -downgrade go to DatabaseConfigConverter. Export walks the databases, nodes and VIP ranges from
 * the OCRTree and writes keys prefixed by database, instance, service, node or netmask names;
 * getStringFromList writes list values as "(a,b)". Import loads the file with Properties, rebuilds
 * the same objects by splitting values with getListFromStr, and stores them through the OCRTree
 * setters. Failures are wrapped in RawDeviceException, whose message main prints.
 */
package oracle.ops.mgmt.rawdevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.GetActiveNodes;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Instance;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.database.ServiceComposite;
import oracle.ops.mgmt.database.config.DatabaseConfigConverter;
import oracle.ops.mgmt.database.config.ServiceInstance;
import oracle.ops.mgmt.has.GroupMembership;
import oracle.ops.mgmt.has.GroupMembershipException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.nodeapps.config.NodeConfiguration;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.mgmt.viprange.Binary;
import oracle.ops.mgmt.viprange.DottedDecimalBinaryConverter;
import oracle.ops.mgmt.viprange.VIPRangeConfiguration;

public class RawDeviceUtil implements sConstants,OCRKeyLiterals,RawDeviceConstants
{

   /**
    * s_msgBundle supplies almost every user message here, while n_msgBundle supplies only the last
    * two help lines; the ids in the two bundles overlap but are looked up separately.
    */
   static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkr");
   static MessageBundle n_msgBundle = MessageBundle.getMessageBundle("Prkn");
   /**
    * Set only by the int constructor, and export and imp dereference it, so they need an instance
    * built that way. The no-argument constructor leaves it null; main uses that constructor only
    * for -init, which does not touch this field.
    */
   private OCRTree m_ocrTree;
   /**
    * Static, and read by main's catch block to decide whether to print a stack trace. It starts as
    * whether trace level 2 is enabled, and init clears it just before throwing message 1076.
    */
   private static boolean toPrintStackTrace = Trace.isLevelEnabled(2);
   /**
    * The same Version object is passed to OCRTree.init in the constructor and to OCR.init in init.
    */
   private Version s_version = new Version();

  /************************************************************************
   * Default Constructor
   ************************************************************************/
   public RawDeviceUtil() throws RawDeviceException
   {
   }

  /************************************************************************
   * Constructor
   ************************************************************************/
   public RawDeviceUtil(int ocrInitLevel) throws RawDeviceException
   {
      this();
      // Opens the OCR tree at the requested level: main passes OCR.OCRJ_PROCR_REBOOT_LEVEL for
      // -exp and OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL for -imp. An OCRException is traced and rethrown
      // as a RawDeviceException that carries only its message.
      try
      {
         Trace.out("Initializing OCRTree");
         m_ocrTree = OCRTree.init(s_version,ocrInitLevel);
      }
      catch (OCRException e)
      {
         Trace.out(e);
         throw new RawDeviceException(e.getMessage());
      }
   }

  /************************************************************************
   * Prints help message to stdout for rawdeviceutil usage
   ************************************************************************/
   public static void help()
   {
      // Seven usage lines come from the Prkr bundle (ids 1029 to 1035), followed by two from the
      // Prkn bundle (ids 1029 and 1030).
      System.out.println(s_msgBundle.getMessage("1029",false));
      System.out.println(s_msgBundle.getMessage("1030",false));
      System.out.println(s_msgBundle.getMessage("1031",false));
      System.out.println(s_msgBundle.getMessage("1032",false));
      System.out.println(s_msgBundle.getMessage("1033",false));
      System.out.println(s_msgBundle.getMessage("1034",false));
      System.out.println(s_msgBundle.getMessage("1035",false));
      System.out.println(n_msgBundle.getMessage("1029",false));
      System.out.println(n_msgBundle.getMessage("1030",false));
   }

  /************************************************************************
   * Initializes the OCR repository, in format level when forced and in
   * install level otherwise. Refuses to run when the OCR CSS group exists
   * or the user lacks HA privilege.
   ************************************************************************/
   public void init(boolean bForce) throws RawDeviceException
   {
      // A GroupMembershipException during construction is only traced, which leaves grpmem null so
      // that the finally block below does not throw.
      GroupMembership grpmem = null;
      try
      {
         grpmem = new GroupMembership();
      }
      catch (GroupMembershipException e)
      {
         Trace.out("GroupMembershipException caught while instantiating GroupMembership object" + e.getMessage());
      }
      finally
      {
         if(grpmem!=null)
         {
            Trace.out("Checking existence of ocr_<clustername> CSS group");
            grpmem.checkOCRgroup();
            toPrintStackTrace = false;
            throw new RawDeviceException(s_msgBundle.getMessage("1076",true));
         }
      }

      // check for this user's HA privilege
      if(System.getProperty("oracle.srvm.privilege.check","true").equals("true"))
      {
         // This block runs unless the system property oracle.srvm.privilege.check is set to a
         // value other than "true"; when the property is unset it defaults to "true".
         Util hasUtil = null;
         try
         {
            hasUtil = new Util();
            // Without HA privilege, message 1075 is thrown. That RawDeviceException is not a
            // UtilException, so it passes the catch below, and the finally block still destroys
            // the Util object.
            if(!hasUtil.hasHAPrivilege())
            {
               String msg = s_msgBundle.getMessage("1075",true);
               throw new RawDeviceException(msg);
            }
         }
         catch(UtilException e)
         {
            Trace.out("UtilException caught");
            Trace.out(e);
            throw new RawDeviceException(e.getMessage());
         }
         finally
         {
            // Once created, the Util object is released on every path. If destroy itself fails,
            // the RawDeviceException thrown here replaces any exception already leaving the try
            // block.
            try
            {
               if (hasUtil != null)
               {
                  hasUtil.destroy();
               }
            }
            catch(UtilException e)
            {
               Trace.out("UtilException caught");
               Trace.out(e);
               throw new RawDeviceException(e.getMessage());
            }
         }
      } //if privilege.check
      try
      {
         // Without -f the OCR is initialized at install level, and -f selects format level. Any
         // OCRException has its error code traced before it is wrapped.
         if(!bForce)
         {
            Trace.out("Initializing OCR in INSTALL_LEVEL");
            OCR.init(OCR.OCRJ_PROCR_INSTALL_LEVEL, s_version);
         }
         else
         {
            Trace.out("Initializing OCR in FORMAT_LEVEL");
            OCR.init(OCR.OCRJ_PROCR_FORMAT_LEVEL, s_version);
         }
      }
      catch(OCRException e)
      {
         Trace.out("Could not initialize OCR");
         Trace.out("OCR error code = " + e.getErrorCode());
         Trace.out(e);
         throw new RawDeviceException(e.getMessage());
      }

      // Success message 1041 is printed only after OCR.init returns without an exception.
      System.out.println(s_msgBundle.getMessage("1041",false));
      Trace.out("Successfully initialized OCR repository ");
   }

   private void exportDatabase(PrintWriter writer, ParallelServerConfig psConfig)
   {
      // Writes one database's top-level keys, each prefixed with "<db>."; for database db1 these
      // are db1.ORACLE_HOME and db1.ENABLED, plus db1.DOMAIN, db1.SPFILE, db1.ENVIRONMENT and
      // db1.DB_CLU_ALIAS when set. importDatabase reads the same keys back.
      String     dbName = psConfig.getName();

      Trace.out("dbName = " + dbName + " :");

      String dbPrefix = dbName + ".";

      Object [] arg = new Object[1];
      arg[0] = dbName;

      // Message 1049, built with the database name, goes in as a separator line before the keys;
      // import reads no key from it.
      writer.println(s_msgBundle.getMessage("1049",false,arg));
      Trace.out(dbPrefix+ "ORACLE_HOME" + " = " + psConfig.getOracleHome());
      writer.println(dbPrefix+ "ORACLE_HOME" + " = " +
                     psConfig.getOracleHome());

      String domain = psConfig.getDomain();
      if (domain != null)
      {
         Trace.out(dbPrefix + "DOMAIN" + " = " +  domain);
         writer.println(dbPrefix + "DOMAIN" + " = " +  domain);
      }

      String spfile = psConfig.getSPFile();
      if (spfile != null)
      {
         Trace.out(dbPrefix + "SPFILE" + " = " +  spfile);
         writer.println(dbPrefix + "SPFILE" + " = " +  spfile);
      }

      // ENABLED is always written as the literal "true" or "false". Import compares the value
      // against "true" exactly, so both values round-trip.
      String enabled = "false";
      if (psConfig.isEnabled())
      {
         enabled = "true";
      }

      Trace.out(dbPrefix + "ENABLED" + " = " + enabled);
      writer.println(dbPrefix + "ENABLED" + " = " + enabled);

      String [] envList = psConfig.getEnvironment();
      // getStringFromList returns null for a null or empty environment, so the ENVIRONMENT key is
      // left out rather than written empty. On import a missing key leaves the environment unset.
      String environ = getStringFromList(envList);
      if (environ != null)
      {
         Trace.out(dbPrefix + "ENVIRONMENT" + " = " + environ);
         writer.println(dbPrefix + "ENVIRONMENT" + " = "
                                      + environ);
      }

      // DB_CLU_ALIAS is written only when a VIP is configured
      VIPAddress vip = psConfig.getVIPAddress();
      if (vip != null)
      {
         String vipName      = vip.getVIPName();
         String netmask      = vip.getNetmask();
         String [] interfaces = vip.getInterfaces();
         String interfaceStr = getStringFromList(interfaces);
         // The alias has the form "name:netmask:(if1,if2)". importDatabase splits it on ':' into
         // exactly three tokens and strips the parentheses from the interface list.
         String dbCluAlias   = vipName+":"+netmask+":"+
                               interfaceStr;
         Trace.out(dbPrefix + "DB_CLU_ALIAS" + " = " + dbCluAlias );
         writer.println(dbPrefix + "DB_CLU_ALIAS" + " = " + dbCluAlias );
      }
   }

   private void exportInstances(PrintWriter writer, ParallelServerConfig psConfig)
   {
      String dbName = psConfig.getName();
      String dbPrefix = dbName + ".";

      // The INSTANCE list key comes from enumerateInstances, while the per-instance keys come from
      // getInstances. Import reads per-instance keys only for the names in the INSTANCE list. When
      // there are no instance names, nothing at all is written, not even per-instance keys.
      String [] instanceNames = psConfig.enumerateInstances();
      String instanceStr = getStringFromList(instanceNames);
      if (instanceStr == null)
      {
         Trace.out("No instances to export for database " + dbName);
         return;
      }
      Trace.out(dbPrefix+ "INSTANCE" + " = " + instanceStr);
      writer.println(dbPrefix+ "INSTANCE" + " = " + instanceStr);

      Vector instances = psConfig.getInstances();

      for (int i=0; i<instances.size(); i++)
      {
         Instance inst = (Instance)instances.elementAt(i);

         String name = inst.getName();
         String node = inst.getNode();
         String [] envList  = inst.getEnv();

         String enabled = "false";
         if (inst.isEnabled())
         {
            enabled = "true";
         }

         // For database db1 and instance inst1, the prefix gives keys such as db1.inst1.NODE,
         // db1.inst1.ENABLED and db1.inst1.ENVIRONMENT, which importInstance rebuilds from the
         // same two names.
         String instPrefix = dbPrefix+name+".";
         Trace.out(instPrefix + "NODE" + " = " + node);
         writer.println(
                        instPrefix + "NODE" + " = "  + node);

         Trace.out(instPrefix + "ENABLED" + " = " + enabled);
         writer.println(instPrefix + "ENABLED" + " = " + enabled);

         // an instance need not have any environment variables
         String envStr = getStringFromList(envList);
         if (envStr != null)
         {
            Trace.out(instPrefix + "ENVIRONMENT" + " = " + envStr);
            writer.println(instPrefix + "ENVIRONMENT" + " = " +
                           envStr);
         }
      } //for instances
   }

   /**
    * Writes "<db>.SERVICE = (s1,s2)", then INSTANCES, ENABLED, an optional TAFPOLICY and an
    * optional ENVIRONMENT under "<db>.<service>." for each service.
    */
   private void exportServices(PrintWriter writer, ParallelServerConfig psConfig)
   {
      String dbName = psConfig.getName();
      String dbPrefix = dbName + ".";

      String [] serviceNames = psConfig.enumerateServices();
      String serviceStr = getStringFromList(serviceNames);
      if (serviceStr == null)
      {
         Trace.out("No services to export for database " + dbName);
         return;
      }
      Trace.out(dbPrefix+ "SERVICE" + " = " + serviceStr);
      writer.println(dbPrefix+ "SERVICE" + " = " + serviceStr);

      // The SERVICE key lists names from enumerateServices, while the per-service keys are written
      // for each element of getServices. importDatabase reads per-service keys only for names
      // found in the SERVICE list.
      Vector services = psConfig.getServices();

      Trace.out("Number of Services = " + services.size());
      for (int i=0; i<services.size(); i++)
      {
         ServiceComposite serv =
                          (ServiceComposite)services.elementAt(i);

         String servName = serv.getName();
         Vector servInstances = serv.getServiceInstances();

         String servPrefix = dbPrefix+servName+".";

         // Add "ServiceInstances" into a string buffer in order to
         // construct the instances string for the ocr configuration.
         StringBuffer sb = new StringBuffer();

         Trace.out("Number of ServiceInstances = " + servInstances.size());
         for (int j=0; j<servInstances.size(); j++)
         {
            ServiceInstance servInst =
                            (ServiceInstance)servInstances.elementAt(j);

            String servInstName = servInst.getInstanceName();
            String servInstType = servInst.getType();

            String servInstEnabled = "false";
            if (servInst.getEnabled())
            {
               servInstEnabled = "true";
            }

            // Each service instance becomes "(name:type:enabled)", for example "(inst1:t1:true)".
            // On import, getListFromStr splits on ',' and strips the parentheses, and
            // importService then splits each entry on ':'.
            String instStr = String.valueOf('(')                 +
                             servInstName                        +
                             ":"                                 +
                             servInstType                        +
                             ":"                                 +
                             servInstEnabled                     +
                             String.valueOf(')');

            Trace.out(servPrefix  + " ServiceInstance = " +
                      instStr);
            sb.append(instStr);

            // A comma goes only between entries, so two instances give
            // "(inst1:t1:true),(inst2:t1:false)", with no outer parentheses, unlike lists built by
            // getStringFromList. A service with no instances writes an empty INSTANCES value,
            // which imports as an empty list.
            if (j < servInstances.size()-1)
            {
               sb.append(",");
            }
         } //for instances

         String servInstStr = sb.toString();
         Trace.out(servPrefix+"INSTANCES" + " = " +
                   servInstStr);
         writer.println(servPrefix+"INSTANCES" + " = "+
                        servInstStr);

         String servEnabled = "false";
         if (serv.isEnabled())
         {
            servEnabled = "true";
         }
         Trace.out(servPrefix+"ENABLED" + " = " + servEnabled);
         writer.println(servPrefix+"ENABLED" + " = " +  servEnabled);

         String tafpolicy = serv.getTAFPolicy();
         // TAFPOLICY is written only when a policy is set. On import a missing key gives null.
         if (tafpolicy != null)
         {
            Trace.out(servPrefix+"TAFPOLICY" + " = " +  tafpolicy);
            writer.println(servPrefix+"TAFPOLICY" + " = " +  tafpolicy);
         }

         String [] envList = serv.getEnv();

         // a service need not have any environment variables
         String envStr = getStringFromList(envList);
         if (envStr != null)
         {
           Trace.out(servPrefix + "ENVIRONMENT" + " = "
                                      + envStr );
           writer.println(servPrefix + "ENVIRONMENT" + " = " +
                          envStr);
         }
      } //for services
   }

   private void exportNodeApps(PrintWriter writer, NodeConfiguration nodeConfig)
   {
      // Writes <node>.VIP, an optional <node>.ENVIRONMENT and <node>.ORACLE_HOME. The node's VIP
      // address is dereferenced directly, so every node passed in is expected to carry one.
      String node = nodeConfig.getName();
      String oracleHome = nodeConfig.getOracleHome();

      VIPAddress vip = nodeConfig.getVIPAddress();

      String ip = vip.getIPAddress().getHostAddress();
      String netmask = vip.getNetmask();
      String [] interfaces = vip.getInterfaces();
      String interfaceStr = getStringFromList(interfaces);
      String vipStr = ip+":"+netmask+":"+interfaceStr;
      Trace.out(node+"."+"VIP" + " = " + vipStr);
      writer.println(node+"."+"VIP" + " = " + vipStr);

      String [] envList = nodeConfig.getEnv();

      String envStr = getStringFromList(envList);

      if (envStr != null)
      {
         Trace.out(node+"."+"ENVIRONMENT" + " = " + envStr);
         writer.println(node+"."+"ENVIRONMENT" + " = " + envStr);
      }
      Trace.out(node+"."+"ORACLE_HOME" + " = " + oracleHome);
      writer.println(node+"."+"ORACLE_HOME" + " = " + oracleHome);
   }

   private void exportVIPRange(PrintWriter writer,
                               VIPRangeConfiguration vipRangeConfig)
   {

      DottedDecimalBinaryConverter decimalObj = new DottedDecimalBinaryConverter(
                                                vipRangeConfig.getNetmask());
      String netmask = decimalObj.getDottedDecimal();

      Binary [] ipAddrBin = vipRangeConfig.getIPAddresses();
      String [] ipAddrStr = new String[ipAddrBin.length];

      for(int i = 0; i < ipAddrBin.length; i++)
      {
         decimalObj = new DottedDecimalBinaryConverter(ipAddrBin[i]);
         ipAddrStr[i] = decimalObj.getDottedDecimal();
      } //for

      String ipStr = getStringFromList(ipAddrStr);

      Trace.out(netmask+"."+"IP" + " = " + ipStr);
      writer.println(netmask+"."+"IP" + " = " + ipStr);
   }
  /************************************************************************
   * Prints various configuration details into a file whose name is passed
   * as an argument. To start with we will be exporting all the databases, any
   * nodeapps configuration if present and the vip_range configuration
   ************************************************************************/

   public void export(String fileName) throws RawDeviceException
   {
      // An existing file must be writable, or message 1024 is thrown with "write". A new file
      // needs a writable parent directory, or message 1050 is thrown. A bare file name has a null
      // parent, so no directory check is made and any failure surfaces when the stream is opened.
      File f = new File(fileName);
      if(f.exists())
      {
         if(!f.canWrite())
         {
            Object [] args = new Object[2];
            args[0] = fileName;
            args[1] = "write";
            String msg = s_msgBundle.getMessage("1024",true,args);
            throw new RawDeviceException(msg);
         }
      }
      else
      {
         // File not there. We should be in a position to create it
         String parent = f.getParent();

         if (parent!=null)
         {
            File dir = new File(parent);
            if (!dir.canWrite())
            {
               Object [] args = new Object[2];
               args[0] = fileName;
               args[1] = parent;
               String msg = s_msgBundle.getMessage("1050",true,args);
               throw new RawDeviceException(msg);
            }
         }
      }
      try
      {
         // Opening the stream truncates an existing file, so an export replaces its contents
         // rather than appending. Header message 1048 and a blank line come first.
         FileOutputStream outputStream =
                                      new FileOutputStream(f);
         PrintWriter writer = new PrintWriter(outputStream);

         writer.println(s_msgBundle.getMessage("1048",false));
         writer.println();

         // Get the databases and their dbconfig details from the OCR configuration
         // and then write the database params, instances and services
         // into file in keyword=value format


         String [] opsList = this.m_ocrTree.listDatabases();
         // DATABASES lists all names as "(db1,db2)". For each name, the database keys are written
         // first, then its instances, then its services, so one database's keys stay together in
         // the file.
         String databaseStr = getStringFromList(opsList);

         if (databaseStr == null)
         {
            Trace.out("No database configuration to export");
         }
         else
         {
            Trace.out("DATABASES" + " = " + databaseStr);
            writer.println("DATABASES" + " = " + databaseStr);

            Trace.out("OPS count = " + opsList.length);

            for (int i = 0; i < opsList.length; i++)
            {
               ParallelServerConfig psConfig = m_ocrTree.getDatabaseConfiguration(opsList[i]);

               // Now add the database configuration details to the file
               exportDatabase(writer, psConfig);

               // Add the instances information for the database
               exportInstances(writer, psConfig);

               // Add the services information for the database
               exportServices(writer, psConfig);
            } //for databases
         } //if databases

         String [] nodes = this.m_ocrTree.listNodes();
         // Nodeapps are written only when listNodes returns some. Messages 1073 and 1074 mark
         // the start of the nodeapps and VIP range sections.
         if (nodes != null && nodes.length > 0)
         {
            String nodeAppsStr = getStringFromList(nodes);
            writer.println(s_msgBundle.getMessage("1073", false));
            Trace.out("NODEAPPS" + " = " + nodeAppsStr);
            writer.println("NODEAPPS" + " = " + nodeAppsStr);
            for (int i=0; i< nodes.length; i++)
            {
               NodeConfiguration nodeConfig =
                                 m_ocrTree.getNodeConfiguration(nodes[i]);
               exportNodeApps(writer, nodeConfig);
            } //for nodeapps
         } //if nodes
         else
         {
            Trace.out("No nodeapps configuration to export");
         }

         VIPRangeConfiguration [] vipRanges =
                                 m_ocrTree.getVIPRangeConfigurations();

         // VIP_RANGE lists every range's netmask in dotted-decimal form. Those same strings become
         // the key prefixes written by exportVIPRange, and import needs the two to match to find
         // each IP list.
         if (vipRanges != null && vipRanges.length > 0)
         {
            String [] netmasks = new String[vipRanges.length];
            for(int i = 0; i < vipRanges.length; i++)
            {
               Binary netmaskBin = vipRanges[i].getNetmask();
               DottedDecimalBinaryConverter decimalObj = new DottedDecimalBinaryConverter(netmaskBin);
               netmasks[i] = decimalObj.getDottedDecimal();
            } //for

            String netmaskStr = getStringFromList(netmasks);
            writer.println(s_msgBundle.getMessage("1074", false));
            Trace.out("VIP_RANGE"  + " = " + netmaskStr);
            writer.println("VIP_RANGE" + " = " + netmaskStr);
            for (int i=0; i< vipRanges.length; i++)
            {
               exportVIPRange(writer, vipRanges[i]);
            } //for vip ranges
         } //if vipranges
         else
         {
            Trace.out("No vip_range configuration to export");
         }

         // The writer is flushed and closed on the success path. Any exception from the OCR reads
         // or the writing is wrapped in a RawDeviceException that keeps only the message.
         writer.flush();
         writer.close();
         Object [] arg = new Object[1];
         arg[0] = fileName;
         System.out.println(s_msgBundle.getMessage("1043",false,arg));
      }
      catch(Exception e)
      {
         Trace.out(e);
         throw new RawDeviceException(e.getMessage());
      }
      return;
   }

  /************************************************************************
   * Reads configuration from file in keyword=value format and stores the
   * databases, nodeapps and vip ranges found there in the OCR configuration
   ************************************************************************/
   public void imp(String fileName) throws RawDeviceException
   {
      File configFile = new File(fileName);

      // The file must exist (message 1023) and be readable (message 1024 with "read") before
      // anything is parsed or written to the OCR.
      if (!configFile.exists())
      {
         Object [] args = new Object[1];
         args[0] = fileName;
         String msg = s_msgBundle.getMessage("1023",true,args);
         throw new RawDeviceException(msg);
      }
      else if (!configFile.canRead())
      {
         Object [] args = new Object[2];
         args[0] = fileName;
         args[1] = "read";
         String msg = s_msgBundle.getMessage("1024",true,args);
         throw new RawDeviceException(msg);
      }

      Properties properties = new Properties();
      try
      {
         FileInputStream fis = new FileInputStream(configFile);
         // "key = value" lines are parsed by Properties, which trims the whitespace around '='.
         // Later duplicate keys override earlier ones. Backslashes are doubled first so that
         // values such as paths are read back exactly as export wrote them.
         String text = new String(fis.readAllBytes(), "ISO-8859-1");
         properties.load(new StringReader(text.replace("\\", "\\\\")));
      }
      catch (Exception e)
      {
         Trace.out(e);
         throw new RawDeviceException(e.getMessage());
      }

         //import databases

      ParallelServerConfig psConfig = null;
      Trace.out("Loaded properties from the config file");
      // A missing DATABASES key gives null, which getListFromStr turns into an empty array, so the
      // loop does nothing. NODEAPPS and VIP_RANGE below behave the same way.
      String databases = properties.getProperty("DATABASES");
      String [] opsList = getListFromStr(databases, ",");

      try
      {
         for (int i = 0; i < opsList.length; i++)
         {
            // Each database starts as a fresh ParallelServerConfig holding only its name.
            // importDatabase fills it, and only the fully built object goes to
            // setDatabaseConfiguration. A RawDeviceException from a later database stops the
            // import; nothing here undoes databases stored earlier.
            psConfig = new ParallelServerConfig(opsList[i],null,null,null);

            Trace.out("importing database " + opsList[i]);
            importDatabase(fileName, properties, psConfig);

            m_ocrTree.setDatabaseConfiguration(psConfig);

            Trace.out("returned from setDatabaseConfiguration");
         }
         // Node apps are imported only after all databases. Each node's configuration is built by
         // importNodeapps and stored immediately, one setNodeConfiguration call per node.
         String nodeapps = properties.getProperty("NODEAPPS");

         String [] nodes = getListFromStr(nodeapps, ",");
         // load the entry for each node
         NodeConfiguration nodeConfig = null;
         for (int i=0; i<nodes.length; i++)
         {
            Trace.out("importing nodeapps " + nodes[i]);
            nodeConfig = importNodeapps(fileName, properties, nodes[i]);
            m_ocrTree.setNodeConfiguration(nodeConfig);
         }

         String vipRange = properties.getProperty("VIP_RANGE");
         String [] netmasks = getListFromStr(vipRange, ",");

         VIPRangeConfiguration [] vipRangeConfigs =
                            new VIPRangeConfiguration[netmasks.length];

         for(int i = 0; i < netmasks.length; i++)
         {
            Trace.out("importing vip range for netmask " + netmasks[i]);
            vipRangeConfigs[i] = importVipRange(fileName,properties,netmasks[i]);
         }

         // All ranges are stored in a single call, and the call is made even when VIP_RANGE is
         // absent and the array is empty.
         m_ocrTree.setVIPRangeConfigurations(vipRangeConfigs);
      }
      catch(OCRException e)
      {
         Trace.out(e);
         throw new RawDeviceException(e.getMessage());
      }
      // Message 1042 reports the file name and the raw DATABASES value, for example "(db1,db2)",
      // or null when that key was missing.
      Object [] args = new Object[2];
      args[0] = fileName;
      args[1] = databases;
      System.out.println(s_msgBundle.getMessage("1042", false, args));
   }

   private void importDatabase(String filename, Properties properties,
                               ParallelServerConfig psConfig)
                               throws RawDeviceException
   {

      //import the database parameters

      String dbPrefix = psConfig.getName() + ".";

      // oracle home is mandatory

      String oracleHome = properties.getProperty(dbPrefix+"ORACLE_HOME");

      Trace.out(dbPrefix+"ORACLE_HOME" + " = " + oracleHome);
      // ORACLE_HOME is the only database key whose absence aborts the import. Message 1025 names
      // both the file and the full key, for example db1.ORACLE_HOME.
      if (oracleHome == null)
      {
         Object [] args = new Object[2];
         args[0] = filename;
         args[1] = dbPrefix+"ORACLE_HOME";

         String msg = s_msgBundle.getMessage("1025",true,args);
         throw new RawDeviceException(msg);
      }

         psConfig.setOracleHome(oracleHome);

      // SPFILE, DOMAIN and ENABLED are applied only when present, so a missing key leaves whatever
      // the ParallelServerConfig constructor set.
      String spfile = properties.getProperty(dbPrefix+"SPFILE");
      Trace.out(dbPrefix+"SPFILE" + " = " + spfile);
      if(spfile != null)
      {
         psConfig.setSPFile(spfile);
      }

      String domain = properties.getProperty(dbPrefix+"DOMAIN");
      Trace.out(dbPrefix+"DOMAIN" + " = " + domain);
      if(domain != null)
      {
         psConfig.setDomain(domain);
      }

      String enabled = properties.getProperty(dbPrefix+"ENABLED");
      Trace.out(dbPrefix+"ENABLED" + " = " + enabled);
      if(enabled != null)
      {
         // Any ENABLED value other than exactly "true" (case-sensitive) yields false.
         psConfig.setEnabled((enabled.equals("true")?true:false));
      }

      String [] envList = null;

         String environ = properties.getProperty(dbPrefix+"ENVIRONMENT");
         // A blank or whitespace-only ENVIRONMENT is ignored. Otherwise a value such as
         // "(A=1,B=2)" becomes the array {"A=1","B=2"} passed to setEnv.
         if(environ!=null)
         {
            environ = environ.trim();

            if(environ.length() > 0)
            {
               Trace.out(dbPrefix+"ENVIRONMENT" + " = " + environ);
                  envList = getListFromStr(environ, ",");
                  psConfig.setEnv(envList);
            }
         } //if envvars

      String dbCluAlias = properties.getProperty(dbPrefix+"DB_CLU_ALIAS");

      Trace.out(dbPrefix+"DB_CLU_ALIAS" + " = " + dbCluAlias);

      if (dbCluAlias != null)
      {
         // The alias must hold three ':'-separated tokens; with fewer, nextToken throws
         // NoSuchElementException. The VIPAddress constructor's VirtualIPException is rewrapped as
         // a RawDeviceException.
         StringTokenizer st = new StringTokenizer(dbCluAlias, ":");
         String ipName = st.nextToken();
         String netmask = st.nextToken();
         String interfaceList = st.nextToken();

         String [] interfaces = getListFromStr(interfaceList,",");
         VIPAddress vip = null;

         try
         {
            vip = new VIPAddress(ipName, netmask, interfaces);
         }
         catch (VirtualIPException e)
         {
            Trace.out(e);
            throw new RawDeviceException(e.getMessage());
         }
         psConfig.setVIPAddress(vip);
      }

      String instances =  properties.getProperty(dbPrefix+"INSTANCE");
      Trace.out(dbPrefix+"INSTANCE" + " = " + instances);
      // Each name in the INSTANCE list, for example "(inst1,inst2)" giving inst1 and inst2, is
      // built by importInstance in file order. The resulting Vector is passed to setInstances.
      String [] instanceList = getListFromStr(instances, ",");

      Vector instVect = new Vector();
      for (int i=0; i<instanceList.length; i++)
      {
         Instance inst = importInstance(filename, properties, psConfig,
                                            instanceList[i]);

         instVect.addElement(inst);
      }

      if(instanceList != null)
      {
          Trace.out("Setting instances in psConfig");
          psConfig.setInstances(instVect);
      }
      else
      {
         Trace.out("Instance list is null");
      }

      String services = properties.getProperty(dbPrefix+"SERVICE");
      Trace.out(dbPrefix+"SERVICE" + " = " + services);

      // Services follow the same pattern as instances, using importService and setServices, in the
      // order they appear in the SERVICE list.
      String [] serviceList = getListFromStr(services, ",");

      Vector servVect = new Vector();
      for (int i=0; i<serviceList.length; i++)
      {
         ServiceComposite serv = importService(filename, properties, psConfig,
                                                   serviceList[i]);

         servVect.addElement(serv);
      }
      if (serviceList != null)
      {
           Trace.out("Setting services in psConfig");
           psConfig.setServices(servVect);
      }
      else
      {
           Trace.out("Service list is null");
      }
    }

   private Instance importInstance(String filename, Properties properties, ParallelServerConfig psConfig,
                                   String instName)
   {

      // Reads NODE, ENABLED and an optional ENVIRONMENT under "<db>.<instance>.". ENABLED has no
      // default and has equals called on it, so the key must be present; export writes it for
      // every instance.
      String instPrefix = psConfig.getName() + "." + instName + ".";

      String node = properties.getProperty(instPrefix+"NODE");
      Trace.out(instPrefix+"NODE" + " = " + node);

      String enabled = properties.getProperty(instPrefix+"ENABLED");
      Trace.out(instPrefix+"ENABLED" + " = " + enabled );

      String [] envList = null;

         String environ = properties.getProperty(instPrefix+"ENVIRONMENT");
         if(environ != null)
         {
            environ = environ.trim();

            if(environ.length() > 0 )
            {
               Trace.out(instPrefix+"ENVIRONMENT"  + " = " + environ);
                  envList = getListFromStr(environ, ",");
            }
         }

      // Enabled is true only for the exact string "true". The node value is passed through as
      // read, so it is null when NODE is missing.
      Instance instance = new Instance(instName, node, envList, (enabled.equals("true")?true:false));

      return instance;
   }

   /***************************************************************************
    * Builds a service from the keys database.servicename.<param> in the
    * config file. The INSTANCES key holds a comma separated list of
    * (instance:type:enabled) entries.
    ***************************************************************************/
   private ServiceComposite importService(String filename, Properties properties, ParallelServerConfig psConfig,
                                          String servName)
   {

   // Builds the service from keys under "<db>.<service>.". TAFPOLICY may be absent and is then
   // passed as null. ENABLED must be present because equals is called on it when the
   // ServiceComposite is built.
   String servPrefix =  psConfig.getName() + "." + servName + ".";
   String servEnabled = properties.getProperty(servPrefix+"ENABLED");
   Trace.out(servPrefix+"ENABLED" + " = " + servEnabled);

   String tafpolicy = properties.getProperty(servPrefix+"TAFPOLICY");
   Trace.out(servPrefix+"TAFPOLICY" + " = " + tafpolicy);

   String [] envList = null;

      String environ = properties.getProperty(servPrefix+"ENVIRONMENT");
      if(environ != null)
      {
            environ = environ.trim();

            if(environ.length() > 0)
            {
            Trace.out(servPrefix + "ENVIRONMENT" + " = " + environ);
               envList = getListFromStr(environ, ",");
            }
      }
   String instances = properties.getProperty(servPrefix+"INSTANCES");
   Trace.out(servPrefix+"INSTANCES" + " = " + instances);

   // An INSTANCES value of "(inst1:t1:true),(inst2:t1:false)" splits into "inst1:t1:true" and
   // "inst2:t1:false". Each entry must hold three ':'-separated tokens: name, type and enabled.
   String [] instList = getListFromStr(instances,",");

   Vector servInstances = new Vector();
   for (int i = 0; i < instList.length; i++)
   {
         Trace.out("instList[" + i + "] = " + instList[i]);

         StringTokenizer st = new StringTokenizer(instList[i],":");
         String instName = st.nextToken();
         String type = st.nextToken();
         String enabledStr = st.nextToken();

      boolean enabled = false;
      if (enabledStr.equals("true"))
      {
         enabled = true;
      }
      Trace.out("ServiceInstance instName = " +  instName);
      Trace.out("ServiceInstance type = " +  type);
      Trace.out("ServiceInstance enabled = " +  enabled);

         ServiceInstance si = new ServiceInstance(servName, instName,
                                                  type, enabled);

      servInstances.addElement(si);
   }

   // The Vector is copied into an exactly sized array because ServiceComposite takes a
   // ServiceInstance[]. The database name from psConfig is passed as the last argument.
   ServiceInstance [] servInstArr = new ServiceInstance[servInstances.size()];
   servInstances.copyInto(servInstArr);

   ServiceComposite sc = new ServiceComposite(servName, servInstArr,
                                              tafpolicy, envList,
                                              servEnabled.equals("true"),
                                              psConfig.getName());

   return sc;
   } //importService

   private NodeConfiguration importNodeapps(String filename, Properties properties, String nodeName)
                                                         throws RawDeviceException
   {
   //import the nodeapps parameters
   String nodePrefix = nodeName + ".";
   // Reads <node>.ORACLE_HOME, <node>.VIP and an optional <node>.ENVIRONMENT. A missing
   // ORACLE_HOME raises message 1025 with the file and the full key, just as importDatabase does.
   String oracleHome = properties.getProperty(nodePrefix+"ORACLE_HOME");
   Trace.out(nodePrefix+"ORACLE_HOME" + " = " + oracleHome);

   if (oracleHome == null)
   {
      Object [] args = new Object[2];
      args[0] = filename;
      args[1] = nodePrefix+"ORACLE_HOME";
      String msg = s_msgBundle.getMessage("1025",true,args);
      throw new RawDeviceException(msg);
   }


   String vip      = properties.getProperty(nodePrefix+"VIP");
   Trace.out(nodePrefix+"VIP" + " = " + vip);
   // VIP must be present and have the form ip:netmask:(interfaces). A null value makes the
   // StringTokenizer constructor throw NullPointerException, and fewer than three tokens make
   // nextToken throw.
   StringTokenizer st = new StringTokenizer(vip, ":");
   String ip = st.nextToken();
   String netmask = st.nextToken();
   String interfaceStr = st.nextToken();

   String [] interfaces = getListFromStr(interfaceStr,",");

   VIPAddress vipAddress = null;

   try
   {
      vipAddress = new VIPAddress(ip, netmask, interfaces);
   }
   catch (VirtualIPException e)
   {
      Trace.out(e);
      throw new RawDeviceException(e.getMessage());
   }

   String [] envList = null;

      String environ = properties.getProperty(nodePrefix+"ENVIRONMENT");
      if(environ != null)
      {
            environ = environ.trim();

            if(environ.length() > 0)
            {
            Trace.out(nodePrefix+"ENVIRONMENT" + " = " + environ);
               envList = getListFromStr(environ, ",");
            }
      }

   NodeConfiguration nodeConfig = new NodeConfiguration(nodeName,
                                                        oracleHome,
                                                        vipAddress,
                                                        envList);

   return nodeConfig;
   }

   private VIPRangeConfiguration importVipRange(String filename, Properties properties,
                                                String netmask) throws RawDeviceException
   {
        //import the vip range parameters
      String netmaskPrefix = netmask + ".";
      // Looks up "<netmask>.IP" using the netmask text exactly as listed under VIP_RANGE. It
      // converts each dotted address and the netmask to Binary, and lets VIPRangeConfiguration
      // check them; a VirtualIPException is rewrapped as a RawDeviceException.
      String ips = properties.getProperty(netmaskPrefix+"IP");
      Trace.out(netmaskPrefix+"IP"  + " = " + ips);
      String [] ipList = getListFromStr(ips, ",");

      Binary [] ipListBin = new Binary[ipList.length];

      for(int i = 0; i < ipList.length; i++)
      {
         Trace.out("ipList[" + i + "] = " + ipList[i]);
         ipListBin[i] =
            new DottedDecimalBinaryConverter(ipList[i]).getBinary();
      }

      Trace.out("netmask = " + netmask);

      Binary netmaskBin = new DottedDecimalBinaryConverter(netmask).getBinary();

      VIPRangeConfiguration vipRangeConfig = null;

      try
      {
         vipRangeConfig = new VIPRangeConfiguration(netmaskBin,ipListBin);
      }
      catch(VirtualIPException e)
      {
         Trace.out(e);
         throw new RawDeviceException(e.getMessage());
      }

      return vipRangeConfig;
   }

   //returns an empty array if str is empty or null

   private String [] getListFromStr(String str, String delim)
   {
      String [] list = new String[0];

      if(str == null)
      {
         Trace.out("Returning empty list");
         return list;
      }

      // Splits on any character of delim, removes every '(' and ')', and trims each piece.
      // Example: "(db1, db2)" with "," gives tokens "(db1" and " db2)", which become "db1" and
      // "db2". StringTokenizer skips empty pieces between adjacent delimiters, so "a,,b" yields
      // two items, and countTokens sizes the array exactly.
      StringTokenizer st = new StringTokenizer(str,delim);
      list = new String[st.countTokens()];

      int i = 0;
      while (st.hasMoreTokens())
      {
         String item = st.nextToken();

         // Parentheses are turned into spaces that trim removes only at the ends; for example
         // "(a)b" becomes " a b" and then "a b".
         if (item.indexOf('(') >= 0)
         {
            item = item.replace('(',' ');
         }
         if (item.indexOf(')') >= 0)
         {
            item = item.replace(')',' ');
         }
         list[i] = item.trim();
         i++;
      }
      return list;
   }


   private String getStringFromList(String [] list)
   {

      // Joins the items with commas and wraps them in parentheses, so {"db1","db2"} becomes
      // "(db1,db2)". Null or empty input returns null, which callers such as the ENVIRONMENT,
      // INSTANCE and SERVICE writers use to skip the key.
      StringBuffer sb = new StringBuffer();

      if ((list != null) && (list.length > 0))
      {
         for (int i=0; i< list.length; i++)
         {
            sb.append(list[i]);
            if (i < list.length-1)
            {
               sb.append(",");
            }
         }
         String retString = String.valueOf('(') + sb.toString() +
                            String.valueOf(')');
         Trace.out("retString = " + retString);
         return retString;
      }
      return null;

   }

   private String [] getActiveDaemonNodes()
   {
      try
      {
         // Gets the cluster node list and keeps, in the same order, only the nodes where
         // isDaemonRunning is true. A ClusterException from creating or querying GetActiveNodes is
         // traced and yields an empty array instead of an error.
         GetActiveNodes getActiveNodes = GetActiveNodes.create();
         String [] nodeList = getActiveNodes.getNodeList();
         Vector  nodeVector =  new Vector();

         for (int i = 0; i < nodeList.length; i++)
         {
            Trace.out("active node = " + nodeList[i]);
            if (getActiveNodes.isDaemonRunning(nodeList[i]))
            {
               nodeVector.addElement(nodeList[i]);
            }
         }
         // The matching names are copied from the Vector into an exactly sized String array.
         String[] nodes = new String[nodeVector.size()];

         Enumeration e = nodeVector.elements();

         int index = 0;
         while (e.hasMoreElements()){
            nodes[index++] = (String)e.nextElement();
            Trace.out("nodes = " + nodes[index-1]);
         }
         return nodes;
       }
      catch(ClusterException e)
      {
         Trace.out("Ignoring Cluster Exception: " + e);
         return new String [] { };
      }
   }

   private static void setupTracing()
   {
      // For tracing
      boolean tracingOn =
      Boolean.getBoolean("TRACING.ENABLED");
      // Tracing is switched on by the system property TRACING.ENABLED=true, and its level comes
      // from TRACING.LEVEL, default 16, parsed in base 10. A non-numeric level throws
      // NumberFormatException, which occurs before main's try block. Logging to a file starts only
      // when tracing is on and srvm.srvconfig.tracefile is set.
      int tracingLvl = Integer.parseInt(
      System.getProperty("TRACING.LEVEL",
      String.valueOf(16)), 10);
      String traceFileName =
      System.getProperty("srvm.srvconfig.tracefile");
      Trace.traceEnabled(tracingOn);
      Trace.setTraceLevel(tracingLvl);
      if(tracingOn && traceFileName != null)
      {
         boolean succ = Trace.enableLogging(traceFileName);
         Trace.out("Trace.enableLogging returns " + succ);
      }
      Trace.out("tracing is " + tracingOn + " at level " + tracingLvl +
                " to file " + traceFileName);
   }

   public static void main(String[] args)
   {
      // Tracing is set up before dispatch so that every command is traced. Only RawDeviceException
      // is caught at the end: its message goes to stdout, and the stack trace is printed only
      // while toPrintStackTrace is true.
      setupTracing();

      try
      {
         if ((args.length == 0) || (args.length > 7))
         {
            if (args.length > 7)
            {
               // With more than seven arguments, the surplus words are echoed through message
               // 1055: everything from the second argument after -help or -?, otherwise from the
               // third. Example: "-exp out.txt a b c d e f" (eight arguments) echoes "a b c d e f"
               // with "-exp", then usage is shown.
               int extra;
               StringBuffer sb = new StringBuffer();
               if (args[0].equalsIgnoreCase("-help") ||
                   args[0].compareTo("-?") == 0)
               {
                  extra = 1;
               }
               else
               {
                  extra = 2;
               }
               for(int i=extra; i<args.length; i++)
               {
                  sb.append(args[i]);
                  if(i < args.length-1)
                  {
                     sb.append(" ");
                  }
               }
               Object [] argList = new Object[2];
               argList[0] = sb.toString();
               argList[1] = args[0];
               System.out.println
                  (s_msgBundle.getMessage("1055", false, argList));
            }
            help();
         }
         else if (args[0].equalsIgnoreCase("-init"))
         {
            // -init alone initializes at install level, and exactly "-init -f" (case-insensitive)
            // forces format level. Any other second argument is echoed through message 1038,
            // followed by usage.
            if (args.length == 1)
            {
               RawDeviceUtil util = new RawDeviceUtil();
               util.init(false);
            }
            else if ((args.length == 2) && (args[1].equalsIgnoreCase("-f")))
            {
               RawDeviceUtil util = new RawDeviceUtil();
               util.init(true);
            }
            else
            {
               Object [] argList = new Object[1];
               argList[0] = args[1];
               System.out.println(s_msgBundle.getMessage("1038",false,argList));
               help();
            }
         }
         else if (args[0].equalsIgnoreCase("-exp"))
         {
            // -exp needs exactly one file name: no name gives message 1040, and extra arguments
            // give message 1039. For an export, the OCR tree is opened at reboot level.
            if (args.length < 2)
            {
               Object [] argList = new Object[1];
               argList[0] = "-exp";
               System.out.println(s_msgBundle.getMessage("1040",false,argList));
               Trace.out("Missing file name argument for -exp option");
               help();
          }
          else if(args.length == 2)
          {
               Trace.out("fileName=" + args[1]);
             Trace.out("Initialising OCR in REBOOT LEVEL");

             RawDeviceUtil util = new RawDeviceUtil(OCR.OCRJ_PROCR_REBOOT_LEVEL);
             util.export(args[1]);
          }
          else
          {
             Object [] argList = new Object[1];
             argList[0] = "-exp";
             System.out.println(s_msgBundle.getMessage("1039",false,argList));
             help();
          }
         }
         else if (args[0].equalsIgnoreCase("-imp"))
         {
            // -imp with anything other than exactly one file name prints message 1040 and usage.
            // For an import, the OCR tree is opened at the default MT level before imp reads the
            // file.
            if (args.length != 2)
            {
               Object [] argList = new Object[1];
               argList[0] = "-imp";
               System.out.println(s_msgBundle.getMessage("1040",false,argList));
               help();
            }
         else if(args.length == 2)
         {
            Trace.out("fileName=" + args[1]);
            Trace.out("Initialising OCR in DEFAULT MT LEVEL");
            RawDeviceUtil util = new RawDeviceUtil(OCR.OCRJ_PROCR_DEFAULT_MT_LEVEL);
            util.imp(args[1]);
         }
         else
         {
            Object [] argList = new Object[1];
            argList[0] = "-imp";
            System.out.println(s_msgBundle.getMessage("1039",false,argList));
            help();
         }
         }
         else if (args[0].equalsIgnoreCase("-help") || (args[0].compareTo("-?") == 0))
         {
            // Any words after -help or -? are echoed through message 1055 before the usage text.
            if (args.length > 1)
            {
               StringBuffer sb = new StringBuffer();
               for(int i=1; i<args.length; i++)
               {
                  sb.append(args[i]);
                  if(i < args.length-1)
                  {
                     sb.append(" ");
                  }
               }
               Object [] argList = new Object[2];
               argList[0] = sb.toString();
               argList[1] = args[0];
               System.out.println
                  (s_msgBundle.getMessage("1055", false, argList));
            }
            help();
         }
         else if ((args[0].equalsIgnoreCase("-upgrade")) ||
                  (args[0].equalsIgnoreCase("-downgrade")))
         {
            // The whole argument array, including the -upgrade or -downgrade flag, goes to
            // DatabaseConfigConverter. Its RawDeviceException is handled here, printed to stderr
            // with usage, whereas other commands report their errors to stdout.
            DatabaseConfigConverter dbConfigConverter =
                                         new DatabaseConfigConverter();
            try
            {
               dbConfigConverter.databaseConfigMain(args);
            }
            catch(RawDeviceException e)
            {
               Trace.out(e);
               System.err.println(e.getMessage());
               help();
            }
         }
         else
         {
            // Any other first argument is echoed through message 1039, followed by usage.
            Object [] argList = new Object[1];
            argList[0] = args[0];
            System.out.println(s_msgBundle.getMessage("1039",false,argList));
            help();
         }
      }
      catch(RawDeviceException e)
      {
         System.out.println(e.getMessage());

         if(toPrintStackTrace)
         {
            e.printStackTrace();
         }
      }
   }
}
