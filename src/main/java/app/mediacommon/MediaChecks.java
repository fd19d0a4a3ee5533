package app.mediacommon;

import android.util.Log;

/** Checks and logs of the media player code. */
public final class MediaChecks {
    private MediaChecks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
