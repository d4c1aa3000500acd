package oracle.ops.verification.framework.engine.component;

import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Component is the parent or base class.
 * All Components must be derived from this class.
 *
 * Every Component is associated with a ParamManager.
 *
 * Rest of the structure is left for each component to build upon, in
 * accordance with its specific needs.
 *
 * Defines a signature for the verify() function. therefore, any class instance
 * which does not implement the verify() method cannot be instantiated.
 *
 * @see ComponentFactory
 */
public abstract class Component implements VerificationConstants
{
    /**
     * Message bundle used for determining the message IDs for this class
     */
    protected static MessageBundle s_msgBundle =
                                        VerificationUtil.getMessageBundle("Prvf");

    // Constants defining the Verification Type

    /**
     * Constant used by StorageComponent to check for Space Availability.
     */
    public static final int VERIFY_SPACE_AVAIL = 1;

    /**
     * Constant used by StorageComponent to check for Shared Storage Access.
     */
    public static final int VERIFY_SHARED_ACCESS = 2;

    /**
     * Constant used by SystemComponent to compare system requirements.
     */
    public static final int VERIFY_SYSTEM_REQUIREMENTS = 3;

    /**
     * Constant used by SystemComponent to check for Administrative privileges.
     */
    public static final int VERIFY_ADMIN_PRIVILEGES = 4;

    /**
     * Constant used by CFSComponent to check for file system integrity.
     */
    public static final int VERIFY_CFS_INTEGRITY = 5;

    /**
     * Constant used by ClusterMgrComponent to check for integrity of cluster
     * manager software.
     */
    public static final int VERIFY_CLUSTER_MGR_INTEGRITY = 6;

    /**
     * Constant used by ClusterComponent to check for integrity of cluster.
     */
    public static final int VERIFY_CLUSTER_INTEGRITY = 7;

    /**
     * Constant used by OCRComponent to check for integrity of OCR.
     */
    public static final int VERIFY_OCR_INTEGRITY = 8;

    /**
     * Constant used by CRSComponent to check for integrity of CRS.
     */
    public static final int VERIFY_CRS_INTEGRITY = 9;

    /**
     * Constant used by ClusterComponent to verify node connectivity.
     */
    public static final int VERIFY_NODE_CONNECTIVITY = 10;

    /**
     * Constant used by NodeReachComponent to verify node reachability
     * from a source node.
     */
    public static final int VERIFY_NODE_REACHABILITY = 11;

    /**
     * Constant used by ClusterComponent to verify prop compatibility to peers.
     */
    public static final int VERIFY_PEER_COMPATIBILITY = 12;

    /**
     * Constant used by NodeAppComponent for node-app existence.
     */
    public static final int VERIFY_NODEAPP_EXISTENCE= 13;


    // Instance fields for Component

    /**
     * List of nodes we want to execute this verification upon.
     */
    protected String[] m_nodeList;

    /**
     * List of nodes which passed initial setup checks.
     */
    protected String[] m_validNodeList;

    /**
     * An integer value corresponding to the verification type
     * that this Component is expected to perform.
     */
    protected int m_verificationType;

    /**
     * The ParamManager instance for retrieving parameters.
     */
    protected ParamManager m_paramMgr;

    /**
     * Instance to the ResultSet.
     */
    protected ResultSet m_resultSet = new ResultSet();


    // Public Methods

    /**
     * Called to initialize this Component.
     *
     * Calls the overloaded version of the init() method by
     * specifying <CODE>true</CODE> as a value for initNodelist.
     *
     * @throws ComponentInitException  If there is any condition which
     * prevents the proper initialization of this Component.
     *
     * @see #init(boolean)
     */
    public void init() throws ComponentInitException
    {
        // Passing true means every component initialized through this overload gets its candidate
        // nodelist loaded, so getNodeList() is non-null afterwards unless the lookup itself
        // returns null.
        init(true);
    }

    /**
     * Called to initialize this Component.
     *
     * It completes initialization of this Component by retrieving parameters.
     *
     * @param initNodelist If set to <CODE>true</CODE>, initialization results
     * in a Nodelist being initialized. Any <CODE>false</CODE> value is ignored
     * and the Nodelist is not initialized.
     *
     * @throws ComponentInitException  If there is any condition which
     * prevents the proper initialization of this Component.
     *
     */
    public void init(boolean initNodelist) throws ComponentInitException
    {
        // Access the Singleton ParamManager for retrieving parameters
        try
        {
            // ParamManager is a process-wide singleton; it must already be set up before any
            // component is built, otherwise construction fails here with ComponentInitException.
            this.m_paramMgr = ParamManager.getInstance();
        }
        catch (UninitializedParamManagerException upmEx)
        {
            // Only the message is carried over, so the original exception's stack trace is lost at
            // this boundary.
            throw new ComponentInitException(upmEx.getMessage());
        }

        if (initNodelist)
        {
            // Init the Nodelist so that every verification has the nodelist
            try
            {
                // Skipped when initNodelist is false, which leaves m_nodeList null; checkSetup()
                // and the subclass setups dereference getNodeList() and would then throw
                // NullPointerException.
                this.m_nodeList = VerificationUtil.getNodelist();
            }
            catch (NodelistNotFoundException nlnfEx)
            {
                throw new ComponentInitException(nlnfEx.getMessage());
            }
        }// if init list
    }


