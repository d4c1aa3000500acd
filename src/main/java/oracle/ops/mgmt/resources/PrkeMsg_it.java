/*
 * Italian messages for gsdctl starting, stopping and querying GSD on the local node, keyed 1001 to
 * 1012 like the other language tables.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public
class PrkeMsg_it extends ListResourceBundle implements PrkeMsgID {
    public Object[][] getContents() { return contents; }
    /**
     * In 1002 and 1003 the apostrophe is written '' because MessageFormat treats a single one as a
     * quote; for example 1003 with {0} set to foo prints gsdctl foo non è un'opzione valida.
     */
    static final Object[][] contents = {



/**GSD **/

        {"1001", "Uso: gsdctl [opzioni] \n \n dove le opzioni includono: \t start     avvia gsd \n\t stop     arresta gsd \n\t stat     esegue la query sullo stato di gsd"},

        {"1002", "gsdctl richiede un argomento.\n L''utente ha fornito {0} {1}"},

        {"1003", "gsdctl {0} non \u00e8 un''opzione valida"},

        {"1004", "Avvio di GSD sul nodo locale completato"},

              {"1005", "Arresto di GSD sul nodo locale completato"},

              {"1006", "GSD \u00e8 in esecuzione sul nodo locale"},

              {"1007", "GSD non \u00e8 in esecuzione sul nodo locale"},



        {"1008", "Recupero della lista dei nodi attivi dal clusterware non riuscito"},

        {"1009", "Avvio di GSD sul nodo locale non riuscito"},

        {"1010", "Arresto di GSD sul nodo locale non riuscito"},

        {"1011", "Recupero dello stato di GSD sul nodo locale non riuscito"},



              {"1012", "Esecuzione del comando gsdctl completata sul nodo locale"},




    };
}
