package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Thrown when a cluster operation fails. Its messages come from facility Prkc.
 */
public class ClusterException extends Exception
{
  /**
   * Loaded once for the class; every formatMessage call reads from this bundle.
   */
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkc");

  public ClusterException()
  {
    super();
  }

  public ClusterException(String msg)
  {
    super(msg);
  }

  public ClusterException(String msg, Throwable cause)
  {
    super(msg, cause);
  }

  /**
   * @param commands the commands of the failed submission; nothing in the project reads them, so
   *        they are not kept
   */
  public ClusterException(String msg, Object[] commands)
  {
    super(msg);
  }

  /**
   * Gives the text of a Prkc exception. Some callers pass a message id, others finished text:
   * a string of digits is taken as an id and formatted with its prefix and the arguments,
   * anything else is returned as it is.
   */
  static String formatMessage(String idOrMsg, Object[] args)
  {
    // Only digits make an id, e.g. "1072"; text such as "PRKC-1072" is returned unchanged. A null
    // message returns null.
    if (idOrMsg != null && idOrMsg.matches("[0-9]+"))
    {
      return s_msgBundle.getMessage(idOrMsg, true, args);
    }
    return idOrMsg;
  }

  /**
   * As formatMessage(idOrMsg, args), followed by the given lines (the error output of a command),
   * one a line. No lines, or null, add nothing.
   */
  static String formatMessage(String idOrMsg, Object[] args, String[] lines)
  {
    StringBuffer buf = new StringBuffer(formatMessage(idOrMsg, args));
    for (int i = 0; lines != null && i < lines.length; i++)
    {
      // The separator comes before each line, so the text ends without a trailing one.
      buf.append(System.getProperty("line.separator")).append(lines[i]);
    }
    return buf.toString();
  }
}
