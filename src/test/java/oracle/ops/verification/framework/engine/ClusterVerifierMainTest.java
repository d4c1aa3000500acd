package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The tool as a user starts it, through the start script bin/cluvfy (a process of its own, since
 * the tool exits with its status), on the two node names of this machine: its short host name,
 * and localhost, reached through the remote shell stand-in.
 */
public class ClusterVerifierMainTest
{
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  @Test
  public void componentIsVerifiedOnEachNode() throws Exception
  {
    String host = new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname"))).trim();
    host = host.split("\\.")[0];
    ProcessBuilder start = new ProcessBuilder("bin/cluvfy", "comp", "space", "-n",
                                              host + ",localhost", "-l", m_tmp.getRoot().getPath(),
                                              "-z", "1M", "-verbose");
    // a work directory of its own, so that the node-side program is copied afresh
    start.environment().put("CV_DESTLOC", m_tmp.newFolder("work").getPath());
    Process tool = start.redirectErrorStream(true).start();
    String report = new String(tool.getInputStream().readAllBytes());
    assertEquals(report, 0, tool.waitFor());
    assertTrue(report, report.matches("(?s).*\n  " + host + " .* passed *\n.*"));
    assertTrue(report, report.matches("(?s).*\n  localhost .* passed *\n.*"));
    assertTrue(report, report.contains("Verification of space availability was successful."));
  }
}
