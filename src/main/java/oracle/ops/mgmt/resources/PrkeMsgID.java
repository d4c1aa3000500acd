package oracle.ops.mgmt.resources;

/** Message Ids for facility Prke; its bundles use the ids as literal keys */
public interface PrkeMsgID
{
}
