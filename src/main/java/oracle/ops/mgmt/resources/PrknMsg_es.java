/*
 * Supplies Spanish text for messages 1001 to 1031 as a ListResourceBundle.
 * ResourceBundle.getBundle chooses it for a Spanish locale because the class name ends in _es.
 * Rows map a string key to a pattern whose {n} markers take the caller's arguments by index. Keys
 * missing here are resolved by the parent bundle that getBundle attaches.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Key strings have to match the other language bundles character for character. A key spelled
 * differently is a separate entry rather than a translation of the parent's message.
 */
public class PrknMsg_es extends ListResourceBundle implements PrknMsgID {
	@Override
	public Object[][] getContents() {
		// Hands out the shared static array, not a copy. ListResourceBundle turns it into its
		// lookup map once, on first use, so the rows are read a single time for each bundle
		// instance.
		return contents;
	}

	/**
	 * Each row gives the key and then the pattern, and neither may be null when the map is built.
	 * Markers are placed by index, so Spanish word order can move them: in 1020, the arguments
	 * libX, 2 and 3 produce La versión "2" de la biblioteca "libX" no coincide con la versión
	 * esperada "3". Pattern 1011 takes four arguments, and the last one follows a comma without
	 * quotes.
	 */
	static final Object[][] contents = {
			{"1001", "El nombre del grupo no puede exceder los 12 caracteres"},
			{"1002", "No se ha podido registrar con el clusterware"},
			{"1003", "No se ha podido inicializar con el clusterware"},
			{"1004", "No se puede asignar memoria"},
			{
					"1005",
					"Datos de miembros públicos o privados demasiado grandes"
			},
			{"1006", "Error del nivel de clusterware"},
			{"1007", "Error del nivel de sistema operativo"},
			{
					"1008",
					"No se ha podido cargar la biblioteca compartida \"{0}\"\n"
							+ " ni una biblioteca dependiente de\n"
							+ "  {1}=\"{2}\"\n  [{3}]"
			},
			{"1009", "Error Interno del Sistema Nativo"},
			{
					"1010",
					"Este sistema no está configurado correctamente como cluster."
			},
			{
					"1011",
					"Fallo al recuperar el valor de \"{0}\" en la clave de registro "
							+ "\"{1}\" en el nodo \"{2}\", {3}"
			},
			{
					"1012",
					"La API \"{0}\" no está soportada en la plataforma \"{1}\""
			},
			{
					"1013",
					"No se ha encontrado \"{0}\", defina la variable de entorno "
							+ "\"{1}\" en la ruta de acceso de instalación de {2}"
			},
			{"1014",	"Fallo al ejecutar el comando remoto \"{1}\" en el nodo \"{0}\"."},
			{
					"1015", "Fallo al copiar el archivo \"{0}\" en el destino \"{1}\" en "
					+ "el nodo \"{2}\", Error: \"{3}\". "
			},
			{"1016", "Fallo al crear el servicio \"{0}\" en el nodo \"{1}\", "
					+ "Error: \"{2}\"."},
			{"1017", "Fallo al iniciar el servicio \"{0}\" en el nodo \"{1}\", "
					+ "Error: \"{2}\" ."},
			{
					"1018",
					"La API \"{0}\" no está soportada en el nodo local"
			},
			{"1019", "Fallo al crear el directorio \"{0}\" en el nodo \"{1}\", "
					+ "Error: \"{2}\" ."},
			{"1020", "La versión \"{1}\" de la biblioteca \"{0}\" no coincide con la versión esperada \"{2}\""},
			{"1021", "Fallo al marcar el servicio \"{0}\" para supresión en el "
					+ "nodo \"{1}\", Error: \"{2}\" ."},
			{"1022", "Fallo al recuperar las dependencias para el servicio "
					+ "\"{0}\" en el nodo \"{1}\". Error: \"{2}\". "},
			{"1023",	"Algunas de las dependencias especificadas en la lista de dependencias \""
					+ "{0}\" no dependen del servicio \"{1}\" en el nodo \"{2}\"."},
			{"1024",	"No se ha encontrado ningún archivo \"{0}\" en las siguientes ubicaciones \"{1}\"."},
			{"1025",	"El archivo \"{0}\" no existe en el nodo \"{1}\""},
			{"1026",	"Fallo al recuperar la dirección IP del host desconocido \"{0}\", {1}"},
			{"1027",	"No se puede cargar la biblioteca no reconocida \"{0}\""},
			{"1028",	"Fallo al recuperar la versión de base de datos"},
			{"1029",	"	-upgrade -dbname <base_datos> -orahome <ruta_directorio_raíz_oracle> Actualizar la configuración de la base de datos a Oracle 10.2"},
			{"1030",	"	-downgrade -dbname <base_datos> -orahome <ruta_directorio_raíz_oracle> -version <cadena_versión> Instalar una versión anterior de la configuración de la base de datos Oracle 10.0 o 9.2 según el valor de la cadena de versión"},
			{"1031",	"Fallo al recuperar el nombre del host local"},
	};
}
