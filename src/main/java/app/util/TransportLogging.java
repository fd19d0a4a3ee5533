package app.util;

import android.util.Log;

/** Transport runtime logging: c gives the tag, a logs a formatted error. */
public final class TransportLogging {
    private TransportLogging() {
    }

    public static String c(String tag) {
        return "TRuntime." + tag;
    }

    public static void a(String tag, String format, Object argument) {
        Log.e(c(tag), String.format(format.replace("%n", "%s"), argument));
    }
}
