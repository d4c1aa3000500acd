package oracle.ops.mgmt.operation.ha;

/**
 * Thrown when an HA operation on a clusterware resource cannot be set up.
 */
public class HAOperationException extends Exception {
    /**
     * Keeps the cause, so the failure behind the set-up is reported with it.
     */
    public HAOperationException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
