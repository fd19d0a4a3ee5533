package core;

import android.util.Log;

/**
 * Reports errors the SDK recovered from (non-fatals); level 0 is an error, 1 a warning.
 */
public final class NonFatalReporter {
    private static final String TAG = "IBG-NonFatal";

    private NonFatalReporter() {
    }

    public static void report(int level, String message, Throwable throwable) {
        if (level == 0) {
            Log.e(TAG, message, throwable);
        } else {
            Log.w(TAG, message, throwable);
        }
    }
}
