package android.support.v4.media.session;

import android.util.Log;

/** Debug log helper of the camera view code (shrunk name). */
public final class b_2 {
    private b_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void c(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** A warning (an unexpected but handled state). */
    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    /** An error with its cause, logged as such. */
    public static void m(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
