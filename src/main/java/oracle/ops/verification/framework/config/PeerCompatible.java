package oracle.ops.verification.framework.config;

import oracle.ops.verification.framework.engine.ResultSet;

/**
 * A constraint that can compare its property across nodes, instead of against a fixed value.
 */
public interface PeerCompatible
{
    /**
     * Gathers the property on the nodes, and on the reference node when one is given, into
     * the result set.
     */
    boolean checkCompatibility(String[] nodeList, String refNode, ResultSet resultSet)
        throws InvalidConstraintDataException;

    /**
     * Reports the values of all the nodes, when there is no reference node.
     */
    void reportCompatibility(ResultSet resultSet);

    /**
     * Reports each node against the reference node.
     */
    void reportCompatibility(String refNode, ResultSet resultSet);
}
