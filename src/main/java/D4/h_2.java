package D4;

import android.util.Log;

/**
 * Reports errors the SDK recovered from (shrunk name): level 0 is an error, other levels warnings.
 */
public final class h_2 {
    private h_2() {
    }

    public static void c(int level, String message, Throwable error) {
        if (level == 0) {
            Log.e("IBG-NonFatal", message, error);
        } else {
            Log.w("IBG-NonFatal", message, error);
        }
    }
}
