/*
 * Runs OUIData's command-line entry on a small inventory file and checks, character for character,
 * the report it prints.
 */
package oracle.ops.verification.framework.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OUIDataTest
{
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  @Test
  public void mainPrintsTheInventory() throws Exception
  {
    File inventory = m_tmp.newFile("inventory.xml");
    // Next to the clusterware home with two nodes sit an ordinary home and one marked REMOVED; the
    // expected report lists only the ordinary home under All OHs.
    Files.write(inventory.toPath(), ("<INVENTORY><HOME_LIST>"
      + "<HOME NAME=\"crs\" LOC=\"/opt/crs\" CRS=\"true\"><NODE_LIST><NODE NAME=\"node1\"/>"
      + "<NODE NAME=\"node2\"/></NODE_LIST></HOME>"
      + "<HOME NAME=\"db\" LOC=\"/opt/db\"/><HOME NAME=\"old\" LOC=\"/opt/old\" REMOVED=\"T\"/>"
      + "</HOME_LIST></INVENTORY>").getBytes());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(out, true));
    try
    {
      OUIData.main(new String[] {inventory.getPath()});
    }
    finally
    {
      // Restores the real standard output even when main throws.
      System.setOut(stdout);
    }
    // The trailing empty string makes the expected text end with a line separator.
    assertEquals(String.join(System.lineSeparator(), "Is CRS installed? true",
                   "Get CRS home. /opt/crs", "Get CRS Nodes: ", "\tnode1", "\tnode2",
                   "All OHs: ", "\t/opt/db", ""), out.toString());
  }
}
