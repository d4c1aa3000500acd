/*
 * Runs a cluster network check in one of two modes chosen by m_taskType. NODECON checks
 * connectivity among the nodes of m_nodeList, either across every subnet found on them or only
 * over the interfaces named in m_interfaceList. NODEREACH checks whether each node can be reached
 * from a source node. Callers set the lists and mode through the constructors and setters, then
 * call performTask, which dispatches to verifyNodeCon, verifyIfCon or the reachability code. Each
 * path gathers per-node interface data through VerifyNetwork, prints tables and messages through
 * ReportUtil, and records per-node outcomes in the inherited m_resultSet.
 */
package oracle.ops.verification.framework.engine.task;

import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.network.ConMatrix;
import oracle.ops.verification.framework.network.InterfaceInfo;
import oracle.ops.verification.framework.network.NetworkException;
import oracle.ops.verification.framework.network.NodeInfo;
import oracle.ops.verification.framework.network.Subnet;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.ClassifierTable;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Uses the inherited s_msgBundle for message text, LSEP as the line separator, m_resultSet for
 * per-node outcomes and CONTINUE as the default completion action; all configuration fields must
 * be set before performTask runs.
 */
public class TaskNodeConnectivity extends Task
{
    //-------------
    // Constants
    //-------------

    public static final int    NODECON      = 0;    // Handle nodeconn
    /**
     * Values for setTaskType; any other value makes performTask skip both branches and return
     * false after the IP list check.
     */
    public static final int    NODEREACH    = 1;    // Handle nodereach

    public static final String IPCON_KEY    = "IPCON";
    public static final String INFCON_KEY   = "INFCON";
    public static final String NODEREACH_KEY = "NODEREACH";

    //-------------------------
    // Private Member Variables
    //-------------------------

    private String[]        m_nodeList;
    /**
     * Read only by the length check in performTask and by toString; when set it must have exactly
     * one entry per node in m_nodeList, or every node is marked failed.
     */
    private String[]        m_IPAddrList;
    /**
     * When non-null, NODECON checks only these interfaces; verifyIfCon drops anything from the
     * first ':' on, so "eth0:1" is checked as "eth0".
     */
    private String[]        m_interfaceList;
    private int             m_taskType = NODECON; // default: NODECON
    /**
     * In NODEREACH mode a null value makes performTask store the local host name here, and because
     * the field keeps it, a later performTask on the same object takes the source-node path.
     */
    private String          m_srcNode = null; // required only for nodereach
    /**
     * Shared by verifyNodeCon and verifyIfCon; the NODEREACH branch creates its own VerifyNetwork
     * instead.
     */
    private VerifyNetwork   m_vfyNet = new VerifyNetwork();

    //----------------
    // Constructors
    //----------------

    public TaskNodeConnectivity()
    {
        // Default completion action is CONTINUE, as in the other short constructors.
        this(null, CONTINUE);
    }

    public TaskNodeConnectivity(MultiTaskHandler multiTaskHandler)
    {
        this(multiTaskHandler, CONTINUE);
    }

    public TaskNodeConnectivity(MultiTaskHandler multiTaskHandler, int actionOnCompletion)
    {
        // Leaves m_nodeList null, so a node list must be supplied through setNodeList before
        // performTask; only the NODECON branch tests it for null.
        super(multiTaskHandler, actionOnCompletion);
    }

    public TaskNodeConnectivity(String[] nodeList)
    {
        this(nodeList, null, CONTINUE);
    }

    public TaskNodeConnectivity(String[] nodeList, MultiTaskHandler multiTaskHandler)
    {
        this(nodeList, multiTaskHandler, CONTINUE);
    }

    public TaskNodeConnectivity(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion)
    {
        super(multiTaskHandler, actionOnCompletion);
        // Keeps the caller's array itself, so later changes to its elements are seen by the task.
        m_nodeList = nodeList;
    }

    //-----------------
    // Public Methods
    //-----------------

