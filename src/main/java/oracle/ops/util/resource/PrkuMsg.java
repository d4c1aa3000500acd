/*
 * Maps PRKU message ids, written as literal string keys, to the English texts of the clusterware
 * stop and deconfiguration flow. These cover argument errors (1001 to 1003), prompts for a node's
 * VIP address, netmask and interface (1010 to 1013, 1031), and commands the user must run as root
 * or administrator (1014, 1018, 1019, 1021, 1028, 1030). They also cover the outcome on each node
 * (1015 to 1017, 1022 to 1024, 1027, 1029). Most texts take the node name as {0}. 1015, 1016 and
 * 1023 also take {1}, and 1020 takes four: node, IP address, interface and netmask. Text 1000 ends
 * in a blank so that the cause can follow it directly.
 */
package oracle.ops.util.resource;

import java.util.ListResourceBundle;

/**
 * Base English bundle of the PRKU messages, used whenever no locale-specific PrkuMsg bundle
 * matches. Keys here must match those of every localized PrkuMsg bundle.
 */
public class PrkuMsg extends ListResourceBundle implements PrkuMsgID
{
  /** Returns the content of the bundle */
  public Object[][] getContents()
  {
    // Hands ListResourceBundle the static array itself, not a copy. Each row must be a two-element
    // {key, text} pair, because element 0 is read as the key and element 1 as the text. With
    // "node1" as {0}, text 1031 prints 'ifconfig -a' in single quotes, since each doubled
    // apostrophe yields one.
    return contents;
  }

  /** Texts with {n} arguments write an apostrophe as two; texts without write it once. */
  static final Object[][] contents =
  {
    { "1000", "Exception caused by: " },
    { "1001", "Unexpected argument {0}." },
    { "1002", "The parameter {0} is required." },
    { "1003", "The parameter {0} requires an argument." },
    { "1010", "Enter an address or the name of the virtual IP used on node \"{0}\"" },
    { "1011", "Enter the netmask of the virtual IP \"{0}\" on node \"{1}\"" },
    { "1012", "Enter the name of the network interface on which the virtual IP address \"{0}\" is active" },
    { "1013", "The IP address \"{0}\" is not active. It may be unreachable. Enter the IP address only if it is active and you need to stop it; otherwise press Enter" },
    { "1014", "Run the following command as the root or administrator user on node \"{0}\"." },
    { "1015", "Oracle Clusterware is not stopped and deconfigured properly on node \"{0}\". The files \"{1}\" exist and are configured." },
    { "1016", "Failed to stop Oracle Clusterware on the nodes \"{0}\". Run the command \"{1}\" after the problem is fixed." },
    { "1017", "Oracle Clusterware is stopped and deconfigured." },
    { "1018", "Run the following command as the root user on node \"{0}\"." },
    { "1019", "Run the following command as the administrator." },
    { "1020", "VIP configuration on {0}: IP address = \"{1}\", interface = \"{2}\", netmask = \"{3}\"" },
    { "1021", "The above commands are also in the file \"{0}\". You must run these commands to remove the Oracle Clusterware configuration completely, and then run this tool again to remove the Oracle software completely" },
    { "1022", "Oracle Clusterware is stopped and deconfigured successfully on node \"{0}\"" },
    { "1023", "Oracle Clusterware is not stopped and deconfigured on node \"{0}\" because of the error \"{1}\"" },
    { "1024", "Failed to stop and deconfigure Oracle Clusterware on some nodes. Fix the problem and run this tool again to remove the Oracle Clusterware configuration and software completely" },
    { "1025", "Warning: you must delete the Oracle RAC databases or reinstall the previous version, and then deinstall the Oracle RAC homes, before you try to remove the Oracle Clusterware homes." },
    { "1026", "The Oracle Cluster Registry (OCR) contents are removed." },
    { "1027", "Oracle Clusterware is already stopped and deconfigured on node \"{0}\"" },
    { "1028", "Press Enter after you have run the above commands" },
    { "1029", "The node \"{0}\" is not responding at this time." },
    { "1030", "Press Enter after you have run the above command" },
    { "1031", "The following information can be collected by running ''ifconfig -a'' on node \"{0}\"" },
  };
}
