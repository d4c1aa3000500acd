package oracle.ops.mgmt.nodeapps;

import java.util.ArrayList;
import java.util.Vector;
import java.util.regex.Pattern;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.LocalCommand;
import oracle.ops.mgmt.database.HAResourceStatus;
import oracle.ops.mgmt.has.AlreadyExistsException;
import oracle.ops.mgmt.has.NodeNotFoundException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.has.VIPException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.config.NodeApps;
import oracle.ops.mgmt.nodeapps.config.NodeConfiguration;
import oracle.ops.mgmt.operation.AddNodeConfigurationOperation;
import oracle.ops.mgmt.operation.GetNodeConfigurationOperation;
import oracle.ops.mgmt.operation.GetNodeConfigurationResult;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.operation.RemoveNodeConfigurationOperation;
import oracle.ops.mgmt.operation.ha.HALiterals;
import oracle.ops.mgmt.operation.ha.HAOperationException;
import oracle.ops.mgmt.operation.ha.HAOperationResult;
import oracle.ops.mgmt.operation.ha.HAProfileOperation;
import oracle.ops.mgmt.operation.ha.HARelocateOperation;
import oracle.ops.mgmt.operation.ha.HAStatusOperation;
import oracle.ops.mgmt.trace.Trace;

/**
 *
 *  Provides management APIs for HA CRSf Virtual IPs.
 *
 */

public class VIP  implements HALiterals {
    private String          m_nodeName;
    private String          m_oracleHome;
    private String          m_resName;

    private VIPAddress      m_vipAddress;
    private NodeApps        m_nodeApp;

    private MessageBundle   m_rawMesgBdle = MessageBundle.getMessageBundle("Prkr");
    private MessageBundle   m_aMesgBdle   = MessageBundle.getMessageBundle("Prka");
    private Version         m_version;

    /**
     * Creates an instance of the VIP object.
     * @param node Name of the node whose VIP is being managed.
     * @param crshome HA installation oracle home
     */
    public VIP(String node, String crshome) throws VirtualIPException {
        // A null, empty or all-blank node name is rejected before any field is set, so every
        // instance has a usable resource name.
        if (node == null || node.trim().length() == 0) {
            throw new VirtualIPException(MessageBundle.getMessageBundle("Prkc").getMessage("1045", true));
        }

        m_version  = new Version();
        m_nodeName = node;
        m_oracleHome = crshome;
        // Lowercasing keeps the resource name fixed whatever case the node is given in; node
        // "Node1" gives "ora.node1.vip".
        m_resName = "ora." + m_nodeName.toLowerCase() + ".vip";

        m_nodeApp = new NodeApps(m_nodeName, m_version);
    }

    /**
     * Creates an instance of the VIP object.
     * @param node Name of the node whose VIP is being managed.
     */


    public VIP(String node) throws VirtualIPException  {
        // A null home is allowed here; getOracleHome fetches it later from the registered
        // resource.
        this(node, null);
    }

    /**
     * Check to see if the VIP resource is running.
     *
     * @return boolean, True if the resource is running, else False if the resource is not running on any node.
     */
    public boolean isRunning() throws VirtualIPException {
        try {
            return m_nodeApp.isRunning(m_resName);
        } catch (NodeException ne) {
            throw new VirtualIPException(ne.getMessage(), ne);
        }
    }
    /**
     * Check which node the VIP resource is running.
     *
     * @return String name of the node where the resource is running.
     */

    public String nodeRunning() throws VirtualIPException {
        try {
            return m_nodeApp.nodeRunning(m_resName);
        } catch (NodeException ne) {
            throw new VirtualIPException(ne.getMessage(), ne);
        }
    }

    /**
     * Check to see if a CRS VIP resource exists.
     *
     * @return true if the resource exists, else false.
     */
    public boolean exists() throws VirtualIPException {
        // Existence is judged from the stored node configuration, not from the registered
        // resource.
        return ( getVIPAddress() != null );
    }

    /**
     * Returns the VIP address used by Node.
     *
     * @return VIP address
     */

    public VIPAddress getVIPAddress() throws VirtualIPException {
        NodeConfiguration nodeConfig = getNodeConfig();
        if (nodeConfig == null) return null;
        VIPAddress vipAddr = nodeConfig.getVIPAddress();
        // passing no interface names is supported, so no validation is
        // performed on the input
        return vipAddr;
    }

