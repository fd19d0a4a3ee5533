/*
 * Holds settings values in a concurrent map by key; get answers null for a null key, and put with
 * a null value removes the key.
 */
package config;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stored settings values by key.
 */
public final class Preferences {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public Object get(String key) {
        return key == null ? null : this.values.get(key);
    }

    public void put(String key, Object value) {
        // The map cannot hold null values.
        if (value == null) {
            this.values.remove(key);
        } else {
            this.values.put(key, value);
        }
    }
}
