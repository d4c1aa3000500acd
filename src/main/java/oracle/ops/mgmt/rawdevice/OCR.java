/*
 * Wraps the native cluster registry library in one shared instance. init builds that instance the
 * first time: it loads the native library and initializes the registry at the requested level;
 * later init calls only replace the access version. Most public operations check their key
 * arguments, make a fresh OCRResult, call the matching static OCRNative method, and turn a false
 * status into an OCRException carrying the native result text. createKey and both setKeyValue
 * forms first resolve the owner user and group from the home name and open the key's first
 * dot-separated segment. destroy ends the native session and clears the shared instance, so the
 * next init builds a new one.
 */
package oracle.ops.mgmt.rawdevice;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.OCRNative;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 *
 * OCR interacts with Oracle Cluster Registery, which holds Node, Database,
 * Instance, and other cluster related configuration data
 */
public class OCR implements RawDeviceConstants, OCRKeyLiterals {

  // flags that define which mode to initialize OCR in
  public static final int OCRJ_PROCR_INSTALL_LEVEL         = 0;
  public static final int OCRJ_PROCR_CACHING_LEVEL         = 1;
  public static final int OCRJ_PROCR_REBOOT_LEVEL          = 2;
  public static final int OCRJ_PROCR_DEFAULT_LEVEL         = 3;
  public static final int OCRJ_PROCR_FORMAT_LEVEL          = 4;
  public static final int OCRJ_PROCR_UPGRADE_LEVEL         = 5;


  public static final int OCRJ_PROCR_DEFAULT_MT_LEVEL      = 7;


  /**
   * Status codes. In this class only the constructor reads a code, from OCRResult.getOCRErrCode,
   * and stores it in m_ocrError and the thrown exception.
   */
  public static final int OCRJ_PROCR_SUCCESS               = 0;
  public static final int OCRJ_PROCR_INVALID_LEVEL         = 1;
  public static final int OCRJ_PROCR_INCONSISTENT_LEVEL    = 2;
  public static final int OCRJ_PROCR_INVALID_CONTEXT       = 3;
  public static final int OCRJ_PROCR_KEY_NOT_EXISTING      = 4;
  public static final int OCRJ_PROCR_NO_PERMISSION         = 5;
  public static final int OCRJ_PROCR_UNAUTHORIZED_USER     = 6;
  public static final int OCRJ_PROCR_INVALID_HANDLE        = 7;
  public static final int OCRJ_PROCR_INVALID_PARAMETER     = 8;
  public static final int OCRJ_PROCR_BUF_TOO_SMALL         = 9;
  public static final int OCRJ_PROCR_SUBKEY_EXISTS         = 10;
  public static final int OCRJ_PROCR_NULL_KEY_NAME         = 11;
  public static final int OCRJ_PROCR_NO_MEM                = 12;
  public static final int OCRJ_PROCR_NULL_PARAMATER        = 13;
  public static final int OCRJ_PROCR_UNKNOWN_ERROR         = 14;
  public static final int OCRJ_PROCR_INIT_ERROR            = 15;
  public static final int OCRJ_PROCR_NO_MORE_KEYS          = 16;
  public static final int OCRJ_PROCR_NOT_IMPLEMENTED       = 17;
  public static final int OCRJ_PROCR_VALUE_TOO_LARGE       = 18;
  public static final int OCRJ_PROCR_MAX_SUBKEYS_EXIST     = 19;
  public static final int OCRJ_PROCR_NO_ORACLE_HOME        = 20;
  public static final int OCRJ_PROCR_MAX_KEY_DEPTH_REACHED = 21;
  public static final int OCRJ_PROCR_INVALID_FORMAT        = 22;
  public static final int OCRJ_PROCR_CSS_ERROR             = 23;
  public static final int OCRJ_PROCR_CLSC_ERROR            = 24;
  public static final int OCRJ_PROCR_NLS_ERROR             = 25;
  public static final int OCRJ_PROCR_IO_ERROR              = 26;
  public static final int OCRJ_PROCR_SCLS_ERROR            = 27;
  public static final int OCRJ_PROCR_CURRENT_VERSION       = 28;
  public static final int OCRJ_PROCR_CLSD_ERROR            = 29;
  public static final int OCRJ_PROCR_LOC_MISCONFIG_ERROR   = 30;
  public static final int OCRJ_PROCR_STORAGE_TOO_SMALL     = 31;
  public static final int OCRJ_PROCR_NO_LOCAL_SERVER       = 32;
  public static final int OCRJ_PROCR_NO_CONFIG             = 33;
  public static final int OCRJ_PROCR_INCOMPATIBLE_CONFIG   = 34;
  public static final int OCRJ_PROCR_INVALID_VERSION       = 35;
  public static final int OCRJ_PROCR_NO_FREE_SPACE         = 36;

