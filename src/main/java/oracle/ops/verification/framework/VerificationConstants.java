package oracle.ops.verification.framework;

/**
 * Constants shared by the verification framework. The separators are those of the running
 * JVM, as in CLSyntax and Argument.
 */
public interface VerificationConstants
{
    /** Line separator: every line break of the printed report. */
    String LSEP = System.getProperty("line.separator");

    /** File separator: joins the parts of paths. */
    String FSEP = System.getProperty("file.separator");
}
