/*
 * Supplies Traditional Chinese (Taiwan) message templates for a set of numeric message IDs, looked
 * up through the standard ResourceBundle mechanism. getContents hands the static contents table to
 * ListResourceBundle. On the first lookup the parent class copies every key/value row into its own
 * map, and it answers later getString or getObject calls from that map. Each template may carry
 * numbered placeholders {0} to {2}, which the caller fills with arguments when it formats the
 * message. The table is the only state, and lookups need no particular call order.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when the requested locale is zh_TW, because of the
 * _zh_TW suffix on the base name. A key missing here falls through to a parent bundle if the
 * loader linked one; otherwise the lookup throws MissingResourceException. getBundle creates the
 * class reflectively through the implicit public no-argument constructor, so that constructor must
 * stay available.
 */
public class PrkpMsg_zh_TW extends ListResourceBundle implements PrkpMsgID
{

   /**
    * Overrides the parent's protected abstract hook and widens it to public. It returns the shared
    * static array itself rather than a copy. The parent reads the array once and caches it, so
    * edits made to the array after the first lookup are not seen by getString. Each row must be a
    * two-element {String key, non-null value} pair. A null key or value makes that first lookup
    * throw NullPointerException, and a key that is not a String throws ClassCastException.
    */
   public Object[][] getContents() 
   {
      // Each call returns the same array reference, so repeated calls cost nothing and never
      // rebuild the table.
      return contents;
   }
 
