package crashconfig;

import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;

/** Crash reporting configuration: on while the CRASH_REPORTING feature is. */
public class CrashConfig {
    public CrashConfig() {
    }

    public boolean isEnabled() {
        return FeatureManager.getInstance().getFeatureState("CRASH_REPORTING") == FeatureState.ENABLED;
    }
}
