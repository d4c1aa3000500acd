package oracle.ops.mgmt.command;

import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.util.Utils;

/**
 * The result of a command: a native result with the text to report when the command failed.
 */
public class CommandResult extends NativeResult
{
  public CommandResult()
  {
  }

  /**
   * @param statusAndText the "1|..." or "0|..." string of a native call
   */
  public CommandResult(String statusAndText)
  {
    super(statusAndText);
  }

  /**
   * @return the operating system's text of a failure, else the result text, one element a line
   */
  public String getErrorString()
  {
    // Operating system text takes precedence; the result text is used only when there is none.
    if (getOSString() != null)
    {
      return getOSString();
    }
    // Elements are joined with the platform line separator.
    return Utils.getString(getResultString(), System.getProperty("line.separator"));
  }
}
