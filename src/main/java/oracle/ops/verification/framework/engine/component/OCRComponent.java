package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskOCRIntegrity;

/**
 * OCRComponent checks for the integrity of the OCR configuration.
 *
 */
public class OCRComponent extends Component
{
    OCRComponent(int verificationType) throws ComponentInitException 
    {
        super(verificationType);
        init();
    }

    /**
     * initialize the required parameters.
     *
     * @throws ComponentInitException if initialization prerequisites could not be fulfilled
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
        boolean retval = false;

        // perform pre-req checks
        retval = this.checkSetup();

        // Check if operation can proceed
        String[] validNodeArr = null;
        // Verification continues on the valid nodes even when only some of them passed setup;
        // retval then stays false through the &= below.
        if ( null == (validNodeArr = this.getValidNodeList()) )
        {
            return false;
        }

        switch (this.m_verificationType)
        {
            case VERIFY_OCR_INTEGRITY:
            {
                // construct task
                TaskOCRIntegrity taskOCRI = 
                    new TaskOCRIntegrity(validNodeArr);

                // perform task
                retval &= taskOCRI.perform();

                // merge result sets
                Trace.out("\n>>>> OCRComponent:: Upload taskOCRI >>>>>\n");
                this.m_resultSet.uploadResultSet(taskOCRI.getResultSet());
                
                return retval;
            }
            
            default:
                Trace.out("ERROR: Invalid Verification Type!");
                return false;
        } // switch

    } // verify

}
