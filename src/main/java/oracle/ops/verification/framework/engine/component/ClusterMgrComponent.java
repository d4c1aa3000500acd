package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskClusterMgrIntegrity;

/**
 * This class represents a component on which cluster manager operates.
 */
public class ClusterMgrComponent extends Component
{
  /** 
   * Constructor.
   * 
   * @param[in] verificationType Verification type to be performed.
   * @throws ComponentInitException If component initialization fails.
   */
  ClusterMgrComponent(int verificationType) throws ComponentInitException
  {
    // The subclass init() runs after super() returns, once the verification type has been stored.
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
    // The setup outcome is kept and ANDed with the task result, so a failed setup on some nodes
    // still yields false overall.
    boolean retval = checkSetup();

    /* Execute tasks in valid nodelist */
    String[] validNodeArr = getValidNodeList();

    /* Check if all nodes are invalid */
    if (null == validNodeArr)
    {
      /* no validNodeArr - nodelist is bad.. */
      return false;
    }

    /* Create and execute tasks as per the Component type. */
    switch (m_verificationType)
    {
      // Verification type 6 is the only type handled; any other type returns false and uploads
      // nothing.
      case VERIFY_CLUSTER_MGR_INTEGRITY:
        TaskClusterMgrIntegrity taskCMI = new TaskClusterMgrIntegrity(validNodeArr);
        retval &= taskCMI.perform();
        Trace.out("\n>>>> ClusterMgrComponent:: Upload taskCMI >>>>>\n");
        // Uploading after perform() puts the task's per-node results into the set printed in the
        // report footer.
        m_resultSet.uploadResultSet(taskCMI.getResultSet());
        break;
      default:
        Trace.out("ERROR: Invalid Verification Type!");
        return false;
    }
    return retval;
  }

}// end class
