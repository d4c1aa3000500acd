/*
 * Japanese variant that ResourceBundle.getBundle selects for Japanese locales.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkdMsg_ja extends ListResourceBundle implements
        PrkdMsgID {

    public Object[][] getContents()
    {
        return contents;
    }

    static final Object contents[][] =
    {
        {"3000", "\u30af\u30e9\u30b9\u30bf\u30a6\u30a7\u30a2\u3067\u306e\u521d\u671f\u5316\u304a\u3088\u3073\u767b\u9332\u306b\u5931\u6557\u3057\u307e\u3057\u305f"},
        {"3001", "\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u306e\u30ea\u30af\u30a8\u30b9\u30c8\u3092\u53d7\u3051\u53d6\u308b\u6e96\u5099\u304c\u3067\u304d\u307e\u3057\u305f"},
    };
}
