package oracle.ops.mgmt.nodeapps;

import java.io.File;

import oracle.ops.mgmt.database.ListenerException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 *
 *  A listener of an Oracle home on a node: starts it with the home's listener control tool,
 *  run on the node.
 *
 */

public class Listener {
    private String          m_name;
    private String          m_nodeName;
    private String          m_oracleHome;

    /**
     * getMessageBundle caches by facility, so every Listener shares one bundle.
     */
    private MessageBundle   m_aMesgBdle   = MessageBundle.getMessageBundle("Prka");

    /**
     * @param name name of the listener
     * @param node node the listener runs on ("localnode" for this node)
     * @param oracleHome the home the listener runs from
     */
    public Listener(String name, String node, String oracleHome) {
        m_name = name;
        m_nodeName = node;
        m_oracleHome = oracleHome;
    }

    /**
     * Starts the listener: "lsnrctl start <name>" of the home, run on the node with the home as
     * ORACLE_HOME.
     *
     * @throws ListenerException (PRKA 2011) with the tool's output when it fails
     */
    public void start() throws ListenerException {
        // A new system for each start, since a system instance keeps the command it runs.
        NativeSystem system = (new SystemFactory()).CreateSystem();
        // On Unix, home "/u01/db" gives "/u01/db/bin/" followed by the name getExeName returns for
        // "lsnrctl".
        String lsnrctl = m_oracleHome + File.separator + "bin" + File.separator +
                         system.getExeName("lsnrctl");
        String[] args = { "start", m_name };
        // ORACLE_HOME is set to the same home the tool is taken from.
        String[] env = { "ORACLE_HOME=" + m_oracleHome };
        NativeResult result = new NativeResult(system.runCmd(lsnrctl, args, env, m_nodeName));
        Trace.out("Listener.start: " + m_name + " on " + m_nodeName + " status=" +
                  result.getStatus());
        // The prefixed message and the tool's own output go into the exception separately.
        if (!result.getStatus()) {
            throw new ListenerException(m_aMesgBdle.getMessage("2011", true),
                                        result.getOSString());
        }
    }
}
