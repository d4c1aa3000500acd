package oracle.net.config;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * The listeners of a home's listener configuration file. The file holds "NAME = value" entries,
 * where a value is a word or a nested "(KEYWORD = value)" list, and '#' starts a comment. A
 * listener is an entry whose value is a list, e.g. "LISTENER = (DESCRIPTION = (ADDRESS = ...))";
 * its static instance list is the entry SID_LIST_&lt;listener&gt; with one "(SID_NAME = sid)"
 * per instance.
 */
public class Listener
{
  /**
   * Returns the listeners of an instance: each listener whose static instance list names the
   * instance, and each listener without a static list, since instances register with it
   * themselves.
   *
   * @param config the home's network configuration
   * @param instanceName the instance, its ORACLE_SID
   * @return the listener names in the order of the file
   * @throws IOException if the file cannot be read
   */
  public static String[] enumListeners(Config config, String instanceName) throws IOException
  {
    Map entries = readEntries(config);
    // The instance name is quoted, so '.' or '$' match literally; only the keyword ignores case,
    // so the sid must match in case.
    Pattern sidName = Pattern.compile("\\(\\s*(?i:SID_NAME)\\s*=\\s*"
                                      + Pattern.quote(instanceName) + "\\s*\\)");
    Vector names = new Vector();
    for (Object key : entries.keySet())
    {
      String name = (String) key;
      String value = (String) entries.get(name);
      // Only list values are listeners; SID_LIST_ entries are lists too, so they are skipped by
      // name.
      if (value.startsWith("(") && !name.toUpperCase().startsWith("SID_LIST_"))
      {
        // Upper-cased to match how readEntries stores these names, e.g. entry listener finds
        // SID_LIST_LISTENER.
        String sidList = (String) entries.get("SID_LIST_" + name.toUpperCase());
        if (sidList == null || sidName.matcher(sidList).find())
        {
          names.addElement(name);
        }
      }
    }
    String[] result = new String[names.size()];
    names.copyInto(result);
    return result;
  }

  /**
   * Reads the top-level entries of the file. The names of SID_LIST_ entries are kept in upper
   * case, since names in the file are not case sensitive.
   */
  private static Map readEntries(Config config) throws IOException
  {
    StringBuffer text = new StringBuffer();
    BufferedReader reader = new BufferedReader(new FileReader(config.getListenerFile()));
    try
    {
      String line;
      while ((line = reader.readLine()) != null)
      {
        // Everything from '#' to the line end is dropped, even inside a value.
        int comment = line.indexOf('#');
        text.append(comment < 0 ? line : line.substring(0, comment)).append('\n');
      }
    }
    finally
    {
      reader.close();
    }

    Map entries = new LinkedHashMap();
    int pos = 0;
    int equals;
    // The name is all the text between the end of the previous value and the next '='.
    while ((equals = text.indexOf("=", pos)) != -1)
    {
      String name = text.substring(pos, equals).trim();
      int start = equals + 1;
      while (start < text.length() && Character.isWhitespace(text.charAt(start)))
      {
        start++;
      }
      int end = start;
      // A list value ends at its closing parenthesis, so '=' signs nested inside are skipped with
      // it.
      if (end < text.length() && text.charAt(end) == '(')
      {
        // a list ends with the parenthesis that closes its first one
        int depth = 0;
        do
        {
          // Depth reaches 1 on the opening '('; e.g. "(A=(B=1))" ends after the last ')'. An
          // unbalanced list runs to the end of the text.
          char c = text.charAt(end++);
          depth += (c == '(') ? 1 : (c == ')') ? -1 : 0;
        } while (depth > 0 && end < text.length());
      }
      else
      {
        // A word value ends at the end of its line.
        while (end < text.length() && text.charAt(end) != '\n')
        {
          end++;
        }
      }
      if (name.toUpperCase().startsWith("SID_LIST_"))
      {
        name = name.toUpperCase();
      }
      // A repeated name replaces the earlier value but keeps the first position in the order.
      entries.put(name, text.substring(start, end));
      pos = end;
    }
    return entries;
  }
}
