/*
 * German messages for the gsdctl tool, which starts, stops and queries GSD on the local node,
 * keyed by the strings 1001 to 1012. ResourceBundle.getBundle selects this class for German
 * locales by its _de suffix, and any key absent here is looked up in parent bundles.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public
class PrkeMsg_de extends ListResourceBundle implements PrkeMsgID {
    public Object[][] getContents() { return contents; }
    /**
     * Pattern 1002 expects two arguments for {0} and {1}, and 1001 lays out its option list with
     * \n and \t.
     */
    static final Object[][] contents = {



/**GSD **/

        {"1001", "Verwendung: gsdctl [options] \n \n wobei options Folgendes umfasst: \t start     Starten von gsd \n\t stop     Stoppen von gsd \n\t stat     Abfrage des Status von gsd"},

        {"1002", "gsdctl ben\u00f6tigt ein Argument.\n Benutzer hat {0} {1} bereitgestellt"},

        {"1003", "gsdctl {0} ist keine g\u00fcltige Option"},

        {"1004", "GSD erfolgreich auf lokalem Knoten gestartet"},

              {"1005", "GSD erfolgreich auf lokalem Knoten gestoppt"},

              {"1006", "GSD wird auf lokalem Knoten ausgef\u00fchrt"},

              {"1007", "GSD wird nicht auf lokalem Knoten ausgef\u00fchrt"},



        {"1008", "Liste mit aktiven Knoten konnte nicht aus Clusterware abgerufen werden"},

        {"1009", "GSD konnte nicht auf lokalem Knoten gestartet werden"},

        {"1010", "GSD konnte nicht auf lokalem Knoten gestoppt werden"},

        {"1011", "Status von GSD konnte nicht auf lokalem Knoten abgerufen werden"},



              {"1012", "Gsdctl-Befehl war auf lokalem Knoten erfolgreich"},




    };
}
