/*
 * Describes a release as five dotted string parts; this base class holds 11.0.0.0.0, and
 * Version92, Version101 and Version102 hide those fields with their own. Parsing and comparison
 * both go through toString, so getVersion and equals match on the full five-part string. A static
 * list holds the older releases, newest first.
 */
package oracle.ops.mgmt.cluster;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * The Version class holds an OPSM version number and knows the
 * previous versions.
 */
public class Version implements Serializable
{
    /**
     * A fixed value, so serialized Version objects stay readable after this class is recompiled.
     */
    static final long serialVersionUID = 6472177181665279479L;

    /* used to identify the version
     */
    protected String majorVersion      = "11";
    /**
     * These base values make toString give 11.0.0.0.0; the subclasses declare private fields with
     * the same names, which hide these.
     */
    protected String minorVersion      = "0";
    protected String releaseVersion    = "0";
    protected String patchSetVersion   = "0";
    protected String osVersion         = "0";

    /**
     * All previous versions, newest first.
     */
    private static ArrayList s_prevVersion  = new ArrayList(3);

    static {
      // Newest first: 10.2, 10.1, then 9.2; the base 11 version is not in the list.
      s_prevVersion.add(get102Version());
      s_prevVersion.add(get101Version());
      s_prevVersion.add(get92Version());
    }

    public String toString()
    {
      return majorVersion    + "." +  minorVersion      + "." +
            releaseVersion   + "." +  patchSetVersion   + "." +
            osVersion   ;
    }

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

    public static Version get92Version()
    {
        return new Version92();
    }

    public static Version get101Version()
    {
        return new Version101();
    }

    public static Version get102Version()
    {
        return new Version102();
    }

    /**
     * Compares the full dotted strings, so objects of different classes that print the same are
     * equal; a null argument throws NullPointerException at v.toString().
     */
    public boolean equals(Version v) {
      Trace.out("PRINTING FROM VERSION" + v.toString() + " ");
      Trace.out(toString());
      if(toString().compareTo(v.toString()) == 0) {
        Trace.out("Version.java: RETURNING TRUE");
        return true;
      }
      else {
        Trace.out("Version.java: RETURNING FALSE");
        return false;
      }
    }

    /**
     * A null version, or a major part of 9 or below, counts as pre-10; for example Version92 gives
     * true and Version101 false. A non-numeric major part makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static boolean isPre10i(Version v) {
        String majorVer =  (v !=null?v.getMajorVersion():null);
        if (majorVer != null && ( Integer.valueOf(majorVer).intValue() > 9) ) {
          Trace.out("isPre10i.java: Returning FALSE");
          return false;
        }
        Trace.out("isPre10i.java: Returning TRUE");
        return true;
    }

    /**
     * Returns a collection of previous versions of OPS.
     * @return A collection of previous versions.
     */
    public static  Collection getPrevVersions() {
      // A read-only view of the shared static list; any attempt to modify it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableCollection(s_prevVersion);
    }

    /** Returns a version object from a version string; if no
     *  version object can be created from the string, a
     *  ConfigurationException is thrown.
     */
   public static Version getVersion(String versionString)
        throws ConfigurationException
    {
      MessageBundle msgBundle;
      String msg;
      if(null == versionString) {
        msgBundle = MessageBundle.getMessageBundle("Prkc");
        msg = msgBundle.getMessage("1130", true);
        throw new ConfigurationException(msg);
      }

      // Only exact strings are accepted: 11.0.0.0.0, 10.2.0.0.0, 10.1.0.0.0 or 9.2.0.0.0. A short
      // form such as 10.2 falls through to message 1137, and each match returns a new object.
      if((new Version()).toString().compareTo(versionString) == 0) {
        return new Version();
      }
      if(get102Version().toString().compareTo(versionString) == 0) {
        return get102Version();
      }

      if(get101Version().toString().compareTo(versionString) == 0) {
        return get101Version();
      }

      if(get92Version().toString().compareTo(versionString) == 0) {
        return get92Version();
      }

      Object[] args = { versionString };
      msgBundle = MessageBundle.getMessageBundle("Prkc");
      msg = msgBundle.getMessage("1137", true, args);
      throw new ConfigurationException(msg);
    }
}
