package oracle.ops.mgmt.cluster;

import java.util.EventObject;

import oracle.ops.mgmt.command.Command;

/**
 * Tells a RemoteResponseListener that a command of a submission has run: an id and the
 * command. Nothing in the project reads the values yet.
 */
public class RemoteResponseEvent extends EventObject
{
  private int m_id;
  private Command m_command;

  public RemoteResponseEvent(Object src, int id, Command command)
  {
    super(src);
    m_id = id;
    m_command = command;
  }
}
