package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskAdminPrivileges;
import oracle.ops.verification.framework.engine.task.TaskSystemRequirements;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * SystemComponent is used for two types of verifications.
 * <p> 
 * <ul>
 *      <li>Checking System Requirements</li>
 *      <li>Checking Administrative Privileges</li>
 * </ul>
 *<p>
 * It is recommended to use
 * the formal constants VERIFY_ADMIN_PRIVILEGES and VERIFY_SYSTEM_REQUIREMENTS
 * to avoid confusion between the two types of verifications.
 *
 *
 */
public class SystemComponent extends Component 
{
    private String m_operation;	
    /**
     * When true, checkSetup() skips the standard setup checks and the admin privilege task is told
     * to check user equivalence itself.
     */
    private boolean m_toCheckUserEquiv = false; // set to true only for admprv
    private String  m_product;
    private String  m_release;
    private String  m_osdba;
    private String  m_oraInv;
    private String  m_oracleHome;

    /**
     * Creates an instance of SystemComponent
     *
     * @param verificationType A constant indicating one of the
     * verification types inside this System Component.
     *
     * @exception ComponentInitException  If there is any condition which
     * prevents the proper initialization of this Component.
     */
    SystemComponent(int verificationType)
    throws ComponentInitException
    {
        super(verificationType);
        init();
    }

    /**
     * Called for performing initializations for each component.
     * <p>
     * Based on the verificationType, this method will
     * retrieve parameter values specific to that verification.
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
            case VERIFY_SYSTEM_REQUIREMENTS:
                this.m_product = this.m_paramMgr.getSinglePartArgVal(
                                                        Argument.ARG_PRODUCT);
                this.m_osdba = this.m_paramMgr.getSinglePartArgVal(
                                                        Argument.ARG_GROUP_OSDBA);
                // For system requirements a missing OSDBA or inventory group falls back to the
                // platform default; the admin privilege path keeps null values.
                if (this.m_osdba == null)
					this.m_osdba = VerificationUtil.getDefaultDbaGroup();
                this.m_oraInv = this.m_paramMgr.getSinglePartArgVal(
                                                        Argument.ARG_GROUP_ORAINV);
                if (this.m_oraInv == null)
                    this.m_oraInv = VerificationUtil.getDefaultOraInvGroup();

                break;

            case VERIFY_ADMIN_PRIVILEGES:
                this.m_operation = this.m_paramMgr.getSinglePartArgVal(
													Argument.ARG_OPERATION);
                Trace.out("==== ParamManager reports operation as " 
                            + this.m_operation);
                this.m_osdba = this.m_paramMgr.getSinglePartArgVal(
                                                    Argument.ARG_GROUP_OSDBA);
                Trace.out("==== ParamManager reports OSDBA as: " 
                            + this.m_osdba);
                this.m_oraInv = this.m_paramMgr.getSinglePartArgVal(
                                                    Argument.ARG_GROUP_ORAINV);
                Trace.out("==== ParamManager reports ORAINV as: " 
                            + this.m_oraInv);
                this.m_oracleHome = this.m_paramMgr.getSinglePartArgVal(
                                                    Argument.ARG_ORACLEHOME);
				Trace.out("==== ParamManager reports Oracle Home as: " 
								+ this.m_oracleHome);
                // No break follows, so control falls through to the empty default.
                this.m_toCheckUserEquiv = true; // only for admprv

            default:
                ;
        }
    }

    @Override
    protected boolean checkSetup() 
    {
		boolean succ = false;
        // Both conditions hold only after init() has run for VERIFY_ADMIN_PRIVILEGES; in that case
        // every candidate node is copied into the valid list.
        if (this.m_toCheckUserEquiv 
			&& this.m_verificationType == VERIFY_ADMIN_PRIVILEGES) 
        { 
            // For admprv, skip the setup checks; all nodes are taken as valid
            String[] nodeList = this.getNodeList();
            String[] validNodeList = new String[nodeList.length];
            System.arraycopy(nodeList, 0, validNodeList, 0, validNodeList.length);

            this.setValidNodeList(validNodeList);
			succ = true;
        }
		else 
		{
            // everything else is standard. Do all checks.
            succ = super.checkSetup();            
		}
		
		return succ;
    }
    
    
    
    /**
     * Performs the verification task for determining whether System
     * Requirements or Administrative Privileges are met.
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
        if ( null == (validNodeArr = this.getValidNodeList()) )
        {
            return false; // setup-checks failed
        }

        switch (this.m_verificationType)
        {
            case VERIFY_SYSTEM_REQUIREMENTS:
            {
                // construct task
                TaskSystemRequirements taskSR = 
                    new TaskSystemRequirements(validNodeArr);
                taskSR.setProduct(this.m_product);
                // m_release is never assigned in this class, so it is passed as null.
                taskSR.setRelease(this.m_release);

                retval &= taskSR.perform();

                // merge result sets
                Trace.out("\n>>>> SystemComponent:: Upload taskSR >>>>>\n");
                this.m_resultSet.uploadResultSet(taskSR.getResultSet());

                return retval;
            }

            case VERIFY_ADMIN_PRIVILEGES:
            {
                // construct task
                TaskAdminPrivileges taskAP = 
                    new TaskAdminPrivileges(validNodeArr, this.m_operation ); 
                
                taskAP.setOSDBA(this.m_osdba);
                taskAP.setOraInv(this.m_oraInv);
				// Set checked or unchecked user equivalence for admprv
				taskAP.setCheckUserEquiv(this.m_toCheckUserEquiv);
                taskAP.setOracleHome(this.m_oracleHome);

                // perform task
                retval &= taskAP.perform();

                // merge result sets
                Trace.out("\n>>>> SystemComponent:: Upload taskAP >>>>>\n");
                this.m_resultSet.uploadResultSet(taskAP.getResultSet());

                return retval;
            }

            default:
                Trace.out("ERROR: Invalid Verification Type!");
                return false;
        } // switch

    } // verify

}
