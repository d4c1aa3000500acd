package oracle.ops.util.resource;

import java.util.ListResourceBundle;

/**
 * Base English bundle of the PRKV messages that the clusterware deconfiguration tool prints.
 */
public class PrkvMsg extends ListResourceBundle implements PrkvMsgID
{
  /** Returns the content of the bundle */
  public Object[][] getContents()
  {
    // The array itself is returned, not a copy, so callers must not change it.
    return contents;
  }

  /** Texts with {n} arguments write an apostrophe as two. */
  static final Object[][] contents =
  {
    { "1019", "The netmask \"{0}\" is not valid. Enter a netmask in the form nnn.nnn.nnn.nnn" },
  };
}
