package oracle.ops.mgmt.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of a service through the clusterware stand-in, beside a service of the same name of a
 * second database whose name begins with the first one's: db1 and db10, running, each with an
 * instance on either node.
 */
public class ServiceTest
{
  private ParallelServer m_db1;
  private ParallelServer m_db10;

  @Before
  public void startDatabases() throws Exception
  {
    String[] nodes = DatabaseSetup.emptyRegistry();
    // Resolved against the working directory, like ClusterTest.
    String home = new File("stubs/dbhome").getAbsolutePath();
    m_db1 = DatabaseSetup.createDatabase("db1", home, nodes);
    m_db10 = DatabaseSetup.createDatabase("db10", home, nodes);
    m_db1.start();
    m_db10.start();
  }

  @After
  public void removeDatabases()
  {
    DatabaseSetup.removeDatabase(m_db1);
    DatabaseSetup.removeDatabase(m_db10);
  }

  /**
   * Disabling each member of a service disables the service, which can then be enabled again.
   */
  @Test
  public void serviceCreatedStartedRelocatedModifiedDisabledAndRemoved() throws Exception
  {
    // Same service name under db10. The last assertion shows db1's jobs left it running.
    Service other = new Service("oltp", m_db10);
    other.create(new String[] { "db101" }, new String[] { "db102" }, "BASIC");
    other.start(null);
    Service service = new Service("oltp", m_db1);
    service.create(new String[] { "db11" }, new String[] { "db12" }, "BASIC");

    service.start(null);
    // Started on the preferred db11 only, not on the available db12.
    assertTrue(service.isRunning("db11"));
    assertFalse(service.isRunning("db12"));
    service.relocate("db11", "db12");
    assertFalse(service.isRunning("db11"));
    assertTrue(service.isRunning("db12"));
    service.stop();
    assertFalse(service.isRunning());

    service.modify(new String[] { "db11", "db12" }, null, "NONE");
    // A fresh handle, so the checks below do not rest on the old object's fields.
    service = new Service("oltp", m_db1);
    assertArrayEquals(new String[] { "db11", "db12" }, service.getPreferred());
    // null, not an empty array, once there are no available instances.
    assertNull(service.getAvailable());
    assertEquals("NONE", service.getTAFPolicy());

    service.disable("db11");
    service.disable("db12");
    service = new Service("oltp", m_db1);
    try
    {
      service.start(null);
      fail("a disabled service started");
    }
    catch (ServiceException e)
    {
      // PRKP-1032
    }
    // Enabling leaves the service running without a start call, as the next line asserts.
    service.enable();
    assertTrue(service.isRunning());

    service.setEnv("TZ", "UTC");
    assertArrayEquals(new String[] { "TZ=UTC" }, service.getEnv());
    service.unsetEnv("TZ");
    // Unsetting the last variable leaves an empty array, not null.
    assertArrayEquals(new String[0], service.getEnv());

    // Stopped before removal.
    service.stop();
    service.remove();
    assertFalse(service.exists());
    assertTrue(other.isRunning("db101"));
  }
}