    /**
     * Returns the Oracle Home used by VIP (CRS).
     *
     * @return ORACLE_HOME
     */
    public String getOracleHome() throws VirtualIPException {
        // The home is looked up once and then cached. Callers that passed a home to the
        // constructor never reach the lookup.
        if (m_oracleHome == null) {
            try {
                m_oracleHome = m_nodeApp.getOracleHome(m_resName);
            } catch (NodeException e) {
                throw new VirtualIPException(e.getMessage(),e);
            }
        }
        return m_oracleHome;
    }

    private NodeConfiguration getNodeConfig() throws VirtualIPException {
        GetNodeConfigurationOperation   nodeConfigOp;
        GetNodeConfigurationResult      result = null;
        LocalCommand                    lCommand;

        nodeConfigOp = new GetNodeConfigurationOperation(m_nodeName, m_version);
        lCommand = new LocalCommand(nodeConfigOp);
        lCommand.execute();
        result = (GetNodeConfigurationResult)lCommand.getOperationResult();

        // A non-zero status always throws. A zero status may still return a null configuration,
        // and getVIPAddress and exists treat that as no VIP.
        if (result.getStatus() != 0) {
            Trace.out("Failed to find node configuration for node:" + m_nodeName);
            String[] args = { m_nodeName };
            throw new VirtualIPException(m_rawMesgBdle.getMessage(  "1062", true, args));
        } else {
            return result.getResult();
        }
    }

    /** Raised to start the VIP resource.
     */
    public void start() throws VirtualIPException  {
        try {
            m_nodeApp.start(m_resName);
        } catch (NodeException ne) {
            throw new VirtualIPException(ne.getMessage(), ne);
        }
    }

    public void stopForce() throws VirtualIPException  {
        try {
            m_nodeApp.stop(m_resName, true);
        } catch (NodeException ne) {
            throw new VirtualIPException(ne.getMessage(), ne);
        }
    }


    /**
     * Stop the VIP on the node.
     * Stopping the VIP might stop a number of resources that depend on the VIP, including the database instance.
     * <br>
     * See stop(boolean bAll)
     */
    public void stop()  throws VirtualIPException {
        stop(false);
    }

    /**
     * Stop the VIP on the node.
     * Stopping the VIP might stop a number of resources that depend on the VIP, including the database instance.
     *
     * @param bAll If bAll is false only stop this VIP, else stop all of the VIPs in the cluster.
     */
    public void stop(boolean bAll)  throws VirtualIPException {
        try {
            // With bAll, only online VIP resources on the cluster are stopped, not every
            // registered one.
            String[] resNames = bAll ? getRunningResourceNames()
                : new String[] { m_resName };

            // in case the new VIP or if the VIP resource is down
            // stop call would currently give no error
            if (resNames.length == 0) {
                // The stop call needs at least one name. When nothing is online, this node's own
                // resource is stopped, which gives no error even if it is down or new.
                resNames = new String[] { m_resName };
            }
            m_nodeApp.stop(resNames, false);
        } catch (NodeException ne) {
            throw new VirtualIPException(ne.getMessage(), ne);
        }
    }
    /**
     * This method relocates a VIP and all the resources that depend on it (e.g. ONS/EONS, Listener, DBInstance, DB Service)
     * to recover from a failure or as an administrative action for scheduled maintenance.
     *
     * @param bAll If bAll is false only relocate this VIP, else relocate all of the VIPs in the cluster.
     * @see <code>relocate(String node)</code> - method
     */

    public boolean relocate(boolean bAll) throws VirtualIPException{
        return performRelocate(null, bAll);
    }

    /**
     * This method relocates a VIP and all the resources that depend on it (e.g. ONS/EONS, Listener, DBInstance, DB Service)
     * to recover from a failure or as an administrative action for scheduled maintenance.
     *
     * @param node Name of the node where needs to be relocated. This must be a node in the cluster.
     * @see <code>relocate(boolean all)</code> - method
     */
    public boolean relocate(String node) throws VirtualIPException {
        try {
            // The target must resolve as a cluster host before any relocation is attempted.
            assertNodeName(node);
        } catch (NodeException ne) {
            throw new VirtualIPException(ne.getMessage(), ne);
        }
        return performRelocate(node, false);
    }

