package app.metadata;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A bounded set of custom keys (key to value) kept for crash reports. */
public final class KeyStore {
    private final Map<String, String> keys = new LinkedHashMap<>();
    private final int maxEntries;

    public KeyStore(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    /** Sets a key; returns false when the store is full and the key is new. */
    public synchronized boolean put(String key, String value) {
        if (!keys.containsKey(key) && keys.size() >= maxEntries) {
            return false;
        }
        keys.put(key, value);
        return true;
    }

    /** A copy of the current keys. */
    public synchronized Map<String, String> asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(keys));
    }
}
