/*
 * Italian variant of the PrkdMsg bundle; getBundle selects it for Italian locales, and missing
 * keys fall back to the base English bundle.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkdMsg_it extends ListResourceBundle implements
        PrkdMsgID {

    public Object[][] getContents()
    {
        return contents;
    }

    static final Object contents[][] =
    {
        {"3000", "Inizializzazione e registrazione presso il clusterware non riuscite"},
        {"3001", "Pronto a ricevere le richieste client"},
    };
}
