package crashconfig;

import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;

/**
 * Crash reporting configuration: on while the CRASH_REPORTING feature is and the features answer's
 * "crash_reporting" left it available (repro2.ReproConfig.isCrashReportingAvailable(), as
 * app.anr2.BackgroundAnrAvailability and repro2.ReproModes read it).
 */
public class CrashConfig {
    public CrashConfig() {
    }

    public boolean isEnabled() {
        return FeatureManager.getInstance().getFeatureState("CRASH_REPORTING") == FeatureState.ENABLED
                && app.cache.InstanceCache.getReproConfig().isCrashReportingAvailable();
    }
}
