/*
 * Holds the texts ResourceBundle.getBundle returns for the zh_TW locale. When a key is missing
 * here, the library walks on to the parent bundles (zh, then the base name) before giving up with
 * MissingResourceException. getContents exposes the static table below, and the ListResourceBundle
 * superclass reads it once, on first use, to build its lookup map. The keys are the same
 * thirty-one numbers, 1001 to 1031, that the zh_CN bundle uses, so both locales answer the same
 * lookups.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * The resource class for Prkn messages.
 */
 
public class PrknMsg_zh_TW extends ListResourceBundle implements PrknMsgID
{ public Object[][] getContents()
  {  return contents;
  }
  /**
   * Row order does not affect lookup, which goes by key. Every locale must serve the same argument
   * list, so meaning lies in the placeholder indices, not in their places in the sentence. Here
   * 1015 reads {2}, {0}, {1}, {3}, while the zh_CN text for 1015 reads {0}, {2}, {1}, {3}, and
   * both consume the same four arguments. Likewise 1011 here reads {2}, {3}, {1}, {0}. Escaped \"
   * yields a literal double quote in the text. If two rows shared a key, the later one would
   * silently replace the earlier one, because the map is filled in row order.
   */
  static final Object[][] contents = {
    {"1001"
     , "\u7FA4\u7D44\u540D\u7A31\u4E0D\u80FD\u8D85\u904E 12 \u500B\u5B57\u5143"  }
    ,
    {"1002"
     , "\u7121\u6CD5\u5728\u53E2\u96C6\u8EDF\u9AD4 (clusterware) \u8A3B\u518A"  }
    ,
    {"1003"
     , "\u7121\u6CD5\u4EE5\u53E2\u96C6\u8EDF\u9AD4 (clusterware) \u8D77\u59CB"  }
    ,
    {"1004"
     , "\u7121\u6CD5\u914D\u7F6E\u8A18\u61B6\u9AD4"  }
    ,
    {"1005"
     , "\u5C08\u7528\u6216\u516C\u7528\u6210\u54E1\u8CC7\u6599\u592A\u5927"  }
    ,
    {"1006"
     , "\u300C\u53E2\u96C6\u8EDF\u9AD4 (Clusterware)\u300D\u5C64\u767C\u751F\u932F\u8AA4"  }
    ,
    {"1007"
     , "\u300C\u4F5C\u696D\u7CFB\u7D71\u300D\u5C64\u767C\u751F\u932F\u8AA4"  }
    ,
    {"1008"
     , "\u7121\u6CD5\u8F09\u5165\u5171\u7528\u7A0B\u5F0F\u5EAB \"{0}\"\n  \u6216\u76F8\u4F9D\u7684\u7A0B\u5F0F\u5EAB, \u5F9E\n  {1}=\"{2}\"\n  [{3}]"  }
    ,
    {"1009"
     , "\u539F\u751F\u7CFB\u7D71\u5167\u90E8\u932F\u8AA4"  }
    ,
    {"1010"
     , "\u6B64\u7CFB\u7D71\u672A\u6B63\u78BA\u8A2D\u5B9A\u70BA\u53E2\u96C6."  }
    ,
    {"1011"
     , "\u7121\u6CD5\u64F7\u53D6\u7BC0\u9EDE \"{2}\", {3} \u4E4B\u767B\u9304\u6A5F\u78BC \"{1}\" \u7684 \"{0}\" \u503C"  }
    ,
    {"1012"
     , "\"{1}\" \u5E73\u53F0\u4E0D\u652F\u63F4 \"{0}\" API"  }
    ,
    {"1013"
     , "\u627E\u4E0D\u5230 \"{0}\", \u5C07 \"{1}\" \u74B0\u5883\u8B8A\u6578\u8A2D\u5B9A\u6210 {2} \u7684\u5B89\u88DD\u8DEF\u5F91"  }
    ,
    {"1014"
     , "\u7121\u6CD5\u5728\u7BC0\u9EDE \"{0}\" \u57F7\u884C\u9060\u7AEF\u547D\u4EE4 \"{1}\"."  }
    ,
    {"1015"
     , "\u7121\u6CD5\u5728\u7BC0\u9EDE \"{2}\" \u5C07\u6A94\u6848 {0} \u8907\u88FD\u5230\u76EE\u7684\u5730 \"{1}\", \u932F\u8AA4: \"{3}\"."  }
    ,
    {"1016"
     , "\u7121\u6CD5\u5728\u7BC0\u9EDE \"{1}\" \u4E2D\u5EFA\u7ACB\u670D\u52D9 \"{0}\", \u932F\u8AA4: \"{2}\"."  }
    ,
    {"1017"
     , "\u7121\u6CD5\u555F\u52D5\u7BC0\u9EDE \"{1}\" \u4E2D\u7684\u670D\u52D9 \"{0}\", \u932F\u8AA4: \"{2}\" ."  }
    ,
    {"1018"
     , "\u672C\u6A5F\u7BC0\u9EDE\u4E0D\u652F\u63F4 \"{0}\" API"  }
    ,
    {"1019"
     , "\u7121\u6CD5\u5728\u7BC0\u9EDE \"{1}\" \u5EFA\u7ACB\u76EE\u9304 \"{0}\", \u932F\u8AA4: \"{2}\" ."  }
    ,
    {"1020"
     , "\u7A0B\u5F0F\u5EAB \"{0}\" \u7248\u672C \"{1}\" \u8207\u9810\u671F\u7684\u7248\u672C \"{2}\" \u4E0D\u76F8\u7B26"  }
    ,
    {"1021"
     , "\u7121\u6CD5\u5C07\u7BC0\u9EDE \"{1}\" \u7684\u670D\u52D9 \"{0}\" \u6A19\u8A18\u70BA\u8981\u522A\u9664, \u932F\u8AA4: \"{2}\"."  }
    ,
    {"1022"
     , "\u7121\u6CD5\u64F7\u53D6\u7BC0\u9EDE \"{1}\" \u4E4B\u670D\u52D9 \"{0}\" \u7684\u76F8\u4F9D\u6027. \u932F\u8AA4: \"{2}\". "  }
    ,
    {"1023"
     , "\u76F8\u4F9D\u6027\u6E05\u55AE \"{0}\" \u4E2D\u6240\u6307\u5B9A\u7684\u90E8\u4EFD\u76F8\u4F9D\u6027\u4E26\u672A\u76F8\u4F9D\u65BC\u7BC0\u9EDE \"{2}\" \u7684\u670D\u52D9 \"{1}\"."  }
    ,
    {"1024"
     , "\u5728\u4E0B\u5217\u4F4D\u7F6E \"{1}\" \u627E\u4E0D\u5230\u6A94\u6848 \"{0}\"."  }
    ,
    {"1025"
     , "\u7BC0\u9EDE \"{1}\" \u6C92\u6709\u6A94\u6848 \"{0}\""  }
    ,
    {"1026"
     , "\u7121\u6CD5\u64F7\u53D6\u4E0D\u660E\u4E3B\u6A5F \"{0}\" \u7684 IP \u4F4D\u5740, {1}"  }
    ,
    {"1027"
     , "\u7121\u6CD5\u8F09\u5165\u7121\u6CD5\u8FA8\u8B58\u7684\u7A0B\u5F0F\u5EAB \"{0}\""  }
    ,
    {"1028"
     , "\u7121\u6CD5\u64F7\u53D6\u8CC7\u6599\u5EAB\u767C\u884C\u7248\u672C"  }
    ,
    {"1029"
     , "\t-upgrade -dbname <database> -orahome <oracle_home_path> \u5C07\u8CC7\u6599\u5EAB\u7D44\u614B\u5347\u7D1A\u6210 Oracle Database 10.2"  }
    ,
    {"1030"
     , "\t-downgrade -dbname <database> -orahome <oracle_home_path> -version <versionstring> \u6839\u64DA\u7248\u672C\u5B57\u4E32\u503C, \u5C07\u8CC7\u6599\u5EAB\u7D44\u614B\u964D\u7D1A\u6210 Oracle Database 10.0 \u6216 9.2"  }
    ,
    {"1031"
     , "\u7121\u6CD5\u64F7\u53D6\u672C\u6A5F\u4E3B\u6A5F\u540D\u7A31"  }
    ,
 };
}
