package oracle.ops.mgmt.nativesystem;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Thrown when a call into the operating system or a native library fails. Its messages come
 * from facility Prkn.
 */
public class NativeException extends Exception
{
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkn");

  /**
   * @param idOrMsg a Prkn message id, or finished text
   */
  public NativeException(String idOrMsg)
  {
    super(formatMessage(idOrMsg, null));
  }

  public NativeException(String id, Object[] args)
  {
    super(formatMessage(id, args));
  }

  /**
   * @param idOrMsg a Prkn message id, or finished text
   */
  public NativeException(String idOrMsg, Throwable cause)
  {
    super(formatMessage(idOrMsg, null), cause);
  }

  /**
   * @param msgs finished texts; they become the message, one a line
   */
  public NativeException(String[] msgs)
  {
    // The texts are joined with the local platform's line separator, not always "\n".
    super(String.join(System.getProperty("line.separator"), msgs));
  }

  /**
   * Some callers pass a message id, others finished text: a string of digits is taken as an id
   * and formatted with its prefix and the arguments, anything else is used as it is.
   */
  private static String formatMessage(String idOrMsg, Object[] args)
  {
    // A null passes through as a null message. A text such as "12a" is not all digits, so it is
    // used as it is.
    if (idOrMsg != null && idOrMsg.matches("[0-9]+"))
    {
      return s_msgBundle.getMessage(idOrMsg, true, args);
    }
    return idOrMsg;
  }
}
