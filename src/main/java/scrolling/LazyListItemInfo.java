package scrolling;

/**
 * A laid-out item of a paged list: its index, its offset from the viewport start and its size.
 */
public final class LazyListItemInfo {
    public final int index;
    public int offset;
    public final int size;

    public LazyListItemInfo(int index, int offset, int size) {
        this.index = index;
        this.offset = offset;
        this.size = size;
    }

    /** Moves the item by delta pixels. */
    public void shift(int delta) {
        this.offset += delta;
    }
}
