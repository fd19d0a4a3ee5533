package k0;

/**
 * Project class (shrunk name of Compose's LazyListState): c its scroll position, whose f is the
 * nearest-range state (j0.z_2) of the first visible item.
 */
public class d_2 {
    /** The scroll position part of the state. */
    public static class ScrollPosition {
        public Object f = new j0.z_2(0, 30, 100);
    }

    public final ScrollPosition c = new ScrollPosition();
}
