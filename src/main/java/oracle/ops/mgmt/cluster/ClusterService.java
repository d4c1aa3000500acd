/*
 * Declares service operations in pairs: each takes a service name, and the ...OnNodes form adds
 * the target node names as its last argument; every operation except the state queries answers
 * with a boolean, and all may throw ClusterException.
 */
package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.command.Transactional;

/**
 * The service (Windows) work on all active nodes (...Cluster) or on the nodes given (...OnNodes).
 * ClusterConfig does each call at once; execute() carries out what an implementation queued.
 */
public interface ClusterService extends Transactional
{
  public boolean startServiceCluster(String serviceName) throws ClusterException;

  /**
   * Takes the same service name as startServiceCluster, with the chosen nodes added last.
   */
  public boolean startServiceOnNodes(String serviceName, String[] nodeNames)
    throws ClusterException;

  public boolean checkServiceCluster(String serviceName) throws ClusterException;

  public boolean checkServiceOnNodes(String serviceName, String[] nodeNames)
    throws ClusterException;

  /**
   * Answers with an int rather than a boolean; the interface itself fixes no meaning for its
   * values.
   */
  public int getServiceStateCluster(String serviceName) throws ClusterException;

  public int getServiceStateOnNodes(String serviceName, String[] nodeNames)
    throws ClusterException;

  public boolean checkServiceRunningCluster(String serviceName) throws ClusterException;

  public boolean checkServiceRunningOnNodes(String serviceName, String[] nodeNames)
    throws ClusterException;

  public boolean checkServiceStoppedCluster(String serviceName) throws ClusterException;

  public boolean checkServiceStoppedOnNodes(String serviceName, String[] nodeNames)
    throws ClusterException;

  /**
   * The existence checks come in positive and negative forms, each with its own cluster and
   * node-list variant.
   */
  public boolean checkServiceExistCluster(String serviceName) throws ClusterException;

  public boolean checkServiceExistOnNodes(String serviceName, String[] nodeNames)
    throws ClusterException;

  public boolean checkServiceNotExistCluster(String serviceName) throws ClusterException;

  public boolean checkServiceNotExistOnNodes(String serviceName, String[] nodeNames)
    throws ClusterException;

  public boolean stopServiceCluster(String serviceName) throws ClusterException;

  public boolean stopServiceOnNodes(String serviceName, String[] nodeNames)
    throws ClusterException;

  /**
   * @param mode the start type of the service
   */
  public boolean createServiceCluster(String serviceName, String exeLocation, int mode)
    throws ClusterException;

  /**
   * Same arguments as the three-argument createServiceCluster, with the node list at the end.
   */
  public boolean createServiceOnNodes(String serviceName, String exeLocation, int mode,
                                      String[] nodeNames) throws ClusterException;

  /**
   * As createServiceCluster(serviceName, exeLocation, mode), the service run by the account
   * given.
   */
  public boolean createServiceCluster(String serviceName, String exeLocation, int mode,
                                      String domainName, String userName, String password)
    throws ClusterException;

  /**
   * The account form for given nodes: the domain, user name and password come before the node
   * list.
   */
  public boolean createServiceOnNodes(String serviceName, String exeLocation, int mode,
                                      String domainName, String userName, String password,
                                      String[] nodeNames) throws ClusterException;

  public boolean deleteServiceCluster(String serviceName) throws ClusterException;

  /**
   * Like deleteServiceCluster, limited to the node names given.
   */
  public boolean deleteServiceOnNodes(String serviceName, String[] nodeNames)
    throws ClusterException;
}
