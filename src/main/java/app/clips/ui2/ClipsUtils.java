package app.clips.ui2;

import app.util.ThemeUtils;

/** Whether the repro steps can be recorded: the app has the REPRO_STEPS feature on. */
public final class ClipsUtils {
    private ClipsUtils() {
    }

    public static boolean isAvailable() {
        return ThemeUtils.isFeatureEnabled("REPRO_STEPS");
    }
}
