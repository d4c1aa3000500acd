package oracle.ops.mgmt.command;

/**
 * Work that is queued and then carried out as a whole.
 */
public interface Transactional
{
  /**
   * Carries out the queued work.
   */
  public void execute();
}
