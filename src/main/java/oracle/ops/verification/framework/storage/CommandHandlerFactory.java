/*
 * Hands out one CommandHandler: an sCommandHandler is built on the first request, and every later
 * call returns that same object.
 */
package oracle.ops.verification.framework.storage;

// Lazily creates a single shared CommandHandler instance
class CommandHandlerFactory
{
   private static CommandHandler s_commandHandler;

   /**
    * Synchronized so that two threads making the first call cannot each build a handler.
    */
   static synchronized CommandHandler createCommandHandler()
   {
      if(null == s_commandHandler) {
         s_commandHandler = new sCommandHandler();
      }
      return s_commandHandler;
   }
}
