/*
 * Checks that ClusterConfig runs one liveness command per node at the same time and hands each
 * result back under its own node, then that GetActiveNodes reports the local node, the node list
 * and the internal names, and finds no daemon on "localhost". In the parallel test, the two
 * listener callbacks share a latch and a flag. The listener and config are torn down in finally,
 * so that happens even when submit throws.
 */
package oracle.ops.mgmt.cluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import oracle.ops.mgmt.command.node.NodeLivenessCommand;

import org.junit.Test;

/**
 * Commands through ClusterConfig's workers, and the membership GetActiveNodes reads from the
 * clusterware stand-in, on the two node names of this machine.
 */
public class ClusterConfigTest
{
  @Test
  public void commandsOnTwoNodesRunInParallelAndAllComeBack() throws Exception
  {
    String[] nodes = ClusterCmdTest.nodes();
    NodeLivenessCommand[] commands = new NodeLivenessCommand[nodes.length];
    for (int i = 0; i < nodes.length; i++)
    {
      commands[i] = new NodeLivenessCommand(nodes[i], 3, null);
    }
    // A worker tells the listener it is done with its command, then waits there for the other
    // worker: both get past only if the two commands are in the workers at the same time.
    final CountDownLatch bothDone = new CountDownLatch(nodes.length);
    final AtomicBoolean parallel = new AtomicBoolean(true);
    RemoteResponseListener listener = new RemoteResponseListener()
    {
      public void partialDataReceived(RemoteResponseEvent e)
      {
        bothDone.countDown();
        try
        {
          // compareAndSet from true means one false, from a timeout, sticks even if the other
          // callback succeeds. With two nodes, the first callback counts 2 to 1 and blocks; the
          // second counts 1 to 0, releasing both, so both awaits return true.
          parallel.compareAndSet(true, bothDone.await(20, TimeUnit.SECONDS));
        }
        catch (InterruptedException ie)
        {
          parallel.set(false);
        }
      }
    };
    ClusterConfig config = ClusterConfig.init();
    config.addRemoteResponseListener(listener);
    try
    {
      assertTrue(config.submit(commands, true));
    }
    finally
    {
      config.removeRemoteResponseListener(listener);
      config.destroy();
    }
    // Checked only after destroy, since the flag is final only once both callbacks have returned.
    assertTrue(parallel.get());
    for (int i = 0; i < nodes.length; i++)
    {
      assertTrue(commands[i].getStatus());
      assertEquals(nodes[i], commands[i].getCommandResult().getNodeName());
      assertTrue(commands[i].getCommandResult().getBooleanResult());
    }
  }

  @Test
  public void activeNodesNameTheLocalNodeLocalnode() throws Exception
  {
    GetActiveNodes activeNodes = GetActiveNodes.create();
    // The test relies on the first name of ClusterCmdTest.nodes() being the local node's name.
    assertEquals(ClusterCmdTest.nodes()[0], activeNodes.getNodeName());
    assertArrayEquals(ClusterCmdTest.nodes(), activeNodes.getNodeList());
    assertArrayEquals(new String[] { "localnode", "localhost" },
                      activeNodes.getInternalNodeList());
  }

  @Test
  public void noDaemonRunsWhereTheClusterHasNoGroupServices() throws Exception
  {
    GetActiveNodes activeNodes = GetActiveNodes.create();
    assertFalse(activeNodes.isDaemonRunning("localhost"));
    try
    {
      activeNodes.getReference("localhost");
      fail("a daemon handle without a daemon");
    }
    catch (ClusterException e)
    {
      // The message must name the node asked for, so the failure can be traced to it.
      assertTrue(e.getMessage(), e.getMessage().contains("localhost"));
    }
  }
}
