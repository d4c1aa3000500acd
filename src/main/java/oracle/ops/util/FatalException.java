package oracle.ops.util;

/**
 * Thrown when the clusterware configuration cannot be checked or cleaned and the tool must
 * stop.
 */
public class FatalException extends Exception
{
  public FatalException(String msg)
  {
    // Only the message is kept; no cause exception is chained.
    super(msg);
  }
}
