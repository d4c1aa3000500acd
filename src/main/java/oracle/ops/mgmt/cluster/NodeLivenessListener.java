package oracle.ops.mgmt.cluster;

import java.util.EventListener;

/**
 * Receives the liveness of nodes while ClusterCmd.areNodesAlive runs. Every caller in the
 * project passes null, so no event is defined yet.
 */
public interface NodeLivenessListener extends EventListener
{
}
