/*
 * Supplies Italian text for messages 1001 to 1031 as a ListResourceBundle.
 * ResourceBundle.getBundle selects it for an Italian locale because the class name ends in _it.
 * Every row maps a string key to a pattern whose {n} markers are replaced by the caller's
 * arguments by index. Keys not present fall back to the parent bundle.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * The keys must equal those of the other language bundles exactly, because lookup compares key
 * strings and ignores where a row sits in the table.
 */
public class PrknMsg_it extends ListResourceBundle implements PrknMsgID {
	@Override
	public Object[][] getContents() {
		// Returns the static table directly. ListResourceBundle loads it into its key map once, at
		// the first lookup, and answers every later request from that map.
		return contents;
	}

	/**
	 * Each row supplies key and pattern in that order, and neither may be null. Entries 1021 and
	 * 1026 double their apostrophes so that java.text.MessageFormat prints a single one. Markers
	 * keep their argument index even when moved: in 1026, the arguments hostA and timeout yield
	 * Recupero dell'indirizzo IP sull'host sconosciuto "hostA", timeout non riuscito.
	 */
	static final Object[][] contents = {
			{"1001", "Il nome del gruppo non può superare i 12 caratteri"},
			{"1002", "Impossibile registrare con il clusterware"},
			{"1003", "Impossibile inizializzare con il clusterware"},
			{"1004", "Impossibile allocare memoria"},
			{"1005", "Dati dei membri privati o pubblici troppo estesi"},
			{"1006", "Errore dal layer clusterware"},
			{"1007", "Errore dal layer del sistema operativo"},
			{
					"1008",
					"Impossibile caricare la libreria condivisa \"{0}\"\n"
							+ " o una libreria dipendente, da\n"
							+ "  {1}=\"{2}\"\n  [{3}]"
			},
			{"1009", "Errore interno del sistema nativo"},
			{
					"1010",
					"Questo sistema non è correttamente configurato come un cluster."
			},
			{
					"1011",
					"Recupero del valore non riuscito per \"{0}\" nella chiave di "
							+ "registro \"{1}\" sul nodo \"{2}\", {3}"
			},
			{"1012",	"API \"{0}\" non supportata sulla piattaforma \"{1}\""},
			{
					"1013",
					"Individuazione di \"{0}\" non riuscita; impostare la variabile di ambiente "
							+ "\"{1}\" sul percorso installato di {2}"
			},
			{"1014",	"Esecuzione del comando remoto \"{1}\" sul nodo \"{0}\" non riuscita."},
			{
					"1015", "Copia del file \"{0}\" nella destinazione \"{1}\" sul "
					+ "nodo \"{2}\" non riuscita, errore: \"{3}\". "
			},
			{"1016", "Creazione del servizio \"{0}\" sul nodo \"{1}\" non "
					+ "riuscita, errore: \"{2}\"."},
			{"1017", "Avvio del servizio \"{0}\" sul nodo \"{1}\" non riuscito, "
					+ "errore: \"{2}\" ."},
			{"1018",	"API \"{0}\" non supportata sul nodo locale"},
			{"1019", "Creazione della directory \"{0}\" sul nodo \"{1}\" non "
					+ "riuscita, errore: \"{2}\" ."},
			{"1020", "La versione \"{1}\" della libreria \"{0}\" non corrisponde alla versione prevista \"{2}\""},
			{"1021", "Contrassegno del servizio \"{0}\" per l''eliminazione sul "
					+ "nodo \"{1}\" non riuscito, errore: \"{2}\" ."},
			{"1022", "Recupero delle dipendenze per il servizio \"{0}\" sul nodo "
					+ "\"{1}\" non riuscito, errore: \"{2}\". "},
			{"1023",	"Alcune delle dipendenze specificate nella lista delle dipendenze "
					+ "\"{0}\" non sono dipendenti dal servizio \"{1}\" sul nodo \"{2}\"."},
			{"1024",	"Impossibile trovare il/i file \"{0}\" nella/e seguente/i posizione/i \"{1}\"."},
			{"1025",	"Il file \"{0}\" non esiste sul nodo \"{1}\""},
			{"1026",	"Recupero dell''indirizzo IP sull''host sconosciuto \"{0}\", {1} non riuscito"},
			{"1027",	"Impossibile caricare la libreria \"{0}\" non riconosciuta"},
			{"1028",	"Recupero della versione della release del database non riuscito"},
			{"1029",	"	-upgrade -dbname <database> -orahome <oracle_home_path> aggiorna la configurazione del database a Oracle Database 10.2"},
			{"1030",	"	-downgrade -dbname <database> -orahome <oracle_home_path> -version <versionstring> esegue il passaggio alla versione precedente della configurazione del database a Oracle Database 10.0 o 9.2 in base al valore di versionstring"},
			{"1031",	"Recupero del nome host locale non riuscito"},
	};
}
