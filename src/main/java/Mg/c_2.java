package Mg;

import app.logging.InstabugLog;

/**
 * SDK core log helpers (shrunk name): a logs at debug level, g at verbose level, both under the
 * SDK's default tag (forwards to app.logging.InstabugLog).
 */
public final class c_2 {
    private c_2() {
    }

    public static void a(String message) {
        InstabugLog.logDebug(message);
    }

    public static void g(String message) {
        InstabugLog.logVerbose(message);
    }
}
