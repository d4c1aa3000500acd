package oracle.ops.mgmt.operation;

/**
 * The result of checking the listeners of an instance: whether they run (1 all, 0 some, -1 none)
 * and the status lines of the listeners that answered but did not report success.
 */
public class CheckListenerResult extends OperationResult
{
  private int m_runningStatus;
  private String m_errorMsg;

  public CheckListenerResult(int status, int runningStatus, String errorMsg)
  {
    super(status);
    // The running status (1 all, 0 some, -1 none) is separate from the operation's status.
    m_runningStatus = runningStatus;
    m_errorMsg = errorMsg;
  }

  public int getRunningStatus()
  {
    return m_runningStatus;
  }

  public String getErrorMsg()
  {
    return m_errorMsg;
  }
}
