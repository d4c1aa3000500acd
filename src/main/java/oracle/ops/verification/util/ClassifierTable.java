package oracle.ops.verification.util;

import java.util.Collection;
import java.util.Vector;

/**
 * Sorts objects into groups by a key: the objects put with equal keys form one group. A null key
 * is a key like any other.
 */
public class ClassifierTable
{
    /** The keys, in the order they were first put. */
    private Vector m_keys = new Vector();

    /** One Vector of objects per key, in the order of m_keys. */
    private Vector m_groups = new Vector();

    public void put(Object key, Object value)
    {
        // indexOf compares with equals and matches null to null, so all null keys form one group;
        // the search is linear in the number of keys.
        int index = m_keys.indexOf(key);
        if (-1 == index)
        {
            m_keys.add(key);
            m_groups.add(new Vector());
            // The new group is the last one, in step with its key in m_keys.
            index = m_keys.size() - 1;
        }
        ((Vector) m_groups.get(index)).add(value);
    }

    /**
     * @return the groups, one Collection per key, in the order their keys were first put
     */
    public Collection subGroups()
    {
        // The live groups, not a copy; each element is a Vector.
        return m_groups;
    }
}
