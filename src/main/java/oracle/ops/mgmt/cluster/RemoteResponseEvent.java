package oracle.ops.mgmt.cluster;

import java.util.EventObject;

import oracle.ops.mgmt.command.Command;

/**
 * Tells a RemoteResponseListener that a command of a submission has run. The id and the command
 * it is given are not kept: nothing in the project reads them.
 */
public class RemoteResponseEvent extends EventObject
{
  public RemoteResponseEvent(Object src, int id, Command command)
  {
    // Only the source is kept; getSource returns it.
    super(src);
  }
}
