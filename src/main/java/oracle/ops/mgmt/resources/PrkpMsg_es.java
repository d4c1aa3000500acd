/*
 * Supplies Spanish text for the same kind of numbered messages, served through ListResourceBundle.
 * ResourceBundle.getBundle can choose this class for a Spanish locale, and the first key lookup
 * calls getContents to load the table into a map held by the bundle. Callers fetch a pattern by
 * its numeric string key and fill its {0}, {1} and {2} slots with their own arguments, in the
 * java.text.MessageFormat style. No instance state exists beyond what ListResourceBundle keeps. A
 * key missing here falls through to a parent bundle if one was set; otherwise getString throws
 * MissingResourceException.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

// Spanish resource bundle for the PRKP messages

public class PrkpMsg_es extends ListResourceBundle implements PrkpMsgID
{
  /**
   * ListResourceBundle calls this once per bundle instance, when the first key is looked up. It
   * copies the pairs into its own map and answers every later getString or getObject from that
   * map. A null key or value in any row makes loading throw NullPointerException. Rows that repeat
   * a key replace the earlier value, so the last one listed is the one served.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array directly, with no copy. Every instance therefore loads
    // the same rows, and edits made through this reference after an instance has loaded its map
    // are not seen by that instance.
    return contents;
  }
  /**
   * Rows are key/pattern pairs at indexes 0 and 1, and their order carries no meaning because
   * lookup is by key. Formatting key 1002 with orcl1 and nodo2 yields "Error al parar la instancia
   * orcl1 en el nodo nodo2". When MessageFormat formats these patterns, a slot with no matching
   * argument stays as literal text such as {1}, and extra arguments are ignored. Key 1039, for
   * instance, has no slots at all. The escaped double quotes around slots in 1078, 1082, 1084 and
   * 1085 print as ordinary quote marks. Accented letters use Unicode escapes, so the source file
   * needs no particular encoding.
   */
  static final Object[][] contents =
  {
    {"1000",
     "No se ha podido recuperar la configuraci\u00f3n para la base de datos de cluster {0}"},

    {"1001",
     "Error al iniciar la instancia {0} en el nodo {1}"},

    {"1002",
     "Error al parar la instancia {0} en el nodo {1}"},

    {"1003",
     "Fallo parcial de la operaci\u00f3n de inicio"},

    {"1004",
     "Fallo parcial de la operaci\u00f3n de cierre"},

    {"1005",
     "Fallo al iniciar la base de datos de cluster {0}"},

    {"1006",
     "Fallo al cerrar la base de datos de cluster {0}"},

    {"1007",
     "Fallo al iniciar todos los listeners asociados a todas las instancias de la base de datos de cluster {0}"},

    {"1009",
     "Fallo al parar todos los listeners asociados a todas las instancias de la base de datos de cluster {0}"},

    {"1008",
     "Fallo al iniciar los listeners asociados a la instancia {0} en el nodo {1}"},

    {"1010",
     "Fallo al parar todos los listeners asociados a la instancia {0} en el nodo {1}"},

    {"1011",
     "Fallo al obtener todos los listeners asociados a la instancia {0} en el nodo {1}"},

    {"1040",
     "Fallo al obtener el estado de los listeners asociados a la instancia {0} en el nodo {1}"},

    {"1041",
     "Fallo al volver a cargar todos los listeners asociados a la base de datos de cluster {0}"},

    {"1042",
     "Fallo al volver a cargar todos los listeners asociados a la instancia {0} en el nodo {1}"},

    {"1043",
     "Fallo al volver a cargar los listeners en el nodo {0}"},

    {"1012",
     "La definici\u00f3n de la variable de entorno {0} para la base de datos de cluster {1} no es v\u00e1lida"},

    {"1013",
     "{0}: variable de entorno no definida para la base de datos de cluster {1}"},

    {"1014",
     "{0}: variable de entorno no definida para la instancia {1} de la base de datos de cluster {2}"},

    {"1049",
     "{0}: variable de entorno no definida para el servicio {1} de la base de datos de cluster {2}"},

    {"1015",
     "{0}: variable de entorno no definida"},

    {"1016",
    "La base de datos {0} ya est\u00e1 activada."},

    {"1017",
    "La instancia {0} ya est\u00e1 activada."},

    {"1018",
    "El servicio {0} ya est\u00e1 activado."},

    {"1019",
    "La base de datos {0} ya est\u00e1 desactivada."},

    {"1020",
    "La instancia {0} ya est\u00e1 desactivada."},

    {"1021",
    "El servicio {0} ya est\u00e1 desactivado."},

    {"1022",
    "La base de datos {0} todav\u00eda se est\u00e1 ejecutando."},

    {"1023",
    "La instancia {0} todav\u00eda se est\u00e1 ejecutando."},

    {"1024",
    "El servicio {0} todav\u00eda se est\u00e1 ejecutando."},

    {"1083",
    "El servicio {0} ya existe."},

    {"1025",
    "No existe el servicio {0}."},

    {"1026",
     "No se ha encontrado ninguna instancia para la base de datos {0}."},

    {"1027",
     "No se ha encontrado la instancia {0} para la base de datos {1}."},

    {"1028",
     "No hay ninguna instancia preferida para el servicio {0}."},

    {"1029",
     "Fallo al registrar el servicio {0}."},

    {"1030",
     "Fallo al iniciar el servicio {0}."},

    {"1031",
     "Fallo al parar el servicio {0}."},

    {"1032",
     "No se puede iniciar el servicio desactivado {0}."},

    {"1079",
     "No se puede iniciar el servicio {0} en la base de datos desactivada {1}."},

    {"1080",
     "No se puede iniciar el servicio {0} en la instancia desactivada {1}."},
     
    {"1048",
     "Fallo al cambiar la configuraci\u00f3n para el servicio {0}."},

    {"1033",
     "No se puede reubicar el servicio {0} de la instancia {1} a la instancia {2}."},

    {"1034",
     "{0}: La variable de entorno no est\u00e1 definida para el nodo {1}."},

    {"1035",
     "El valor {0} de la variable de entorno no es v\u00e1lido para el nodo {1}."},

    {"1036",
     "Fallo al anular el registro del recurso HA {0}."},

    {"1037",
     "Fallo al crear la base de datos de cluster {0}."},

    {"1038",
     "Instancia {0} no v\u00e1lida especificada para el servicio {1}."},

    {"1087",
     "Se ha especificado {0} como listas de instancias preferidas y disponibles para el servicio {1}"},

    {"1039",
     "el resultado de la operaci\u00f3n es nulo"},

    {"1044",
     "Fallo al activar la base de datos {0}."},

    {"1045",
     "Fallo al desactivar la base de datos {0}."},

    {"1046",
     "Fallo al activar la instancia {0}."},

    {"1047",
     "Fallo al desactivar la instancia {0}."},

    {"1050",
     "Fallo al eliminar el servicio {0}."},

    {"1051",
     "Fallo al eliminar el servicio {0} en la instancia {1}."},

    {"1052",
     "Fallo al activar el servicio {0}."},

    {"1053",
     "Fallo al desactivar el servicio {0}."},

    {"1054",
     "Fallo al activar el servicio {0} en la instancia {1}."},

    {"1055",
     "Fallo al desactivar el servicio {0} en la instancia {1}."},

    {"1056",
     "Fallo al obtener el estado del recurso {0}."},

    {"1057",
     "Fallo al definir el entorno para el servicio {0}."},

    {"1058",
     "Fallo al anular la definici\u00f3n del entorno para servicio {0}."},

    {"1059",
     "Fallo al obtener el entorno para el servicio {0}."},

    {"1060",
     "Fallo al obtener el directorio ra\u00edz de CRS."},

    {"1061",
     "Fallo al modificar la base de datos {0}. "},

    {"1086",
     "No se ha encontrado un miembro de servicio para iniciarlo para el service {0}."},

    {"1062",
    "El servicio {0} ya se est\u00e1 ejecutando."},

    {"1063",
    "El servicio {0} ya est\u00e1 parado."},

    {"1064",
    "El servicio {0} ya se est\u00e1 ejecutando en la instancia {1}."},

    {"1065",
    "El servicio {0} ya est\u00e1 parado en la instancia {1}."},

    {"1066",
    "La instancia {0} no est\u00e1 disponible para el servicio {1}."},

    {"1067",
    "La instancia {0} es la \u00faltima disponible para el servicio {1}. Modifique el servicio en su lugar."},

    {"1068",
    "No se puede parar la instancia cr\u00edtica {0} en una base de datos cr\u00edtica en espera {1} porque se cerrar\u00eda la base de datos primaria."},

    {"1069",
    "Fallo al cambiar el dominio de la base de datos {0} a {1}, porque el servicio {2}, configurado en la base de datos, ya utiliza este nombre de dominio."},

    {"1070",
     "El nombre de servicio {0} contiene caracteres no v\u00e1lidos."},

    {"1071",
     "El nombre \u00fanico de base de datos o el nombre de instancia {0} contiene caracteres no v\u00e1lidos {1}."},

    {"1072",
     "Fallo al crear el servicio {0} para la base de datos {1}, porque el nombre de dominio de servicio especificado es el mismo que el del dominio de base de datos {2}."},

    {"1073",
     "No se puede crear la base de datos {0} porque ya existe una base de datos llamada {1}."},

    {"1074",
     "Fallo al reubicar un recurso de servicio en la instancia {0} durante la modificaci\u00f3n de la configuraci\u00f3n de servicio para el servicio {1}."},

    // The last preferred instance of a service cannot be removed
    {"1075",
    "La instancia {0} es la \u00faltima preferida para el servicio {1}."},

    // The database name passed to cluster database related methods is null
    {"1081",
     "El nombre de base de datos transferido al m\u00e9todo es nulo"},

    // The instance name passed to instance related methods is null
    {"1076", 
     "El nombre de instancia transferido al m\u00e9todo es nulo"},

    // The Oracle home directory is not set  
    {"1077",
     "El directorio ra\u00edz de Oracle es nulo para la base de datos de cluster {0}"},

    // Failed to extract a certain attribute value from a file
    {"1078",
     "Fallo al recuperar el valor de atributo \"{0}\" del archivo \"{1}\", {2}"},

    {"1082",
     "La instancia \"{0}\" no existe en la base de datos \"{1}\"."},

    {"1084",
     "La base de datos \"{0}\" no puede tener m\u00e1s de \"{1}\" servicios."},

   {"1085",
    "El nombre del servicio no puede ser el mismo que el nombre del servicio por defecto de base de datos \"{0}\"."}
};

}
