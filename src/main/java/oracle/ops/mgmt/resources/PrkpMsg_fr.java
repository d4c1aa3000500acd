/*
 * Supplies French text for numbered messages about cluster databases, instances, services and
 * listeners, as a java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for a
 * French locale by its _fr suffix. On the first lookup, ListResourceBundle calls getContents once
 * and builds a key-to-text table from the pairs it returns. A caller asks for a message by its key
 * string, such as "1005", then fills the {n} placeholders with its own arguments. The table is
 * static and nothing here changes it, so one copy serves every instance of the bundle.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * The key strings here must match those in the other locale bundles of the same family, such as
 * PrkpMsg_it, because a caller uses one key for all languages and only the locale decides which
 * class answers. A key that is absent here is looked up in the parent bundle, if the loader set
 * one; otherwise getString throws MissingResourceException.
 */
public class PrkpMsg_fr extends ListResourceBundle implements PrkpMsgID
{
  /**
   * ListResourceBundle calls this lazily, on the first getObject or getString or when keys are
   * listed, and keeps its own map afterwards. Editing the result after that point would not change
   * lookups already loaded.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a copy, so callers must treat it as
    // read-only. New messages belong in contents, not in this method.
    return contents;
  }

  static final Object contents[][] = {

      { "1000", "Extraction impossible de la configuration pour la base de donn\u00e9es de cluster {0}" },
      { "1001", "Erreur lors du d\u00e9marrage de l''instance {0} sur le noeud {1}" },
      { "1002", "Erreur lors de l''arr\u00eat de l''instance {0} sur le noeud {1}" },
      { "1003", "Echec partiel de l'op\u00e9ration de d\u00e9marrage" },
      { "1004", "Echec partiel de l'op\u00e9ration d'arr\u00eat" },
      { "1005", "Echec de d\u00e9marrage de la base de donn\u00e9es de cluster {0}" },
      { "1006", "Echec d''arr\u00eat de la base de donn\u00e9es de cluster {0}" },

      { "1007",
          "Echec de d\u00e9marrage de tous les processus d''\u00e9coute associ\u00e9s \u00e0 toutes les instances de la base de donn\u00e9es de cluster {0}" },
      { "1009",
          "Echec d''arr\u00eat de tous les processus d''\u00e9coute associ\u00e9s \u00e0 toutes les instances de la base de donn\u00e9es de cluster {0}" },
      { "1008",
          "Echec de d\u00e9marrage des processus d''\u00e9coute associ\u00e9s \u00e0 l''instance {0} sur le noeud {1}" },
      { "1010",
          "Echec d''arr\u00eat de tous les processus d''\u00e9coute associ\u00e9s \u00e0 l''instance {0} sur le noeud {1}" },
      { "1011",
          "Echec d''obtention de tous les processus d''\u00e9coute associ\u00e9s \u00e0 l''instance {0} sur le noeud {1}" },
      { "1040",
          "Echec d''obtention du statut des processus d''\u00e9coute associ\u00e9s \u00e0 l''instance {0} sur le noeud {1}" },
      { "1041",
          "Echec du rechargement de tous les processus d''\u00e9coute associ\u00e9s \u00e0 la base de donn\u00e9es de cluster {0}" },
      { "1042",
          "Echec du rechargement de tous les processus d''\u00e9coute associ\u00e9s \u00e0 l''instance {0} sur le noeud {1}" },
      { "1043", "Echec du rechargement de tous les processus d''\u00e9coute sur le noeud {0}" },

      { "1012",
          "D\u00e9finition de la variable d''environnement {0} non valide pour la base de donn\u00e9es de cluster {1}" },
      { "1013", "{0} : variable d''environnement non d\u00e9finie pour la base de donn\u00e9es de cluster {1}" },
      { "1014", "{0} : variable d''environnement non d\u00e9finie pour l''instance {1} de la base de donn\u00e9es de cluster {2}" },
      { "1049", "{0} : variable d''environnement non d\u00e9finie pour le service {1} de la base de donn\u00e9es de cluster {2}" },
      { "1015", "{0} : variable d''environnement non d\u00e9finie" },
      { "1016", "La base de donn\u00e9es {0} est d\u00e9j\u00e0 activ\u00e9e." },
      { "1017", "L''instance {0} est d\u00e9j\u00e0 activ\u00e9e." },
      { "1018", "Le service {0} est d\u00e9j\u00e0 activ\u00e9." },
      { "1019", "La base de donn\u00e9es {0} est d\u00e9j\u00e0 d\u00e9sactiv\u00e9e." },
      { "1020", "L''instance {0} est d\u00e9j\u00e0 d\u00e9sactiv\u00e9e." },
      { "1021", "Le service {0} est d\u00e9j\u00e0 d\u00e9sactiv\u00e9." },
      { "1022", "La base de donn\u00e9es {0} est encore en cours d''ex\u00e9cution." },
      { "1023", "L''instance {0} est encore en cours d''ex\u00e9cution." },
      { "1024", "Le service {0} est encore en cours d''ex\u00e9cution." },
      { "1083", "Le service {0} existe d\u00e9j\u00e0." },
      { "1025", "Le service {0} n''existe pas." },
      { "1026", "Aucune instance trouv\u00e9e pour la base de donn\u00e9es {0}." },
      { "1027", "Instance {0} introuvable pour la base de donn\u00e9es {1}." },
      { "1028", "Aucune instance pr\u00e9f\u00e9r\u00e9e pour le service {0}." },
      { "1029", "Echec d''inscription du service {0}." },
      { "1030", "Echec de d\u00e9marrage du service {0}." },
      { "1031", "Echec d''arr\u00eat du service {0}." },
      { "1032", "Impossible de d\u00e9marrer le service d\u00e9sactiv\u00e9 {0}." },
      { "1079", "Impossible de d\u00e9marrer le service {0} dans la base de donn\u00e9es d\u00e9sactiv\u00e9e {1}." },
      { "1080", "Impossible de d\u00e9marrer le service {0} dans l''instance d\u00e9sactiv\u00e9e {1}." },
      { "1048", "Echec de la modification de la configuration pour le service {0}." },
      { "1033", "Impossible de transf\u00e9rer le service {0} de l''instance {1} vers l''instance {2}." },
      { "1034", "{0} : variable d''environnement non d\u00e9finie pour le noeud {1}." },
      { "1035", "D\u00e9finition non valide de la variable d''environnement {0} pour le noeud {1}." },
      { "1036", "Echec d''annulation d''inscription de la ressource HA {0}." },
      { "1037", "Echec de cr\u00e9ation de la base de donn\u00e9es de cluster {0}." },
      { "1038", "L''instance {0} indiqu\u00e9e pour le service {1} n''est pas valide." },
      { "1087", "{0} est sp\u00e9cifi\u00e9 \u00e0 la fois comme liste des instances pr\u00e9f\u00e9r\u00e9es et comme liste des instances disponibles pour le service {1}" },
      { "1039", "le r\u00e9sultat de l'op\u00e9ration est null" },
      { "1044", "Echec de l''activation de la base de donn\u00e9es {0}." },
      { "1045", "Echec de la d\u00e9sactivation de la base de donn\u00e9es {0}." },
      { "1046", "Echec de l''activation de l''instance {0}." },
      { "1047", "Echec de la d\u00e9sactivation de l''instance {0}." },
      { "1050", "Echec de la suppression du service {0}." },
      { "1051", "Echec de la suppression du service {0} sur l''instance {1}." },
      { "1052", "Echec de l''activation du service {0}." },
      { "1053", "Echec de la d\u00e9sactivation du service {0}." },
      { "1054", "Echec de l''activation du service {0} sur l''instance {1}." },
      { "1055", "Echec de la d\u00e9sactivation du service {0} sur l''instance {1}." },
      { "1056", "Echec de l''obtention du statut de la ressource {0}." },
      { "1057", "Echec de la d\u00e9finition de l''environnement pour le service {0}." },
      { "1058", "Echec de l''annulation de la d\u00e9finition de l''environnement pour le service {0}." },
      { "1059", "Echec de l''obtention de l''environnement pour le service {0}." },
      { "1060", "Echec de l'obtention de CRS HOME." },
      { "1061", "Echec de la modification de la base de donn\u00e9es {0}. " },
      { "1086", "Impossible de trouver un membre de service \u00e0 d\u00e9marrer pour le service {0}." },
      { "1062", "Le service {0} est d\u00e9j\u00e0 en cours d''ex\u00e9cution." },
      { "1063", "Le service {0} est d\u00e9j\u00e0 arr\u00eat\u00e9." },
      { "1064", "Le service {0} est d\u00e9j\u00e0 en cours d''ex\u00e9cution sur l''instance {1}." },
      { "1065", "Le service {0} est d\u00e9j\u00e0 arr\u00eat\u00e9 sur l''instance {1}." },
      { "1066", "L''instance {0} n''est pas une instance disponible pour le service {1}." },
      { "1067", "L''instance {0} est la derni\u00e8re instance disponible pour le service {1}. Essayez plut\u00f4t de modifier le service." },
      { "1068", "Impossible d''arr\u00eater l''instance critique {0} dans la base de donn\u00e9es de secours critique {1}, car cela entra\u00eenerait l''arr\u00eat de la base de donn\u00e9es principale." },
      { "1069", "Echec du remplacement du domaine de la base de donn\u00e9es {0} par {1}, car ce nom de domaine est d\u00e9j\u00e0 utilis\u00e9 par le service {2} configur\u00e9 sous la base de donn\u00e9es." },
      { "1070", "Le nom de service {0} contient des caract\u00e8res non autoris\u00e9s" },
      { "1071", "Le nom unique de base de donn\u00e9es ou le nom d''instance {0} contient les caract\u00e8res interdits {1}." },
      { "1072", "Echec de la cr\u00e9ation du service {0} pour la base de donn\u00e9es {1} car le nom du domaine de service indiqu\u00e9 est identique \u00e0 celui du domaine de base de donn\u00e9es {2}." },
      { "1073", "Impossible de cr\u00e9er la base de donn\u00e9es {0} car une base de donn\u00e9es nomm\u00e9e {1} existe d\u00e9j\u00e0." },
      { "1074", "Echec du transfert d''une ressource de service vers l''instance {0} lors de la modification de la configuration pour le service {1}." },
      { "1075", "L''instance {0} est la derni\u00e8re instance pr\u00e9f\u00e9r\u00e9e pour le service {1}." },
      { "1081", "Le nom de base de donn\u00e9es transmis \u00e0 la m\u00e9thode est NULL" },
      { "1076", "Le nom d'instance transmis \u00e0 la m\u00e9thode est NULL" },
      { "1077", "Le r\u00e9pertoire d''origine Oracle Home est NULL pour la base de donn\u00e9es de cluster {0}" },
      { "1078", "Echec de l''extraction de la valeur de l''attribut \"{0}\" \u00e0 partir du fichier \"{1}\", {2}" },
      { "1082", "L''instance \"{0}\" n''existe pas dans la base de donn\u00e9es \"{1}\"." },
      { "1084", "La base de donn\u00e9es \"{0}\" ne peut pas compter plus de \"{1}\" services." },
      { "1085", "Le nom de service ne peut pas \u00eatre identique au nom de service de base de donn\u00e9es par d\u00e9faut, \"{0}\"." }
  };

}
