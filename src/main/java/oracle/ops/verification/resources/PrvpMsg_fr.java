/*
 * French-language message table for a cluster verification command-line tool, kept as a
 * ListResourceBundle whose keys are numeric strings. ResourceBundle.getBundle picks this class, by
 * its _fr suffix, as the candidate for French locales and calls getContents when it builds its key
 * lookup. A getString or getObject call then returns the French text for a key. A key missing here
 * is looked up in the parent bundle, and if no bundle in the chain has it,
 * MissingResourceException is thrown. The entries hold usage labels, option descriptions, error
 * messages for bad command lines, and longer descriptions of components and stages.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * The class must stay public, with a no-argument constructor and a name ending in _fr beside the
 * base bundle, because getBundle finds and creates it by reflection from that name. PrvpMsgID is
 * implemented, but nothing in this class uses its members.
 */
public class PrvpMsg_fr extends ListResourceBundle implements PrvpMsgID
{
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads each row as a key
   * and value pair when it first needs to look something up. The return type is widened from the
   * inherited protected method to public, so other code can also read the rows in their listed
   * order.
   */
  public Object [][] getContents()
    {
      // The order of rows does not affect lookup, since it goes by key. A later row with a key
      // already used would replace the earlier value, so each key must appear once per table. For
      // example, getString("1001") finds the row keyed "1001" and returns "Syntaxe de ligne de
      // commande non valide.", whatever its position.
      return contents;
    }

