package oracle.ops.mgmt.command;

import oracle.ops.mgmt.trace.Trace;

/**
 * A unit of work on one node. The thread that builds a command owns it: the cluster's workers
 * run execute() and hand the finished command back to that thread.
 */
public abstract class Command
{
  /** The node the command runs on, null when it is not tied to a node */
  protected String m_node;

  /** What the command found, filled by execute() */
  protected CommandResult m_commandResult = new CommandResult();

  /**
   * Stays false until setStatus is called; returning true from execute() does not change it.
   */
  private boolean m_status = false;
  private Exception m_exception;
  /**
   * Captured when the command is built, not when it runs, so the building thread owns it even
   * though workers execute it.
   */
  private Thread m_ownerThread = Thread.currentThread();
  private StatusLogger m_statusLogger = new StatusLogger();

  protected Command()
  {
  }

  protected Command(String node)
  {
    m_node = node;
    // The result carries the node too, so results can be matched to nodes, as
    // ClusterOperationException does.
    m_commandResult.setNodeName(node);
  }

  /**
   * Does the work of the command.
   *
   * @return true if the work succeeded
   */
  public abstract boolean execute();

  public CommandResult getCommandResult()
  {
    return m_commandResult;
  }

  public boolean getStatus()
  {
    return m_status;
  }

  public void setStatus(boolean status)
  {
    m_status = status;
    // Logs e.g. "oracle.ops.mgmt.command.LocalCommand:null:successful"; a command without a node
    // logs "null".
    m_statusLogger.log(getClass().getName() + ":" + m_node + ":"
                       + (status ? "successful" : "failed"));
  }

  /** The thread that built the command */
  public Thread getOwnerThread()
  {
    return m_ownerThread;
  }

  public StatusLogger getStatusLogger()
  {
    return m_statusLogger;
  }

  /** The exception the command failed with, or null */
  public Exception getException()
  {
    return m_exception;
  }

  /**
   * Takes the "1|..." or "0|..." answer of a native call as the result of the command.
   *
   * @return the status of the answer
   */
  protected boolean setResult(String statusAndText)
  {
    // Replaces the whole result, dropping any exception set before; the node name is set again
    // because the new result lacks it.
    m_commandResult = new CommandResult(statusAndText);
    m_commandResult.setNodeName(m_node);
    return m_commandResult.getStatus();
  }

  protected void setException(Exception e)
  {
    // Traced before it is kept; the status is left unchanged.
    Trace.out(e);
    m_exception = e;
    m_commandResult.setException(e);
  }

  public String getNode()
  {
    return m_node;
  }
}
