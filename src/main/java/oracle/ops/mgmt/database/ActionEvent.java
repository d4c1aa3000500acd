package oracle.ops.mgmt.database;

import java.util.EventObject;

/**
 * A progress event of a database operation. The values it is given (an id, and for per-node
 * events the node, its index in the operation, the operation result and the stage state) are
 * not kept: nothing in the project reads them.
 */
public class ActionEvent extends EventObject
{
    public ActionEvent(Object src, int id)
    {
        // Only the source is kept, so listeners cannot tell one event from another except by their
        // source.
        super(src);
    }

    public ActionEvent(Object src, int id, String node, int index)
    {
        this(src, id);
    }

    public ActionEvent(Object src, int id, String node, int index, int opResult, int stageState)
    {
        this(src, id, node, index);
    }
}
