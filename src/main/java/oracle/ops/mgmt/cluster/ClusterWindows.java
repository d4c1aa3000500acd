package oracle.ops.mgmt.cluster;

import java.util.Map;

import oracle.ops.mgmt.command.CommandFactory;
import oracle.ops.mgmt.command.file.SetAclsCommand;
import oracle.ops.mgmt.command.registry.CreateRegKeyCommand;
import oracle.ops.mgmt.command.registry.DeleteRegKeyCommand;
import oracle.ops.mgmt.command.registry.DeleteRegValueCommand;
import oracle.ops.mgmt.command.registry.ExistsRegKeyCommand;
import oracle.ops.mgmt.command.registry.GetRegDataCommand;
import oracle.ops.mgmt.command.registry.GetRegSubKeyCommand;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.registry.SetRegValueCommand;
import oracle.ops.mgmt.command.service.CheckServiceCommand;
import oracle.ops.mgmt.command.service.CreateServiceCommand;
import oracle.ops.mgmt.command.service.CreateServiceDepCommand;
import oracle.ops.mgmt.command.service.DeleteServiceCommand;
import oracle.ops.mgmt.command.service.QueryServiceDepCommand;
import oracle.ops.mgmt.command.service.RemoveServiceDepCommand;
import oracle.ops.mgmt.command.service.StartServiceCommand;
import oracle.ops.mgmt.command.service.StopServiceCommand;
import oracle.ops.mgmt.command.util.RebootNodeCommand;
import oracle.ops.mgmt.command.util.RegisterOCXCommand;
import oracle.ops.mgmt.command.util.UpdateEnvCommand;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

public class ClusterWindows implements Constants  {

   /* modes */
   public static final int AUTO = 2;
   public static final int MANUAL = 1;
   public static final int BATCH  = 3;
   public static final int BLOCKING = 4;

   /* states */
   public static final int SERVICE_STOPPED = 3;
   public static final int SERVICE_START_PENDING = 4;
   public static final int SERVICE_STOP_PENDING = 5;
   public static final int SERVICE_RUNNING = 6;
   public static final int SERVICE_CONTINUE_PENDING = 7;
   public static final int SERVICE_PAUSE_PENDING = 8;
   public static final int SERVICE_PAUSED = 9;
   public static final int SERVICE_STATE_DIFFERENT = 10;
   public static final int SERVICE_INVALID  =  0;
  
   /**
    * BLOCKING is the default mode. In that mode every registry or service-option call builds a
    * fresh helper, uses it once and destroys it.
    */
   private int m_mode = BLOCKING; /* initialized with Blocking mode */
   /**
    * Passed to every registry and service-option helper call. No method in this class ever sets it
    * to false, so batch helpers also receive true.
    */
   private boolean m_isBlocking = true;
   /**
    * Number of registry commands queued in batch mode. execute waits for this many to finish.
    */
   private int m_commandCount = 0;
   /**
    * Set only by createGetActiveNodes. Cluster-wide batch calls add it to m_commandCount.
    */
   private int m_noOfNodes;
   private String m_localNode = null;
   private GetActiveNodes m_activeNodes = null;
   private ClusterService clusterService;
   private ClusterServiceOption m_clusterService = null;	
   private ClusterRegistry m_clusterRegistry = null;
   private static MessageBundle s_msgBundle =
	MessageBundle.getMessageBundle("Prkn");//NOI18N

   /**
    * Only BATCH and BLOCKING are accepted. AUTO, MANUAL or any other value throws
    * IllegalArgumentException. Batch mode queues work until execute is called. Blocking mode runs
    * each command as soon as it is called.
    */
   public  ClusterWindows(int mode) throws ClusterException {
      m_mode=mode;
      if (m_mode == BATCH) {
           
	     // In batch mode one ClusterBatch and one ClusterRegistry are kept for the life of this
	     // object, so queued work survives until execute.
	     clusterService = new ClusterBatch();
             m_clusterRegistry = new ClusterRegistry();
             m_clusterService = new ClusterServiceOption();
         } else if (m_mode == BLOCKING) {
           m_isBlocking = true;
           // In blocking mode no registry is created here. Each registry method makes and destroys
           // its own.
           clusterService = ClusterConfig.init();
      } else {
          throw new IllegalArgumentException();
      }
   }

   /**
    * Defaults to blocking mode.
    */
   public ClusterWindows() throws ClusterException{
	 this(BLOCKING);
   }

   /**
    * Create registry key on all active cluster nodes.
    * @param key  the path to the parent key that the key has to be created on.
    * @param subKey  the registry key name. This name cannot contain the 
    * backslash and cannot be a zero-length string.
    * @exception ClusterException if the key already exists, or any
    * unexpect exception occurs, the exception shall be thrown
    * to the caller.
    */
   public void createRegKeyCluster(String key, String subKey)
       throws ClusterException {
	  // A new registry per call in blocking mode. It is destroyed after the single operation, so
	  // nothing is kept between calls.
	  if (m_mode == BLOCKING) {
            m_clusterRegistry = new ClusterRegistry();
          }
          if (m_mode == BATCH) {
               // Cluster-wide batch calls count one command per active node. m_noOfNodes is only
               // refreshed by createGetActiveNodes, which is called just before counting.
               createGetActiveNodes();
               m_commandCount = m_commandCount + m_noOfNodes;
          }

          m_clusterRegistry.createRegKeyCluster(key, subKey, m_isBlocking);
          if ( m_mode==BLOCKING ) {
               m_clusterRegistry.destroy();
          }
   }
   /**
    * Create registry key on all cluster nodes specified in the parameter.
    * @param key  the path to the parent key that the key has to be created on.
    * @param subKey  the registry key name. This name cannot contain the 
    * backslash and cannot be a zero-length string. 
    * @param nodeNames  the nodes in which the registry key needs to be
    * created.
    * @exception ClusterException if the key already exists, or any
    * unexpect exception occurs, the exception shall be thrown
    * to the caller.
    */
   public void createRegKeyOnNodes(String key, String subKey,
	String[] nodeNames)
       throws ClusterException {
	  if (m_mode == BLOCKING) {
            m_clusterRegistry = new ClusterRegistry();
          }
          if (m_mode == BATCH) {
                      // One queued command per named node. A null nodeNames array throws
                      // NullPointerException here.
                      m_commandCount =
                           m_commandCount + nodeNames.length;
          }

          m_clusterRegistry.createRegKeyOnNodes(key, subKey,
          nodeNames,m_isBlocking);
          if (  m_mode==BLOCKING ) {
                      m_clusterRegistry.destroy();
          }

    }
   /**
    * Create registry key on the local node.
    * @param key  the path to the parent key that the key has to be created on.
    * @param subKey  the registry key name. This name cannot contain the 
    * backslash and cannot be a zero-length string. 
    * @exception ClusterException if the key already exists, or any
    * unexpect exception occurs, the exception shall be thrown
    * to the caller.
    */
   public void createRegKeyOnNode(String key, String subKey)
       throws ClusterException {
       // "localnode" selects the local machine in every per-node method of this class.
       createRegKeyOnNode(key, subKey, "localnode");
    }
   /**
    * Create registry key on the specified node.
    * @param key  the path to the parent key that the key has to be created on.
    * @param subKey  the registry key name. This name cannot contain the 
    * backslash and cannot be a zero-length string. 
    * @param nodeName  the node in which the key needs to be created.
    * @exception ClusterException if the key already exists, or any
    * unexpect exception occurs, the exception shall be thrown
    * to the caller.
    */
   public void createRegKeyOnNode(String key, String subKey, 
         String nodeName) throws ClusterException {
 
         ClusterCmd.assertNode(nodeName);

         // The literal "localnode" (in any case) is turned into a null node. Commands here treat a
         // null node as the local machine, while error messages still show the caller's name.
         String node = "localnode".equalsIgnoreCase(nodeName) ? null : nodeName;

         // In batch mode the single node is wrapped in a one-element array and queued through the
         // multi-node path, so the command count grows by one.
         if (m_mode == BATCH) {
              String[] nodeNames = new String[1];
              nodeNames[0] = node;
              createRegKeyOnNodes(key, subKey, nodeNames);
         }
         else {
              CreateRegKeyCommand command = new CreateRegKeyCommand(node,
              key, subKey);
              Trace.out("CreateRegKeyCommand status=" + command.execute());
              NativeResult result = command.getResultObject();

              // A failed native status becomes a ClusterException. Its arguments are the subkey,
              // parent key, requested node name and OS error text.
              if (!result.getStatus()) {
                   String args[] = {subKey, key, nodeName, 
                          result.getOSString()};
                   throw new ClusterException(s_msgBundle.getMessage(
                     "1116", true, args));  
              }
         }
   }

