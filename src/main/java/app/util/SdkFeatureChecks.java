package app.util;

import Gd.B_2;
import Gd.c_2;

/**
 * SDK feature checks: h(feature) its state, y(feature) whether it is enabled.
 */
public final class SdkFeatureChecks {
    private SdkFeatureChecks() {
    }

    public static c_2 h(String feature) {
        return B_2.h().d(feature);
    }

    public static boolean y(String feature) {
        return h(feature) == c_2.ENABLED;
    }

    /** When the SDK was last invoked (ms); l() notes now. */
    public static volatile long lastInvokedAt;

    public static void l() {
        lastInvokedAt = System.currentTimeMillis();
    }
}
