package oracle.ops.util.resource;

/** Message Ids for facility Prku; its bundles use the ids as literal keys */
public interface PrkuMsgID
{
  /**
    * String representation of the facility for which the message bundle is defined
    */
  public static final String facility = "Prku";
}
