package oracle.ops.mgmt.nodeapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.ha.HAStatusOperation;

import org.junit.Test;

/**
 * A node VIP through the clusterware stand-in of ORA_CRS_HOME, on its two nodes: this machine
 * (the first of its node list) and localhost.
 */
public class VIPTest
{
  @Test
  public void vipCreatedStartedRelocatedStoppedAndRemoved() throws Exception
  {
    System.setProperty("srvm.vip.no_root_check", "true");
    String crsHome = System.getenv("ORA_CRS_HOME");
    String localNode = Files.readAllLines(Paths.get(crsHome, "nodes")).get(0);
    VIP vip = new VIP(localNode, crsHome);

    vip.create(new VIPAddress("192.0.2.10", "255.255.255.0", null));
    assertTrue(vip.exists());
    assertFalse(vip.isRunning());

    vip.start();
    assertTrue(vip.isRunning());
    assertEquals(localNode, vip.nodeRunning());
    assertTrue(vip.relocate("localhost"));
    assertEquals("localhost", vip.nodeRunning());

    vip.stop();
    assertFalse(vip.isRunning());
    // a stopped VIP is not moved
    assertFalse(vip.relocate(false));

    vip.remove();
    assertFalse(vip.exists());
    assertEquals(210, new HAStatusOperation(vip.getResourceName(), new Version()).run()
                      .getStatus());
  }
}
