package oracle.ops.mgmt.has;

/**
 * Thrown by the clusterware utility binding (Util), for example when the user is not the owner of an Oracle home.
 */
public class UtilException extends Exception
{
  public UtilException(String msg)
  {
    // This exception carries only a message and has no constructor that takes a cause.
    super(msg);
  }
}
