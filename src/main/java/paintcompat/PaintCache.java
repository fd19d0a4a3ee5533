package paintcompat;

/** Per-thread rectangles reused when measuring glyph bounds. */
public final class PaintCache {
    public static final ThreadLocal boundsCache = new ThreadLocal();

    private PaintCache() {
    }
}
