package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskSharedStorageAccess;
import oracle.ops.verification.framework.engine.task.TaskSpaceAvail;
import oracle.ops.verification.framework.param.Argument;

/**
 * Storage Component is meant to check for accessibility and connectivity 
 * to shared storage between nodes.
 * <p>
 *
 */
public class StorageComponent extends Component 
{
	/**
	 * Set only for VERIFY_SPACE_AVAIL; m_storageIDlist is set only for VERIFY_SHARED_ACCESS, and
	 * the fields of the other mode stay null or 0.
	 */
	String m_location;
	long   m_reqdSpace;
	String[] m_storageIDlist;
	
	/**
	 * Creates an instance of StorageComponent
	 * 
	 * @param verificationType A constant indicating one of the
	 * verification types inside this Storage Component.
	 *
	 * @throws ComponentInitException  If there is any condition which
	 * prevents the proper initialization of this Component.
	 */
	StorageComponent(int verificationType)
	throws ComponentInitException
	{
		super(verificationType);
		init();
	}
	
	/**
	 * Called for performing initializations for each component.
	 *
	 * @throws ComponentInitException  If there is any condition which
	 * prevents the proper initialization of this Component.
	 */
	@Override
	public void init()
	throws ComponentInitException
	{
		super.init();
		
		switch (m_verificationType)
		{
			case VERIFY_SPACE_AVAIL:
				this.m_location = this.m_paramMgr.getSinglePartArgVal(
												Argument.ARG_STORAGELOCATION);
				Trace.out("==== ParamManager reports location as " 
						  + this.m_location);
				String reqSpace = this.m_paramMgr.getSinglePartArgVal(
													Argument.ARG_DISKSPACE);
				// A missing or non-numeric disk space argument throws NumberFormatException, which
				// is not wrapped in ComponentInitException.
				this.m_reqdSpace = Long.parseLong(reqSpace);
				Trace.out("==== ParamManager reports required as " 
						  + this.m_reqdSpace);
				break;
				
			case VERIFY_SHARED_ACCESS:
				this.m_storageIDlist = this.m_paramMgr.getMultiPartArgVal(
													Argument.ARG_STORAGEIDLIST);
				break;
				
			default:
				;
		}
	}
	
	/**
	 * Performs the verification task for determining accessibility to disks
	 * or connectivity to shared storage between nodes.
	 * <p>
	 * 
	 *
	 * @return A boolean value indicating success or failure of this verification.
	 */
    @Override
    public boolean verify() 
    {
        boolean retval = false;

        // perform pre-req checks
        retval = this.checkSetup();

        // Check if overall setup-check passed
        String[] validNodeArr = null;
        // A partial setup pass still runs the task on the passing nodes, while retval carries the
        // false forward via &=.
        if ( null == (validNodeArr = this.getValidNodeList()) )
        {
            return false; // setup-checks failed
        }

        switch (this.m_verificationType)
        {
            case VERIFY_SPACE_AVAIL:
            {
                // construct task
                TaskSpaceAvail taskSpcAvl = 
                    new TaskSpaceAvail(validNodeArr);
                taskSpcAvl.setLocation(this.m_location);
                taskSpcAvl.setReqdSpace(this.m_reqdSpace);

                // perform task
                retval &= taskSpcAvl.perform();

                // merge result sets
                Trace.out("\n>>>> StorageComponent:: Upload taskSpcAvl >>>>>\n");
                this.m_resultSet.uploadResultSet(taskSpcAvl.getResultSet());

                return retval;
            }
            
            case VERIFY_SHARED_ACCESS:
            {
                // construct task
                TaskSharedStorageAccess taskSSA = 
                    new TaskSharedStorageAccess(validNodeArr);
                taskSSA.setStorageIDlist(this.m_storageIDlist);

                // perform task
                retval &= taskSSA.perform();

                // merge result sets
                Trace.out("\n>>>> StorageComponent:: Upload taskSSA >>>>>\n");
                this.m_resultSet.uploadResultSet(taskSSA.getResultSet());
                
                return retval;
            }
            
            default:
                Trace.out("ERROR: Invalid Verification Type!");
                return false;
        } // switch

    } // verify

}