    public void setNodeList(String[] nodeList)
    {
        m_nodeList = nodeList;
    }

    public void setInterfaceList(String[] interfaceList)
    {
        m_interfaceList = interfaceList;
    }

    public void setIPAddrList(String[] IPAddrList)
    {
        m_IPAddrList = IPAddrList;
    }

    public void setTaskType(int type)
    {
        // Expects NODECON or NODEREACH; the value is not checked here.
        m_taskType = type;
    }

    public void setSourceNode(String srcNode)
    {
        // Read only in NODEREACH mode; when left null the local host is used as the source.
        m_srcNode = srcNode;
    }


    //-----------------------------
    // Public Overridden Methods
    //-----------------------------

    public boolean performTask()
    {
        // Stays false unless a branch sets it, so an unknown task type returns false.
        boolean retVal = false;

        // A parallel IP list must match the node list one for one; a mismatch fails every node
        // before any network work is done.
        if (m_IPAddrList != null)
        {
            if (m_IPAddrList.length != m_nodeList.length)
            {
                ReportUtil.printError(s_msgBundle.getMessage("4079", false) + LSEP);
                m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
                return false;
            }
        }

        if (m_taskType == NODECON)
        {
            Trace.out("Performing Node Connectivity verification task... \n");

            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4063", false));

            // Without a node list nothing can be checked, so the whole task is recorded as failed.
            if (m_nodeList == null)
            {
                Trace.out("TaskNodeConnectivity(NODECON): Encountered NULL 'nodelist'");
                m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
                return false;
            }

            // do single interface node connectivity
            if (m_interfaceList != null)
            {
                // Both verify methods fill m_resultSet themselves, so this branch only prints the
                // summary line that matches their return value.
                retVal = verifyIfCon();
            }
            else
            {
                retVal = verifyNodeCon();
            }

            ReportUtil.sureblankln();

            if (retVal)
                ReportUtil.printResult(s_msgBundle.getMessage("4086", false));
            else
                ReportUtil.printResult(s_msgBundle.getMessage("4087", false));

        }
        else if (m_taskType == NODEREACH)
        {
            Trace.out("_nw_:Performing Node Connectivity verification task... \n");

            String node = null;
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4078", false));
            // One flag per node, false by default, set by the reach check in node-list order and
            // read back by index below and in reportNodeReach.
            boolean[] nodeConArray = new boolean[m_nodeList.length];

            VerifyNetwork vfyNet = new VerifyNetwork();
            if (m_srcNode != null)
            {
                // check source node user equivalence
                if (!VerificationUtil.isUserEquivalenceOnNode(m_srcNode, true))
                {
                    // A source node that fails the user equivalence check cannot run the remote
                    // check, so every node is marked failed at once.
                    m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
                    return false;
                }
                retVal = vfyNet.checkReachFromSrcNode(m_nodeList, nodeConArray, m_srcNode);
            } else {
                try
                {
                    // Records the local host as the source so the report can name it; if it cannot
                    // be resolved, m_srcNode stays null and is passed on as is.
                    m_srcNode = VerificationUtil.getLocalHost();
                    retVal = vfyNet.checkReachFromLocalNode(m_nodeList, nodeConArray);
                }
                catch (UnknownHostException uhe)
                {
                    ReportUtil.sureprintln(uhe.getMessage());
                    retVal = false;
                }
                catch (NetworkException ne) {
                    // The NetworkException is dropped without output; flags not set before it stay
                    // false, so those nodes are reported as unreachable.
                    retVal = false;
                }
            }

            // Per-node results come only from the flags, while retVal comes from the check's
            // return value, so the overall outcome and a node's row can differ.
            for (int i = 0; i < m_nodeList.length; i++) {
              node = m_nodeList[i];
              if (nodeConArray[i]) {
                m_resultSet.addResult(node, Result.OPERATION_SUCCESSFUL);
              } else {
                m_resultSet.addResult(node, Result.OPERATION_FAILED);
              }
            }

            // Must run after the loop above, because on failure it prints the error nodes read
            // from m_resultSet.
            reportNodeReach(m_srcNode, m_nodeList, nodeConArray, retVal);
        }

        ReportUtil.sureblankln();
        return retVal;
    }


