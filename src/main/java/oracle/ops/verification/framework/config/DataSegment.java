package oracle.ops.verification.framework.config;

/**
 * A named block of verification data, as handed out by VerificationDataManager.
 */
public abstract class DataSegment
{
    private String m_name;

    /**
     * The name is set once here and has no setter.
     */
    protected DataSegment(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }
}