    private boolean performRelocate(String node, boolean bAll) throws VirtualIPException  {
        String[]               resNames;
        HARelocateOperation    relocateOp = null;
        LocalCommand           localCommand;
        HAOperationResult      result;
        int                    status;

        // Same name selection as stop(boolean): the online VIPs for bAll, else only this node's
        // resource.
        resNames = bAll ? getRunningResourceNames()
            : new String[] { m_resName } ;

        // relocate always requires a resource
        // in case the new VIP or if the VIP resource is down
        // relocate call would currently give no error
        if (resNames.length == 0) {
            // Relocation is never issued with an empty list; this node's resource is used instead.
            resNames = new String[] { m_resName };
        }

        try {
            // Without a target node the operation is built without one. Through relocate(boolean)
            // the node is always null.
            relocateOp = (( node != null)
                          ? new HARelocateOperation(
                              resNames, node,m_version)
                          : new HARelocateOperation(
                               resNames, m_version) );
        } catch (HAOperationException haoe) {
            // TODO: Currently sending message of the operation exception
            // need to compose proper message
            throw new VirtualIPException(haoe.getMessage(), haoe);
        }
        localCommand = new LocalCommand(relocateOp);
        localCommand.execute();
        result = (HAOperationResult)localCommand.getOperationResult();

        status = result.getStatus();
        // Status 0 returns true and 123 returns false; any other status throws with the full
        // command output.
        if (status == 0) {                                  /** Success */
            return true;
        } else if (status == 123) {                         /** Failed with no other failure */
            return false;
        } else {                                            /** Failed with a CRS error */
            Trace.out("VIP: relocate operation failed");
             throw new VirtualIPException(result.getOutputAll());
        }
    }

