/*
 * French messages for gsdctl, which starts, stops and queries the GSD process on the local node,
 * stored as key and pattern pairs under keys 1001 to 1012.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public
class PrkeMsg_fr extends ListResourceBundle implements PrkeMsgID {
    /**
     * getBundle reaches this class for French locales by its _fr suffix.
     */
    public Object[][] getContents() { return contents; }
    /**
     * Patterns 1002 and 1003 take placeholders, so their apostrophes are doubled: MessageFormat
     * reads '' as one literal apostrophe, while a single one opens a quoted span in which {0}
     * would not be replaced.
     */
    static final Object[][] contents = {



/**GSD **/

        {"1001", "Syntaxe : gsdctl [options] \n \n o\u00f9 options comprend : \t start     permet de d\u00e9marrer le processus Global Services Daemon (GSD)\n\t stop     permet d'arr\u00eater le processus GSD \n\t stat     permet de demander le statut du processus GSD"},

        {"1002", "gsdctl n\u00e9cessite un argument.\n L''utilisateur a fourni {0} {1}"},

        {"1003", "gsdctl {0} n''est pas une option valide"},

        {"1004", "D\u00e9marrage du processus GSD (Global Services Daemon) r\u00e9ussi sur le noeud local"},

              {"1005", "Arr\u00eat du processus GSD (Global Services Daemon) r\u00e9ussi sur le noeud local"},

              {"1006", "Le processus GSD (Global Services Daemon) est en cours d'ex\u00e9cution sur le noeud local"},

              {"1007", "Le processus GSD (Global Services Daemon) n'est pas en cours d'ex\u00e9cution sur le noeud local"},



        {"1008", "Echec d'obtention de la liste des noeuds actifs depuis le clusterware"},

        {"1009", "Echec de d\u00e9marrage du processus GSD (Global Services Daemon) sur le noeud local"},

        {"1010", "Echec d'arr\u00eat du processus GSD (Global Services Daemon) sur le noeud local"},

        {"1011", "Echec d'obtention du statut du processus GSD (Global Services Daemon) sur le noeud local"},



              {"1012", "Ex\u00e9cution de la commande gsdctl r\u00e9ussie sur le noeud local"},




    };
}
