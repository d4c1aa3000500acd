package oracle.ops.mgmt.command;

/**
 * Gives the command to queue for one phase of the work of a command. Work done at once is
 * phase 0; work done as a transaction is a first phase on every node (prepare), then, when
 * every node is prepared, a second phase that does the work (commit), else one that leaves
 * things as they are (abort).
 */
public class CommandFactory
{
  /**
   * @param command the command that does the work
   * @param phase 0 at once, 1 prepare, 2 commit, 3 abort
   * @return the command itself for phases 0 and 2, a PrepareCommand wrapping it for phase 1,
   *         and for phase 3 a command on its node that has nothing to undo, since the first
   *         phase changed nothing
   */
  public Command CreateCommand(Command command, int phase)
  {
    switch (phase)
    {
      case 1:
        return new PrepareCommand(command);
      case 3:
        // Abort is a command on the same node that succeeds at once; being new, its owner is the
        // thread calling CreateCommand.
        return new Command(command.getNode())
        {
          public boolean execute()
          {
            return true;
          }
        };
      // Phases 0 and 2, and any other value, return the command itself.
      default:
        return command;
    }
  }
}
