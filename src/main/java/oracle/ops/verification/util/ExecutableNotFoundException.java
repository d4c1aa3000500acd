package oracle.ops.verification.util;

import oracle.ops.mgmt.nls.MessageBundle;

public class  ExecutableNotFoundException extends Exception
{
    
    private String m_node;
    private String m_exe;
    private static MessageBundle s_msgBundle   = MessageBundle.getMessageBundle("Prvf");

    public ExecutableNotFoundException(String node, String exe)
    {
        // Uses the same message key "9500" as AccessDeniedException, with the node and the
        // executable as the arguments.
        super(s_msgBundle.getMessage("9500", false, strsToObjs(node, exe)));
    }

    public ExecutableNotFoundException(String msg)
    {
        super(msg);
    }
   
    /**
     * Argument order sets which placeholder gets the node and which gets the executable.
     */
    private static Object[] strsToObjs(String node, String exe)
    {
        Object[] objs = {node, exe};
        return objs;
    }
    
    
}
