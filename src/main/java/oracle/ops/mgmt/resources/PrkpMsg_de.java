/*
 * Supplies German text for a set of numbered messages through the standard ResourceBundle
 * mechanism: ResourceBundle.getBundle can pick this class for a German locale, and
 * ListResourceBundle calls getContents once to build a key-to-text map that later getString or
 * getObject calls read. Every entry pairs a numeric string key with a message pattern whose {0},
 * {1} and {2} slots are filled with caller arguments, in the java.text.MessageFormat style. The
 * class holds no instance state, so all instances share the one static table. A key absent here is
 * looked up in the parent bundle if getBundle set one; otherwise getString throws
 * MissingResourceException.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

// German resource bundle for the PRKP messages

public class PrkpMsg_de extends ListResourceBundle implements PrkpMsgID
{
  /**
   * ListResourceBundle calls this from its own lookup code rather than on every request. On the
   * first key lookup it walks the returned array once and copies each pair into a map that it
   * keeps for that bundle instance. Any row whose key or value is null makes that step throw
   * NullPointerException, and a key that is not a String fails the cast. If two rows share a key,
   * the later row overwrites the earlier one in the map, so the last occurrence wins.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every instance, and any caller that
    // keeps the reference, sees the same rows. The map that ListResourceBundle builds from them is
    // filled only once per bundle instance, so a row changed in the array after the first lookup
    // does not show in that instance's answers.
    return contents;
  }
  /**
   * Each row is a two-element pair: index 0 holds the key and index 1 the German pattern. The rows
   * are not in numeric key order; for example, 1009 comes before 1008 and 1083 before 1025. That
   * does not matter, because lookups go through the map by key. Non-ASCII letters are written as
   * Java Unicode escapes, which the compiler turns into the letters themselves, so the source
   * stays plain ASCII. For example, key 1001 formatted with inst1 and node2 yields "Fehler beim
   * Starten von Instance inst1 auf Knoten node2". The final modifier fixes only the reference; the
   * rows themselves can still be changed.
   */
  static final Object[][] contents =
  {
    {"1000",
     "Konfiguration f\u00fcr Cluster-Datenbank {0} kann nicht abgerufen werden"},

    {"1001",
     "Fehler beim Starten von Instance {0} auf Knoten {1}"},

    {"1002",
     "Fehler beim Stoppen von Instance {0} auf Knoten {1}"},

    {"1003",
     "Hochfahren-Vorgang teilweise nicht erfolgreich"},

    {"1004",
     "Herunterfahren-Vorgang teilweise nicht erfolgreich"},

    {"1005",
     "Cluster-Datenbank {0} konnte nicht hochgefahren werden"},

    {"1006",
     "Cluster-Datenbank {0} konnte nicht heruntergefahren werden"},

    {"1007",
     "Alle Listener, die mit allen Instances von Cluster-Datenbank {0} verkn\u00fcpft sind, konnten nicht gestartet werden"},

    {"1009",
     "Alle Listener, die mit allen Instances von Cluster-Datenbank {0} verkn\u00fcpft sind, konnten nicht gestoppt werden"},

    {"1008",
     "Mit Instance {0} auf Knoten {1} verkn\u00fcpfte Listener konnten nicht gestartet werden"},

    {"1010",
     "Mit Instance {0} auf Knoten {1} verkn\u00fcpfte Listener konnten nicht gestoppt werden"},

    {"1011",
     "Alle mit Instance {0} auf Knoten {1} verkn\u00fcpften Listener konnten nicht abgerufen werden"},

    {"1040",
     "Status der Listener, die mit Instance {0} auf Knoten {1} verkn\u00fcpft sind, konnte nicht abgerufen werden"},

    {"1041",
     "Nicht alle Listener, die mit der Cluster-Datenbank {0} verkn\u00fcpft sind, konnten neu geladen werden"},

    {"1042",
     "Nicht alle Listener, die mit Instance {0} auf Knoten {1} verkn\u00fcpft sind, konnten neu geladen werden"},

    {"1043",
     "Listener auf Knoten {0} konnten nicht neu geladen werden"},

    {"1012",
     "Ung\u00fcltige Einstellung von Umgebungsvariable {0} f\u00fcr Cluster-Datenbank {1}"},

    {"1013",
     "{0}: undefinierte Umgebungsvariable f\u00fcr Cluster-Datenbank {1}"},

    {"1014",
     "{0}: undefinierte Umgebungsvariable f\u00fcr Instance {1} von Cluster-Datenbank {2}"},

    {"1049",
     "{0}: undefinierte Umgebungsvariable f\u00fcr Service {1} von Cluster-Datenbank {2}"},

    {"1015",
     "{0}: undefinierte Umgebungsvariable"},

    {"1016",
    "Datenbank {0} schon aktiviert."},

    {"1017",
    "Instance {0} schon aktiviert."},

    {"1018",
    "Service {0} schon aktiviert."},

    {"1019",
    "Datenbank {0} schon deaktiviert."},

    {"1020",
    "Instance {0} schon deaktiviert."},

    {"1021",
    "Service {0} schon deaktiviert."},

    {"1022",
    "Die Datenbank {0} wird noch ausgef\u00fchrt."},

    {"1023",
    "Die Instance {0} wird noch ausgef\u00fchrt."},

    {"1024",
    "Der Service {0} wird noch ausgef\u00fchrt."},

    {"1083",
    "Der Service {0} ist schon vorhanden."},

    {"1025",
    "Der Service {0} ist nicht vorhanden."},

    {"1026",
     "Keine Instance f\u00fcr Datenbank {0} gefunden."},

    {"1027",
     "Instance {0} f\u00fcr Datenbank {1} nicht gefunden."},

    {"1028",
     "Keine bevorzugte(n) Instance(s) f\u00fcr Service {0}."},

    {"1029",
     "Der Service {0} konnte nicht registriert werden."},

    {"1030",
     "Der Service {0} konnte nicht hochgefahren werden."},

    {"1031",
     "Der Service {0} konnte nicht heruntergefahren werden."},

    {"1032",
     "Deaktivierter Service {0} kann nicht hochgefahren werden."},

    {"1079",
     "Service {0} kann auf deaktivierter Datenbank {1} nicht hochgefahren werden."},

    {"1080",
     "Service {0} kann auf deaktivierter Instance {1} nicht hochgefahren werden."},
     
    {"1048",
     "Konfiguration f\u00fcr Service konnte nicht ge\u00e4ndert werden {0}."},

    {"1033",
     "Service {0} kann nicht von Instance {1} in Instance {2} umgespeichert werden. "},

    {"1034",
     "{0}: undefinierte Umgebungsvariable f\u00fcr Knoten {1}."},

    {"1035",
     "Ung\u00fcltige Einstellung von Umgebungsvariable {0} f\u00fcr Knoten {1}."},

    {"1036",
     "Registrierung von HA-Ressource {0} konnte nicht aufgehoben werden."},

    {"1037",
     "Cluster-Datenbank {0} konnte nicht erstellt werden."},

    {"1038",
     "Ung\u00fcltige Instance {0} f\u00fcr den Service {1} angegeben."},

    {"1087",
     "{0} werden als bevorzugte und verf\u00fcgbare Instance-Listen f\u00fcr Service {1} angegeben"},

    {"1039",
     "Ergebnis von Vorgang ist null"},

    {"1044",
     "Datenbank {0} konnte nicht aktiviert werden."},

    {"1045",
     "Datenbank {0} konnte nicht deaktiviert werden."},

    {"1046",
     "Instance {0} konnte nicht aktiviert werden."},

    {"1047",
     "Instance {0} konnte nicht deaktiviert werden."},

    {"1050",
     "Service {0} konnte nicht entfernt werden."},

    {"1051",
     "Service {0} auf Instance {1} konnte nicht entfernt werden."},

    {"1052",
     "Service {0} konnte nicht aktiviert werden."},

    {"1053",
     "Service {0} konnte nicht deaktiviert werden."},

    {"1054",
     "Service {0} auf Instance {1} konnte nicht aktiviert werden."},

    {"1055",
     "Service {0} auf Instance {1} konnte nicht deaktiviert werden."},

    {"1056",
     "Status der Ressource {0} konnte nicht abgerufen werden."},

    {"1057",
     "Umgebung f\u00fcr Service {0} konnte nicht festgelegt werden."},

    {"1058",
     "Festlegung der Umgebung f\u00fcr Service {0} konnte nicht aufgehoben werden."},

    {"1059",
     "Umgebung f\u00fcr Service {0} konnte nicht abgerufen werden."},

    {"1060",
     "CRS-Standardverzeichnis konnte nicht abgerufen werden."},

    {"1061",
     "Datenbank {0} konnte nicht ge\u00e4ndert werden. "},

    {"1086",
     "Kein Service-Member zum Starten f\u00fcr Service gefunden {0}."},

    {"1062",
    "Service {0} wird schon ausgef\u00fchrt."},

    {"1063",
    "Service {0} ist schon gestoppt."},

    {"1064",
    "Service {0} wird schon auf Instance {1} ausgef\u00fchrt."},

    {"1065",
    "Service {0} ist schon auf Instance {1} gestoppt."},

    {"1066",
    "Instance {0} ist keine verf\u00fcgbare Instance f\u00fcr Service {1}."},

    {"1067",
    "Instance {0} ist die letzte verf\u00fcgbare Instance f\u00fcr Service {1}. Versuchen Sie stattdessen den Service zu \u00e4ndern."},

    {"1068",
    "Kritische Instance {0} in kritischer Standby-Datenbank {1} kann nicht gestoppt werden, weil dadurch die Prim\u00e4rdatenbank heruntergefahren w\u00fcrde."},

    {"1069",
    "Dom\u00e4ne der Datenbank {0} konnte nicht in {1} ge\u00e4ndert werden, weil dieser Dom\u00e4nenname schon von Service {2} benutzt wird, der unter der Datenbank konfiguriert ist."},

    {"1070",
     "Service-Name {0} enth\u00e4lt unzul\u00e4ssige Zeichen."},

    {"1071",
     "Eindeutiger Datenbankname oder Instance-Name {0} enth\u00e4lt unzul\u00e4ssige Zeichen {1}."},

    {"1072",
     "Service {0} f\u00fcr Datenbank {1} konnte nicht erstellt werden, weil der angegebene Service-Dom\u00e4nenname identisch mit der Datenbank-Dom\u00e4ne {2} ist."},

    {"1073",
     "Datenbank {0} kann nicht erstellt werden, weil schon eine Datenbank namens {1} vorhanden ist."},

    {"1074",
     "Eine Service-Ressource konnte nicht in Instance {0} umgespeichert werden, w\u00e4hrend die Service-Konfiguration f\u00fcr Service {1} ge\u00e4ndert wurde."},

    // The last preferred instance of a service cannot be removed
    {"1075",
    "Instance {0} ist die letzte bevorzugte Instance f\u00fcr Service {1}."},

    // The database name passed to cluster database related methods is null
    {"1081",
     "An die Methode \u00fcbergebener Datenbankname ist leer"},

    // The instance name passed to instance related methods is null
    {"1076", 
     "An die Methode \u00fcbergebener Instance-Name ist leer"},

    // The Oracle home directory is not set  
    {"1077",
     "Oracle-Standardverzeichnis f\u00fcr die Cluster-Datenbank {0} ist leer"},

    // Failed to extract a certain attribute value from a file
    {"1078",
     "\"{0}\" Attributwert konnte nicht aus Datei \"{1}\" abgerufen werden, {2}"},

    {"1082",
     "Instance \"{0}\" ist in Datenbank \"{1}\" nicht vorhanden."},

    {"1084",
     "Datenbank \"{0}\" kann nicht mehr als \"{1}\" Services enthalten."},

   {"1085",
    "Service-Name darf nicht identisch mit dem Standard-Datenbank-Service-Namen \"{0}\" sein."}
};

}
