/*
 * Spanish variant that ResourceBundle.getBundle picks for Spanish locales; keys 3000 and 3001
 * mirror the base PrkdMsg bundle.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkdMsg_es extends ListResourceBundle implements
        PrkdMsgID {

    public Object[][] getContents()
    {
        return contents;
    }

    static final Object contents[][] =
    {
        {"3000", "Fallo al inicializar y registrar con el clusterware"},
        {"3001", "Preparado para recibir las solicitudes del cliente"},
    };
}
