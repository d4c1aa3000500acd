package oracle.ops.mgmt.database;

import java.io.Serializable;

/**
 * How the home's command-line tool connects to an instance. The project never takes a user name
 * or password (ParallelServer.setCredentials discards them), so every operation connects through
 * the operating system's authentication of the home's owner, with the administrative role.
 */
public class Credentials implements Serializable
{
  /**
   * Returns the first line the tool reads on its standard input, before the startup or shutdown
   * line.
   */
  public String getConnectString()
  {
    // Always the same line; the class holds no fields, so no user name or password is ever
    // serialized.
    return "connect / as sysdba";
  }
}
