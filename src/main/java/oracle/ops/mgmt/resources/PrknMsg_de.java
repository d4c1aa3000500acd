/*
 * Supplies German text for the numbered messages 1001 to 1031 as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for a German locale because its name ends in _de. Each
 * row pairs a string key with a pattern whose {n} markers are filled from the caller's arguments
 * by index. Keys not found here fall through to the parent bundle that getBundle links in.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Lookup goes by the string key, not by row position. Each key must therefore be spelled exactly
 * as in the other language bundles for the German text to take the place of the parent's.
 */
public class PrknMsg_de extends ListResourceBundle implements PrknMsgID {
	@Override
	public Object[][] getContents() {
		// Returns the static array itself, not a copy. ListResourceBundle reads it only once, on
		// the first lookup, into a key-to-value map, so changes made to the array after that point
		// do not reach later lookups.
		return contents;
	}

	/**
	 * Each row is read as key at index 0 and pattern at index 1. A null in either makes the map
	 * build throw NullPointerException, and a repeated key keeps the later row. Marker order can
	 * differ from argument order: in 1014, the arguments node1 and ls give Remote-Befehl "ls"
	 * konnte nicht auf Knoten "node1" ausgeführt werden. Pattern 1008 breaks across lines with
	 * embedded \n and uses four arguments.
	 */
	static final Object[][] contents = {
			{"1001", "Gruppenname darf nicht länger sein als 12 Zeichen"},
			{"1002", "Registrierung mit der Clusterware nicht möglich"},
			{"1003", "Initialisierung mit der Clusterware nicht möglich"},
			{"1004", "Speicher kann nicht zugewiesen werden"},
			{
					"1005",
					"Private oder öffentliche Elementdaten zu groß"
			},
			{"1006", "Fehler aus der Clusterware-Ebene"},
			{"1007", "Fehler aus der Betriebssystemebene"},
			{
					"1008",
					"Shared Library \"{0}\"\n"
							+ " oder eine abhängige Library kann nicht geladen werden aus \n"
							+ "  {1}=\"{2}\"\n  [{3}]"
			},
			{"1009", "Interner Fehler"},
			{
					"1010",
					"Dieses System ist nicht richtig als Cluster konfiguriert"
			},
			{
					"1011",
					"Wert für \"{0}\" unter Registrierungsschlüssel \"{1}\" auf "
							+ "Knoten \"{2}\", {3} konnte nicht abgerufen werden"
			},
			{
					"1012",
					"\"{0}\" API wird auf \"{1}\" Plattform nicht unterstützt"
			},
			{
					"1013",
					"\"{0}\" konnte nicht gefunden werden, \"{1}\" Umgebungsvariable auf "
							+ "installierten Pfad von {2} festlegen"
			},
			{"1014",	"Remote-Befehl \"{1}\" konnte nicht auf Knoten \"{0}\" "
							+ "ausgeführt werden."},
			{
					"1015", "Datei \"{0}\" konnte nicht in Ziel \"{1}\" auf Knoten \"{2}\" kopiert "
					+ "werden, Fehler: \"{3}\". "
			},
			{"1016", "Service \"{0}\" konnte nicht auf Knoten \"{1}\" erstellt werden, "
					+ "Fehler: \"{2}\"."},
			{"1017", "Service \"{0}\" konnte nicht auf Knoten \"{1}\" gestartet werden, "
					+ "Fehler: \"{2}\" ."},
			{
					"1018",
					"\"{0}\" API wird auf dem lokalen Knoten nicht unterstützt"
			},
			{"1019", "Verzeichnis \"{0}\" konnte nicht auf Knoten \"{1}\" erstellt werden, "
					+ "Fehler: \"{2}\" ."},
			{"1020", "Die Library \"{0}\" Version \"{1}\" stimmt nicht mit der erwarteten Version \"{2}\" überein"},
			{"1021", "Service \"{0}\" konnte auf Knoten \"{1}\" nicht für das Löschen "
					+ "markiert werden, Fehler: \"{2}\" ."},
			{"1022",
					"Abhängigkeiten für Service \"{0}\" konnten auf Knoten "
							+ "\"{1}\" nicht abgerufen werden. Fehler: \"{2}\". "
			},
			{"1023", "Einige der Abhängigkeiten, die in der Abhängigkeitsliste \"{0}\" "
			+ "angegeben werden, sind nicht von dem Service \"{1}\" auf Knoten \"{2}\" abhängig."},
			{"1024",	"Datei(en) \"{0}\" konnte(n) in folgenden Speicherorten \"{1}\" nicht gefunden werden."},
			{"1025",	"Datei \"{0}\" ist auf Knoten \"{1}\" nicht vorhanden"},
			{"1026",	"IP-Adressse von unbekanntem Host  \"{0}\" konnte nicht abgerufen werden, {1}"},
			{"1027",	"Nicht erkannte Library \"{0}\" kann nicht geladen werden"},
			{"1028",	"Datenbank-Release-Version konnte nicht abgerufen werden"},
			{"1029",	"	-upgrade -dbname <database> -orahome <oracle_home_path> Upgrade der Datenbankkonfiguration auf Oracle Database 10.2"},
			{"1030",	"	-downgrade -dbname <database> -orahome <oracle_home_path> -version <versionstring> Downgrade der Datenbankkonfiguration auf Oracle Database 10.0 oder 9.2 je nach Wert von versionstring"},
			{"1031",	"Lokaler Host-Name konnte nicht abgerufen werden"},
	};
}
