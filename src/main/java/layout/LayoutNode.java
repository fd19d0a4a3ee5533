package layout;

/**
 * A node of the layout tree; invalidate asks for it to be measured and laid out again.
 */
public class LayoutNode {
    private final Runnable onInvalidate;
    public volatile boolean needsRemeasure;

    public LayoutNode(Runnable onInvalidate) {
        this.onInvalidate = onInvalidate;
    }

    public void invalidate() {
        this.needsRemeasure = true;
        if (this.onInvalidate != null) {
            this.onInvalidate.run();
        }
    }
}
