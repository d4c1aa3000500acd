/*
 * Starts a resource name the clusterware does not know and checks that status 210 comes back with
 * combined output starting CRS-0210, rather than an exception.
 */
package oracle.ops.mgmt.operation.ha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.ops.mgmt.cluster.Version;

import org.junit.Test;

/**
 * The HA operations on the clusterware stand-in of ORA_CRS_HOME.
 */
public class HAOperationImplTest
{
  @Test
  public void startOfUnknownResourceReportsClusterwareError() throws Exception
  {
    HAOperationResult result =
      (HAOperationResult) new HAStartOperation("ora.nosuch.vip", new Version()).run();
    assertEquals(210, result.getStatus());
    assertTrue(result.getOutputAll().startsWith("CRS-0210"));
  }
}
