package j0;

/**
 * A lazy layout's prefetch state (Compose's LazyLayoutPrefetchState; from
 * app.chat.sync.LambdaDispatcher kind 28, whose dispose handle detaches it): prefetchHandleProvider
 * what prefetches items while the layout is composed (null once it is disposed).
 */
public final class LazyLayoutPrefetchState {
    public Object prefetchHandleProvider;
}
