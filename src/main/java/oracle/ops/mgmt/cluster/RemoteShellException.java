package oracle.ops.mgmt.cluster;

/**
 * Thrown when a command cannot be run on a node through the remote shell.
 */
public class RemoteShellException extends ClusterException
{
  public RemoteShellException(String msg)
  {
    // The text is used as given; PrepareCommand records this as the command's failure.
    super(msg);
  }
}
