package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskCFSIntegrity;
import oracle.ops.verification.framework.param.Argument;

/**
 * This class represents a component that uses CFS.
 */
public class CFSComponent extends Component
{
  /* The name of the file system. */
  String m_fileSystem;

  /**
   * Constructor.
   * 
   * @param[in] verificationType Type of verification to perform.
   * @throws ComponentInitException If component initialization fails.
   */
  CFSComponent(int verificationType) throws ComponentInitException
  {
    super(verificationType);
    // init() is called after super(), so it sees the verification type that super() stores.
    init();
  }

  /**
   * {@inheritDoc}
   */
  public void init() throws ComponentInitException
  {
    super.init();

    // If the argument is absent the file system may be null, and it is passed to the task
    // unchanged.
    m_fileSystem = m_paramMgr.getSinglePartArgVal(Argument.ARG_FILESYSTEM);
    Trace.out("==== ParamManager reports File System is: " + m_fileSystem);
  }

  /**
   * {@inheritDoc}
   */
  public boolean verify()
  {

    // A failed setup does not stop the run; it only forces a false return through &=, as long as
    // some valid nodes remain.
    boolean retval = checkSetup();

    /* Execute tasks in valid nodelist */
    String[] validNodeArr = getValidNodeList();

    /* Check if all nodes are invalid */
    if (null == validNodeArr)
    {
      /* no validNodeArr - nodelist is bad.. */
      return false;
    }

    switch (m_verificationType)
    {
      // Only verification type 5 is handled here; any other type returns false without uploading
      // results.
      case VERIFY_CFS_INTEGRITY:
        TaskCFSIntegrity taskCFSI = new TaskCFSIntegrity(validNodeArr,
            m_fileSystem);
        retval &= taskCFSI.perform();
        Trace.out("\n>>>> CFSComponent:: Upload taskCFSI >>>>>\n");
        // Results are uploaded after perform() so that the component's ResultSet reflects the task
        // outcome for the report footer.
        m_resultSet.uploadResultSet(taskCFSI.getResultSet());
        break;
      default:
        Trace.out("ERROR: Invalid Verification Type!");
        return false;
    }

    return retval;
  }

}
