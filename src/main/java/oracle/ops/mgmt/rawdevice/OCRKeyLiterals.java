package oracle.ops.mgmt.rawdevice;

/**
 * Names of the keys of the cluster registry, for the classes that read and write it. None is
 * referenced yet: the key paths are built by OCRTreeDefinition and OCRTreeDefinitionHA.
 */
public interface OCRKeyLiterals
{
}
