/*
 * Base bundle of the PrkdMsg family: ResourceBundle lookups fall back to these English texts for
 * the string keys 3000 and 3001.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkdMsg extends ListResourceBundle implements
        PrkdMsgID {

    public Object[][] getContents()
    {
        return contents;
    }

    static final Object contents[][] =
    {
        {"3000", "Failed to initialize and register with clusterware"},
        {"3001", "Ready to receive client requests"},
    };
}
