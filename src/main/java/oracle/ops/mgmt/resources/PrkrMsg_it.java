/*
 * Holds the Italian versions of the same numbered messages in a ListResourceBundle table. Each row
 * maps a key string to a pattern, and the {n} markers in the pattern take arguments supplied by
 * whoever formats the message. Lookups by key go through getContents, which exposes a single
 * static array and no other state. The topics are cluster database and instance configuration
 * errors, srvconfig help and result lines, headers for the file srvconfig writes, and failures in
 * environment handling and in the cluster registry.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * The lookup map is filled from the rows in sequence, and the first element of each row is its
 * key. As a result, rows out of numeric order, such as 1055 between 1039 and 1040, are still
 * found. Key 1075 occurs twice with the same text, so the second row overwrites the first with an
 * identical value. Keys missing here fall back to a parent bundle if ResourceBundle.getBundle
 * linked one.
 */
public class PrkrMsg_it extends ListResourceBundle implements PrkrMsgID
{
  /**
   * Hands out the static table directly, so repeated calls return the same array. The bundle
   * consults it when building its map, not on every getString.
   */
  public Object[][]  getContents()
  {
      // The table is set up once, during class initialization, so the Italian texts do not change
      // while the class is loaded.
      return  contents;
  }

  /**
   * The patterns use MessageFormat quoting, where '' renders as a single apostrophe, and the
   * argument index decides which value appears, not its position in the text. For example, 1070
   * formatted with ("db1", "inst2", "e") gives "Impostazione dell'ambiente per l'istanza inst2 del
   * database cluster db1 non riuscita, e". Row 1022 places {1} and {2} on either side of "!=" to
   * show the two versions compared. Rows 1030 to 1037 begin with a tab and pad the option names so
   * the help lines align in columns.
   */
  static final Object[][]  contents =
{
    { "1023","il file {0} non esiste"},
    { "1024","il file {0} non ha le autorizzazioni {1}"},
    { "1025","il file {0} non contiene la proprietà {1}"},
    { "1026","proprietà {0} non impostata nel file {1}"},

    { "1001", "il database cluster {0} non esiste" },
    { "1002", "il database cluster {0} esiste già" },
    { "1003", "l''istanza {0} non esiste" },
    { "1004", "l''istanza {0} esiste già" },
    { "1057", "la variabile di ambiente non esiste" },

    { "1005", "aggiunta della configurazione del database cluster {0} non riuscita, {1}" },
    { "1006","eliminazione della configurazione del database cluster {0} non riuscita, {1}"},
    { "1007","recupero della configurazione del database cluster {0} non riuscito, {1}"},
    { "1008","aggiunta dell''istanza {0} sul nodo {1} al database cluster {2} non riuscita."},
    { "1009","eliminazione dell''istanza {0} dal database cluster {1} non riuscita, {2}"},
    { "1010","spostamento dell''istanza {0} sul nodo {1} del database cluster {2} non riuscito."},
    { "1011","ridenominazione dell''istanza {0} nell''istanza {1} del database cluster {2} non riuscita, {3}"},

    { "1012","errore {0} durante la serializzazione della configurazione del database cluster {1}"},
    { "1013","errore {0} durante la deserializzazione della configurazione del database cluster {1}"},
    { "1014","errore {0} durante la serializzazione della directory"},
    { "1015","errore {0} durante la deserializzazione della directory"},

    { "1016","lettura della configurazione del database cluster {0} non riuscita, {1}, {2}"},
    { "1017","scrittura della configurazione del database cluster {0} non riuscita, {1}, {2}"},
    { "1018","lettura della directory non riuscita, {0}, {1}"},
    { "1019","scrittura della directory non riuscita, {0}, {1}"},
    { "1020","lettura delle informazioni sulla versione non riuscita, {0}, {1}"},
    { "1021","scrittura delle informazioni sulla versione non riuscita, {0}, {1}"},
    { "1028","Cluster Registry {0} non valido\n[HINT: inizializzare Cluster Registry utilizzando \"srvconfig\" tool]"},
    { "1022","Cluster Registry {0} contiene una versione non compatibile, {1} != {2}"},
    { "1027","recupero della lista di database cluster non riuscito"},

    { "1029","Uso: srvconfig [opzioni]\n\ndove le opzioni includono:"},
    { "1030","\t-help        visualizza il messaggio della Guida della riga di comando"},
    { "1031","\t-?           equivale all'opzione -help"},
    { "1032","\t-init        inizializza Cluster Registry, se non è già inizializzato"},
    { "1033","\t-init -f     forza l'inizializzazione della configurazione anche se è inizializzata"},
    { "1034","\t-exp < file>  esporta il contenuto di Cluster Registry in un file di testo specificato"},
    { "1035","\t-imp < file>  importa il contenuto del file di testo specificato in Cluster Registry"},
    { "1036","\t-conv < file> converte i contenuti del file di configurazione specificato nella configurazione di stile 9.0"},
    { "1037","\t-version     visualizza le informazioni sulla versione di configurazione del database cluster"},
    { "1038","argomento {0} non valido specificato nell''opzione -init"},
    { "1039","opzione {0} non valida specificata"},
    { "1055","argomenti aggiuntivi {0} non validi specificati nell''opzione {1}"},
    { "1040","argomento < file> mancante per l''opzione {0}"},
    { "1041","srvconfig ha completato l'inizializzazione di Cluster Registry"},
    { "1043","srvconfig ha correttamente esportato le configurazioni del database cluster nel file \"{0}\""},
    { "1042","srvconfig ha correttamente importato le configurazioni dal file \"{0}\" per i database cluster {1}"},
    { "1044","srvconfig ha correttamente convertito la configurazione del database cluster \"{0}\""},

    { "1048","# NON MODIFICARE QUESTO FILE - è stato generato da \"srvconfig\""},
    { "1049","\n##########Segue la configurazione del database cluster \"{0}\" ##########\n"},
    { "1073","\n########## Segue la configurazione di nodeapps ##########\n"},
    { "1074","\n########## Segue la configurazione di vip_range ##########\n"},


    { "1050","creazione del file {0} nella directory {1} non riuscita, verifica delle autorizzazioni e così via"},
    { "1051","il file {0} non contiene una voce per dbname {1}"},
    { "1052","il nome file {0} non è di tipo <cluster database name>.conf"},
    { "1053","intervallo {0} non valido specificato in node_list = {1}"},
    { "1054","parametro {0} non valido specificato in inst_oracle_sid = {1}"},
    { "1056","è stata individuata una voce di registro {0} non valida; la voce deve essere di tipo {1}"},
    { "1058","Il servizio {0} non esiste nel database cluster {1}."},
    { "1059","Il nodo {0} non esiste."},
    { "1060","Aggiunta della configurazione per il nodo {0} non riuscita"},
    { "1061","Esecuzione del comando remoto non riuscita per il recupero della configurazione del nodo per il nodo {0}"},
    { "1062","Individuazione della configurazione per il nodo {0} non riuscita"},
    { "1063","VIP {0} già esistente"},
    { "1064","Operazione di configurazione SRVM non riuscita a causa di un errore di Oracle Cluster Registry:"},
    { "1066","dominio del database cluster non corrispondente"},
    { "1067","Recupero dell''ambiente per il database cluster {0} non riuscito, {1}"},
    { "1068","Recupero dell''ambiente per l''istanza {1} del database cluster {0} non riuscito, {2}"},
    { "1069","Impostazione dell''ambiente per il database cluster {0} non riuscita, {1}"},
    { "1070","Impostazione dell''ambiente per l''istanza {1} del database cluster {0} non riuscita, {2}"},
    { "1071","Annullamento dell''impostazione dell''ambiente per il database cluster {0} non riuscito, {1}"},
    { "1072","Annullamento dell''impostazione dell''ambiente per l''istanza {1} del database cluster {0} non riuscito, {2}"},
    { "1075","Privilegi insufficienti per eseguire questa operazione"},
    {"1076","Impossibile eseguire questo comando durante l'esecuzione dei daemon RAC (crsd, evmd, ocssd). Prima di richiamare questo comando, assicurarsi che i daemon non siano in esecuzione."},
    {"1075","Privilegi insufficienti per eseguire questa operazione"},
    {"1077","Argomento {0} passato al metodo {1} non valido"},
    {"1079","Inizializzazione di Oracle Cluster Registry non riuscita"},
    {"1078","Impossibile amministrare il database {0} utilizzando la versione corrente di srvctl. In alternativa, eseguire srvctl da {1}."},
    {"1080","Impostazione dei valori ambiente non riuscita in quanto sono state trovate voci duplicate per i seguenti nomi {0} "},
};

}
