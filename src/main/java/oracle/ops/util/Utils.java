package oracle.ops.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * String and property-file helpers of the management library.
 */
public class Utils
{
  /**
   * @return the strings joined with the separator; "" for null
   */
  public static String getString(String[] strings, String separator)
  {
    // An empty array gives "". A null element is written as "null".
    return (strings == null) ? "" : String.join(separator, strings);
  }

  /**
   * @return the elements, as strings, joined with the separator
   */
  public static String getString(Vector elements, String separator)
  {
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < elements.size(); i++)
    {
      // A null element is written as "null".
      buf.append((i > 0) ? separator : "").append(elements.elementAt(i));
    }
    return buf.toString();
  }

  /**
   * @return the parts of the string between the separator characters; empty parts are left out
   */
  public static String[] getStringArray(String string, String separator)
  {
    // Each character of separator is a delimiter on its own: ", " splits on every comma and on
    // every space.
    StringTokenizer st = new StringTokenizer(string, separator);
    String[] parts = new String[st.countTokens()];
    for (int i = 0; i < parts.length; i++)
    {
      parts[i] = st.nextToken();
    }
    return parts;
  }

  /**
   * Reads the value of a key from a file of "key=value" lines, such as ocr.loc.
   *
   * @param trim whether blanks around the key and the value are dropped
   * @return the value of the first line with the key, or null if no line has it
   */
  public static String getPropertyValue(String fileName, String key, boolean trim)
    throws FileNotFoundException, IOException
  {
    try (BufferedReader reader = new BufferedReader(new FileReader(fileName)))
    {
      String line;
      while ((line = reader.readLine()) != null)
      {
        // Only the first '=' splits the line, so a value may contain '='. Lines without one are
        // skipped.
        int eq = line.indexOf('=');
        if (eq == -1)
        {
          continue;
        }
        String lineKey = line.substring(0, eq);
        String value = line.substring(eq + 1);
        // Without trim, "key = v" has the key "key " and does not match "key".
        if ((trim ? lineKey.trim() : lineKey).equals(key))
        {
          return trim ? value.trim() : value;
        }
      }
    }
    return null;
  }
}
