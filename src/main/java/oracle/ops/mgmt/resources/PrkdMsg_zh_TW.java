package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese PRKD bundle for zh_TW; any key missing here falls back to the base bundle.
 */
public class PrkdMsg_zh_TW extends ListResourceBundle implements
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
        {"3000", "\u7121\u6cd5\u8d77\u59cb\u4e26\u5411\u53e2\u96c6\u8edf\u9ad4\u8a3b\u518a"},
        {"3001", "\u6e96\u5099\u597d\u63a5\u6536\u7528\u6236\u8981\u6c42"},
    };
}
