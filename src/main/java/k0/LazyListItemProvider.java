package k0;

/**
 * Project class (Compose's lazy-list item provider): a the list state, b the
 * interval content, c the key-to-index map of the nearest range (C4.g_2).
 */
public class LazyListItemProvider {
    public final d_2 a;
    public final LazyListIntervalContent b;
    public final C4.g_2 c;

    public LazyListItemProvider(d_2 state, LazyListIntervalContent intervalContent, C4.g_2 keyIndexMap) {
        this.a = state;
        this.b = intervalContent;
        this.c = keyIndexMap;
    }
}
