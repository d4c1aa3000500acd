package oracle.ops.mgmt.rawdevice;

/**
 * The result of one call into the registry's native layer (OCRNative): whether it succeeded, its
 * error code (one of the OCR.OCRJ_PROCR_* codes, 0 on success) and the native layer's message.
 * The caller sets the debug flag before the call; the native layer fills in the rest.
 */
public class OCRResult
{
  /**
   * These stay false, 0 and null until the caller or the native layer sets them.
   */
  private boolean m_status;
  private int m_ocrErrCode;
  private String m_nativeResultString;
  private boolean m_nativeDebugFlag;

  public boolean getStatus()
  {
    return m_status;
  }

  public void setStatus(boolean status)
  {
    m_status = status;
  }

  /**
   * 0 on success, else one of the OCR.OCRJ_PROCR_* codes.
   */
  public int getOCRErrCode()
  {
    return m_ocrErrCode;
  }

  public void setOCRErrCode(int ocrErrCode)
  {
    m_ocrErrCode = ocrErrCode;
  }

  public String getNativeResultString()
  {
    return m_nativeResultString;
  }

  public void setNativeResultString(String nativeResultString)
  {
    m_nativeResultString = nativeResultString;
  }

  /** Whether the native layer should trace its work. */
  public boolean getNativeDebugFlag()
  {
    return m_nativeDebugFlag;
  }

  public void setNativeDebugFlag(boolean nativeDebugFlag)
  {
    // Set before the call into OCRNative, because the native layer reads it during the call.
    m_nativeDebugFlag = nativeDebugFlag;
  }
}
