package oracle.ops.util.resource;

/** Message Ids for facility Prku; its bundles use the ids as literal keys */
public interface PrkuMsgID
{
}
