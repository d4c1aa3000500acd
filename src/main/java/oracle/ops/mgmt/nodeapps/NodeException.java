package oracle.ops.mgmt.nodeapps;

/**
 * Thrown when an operation on a node application fails.
 */
public class NodeException extends Exception {
    public NodeException(String msg) {
        super(msg);
    }

    /**
     * Keeps the cause, such as an HA or utility exception, so its stack trace is not lost.
     */
    public NodeException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
