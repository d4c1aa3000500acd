package oracle.ops.mgmt.nodeapps;

/**
 * Thrown when a node's virtual IP or its address is invalid or cannot be managed.
 */
public class VirtualIPException extends Exception {
    public VirtualIPException(String msg) {
        super(msg);
    }

    /**
     * The cause is the lookup's UnknownHostException, or null when the address is blank.
     */
    public VirtualIPException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
