package oracle.ops.mgmt.rawdevice;

/**
 * Platform constants of RawDeviceUtil. None is referenced yet.
 */
public interface sConstants
{
}
