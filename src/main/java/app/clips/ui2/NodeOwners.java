package app.clips.ui2;

import interop.CouponCountdownTimer;

/** The owner (Compose host view) a node is attached to. */
public final class NodeOwners {
    private NodeOwners() {
    }

    public static Object requireOwner(CouponCountdownTimer node) {
        Object owner = node.owner;
        if (owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return owner;
    }
}
