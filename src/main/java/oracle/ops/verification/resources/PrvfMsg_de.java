/*
 * Supplies German texts for the cluster verification messages through Java's ListResourceBundle
 * lookup, keyed by four-digit string ids. getContents hands the base class the static contents
 * array, whose rows are each a key and its German text. The base class reads the array once into
 * its lookup table, so the order of rows does not matter: ids such as 1012 sit after 1000 without
 * harm. Many texts hold MessageFormat placeholders such as {0} or {0,number,integer}, which
 * callers fill with node names, paths or counts. With 3 passed to id 4756, for instance, the text
 * reads that the cluster is split into 3 partitions.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * German message catalog of the cluster verification utility.
 * Each entry maps a message id to its translated text.
 *
 * @see ListResourceBundle
 * @see PrvfMsgID
 */

public class PrvfMsg_de extends ListResourceBundle implements PrvfMsgID
{
	/**
	 * Get message catalog for this locale. 
	 */
	public Object[][] getContents()
    {
        // The shared static array itself is returned, not a copy, so every call yields the same
        // rows. ListResourceBundle calls this when it first loads its key table. After that,
        // getString("4001") returns the free-space text, whose {0} a caller fills with a path. An
        // id missing from this array is looked up in the parent bundle, if there is one. If no
        // bundle has it, getString throws MissingResourceException.
        return contents;
    }

