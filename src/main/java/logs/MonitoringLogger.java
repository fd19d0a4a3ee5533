package logs;

import android.util.Log;

/** Session-replay monitoring log lines: log(message, tag). */
public final class MonitoringLogger {
    private MonitoringLogger() {
    }

    public static void log(String message, String tag) {
        Log.d(tag, message);
    }
}
