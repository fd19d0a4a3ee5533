package core;

/** Keys of the SDK texts an app may replace. */
public enum PlaceholderKey {
    FEATURES_REQUEST_ADD_FEATURE_TOAST,
    FEATURES_REQUEST_ADD_FEATURE_THANKS_MESSAGE
}