    // Protected Methods

    /**
     * To perform initial checks for making sure setup can proceed without issue.
     *
     * Tests for user equivalence (unless this is a local node operation) and
     * for the destination location on the nodes. The set of nodes which
     * successfully pass all initial checks becomes the valid node list.
     *
     * @return A boolean value indicating presence of pre-requisites.
     */
    protected boolean checkSetup()
    {
        // local status variable
        boolean succ = false;
        // List of nodes which pass
        Vector succNodes = new Vector();
        // Collected only because checkDestLoc() fills both vectors; failNodes is not read
        // afterwards.
        Vector failNodes = new Vector();

        // Find equivalent nodes from the nodelist
        String[] equivNodes;
        // For a local-node operation the whole candidate list is passed on without any user
        // equivalence test.
        if (VerificationUtil.isLocalNodeOperation())
        {
            // If local node operation, then skip the user equivalence test.
            equivNodes = getNodeList();   // ignore the user equivalence check
        }
        else
        {
            equivNodes = VerificationUtil.getUserEquivalentNodes(getNodeList(),
                                                                 getResultSet());
            // A null array means the equivalence check could not proceed at all; returning here
            // leaves m_validNodeList unchanged, so callers see it as null on a first call.
            if (null == equivNodes)
            {
                return (succ = false); // user equivalence warranted
            }
        }

        // Nodes are split into succNodes and failNodes by the destination location test; only
        // succNodes feed the valid list.
        VerificationUtil.checkDestLoc(equivNodes, getResultSet(),
                                      succNodes, failNodes, true);

        // Check if any nodes passed the destination location check
        if (succNodes.size() > 0)
        {
            // Use the passing nodes as the valid nodes list
            String[] tempNodeList = (String[]) succNodes.toArray(
                                                new String[succNodes.size()]);
            // If no node passes, the valid list is not touched and stays null, which the verify()
            // methods treat as "cannot proceed".
            this.setValidNodeList(tempNodeList);
        }

        // Did all nodes pass our initial checks?
        succ = (succNodes.size() == getNodeList().length);

        // The return value is true only when every candidate passed, e.g. 3 of 4 nodes passing
        // gives false, yet those 3 still become the valid list and verification runs on them.
        Trace.out("succNodes passed setupChecks: " + 
                  VerificationUtil.strVect2List(succNodes));

        return succ;
    }

    /**
     * Returns the current nodelist which is considered the parent nodelist
     * for all possible valid nodelists. This is <i>not</i> the valid nodelist
     * for use by the Task.
     *
     * @return List of nodes which are initial candidates for this operation
     */
    protected String[] getNodeList()
    {
        return m_nodeList;
    }

    /**
     * Call used to overwrite the current Nodelist.
     *
     * @param nodeList The new candidate list of nodes for this operation
     */
    protected void setNodeList(String[] nodeList)
    {
        this.m_nodeList = nodeList;
    }

    /**
     * Returns the valid nodelist verified after initial checks to be then
     * safely used by the tasks.
     *
     * @return List of nodes which are deemed good enough to accept this task.
     */
    protected String[] getValidNodeList()
    {
        return m_validNodeList;
    }

    /**
     * Sets the valid nodelist after initial checks have invalidated some nodes.
     *
     * @param validNodeList new list of valid nodes
     */
    protected void setValidNodeList(String[] validNodeList)
    {
        this.m_validNodeList = validNodeList;
    }


    // Public Methods

    /**
     * Returns the object instance which manages Result data collected
     * during a verification task.
     *
     * @return ResultSet object for the current component.
     */
    public ResultSet getResultSet()
    {
        return m_resultSet;
    }


    // Abstract Methods

    /**
     * Performs the component-specific verification tasks, which are distributed
     * as tasks. The derived class uses the m_paramMgr instance (available to
     * all derived classes) to get values for the parameters and accomplish the
     * specified task.
     *
     * Must be over-ridden by all derived classes.
     *
     * @return A boolean value indicating success or failure of this verification.
     */
    public abstract boolean verify();


    // Accessor

    /**
     * Returns the current verification type for this component.
     *
     * @return One of the constants defined in this Component
     * to result the actual verification type.
     */
    public final int getVerificationType()
    {
        return m_verificationType;
    }


    // Package Methods

    /**
     * A package-private constructor to create objects of any derived class.
     *
     * A verification type can be passed to the Component to make the derived
     * class perform a particular verification.
     *
     * @param verificationType An integer value that contains the type
     * of verification that must be performed .
     *
     * @throws ComponentInitException - If the Component could not be initialized due to a problem
     *
     */
    Component(int verificationType)
    throws ComponentInitException
    {
        // Only the type is stored here; each subclass constructor calls init() itself after this.
        this.m_verificationType = verificationType;
    }

}
