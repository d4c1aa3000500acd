/*
 * Stand-in for the clusterware's cluster alias binding (its body is in the clusterware's native
 * library, not part of this project). A cluster alias is an address that the platform's own
 * cluster software answers on every node; Linux has no such service, so, as the binding does on
 * this platform, it reports aliases unsupported and creates or deletes none.
 */
package oracle.ops.mgmt.has;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * The cluster alias of a database: one address for all its nodes.
 */
public class ClusterAlias
{
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkn");

  /**
   * @return whether the platform has cluster aliases: not on this one
   */
  public boolean isSupported()
  {
    return false;
  }

  /**
   * @exception ClusterAliasException always: the platform has no cluster alias
   */
  public void create(String name, String ipAddress, String netmask)
    throws ClusterAliasException, AlreadyExistsException
  {
    throw unsupported("create");
  }

  /**
   * @exception ClusterAliasException always: the platform has no cluster alias
   */
  public void delete(String name) throws ClusterAliasException
  {
    throw unsupported("delete");
  }

  /** Nothing is held. */
  public void destroy() throws ClusterAliasException
  {
  }

  private static ClusterAliasException unsupported(String call)
  {
    Object[] args = { "ClusterAlias." + call, System.getProperty("os.name") };
    return new ClusterAliasException(s_msgBundle.getMessage("1012", true, args));
  }
}
