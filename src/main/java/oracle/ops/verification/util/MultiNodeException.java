package oracle.ops.verification.util;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Gathers the failures of an operation run on several nodes, by node, so that the nodes
 * without failures can still be used.
 */
public class MultiNodeException extends Exception
{
    /** Node name to the Vector of that node's throwables. */
    private Hashtable m_nodeThrowables = new Hashtable();

    /** Every throwable, in the order they were added. */
    private Vector m_throwables = new Vector();

    public MultiNodeException()
    {
        super();
    }

    public void addThrowable(String node, Throwable t)
    {
        // Hashtable takes no null key, so a null node throws NullPointerException here.
        Vector nodeThrowables = (Vector) m_nodeThrowables.get(node);
        if (nodeThrowables == null)
        {
            nodeThrowables = new Vector();
            m_nodeThrowables.put(node, nodeThrowables);
        }
        nodeThrowables.addElement(t);
        // Also kept in the flat list, so getThrowables() keeps the order across nodes.
        m_throwables.addElement(t);
    }

    /**
     * @return the throwables of the node, or null when the node has none
     */
    public Collection getThrowables(String node)
    {
        // The node's live Vector, not a copy.
        return (Collection) m_nodeThrowables.get(node);
    }

    /**
     * @return the throwables of all the nodes
     */
    public Collection getThrowables()
    {
        // Each throwable appears once, whatever its node.
        return m_throwables;
    }
}
