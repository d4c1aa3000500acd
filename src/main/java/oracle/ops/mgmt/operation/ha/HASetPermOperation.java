package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Changes the access list of a registered resource.
 */
public class HASetPermOperation extends HAOperation {
    private String m_mode;
    private String m_aclString;

    /**
     * @param resourceName the resource
     * @param mode -o (new owner), -g (new primary group) or -u (add or replace an entry)
     * @param aclString the owner, the group, or the entry "user:name:rwx" / "group:name:rwx"
     * @param version the clusterware's version; the change does not depend on it
     */
    public HASetPermOperation(String resourceName, String mode, String aclString, Version version)
        throws HAOperationException {
        // The resource is the only tool argument. The mode and the ACL string are kept for
        // HAOperationImpl.
        super("crs_setperm", new String[] { resourceName });
        m_mode = mode;
        // The ACL string must fit the mode: an owner for -o, a group for -g, an entry for -u.
        m_aclString = aclString;
    }

    public OperationResult run() {
        return HAOperationImpl.setperm(this);
    }

    public String getMode() {
        return m_mode;
    }

    public String getAclString() {
        return m_aclString;
    }
}
