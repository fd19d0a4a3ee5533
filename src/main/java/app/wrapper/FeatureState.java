package app.wrapper;

/** Whether an SDK feature (a feature flag the SDK keeps) is on. */
public enum FeatureState {
    ENABLED,
    DISABLED
}
