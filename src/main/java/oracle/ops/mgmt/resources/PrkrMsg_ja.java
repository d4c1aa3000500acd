package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkrMsg_ja extends ListResourceBundle implements PrkrMsgID
{
   @Override
   public Object[][] getContents()
   {
      return contents;
   }

   static final Object[][] contents = 
   {
      {
         "1023",
         "\u30D5\u30A1\u30A4\u30EB{0}\u306F\u5B58\u5728\u3057\u307E\u305B\u3093" // "File {0} does not exist"
      },
      {
         "1024",
         "\u30D5\u30A1\u30A4\u30EB{0}\u306B\u306F{1}\u6A29\u9650\u304C\u3042\u308A\u307E\u305B\u3093" // "File {0} does not have the {1} permission"
      },
      {
         "1025",
         "\u30D5\u30A1\u30A4\u30EB{0}\u306B\u306F\u30D7\u30ED\u30D1\u30C6\u30A3{1}\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u305B\u3093" // "File {0} does not contain the property {1}"
      },
      {
         "1026",
         "\u30D7\u30ED\u30D1\u30C6\u30A3{0}\u306F\u30D5\u30A1\u30A4\u30EB{1}\u306B\u8A2D\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093" // "Property {0} is not set for file {1}"
      },
      {
         "1001",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u306F\u5B58\u5728\u3057\u307E\u305B\u3093" // "Cluster Database {0} does not exist"
      },
      {
         "1002",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059" // "Cluster Database {0} already exists"
      },
      {
         "1003",
         "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9{0}\u306F\u5B58\u5728\u3057\u307E\u305B\u3093" // "Instance {0} does not exist"
      },
      {
         "1004",
         "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9{0}\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059" // "Instance {0} already exists"
      },
      {
         "1057",
         "\u74B0\u5883\u5909\u6570\u306F\u5B58\u5728\u3057\u307E\u305B\u3093" // "Environment Variable does not exist"
      },
      {
         "1005",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u306E\u69CB\u6210\u306E\u8FFD\u52A0\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3001{1}" // "Failed to add configuration for Cluster Database {0}, {1}"
      },
      {
         "1006",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u306E\u69CB\u6210\u306E\u524A\u9664\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3001{1}" // "Failed to remove configuration for Cluster Database {0}, {1}"
      },
      {
         "1007",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u306E\u69CB\u6210\u306E\u53D6\u5F97\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3001{1}" // "Failed to get configuration for Cluster Database {0}, {1}"
      },
      {
         "1008",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{2}\u3078\u306E\u30CE\u30FC\u30C9{1}\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9{0}\u306E\u8FFD\u52A0\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" // "Failed to add node {1} for instance {0} to Cluster Database {2} "
      },
      {
         "1009",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{1}\u304B\u3089\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9{0}\u306E\u524A\u9664\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3001{2}" // "Failed to remove instance {0} from Cluster Database {1}, {2}"
      },
      {
         "1010",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{2}\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9{0}\u306E\u30CE\u30FC\u30C9{1}\u3078\u306E\u79FB\u52D5\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" // "Failed to migrate instance {0} of Cluster Database {2} to node {1} "
      },
      {
         "1011",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{2}\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9{1}\u306E\u540D\u524D\u3078\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9{0}\u306E\u540D\u524D\u306E\u5909\u66F4\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3001{3}" // "Failed to rename instance {0} of Cluster Database {2} to name {1}, {3}"
      },
      {
         "1012",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{1}\u306E\u69CB\u6210\u306E\u30B7\u30EA\u30A2\u30EB\u5316\u4E2D\u306B\u30A8\u30E9\u30FC{0}\u304C\u767A\u751F\u3057\u307E\u3057\u305F" // "Failed to serialize configuration for Cluster Database {1} due to error {0} "
      },
      {
         "1013",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{1}\u306E\u69CB\u6210\u306E\u30C7\u30B7\u30EA\u30A2\u30E9\u30A4\u30BA\u4E2D\u306B\u30A8\u30E9\u30FC{0}\u304C\u767A\u751F\u3057\u307E\u3057\u305F" // "Failed to deserialize configuration for Cluster Database {1} due to error {0} "
      },
      {
         "1014",
         "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u306E\u30B7\u30EA\u30A2\u30EB\u5316\u4E2D\u306B\u30A8\u30E9\u30FC{0}\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" // "Failed to serialize directory due to error {0} "
      },
      {
         "1015",
         "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u306E\u30C7\u30B7\u30EA\u30A2\u30E9\u30A4\u30BA\u4E2D\u306B\u30A8\u30E9\u30FC{0}\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" // "Failed to deserialize directory due to error {0} "
      },
      {
         "1016",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u306E\u69CB\u6210\u306E\u8AAD\u53D6\u308A\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3001{1}\u3001{2}" // "Failed to read configuration for Cluster Database {0}, {1}, {2}"
      },
      {
         "1017",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u306E\u69CB\u6210\u306E\u66F8\u8FBC\u307F\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3001{1}\u3001{2}" // "Failed to write configuration for Cluster Database {0}, {1}, {2}"
      },
      {
         "1018",
         "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u306E\u8AAD\u53D6\u308A\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3001{0}\u3001{1}" // "Failed to read directory, {0}, {1}"
      },
      {
         "1019",
         "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u306E\u66F8\u8FBC\u307F\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3001{0}\u3001{1}" // "Failed to write directory, {0}, {1}"
      },
      {
         "1020",
         "\u30D0\u30FC\u30B8\u30E7\u30F3\u60C5\u5831\u306E\u8AAD\u53D6\u308A\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3001{0}\u3001{1}" // "Failed to read version info, {0}, {1}"
      },
      {
         "1021",
         "\u30D0\u30FC\u30B8\u30E7\u30F3\u60C5\u5831\u306E\u66F8\u8FBC\u307F\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3001{0}\u3001{1}" // "Failed to write version info, {0}, {1}"
      },
      {
         "1028",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA{0}\u304C\u7121\u52B9\u3067\u3059\n[\u30D2\u30F3\u30C8: \"srvconfig\"\u30C4\u30FC\u30EB\u3092\u4F7F\u7528\u3057\u3066\u3001\u30AF\u30E9\u30B9\u30BF\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u3092\u521D\u671F\u5316\u3057\u3066\u304F\u3060\u3055\u3044]" // "Cluster Registry {0} is invalid\n [hint: use \"srvconfig\" tool to initialize the Cluster Registry]"
      },
      {
         "1022",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA{0}\u306F\u3001\u4E92\u63DB\u6027\u306E\u306A\u3044\u30D0\u30FC\u30B8\u30E7\u30F3\u3092\u542B\u3093\u3067\u3044\u307E\u3059\u3001{1} != {2}" // "Cluster Registry {0} contains incompatible version, {1} != {2}"
      },
      {
         "1027",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u30EA\u30B9\u30C8\u306E\u53D6\u5F97\u306B\u5931\u6557\u3057\u307E\u3057\u305F" // "Failed to get list of Cluster Databases"
      },
      {
         "1029",
         "\u4F7F\u7528\u65B9\u6CD5: srvconfig [options]\n\n\u30AA\u30D7\u30B7\u30E7\u30F3\u306B\u542B\u307E\u308C\u308B\u9805\u76EE:" // "Usage: srvconfig [options]\n\nOptions:"
      },
      {
         "1030",
         "\t-help        \u30B3\u30DE\u30F3\u30C9\u30E9\u30A4\u30F3\u30FB\u30D8\u30EB\u30D7\u30FB\u30E1\u30C3\u30BB\u30FC\u30B8\u3092\u8868\u793A\u3057\u307E\u3059" // "\t-help        shows command line help message"
      },
      {
         "1031",
         "\t-?           -help\u30AA\u30D7\u30B7\u30E7\u30F3\u3068\u540C\u3058" // "\t-?           same as -help option"
      },
      {
         "1032",
         "\t-init        \u30AF\u30E9\u30B9\u30BF\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u306E\u521D\u671F\u5316(\u307E\u3060\u521D\u671F\u5316\u3055\u308C\u3066\u3044\u306A\u3044\u5834\u5408)" // "\t-init        initializes cluster registry if not already initialized"
      },
      {
         "1033",
         "\t-init -f     \u521D\u671F\u5316\u3055\u308C\u3066\u3044\u3066\u3082\u69CB\u6210\u306E\u521D\u671F\u5316\u3092\u5F37\u5236\u5B9F\u884C" // "\t-init -f     forces initialization of the configuration even if already initialized"
      },
      {
         "1034",
         "\t-exp < file>  \u30AF\u30E9\u30B9\u30BF\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u306E\u5185\u5BB9\u3092\u6307\u5B9A\u306E\u30C6\u30AD\u30B9\u30C8\u30FB\u30D5\u30A1\u30A4\u30EB\u306B\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8" // "\t-exp < file>  exports contents of Cluster Registry to specified text file"
      },
      {
         "1035",
         "\t-imp < file>  \u6307\u5B9A\u306E\u30C6\u30AD\u30B9\u30C8\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u5185\u5BB9\u3092\u30AF\u30E9\u30B9\u30BF\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u306B\u30A4\u30F3\u30DD\u30FC\u30C8" // "\t-imp < file>  imports contents to Cluster Registry, from the specified text file"
      },
      {
         "1036",
         "\t-conv < file> \u6307\u5B9A\u3055\u308C\u305Fconfig\u30D5\u30A1\u30A4\u30EB\u306E\u5185\u5BB9\u30929.0\u5F62\u5F0F\u306E\u69CB\u6210\u306B\u5909\u63DB\u3057\u307E\u3059" // "\t-conv < file> convert the content of a specified config file into a 9.0 form configuration "
      },
      {
         "1037",
         "\t-version     \u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u69CB\u6210\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u60C5\u5831\u3092\u8868\u793A" // "\t-version     displays version info for the Cluster Database configuration"
      },
      {
         "1038",
         "\u7121\u52B9\u306A\u5F15\u6570{0}\u304C-init\u30AA\u30D7\u30B7\u30E7\u30F3\u306B\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F" // "Invalid argument {0} specified for the -init option"
      },
      {
         "1039",
         "\u7121\u52B9\u306A\u30AA\u30D7\u30B7\u30E7\u30F3{0}\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F" // "invalid option {0} specified"
      },
      {
         "1055",
         "\u7121\u52B9\u306A\u4F59\u5206\u306E\u5F15\u6570{0}\u304C{1}\u30AA\u30D7\u30B7\u30E7\u30F3\u306B\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F" // "Invalid extra argument {0} specified for {1} option"
      },
      {
         "1040",
         "{0}\u30AA\u30D7\u30B7\u30E7\u30F3\u306E< file>\u5F15\u6570\u304C\u4E0D\u660E\u3067\u3059" // "filename argument for option {0} not specified"
      },
      {
         "1041",
         "srvconfig\u3067\u30AF\u30E9\u30B9\u30BF\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u304C\u6B63\u5E38\u306B\u521D\u671F\u5316\u3055\u308C\u307E\u3057\u305F" // "srvconfig successfully initialized Cluster Registry."
      },
      {
         "1043",
         "srvconfig\u3067\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u69CB\u6210\u304C\u30D5\u30A1\u30A4\u30EB\"{0}\"\u306B\u6B63\u5E38\u306B\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u3055\u308C\u307E\u3057\u305F" // "srvconfig successfully exported the configuration for Cluster Database to file \"{0}\""
      },
      {
         "1042",
         "srvconfig\u3067\u30D5\u30A1\u30A4\u30EB\"{0}\"\u304B\u3089\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{1}\u306B\u6B63\u5E38\u306B\u69CB\u6210\u304C\u30A4\u30F3\u30DD\u30FC\u30C8\u3055\u308C\u307E\u3057\u305F" // "srvconfig successfully imported the configuration for Cluster Database {1} from file \"{0}\""
      },
      {
         "1044",
         "srvconfig\u3067\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u306E\u69CB\u6210\u304C\u6B63\u5E38\u306B\u5909\u63DB\u3055\u308C\u307E\u3057\u305F" // "srvconfig successfully converted the configuration for Cluster Database \"{0}\""
      },
      {
         "1048",
         "#\u3053\u306E\u30D5\u30A1\u30A4\u30EB\u3092\u7DE8\u96C6\u3057\u306A\u3044\u3067\u304F\u3060\u3055\u3044 - \"srvconfig\"\u306B\u3088\u308A\u4F5C\u6210\u3055\u308C\u307E\u3057\u305F" // "#Do not edit this file - created by \"srvconfig\""
      },
      {
         "1049",
         "\n########## \u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\"{0}\"\u306E\u69CB\u6210\u306F\u6B21\u306E\u3068\u304A\u308A\u3067\u3059 ##########\n" // "\n########## Configuration for Cluster Database \"{0}\" is as follows ##########\n"
      },
      {
         "1073",
         "\n########## nodeapps\u306E\u69CB\u6210\u306F\u6B21\u306E\u3068\u304A\u308A\u3067\u3059 ##########\n" 
      },
      {
         "1074",
         "\n########## vip_range\u306E\u69CB\u6210\u306F\u6B21\u306E\u3068\u304A\u308A\u3067\u3059 ##########\n" 
      },
      {
         "1050",
         "{1}\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u3067\u306E\u30D5\u30A1\u30A4\u30EB{0}\u306E\u4F5C\u6210\u304C\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u6A29\u9650\u306A\u3069\u3092\u30C1\u30A7\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002" // "Failed to create file {0} in directory {1}. Check the permissions etc."
      },
      {
         "1051",
         "\u30D5\u30A1\u30A4\u30EB{0}\u306B\u306Fdbname {1}\u3078\u306E\u30A8\u30F3\u30C8\u30EA\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u305B\u3093" // "File {0} does not contain an entry for dbname {1}"
      },
      {
         "1052",
         "\u30D5\u30A1\u30A4\u30EB\u540D{0}\u306F<cluster database name>.conf\u30D5\u30A9\u30FC\u30E0\u3067\u306F\u3042\u308A\u307E\u305B\u3093" // "Filename {0} is not in the <cluster database name>.conf form"
      },
      {
         "1053",
         "node_list = {1}\u306B\u7121\u52B9\u306A\u7BC4\u56F2{0}\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002" // "Invalid range {0} provided by node_list = {1}"
      },
      {
         "1054",
         "inst_oracle_sid = {1}\u306B\u7121\u52B9\u306A\u30D1\u30E9\u30E1\u30FC\u30BF{0}\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F" // "Invalid parameter {0} provided by inst_oracle_sid = {1}"
      },
      {
         "1056",
         "\u7121\u52B9\u306A\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30A8\u30F3\u30C8\u30EA{0}\u304C\u898B\u3064\u304B\u308A\u307E\u3057\u305F\u3002{1}\u306E\u5F62\u5F0F\u306B\u3057\u3066\u304F\u3060\u3055\u3044" // "Invalid Registry entry {0} found, need to be of the form {1}"
      },
      {
         "1058",
         "\u30B5\u30FC\u30D3\u30B9{0}\u306F\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{1}\u306B\u306F\u5B58\u5728\u3057\u307E\u305B\u3093\u3002" // "Service {0} does not exist for Cluster Database {1}"
      },
      {
         "1059",
         "\u30CE\u30FC\u30C9{0}\u306F\u5B58\u5728\u3057\u307E\u305B\u3093\u3002" // "Node {0} does not exist"
      },
      {
         "1060",
         "\u30CE\u30FC\u30C9{0}\u306E\u69CB\u6210\u306E\u8FFD\u52A0\u306B\u5931\u6557\u3057\u307E\u3057\u305F" // "Failed to add configuration for node {0}"
      },
      {
         "1061",
         "\u30EA\u30E2\u30FC\u30C8\u30FB\u30B3\u30DE\u30F3\u30C9\u306E\u5B9F\u884C\u306B\u3088\u308B\u30CE\u30FC\u30C9{0}\u7528\u306E\u30CE\u30FC\u30C9\u69CB\u6210\u306E\u53D6\u5F97\u306B\u5931\u6557\u3057\u307E\u3057\u305F" // "Failed to retrieve node configuration for node {0} via remote command execution"
      },
      {
         "1062",
         "\u30CE\u30FC\u30C9{0}\u306E\u69CB\u6210\u306E\u691C\u7D22\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" // "Failed to find the configuration for node {0}."
      },
      {
         "1063", "VIP {0}\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059" 
      },
      {
         "1064",
         "Oracle Cluster Registry\u30A8\u30E9\u30FC\u306B\u3088\u308A\u3001SRVM\u69CB\u6210\u64CD\u4F5C\u304C\u5931\u6557\u3057\u307E\u3057\u305F:" // "SRVM Config operation failed due to Oracle Cluster Registry error:"
      },
      {
         "1066",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30C9\u30E1\u30A4\u30F3\u304C\u4E00\u81F4\u3057\u307E\u305B\u3093" // "Cluster Database domain mismatch"
      },
      {
         "1067",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u3001{1}\u306E\u74B0\u5883\u306E\u53D6\u5F97\u306B\u5931\u6557\u3057\u307E\u3057\u305F" // "Failed to get environment for Cluster Database {0}, {1}"
      },
      {
         "1068",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u3001{2}\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9{1}\u306E\u74B0\u5883\u306E\u53D6\u5F97\u306B\u5931\u6557\u3057\u307E\u3057\u305F" // "Failed to get environment for Cluster Database {0}, instance {1}, {2}"
      },
      {
         "1069",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u3001{1}\u306E\u74B0\u5883\u306E\u8A2D\u5B9A\u306B\u5931\u6557\u3057\u307E\u3057\u305F" // "Failed to set environment for Cluster Database {0}, {1}"
      },
      {
         "1070",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u3001{2}\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9{1}\u306E\u74B0\u5883\u306E\u8A2D\u5B9A\u306B\u5931\u6557\u3057\u307E\u3057\u305F" // "Failed to set environment for Cluster Database {0}, instance {1}, {2}"
      },
      {
         "1071",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u3001{1}\u306E\u74B0\u5883\u306E\u8A2D\u5B9A\u89E3\u9664\u306B\u5931\u6557\u3057\u307E\u3057\u305F" // "Failed to unset environment for Cluster Database {0}, {1}"
      },
      {
         "1072",
         "\u30AF\u30E9\u30B9\u30BF\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u3001{2}\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9{1}\u306E\u74B0\u5883\u306E\u8A2D\u5B9A\u89E3\u9664\u306B\u5931\u6557\u3057\u307E\u3057\u305F" // "Failed to unset environment for Cluster Database {0}, instance {1}, {2}"
      },
      {
         "1075",
         "\u3053\u306E\u64CD\u4F5C\u3092\u5B9F\u884C\u3059\u308B\u305F\u3081\u306E\u5341\u5206\u306A\u6A29\u9650\u304C\u3042\u308A\u307E\u305B\u3093" // "Insufficient privileges to perform the operation"
      },
      {
         "1076",
         "RAC\u30C7\u30FC\u30E2\u30F3(crsd\u3001evmd\u3001ocssd)\u306E\u5B9F\u884C\u4E2D\u306F\u3001\u3053\u306E\u30B3\u30DE\u30F3\u30C9\u3092\u5B9F\u884C\u3067\u304D\u307E\u305B\u3093\u3002\u30C7\u30FC\u30E2\u30F3\u304C\u5B9F\u884C\u3055\u308C\u3066\u3044\u306A\u3044\u3053\u3068\u3092\u78BA\u8A8D\u3057\u3066\u304B\u3089\u3001\u3053\u306E\u30B3\u30DE\u30F3\u30C9\u3092\u5B9F\u884C\u3057\u3066\u304F\u3060\u3055\u3044" // "This command cannot be executed while the RAC daemons(crsd, evmd, ocssd) are running. Ensure that the daemons are not running and then execute this command."
      },
      {
         "1075",
         "\u3053\u306E\u64CD\u4F5C\u3092\u5B9F\u884C\u3059\u308B\u305F\u3081\u306E\u5341\u5206\u306A\u6A29\u9650\u304C\u3042\u308A\u307E\u305B\u3093" // "Insufficient privileges to perform the operation"
      },
      {
         "1077",
         "\u30E1\u30BD\u30C3\u30C9{1}\u306B\u6709\u52B9\u3067\u306F\u306A\u3044\u5F15\u6570{0}\u304C\u6E21\u3055\u308C\u307E\u3057\u305F" // "invalid argument {0} passed to method {1}"
      },
      {
         "1079",
         "Oracle Cluster Registry\u306E\u521D\u671F\u5316\u306B\u5931\u6557\u3057\u307E\u3057\u305F" // "Oracle Cluster Registry initialization failed"
      },
      {
         "1078",
         "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9{0}\u306F\u3001srvctl\u306E\u73FE\u884C\u30D0\u30FC\u30B8\u30E7\u30F3\u3067\u306F\u7BA1\u7406\u3067\u304D\u307E\u305B\u3093\u3002srvctl\u3092{1}\u304B\u3089\u5B9F\u884C\u3057\u3066\u304F\u3060\u3055\u3044" // "Database {0} cannot be managed with the current version of srvctl. Please run srvctl from {1}"
      },
      {
          "1080", "\u6B21\u306E\u540D\u524D\u306E\u91CD\u8907\u30A8\u30F3\u30C8\u30EA\u304C\u898B\u3064\u304B\u3063\u305F\u305F\u3081\u3001\u74B0\u5883\u5024\u306E\u8A2D\u5B9A\u306B\u5931\u6557\u3057\u307E\u3057\u305F: {0} " // "Failed to set the environment values since there is a duplicate entry found for the following name(s): {0} "
      }
   };
}
