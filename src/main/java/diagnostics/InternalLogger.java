/*
 * Writes SDK internal messages and their errors to Android's log under the IBG-Internal tag.
 */
package diagnostics;

import android.util.Log;

/** The SDK's internal diagnostics log (level 0 = error). */
public final class InternalLogger {
    private InternalLogger() {
    }

    public static void log(int level, String message, Throwable error) {
        // Only level 0 logs as an error; any other level logs as a warning.
        if (level == 0) {
            Log.e("IBG-Internal", message, error);
        } else {
            Log.w("IBG-Internal", message, error);
        }
    }
}
