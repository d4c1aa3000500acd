package oracle.ops.verification.framework.engine.component;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * NodeReachComponent checks for node reachability from a specified source node
 * 
 * It has just one functionality, that of verifying node reachability.
 * Call this only when node reachability is to be verified. All other cases of 
 * node reachability are handled from ClusterComponent.
 * 
 */
public class NodeReachComponent extends Component 
{

	// Source node from which reachability is checked
    private String m_sourceNode;
	
    /**
     * Creates an instance of NodeReachComponent
     *
     * @param verificationType The value corresponding to any of the required verification types
     * @throws ComponentInitException if component could not be instantiated
     */
    NodeReachComponent (int verificationType) throws ComponentInitException 
    {
        super(verificationType);
        init();
    }

    /**
     * Initialize the required params.
     *
     * @throws ComponentInitException if initialization prerequisites could not be fulfilled
     */ 
    @Override
    public void init () 
    throws ComponentInitException
    {
    	// Getting the nodelist
    	super.init();
        // May be null when no source node was given; checkSetup() then skips all source-node
        // checks.
        this.m_sourceNode = this.m_paramMgr.getSinglePartArgVal(
        										Argument.ARG_SRCNODE);
        Trace.out("==== ParamManager reports source node as " 
        		  + this.m_sourceNode);
    }

    
    /* (non-Javadoc)
     * @see oracle.ops.verification.framework.engine.component.Component#checkSetup()
     */
    @Override
    protected boolean checkSetup()
    {
    	boolean succ = true;
    	// With no source node, every candidate node is taken as valid and setup reports success.
    	if (null != m_sourceNode)
    	{
    		// Nodes which pass and fail the destination location check
            Vector succNodes = new Vector();
            Vector failNodes = new Vector();
    		
            String[] refNodeList = new String[] {m_sourceNode};
            ResultSet tmpResultSet = new ResultSet();
    		
            // First check if node is reachable
    		if (!VerificationUtil.isNodeReachable(m_sourceNode))
    		{
		        ReportUtil.printError(
		        	s_msgBundle.getMessage("4107", false, refNodeList));
		        (this.getResultSet()).addResult(this.getNodeList(), Result.OPERATION_FAILED);
		        return false; // warning -- source node unreachable (4107)
    		}
    		
    		// Second check for user equivalence on the source node
    		if (!VerificationUtil.isUserEquivalenceOnNode(m_sourceNode, false))
    		{
		        ReportUtil.printError(
		        	s_msgBundle.getMessage("4108", false, refNodeList) );
		        (this.getResultSet()).addResult(this.getNodeList(), Result.OPERATION_FAILED);
		        return false; // user equivalence warranted (4108)
    		}

    		// Third -- check the destination location on the source node
	        boolean destLocSucc = VerificationUtil.checkDestLoc(
	        				refNodeList, tmpResultSet, succNodes, failNodes, true);
	        if (!destLocSucc)
	        {
	        	Trace.out("SourceNode didn't pass setup checks: checkDestLoc");
	        	(this.getResultSet()).addResult(this.getNodeList(), Result.OPERATION_FAILED);
	            return false; // destination location check failed
	        }
    	}
    	
        /*
         * Since all nodes are good for this operation, we have to copy the 
         * verified node list to the valid node list.
         */
        String[] nodeList = this.getNodeList();
        // Copies the array so that later changes to the valid list do not alias the candidate
        // nodelist.
        String[] validNodeList = new String[nodeList.length];
        System.arraycopy(nodeList, 0, validNodeList, 0, validNodeList.length);

        this.setValidNodeList(validNodeList);    	
        
    	return succ;
    }

    
    /* (non-Javadoc)
     * @see oracle.ops.verification.framework.engine.component.Component#verify()
     */
    @Override
    public boolean verify() 
    {
        boolean retval = false;
        
        // perform pre-req checks
        retval = this.checkSetup();
        // Unlike the other components, any setup failure stops the verification here.
        if (!retval)
        {
        	return false;
        }

        String[] validNodeArr = null;
		if ( null == (validNodeArr = this.getValidNodeList()) )
		{
			return false;
		}

        // construct task
        TaskNodeConnectivity taskNodeReach = 
            new TaskNodeConnectivity(validNodeArr);
        // task type 1: reachability from the source node
        taskNodeReach.setTaskType(1);
        taskNodeReach.setSourceNode(this.m_sourceNode);

        // perform task
        retval &= taskNodeReach.perform();
        // merge result sets
        Trace.out("\n>>>> NodeReachComponent:: Upload taskNodeReach >>>>>\n");
        this.m_resultSet.uploadResultSet(taskNodeReach.getResultSet());

        return retval;
    }
    
}
