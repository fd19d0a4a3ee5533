package T8;

/**
 * Makes sure the bug reporting settings exist.
 */
public final class BugReportingSettingsInitializer {
    private static volatile boolean initialized;

    private BugReportingSettingsInitializer() {
    }

    public static void h() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
