package oracle.ops.mgmt.rawdevice;

/**
 * Thrown when the cluster registry (OCR) cannot be initialized, read or written.
 */
public class OCRException extends Exception
{
  /** The error code of the native registry layer; 0 when there is none. */
  private int m_errorCode;

  public OCRException(String msg)
  {
    // No native code is given, so getErrorCode returns 0.
    super(msg);
  }

  public OCRException(String msg, int errorCode)
  {
    super(msg);
    // The native layer's code, kept so the caller can tell one failure from another.
    m_errorCode = errorCode;
  }

  public int getErrorCode()
  {
    return m_errorCode;
  }
}
