package logging;

import android.util.Log;

/**
 * Logs errors the SDK recovered from; level 0 is an error, any other a warning.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void error(int level, String message, Throwable error) {
        if (level == 0) {
            Log.e("IBG-Core", message, error);
        } else {
            Log.w("IBG-Core", message, error);
        }
    }

    /** Same as error: level 0 logs an error, any other a warning. */
    public static void log(int level, String message, Throwable error) {
        error(level, message, error);
    }

    /** Same as error (the non-fatal report of an SDK failure). */
    public static void report(int level, String message, Throwable error) {
        error(level, message, error);
    }
}
