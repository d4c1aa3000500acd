package oracle.ops.verification.framework.engine.component;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.TaskClusterIntegrity;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskPeerCompatibility;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This component represents the whole cluster.
 */
public class ClusterComponent extends Component
{
  /* Arguments that this component deals with */
  private String m_referenceNode;
  private String m_sourceNode;
  private String[] m_IPAddrList;
  private String[] m_interfaceList;

  /* Set to false by checkSetup() when the reference node fails its checks */
  private boolean m_isRefNodeOk = true;

  /**
   * Constructor.
   * 
   * @param[in] verificationType Verification type to be performed.
   * @throws ComponentInitException If component initialization fails.
   */
  ClusterComponent(int verificationType) throws ComponentInitException
  {
    super(verificationType);
    init();
  }
  /**
   * {@inheritDoc}
   */
  public void init() throws ComponentInitException
  {
    /* For cluster integrity, if the nodelist is not
     * entered by the user, then exception shouldn't 
     * be generated, instead pickup the static nodelist.
     */
    if (m_verificationType == VERIFY_CLUSTER_INTEGRITY)
    {
      Trace.out("==== Skipping nodelist initialization for cluster intg.");
      // Cluster integrity initializes without a required nodelist, so a missing nodelist does not
      // fail here and one is resolved below instead.
      super.init(false);
    }
    else
      super.init();

    /* Initialize the other arguments here, serially */
    switch (m_verificationType)
    {
      case VERIFY_NODE_CONNECTIVITY:
        // Either list may be null, and verify() uses the interface list whenever the IP list is
        // null.
        m_IPAddrList = m_paramMgr
            .getMultiPartArgVal(Argument.ARG_IPLIST);
        m_interfaceList = m_paramMgr
            .getMultiPartArgVal(Argument.ARG_INTERFACELIST);
        break;

      case VERIFY_PEER_COMPATIBILITY:
        m_referenceNode = m_paramMgr
            .getSinglePartArgVal(Argument.ARG_REFNODE);
        Trace
            .out("==== ParamManager reports reference node as " + m_referenceNode);
        break;

      case VERIFY_CLUSTER_INTEGRITY:
        Argument nodelistArg = m_paramMgr.getArgument(Argument.ARG_NODELIST);

        /* The nodelist argument may be absent here (so no exception
         * is raised), so the logic is:
         * if nodelist is not present, use the static nodelist..
         * else use the one present..if that's valid, good..else bad nodelist..
         */

        /* No nodelist in parameter manager */
        if (nodelistArg == null)
        {
          try
          {
            // The static nodelist is used only when no nodelist argument was given; failing to
            // find one aborts initialization.
            m_nodeList = VerificationUtil.getStaticNodelist();
            /*
             * Setting m_nodeList here is enough for the
             * Task objects, which obtain the nodelist
             * from the Component object.
             */
            Trace.out("==== Using default nodelist for cluster integrity: " +
                      VerificationUtil.strArr2List(m_nodeList));
          }
          catch (NodelistNotFoundException e)
          {
            /* no nodelist available - initialization fails */
            Trace.out("==== " + e.getMessage());
            throw new ComponentInitException(e.getMessage());
          }
        }
        /* This is the case where there is a nodelist argument in the param
         * table.. then we should get the nodelist and use that exclusively.
         */
        else
        {
          try
          {
            // When a nodelist argument exists it is used exclusively, with no fallback to the
            // static list.
            m_nodeList = VerificationUtil.getNodelist();

            Trace
                .out("==== Nodelist for cluster integrity set to: " +
                     VerificationUtil.strArr2List(m_nodeList));
          }
          catch (NodelistNotFoundException e)
          {
            throw new ComponentInitException(e.getMessage());
          }
        }
        break;

      default:
        /* Don't do anything... */
        break;
    }
    //end - switch
  }

  /**
   * Returns whether the reference node is ok. Returns false if a node that is set
   * as reference node is not equivalent or not accessible.
   * 
   * This flag is set by checkSetup().
   * 
   * @return true if reference node is ok, false otherwise.
   */
  private boolean isRefNodeOk()
  {
    return m_isRefNodeOk;
  }

