package D4;

import android.util.Log;

/**
 * Reports errors the SDK recovered from: level 0 is an error, other levels warnings.
 */
public final class RecoveredErrorReporter {
    private RecoveredErrorReporter() {
    }

    public static void c(int level, String message, Throwable error) {
        if (level == 0) {
            Log.e("IBG-NonFatal", message, error);
        } else {
            Log.w("IBG-NonFatal", message, error);
        }
    }
}