  static final Object[][] contents = 
    {
      {"2000", "est une liste des noms de noeud qualifi\u00e9s (sans domaine, s\u00e9par\u00e9s par une virgule) sur laquelle le test doit porter."},
      {"2001", "Si \"all\" est indiqu\u00e9, tous les noeuds du cluster seront utilis\u00e9s pour la v\u00e9rification."},
      {"2002", "est le noeud qui sera utilis\u00e9 comme r\u00e9f\u00e9rence." },
      {"2003",
	"est le noeud \u00e0 partir duquel le test d'accessibilit\u00e9 sera effectu\u00e9." },
      {"2004",
	"indique que le r\u00e9pertoire d'origine Oracle Home se trouve sur un syst\u00e8me de fichiers partag\u00e9." },
      {"2005", "est la liste d'ID de stockage, s\u00e9par\u00e9s par une virgule."},
      {"2006", "est le chemin du stockage." },
      {"2007", "est l'espace disque obligatoire, en octets (o), kilo-octets (Ko), m\u00e9ga-octets (Mo) ou giga-octets (Go)."},
      {"2008", "est le chemin du disque \"votant\"." },
      {"2009", "est le chemin de l'emplacement d'OCR." },
      {"2010", "est l'emplacement du r\u00e9pertoire d'origine CRS." },
      {"2011", "pour le produit Oracle Clusterware"},
      {"2012", "pour le produit Oracle Real Application Clusters"},
      {"2013", "est le num\u00e9ro de version du produit."},
      {"2014", "est l'emplacement du r\u00e9pertoire d'origine Oracle Home."},
      {"2015", "est le nom du groupe OSDBA. Valeur par d\u00e9faut : \"dba\"."},
      {"2016", "est le nom du groupe d'inventaire Oracle. Valeur par d\u00e9faut : \"oinstall\"."},
      {"2017", "est la liste de noms d'interface, s\u00e9par\u00e9s par une virgule."},
      {"2018", "est la liste d'adresses IP, s\u00e9par\u00e9es par une virgule. L'option de liste de noeuds 'all' ne peut pas \u00eatre sp\u00e9cifi\u00e9e avec l'option de liste d'adresses IP." },
      {"2019", "est le nom du syst\u00e8me de fichiers."},
      {"2020", "v\u00e9rifie l'\u00e9quivalence utilisateur entre les noeuds."},
      {"2021", "v\u00e9rifie les privil\u00e8ges d'administration pour l'installation de CRS." },
      {"2022", "v\u00e9rifie les privil\u00e8ges d'administration pour l'installation de la base de donn\u00e9es RAC." },
      {"2023", "v\u00e9rifie les privil\u00e8ges d'administration pour la configuration de la base de donn\u00e9es." },
      {"2024",
	"post-v\u00e9rification pour le mat\u00e9riel et le syst\u00e8me d'exploitation" },
      {"2025", "pr\u00e9-v\u00e9rification pour la configuration CFS" },
      {"2026", "post-v\u00e9rification pour la configuration CFS" },
      {"2027", "pr\u00e9-v\u00e9rification pour l'installation CRS" },
      {"2028", "post-v\u00e9rification pour l'installation CRS" },
      {"2029", "pr\u00e9-v\u00e9rification pour l'installation de base de donn\u00e9es" },
      {"2030", "pr\u00e9-v\u00e9rification pour la cr\u00e9ation d'application de noeud" },
      {"2031", "pr\u00e9-v\u00e9rification pour la configuration de base de donn\u00e9es" },
      {"2032", "pr\u00e9-v\u00e9rification pour l'ajout de noeud." },
      {"2033", "post-v\u00e9rification pour l'ajout de noeud." },
      {"2034", "post-v\u00e9rification pour l'ajout de stockage." },
      {"2035", "post-v\u00e9rification pour la modification r\u00e9seau." },
      {"2036", "Options et noms d'\u00e9tape valides :"},
      {"2037", "Composants valides :"},
      {"2038", "v\u00e9rifie l'accessibilit\u00e9 d'un noeud \u00e0 l'autre"},
      {"2039", "v\u00e9rifie la connectivit\u00e9 du noeud " },
      {"2040", "v\u00e9rifie l'int\u00e9grit\u00e9 de CFS"},
      {"2041", "v\u00e9rifie l'accessibilit\u00e9 du stockage partag\u00e9"},
      {"2042", "v\u00e9rifie l'espace disponible"},
      {"2043", "v\u00e9rifie le respect des exigences syst\u00e8me"},
      {"2044", "v\u00e9rifie l'int\u00e9grit\u00e9 du cluster"},
      {"2045", "v\u00e9rifie l'int\u00e9grit\u00e9 du gestionnaire de clusters" },
      {"2050",  "v\u00e9rifie l'existence de l'application de noeud"},
      {"2046", "v\u00e9rifie l'int\u00e9grit\u00e9 d'OCR" },
      {"2047", "v\u00e9rifie l'int\u00e9grit\u00e9 de CRS" },
      {"2048", "v\u00e9rifie les privil\u00e8ges d'administration" },
      {"2049", "compare des propri\u00e9t\u00e9s avec des homologues (peer)" },
      {"1000", "Le gestionnaire de param\u00e8tres n'a pas \u00e9t\u00e9 initialis\u00e9"},
      {"1001", "Syntaxe de ligne de commande non valide."},
      {"1002", "Une liste de noeuds doit \u00eatre indiqu\u00e9e. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe." },
      {"1030", "Une adresse IP ne peut pas \u00eatre utilis\u00e9e comme nom de noeud. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1003", "Une liste d'ID de stockage doit \u00eatre indiqu\u00e9e. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1004", "Un syst\u00e8me de fichiers doit \u00eatre indiqu\u00e9. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1005", "Un r\u00e9pertoire d'origine CRS doit \u00eatre indiqu\u00e9. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},

      {"1007", "Un produit doit \u00eatre indiqu\u00e9. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1006", "Un r\u00e9pertoire d'origine Oracle Home doit \u00eatre indiqu\u00e9. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1008", "Une liste d'interfaces ou d'adresses IP doit \u00eatre indiqu\u00e9e. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1028",  "Une liste d'adresses IP ne peut pas \u00eatre indiqu\u00e9e avec l'option de liste de noeud 'all'. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1009", "Le nombre de noeuds fourni ne correspond pas au nombre d'adresses IP indiqu\u00e9. Sp\u00e9cifiez un nombre d'adresses IP concordant."},
      {"1010", "Un emplacement de stockage doit \u00eatre indiqu\u00e9. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},

      {"1011", "Un espace disque doit \u00eatre indiqu\u00e9. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1012", "Une op\u00e9ration doit \u00eatre indiqu\u00e9e. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"2051", "Un noeud de r\u00e9f\u00e9rence ne peut pas \u00eatre compar\u00e9 avec lui-m\u00eame. Fournissez une liste de noeuds excluant ce noeud."},


      {"1013", "Le champ Noeud de r\u00e9f\u00e9rence ne peut pas contenir plusieurs valeurs. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1014", "Le champ Emplacement de stockage ne peut pas contenir plusieurs valeurs. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1015", "Le champ OSDBA doit contenir un nom de groupe unique. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1016", "Le champ Groupe d'inventaire Oracle doit contenir un nom de groupe unique. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1017", "Le champ Noeud source ne peut pas contenir plusieurs valeurs. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1018", "Le champ Op\u00e9ration ne peut pas contenir plusieurs valeurs. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1019", "Op\u00e9ration non valide. Indiquez une op\u00e9ration valide. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1027", "Produit non valide. Indiquez un nom de produit valide. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1020", "Le champ Syst\u00e8me de fichiers ne peut pas contenir plusieurs valeurs. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1021", "Le champ Emplacement OCR ne peut pas contenir plusieurs valeurs. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1022", "Le champ Disque \"votant\" doit indiquer un emplacement unique. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1023", "Un r\u00e9pertoire d'origine CRS doit \u00eatre indiqu\u00e9. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1025", "Le champ R\u00e9pertoire d'origine Oracle Home ne peut pas contenir plusieurs valeurs. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},


      {"1031", "Le champ Produit ne peut pas contenir plusieurs valeurs. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe."},
      {"1024", "Des num\u00e9ros de port non valides ont \u00e9t\u00e9 sp\u00e9cifi\u00e9s. Indiquez des num\u00e9ros de port valides. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe." },
      {"1026", "Syntaxe de sp\u00e9cification d'espace disque non valide. Pour plus de d\u00e9tails, reportez-vous aux informations sur la syntaxe." },
      {"1029", "Impossible de g\u00e9rer la taille d'espace disque indiqu\u00e9e."},


      {"3000", "USAGE:"},
      {"3001", "DESCRIPTION:"},
      {"2100", "V\u00e9rifie l'accessibilit\u00e9 des noeuds sp\u00e9cifi\u00e9s dans la liste, \u00e0 partir du noeud source. Ce noeud est indiqu\u00e9 via l'option '-srcnode'. Si aucun noeud source n'est fourni, le noeud local est utilis\u00e9 comme noeud source."},
      {"2101", "V\u00e9rifie la connectivit\u00e9 entre les noeuds sp\u00e9cifi\u00e9s dans la liste. Si une liste d'interfaces est fournie, la connectivit\u00e9 doit \u00eatre v\u00e9rifi\u00e9e en utilisant les interfaces indiqu\u00e9es. En l'absence de liste d'interfaces, les interfaces disponibles sont rep\u00e9r\u00e9es et la connexion v\u00e9rifi\u00e9e \u00e0 l'aide de chacune."},
      {"2102", "V\u00e9rifie l'int\u00e9grit\u00e9 du syst\u00e8me de fichiers OCFS indiqu\u00e9 par l'option '-f'. Le partage de ce syst\u00e8me de fichiers est v\u00e9rifi\u00e9 depuis les noeuds de la liste de noeuds. Si aucune option '-n' n'est fournie, le partage est v\u00e9rifi\u00e9 \u00e0 partir du noeud local."},
      {"2103", "V\u00e9rifie le partage des emplacements indiqu\u00e9s par l'option '-s'. Si aucune option '-s' n'est fournie, les types de stockage pris en charge sont rep\u00e9r\u00e9s et le partage de chacun v\u00e9rifi\u00e9. Le partage est v\u00e9rifi\u00e9 depuis les noeuds de la liste de noeuds. Si aucune option '-n' n'est fournie, le partage est v\u00e9rifi\u00e9 \u00e0 partir du noeud local. "},
      {"2104", "Evalue l'espace disque libre \u00e0 l'emplacement indiqu\u00e9 par l'option '-l' sur tous les noeuds de la liste de noeuds. Si aucune option '-n' n'est fournie, le noeud local est utilis\u00e9 pour cette recherche. "},
      {"2105", "V\u00e9rifie le respect des exigences syst\u00e8me pour produit indiqu\u00e9 par l'option '-p' sur tous les noeuds de la liste de noeuds. Si aucune option '-n' n'est fournie, le noeud local est utilis\u00e9 pour cette v\u00e9rification. "},
      {"2106", "V\u00e9rifie l'int\u00e9grit\u00e9 du cluster sur tous les noeuds de la liste. Si aucune option '-n' n'est fournie, le noeud local est utilis\u00e9 pour cette v\u00e9rification."},
      {"2107", "V\u00e9rifie l'int\u00e9grit\u00e9 d'Oracle Cluster Synchronization Services (CSS) sur tous les noeuds de la liste de noeuds. Si aucune option '-n' n'est fournie, le noeud local est utilis\u00e9 pour cette v\u00e9rification."},
      {"2108", "V\u00e9rifie l'existence des applications de noeud sur tous les noeuds de la liste de noeuds. Si aucune option '-n' n'est fournie, le noeud local est utilis\u00e9 pour cette v\u00e9rification. "},
      {"2109", "V\u00e9rifie l'int\u00e9grit\u00e9 d'Oracle Cluster Registry (OCR) sur tous les noeuds de la liste de noeuds. Si aucune option '-n' n'est fournie, le noeud local est utilis\u00e9 pour cette v\u00e9rification. "},
      {"2110", "V\u00e9rifie l'int\u00e9grit\u00e9 d'Oracle Cluster Ready Services (CRS) sur tous les noeuds de la liste de noeuds. Si aucune option '-n' n'est fournie, le noeud local est utilis\u00e9 pour cette v\u00e9rification."},
      {"2111", "V\u00e9rifie les privil\u00e8ges d'administration pour l'op\u00e9ration indiqu\u00e9e par l'option '-o' sur tous les noeuds sp\u00e9cifi\u00e9s dans la liste de noeuds. Les op\u00e9rations sont mutuellement exclusives et vous ne pouvez en indiquer qu'une seule \u00e0 la fois. Si aucune option '-n' n'est fournie, le noeud local est utilis\u00e9 pour cette v\u00e9rification. "},
      {"2112", "V\u00e9rifie la compatibilit\u00e9 des noeuds de la liste avec le noeud de r\u00e9f\u00e9rence indiqu\u00e9 par l'option '-refnode'. Si aucune option '-refnode' n'est fournie, les valeurs de tous les noeuds de la liste sont renvoy\u00e9es. "},
      {"2200", "Effectue les v\u00e9rifications du r\u00e9seau et du stockage n\u00e9cessaires sur tous les noeuds de la liste de noeuds. Si l'option '-s' est indiqu\u00e9e, le partage des emplacements de stockage sp\u00e9cifi\u00e9s est v\u00e9rifi\u00e9 pour les types de stockage pris en charge. Si aucune option '-s' n'est fournie, ces types de stockage sont rep\u00e9r\u00e9s et le partage de chacun v\u00e9rifi\u00e9."},
      {"2201", "Effectue les v\u00e9rifications n\u00e9cessaires sur tous les noeuds de la liste de noeuds avant de configurer Oracle Cluster File System (OCFS). "},
      {"2202", "Effectue les v\u00e9rifications n\u00e9cessaires apr\u00e8s avoir configur\u00e9 Oracle Cluster File System (OCFS). Cette v\u00e9rification porte sur tous les noeuds de la liste de noeuds du syst\u00e8me de fichiers indiqu\u00e9 par l'option '-f'. "},
      {"2203", "Effectue les v\u00e9rifications n\u00e9cessaires sur tous les noeuds de la liste de noeuds avant de configurer Cluster Ready Services (CRS). Ex\u00e9cute d'autres v\u00e9rifications si les options facultatives '-c' et '-q' sont indiqu\u00e9es. "},
      {"2204", "Effectue les v\u00e9rifications n\u00e9cessaires sur tous les noeuds de la liste de noeuds apr\u00e8s avoir configur\u00e9 Cluster Ready Services (CRS)."},
      {"2205", "Effectue les v\u00e9rifications n\u00e9cessaires sur tous les noeuds de la liste de noeuds avant de configurer une base de donn\u00e9es RAC. "},
      {"2206", "Ex\u00e9cute les v\u00e9rifications appropri\u00e9es sur tous les noeuds de la liste de noeuds avant de configurer une base de donn\u00e9es RAC. "},
      {"3100", "Si le groupe d'inventaire Oracle n'est pas sp\u00e9cifi\u00e9, 'oinstall' est utilis\u00e9 comme groupe d'inventaire. "},
      {"3101", "Si aucun groupe OSDBA n'est sp\u00e9cifi\u00e9, 'dba' est utilis\u00e9 comme groupe OSDBA. "}
	};
}
