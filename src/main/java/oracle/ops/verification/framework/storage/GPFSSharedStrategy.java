/*
 * An empty subclass that takes every behaviour from SharedStrategy unchanged.
 */
package oracle.ops.verification.framework.storage;

public class GPFSSharedStrategy extends SharedStrategy
{
}
