package oracle.ops.mgmt.database;

import java.util.EventListener;

/**
 * Receives the progress events of database operations (see ParallelServer.addEventListener).
 */
public interface ActionListener extends EventListener
{
    /**
     * The event carries only its source; the id and node details are not available.
     */
    public void performEvent(ActionEvent ev);
}
