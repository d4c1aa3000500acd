/*
 * Korean variant that getBundle selects for Korean locales; keys missing here fall back to the
 * base PrkdMsg.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkdMsg_ko extends ListResourceBundle implements
        PrkdMsgID {

    public Object[][] getContents()
    {
        return contents;
    }

    static final Object contents[][] =
    {
        {"3000", "\ud074\ub7ec\uc2a4\ud130\uc6e8\uc5b4\uc5d0\uc11c \ucd08\uae30\ud654 \ubc0f \ub4f1\ub85d \uc2e4\ud328"},
        {"3001", "\ud074\ub77c\uc774\uc5b8\ud2b8 \uc694\uccad \uc218\uc2e0 \uc900\ube44"},
    };
}