    /**
     * Add a new VIP operation.
     * This API adds a new VIP resource on the current node with a specified address.
     *
     * @param vipAddr New VIPAddress of the vip to be added.
     */
    public synchronized void create(VIPAddress vipAddr) throws VirtualIPException {
        // Node name and home are validated before the privilege check, so a bad home fails even
        // for a privileged caller.
        try {
            assertNodeName(m_nodeName);
            assertCRSHome(m_nodeName, m_oracleHome);
        } catch (NodeException e) {
            throw new VirtualIPException(e.getMessage(),e);
        }
        // A null address is rejected here. An address with no interface names passes, and the
        // create call without interfaces is used later.
        assertInterfaces(vipAddr);

        // Setting the system property srvm.vip.no_root_check to true skips the privilege check and
        // every ownership step below.
        boolean      checkRoot = !Boolean.getBoolean("srvm.vip.no_root_check");
        Util         hasUtl    = null;
        String       primaryGroup = null;
        String       oUser = null;
        String       oGroup = null;
        if (checkRoot) {
            try {
                hasUtl = new Util();
                // Throws UtilException
                if (!hasUtl.hasHAPrivilege())
                    throw new VirtualIPException(m_aMesgBdle.getMessage("2018",true));
            } catch (UtilException e) {
                throw new VirtualIPException(e.getMessage(),e);
            }
            // group ownership is only handled on unix systems
            if ((new SystemFactory()).CreateSystem().isUnixSystem()) {
                try {
                    Trace.out("Getting the current user primary group");
                    // Throws UtilException
                    primaryGroup = hasUtl.getCurrentUserPrimaryGroup();
                    Trace.out("primaryGroup =" + primaryGroup);
                } catch (UtilException e) {
                    throw new VirtualIPException(e.getMessage(),e);
                }
                // for unix: get the oracle user and group
                try{
                    oUser  = m_nodeApp.getUserName();
                    oGroup = m_nodeApp.getGroupName();

                    Trace.out("oracle user is "+oUser);
                    Trace.out("oracle group is "+oGroup);
                }catch (NodeException ne) {
                    throw new VirtualIPException(ne.getMessage(),ne);
                }

            }
        }

        // Existence must be read before the profile is regenerated. It decides whether register
        // updates the resource or creates it.
        boolean update = exists();
        m_vipAddress = vipAddr;
        Trace.out("Generating profile");
        // generateProfile reads m_vipAddress, so the address has to be assigned first.
        generateProfile();
        /**
         * register the node resource with HAS
         */
        try{
            m_nodeApp.register(m_resName,update);
        } catch (NodeException ne) {
            throw new VirtualIPException(ne.getMessage(),ne);
        }
        // Ownership is changed only after register, because the resource must exist before its
        // permissions can be set.
        if (checkRoot && (new SystemFactory()).CreateSystem().isUnixSystem()) {
            try {
                m_nodeApp.setPermUpdate(m_resName, 1, oUser);
                // The extra group is added only when the caller's primary group is known and
                // differs from the owning group.
                if (primaryGroup != null && !primaryGroup.equals(oGroup)) {
                    Trace.out("Adding OINSTALL group to VIP resource");
                    m_nodeApp.setPermGroup(m_resName,oGroup);
                }
            }catch (NodeException ne) {
                throw new VirtualIPException(ne.getMessage(),ne);
            }
            Trace.out("VIP resource ownership changed successfully to user:" + oUser);
            Trace.out("VIP resource group changed successfully to group:" + oGroup);
        }

        oracle.ops.mgmt.has.VIP vip = null;
        try {
            vip = new oracle.ops.mgmt.has.VIP();

            // A null interface list selects the create overload that takes no interfaces.
            if (m_vipAddress.getInterfaces() == null) {
                vip.create(m_vipAddress.getVIPName(),
                           m_vipAddress.getIPAddress().getHostAddress(),
                           m_nodeName,
                           m_vipAddress.getNetmask());
            } else {
                vip.create(m_vipAddress.getVIPName(),
                           m_vipAddress.getIPAddress().getHostAddress(),
                           m_nodeName,
                           m_vipAddress.getNetmask(),
                           m_vipAddress.getInterfaces());
            }
        } catch (VIPException e) {
            throw new VirtualIPException(e.getMessage(),e);
        } catch (NodeNotFoundException e) {
            throw new VirtualIPException(e.getMessage(),e);
        } catch (AlreadyExistsException e) {
            throw new VirtualIPException(e.getMessage(),e);
        } finally {
            // The native handle is released on every path. Errors from destroy are dropped so they
            // cannot replace the exception already being thrown.
            if ( vip != null ) {
                try {
                    vip.destroy();
                } catch (VIPException e) {
                }
            }
        }

        NodeConfiguration               nodeConfig;
        AddNodeConfigurationOperation   addOp;
        LocalCommand                    lCommand;
        OperationResult                 opResult;

        // The node configuration is written last. If this write fails, the resource stays
        // registered and created, and the call still throws.
        nodeConfig = new NodeConfiguration(m_nodeName,
                                           m_oracleHome,
                                           m_vipAddress,
                                           null);
        addOp = new AddNodeConfigurationOperation(nodeConfig, m_version);
        lCommand = new LocalCommand(addOp);
        lCommand.execute();

        opResult = lCommand.getOperationResult();
        if (opResult.getStatus() == 0) {
            return;
        } else {
            Object[] args = { m_nodeName };
            throw new VirtualIPException(m_rawMesgBdle.getMessage("1060", true, args));
        }
    }

    /**
     * Removes the virtual IP address. The VIP is stopped and deleted from the OCR
     */

    public void remove() throws VirtualIPException {
        remove(false);
    }

    /**
     * Removes the virtual IP address. The VIP is stopped and deleted from the OCR
     *
     * @param force not used.
     */

