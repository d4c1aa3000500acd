package oracle.ops.mgmt.database.config;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.rawdevice.RawDeviceException;

/**
 * Converts the registry configuration of a database between the layouts of two versions, for
 * RawDeviceUtil -upgrade and -downgrade. The conversion is not written yet: every option is
 * refused as invalid.
 */
public class DatabaseConfigConverter
{
  /**
   * @param args the arguments of RawDeviceUtil, its option first
   * @exception RawDeviceException (PRKR-1039) for every option
   */
  public void databaseConfigMain(String[] args) throws RawDeviceException
  {
    Object[] argList = { args[0] };
    throw new RawDeviceException(
      MessageBundle.getMessageBundle("Prkr").getMessage("1039", true, argList));
  }
}
