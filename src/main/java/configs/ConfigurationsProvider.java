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

    /** The bug reporting's configuration (CoreEventHandler sets these from the core events). */
    public static final ConfigurationsProvider INSTANCE = new ConfigurationsProvider();
    public static volatile boolean modeEnabled;
    public static volatile boolean modeExtended;
    public static volatile boolean usageExceeded;
    public static volatile boolean usageExceededSet;
    /** The keys the settings below are kept under in INSTANCE. */
    public static final String[] properties = {"mode_enabled", "mode_extended", "rsa"};
    public static final Setting rsaEnabled = new Setting();

    /** A setting kept in INSTANCE under the key its property names. */
    public static final class Setting {
        public void setValue(Object property, Object value) {
            INSTANCE.put(String.valueOf(property), value);
        }
    }
}
