package app.diagnostics2;

import android.util.Log;

/** The measurement logger, taking a priority and up to three values with each message. */
public class Logger extends SessionLogger {
    public void log(int priority, boolean toService, boolean toLogcat, String message, Object first, Object second, Object third) {
        if (!toLogcat) {
            return;
        }
        StringBuilder text = new StringBuilder(message);
        for (Object value : new Object[] {first, second, third}) {
            if (value != null) {
                text.append(", ").append(value);
            }
        }
        Log.println(priority, "FA", text.toString());
    }
}
