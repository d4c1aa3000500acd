package oracle.ops.mgmt.nativesystem;

/**
 * Marks the classes that run Unix commands (UnixSystem, ParallelServerImpl). The commands are
 * written out where they are used, so it holds no constants.
 */
public interface sUnixCommands
{
}