  // valid data types for key values
  public static final int OCRJ_PROCR_UB4_DTYPE             = 1;
  /**
   * Value data types. The typed setKeyValue accepts only UB4, STRING and BINARY and rejects
   * UBIG_ORA and MULTI_STRING.
   */
  public static final int OCRJ_PROCR_UBIG_ORA_DTYPE        = 2;
  public static final int OCRJ_PROCR_STRING_DTYPE          = 3;
  public static final int OCRJ_PROCR_MULTI_STRING_DTYPE    = 4;
  public static final int OCRJ_PROCR_BINARY_DTYPE          = 5;

  // flags for moveKey function
  public static final int OCRJ_PROCR_FLAGS_NONE            = 0; // no flags
  /**
   * moveKey passes its flags argument to OCRNative.moveKey unchanged; this class never checks it
   * against these values.
   */
  public static final int OCRJ_PROCR_FLAGS_DELETE_TGT      = 1;

  // valid security types
  public static final int OCRJ_DATABASES_SECURITY    = 1;
  /**
   * Security types checked by the four-argument validateParams. DATABASES_DB, NODEAPPS, VIPRANGE
   * and LOG need an ancestor key that is a prefix of the key. DATABASES needs a home name. DEFAULT
   * needs nothing, and any other number is rejected.
   */
  public static final int OCRJ_DATABASES_DB_SECURITY = 2;
  public static final int OCRJ_NODEAPPS_SECURITY     = 3;
  public static final int OCRJ_VIPRANGE_SECURITY     = 4;
  public static final int OCRJ_DEFAULT_SECURITY      = 5;
  public static final int OCRJ_LOG_SECURITY          = 6;


  private int m_ocrError = 0;
  /**
   * Name of the key currently open on the native side, or null when none is open. openKey compares
   * against it to skip a repeat open, and closeKey uses it to decide whether there is anything to
   * close.
   */
  private String          m_openedKeyName  = null;
  
  /**
   * The single shared instance. init sets it, and destroy resets it to null only after native
   * termination succeeds.
   */
  private static OCR s_instance = null;
  
  /**
   * Primary group of the current user, looked up once in the constructor. It stays null if that
   * lookup failed, and getOracleGroupName falls back to it when the home has no group.
   */
  private String  m_groupName    = null;
  /**
   * Group set through setOracleGrpName. Once it is non-null, getOracleGroupName returns it for
   * every home name without doing another lookup.
   */
  private String  m_oraGrpName   = null;
  private Util    m_util         = null;
  /**
   * Access version. When Version.isPre10i is true for it, getOracleGroupName returns null unless a
   * group was set through m_oraGrpName.
   */
  private Version m_version      = null;

  /**
   * Assigned in the constructor and used to format message "1077" for every argument-validation
   * error thrown here.
   */
  private static MessageBundle s_rawMsgBundle;

  /**
   *  Calls OCRNative class to initialize OCR.
   *  accepts one of OCRJ_PROCR_<XXX>_LEVEL constants to determine how
   *  the OCR is initalized
   */
  private OCR(int initializeLevel, Version version)
       throws OCRException {
    // The order matters: the message bundle, the native library and then native initialization. If
    // initialization fails the constructor throws, so init never stores a half-built instance.
    Trace.out("Called into OCR.java Constructor: level =" + initializeLevel);
    s_rawMsgBundle = MessageBundle.getMessageBundle("Prkr");
    loadLibrary();
    OCRResult result = new OCRResult();
    // Copies the trace native-debug setting into the result so the native layer can see it during
    // initialization.
    if (Trace.isNativeDebug()) {
        result.setNativeDebugFlag(true);
    } else {
        result.setNativeDebugFlag(false);
    }
    Trace.out("Calling Native function");
    OCRNative.initializeOCRLevel(initializeLevel, result);
    Trace.out("Returned after initializing OCR");
    // A false status here means initialization at this level failed. The error code is kept
    // alongside the native message in the exception.
    if (!result.getStatus()) {
       m_ocrError  = result.getOCRErrCode();
       Trace.out("ocr Error code = " + m_ocrError  );
       throw new OCRException(result.getNativeResultString(), m_ocrError);
    }
    m_version = version;
    // A failed group lookup is only traced. Construction still succeeds, with m_groupName left
    // null.
    try {
      m_util = new Util();
      m_groupName = m_util.getCurrentUserPrimaryGroup();
      Trace.out("Primary Group of Current User: " + m_groupName);
    } catch (UtilException ue) {
      Trace.out("OCR.java: Could not get the groupname ");
    }
  }

