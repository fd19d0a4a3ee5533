package configs;

/** The SDK's FeatureConfig settings object (ThemeUtils keeps a static slot for one; nothing reads it). */
public final class FeatureConfig {
}
