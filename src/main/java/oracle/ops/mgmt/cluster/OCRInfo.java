package oracle.ops.mgmt.cluster;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The cluster registry locations of this node: the registry and its mirror.
 */
public class OCRInfo
{
  private String m_disk;
  private String m_mirrorDisk;

  /**
   * @param disks each location mapped to FALSE for the registry or TRUE for its mirror, as
   *        NativeSystem.getOCRLocations gives them
   */
  public OCRInfo(HashMap disks)
  {
    Iterator entries = disks.entrySet().iterator();
    while (entries.hasNext())
    {
      // If several locations share a role, the last one iterated wins, and HashMap order is
      // undefined.
      Map.Entry entry = (Map.Entry)entries.next();
      // Only TRUE marks the mirror; FALSE, null or any other value is taken as the registry.
      if (Boolean.TRUE.equals(entry.getValue()))
        m_mirrorDisk = (String)entry.getKey();
      else
        m_disk = (String)entry.getKey();
    }
  }

  /** @return the registry location, or null if none is configured */
  public String getDisk()
  {
    return m_disk;
  }

  /** @return the mirror location, or null if none is configured */
  public String getMirrorDisk()
  {
    return m_mirrorDisk;
  }
}
