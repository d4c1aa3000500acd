package oracle.ops.mgmt.resources;

/** Message Ids for facility Prkd; its bundles use the ids as literal keys */
public interface PrkdMsgID
{
}
