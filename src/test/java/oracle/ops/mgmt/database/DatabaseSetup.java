package oracle.ops.mgmt.database;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.GetActiveNodes;

/**
 * Set-up of the tests of databases on the stand-ins: the test run's registry
 * (srvm.ocrconfig_loc), the two nodes of the clusterware home stand-in (this machine, then
 * localhost), databases with an instance on each node, homes of the tests' own and the nodes'
 * management daemon.
 */
public class DatabaseSetup
{
  /**
   * Empties the test run's registry.
   *
   * @return the node names
   */
  public static String[] emptyRegistry() throws IOException
  {
    // Zero bytes, so an existing registry is truncated and a missing one is created. Without
    // srvm.ocrconfig_loc, Paths.get throws.
    Files.write(Paths.get(System.getProperty("srvm.ocrconfig_loc")), new byte[0]);
    // Every line, blank ones included, becomes a node name, in file order.
    return Files.readAllLines(Paths.get(System.getenv("ORA_CRS_HOME"), "nodes"))
                .toArray(new String[0]);
  }

  /**
   * Creates the database with the instance &lt;name&gt;1 on the first node and &lt;name&gt;2 on
   * the second.
   */
  public static ParallelServer createDatabase(String name, String home, String[] nodes)
    throws Exception
  {
    ParallelServer db = Cluster.createParallelServer(name, home);
    // Needs at least two nodes; a shorter array throws ArrayIndexOutOfBoundsException after the
    // database exists.
    db.createInstance(name + "1", nodes[0]);
    db.createInstance(name + "2", nodes[1]);
    return db;
  }

  /**
   * Stops the database and removes it with whatever a test left of it.
   */
  public static void removeDatabase(ParallelServer db)
  {
    try
    {
      // Stop and remove each catch their own failure, so the removal runs even when stopping
      // fails.
      db.stop();
    }
    catch (Exception e)
    {
      // nothing of it runs, or it has no configuration left
    }
    try
    {
      db.remove(true);
    }
    catch (Exception e)
    {
      // nothing of it is left
    }
  }

  /**
   * Makes a home of links to the named directories of the database home stand-in, so that its
   * state (listeners, instances) starts empty.
   *
   * @return the home's path
   */
  public static String privateHome(File dir, String... names) throws IOException
  {
    for (String name : names)
    {
      // Fails with FileAlreadyExistsException if the name is already in dir, so dir must be fresh.
      // Absolute targets keep the links valid wherever dir is.
      Files.createSymbolicLink(new File(dir, name).toPath(),
                               new File("stubs/dbhome/" + name).getAbsoluteFile().toPath());
    }
    // Returned as passed, so a relative dir gives a relative home.
    return dir.getPath();
  }

  /**
   * Stops the nodes' management daemon, if it runs, by removing its registration, waits until it
   * has ended, and drops this process's handles to it.
   */
  public static void stopDaemon() throws Exception
  {
    Path registration = Paths.get(System.getenv("ORA_CRS_HOME"), "state", "groups", "opsm");
    if (Files.exists(registration))
    {
      // The pid is the second space-separated field of the registration. It is read before the
      // file is deleted.
      long pid = Long.parseLong(Files.readString(registration).split(" ")[1]);
      Files.delete(registration);
      // No timeout. If the process has already ended, there is nothing to wait for.
      ProcessHandle.of(pid).ifPresent(daemon -> daemon.onExit().join());
    }
    // Runs whether or not a daemon was found, so handles left from an earlier stop are dropped
    // too.
    for (String node : Files.readAllLines(Paths.get(System.getenv("ORA_CRS_HOME"), "nodes")))
    {
      GetActiveNodes.create().removeReference(node);
    }
  }
}
