/*
 * Supplies French text for numbered messages as a ListResourceBundle, where each row of the
 * contents table pairs a string key such as "1023" with a pattern whose {n} markers are filled
 * from caller arguments. Key lookups on the bundle resolve through getContents, and the class
 * keeps no state beyond the one static array. The texts cover several areas: cluster database and
 * instance configuration failures, srvconfig usage and success lines, section headers for a file
 * that srvconfig generates, and errors from environment settings and the cluster registry.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Because this class extends ListResourceBundle, the platform builds a key-to-text map from
 * getContents and fills it row by row. Row order therefore does not affect lookup, which is why
 * keys listed out of numeric order, such as 1057 among 1001 to 1004, still resolve. The key 1075
 * appears twice with identical text, so the later row replaces the earlier one without changing
 * the message. A key absent here is sought in any parent bundle that ResourceBundle.getBundle
 * chained to this one.
 */
public class PrkrMsg_fr extends ListResourceBundle implements PrkrMsgID
{
  /**
   * Returns the static table itself, so every call yields the same array. ListResourceBundle reads
   * it when it builds its lookup map, not on each lookup.
   */
  public Object[][]  getContents()
  {
      // The array is created once, when the class is initialized, so the French texts are fixed
      // for the life of the loaded class.
      return  contents;
  }

