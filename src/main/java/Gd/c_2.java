package Gd;

/** A feature's state (shrunk name of the SDK feature state; mirrors app.wrapper.FeatureState). */
public enum c_2 {
    ENABLED,
    DISABLED;

    public app.wrapper.FeatureState toFeatureState() {
        return this == ENABLED ? app.wrapper.FeatureState.ENABLED : app.wrapper.FeatureState.DISABLED;
    }

    public static c_2 of(app.wrapper.FeatureState state) {
        return state == app.wrapper.FeatureState.ENABLED ? ENABLED : DISABLED;
    }
}
