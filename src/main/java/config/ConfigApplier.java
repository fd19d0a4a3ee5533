package config;

/** Applies a plugin's configuration. */
public interface ConfigApplier {
    void apply(Object config);
}
