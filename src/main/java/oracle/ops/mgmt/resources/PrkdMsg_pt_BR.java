/*
 * Brazilian Portuguese variant; for a pt_BR locale, getBundle tries this class before less
 * specific candidates.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkdMsg_pt_BR extends ListResourceBundle implements
        PrkdMsgID {

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys 3000 and 3001 match the base bundle.
     */
    static final Object contents[][] =
    {
        {"3000", "Falha ao inicializar e registrar com clusterware"},
        {"3001", "Pronto para receber solicita\u00e7\u00f5es de clientes"},
    };
}
