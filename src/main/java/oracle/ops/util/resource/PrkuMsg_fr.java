/*
 * Supplies French text for a set of messages keyed by numeric strings. It is a ListResourceBundle,
 * so Java's bundle lookup picks it by the _fr suffix for a French locale. Its only data is the
 * static contents table, which getContents hands to the base class; the base class turns it into a
 * key-to-text map on first lookup. The texts report on stopping and deconfiguring Oracle
 * Clusterware on cluster nodes and ask for virtual IP details. Their numbered placeholders are
 * filled from the caller's arguments.
 */
package oracle.ops.util.resource;

import java.util.ListResourceBundle;

/**
 * Key lookups such as getString("1016") search this table. A key missing here is looked up in the
 * parent bundle, if there is one; otherwise the lookup raises MissingResourceException.
 */
public class PrkuMsg_fr extends ListResourceBundle implements PrkuMsgID 
{
    /*
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() 
    {
        // Returns the shared static array itself rather than a copy, so every call sees the same
        // rows.
        return contents;
    }

    /**
     * Each row is a key followed by its text. Row order does not matter because the base class
     * indexes rows by key, so listing 1002 before 1001 is harmless. The Unicode escapes stand for
     * ordinary braces, so each one forms a placeholder such as {0}. If the text is formatted with
     * java.text.MessageFormat, the doubled apostrophes print as one. For example, 1020 with the
     * arguments node1, vip1, eth0 and mask1 fills {0} to {3} in that order.
     */
    final static Object[][] contents =
    {
        // LOCALIZE THE TRANSLATION OF THE FOLLOWING STRINGS
        { "1000" 				, "Exception provoquée par : "},
        { "1002"					, "Le paramètre \u007b0\u007d est requis."},
        { "1001"					, "Argument \u007b0\u007d inattendu."},
        { "1003"					, "Le paramètre \u007b0\u007d requiert un argument."},
        { "1031"					, "Les informations suivantes peuvent être collectées en exécutant ''ifconfig -a'' sur le noeud \"\u007b0\u007d\""},
        { "1010"					, "Entrez une adresse ou le nom de l''adresse IP virtuelle utilisée sur le noeud \"\u007b0\u007d\""},
        { "1011"					, "Entrez le masque réseau de l''adresse IP virtuelle \"\u007b0\u007d\" sur le noeud \"\u007b1\u007d\""},
        { "1012"					, "Entrez le nom de l''interface réseau sur laquelle l''adresse IP virtuelle \"\u007b0\u007d\" est active"},
        { "1013"					, "L''adresse IP \"\u007b0\u007d\" n''est pas active. Elle est peut-être inaccessible. N''entrez l''adresse IP que si elle est active et si vous devez l''arrêter. Sinon, appuyez sur Entrée"},
        { "1014"					, "Exécutez la commande suivante en tant qu''utilisateur root ou administrateur sur le noeud \"\u007b0\u007d\"."},
        { "1015"					, "Oracle Clusterware n''est pas correctement arrêté et déconfiguré sur le noeud \"\u007b0\u007d\". Les fichiers \"\u007b1\u007d\" existent et sont configurés."},
        { "1016"					, "Echec de l''arrêt d''Oracle Clusterware sur les noeuds \"\u007b0\u007d\". Exécutez la commande \"\u007b1\u007d\" une fois le problème corrigé."},
        { "1022"					, "Oracle Clusterware a été correctement arrêté et déconfiguré sur le noeud \"\u007b0\u007d\""},
        { "1027"					, "Oracle Clusterware a déjà été arrêté et déconfiguré sur le noeud \"\u007b0\u007d\""},
        { "1023"					, "Oracle Clusterware n''a pas été arrêté et déconfiguré sur le noeud \"\u007b0\u007d\" en raison de l''erreur \"\u007b1\u007d\""},
        { "1017"					, "Oracle Clusterware a été arrêté et déconfiguré."},
        { "1024"					, "Echec de l'arrêt et de la déconfiguration d'Oracle Clusterware sur certains noeuds. Corrigez le problème et réexécutez cet outil pour enlever complètement la configuration Oracle Clusterware et le logiciel"},
        { "1026"					, "Le contenu Oracle Cluster Registry (OCR) a été enlevé."},
        { "1018"					, "Exécutez la commande suivante en tant qu''utilisateur root sur le noeud \"\u007b0\u007d\"."},
        { "1019"					, "Exécutez la commande suivante en tant qu'administrateur."},
        { "1020"					, "Configuration VIP sur \u007b0\u007d : adresse IP = \"\u007b1\u007d\", interface = \"\u007b2\u007d\", masque réseau = \"\u007b3\u007d\""},
        { "1021"					, "Les commandes ci-dessus figurent également dans le fichier \"\u007b0\u007d\". Vous devez exécuter ces commandes pour enlever complètement la configuration d''Oracle Clusterware, puis réexécuter l''outil pour enlever complètement le logiciel Oracle"},
        { "1025"					, "Avertissement : vous devez supprimer les bases de données Oracle RAC ou réinstaller la version précédente, puis désinstaller les répertoires d'origine Oracle RAC avant de tenter d'enlever les répertoires d'origine Oracle Clusterware."},
        { "1028"					, "Appuyez sur Entrée après avoir exécuté les commandes ci-dessus"},
        { "1030"					, "Appuyez sur Entrée après avoir exécuté la commande ci-dessus"},
		{ "1029"           , "Le noeud \"{0}\" ne répond pas pour l''instant."}
        
    };


}
