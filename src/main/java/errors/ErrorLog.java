package errors;

import android.util.Log;

/** Logs a caught error with a message prefix. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void append(Throwable error, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(error.getMessage()).toString(), error);
    }
}