  /**
   * The patterns follow java.text.MessageFormat conventions: '' prints as one apostrophe, and
   * argument indexes may appear in any order. For example, 1068 formatted with ("db1", "inst2",
   * "e") gives "Echec d'obtention de l'environnement pour l'instance inst2 de la base de données
   * de cluster db1, e". Rows 1030 to 1037 start with a tab and pad the option names so the help
   * lines align in columns. Rows 1049, 1073 and 1074 are wrapped in newlines so that each header
   * stands on its own line.
   */
  static final Object[][]  contents =
{
  { "1023","le fichier {0} n''existe pas"},
  { "1024","le fichier {0} ne dispose pas des droits {1}"},
  { "1025","le fichier {0} ne contient pas la propriété {1}"},
  { "1026","la propriété {0} n''est pas définie dans le fichier {1}"},

  { "1001", "la base de données de cluster {0} n''existe pas" },
  { "1002", "la base de données de cluster {0} existe déjà" },
  { "1003", "l''instance {0} n''existe pas" },
  { "1004", "l''instance {0} existe déjà" },
  { "1057", "la variable d'environnement n'existe pas" },

  { "1005", "échec d''ajout de la configuration de la base de données de cluster {0}, {1}" },
  { "1006","échec de suppression de la configuration de la base de données de cluster {0}, {1}"},
  { "1007","échec d''obtention de la configuration de la base de données de cluster {0}, {1}"},
  { "1008","échec d''ajout de l''instance {0} (sur le noeud {1}) à la base de données de cluster {2}."},
  { "1009","échec de suppression de l''instance {0} de la base de données de cluster {1}, {2}"},
  { "1010","échec du déplacement de l''instance {0} vers le noeud {1}) de la base de données de cluster {2}."},
  { "1011","échec de changement de nom de l''instance {0} par l''instance {1} de la base de données de cluster {2}, {3}"},

  { "1012","erreur {0} lors de la sérialisation de la configuration de la base de données de cluster {1}"},
  { "1013","erreur {0} lors de la désérialisation de la configuration de la base de données de cluster {1}"},
  { "1014","erreur {0} lors de la sérialisation du répertoire"},
  { "1015","erreur {0} lors de la désérialisation du répertoire"},

  { "1016","échec de lecture de la configuration de la base de données de cluster {0}, {1}, {2}"},
  { "1017","échec d''écriture de la configuration de la base de données de cluster {0}, {1}, {2}"},
  { "1018","échec de lecture du répertoire, {0}, {1}"},
  { "1019","échec d''écriture du répertoire, {0}, {1}"},
  { "1020","échec de lecture des informations sur la version, {0}, {1}"},
  { "1021","échec d''écriture des informations sur la version, {0}, {1}"},
  { "1028","La base de registres de cluster {0} n''est pas valide\n[CONSEIL : initialisez la base de registres de cluster à l''aide de l''outil \"srvconfig\"]"},
  { "1022","La base de registres de cluster {0} contient une version non compatible, {1} != {2}"},
  { "1027","échec d'extraction de la liste des bases de données de cluster"},

  { "1029","Syntaxe : srvconfig [options]\n\noptions possibles :"},
  { "1030","\t-help        afficher le message d'aide sur la ligne de commande"},
  { "1031","\t-?           identique à l'option -help"},
  { "1032","\t-init        initialiser la base de registres de cluster (si ce n'est pas déjà fait)"},
  { "1033","\t-init -f     imposer l'initialisation de la configuration, même si elle l'a déjà été"},
  { "1034","\t-exp < file>  exporter le contenu de la base de registres de cluster dans le fichier texte indiqué"},
  { "1035","\t-imp < file>  importer le contenu du fichier texte indiqué dans la base de registres de cluster"},
  { "1036","\t-conv < file> convertir le contenu d'un fichier de configuration donné en une configuration de type 9.0"},
  { "1037","\t-version     afficher les informations de version de la configuration de base de données de cluster"},
  { "1038","argument {0} non valide indiqué pour l''option -init"},
  { "1039","option {0} indiquée non valide"},
  { "1055","arguments supplémentaires {0} non valides indiqués pour l''option {1}"},
  { "1040","argument <fichier> absent pour l''option {0}"},
  { "1041","srvconfig a réussi l'initialisation de la base de registres de cluster"},
  { "1043","srvconfig a réussi l''export des configurations des bases de données de cluster vers le fichier \"{0}\""},
  { "1042","srvconfig a réussi l''import des configurations provenant du fichier \"{0}\" pour les bases de données de cluster {1}"},
  { "1044","srvconfig a réussi la conversion de la configuration de la base de données de cluster \"{0}\""},

  { "1048","# NE PAS MODIFIER CE FICHIER, qui est est généré par \"srvconfig\""},
  { "1049","\n########## Voici la configuration de la base de données de cluster \"{0}\" ##########\n"},
  { "1073","\n########## Voici la configuration de nodeapps ##########\n"},
  { "1074","\n########## Voici la configuration de vip_range ##########\n"},

  { "1050","échec de création du fichier {0} dans le répertoire {1} ; vérifiez les autorisations, etc."},
  { "1051","le fichier {0} ne contient aucune entrée pour la BdD {1}"},
  { "1052","le format du nom de fichier {0} n''est pas <nom de base de données de cluster>.conf"},
  { "1053","plage {0} non valide indiquée dans node_list = {1}"},
  { "1054","paramètre {0} non valide indiqué dans inst_oracle_sid = {1}"},
  { "1056","l''entrée de base de registres {0} n''est pas valide ; elle devrait avoir le format suivant : {1}"},
  { "1058","Le service {0} n''existe pas dans la base de données de cluster {1}."},
  { "1059","Le noeud {0} n''existe pas."},
  { "1060","Echec d''ajout de la configuration du noeud {0}"},
  { "1061","Echec d''exécution de la commande distante destinée à obtenir la configuration du noeud {0}"},
  { "1062","Echec de recherche de la configuration du noeud {0}"},
  { "1063","Le VIP {0} existe déjà"},
  { "1064","Echec de l'opération de configuration SRVM en raison d'une erreur Oracle Cluster Registry :"},
  { "1066","le domaine de base de données de cluster ne concorde pas"},
  { "1067","Echec d''obtention de l''environnement pour la base de données de cluster {0}, {1}"},
  { "1068","Echec d''obtention de l''environnement pour l''instance {1} de la base de données de cluster {0}, {2}"},
  { "1069","Echec de définition de l''environnement pour la base de données de cluster {0}, {1}"},
  { "1070","Echec de définition de l''environnement pour l''instance {1} de la base de données de cluster {0}, {2}"},
  { "1071","Echec de remise à l''état initial de l''environnement pour la base de données de cluster {0}, {1}"},
  { "1072","Echec de remise à l''état initial de l''environnement pour l''instance {1} de la base de données de cluster {0}, {2}"},

  { "1075","Privilèges insuffisants pour effectuer cette opération"},
  {"1076","Cette commande ne peut pas être exécutée lorsque les démons RAC (crsd, evmd, ocssd) sont en cours d'exécution. Vérifiez que les démons ne sont pas en cours d'exécution avant d'appeler cette commande."},
 {"1075","Privilèges insuffisants pour effectuer cette opération"},
 {"1077","L''argument {0}, transmis à la méthode {1}, n''est pas valide"},
 {"1079","Echec de l'initialisation d'Oracle Cluster Registry"},
 {"1078","La base de données {0} ne peut pas être administrée à l''aide de la version en cours de srvctl. Exécutez srvctl {1} ou supérieur"},
  {"1080", "Echec de la définition des valeurs d''environnement ; des entrées en double ont été trouvées pour les noms suivants : {0} "},

};

}
