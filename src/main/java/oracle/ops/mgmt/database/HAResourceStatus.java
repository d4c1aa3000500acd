package oracle.ops.mgmt.database;

import java.util.Vector;

/**
 * The state of one clusterware resource, read from the output of the clusterware status tool.
 *
 * The output is a list of records, one per resource, each made of KEY=VALUE lines and started by
 * its NAME line; blank lines and lines that are not KEY=VALUE (such as the tool's CRS-nnnn error
 * lines) are skipped. The keys read are:
 * <pre>
 *   NAME=ora.db.db1.inst       the resource
 *   TARGET=ONLINE              the state the clusterware drives the resource to (or OFFLINE)
 *   STATE=ONLINE on node1      ONLINE on HOST, OFFLINE, or UNKNOWN on HOST
 *   STOP_TIMEOUT=600           seconds (in the profile the tool prints with -p)
 * </pre>
 * Other keys (TYPE and the other profile attributes) are ignored.
 */
public class HAResourceStatus
{
  private String m_resourceName;
  /**
   * Empty rather than null, so the checks below return false for a record without STATE or TARGET.
   */
  private String m_state = "";
  private String m_target = "";
  private int m_stopTimeOut;

  private HAResourceStatus(String resourceName)
  {
    m_resourceName = resourceName;
  }

  /**
   * Returns one HAResourceStatus per resource in the status output, in output order; an empty
   * Vector when the output (which may be null) names no resource.
   */
  public static Vector parseHAStatusOutput(String[] output)
  {
    Vector stats = new Vector();
    HAResourceStatus stat = null;
    for (int i = 0; output != null && i < output.length; i++)
    {
      String line = output[i].trim();
      int eq = line.indexOf('=');
      // Skips blank lines, lines with no '=', and lines that start with '='.
      if (eq <= 0)
      {
        continue;
      }
      String key = line.substring(0, eq);
      // Everything after the first '=' is the value, so a value that itself contains '=' stays
      // whole.
      String value = line.substring(eq + 1).trim();
      if (key.equals("NAME"))
      {
        // Each NAME line starts a new record; a repeated name gives a second entry.
        stat = new HAResourceStatus(value);
        stats.addElement(stat);
      }
      else if (stat == null)
      {
        // Keys that come before the first NAME belong to no record.
        continue;
      }
      else if (key.equals("STATE"))
      {
        stat.m_state = value;
      }
      else if (key.equals("TARGET"))
      {
        stat.m_target = value;
      }
      else if (key.equals("STOP_TIMEOUT"))
      {
        // A value that is not an integer throws NumberFormatException, which ends the whole parse.
        stat.m_stopTimeOut = Integer.parseInt(value);
      }
    }
    return stats;
  }

  /**
   * Returns the first resource of the output of the status tool run with -p (the resource's
   * profile), or null when it names none.
   */
  public static HAResourceStatus parseHAStatusWithPFlagOutput(String[] output)
  {
    Vector stats = parseHAStatusOutput(output);
    return stats.isEmpty() ? null : (HAResourceStatus) stats.elementAt(0);
  }

  public String getResourceName()
  {
    return m_resourceName;
  }

  public boolean isOnline()
  {
    // A prefix test, because the state carries the host ("ONLINE on node1"); TARGET has no host,
    // so it is compared exactly.
    return m_state.startsWith("ONLINE");
  }

  public boolean isTargetOnline()
  {
    return m_target.equals("ONLINE");
  }

  public boolean isUnknown()
  {
    return m_state.startsWith("UNKNOWN");
  }

  /** The host named in the state ("ONLINE on node1" gives node1); empty, never null, if none. */
  public String getHost()
  {
    int on = m_state.indexOf(" on ");
    // 4 is the length of " on ": "ONLINE on node1" gives "node1".
    return (on < 0) ? "" : m_state.substring(on + 4).trim();
  }

  /** The stop timeout in seconds; 0 when the output does not give it. */
  public int getStopTimeOut()
  {
    return m_stopTimeOut;
  }
}
