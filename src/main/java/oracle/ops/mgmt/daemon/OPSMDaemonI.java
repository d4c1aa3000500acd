package oracle.ops.mgmt.daemon;

import java.rmi.Remote;

/**
 * The remote interface of the management daemon that runs on every node, as found by
 * GetActiveNodes.getReference at //node:port/OPSMDaemon.
 */
public interface OPSMDaemonI extends Remote
{
}
