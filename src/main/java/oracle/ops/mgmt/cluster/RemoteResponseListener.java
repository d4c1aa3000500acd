package oracle.ops.mgmt.cluster;

import java.util.EventListener;

/**
 * Receives each command of a submission as soon as it has run (see
 * ClusterCmd.addRemoteResponseListener).
 */
public interface RemoteResponseListener extends EventListener
{
  /**
   * Called for each command that has run; the event keeps only its source.
   */
  public void partialDataReceived(RemoteResponseEvent e);
}
