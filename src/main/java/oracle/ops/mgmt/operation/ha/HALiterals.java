package oracle.ops.mgmt.operation.ha;

/**
 * Constants of the HA operations, shared by the classes that implement it. None is referenced
 * yet.
 */
public interface HALiterals {
}
