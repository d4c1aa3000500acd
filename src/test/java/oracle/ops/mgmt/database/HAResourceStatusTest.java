/*
 * Checks how HAResourceStatus parses clusterware status output, with NAME, TYPE, TARGET and STATE
 * lines and a blank line between resources, into one record each, and how it parses profile output
 * into a stop timeout.
 */
package oracle.ops.mgmt.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class HAResourceStatusTest
{
  @Test
  public void statusOutputGivesOneRecordPerResource()
  {
    // The last block has no TYPE and no closing blank line, and the trailing CRS-0210 error line
    // adds no record, so three NAME blocks give three records.
    String[] output = {
      "NAME=ora.db.db1.inst", "TYPE=application", "TARGET=OFFLINE", "STATE=ONLINE on node1", "",
      "NAME=ora.db.db", "TYPE=application", "TARGET=ONLINE", "STATE=OFFLINE", "",
      "NAME=ora.node2.vip", "TARGET=ONLINE", "STATE=UNKNOWN on node2",
      "CRS-0210: Could not find resource 'ora.db.db2.inst'."
    };
    Vector stats = HAResourceStatus.parseHAStatusOutput(output);
    assertEquals(3, stats.size());

    // Target OFFLINE with state ONLINE: online now, but not meant to stay so.
    HAResourceStatus stopping = (HAResourceStatus) stats.elementAt(0);
    assertEquals("ora.db.db1.inst", stopping.getResourceName());
    assertTrue(stopping.isOnline());
    assertFalse(stopping.isTargetOnline());
    // The host is the word after "on" in STATE; a STATE without it gives an empty host.
    assertEquals("node1", stopping.getHost());

    HAResourceStatus starting = (HAResourceStatus) stats.elementAt(1);
    assertFalse(starting.isOnline());
    assertTrue(starting.isTargetOnline());
    assertEquals("", starting.getHost());

    HAResourceStatus unknown = (HAResourceStatus) stats.elementAt(2);
    assertTrue(unknown.isUnknown());
    assertFalse(unknown.isOnline());
  }

  @Test
  public void profileOutputGivesTheStopTimeout()
  {
    String[] output = {"NAME=ora.db.db1.inst", "TYPE=application", "START_TIMEOUT=300",
                       "STOP_TIMEOUT=120"};
    // Only STOP_TIMEOUT is read here, as the int 120; START_TIMEOUT is passed over.
    assertEquals(120, HAResourceStatus.parseHAStatusWithPFlagOutput(output).getStopTimeOut());
    // Output holding only an error line gives null rather than a record.
    assertNull(HAResourceStatus.parseHAStatusWithPFlagOutput(
                 new String[] {"CRS-0184: Cannot communicate with the CRS daemon."}));
  }
}
