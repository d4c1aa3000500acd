package oracle.ops.verification.framework.util;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.VerificationConstants;

/**
 * The part of VerificationUtil that depends on the platform, here Linux: where the installer
 * inventory is, the distribution of this machine, the conditions of the constraint data and the
 * group the tool runs as.
 */
class sVerificationUtil implements VerificationConstants
{
  /**
   * Messages 4025, 4026, 4027 and 9035 come from this bundle.
   */
  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

  /** The inventory configuration file: its property inventory_loc names the inventory directory */
  static final String INVENTORY_CONFIG = "/etc/oraInst.loc";

  static final String INVENTORY_LOC = "inventory_loc";

  /** The operating system's identification: ID and VERSION_ID give the distribution id */
  static final String OS_RELEASE = "/etc/os-release";

  /**
   * @return the inventory file, ContentsXML/inventory.xml of the inventory directory
   * @throws InvalidOUIInventoryDataException if the inventory configuration file cannot be read
   *         or does not name the directory
   */
  String getInventoryFileLocation() throws InvalidOUIInventoryDataException
  {
    // A missing file is reported apart (4025) from one that cannot be read (4026).
    if (!new File(INVENTORY_CONFIG).exists())
    {
      throw new InvalidOUIInventoryDataException(
        s_msgBundle.getMessage("4025", false, new String[] {INVENTORY_CONFIG}));
    }
    String inventoryLoc;
    try
    {
      inventoryLoc = Utils.getPropertyValue(INVENTORY_CONFIG, INVENTORY_LOC, true);
    }
    catch (IOException e)
    {
      Trace.out(e);
      throw new InvalidOUIInventoryDataException(
        s_msgBundle.getMessage("4026", false, new String[] {INVENTORY_CONFIG}));
    }
    // Without the property there is no directory to build on; 4027 names both the property and the
    // file.
    if (inventoryLoc == null)
    {
      throw new InvalidOUIInventoryDataException(
        s_msgBundle.getMessage("4027", false, new String[] {INVENTORY_LOC, INVENTORY_CONFIG}));
    }
    // e.g. inventory_loc=/u01/oraInventory, with FSEP as /, gives
    // /u01/oraInventory/ContentsXML/inventory.xml.
    return inventoryLoc + FSEP + "ContentsXML" + FSEP + "inventory.xml";
  }

  /**
   * @return the distribution id of this machine, its ID and the major number of its VERSION_ID
   *         (e.g. "debian12"), or null when the system does not tell them
   */
  static String getUniqueDistributionID()
  {
    String id;
    String version;
    try
    {
      // Both values come from one file; if either read fails, the whole id is null.
      id = Utils.getPropertyValue(OS_RELEASE, "ID", true);
      version = Utils.getPropertyValue(OS_RELEASE, "VERSION_ID", true);
    }
    catch (IOException e)
    {
      Trace.out(e);
      return null;
    }
    // An id needs both parts. e.g. ID=ubuntu and VERSION_ID="22.04" give "ubuntu22"; a VERSION_ID
    // without a dot is kept whole.
    if (id == null || version == null)
    {
      return null;
    }
    // The values may be quoted
    return id.replace("\"", "") + version.replace("\"", "").split("\\.")[0];
  }

  /**
   * Stores the current group, the effective group of this process, which names the work
   * directory on the nodes.
   *
   * @throws InvalidEnvironmentException if the group cannot be found
   */
  static void getExecutionEnvironment() throws InvalidEnvironmentException
  {
    try
    {
      // The effective group, not the real one, is what files created by this process get.
      VerificationUtil.setCurrentGroup(new SystemFactory().CreateSystem().getEffectiveGroup());
    }
    catch (NativeException e)
    {
      Trace.out(e);
      // The native error goes to the trace; the user sees only message 9035.
      throw new InvalidEnvironmentException(s_msgBundle.getMessage("9035", false));
    }
    Trace.out("==== Current group: " + VerificationUtil.getCurrentGroup());
  }

  /**
   * @param condition a shell command line, e.g. "[ $(uname -m) = x86_64 ]"
   * @return true if it exits with 0 on this machine
   */
  static boolean evaluateCondition(String condition)
  {
    // Run through /bin/sh -c, so the condition may use shell syntax such as [ ] and $( ).
    return new RuntimeExec(new String[] {"/bin/sh", "-c", condition}, null, null).runCommand() == 0;
  }
}
