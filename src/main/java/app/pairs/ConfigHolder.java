package app.pairs;

/**
 * Holds one ScopeConfig, fixed at construction and exposed read-only.
 */
public final class ConfigHolder {

    public final Object config;

    /**
     * The config is stored as given; null is not rejected.
     */
    public ConfigHolder(Object cfg) {
        this.config = cfg;
    }
}