   /**
    * Get the registry sub key names on the local node.
    * @param key  the path to the parent key.
    * @return String[]  the list of registry subkeys under specified parent 
    * key.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
   public String[] getRegSubKey(String key) throws ClusterException {
     return getRegSubKey(key, "localnode");
   }
	 
   /**
    * Get the registry sub key names.
    * @param key  the path to the parent key that the key has to reside on.
    * @param nodeName  the node name.
    * @return String[]  the list of registry subkeys under specified parent 
    * key.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
   public String[] getRegSubKey(String key, String nodeName) 
      throws ClusterException {

        ClusterCmd.assertNode(nodeName);
        // The parent key must be non-blank, but unlike the setters it does not need a backslash.
        assertKey(key, false);

        String node = "localnode".equalsIgnoreCase(nodeName) ? null : nodeName;

        GetRegSubKeyCommand command =
             new GetRegSubKeyCommand(node, key);
        Trace.out("getRegSubKey status = " + command.execute());

        NativeResult nativeResult = command.getResultObject();
        if (! nativeResult.getStatus() ) {
          String args[] = null;
          // Separate messages are used for the local and remote cases. The remote message carries
          // the node name as an extra argument.
          String msgCode = (node != null) ? "1070" : "1069";
          if (node != null) {
               String args1[] = { key, nodeName, nativeResult.getOSString()};
               args = args1;
          } else {
               String args2[] = { key, nativeResult.getOSString() };
               args = args2;
          }
          throw new ClusterException(s_msgBundle.getMessage(msgCode, 
               true, args));
        }

        /* process the result data */
        RegistryKeyData regKeyData = command.getDataObject();
        String[] result = regKeyData.getStringArrayData();
        // A null array from the native call means there are no subkeys. Callers always get a
        // non-null array.
        if (result == null) {
          // There is no sub-key. Return an empty array.
           result = new String[0];
        }
        return result;
     }

   /**
    * Delete registry key on all cluster nodes.
    * @param key  the path to the parent key that the key has to be 
    * deleted from.
    * @param subKey  the registry key name. This name cannot contain the 
    * backslash and cannot be a zero-length string. 
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
   public void deleteRegKeyCluster(String key, String subKey)
       throws ClusterException {
 		
          // The parent key and subkey must both be non-blank. Each uses its own message when it is
          // missing.
          assertKey(key, false);
          assertKey(subKey, true);
	  // Refreshes the active node count before it is added to m_commandCount in batch mode.
	  createGetActiveNodes();	

          if (m_mode == BLOCKING) {
                      m_clusterRegistry = new ClusterRegistry();
          }
          if (m_mode == BATCH) {
                      m_commandCount =
                               m_commandCount + m_noOfNodes;
          }

          m_clusterRegistry.deleteRegKeyCluster(key, subKey, 
                           m_isBlocking);
          if (  m_mode==BLOCKING ) {
                      m_clusterRegistry.destroy();
          }

   }
	
   /**
    * Delete registry key on all nodes specified in the parameter.
    * @param key  the path to the parent key that the key has to be 
    * deleted from.
    * @param subKey  the registry key name. This name cannot contain the
    * backslash and cannot be a zero-length string. 
    * @param nodeNames  the node in which the key needs to be deleted.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
   public void deleteRegKeyOnNodes(String key, String subKey,
	 String[] nodeNames) throws ClusterException {
 		
	  assertKey(key, false);
          assertKey(subKey, true);
          // Node names are checked before any registry helper is created, so bad input leaves no
          // helper behind.
          ClusterCmd.assertNodes(nodeNames);
          if (m_mode == BLOCKING) {
              m_clusterRegistry = new ClusterRegistry();
          }
          if (m_mode == BATCH) {
             m_commandCount =
                    m_commandCount + nodeNames.length;
          }

          m_clusterRegistry.deleteRegKeyOnNodes(key, subKey,
                         nodeNames, m_isBlocking);
          if (  m_mode==BLOCKING ) {
              m_clusterRegistry.destroy();
          }
    }
   /**
    * Delete registry key on the local node.
    * @param key  the path to the parent key that the key has to be 
    * deleted from.
    * @param subKey  the registry key name. This name cannot contain the
    * backslash and cannot be a zero-length string. 
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
   public void deleteRegKeyOnNode(String key, String subKey)
       throws ClusterException {
       deleteRegKeyOnNode(key, subKey, "localnode");
    }
 
    /**
     * Delete registry key on the specified node.
     * @param key  the path to the parent key that the key has to be 
     * deleted from.
     * @param subKey  the registry key name. This name cannot contain the 
     * backslash and cannot be a zero-length string. 
     * @param nodeName  the node in which the key needs to be deleted.
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     */
    public void deleteRegKeyOnNode(String key, String subKey,
       String nodeName) throws ClusterException {
        assertKey(key, false);
        assertKey(subKey, true);
        ClusterCmd.assertNode(nodeName);

        String node = "localnode".equalsIgnoreCase(nodeName) ? null : nodeName;

        if (m_mode == BATCH) {
            // Batch mode passes the mapped node, which is null for the local node, into the
            // multi-node path.
            deleteRegKeyOnNodes(key, subKey, new String[] {node});
        } else {
            DeleteRegKeyCommand command =
                 new DeleteRegKeyCommand(node, key, subKey);
            Trace.out("DeleteRegKeyCommand status = " + command.execute());
            NativeResult result = command.getResultObject();
            if (! result.getStatus() ) {
                String args[] = { subKey, key, nodeName, 
                                   result.getOSString()};
                throw new ClusterException(s_msgBundle.getMessage(
                "1117", true, args));  
            }
        }
     }
 
    /**
     * Set the specified registry key data on all cluster nodes.
     * @param key  the path to the parent key that the key has to be 
     * created on.
     * @param value  the value.
     * @param data  the data that needs to be set for the keyValue.
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     */
    public void setRegValueCluster(String key, String value,
       String data) 
       throws ClusterException {
          setRegValueCluster(key, value, data, false);
    }
    

   /**
    * Set the specified registry key data on all cluster nodes.
    * @param key  the path to the parent key that the key has to be 
    * created on.
    * @param value  the value.
    * @param data  the data that needs to be set for the keyValue.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
    public void setRegValueCluster(String key, String value, 
          String data, boolean expand) 
       throws ClusterException {
          // The String overloads wrap their single value in a one-element array for the generic
          // setter.
          Object []keyData = new Object[1];
          keyData[0] = data;
          // An expandable string uses data type code 14 and a plain string uses 10. Both are read
          // back through the string path.
          if (expand) {
              setRegValueCluster(key, value, keyData,
                  14);
          } else {
              setRegValueCluster(key, value, keyData,
                  10);
          }
    
    }
 
   /**
    * Set the specified registry key data on all cluster nodes.
    * @param key  the path to the parent key that the key has to be 
    * created on.
    * @param value  the value.
    * @param data  the data that needs to be set for the keyValue.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
   public void setRegValueCluster(String key, String value, 
          Integer data) 
       throws ClusterException {
          // Integer data uses data type code 12.
          Object []keyData = new Object[1];
          keyData[0] = data;
          setRegValueCluster(key, value, keyData,
             12);
    }
 
 
   /**
    * Set the specified registry key data on all cluster nodes.
    * @param key  the path to the parent key that the key has to be 
    * created on.
    * @param value  the value.
    * @param data  the data that needs to be set for the keyValue.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
    public void setRegValueCluster(String key, String value, 
          Byte data) 
       throws ClusterException {
          // Byte data uses data type code 13.
          Object []keyData = new Object[1];
          keyData[0] = data;
          setRegValueCluster(key, value, keyData,
             13);
    }
 
 
    /**
    * Set the specified registry key data on all cluster nodes.
    * @param key  the path to the parent key that the key has to be 
    * created on.
    * @param value  the value.
    * @param data  the data that needs to be set for the keyValue.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
    public void setRegValueCluster(String key, String value,
          String[] data) 
       throws ClusterException {
          // A string array is passed as is, with data type code 11. Each element becomes one
          // entry.
          setRegValueCluster(key, value, data,
             11);
    }
 

    /** 
     * Set the specified registry key data.
     * @throws ClusterException if any error occurs.
     */
 
    protected void setRegValueCluster(String key, String keyValue,
              Object []data, int dataType)
       throws ClusterException {
      Trace.out( "Setting value/data for registry key (" + key + ")");
      assertKey(key, false);
      assertValidKey(key);
      // Must run before counting, so the batch count uses the current number of active nodes.
      createGetActiveNodes();

      if (m_mode == BLOCKING) {
          m_clusterRegistry = new ClusterRegistry();
      }
      if (m_mode == BATCH) {
          m_commandCount = m_commandCount + m_noOfNodes;
      }

      m_clusterRegistry.setRegValueCluster(key, keyValue, data,
      dataType, m_isBlocking);

      Trace.out("Registry key value/data is set");

      if (  m_mode==BLOCKING ) {
                  m_clusterRegistry.destroy();
      }

    }
	

   /**
    * Set the specified registry key data on the nodes specified in
    * the parameter.
    * @param key  the path to the parent key that the key has to be 
    * created on.
    * @param value  the value.
    * @param data  the data that needs to be set for the keyValue.
    * @param nodeNames  the node in which the key data needs to be set.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
    public void setRegValueOnNodes(String key, String keyValue,
          String data, String []nodeNames) throws ClusterException {
          setRegValueOnNodes(key, keyValue, data, false, nodeNames);
    }

    /** 
     * Set the specified registry key data on the nodes specified in
     * the parameter.
     * @throws ClusterException if any error occurs.
     */

    public void setRegValueOnNodes(String key, String keyValue,
          String data, boolean expand, String []nodeNames) 
          throws ClusterException {
          Object []keyData = new Object[1];
          keyData[0] = data;
          if (expand) {
              setRegValueOnNodes(key, keyValue, keyData,
                  14, nodeNames);
          } else {
              setRegValueOnNodes(key, keyValue, keyData,
                  10, nodeNames);
          }
    }
 
    /** 
     * Set the specified registry key data on the nodes specified in
     * the parameter.
     * @throws ClusterException if any error occurs.
     */
 
    public void setRegValueOnNodes(String key, String keyValue,
          Integer data, String []nodeNames) 
          throws ClusterException {
          Object []keyData = new Object[1];
          keyData[0] = data;
          setRegValueOnNodes(key, keyValue, keyData,
              12, nodeNames);
    }
   

    /** 
     * Set the specified registry key data on the nodes specified in
     * the parameter.
     * @throws ClusterException if any error occurs.
     */
 
    public void setRegValueOnNodes(String key, String keyValue,
          Byte data, String []nodeNames) 
          throws ClusterException {
          Object []keyData = new Object[1];
          keyData[0] = data;
          setRegValueOnNodes(key, keyValue, keyData,
              13, nodeNames);
    }
   
    /** 
     * Set the specified registry key data on the nodes specified in
     * the parameter.
     * @throws ClusterException if any error occurs.
     */
 
    public void setRegValueOnNodes(String key, String keyValue,
          String []data, String []nodeNames) 
          throws ClusterException {
          setRegValueOnNodes(key, keyValue, data,
              11, nodeNames);
    }
   

    /** 
     * Set the specified registry key data on the nodes specified in
     * the parameter.
     * @throws ClusterException if any error occurs.
     */
    protected void setRegValueOnNodes(String key, String keyValue, 
          Object []data, int dataType, String []nodeNames) 
         throws ClusterException {
         Trace.out( "Setting value/data for registry key (" + key + ")");
         ClusterCmd.assertNodes(nodeNames);
         assertKey(key, false);
         assertValidKey(key);
          
         if (m_mode == BLOCKING) {
            m_clusterRegistry = new ClusterRegistry();
         }

         m_clusterRegistry.setRegValueOnNodes(key, keyValue, data,
         dataType, nodeNames, m_isBlocking);

         Trace.out("Registry key value/data is now set");

         // Unlike the other on-nodes methods, the batch count is added after the command is handed
         // to the registry. The total seen by execute is the same either way.
         if (m_mode == BATCH) {
            m_commandCount = m_commandCount + nodeNames.length;
         }
         if ( m_mode==BLOCKING ) {
            m_clusterRegistry.destroy();
         }
    }

    
   /**
    * Set the specified registry key data on the node specified in
    * the parameter.
    * @param key  the path to the parent key that the key has to be 
    * created on.
    * @param value  the value.
    * @param data  the data that needs to be set for the keyValue.
    * @param nodeName  the node in which the key data needs to be set.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
   public void setRegValueOnNode(String key, String keyValue, 
      String data, String nodeName)
       throws ClusterException {
          setRegValueOnNode(key, keyValue, data, false, nodeName);
    }
  
    /** 
     * Set the specified registry key data on the node specified in
     * the parameter.
     * @throws ClusterException if any error occurs.
     */
 
    public void setRegValueOnNode(String key, String keyValue, 
       String data, boolean expand, String nodeName)
       throws ClusterException {
          Object []keyData = new Object[1];
          keyData[0] = data;
          if (expand) {
              setRegValueOnNode(key, keyValue, keyData,
                  14, nodeName);
          } else {
              setRegValueOnNode(key, keyValue, keyData,
                  10, nodeName);
          }
    }
 
    /** 
     * Set the specified registry key data on the node specified in
     * the parameter.
     * @throws ClusterException if any error occurs.
     */
 
    public void setRegValueOnNode(String key, String keyValue, 
       Integer data, String nodeName)
       throws ClusterException {
          Object []keyData = new Object[1];
          keyData[0] = data;
          setRegValueOnNode(key, keyValue, keyData,
              12, nodeName);
    }


    /** 
     * Set the specified registry key data on the node specified in
     * the parameter.
     * @throws ClusterException if any error occurs.
     */
 
    public void setRegValueOnNode(String key, String keyValue, 
       Byte data, String nodeName)
       throws ClusterException {
          Object []keyData = new Object[1];
          keyData[0] = data;
          setRegValueOnNode(key, keyValue, keyData,
              13, nodeName);
    }

    /** 
     * Set the specified registry key data on the node specified in
     * the parameter.
     * @throws ClusterException if any error occurs.
     */
 
    public void setRegValueOnNode(String key, String keyValue, 
       String []data, String nodeName)
       throws ClusterException {
          setRegValueOnNode(key, keyValue, data,
              11, nodeName);
    }

    /** 
     * Set the specified registry key data on the node specified in
     * the parameter.
     * @throws ClusterException if any error occurs.
     */
    protected void setRegValueOnNode(String key, String keyValue, 
          Object []data, int dataType, 
          String nodeName) throws ClusterException {          
          ClusterCmd.assertNode(nodeName);
          assertKey(key, false);
          assertValidKey(key);

          String node = "localnode".equalsIgnoreCase(nodeName) ? 
                 null : nodeName;

          if ( m_mode==BATCH ) {
             setRegValueOnNodes(key, keyValue, 
                  data, dataType, new String[] {node});
          } else {
             /* check for values */
             if (data == null || data.length == 0) {
                 String []args = { key };
                 throw new ClusterException(s_msgBundle.getMessage(
                 "1051",true, args));
             }
             for (int i = 0; i < data.length; i++) {
                  if (data[i] == null) {
                        String []args = { key };
                        throw new ClusterException(s_msgBundle.getMessage(
                        "1051", true, args));
                  }
             }
             // keyValue is not checked here. Only the key is checked.
             SetRegValueCommand command = 
                new SetRegValueCommand(node, key, keyValue);
 
             RegistryKeyData keyData = command.getDataObject();
             // The type must be set before the data, so the data object knows how to store the
             // value that follows.
             keyData.setDataType(dataType);
             // Each code casts data[0] to its own type. A mismatched array, such as an Integer
             // sent with code 10, throws ClassCastException. For code 11 the whole array must be a
             // String[]. Unknown codes set only the type.
             switch (dataType) {
             case 12: 
                  keyData.setData((Integer) data[0]); 
                  break;
             case 11:
                  keyData.setData((String[]) data);
                  break;
             case 10: 
             case 14: 
                  keyData.setData((String) data[0]);
                  break;
             case 13:
                  keyData.setData((Byte) data[0]);
                  break;
             }
             Trace.out("SetRegValueCommand status = " + command.execute());
             NativeResult resultObj = command.getResultObject();
             if (! resultObj.getStatus()) {
                 String []args = { keyValue, key, nodeName, 
                                   resultObj.getOSString() };
                 throw new ClusterException(s_msgBundle.getMessage("1119", 
                 true, args));
             }
          }
     } 
  
    /** 
     * Set the specified registry key data on the local node.
     * @throws ClusterException if any error occurs.
     */
 
    public void setRegValueOnNode(String key, String keyValue, 
          String data) throws ClusterException {
          setRegValueOnNode(key, keyValue, data, false);
     }


   /**
    * Set the specified registry key data on the local node.
    * @param key  the path to the parent key that the key has to be 
    * created on.
    * @param value  the value.
    * @param data  the data that needs to be set for the keyValue.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
    public void setRegValueOnNode(String key, String keyValue, 
          String data, boolean expand) throws ClusterException {
          Object []keyData = new Object[1];
          keyData[0] = data;
          if (expand) {
              setRegValueOnNode(key,keyValue,keyData,
                  14, "localnode");
          } else {
              setRegValueOnNode(key,keyValue,keyData,
                  10, "localnode");
          }
     }
   
   /**
    * Set the specified registry key data on the local node.
    * @param key  the path to the parent key that the key has to be 
    * created on.
    * @param value  the value.
    * @param data  the data that needs to be set for the keyValue.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
    public void setRegValueOnNode(String key, String keyValue, 
          Integer data) throws ClusterException {
          Object []keyData = new Object[1];
          keyData[0] = data;
          setRegValueOnNode(key, keyValue, keyData,
              12, "localnode");
     }

    
   /**
    * Set the specified registry key data on the local node.
    * @param key  the path to the parent key that the key has to be 
    * created on.
    * @param value  the value.
    * @param data  the data that needs to be set for the keyValue.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
    public void setRegValueOnNode(String key, String keyValue, 
          Byte data) throws ClusterException {
          Object []keyData = new Object[1];
          keyData[0] = data;
          setRegValueOnNode(key, keyValue, keyData,
              13, "localnode");
     }
 

    /**
    * Set the specified registry key data on the local node.
    * @param key  the path to the parent key that the key has to be 
    * created on.
    * @param value  the value.
    * @param data  the data that needs to be set for the keyValue.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
    public void setRegValueOnNode(String key, String keyValue, 
          String []data) throws ClusterException {
          setRegValueOnNode(key, keyValue, data,
              11, "localnode");
    }
	
   /**
    * Delete Registry key values on all cluster nodes.
    * @param key  the path to the parent key that the key has to be 
    * deleted from.
    * @param value  an existing registry value, for which the data
    * associated has to be deleted on all nodes.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
   public void deleteRegValueCluster(String key, String value)
           throws ClusterException {
 
           assertKey(key, false);
           assertValidKey(key);
           createGetActiveNodes();
 
           if (m_mode == BLOCKING) {
              m_clusterRegistry = new ClusterRegistry();
           }
           if (m_mode == BATCH) {
              m_commandCount = m_commandCount + m_noOfNodes;
           }
 
           m_clusterRegistry.deleteRegValueCluster(key, value, m_isBlocking);
 
           if ( m_mode == BLOCKING ) {
                m_clusterRegistry.destroy();
           }
   }
 
   /**
    * Delete Registry key values on all the nodes specified in the parameter.
    * @param key  the path to the parent key that the key has to be 
    * deleted from.
    * @param value  an existing registry value, for which the data
    * associated has to be deleted on the nodes specified.
    * @param nodeNames the node in which the key data needs to be deleted.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
   public void deleteRegValueOnNodes(String key, String value,
      String[] nodeNames) throws ClusterException {
 
          ClusterCmd.assertNodes(nodeNames);
          assertKey(key, false);
          assertValidKey(key);
          if (m_mode == BLOCKING) {
             m_clusterRegistry = new ClusterRegistry();
          }
          if (m_mode == BATCH) {
                    m_commandCount =
                    m_commandCount + nodeNames.length;
          }
 
          m_clusterRegistry.deleteRegValueOnNodes(key, value,
                   nodeNames, m_isBlocking);
          if (  m_mode==BLOCKING ) {
              m_clusterRegistry.destroy();
          }
   }
  
 
   /** 
    * Delete Registry key value on a specified node.  
    * @param key  the path to the parent key that the key has to be deleted from.
    * @param value  an existing registry key, for which the data has to be
    * deleted on the specified node.
    * @param nodeName  the node in which the key needs to be deleted.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
    public void deleteRegValueOnNode(String key, String value,
               String nodeName) throws ClusterException {
 
               ClusterCmd.assertNode(nodeName);
               assertKey(key, false);
               assertValidKey(key);
 
               String node = ("localnode".equalsIgnoreCase(
               nodeName)) ? null : nodeName;
               if (m_mode == BATCH) {
                         deleteRegValueOnNodes(key, value, new String[] {node});
             }
             else {
                 DeleteRegValueCommand command =
                 new DeleteRegValueCommand(node, key, value);
                 Trace.out("DeleteRegValueCommand status = " + command.execute());
                 NativeResult resultObj = command.getResultObject();
                 if (! resultObj.getStatus()) {
                       // This message receives the mapped node, which is null for the local node,
                       // rather than the caller's name.
                       String []args = { value, key, node, resultObj.getOSString() };
                       throw new ClusterException(s_msgBundle.getMessage(
                       "1121", true, args));
                 }
             }
   }
 
   /**
    * Delete Registry key values on the local node.
    * @param key  the path to the parent key that the key has to be 
    * deleted from.
    * @param value  an existing registry value, for which the data
    * associated has to be deleted on that node.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
   public void deleteRegValueOnNode(String key, String value)
      throws ClusterException {
              deleteRegValueOnNode(key,value,"localnode");
   }
 
    /**
     * Get the specified registry key data on the node.
     * @param key  the path to the parent key that the key has to be a part of.
     * @param value  an existing registry value, for which the data
     * associated has to be extracted
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     * @return String[]  the registry key value data 
     */
 
   public String[] getRegDataOnNode(String key, String value,
          String nodeName) throws ClusterException {
          // Wraps the single string result in a one-element array. The element is null when no
          // data came back.
          String data = getRegStringDataOnNode(key, value, nodeName);
          String []result = new String[1];
          result[0] = data;
          return result;
    }

    /**
     * Get the specified registry key data on the node.
     * @param key  the path to the parent key that the key has to be a part of.
     * @param value  an existing registry value, for which the data
     * associated has to be extracted
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     * @return String  the registry key value data 
     */
    public String getRegStringDataOnNode(String key, String value,
                      String nodeName) throws ClusterException {
          // Reads with data type code 10, so an expandable (code 14) value is returned through the
          // same string path.
          Object [] result = getRegDataOnNode(key, value,
              10, nodeName); 
          if (result != null && result.length > 0) {
              return (String) result[0];
          }
          return null;
    }
    
    /**
     * Get the specified registry key data on the node.
     * @param key  the path to the parent key that the key has to be a part of.
     * @param value  an existing registry value, for which the data
     * associated has to be extracted
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     * @return Integer  the registry key value data 
     */
    public Integer getRegIntegerDataOnNode(String key, String value,
                  String nodeName) throws ClusterException {
          Object [] result = getRegDataOnNode(key, value,
             12, nodeName); 
          if (result != null && result.length > 0) {
              return (Integer) result[0];
          }
          return null;
    }

    /**
     * Get the specified registry key data on the node.
     * @param key  the path to the parent key that the key has to be a part of.
     * @param value  an existing registry value, for which the data
     * associated has to be extracted
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     * @return Byte  the registry key value data 
     */
    public Byte getRegBinaryDataOnNode(String key, String value,
              String nodeName) throws ClusterException {
          Object [] result = getRegDataOnNode(key, value, 
              13, nodeName); 
          if (result != null && result.length > 0) {
              return (Byte) result[0];
          }
          return null;
    }

    /**
     * Get the specified registry key data on the node.
     * @param key  the path to the parent key that the key has to be a part of.
     * @param value  an existing registry value, for which the data
     * associated has to be extracted
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     * @return String[]  the registry key value data 
     */
     public String[] getRegStringArrayDataOnNode(String key, String value,
              String nodeName) throws ClusterException {
          // For code 11 the result array itself is the string array, so no element is unwrapped.
          Object [] result = getRegDataOnNode(key, value, 
            11, nodeName); 
          if (result != null) {
              return (String[]) result;
          }
          return null;
    }

    /**
     * Get the specified registry key data on the node.
     * @param key  the path to the parent key that the key has to be a part of.
     * @param value  an existing registry value, for which the data
     * associated has to be extracted
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     * @return Object[]  the registry key value data 
     */
     protected Object[] getRegDataOnNode(String key, String value, 
           int dataType, String nodeName) throws ClusterException { 
              ClusterCmd.assertNode(nodeName);
               assertKey(key, false);
               assertValidKey(key);

               Object[] resultObj = null;

               String node =
               ("localnode".equalsIgnoreCase(nodeName)) ? null : nodeName;
               if (m_mode == BATCH) {
                   m_commandCount++;
                   resultObj = m_clusterRegistry.getRegDataOnNode(
                       key, value, dataType, node, m_isBlocking);
               }
               else {
                   GetRegDataCommand command = new GetRegDataCommand(node,
                                       key, value, dataType);
                   Trace.out("GetRegDataCommand status = " + command.execute());
                   NativeResult result = command.getResultObject();
 
                   if (! result.getStatus() ) {
                        String []args = { value, key, nodeName,
                                          result.getOSString() };
                       throw new ClusterException(s_msgBundle.getMessage(
                       "1120", true, args));
                   }
                   else {
                       Trace.out("Registry key data obtained successfully");
                   }
                   RegistryKeyData regKeyData = command.getDataObject();
                   // Codes 10 and 14 both return the string form. An unknown code is only traced,
                   // so the method returns null.
                   switch(dataType) {
                   case 10:
                   case 14:
                          resultObj = new Object[1];
                          resultObj[0] = regKeyData.getStringData();
                          break;
                   case 11:
                          resultObj = new Object[1];
                          // The one-element array made above is replaced by the native String[].
                          // The result may therefore be null or hold any number of entries.
                          resultObj = regKeyData.getStringArrayData();
                          break;
                   case 12:
                          resultObj = new Object[1];
                          resultObj[0] = regKeyData.getIntegerData();
                          break;
                   case 13:
                          resultObj = new Object[1];
                          resultObj[0] = regKeyData.getBinaryData();
                          break;
                   default:
                          Trace.out("Invalid data type");
                   }
               }
               return resultObj;
    }

    /**
     * Get the specified registry key data on the local node.
     * @param key  the path to the parent key that the key has to be a part of.
     * @param value  an existing registry value, for which the data
     * associated has to be extracted
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     * @return String[]  the registry key value data 
     */
    public String[] getRegDataOnNode(String key, String value)
       throws ClusterException {
           String data = getRegStringDataOnNode(key, value);
           String []result = new String[1];
           result[0] = data;
           return result;
    }

    /**
     * Get the specified registry key data on the local node.
     * @param key  the path to the parent key that the key has to be a part of.
     * @param value  an existing registry value, for which the data
     * associated has to be extracted
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     * @return String  the registry key value data 
     */

    public String getRegStringDataOnNode(String key, String value)
       throws ClusterException {
           Object []result = getRegDataOnNode(key, value,
              10, "localnode");
           if (result != null && result.length > 0) {
              return (String) result[0];
           }
           return null;
    }
    
    /**
     * Get the specified registry key data on the local node.
     * @param key  the path to the parent key that the key has to be a part of.
     * @param value  an existing registry value, for which the data
     * associated has to be extracted
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     * @return Integer  the registry key value data 
     */
   public Integer getRegIntegerDataOnNode(String key, String value)
       throws ClusterException {
           Object []result = getRegDataOnNode(key, value,
              12, "localnode");
           if (result != null && result.length > 0) {
              return (Integer) result[0];
           }
           return null;
    }

    /**
     * Get the specified registry key data on the local node.
     * @param key  the path to the parent key that the key has to be a part of.
     * @param value  an existing registry value, for which the data
     * associated has to be extracted
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     * @return Byte  the registry key value data 
     */
    public Byte getRegBinaryDataOnNode(String key, String value)
       throws ClusterException {
           Object []result = getRegDataOnNode(key, value,
              13, "localnode");
           if (result != null && result.length > 0) {
              return (Byte) result[0];
           }
           return null;
    }
    
    /**
     * Get the specified registry key data on the local node.
     * @param key  the path to the parent key that the key has to be a part of.
     * @param value  an existing registry value, for which the data
     * associated has to be extracted
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     * @return String[]  the registry key value data 
     */
   public String[] getRegStringArrayDataOnNode(String key, String value)
       throws ClusterException {
           Object []result = getRegDataOnNode(key, value,
              11, "localnode");
           // Unlike the node-named variant, this cast has no null check. A null result is returned
           // as null.
           return (String[]) result;
    }


	
    /**
     * Check whether specified registry key exists on the local node.
     * @param key  the registry key to check.
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     * @return boolean  true  if the registry key exists, false otherwise.
     * 
     */
    public boolean regKeyExistsOnNode(String key)
         throws ClusterException {
              return regKeyExistsOnNode(key, "localnode");
    }
 
 
    /**
     * Check whether specified registry key exists on the specified node.
     * @param key  the registry key to check.
     * @param nodeName  the node in which needs to be checked.
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
     * @return boolean  true  if the registry key exists, false otherwise.
     */
    public boolean regKeyExistsOnNode(String key, String nodeName)
         throws ClusterException {
          ClusterCmd.assertNode(nodeName);
 
          assertKey(key, false);
          assertValidKey(key);
         
          String node = "localnode".equalsIgnoreCase(nodeName) ? null : nodeName;
 
          if ( m_mode==BATCH ) {
             // Batch mode delegates to the node-list check, which returns true only if the key
             // exists on every listed node.
             return regKeyExistsOnNodes(key, new String[] {node});
          } else {
                 ExistsRegKeyCommand command =
                        new ExistsRegKeyCommand(node, key);
                 Trace.out("ExistsRegKeyCommand status"
                    + " = " + command.execute());
                 NativeResult result = command.getResultObject();
                 if (!result.getStatus()) {
                      String []args = { key, nodeName, result.getOSString() };
                      throw new ClusterException(s_msgBundle.getMessage(
                      "1118", true, args));
                 }
                 // Returns the key's existence only after the command itself succeeded. A failed
                 // lookup throws instead of returning false.
                 return command.getKeyExists();
           }
    }
 

   /**
    * Check whether specified registry key exists on the specified nodes.
    * @param key  the registry key to check.
    * @param nodeNames  the nodes which need to be checked.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    * @return boolean  true if the key exists on all nodes otherwise false.
    */
   public boolean regKeyExistsOnNodes(String key, 
       String nodeNames[]) throws ClusterException {
 
        ClusterCmd.assertNodes(nodeNames);
        assertKey(key, false);
        assertValidKey(key);
        if (m_mode == BLOCKING ) {
            m_clusterRegistry = new ClusterRegistry();
        }

        if (m_mode == BATCH) {
              m_commandCount = m_commandCount + nodeNames.length;
        }

        // The node-list check is true only when the key exists on all the nodes.
        boolean keyExists = m_clusterRegistry.existsRegKeyOnNodes(key, nodeNames,
                      m_isBlocking);
        if ( m_mode == BLOCKING )
            m_clusterRegistry.destroy();
        return keyExists;
   }

 
   /**
    * Add the service option like Remote Procedure call into the cluster.
    * @param serviceName  the name of the service that needs to have the new service option.
    * @param serviceOption  List of service option.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
   public void  createServiceDepCluster(String serviceName,
      String[] serviceOption) throws ClusterException{
          // Unlike the on-nodes variant, the cluster-wide call does not add to m_commandCount.
          assertService(serviceName);
 	
		// get the number of configured and active nodes in the cluster
	  createGetActiveNodes();

          if (m_mode == BLOCKING) {
             m_clusterService = new ClusterServiceOption();
          }
 
          // In batch mode this uses the m_clusterService set by the constructor.
          m_clusterService.createServiceDepCluster(serviceName, 
	       serviceOption,m_isBlocking);
         if (m_mode == BLOCKING) {
            m_clusterService.destroy();
         }
   }
   
   /**
    * Add the service option like Remote Procedure call on the specified nodes.
    * @param serviceName  the name of the service that needs to have the new service option.
    * @param serviceOption  List of service option.
    * @param nodeNames  the nodes on which the service option needs to be added.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */

   public void  createServiceDepOnNodes(String serviceName, 
       String[] serviceOption,String [] nodeNames) 
                   throws ClusterException{

       assertService(serviceName);
       ClusterCmd.assertNodes(nodeNames);

       if (m_mode == BLOCKING) {
            m_clusterService = new ClusterServiceOption();
       }
 
       if (m_mode == BATCH) {
            m_commandCount = m_commandCount + nodeNames.length;
       }

      m_clusterService.createServiceDepOnNodes(serviceName ,
             serviceOption,nodeNames,m_isBlocking);
       if (m_mode == BLOCKING) {
            m_clusterService.destroy();
       }
   }	
   
   /**
    * Add the service option like Remote Procedure call on to a specified node.
    * @param serviceName  the name of the service that needs to have the new service option.
    * @param serviceOption  List of service option.
    * @param nodeName  the node on which the service option needs to be added.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */

   public void  createServiceDepOnNode(String serviceName, 
      String[] serviceOption, String nodeName) throws ClusterException{
 
       assertService(serviceName);
       ClusterCmd.assertNode(nodeName);

       // Batch mode does not map "localnode" to null here. The name is passed unchanged.
       if ( m_mode==BATCH ) {
                String[] nodeNames = new String[1];
                nodeNames[0] = nodeName;
                createServiceDepOnNodes(serviceName, serviceOption,nodeNames);
        }
       else {
              CreateServiceDepCommand command =
                   new CreateServiceDepCommand(serviceName, 
				serviceOption, nodeName);
              Trace.out("CreateServiceDepCommand status = " 
                             + command.execute());
              // Service commands report through getCommandResult, while registry commands use
              // getResultObject.
              NativeResult result = command.getCommandResult();
              if (!result.getStatus()) {
                    String []args = { serviceName, 
                     Utils.getString(serviceOption, ","),
                     nodeName,
                     result.getOSString() };
                    throw new ClusterException(s_msgBundle.getMessage(
                    "1124", true, args));
              }
        }
   }

   /**
    * Add the service option like Remote Procedure call on the local node.
    * @param serviceName  the name of the service that needs to have the new service option.
    * @param serviceOption  List of service option.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */	
	
   public void  createServiceDepOnNode(String serviceName, 
        String[] serviceOption) throws ClusterException{
	this.createServiceDepOnNode(serviceName, serviceOption, "localnode");
   }


   /**
    * Delete the service option like Remote Procedure call into the cluster.
    * @param serviceName  the name of the service that needs to have the service option removed.
    * @param serviceOption  List of service option.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
   public void removeServiceDepCluster(String serviceName,
      String[] serviceOption) throws ClusterException{

       assertService(serviceName);
       // An empty or null option list is rejected before any node is contacted. Adding options has
       // no such check.
       assertServiceDep(serviceName, serviceOption);
	   
	   createGetActiveNodes();
       if (m_mode == BLOCKING) {
              m_clusterService = new ClusterServiceOption();
       }
                
       m_clusterService.removeServiceDepCluster(serviceName, 
	serviceOption,m_isBlocking);
       if (m_mode == BLOCKING) {
             m_clusterService.destroy();
       }
    }
   /**
    * Delete the service option like Remote Procedure call on the specified nodes.
    * @param serviceName  the name of the service that needs to have the service option removed.
    * @param serviceOption  List of service option.
    * @param nodeNames  the nodes on which the service option needs to be removed.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
 
   public void removeServiceDepOnNodes(String serviceName,
      String[] serviceOption, String []nodeNames) throws ClusterException{
 
      assertService(serviceName);
      ClusterCmd.assertNodes(nodeNames);
      assertServiceDep(serviceName, serviceOption);
 
      if (m_mode == BLOCKING) {
             m_clusterService = new ClusterServiceOption();
             }

      if (m_mode == BATCH) {
             m_commandCount = m_commandCount + nodeNames.length;
          }

      m_clusterService.removeServiceDepOnNodes(serviceName,
           serviceOption, nodeNames, m_isBlocking);
      if ( m_mode==BLOCKING ) {
            m_clusterService.destroy();
      }
    }
    /**
     * Delete the service option like Remote Procedure call on the specified node.
     * @param serviceName  the name of the service that needs to have the service option removed.
     * @param serviceOption  List of service option.
     * @param nodeName  the node on which the service option needs to be removed.
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown to the caller.
    */
	
    public void removeServiceDepOnNode(String serviceName,
           String[] serviceOption, String nodeName) throws
           ClusterException{
       
       assertService(serviceName);
       ClusterCmd.assertNode(nodeName);
       assertServiceDep(serviceName, serviceOption);
 
       if (m_mode == BATCH) {
                String []nodeNames = new String[1];
                nodeNames[0] = nodeName;
                removeServiceDepOnNodes(serviceName, serviceOption,nodeNames);
      }
      else	{
              RemoveServiceDepCommand command =
                       new RemoveServiceDepCommand(serviceName, serviceOption,
                        nodeName);
              Trace.out("RemoveServiceDepCommand status = " 
                             + command.execute());
              NativeResult result = command.getCommandResult();
              if (!result.getStatus()) {
                    String []args = { serviceName, 
                     Utils.getString(serviceOption, ","),
                     nodeName,
                     result.getOSString() };
                    throw new ClusterException(s_msgBundle.getMessage(
                    "1134", true, args));
              }
       }
   }
   /**
    * Delete the service option like Remote Procedure call on the local node.
    * @param serviceName  the name of the service that needs to have the service option removed.
    * @param serviceOption  List of service option.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown to the caller.
    */
	
   public void removeServiceDepOnNode(String serviceName,
      String[] serviceOption) throws ClusterException{
		removeServiceDepOnNode(serviceName, serviceOption, "localnode");
   }

  
   /**
    * Query the dependencies of the service on all cluster nodes.
    * @param serviceName  the name of the service.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return  Map<String, String[]> Map of nodes --> Array[]s of dependency
    */
   public Map<String, String[]> queryServiceDepCluster(
                           String serviceName) throws ClusterException {
       assertService(serviceName);
       createGetActiveNodes();

       if (m_mode == BLOCKING) { 
             m_clusterService = new ClusterServiceOption();
       }

       Map<String, String[]> depList = 
		m_clusterService.queryServiceDepCluster(serviceName, m_isBlocking);

       if (m_mode == BLOCKING) {
             m_clusterService.destroy();
       }
       return depList;
    }

   /**
    * Query the dependencies of the service on the specified nodes.
    * @param serviceName  the name of the service.
    * @param nodeNames  the nodes to query.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return  Map<String, String[]> Map of nodes --> Array[]s of dependency
    */
    public Map<String, String[]> queryServiceDepOnNodes(
                  String serviceName, String []nodeNames) 
                  throws ClusterException {

       assertService(serviceName);
       ClusterCmd.assertNodes(nodeNames);

       if (m_mode == BLOCKING) {
             m_clusterService = new ClusterServiceOption();
       }

       if (m_mode == BATCH) {
            m_commandCount = m_commandCount + nodeNames.length;
       }

       Map<String, String[]> depList =
              m_clusterService.queryServiceDepOnNodes(serviceName,
              nodeNames,m_isBlocking);

       if (m_mode == BLOCKING) { 
               m_clusterService.destroy();
       }
       return depList;
    }
 
   
   public String[] queryServiceDepOnNode(
           String serviceName, String nodeName) throws ClusterException {
     assertService(serviceName);
     ClusterCmd.assertNode(nodeName);
     
     if ( m_mode==BATCH ) {
         Map<String, String[]> depMap = 
              this.queryServiceDepOnNodes(serviceName, new String[] {nodeName});
         // Looks up the map by the name exactly as given, so the key must match what the service
         // layer returns for that node.
         return depMap.get(nodeName);
     } else {
              QueryServiceDepCommand command =
                            new QueryServiceDepCommand(serviceName, 
				nodeName);
              Trace.out("QueryServiceDepCommand status = " 
                             + command.execute());
              NativeResult result = command.getCommandResult();
              if (!result.getStatus()) {
                    String args[] = { serviceName, 
				      nodeName, 
				      result.getOSString() };
                    throw new ClusterException(s_msgBundle.getMessage(
                    "1022", true, args));
              }
	
	      // The native result is one comma-separated string, split into individual dependency
	      // names.
	      String existingDep=result.getResultString()[0];
	      Trace.out("existingDep = " + existingDep);
	      String[] depList = Utils.getStringArray(existingDep,",");
	      return depList;
     }
   }	
 

   public String[] queryServiceDepOnNode(
      String serviceName) throws ClusterException{
      return queryServiceDepOnNode(serviceName, "localnode");
   }

   /**
    * Start the service on all cluster nodes.
    * @param serviceName  the name of the service that needs to be started
    * on all the nodes.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service is started on all nodes.
    */	
   
   public boolean startServiceCluster(String serviceName)
        throws ClusterException {
	assertService(serviceName);
        // Cluster-wide service calls go straight to the service object chosen at construction:
        // ClusterBatch in batch mode, or the ClusterConfig from init otherwise.
        return clusterService.startServiceCluster(serviceName);
   }
   
   /**
    * Start the service on the specified nodes.
    * @param serviceName  the name of the service that needs to be started
    * on all the nodes.
    * @param nodeNames  the nodes in which the service needs to be started.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service is started on all nodes.
    */	
 
   public boolean startServiceOnNodes(String serviceName, String []nodeNames)
                throws ClusterException {
         assertService(serviceName);
         ClusterCmd.assertNodes(nodeNames);
         return clusterService.startServiceOnNodes(serviceName, nodeNames);
   }
     
   
   /**
    * Start the service on the specified node.
    * @param serviceName  the name of the service that needs to be started.
    * @param nodeName  the node in which the service needs to be started.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service is started on the node.
    */	

   public boolean startServiceOnNode(String serviceName, 
      String nodeName) throws ClusterException {
		assertService(serviceName);
		ClusterCmd.assertNode(nodeName);
		if (m_mode == BATCH) {
		     return clusterService.startServiceOnNodes(serviceName, new String[] {nodeName});
		} else {
                       Trace.out("Starting service on node:" + nodeName);
		       StartServiceCommand command =
                               new StartServiceCommand(serviceName, nodeName);
	               Trace.out("StartServiceCommand status = " 
                             + command.execute());
	               NativeResult result = command.getCommandResult();
     	               if (!result.getStatus()) {
		            String []args = { serviceName, nodeName, 
				             result.getOSString() };
	                    throw new ClusterException(s_msgBundle.getMessage(
	                    "1125", true, args));
      		       }
                       // Returns true only on success. A failure always throws and never returns
                       // false.
                       return true;
		}
     }

    /**
     * Check whether the status of the service on specified node matches
     * with the expected status.
     * @param serviceName  the name of the service.
     * @param nodeName  the node to check.
     * @param status the service status.
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown
     * @return boolean  true if the service status on the node is matching
     * with the expected status.
     */
   private boolean checkServiceStatusOnNode(String serviceName, 
       String nodeName, int status) throws ClusterException {
	// Shared state check. It throws when the native query fails and otherwise reports whether the
	// service is in the expected state.
	CheckServiceCommand command =
                        new CheckServiceCommand(serviceName, nodeName, status);
        Trace.out("CheckServiceCommand status = " + command.execute());
        NativeResult result = command.getCommandResult();
        if (!result.getStatus()) {
                String []args = { serviceName, nodeName, result.getOSString() };
                throw new ClusterException(s_msgBundle.getMessage(
                "1138", true, args));
        }
        // True only when the current state matches the one asked for.
        return command.isValidState();
   }
	
	
	/**
    	 * Check the service on all the cluster nodes.
    	 * @param serviceName  the name of the service.
    	 * @exception ClusterException if any unexpected exception occurs,
    	 * the exception shall be thrown
    	 * @return boolean  the result of the check on all the nodes.
    	 */	
   
   public boolean checkServiceCluster(String serviceName)
        throws ClusterException {
	assertService(serviceName);
	return clusterService.checkServiceCluster(serviceName);
   }
    
   /**
    * Check the service on all the specified nodes.
    * @param serviceName  the name of the service.
    * @param nodeNames  the nodes to check.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  the result of the check on all the nodes.
    */	
 
   public boolean checkServiceOnNodes(String serviceName, String []nodeNames)
                throws ClusterException {
        assertService(serviceName);
        ClusterCmd.assertNodes(nodeNames);
        return clusterService.checkServiceOnNodes(serviceName, nodeNames); 
   }
     
   
   /**
    * Check whether the service is running on the specified node.
    * @param serviceName  the name of the service.
    * @param nodeName  the node to check.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service is running on the node.
    */	

   public boolean checkServiceOnNode(String serviceName,
      String nodeName) throws ClusterException {
       assertService(serviceName);
       ClusterCmd.assertNode(nodeName);
       if ( m_mode==BATCH ) {
           return clusterService.checkServiceOnNodes(serviceName, 
		new String[] {nodeName});
       } else {
           // In blocking mode this is the same check as checkServiceRunningOnNode.
           return checkServiceStatusOnNode(serviceName, nodeName,
               SERVICE_RUNNING);
       }
   }

   /**
    * Get the state of the service on Cluster.
    * @param serviceName  the cluster wide service name
    * @return Integer the state of the service on cluster.
    * @exception ClusterException
    *
    */
   public int  getServiceStateCluster(String serviceName)
        throws ClusterException {
        assertService(serviceName);
        return clusterService.getServiceStateCluster(serviceName);
   }


   /**
    * Get the state of the service on the specified nodes.
    * @param serviceName  the cluster wide service name
    * @param  nodeNames    the node names
    * @return Integer the state of the service on the nodes.
    *
    *
    */
   public int getServiceStateOnNodes(String serviceName, String []nodeNames) 
       throws ClusterException {
       assertService(serviceName);
       ClusterCmd.assertNodes(nodeNames);
       return clusterService.getServiceStateOnNodes( serviceName,  nodeNames);
   }

   /**
    * Get the state of the service on the specified node.
    * @param serviceName  the name of the service.
    * @param nodeName  the node to query.
    * @return Integer the state of the service on specified node
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    */
   public int getServiceStateOnNode(String serviceName,
       String nodeName) throws ClusterException {
      assertService(serviceName);
      ClusterCmd.assertNode(nodeName);
      if ( m_mode==BATCH ) {
              return clusterService.getServiceStateOnNodes(serviceName,
                     new String[] {nodeName});
      } else {
              CheckServiceCommand command =
                        new CheckServiceCommand(serviceName, nodeName,
                        11);
              Trace.out("CheckServiceCommand status = " + command.execute());
              NativeResult result = command.getCommandResult();
              if (!result.getStatus()) {
                     String []args = { serviceName, nodeName,
                                      result.getOSString() };
                     throw new ClusterException(s_msgBundle.getMessage(
                     "1138", true, args));
              }
              return command.getCurrentState();
       }
  }

   /**
    * Check whether the service is running on all the cluster nodes.
    * @param serviceName  the name of the service.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service is running on all the nodes.
    */	
   
   public boolean checkServiceRunningCluster(String serviceName)
        throws ClusterException {
	assertService(serviceName);
        return clusterService.checkServiceRunningCluster(serviceName);
   }
   
    /**
     * Check whether the service is running on all the specified nodes.
     * @param serviceName  the name of the service.
     * @param nodeNames  the nodes to check.
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown
     * @return boolean  true if the service is running on all the nodes.
     */	
 
   public boolean checkServiceRunningOnNodes(String serviceName, String []nodeNames)
                throws ClusterException {
	assertService(serviceName);
        ClusterCmd.assertNodes(nodeNames);
        return clusterService.checkServiceRunningOnNodes(serviceName, nodeNames);
   }
     
   
   /**
    * Check whether the service is running on the specified node.
    * @param serviceName  the name of the service.
    * @param nodeName  the node to check.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service is running on the node.
    */	

   public boolean checkServiceRunningOnNode(String serviceName,
      String nodeName) throws ClusterException {
    	assertService(serviceName);
        ClusterCmd.assertNode(nodeName);
        if ( m_mode==BATCH ) {
            return clusterService.checkServiceRunningOnNodes(serviceName, 
		new String[] {nodeName});
        } else {
       	    return checkServiceStatusOnNode(serviceName, nodeName,
               SERVICE_RUNNING);
        }
   }
      

   /**
    * Check whether the service is stopped on all the cluster nodes.
    * @param serviceName  the name of the service.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service is stopped on all the nodes.
    */

  public boolean checkServiceStoppedCluster(String serviceName)
             throws ClusterException {
	assertService(serviceName);
        return clusterService.checkServiceStoppedCluster(serviceName);
  }

   /**
    * Check whether the service is stopped on all the specified nodes.
    * @param serviceName  the name of the service.
    * @param nodeNames  the nodes to check.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service is stopped on all the nodes.
    */

  public boolean checkServiceStoppedOnNodes(String serviceName, 
    String []nodeNames) throws ClusterException {
	assertService(serviceName);
        ClusterCmd.assertNodes(nodeNames);
        return clusterService.checkServiceStoppedOnNodes(serviceName, nodeNames);

  }

 
   /**
    * Check whether the service has stopped running on the specified node.
    * @param serviceName  the name of the service.
    * @param nodeName  the node to check.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service has stopped running on the node.
     */

  public boolean checkServiceStoppedOnNode(String serviceName,
     String nodeName) throws ClusterException {
	assertService(serviceName);
        ClusterCmd.assertNode(nodeName);
	if ( m_mode==BATCH ) {
	  return clusterService.checkServiceStoppedOnNodes(serviceName, 
		new String[] {nodeName});
	} else {
           return checkServiceStatusOnNode(serviceName, nodeName,
               SERVICE_STOPPED);
	}
  }


   /**
    * Check whether the service exists on all the cluster nodes.
    * @param serviceName  the name of the service.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service exists on all the nodes.
    */

  public boolean checkServiceExistCluster(String serviceName)
             throws ClusterException {
	assertService(serviceName);
        return clusterService.checkServiceExistCluster(serviceName);
  }

   /**
    * Check whether the service exists on all the specified nodes.
    * @param serviceName  the name of the service.
    * @param nodeNames  the nodes to check.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service exists on all the nodes.
    */

  public boolean checkServiceExistOnNodes(String serviceName, String []nodeNames)
          throws ClusterException {
	assertService(serviceName);
        ClusterCmd.assertNodes(nodeNames);
        return clusterService.checkServiceExistOnNodes(serviceName, nodeNames);

  }


   /**
    * Check whether the service exists on the specified node.
    * @param serviceName  the name of the service.
    * @param nodeName  the node to check.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service exists on the node.
    */

  public boolean checkServiceExistOnNode(String serviceName, String nodeName)
                throws ClusterException {
	assertService(serviceName);
        ClusterCmd.assertNode(nodeName);
	if ( m_mode==BATCH ) {
	  return clusterService.checkServiceExistOnNodes(serviceName, 
		new String[] {nodeName});
	} else {
           // Codes 1 and 2 are the existence checks used by the exist and not-exist methods.
           return checkServiceStatusOnNode(serviceName, nodeName,
               1);
	}
  }


   /**
    * Check whether the service does not exist on all the cluster nodes.
    * @param serviceName  the name of the service.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service does not exist on any of the nodes.
    */

  public boolean checkServiceNotExistCluster(String serviceName)
             throws ClusterException {
	assertService(serviceName);
        return clusterService.checkServiceNotExistCluster(serviceName);
  }

   /**
    * Check whether the service does not exist on all the specified nodes.
    * @param serviceName  the name of the service.
    * @param nodeNames  the nodes to check.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service does not exist on any of the nodes.
    */

  public boolean checkServiceNotExistOnNodes(String serviceName, 
    String []nodeNames) throws ClusterException {
	assertService(serviceName);
        ClusterCmd.assertNodes(nodeNames);
        return clusterService.checkServiceNotExistOnNodes(serviceName, nodeNames);

  }


   /**
    * Check whether the service does not exist on the specified node.
    * @param serviceName  the name of the service.
    * @param nodeName  the node to check.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service does not exist on the node.
    */

  public boolean checkServiceNotExistOnNode(String serviceName, String nodeName) 
                throws ClusterException {
	assertService(serviceName);
        ClusterCmd.assertNode(nodeName);
	if ( m_mode==BATCH ) {
	  return clusterService.checkServiceNotExistOnNodes(serviceName, 
		new String[] {nodeName});
	} else {
           return checkServiceStatusOnNode(serviceName, nodeName,
               2);
	}
  }


   /**
    * Stop the service on all the cluster nodes.
    * @param serviceName  the name of the service that needs to be stopped
    * on all the nodes.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service is stopped on all the nodes.
    */	
   
   public boolean stopServiceCluster(String serviceName)
        throws ClusterException {
	assertService(serviceName);
        return clusterService.stopServiceCluster(serviceName);
   }
   
    /**
     * Stop the service on all the specified nodes.
     * @param serviceName  the name of the service that needs to be stopped
     * on all the nodes.
     * @param nodeNames  the nodes in which the service needs to be stopped.
     * @exception ClusterException if any unexpected exception occurs,
     * the exception shall be thrown
     * @return boolean  true if the service is stopped on all the nodes.
     */	
 
   public boolean stopServiceOnNodes(String serviceName, String []nodeNames)
                throws ClusterException {
	assertService(serviceName);
        ClusterCmd.assertNodes(nodeNames);
        return clusterService.stopServiceOnNodes(serviceName, nodeNames);
   }
     
   
   /**
    * Stop the service on the specified node.
    * @param serviceName  the name of the service that needs to be stopped.
    * @param nodeName  the node in which the service should be stoped.
    * @exception ClusterException if any unexpected exception occurs,
    * the exception shall be thrown
    * @return boolean  true if the service is stopped on the node.
    */	

   public boolean stopServiceOnNode(String serviceName,
      String nodeName) throws ClusterException {

	assertService(serviceName);
        ClusterCmd.assertNode(nodeName);
	if ( m_mode==BATCH ) {
	  return clusterService.stopServiceOnNodes(serviceName, 
		new String[] {nodeName});
	} else {
            StopServiceCommand command =
	                   new StopServiceCommand(serviceName, nodeName);
	    Trace.out("StopServiceCommand status = " 
			     + command.execute());
	    NativeResult result = command.getCommandResult();
	    if (!result.getStatus()) {
		   String []args = { serviceName, nodeName, 
				      result.getOSString() };
		   throw new ClusterException(s_msgBundle.getMessage(
		   "1126", true, args));
	    }
	    return true;
	}
  }


   /**
    * Create the service on cluster.
    * @param serviceName  the name of the service.
    * @param exeLocation  the location of the executable.
    * @param startupType  The type of the startup.
    * @return boolean  true if the service is created or present on all the nodes.
    */	
 
   public boolean createServiceCluster(String serviceName, String exeLocation,
           int startupType) throws ClusterException {

	assertService(serviceName);
	return clusterService.createServiceCluster(serviceName, 
         exeLocation, startupType);
   }


   /**
    * Create the service on all the specified nodes.
    * @param serviceName  the name of the service.
    * @param exeLocation  the location of the executable.
    * @param startupType  The type of the startup.
    * @param nodeNames  the nodes in which the service needs to be created.
    */	
 
   public boolean createServiceOnNodes(String serviceName, String exeLocation, 
     int startupType, String []nodeNames)
          throws ClusterException {
	assertService(serviceName);
        ClusterCmd.assertNodes(nodeNames);
        return clusterService.createServiceOnNodes(serviceName, 
           exeLocation, startupType,  nodeNames);

   }
     
   
   /**
    * Create the service on the specified node.
    * @param serviceName  the name of the service.
    * @param exeLocation  the location of the executable.
    * @param startupType  The type of the startup.
    * @param nodeName  the node in which the service needs to be created.
    */	
   public boolean createServiceOnNode(String serviceName,
        String exeLocation, int startupType, String nodeName)
              throws ClusterException {
	assertService(serviceName);
        ClusterCmd.assertNode(nodeName);
	if ( m_mode==BATCH ) {
	  return clusterService.createServiceOnNodes(serviceName, 
	    exeLocation, startupType, new String[] {nodeName});
	} else {
	  CreateServiceCommand command =
                  new CreateServiceCommand(serviceName, exeLocation, startupType,
			                       nodeName);
	  
	  Trace.out("CreateServiceCommand status = " 
			     + command.execute());
	  NativeResult result = command.getCommandResult();
	  if (!result.getStatus()) {
		   String []args = { serviceName, nodeName, 
				      result.getOSString() };
		   throw new ClusterException(s_msgBundle.getMessage(
		   "1123", true, args));
	  }	
	  return true;
	}
  }


 /**
    * Create the service on cluster.
    * @param serviceName  the name of the service.
    * @param exeLocation  the location of the executable.
    * @param startupType  The type of the startup.
    * @param domainName The domain name of the system
    * @param userName  name of the user.
    * @param password the password to authenticate the user
    * @return boolean  true if the service is created or present on all the nodes.
    */	
 
   public boolean createServiceCluster(String serviceName, String exeLocation,
           int startupType, String domainName, String userName, 
           String password) throws ClusterException {
   
	assertService(serviceName);
	// Only the user name is checked. The domain name and password are passed on unchecked.
	assertUserName(userName);
	return clusterService.createServiceCluster(serviceName, 
                               exeLocation, startupType,
				domainName, userName, password);
   }


   /**
    * Create the service on the specified nodes.
    * @param serviceName  the name of the service.
    * @param exeLocation  the location of the executable.
    * @param startupType  The type of the startup.
    * @param domainName The name of the domain/computer name
    * @param userName  name of the user.
    * @param password the password to authenticate the user
    * @param nodeNames  the nodes in which the service needs to be created.
    */	
 
   public boolean createServiceOnNodes(String serviceName, String exeLocation, 
     int startupType, String domainName, String userName, 
           String password, String []nodeNames)
          throws ClusterException {

	assertService(serviceName);
	assertUserName(userName);
        ClusterCmd.assertNodes(nodeNames);
        return clusterService.createServiceOnNodes(serviceName, 
           exeLocation, startupType,  domainName,  userName,  password, nodeNames);

   }
     
   
   /**
    * Create the service on the specified node.
    * @param serviceName  the name of the service.
    * @param exeLocation  the location of the executable.
    * @param startupType  The type of the startup.
    * @param domainName   The domain name or the computer name
    * @param userName  name of the user.
    * @param password   The password to be given
    * @param nodeName  the node in which the service needs to be created.
    */	
   public boolean createServiceOnNode(String serviceName,
        String exeLocation, int startupType, 
           String domainName, String userName, String password,
             String nodeName) throws ClusterException {	
	assertService(serviceName);
	assertUserName(userName);
        ClusterCmd.assertNode(nodeName);

	if ( m_mode==BATCH ) {
	  return clusterService.createServiceOnNodes(serviceName, 
	    exeLocation, startupType, domainName, userName, password, 
            new String[] {nodeName});
	} else {
	  CreateServiceCommand command =
                  new CreateServiceCommand(serviceName, exeLocation, startupType,
			                   domainName, userName, password, nodeName);
	  
	  Trace.out("CreateServiceCommand status = " 
			     + command.execute());
	  NativeResult result = command.getCommandResult();
	  if (!result.getStatus()) {
		   String []args = { serviceName, nodeName, 
				      result.getOSString() };
		   throw new ClusterException(s_msgBundle.getMessage(
		   "1123", true, args));
	  }	
	  return true;
	}
  }

  public boolean deleteServiceCluster(String serviceName)
           throws ClusterException {
	assertService(serviceName);
	return clusterService.deleteServiceCluster(serviceName);
  }


   /**
    * Delete the service on the specified nodes.
    * @param serviceName  the name of the service.
    * @param nodeNames  the nodes in which the service needs to be deleted.
    */	

   public boolean deleteServiceOnNodes(String serviceName, 
     String []nodeNames) throws ClusterException {

	assertService(serviceName);
        ClusterCmd.assertNodes(nodeNames);
        return clusterService.deleteServiceOnNodes(serviceName, nodeNames);
   }

   
    /**
     * Delete the service on the specified node.
     * @param serviceName  the name of the service.
     * @param nodeName  the node in which the service needs to be deleted.
     */	

   public boolean deleteServiceOnNode(String serviceName,
      String nodeName) throws ClusterException {
	 assertService(serviceName);
         ClusterCmd.assertNode(nodeName);

        if (m_mode ==BATCH ) {
    	  return clusterService.deleteServiceOnNodes(serviceName,
	         new String[] {nodeName}); 
	} else {
           DeleteServiceCommand command =
                 new DeleteServiceCommand(serviceName, nodeName);
	   Trace.out("DeleteServiceCommand status = " + command.execute());
	   NativeResult result = command.getCommandResult();
	   if (!result.getStatus()) {
		    String []args = { serviceName, nodeName, 
					result.getOSString() };
		    throw new ClusterException(s_msgBundle.getMessage(
		    "1127", true, args));
	   }
           return true;
	}
 }

    /**
     * Execute the queued commands and wait for the pending
     * registry commands to complete.
     */
  public void Execute()
  {
      execute();
  }

    /**
     * Execute the queued commands and wait for the pending
     * registry commands to complete.
     */
  public void  execute()  {
  	// Queued service commands are flushed before waiting on the registry, so both kinds of batched
  	// work finish inside one execute call.
  	clusterService.execute();
        try {
           Trace.out("In ClusterWindows execute.");
           // Blocks until the registry has seen as many completions as m_commandCount. In batch
           // mode each registry call adds its node count first, so that count must match what was
           // queued. For example, a cluster call on 3 active nodes plus an on-nodes call for 2
           // nodes waits for 5.
           m_clusterRegistry.waitToCleanUp(m_commandCount);
       } catch (InterruptedException e) {
             return;
        } finally {
           // The registry is destroyed even when the wait is interrupted, so this object's
           // registry cannot be reused after execute.
           m_clusterRegistry.destroy();
        }
  }
  	
    /**
     * Get the Cluster Manager Service Name for the given cluster 
     * version.
     */
  public static String getClusterServiceName(Version version) {
	// Releases before 10i use a separate service name.
	if (Version.isPre10i(version))
	    return "OracleCMService9i";
	return "OracleCSService";
  }
  
    /**
     * Get the CR Service Name for the given cluster version.
     */
  public static String getCRServiceName(Version version) 
  	throws ClusterException {
	// These services are not available before 10i. The message shows the given version and the
	// current one.
	if (Version.isPre10i(version)) {
	    String args[] = { 
		version.toString(), (new Version()).toString() };
	    throw new ClusterException(
		MessageBundle.getMessageBundle("Prkc").getMessage(
		"1049", true, args));
	}
	return "OracleCRService";
  }

    /**
     * Get the Event Manager Service Name for the given cluster version.
     */
  public static String getEVMServiceName(Version version) 
  	throws ClusterException {
	if (Version.isPre10i(version)) {
	    String args[] = { 
		version.toString(), (new Version()).toString() };
	    throw new ClusterException(
		MessageBundle.getMessageBundle("Prkc").getMessage(
		"1050", true, args));
	}
	return "OracleEVMService";
  }
  
    /**
     * Get active nodes.
     */  
  private void createGetActiveNodes() throws ClusterException {
    // The active-node lookup is created once and reused. The count and local name are re-read on
    // every call.
    if (m_activeNodes == null) {
        m_activeNodes  = GetActiveNodes.create();
    }
    m_noOfNodes = m_activeNodes.getNodeNumber();
    m_localNode = m_activeNodes.getNodeName();
  }

    /***
     * This method stops RemoteExecServer
     */
   
  public boolean stopRemoteExecServer (String []nodeNames)
                throws ClusterException {
        boolean ret = false;
           ret = clusterService.stopServiceOnNodes("OracleRemExecService", nodeNames);
         return ret;
   }

  public void updateEnv(String[] nodeNames, String srcLoc)
         throws RemoteFileOperationException, ClusterException {
         ClusterCmd.assertNodes(nodeNames);
         ClusterCmd.assertDir(srcLoc, true);

         /* fire cmds parallely on all the nodes */
         UpdateEnvCommand[] updateEnvCmds = new UpdateEnvCommand[nodeNames.length];
         CommandFactory factory = new CommandFactory();
         /* prepare commands for all the nodes */
         for (int i = 0; i < nodeNames.length; i++) {
                 // Each node gets its own command, all prepared before anything is submitted, so
                 // they can run in parallel.
                 updateEnvCmds[i] = (UpdateEnvCommand) factory.CreateCommand(
                      new UpdateEnvCommand(nodeNames[i], srcLoc), 0);
         }

         /* create ClusterConfig class */
         ClusterConfig clusterConfig = ClusterConfig.init(nodeNames.length);
         try {
                clusterConfig.submit(updateEnvCmds, true);
         } finally {
              clusterConfig.destroy();
         }

         /* check for results */
         StringBuffer updateEnvFailList = null;
         StringBuffer errorBuf = new StringBuffer();
         NativeResult[] results = new NativeResult[updateEnvCmds.length];
         for (int i = 0; i < updateEnvCmds.length; i++) {
               results[i] = updateEnvCmds[i].getCommandResult();
               // Every node's result is collected before throwing, so one exception lists all
               // failed nodes and carries the full results array.
               if (! results[i].getStatus()) {
                   if (updateEnvFailList != null)
                        updateEnvFailList.append(
                             "," + results[i].getNodeName());
                   else
                      updateEnvFailList = new StringBuffer(results[i].getNodeName());

                      errorBuf.append(results[i].getOSString() + "\n");
               }
         }

         /* cmd failed in one or more nodes */
         if (updateEnvFailList != null) {
           Object []args = new Object[2];
           args[0] = updateEnvFailList.toString();
           args[1] = errorBuf.toString();
           throw new RemoteFileOperationException("1090", args, results);
         }
   }

   public void registerOCX(String[] nodeNames,
            String ocxFname,
            String wkdir,
            boolean bregisterFlag,
            String srcLoc) throws RemoteFileOperationException, ClusterException{

        ClusterCmd.assertNodes(nodeNames);
        ClusterCmd.assertDir(srcLoc, true);
        // Only .ocx and .dll names are accepted, ignoring case. A null name throws
        // NullPointerException.
        if (! (ocxFname.toLowerCase().endsWith(".ocx")
                  || ocxFname.toLowerCase().endsWith(".dll"))) {
               String args[] = new String[1];
               args[0] = ocxFname;
               throw new ClusterException(s_msgBundle.getMessage(
                       "1097", true, args));
        }
 
        // A null working directory is passed to the command as an empty string.
        if (wkdir == null)
                 wkdir = "";
 
          /* fire cmds parallely on all the nodes */
          RegisterOCXCommand[] registerOCXCmds =
               new RegisterOCXCommand[nodeNames.length];
 
          CommandFactory factory = new CommandFactory();
 
          /* prepare commands for all the nodes */
          for (int i = 0; i < nodeNames.length; i++) {
                 registerOCXCmds[i] = (RegisterOCXCommand) factory.CreateCommand(
                     new RegisterOCXCommand(nodeNames[i], ocxFname, wkdir,
                            bregisterFlag, srcLoc), 0);
           }
 
           /* create ClusterConfig class */
           ClusterConfig clusterConfig =
                             ClusterConfig.init(nodeNames.length);
           try {
           
              Trace.out("Before submitting commands");
              clusterConfig.submit(registerOCXCmds, true);
           } finally {
              Trace.out("Destroying cluster");
              clusterConfig.destroy();
           }
 
           /* check for results */
           Trace.out("Processing OCX commands result");
           StringBuffer registerOCXFailList = null;
           StringBuffer errorBuf = new StringBuffer();
           NativeResult[] results = new NativeResult[registerOCXCmds.length];
 
           for (int i = 0; i < registerOCXCmds.length; i++) {
                 results[i] = registerOCXCmds[i].getCommandResult();
 
                 if (!results[i].getStatus()) {
 
                    Trace.out("There is a failure in ocx registration" +
                        " for node " + results[i].getNodeName());

                     if (registerOCXFailList != null)
                        registerOCXFailList.append("," + results[i].getNodeName());
                     else
                        registerOCXFailList =
                            new StringBuffer(results[i].getNodeName());
 
                     errorBuf.append(results[i].getOSString() + "\n");
                 }
            }
 
            /* cmd failed in one or more nodes */
            if (registerOCXFailList != null) {
                Trace.out("errorBuf = " + errorBuf.toString());
                Object []args = new Object[2];
                args[0] = registerOCXFailList.toString();
                args[1] = errorBuf.toString();
                throw new RemoteFileOperationException("1095", args, results);
            }
     }
                  
     public void rebootNode(String[] nodeNames, String srcLoc)
              throws RemoteFileOperationException, ClusterException {

          ClusterCmd.assertNodes(nodeNames);
          ClusterCmd.assertDir(srcLoc, true);

          /* fire cmds parallely on all the nodes */
          RebootNodeCommand[] rebootNodeCmds = new RebootNodeCommand[nodeNames.length];
          CommandFactory factory = new CommandFactory();

          /* prepare commands for all the nodes */
          for (int i = 0; i < nodeNames.length; i++) {
                 rebootNodeCmds[i] = (RebootNodeCommand) factory.CreateCommand(
                      new RebootNodeCommand(nodeNames[i], srcLoc), 0);
          }

          /* create ClusterConfig class */
          ClusterConfig clusterConfig = ClusterConfig.init(nodeNames.length);
          try {
                 clusterConfig.submit(rebootNodeCmds, true);
          } finally {
                 clusterConfig.destroy();
          }

          /* check for results */
          StringBuffer rebootNodeFailList = null;
          StringBuffer errorBuf = new StringBuffer();
          NativeResult[] results = new NativeResult[rebootNodeCmds.length];

          for (int i = 0; i < rebootNodeCmds.length; i++) {
               results[i] = rebootNodeCmds[i].getCommandResult();
               if (! results[i].getStatus()) {
                    if (rebootNodeFailList != null)
                        rebootNodeFailList.append("," + results[i].getNodeName());
                    else
                        rebootNodeFailList = new StringBuffer(results[i].getNodeName());

                    errorBuf.append(results[i].getOSString() + "\n");
                 }
          }

          /* cmd failed in one or more nodes */
          if (rebootNodeFailList != null) {
                Object []args = new Object[2];
                args[0] = rebootNodeFailList.toString();
                args[1] = errorBuf.toString();
                throw new RemoteFileOperationException("1096", args, results);
          }
    }
  
   
    public void setPermissions(String path, boolean isAdmin)
           throws ClusterException {
          try {
              // Runs on the local node only and turns the remote-operation exception into a
              // ClusterException.
              setPermissions(new String[] { "localnode" }, path, isAdmin);
          } catch (RemoteFileOperationException e) {
              throw new ClusterException(e.getMessage(), e);
          }
    }
   
 
    /**
     * Set the specified ACLS for a path on the specified cluster node.
     */
   
    public void setPermissions(String[] nodeNames, String path, boolean isAdmin)
             throws RemoteFileOperationException, ClusterException {
         ClusterCmd.assertFile(path);
         ClusterCmd.assertNodes(nodeNames);
    
          // if the nodenames include local node, replace it with "localnode"
          String[] localNodeList = new String[nodeNames.length];
          for (int i = 0; i < nodeNames.length; i++)
          {
            // The local node is sent as the literal "localnode", so the command runs locally
            // rather than as a remote call. The comparison ignores case, and m_localNode is only
            // filled in by createGetActiveNodes.
            if (!nodeNames[i].equalsIgnoreCase(m_localNode))
                localNodeList[i] = nodeNames[i];
            else
                localNodeList[i] = "localnode";
          }
   
          /* fire cmds parallely on all the nodes */
          SetAclsCommand[] setAclsCmds = new SetAclsCommand[localNodeList.length];
          CommandFactory factory = new CommandFactory();
           /* prepare commands for all the nodes */
          for (int i = 0; i < localNodeList.length; i++) {
                  setAclsCmds[i] = (SetAclsCommand) factory.CreateCommand(
                       new SetAclsCommand(localNodeList[i], path, isAdmin)
                       ,0);
           }
   
          /* a single node is handled directly, otherwise through ClusterConfig */
          if (nodeNames.length == 1) {
            Trace.out("SetAclsCommand status="
                    + setAclsCmds[0].execute());
          }
          else {
            ClusterConfig clusterConfig = ClusterConfig.init(setAclsCmds.length);
            try {
                clusterConfig.submit(setAclsCmds, true);
            } finally {
                clusterConfig.destroy();
            }
          }
   
         /* check for results */
         NativeResult[] results = new NativeResult[setAclsCmds.length];
         StringBuffer setPermFailList = null;
         StringBuffer errorBuf = new StringBuffer();
         for (int i = 0; i < setAclsCmds.length; i++) {
             results[i] = setAclsCmds[i].getCommandResult();
   
             // if node is "localnode", replace with local node name
             if (results[i].getNodeName().equalsIgnoreCase("localnode")) {
               results[i].setNodeName(
                 m_localNode != null ? m_localNode : nodeNames[i]);
             }
   
             if (! results[i].getStatus()) {
                 if (setPermFailList != null)
                     setPermFailList.append("," + results[i].getNodeName());
                 else
                     setPermFailList = new StringBuffer(results[i].getNodeName());
                     // One OS error line is added per failing node, in node order, matching the
                     // comma-separated failure list.
                     errorBuf.append(results[i].getOSString() + "\n");
             }
         }
   
         /* cmd failed in one or more nodes */
         if (setPermFailList != null) {
           Object []args = new Object[3];
           args[0] = path;
           args[1] = setPermFailList.toString();
           args[2] = errorBuf.toString();
           // Admin and non-admin ACL failures use different message codes. The three arguments are
           // the path, the failed nodes and the joined OS errors.
           throw new RemoteFileOperationException(
                 isAdmin ? "1132" : "1131", args, results);
         }
    }

 
   /**
    * Makes sure that the key is a valid key.
    */
    static final void assertKey(String regKey, boolean isSubKey)
       throws ClusterException {
         // Blank or whitespace-only keys are rejected. isSubKey only chooses which message is
         // shown.
         if (regKey == null || regKey.trim().length() == 0) {
           throw new ClusterException(isSubKey ?
             s_msgBundle.getMessage("1115", true) :
                 s_msgBundle.getMessage("1114", true));
         }
    }

    
    /**
     * Makes sure that the key contains a path separator.
     * @throw ClusterException thrown if key has no path separator
     */
    static final void  assertValidKey(String regKey)
        throws ClusterException {
        // A key without a backslash is rejected, so a root key name on its own cannot be used with
        // these methods.
        if (regKey == null || regKey.indexOf("\\") == -1) {
        	String args[] = { regKey };
        	throw new ClusterException(s_msgBundle.getMessage("1135", 
		true, args));
        }
    }

    static final void assertService(String svcName) throws ClusterException {
	    if (svcName == null || svcName.trim().length() == 0) {
	      throw new ClusterException(s_msgBundle.getMessage("1122",true));
        }
    }

    static final void assertUserName(String userName) throws ClusterException {
	    if (userName == null || userName.trim().length() == 0) {
	      throw new ClusterException(s_msgBundle.getMessage("1142", true));
        }
    } 
	
    static final void assertDomainName(String domainName) 
       throws ClusterException {
	    if (domainName == null || domainName.trim().length() == 0) {
	      throw new ClusterException(s_msgBundle.getMessage("1143", true));
        }
    }
	
    static final void assertServiceDep(String serviceName, 
        String [] dependencyList)
       throws ClusterException {
        // Uses the Prkc bundle, unlike the other checks in this class.
        if (dependencyList == null || dependencyList.length == 0 )  {
	     String[] args = { serviceName };
             throw new ClusterException(MessageBundle.getMessageBundle("Prkc"
		).getMessage("1133", true, args));
        }  
    }
	
}
