package oracle.ops.mgmt.nativesystem;

/**
 * The result of a call into the operating system or a native binding: whether the call worked,
 * what it answered, and on failure the operating system's text and the exception.
 */
public class NativeResult
{
  private boolean m_status;
  private String m_osString;
  private int m_osErrCode;
  private boolean m_booleanResult;
  private String m_stringResult;
  private String[] m_resultString;
  private String m_nodeName;
  private Exception m_exception;

  public NativeResult()
  {
  }

  /**
   * Reads the "status|text" strings the native calls and the file commands return: "1|..." is a
   * success, "0|..." a failure. The text, one element a line, becomes the result string; on a
   * failure it is also the operating system's text.
   *
   * @param statusAndText e.g. "1|12345" or "0|mkdir: cannot create directory"
   */
  public NativeResult(String statusAndText)
  {
    // With no '|' in the string, sep is -1 and the whole string becomes the text.
    int sep = statusAndText.indexOf('|');
    String text = statusAndText.substring(sep + 1);
    // Only a leading "1" counts as success; "0" or any other first character is a failure.
    m_status = statusAndText.startsWith("1");
    // This splits on both LF and CRLF: "1|a\r\nb" gives a and b. String.split drops trailing empty
    // lines.
    m_resultString = text.split("\r?\n");
    if (!m_status)
    {
      // On success the OS string stays null; only a failure fills it.
      m_osString = text;
    }
  }

  public boolean getStatus()
  {
    return m_status;
  }

  public void setStatus(boolean status)
  {
    m_status = status;
  }

  public String getOSString()
  {
    return m_osString;
  }

  public void setOSString(String osString)
  {
    m_osString = osString;
  }

  /**
   * @param osLines the operating system's text, one element a line (e.g. a command's error
   *        output); they are joined one a line
   */
  public void setOSString(String[] osLines)
  {
    // Lines are joined with the platform separator, while the string constructor splits on LF or
    // CRLF.
    m_osString = String.join(System.getProperty("line.separator"), osLines);
  }

  public void setOSErrCode(int osErrCode)
  {
    m_osErrCode = osErrCode;
  }

  public boolean getBooleanResult()
  {
    return m_booleanResult;
  }

  public void setBooleanResult(boolean booleanResult)
  {
    m_booleanResult = booleanResult;
  }

  public String getStringResult()
  {
    return m_stringResult;
  }

  public void setStringResult(String stringResult)
  {
    m_stringResult = stringResult;
  }

  /**
   * @return the answer, one element a line; null when none was set
   */
  public String[] getResultString()
  {
    return m_resultString;
  }

  public void setResultString(String[] resultString)
  {
    m_resultString = resultString;
  }

  public String getNodeName()
  {
    return m_nodeName;
  }

  public void setNodeName(String nodeName)
  {
    m_nodeName = nodeName;
  }

  public Exception getException()
  {
    return m_exception;
  }

  public void setException(Exception exception)
  {
    m_exception = exception;
  }
}
