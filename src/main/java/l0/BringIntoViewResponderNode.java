package l0;

import kotlin.jvm.functions.Function0;

/**
 * A bring-into-view requester node (Compose's BringIntoViewResponderNode; from
 * app.tasks2.LambdaTask, whose requester constructor and default kind use it): M is the scrollable
 * container it asks, coordinates its own layout coordinates (null while detached).
 */
public final class BringIntoViewResponderNode {
    public e0.ContentInViewNode M;
    public i1.c0_2 coordinates;

    public BringIntoViewResponderNode(e0.ContentInViewNode container) {
        this.M = container;
    }

    /**
     * The bounds the provider gives for a child, moved into this node's coordinates; null when
     * this node is detached, the child is not inside it, or the provider gives none.
     */
    public static P0.d_2 q0(BringIntoViewResponderNode node, i1.c0_2 childCoordinates, Function0 boundsProvider) {
        if (node.coordinates == null || childCoordinates == null) {
            return null;
        }
        long offset = 0L;
        i1.c0_2 coordinator = childCoordinates;
        while (coordinator != null && coordinator != node.coordinates) {
            offset = coordinator.positionInParent(offset);
            coordinator = coordinator.M;
        }
        if (coordinator == null) {
            return null;
        }
        P0.d_2 bounds = (P0.d_2) boundsProvider.invoke();
        return bounds == null ? null : bounds.h(offset);
    }
}
