package input;

/**
 * Finds the owner a node is attached to.
 */
public final class NodeLookup {
    /** Maps a node's coordinates to the window's. */
    public interface Owner {
        void transform(GestureDetector2 node, float[] matrix);
    }

    private NodeLookup() {
    }

    public static Owner ownerOf(GestureDetector2 node) {
        if (node.owner == null) {
            throw new IllegalStateException("The node is not attached to an owner");
        }
        return node.owner;
    }
}
