package oracle.ops.mgmt.nodeapps.config;

import java.io.File;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.HAResourceStatus;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.operation.ha.HAGetPermOperation;
import oracle.ops.mgmt.operation.ha.HAOperation;
import oracle.ops.mgmt.operation.ha.HAOperationException;
import oracle.ops.mgmt.operation.ha.HAOperationResult;
import oracle.ops.mgmt.operation.ha.HARegisterOperation;
import oracle.ops.mgmt.operation.ha.HASetPermOperation;
import oracle.ops.mgmt.operation.ha.HAStartOperation;
import oracle.ops.mgmt.operation.ha.HAStatusOperation;
import oracle.ops.mgmt.operation.ha.HAStopOperation;
import oracle.ops.mgmt.operation.ha.HAUnregisterOperation;

/**
 * The clusterware resources of a node's applications (its VIP, ...), through the HA operations.
 * A failed operation throws a NodeException with the clusterware tool's output.
 */
public class NodeApps
{
  /** The status of the status tool for a resource that is not registered. */
  private static final int RESOURCE_NOT_EXIST = 210;

  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prka");

  private Version m_version;

  /** Makes an HA operation, whose constructor may fail. */
  private interface OperationMaker
  {
    /**
     * The operation is made inside run's try block, so a failing constructor becomes a
     * NodeException like a failing run.
     */
    HAOperation make() throws HAOperationException;
  }

  /**
   * @param nodeName the node of the applications; not used, since every call names its resource
   * @param version the version of the clusterware
   */
  public NodeApps(String nodeName, Version version)
  {
    // nodeName is not kept; every operation names its own resource.
    m_version = version;
  }

  public boolean isRunning(String resourceName) throws NodeException
  {
    // Throws when the status output holds no entry, so "not running" is never reported for a
    // resource that gave no status.
    return getStatus(resourceName).isOnline();
  }

  /** @return the node the resource runs on, null when it does not run */
  public String nodeRunning(String resourceName) throws NodeException
  {
    HAResourceStatus stat = getStatus(resourceName);
    // The host is returned only while the resource is online.
    return stat.isOnline() ? stat.getHost() : null;
  }

  /** @return whether the resource is registered with the clusterware */
  public boolean isExists(String resourceName) throws NodeException
  {
    // Not checked in run, because 210 (not registered) is an answer here. Any other non-zero
    // status still throws below.
    HAOperationResult result = run(() -> new HAStatusOperation(resourceName, m_version), false);
    if (result.getStatus() != 0 && result.getStatus() != RESOURCE_NOT_EXIST)
    {
      throw new NodeException(result.getOutputAll());
    }
    return result.getStatus() == 0;
  }

  /**
   * @return the home of the resource's action script (<home>/bin/racgwrap) in its registered
   *         profile; null when the profile names none
   */
  public String getOracleHome(String resourceName) throws NodeException
  {
    String[] profile =
      run(() -> new HAStatusOperation(resourceName, m_version, true), true).getOutput();
    // For "ACTION_SCRIPT=/u01/crs/bin/racgwrap" this gives "/u01/crs"; the separator is the local
    // one.
    String suffix = File.separator + "bin" + File.separator + "racgwrap";
    for (int i = 0; i < profile.length; i++)
    {
      // The first matching line wins. A line whose script is anything other than racgwrap gives no
      // home.
      if (profile[i].startsWith("ACTION_SCRIPT=") && profile[i].endsWith(suffix))
      {
        return profile[i].substring("ACTION_SCRIPT=".length(),
                                    profile[i].length() - suffix.length());
      }
    }
    return null;
  }

  /** Starts the resource where the clusterware places it. */
  public void start(String resourceName) throws NodeException
  {
    run(() -> new HAStartOperation(resourceName, m_version), true);
  }

  /**
   * Stops the resource and the resources that depend on it.
   *
   * @param force not used: the stop tool is always told to force the stop
   */
  public void stop(String resourceName, boolean force) throws NodeException
  {
    // force is not passed on, whichever form is called.
    stop(new String[] { resourceName }, force);
  }

  public void stop(String[] resourceNames, boolean force) throws NodeException
  {
    run(() -> new HAStopOperation(resourceNames, m_version), true);
  }

  /**
   * Registers the resource from the profile written for it.
   *
   * @param update true to update the registered resource
   */
  public void register(String resourceName, boolean update) throws NodeException
  {
    run(() -> new HARegisterOperation(resourceName, update, m_version), true);
  }

  /** Unregisters the resource; one that is not registered is no error. */
  public void unregister(String resourceName) throws NodeException
  {
    run(() -> new HAUnregisterOperation(resourceName, m_version), true);
  }

  /**
   * Gives a user or a group all rights on the resource.
   *
   * @param type 1 for a user, else a group
   */
  public void setPermUpdate(String resourceName, int type, String name) throws NodeException
  {
    // For type 1 and name "oracle" this gives "user:oracle:rwx"; any other type gives
    // "group:oracle:rwx".
    String acl = ((type == 1) ? "user:" : "group:") + name + ":rwx";
    run(() -> new HASetPermOperation(resourceName, "-u", acl, m_version), true);
  }

  /** Makes the group the resource's primary group. */
  public void setPermGroup(String resourceName, String group) throws NodeException
  {
    run(() -> new HASetPermOperation(resourceName, "-g", group, m_version), true);
  }

  /** @return the owner of the clusterware home */
  public String getUserName() throws NodeException
  {
    // Declared outside the try so the message can name the home. It is still null there when
    // getCRSHome itself failed.
    String crsHome = null;
    try
    {
      Util util = new Util();
      crsHome = util.getCRSHome();
      return util.getOracleUser(crsHome, null);
    }
    catch (UtilException e)
    {
      throw new NodeException(s_msgBundle.getMessage("2022", true, new Object[] { crsHome }), e);
    }
  }

  /** @return the group of the clusterware home */
  public String getGroupName() throws NodeException
  {
    String crsHome = null;
    try
    {
      Util util = new Util();
      crsHome = util.getCRSHome();
      return util.getOracleGroup(crsHome);
    }
    catch (UtilException e)
    {
      throw new NodeException(s_msgBundle.getMessage("2023", true, new Object[] { crsHome }), e);
    }
  }

  private HAResourceStatus getStatus(String resourceName) throws NodeException
  {
    HAOperationResult result = run(() -> new HAStatusOperation(resourceName, m_version), true);
    // Only the first parsed entry is used.
    Vector stats = HAResourceStatus.parseHAStatusOutput(result.getOutput());
    if (stats.isEmpty())
    {
      throw new NodeException(result.getOutputAll());
    }
    return (HAResourceStatus) stats.elementAt(0);
  }

  /**
   * Runs the operation on this node.
   *
   * @param check true to throw when the operation fails
   */
  private HAOperationResult run(OperationMaker maker, boolean check) throws NodeException
  {
    HAOperationResult result;
    try
    {
      // Every HA operation's run must return an HAOperationResult. Any other type throws
      // ClassCastException here, not a NodeException.
      result = (HAOperationResult) maker.make().run();
    }
    catch (HAOperationException e)
    {
      throw new NodeException(e.getMessage(), e);
    }
    if (check && result.getStatus() != 0)
    {
      // The exception's text is the tool's whole output.
      throw new NodeException(result.getOutputAll());
    }
    return result;
  }
}