	/** 
	 * Array of message strings, keyed by message id.
	 */
	static final Object[][] contents =
	{
//		 ERROR 
		{"0001","Statische Knotenliste konnte nicht abgerufen werden. " +
				"Überprüfung kann nicht fortgesetzt werden." },

		{"0002","Lokaler Knotenname konnte nicht abgerufen werden"},

		{"0003","Führen Sie 'cluvfy comp crs' aus, um die CRS-Integrität zu überprüfen."},

//		 STDOUT MESSAGE IDs
		{"0004","Oracle Cluster Verification-Utility"},
		{"0005","Version"},
		{"0006", "Das Vorhandensein des Oracle-Standardverzeichnisses \"{0}\" kann nicht überprüft werden."},
//		 ERROR IDs
		{"0007","Überprüfung kann nicht fortgesetzt werden"},


		/********************* REGULAR ERROR MESSAGE IDs BEGIN HERE **************/
		/////////////////// COMMON MESSAGE IDs *****************
		{"0008", "Überprüfung wird mit folgenden Knoten fortgesetzt:"},	
		{"0009", "Überprüfung wird auf dem lokalen Knoten fortgesetzt."},	
		/////////////////// CRS MESSAGE IDs *****************
		{"0010", "CRS ist schon auf den folgenden Knoten installiert:"},	
		{"0011", "CRS ist schon auf dem lokalen Knoten installiert."},
		/////////////////////////////////////////////////////
		
		/////////////////// OUNCORS MESSAGE IDs ****************
		{"0012", "Oracle-Bestandsverzeichnis auf dem lokalen Knoten hat nicht mit dem Bestandsverzeichnis auf den folgenden Knoten übereingestimmt:"},	
		{"0013", "Oracle-Bestandsverzeichnis für \"{0}\" auf dem lokalen Knoten hat nicht mit dem Bestandsverzeichnis auf den folgenden Knoten übereingestimmt:"},	
		{"0014", "CRS-Standardverzeichnis fehlt in dem Bestandsverzeichnis auf diesen Knoten:"},	
		{"0015", "CRS-Standardverzeichnis \"{0}\" fehlt in dem Bestandsverzeichnis auf diesen Knoten:"},	
		{"0016", "Oracle-Standardverzeichnis \"{0}\" fehlt in dem Bestandsverzeichnis auf diesen Knoten:"},	
		{"0017", "Speicherort des Oracle-Bestandsverzeichnisses auf dem lokalen Knoten hat nicht mit dem Speicherort des Bestandsverzeichnisses auf diesen Knoten übereingestimmt:"},
		/////////////////////////////////////////////////////

		/////////////////// FILES MESSAGE IDs ****************
		{"0020", "Oracle-Bestandsverzeichnis-Knotenliste wird auf \"{0}\" überprüft..."},
		{"0021", "Oracle-Bestandsverzeichnis-Knotenliste für \"{0}\" hat übereingestimmt."},	
		{"0022", "Oracle-Bestandsverzeichnis-Knotenliste für \"{0}\" hat nicht übereingestimmt."},	
		{"0023", "Speicherort des Oracle-Bestandsverzeichnisses wird überprüft..."},	
		{"0024", "Speicherort des Oracle-Bestandsverzeichnisses hat übereingestimmt."},	
		{"0025", "Speicherort des Oracle-Bestandsverzeichnisses hat nicht übereingestimmt."},	
		{"0026", "Oracle-Bestandsverzeichnisgruppe wird überprüft..."},	
		{"0027", "Oracle-Bestandsverzeichnisgruppe hat übereingestimmt."},
		{"0028", "Oracle-Bestandsverzeichnisgruppe hat nicht übereingestimmt."},
		{"0029","\"{0}\" ist nicht vorhanden."},		
		{"0030","\"{0}\" ist auf dem lokalen Knoten nicht vorhanden."},		
		{"0031","\"{0}\" ist auf allen Knoten nicht vorhanden."},		
		{"0032","\"{0}\" ist auf den folgenden Knoten nicht vorhanden:"},
		{"0033","\"{0}\" ist schreibgeschützt."},
		{"0034","\"{0}\" ist auf dem lokalen Knoten schreibgeschützt."},
		{"0035","\"{0}\" ist auf allen Knoten schreibgeschützt."},
		{"0036","\"{0}\" ist auf folgenden Knoten schreibgeschützt:"},
		{"0037","\"{0}\" kann nicht ausgeführt werden"},
		{"0038","\"{0}\" kann auf dem lokalen Knoten nicht ausgeführt werden."},
		{"0039","\"{0}\" kann auf allen Knoten nicht ausgeführt werden."},
		{"0040","\"{0}\" kann auf folgenden Knoten nicht ausgeführt werden:"},
		{"0041","Der Remote Shell \"{0}\", der vom Client angefordert wurde, ist nicht vorhanden."},	
		{"0042","Der Befehl Remote Copy \"{0}\", der vom Client angefordert wird, ist nicht vorhanden."},	
		{"0043","Der vom Client angeforderte Remote Shell \"{0}\" kann nicht ausgeführt werden."},	
		{"0044","Der vom Client angeforderte Remote Copy-Befehl \"{0}\" kann nicht ausgeführt werden."},	
		{"0045","Der vom Client angeforderte Secure Shell \"{0}\" ist nicht vorhanden."},	
		{"0046","Der vom Client angeforderte Secure Copy-Befehl \"{0}\" ist nicht vorhanden."},	
		{"0047","Der vom Client angeforderte Secure Shell \"{0}\" kann nicht ausgeführt werden."},	
		{"0048","Der vom Client angeforderte Secure Copy-Befehl \"{0}\" kann nicht ausgeführt werden."},	



		
		/////////////////////////////////////////////////////
		/****************** REGULAR ERROR MESSAGE IDs END &&& STDOUT MESSAGE IDs BEGIN HERE **************/
		
		// STDOUT MESSAGE IDs BEGIN HERE
		/////////////////// COMMON MESSAGE IDs *****************
		{"1000", "Prüfen: {0} "},
		{"1012", "Prüfen: {0} für \"{1}\" "},
		{"1001", "{0} Überprüfung erfolgreich."},
		{"1002", "{0} Überprüfung erfolgreich für \"{1}\"."},
		{"1003", "{0} Überprüfung nicht erfolgreich."},
		{"1004", "{0} Überprüfung nicht erfolgreich für \"{1}\"."},
		/////////////////// FILES MESSAGE IDs ****************
		{"1005","Peer-Vergleich: {0} "},
		{"1006","Peer-Vergleich: {0} für \"{1}\""},
		{"1007","COMMENT: {0} Vergleich abgeschlossen"},
		{"1013","COMMENT: {0} Vergleich erfolgreich"},
		{"1014","COMMENT: {0} Vergleich nicht erfolgreich"},
		{"1008","COMMENT: {0} Vergleich abgeschlossen für \"{1}\"."},
		{"1015","COMMENT: {0} Vergleich erfolgreich für \"{1}\"."},
		{"1016","COMMENT: {0} Vergleich nicht erfolgreich für \"{1}\"."},
		/////////////////////////////////////////////////////
		/////////////////// NODE MESSAGE IDs ****************
		{"1009","Kompatibilitätsprüfung: {0} [Referenzknoten: {1}]"},
		{"1010","Kompatibilitätsprüfung: {0} für \"{1}\" [Referenzknoten: {2}]"},
		/////////////////////////////////////////////////////
		////////////////// COMP NAMES & MESSAGE IDs *********
		{"1011","Prüfung: {0} in \"{1}\" Verzeichnis"},
		{"1050","Systemarchitektur"},
		{"1051","Daemon-Status"},
		{"1052","Gruppenexistenz"},
		{"1060","Kernel-Parameter"},
		{"1053","Betriebssystem-Patch"},
		{"1054","Betriebssystemversion"},
		{"1062","Kernel-Version"},
		{"1055","Package-Existenz"},
		{"1056","Freier Plattenspeicher"},
		{"1057","Swap-Bereich"},
		{"1058","Gesamter Speicher"},		
		{"1059","Benutzerexistenz"},
		{"1061","Registrierungsschlüssel"},
		/////////////////////////////////////////////////////
		///////////////// CHECK MESSAGE IDs ****************
		// Free Space
		{"4000","Verfügbarkeit von Speicherplatz wird geprüft..."},
		{"4001","Prüfung: Speicherplatz verfügbar auf \"{0}\""},
		{"4002","Prüfung auf verfügbaren Speicherplatz erfolgreich für \"{0}\"."},
		{"4003","Prüfung auf verfügbaren Speicherplatz nicht erfolgreich für \"{0}\"."},
		//User Equivalence Messages
		{"4004","Benutzeräquivalenz wird überprüft..."},
		{"4005","Prüfung: Benutzeräquivalenz für Benutzer \"{0}\""},
		{"4006","Prüfung auf Benutzeräquivalenz erfolgreich für Benutzer \"{0}\"."},
		{"4007","Prüfung auf Benutzeräquivalenz nicht erfolgreich für Benutzer \"{0}\"."},
		{"4008","Benutzeräquivalenz auf allen Knoten nicht verfügbar"},
		{"4009","Benutzeräquivalenz für folgende Knoten nicht festgelegt:"},
		// PROTECTION_SUPPORT CHECK
		{"4012","Administrative Berechtigungen werden überprüft..."},
		{"4013","OSDBA-Gruppe aus Oracle-Standardverzeichnis \"{0}\" kann nicht bestimmt werden"},
		//Users Messages
		{"4014","Prüfung: Vorhandensein von Benutzer \"{0}\""},
		{"4015","Prüfung auf Vorhandensein von Benutzer erfolgreich für \"{0}\"."},
		{"4016","Prüfung auf Vorhandensein von Benutzer nicht erfolgreich für \"{0}\"."},		
		//Groups Messages
		{"4017","Prüfung: Vorhandensein von Gruppe \"{0}\""},
		{"4018","Prüfung auf Vorhandensein von Gruppe erfolgreich für \"{0}\"."},
		{"4019","Prüfung auf Vorhandensein von Gruppe nicht erfolgreich für \"{0}\"."},		
		{"4020","Inkonsistente Gruppen-IDs für Gruppe \"{0}\" gefunden"},		
		{"4021","\t\tGruppen-ID ist \"{0}\" auf Knoten:{1}"},
		{"4022","Prüfung: Zugehörigkeit von Benutzer \"{0}\" in Gruppe \"{1}\" [als {2}]"},
		{"4023","Zugehörigkeitsprüfung für Benutzer \"{0}\" in Gruppe \"{1}\" [als {2}] erfolgreich."},		
		{"4024","Zugehörigkeitsprüfung für Benutzer \"{0}\" in Gruppe \"{1}\" [als {2}] nicht erfolgreich."},
		{"4302","Prüfung: Zugehörigkeit von Benutzer \"{0}\" in Gruppe \"{1}\""},
		{"4303","Zugehörigkeitsprüfung für Benutzer \"{0}\" in Gruppe \"{1}\" erfolgreich."},		
		{"4304","Zugehörigkeitsprüfung für Benutzer \"{0}\" in Gruppe \"{1}\" nicht erfolgreich."},
		// INV FILE MESSAGES
		{"4025","Bestands-Konfigurationsdatei \"{0}\" ist nicht vorhanden"},
		{"4026", "Bestands-Konfigurationsdatei \"{0}\" kann nicht gelesen werden"},
		{"4027","Attribut \"{0}\" wurde in Bestands-Konfigurationsdatei \"{1}\" nicht gefunden"},
		// Protection support -- All messages
		{"4300","Prüfung auf administrative Berechtigungen erfolgreich."},
		{"4301","Prüfung auf administrative Berechtigungen nicht erfolgreich."},		
		{"4305","Prüfung auf administrative Berechtigungen für {0} erfolgreich."},
		{"4306", "Prüfung auf administrative Berechtigungen für {0} nicht erfolgreich."},
		{"4307", "Die tatsächliche Gruppen-ID ist \"{0}\"."}, 
		{"4308", "Dies unterscheidet sich von der primären Gruppen-ID \"{0}\" von Benutzer \"{1}\"."},
		{"4309", "Die tatsächliche Gruppen-ID \"{0}\" unterscheidet sich von der primären Gruppen-ID \"{1}\" von Benutzer \"{2}\"."},
		//DAEMON_CHECK
		{"4028","Es wird geprüft, ob Daemon aktiv ist..."},
		{"4029","Prüfung: Aktiv für \"{0}\""},
		{"4030","Aktivitätsprüfung erfolgreich für \"{0}\"."},
		{"4031","Aktivitätsprüfung nicht erfolgreich für \"{0}\"."},
		//CRS_INTEG_CHECK:
		{"4032","CRS-Integrität wird überprüft..."},
		{"4033","Aktivität aller Daemons"},
		{"4034","Prüfung: CRS-Integrität"},
		{"4035","CRS-Integritätsprüfung erfolgreich."},
		{"4036","CRS-Integritätsprüfung nicht erfolgreich."},
		{"4037","CRS ist auf keinem der Knoten installiert."},
		{"4038","CRS ist auf den folgenden Knoten nicht installiert:"},
		/////////////////// NODE MESSAGE IDs ****************
		{"4250","CRS-Integritätsprüfung erfolgreich"},
		{"4251","CRS-Integritätsprüfung nicht erfolgreich"},
		{"4252","CRS-Integrität wird überprüft..."},
		//OCR-INTEG
		{"4039","OCR-Integrität wird überprüft..."},
		{"4040","Auf Fehlen einer nicht-geclusterten Konfiguration wird geprüft..."},
		{"4041","CSS arbeitet wahrscheinlich mit einer nicht-geclusterten nur lokalen Konfiguration auf allen Knoten."},
		{"4042","CSS arbeitet wahrscheinlich mit einer nicht-geclusterten nur lokalen Konfiguration auf folgenden Knoten:"},
		{"4043","Details zur OCR-Integrität können von keinem der Knoten abgerufen werden."},
		{"4044","Details zur OCR-Integrität können von folgenden Knoten nicht abgerufen werden:"},
		{"4045","Ergebnis der OCR-Integritätsprüfung für folgende Knoten:"},
		{"4046", "OCR-ID ist unter den Knoten inkonsistent."},
		{"4209", "Über die Knoten hinweg werden wahrscheinlich unterschiedliche Devices benutzt."},
		{"4047", "\tOCR-ID = \"{0}\" für folgende Knoten gefunden: {1}"},
		{"4048", "Version von OCR wurde als \"{0}\" ermittelt."},
		{"4210", "Korrekte Version von OCR für dieses Release ist \"{0}\""},
		{"4049", "OCR-Version ist unter den Knoten inkonsistent."},		
		{"4050",  "\tKorrekte OCR-Version \"{0}\" für folgende Knoten ermittelt: {1}"},
		{"4051",  "\tInkorrekte OCR-Version \"{0}\" für folgende Knoten ermittelt: {1}"},
		// OCR space
		{"4052",  "Gesamter Speicherplatz in OCR Device ist unter den Knoten inkonsistent."},
		{"4053", "\tGesamter Speicherplatz = \"{0}\" für folgende Knoten ermittelt: {1}"},
		{"4054", "OCR-Integrität ist gültig."},
		{"4055", "OCR-Integrität ist ungültig."},
		{"4056", "OCR-Integritätsergebnisse sind unter den Knoten inkonsistent."},
		{"4057", "\tOCR-Integrität für folgende Knoten als gültig ermittelt: {0}"},
		{"4058", "\tOCR-Integrität für folgende Knoten als ungültig ermittelt: {0}"},
		/////////////////////////////////////////////////////
		//OCR-INTEG-CLUSTERWARE
		{"4200", "Alle Knoten sind frei von nicht-geclusterten nur lokalen Konfigurationen."},	
		{"4201", "Version von OCR wird geprüft..."},
		{"4202", "OCR mit korrekter Version \"{0}\" ist vorhanden."},
		{"4203", "Eindeutigkeit von OCR Device über alle Knoten hinweg wird geprüft..."},
		{"4204", "Eindeutigkeitsprüfung von OCR Device erfolgreich."},
		{"4205", "Datenintegrität von OCR wird geprüft..."},
		{"4206", "Datenintegritätsprüfung für OCR erfolgreich."},
		{"4207", "OCR-Integritätsprüfung erfolgreich"},
		{"4208", "OCR-Integritätsprüfung nicht erfolgreich"},
		{"4059", "Zugänglichkeit von Shared Storage wird geprüft..."},
		{"4060", "Storage-Informationen können nicht abgerufen werden"},
		{"4061", "\"{0}\" wird gemeinsam benutzt."},
        {"4062", "\"{0}\" wird nicht gemeinsam benutzt."},	
		/////////////////////////////////////////////////////
		////////////////// NODECONN MESSAGE IDs ************
		{"4063","Knotenkonnektivität wird geprüft..." },
		{"4078","Knotenzugänglichkeit wird geprüft..." },
		{"4079","Die Anzahl von Adressen stimmt nicht mit der Anzahl von Knoten überein." },
		{"4080","Netzwerkschnittstelleninformationen konnten von keinem der Knoten abgerufen werden." },
		{"4081","Prüfung: Knotenzugänglichkeit von Knoten \"{0}\"" },
		{"4082","Prüfung auf Knotenzugänglichkeit von Knoten \"{0}\" erfolgreich." },
	    {"4083","Prüfung auf Knotenzugänglichkeit von Knoten \"{0}\" nicht erfolgreich."},
	    {"4084","Stellen Sie sicher, dass die IP-Adresse \"{0}\" hochgefahren ist und eine gültige IP-Adresse auf Knoten \"{1}\" ist."},
	    {"4085","Prüfung: Knotenkonnektivität" },
	    {"4086","Prüfung auf Knotenkonnektivität erfolgreich" },
	    {"4087","Prüfung auf Knotenkonnektivität nicht erfolgreich" },
        {"4088","Prüfung: Knotenkonnektivität für Schnittstelle \"{0}\"" },
	    {"4089","Prüfung auf Knotenkonnektivität für Schnittstelle \"{0}\" erfolgreich." },
		{"4090","Prüfung auf Knotenkonnektivität für Schnittstelle \"{0}\" nicht erfolgreich."},
	    {"4091","Prüfung: Knotenkonnektivität von Subnet \"{0}\"" },
		{"4092","Prüfung auf Knotenkonnektivität für Subnet \"{0}\" mit Knoten {1} erfolgreich." },
		{"4093","Prüfung auf Knotenkonnektivität für Subnet \"{0}\" nicht erfolgreich." },
		{"4094","Schnittstelleninformationen für Knoten \"{0}\"" },
	    {"4095","Keiner der Knoten ist zugänglich."},
	    {"4096","Diese Knoten sind nicht zugänglich:"},
		{"4097","Knoten \"{0}\" ist nicht zugänglich."},
	    {"4098","Benutzeräquivalenz für Knoten \"{0}\" nicht gefunden."},
		{"4099","Shared Storage-Prüfung war auf Knoten \"{0}\" erfolgreich."},
	    {"4100","Shared Storage-Prüfung war auf Knoten \"{0}\" nicht erfolgreich."},
	    {"4101","Eine geeignete Schnittstellengruppe für VIPs konnte nicht gefunden werden."},
        {"4102","Eine geeignete Schnittstellengruppe für Private Interconnect konnte nicht gefunden werden."},
        {"4103","Eine geeignete Schnittstellengruppe mit demselben Namen für Private Interconnect konnte nicht gefunden werden."},
        {"4104", "Schnittstellen auf Subnet \"{0}\" gefunden, die wahrscheinlich für VIP in Frage kommen:"},
		{"4105", "Schnittstellen auf Subnet \"{0}\" gefunden, die wahrscheinlich für Private Interconnect in Frage kommen:"},
		{"4106", "Mehr als ein Subnet für Schnittstelle \"{0}\" gefunden."},
		{"4107","Quellknoten \"{0}\" ist von lokalem Knoten nicht zugänglich."},
	    {"4108","Benutzeräquivalenz für Quellknoten \"{0}\" nicht gefunden."},


//		Cluster FS Integrity Check messages
		{"4500","CFS-Integrität wird überprüft..."},
        {"4501","OCFS Cluster-Name wird geprüft..."},
        {"4502","OCFS Cluster-Name \"{0}\" auf allen Knoten übereinstimmend."},
        {"4503","Prüfung von OCFS Cluster-Name nicht erfolgreich."},
        {"4507", "Cluster-Name auf \"{0}\" für die folgenden Knoten festgelegt:"},
        {"4508", "Prüfung des Cluster-Namens wurde auf keinem der Knoten durchgeführt."},
        {"4504","Status des Service \"{0}\" wird geprüft..."},
		{"4505","Service \"{0}\" ist auf allen Knoten gestartet."},
        {"4506","Service \"{0}\" ist auf den folgenden Knoten nicht gestartet:"},
        {"4509","Verfügbare OCFS-Laufwerke werden aufgelistet..."},
        {"4510","Treiber \"{0}\" ist in dem Systempfad auf allen Knoten vorhanden."},
        {"4511","Treiber \"{0}\" ist in dem Systempfad für die folgenden Knoten nicht vorhanden:"},
        {"4512","Version des \"{0}\" Treibers wird geprüft..."},
        {"4513","\"{0}\" Treiberversion \"{1}\" auf allen Knoten übereinstimmend."},
        {"4514","\"{0}\" Treiberversion nicht auf allen Knoten übereinstimmend"},
        {"4515","Vorhandensein des \"{0}\" Treibers wird geprüft..."},
        {"4516","Vorhandensein der \"{0}\" Datei wird geprüft..."},
        {"4517","Datei \"{0}\" ist auf allen Knoten vorhanden."},
        {"4518","Datei \"{0}\" ist auf folgenden Knoten nicht vorhanden:"},
        {"4519","Prüfung auf Vorhandensein für Datei \"{0}\" nicht erfolgreich. "},
        {"4520","Eindeutigkeit von Host-Guid wird geprüft..."},
        {"4521","Eindeutigkeitsprüfung für Host-Guid auf allen Knoten erfolgreich."},
        {"4522","Host-Guid ist für diese Knoten nicht eindeutig: "},
        {"4523","Eindeutigkeitsprüfung für Host-Guid nicht erfolgreich."},		
        {"4524","Prüfung hat Konfiguration der Ausführungsebene für ocfs gefordert..."},
        {"4525","OCFS ist mit der richtigen Ausführungsebene auf allen Knoten konfiguriert."},
        {"4526","OCFS ist nicht in Ausführungsebene 3, 4 und 5 auf allen Knoten konfiguriert."},
		{"4550","Vorhandensein von Knotenanwendung wird geprüft..."},
		{"4551","Vorhandensein von {0} Knotenanwendung wird geprüft "},
		{"4552","{0}-Ressourcenname konnte von keinem Knoten abgerufen werden"},
		{"4553","{0}-Ressourcenname konnte von den folgenden Knoten nicht abgerufen werden "},
//Cluster FS Integrity Check messages End
//Peer Compatibility Check messages Begin
		{"4600","Peer-Kompatibilität wird überprüft..."},
		{"4601","Keine Prüfungen für Peer-Vergleich registriert."},
		{"4602","Referenzknoten kann nicht mit sich selbst verglichen werden."},
		{"4603","Peer-Kompatibilitätsprüfung erfolgreich"},		
		{"4604","Peer-Kompatibilitätsprüfung nicht erfolgreich"},		
		{"4605","Referenzknoten \"{0}\" ist von lokalem Knoten nicht zugänglich."},
		{"4606","Benutzeräquivalenz für Referenzknoten \"{0}\" nicht gefunden."},		
		{"4607","Referenzdaten zur Prüfung der Peer-Kompatibilität für {0} Release auf {1} sind nicht verfügbar."},
		{"4608","Prüfungen der Peer-Kompatibilität können nicht fortgesetzt werden."},
		
//Peer Compatibility Check messages End
//PORT NUMBER AVAILABILITY
		{"4650","Port-Verfügbarkeit wird geprüft..."},
	    {"4653","Port-Verfügbarkeitsprüfung erfolgreich." },
	    {"4654","Port-Verfügbarkeitsprüfung nicht erfolgreich." },
//PORT NUMBER AVAILABILITY
//Sys Req Match Start
		{"4700", "Prüfung der Systemanforderungen für"},
		{"4701", "Kein Produkt wurde angegeben. Mit den Prüfungen der Systemanforderungen kann nicht fortgefahren werden."},
		{"4703", "Konfigurationsdaten nicht gefunden. Mit den Prüfungen der Systemanforderungen kann nicht fortgefahren werden."},
		{"4702", "Keine Prüfungen für dieses Produkt registriert."},
		{"4704", "Systemanforderung erfüllt für"},
		{"4705", "Systemanforderung nicht erfüllt für"},
		{"4706","Referenzdaten zur Prüfung der Voraussetzungen zur Installation von {0} für {1} Release auf {2} sind nicht verfügbar."},
		{"4707","Prüfungen der Systemanforderungen können nicht fortgesetzt werden."},
//Sys Req Match End		
//Cluster Integrity Check Start
		{"4750","Cluster-Integrität wird geprüft..."},
		{"4751","Cluster-Integritätsprüfung erfolgreich"},
		{"4752","Cluster-Integritätsprüfung nicht erfolgreich"},
		{"4753","Cluster-Integritätsprüfung nicht erfolgreich. Cluster ist in {0,number,integer} Partitionen aufgeteilt. "},
		{"4754","Cluster ist nicht aufgeteilt."},
		{"4755","Cluster ist nicht aufgeteilt."},
		{"4756","Cluster ist in {0,number,integer} Partitionen aufgeteilt."},
		{"4757","Partition {0,number,integer} besteht aus folgenden Elementen:"},
//Cluster Integrity Check End
//CS INTEG
		{"4800","Cluster-Manager-Integrität wird geprüft... "},
		{"4801","CSS Daemon wird geprüft..."},
		{"4802","Prüfung der Cluster-Manager-Integrität erfolgreich."},
		{"4803","Prüfung der Cluster-Manager-Integrität nicht erfolgreich."},
//CS INTEG END
// COMMON MESSAGES
		{"4900","Oracle-Standardverzeichnis \"{0}\" ist nicht vorhanden."},
		{"4901","Oracle-Standardverzeichnis \"{0}\" ist auf den folgenden Knoten nicht vorhanden."},
		{"4902", "CRS-Standardverzeichnis \"{0}\" ist nicht vorhanden."},
		{"4903", "CRS-Standardverzeichnis \"{0}\" ist auf den folgenden Knoten nicht vorhanden:"},
        {"4904", "Zeitüberschreitung bei Überprüfungsvorgang."},
        {"4905", "Zeitüberschreitung bei Überprüfungsvorgang auf folgenden Knoten:"},
        {"4906", "Zeitüberschreitung bei Überprüfungsvorgang nach {0} Sekunden."},
        {"4907", "Zeitüberschreitung bei Überprüfungsvorgang nach {0} Sekunden auf folgenden Knoten:"},
		/////////////////////////////////////////////////////
//		Network related
        {"6000","Auf Subnet \"{0}\" haben Schnittstellen mehr als einen Namen."},
        {"6007","Verwenden Sie einen Namen für alle Schnittstellen in einem Interconnect."},
        {"6001","Die erforderlichen Informationen über die Schnittstelle \"{0}\" konnten nicht abgerufen werden."},
        {"6002","Die Informationen über die Schnittstelle \"{0}\" konnten auf den folgenden Knoten nicht abgerufen werden:"},
        {"6003","Netzwerkinformationen können von den folgenden Knoten nicht abgerufen werden: {0}"},
        {"6004","Netzwerkvorgang nicht erfolgreich." },
        {"6005","Ein voll angemeldetes Subnet, das alle Knoten abdeckt, konnte nicht gefunden werden." },
		{"6006","Keiner der Knoten ist zugänglich."},

//		OCFS releated messages
        {"7000","Speicherungsvorgang nicht erfolgreich."},
        {"7001","Datenträgerinformationen können nicht abgerufen werden."},
        {"7002","Platteninformationen können nicht abgerufen werden."},
        {"7003","Dieser Vorgang muss auf einem Cluster-Knoten ausgeführt werden."},
        {"7004","Konnte nicht gefunden werden"},
        {"7005","Name ist nicht eindeutig:"},
        {"7006","Der folgende Knoten ist nicht in einem Cluster enthalten:"},
		{"7007","Lokaler Knotenname konnte nicht abgerufen werden."},
        {"7008","Speicher konnte nicht gefunden werden"},
        {"7009","Speicherungstyp konnte nicht ermittelt werden"},
        {"7010","Problem mit Speicherungstyp "},
        {"7011","nodeList konnte nicht abgerufen werden."},
        {"7012","Format nicht erwartet."},
        {"7013","Versuchen Sie einen anderen Pfad. Beispiel:"},
        {"7014","Der folgende Speicherungstyp wird nicht unterstützt:\n \"{0}\""},
        {"7015","Der Pfad befindet sich nicht in einem Shared Filesystem."},
        {"7016","Erkennen von OCFS Shared Storage übersprungen, weil OCFS-Version 1.0.14 oder höher erforderlich ist."},
        {"7017", "Package cvuqdisk nicht installiert."},
        {"7018", "OCFS-Dateisystem ist in \"{0}\" vorhanden."},
		{"7019", "OCFS-Dateisystem ist in \"{0}\" nicht vorhanden."},
		{"7020", "Gemeinsame Verwendbarkeit von {0} auf folgenden Knoten kann nicht ermittelt werden:"},
		{"7021", "Cvuqdisk kann nicht ausgeführt werden. Prüfen Sie die Berechtigungen."},

//		CFS Integrity and OCFS Integrity NFS mount options related
		{"7022","     Ungültige NFS-Mount-Optionen für  \"{0}\":\"{1}\" gemountet auf: \"{2}\" "},
		{"7023","             Option \"{0}\"  "},
		{"7024"," und "},
		{"7025"," oder "},
		{"7026","ist festgelegt"},
		{"7027","ist nicht festgelegt"},
		{"7028","ist gleich \"{0}\" "},
		{"7029","ist nicht gleich \"{0}\" "},
		{"7030","ist größer als \"{0}\""},
		{"7031","ist größer als oder gleich \"{0}\""},
		{"7032","ist kleiner als \"{0}\""},
		{"7033","ist kleiner als \"{0}\""},
		{"7034","Ungültige NFS-Mount-Optionen für Mount Point \"{0}\" auf Knoten \"{1}\" gefunden "},
		{"7035","Gültige NFS-Mount-Optionen sind: \"{0}\" "},

		/****************** REGULAR ERROR MESSAGE IDs END &&& STDOUT MESSAGE IDs BEGIN HERE **************/




// Verification Result Report Table Headers

		{"8000","Knotenname"},
		{"8001","Kommentar"},
		{"8002","CRS OK?"},
		{"8003","Gestartet"},
		{"8004","Zielknoten"},
		{"8005","Zugänglich?"},
		{"8006","Quelle"},
		{"8007","Ziel"},
		{"8008","Angemeldet?"},
		{"8009","Schnittstellenname"},
		{"8010","IP-Adresse"},		
        {"8049","Subnet Gateway"},
        {"8050","Standard-Gateway"},
		{"8048","Hardware-Adresse"},	
		{"8011","Subnet"},
		{"8012","Verfügbar"},

		{"8028","Angewendet"},
		{"8023","Konfiguriert"},

        // For user existence check:
		{"8013","Benutzer ist vorhanden"},			
		{"8014","Gruppe ist vorhanden"},	
		{"8015", "Benutzer in Gruppe"},
		{"8016", "Primär"}, 
		{"8017", "Gruppen-ID"}, 

		// DaemonCheck Results
		{"8018","Status"},
		{"8021","Ref.-Knotenstatus"},
		{"8019","Erforderlich"},
		{"8020","Daemon-Name"},
        {"8022","Gruppe (gid)"},
		//OS Patch Results
		{"8024", "BS-Patch"},
		{"8025", "Package"},
		{"8026", "OCFS Cluster-Name"},
		//OS Version Results
		{"8027", "BS-Version"},
		{"8032","Kernel-Version"}, 
		
		//Generic place holders for common use
		{"8029","Version"},
	    {"8030", "Größe (in Byte)"},
		{"8031", "Ausführungsebene"},
		{"8040", "Pfad"},
		{"8041", "Datei"},
		{"8042", "Verzeichnis"},
		//CRS reference location 
		{"8043", "Speicherort"},
		{"8044","Bestandsknotenliste"},
		{"8045","Bestandsverzeichnis"},
		{"8046","Bestandsgruppe"},
		//OCFS cluster name
        {"8047","OCFS2 Cluster-Name"},
		//Results Values
		{"8200","unbekannt"},
		{"8201","erfolgreich"},
		{"8202","nicht erfolgreich"},
		{"8216","ignoriert"}, 
		{"8203","erfolgreich"},
		{"8204","teilweise erfolgreich"},
		{"8205","installiert"},
		{"8206","fehlt"},
		{"8207","wird ausgeführt"},
		{"8208","wird nicht ausgeführt"},
		{"8209","ist vorhanden"},			
		{"8210","ist nicht vorhanden"},			
		{"8211","N/A"},			
		{"8212","ja"},			
		{"8213","nein"},	
		{"8214","ein"},	
		{"8215","aus"},			
		{"8217","Übereinstimmung "},		
		{"8218","Keine Übereinstimmung"},
// Task Names
        {"8300","Hardware- und Betriebssystem-Setup"},
		{"8301","Cluster-Dateisystem"},
		{"8302","Cluster-Services-Setup"},
		{"8303","Datenbankinstallation"},
		{"8304","Erstellen von Knotenanwendung"},
		{"8305","Datenbankkonfiguration"},
		{"8306","Hinzufügen von Knoten"},
		{"8307","Hinzufügen von Speicher"},
		{"8308","Netzwerkänderung"},
        {"8309","Knotenzugänglichkeit"},
        {"8311","Knotenkonnektivität"},
//CFS Integrity Check Task
        {"8312","CFS-Integrität"},
		{"8313","Zugänglichkeit von Shared Storage"},
//Free Space Availability
		{"8314","Speicherplatzverfügbarkeit"}, 
		{"8315","Systemanforderung"}, 
//Cluster Integrity Check Task
		{"8316", "Cluster-Integrität"},
		{"8317", "Cluster-Manager-Integrität"},
		{"8318","OCR-Integrität"},
		{"8319","CRS-Integrität"}, 
		{"8320","administrative Berechtigungen"},
		{"8321","Peer-Kompatibilität"},
		{"8322", "Vorhandensein von Knotenanwendung"},
//Task Names End
//Generic Task Related Messages
		{"8100", "Diese Prüfung wurde nicht auf allen Knoten ausgeführt."},
		{"8101","Diese Prüfung wurde auf folgenden Knoten nicht ausgeführt:"},
		{"8110","{0} wird überprüft"},
		{"8111","Vorprüfungen für {0} werden ausgeführt."}, 
		{"8112","Nachprüfungen für {0} werden ausgeführt."},
		{"8121", "Überprüfung von {0} war erfolgreich. " },
        {"8122", "Überprüfung von {0} war nicht erfolgreich. " },
        {"8123", "Überprüfung von {0} war auf allen Knoten nicht erfolgreich. " },
        {"8124", "Vorprüfung für {0} war erfolgreich. " },
        {"8125", "Vorprüfung für {0} war nicht erfolgreich. " },
        {"8126", "Vorprüfung von {0} war auf allen Knoten nicht erfolgreich. " },
        {"8127", "Nachprüfung für {0} war erfolgreich. " },
        {"8128", "Nachprüfung für {0} war nicht erfolgreich. " },
        {"8129", "Nachprüfung von {0} war auf allen Knoten nicht erfolgreich. " },
        {"8102", "Prüfungen waren für die folgenden Knoten nicht erfolgreich:"},
        
//		 NODE RELATED EXTENSIONS
		{"8500", "Primär"},
		{"8501", "Sekundär"},
        {"8502", "Knoten werden gemeinsam benutzt ({0} in Anzahl)"},
//		 ERROR Extensions
		{"8503", "WARNING: "},
		{"8504", "ERROR: "},
//		 LIST OF FAILED NODES BANNER:
		{"8505", "Prüfung auf folgenden Knoten nicht erfolgreich:"},
//		 MISC:
 		{"8506", "Ergebnis: "},
 		//Components
 		{"8507", "Oracle Clusterware"}, 
 		{"8508", "Datenbank"},
 		/** REGULAR ERROR MESSAGE IDs START HERE **/

 		//Verify Homes ERROR
 		
 		{"9000", "CV_HOME \"{0}\" ist kein gültiges Verzeichnis."},
 		{"9001", "CRS-Standardverzeichnis \"{0}\" ist kein gültiges Verzeichnis."},
 		{"9002", "Die erforderliche Komponente \"lsnodes\" fehlt."},
 		{"9003", "Die erforderliche Komponente \"olsnodes\" fehlt."},
 		{"9019","Die erforderliche Komponente \"olsnodes\" fehlt in CRS-Standardverzeichnis \"{0}\"."},
 		{"9020", "Die erforderliche Komponente\"{0}\" fehlt in CRS-Standardverzeichnis \"{1}\"."},
 		{"9004","Knotenliste kann aus Oracle Clusterware nicht abgerufen werden."},
 		{"9005","Das Systemattribut {0} wurde nicht auf die statische Knotenliste festgelegt."},		
 		
 		//Common ERROR MESSAGES ID:
 		{"9006","Anzeigename für CRS Daemon ist bei Konfigurationsdaten-Manager nicht verfügbar."},
 		{"9007","Anzeigename für CSS Daemon ist bei Konfigurationsdaten-Manager nicht verfügbar."},
 		{"9008","Anzeigename für EVM Daemon ist bei Konfigurationsdaten-Manager nicht verfügbar."},
 		{"9009","Interner Name für CRS Daemon ist bei Konfigurationsdaten-Manager nicht verfügbar."},
 		{"9010","Interner Name für CSS Daemon ist bei Konfigurationsdaten-Manager nicht verfügbar."},
 		{"9011","Interner Name für EVM Daemon ist bei Konfigurationsdaten-Manager nicht verfügbar."},
 		{"9012","Pfad \"{0}\" entspricht keinem nicht schreibgeschützten Verzeichnis auf Knoten:"},		
 		{"9013","Der Speicherort \"{0}\" gehört einem anderen Benutzer auf folgenden Knoten:"},		
 		{"9016","Wählen Sie einen anderen Arbeitsbereich mit CV_DESTLOC."},
 		{"9014","Pfad \"{0}\" ist nicht vorhanden und kann auf folgenden Knoten nicht erstellt werden:"},		
 		{"9015","Zielverzeichnis \"{0}\" kann auf keinem der Knoten benutzt werden."},
 		{"9018","Arbeitsbereichpfad \"{0}\" ist ungültig. Er muss als absoluter Pfadname angegeben werden."},		
 		{"9021","Datenbank-Release-Version kann nicht abgerufen werden."},
 	    {"9035", "Aktuelle Gruppe kann nicht abgerufen werden."},
 		{"9036", "Das Betriebssystem kann nicht identifiziert werden. Stellen Sie sicher, dass die korrekte Software für dieses Betriebssystem ausgeführt wird."},
// Error Codes for OCFS2
 		{"9300","OCFS2 Cluster-Name wird geprüft..."},
        {"9301","OCFS2 Cluster-Name \"{0}\" stimmt auf allen Knoten überein."},
        {"9302","Prüfung des OCFS2 Cluster-Namens nicht erfolgreich."},
        {"9303", "Verfügbare OCFS2-Laufwerke werden aufgelistet..."},
        {"9304","Erforderliche Runlevel-Konfiguration für ocfs2 wird geprüft..."},
        {"9305", "OCFS2 ist mit dem richtigen Runlevel auf allen Knoten konfiguriert."},
		{"9306", "OCFS2 ist nicht in Runlevel 3, 4 und 5 auf allen Knoten konfiguriert."},
        {"9307", "Erkennen von OCFS2 Shared Storage übersprungen, weil OCFS-Version 1.0.14 oder höher erforderlich ist."}, 
        {"9308", "OCFS2 File-System ist in \"{0}\" vorhanden."},
		{"9309", "OCFS2 File-System ist in \"{0}\" nicht vorhanden."},
 		
// not found messages
		{"9500", "\"{0}\" auf Knoten \"{2}\" nicht gefunden"},
		{"9506", "Datei \"{0}\" ist nicht vorhanden. "},
		// Results
		{"9501", "Prüfung erfolgreich."},
		{"9502", "Prüfung nicht erfolgreich."},
		{"9503", "Prüfung ignoriert."},
		{"9504", "optional"},
		{"9505", "erforderlich"}
	};
	
}
