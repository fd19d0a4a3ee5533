package j0;

/**
 * Project class (shrunk name of Compose's lazy-layout nearest-range state): its value is the
 * range of item indices kept around the first visible one (a window of slidingWindowSize items
 * plus extraItemCount on each side); update(first) moves it.
 */
public class z_2 implements androidx.compose.runtime.State {
    private final int slidingWindowSize;
    private final int extraItemCount;
    private Hj.d_2 value;

    public z_2(int firstVisibleItem, int slidingWindowSize, int extraItemCount) {
        this.slidingWindowSize = slidingWindowSize;
        this.extraItemCount = extraItemCount;
        update(firstVisibleItem);
    }

    public void update(int firstVisibleItem) {
        int start = firstVisibleItem / slidingWindowSize * slidingWindowSize;
        value = new Hj.d_2(Math.max(start - extraItemCount, 0), start + slidingWindowSize + extraItemCount - 1);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
