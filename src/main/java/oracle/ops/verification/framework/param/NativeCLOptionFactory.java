package oracle.ops.verification.framework.param;

/**
 * Gives the command-line options of this platform to the parser.
 */
class NativeCLOptionFactory
{
    /**
     * @return   the options of this platform; never null
     */
    static NativeCLOption getNativeCLOption()
    {
        // NativeCLOption keeps no instance state, so a new instance per call costs nothing.
        return new NativeCLOption();
    }
}
