package settings2;

/**
 * Whether a feature is turned on by the SDK's remote feature flags (the APM configuration
 * provider answers for app flows).
 */
public interface FeatureFlags {
    boolean isEnabled();
}
