/*
 * Holds the Italian text for the same numbered messages, so code that looks up a message key
 * receives Italian when ResourceBundle.getBundle resolves an Italian locale to this _it class. The
 * class only supplies data. ListResourceBundle drives the lookup: it asks getContents for the
 * pairs on first use, then answers getString and getObject from its own table, and passes unknown
 * keys on to a parent bundle.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Each message key used by callers should appear here with the same key string as in the other
 * locale classes of this family. Otherwise an Italian user gets the parent bundle's text for that
 * key, or a MissingResourceException if no parent has it.
 */
public class PrkpMsg_it extends ListResourceBundle implements PrkpMsgID
{
  /**
   * Called by ListResourceBundle when it first needs the table, not on every lookup. A change to
   * the array after that point therefore does not reach lookups already loaded.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the single static array, not a copy, so every caller shares it and none may write
    // into it.
    return contents;
  }

  static final Object contents[][] = {

      { "1000", "Impossibile recuperare la configurazione per il database cluster {0}" },
      { "1001", "Errore durante l''avvio dell''istanza {0} sul nodo {1}" },
      { "1002", "Errore durante l''interruzione dell''istanza {0} sul nodo {1}" },
      { "1003", "Operazione di avvio parzialmente non riuscita" },
      { "1004", "Operazione di chiusura parzialmente non riuscita" },
      { "1005", "Avvio del database cluster {0} non riuscito" },
      { "1006", "Chiusura del database cluster {0} non riuscita" },

      { "1007", "Avvio di tutti i listener associati alle istanze del database cluster {0} non riuscito" },
      { "1009", "Interruzione di tutti i listener associati alle istanze del database cluster {0} non riuscita" },
      { "1008", "Avvio dei listener associati all''istanza {0} sul nodo {1} non riuscito" },
      { "1010", "Interruzione di tutti i listener associati all''istanza {0} sul nodo {1} non riuscita" },
      { "1011", "Recupero di tutti i listener associati all''istanza {0} sul nodo {1} non riuscito" },
      { "1040", "Recupero dello stato dei listener associati all''istanza {0} sul nodo {1} non riuscito" },
      { "1041", "Ricaricamento di tutti i listener associati al database cluster {0} non riuscito" },
      { "1042", "Ricaricamento di tutti i listener associati all''istanza {0} sul nodo {1} non riuscito" },
      { "1043", "Ricaricamento dei listener sul nodo {0} non riuscito" },

      { "1012", "Impostazione della variabile di ambiente {0} per il database cluster {1} non valida" },
      { "1013", "{0}: variabile di ambiente non definita per il database cluster {1}" },
      { "1014", "{0}: variabile di ambiente non definita per l''istanza {1} del database cluster {2}" },
      { "1049", "{0}: variabile di ambiente non definita per il servizio {1} del database cluster {2}" },
      { "1015", "{0}: variabile di ambiente non definita" },
      { "1016", "Database {0} gi\u00e0 abilitato." },
      { "1017", "Istanza {0} gi\u00e0 abilitata." },
      { "1018", "Servizio {0} gi\u00e0 abilitato." },
      { "1019", "Database {0} gi\u00e0 disabilitato." },
      { "1020", "Istanza {0} gi\u00e0 disabilitata." },
      { "1021", "Servizio {0} gi\u00e0 disabilitato." },
      { "1022", "Il database {0} \u00e8 ancora in esecuzione." },
      { "1023", "L''istanza {0} \u00e8 ancora in esecuzione." },
      { "1024", "Il servizio {0} \u00e8 ancora in esecuzione." },
      { "1083", "Il servizio {0} esiste gi\u00e0." },
      { "1025", "Il servizio {0} non esiste." },
      { "1026", "Nessuna istanza trovata per il database {0}." },
      { "1027", "Istanza {0} non trovata per il database {1}." },
      { "1028", "Istanza o istanze preferite inesistenti per il servizio {0}." },
      { "1029", "Registrazione del servizio {0} non riuscita." },
      { "1030", "Avvio del servizio {0} non riuscito." },
      { "1031", "Arresto del servizio {0} non riuscito." },
      { "1032", "Impossibile avviare il servizio disabilitato {0}." },
      { "1079", "Impossibile avviare il servizio {0} sul database disabilitato {1}." },
      { "1080", "Impossibile avviare il servizio {0} sull''istanza disabilitata {1}." },
      { "1048", "Modifica della configurazione per il servizio {0} non riuscita." },
      { "1033", "Impossibile riposizionare il servizio {0} dall''istanza {1} all''istanza {2}." },
      { "1034", "{0}: variabile di ambiente non definita per il nodo {1}." },
      { "1035", "Impostazione della variabile di ambiente {0} non valida per il nodo {1}." },
      { "1036", "Annullamento della registrazione della risorsa HA {0} non riuscito." },
      { "1037", "Creazione del database cluster {0} non riuscita." },
      { "1038", "Istanza {0} non valida specificata per il servizio {1}." },
      { "1087", "{0} \u00e8 stato specificato come lista di istanze sia preferita che disponibile per il servizio {1}" },
      { "1039", "risultato dell'operazione nullo" },
      { "1044", "Abilitazione del database {0} non riuscita." },
      { "1045", "Disabilitazione del database {0} non riuscita." },
      { "1046", "Abilitazione dell''istanza {0} non riuscita." },
      { "1047", "Disabilitazione dell''istanza {0} non riuscita." },
      { "1050", "Rimozione del servizio {0} non riuscita." },
      { "1051", "Rimozione del servizio {0} sull''istanza {1} non riuscita." },
      { "1052", "Abilitazione del servizio {0} non riuscita." },
      { "1053", "Disabilitazione del servizio {0} non riuscita." },
      { "1054", "Abilitazione del servizio {0} sull''istanza {1} non riuscita." },
      { "1055", "Disabilitazione del servizio {0} sull''istanza {1} non riuscita." },
      { "1056", "Recupero dello stato della risorsa {0} non riuscito." },
      { "1057", "Impostazione dell''ambiente per il servizio {0} non riuscita." },
      { "1058", "Annullamento dell''impostazione dell''ambiente per il servizio {0} non riuscito." },
      { "1059", "Recupero dell''ambiente per il servizio {0} non riuscito." },
      { "1060", "Recupero della home CRS non riuscito." },
      { "1061", "Modifica del database {0} non riuscita. " },
      { "1086", "Impossibile trovare un membro di servizio da avviare per il servizio {0}." },
      { "1062", "Il servizio {0} \u00e8 gi\u00e0 in esecuzione." },
      { "1063", "Il servizio {0} \u00e8 gi\u00e0 arrestato." },
      { "1064", "Il servizio {0} \u00e8 gi\u00e0 in esecuzione sull''istanza {1}." },
      { "1065", "Il servizio {0} \u00e8 gi\u00e0 arrestato sull''istanza {1}." },
      { "1066", "L''istanza {0} non \u00e8 un''istanza disponibile per il servizio {1}." },
      { "1067", "L''istanza {0} \u00e8 l''ultima istanza disponibile per il servizio {1}. In alternativa provare a modificare il servizio." },
      { "1068", "Impossibile arrestare l''istanza critica {0} nel database in standby critico {1} poich\u00e9 potrebbe verificarsi una chiusura del database primario." },
      { "1069", "Modifica del dominio del database {0} in {1} non riuscita, poich\u00e9 questo nome di dominio \u00e8 gi\u00e0 utilizzato dal servizio {2} configurato nel database." },
      { "1070", "Il nome servizio {0} contiene caratteri non validi." },
      { "1071", "Il nome univoco o il nome di istanza {0} del database contiene i caratteri non validi {1}." },
      { "1072", "Creazione del servizio {0} per il database {1} non riuscita, poich\u00e9 il nome di dominio del servizio specificato corrisponde al dominio del database {2}." },
      { "1073", "Impossibile creare il database {0} poich\u00e9 un database denominato {1} esiste gi\u00e0." },
      { "1074", "Riallocazione di una risorsa di servizio all''istanza {0} non riuscita durante la modifica della configurazione del servizio per il servizio {1}." },
      { "1075", "L''istanza {0} \u00e8 l''ultima istanza preferita per il servizio {1}." },
      { "1081", "Il nome del database passato al metodo \u00e8 nullo" },
      { "1076", "Il nome dell'istanza passato al metodo \u00e8 nullo" },
      { "1077", "La Oracle home \u00e8 nulla per il database cluster {0}" },
      { "1078", "Recupero del valore \"{0}\" dell''attributo non riuscito dal file \"{1}\", {2}" },
      { "1082", "L''istanza \"{0}\" non esiste nel database \"{1}\"." },
      { "1084", "Il database \"{0}\" non pu\u00f2 avere pi\u00f9 di \"{1}\" servizi." },
      { "1085", "Il nome servizio non pu\u00f2 essere uguale al nome servizio predefinito del database \"{0}\"." }
  };

}
