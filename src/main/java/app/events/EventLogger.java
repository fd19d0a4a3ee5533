package app.events;

import android.util.Log;

/** The bug reporting's named SDK events (such as "proactive_bugs_sent"), written to the SDK's log. */
public final class EventLogger {
    private EventLogger() {
    }

    public static void log(String event) {
        Log.d("IBG-BR", "SDK event: " + event);
    }
}
