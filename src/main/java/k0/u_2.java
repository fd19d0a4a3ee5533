package k0;

/**
 * Project class (shrunk name of Compose's lazy-list item provider): a the list state, b the
 * interval content, c the key-to-index map of the nearest range (C4.g_2).
 */
public class u_2 {
    public final d_2 a;
    public final LazyListIntervalContent b;
    public final C4.g_2 c;

    public u_2(d_2 state, LazyListIntervalContent intervalContent, C4.g_2 keyIndexMap) {
        this.a = state;
        this.b = intervalContent;
        this.c = keyIndexMap;
    }
}
