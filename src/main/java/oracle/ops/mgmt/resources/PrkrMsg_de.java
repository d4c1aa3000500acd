/*
 * Supplies the German texts for the Prkr message codes: ResourceBundle picks this class for a
 * locale whose language is de, because its name is a base name plus the _de suffix, and a lookup
 * with a code from PrkrMsgID returns the paired text. The table is static and built once when the
 * class loads, and ListResourceBundle reads it through getContents on the first lookup and keeps
 * its own key map, so the order of rows has no effect on lookups. A key absent from this table
 * would be sought in a parent bundle for the same base name, if one exists, and otherwise the
 * lookup throws MissingResourceException.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
*  This class is a standard ListResourceBundle mapping the IDs
*  to the messages.
*   This is localized for German (de)
*/
public class PrkrMsg_de extends ListResourceBundle implements PrkrMsgID
{
  public Object [][] getContents() { return contents;}

  /**
   *	Actual list of ID, Text pairs
   */
	static final Object [][] contents =
	{
       { FILE_NOT_FOUND ,"Datei {0} ist nicht vorhanden" }
	   ,{ NO_FILE_PERMS ,"Datei {0} hat keine {1} Berechtigungen" }
	   ,{ PROPERTY_NOT_FOUND ,"Datei {0} enth\u00e4lt Attribut {1} nicht" }
	   ,{ PROPERTY_NOT_SET ,"Attribut {0} in Datei {1} nicht festgelegt" }

       ,{ NO_OPS ,"Cluster-Datenbank {0} ist nicht vorhanden" }
	   ,{ OPS_EXISTS ,"Cluster-Datenbank {0} ist schon vorhanden" }

       ,{ NO_INST ,"Instance {0} ist nicht vorhanden" }
	   ,{ INST_EXISTS ,"Instance {0} ist schon vorhanden" }

	   ,{ NO_ENV ,"Umgebungsvariable ist nicht vorhanden" }

	   ,{ ADD_CONFIG ,"Konfiguration von Cluster-Datenbank {0} konnte nicht hinzugef\u00fcgt werden, {1}" }
	   ,{ DEL_CONFIG ,"Konfiguration von Cluster-Datenbank {0} konnte nicht gel\u00f6scht werden, {1}" }
	   ,{ GET_CONFIG ,"Konfiguration von Cluster-Datenbank {0} konnte nicht abgerufen werden, {1}" }
	   ,{ ADD_INST ,"Instance {0} auf Knoten {1} konnte nicht zu Cluster-Datenbank {2} hinzugef\u00fcgt werden." }
	   ,{ DEL_INST ,"Instance {0} konnte nicht aus Cluster-Datenbank {1} gel\u00f6scht werden, {2}" }
	   ,{ MOV_INST ,"Instance {0} konnte nicht auf Knoten {1} von Cluster-Datenbank {2} verschoben werden." }
	   ,{ REN_INST ,"Instance {0} konnte nicht in Instance {1} von Cluster-Datenbank {2} umbenannt werden, {3}" }
	   ,{ SERIAL_CONFIG ,"Fehler {0} beim Serialisieren von Konfiguration von Cluster-Datenbank {1}" }
	   ,{ DESERIAL_CONFIG ,"Fehler {0} beim Deserialisieren von Konfiguration von Cluster-Datenbank {1}" }
	   ,{ SERIAL_DIR ,"Fehler {0} beim Serialisieren von Verzeichnis" }
	   ,{ DESERIAL_DIR ,"Fehler {0} beim Deserialisieren von Verzeichnis" }
	   ,{ READ_CONFIG ,"Konfiguration von Cluster-Datenbank {0} konnte nicht gelesen werden, {1}, {2}" }
	   ,{ WRITE_CONFIG ,"Konfiguration von Cluster-Datenbank {0} konnte nicht geschrieben werden, {1}, {2}" }
	   ,{ READ_DIR ,"Verzeichnis konnte nicht gelesen werden, {0}, {1}" }
	   ,{ WRITE_DIR ,"Verzeichnis konnte nicht geschrieben werden, {0}, {1}" }
	   ,{ READ_VERSION ,"Versionsinformationen konnten nicht gelesen werden, {0}, {1}" }
	   ,{ WRITE_VERSION ,"Versionsinformationen konnten nicht geschrieben werden, {0}, {1}" }

       ,{ INVALID_RAW_DEVICE ,
       "Cluster-Registrierung {0} ist ung\u00fcltig\n[HINWEIS: Initialisieren Sie die Cluster-Registrierung mit dem Tool \"srvconfig\"]"
       }

       ,{ INCOMPATIBLE ,"Cluster-Registrierung {0} enth\u00e4lt inkompatible Version, {1} != {2}" }
       ,{ NO_OPS_LIST ,"Liste mit Cluster-Datenbanken konnte nicht abgerufen werden" }
       /* stdout messages */
       ,{ UTIL_BANNER , "Verwendung: srvconfig [Optionen]\n\nwobei Optionen folgendes umfasst:" }
       ,{ UTIL_HELP , "\t-help        Hilfetext auf Befehlszeile anzeigen" }
       ,{ UTIL_QMARK , "\t-?           identisch mit Option -help" }
       ,{ UTIL_INIT , "\t-init        Cluster-Registrierung initialisieren (falls dies noch nicht geschehen ist)" }
       ,{ UTIL_INITF , "\t-init -f     Initialisierung von Konfiguration erzwingen, selbst wenn sie schon initialisiert ist" }
       ,{ UTIL_EXPORT , "\t-exp < file>  Inhalt der Cluster-Registrierung in angegebene Textdatei exportieren" }
       ,{ UTIL_IMPORT , "\t-imp < file>  Inhalt von angegebener Textdatei in Cluster-Registrierung importieren" }
       ,{ UTIL_CONVERT, "\t-conv < file> Inhalt von angegebener Konfigurationsdatei in Konfiguration f\u00fcr 9.0 konvertieren" }
       ,{ UTIL_VERSION, "\t-version     Informationen \u00fcber Version von Cluster-Datenbankkonfiguration anzeigen" }

       /* stderr */
       ,{ INVALID_INIT , "Ung\u00fcltiges Argument {0} f\u00fcr Option -init angegeben" }
       ,{ INVALID_OPT , "Ung\u00fcltige Option {0} angegeben", }
       ,{ EXTRA_ARGS , "Ung\u00fcltige zus\u00e4tzliche Argumente {0} f\u00fcr Option {1} angegeben" }
       ,{ MISSING_FILE , "Fehlendes Argument < file> bei Option {0}", }
       ,{ SUCC_INIT , "srvconfig hat Cluster-Registrierung erfolgreich initialisiert"  }
       ,{ SUCC_EXPORT , "srvconfig hat Cluster-Datenbank-Konfigurationen erfolgreich in Datei \"{0}\" exportiert" }
       ,{ SUCC_IMPORT , "srvconfig hat Konfigurationen aus Datei \"{0}\" f\u00fcr Cluster-Datenbank {1} erfolgreich importiert" }
       ,{ SUCC_CONVERT , "srvconfig hat Konfiguration von Cluster-Datenbank \"{0}\" erfolgreich konvertiert" }

       /* File export */
       ,{ EXPORT_BANNER , "# DIESE DATEI NICHT BEARBEITEN - sie wurde von \"srvconfig\" generiert"  }
       ,{ CONFIG_BANNER , "\n########## Konfiguration von Cluster-Datenbank \"{0}\" folgt ##########\n"  }
       ,{ NODEAPPS_CONFIG_BANNER , "\n########## Konfiguration von nodeapps folgt ##########\n"  }
       ,{ VIPRANGE_CONFIG_BANNER , "\n########## Konfiguration von vip_range folgt ##########\n"  }
       ,{ FILE_CREATE ,
        "Erstellen von Datei {0} in Verzeichnis {1} nicht erfolgreich, pr\u00fcfen Sie die Berechtigungen usw." }
	// file import
       ,{ NO_ORATAB_ENTRY , "Datei {0} enth\u00e4lt keinen Eintrag f\u00fcr dbname {1}" }
	   ,{ INVALID_CONFIG_FILE , "Dateiname {0} weist nicht die Form <Cluster-Datenbankname>.conf auf" }
	   ,{ INVALID_RANGE_SPEC , "Ung\u00fcltiger Bereich {0} in node_list = {1} angegeben" }
	   ,{ INVALID_PARAM_SPEC , "Ung\u00fcltiger Parameter {0} in inst_oracle_sid = {1} angegeben" }
	   // registry import
	   ,{ INVALID_REGISTRY_ENTRY ,
        "Ung\u00fcltiger Registrierungseintrag {0} gefunden. Muss die Form {1} aufweisen."
       }

      ,{ NO_SERV , "Service {0} ist in Cluster-Datenbank {1} nicht vorhanden." }
	  ,{ NO_NODE , "Knoten {0} ist nicht vorhanden." }
	  ,{ ADD_NODECONF_FAIL , "Konfiguration f\u00fcr Knoten {0} konnte nicht hinzugef\u00fcgt werden" }

	  /* VIP Messages */
     ,{REMOTE_COMMAND_FAIL ,
       "Remote-Befehl konnte nicht ausgef\u00fchrt werden, um Knotenkonfiguration f\u00fcr Knoten {0} abzurufen"
     }

    ,{  NODECONF_NOT_FOUND ,
       "Konfiguration f\u00fcr Knoten {0} konnte nicht gefunden werden"
    }

    ,{  VIP_EXISTS ,
       "VIP {0} ist schon vorhanden"
    }

    ,{OCR_ERROR ,
     "SRVM-Konfigurationsvorgang wegen Oracle Cluster-Registrierungs-Fehler nicht erfolgreich:"}
     ,{DOMAIN_MISMATCH ,
       "Domain von Cluster-Datenbank stimmt nicht \u00fcberein"
     }
     ,{DB_GETENV ,
       "Umgebung f\u00fcr Cluster-Datenbank {0}, {1} konnte nicht abgerufen werden"
     }
     ,{INST_GETENV ,
       "Umgebung f\u00fcr Instance {1} von Cluster-Datenbank {0}, {2} konnte nicht abgerufen werden"
     }
     ,{DB_SETENV ,
       "Umgebung f\u00fcr Cluster-Datenbank {0}, {1} konnte nicht festgelegt werden"
     }
     ,{INST_SETENV ,
       "Umgebung f\u00fcr Instance {1} von Cluster-Datenbank {0}, {2} konnte nicht festgelegt werden"
     }
     ,{DB_UNSETENV ,
       "Festlegung von Umgebung f\u00fcr Cluster-Datenbank {0}, {1} konnte nicht aufgehoben werden"
     }
     ,{INST_UNSETENV ,
       "Festlegung von Umgebung f\u00fcr Instance {1} von Cluster-Datenbank {0}, {2} konnte nicht aufgehoben werden"
     }
     ,{NO_HA_PRIVILEGES ,
       "Keien ausreichenden Berechtigungen f\u00fcr diesen Vorgang"
     }
     ,{HA_DAEMONS_RUNNING ,
       "Dieser Befehl kann nicht ausgef\u00fchrt werden, wenn die RAC-Daemons (crsd, evmd, ocssd) ausgef\u00fchrt werden. Stellen Sie sicher, dass die Daemons nicht ausgef\u00fchrt werden, bevor dieser Befehl aufgerufen wird."
     }
     ,{NO_HA_PRIVILEGES ,
       "Keien ausreichenden Berechtigungen f\u00fcr diesen Vorgang"
     }
     ,{ BAD_ARGUMENT  ,
       "Argument {0}, das an die Methode {1} \u00fcbergeben wurde, ist nicht g\u00fcltig"
     }
     ,{ OCR_INIT_ERROR  ,
       "Oracle Cluster-Registrierung konnte nicht initialisiert werden"
     }
      ,{ VERSION_MISMATCH  ,
       "Datenbank {0} kann mit der aktuellen Version von srvctl nicht verwaltet werden. F\u00fchren Sie stattdessen srvctl aus {1} aus."
     }
     ,{ SETENV_DUP,
        "Umgebungswerte konnten nicht festgelegt werden, weil doppelt vorhandene Eintr\u00e4ge f\u00fcr die folgenden Namen {0} gefunden wurden "
     }

	};
  } // ListResourceBundle
