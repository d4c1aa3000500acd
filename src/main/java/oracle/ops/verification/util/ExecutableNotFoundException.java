package oracle.ops.verification.util;

import oracle.ops.mgmt.nls.MessageBundle;

public class  ExecutableNotFoundException extends Exception
{
    
    private String m_node;
    private String m_exe;
    private static MessageBundle s_msgBundle   = MessageBundle.getMessageBundle("Prvf");

    public ExecutableNotFoundException(String node, String exe)
    {
        // Message "9500" of the "Prvf" bundle (executable not found) names the executable as its
        // argument 0 and the node as its argument 2.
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
        Object[] objs = {exe, null, node};
        return objs;
    }
    
    
}
