package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;

/**
 * Gives the messages of one facility (Prkc, Prvf, ...) from its resource bundle
 * <package>.<Facility>Msg in the default locale.
 */
public class MessageBundle
{
  /** The packages that hold the facilities' bundles, searched in this order. */
  private static final String[] s_packages = {
    "oracle.ops.mgmt.resources",
    "oracle.ops.util.resource",
    "oracle.ops.verification.resources"
  };

  /**
   * One entry per facility, including a facility with no bundle, so a failed search is done only
   * once. It is only used inside the synchronized getMessageBundle.
   */
  private static Hashtable s_bundles = new Hashtable();

  private String m_facility;
  private ResourceBundle m_bundle;

  private MessageBundle(String facility, ResourceBundle bundle)
  {
    m_facility = facility;
    m_bundle = bundle;
  }

  public static synchronized MessageBundle getMessageBundle(String facility)
  {
    MessageBundle msgBundle = (MessageBundle) s_bundles.get(facility);
    if (msgBundle == null)
    {
      ResourceBundle bundle = null;
      // The first package that has the bundle wins. If none has it, bundle stays null and every
      // message falls back to its id.
      for (int i = 0; i < s_packages.length && bundle == null; i++)
      {
        try
        {
          bundle = ResourceBundle.getBundle(s_packages[i] + "." + facility + "Msg",
                                            Locale.getDefault());
        }
        catch (MissingResourceException e)
        {
          Trace.out("No bundle for " + facility + " in " + s_packages[i]);
        }
      }
      msgBundle = new MessageBundle(facility, bundle);
      s_bundles.put(facility, msgBundle);
    }
    return msgBundle;
  }

  /**
   * Returns the text of the message, prefixed with its facility and id when prefix is true.
   */
  public String getMessage(String id, boolean prefix)
  {
    return getMessage(id, prefix, null);
  }

  /**
   * Returns the text of the message with the arguments filled in. A message that is not in the
   * bundle gives its id followed by the arguments.
   */
  public String getMessage(String id, boolean prefix, Object[] args)
  {
    String text = null;
    try
    {
      if (m_bundle != null)
      {
        text = m_bundle.getString(id);
      }
    }
    catch (MissingResourceException e)
    {
      Trace.out("Message " + id + " is not in the bundle of " + m_facility);
    }
    if (text == null)
    {
      // The id is always included here, whatever prefix says. With no bundle, facility "Prka", id
      // "2020" and args {"x", "y"} give "PRKA-2020 : x, y".
      StringBuffer buf = new StringBuffer(m_facility.toUpperCase() + "-" + id);
      for (int i = 0; args != null && i < args.length; i++)
      {
        buf.append(i == 0 ? " : " : ", ").append(args[i]);
      }
      return buf.toString();
    }
    if (args != null)
    {
      // Only with args does MessageFormat run. Without them, quotes and braces stay exactly as
      // written in the bundle.
      text = MessageFormat.format(text, args);
    }
    return prefix ? m_facility.toUpperCase() + "-" + id + " : " + text : text;
  }
}
