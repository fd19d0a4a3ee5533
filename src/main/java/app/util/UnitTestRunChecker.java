package app.util;

/** Whether an SDK screen (prompt options, permission request, onboarding) or busy plugin is in front. */
public final class UnitTestRunChecker {
    private UnitTestRunChecker() {
    }

    public static boolean isForegroundBusy() {
        return ThemeUtils.isForegroundBusy();
    }
}
