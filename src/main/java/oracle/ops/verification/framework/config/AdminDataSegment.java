package oracle.ops.verification.framework.config;

import java.util.HashMap;
import java.util.Iterator;

/**
 * AdminDataSegment is a data segment representing the abstraction 
 * of a block of data as contained in the administrative data file.
 * 
 */

public class AdminDataSegment extends DataSegment
{
  public static final String PROP_DEF_USER_ORACLE    = "def_user_oracle";
  public static final String PROP_DEF_USER_NOBODY    = "def_user_nobody";
  public static final String PROP_DEF_GROUP_DBA      = "def_group_dba";
  public static final String PROP_DEF_GROUP_OPER     = "def_group_oper";
  public static final String PROP_DEF_GROUP_OINSTALL = "def_group_oinstall";
  public static final String PROP_DEF_DIR_TEMP       = "def_dir_temp";
  public static final String PROP_XCHK_APP_LOC       = "xcheck_app_location";
  public static final String PROP_DEF_SSH_APP        = "def_ssh_app";
  public static final String PROP_DEF_SCP_APP        = "def_scp_app";
  public static final String PROP_REM_COMMAND        = "rem_command";
  public static final String PROP_REM_CDMFILES       = "rem_cmd_files";
  public static final String PROP_FILE_CONSTRAINTS   = "file_constraints_xml";
  public static final String PROP_DEF_OCR_VERSION    = "def_ocr_ver";
  public static final String PROP_DEF_NFS_OPTIONS    = "def_nfs_options";
  
  // static final data
  public static final String BRANCH_SYSREQ_CRS = "SystemRequirement_crs";
  public static final String BRANCH_SYSREQ_DB = "SystemRequirement_db";
  
  /**
   * Keys and values are both Strings; getProperty casts the stored value back to String, so every
   * entry must come through setProperty.
   */
  private HashMap m_hmdata = new HashMap(); // contains key/value pairs
  
  /**
   * Creates an AdminDataSegment with the given name
   * @param name segment name
   */
  AdminDataSegment(String name)
  {
    super(name);
  }
  
  
  /**
   * Sets the given property/value pair
   * @param key property name
   * @param value property value
   */
  void setProperty(String key, String value) 
  {
    // A repeated key replaces the earlier value, so the last occurrence read for a property wins.
    m_hmdata.put(key, value);  
  }
  
  
  /**
   * Retrieves value for the specified property from this data segment
   * @param key property name
   * @return property value
   */
  public String getProperty(String key)
  {
    // Returns null when the property was never set; callers must handle that.
    return (String) m_hmdata.get(key);
  }
  
  
  /**
   * Iterates over property names only, in HashMap order, which is unspecified and may differ
   * between runs.
   */
  public Iterator getPropertyList()
  {
    return m_hmdata.keySet().iterator();
  }
}
