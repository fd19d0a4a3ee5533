/*
 * Writes log lines tagged "FA" through Android's Log.println, with one Channel each for error,
 * warning and info priority. Each Channel keeps its priority and joins the message and any values
 * with ", ". Wrapped holds one value and prints it through String.valueOf.
 */
package app.diagnostics2;

import android.util.Log;

/**
 * The measurement service's log, with one channel per level. wrap marks a value as safe to
 * show in the log.
 */
public final class MeasurementLog {
    private static final String TAG = "FA";

    /** A value shown in log messages. */
    public static final class Wrapped {
        public final Object value;

        Wrapped(Object value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // String.valueOf prints "null" for a null value instead of throwing.
            return String.valueOf(this.value);
        }
    }

    /** One log level. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        /**
         * Only the throwable's toString is written, so no stack trace reaches the log.
         */
        public void logThrowable(Throwable throwable, String message) {
            Log.println(this.priority, TAG, message + ": " + throwable);
        }

        /**
         * The values are passed before the message but printed after it: logWithArgs(1, 2, "m")
         * writes "m, 1, 2".
         */
        public void logWithArgs(Object first, Object second, String message) {
            Log.println(this.priority, TAG, message + ", " + first + ", " + second);
        }

        public void logValue(Object value, String message) {
            Log.println(this.priority, TAG, message + ", " + value);
        }

        public void log(String message) {
            Log.println(this.priority, TAG, message);
        }

        /**
         * Null values still take their slot and print as "null", e.g. "m, a, null, null".
         */
        public void logFormat(String message, Object first, Object second, Object third) {
            Log.println(this.priority, TAG, message + ", " + first + ", " + second + ", " + third);
        }
    }

    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel info = new Channel(Log.INFO);

    public static Wrapped wrap(Object value) {
        return new Wrapped(value);
    }
}
