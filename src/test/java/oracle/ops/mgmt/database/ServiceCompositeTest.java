/*
 * Checks how ServiceComposite names the clusterware resources of a service and its members, and
 * how its per-instance enabled, preferred and available flags follow changes to the member lists.
 */
package oracle.ops.mgmt.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ServiceCompositeTest
{
  private ServiceComposite sales()
  {
    return new ServiceComposite("sales.east", new String[] {"Rac1", "rac2"},
                                new String[] {"rac3"}, "BASIC", null, true, "db");
  }

  @Test
  public void resourceNamesFollowDatabaseServiceAndMember()
  {
    ServiceComposite sc = sales();
    // A dot in the service name becomes "*" in the modified name.
    assertEquals("sales*east", sc.getModifiedName());
    assertEquals("ora.db.sales.east.cs", sc.getSCResourceName());
    // The resource name keeps the member's case ("Rac1") but the map key is lowercased ("rac1");
    // preferred members get .srv names, available ones .sa names.
    assertEquals("ora.db.sales.east.Rac1.srv", sc.getSMResourceNames().get("rac1"));
    assertEquals(2, sc.getSMResourceNames().size());
    assertEquals("ora.db.sales.east.rac3.sa", sc.getSAResourceNames().get("rac3"));
    // The composite's name comes first, then the preferred members' names; the available member's
    // .sa name is not among them.
    assertArrayEquals(new String[] {"ora.db.sales.east.cs", "ora.db.sales.east.Rac1.srv",
                                    "ora.db.sales.east.rac2.srv"},
                      sc.getAllResourceNames());
  }

  @Test
  public void changedMemberListsKeepTheFlagsOfRemainingMembers()
  {
    ServiceComposite sc = sales();
    // Instance names match without regard to case, so "RAC2" disables rac2, which stays disabled
    // because rac2 is still preferred; rac4 joins enabled, rac3 leaves with the null available
    // list, leaving one enabled member.
    sc.disable("RAC2");
    sc.setPreferredInstances(new String[] {"rac2", "rac4"});
    sc.setAvailableInstances(null);
    assertFalse(sc.isEnabled("rac2"));
    assertTrue(sc.isEnabled("rac4"));
    assertTrue(sc.isPreferred("rac4"));
    assertFalse(sc.isAvailable("rac3"));
    assertNull(sc.getAvailableInstances());
    assertEquals(1, sc.numEnabled());
  }
}
