package paint;

/**
 * How a node is painted: its color and alpha.
 */
public final class PaintConfig {
    public final long color;
    public final float alpha;

    public PaintConfig(long color, float alpha) {
        this.color = color;
        this.alpha = alpha;
    }
}