    public void remove(boolean force) throws VirtualIPException {
        Trace.out("Removing VIP " + m_resName);
        boolean checkRoot = !Boolean.getBoolean("srvm.vip.no_root_check");
        // Removal keeps going after most failures. Messages are collected here and thrown together
        // at the end, so later cleanup still runs.
        StringBuffer stagedExceptionMesgs = new StringBuffer();

        Util hasUtl = null;
        // Only the privilege failure aborts removal before anything has been changed.
        if (checkRoot) {
            try {
                hasUtl = new Util();
                // Throws UtilException
                if (!hasUtl.hasHAPrivilege())
                    throw new VirtualIPException(m_aMesgBdle.getMessage("2018",true));
            } catch (UtilException e) {
                throw new VirtualIPException(e.getMessage(),e);
            }
        }
        boolean resExists = true;

        /**
         * check whether the VIP resource exists
         */
        try{
            resExists =  m_nodeApp.isExists(m_resName);
        } catch (NodeException ne) {
            stagedExceptionMesgs.append(ne.getMessage());
            // If the existence lookup itself fails, the resource is treated as absent, so a
            // failing unregister is recorded but does not stop the removal.
            resExists = false;
        }

        /**
         * Unregister the VIP resource from HAS
         */

        try {
            m_nodeApp.unregister(m_resName);
        } catch (NodeException ne) {
            stagedExceptionMesgs.append(ne.getMessage());
            // throw exception if the VIP resource exists
            // but do not throw it if not
            if ( resExists ) {
                // An unregister failure for a resource known to exist aborts at once, before the
                // native VIP and the configuration are touched.
                throw new VirtualIPException(stagedExceptionMesgs.toString());
            }
        }

        Trace.out("Removing with navive has.VIP");
        // The address comes from the stored node configuration, so it must be read before that
        // configuration is deleted below.
        m_vipAddress = getVIPAddress();
        // With no stored address there is nothing to pass to the native delete, and that step is
        // skipped.
        if ( m_vipAddress != null ) {
            oracle.ops.mgmt.has.VIP vip = null;
            try {
                vip = new oracle.ops.mgmt.has.VIP();
                vip.delete(m_vipAddress.getVIPName());
            } catch (VIPException e) {
                // A line separator keeps each staged message on its own line.
                stagedExceptionMesgs.append(System.getProperty("line.separator"));
                stagedExceptionMesgs.append(e.getMessage());
            } finally {
                if ( vip != null ) {
                    try {
                        vip.destroy();
                    } catch (VIPException e) {
                    }
                }
            }

        }


        Trace.out("Delete from OCR");
        RemoveNodeConfigurationOperation removeOp;
        LocalCommand                     lCommand;
        OperationResult                  opResult;

        // The configuration is deleted even when earlier steps left messages.
        removeOp = new RemoveNodeConfigurationOperation(m_nodeName, m_version);
        lCommand = new LocalCommand(removeOp);
        lCommand.execute();

        opResult = lCommand.getOperationResult();
        if (opResult.getStatus() != 0) {
            String mesg = opResult.getException().getMessage();
            stagedExceptionMesgs.append(System.getProperty("line.separator"));
            stagedExceptionMesgs.append(mesg);
        }

        // One exception carries every staged failure. With no failures the method returns
        // normally.
        if ( stagedExceptionMesgs.length() > 0)
            throw new VirtualIPException(stagedExceptionMesgs.toString());
    }

    public void modifyHome(String crsHome)  throws VirtualIPException {
        try {
            // The new home is validated before the privilege check and before any state changes.
            assertCRSHome(m_nodeName, crsHome);
        } catch (NodeException e) {
            throw new VirtualIPException(e.getMessage(),e);
        }

        boolean checkRoot = !Boolean.getBoolean("srvm.vip.no_root_check");
        Util hasUtl = null;
        if (checkRoot) {
            try {
                hasUtl = new Util();
                // Throws UtilException
                if (!hasUtl.hasHAPrivilege())
                    throw new VirtualIPException(m_aMesgBdle.getMessage("2018",true));
            } catch (UtilException e) {
                throw new VirtualIPException(e.getMessage(),e);
            }
        }

        NodeConfiguration               nodeConfig;
        AddNodeConfigurationOperation   addOp;
        LocalCommand                    lCommand;
        OperationResult                 opResult;


        // The node configuration must already exist; getNodeConfig throws otherwise.
        nodeConfig = getNodeConfig();
        nodeConfig.setOracleHome(crsHome);

        addOp = new AddNodeConfigurationOperation(nodeConfig, m_version);
        lCommand = new LocalCommand(addOp);
        lCommand.execute();

        opResult = lCommand.getOperationResult();
        if ( opResult.getStatus() == 0) {
            // The cached home changes only after the configuration write succeeds, so a failed
            // call leaves the instance unchanged.
            m_oracleHome = crsHome;
            return;
        } else {
            Object[] args = { m_nodeName };
            throw new VirtualIPException(m_rawMesgBdle.getMessage("1060", true, args));
        }

    }
    /**
     *
     * Modify the VIP address used by Node.
     *
     * @param newAddr VIPAddress
     */

