package app.logging;

import android.util.Log;

/**
 * The SDK's logger. Levels are Android's log priorities (2 verbose, 3 debug, 4 info, 5 warn,
 * 6 error); a null tag logs under "IBG-Core".
 */
public final class InstabugLog {
    public static final String DEFAULT_TAG = "IBG-Core";

    private InstabugLog() {
    }

    public static void log(String message, int level, String tag) {
        Log.println(level, tag == null ? DEFAULT_TAG : tag, String.valueOf(message));
    }

    public static void log(String message, String tag) {
        log(message, Log.DEBUG, tag);
    }

    public static void verbose(String message) {
        log(message, Log.VERBOSE, null);
    }

    public static void verbose(String tag, String message) {
        log(message, Log.VERBOSE, tag);
    }

    public static void debug(String message) {
        log(message, Log.DEBUG, null);
    }

    public static void error(String tag, String message, Throwable error) {
        logError(message, tag, error);
    }

    public static void logVerbose(String message) {
        log(message, Log.VERBOSE, null);
    }

    public static void logDebug(String message) {
        log(message, Log.DEBUG, null);
    }

    public static void logWarning(String message, String tag) {
        log(message, Log.WARN, tag);
    }

    public static void logError(String message, String tag) {
        log(message, Log.ERROR, tag);
    }

    public static void logError(String message, String tag, Throwable error) {
        Log.e(tag == null ? DEFAULT_TAG : tag, String.valueOf(message), error);
    }

    /** The text of a log line as the SDK writes it; messages are kept as given. */
    public static String formatMessage(String message) {
        return String.valueOf(message);
    }
}
