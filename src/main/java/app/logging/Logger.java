package app.logging;

import android.util.Log;

/**
 * As used by its callers: the animation loader's logger (network animation fetch / cache in
 * TypedDelegate). trace() marks a step in debug output; warnings go to the warning log.
 */
public final class Logger {
    public static final String TAG = "LOTTIE";

    private Logger() {
    }

    /** Debug trace of the calling step (its method and line). */
    public static void trace() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            String where = stack.length > 3 ? stack[3].toString() : "?";
            Log.d(TAG, "trace " + where);
        }
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void warning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
