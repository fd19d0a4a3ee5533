package H0;

/**
 * The snapshot-state read observer (as Compose's SnapshotStateObserver,
 * from app.chat.sync.LambdaDispatcher kind 4, its read callback): f is the lock for all scope maps,
 * h the scope map being observed now (null outside an observation).
 */
public final class SnapshotReadObserver {
    public final Object f = new Object();
    public ObservedScopeMap h;

    /** Runs block with map as the current scope map observing scope; reads go to map. */
    public void observe(ObservedScopeMap map, Object scope, int token, Runnable block) {
        ObservedScopeMap previous;
        Object previousScope;
        int previousToken;
        synchronized (f) {
            previous = h;
            previousScope = map.b;
            previousToken = map.d;
            h = map;
            map.b = scope;
            map.d = token;
            map.c = map.f.get(scope);
        }
        try {
            block.run();
        } finally {
            synchronized (f) {
                map.b = previousScope;
                map.c = previousScope == null ? null : map.f.get(previousScope);
                map.d = previousToken;
                h = previous;
            }
        }
    }
}