    //------------------
    // Private Methods
    //------------------

    private boolean verifyNodeCon()
    {
        // Filled with one NodeInfo per node that returned data; its size, not the node count, is
        // taken as numOkNodes.
        Vector              nodeInfoList = new Vector(m_nodeList.length);
        MultiNodeException  mne = null;
        boolean             retVal = false;
        boolean             foundVIPOk = false;
        boolean             foundAnyValidSubnet = false;
        boolean             foundPrivate = false;
        boolean             foundPrivateSameName = false;
        int                 numOkNodes = m_nodeList.length;

        try
        {
            // A NetworkException is reported but does not end the method; the size test below
            // decides whether to go on. A MultiNodeException means partial data and is kept for
            // reporting after that test.
            m_vfyNet.getInterfaceInfo(m_nodeList, nodeInfoList);
        }
        catch(NetworkException ne)
        {
            m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
            ReportUtil.printError(ne.getMessage());
        }
        catch(MultiNodeException mnException)
        {
            mne = mnException;
        }

        numOkNodes = nodeInfoList.size();

        // With no node data there is nothing to classify, so every node is failed.
        if (0 == numOkNodes)
        {
            m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
            ReportUtil.printError(s_msgBundle.getMessage("4080", false));
            return false;
        }

        if (null != mne)
        {
            Vector okNodes = null;
            // Prints each failed node's errors, then the nodes that had none, so the reader sees
            // which nodes the rest of the report covers.
            okNodes = reportMultiNodeException(mne, m_nodeList);
            ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
            ReportUtil.sureprintNodelist(okNodes);
        }

        reportNodeInfo(nodeInfoList);

        ReportUtil.sureblankln();

        // Classify the nodes according to their subnets and check connectivity between nodes inside each subnet.
        Collection subnets = Subnet.classifyToSubnets(nodeInfoList);
        // The loops below pair the n-th subnet with the n-th ConMatrix, so checkSubnetCon must
        // leave one matrix per subnet in matrixList, in the same order.
        Vector subnetList = new Vector(subnets);
        Vector matrixList = new Vector(subnetList.size());
        Iterator subnetIter, matrixIter;

        try
        {
            // Its return value is one of the two conditions for a pass; the VIP and private
            // searches below only add warnings.
            foundAnyValidSubnet = m_vfyNet.checkSubnetCon(subnetList, matrixList);
        }
        catch (NetworkException ne)
        {
            Trace.out(ne);
            ReportUtil.printError(ne.getMessage());
            m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
            retVal = false;
            return false;
        }

        // Output Matrices for each subnet
        subnetIter = subnetList.iterator();
        matrixIter = matrixList.iterator();

        // Prints one matrix per subnet; the subnet is read only to keep both iterators in step.
        while (subnetIter.hasNext())
        {
            @SuppressWarnings("unused")
            Subnet subnet = (Subnet)subnetIter.next();
            ConMatrix matrix = (ConMatrix)matrixIter.next();

            reportNodeCon(matrix);
        }

        // -- Look for "public" VIP Ok
        subnetIter = subnetList.iterator();
        matrixIter = matrixList.iterator();

        while (subnetIter.hasNext())
        {
            Subnet subnet = (Subnet)subnetIter.next();
            ConMatrix matrix = (ConMatrix)matrixIter.next();

            // Only subnets whose matrix status is 1 are searched, and the later passes use the
            // same test.
            if (matrix.getStatus() == 1)
            {
                // Each subnet the call returns for numOkNodes is printed, and finding any one sets
                // foundVIPOk.
                for(Iterator okSubnetIter = subnet.getVIPOkSubnets(numOkNodes).iterator(); okSubnetIter.hasNext();)
                {
                    foundVIPOk = true;
                    Subnet okSubnet = (Subnet) okSubnetIter.next();
                    reportVIPOkInterfaces(okSubnet);
                }
            }
        }

        // -- Look for "private" VIP Ok
        subnetIter = subnetList.iterator();
        matrixIter = matrixList.iterator();

        // Asks getPrivateOkSubnets with true first; the pass with false runs only when this one
        // finds nothing, so no candidate is printed by both private passes.
        while (subnetIter.hasNext())
        {
            Subnet subnet = (Subnet)subnetIter.next();
            ConMatrix matrix = (ConMatrix)matrixIter.next();

            if(matrix.getStatus() == 1)
            {
                // Check for nodes with same hostnames
                for(Iterator okSubnetIter = subnet.getPrivateOkSubnets(numOkNodes, true).iterator(); okSubnetIter.hasNext();)
                {
                    foundPrivateSameName = true;
                    Subnet okSubnet = (Subnet) okSubnetIter.next();
                    reportPrivateOkInterfaces(okSubnet);
                }
            }
        }

        // if not found, then check for just private IP
        if(!foundPrivateSameName)
        {
            subnetIter = subnetList.iterator();
            matrixIter = matrixList.iterator();

            while (subnetIter.hasNext())
            {
                Subnet subnet = (Subnet)subnetIter.next();
                ConMatrix matrix = (ConMatrix)matrixIter.next();

                if(matrix.getStatus() == 1)
                {
                    for(Iterator okSubnetIter = subnet.getPrivateOkSubnets(numOkNodes, false).iterator(); okSubnetIter.hasNext();)
                    {
                        foundPrivate = true;
                        Subnet okSubnet = (Subnet) okSubnetIter.next();
                        reportPrivateOkInterfaces(okSubnet);
                    }
                }
            }
        }

        // Warning 4101 when the VIP pass found nothing, even if the check as a whole passes.
        if(!foundVIPOk)
            ReportUtil.printWarning(s_msgBundle.getMessage("4101", false));

        // Of the private warnings, 4103 means only the pass with false found subnets and 4102
        // means neither pass did.
        if(foundPrivateSameName) {
            // ok to proceed
        } else {
            if (foundPrivate)
                ReportUtil.printWarning(s_msgBundle.getMessage("4103", false));
            else
                ReportUtil.printWarning(s_msgBundle.getMessage("4102", false));
        }

        // A pass needs data from every listed node and a true result from checkSubnetCon, and the
        // same result is then recorded for all nodes; for example, 3 of 4 nodes answering fails
        // even when every subnet checks out.
        if (numOkNodes == m_nodeList.length && foundAnyValidSubnet)
            retVal = true;
        else
            retVal = false;

        // update the resultset
        if (retVal)
            m_resultSet.addResult(m_nodeList, Result.OPERATION_SUCCESSFUL);
        else
            m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);

