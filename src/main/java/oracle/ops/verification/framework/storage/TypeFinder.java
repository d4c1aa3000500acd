package oracle.ops.verification.framework.storage;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;

/**
 * Finds out on a node what storage a path is on.
 */
class TypeFinder implements StorageConstants
{
  /**
   * @return the storage of the path on the node
   * @throws StorageException if the node could not tell
   */
  StorageInfo getStorageInstance(String path, String node) throws StorageException
  {
    // submit takes an array; this one holds the single command for the node.
    CommandHandler handler = CommandHandlerFactory.createCommandHandler();
    VerificationCommand[] cmdArray = {handler.genTypeCmd(node, path)};
    try
    {
      new ClusterCmd().submit(cmdArray);
    }
    catch (ClusterException e)
    {
      // also thrown when the command ran and failed; its status tells
      Trace.out(e);
    }
    // Only the command's status decides failure; the exception caught above is traced and not
    // rethrown.
    if (!cmdArray[0].getStatus())
    {
      Trace.out("_st_:getsttype failed on " + node + ": " + cmdArray[0].getResult().getErrorInfoSet());
      throw new StorageException("7009", node, null);
    }
    // parseTypeResult can throw as well; its exceptions reach the caller unchanged.
    return handler.parseTypeResult(cmdArray[0], path);
  }
}