  /**
   * Creates an OCR instance and initializes OCR for the caller
   */
  public static synchronized OCR init(int initializeLevel) throws OCRException {
    // A default Version is used. If an instance already exists, this call also overwrites its
    // version with that default.
    return OCR.init(initializeLevel, new Version());
  }
  
  /**
   * Creates an OCR instance and initializes OCR for the caller, or resets
   * the access version of the existing instance
   */
  public static synchronized OCR init(int initializeLevel, Version version) throws OCRException {
    // initializeLevel matters only on the first call. With an instance present, the level is
    // ignored and only the version is replaced.
    if (s_instance == null) {
      Trace.out("OCR instance is not present");
      s_instance = new OCR(initializeLevel, version);
     } else {
       Trace.out("Resetting OCR access version");
       s_instance.setVersion(version);
    }
    return s_instance;
  } /**
   * setter method to set the version after the init    
   * <p> 
   * 
   * @param v  access version
   */
 private void setVersion(Version v) {
     m_version = v;
 }  
  /**
   * loads the OCR native library
   */
  private void loadLibrary()
               throws OCRException
  {
    Trace.out("\n Inside constructor of OCR");
    // Loads the library only if it is not already loaded, so building a new instance after destroy
    // does not load it twice. A NativeException becomes an OCRException with the same message.
    NativeSystem system = new SystemFactory().CreateSystem();
    try {
      if (!system.isOCRLibraryLoaded()) { 
          Trace.out("Going to load the ocr library");
          system.loadOCRNativeLibrary();
          Trace.out("loaded ocr libraries");
      }
   } catch (NativeException ne) {
      Trace.out(ne);
      throw new OCRException(ne.getMessage());
   }
  }
  
  /**
   * Sets the oracle_home's group name on createKey and setKeyValue calls
   */
  public void setOracleGrpName(String oracleHome) throws OCRException {
    // Goes through getOracleGroupName, which returns an existing m_oraGrpName at once. After the
    // first non-null result, later calls with another home keep the old group.
    m_oraGrpName = getOracleGroupName(oracleHome);
  }

