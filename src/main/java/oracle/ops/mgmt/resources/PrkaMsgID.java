package oracle.ops.mgmt.resources;

/** Message Ids for facility Prka; its bundles use the ids as literal keys */
public interface PrkaMsgID
{
  /**
    * String representation of the facility for which the message bundle is defined
    */
  public static final String facility = "Prka";
}
