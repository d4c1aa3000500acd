package oracle.ops.verification.util;

import oracle.ops.mgmt.nls.MessageBundle;

public class  AccessDeniedException extends Exception
{
    
    private String m_node;
    private String m_exe;
    private static MessageBundle s_msgBundle   = MessageBundle.getMessageBundle("Prvf");

    public AccessDeniedException(String node, String exe)
    {
        // Message "9500" of the "Prvf" bundle, which AccessDeniedException shares with
        // ExecutableNotFoundException, names the executable as its argument 0 and the node as its
        // argument 2.
        super(s_msgBundle.getMessage("9500", false, strsToObjs(node, exe)));
    }

    public AccessDeniedException(String msg)
    {
        super(msg);
    }
   
    /**
     * Packs the two strings in this order so they fill the message's placeholders.
     */
    private static Object[] strsToObjs(String node, String exe)
    {
        Object[] objs = {exe, null, node};
        return objs;
    }
    
    
}