  /**
   * Creates the given key:
   * callers must provide a security type and if needed auth information
   */
  public void createKey(String key, int secType, String ancestorKeyName,
                        String oracleHomeName) throws OCRException {
    // Validation comes before any lookup or native call, so bad security arguments fail without
    // touching the registry.
    Trace.out("OCR.createKey(" + key + ")");
    validateParams(key, secType, ancestorKeyName, oracleHomeName);
    String oracleUserName = null;
    String groupName = null;

    // With no home name, both user and group are passed to the native call as null.
    if (oracleHomeName != null) {
      oracleUserName = getOracleUserName(oracleHomeName);
      groupName = getOracleGroupName(oracleHomeName);
    }
    // Opens only the first segment of the key, for example "a" for "a.b.c", before the native
    // create.
    openTopLevelKey(key);
    
    OCRResult result = new OCRResult();
    OCRNative.createKey(key, secType, ancestorKeyName, oracleUserName,
                        groupName, result);
    Trace.out("End of call to createkey");
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }
  }

  /**
   * Moves the given key:
   * callers must provide source and target keys
   */
  public void moveKey( String srcKey, String parentTargetKey, String targetKey, int flags ) 
		  throws OCRException {
    Trace.out("OCR.moveKey srcKey="+srcKey);
    Trace.out("OCR.moveKey parentTgtKey="+parentTargetKey);
    Trace.out("OCR.moveKey tgtKey="+targetKey);

    // Each key is only checked for null. Unlike createKey, no top-level key is opened and no
    // security type is checked.
    validateParams(srcKey);
    validateParams(parentTargetKey);
    validateParams(targetKey);

    OCRResult result = new OCRResult();
    OCRNative.moveKey( srcKey, parentTargetKey, targetKey, flags, result );
    Trace.out("moveKey status="+result.getStatus());
    if( !result.getStatus() ) {
	    throw new OCRException( result.getNativeResultString() );
    } 
  }

  /**
   * opens an existing key
   */
  public void openKey(String key) throws OCRException {
    Trace.out("OCR.openKey(" + key + ")");
    validateParams(key);
    // Opening the key that is already open is a no-op with no native call.
    if (key.equals(m_openedKeyName)) {
      Trace.out("key [" + key + "] already opened");
      return;
    }
    // Only one opened key is tracked, so a different open key is closed first. If the new open
    // then fails, m_openedKeyName stays null.
    if (m_openedKeyName != null) closeKey();

    OCRResult result = new OCRResult();
    OCRNative.openKey(key, result);
    Trace.out("End of call to openkey");
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }
    // Recorded only after a successful native open.
    m_openedKeyName = key;
  }
  
  /**
   * get the opened key name in this ocr instance 
   */
  public String getOpenedKeyName()
  {
      return m_openedKeyName;
  }

  /**
   * close an existing opened key
   */
  public void closeKey() throws OCRException {
    // Does nothing when no key is open.
    if (m_openedKeyName == null) return;

    Trace.out("OCR.closeKey(" + m_openedKeyName + ")");
    
    OCRResult result = new OCRResult();
    OCRNative.closeKey(result);
    Trace.out("End of call to closekey");
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }
    // Cleared only on success. If the native close fails, the name stays set and the next openKey
    // tries the close again.
    m_openedKeyName = null;
  }
  
  /**
   * returns the key value of a single value key
   */
  public String getKeyValue(String key) throws OCRException {
    // Reads without opening any key. The native value is returned as is, which may be null.
    Trace.out("OCR.getKeyValue(" + key + ")");
    validateParams(key);
    
    OCRResult result = new OCRResult();
    String value     = OCRNative.getKeyValue(key, result);
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }

    // done
    return value;
  }

  /**
   * gets key value, the key must be a multi valued key
   */
  public String[] getKeyValues(String key) throws OCRException {
    Trace.out("OCR.getKeyValues(" + key + ")");
    validateParams(key);
    Vector valueVec   = new Vector();

    OCRResult result = new OCRResult();
    // A null array with a success status is returned as null, not as an empty array.
    String[] values  = OCRNative.getKeyValues(key, result);
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }

    if (values == null) return null;

    // Null entries are dropped, so {"x", null, "y"} comes back as {"x", "y"} and indexes can
    // shift.
    for (int i = 0; i < values.length; i++) {
      if (values[i] != null) {
        Trace.out("value["+i+"]=[" + values[i] + "]");
        valueVec.addElement(values[i]);
      }
    }

    String[] retValuesArray = new String[valueVec.size()];
    valueVec.copyInto(retValuesArray);

    for (int i = 0; i < retValuesArray.length; i++) {
        Trace.out("retValuesArray["+i+"]=[" + retValuesArray[i] + "]");
      }

    return retValuesArray;
  }

  /**
   * sets key value, the key must be a single valued key
   */
  public void setKeyValue(String key, String value, int secType, String ancestorKeyName,
                          String oracleHomeName) throws OCRException {
    Trace.out("Creating key " + key);
    validateParams(key, secType, ancestorKeyName, oracleHomeName);
    String oracleUserName = null;
    String groupName = null;
    if (oracleHomeName != null) {
      oracleUserName = getOracleUserName(oracleHomeName);
      groupName = getOracleGroupName(oracleHomeName);
    }
    openTopLevelKey(key);
    OCRResult result = new OCRResult();
    // A null or empty value is sent to the native layer as "".
    String keyValue  = (value == null || value.length() == 0) ? "" : value;
    Trace.out("OCR.setKeyValue: calling OCRNative.setKeyValue");
    OCRNative.setKeyValue(key, keyValue, secType, ancestorKeyName, oracleUserName, groupName, result);
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }
    Trace.out("OCR.setKeyValue: returning from setKeyValue");
  }

  /**
   * sets key value with the provided data type,
   * the key must be a single valued key
   */
  public void setKeyValue(String key, String value, int dataType, int secType, String ancestorKeyName,
                          String oracleHomeName) throws OCRException {
    Trace.out("OCR.setKeyValue(" + key + ", " + value + ", " + dataType + ")");
    validateParams(key, secType, ancestorKeyName, oracleHomeName);
    String oracleUserName = null;
    String groupName = null;
    if (oracleHomeName != null) {
      oracleUserName = getOracleUserName(oracleHomeName);
      groupName = getOracleGroupName(oracleHomeName);
    }
    openTopLevelKey(key);

    // This check runs after the top-level key has been opened, so a rejected type such as 2
    // (UBIG_ORA) still leaves that key open.
    if ((dataType != OCRJ_PROCR_UB4_DTYPE) &&
        (dataType != OCRJ_PROCR_STRING_DTYPE) &&
        (dataType != OCRJ_PROCR_BINARY_DTYPE)) {
	Trace.out("\n Invalid datatype parameter passed to  setKeyValue function");
	String[] args={"dataType="+dataType, "setKeyValue"};
	throw new OCRException (s_rawMsgBundle.getMessage("1077", false, args));

    }


    OCRResult result = new OCRResult();
    // As in the untyped setter, a null or empty value is sent as "".
    String keyValue  = (value == null || value.length() == 0) ? "" : value;

    Trace.out("OCR.setKeyValue(" + key + ", " + keyValue + ", " + dataType + ")");
    OCRNative.setTypeKeyValue(key, keyValue, dataType, secType, ancestorKeyName, oracleUserName, groupName, result);
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }
    Trace.out("OCR.setKeyValue: returning from setKeyValue with datatype");
  }

  /**
   * sets key value, the key must be a multi valued key
   */
  public void setKeyValues(String key, String[] values, int secType, String ancestorKeyName,
                           String oracleHomeName) throws OCRException {
    Trace.out("OCR.setKeyValues(" + key + ", " + values + ")");
    validateParams(key, secType, ancestorKeyName, oracleHomeName);
    String oracleUserName = null;
    String groupName = null;
    if (oracleHomeName != null) {
      oracleUserName = getOracleUserName(oracleHomeName);
      groupName = getOracleGroupName(oracleHomeName);
    }
    openTopLevelKey(key);

    OCRResult result   = new OCRResult();
    // A null array is sent as an empty array, so the native call always gets a non-null array.
    String[]  keyValues = (values == null) ? new String[0] : values;
    for (int i = 0; i < keyValues.length; i++) {
      Trace.out("OCR.setKeyValues: keyValues[" + i + "]=[" + keyValues[i] + "]");
    }
    Trace.out("OCR.setKeyValues: calling OCRNative.setKeyValues");
    OCRNative.setKeyValues(key, keyValues, secType, ancestorKeyName, oracleUserName, groupName, result);
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }
    Trace.out("OCR.setKeyValues: returning from setKeyValues");
  }

  /**
   * deletes an existing key
   */
  public void deleteKey(String key, boolean recursive) throws OCRException {
    Trace.out("OCR.deleteKey(" + key + ", " + recursive + ")");
    validateParams(key);
    OCRResult result = new OCRResult();
    // recursive is passed straight to the native delete. No key is opened first.
    OCRNative.deleteKey(key, recursive, result);
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }
  }


  /**
   * Creates a link of the given key
   */
  public void linkKey(String key, String link) throws OCRException {
    Trace.out("OCR.linkKey(" + key + ", " + link + ")");
    // Only key is checked; link goes to the native call as given, even when null.
    validateParams(key);
    OCRResult result = new OCRResult();
    OCRNative.linkKey(key, link, result);
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }
  }


  /**
   * returns the subkey names for the given ocr key
   */
  public String[] listSubKeys(String key)
    throws OCRException
  {
    // Defaults to returning values instead of plain subkey names.
    return listSubKeys( key, true );
  }

  /**
   * returns the subkey names for the given ocr key
   */
  public String[] listSubKeys(String key, boolean bListCP)
     throws OCRException
  {
    Trace.out("OCR.listSubKeys(" + key + ")");
    validateParams(key);
    OCRResult result = new OCRResult();
    String[] subKeys = OCRNative.listSubKeys(key, result);
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }

    // With bListCP false, the native array is returned as is, and it may be null.
    if (!bListCP) {
      Trace.out("Returning with just the subkey names");
      return subKeys;
    }

    String[] subKeyVals;
    // In value mode a null native array becomes an empty array.
    if (subKeys == null) {
      Trace.out("got null subKeys");
      subKeyVals = new String[0];
    } else {
      Trace.out("got " + subKeys.length + " subKeys");
      subKeyVals = new String[subKeys.length];
      for (int i = 0; i < subKeys.length; i++) {
        // One native read per subkey, using the full dotted path: key "a" with subkey "b" reads
        // "a.b". If any read fails, the whole listing throws.
        String keyVal = getKeyValue(key + "." + subKeys[i]);
        Trace.out("subKeys[" + i + "]=[" + subKeys[i] + "], val=[" + keyVal + "]");
        // A null or empty value falls back to the subkey name, so names and values can be mixed in
        // the result.
        if ((keyVal == null) || (keyVal.length() == 0)) {
          subKeyVals[i] = subKeys[i];
        } else {
          subKeyVals[i] = keyVal;
        }
      }
    }
    return subKeyVals;
  }

  /*
   * Returns true if the requested key exists.
   */
  public boolean keyExists(String key) throws OCRException {

    validateParams(key);
    Trace.out("OCR.keyExists(" + key + ")");
    OCRResult result = new OCRResult();
    // A native failure is thrown, which is different from a clean false for a missing key.
    boolean exists = OCRNative.keyExists(key, result);
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }
    return(exists);
  }

  /*
  * Recursively copies the given sourcekey to destinationkey    
  */
  public void copyRecurse(String sourceKey, String destKey, int secType) throws OCRException {
  Trace.out("OCR.copyRecurse(" + sourceKey + " , " + destKey);
  // Only the source is checked. destKey and secType go to the native copy without validation.
  validateParams(sourceKey);
  OCRResult result = new OCRResult();
  OCRNative.copyRecurse(sourceKey, destKey, secType, result);
  Trace.out("End of call to copyRecurse");  
  if (!result.getStatus()) { 
    throw new OCRException(result.getNativeResultString());
    }
 }

 /**
   * getUserName - gets the owner name on an ocr key
   */
  public String getUserName(String key) throws OCRException {
    Trace.out("OCR.getUserName(" + key + ")");
    validateParams(key);
    OCRResult result = new OCRResult();
    // Returns the owner name reported by the native layer for the key, with no further handling.
    String userName  = OCRNative.getUserName(key, result);
    Trace.out("End of call to getUserName");
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }
    return userName;
  }
 /**
   * getGroupName - gets the group owner of a key
   */
  public String getGroupName(String key) throws OCRException {
    Trace.out("OCR.getGroupName(" + key + ")");
    validateParams(key);
    OCRResult result  = new OCRResult();
    // Returns the group name reported by the native layer for the key, unchanged.
    String    groupName  =OCRNative.getGroupName(key, result); 
    Trace.out("End of call to getUserName");  
    if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
   }
   return groupName;
  }

  /**
   * deinitialize ocr 
   */
   public void destroy() throws OCRException {

     OCRResult result = new OCRResult();
     // Terminates the native session. If this fails, the shared instance is kept.
     OCRNative.terminateOCR(result);
     if (!result.getStatus()) {
      throw new OCRException(result.getNativeResultString());
    }
    // Lets the next init construct and initialize a new instance.
    s_instance = null;
    
   }

  // private methods

  private void openTopLevelKey(String key) throws OCRException {
    validateParams(key);
    // StringTokenizer skips empty tokens. ".a.b" opens "a", and an empty key has no tokens, so
    // nothing is opened.
    StringTokenizer toks = new StringTokenizer(key, ".");
    Trace.out("# tokens in key = " + toks.countTokens());
    if (toks.countTokens() > 0) {
      String topKey = toks.nextToken();
      Trace.out("topKey = " + topKey);
      openKey(topKey);
    }
  }

  private String getOracleUserName(String oracleHomeName) throws OCRException {
    String userName = null;
    try {
      // Resolves the owner user through Util, passing null as the second argument. A UtilException
      // becomes an OCRException with its message.
      userName  = m_util.getOracleUser(oracleHomeName, null);
    } catch (UtilException ue) {
      throw new OCRException(ue.getMessage());
    }
    return userName;
  }

  private String getOracleGroupName(String oracleHomeName) throws OCRException {
    // A group set through setOracleGrpName takes precedence over any home-based lookup.
    if ( m_oraGrpName != null ) return m_oraGrpName;

    String groupName = null;
    Trace.out("m_version = " +  m_version);
    // For pre-10i access versions no group is looked up, and null is returned.
    if ( !Version.isPre10i( m_version ) ) {
	try {
	    Trace.out("getting oracle group name the hard way ...");
	    // When the home has no group, the current user's primary group is used, which may itself
	    // be null.
	    if ((groupName = m_util.getOracleGroup(oracleHomeName)) == null) {
		groupName = this.m_groupName;
	    }
	} catch (UtilException ue) {
	    throw new OCRException(ue.getMessage());
	}
    }
    return groupName;
  }

  /**
   * Checks the arguments shared by createKey and the setters. Any failure throws message "1077"
   * naming the bad argument and this method.
   */
  private void validateParams(String keyName, int secType, 
		  String ancestorKeyName, String oracleHomeName)
		  throws OCRException {

	  if( keyName == null) {
		  Trace.out("ValidateParams: NULL keyName");
		  String[] args={"keyName="+keyName, "validateParams"};
		  throw new OCRException (s_rawMsgBundle.getMessage("1077", false, args));
	  }
	  // Rules depend on the security type; each accepted case is handled below.
	  switch(secType) {
		  case OCR.OCRJ_DATABASES_DB_SECURITY: // intentional fallthrough
		  case OCR.OCRJ_NODEAPPS_SECURITY:
		  case OCR.OCRJ_VIPRANGE_SECURITY: 
		  case OCR.OCRJ_LOG_SECURITY: 
			  // The ancestor must be non-null and a plain string prefix of keyName. Because
			  // startsWith does no segment matching, key "a.bc" passes with ancestor "a.b".
			  if( ancestorKeyName == null ) {
				  Trace.out("ancestorKeyName passed was NULL for secType "+secType);
				  String[] args={"ancestorKeyName="+ancestorKeyName, "validateParams"};
				  throw new OCRException (
					  s_rawMsgBundle.getMessage("1077", false, args));
			  } 
			  // ensure keyName and ancestorKeyname have same prefix
			  if( !keyName.startsWith( ancestorKeyName ) ) {
			      Trace.out("OCR.validateParams:bad ancestorKeyName:"+ancestorKeyName+" for keyname:"+keyName);
			      String[] args={"ancestorKeyName="+ancestorKeyName, "validateParams"};
			      throw new OCRException (s_rawMsgBundle.getMessage("1077", false, args));
			  }
			break;
		  case OCR.OCRJ_DATABASES_SECURITY:
			   // Only this type needs a home name; the other types accept null.
			   if( oracleHomeName == null ) {
				  Trace.out("oracleHomeName passed was NULL for secType "+ 
					  secType+" "+oracleHomeName );
				  
				  String[] args={"oracleHomeName="+ oracleHomeName, "validateParams"};
				  throw new OCRException (s_rawMsgBundle.getMessage("1077", false, args));
        }
			  break;

       case OCR.OCRJ_DEFAULT_SECURITY:
			   Trace.out("validateParams: DEFAULT SECURITY");
			   break;
		   // Any number outside the six security types, such as 0 or 7, is rejected.
		   default:
			   Trace.out("Unkown sectype "+secType+" passed");
			   String[] args={"secType="+secType, "validateParams"};
			   throw new OCRException (s_rawMsgBundle.getMessage("1077", false, args));
	  }

  }
  
  private void validateParams(String key) throws OCRException {
	  // Only null is rejected; an empty key passes to the native layer.
	  if( key == null )  {
		  String[] args={"key="+key, "validateParams"};
		  throw new OCRException (s_rawMsgBundle.getMessage("1077", false, args));
	  }
  }

}
