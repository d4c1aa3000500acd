/*
 * Gathers the storage entries found on one node, along with that node's Result. Entries are kept
 * twice: grouped by type in a Hashtable from Integer to Vector, and in one flat Vector in
 * insertion order. Both add methods update the two views and the counters together, and toString
 * reports the counters.
 */
package oracle.ops.verification.framework.storage;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;

/**
 * An object of this class contains all information gathered for
 * a particular node: its storage info and its Result.
 */
public class NodeStorageInfo
{
    private String m_name = null;
    /**
     * Total number of entries added, duplicates included.
     */
    private int m_numStorage = 0;
    /**
     * Number of distinct type keys present in m_storageTable.
     */
    private int m_numStorageClasses = 0;
    private Hashtable m_storageTable;
    private Vector m_allStorage;
    private Result m_result;

    public NodeStorageInfo(String name)
    {
        m_name = name;
        m_storageTable = new Hashtable();
        m_result = new Result();
        m_allStorage = new Vector();
    }

    /**
     * Groups the entry under its own getType(). The first entry of a type creates the group and
     * raises the class count. The same object added twice is stored twice.
     */
    public void addStorage(StorageInfo storage)
    {
        int type = storage.getType();
        Integer key = new Integer(type);

        Vector typeSubgroup = (Vector) m_storageTable.get(key);

        if (null == typeSubgroup) {
            typeSubgroup = new Vector(5);
            m_storageTable.put(key, typeSubgroup);
            m_numStorageClasses++;
        }
        typeSubgroup.add(storage);
        m_allStorage.add(storage);
        m_numStorage++;
        Trace.out("Added storage " + storage + " to node " + this);
    }

    /**
     * Files the whole list under the given type without checking each entry's getType(). An empty
     * list still creates the group and counts as a class.
     */
    public void addStorage(Vector storageList, int type)
    {
        Integer key = new Integer(type);

        Vector typeSubgroup = (Vector) m_storageTable.get(key);

        if (null == typeSubgroup) {
            typeSubgroup = new Vector();
            m_storageTable.put(key, typeSubgroup);
            m_numStorageClasses++;
        }
        typeSubgroup.addAll(storageList);
        m_allStorage.addAll(storageList);
        m_numStorage += storageList.size();
    }

    /**
     * Returns the stored Vector itself, or null when no storage of that type was added.
     */
    public Vector getStorageByType(int type)
    {
        Integer key = new Integer(type);
        Vector stList = (Vector) m_storageTable.get(key);

        if (null != stList) {
            Trace.out("Returning "
                      + stList.size()
                      + " of "
                      + sStorageUtil.getTypeStr(type)
                      + " from node " + m_name);
        }

        return stList;
    }

    /**
     * Returns the live flat list itself, not a copy.
     */
    public Vector getAllStorage()
    {
        return m_allStorage;
    }

    public String getName()
    {
        return m_name;
    }

    public Result getResult()
    {
        return m_result;
    }

    public void setResult(Result result)
    {
        m_result = result;
    }

    public String toString()
    {
        return "<"
               + m_name + "| numStorage: "
               + m_numStorage + "| numStorageClasses "
               + m_numStorageClasses + ">";
    }
    /**
     * Appends each entry's toString right after "Node:" and the name, with no separator between
     * entries.
     */
    public String printAllStorage()
    {
        String result = "";
        result = result.concat("Node:"+m_name);
        Enumeration e = m_allStorage.elements();
        while(e.hasMoreElements())
            result = result.concat(e.nextElement().toString());
        return result;
    }
}
