package repository;

import cache.CacheManager;

/**
 * As seen from its reader (traces.CustomTracesPayloadProvider): the stored custom traces (the
 * diagnostics tracer's store) and the lock their writes and deletes hold.
 */
public final class TraceRepository {
    public final Object lock;
    public final CacheManager store;

    public TraceRepository(Object lock, CacheManager store) {
        this.lock = lock;
        this.store = store;
    }
}
