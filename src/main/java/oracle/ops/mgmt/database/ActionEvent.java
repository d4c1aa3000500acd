package oracle.ops.mgmt.database;

import java.util.EventObject;

/**
 * A progress event of a database operation: an id, and for per-node events the node, its index
 * in the operation, the operation result and the stage state. Nothing in the project reads
 * the values yet.
 */
public class ActionEvent extends EventObject
{
    private int m_id;
    private String m_node;
    private int m_index;
    private int m_opResult;
    private int m_stageState;

    public ActionEvent(Object src, int id)
    {
        super(src);
        m_id = id;
    }

    public ActionEvent(Object src, int id, String node, int index)
    {
        this(src, id);
        m_node = node;
        m_index = index;
    }

    public ActionEvent(Object src, int id, String node, int index, int opResult, int stageState)
    {
        this(src, id, node, index);
        m_opResult = opResult;
        m_stageState = stageState;
    }
}