        return retVal;
    } // verifyNodeCon()

    private boolean verifyIfCon()
    {
        MultiNodeException mne = null;
        boolean retVal = true;
        // Starts true for each interface and turns false only when no node with data has that
        // interface.
        boolean[] ifResults = new boolean[m_interfaceList.length];
        String[] ifNames = new String[m_interfaceList.length];
        Vector nodeInfoList = new Vector(m_nodeList.length);
        Vector ifInfoList = new Vector();
        Vector subnetList = new Vector();
        ClassifierTable table = new ClassifierTable();
        int index;
        // How many subnets each interface yielded, zero when none; the report loop uses it to take
        // the right number of subnet and matrix pairs per interface.
        int[] subnetCounts = new int[m_interfaceList.length];

        for(int i = 0; i < ifResults.length; ++i) // initialize
            ifResults[i] = true;

        // Drops anything from the first ':' so interface aliases map to their base name, e.g.
        // "eth1:2" becomes "eth1"; names without ':' are kept whole.
        for(int i = 0; i < m_interfaceList.length; ++i)
            if(-1 != (index = m_interfaceList[i].indexOf(':')))
                ifNames[i] = m_interfaceList[i].substring(0, index);
            else
                ifNames[i] = m_interfaceList[i];

        try
        {
            m_vfyNet.getInterfaceInfo(m_nodeList, nodeInfoList);
        }
        catch(NetworkException ne)
        {
            // did not get any information, flag all nodes as failed
            m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
            ReportUtil.printError(ne.getMessage());
        }
        catch(MultiNodeException mnException) // got partial info
        {
            mne = mnException;
        }

        int numOkNodes = nodeInfoList.size();

        // Without any node data no interface can be checked, so all nodes fail here.
        if (0 == numOkNodes)
        {
            m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
            ReportUtil.printError(s_msgBundle.getMessage("4080", false) + LSEP);
            return false;
        }

        if (null != mne)
        {
            Vector okNodes = null;
            okNodes = reportMultiNodeException(mne, m_nodeList);
            ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
            ReportUtil.sureprintNodelist(okNodes);
        }

        reportNodeInfo(nodeInfoList);
        ReportUtil.blankln();

        // Holds the nodes missing the interface currently being examined, and is printed only when
        // foundBadNode is set for it.
        Vector badNodeList = new Vector();

        // Now a Vector of NodeInfo objects has been returned.
        // e.g. ["Node1" ---> [InfName --- IP, IP, IP], ["Node2" ---> [InfName --- IP, IP, IP]...]
        for(int i = 0; i < ifNames.length; ++i) // for each requested interface
        {
            boolean foundBadNode = false;
            Collection interfaces = new Vector();
            NodeInfo nodeInfo;
            Collection nodeIfList;

            for(Iterator nodeIter = nodeInfoList.iterator(); nodeIter.hasNext();)
            {
                nodeInfo = (NodeInfo)nodeIter.next();
                // Collects every interface on this node whose name matches the requested one; an
                // empty result marks the node as lacking it.
                nodeIfList = nodeInfo.getInterfacesByName(ifNames[i]);

                if(nodeIfList.size() == 0)
                {
                    // The list is replaced at the first missing node of each interface, so nodes
                    // found missing for an earlier interface are not carried into this one's
                    // report.
                    if(!foundBadNode)
                        badNodeList = new Vector();
                    
                    badNodeList.add(nodeInfo.getName());
                    foundBadNode = true;
                }
                else
                    interfaces.addAll(nodeIfList);
            }

            // No node has the interface at all, so no subnet is built for it and its count in
            // subnetCounts stays zero.
            if(interfaces.size() == 0) // if there are no good nodes
            {
                ifResults[i] = false;
                ReportUtil.printError(s_msgBundle.getMessage("6001", false, new String[]{ifNames[i]}) + LSEP);
            }
            else
            {
                // Only the interfaces of this one name are classified, so each subnet added below
                // belongs to exactly one requested interface.
                Collection tmpSubnetList = Subnet.classifyToSubnets(interfaces, false);
                
                Trace.out("NumSubnets : " + tmpSubnetList.size());

                // Nodes lacking the interface are reported, but the nodes that have it are still
                // checked.
                if(foundBadNode)
                {
                    ReportUtil.printError(s_msgBundle.getMessage("6002", false, new String[]{ifNames[i]}));
                    ReportUtil.sureprintNodelist(badNodeList);
                }

                subnetList.addAll(tmpSubnetList);
                // Recorded right after the subnets are appended, so counts and subnetList keep the
                // same interface order.
                subnetCounts[i] = tmpSubnetList.size();
            }
        }

        Vector matrixList = new Vector(subnetList.size());
        Iterator subnetIter, matrixIter;

        try {
            // The return value is not used here; pass or fail comes from each subnet's node count
            // and matrix status below.
            m_vfyNet.checkSubnetCon(subnetList, matrixList);
        }
        catch (NetworkException ne)
        {
            Trace.out(ne);
            ReportUtil.printError(ne.getMessage());
            m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);
            retVal = false;
            return false;
        }

        // Output Results for each interface
        subnetIter = subnetList.iterator();
        matrixIter = matrixList.iterator();

        for(int i = 0; i < ifResults.length; ++i)
        {
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4088", false, new String[]{ifNames[i]}));

            if(!ifResults[i])
            {
                // An interface that no node has fails the whole check and consumes no subnet or
                // matrix.
                retVal = false;
                ReportUtil.printResult(s_msgBundle.getMessage("4090", false, new String[]{ifNames[i]}));
            }
            else
            {
                // The subnet and matrix iterators advance only for interfaces that produced
                // subnets, once for each subnet that interface yielded, so they stay aligned
                // with ifResults.
                for(int j = 0; j < subnetCounts[i]; ++j)
                {
                    Subnet subnet = (Subnet)subnetIter.next();
                    ConMatrix matrix = (ConMatrix)matrixIter.next();

                    // A subnet passes only if it holds every node that returned data and its
                    // matrix status is 1; for example, with 4 nodes answering, a subnet of 3 nodes
                    // fails.
                    if(subnet.getNumNodes() != numOkNodes || matrix.getStatus() != 1)
                        retVal = false;

                    reportIfCon(matrix, ifNames[i], numOkNodes);
                }
            }
        }

        // Even when every interface passed, nodes that returned no data fail the check, and the
        // same result is recorded for all nodes.
        retVal = retVal && (m_nodeList.length == numOkNodes);

        // update the resultset
        if (retVal)
            m_resultSet.addResult(m_nodeList, Result.OPERATION_SUCCESSFUL);
        else
            m_resultSet.addResult(m_nodeList, Result.OPERATION_FAILED);

        return retVal;
    } // verfifyIfCon()

    // Report methods
    private void reportVIPOkInterfaces(Subnet subnet)
    {
        // Prints a blank line and a header naming the subnet with message 4104, then one line per
        // node.
        ReportUtil.sureprintln("");
        ReportUtil.sureprintln(s_msgBundle.getMessage("4104", false, new String[]{subnet.getSubnet()}));

        reportInterfacesInSubnet(subnet);
    }

    private void reportPrivateOkInterfaces(Subnet subnet)
    {
        ReportUtil.sureprintln("");
        // Same layout as reportVIPOkInterfaces, with message 4105 in place of 4104.
        ReportUtil.sureprintln(s_msgBundle.getMessage("4105", false, new String[]{subnet.getSubnet()}));

        reportInterfacesInSubnet(subnet);
    }

    private void reportInterfacesInSubnet(Subnet subnet)
    {
        // Each line holds the node name followed by each of its interfaces in this subnet as "
        // name:IP".
        for(Iterator nodeIter = subnet.getNodes().iterator(); nodeIter.hasNext();)
        {
            String node = (String)nodeIter.next();
            
            ReportUtil.sureprint(node);

            for(Iterator ifIter = subnet.getInterfacesByNode(node).iterator(); ifIter.hasNext();)
            {
                InterfaceInfo inf = (InterfaceInfo)ifIter.next();
                ReportUtil.sureprint(" " + inf.getName() + ":" + inf.getIP());
            }

            ReportUtil.sureprintln("");
        }
    }

    private void reportNodeReach(String srcNode, String[] nodeList, boolean[] nodeConArray, boolean succ)
    {
        // Prints the source node, then a two-column table with one row per node and yes or no
        // taken from nodeConArray at the same index.
        ReportUtil.println(LSEP + s_msgBundle.getMessage("4081", false, new String[]{srcNode}));

        ReportUtil.writeColHeaders(s_msgBundle.getMessage("8004", false),
                                   s_msgBundle.getMessage("8005", false));

        for (int i = 0; i < nodeList.length; i++)
        {
            ReportUtil.writeRecord(nodeList[i], bool2YesNo(nodeConArray[i]));
        }

        if (succ)
            ReportUtil.printResult(s_msgBundle.getMessage("4082", false, new String[]{srcNode}));
        else {
            // On failure the error nodes are read from m_resultSet, which performTask has already
            // filled.
            ReportUtil.printResult(s_msgBundle.getMessage("4083", false, new String[]{srcNode}));
            ReportUtil.printErrorNodes(m_resultSet);
        }
    }

    private void reportBadIP(ConMatrix matrix)
    {
        // The IP, node and interface arrays are read in step with the table rows, so index i must
        // describe the same entry in each.
        String[]    IPList = matrix.getIPList();
        String[]    nodeList = matrix.getNodeList();
        String[]    interfaceList = matrix.getInterfaceList();
        boolean[][] conTable = matrix.getMatrixForOutput();

        for( int i = 0 ; i < nodeList.length ; i++ )
        {
            // A false diagonal entry, the entry's own cell, raises warning 4084, labelled
            // "interface:IP" when interface names exist and IP alone otherwise.
            if( conTable[i][i] == false )
            {
                String msg;

                if( interfaceList != null )
                    msg = s_msgBundle.getMessage("4084", false, new String[]{interfaceList[i]+":"+IPList[i], nodeList[i]});
                else
                    msg = s_msgBundle.getMessage("4084", false, new String[]{IPList[i], nodeList[i]});

                ReportUtil.printWarning( msg );
            }
        }
    }

    private void reportMatrix(ConMatrix matrix)
    {
        String[]    IPList = matrix.getIPList();
        String[]    nodeList = matrix.getNodeList();
        String[]    interfaceList = matrix.getInterfaceList();
        boolean[][] conTable = matrix.getMatrixForOutput();

        boolean headerPrinted = false;

        // Warnings for false diagonal entries are printed before the pair table.
        reportBadIP( matrix );

        for( int i = 0 ; i < nodeList.length ; i++ )
        {
            // Starting j at i and skipping the diagonal prints each unordered pair once; 3 entries
            // give (0,1), (0,2) and (1,2).
            for( int j = i ; j < nodeList.length ; j++ )
            {
                // Don't print diagonal elements
                if( i != j )
                {
                    // The header is written lazily, so a matrix with a single entry prints no
                    // table at all.
                    if( headerPrinted == false )
                    {
                        ReportUtil.writeColHeaders_2eq( s_msgBundle.getMessage("8006", false),
                                                        s_msgBundle.getMessage("8007", false),
                                                        s_msgBundle.getMessage("8008", false));

                        headerPrinted = true;
                    }

                    // Without interface names each side is labelled node[IP]; with them,
                    // node:interface.
                    if( interfaceList == null )
                    {
                        ReportUtil.writeRecord_2eq( nodeList[i] + "[" + IPList[i] + "]",
                                                    nodeList[j] + "[" + IPList[j] + "]",
                                                    bool2YesNo(conTable[i][j]) );
                    }
                    else
                    {
                        ReportUtil.writeRecord_2eq( nodeList[i] + ":" + interfaceList[i],
                                                    nodeList[j] + ":" + interfaceList[j],
                                                    bool2YesNo(conTable[i][j]) );
                    }
                }
            }
        }
    }

    private String bool2YesNo(boolean t)
    {
        // Turns a table flag into the report's yes or no text.
        if (t) return ReportUtil.YES;
        else return ReportUtil.NO;
    }

    private void reportIfCon(ConMatrix matrix, String inf, int numNodes)
    {
        reportMatrix(matrix);
        String msg;

        // Prints pass message 4089 only when the status is 1 and the matrix has at least numNodes
        // entries; this affects the printed line only, not verifyIfCon's result.
        if(matrix.getStatus() == 1 && matrix.getNodeList().length >= numNodes)
            msg = s_msgBundle.getMessage("4089", false, new String[]{inf});
        else
            msg = s_msgBundle.getMessage("4090", false, new String[]{inf});

        ReportUtil.printResult(msg);
    }

    private void reportNodeCon(ConMatrix matrix)
    {
        // Prints the subnet's key as the header, then the pair table and warnings from
        // reportMatrix.
        ReportUtil.println(LSEP + s_msgBundle.getMessage("4091", false, new String[]{matrix.getKey()}));
        reportMatrix(matrix);

        String [] nodeList = matrix.getUniqueNodeList();
        
        // On status 1 the pass message names the key and the nodes from getUniqueNodeList;
        // otherwise failure message 4093 names only the key.
        if(matrix.getStatus() == 1)
            ReportUtil.printResult(s_msgBundle.getMessage("4092", false, new String[]{matrix.getKey(), VerificationUtil.strArr2List(nodeList)}));
        else
            ReportUtil.printResult(s_msgBundle.getMessage("4093", false, new String[]{matrix.getKey()}));
    }

    private void reportNodeInfo(Vector nodeInfoList)
    {

        for(Enumeration nodeEnum = nodeInfoList.elements(); nodeEnum.hasMoreElements(); )
        {
            // Reset for each node, so a header and column titles print once per node, and a node
            // without interfaces prints nothing.
            boolean headerPrinted = false;
            NodeInfo nodeInfo = (NodeInfo)nodeEnum.nextElement();

            for(Enumeration ifEnum = nodeInfo.getInterfaceList().elements(); ifEnum.hasMoreElements(); )
            {
                if(!headerPrinted)
                {
                    headerPrinted = true;
                    ReportUtil.println(LSEP + LSEP + s_msgBundle.getMessage("4094", false, new String[]{nodeInfo.getName()}));

                    ReportUtil.writeColHeaders(s_msgBundle.getMessage("8009", false),
                                               s_msgBundle.getMessage("8010", false),
                                               s_msgBundle.getMessage("8011", false),
                                               s_msgBundle.getMessage("8049", false),
                                               s_msgBundle.getMessage("8050", false),
                                               s_msgBundle.getMessage("8048", false));
                }

                InterfaceInfo inf = (InterfaceInfo)ifEnum.nextElement();
                // One row per interface: name, IP, subnet, gateway, default gateway and hardware
                // address.
                ReportUtil.writeRecord(inf.getName(), inf.getIP(), inf.getSubnet(), inf.getGateway(), inf.getDefGateway(), inf.getHWAddr());
            }
        }
    }

    private Vector reportMultiNodeException(MultiNodeException mne, String[] nodeList)
    {
        // Returned in m_nodeList order; a node with no throwables recorded counts as good.
        Vector goodNodes = new Vector();

        for (int i=0; i < m_nodeList.length; i++)
        {
            Collection throwables = mne.getThrowables(m_nodeList[i]);

            if (null == throwables)
            {
                goodNodes.add(m_nodeList[i]);
            }
            else
            {
                // Every recorded message of a failed node is printed as a separate error line.
                Iterator iter = throwables.iterator();
                while (iter.hasNext())
                {
                    Throwable t = (Throwable) iter.next();
                    ReportUtil.printError(t.getMessage());
                }
            }
        }

        return goodNodes;
    }

    // toString(): For printing this object
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
        sb.append("\n    InterfaceList: " + VerificationUtil.strArr2List(m_interfaceList));
        sb.append("\n    IPAddressList: " + VerificationUtil.strArr2List(m_IPAddrList));
        // Any task type other than NODECON is shown as NODEREACH.
        sb.append("\n    TaskType: " + (m_taskType == NODECON ? "NODECON" : "NODEREACH"));
        sb.append("\n    SourceNode: " + m_srcNode);

        return sb.toString();
    }

} // Class TaskNodeConnectivity
