package oracle.ops.util.resource;

/** Message Ids for facility Prkv; its bundles use the ids as literal keys */
public interface PrkvMsgID
{
  /**
    * String representation of the facility for which the message bundle is defined
    */
  public static final String facility = "Prkv";
}
