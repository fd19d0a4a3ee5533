package cache;

/** Kind 0 marks the crash as rate limited in the cache; any other kind clears it. */
public final class CacheTask implements Runnable {
    public final CrashCache cache;
    public final String id;
    public final int kind;

    public CacheTask(CrashCache cache, String id, int kind) {
        this.cache = cache;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            cache.markRateLimited(id);
        } else {
            cache.clear(id);
        }
    }
}
