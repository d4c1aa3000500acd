/*
 * German variant that ResourceBundle.getBundle selects for German locales; keys missing here fall
 * back to the base PrkdMsg.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkdMsg_de extends ListResourceBundle implements
        PrkdMsgID {

    public Object[][] getContents()
    {
        return contents;
    }

    static final Object contents[][] =
    {
        {"3000", "Initialisierung und Registrierung mit Clusterware nicht erfolgreich"},
        {"3001", "F\u00fcr Empfang von Client-Anforderungen bereit"},
    };
}
