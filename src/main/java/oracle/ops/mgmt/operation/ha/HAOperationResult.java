package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.util.Utils;

/**
 * The result of an HA operation: the status HAOperationImpl made of the clusterware tool's exit
 * code (0 on success, or one of the tool codes it passes on, else 1), and the tool's output and
 * error lines.
 */
public class HAOperationResult extends OperationResult {
    /**
     * The lines are joined with the platform's line separator.
     */
    private static final String s_newline = System.getProperty("line.separator");

    private String[] m_output;
    private String[] m_error;

    public HAOperationResult(int status, String[] output, String[] error) {
        super(status);
        m_output = output;
        m_error = error;
    }

    /**
     * Changes the status after construction; m_status is the field inherited from OperationResult.
     */
    public void setStatus(int status) {
        m_status = status;
    }

    /** The output lines of the tool; null when the tool was not run. */
    public String[] getOutput() {
        return m_output;
    }

    /**
     * The error lines as the array given to the constructor; getError joins them into one string.
     */
    public String[] getErrorRaw() {
        return m_error;
    }

    /** The error lines, one a line; empty when there are none. */
    public String getError() {
        return Utils.getString(m_error, s_newline);
    }

    /** The output lines, one a line; empty when there are none. */
    public String getOutputSingle() {
        return Utils.getString(m_output, s_newline);
    }

    /** The output lines and then the error lines, one a line. */
    public String getOutputAll() {
        String output = getOutputSingle();
        String error = getError();
        // The separator goes between the parts only when both are non-empty, so it never leads,
        // trails or doubles. "a" and "" give "a"; "a" and "b" give "a", the separator, then "b".
        return (output.length() == 0 || error.length() == 0) ? output + error
            : output + s_newline + error;
    }
}
