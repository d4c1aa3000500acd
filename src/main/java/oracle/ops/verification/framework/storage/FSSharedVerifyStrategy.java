package oracle.ops.verification.framework.storage;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Shared filesystem verification 
 */

public class FSSharedVerifyStrategy extends SharedVerifyStrategy
                              implements StorageConstants 
{
  
  /**
   * 5 is the storage type code this strategy is tied to.
   */
  int m_type = 5;
  
  /**
   * Checks whether the given storage path is shared across the nodes.
   * @param nodeList contains the list of nodes to perform the 
   *        shared check on.
   *
   */
  public boolean isShared(StorageInfo stInfo, String [] nodeList)
         throws StorageException
  {
     boolean retVal = false;
     String path = stInfo.getName();
     String localNode = sStorageUtil.getLocalHost();

     Trace.out("Check isShared LocalNode: " + localNode + " | path:" + path);

     try {
       // Cluster.isSharedPath is given at least two node names. With a single node it is given
       // that node twice, so one node checks against itself.
       if (nodeList.length == 1) {
  // with a single node, duplicate the node name so that two nodes are passed
  String [] tempNodeList = {nodeList[0],nodeList[0]};
  nodeList = tempNodeList;
       }

       retVal = Cluster.isSharedPath(path, nodeList, localNode);
       Trace.out("Cluster isSharedPath returned " + retVal);
     } catch (SharedDeviceException sde) {
       Trace.out("SharedDeviceException: " + sde.getMessage());
       retVal = false;
     } catch (InvalidNodeListException ine) {
       Trace.out("InvalidNodeListException: " + ine.getMessage());
       throw new StorageException(ine);
     } 

     return retVal;
  }

}
