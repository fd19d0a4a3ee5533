package util;

import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;

/** Core SDK state read by tasks: feature states and whether the foreground is free for SDK screens. */
public final class CoreFacade {
    /** Set while an SDK screen or prompt is showing. */
    public static volatile boolean foregroundBusy;

    private CoreFacade() {
    }

    public static FeatureState getFeatureState(String feature) {
        Object state = FeatureManager.getInstance().getFeatureState(feature);
        return state instanceof FeatureState ? (FeatureState) state : FeatureState.DISABLED;
    }

    public static boolean foregroundNotBusy() {
        return !foregroundBusy;
    }
}
