package app.pairs;

/**
 * Holds one ScopeConfig, fixed at construction and exposed read-only.
 */
public final class ConfigHolder {

    public final ScopeConfig config;

    /**
     * The config is stored as given; null is not rejected.
     */
    public ConfigHolder(ScopeConfig cfg) {
        this.config = cfg;
    }
}