    public void modifyAddress(VIPAddress newAddr) throws VirtualIPException {
        /*
         * Example: modifyAddress(new VIPAddress("203.0.113.1",eth0, 255.255.255.0, null)
         *          modify just ip to 203.0.113.1 and leave other parameters unmodified
         */
        boolean checkRoot = !Boolean.getBoolean("srvm.vip.no_root_check");
        Util hasUtl = null;
        if (checkRoot) {
            try {
                hasUtl = new Util();
                // Throws UtilException
                if (!hasUtl.hasHAPrivilege())
                    throw new VirtualIPException(m_aMesgBdle.getMessage("2018",true));
            } catch (UtilException e) {
                throw new VirtualIPException(e.getMessage(),e);
            }
        }

        NodeConfiguration               nodeConfig;
        // Read before the address is replaced, so the stored interfaces can be carried over.
        nodeConfig = getNodeConfig();

        // cloning should take care of copying
        // unsed parameters other than what user explicity modifies
        // making it consistent with command line module for VIP modification
        // as that also takes input from nodeconfig
        // Clone

        if ( newAddr.getInterfaces() == null  ) {
            try {
                m_vipAddress = (VIPAddress) newAddr.clone();
                m_vipAddress.setInterfaces(nodeConfig.getVIPAddress().getInterfaces());
            } catch (CloneNotSupportedException ne) {
                throw new VirtualIPException(ne.getMessage(), ne);
            }
        } else {
            // all attributes being modified; no need to clone
            m_vipAddress = newAddr;
            // validate the values
            assertInterfaces(m_vipAddress);
        }

        Trace.out("Generating profile");
        // The profile is regenerated from the new address before re-registering.
        generateProfile();

        /**
         * register the node resource with HAS
         */
        try{
            // Always an update here, since modification assumes the resource is already
            // registered.
            m_nodeApp.register(m_resName,true);
        } catch (NodeException ne){
            throw new VirtualIPException(ne.getMessage(),ne);
        }

        oracle.ops.mgmt.has.VIP vip = null;
        try {
            vip = new oracle.ops.mgmt.has.VIP();

            if (m_vipAddress.getInterfaces() == null) {
                vip.create(m_vipAddress.getVIPName(),
                           m_vipAddress.getIPAddress().getHostAddress(),
                           m_nodeName,
                           m_vipAddress.getNetmask());
            } else {
                vip.create(m_vipAddress.getVIPName(),
                           m_vipAddress.getIPAddress().getHostAddress(),
                           m_nodeName,
                           m_vipAddress.getNetmask(),
                           m_vipAddress.getInterfaces());
            }
        } catch (VIPException e) {
            throw new VirtualIPException(e.getMessage(),e);
        } catch (NodeNotFoundException e) {
            throw new VirtualIPException(e.getMessage(),e);
        } catch (AlreadyExistsException e) {
            throw new VirtualIPException(e.getMessage(),e);
        } finally {
            // Same release-and-ignore pattern as in create.
            if ( vip != null ) {
                try {
                    vip.destroy();
                } catch (VIPException e) {
                }
            }
        }

        AddNodeConfigurationOperation   addOp;
        LocalCommand                    lCommand;
        OperationResult                 opResult;

        // The stored configuration gets the address only after the native create succeeds.
        nodeConfig.setVIPAddress(m_vipAddress);

        addOp = new AddNodeConfigurationOperation(nodeConfig, m_version);
        lCommand = new LocalCommand(addOp);
        lCommand.execute();

        opResult = lCommand.getOperationResult();
        if ( opResult.getStatus() == 0) {
            return;
        } else {
            Object[] args = { m_nodeName };
            throw new VirtualIPException(m_rawMesgBdle.getMessage("1060", true, args));
        }
    }

    /**
     * Builds the HA profile for this resource from m_vipAddress and getOracleHome. Any non-zero
     * status throws with the full command output.
     */
    private void generateProfile() throws VirtualIPException {
        HAProfileOperation profileOp = null;

        try {
            profileOp = new HAProfileOperation(m_resName,getOracleHome(),
                                                      "vip", m_nodeName,m_version);

        } catch (HAOperationException haoe) {
            throw new VirtualIPException(haoe.getMessage(),haoe);
        }

        Trace.out("m_vipAddress is "+m_vipAddress);
        profileOp.setVIPAddress(m_vipAddress);

        LocalCommand        localCommand = null;
        localCommand = new LocalCommand(profileOp);
        localCommand.execute();
        HAOperationResult result =  (HAOperationResult)localCommand.getOperationResult();
        if (result.getStatus() != 0) {
            /*
                  * if failed , raise exception
                */
            Trace.out("VIP: profile operation failed");

            throw new VirtualIPException(result.getOutputAll());
        }

    }

