package oracle.ops.mgmt.cluster;

import java.io.Serializable;

/** This class contains version information for release 10.1;
 */
public class Version101 extends Version implements Serializable
{
    /**
     * These private fields hide the base-class fields; toString and the getters here read them, so
     * they report 10.1.0.0.0 while the inherited fields still hold the base version.
     */
    private String majorVersion = "10";
    private String minorVersion = "1";
    private String releaseVersion = "0";
    private String patchSetVersion = "0";
    private String osVersion = "0";

    public String getMajorVersion()
    {
        return majorVersion;
    }

    public String getMinorVersion()
    {
        return minorVersion;
    }

    public String getReleaseVersion()
    {
        return releaseVersion;
    }

    public String getPatchSetVersionVersion()
    {
        return patchSetVersion;
    }

    public String getOsVersion()
    {
        return osVersion;
    }

    public String toString()
    {
      return majorVersion    + "." +  minorVersion      + "." +
            releaseVersion   + "." +  patchSetVersion   + "." +
            osVersion   ;
    }

}
