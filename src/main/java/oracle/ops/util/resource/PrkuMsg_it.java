/*
 * Supplies Italian text for the same numeric message keys, as a ListResourceBundle that Java's
 * bundle lookup selects by the _it suffix for an Italian locale. The class keeps a single static
 * table, and getContents passes it to the base class. The base class reads the table once, on the
 * first key lookup, and builds a key-to-text map from it. The messages cover stopping and
 * deconfiguring Oracle Clusterware on nodes, prompts for virtual IP address, netmask and
 * interface, and commands the user must run as root or administrator.
 */
package oracle.ops.util.resource;

import java.util.ListResourceBundle;

/**
 * A lookup such as getString("1023") returns the Italian pattern. Keys missing from this table
 * fall back to the parent bundle, if any; otherwise the lookup throws MissingResourceException.
 */
public class PrkuMsg_it extends ListResourceBundle implements PrkuMsgID 
{
    /*
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() 
    {
        // Hands back the one static array on every call. The base class reads it when it first
        // builds its lookup map.
        return contents;
    }

    /**
     * Rows pair a numeric key with its pattern. Because the base class indexes by key, the rows
     * may appear in any order. The escaped braces are plain {n} placeholders, numbered from zero
     * in argument order. Under java.text.MessageFormat, a doubled apostrophe comes out as one, so
     * 1013 shows Invio between single quotes. For example, 1016 with the arguments node1 and cmd1
     * names node1 as the failed node and cmd1 as the command to rerun.
     */
    final static Object[][] contents =
    {
        // LOCALIZE THE TRANSLATION OF THE FOLLOWING STRINGS
        { "1000" 				, "Eccezione causata da: "},
        { "1002"					, "Il parametro \u007b0\u007d è obbligatorio."},
        { "1001"					, "Argomento \u007b0\u007d non previsto."},
        { "1003"					, "Il parametro \u007b0\u007d richiede un argomento."},
        { "1031"					, "Le seguenti informazioni possono essere raccolte eseguendo ''ifconfig -a'' sul nodo \"\u007b0\u007d\""},
        { "1010"					, "Immettere un indirizzo o il nome dell''IP virtuale utilizzato sul nodo \"\u007b0\u007d\""},
        { "1011"					, "Immettere la maschera di rete IP per l''IP virtuale \"\u007b0\u007d\" sul nodo \"\u007b1\u007d\""},
        { "1012"					, "Immettere il nome di interfaccia di rete su cui è attivo l''indirizzo IP virtuale \"\u007b0\u007d\""},
        { "1013"					, "L''indirizzo IP \"\u007b0\u007d\" non è attivo. Potrebbe non essere possibile raggiungere l''indirizzo IP virtuale. Immettere l''indirizzo IP solo se è attivo e se non deve essere arrestato, altrimenti premere ''Invio''."},
        { "1014"					, "Eseguire il comando riportato di seguito come utente root o amministratore sul nodo \"\u007b0\u007d\"."},
        { "1015"					, "Oracle Clusterware non è stato arrestato correttamente e non è stato eseguito l''annullamento corretto della configurazione sul nodo \"\u007b0\u007d\". I file \"\u007b1\u007d\" esistono così come sono stati configurati."},
        { "1016"					, "Arresto di Oracle Clusterware sui nodi \"\u007b0\u007d\" non riuscito. Eseguire il comando \"\u007b1\u007d\" dopo aver risolto il problema."},
        { "1022"					, "Arresto e annullamento della configurazione di Oracle Clusterware riusciti sul nodo \"\u007b0\u007d\""},
        { "1027"					, "Arresto e annullamento della configurazione di Oracle Clusterware già eseguiti sul nodo \"\u007b0\u007d\""},
        { "1023"					, "Arresto e annullamento della configurazione di Oracle Clusterware non eseguiti sul nodo \"\u007b0\u007d\" a causa dell''errore \"\u007b1\u007d\""},
        { "1017"					, "Arresto e annullamento della configurazione di Oracle Clusterware riusciti."},
        { "1024"					, "Arresto e annullamento della configurazione di Oracle Clusterware non riusciti su alcuni nodi. Risolvere il problema e rieseguire  questo strumento per rimuovere completamente la configurazione e il software di Oracle Clusterware."},
        { "1026"					, "Rimozione dei contenuti di Oracle Cluster Registry (OCR) riuscita."},
        { "1018"					, "Eseguire il comando riportato di seguito come utente root sul nodo \"\u007b0\u007d\"."},
        { "1019"					, "Eseguire il comando riportato di seguito come amministratore."},
        { "1020"					, "Configurazione VIP su \u007b0\u007d: indirizzo IP=\"\u007b1\u007d\", interfaccia=\"\u007b2\u007d\", maschera di rete=\"\u007b3\u007d\""},
        { "1021"					, "I comandi indicati in basso sono elencati anche nel file \"\u007b0\u007d\". Eseguire questi comandi per rimuovere completamente la configurazione di Oracle Clusterware, quindi rieseguire questo strumento per rimuovere completamente il software Oracle."},
        { "1025"					, "AVVERTENZA: eliminare o eseguire il downgrade dei database Oracle RAC e disinstallare le home Oracle RAC prima di provare a rimuovere le home Oracle Clusterware."},
        { "1028"					, "Premere Invio al termine dell'esecuzione dei comandi riportati in precedenza"},
        { "1030"					, "Premere Invio al termine dell'esecuzione del comando riportato in precedenza"},
		{ "1029"           , "Il nodo \"{0}\" non risponde."}
    };


}
