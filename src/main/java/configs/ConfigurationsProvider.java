package configs;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Feature configuration values by key, as the SDK's settings give them.
 */
public class ConfigurationsProvider {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public Object get(String key) {
        return this.values.get(key);
    }

    public void put(String key, Object value) {
        if (value == null) {
            this.values.remove(key);
        } else {
            this.values.put(key, value);
        }
    }
}
