/*
 * Stand-in for the management daemon of the nodes (started by the gsd program of a home; not
 * part of this project). It serves OPSMDaemonI over RMI at //<node>:<port>/OPSMDaemon and runs
 * each operation it is handed in its own process, on this machine. Every node of the stand-in
 * cluster is this machine, so one daemon serves them all. It joins the daemons' group (system
 * property srvm.daemon.groupname, default opsm) by writing "<port> <pid>" to the file
 * $ORA_CRS_HOME/state/groups/<group>, where the ClusterUtil stand-in finds the port, unless
 * another daemon has done so, and it runs until that file is removed or rewritten.
 * stubs/dbhome/bin/gsd starts it.
 */
package oracle.ops.mgmt.daemon;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs the operations that remote commands hand to the node.
 */
public class OPSMDaemon extends UnicastRemoteObject implements OPSMDaemonI
{
  private OPSMDaemon() throws RemoteException
  {
  }

  public OperationResult executeOperation(Operation operation)
  {
    Trace.out("OPSMDaemon: running " + operation.getClass().getName());
    return operation.run();
  }

  /**
   * Serves the daemon's registry on a free port, registers the port in the group, and runs while
   * registered.
   */
  public static void main(String[] args) throws Exception
  {
    ServerSocket[] socket = new ServerSocket[1];
    Registry registry = LocateRegistry.createRegistry(0, null,
                                                      port -> socket[0] = new ServerSocket(port));
    registry.rebind("OPSMDaemon", new OPSMDaemon());

    Path registration = new File(System.getenv("ORA_CRS_HOME"), "state" + File.separator
        + "groups" + File.separator + System.getProperty("srvm.daemon.groupname", "opsm"))
        .toPath();
    String entry = socket[0].getLocalPort() + " " + ProcessHandle.current().pid();
    Path written = Files.writeString(Files.createDirectories(registration.getParent())
        .resolve(registration.getFileName() + "." + ProcessHandle.current().pid()), entry);

    try
    {
      // Of daemons started at once (gsd run on both node names) the first registers; the others
      // end here, as the link to a registration that exists fails.
      Files.createLink(registration, written);
      while (Files.exists(registration) && Files.readString(registration).equals(entry))
      {
        Thread.sleep(1000);
      }
    }
    finally
    {
      // also when the registration vanishes between the two reads
      Files.deleteIfExists(written);
      System.exit(0);
    }
  }
}
