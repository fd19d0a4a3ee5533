package j0;

/**
 * A lazy-layout item that can be pinned (Compose's LazyLayoutPinnableItem; from
 * app.chat.sync.LambdaDispatcher kind 27, whose dispose handle releases it): pinsCount how often
 * it is pinned; onDisposed() releases every pin when the item leaves the composition.
 */
public final class LazyLayoutPinnableItem {
    public int pinsCount;
    public boolean disposed;

    public void onDisposed() {
        disposed = true;
        pinsCount = 0;
    }
}
