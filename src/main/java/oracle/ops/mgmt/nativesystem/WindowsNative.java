/*
 * Declares, as static native methods with no Java bodies, the calls through which the Windows
 * native system reaches files, services, the registry and cluster checks on Windows nodes. No
 * state lives on the Java side; each call passes everything it needs as arguments. Answers come
 * back in one of three ways: an encoded String, a NativeResult the caller creates and passes in to
 * be filled, or a boolean together with such a NativeResult.
 */
package oracle.ops.mgmt.nativesystem;

import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.service.ServiceData;

/**
 * The Windows binding of the native system: files, services and the registry of Windows nodes.
 * Its bodies are in the product's Windows libraries, which are not part of this project; nothing
 * loads them on Linux, where only WindowsSystem refers to this class. The methods that return a
 * String answer "1|text" or "0|text" (see NativeResult).
 */
class WindowsNative
{
  static native String copyFileCluster(String sourceFile, String destFile);

  static native String moveFileCluster(String sourceFile, String destFile);

  static native String removeFileCluster(String file);

  static native String createDirCluster(String dir);

  /**
   * Unlike the other String-returning methods here, this one also takes a NativeResult, so a
   * caller has two places to look for the outcome.
   */
  static native String removeDirCluster(NativeResult result, String dir, boolean recurse);

  static native void getFreeSpace(String path, NativeResult result);

  static native String isNodeAccessible(String node);

  static native String ntStartService(String serviceName, String nodeName, boolean ignore);

  /**
   * The boolean gives the answer, and result carries the details; checkForStatus is a ServiceData
   * the caller supplies.
   */
  static native boolean ntCheckService(String serviceName, String nodeName,
                                       ServiceData checkForStatus, NativeResult result);

  static native String ntStopService(String serviceName, String nodeName);

  static native String ntDeleteService(String serviceName, String nodeName);

  /**
   * Differs from ntDeleteService only by the ignoreNotExist flag.
   */
  static native String ntDeleteService2(String serviceName, String nodeName,
                                        boolean ignoreNotExist);

  static native String ntMarkServiceDelete(String serviceName, String nodeName);

  /**
   * The int arguments and the password go straight to native code, unchecked on the Java side; the
   * argument order must match the native signature exactly.
   */
  static native String ntCreateServiceAdvanced(String exeLocation, String serviceName,
                                               int access, int type, int mode, int errCtrl,
                                               String deps, String startName, String loadGrp,
                                               int tagId, String password, String nodeName);

  static native String ntCreateServiceDep(String serviceName, String dependencies,
                                          String nodeName);

  static native String ntQueryServiceDep(String serviceName, String nodeName);

  static native String ntUpdateServiceDep(String serviceName, String dependencies,
                                          String nodeName);

  static native String ntStartDaemon(String serviceName, String nodeName, String state,
                                     String oracleHomeName);

  static native void RegCreateKey(String key, String subkey, NativeResult result,
                                  String nodeName);

  static native void RegDeleteKey(String key, String subkey, NativeResult result,
                                  String nodeName);

  /**
   * Returns nothing, so its outcome can reach the caller only through the regData and result
   * objects the caller passes in.
   */
  static native void RegSetValueDataObject(String mainkey, String subkey, String value,
                                           RegistryKeyData regData, NativeResult result,
                                           String nodeName);

  static native void RegDeleteValue(String mainkey, String subkey, String value,
                                    NativeResult result, String nodeName);

  static native void RegGetDataObject(String mainkey, String subkey, String value,
                                      RegistryKeyData regData, NativeResult result,
                                      String nodeName);

  /**
   * Mind the argument order: nodeName comes first here, while the other registry methods take it
   * last.
   */
  static native void RegGetSubKey(String nodeName, String mainkey, String subkey,
                                  RegistryKeyData regData, NativeResult result);

  static native boolean RegKeyExists(String mainkey, String subkey, NativeResult result,
                                     String nodeName);

  static native String initializeClusterThread();

  static native void isCFS(String pathName, NativeResult result);

  static native void validateRawDevice(String devName, NativeResult result);

  /**
   * Returns nothing; the outcome of the command can come back only through result.
   */
  static native void runRemoteExecCmd(String cmd, String[] args, String[] env, String node,
                                      NativeResult result);

  static native void setACLs(String path, boolean isAdmin, NativeResult result);

  static native void getLibraryVersion(String path, NativeResult result);
}
