/*
 * French variant that ResourceBundle.getBundle selects for French locales.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkdMsg_fr extends ListResourceBundle implements
        PrkdMsgID {

    public Object[][] getContents()
    {
        return contents;
    }

    static final Object contents[][] =
    {
        {"3000", "Echec d'initialisation et d'inscription aupr\u00e8s du clusterware"},
        {"3001", "Pr\u00eat \u00e0 recevoir les demandes client"},
    };
}
