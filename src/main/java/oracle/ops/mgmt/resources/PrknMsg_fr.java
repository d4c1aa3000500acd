/*
 * Supplies French text for messages 1001 to 1031 as a ListResourceBundle. ResourceBundle.getBundle
 * chooses it for a French locale because the class name ends in _fr. Each row links a string key
 * to a pattern in which {n} markers stand for the caller's arguments by position. Any key absent
 * here is answered by the parent bundle.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Matching is by exact key string, so the keys here must be the same as in the other language
 * bundles for the French wording to take effect.
 */
public class PrknMsg_fr extends ListResourceBundle implements PrknMsgID {
	@Override
	public Object[][] getContents() {
		// Gives back the static array itself. ListResourceBundle copies its rows into a map on the
		// first lookup only, so the array is consulted just that once for each bundle instance.
		return contents;
	}

	/**
	 * Rows are read as key then pattern, and a null key or value stops the map build with
	 * NullPointerException. When a pattern is formatted with java.text.MessageFormat, a doubled
	 * apostrophe such as l''API prints as one apostrophe, while a lone apostrophe opens quoted
	 * text in which braces are not markers. In 1014 the markers swap their order: the arguments
	 * node1 and ls give Echec de l'exécution de la commande à distance "ls" sur le noeud "node1".
	 */
	static final Object[][] contents = {
			{"1001", "Le nom de groupe ne peut pas dépasser 12 caractères"},
			{"1002", "Inscription impossible auprès du clusterware"},
			{"1003", "Initialisation impossible auprès du clusterware"},
			{"1004", "Impossible d'allouer de la mémoire"},
			{
					"1005",
					"Données de membre privé ou public trop volumineuses"
			},
			{"1006", "Erreur depuis la couche Clusterware"},
			{"1007", "Erreur depuis la couche Système d'exploitation"},
			{
					"1008",
					"Impossible de charger la bibliothèque partagée \"{0}\"\n"
							+ " ou une bibliothèque dépendante à partir de\n"
							+ "  {1}=\"{2}\"\n  [{3}]"
			},
			{"1009", "Erreur interne du système natif"},
			{
					"1010",
					"Ce système n'est pas correctement configuré en tant que cluster."
			},
			{
					"1011",
					"Echec de l''extraction de la valeur de \"{0}\" sous la clé de "
							+ "base de registres \"{1}\" sur le noeud \"{2}\", {3}"
			},
			{
					"1012",
					"L''API \"{0}\" n''est pas prise en charge sur la plate-forme \"{1}\""
			},
			{
					"1013",
					"Echec de la localisation de \"{0}\" ; paramétrez la variable d''environnement "
							+ "\"{1}\" sur le chemin d''installation de {2}"
			},
			{"1014",	"Echec de l''exécution de la commande à distance \"{1}\" sur le noeud \"{0}\"."},
			{
					"1015", "Echec de la copie du fichier \"{0}\" vers la destination \"{1}\" "
							+ "sur le noeud \"{2}\", erreur \"{3}\". "
			},
			{"1016", "Echec de la création du service \"{0}\" sur le noeud \"{1}\", "
					+ "erreur \"{2}\"."},
			{"1017", "Echec du démarrage du service \"{0}\" sur le noeud \"{1}\", "
					+ "erreur \"{2}\"."},
			{
					"1018",
					"L''API \"{0}\" n''est pas prise en charge sur le noeud local"
			},
			{"1019", "Echec de la création du répertoire \"{0}\" sur le noeud \"{1}\", "
					+ "erreur \"{2}\"."},
			{"1020", "La bibliothèque \"{0}\" version \"{1}\" ne correspond pas à la version attendue ({2})"},
			{"1021", "Echec de marquage du service \"{0}\" en vue de sa suppression "
					+ "sur le noeud \"{1}\", erreur \"{2}\" ."},
			{"1022", "Echec de l''extraction des éléments dépendants du service "
					+ "\"{0}\" sur le noeud \"{1}\". Erreur : \"{2}\". "},
			{"1023", "Certains éléments dépendants figurant dans la liste "
					+ "\"{0}\" ne dépendent pas du service \"{1}\" sur le noeud \"{2}\"."},
			{"1024",	"Impossible de trouver les fichiers \"{0}\" aux emplacements suivants : \"{1}\"."},
			{"1025",	"Le fichier \"{0}\" n''existe pas sur le noeud \"{1}\""},
			{"1026",	"Echec de l''extraction de l''adresse IP de l''hôte inconnu \"{0}\", {1}"},
			{"1027",	"Impossible de charger la bibliothèque non reconnue \"{0}\""},
			{"1028",	"Impossible d'extraire la version (release) de la base de données"},
			{"1029",	"	-upgrade -dbname <database> -orahome <oracle_home_path> Met à niveau la configuration de base de données vers Oracle Database 10.2"},
			{"1030",	"	-downgrade -dbname <database> -orahome <oracle_home_path> -version <versionstring> Rétablit la version Oracle Database 10.0 ou 9.2 de la configuration de base de données, en fonction de la valeur de versionstring"},
			{"1031",	"Echec de l'extraction du nom d'hôte local"},
	};
}
