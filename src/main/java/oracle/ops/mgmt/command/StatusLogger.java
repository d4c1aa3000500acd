package oracle.ops.mgmt.command;

/**
 * Keeps the status lines of one command, e.g. "<command>:<node>:successful", for the summary
 * of a transaction.
 */
public class StatusLogger
{
  private StringBuffer m_log = new StringBuffer();

  void log(String line)
  {
    // The separator goes only between lines, so the log never ends with one.
    if (m_log.length() > 0)
    {
      m_log.append(System.getProperty("line.separator"));
    }
    m_log.append(line);
  }

  public String getLog()
  {
    return m_log.toString();
  }
}
