package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese PRKD bundle for zh_CN; any key missing here falls back to the base bundle.
 */
public class PrkdMsg_zh_CN extends ListResourceBundle implements
        PrkdMsgID {

    /**
     * Returns the shared static table that the bundle indexes by key.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The text is written as Unicode escapes; keys must match the base bundle.
     */
    static final Object contents[][] =
    {
        {"3000", "\u65e0\u6cd5\u521d\u59cb\u5316\u5e76\u6ce8\u518c\u96c6\u7fa4\u4ef6"},
        {"3001", "\u5df2\u51c6\u5907\u597d\u63a5\u6536\u5ba2\u6237\u673a\u8bf7\u6c42"},
    };
}
