package oracle.ops.mgmt.database;

/**
 * Thrown when a listener cannot be found, queried, started, stopped or reloaded.
 */
public class ListenerException extends Exception
{
    /**
     * Read once, when the class loads; the separator follows the platform of the JVM that builds
     * the message.
     */
    private static String s_newline = System.getProperty("line.separator");

    public ListenerException()
    {
        super();
    }

    public ListenerException(String msg)
    {
        super(msg);
    }

    /**
     * The detail (the listener tool's error lines or the cause's message) goes on a new line after
     * the message, because callers read only getMessage().
     */
    public ListenerException(String msg, String detail)
    {
        // A null detail appears as the text "null".
        super(msg + s_newline + detail);
    }
}
