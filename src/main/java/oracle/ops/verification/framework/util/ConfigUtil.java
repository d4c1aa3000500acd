/*
 * Reads the cvu_config file under the CV home's cv/admin directory into a table of name/value
 * pairs, then answers lookups by name without regard to case. The single shared instance is built
 * on the first getInstance call, and its constructor parses the file right away, so the file is
 * read only once. Blank lines and lines starting with # are skipped, and a line without '=' is
 * ignored. If the file is missing or unreadable, an error is printed and the table stays empty, so
 * every variable then reports as undefined.
 */
package oracle.ops.verification.framework.util;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Hashtable;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * Implements methods to read cvu_config from CV_HOME/cv/admin.
 * Methods also allow checking if a user defined a variable in this file.
 *
 */
public class ConfigUtil {

    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    private static final String CONFIG_FILE = "cvu_config";
    private Hashtable m_hash;
    /**
     * Separator used to build the config file path in importConfig.
     */
    public static String s_fSep = System.getProperty("file.separator");
    private static ConfigUtil _configUtil = null;


    protected ConfigUtil()
    {
        init();
    }

    /**
     * Creates the instance lazily; every later call returns the same object, so changes to the
     * file after the first call are not seen.
     */
    public static ConfigUtil getInstance()
    {
        if (_configUtil == null)
            _configUtil = new ConfigUtil();
        return _configUtil;
    }

    /*
     * Identifies and parses the CV_HOME/cv/admin/cvu_config file.
     */
    private void init()
    {
        m_hash = new Hashtable();
        importConfig();
    }

    /*
     * Import the configuration file.
     */
    private void importConfig()
    {
        String lntxt= null;
        // The CV home string has cv, admin and cvu_config appended to it, with no separator
        // inserted before cv, so that string is used exactly as getCVHome returns it.
        String cfgFile = VerificationUtil.getCVHome() + "cv" + s_fSep + "admin"+s_fSep+ CONFIG_FILE;

        Trace.out("==== CVU config file: "+cfgFile);
        try {
             LineNumberReader inReader = (new LineNumberReader(new FileReader(cfgFile)));
             while ((lntxt = inReader.readLine()) != null)
             {
                 lntxt = lntxt.trim();
                 if ((!lntxt.startsWith("#")) &&
                     (lntxt.trim().length() > 0))
                 {
                     // The line is split at its first '=', so "Foo=a=b" gives the key "foo" and
                     // the value "a=b". Only the whole line is trimmed, so "x = 1" stores the key
                     // "x " and the value " 1".
                     int idxEq = lntxt.indexOf("=");
                     if (idxEq != -1)
                     { 
                        String var = lntxt.substring(0,lntxt.indexOf("="));
                        var = var.toLowerCase();
                        String value = lntxt.substring(idxEq+1);
                        Trace.out("==== Picked up config variable: "+var+" : "+value);
                        // Keys are stored in lower case. A name that appears again later
                        // overwrites the earlier value.
                        m_hash.put(var, value);
                     }
                 }
             }
        } catch (FileNotFoundException fnfe)
        {
               // A missing file is reported but not fatal; the constructor still finishes with an
               // empty table.
               ReportUtil.printError(s_msgBundle.getMessage("9506", false, new Object[] {cfgFile}));
               Trace.out("==== Config file does not exist");
               Trace.out(fnfe);
        }
        catch (IOException ioe)
        {
               ReportUtil.printError(ioe.getMessage());
               Trace.out(ioe);
        }
    }

    /*
     * Returns the configured value for variable cfgVar. If the variable
     * is not configured, then it returns null.
     */
    public String getConfiguredValue(String cfgVar)
    {
        return getConfiguredValue(cfgVar, false);
    }
    /**
     * The value comes from the file when the name is defined there, even if it is empty. Only when
     * the name is absent and bFBToEnv is true is the environment variable of the same name read;
     * otherwise the result is null.
     */
    public String getConfiguredValue(String cfgVar, boolean bFBToEnv)
    {
        if (cfgVar == null) 
            return null;
        String value = null;
        if (isDefined(cfgVar))
        { 
           String key = cfgVar.toLowerCase();
           try {
            value = (String)m_hash.get(key);
           }
           catch(NullPointerException npe)
           {
             value=null;
           }
           Trace.out("==== "+cfgVar+" is defined as : "+value);
        }
        else if (bFBToEnv)
        {
             value = VerificationUtil.getEnv(cfgVar);
             Trace.out("==== Fallback to env var '"+cfgVar+"'="+value);
        }
        
        return value;
    }

    /*
     * This method returns true if the variable cfgVar is defined
     * and false otherwise. 
     */
    public boolean isDefined(String cfgVar)
    {
        if (cfgVar == null)
            return false;

       // Lower-casing matches the keys stored by importConfig, so "CV_X" and "cv_x" are treated as
       // the same name.
       String key = cfgVar.toLowerCase();

       boolean isDefined = m_hash.containsKey(key);

       Trace.out("==== Is "+cfgVar+" defined? : "+isDefined);
       return isDefined;
    }
}
