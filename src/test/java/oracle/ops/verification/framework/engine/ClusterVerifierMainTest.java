package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * The tool as a user starts it, through the start script bin/cluvfy (a process of its own, since
 * the tool exits with its status), on the two node names of this machine: its short host name,
 * and localhost, reached through the remote shell stand-in.
 */
public class ClusterVerifierMainTest
{
  @Test
  public void componentIsVerifiedOnEachNode() throws Exception
  {
    String host = new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname"))).trim();
    host = host.split("\\.")[0];
    Process tool = new ProcessBuilder("bin/cluvfy", "comp", "space", "-n", host + ",localhost",
                                      "-l", new File("target").getAbsolutePath(), "-z", "1M",
                                      "-verbose").redirectErrorStream(true).start();
    String report = new String(tool.getInputStream().readAllBytes());
    assertEquals(report, 0, tool.waitFor());
    assertTrue(report, report.matches("(?s).*\n  " + host + " .* passed *\n.*"));
    assertTrue(report, report.matches("(?s).*\n  localhost .* passed *\n.*"));
    assertTrue(report, report.contains("Verification of space availability was successful."));
  }
}
