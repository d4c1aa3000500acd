/*
 * Supplies the Spanish texts for the Prkr message codes: ResourceBundle picks this class for a
 * locale whose language is es, because its name is a base name plus the _es suffix, and a lookup
 * with a code from PrkrMsgID returns the paired text. The table is static and filled once when the
 * class loads, and ListResourceBundle reads it through getContents on the first lookup and builds
 * its own key map from it, so the order of rows has no effect on lookups. A key absent from this
 * table would be sought in a parent bundle for the same base name, if one exists, and otherwise
 * the lookup throws MissingResourceException.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
*  This class is a standard ListResourceBundle mapping the IDs
*  to the messages.
*   This is localized for Spanish (es)
*/
public class PrkrMsg_es extends ListResourceBundle implements PrkrMsgID
{
  public Object [][] getContents() { return contents;}

  /**
   *	Actual list of ID, Text pairs
   */
	static final Object [][] contents =
	{
       { FILE_NOT_FOUND ,"el archivo {0} no existe" }
	   ,{ NO_FILE_PERMS ,"el archivo {0} no tiene permisos {1}" }
	   ,{ PROPERTY_NOT_FOUND ,"el archivo {0} no contiene la propiedad {1}" }
	   ,{ PROPERTY_NOT_SET ,"la propiedad {0} no est\u00e1 definida en el archivo {1}" }


       ,{ NO_OPS ,"la base de datos de cluster {0} no existe" }
	   ,{ OPS_EXISTS ,"ya existe la base de datos de cluster {0}" }

       ,{ NO_INST ,"la instancia {0} no existe" }
	   ,{ INST_EXISTS ,"ya existe la instancia {0}" }

       ,{ NO_ENV ,"la variable de entorno no existe" }

	   ,{ ADD_CONFIG ,"fallo al agregar la configuraci\u00f3n de la base de datos de cluster {0}, {1}" }
	   ,{ DEL_CONFIG ,"fallo al eliminar la configuraci\u00f3n de la base de datos de cluster {0}, {1}" }
	   ,{ GET_CONFIG ,"fallo al obtener la configuraci\u00f3n de la base de datos de cluster {0}, {1}" }
	   ,{ ADD_INST ,"fallo al agregar la instancia {0} en el nodo {1} a la base de datos de cluster {2}." }
	   ,{ DEL_INST ,"fallo al suprimir la instancia {0} de la base de datos de cluster {1}, {2}" }
	   ,{ MOV_INST ,"fallo al mover la instancia {0} al nodo {1} de la base de datos de cluster {2}." }
	   ,{ REN_INST ,"fallo al cambiar el nombre de la instancia {0} a la instancia {1} de la  base de datos de cluster {2}, {3}" }
	   ,{ SERIAL_CONFIG ,"error {0} al serializar la configuraci\u00f3n de la base de datos de cluster {1}" }
	   ,{ DESERIAL_CONFIG ,"error {0} al deserializar la configuraci\u00f3n de la  base de datos de cluster {1}" }
	   ,{ SERIAL_DIR ,"error {0} al serializar el directorio" }
	   ,{ DESERIAL_DIR ,"error {0} al deserializar el directorio" }
	   ,{ READ_CONFIG ,"fallo al leer la configuraci\u00f3n de la base de datos de cluster {0}, {1}, {2}" }
	   ,{ WRITE_CONFIG ,"fallo al escribir la configuraci\u00f3n de la base de datos de cluster {0}, {1}, {2}" }
	   ,{ READ_DIR ,"fallo al leer el directorio, {0}, {1}" }
	   ,{ WRITE_DIR ,"fallo al escribir el directorio, {0}, {1}" }
	   ,{ READ_VERSION ,"fallo al leer la informaci\u00f3n de la versi\u00f3n, {0}, {1}" }
	   ,{ WRITE_VERSION ,"fallo al escribir la informaci\u00f3n de la versi\u00f3n, {0}, {1}" }
	   ,{ INVALID_RAW_DEVICE ,
       "El registro de clusters {0} no es v\u00e1lido\n[Indicaci\u00f3n: Inicialice el registro de clusters con la herramienta \"srvconfig\"]"
       }
	   ,{ INCOMPATIBLE ,"El registro de clusters {0} contiene una versi\u00f3n incompatible, {1} != {2}" }
	   ,{ NO_OPS_LIST ,"fallo al recuperar la lista de bases de datos de cluster" }
       /* stdout messages */
       ,{ UTIL_BANNER , "Sintaxis: srvconfig [opciones]\n\nentre las opciones se incluye:"  }
       ,{ UTIL_HELP , "\t-help        mostrar el mensaje de ayuda de la l\u00ednea de comandos"  }
       ,{ UTIL_QMARK , "\t-?           igual que la opci\u00f3n -help"  }
       ,{ UTIL_INIT , "\t-init        inicializar el registro de clusters (si a\u00fan no se ha inicializado)"  }
       ,{ UTIL_INITF , "\t-init -f     forzar la inicializaci\u00f3n de la configuraci\u00f3n incluso si se ha inicializado"  }
       ,{ UTIL_EXPORT , "\t-exp <archivo>  exportar el contenido del registro de clusters al archivo de texto especificado"  }
       ,{ UTIL_IMPORT , "\t-imp <archivo>  importar el contenido del archivo de texto especificado al registro de clusters"  }
       ,{ UTIL_CONVERT, "\t-conv <archivo> convertir el contenido del archivo de configuraci\u00f3n especificado a la configuraci\u00f3n de estilo 9.0"  }
       ,{ UTIL_VERSION, "\t-version     mostrar informaci\u00f3n de la versi\u00f3n de configuraci\u00f3n de base de datos de cluster"  }
       /* stderr */
       ,{ INVALID_INIT , "se ha especificado un argumento {0} no v\u00e1lido para la opci\u00f3n -init"  }
       ,{ INVALID_OPT , "se ha especificado una opci\u00f3n {0} no v\u00e1lida", }
       ,{ EXTRA_ARGS , "se han especificado argumentos adicionales {0} no v\u00e1lidos para la opci\u00f3n {1}"  }
       ,{ MISSING_FILE , "falta el argumento de <archivo> para la opci\u00f3n {0}", }

       ,{ SUCC_INIT , "srvconfig ha inicializado correctamente el registro de clusters"   }
       ,{ SUCC_EXPORT , "srvconfig ha exportado correctamente las configuraciones de bases de datos de cluster al archivo \"{0}\""  }
       ,{ SUCC_IMPORT , "srvconfig ha importado correctamente las configuraciones del archivo \"{0}\" para las bases de datos de cluster {1}"  }
       ,{ SUCC_CONVERT , "srvconfig ha convertido correctamente la configuraci\u00f3n de la base de datos de cluster \"{0}\""  }
       /* File export */
       ,{ EXPORT_BANNER , "# NO EDITE ESTE ARCHIVO - se ha generado con \"srvconfig\""   }
       ,{ CONFIG_BANNER , "\n########## Continuaci\u00f3n de la configuraci\u00f3n de la base de datos de cluster \"{0}\" ##########\n"   }
       ,{ NODEAPPS_CONFIG_BANNER , "\n########## Continuaci\u00f3n de la configuraci\u00f3n de nodeapps ##########\n"  }
       ,{ VIPRANGE_CONFIG_BANNER , "\n########## Continuaci\u00f3n de la configuraci\u00f3n de vip_range ##########\n"  }

       ,{ FILE_CREATE , "fallo al crear el archivo {0} en el directorio {1}, compruebe los permisos, etc." }
	// file import
       ,{ NO_ORATAB_ENTRY , "el archivo {0} no contiene una entrada para dbname {1}" }
	   ,{ INVALID_CONFIG_FILE , "el nombre de archivo {0} no tiene el formato <nombre de la base de datos de cluster>.conf" }
	   ,{ INVALID_RANGE_SPEC , "se ha especificado un rango no v\u00e1lido {0} en node_list = {1}" }
	   ,{ INVALID_PARAM_SPEC , "se ha especificado un par\u00e1metro {0} no v\u00e1lido en inst_oracle_sid = {1}" }
	   // registry import
	   ,{ INVALID_REGISTRY_ENTRY , "se ha encontrado una entrada de registro {0} no v\u00e1lida, debe tener el formato {1}" }
      ,{ NO_SERV , "El servicio {0} no existe en la base de datos de cluster {1}." }
	  ,{ NO_NODE , "El nodo {0} no existe." }
	  ,{ ADD_NODECONF_FAIL , "Fallo al agregar la configuraci\u00f3n para el nodo {0}" }
      /* VIP Messages */
	  ,{REMOTE_COMMAND_FAIL ,
       "Fallo al ejecutar el comando remoto para obtener la configuraci\u00f3n de nodo para el nodo {0}"
      }
     ,{  NODECONF_NOT_FOUND ,
       "No se ha encontrado la configuraci\u00f3n del nodo {0}"
     }
     ,{  VIP_EXISTS ,
       "VIP {0} ya existe"
     }
     ,{OCR_ERROR ,
     "Fallo de la operaci\u00f3n de configuraci\u00f3n de SRVM debido a un error de Oracle Cluster Registry:"}
     ,{DOMAIN_MISMATCH ,
       "el dominio de la base de datos de cluster no coincide"
     }
     ,{DB_GETENV ,
       "Fallo al obtener el entorno de la base de datos de cluster {0}, {1}"
     }
     ,{INST_GETENV ,
       "Fallo al obtener el entorno de la instancia {1} de la base de datos de cluster {0}, {2}"
     }
     ,{DB_SETENV ,
       "Fallo al definir el entorno de la base de datos de cluster {0}, {1}"
     }
     ,{INST_SETENV ,
       "Fallo al definir el entorno de la instancia {1} de la base de datos de cluster {0}, {2}"
     }
     ,{DB_UNSETENV ,
       "Fallo al anular la definici\u00f3n del entorno de la base de datos de cluster {0}, {1}"
     }
     ,{INST_UNSETENV ,
       "Fallo al anular la definici\u00f3n del entorno de la instancia {1} de la base de datos de cluster {0}, {2}"
     }
     ,{NO_HA_PRIVILEGES ,
       "Privilegios insuficientes para realizar esta operaci\u00f3n"
     }
     ,{HA_DAEMONS_RUNNING ,
       "No se puede ejecutar este comando cuando los daemons de RAC (crsd, evmd, ocssd) se est\u00e9n ejecutando. Aseg\u00farese de que los daemons no est\u00e1n en ejecuci\u00f3n antes de llamar a este comando"
     }
     ,{NO_HA_PRIVILEGES ,
       "Privilegios insuficientes para realizar esta operaci\u00f3n"
     }
     ,{ BAD_ARGUMENT  ,
       "El argumento {0} transferido al m\u00e9todo {1} no es v\u00e1lido"
     }
     ,{OCR_INIT_ERROR ,
     "Fallo al inicializar Oracle Cluster Registry"}
     ,{ VERSION_MISMATCH  ,
       "La base de datos {0} no se puede administrar con la versi\u00f3n actual de srvctl. En su lugar, ejecute srvctl desde {1}"
     }
     ,{ SETENV_DUP,
        "Fallo al definir los valores de entorno porque se han encontrado entradas duplicadas para los siguientes nombres {0} "
     }

	};


  } // ListResourceBundle
