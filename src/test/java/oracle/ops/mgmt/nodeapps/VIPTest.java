/*
 * Drives the VIP lifecycle against the clusterware home named by the ORA_CRS_HOME environment
 * variable, whose nodes file lists one node name per line. Each test sets srvm.vip.no_root_check
 * before building VIP objects. It then creates VIPs from a VIPAddress and starts, relocates, stops
 * and removes them in that order, checking exists, isRunning and nodeRunning after each step.
 */
package oracle.ops.mgmt.nodeapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Paths;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.GetNodeConfigurationOperation;
import oracle.ops.mgmt.operation.GetNodeConfigurationResult;
import oracle.ops.mgmt.operation.ha.HAStatusOperation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A node VIP through the clusterware stand-in of ORA_CRS_HOME, on its two nodes: this machine
 * (the first of its node list) and localhost.
 */
public class VIPTest
{
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  @Test
  public void vipCreatedStartedRelocatedStoppedAndRemoved() throws Exception
  {
    // Set before the VIP is built and used; System properties are JVM-wide, so it stays set for
    // the tests that follow.
    System.setProperty("srvm.vip.no_root_check", "true");
    String crsHome = System.getenv("ORA_CRS_HOME");
    // get(0) throws IndexOutOfBoundsException on an empty nodes file, so the first line must hold
    // this machine's node name.
    String localNode = Files.readAllLines(Paths.get(crsHome, "nodes")).get(0);
    VIP vip = new VIP(localNode, crsHome);

    vip.create(new VIPAddress("192.0.2.10", "255.255.255.0", null));
    assertTrue(vip.exists());
    assertFalse(vip.isRunning());

    vip.start();
    assertTrue(vip.isRunning());
    assertEquals(localNode, vip.nodeRunning());
    // relocate(String) returns true once the VIP has moved, and nodeRunning then reports
    // localhost.
    assertTrue(vip.relocate("localhost"));
    assertEquals("localhost", vip.nodeRunning());

    vip.stop();
    assertFalse(vip.isRunning());
    // a stopped VIP is not moved
    assertFalse(vip.relocate(false));

    vip.remove();
    assertFalse(vip.exists());
    // Status 210 from the status query shows the resource is gone; HAOperationImplTest expects the
    // same 210 for a resource that was never known.
    assertEquals(210, new HAStatusOperation(vip.getResourceName(), new Version()).run()
                      .getStatus());
  }

  /**
   * The VIPs of both nodes: a modified address keeps the interfaces and frees the old one, and
   * the jobs of all VIPs take those running on the VIP's node.
   */
  @Test
  public void vipsOfBothNodesModifiedRelocatedAndStopped() throws Exception
  {
    System.setProperty("srvm.vip.no_root_check", "true");
    String crsHome = System.getenv("ORA_CRS_HOME");
    // The nodes file needs at least two lines, or nodes[1] throws ArrayIndexOutOfBoundsException.
    String[] nodes = Files.readAllLines(Paths.get(crsHome, "nodes")).toArray(new String[0]);
    VIP vip = new VIP(nodes[0], crsHome);
    VIP other = new VIP(nodes[1], crsHome);
    vip.create(new VIPAddress("192.0.2.20", "255.255.255.0", new String[] { "eth0" }));
    try
    {
      try
      {
        // The address already held by vip must be refused; reaching fail means it was accepted.
        other.create(new VIPAddress("192.0.2.20", "255.255.255.0", null));
        fail("an address held by another node's VIP was taken");
      }
      catch (VirtualIPException expected)
      {
      }
      // A fresh VIP built from the node name alone must return the stored address, not one kept by
      // the vip object.
      assertEquals("192.0.2.20", new VIP(nodes[0]).getVIPAddress().getAddressAsString());
      other.create(new VIPAddress("192.0.2.21", "255.255.255.0", null));
      // The new address passes null interfaces, yet the eth0 given at creation is kept, as the
      // assertions below show.
      vip.modifyAddress(new VIPAddress("192.0.2.22", "255.255.0.0", null));
      VIPAddress address = new VIP(nodes[0]).getVIPAddress();
      assertEquals("192.0.2.22", address.getAddressAsString());
      assertEquals("255.255.0.0", address.getNetmask());
      assertArrayEquals(new String[] { "eth0" }, address.getInterfaces());
      other.modifyAddress(new VIPAddress("192.0.2.20", "255.255.255.0", null));
      vip.modifyHome(m_tmp.getRoot().getPath());
      assertEquals(m_tmp.getRoot().getPath(),
                   ((GetNodeConfigurationResult) new GetNodeConfigurationOperation(
                      nodes[0], new Version()).run()).getResult().getOracleHome());

      vip.start();
      other.start();
      // Both VIPs now run on nodes[0]; relocate(true) moves vip together with the VIPs running on
      // its node, so both end on nodes[1].
      assertTrue(other.relocate(nodes[0]));
      assertTrue(vip.relocate(true));
      assertEquals(nodes[1], vip.nodeRunning());
      assertEquals(nodes[1], other.nodeRunning());
      // stop(true) on other also stops vip, which runs on the same node.
      other.stop(true);
      assertFalse(vip.isRunning());
      assertFalse(other.isRunning());

      vip.start();
      other.start();
      // stopForce stops only vip; other keeps running.
      vip.stopForce();
      assertFalse(vip.isRunning());
      assertTrue(other.isRunning());
    }
    finally
    {
      // Runs even after a failed assertion, so both VIPs are stopped and removed and their
      // addresses are free for the next run.
      other.stop();
      vip.remove();
      other.remove();
    }
  }
}
