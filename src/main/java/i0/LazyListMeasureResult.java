package i0;

/**
 * A lazy list's measure result (Compose's LazyListMeasureResult; from
 * app.chat.sync.LambdaDispatcher kind 24): firstVisibleItemScrollOffset within the first visible
 * item of size firstVisibleItemSize; c(delta, updateAnimations) applies a scroll without a new
 * measure when the first visible item stays the same, and tells whether it could.
 */
public final class LazyListMeasureResult {
    public int firstVisibleItemScrollOffset;
    public int firstVisibleItemSize;
    public int consumedScroll;

    public boolean c(int delta, boolean updateAnimations) {
        int newOffset = firstVisibleItemScrollOffset - delta;
        if (newOffset < 0 || newOffset >= firstVisibleItemSize) {
            return false;
        }
        firstVisibleItemScrollOffset = newOffset;
        consumedScroll = delta;
        return true;
    }
}
