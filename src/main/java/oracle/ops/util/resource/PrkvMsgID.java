package oracle.ops.util.resource;

/** Message Ids for facility Prkv; its bundles use the ids as literal keys */
public interface PrkvMsgID
{
}
