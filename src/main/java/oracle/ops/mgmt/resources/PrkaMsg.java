/*
 * Maps PRKA message ids, written as literal string keys, to the English texts of node application
 * and VIP address range errors; ListResourceBundle reads the pairs through getContents.
 * VIPRangeConfiguration, for example, asks the "Prka" facility for 2007 when a range has no
 * address and 2006 when the netmask or an address is missing. Ids 2019 to 2023 take one argument
 * as {0}, such as a command, an address, interface names or a resource.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Base English bundle of the PRKA messages (node applications and VIP addresses), used whenever
 * no locale-specific PrkaMsg bundle matches.
 */
public class PrkaMsg extends ListResourceBundle implements PrkaMsgID
{
  /** Returns the content of the bundle */
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy. Each row must be a two-element {key, text}
    // pair, because ListResourceBundle reads element 0 as the key and element 1 as the value.
    return contents;
  }

  /** Texts with {n} arguments write an apostrophe as two. */
  static final Object[][] contents =
  {
    { "2001", "GSD already exists" },
    { "2002", "Listener already exists" },
    { "2003", "EM Agent already exists" },
    { "2004", "No database found for the cluster" },
    { "2005", "The netmasks of the starting and ending IP addresses differ" },
    { "2006", "Invalid VIP address range" },
    { "2007", "Empty VIP address range" },
    { "2008", "No VIP address is available in the VIP pool" },
    { "2009", "VIP address not found" },
    { "2010", "VIP address already exists" },
    { "2011", "Remote command failed" },
    { "2012", "Failed to get the VIP address range configuration from the OCR" },
    { "2013", "Failed to add the VIP address range configuration to the OCR" },
    { "2014", "Failed to remove the VIP address range configuration from the OCR" },
    { "2015", "Invalid node name" },
    { "2016", "Invalid listener name" },
    { "2017", "There are no IP addresses in the specified range. Make sure to specify the correct range for the IP addresses." },
    { "2018", "A Virtual IP can only be created or removed by a user with system privilege." },
    { "2019", "Error running the command \"{0}\". The file was not found." },
    { "2020", "The VIP address is invalid, \"{0}\". " },
    { "2021", "Invalid network interface names: {0}" },
    { "2022", "Failed to get the user name of the owner of the resource \"{0}\", internal error" },
    { "2023", "Failed to get the group name of the owner of the resource \"{0}\", internal error" },
  };
}
