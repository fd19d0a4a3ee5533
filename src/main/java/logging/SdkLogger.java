/*
 * Thin static wrappers over android.util.Log that write each message under the caller's tag at
 * debug, verbose or error level.
 */
package logging;

import android.util.Log;

/**
 * The SDK's log, under the caller's tag.
 */
public final class SdkLogger {
    private SdkLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
