package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskCRSIntegrity;

/**
 * This class represents a component that uses CRS and its related
 * resources.
 */
public class CRSComponent extends Component
{
  /**
   * Constructor.
   * 
   * @param[in] verificationType Type of verification to perform.
   * @throws ComponentInitException If component initialization fails.
   */
  CRSComponent(int verificationType) throws ComponentInitException
  {
    super(verificationType);
    init();
  }
  
  /**
   * {@inheritDoc}
   */
  public void init() throws ComponentInitException
  {
    super.init();
  }

  /**
   * {@inheritDoc}
   */
  public boolean verify()
  {
    /* Run the Components 'check' to ensure if it can 
     * be started and also to eliminate any bad nodes 
     * from the nodelist. */
    boolean retval = checkSetup();

    /* Execute tasks in valid nodelist */
    String[] validNodeArr = getValidNodeList();

    /* Check if all nodes are invalid */
    if (null == validNodeArr)
    {
      /* no validNodeArr - nodelist is bad. */
      return false;
    }

    /* Create and execute tasks as per the Component type. */
    switch (m_verificationType)
    {
      // Only verification type 9 is handled; the setup result is ANDed with the task result, so
      // both must succeed.
      case VERIFY_CRS_INTEGRITY:
        TaskCRSIntegrity taskCRSI = new TaskCRSIntegrity(validNodeArr);
        retval &= taskCRSI.perform();
        Trace.out("\n>>>> CRSComponent:: Upload taskCRSI >>>>>\n");
        // The upload merges the task's per-node statuses by weight into the component's ResultSet,
        // which is what the footer prints.
        m_resultSet.uploadResultSet(taskCRSI.getResultSet());
        break;
      default:
        Trace.out("ERROR: Invalid Verification Type!");
        return false;
    }

    return retval;
  }
}
