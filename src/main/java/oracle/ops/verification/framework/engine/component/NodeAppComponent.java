package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskNodeAppCreation;

/**
 * NodeAppComponent checks the nodeapp related information across nodes.
 * 
 */
public class NodeAppComponent extends Component 
{

    /**
     * Creates an instance of NodeAppComponent
     *
     * @param verificationType The value corresponding to any of the required verification types
     * @throws ComponentInitException if component could not be instantiated
     */
    NodeAppComponent (int verificationType) throws ComponentInitException 
    {
        super(verificationType);
        init();
    }

    /**
     * Initialize the required params.
     * @throws ComponentInitException
     */ 
    @Override
    public void init ()
    throws ComponentInitException
    {
        super.init();
    }

    /* (non-Javadoc)
     * @see oracle.ops.verification.framework.engine.component.Component#verify()
     */
    @Override
    public boolean verify() 
    {

    	// The result of checkSetup() is not used to stop here; a partial pass still proceeds on
    	// the valid nodes.
    	boolean retval = false;

        // perform pre-req checks
        retval = this.checkSetup();

        String[] validNodeArr = null;
        // A null valid list means setup checks left no usable nodes.
        if (null == (validNodeArr = this.getValidNodeList()) )
        {
            return false;
        }

        switch (this.m_verificationType)
        {
            case VERIFY_NODEAPP_EXISTENCE:
            {
                // construct task
                TaskNodeAppCreation taskNAC = 
                    new TaskNodeAppCreation( this.getValidNodeList() );

                // perform task
                retval &= taskNAC.perform();

                // merge result sets
                Trace.out("\n>>>> NodeAppComponent:: Upload taskNAC >>>>>\n");
                this.m_resultSet.uploadResultSet(taskNAC.getResultSet());
                // Success is judged from the merged result set rather than from retval, so any
                // failure recorded earlier in setup also makes this return false.
                return !this.m_resultSet.anyFailure();
            }
            
            default:
                Trace.out("ERROR: Invalid Verification Type!");
                return false;
        } // switch

    } // verify

}
