package oracle.ops.mgmt.resources;

/** Message Ids for facility Prkd; its bundles use the ids as literal keys */
public interface PrkdMsgID
{
  /**
    * String representation of the facility for which the message bundle is defined
    */
  public static final String facility = "Prkd";
}
