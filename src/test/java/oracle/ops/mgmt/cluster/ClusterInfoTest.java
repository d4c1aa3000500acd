/*
 * Checks ClusterInfo against the clusterware home named by ORA_CRS_HOME: node names and numbers,
 * versions, voting disks, CSS status per node, and refusal of a bad home. Each test builds its own
 * ClusterInfo from that home, and the expected node list is whatever ClusterCmdTest.nodes() gives,
 * so both tests rely on the same home.
 */
package oracle.ops.mgmt.cluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ClusterInfo on the clusterware home stand-in (ORA_CRS_HOME), whose nodes are this machine's
 * short host name and localhost.
 */
public class ClusterInfoTest
{
  /**
   * Gives each test a fresh empty directory, deleted afterwards; only the refusal test uses it.
   */
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  private String m_home = System.getenv("ORA_CRS_HOME");

  @Test
  public void nodesAreThoseOfTheClusterwareHome() throws Exception
  {
    String[] nodes = ClusterCmdTest.nodes();
    ClusterInfo info = new ClusterInfo(m_home);
    assertArrayEquals(nodes, info.getNodeNames());
    // The first listed node is the local one and has number 1, while localhost has number 2;
    // numbers come back as strings.
    assertEquals(nodes[0], info.getLocalNodeName());
    assertEquals("2", info.getNodeNumber("localhost"));
    assertEquals("1", info.getClusterNodeMap().get(nodes[0]));
    assertEquals("localhost", info.getOraclePrivateName("localhost"));
    // A node with no VIP gives null rather than an exception.
    assertNull(info.getNodeVIP("localhost"));
  }

  @Test
  public void versionsAndVotingDisksAreRead() throws Exception
  {
    ClusterInfo info = new ClusterInfo(m_home);
    assertEquals("11.1.0.6.0", info.getCRSActiveVersionString());
    assertEquals("11.1.0.6.0", info.getCRSSoftwareVersionString("localhost"));
    VoteDiskInfo[] disks = info.getVoteDiskLocations();
    assertEquals(1, disks.length);
    // Compared as a canonical path, so the returned disk path must be fully resolved under the
    // home.
    assertEquals(new File(m_home, "cdata/vdisk1").getCanonicalPath(), disks[0].getPath());
  }

  @Test
  public void clusterServicesAreUpOnEachNode() throws Exception
  {
    // The array form returns one flag per node, in the order the nodes were given.
    boolean[] up = ClusterInfo.checkCSSStatus(ClusterCmdTest.nodes(), m_home, new Version());
    assertEquals(2, up.length);
    assertTrue(up[0] && up[1]);
    assertTrue(ClusterInfo.checkCSSStatus("localhost", m_home, new Version()));
  }

  @Test
  public void homeThatDoesNotExistOrLacksTheToolsIsRefused() throws Exception
  {
    // A path never created fails the home check, while the existing empty temp directory passes it
    // and fails next on the missing olsnodes, so each exception is told apart.
    try
    {
      new ClusterInfo(new File(m_tmp.getRoot(), "none").getPath());
      fail("a missing home was taken");
    }
    catch (NoSuchCRSHomeException expected)
    {
    }
    try
    {
      new ClusterInfo(m_tmp.getRoot().getPath());
      fail("a home without olsnodes was taken");
    }
    catch (NoSuchExecutableException expected)
    {
    }
  }
}
