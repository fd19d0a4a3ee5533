package Gd;

import app.wrapper.FeatureManager;

/** The SDK's feature manager (shrunk name), forwarding to app.wrapper.FeatureManager. */
public final class B_2 {
    private static final B_2 INSTANCE = new B_2();

    private B_2() {
    }

    public static B_2 h() {
        return INSTANCE;
    }

    /** The state of the encryption feature. */
    public static c_2 e() {
        return c_2.of(FeatureManager.getState());
    }

    /** Sets a feature's state. */
    public void c(String feature, c_2 state) {
        FeatureManager.getInstance().setFeatureState(feature, state.toFeatureState());
    }

    /** A feature's state. */
    public c_2 d(String feature) {
        return c_2.of(FeatureManager.getInstance().getFeatureState(feature));
    }
}
