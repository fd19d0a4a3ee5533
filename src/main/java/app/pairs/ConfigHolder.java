package app.pairs;

/**
 * Holds one ScopeConfig, fixed at construction and exposed read-only.
 */
public final class ConfigHolder {

    public final Object config;

    /** The clock rows are stamped with when this holder's users are synced. */
    public final TimeSource timeSource = System::currentTimeMillis;

    /** A source of the current time in milliseconds. */
    public interface TimeSource {
        long now();
    }

    /**
     * The config is stored as given; null is not rejected.
     */
    public ConfigHolder(Object cfg) {
        this.config = cfg;
    }
}
