package ff;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named SDK cache of items by key: b() its items, c() empties it, d(key, item)
 * puts one.
 */
public final class NamedCache {
    public final String id;
    private final Map<Object, Object> items = new LinkedHashMap<>();
    /** Told of every item put (a ff.CacheManager.Listener each), e.g. the chats list's presenter. */
    public final java.util.List<Object> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public NamedCache(String id) {
        this.id = id;
    }

    public synchronized ArrayList b() {
        return new ArrayList(items.values());
    }

    public synchronized void c() {
        items.clear();
    }

    public Object d(Object key, Object item) {
        Object old;
        synchronized (this) {
            old = items.put(key, item);
        }
        for (Object listener : listeners) {
            ((CacheManager.Listener) listener).onCachedItemChanged(item);
        }
        return old;
    }

    public synchronized Object get(Object key) {
        return items.get(key);
    }

    public synchronized Map<Object, Object> snapshot() {
        return new LinkedHashMap<>(items);
    }
}
