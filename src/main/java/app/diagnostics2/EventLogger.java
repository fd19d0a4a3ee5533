package app.diagnostics2;

import android.util.Log;

/**
 * The measurement module's log ("FA"), one channel per level. Each level is reachable under two
 * names (error/errorLog, warning/warningLog/warnLog, ...), as its callers name them.
 */
public class EventLogger {
    private static final String TAG = "FA";

    /** One log level. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void logValues(Object first, Object second, String message) {
            logArgs(message, first, second, null);
        }

        public void log(String message) {
            Log.println(this.priority, TAG, message);
        }

        public void logValue(Object value, String message) {
            Log.println(this.priority, TAG, message + ", " + value);
        }

        public void logMessageWithValue(Object value, String message) {
            logValue(value, message);
        }

        public void logWith(Throwable throwable, String message) {
            Log.println(this.priority, TAG, message + ": " + throwable);
        }

        public void logException(Throwable throwable, String message) {
            logWith(throwable, message);
        }

        public void logError(Object value, Throwable throwable, String message) {
            Log.println(this.priority, TAG, message + ", " + value + ": " + throwable);
        }

        /** The value (a throwable, a number) after the message, as the worker's tasks log it. */
        public void f(Object value, String message) {
            logValue(value, message);
        }

        public void g(String message) {
            log(message);
        }

        public void logArgs(String message, Object first, Object second, Object third) {
            Log.println(this.priority, TAG, message + ", " + first + ", " + second + ", " + third);
        }
    }

    public final Channel error = new Channel(Log.ERROR);
    public final Channel errorLog = this.error;
    public final Channel errors = this.error;
    public final Channel warning = new Channel(Log.WARN);
    public final Channel warningLog = this.warning;
    public final Channel warnLog = this.warning;
    public final Channel info = new Channel(Log.INFO);
    public final Channel infoLog = this.info;
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel debugLog = this.debug;
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel verboseLog = this.verbose;
    /** The error and warning channels under the names the worker's tasks use. */
    public final Channel g = this.error;
    public final Channel h = this.warning;
}
