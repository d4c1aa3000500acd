/*
 * English messages for the gsdctl command, keyed 1001 to 1012: usage text, argument errors, and
 * start, stop and status results for GSD on the local node.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkeMsg extends ListResourceBundle implements
        PrkeMsgID {

    /**
     * Returns the shared static array, which ListResourceBundle reads when it first builds its key
     * lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Key 1001 is concatenated into one text in which start follows "where options include:" on
     * the same line, and stop and stat each start a new line; 1002 and 1003 carry {0}/{1}
     * placeholders.
     */
    static final Object contents[][] =
    {
        {"1001",
            "Usage: gsdctl [options] \n " +
            "\n where options include:" +
            " \t start     start the gsd" +
            " \n\t stop     stop the gsd" +
            " \n\t stat     query the status of the gsd"},
        {"1002", "gsdctl needs one argument.\n User provided {0} {1}"},
        {"1003", "gsdctl {0} is not a valid option"},
        {"1004", "Successfully started GSD on local node"},
        {"1005", "Successfully stopped GSD on local node"},
        {"1006", "GSD is running on the local node"},
        {"1007", "GSD is not running on the local node"},
        {"1008", "Failed to get list of active nodes from clusterware"},
        {"1009", "Failed to start GSD on local node"},
        {"1010", "Failed to stop GSD on local node"},
        {"1011", "Failed to get status of GSD on local node"},
        {"1012", "The gsdctl command succeeded on local node"},
    };
}
