package e0;

/**
 * How far to scroll to bring a child into view (shrunk name of Compose's BringIntoViewSpec, its
 * default behaviour; from app.tasks2.LambdaTask kind 7): no scroll when the child is fully
 * visible or spans the whole container, else the smaller move that aligns its leading or
 * trailing edge with the container's.
 */
public class d_2 {
    public float calculateScrollDistance(float offset, float size, float containerSize) {
        float leadingEdge = offset;
        float trailingEdge = offset + size;
        if (leadingEdge >= 0.0f && trailingEdge <= containerSize) {
            return 0.0f;
        }
        if (leadingEdge < 0.0f && trailingEdge > containerSize) {
            return 0.0f;
        }
        if (Math.abs(leadingEdge) < Math.abs(trailingEdge - containerSize)) {
            return leadingEdge;
        }
        return trailingEdge - containerSize;
    }
}
