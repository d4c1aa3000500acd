package oracle.ops.verification.framework.config;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The constraints of the constraint data file, by branch name.
 */
public class ConstraintDataSegment extends DataSegment
{
    /**
     * Branch name to Vector of Constraint.
     */
    private Hashtable m_branches = new Hashtable();

    ConstraintDataSegment(String name)
    {
        super(name);
    }

    /**
     * Adds a branch; a branch of the same name read earlier is replaced.
     */
    void addBranch(String name, Vector constraints)
    {
        // Hashtable.put throws NullPointerException for a null name or a null Vector.
        m_branches.put(name, constraints);
    }

    /**
     * @param    name branch name
     * @return   the constraints of the branch, or null when the file has no such branch
     */
    public Vector getBranch(String name)
    {
        // Lookup is by exact, case-sensitive branch name.
        return (Vector) m_branches.get(name);
    }
}
