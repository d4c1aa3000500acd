/*
 * Supplies the message texts that ResourceBundle.getBundle picks for the zh_CN locale, keyed by
 * the message numbers "1001" to "1031". Because the class is a ListResourceBundle, getContents
 * hands the whole key/value table to the library, which builds its lookup map from it the first
 * time a key is asked for. Callers then fetch a text by number and fill its numbered placeholders
 * with their own arguments. The key set matches the zh_TW bundle one for one. A number that exists
 * in only one of them would, in the other locale, fall back to a parent bundle or fail with
 * MissingResourceException.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * The resource class for Prkn messages.
 */

public class PrknMsg_zh_CN extends ListResourceBundle implements PrknMsgID
{ public Object[][] getContents()
  {  return contents;
  }
  /**
   * Each row is a {key, text} pair, with keys written as plain string literals and every value a
   * String. A null in either slot makes ListResourceBundle throw NullPointerException while
   * loading. Placeholders {0} to {3} are filled by argument index, not by where they sit in the
   * sentence, so a translation may reorder them. In 1011 they appear as {2}, {1}, {0}, {3}, yet a
   * caller still passes four arguments in the order 0, 1, 2, 3. 1008 embeds \n escapes, so it
   * prints on several lines. 1029 and 1030 start with a tab and keep their option syntax in ASCII.
   * The trailing comma after the last row is legal Java and adds no entry.
   */
  static final Object[][] contents = {
    {"1001"
     , "\u7EC4\u540D\u4E0D\u80FD\u8D85\u8FC7 12 \u4E2A\u5B57\u7B26"  }
    ,
    {"1002"
     , "\u65E0\u6CD5\u6CE8\u518C\u5230\u96C6\u7FA4\u4EF6"  }
    ,
    {"1003"
     , "\u65E0\u6CD5\u4F7F\u7528\u96C6\u7FA4\u4EF6\u8FDB\u884C\u521D\u59CB\u5316"  }
    ,
    {"1004"
     , "\u65E0\u6CD5\u5206\u914D\u5185\u5B58"  }
    ,
    {"1005"
     , "\u4E13\u7528\u6216\u516C\u7528\u6210\u5458\u6570\u636E\u592A\u5927"  }
    ,
    {"1006"
     , "\u9519\u8BEF\u6765\u81EA\u96C6\u7FA4\u4EF6\u5C42"  }
    ,
    {"1007"
     , "\u9519\u8BEF\u6765\u81EA\u64CD\u4F5C\u7CFB\u7EDF\u5C42"  }
    ,
    {"1008"
     , "\u65E0\u6CD5\u52A0\u8F7D\u5171\u4EAB\u5E93 \"{0}\"\n  \u6216\u4ECE\u5C5E\u5E93, \u4ECE\n  {1}=\"{2}\"\n  [{3}]"  }
    ,
    {"1009"
     , "\u672C\u673A\u7CFB\u7EDF\u5185\u90E8\u9519\u8BEF"  }
    ,
    {"1010"
     , "\u8BE5\u7CFB\u7EDF\u6CA1\u6709\u6B63\u786E\u914D\u7F6E\u4E3A\u96C6\u7FA4\u3002"  }
    ,
    {"1011"
     , "\u65E0\u6CD5\u5728\u8282\u70B9 \"{2}\" \u7684\u6CE8\u518C\u8868\u952E \"{1}\" \u4E0B\u68C0\u7D22 \"{0}\" \u7684\u503C, {3}"  }
    ,
    {"1012"
     , "\"{1}\" \u5E73\u53F0\u4E0D\u652F\u6301 \"{0}\" API"  }
    ,
    {"1013"
     , "\u65E0\u6CD5\u5B9A\u4F4D \"{0}\", \u8BF7\u5C06 \"{1}\" \u73AF\u5883\u53D8\u91CF\u8BBE\u7F6E\u4E3A {2} \u7684\u5DF2\u5B89\u88C5\u8DEF\u5F84"  }
    ,
    {"1014"
     , "\u65E0\u6CD5\u5728\u8282\u70B9 \"{0}\" \u4E0A\u6267\u884C\u8FDC\u7A0B\u547D\u4EE4 \"{1}\"\u3002"  }
    ,
    {"1015"
     , "\u65E0\u6CD5\u5C06\u6587\u4EF6 \"{0}\" \u590D\u5236\u5230\u8282\u70B9 \"{2}\" \u4E0A\u7684\u76EE\u6807 \"{1}\", \u9519\u8BEF: \"{3}\"\u3002"  }
    ,
    {"1016"
     , "\u65E0\u6CD5\u5728\u8282\u70B9 \"{1}\" \u4E0A\u521B\u5EFA\u670D\u52A1 \"{0}\", \u9519\u8BEF: \"{2}\"\u3002"  }
    ,
    {"1017"
     , "\u65E0\u6CD5\u5728\u8282\u70B9 \"{1}\" \u4E0A\u542F\u52A8\u670D\u52A1 \"{0}\", \u9519\u8BEF: \"{2}\"\u3002"  }
    ,
    {"1018"
     , "\u672C\u5730\u8282\u70B9\u4E0D\u652F\u6301 \"{0}\" API"  }
    ,
    {"1019"
     , "\u65E0\u6CD5\u5728\u8282\u70B9 \"{1}\" \u4E0A\u521B\u5EFA\u76EE\u5F55 \"{0}\", \u9519\u8BEF: \"{2}\"\u3002"  }
    ,
    {"1020"
     , "\u5E93 \"{0}\" \u7248\u672C \"{1}\" \u4E0E\u9884\u671F\u7684\u7248\u672C \"{2}\" \u4E0D\u5339\u914D"  }
    ,
    {"1021"
     , "\u65E0\u6CD5\u5728\u8282\u70B9 \"{1}\" \u4E0A\u5C06\u670D\u52A1 \"{0}\" \u6807\u8BB0\u4E3A\u5220\u9664, \u9519\u8BEF: \"{2}\"\u3002"  }
    ,
    {"1022"
     , "\u65E0\u6CD5\u68C0\u7D22\u8282\u70B9 \"{1}\" \u4E0A\u7684\u670D\u52A1 \"{0}\" \u7684\u76F8\u5173\u6027\u3002\u9519\u8BEF: \"{2}\"\u3002"  }
    ,
    {"1023"
     , "\u5728\u76F8\u5173\u6027\u5217\u8868 \"{0}\" \u4E2D\u6307\u5B9A\u7684\u67D0\u4E9B\u76F8\u5173\u6027\u4E0D\u4F9D\u8D56\u4E8E\u8282\u70B9 \"{2}\" \u4E0A\u7684\u670D\u52A1 \"{1}\"\u3002"  }
    ,
    {"1024"
     , "\u65E0\u6CD5\u5728\u4EE5\u4E0B\u4F4D\u7F6E \"{1}\" \u4E2D\u627E\u5230\u6587\u4EF6 \"{0}\"\u3002"  }
    ,
    {"1025"
     , "\u8282\u70B9 \"{1}\" \u4E0A\u4E0D\u5B58\u5728\u6587\u4EF6 \"{0}\""  }
    ,
    {"1026"
     , "\u65E0\u6CD5\u68C0\u7D22\u672A\u77E5\u4E3B\u673A \"{0}\" \u7684 IP \u5730\u5740, {1}"  }
    ,
    {"1027"
     , "\u4E0D\u80FD\u52A0\u8F7D\u65E0\u6CD5\u8BC6\u522B\u7684\u5E93 \"{0}\""  }
    ,
    {"1028"
     , "\u65E0\u6CD5\u68C0\u7D22\u6570\u636E\u5E93\u53D1\u884C\u7248\u7248\u672C"  }
    ,
    {"1029"
     , "\t-upgrade -dbname <database> -orahome <oracle_home_path> \u5C06\u6570\u636E\u5E93\u914D\u7F6E\u5347\u7EA7\u5230 Oracle Database 10.2"  }
    ,
    {"1030"
     , "\t-downgrade -dbname <database> -orahome <oracle_home_path> -version <versionstring> \u5C06\u6570\u636E\u5E93\u914D\u7F6E\u964D\u7EA7\u5230 Oracle Database 10.0 \u6216 9.2 (\u57FA\u4E8E versionstring \u7684\u503C)"  }
    ,
    {"1031"
     , "\u65E0\u6CD5\u68C0\u7D22\u672C\u5730\u4E3B\u673A\u540D"  }
    ,
  };
}
