package app.cache;

import java.util.HashMap;

/**
 * As used by its callers: the SDK's in-memory caches by name (AttachmentRemover reads
 * "DEFAULT_IN_MEMORY_CACHE_KEY"); null for a cache nothing made.
 */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    public final HashMap<String, CacheEntry> caches = new HashMap<>();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public CacheEntry getCache(String key) {
        return caches.get(key);
    }
}
