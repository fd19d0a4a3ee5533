package N2;

import android.util.Log;

/**
 * Checks and log helpers of the media code (shrunk name).
 */
public final class b_2 {
    private b_2() {
    }

    /** Argument check. */
    public static void e(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Warning log. */
    public static void A(String tag, String message) {
        Log.w(tag, message);
    }

    /** Argument check with its message. */
    public static void d(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** State check. */
    public static void j(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
