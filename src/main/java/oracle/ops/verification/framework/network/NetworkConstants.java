package oracle.ops.verification.framework.network;

/**
 * Constants of the network checks. None is read yet.
 */
public interface NetworkConstants
{
}
