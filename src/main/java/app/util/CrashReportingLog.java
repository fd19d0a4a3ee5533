package app.util;

/**
 * Crash-reporting log lines: e(message) logs at verbose level under "IBG-CR".
 */
public final class CrashReportingLog {
    private CrashReportingLog() {
    }

    public static void e(String message) {
        ErrorLogger.verbose("IBG-CR", message);
    }
}
