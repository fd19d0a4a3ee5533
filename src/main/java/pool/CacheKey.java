package pool;

/**
 * A pooled cache key: offer() hands it back to its key pool once the cache no longer needs it.
 */
public interface CacheKey {
    void offer();
}
