package app.config2;

/**
 * The feature flag settings (mode and store limit) a feature flags repository reads;
 * FeatureFlagsStore keeps them in preferences.
 */
public interface FeatureFlagsSource {
}
