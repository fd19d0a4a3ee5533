package e0;

/**
 * A scrollable container that brings children into view (like Compose's
 * ContentInViewNode; from app.tasks2.LambdaTask kind 7 and its requester kind): X holds the
 * pending requests (its b is a z0.d_2 of e0.BringIntoViewRequest), A0 the container's packed int size (zero before
 * it is placed), z0 whether it follows the focused child, whose last bounds r0() gives; vertical
 * its scroll axis and spec how far a child is scrolled.
 */
public final class ContentInViewNode {
    public final ig.d_2 X = new ig.d_2(new z0.d_2());
    public long A0;
    public boolean z0;
    public P0.d_2 focusedChildBounds;
    public boolean vertical = true;
    public d_2 spec = new d_2();

    /** The focused child's bounds from the last remeasure, or null. */
    public P0.d_2 r0() {
        return focusedChildBounds;
    }

    /** Whether bounds are (within half a pixel) fully visible in a container of the given size. */
    public boolean s0(P0.d_2 bounds, long containerSize) {
        long offset = u0(bounds, containerSize);
        return Math.abs(Float.intBitsToFloat((int) (offset >> 32))) <= 0.5f
                && Math.abs(Float.intBitsToFloat((int) offset)) <= 0.5f;
    }

    /** The packed offset by which bounds must move along the scroll axis to be in view. */
    public long u0(P0.d_2 bounds, long containerSize) {
        if (vertical) {
            float height = (float) (int) containerSize;
            return androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, spec.calculateScrollDistance(bounds.b, bounds.d - bounds.b, height));
        }
        float width = (float) (int) (containerSize >> 32);
        return androidx.compose.ui.geometry.OffsetKt.Offset(spec.calculateScrollDistance(bounds.a, bounds.c - bounds.a, width), 0.0f);
    }

    /**
     * How far to scroll now: towards the newest request that has bounds, else the focused child
     * when it is followed; 0 when neither or before the container is placed.
     */
    public static float q0(ContentInViewNode node, d_2 bringIntoViewSpec) {
        if (node.A0 == 0L) {
            return 0.0f;
        }
        P0.d_2 target = null;
        z0.d_2 requests = (z0.d_2) node.X.b;
        for (int i = requests.c - 1; i >= 0 && target == null; i--) {
            target = (P0.d_2) ((BringIntoViewRequest) requests.a[i]).a.b();
        }
        if (target == null && node.z0) {
            target = node.r0();
        }
        if (target == null) {
            return 0.0f;
        }
        if (node.vertical) {
            return bringIntoViewSpec.calculateScrollDistance(target.b, target.d - target.b, (float) (int) node.A0);
        }
        return bringIntoViewSpec.calculateScrollDistance(target.a, target.c - target.a, (float) (int) (node.A0 >> 32));
    }
}