  /**
   * {@inheritDoc}
   */
  protected boolean checkSetup()
  {
    // For types other than 12 the reference node is null, so only the base checks run.
    boolean succ = false;

    String[] refNodeList = new String[1];
    refNodeList[0] = m_referenceNode;
    Vector succNodes = new Vector();

    Vector failNodes = new Vector();
    ResultSet tmpResultSet = new ResultSet();

    /* check if the reference node is reachable and user equivalent 
     * Note: If reference node is null, then don't go into this 
     * piecie of code - i.e. don't call verifyUserEquiv and reachability
     * because those calls are slow and the null case corresponds
     * to just storing the data...won't make much sense to verify that one!
     */

    if (null != m_referenceNode)
    {
      if (!VerificationUtil.isNodeReachable(m_referenceNode))
      {
        ReportUtil.printError(s_msgBundle.getMessage("4605", false,
            refNodeList));
        // Every node is marked as an operation failure because no comparison is possible without
        // the reference node.
        getResultSet().addResult(getNodeList(), Result.OPERATION_FAILED);

        m_isRefNodeOk = false;
        return false;
      }
      else if (!VerificationUtil.isUserEquivalenceOnNode(m_referenceNode, false))
      {
        ReportUtil.printError(s_msgBundle.getMessage("4606", false,
            refNodeList));
        getResultSet().addResult(getNodeList(), Result.OPERATION_FAILED);

        m_isRefNodeOk = false;
        return false;
      }

      // Only the reference node is checked here; the temporary ResultSet and node vectors are
      // discarded, so they do not affect the component's results.
      boolean destLocSucc = VerificationUtil.checkDestLoc(refNodeList,
          tmpResultSet, succNodes, failNodes, true);
      if (!destLocSucc)
      {
        Trace.out("ReferenceNode didn't pass setup checks: checkDestLoc");
        getResultSet().addResult(getNodeList(), Result.OPERATION_FAILED);

        m_isRefNodeOk = false;
        return false;
      }
    } //end - if(null != m_referenceNode)

    // The flag is still true at this point, since every failure above returns early.
    succ = m_isRefNodeOk && super.checkSetup();

    return succ;
  }

  /**
   * {@inheritDoc}
   */
  public boolean verify()
  {

    // A failing base checkSetup does not stop the run; only a bad reference node returns early,
    // because its failure statuses are already recorded.
    boolean retval = checkSetup();

    /* Verify if reference node was 
     * checked out OK or not. If not, return false.
     */
    if (!isRefNodeOk())
    {
      /* don't set the status 'properly' since it has already been done. */
      return false;
    }

    /* Execute tasks in valid nodelist 
     */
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
      case VERIFY_CLUSTER_INTEGRITY:
        TaskClusterIntegrity taskCluIntg = new TaskClusterIntegrity(
            validNodeArr);
        retval &= taskCluIntg.perform();
        Trace.out("\n>>>> ClusterComponent:: Upload taskCluIntg >>>>>\n");
        m_resultSet.uploadResultSet(taskCluIntg.getResultSet());
        break;
      case VERIFY_PEER_COMPATIBILITY:
        TaskPeerCompatibility taskPeerCompat = new TaskPeerCompatibility();
        taskPeerCompat.setNodeList(validNodeArr);
        taskPeerCompat.setReferenceNode(m_referenceNode);
        retval &= taskPeerCompat.perform();
        Trace.out("\n>>>> ClusterComponent:: Upload taskPeerCompat >>>>>\n");
        m_resultSet.uploadResultSet(taskPeerCompat.getResultSet());

        m_resultSet
            .traceResultSet("Status of component rset before reporting ===> ");
        break;
      case VERIFY_NODE_CONNECTIVITY:
        TaskNodeConnectivity taskNodeCon;
        // If both lists are null, the interface branch runs with a null list.
        if(m_IPAddrList != null)         //IPList is present
        {
          taskNodeCon = new TaskNodeConnectivity(validNodeArr);
          taskNodeCon.setIPAddrList(m_IPAddrList);
        }
        else                            //interface list is present
        {
          taskNodeCon = new TaskNodeConnectivity(validNodeArr);
          taskNodeCon.setInterfaceList(m_interfaceList);
        }
        // Task type 0 is set for every connectivity run, whichever of the two lists was supplied.
        taskNodeCon.setTaskType(0);
        retval &= taskNodeCon.perform();
        Trace.out("\n>>>> ClusterComponent:: Upload taskNodeCon >>>>>\n");
        m_resultSet.uploadResultSet(taskNodeCon.getResultSet());
        break;
      default:
        Trace.out("ERROR: Invalid Verification Type!");
        return false;
    }
    return retval;
  }
}
