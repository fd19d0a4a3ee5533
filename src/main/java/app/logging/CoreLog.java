package app.logging;

import app.util.ErrorLogger;

/**
 * The SDK core's log calls that take the message first and the tag last; a call without a tag
 * logs under "IBG-Core".
 */
public final class CoreLog {
    public static final String TAG = "IBG-Core";

    private CoreLog() {
    }

    /** Logs the message at debug level, or as an error when a throwable comes with it. */
    public static void d(String message, String tag, Throwable throwable) {
        if (throwable == null) {
            ErrorLogger.debug(tag, message);
        } else {
            ErrorLogger.error(tag, message, throwable);
        }
    }

    public static void verbose(String message) {
        ErrorLogger.verbose(TAG, message);
    }

    public static void debug(String message) {
        ErrorLogger.debug(TAG, message);
    }

    public static void info(String message, String tag) {
        ErrorLogger.info(tag, message);
    }

    public static void error(String message, String tag) {
        ErrorLogger.error(tag, message);
    }

    /** The message followed by a space, ready for the cause's text to be appended. */
    public static String format(String message) {
        return message + " ";
    }

    public static String formatMessage(String message) {
        return format(message);
    }

    public static void logDebug(String message) {
        debug(message);
    }

    public static void logVerbose(String message, String tag) {
        ErrorLogger.verbose(tag, message);
    }
}
