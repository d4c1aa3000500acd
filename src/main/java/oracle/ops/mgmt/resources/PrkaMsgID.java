package oracle.ops.mgmt.resources;

/** Message Ids for facility Prka; its bundles use the ids as literal keys */
public interface PrkaMsgID
{
}
