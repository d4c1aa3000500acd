package oracle.ops.mgmt.cluster;

import java.util.Vector;

import oracle.ops.mgmt.command.Command;

/**
 * The buffer a client thread of ClusterConfig gets its finished commands back in. The workers
 * put each finished command; the client reads the commands after waiting for them, and then
 * clears the buffer.
 */
class CommandBuffer
{
  private Vector<Command> m_commands = new Vector<Command>();

  void put(Command command)
  {
    m_commands.add(command);
  }

  int getFillCount()
  {
    return m_commands.size();
  }

  /**
   * @return true if every command in the buffer succeeded
   */
  boolean checkCommandStatus()
  {
    for (int i = 0; i < m_commands.size(); i++)
    {
      if (!m_commands.get(i).getStatus())
      {
        return false;
      }
    }
    return true;
  }

  /**
   * @return the commands in the buffer, in the order they came back
   */
  Object[] getAllCommands()
  {
    return m_commands.toArray();
  }

  void clear()
  {
    m_commands.clear();
  }
}
