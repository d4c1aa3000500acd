/*
 * Supplies the German text for the cluster verification tool's messages as a locale-specific
 * resource bundle keyed by numeric strings. The entries cover argument descriptions, privilege,
 * stage and component check titles, command-line error messages, usage headings and longer check
 * descriptions. ResourceBundle.getBundle selects this class for a German locale from the "_de"
 * suffix on its name. ListResourceBundle then calls getContents once, on the first lookup, and
 * serves every later getString call from the table it built. Every value is a plain string with no
 * format placeholders, so callers print it as is.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means lookup, caching and parent fallback all come from the JDK
 * class, and this class only provides the key/value pairs. A key absent here falls through to any
 * parent bundle in the chain that getBundle builds for the base name; if no bundle in that chain
 * has it, getString throws MissingResourceException. Renaming the class or moving its package
 * breaks getBundle's lookup, which builds the class name from the base name plus "_de".
 */
public class PrvpMsg_de extends ListResourceBundle implements PrvpMsgID
{
  /**
   * This is the one method ListResourceBundle requires a subclass to supply. It is invoked lazily,
   * on the first key lookup rather than on every getString call. The rows it returns are then
   * loaded into the bundle's internal map, so a change to the array made after that first lookup
   * is not seen through an already loaded bundle instance.
   */
  public Object[][] getContents()
  {
      // Returns the same static array on every call; no copy is made here.
      return contents;
  }