   static final Object[][] contents = 
   {
     {
       "1000",
       "\u7121\u6cd5\u64f7\u53d6\u53e2\u96c6\u8cc7\u6599\u5eab {0} \u7684\u7d44\u614b"
     },
     {
       "1001",
       "\u555f\u52d5\u7bc0\u9ede {1} \u7684\u57f7\u884c\u8655\u7406 {0} \u6709\u932f\u8aa4"
     },
     {
       "1002",
       "\u505c\u6b62\u7bc0\u9ede {1} \u7684\u57f7\u884c\u8655\u7406 {0} \u6709\u932f\u8aa4"
     },
     {
       "1003",
       "\u90e8\u4efd\u555f\u52d5\u4f5c\u696d\u5931\u6557"
     },
     {
       "1004",
       "\u90e8\u4efd\u95dc\u9589\u4f5c\u696d\u5931\u6557"
     },
     {
       "1005",
       "\u7121\u6cd5\u555f\u52d5\u53e2\u96c6\u8cc7\u6599\u5eab {0}"
     },
     {
       "1006",
       "\u7121\u6cd5\u95dc\u9589\u53e2\u96c6\u8cc7\u6599\u5eab {0}"
     },
     {
       "1007",
       "\u7121\u6cd5\u555f\u52d5\u6240\u6709\u8207\u53e2\u96c6\u8cc7\u6599\u5eab {0} \u4e4b\u5168\u90e8\u57f7\u884c\u8655\u7406\u76f8\u95dc\u7684\u76e3\u807d\u5668 "
     },
     {
       "1009",
       "\u7121\u6cd5\u505c\u6b62\u6240\u6709\u8207\u53e2\u96c6\u8cc7\u6599\u5eab {0} \u4e4b\u5168\u90e8\u57f7\u884c\u8655\u7406\u76f8\u95dc\u7684\u76e3\u807d\u5668"
     },
     {
       "1008",
       "\u7121\u6cd5\u555f\u52d5\u8207\u7bc0\u9ede {1} \u4e2d\u57f7\u884c\u8655\u7406 {0} \u76f8\u95dc\u7684\u76e3\u807d\u5668"
     },
     {
       "1010",
       "\u7121\u6cd5\u505c\u6b62\u6240\u6709\u8207\u7bc0\u9ede {1} \u4e2d\u57f7\u884c\u8655\u7406 {0} \u76f8\u95dc\u7684\u76e3\u807d\u5668"
     },
     {
       "1011",
       "\u7121\u6cd5\u53d6\u5f97\u6240\u6709\u8207\u7bc0\u9ede {1} \u4e2d\u57f7\u884c\u8655\u7406 {0} \u76f8\u95dc\u7684\u76e3\u807d\u5668"
     },
     {
       "1040", 
       "\u7121\u6cd5\u53d6\u5f97\u8207\u7bc0\u9ede {1} \u4e2d\u57f7\u884c\u8655\u7406 {0} \u76f8\u95dc\u7684\u76e3\u807d\u5668\u72c0\u614b"
     },
     {
       "1041",
       "\u7121\u6cd5\u91cd\u65b0\u8f09\u5165\u6240\u6709\u8207\u53e2\u96c6\u8cc7\u6599\u5eab {0} \u76f8\u95dc\u7684\u76e3\u807d\u5668"
     },
     {
       "1042", 
       "\u7121\u6cd5\u91cd\u65b0\u8f09\u5165\u6240\u6709\u8207\u7bc0\u9ede {1} \u4e0a\u4e4b\u57f7\u884c\u8655\u7406 {0} \u76f8\u95dc\u7684\u76e3\u807d\u5668"
     },
     {
       "1043",
       "\u7121\u6cd5\u91cd\u65b0\u8f09\u5165\u7bc0\u9ede {0} \u4e0a\u7684\u76e3\u807d\u5668"
     },
     {
       "1012", 
       "\u53e2\u96c6\u8cc7\u6599\u5eab {1} \u7684\u74b0\u5883\u8b8a\u6578 {0} \u8a2d\u5b9a\u7121\u6548"
     },
     {
       "1013",
       "{0}: \u53e2\u96c6\u8cc7\u6599\u5eab {1} \u6709\u672a\u5b9a\u7fa9\u7684\u74b0\u5883\u8b8a\u6578"
     },
     {
       "1014",
       "{0}: \u53e2\u96c6\u8cc7\u6599\u5eab {2} \u4e4b\u57f7\u884c\u8655\u7406 {1} \u6709\u672a\u5b9a\u7fa9\u7684\u74b0\u5883\u8b8a\u6578"
     },
     {
       "1049", 
       "{0}: \u53e2\u96c6\u8cc7\u6599\u5eab {2} \u4e4b\u670d\u52d9 {1} \u7684\u672a\u5b9a\u7fa9\u7684\u74b0\u5883\u8b8a\u6578"
     },
     {
       "1015",
       "{0}: \u672a\u5b9a\u7fa9\u7684\u74b0\u5883\u8b8a\u6578"
     },
     {
       "1016",
       "\u5df2\u7d93\u555f\u7528\u8cc7\u6599\u5eab {0}."
     },
     {
       "1017",
       "\u5df2\u7d93\u555f\u7528\u57f7\u884c\u8655\u7406 {0}."
     },
     {
       "1018",
       "\u5df2\u7d93\u555f\u7528\u670d\u52d9 {0}."
     },
     {
       "1019",
       "\u5df2\u7d93\u505c\u7528\u8cc7\u6599\u5eab {0}."
     },
     {
       "1020",
       "\u5df2\u7d93\u505c\u7528\u57f7\u884c\u8655\u7406 {0}."
     },
     {
       "1021",
       "\u5df2\u7d93\u505c\u7528\u670d\u52d9 {0}."
     },
     {
       "1022",
       "\u8cc7\u6599\u5eab {0} \u4ecd\u5728\u57f7\u884c\u4e2d."
     },
     {
       "1023",
       "\u57f7\u884c\u8655\u7406 {0} \u4ecd\u5728\u57f7\u884c\u4e2d."
     },
     {
       "1024",
       "\u670d\u52d9 {0} \u4ecd\u5728\u57f7\u884c\u4e2d."
     },
     {
       "1083",
       "\u670d\u52d9 {0} \u5df2\u7d93\u5b58\u5728."
     },
     {
       "1025",
       "\u670d\u52d9 {0} \u4e0d\u5b58\u5728."
     },
     {
       "1026",
       "\u627e\u4e0d\u5230\u8cc7\u6599\u5eab {0} \u7684\u57f7\u884c\u8655\u7406."
     },
     {
       "1027",
       "\u5728\u8cc7\u6599\u5eab {1} \u627e\u4e0d\u5230\u57f7\u884c\u8655\u7406 {0}."
     },
     {
       "1028",
       "\u670d\u52d9 {0} \u6c92\u6709\u504f\u597d\u7684\u57f7\u884c\u8655\u7406."
     },
     {
       "1029",
       "\u7121\u6cd5\u8a3b\u518a\u670d\u52d9 {0}."
     },
     {
       "1030",
       "\u7121\u6cd5\u555f\u52d5\u670d\u52d9 {0}."
     },
     {
       "1031",
       "\u7121\u6cd5\u505c\u6b62\u670d\u52d9 {0}."
     },
     {
       "1032",
       "\u7121\u6cd5\u555f\u52d5\u505c\u7528\u7684\u670d\u52d9 {0}."
     },
     {
       "1079",
       "\u7121\u6cd5\u5728\u505c\u7528\u7684\u8cc7\u6599\u5eab {1} \u555f\u52d5\u670d\u52d9 {0}."
     },
     {
       "1080",
       "\u7121\u6cd5\u5728\u505c\u7528\u7684\u57f7\u884c\u8655\u7406 {1} \u555f\u52d5\u670d\u52d9 {0}."
     },
     {
       "1048",
       "\u7121\u6cd5\u8b8a\u66f4\u670d\u52d9 {0} \u7684\u7d44\u614b."
     },
     {
       "1033",
       "\u7121\u6cd5\u5c07\u670d\u52d9 {0} \u5f9e\u57f7\u884c\u8655\u7406 {1} \u79fb\u5230\u57f7\u884c\u8655\u7406 {2}."
     },
     {
       "1034",
       "{0}: \u7bc0\u9ede {1} \u7684\u672a\u5b9a\u7fa9\u7684\u74b0\u5883\u8b8a\u6578."
     },
     {
       "1035",
       "\u7bc0\u9ede {1} \u7684\u74b0\u5883\u8b8a\u6578 {0} \u8a2d\u5b9a\u7121\u6548."
     },
     {
       "1036",
       "\u7121\u6cd5\u53d6\u6d88\u8a3b\u518a HA \u8cc7\u6e90 {0}."
     },
     {
       "1037",
       "\u7121\u6cd5\u5efa\u7acb\u53e2\u96c6\u8cc7\u6599\u5eab {0}."
     },
     {
       "1038", 
       "\u70ba\u670d\u52d9 {1} \u6307\u5b9a\u7684\u57f7\u884c\u8655\u7406 {0} \u7121\u6548."
     },
     {
       "1087",
       "{0} \u76ee\u524d\u662f {1} \u670d\u52d9\u7684\u504f\u597d\u57f7\u884c\u8655\u7406\u6e05\u55ae\u548c\u53ef\u7528\u57f7\u884c\u8655\u7406\u6e05\u55ae"
     },
     {
       "1039",
       "\u4f5c\u696d\u7d50\u679c\u662f\u7a7a\u503c"
     },
     {
       "1044", 
       "\u7121\u6cd5\u555f\u7528 {0} \u8cc7\u6599\u5eab."
     },
     {
       "1045", 
       "\u7121\u6cd5\u505c\u7528 {0} \u8cc7\u6599\u5eab."
     },
     {
       "1046", 
       "\u7121\u6cd5\u555f\u7528 {0} \u57f7\u884c\u8655\u7406."
     },
     {
       "1047", 
       "\u7121\u6cd5\u505c\u7528 {0} \u57f7\u884c\u8655\u7406."
     },
     {
       "1050", 
       "\u7121\u6cd5\u79fb\u9664 {0} \u670d\u52d9."
     },
     {
       "1051", 
       "\u7121\u6cd5\u79fb\u9664 {1} \u57f7\u884c\u8655\u7406\u4e0a\u7684 {0} \u670d\u52d9."
     },
     {
       "1052", 
       "\u7121\u6cd5\u555f\u7528 {0} \u670d\u52d9."
     },
     {
       "1053", 
       "\u7121\u6cd5\u505c\u7528 {0} \u670d\u52d9."
     },
     {
       "1054", 
       "\u7121\u6cd5\u555f\u7528 {1} \u57f7\u884c\u8655\u7406\u4e0a\u7684 {0} \u670d\u52d9."
     },
     {
       "1055", 
       "\u7121\u6cd5\u505c\u7528 {1} \u57f7\u884c\u8655\u7406\u4e0a\u7684 {0} \u670d\u52d9."
     },
     {
       "1056", 
       "\u7121\u6cd5\u53d6\u5f97 {0} \u8cc7\u6e90\u7684\u72c0\u614b."
     },
     {
       "1057", 
       "\u7121\u6cd5\u8a2d\u5b9a {0} \u670d\u52d9\u7684\u74b0\u5883."
     },
     {
       "1058", 
       "\u7121\u6cd5\u53d6\u6d88\u8a2d\u5b9a {0} \u670d\u52d9\u7684\u74b0\u5883."
     },
     {
       "1059", 
       "\u7121\u6cd5\u53d6\u5f97 {0} \u670d\u52d9\u7684\u74b0\u5883."
     },
     {
       "1060",
       "\u7121\u6cd5\u53d6\u5f97 CRS \u672c\u4f4d\u76ee\u9304."
     },
     {
       "1061",
       "\u7121\u6cd5\u4fee\u6539\u8cc7\u6599\u5eab {0}. "
     },
     {
       "1086", 
       "\u627e\u4e0d\u5230\u53ef\u555f\u52d5\u670d\u52d9 {0} \u7684\u670d\u52d9\u6210\u54e1."
     },
     {
       "1062", 
       "\u670d\u52d9 {0} \u5df2\u7d93\u5728\u57f7\u884c\u4e2d."
     },
     {
       "1063", 
       "\u670d\u52d9 {0} \u5df2\u7d93\u505c\u6b62."
     },
     {
       "1064", 
       "\u670d\u52d9 {0} \u5df2\u7d93\u5728\u57f7\u884c\u8655\u7406 {1} \u57f7\u884c."
     },
     {
       "1065", 
       "\u670d\u52d9 {0} \u5df2\u7d93\u5728\u57f7\u884c\u8655\u7406 {1} \u505c\u6b62."
     },
     {
       "1066", 
       "\u57f7\u884c\u8655\u7406 {0} \u4e0d\u662f\u670d\u52d9 {1} \u7684\u53ef\u7528\u57f7\u884c\u8655\u7406."
     },
     {
       "1067", 
       "\u57f7\u884c\u8655\u7406 {0} \u662f\u53ef\u4f9b\u670d\u52d9 {1} \u4f7f\u7528\u7684\u6700\u5f8c\u4e00\u500b\u57f7\u884c\u8655\u7406. \u8acb\u5617\u8a66\u4fee\u6539\u670d\u52d9."
     },
     {
       "1068", 
       "\u7121\u6cd5\u505c\u6b62\u91cd\u8981\u5f85\u547d\u8cc7\u6599\u5eab {1} \u4e2d\u7684\u91cd\u8981\u57f7\u884c\u8655\u7406 {0}, \u56e0\u70ba\u505c\u6b62\u6703\u8b93\u4e3b\u8981\u8cc7\u6599\u5eab\u95dc\u9589."
     },
     {
       "1069", 
       "\u7121\u6cd5\u5c07\u8cc7\u6599\u5eab {0} \u7684\u7db2\u57df\u8b8a\u66f4\u6210 {1}, \u56e0\u70ba\u5728\u6b64\u8cc7\u6599\u5eab\u4e2d\u8a2d\u5b9a\u7684\u670d\u52d9 {2} \u5df2\u7d93\u5728\u4f7f\u7528\u6b64\u7db2\u57df\u540d\u7a31."
     },
     {
       "1070", 
       "\u670d\u52d9\u540d\u7a31 {0} \u5305\u542b\u7121\u6548\u7684\u5b57\u5143."
     },
     {
       "1071", 
       "\u8cc7\u6599\u5eab\u552f\u4e00\u540d\u7a31\u6216\u57f7\u884c\u8655\u7406\u540d\u7a31 {0} \u5305\u542b\u7121\u6548\u7684\u5b57\u5143 {1}."
     },
     {
       "1072", 
       "\u7121\u6cd5\u70ba\u8cc7\u6599\u5eab {1} \u5efa\u7acb\u670d\u52d9 {0}, \u56e0\u70ba\u6307\u5b9a\u7684\u670d\u52d9\u7db2\u57df\u540d\u7a31\u548c\u8cc7\u6599\u5eab\u7db2\u57df {2} \u76f8\u540c."
     },
     {
       "1073", 
       "\u7121\u6cd5\u5efa\u7acb\u8cc7\u6599\u5eab {0}, \u56e0\u70ba\u5df2\u7d93\u6709\u540d\u7a31\u70ba {1} \u7684\u8cc7\u6599\u5eab\u5b58\u5728."
     },
     {
       "1074", 
       "\u7121\u6cd5\u5728\u4fee\u6539\u670d\u52d9 {1} \u7684\u670d\u52d9\u7d44\u614b\u6642\u5c07\u670d\u52d9\u8cc7\u6e90\u91cd\u65b0\u5b9a\u4f4d\u81f3\u57f7\u884c\u8655\u7406 {0}."
     },
     {
       "1075", 
       "\u57f7\u884c\u8655\u7406 {0} \u662f\u670d\u52d9 {1} \u7684\u6700\u5f8c\u4e00\u500b\u504f\u597d\u57f7\u884c\u8655\u7406."
     },
     {
       "1081", 
       "\u50b3\u9001\u81f3\u65b9\u6cd5\u7684\u8cc7\u6599\u5eab\u540d\u7a31\u70ba\u7a7a\u503c"
     },
     {
       "1076", 
       "\u50b3\u9001\u81f3\u65b9\u6cd5\u7684\u57f7\u884c\u8655\u7406\u540d\u7a31\u662f\u7a7a\u503c"
     },
     {
       "1077", 
       "\u53e2\u96c6\u8cc7\u6599\u5eab {0} \u7684 Oracle \u672c\u4f4d\u76ee\u9304\u662f\u7a7a\u503c"
     },
     {
       "1078", 
       "\u7121\u6cd5\u5f9e \"{1}\" \u6a94\u6848\u64f7\u53d6 \"{0}\" \u5c6c\u6027\u503c, {2}"
     },
     {
       "1082", 
       "\u8cc7\u6599\u5eab \"{1}\" \u4e2d\u6c92\u6709\u57f7\u884c\u8655\u7406 \"{0}\"."
     },
     {
       "1084", 
       "\u8cc7\u6599\u5eab \"{0}\" \u4e0d\u80fd\u6709 \"{1}\" \u500b\u4ee5\u4e0a\u7684\u670d\u52d9."
     },
     {
       "1085", 
       "\u670d\u52d9\u540d\u7a31\u4e0d\u80fd\u8207\u8cc7\u6599\u5eab\u9810\u8a2d\u670d\u52d9\u540d\u7a31 \"{0}\" \u76f8\u540c."
     }
  };
}
