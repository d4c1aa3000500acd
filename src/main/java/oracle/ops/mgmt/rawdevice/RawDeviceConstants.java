package oracle.ops.mgmt.rawdevice;

/**
 * Constants of the raw device and registry classes. None is referenced yet: the registry
 * levels and flags the code uses are the OCR.OCRJ_* constants.
 */
public interface RawDeviceConstants
{
}