  /**
   * Each row is a pair made of a String key and its String value. ListResourceBundle casts element
   * 0 to String and throws NullPointerException when loading if either element is null. Rows need
   * no ordering, because lookup goes through a map: "2050" sits between "2045" and "2046", and
   * "1030" follows "1002", yet both are found exactly as sorted rows would be. Every key shown is
   * unique. A repeated key would leave only one of its values reachable. Codes in the 1000s are
   * errors, codes in the 2000s are argument and check texts, and codes in the 3000s are usage
   * headings and notes on default groups.
   */
  static final Object[][] contents =
  {
	// Argument descriptions
	{   "2000"      , "ist die durch Komma getrennte Liste mit nicht-dom\u00e4nen-qualifizierten Knotennamen, auf denen der Test ausgef\u00fchrt werden muss" },
	{   "2001"      , "Wenn \"alle\" angegeben wird, werden alle Knoten in dem Cluster zur \u00dcberpr\u00fcfung benutzt."  },
	{   "2002"       , "ist der Knoten, der als Referenz benutzt wird." },
	{   "2003"       , "ist der Knoten, von dem aus der Zug\u00e4nglichkeitstest ausgef\u00fchrt wird."},
    {   "2004"    , "gibt an, dass das Oracle-Standardverzeichnis in einem Shared Filesystem enthalten ist." },
	{   "2005"     , "ist die durch Komma getrennte Liste mit Speicherungs-IDs." },
	{   "2006"    , "ist der Speicherungspfad." },
	{   "2007"     , "ist der erforderlichen Plattenspeicher in Einheiten von Byte (B), Kilobyte (K), " +
         				     "Megabyte (M) oder Gigabyte (G)." },
    {   "2008" , "ist der Pfad f\u00fcr die Voting Disk."},
    {   "2009"        , "ist der Pfad f\u00fcr den OCR-Speicherort."},
    {   "2010"       , "ist der Speicherort des CRS-Standardverzeichnisses."},
    {   "2011"    , "f\u00fcr Oracle Clusterware-Produkt" },
    {   "2012"    , "f\u00fcr Oracle Real Application Cluster-Produkt" },
    {   "2013"    , "ist die Release-Nummer des Produkts."},
	{   "2014"    , "ist der Speicherort des Oracle-Standardverzeichnisses." },
	{   "2015"    , "ist der Name der OSDBA-Gruppe. Der Standardwert ist \"dba\"."},
	{   "2016"   , "ist der Name der Oracle-Bestandsgruppe. Der Standardwert ist \"oinstall\"."},
	{   "2017" , "ist die durch Komma getrennte Liste mit Schnittstellennamen." },
	{   "2018"    , "ist die durch Komma getrennte Liste mit IP-Adressen. Die Option 'alle' f\u00fcr Knotenliste kann mit der " +
                             "Listenoption IP-Adresse nicht angegeben werden." },
	{   "2019", "ist der Name des Dateisystems."},

	// Privilege checks
	{   "2020"   , "pr\u00fcft Benutzer\u00e4quivalenz zwischen den Knoten."},
	{   "2021"  , "pr\u00fcft administrative Berechtigungen zur Installation von CRS."},
	{   "2022"  , "pr\u00fcft administrative Berechtigungen zur Installation der RAC-Datenbank."},
    {   "2023","pr\u00fcft administrative Berechtigungen zur Konfiguration der Datenbank."},
        {   "2024", "Nachpr\u00fcfung f\u00fcr Hardware und Betriebssystem"},


	// Stage checks
	{   "2025" , "Vorpr\u00fcfung f\u00fcr CFS Setup"},
	{   "2026", "Nachpr\u00fcfung f\u00fcr CFS Setup"},
	{   "2027" , "Vorpr\u00fcfung f\u00fcr CRS-Installation"},
	{   "2028", "Nachpr\u00fcfung f\u00fcr CRS-Installation"},
        {   "2029", "Vorpr\u00fcfung f\u00fcr Datenbankinstallation"},
        {   "2030", "Vorpr\u00fcfung f\u00fcr Erstellen von Knotenanwendung"},
        {   "2031", "Vorpr\u00fcfung f\u00fcr Datenbankkonfiguration"},

    {   "2032" , "Vorpr\u00fcfung f\u00fcr Hinzuf\u00fcgen von Knoten"},
    {   "2033" , "Nachpr\u00fcfung f\u00fcr Hinzuf\u00fcgen von Knoten"},
    {   "2034", "Nachpr\u00fcfung f\u00fcr Hinzuf\u00fcgen von Speicher"},
    {   "2035" , "Nachpr\u00fcfung f\u00fcr Netzwerk\u00e4nderung"},
    {   "2036", "G\u00fcltige Bereitstellungsoptionen und -namen sind:"},
    {   "2037", "G\u00fcltige Komponenten sind:"},

	// Component checks
	{   "2038", "pr\u00fcft Zug\u00e4nglichkeit zwischen Knoten"},
	{   "2039", "pr\u00fcft Knotenkonnektivit\u00e4t"},
	{   "2040"     , "pr\u00fcft CFS-Integrit\u00e4t"},
	{   "2041"    , "pr\u00fcft Zug\u00e4nglichkeit von Shared Storage"},
	{   "2042"        , "pr\u00fcft Verf\u00fcgbarkeit von Speicherplatz"},
	{   "2043","pr\u00fcft minimale Systemanforderungen"},
	{   "2044" , "pr\u00fcft Cluster-Integrit\u00e4t"},
	{   "2045"     , "pr\u00fcft Cluster-Manager-Integrit\u00e4t"},
	{   "2050", "pr\u00fcft Vorhandensein von Knotenanwendungen"},
	{   "2046"     , "pr\u00fcft OCR-Integrit\u00e4t"},
	{   "2047"     , "pr\u00fcft CRS-Integrit\u00e4t"},
	{   "2048"        , "pr\u00fcft administrative Berechtigungen"},
	{   "2049"       , "vergleicht Attribute mit Peers"},

	// Error messages
	{   "1000"        , "Parameter-Manager wurde nicht initialisiert"},
	{   "1001"     , "Ung\u00fcltige Befehlszeilensyntax"},
	{   "1002"        , "Eine Knotenliste muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung." },
    {   "1030"       , "Eine IP-Adresse kann nicht als Knotenname benutzt werden. Weitere Einzelheiten finden Sie unter Verwendung." },
	{   "1003" , "Eine Speicherungs-ID-Liste muss angegeben werden. Weitere Einzelheiten finden Sie " +
                                     "unter Verwendung. " },
	{   "1004"      , "Ein Dateisystem muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung." },
	{   "1005"        , "CRS-Standardverzeichnis muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung." },
	{   "1007"         , "Ein Produkt muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung." },
	{   "1006"     , "Oracle-Standardverzeichnis muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung." },
	{   "1008"  , "Entweder eine Schnittstellenliste oder eine IP-Adressenliste muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung." },
        { "1028", "IP-Adressenliste kann nicht mit der Option 'alle' f\u00fcr die Knotenliste angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung." },
	{   "1009"   , "Die Anzahl von angegebenen Knoten stimmt nicht mit der Anzahl von angegebenen IP-Adressen \u00fcberein. " +
			                          "Geben Sie eine \u00fcbereinstimmende Anzahl von IP-Adressen an." },
	{   "1010"    	, "Ein Speicherungsort muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung." },
	{   "1011"     	, "Plattenspeicher muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung." },
	{   "1012"      	, "Ein Vorgang muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung." },
        {   "2051"       , "Referenzknoten kann nicht mit sich selbst verglichen werden. Geben Sie eine Knotenliste an, die den Referenzknoten nicht enth\u00e4lt." },
	{   "1013", "Referenzknoten darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung." },
	{   "1014","Speicherungsort darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung." },
	{   "1015",	"Osdba muss ein einzelner Gruppenname sein. Weitere Einzelheiten finden Sie unter Verwendung."},
	{   "1016", "Oracle-Bestandsgruppe muss ein einzelner Gruppenname sein. Weitere Einzelheiten finden Sie unter Verwendung."},
	{   "1017",   "Quellknoten darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung."},
	{   "1018",  "Vorgang darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung."},
	{   "1019"   , "Ung\u00fcltiger Vorgang. Geben Sie einen g\u00fcltigen Vorgang an. Weitere Einzelheiten finden Sie unter Verwendung."},
        {   "1027"   , "Ung\u00fcltiges Produkt. Geben Sie einen g\u00fcltigen Produktnamen an. Weitere Einzelheiten finden Sie unter Verwendung."},
	{   "1020","Dateisystem darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung."},
	{   "1021",   "OCR-Speicherort darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung."},
	{   "1022","Voting Disk muss ein einzelner Speicherort sein. Weitere Einzelheiten finden Sie unter Verwendung."},
	{   "1023",  "Ein einzelnes CRS-Standardverzeichnis muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung."},
	{   "1025", "Oracle-Standardverzeichnis darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung."},
	{   "1031",   "Produkt darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung."},
        { "1024",   "Ung\u00fcltige Port-Nummern wurden angegeben. Geben Sie g\u00fcltige Port-Nummern an. Weitere Einzelheiten finden Sie unter Verwendung."},
        { "1026",   "Ung\u00fcltige Syntax bei der Angabe de Plattenspeichers. Weitere Einzelheiten finden Sie unter Verwendung."},
        { "1029",   "Angegebene Gr\u00f6\u00dfe des Plattenspeichers kann nicht verarbeitet werden." }, 
    {   "3000"       , "USAGE:"},
    {   "3001" , "DESCRIPTION:"},
    // Component check descriptions
    {   "2100"     ,  "Pr\u00fcft die Zug\u00e4nglichkeit von dem Quellknoten zu den Knoten, die in der Knotenliste angegeben werden. " +
                                     "Der Quellknoten wird \u00fcber die Option '-srcnode' angegeben. Wenn kein Quellknoten angegeben wird, wird der lokale Knoten als Quellknoten benutzt."},
    {   "2101"     ,  "Pr\u00fcft die Konnektivit\u00e4t unter den Knoten, die in der Knotenliste angegeben werden. Wenn eine Schnittstellenliste angegeben wird, wird die Konnektivit\u00e4t mit den angegebenen Schnittstellen \u00fcberpr\u00fcft. Wenn keine Schnittstellenliste bereitgestellt wird, werden verf\u00fcgbare Schnittstellen erkannt, und die Konnektivit\u00e4t wird mit jeder der Schnittstellen gepr\u00fcft."},
    {   "2102"	    ,  "Pr\u00fcft die Integrit\u00e4t des OCFS-Dateisystems, wie mit der Option '-f' angegeben. Die gemeinsame Benutzung des Dateisystems wird aus den Knoten in der Knotenliste gepr\u00fcft. Wenn keine Option '-n' angegeben wird, wird die gemeinsame Benutzung aus dem lokalen Knoten \u00fcberpr\u00fcft." },
    {   "2103"	    ,  "Pr\u00fcft die gemeinsame Benutzung der Speicherorte, die in der Option '-s' angegeben werden. Wenn keine Option '-s' angegeben wird, werden die unterst\u00fctzten Speicherungstypen erkannt, und die gemeinsame Benutzung wird f\u00fcr jeden der Typen \u00fcberpr\u00fcft. Die gemeinsame Benutzung wird aus den Knoten in der Knotenliste gepr\u00fcft. Wenn keine Option '-n' angegeben wird, wird die gemeinsame Benutzung aus dem lokalen Knoten gepr\u00fcft."},
    {   "2104"	    ,  "Pr\u00fcft auf freien Plattenspeicher in dem Speicherort, der mit der Option '-l' angegeben wird, auf allen Knoten in der Knotenliste. Wenn keine Option '-n' angegeben wird, wird der lokale Knoten f\u00fcr diese Pr\u00fcfung benutzt."},
    {   "2105"    ,  "Pr\u00fcft die minimalen Systemanforderungen f\u00fcr das Produkt, wie mit der Option '-p' angegeben, auf allen Knoten in der Knotenliste. Wenn keine Option '-n' angegeben wird, wird der lokale Knoten f\u00fcr diese Pr\u00fcfung benutzt." },
    {   "2106"	    ,  "Pr\u00fcft die Integrit\u00e4t des Clusters auf allen Knoten in der Knotenliste. Wenn die Option '-n' nicht angegeben wird, wird der lokale Knoten f\u00fcr diese Pr\u00fcfung benutzt." },
    {   "2107"	    ,  "Pr\u00fcft die Integrit\u00e4t der Oracle Cluster Synchronization Services (CSS) auf allen Knoten in der Knotenliste. Wenn die Option '-n' nicht angegeben wird, wird der lokale Knoten f\u00fcr diese Pr\u00fcfung benutzt." },
    {   "2108"   ,  "Pr\u00fcft das Vorhandensein der Knotenanwendungen auf allen Knoten in der Knotenliste. Wenn die Option '-n' nicht angegeben wird, wird der lokale Knoten f\u00fcr diese Pr\u00fcfung benutzt." },
    {   "2109"	    ,  "Pr\u00fcft die Integrit\u00e4t von Oracle Cluster Registry (OCR) auf allen Knoten in der Knotenliste. Wenn die Option '-n' nicht angegeben wird, wird der lokale Knoten f\u00fcr diese Pr\u00fcfung benutzt." },
    {   "2110"	    ,  "Pr\u00fcft die Integrit\u00e4t von Oracle Cluster Ready Services (CRS) auf allen Knoten in der Knotenliste. Wenn die Option '-n' nicht angegeben wird, wird der lokale Knoten f\u00fcr diese Pr\u00fcfung benutzt." },
    {   "2111"	    ,  "Pr\u00fcft die erforderlichen administrativen Berechtigungen f\u00fcr den Vorgang, der mit der Option '-o' angegeben wird, auf allen Knoten, die in der Knotenliste angegeben werden. Diese Vorg\u00e4nge schlie\u00dfen sich gegenseitig aus und nur ein Vorgang gleichzeitig kann angegeben werden. Wenn die Option '-n' nicht angegeben wird, wird der lokale Knoten f\u00fcr diese Pr\u00fcfung benutzt." },
    {   "2112"    ,  "Pr\u00fcft die Kompatibilit\u00e4t der Knoten in der Knotenliste mit dem Referenzknoten, der mit der Option '-refnode' angegeben wird. Wenn kein '-refnode' angegeben wird, werden Werte f\u00fcr alle Knoten in der Knotenliste berichtet." },

    // Stage check descriptions
    {   "2200"	    ,  "F\u00fchrt die entsprechenden Netzwerk- und Speicherungspr\u00fcfungen auf allen Knoten in der Knotenliste aus. Wenn die Option '-s' angegeben wird, wird die gemeinsame Benutzung der angegebenen Speicherorte f\u00fcr die unterst\u00fctzten Speicherungstypen gepr\u00fcft. Wenn keine Option '-s' angegeben wird, werden die unterst\u00fctzten Speicherungstypen erkannt und die gemeinsame Benutzung wird f\u00fcr jeden der Typen gepr\u00fcft." },
    {   "2201"      	    ,  "F\u00fchrt die entsprechenden Pr\u00fcfungen auf allen Knoten in der Knotenliste aus, bevor Oracle Cluster File System (OCFS) eingerichtet wird. " },
    {   "2202"      	,  "F\u00fchrt die erforderlichen Pr\u00fcfungen nach der Einrichtung von Oracle Cluster File System (OCFS) durch. Diese Pr\u00fcfung erfolgt auf allen Knoten in der Knotenliste, die mit der Option '-f' angegeben werden. " },
    {   "2203"              ,  "F\u00fchrt die entsprechenden Pr\u00fcfungen auf allen Knoten in der Knotenliste aus, bevor Cluster Ready Services (CRS) eingerichtet wird. F\u00fchrt zus\u00e4tzliche Pr\u00fcfungen durch, wenn die optionalen Optionen '-c' und '-q' angegeben werden. " },
    {   "2204"            ,  "F\u00fchrt die entsprechenden Pr\u00fcfungen auf allen Knoten in der Knotenliste aus, nachdem Cluster Ready Services (CRS) eingerichtet wurde." },
    {   "2205"              ,  "F\u00fchrt die erforderlichen Pr\u00fcfungen auf allen Knoten in der Knotenliste durch, bevor eine RAC-Datenbank eingerichtet wird." },
    {   "2206"              ,  "F\u00fchrt die erforderlichen Pr\u00fcfungen auf allen Knoten in der Knotenliste durch, bevor eine RAC-Datenbank konfiguriert wird." },
    {   "3100"            ,  "Wenn 'Oracle Inventory'-Gruppe nicht angegeben wird, wird 'oinstall' als Bestandsgruppe verwendet. " },
    {   "3101"            ,  "Wenn OSDBA-Gruppe nicht angegeben wird, wird 'dba' als OSDBA-Gruppe benutzt. " }
  };
}
