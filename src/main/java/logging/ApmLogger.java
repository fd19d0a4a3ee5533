package logging;

import android.util.Log;

/**
 * The APM features' logger: writes to the Android log under the APM tag.
 */
public class ApmLogger {
    public static final String TAG = "IBG-APM";

    public void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }

    public void logWarning(String message) {
        Log.w(TAG, message);
    }

    public void logInfo(String message) {
        Log.i(TAG, message);
    }

    public void logDebug(String message) {
        Log.d(TAG, message);
    }

    public void logVerbose(String message) {
        Log.v(TAG, message);
    }

    /** A message for the app developer (info level). */
    public static void log(String message) {
        Log.i(TAG, message);
    }

    /** Debug output where no logger instance is at hand. */
    public static void debug(String message) {
        Log.d(TAG, message);
    }

    /** An internal APM failure, logged with its cause. */
    public static void reportError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /** An APM error for the app developer, logged with its cause. */
    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
