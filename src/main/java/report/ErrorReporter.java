package report;

import android.util.Log;

/** Reports a caught SDK error with a message (flags unused). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(int flags, String message, Throwable error) {
        Log.e("IBG-Core", message, error);
    }
}
