package app.cache;

import app.clock.TimeSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Values that expire: each is kept for the duration given when it is put, in the cache's time
 * unit, measured with the cache's clock.
 */
public final class TimedCache {
    private final TimeSource clock;
    private final TimeUnit unit;
    private final Map<Object, Object[]> entries = new HashMap<>();

    public TimedCache(TimeSource clock, TimeUnit unit) {
        this.clock = clock;
        this.unit = unit;
    }

    public synchronized void put(Object key, Object value, long duration) {
        entries.put(key, new Object[]{value, clock.now() + unit.toMillis(duration)});
    }

    /** The value if present and not expired; an expired one is dropped. */
    public synchronized Object get(Object key) {
        Object[] entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        if (clock.now() >= (Long) entry[1]) {
            entries.remove(key);
            return null;
        }
        return entry[0];
    }

    public synchronized void remove(Object key) {
        entries.remove(key);
    }
}
