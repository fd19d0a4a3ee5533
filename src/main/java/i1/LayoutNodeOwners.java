package i1;

/** Project class: a(node) is the owner (view) of an attached layout node. */
public final class LayoutNodeOwners {
    private LayoutNodeOwners() {
    }

    public static Object a(C_2 node) {
        Object owner = node.owner;
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
