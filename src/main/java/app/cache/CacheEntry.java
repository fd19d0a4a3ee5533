package app.cache;

import java.util.HashMap;

/** As used by its callers: one named in-memory cache of the SDK (ServiceLocator.getCache). */
public final class CacheEntry {
    public final HashMap<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }
}
