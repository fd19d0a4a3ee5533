package app.util;

/**
 * Crash-reporting log lines (shrunk name): e(message) logs at verbose level under "IBG-CR".
 */
public final class Z4_2 {
    private Z4_2() {
    }

    public static void e(String message) {
        ErrorLogger.verbose("IBG-CR", message);
    }
}
