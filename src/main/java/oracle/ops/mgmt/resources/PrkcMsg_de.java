/*
 * Supplies German message texts for numeric error codes as a java.util.ListResourceBundle. The
 * static contents table pairs each code string with a message, and getContents hands that table to
 * the ListResourceBundle base class. The base class builds its key-to-message lookup from the
 * returned array, so callers reach the texts only through inherited ResourceBundle methods such as
 * getString, keyed by the code string. The _de suffix follows the ResourceBundle naming
 * convention, which lets ResourceBundle.getBundle choose this class for a German locale. Messages
 * carry numbered placeholders like {0} that this class returns unfilled.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own: lookup by key, key enumeration and fallback to a parent bundle all
 * come from ListResourceBundle, and getString throws MissingResourceException for a code found
 * neither here nor in a parent. Placeholders are filled only when a caller formats the text. For
 * example, key 1063 formatted through MessageFormat with the arguments "n1,n2", 2 and 3 gives
 * "Knotenliste n1,n2 enthielt 2 Knoten, erforderliche Mindestanzahl von Knoten ist 3".
 */
public class PrkcMsg_de extends ListResourceBundle
   implements PrkcMsgID

{
  /**
   * ListResourceBundle calls this to build its lookup table. It returns the shared static array
   * itself, not a copy, so every instance and every call see the same object. A plain
   * getString("1024") therefore yields the raw text "Ungültige Netzwerkmaske: {0}" with the
   * placeholder still in it.
   */
  public Object[][] getContents()
   {
    // contents is assigned in its declaration during class initialization, which completes before
    // any instance can call this method, so the returned value is never null.
    return contents;
   }


   /**
    * Each row is a two-element array holding the key first and the message second.
    * ListResourceBundle casts each key to String and stores the pair in a map, so row order does
    * not matter: 1062 to 1065 sit before 1046 and 1075 before 1072, yet lookups still find them.
    * Each key must still occur only once, since a repeated key would leave only one of its
    * messages reachable. Every value here is a String, which getString requires; a value of
    * another type would make getString throw ClassCastException. No message contains an
    * apostrophe, which MessageFormat would read as a quote character.
    */
   static final Object[][] contents =

     {  { "1000", "Keine aktiven Knoten in dem Cluster ermittelt" },
    { "1001", "Fehler beim Weiterleiten von Befehlen in den Puffer" },
    { "1002", "Alle weitergeleiteten Befehle wurden nicht erfolgreich ausgeführt" },
    { "1003", "Unterbrochen während blockiert" },
    { "1004", "Problem beim Kopieren von Datei in Knoten" },
    { "1005", "Problem beim Entfernen von Datei aus Knoten" },
    { "1006", "Problem beim Verschieben von Datei in Knoten" },
    { "1007", "Problem beim Erstellen von Verzeichnissen auf den Knoten" },
    { "1008", "Problem beim Entfernen von Verzeichnissen aus den Knoten" },
    { "1009", "Der Service konnte nicht auf allen Knoten gestartet werden" },
    { "1010", "Der Service konnte nicht auf allen Knoten gestoppt werden" },
    { "1011", "Der Service konnte nicht aus allen Knoten gelöscht werden" },
    { "1012", "Service konnte nicht auf allen Knoten erstellt werden" },
    { "1013", "Vorbereitung von Transaktionsphase nicht erfolgreich...Transaktion zurückgerollt" },
    { "1014", "Zweite Transaktionsphase nicht erfolgreich...mit manuellen Prozeduren aufräumen" },
    { "1015", "Problem beim Erstellen von symbolischen Links zwischen Dateien" },
    { "1016", "Wert der Umgebungsvariablen \"{0}\" konnte nicht abgerufen werden, {1}"},
    { "1017", "Problem beim Neustarten von GSD" },
    { "1018", "Fehler beim Abrufen von Koordinatorknoten"},
    { "1019", "Fehler beim Erstellen von Handle für Daemon auf dem Knoten {0}"},
    { "1020", "Fehler beim Ausführen des Vorgangs auf dem remoten Knoten {0}"},
    { "1021", "Problem in der Clusterware"},
    { "1022", "\"Knotenname\" für Knoten {0} in {1} konnte nicht abgerufen werden"},
    { "1023", "Ungültiges IP-Adressformat: {0}"},
    { "1024", "Ungültige Netzwerkmaske: {0}"},
    { "1025", "In Verzeichnis {0} konnte keine Datei erstellt werden"},
    { "1026", "I/O bei Datei {0} nicht erfolgreich"},
    { "1027", "Fehler beim Prüfen auf Vorhandensein von Datei {0} in {1}"},
    { "1028", "Fehler beim Prüfen von Schreibberechtigung für Verzeichnis {0} in {1}"},
    { "1029", "Änderungszeit für Datei {0} auf Knoten {1} konnte nicht abgerufen werden, [{2}]"},
    { "1030", "Fehler beim Prüfen von Zugänglichkeit für Knoten {0}, {1}"},
    { "1031", "Fehler beim Prüfen auf freien Platz für {0} in {1}"},
    { "1032", "Verzeichnis {0} ist nicht vorhanden"},
    { "1033", "Ausführbare Datei {0} ist nicht vorhanden"},
    { "1034", "Kein lokaler Knotenname für Host {0} gefunden"},
    { "1035", "Knotennamen für dieses Cluster konnten nicht abgerufen werden"},
    { "1036", "An die Methode übergebener CRS_HOME-Name war null"},
    { "1037", "Fehler beim Entfernen von Dateien, die in {0} aufgeführt werden, aus Knoten {1}"},
    { "1038", "Fehler beim Kopieren von Dateien, die in {0} aufgeführt werden, in Knoten {1}"},
    { "1039", "Fehler beim Erstellen von Verzeichnissen, die in {0} aufgeführt werden, in Knoten {1}"},
    { "1040", "Remote-Shell ist noch nicht bekannt."},
    { "1041", "Befehl Remote Copy ist noch nicht bekannt."},
    { "1042", "Der Remote-Shell {0}, der vom Client angefordert wurde, wird nicht erkannt "},
    { "1043", "Der Befehl Remote Copy {0}, der vom Client angefordert wird, wird nicht erkannt"},
    { "1044", "Setup von Ausführung des Remote-Befehls für Knoten {0} mit Shells {1} und {2} konnte nicht geprüft werden"},
    { "1045", "Knotenname ist leer"},
    { "1062", "Knotenliste ist leer"},
    { "1063", "Knotenliste {0} enthielt {1} Knoten, erforderliche Mindestanzahl von Knoten ist {2}"},
    { "1064", "Knotenliste {0} enthielt {1} Knoten, während das Cluster {2} Knoten hat"},
    { "1065", "Knoten {0} gehören nicht zu diesem Cluster"},
    { "1046", "An die Methode übergebene Dateiliste war null"},
    { "1047", "An die Methode übergebene Verzeichnisliste war null"},
    { "1048", "{0} wird auf der Windows-Plattform nicht unterstützt"},
    { "1049", "CRS wird in Version {0} nicht unterstützt. Wird erst ab Version {1} unterstützt."},
    { "1050", "EVM wird in Version {0} nicht unterstützt. Wird erst ab Version {1} unterstützt."},
    { "1051", "Ungültige Daten für Registrierungsschlüssel {0}."},
    { "1052", "Ungültiger Datentyp für Registrierungsschlüssel {0}."},
    { "1053", "Fehler, der aus Knoten {0} zurückgegeben wird, ist \"{1}\""},
    { "1054", "Auf Knoten {0} kann nicht zugegriffen werden"},
    { "1055", "Übergebener Verzeichnisname war null"},
    { "1056", "Der Host-Name für Knoten {0} konnte nicht abgerufen werden"},
    { "1057", "Rechnername und Host-Name stimmen bei Knoten {0} nicht überein. Stellen Sie sicher, dass die Namen übereinstimmen."},
    { "1058", "Der Registrierungsschlüssel {0} von Host-Name hat einen leeren Wert auf Knoten {1}"},
    { "1059", "Der Registrierungsschlüssel {0} von Rechnername hat einen leeren Wert auf Knoten {1}"},
    { "1060", "Falsche Konfiguration von Cluster auf Knoten \"{0}\", \"{1}\" Attribut in {2} stimmt nicht mit konfigurierten Daten in Oracle Cluster-Registrierung überein"},
    { "1061", "Inhalt des Verzeichnisses {0} konnte nicht aufgelistet werden"},
    { "1066", "Knotennummer für Knoten \"{0}\" konnte nicht abgerufen werden"},
    { "1067", "Dateiname ist leer"},
    { "1068", "Private Interconnect-Knotenname für Knoten {0} konnte nicht abgerufen werden, {1}"},
    { "1069", "Unterschlüssel von \"{0}\" Registrierungsschlüssel konnten nicht abgerufen werden, {1}"},
    { "1070", "Unterschlüssel von \"{0}\" Registrierungsschlüssel konnten auf Knoten \"{1}\" nicht abgerufen werden, {2}"},
    { "1071", "Knoten \"{0}\" haben nicht auf Ping in \"{1}\" Sekunden reagiert, {2}"},
    { "1075", "Benutzer-Äquivalenz bei Knoten \"{0}\", {1} nicht vorhanden"},
    { "1072", "Ungültiger Knoten \"{0}\" für Überprüfung des Ergebnisses des Vorgangs angegeben."},
    { "1073", "Verzeichnis \"{0}\" konnte nicht auf einen der angegebenen Knoten \"{1}\" übertragen werden. {2}"},
    { "1074", "Fehler auf Knoten {0}:{1}"},
    { "1076", "Oracle-Standardverzeichnis ist leer"},
    { "1089", "Listendatei {0} ist leer."},
    { "1077", "Listendatei {0} enthält die folgenden ungültigen Dateien: {1}"},
    { "1078", "Verzeichnisse, die in \"{0}\" aufgeführt werden, konnten nicht in einen der angegebenen Knoten \"{1}\" übertragen werden: {2}"},
    { "1079", "{0} ist nicht in einem Oracle-Standardverzeichnis enthalten"},
    { "1080", "Datei \"{0}\" konnte nicht in einen der angegebenen Knoten \"{1}\" übertragen werden. {2}"},
    { "1081", "Dateien, die in \"{0}\" aufgeführt werden, konnten nicht in einen der angegebenen Knoten \"{1}\" übertragen werden. {2}"},
    { "1082", "Das Verzeichnis, das in \"{0}\" aufgeführt wird, konnte nicht in einem der angegebenen Knoten \"{1}\" erstellt werden. {2}"},
    { "1083", "Das Verzeichnis, das in \"{0}\" aufgeführt wird, konnte nicht in einem der angegebenen Knoten \"{1}\" entfernt werden. {2}"},
    { "1084", "Pfad \"{0}\" konnte in keinem der angegebenen Knoten \"{1}\" erstellt werden. {2}"},
    { "1085", "Privater Oracle-Name für Knoten \"{0}\" konnte nicht abgerufen werden"},
    { "1086", "Unbekannter Pfadtyp \"{0}\" bei Prüfung auf Vorhandensein von Pfad \"{1}\" angegeben"},
    { "1087", "Virtuelle IP für Knoten \"{0}\" konnte nicht abgerufen werden"},
    { "1088", "Dateien konnten aus den Verzeichnissen nicht rekursiv aufgelistet werden, die in folgender Datei angegeben werden: {0}"},
    { "1090", "Umgebung auf Knoten \"{0}\" konnte nicht aktualisiert werden, {1}"},
    { "1091", "Die übergebene Include-Listendatei ist leer"},
    { "1092", "Speicherort von Votedisks konnte nicht abgerufen werden: {0}"},
    { "1093", "Die Version der CRS-Software auf dem Knoten \"{0}\" konnte nicht abgerufen werden: {1}"},
    { "1094", "Die aktive Version von CRS konnte nicht abgerufen werden: {0}"},
    { "1095", "OLE-Initialisierungsfehler oder OCX-Ladefehler beim Registrieren von OCX Library auf Knoten \"{0}\", {1}"},
    { "1096", "Knoten-Reboot auf Knoten \"{0}\" nicht möglich, {1}"},
    { "1097", "Die Datei \"{0}\" ist keine OCX-Datei"},
    { "1098", "Die neue Listendatei konnte nicht mit dem richtigen UNC-Pfad aus dem Pfad erstellt werden, der in Datei {0} angegeben wird."},
    { "1099", "Die als Argument übergebenen Host-Namen oder IP-Adressen sind leer."},
    {"1100", "Der Netzwerk-Port {0} wird schon benutzt."},
    {"1101", "Der Netzwerk-Port {0} ist nicht zur Benutzung verfügbar."},
    {"1102", "CSS ist nicht mit nur lokalem OCR auf Knoten \"{0}\" konfiguriert"},
    {"1103", "CSS-Status konnte für keinen der angegebenen Knoten \"{0}\" geprüft werden, {1} "},
    {"1104", "Attribut \"{0}\" in Datei \"{1}\" nicht gefunden"},
    {"1105", "Lokales CSS-Standardverzeichnis für Knoten \"{0}\" konnte nicht abgerufen werden"},
    {"1106", "Datei \"{0}\" auf Knoten \"{1}\" konnte nicht entfernt werden, {2} "},
    {"1107", "Symbolischer Link von Datei \"{0}\" zu \"{1}\" auf Knoten \"{2}\" konnte nicht erstellt werden, {3}"},
    {"1108", "Datei \"{0}\" auf Knoten \"{1}\" konnte nicht in Datei \"{2}\" auf Knoten kopiert werden \"{3}\", {4}"},
    {"1109", "Datei \"{0}\" konnte nicht in Datei \"{1}\" auf Knoten \"{2}\" verschoben werden, {3}"},
    {"1110", "Verzeichnis \"{0}\" auf Knoten \"{1}\" konnte nicht erstellt werden, {2}"},
    {"1111", "Verzeichnis \"{0}\" auf Knoten \"{1}\" konnte nicht entfernt werden, {2}"},
    {"1112", "Inhalt von Verzeichnis \"{0}\" auf Knoten \"{1}\" konnte nicht aufgelistet werden, {2}"},
    {"1113", "Verzeichnis \"{0}\" ist auf Knoten \"{1}\" nicht vorhanden"},
    {"1114", "Name von Registrierungsschlüssel ist leer"},
    {"1135", "Name von Registrierungsschlüssel {0} ist nicht gültig. Er muss einem vollständig definierten Pfad für den Registrierungsschlüssel entsprechen."},
    {"1115", "Name von Registrierungsunterschlüssel ist leer"},
    {"1116", "Registrierungsunterschlüssel \"{0}\" konnte unter Schlüssel \"{1}\" auf Knoten \"{2}\" nicht erstellt werden, [{3}]"},
    {"1117", "Registrierungsunterschlüssel \"{0}\" konnte unter Schlüssel \"{1}\" auf Knoten \"{2}\" nicht gelöscht werden, [{3}]"},
    {"1118", "Vorhandensein von Registrierungsschlüssel \"{0}\" auf Knoten \"{1}\" konnte nicht geprüft werden, [{2}]"},
    {"1119", "Daten für Wert \"{0}\" von Registrierungsschlüssel \"{1}\" konnten auf Knoten \"{2}\" nicht festgelegt werden, [{3}]"},
    {"1120", "Daten für Wert \"{0}\" von Registrierungsschlüssel \"{1}\" konnten auf Knoten \"{2}\" nicht abgerufen werden, [{3}]"},
    {"1121", "Wert \"{0}\" von Registrierungsschlüssel \"{1}\" konnte auf Knoten \"{2}\" nicht gelöscht werden, [{3}]"},
    {"1122", "Service-Name ist leer."},
    {"1123", "Service \"{0}\" konnte auf Knoten \"{1}\" nicht erstellt werden, [{2}]"},
    {"1124", "Service-Abhängigkeit zwischen Services \"{0}\" und \"{1}\" konnte auf Knoten \"{2}\" nicht erstellt werden, [{3}]"},
    {"1125", "Service \"{0}\" konnte auf Knoten \"{1}\" nicht gestartet werden, [{2}]"},
    {"1126", "Service \"{0}\" konnte auf Knoten \"{1}\" nicht gestoppt werden, [{2}]"},
    {"1127", "Service \"{0}\" konnte auf Knoten \"{1}\" nicht gelöscht werden, [{2}]"},
    {"1128", "Ungültiger Interface-Typ {0} ist als Argument angegeben."},
    {"1129", "Ungültiger IP-Adresstyp {0} ist als Argument angegeben."},
    {"1131", "Benutzerberechtigungen konnten auf Pfad {0} auf Knoten {1} nicht festgelegt werden, [{2}]"},
    {"1132", "Administratorberechtigungen konnten auf Pfad {0} auf Knoten {1} nicht festgelegt werden, [{2}]"},
    {"1130", "Versions-Argument ist leer."},
    {"1133", "Die Liste der Services, von denen der Service \"{0}\" abhängig ist, ist leer."},
    {"1134", "Service-Abhängigkeit zwischen Services \"{0}\" und \"{1}\" auf Knoten \"{2}\" konnte nicht entfernt werden, [{3}]"},
    {"1136", "Version für Datenbank mit Name {0} kann nicht gefunden werden "},
    {"1137", "Versionsobjekt mit Zeichenfolgenwert {0} kann nicht gefunden werden"},
    {"1138", "Der Status des Services \"{0}\" auf Knoten \"{1}\" konnte nicht geprüft werden, [{2}]"},
    {"1142", "Benutzername ist null"},
    {"1143", "Domain-Name ist null"}
       };
}
