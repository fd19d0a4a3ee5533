package repro2;

import kotlin.reflect.KProperty;

import app.clips.ui2.ClipsUtils;

import app.util.ThemeUtils;

import app.wrapper.AppContextProvider;

import core.features.Features;

import tasks.ReproConfigurations;

/**
 * ReproModes class implements ReproConfigurations and manages repro modes and configurations.
 */
public final class ReproModes implements ReproConfigurations {
    /**
     * Both fields are written by ReproModesParser from the same mode value, so rensaFenEnabled
     * implies reproEnabled.
     */
    public boolean reproEnabled;
    public boolean rensaFenEnabled;

    public final boolean isReproAvailable() {
        return ClipsUtils.isAvailable();
    }

    @Override // tasks.ReproConfigurations
    public final boolean isRensaFenEnabled() {
        return this.rensaFenEnabled;
    }

    public final boolean isReproEnabled() {
        return this.reproEnabled;
    }

    public final int getModeId() {
        return 5;
    }

    public final boolean shouldStartRensaFen() {
        // All of these must hold: steps enabled, the "REPRO_STEPS" feature, clips available, crash
        // and non-fatal reporting both on, and the app in the foreground.
        if (isRensaFenEnabled() && ThemeUtils.hasFeature("REPRO_STEPS") && isReproAvailable()) {
            // Assumes Features.getCore() returns a ReproConfig; anything else throws
            // ClassCastException.
            ReproConfig config = (ReproConfig) Features.getCore();
            // Index 2 must match nonFatalReportingAvailable$delegate.
            KProperty property = ReproConfig.$$delegatedProperties[2];
            boolean nonFatalAvailable = (Boolean) config.nonFatalReportingAvailable$delegate.get(property, config);
            // both flags are always read
            boolean available = config.isCrashReportingAvailable() & nonFatalAvailable;
            if (AppContextProvider.isInForeground() && available) {
                return true;
            }
        }
        return false;
    }

    public final boolean shouldStartRensaFenOnResume() {
        // Unlike shouldStartRensaFen, this checks reproEnabled instead of rensaFenEnabled and
        // skips isReproAvailable.
        if (isReproEnabled() && ThemeUtils.hasFeature("REPRO_STEPS")) {
            ReproConfig config = (ReproConfig) Features.getCore();
            KProperty property = ReproConfig.$$delegatedProperties[2];
            boolean nonFatalAvailable = (Boolean) config.nonFatalReportingAvailable$delegate.get(property, config);
            // both flags are always read
            boolean available = config.isCrashReportingAvailable() & nonFatalAvailable;
            if (AppContextProvider.isInForeground() && available) {
                return true;
            }
        }
        return false;
    }

    /** The steps themselves go with any repro mode above 0 (screenshots from mode 2 on, with RensaFen). */
    @Override // tasks.ReproConfigurations
    public final boolean isInteractionsEnabled() {
        return this.reproEnabled;
    }
}
