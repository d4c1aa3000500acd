package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Reads the access list of a registered resource, a line of entries "owner:name:rwx",
 * "pgrp:name:rwx", "other::r--", "user:name:rwx", ... separated by commas.
 */
public class HAGetPermOperation extends HAOperation {
    private String m_userName;

    public HAGetPermOperation(String resourceName, Version version) throws HAOperationException {
        // The version is not used. Only the resource name goes to the tool.
        super("crs_getperm", new String[] { resourceName });
    }

    /** Reads the access list and keeps the resource's owner. */
    public OperationResult run() {
        HAOperationResult result = HAOperationImpl.getperm(this);
        String[] output = result.getOutput();
        // Output is parsed only on status 0. A failed run leaves the owner as it was.
        for (int i = 0; result.getStatus() == 0 && i < output.length; i++) {
            // A line is trimmed, then split on commas into entries.
            String[] entries = output[i].trim().split(",");
            for (int j = 0; j < entries.length; j++) {
                String[] fields = entries[j].split(":");
                // Only an entry of exactly three fields whose kind is "owner" counts, e.g.
                // "owner:crsuser:rwx" gives "crsuser". When several match, the last one wins.
                if (fields.length == 3 && fields[0].equals("owner")) {
                    m_userName = fields[1];
                }
            }
        }
        return result;
    }

    /** The owner of the resource; null before a run that read it. */
    public String getUserName() {
        return m_userName;
    }
}
