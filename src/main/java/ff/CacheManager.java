package ff;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's cache manager: named caches (e() gives the manager, d(id) a cache or
 * null), and copying one cache's items into another (i).
 */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Map<String, NamedCache> caches = new ConcurrentHashMap<>();

    /** Told when an item of a cache it subscribed to is put. */
    public interface Listener {
        void onCachedItemChanged(Object item);
    }

    /**
     * Subscribes the listener to the chats' memory cache (kc.a_2.MEMORY); throws
     * IllegalArgumentException while that cache doesn't exist yet.
     */
    public void subscribe(Listener listener) {
        NamedCache cache = d(kc.a_2.MEMORY);
        if (cache == null) {
            throw new IllegalArgumentException("No cache with this ID was found " + kc.a_2.MEMORY);
        }
        if (!cache.listeners.contains(listener)) {
            cache.listeners.add(listener);
        }
    }

    public static CacheManager e() {
        return INSTANCE;
    }

    public NamedCache d(String id) {
        return caches.get(id);
    }

    /** Adds a cache, or gives the one already registered under its id. */
    public NamedCache add(NamedCache cache) {
        NamedCache existing = caches.putIfAbsent(cache.id, cache);
        return existing != null ? existing : cache;
    }

    /** Copies every item of from into to, converted, under the same keys. */
    public static void i(NamedCache from, NamedCache to, CacheItemConverter converter) {
        for (Map.Entry<Object, Object> entry : from.snapshot().entrySet()) {
            to.d(entry.getKey(), converter.convert(entry.getValue()));
        }
    }
}
