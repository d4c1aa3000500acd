/*
 * Checks how MessageBundle turns a package name and a message id into text. With the prefix flag,
 * the id is written as the upper-cased package name, a dash and the id, then " : " and the text
 * with its arguments filled in. Without the flag, only the text comes back. A key the bundle lacks
 * gives the prefixed id followed by its arguments joined by ", ". The default locale is forced to
 * US English once, before all tests, so the expected English texts hold.
 */
package oracle.ops.mgmt.nls;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class MessageBundleTest
{
  @BeforeClass
  public static void englishLocale()
  {
    // Locale.setDefault is JVM-wide, so later test classes in the same run also see US English.
    Locale.setDefault(Locale.US);
  }

  @Test
  public void messagesOfEachPackageComeWithArgumentsAndPrefix()
  {
    assertEquals("PRKC-1016 : Failed to retrieve value of the enviornment variable \"PATH\", unset",
                 MessageBundle.getMessageBundle("Prkc").getMessage("1016", true,
                                                                   new String[] {"PATH", "unset"}));
    assertEquals("PRKU-1029 : The node \"node2\" is not responding at this time.",
                 MessageBundle.getMessageBundle("Prku").getMessage("1029", true,
                                                                   new String[] {"node2"}));
    assertEquals("Unable to check the existence of Oracle Home \"/oh\".",
                 MessageBundle.getMessageBundle("Prvf").getMessage("0006", false,
                                                                   new Object[] {"/oh"}));
  }

  @Test
  public void textWithoutArgumentsKeepsItsQuotes()
  {
    assertEquals("Run 'cluvfy comp crs' to check CRS integrity.",
                 MessageBundle.getMessageBundle("Prvf").getMessage("0003", false));
  }

  @Test
  public void missingKeyGivesItsIdAndArguments()
  {
    // The same rule holds for a missing key: "PRKC-9999", then " : ", then the arguments a and b
    // joined with ", ".
    assertEquals("PRKC-9999 : a, b",
                 MessageBundle.getMessageBundle("Prkc").getMessage("9999", true,
                                                                   new String[] {"a", "b"}));
    // With no prefix flag and no arguments, a missing key comes back as the bare prefixed id.
    assertEquals("PRKX-0001", MessageBundle.getMessageBundle("Prkx").getMessage("0001", false));
  }
}