    /**
     * Returns the VIP resource name that is given by HAS.
     *
     * @return String returns the resource's full name as it is registered with HAS.
     */
    public String getResourceName() {
        return m_resName;
    }

    /**
     * Returns the names of online resources matching the VIP name pattern. The result may be
     * empty, never null, and a failed status query throws.
     */
    private String[] getRunningResourceNames() throws VirtualIPException {
        HAStatusOperation           statOp;

        try {
            statOp = (new HAStatusOperation(m_version, m_nodeName));
        } catch (HAOperationException haoe) {
            throw new VirtualIPException(haoe.getMessage(),haoe);
        }

        LocalCommand localCommand = new LocalCommand(statOp);
        localCommand.execute();

        HAOperationResult result =  (HAOperationResult)localCommand.getOperationResult();
        if ( result.getStatus() != 0 )
                throw new VirtualIPException(result.getOutputAll());

        result.getOutput();
        Vector vResourceStats = HAResourceStatus.parseHAStatusOutput(result.getOutput());

        ArrayList list = new ArrayList(vResourceStats.size());

        // The pattern must match the whole resource name, because matches() is used rather than
        // find().
        Pattern pattern = Pattern.compile("ora.*.vip");
        for(int i = 0; i < vResourceStats.size(); ++i) {
            HAResourceStatus stat = (HAResourceStatus)vResourceStats.elementAt(i);
            String resourceName = stat.getResourceName();
            if (pattern.matcher(resourceName).matches() &&
                stat.isOnline()) {
                list.add(resourceName);
            }
        }
        Trace.out("online vipres=" + list.toString());
        // An empty list gives a zero-length array, which the callers replace with this node's
        // resource.
        String[] resNames = new String[list.size()];
        list.toArray(resNames);

        return resNames;
    }


    /**
     * A node name is valid when Cluster.getHostName accepts it. Cluster errors are rethrown as
     * NodeException with only the message.
     */
    static final void  assertNodeName(String nodeName) throws NodeException {
        try {
            Cluster.getHostName(nodeName);
        } catch (ClusterException e) {
            throw new NodeException(e.getMessage());
        }

    }

    private void assertInterfaces(VIPAddress vipAddr)
        throws VirtualIPException {
        MessageBundle msgBundle = MessageBundle.getMessageBundle("Prka");
        // A null address is always an error. An address with a null or empty interface list is
        // not.
        if (vipAddr == null) {
            // TODO: A proper message for null VIP Address
            throw new VirtualIPException(
                msgBundle.getMessage("2020",
                                     true,
                                     new String[] {null}
                ));
        }

        String[] ifs = vipAddr.getInterfaces();
        if (ifs == null || ifs.length == 0) {
            // no interface names given, nothing to check
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ifs.length; i++) {
            // Entries are trimmed first, so a blank entry such as "  " counts as empty.
            String ifname = (ifs[i] != null) ? ifs[i].trim() : ifs[i];
            if (ifname == null || ifname.length() == 0) {
                // null or empty interface name
                sb.append("ifs[" + i + "]=" + ifname);
            }
        }
        // All bad entries are reported in one exception instead of stopping at the first.
        if (sb.length() > 0) {
            throw new VirtualIPException(
                msgBundle.getMessage("2021",
                                     true,
                                     new String[] {sb.toString()}
                ));
        }
    }

    static final void  assertCRSHome(String node, String crsHome) throws NodeException {
        MessageBundle msgBundle = MessageBundle.getMessageBundle("Prkc");
        // A null or blank home is rejected before any filesystem check.
        if (crsHome == null || crsHome.trim().length() == 0 ) {
            throw new NodeException(msgBundle.getMessage("1036", false));
        }

        NativeSystem system = (new SystemFactory()).CreateSystem();
        try{
        // check the directory exists, unless running with HA privilege on unix
        if ((system.isUnixSystem() && !((new Util()).hasHAPrivilege()) || !system.isUnixSystem()) &&
            !system.pathExists(node, crsHome, 1))  {
            String[] args = {crsHome, node};
            throw new NodeException(msgBundle.getMessage("1113", false, args));
        }
        } catch (RemoteDirException e) {
            // Remote directory and privilege lookup failures become NodeException with the cause
            // kept.
            throw new NodeException(e.getMessage(),e);
        } catch (UtilException e) {
            throw new NodeException(e.getMessage(),e);
        }
    }

}
