package oracle.ops.verification.framework.network;

/**
 * Gives the network checks their command handler.
 */
class CommandHandlerFactory
{
  static CommandHandler createCommandHandler()
  {
    // A new handler on each call. It has no fields, so sharing one would work too.
    return new CommandHandler();
  }
}
